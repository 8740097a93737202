package cn.drabedor.allinstats.query

import cn.drabedor.allinstats.model.Granularity
import cn.drabedor.allinstats.model.StatGroup
import cn.drabedor.allinstats.model.StatSource
import cn.drabedor.allinstats.model.StatType
import cn.drabedor.allinstats.db.StatsDatabase
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Read-side queries over the stats database.
 */
class StatsRepository(private val db: StatsDatabase) {

    /** Keys that have data for this group + window, server-wide or for one player. */
    fun keys(
        worldId: String,
        playerUuid: String?,
        group: StatGroup,
        sources: Collection<StatSource>,
        search: String,
        from: Long,
        to: Long,
        limit: Int = 500,
    ): List<KeyEntry> {
        val types = group.types.map { it.id }
        val srcs = sourceFilter(group, sources)
        return db.keyTotals(worldId, playerUuid, types, srcs, search, from, to, limit)
            .map { KeyEntry(it.key, it.total) }
    }

    /** For one resolved [key] of the group, the (type,source) totals in the window. */
    fun totals(
        worldId: String,
        playerUuid: String?,
        group: StatGroup,
        sources: Collection<StatSource>,
        key: String,
        from: Long,
        to: Long,
    ): Map<Pair<StatType, StatSource>, Long> {
        val types = group.types.map { it.id }
        val srcs = sourceFilter(group, sources)
        // Rows of unknown types are dropped, and if two rows share a (type, source) pair, toMap
        // keeps the later one.
        return db.totals(worldId, playerUuid, types, srcs, key, from, to)
            .mapNotNull { row -> StatType.of(row.type)?.let { (it to StatSource.of(row.source)) to row.total } }
            .toMap()
    }

    /**
     * Build a chart for the given keys. The minute rows are rolled to [granularity]
     * in memory and buckets without data are zero-filled. With [candle], each series also yields OHLC.
     */
    fun chart(
        worldId: String,
        playerUuid: String?,
        group: StatGroup,
        keys: Collection<String>,
        from: Long,
        to: Long,
        granularity: Granularity,
        metrics: Collection<StatType>,
        sources: Collection<StatSource>,
        candle: Boolean,
        zone: ZoneId = ZoneId.systemDefault(),
    ): ChartData {
        val types = metrics.toList()
        // Return an empty chart without querying when there is nothing to plot.
        if (types.isEmpty() || keys.isEmpty()) return ChartData(DoubleArray(0), emptyList(), granularity)
        val srcs = sourceFilter(group, sources)

        val raw = db.minutesOfKeys(worldId, playerUuid, types.map { it.id }, srcs, keys.toList(), from, to)

        // Roll minutes into target buckets per (key, type, source).
        val bucketOrder = ArrayList<Long>()
        val bucketIndex = HashMap<Long, Int>()
        // Each distinct bucket start gets an index the first time a row reaches it, so the x order
        // follows the row order from minutesOfKeys rather than being sorted here.
        fun idxOf(bucket: Long): Int = bucketIndex.getOrPut(bucket) { bucketOrder.add(bucket); bucketOrder.size - 1 }

        val aggMap = LinkedHashMap<Triple<String, StatType, StatSource>, HashMap<Int, DoubleArray>>()
        // store as DoubleArray buckets: [sum, open, close, high, low, has(0/1 flag)]
        for (m in raw) {
            // Rows whose type id StatType does not recognise are dropped.
            val type = StatType.of(m.type) ?: continue
            val source = StatSource.of(m.source)
            val keyTriple = Triple(m.key, type, source)
            val perBucket = aggMap.getOrPut(keyTriple) { HashMap() }
            val idx = idxOf(Buckets.start(m.bucket, granularity, zone))
            val arr = perBucket.getOrPut(idx) { DoubleArray(6) } // sum, open, close, high, low, has
            val amt = m.amount.toDouble()
            // The has flag marks the bucket's first row, which sets open and low; later rows only
            // move close, high, low and the sum.
            if (arr[5] == 0.0) { arr[5] = 1.0; arr[1] = amt; arr[4] = amt }
            // open is the first value seen in the bucket, close the last
            arr[2] = amt
            if (amt > arr[3]) arr[3] = amt
            if (amt < arr[4]) arr[4] = amt
            arr[0] += amt
        }

        val xs = bucketOrder.map { it.toDouble() }.toDoubleArray()
        val zeros = DoubleArray(bucketOrder.size)
        // Sorting by key, then type and source ordinal, keeps series order stable no matter which
        // row came first.
        val series = aggMap.entries.sortedWith(compareBy({ it.key.first }, { it.key.second.ordinal }, { it.key.third.ordinal })).map { (key, perBucket) ->
            val sumY = DoubleArray(bucketOrder.size)
            for ((b, arr) in perBucket) sumY[b] = arr[0]
            if (!candle) {
                ChartSeries(xs, zeros, key.first, key.second, key.third, sumY)
            } else {
                // Buckets with no rows for this series read 0.0 for open, high, low and close, as
                // they do for the sum.
                val o = DoubleArray(bucketOrder.size) { perBucket[it]?.get(1) ?: 0.0 }
                val hi = DoubleArray(bucketOrder.size) { perBucket[it]?.get(3) ?: 0.0 }
                val lo = DoubleArray(bucketOrder.size) { perBucket[it]?.get(4) ?: 0.0 }
                val cl = DoubleArray(bucketOrder.size) { perBucket[it]?.get(2) ?: 0.0 }
                ChartSeries(xs, zeros, key.first, key.second, key.third, sumY, o, hi, lo, cl)
            }
        }
        return ChartData(xs, series, granularity)
    }

    companion object {
        /** Resolve which sources an aggregation queries (null = all). */
        fun sourceFilter(group: StatGroup, selected: Collection<StatSource>): List<String>? {
            // When the group's source is not selectable, the caller's selection is ignored.
            val effective = if (group.sourceSelectable) selected else group.sources
            // An empty list becomes null, which queries all sources; for example, a selectable
            // group with nothing picked gets every source.
            return effective.map(StatSource::id).distinct().takeIf(List<String>::isNotEmpty)
        }

        fun format(time: Long, granularity: Granularity, zone: ZoneId = ZoneId.systemDefault()): String {
            val time = Instant.ofEpochMilli(time).atZone(zone)
            return when (granularity) {
                Granularity.MINUTE, Granularity.HOUR -> time.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))
                Granularity.DAY, Granularity.WEEK -> time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                Granularity.MONTH -> time.format(DateTimeFormatter.ofPattern("yyyy-MM"))
                Granularity.YEAR -> time.format(DateTimeFormatter.ofPattern("yyyy"))
            }
        }
    }
}
