// Stand-in for the maker's ImGui helper library: on its first frame it creates the ImGui and ImPlot
// contexts, lets configure(io) set them up and starts the GLFW and GL3 back ends on the game's window;
// then it wraps each frame.
package cn.drabedor.fabric.imgui;

import imgui.ImGui;
import imgui.ImGuiIO;
import imgui.extension.implot.ImPlot;
import imgui.gl3.ImGuiImplGl3;
import imgui.glfw.ImGuiImplGlfw;
import net.minecraft.client.Minecraft;

public class DefaultImGui {
    private final String glslVersion;
    private final ImGuiImplGlfw glfw = new ImGuiImplGlfw();
    private final ImGuiImplGl3 gl3 = new ImGuiImplGl3();
    private boolean started;

    /** A null GLSL version lets the GL3 back end choose. */
    public DefaultImGui(String glslVersion) {
        this.glslVersion = glslVersion;
    }

    public void configure(ImGuiIO io) {
    }

    public void frame(Runnable draw) {
        if (!started) {
            started = true;
            ImGui.createContext();
            ImPlot.createContext();
            configure(ImGui.getIO());
            glfw.init(Minecraft.getInstance().getWindow(), true);
            gl3.init(glslVersion);
        }
        gl3.newFrame();
        glfw.newFrame();
        ImGui.newFrame();
        draw.run();
        ImGui.render();
        gl3.renderDrawData(ImGui.getDrawData());
    }

    public void dispose() {
        if (started) {
            started = false;
            gl3.shutdown();
            glfw.shutdown();
            ImPlot.destroyContext();
            ImGui.destroyContext();
        }
    }
}
