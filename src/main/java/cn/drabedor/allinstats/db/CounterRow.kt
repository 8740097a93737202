package cn.drabedor.allinstats.db

/**
 * An amount to add to the counter of one world, player, type, key, source and minute bucket.
 */
data class CounterRow(
    val worldId: String,
    val playerUuid: String,
    val type: String,
    val statKey: String,
    val source: String,
    val bucket: Long,
    val amount: Long
)
