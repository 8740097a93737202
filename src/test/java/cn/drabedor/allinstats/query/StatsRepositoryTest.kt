/*
 * Checks StatsRepository queries against an H2 file database in a temporary folder. Rows go in
 * through addCounters, and row() builds them all in world w for player p, with the time given in
 * minutes. The tests cover totals by type and source, charts rolled into hour and day buckets with
 * candle values, the source filter, and label formatting and bucket starts by granularity and time
 * zone.
 */
package cn.drabedor.allinstats.query

import cn.drabedor.allinstats.db.CounterRow
import cn.drabedor.allinstats.db.StatsDatabase
import cn.drabedor.allinstats.model.Granularity
import cn.drabedor.allinstats.model.StatGroup
import cn.drabedor.allinstats.model.StatSource
import cn.drabedor.allinstats.model.StatType
import java.nio.file.Path
import java.time.ZoneId
import java.time.ZoneOffset
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StatsRepositoryTest {
    @TempDir
    lateinit var dir: Path

    /**
     * Lazy, because JUnit sets the TempDir field only after construction, so the JDBC URL can only
     * be built on first use inside a test.
     */
    private val db by lazy { StatsDatabase("jdbc:h2:file:${dir.resolve("stats")}") }
    private val repository by lazy { StatsRepository(db) }

    /**
     * The minute is multiplied by 60_000 to give epoch milliseconds, so minute 120 is 7_200_000
     * ms.
     */
    private fun row(key: String, minute: Long, amount: Long, type: StatType = StatType.ITEM_DROPPED, source: StatSource = StatSource.NONE) =
        CounterRow("w", "p", type.id, key, source.id, minute * 60_000, amount)

    @Test
    fun `totals of a key come by type and source of the group`() {
        // Key a gets dropped rows of 2 and 3 in two minutes, a crafted acquisition of 4, and a
        // broken-block row of 8. Key b gets a dropped row of 16.
        db.addCounters(
            listOf(
                row("a", 0, 2), row("a", 1, 3), row("a", 0, 4, StatType.ITEM_ACQUIRED, StatSource.CRAFT),
                row("a", 0, 8, StatType.BLOCK_BROKEN), row("b", 0, 16)
            )
        )
        // Dropped and none sum to 2 + 3 = 5 across minutes. BLOCK_BROKEN's 8 is absent as it is
        // outside ITEMS, and b's 16 is absent as another key.
        assertEquals(
            mapOf((StatType.ITEM_DROPPED to StatSource.NONE) to 5L, (StatType.ITEM_ACQUIRED to StatSource.CRAFT) to 4L),
            repository.totals("w", null, StatGroup.ITEMS, emptyList(), "a", 0, Long.MAX_VALUE)
        )
    }

    @Test
    fun `chart rolls minutes into hours and days, zero-filled, with candles`() {
        // All rows are ITEM_DROPPED: a at minutes 0, 5, 10 and 120, and b at minute 60.
        db.addCounters(listOf(row("a", 0, 2), row("a", 5, 7), row("a", 10, 3), row("a", 120, 4), row("b", 60, 5)))
        fun chart(granularity: Granularity) = repository.chart(
            "w", null, StatGroup.ITEMS, listOf("a", "b"), 0, Long.MAX_VALUE, granularity,
            listOf(StatType.ITEM_DROPPED), emptyList(), true, ZoneOffset.UTC
        )
        // The x values are bucket starts in milliseconds, one per hour from 0 through 2, including
        // the empty hour 1.
        val hours = chart(Granularity.HOUR)
        assertEquals(listOf(0.0, 3_600_000.0, 7_200_000.0), hours.xs.toList())
        val (a, b) = hours.series
        // Hour 0 sums 2 + 7 + 3 = 12, hour 1 has no rows of a and is filled with 0, and hour 2
        // holds minute 120's 4.
        assertEquals(listOf(12.0, 0.0, 4.0), a.sums.toList())
        // Open takes the earliest minute's amount in each hour (2 at minute 0), close the latest
        // (3 at minute 10), and high and low the largest and smallest (7 and 2).
        assertEquals(listOf(2.0, 0.0, 4.0), a.open!!.toList())
        assertEquals(listOf(3.0, 0.0, 4.0), a.close!!.toList())
        assertEquals(listOf(7.0, 0.0, 4.0), a.high!!.toList())
        assertEquals(listOf(2.0, 0.0, 4.0), a.low!!.toList())
        // B's only row, at minute 60, falls in hour 1.
        assertEquals(listOf(0.0, 5.0, 0.0), b.sums.toList())
        // Every row falls on UTC day 0, so a sums 2 + 7 + 3 + 4 = 16 and b 5.
        val days = chart(Granularity.DAY)
        assertEquals(listOf(0.0), days.xs.toList())
        assertEquals(listOf(listOf(16.0), listOf(5.0)), days.series.map { it.sums.toList() })
    }

    @Test
    fun `sourceFilter takes the picked sources of a selectable group, else all of the group's`() {
        // With no picks there is no filter, so the result is null.
        assertNull(StatsRepository.sourceFilter(StatGroup.ITEMS, emptyList()))
        // Duplicate picks collapse to one source id.
        assertEquals(listOf("craft"), StatsRepository.sourceFilter(StatGroup.ITEMS, listOf(StatSource.CRAFT, StatSource.CRAFT)))
        // BLOCKS ignores the picked FISHING and gives its own source, none.
        assertEquals(listOf("none"), StatsRepository.sourceFilter(StatGroup.BLOCKS, listOf(StatSource.FISHING)))
    }

    @Test
    fun `format and Buckets start each granularity in the zone`() {
        val time = 3_888_000_000L + 45_296_000L // 1970-02-15T12:34:56Z, a Sunday
        // Format labels the time as given and does not round it to the bucket start, so the WEEK
        // label below is the Sunday itself.
        assertEquals("02-15 12:34", StatsRepository.format(time, Granularity.HOUR, ZoneOffset.UTC))
        assertEquals("1970-02-15", StatsRepository.format(time, Granularity.WEEK, ZoneOffset.UTC))
        assertEquals("1970-02", StatsRepository.format(time, Granularity.MONTH, ZoneOffset.UTC))
        assertEquals("1970", StatsRepository.format(time, Granularity.YEAR, ZoneOffset.UTC))
        // Weeks start on Monday: 39 days × 86_400_000 = 3_369_600_000 is 1970-02-09T00:00Z.
        assertEquals(3_369_600_000L, Buckets.start(time, Granularity.WEEK, ZoneOffset.UTC)) // Monday 02-09
        // 31 days × 86_400_000 = 2_678_400_000 is 1970-02-01T00:00Z.
        assertEquals(2_678_400_000L, Buckets.start(time, Granularity.MONTH, ZoneOffset.UTC))
        // Shanghai is UTC+8, so 12:34Z is 20:34 local on 02-15, whose local midnight is 8 hours
        // (28_800_000 ms) before 3_888_000_000, at 02-14T16:00Z.
        assertEquals(3_888_000_000L - 28_800_000L, Buckets.start(time, Granularity.DAY, ZoneId.of("Asia/Shanghai")))
    }
}
