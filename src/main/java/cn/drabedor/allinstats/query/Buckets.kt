package cn.drabedor.allinstats.query

import cn.drabedor.allinstats.model.Granularity
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

object Buckets {
    /**
     * The epoch millisecond at which the minute, hour, day, week (from Monday), month or year that
     * holds [time] starts in [zone].
     */
    fun start(time: Long, granularity: Granularity, zone: ZoneId): Long {
        val at = Instant.ofEpochMilli(time).atZone(zone)
        val day = at.truncatedTo(ChronoUnit.DAYS)
        return when (granularity) {
            Granularity.MINUTE -> at.truncatedTo(ChronoUnit.MINUTES)
            Granularity.HOUR -> at.truncatedTo(ChronoUnit.HOURS)
            Granularity.DAY -> day
            Granularity.WEEK -> day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            Granularity.MONTH -> day.withDayOfMonth(1)
            Granularity.YEAR -> day.withDayOfYear(1)
        }.toInstant().toEpochMilli()
    }
}
