package cn.drabedor.allinstats

import cn.drabedor.allinstats.gui.StatsFonts
import cn.drabedor.fabric.imgui.DefaultImGui
import imgui.ImGuiIO

class StatsImGui : DefaultImGui(null) {
    override fun configure(data: ImGuiIO) {
        // A null ini filename stops ImGui from loading or saving a layout file.
        data.iniFilename = null
        data.configFlags = 128
        StatsFonts.install(data)
    }
}
