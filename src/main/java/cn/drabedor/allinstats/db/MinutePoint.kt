package cn.drabedor.allinstats.db

/**
 * The summed amount of one key for one type and source in the minute that starts at [minute].
 */
data class MinutePoint(val type: String, val source: String, val minute: Long, val total: Long)
