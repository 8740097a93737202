package cn.drabedor.allinstats.db

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Uses the host's current zone, so the same value maps differently if that zone changes.
 */
private fun LocalDateTime.toEpochMilli(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
