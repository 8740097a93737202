/*
 * Sets up the statistics ImGui context with no ini layout file, fixed config flags and stats
 * fonts.
 */
package cn.drabedor.allinstats

import cn.drabedor.allinstats.gui.StatsFonts
import cn.drabedor.fabric.imgui.DefaultImGui
import imgui.ImGuiIO

class StatsImGui : DefaultImGui(null) {
    override fun configure(io: ImGuiIO) {
        io.iniFilename = null
        io.configFlags = 128
        StatsFonts.install(io)
    }
}
