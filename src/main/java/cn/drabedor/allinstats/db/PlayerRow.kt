package cn.drabedor.allinstats.db

/**
 * A player of one world; the same uuid in another world is another row.
 */
data class PlayerRow(val worldId: String, val uuid: String, val name: String)
