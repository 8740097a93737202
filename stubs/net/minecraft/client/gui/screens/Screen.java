// Stand-in for Minecraft's Screen: rendered each frame while open, closed by Escape.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called each time the screen is shown. */
    public void init() {
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_ESCAPE) {
            return false;
        }
        onClose();
        return true;
    }

    public void onClose() {
        Minecraft.getInstance().setScreenAndShow(null);
    }

    /** Called when another screen, or none, takes its place. */
    public void removed() {
    }
}
