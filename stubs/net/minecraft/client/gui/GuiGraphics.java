// Stand-in for Minecraft's GuiGraphics, handed to Screen.render each frame.
package net.minecraft.client.gui;

public class GuiGraphics {
}
