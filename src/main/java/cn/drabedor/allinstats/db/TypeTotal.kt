/*
 * Holds one summed counter amount for a type and source pair, as totals returns it.
 */
package cn.drabedor.allinstats.db

data class TypeTotal(
    val type: String,
    val source: String,
    val total: Long
)
