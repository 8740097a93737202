// Stand-in for Minecraft's client: its game directory, options, player and screen, and a GLFW
// window that shows the open screen, one client tick and one frame at a time.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft instance;

    public final File gameDirectory;
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public LocalPlayer player;
    private long window;
    private final List<int[]> keys = new ArrayList<>();

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** The GLFW window, made on first use. */
    public long getWindow() {
        if (window == 0) {
            GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW cannot start: is there a display?");
            }
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(1280, 720, "Minecraft", 0, 0);
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();
            GLFW.glfwSwapInterval(1);
            // Key presses reach the screen after the events are polled, outside any other callback.
            GLFW.glfwSetKeyCallback(window, (handle, key, scanCode, action, modifiers) -> {
                if (action == GLFW.GLFW_PRESS) {
                    keys.add(new int[] {key, scanCode, modifiers});
                }
            });
        }
        return window;
    }

    public void setScreenAndShow(Screen screen) {
        Screen old = gui.screen;
        gui.screen = screen;
        if (old != null) {
            old.removed();
        }
        if (screen != null) {
            GLFW.glfwShowWindow(getWindow());
            screen.init();
        } else if (window != 0) {
            GLFW.glfwHideWindow(window);
        }
    }

    /** Runs ticks and frames while a screen is open. */
    public void run() {
        while (runFrame()) {
            Thread.onSpinWait();
        }
    }

    /** One client tick, then one frame of the open screen; false when no screen is open. */
    public boolean runFrame() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (gui.screen() == null) {
            return false;
        }
        GLFW.glfwPollEvents();
        for (int[] key : keys) {
            if (gui.screen() != null) {
                gui.screen().keyPressed(key[0], key[1], key[2]);
            }
        }
        keys.clear();
        if (GLFW.glfwWindowShouldClose(window)) {
            GLFW.glfwSetWindowShouldClose(window, false);
            setScreenAndShow(null);
        }
        Screen screen = gui.screen();
        if (screen == null) {
            return false;
        }
        int[] width = new int[1];
        int[] height = new int[1];
        GLFW.glfwGetFramebufferSize(window, width, height);
        GL11.glViewport(0, 0, width[0], height[0]);
        GL11.glClearColor(0.1f, 0.1f, 0.12f, 1f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        screen.render(new GuiGraphics(), 0, 0, 0f);
        GLFW.glfwSwapBuffers(window);
        return true;
    }
}
