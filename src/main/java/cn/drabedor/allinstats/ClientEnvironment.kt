/*
 * Connects AllInStats to the running client by reading the game directory and language code and
 * translating keys through Minecraft's text components. Call prepare before other AllInStats use,
 * since it initializes AllInStats with the directory, then sets the language, then installs a
 * translator.
 */
package cn.drabedor.allinstats

import cn.drabedor.allinstats.gui.StatNames
import cn.drabedor.allinstats.gui.Translator
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.achievement.StatsScreen
import net.minecraft.network.chat.Component
import java.nio.file.Path

internal object ClientEnvironment {
    val gameDir: Path
        get() = Minecraft.getInstance().gameDirectory.toPath()

    val language: String
        get() = Minecraft.getInstance().options.languageCode

    fun translate(key: String): String {
        return Component.translatable(key).string
    }

    fun prepare() {
        AllInStats.initialize(gameDir)
        AllInStats.language(language)
        // Assigns only when no translator is set yet, so repeated prepare calls keep an existing
        // translator.
        StatNames.translator = StatNames.translator ?: Translator { translate(it) }
    }

    fun openVanillaStatistics() {
        val minecraft = Minecraft.getInstance()
        // Does nothing when no player exists or no current screen is available as the parent.
        val player = minecraft.player ?: return
        val parent = minecraft.gui.screen() ?: return
        minecraft.setScreenAndShow(StatsScreen(parent, player.stats))
    }
}
