/*
 * Runs the mod's screen end to end against an in-memory client and a database in a temporary
 * folder, then checks what the screen shows against independent StatsRepository queries. Rows are
 * recorded for one player in world w, the client entry point runs, and a press of K followed by
 * frames opens the screen. Its keys, totals and chart are compared with the repository's results
 * for group ITEMS, no player filter and the last day. A second part adds world w2 with another
 * player and reopens the screen. It clicks through the Player and World pickers with cursor and
 * mouse events, then checks that w still lists only alice's keys.
 */
package cn.drabedor.allinstats.gui

import cn.drabedor.allinstats.AllInStats
import cn.drabedor.allinstats.AllInStatsClient
import cn.drabedor.allinstats.model.Granularity
import cn.drabedor.allinstats.model.StatGroup
import cn.drabedor.allinstats.model.StatSource
import cn.drabedor.allinstats.model.StatType
import cn.drabedor.allinstats.query.KeyEntry
import cn.drabedor.allinstats.query.StatsRepository
import com.mojang.authlib.GameProfile
import imgui.ImGui
import imgui.flag.ImGuiMouseButton
import java.nio.file.Path
import java.util.UUID
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.lwjgl.glfw.GLFW

class AllInStatsScreenTest {
    @Test
    fun `the key opens the screen, which renders what the repository gives for its default inputs`(@TempDir dir: Path) {
        // This is an assumption, not an assertion, so on other architectures JUnit reports the
        // test as skipped rather than failed.
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64"), "imgui-java has natives for x86-64 only")
        // The constructor stores itself as the static instance that Minecraft.getInstance returns,
        // which the ImGui helper and Screen.onClose read.
        val client = Minecraft(dir.toFile())
        // The same uuid text goes into the local player's profile and into every recorded row of
        // alice.
        val uuid = UUID.randomUUID().toString()
        client.player = LocalPlayer(GameProfile(UUID.fromString(uuid), "alice"))
        AllInStats.initialize(dir)
        AllInStats.ensureWorld("w")
        AllInStats.player(uuid, "alice")
        AllInStats.record(StatType.ITEM_ACQUIRED, "minecraft:stick", StatSource.CRAFT, 4, uuid)
        AllInStats.record(StatType.ITEM_DROPPED, "minecraft:dirt", StatSource.NONE, 2, uuid)
        // KeyMapping.click counts presses only on mappings already in KeyMapping.ALL, so the
        // client setup must run before the first click.
        AllInStatsClient().onInitializeClient()

        KeyMapping.click(GLFW.GLFW_KEY_K)
        // Each runFrame fires the end-of-tick event first and returns true only if a screen is
        // open afterwards, so the first call already needs that tick to consume the press and open
        // the screen.
        repeat(3) { assertTrue(client.runFrame()) }
        val screen = client.gui.screen() as AllInStatsScreen
        // A repository on the same database computes the expected values separately from the
        // screen.
        val repository = StatsRepository(AllInStats.database!!)
        val to = System.currentTimeMillis()
        // 86_400_000 ms is one day, so the window reaches back 24 hours from now and holds the
        // rows just recorded.
        val from = to - 86_400_000L
        val group = StatGroup.ITEMS
        // The literal list fixes both keys and their order, stick with 4 ahead of dirt with 2.
        assertEquals(listOf(KeyEntry("minecraft:stick", 4), KeyEntry("minecraft:dirt", 2)), screen.keys)
        assertEquals(repository.keys("w", null, group, emptyList(), "", from, to), screen.keys)
        // The screen's totals match those of minecraft:stick, the first entry of its keys.
        assertEquals(repository.totals("w", null, group, emptyList(), "minecraft:stick", from, to), screen.totals)
        val chart = repository.chart("w", null, group, listOf("minecraft:stick"), from, to, Granularity.MINUTE, group.types, emptyList(), false)
        // The sums are arrays, which Kotlin compares by identity, so each series becomes a key and
        // a list before comparing.
        assertEquals(chart.series.map { it.key to it.sums.toList() }, screen.chart!!.series.map { it.key to it.sums.toList() })
        assertEquals("Stick", StatNames.name("minecraft:stick"))
        // Closing calls removed on the screen and hides the window before the second part.
        client.setScreenAndShow(null)

        // A player picked in the newer world w2, then the world w, which he never played: all players of w.
        AllInStats.ensureWorld("w2")
        val bob = UUID.randomUUID().toString()
        AllInStats.player(bob, "bob")
        AllInStats.record(StatType.ITEM_DROPPED, "minecraft:cod", StatSource.NONE, 1, bob)
        KeyMapping.click(GLFW.GLFW_KEY_K)
        // Each step of a click goes to ImGui with a frame of its own; the screen loads at the start of the next frame.
        fun click(x: Float, y: Float) = listOf({ GLFW.glfwSetCursorPos(client.window, x.toDouble(), y.toDouble()) }, { ImGui.getIO().addMouseButtonEvent(ImGuiMouseButton.Left, true) }, { ImGui.getIO().addMouseButtonEvent(ImGuiMouseButton.Left, false) })
            .forEach { it(); assertTrue(client.runFrame()) }
        repeat(3) { assertTrue(client.runFrame()) }
        // The coordinates are window pixels passed to glfwSetCursorPos, so they depend on the
        // screen's layout in the 1280 by 720 window.
        click(400f, 41f) // Player
        click(30f, 82f) // bob
        click(400f, 18f) // World
        click(30f, 59f) // w
        // The click on w ends with its release frame, so one more frame is needed before the
        // reloaded keys can be read.
        assertTrue(client.runFrame())
        // Bob's only row, the cod, is in w2, so w still shows alice's stick and dirt alone.
        assertEquals(listOf(KeyEntry("minecraft:stick", 4), KeyEntry("minecraft:dirt", 2)), (client.gui.screen() as AllInStatsScreen).keys)
        client.setScreenAndShow(null)
    }
}
