package cn.drabedor.allinstats.db

/**
 * The summed amount of [key] for one type and source in the minute that starts at [bucket].
 */
data class KeyMinutePoint(val key: String, val type: String, val source: String, val bucket: Long, val amount: Long)
