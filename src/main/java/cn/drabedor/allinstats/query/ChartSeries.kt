package cn.drabedor.allinstats.query

import cn.drabedor.allinstats.model.StatSource
import cn.drabedor.allinstats.model.StatType

/**
 * The sums of one key, type and source per bucket of [xs], drawn down to [baseline]; open, high,
 * low and close are there only when candles were asked for.
 */
class ChartSeries(
    val xs: DoubleArray,
    val baseline: DoubleArray,
    val key: String,
    val type: StatType,
    val source: StatSource,
    val sums: DoubleArray,
    val open: DoubleArray? = null,
    val high: DoubleArray? = null,
    val low: DoubleArray? = null,
    val close: DoubleArray? = null,
)
