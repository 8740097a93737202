/*
 * Immutable value record for one world: its id, name, modification time and last bucket.
 */
package cn.drabedor.allinstats.db

/**
 * Being a data class, equality and copy() cover all four fields; lastBucket is 0 when omitted.
 */
data class WorldRow(val worldId: String, val name: String, val modifiedTime: Long, val lastBucket: Long = 0)
