package cn.drabedor.allinstats.query

/**
 * A stat key with its total in the queried window.
 */
data class KeyEntry(val key: String, val total: Long)
