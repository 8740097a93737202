/*
 * All tests read one H2 file that playTwice fills before any of them runs. Each play runs the game
 * in a child JVM on this JVM's classpath and feeds the commands on stdin, one per line. It then
 * waits up to two minutes for the child to exit with code 0 and uses the game log as the failure
 * message.
 */
package cn.drabedor.allinstats

import cn.drabedor.allinstats.db.KeyTotal
import cn.drabedor.allinstats.db.StatsDatabase
import cn.drabedor.allinstats.db.TypeTotal
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

/** The console game in a child JVM, through the launcher and the real mixins; then its H2 file. */
class RecordingTest {
    companion object {
        /**
         * Both runs share one directory, so the second run adds to the first run's file.
         */
        private val dir: Path = Files.createTempDirectory("allinstats")
        /**
         * Joined under two names to check that a rename keeps one row.
         */
        private val uuid = UUID.randomUUID()
        private lateinit var db: StatsDatabase

        private fun play(vararg commands: String) {
            val java = Path.of(System.getProperty("java.home"), "bin", "java").toString()
            val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher", dir.toString())
                .redirectErrorStream(true).redirectOutput(dir.resolve("game.log").toFile()).start()
            // Closing the writer ends stdin after the last command.
            process.outputWriter().use { it.write(commands.joinToString("\n", postfix = "\n")) }
            assertTrue(process.waitFor(2, TimeUnit.MINUTES))
            assertEquals(0, process.exitValue(), Files.readString(dir.resolve("game.log")))
        }

        @BeforeAll
        @JvmStatic
        fun playTwice() {
            play(
                "start w", "join miner", "break miner stone", "break miner air", "join dropper", "drop dropper diamond 3",
                "drop dropper dirt 0", "join crafter", "craft crafter stick 4", "join fisher", "fish fisher cod 2 salmon 1",
                "join idle", "fish idle", "join alice $uuid", "join alicia $uuid", "join again", "break again stone"
            )
            // "again" breaks stone once in each run, so its stored total must be 2.
            play("start w", "join again", "break again stone")
            // Opened only after both child processes have exited.
            db = StatsDatabase("jdbc:h2:file:${dir.resolve("allinstats/stats")}")
        }

        private fun keys(name: String, type: String) =
            db.keyTotals("w", db.players("w").single { it.name == name }.uuid, listOf(type), null, "", 0, Long.MAX_VALUE, 10)
    }

    @Test
    fun `a broken block counts once, air not`() =
        assertEquals(listOf(KeyTotal("minecraft:stone", 1)), keys("miner", "block_broken"))

    @Test
    fun `a drop counts its stack, an empty one nothing`() =
        assertEquals(listOf(KeyTotal("minecraft:diamond", 3)), keys("dropper", "item_dropped"))

    @Test
    fun `a craft counts with source CRAFT`() {
        val crafter = db.players("w").single { it.name == "crafter" }.uuid
        assertEquals(listOf(TypeTotal("item_acquired", "craft", 4)), db.totals("w", crafter, listOf("item_acquired"), null, "minecraft:stick", 0, Long.MAX_VALUE))
    }

    @Test
    fun `fished loot gives a record per stack, empty loot none`() {
        assertEquals(listOf(KeyTotal("minecraft:cod", 2), KeyTotal("minecraft:salmon", 1)), keys("fisher", "item_acquired"))
        // "fish idle" has no loot, so nothing is recorded for that player.
        assertEquals(emptyList<KeyTotal>(), keys("idle", "item_acquired"))
    }

    @Test
    fun `the world and joined players are registered, a renamed player keeps its row`() {
        assertEquals(listOf("w"), db.worldIds().map { it.worldId })
        // The same uuid joined as alice and then as alicia leaves one row, holding the latest
        // name.
        assertEquals(listOf("alicia"), db.players("w").filter { it.uuid == uuid.toString() }.map { it.name })
    }

    @Test
    fun `a second run keeps the first run's counts and adds to them`() =
        assertEquals(listOf(KeyTotal("minecraft:stone", 2)), keys("again", "block_broken"))
}
