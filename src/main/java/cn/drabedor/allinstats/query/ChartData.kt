package cn.drabedor.allinstats.query

import cn.drabedor.allinstats.model.Granularity

/**
 * The bucket starts ([xs], epoch milliseconds) shared by every series of a chart.
 */
class ChartData(val xs: DoubleArray, val series: List<ChartSeries>, val granularity: Granularity)
