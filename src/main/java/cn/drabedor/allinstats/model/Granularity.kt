package cn.drabedor.allinstats.model

/**
 * The width of one chart bucket.
 */
enum class Granularity { MINUTE, HOUR, DAY, WEEK, MONTH, YEAR }
