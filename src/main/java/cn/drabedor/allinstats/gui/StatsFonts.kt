package cn.drabedor.allinstats.gui

import imgui.ImGuiIO

object StatsFonts {
    /** ImGui's own font; the GL back end builds its atlas. */
    fun install(io: ImGuiIO) {
        io.fonts.addFontDefault()
    }
}
