package cn.drabedor.allinstats.db

/**
 * The summed amount of one stat key.
 */
data class KeyTotal(val key: String, val total: Long)
