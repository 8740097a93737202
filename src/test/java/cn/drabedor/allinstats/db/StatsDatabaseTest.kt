/*
 * Checks StatsDatabase against a fresh H2 file per test. It covers world and player rows that are
 * updated in place by id, counters that addCounters adds to, and the read queries' filters, order
 * and limits. By default a row is item_dropped, source none, player p1, world w1, in the bucket at
 * 60,000. keyTotals queries from 0 up to but not including 600,000, as the row left out at bucket
 * 600,000 shows.
 */
package cn.drabedor.allinstats.db

import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StatsDatabaseTest {
    @TempDir
    lateinit var dir: Path

    /**
     * Lazy, so the database opens only after JUnit has injected dir.
     */
    private val db by lazy { StatsDatabase("jdbc:h2:file:${dir.resolve("stats")}") }

    private fun row(key: String, amount: Long, bucket: Long = 60_000, source: String = "none", player: String = "p1", world: String = "w1") =
        CounterRow(world, player, "item_dropped", key, source, bucket, amount)

    private fun keyTotals(player: String? = null, sources: List<String>? = null, search: String = "", limit: Int = 10, types: List<String> = listOf("item_dropped")) =
        db.keyTotals("w1", player, types, sources, search, 0, 600_000, limit)

    @Test
    fun `worlds keep their row when renamed and come most recently active first`() {
        db.ensureWorld("w1", "One")
        db.ensureWorld("w2", "Two")
        db.ensureWorld("w1", "Uno")
        // w1's counter is at 120,000, later than w2's at 60,000, so w1 is listed first.
        db.addCounters(listOf(row("a", 1, bucket = 120_000, world = "w1"), row("a", 1, world = "w2")))
        assertEquals(listOf("w1" to "Uno", "w2" to "Two"), db.worldIds().map { it.worldId to it.name })
        // A newer bucket, 180,000, moves w2 ahead.
        db.addCounters(listOf(row("a", 1, bucket = 180_000, world = "w2")))
        assertEquals(listOf("w2", "w1"), db.worldIds().map { it.worldId })
    }

    @Test
    fun `players belong to one world and keep their row when renamed`() {
        db.ensurePlayer("w1", "u1", "Alice")
        db.ensurePlayer("w2", "u1", "Alice")
        db.ensurePlayer("w1", "u1", "Alicia")
        assertEquals(listOf(PlayerRow("w1", "u1", "Alicia")), db.players("w1"))
        assertEquals(listOf(PlayerRow("w2", "u1", "Alice")), db.players("w2"))
    }

    @Test
    fun `addCounters adds to the stored counter, also for a key given twice in one list`() {
        // 3 + 4 in one call, then 5 in another, gives 12.
        db.addCounters(listOf(row("a", 3), row("a", 4)))
        db.addCounters(listOf(row("a", 5)))
        assertEquals(listOf(KeyTotal("a", 12)), keyTotals())
    }

    @Test
    fun `keyTotals filters by player, sources, search and window and keeps the largest`() {
        db.addCounters(
            listOf(
                row("minecraft:stone", 5), row("minecraft:dirt", 2, source = "craft"),
                row("minecraft:stick", 9, source = "craft", player = "p2"), row("minecraft:stone", 100, bucket = 600_000)
            )
        )
        // Sorted by total, largest first: stick 9, stone 5, dirt 2. Stone's 100 at bucket 600,000
        // falls outside the window.
        assertEquals(listOf(KeyTotal("minecraft:stick", 9), KeyTotal("minecraft:stone", 5), KeyTotal("minecraft:dirt", 2)), keyTotals())
        // dirt and stick have source craft, so only stone is left.
        assertEquals(listOf(KeyTotal("minecraft:stone", 5)), keyTotals(sources = listOf("none")))
        assertEquals(listOf(KeyTotal("minecraft:stone", 5), KeyTotal("minecraft:dirt", 2)), keyTotals(player = "p1"))
        // %st% matches stick and stone but not dirt.
        assertEquals(listOf("minecraft:stick", "minecraft:stone"), keyTotals(search = "%st%").map { it.key })
        assertEquals(listOf(KeyTotal("minecraft:stick", 9)), keyTotals(limit = 1))
        // No types gives no rows at all, not every type.
        assertEquals(emptyList<KeyTotal>(), keyTotals(types = emptyList()))
    }

    @Test
    fun `minutes, minutesOfKeys and lastBucket read the counters per minute`() {
        db.addCounters(listOf(row("a", 1, bucket = 120_000), row("a", 2), row("a", 4, player = "p2"), row("b", 8), row("c", 16)))
        // With player null, a's amounts at 60,000 add across players: 2 + 4 = 6.
        assertEquals(
            listOf(MinutePoint("item_dropped", "none", 60_000, 6), MinutePoint("item_dropped", "none", 120_000, 1)),
            db.minutes("w1", null, listOf("item_dropped"), null, "a", 0, 600_000)
        )
        assertEquals(
            listOf(KeyMinutePoint("a", "item_dropped", "none", 60_000, 2), KeyMinutePoint("b", "item_dropped", "none", 60_000, 8)),
            db.minutesOfKeys("w1", "p1", listOf("item_dropped"), null, listOf("a", "b"), 0, 120_000).sortedBy { it.key }
        )
        assertEquals(120_000L, db.lastBucket("w1"))
        // p2 only has a counter at 60,000, and an unknown world gives null.
        assertEquals(60_000L, db.lastBucket("w1", "p2"))
        assertNull(db.lastBucket("unknown"))
    }
}
