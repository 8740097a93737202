package cn.drabedor.allinstats

import cn.drabedor.allinstats.db.CounterRow
import cn.drabedor.allinstats.db.StatsDatabase
import cn.drabedor.allinstats.gui.StatNames
import cn.drabedor.allinstats.model.Granularity
import cn.drabedor.allinstats.model.StatSource
import cn.drabedor.allinstats.model.StatType
import cn.drabedor.allinstats.query.Buckets
import java.nio.file.Path
import java.time.ZoneId

/**
 * Counts what players do, per world, player, type, key, source and minute, and keeps the counts
 * in memory until [flush] writes them to the database.
 */
object AllInStats {
    /** Opened once by [initialize], in the game directory. */
    var database: StatsDatabase? = null
        private set

    /** The world that [record] counts for, set by [ensureWorld]; nothing is counted before. */
    var worldId: String? = null
        private set

    /** The game's language code, for the names that [StatNames] shows. */
    var language: String? = null
        private set

    private val pending = LinkedHashMap<CounterRow, Long>()

    @Synchronized
    fun initialize(gameDir: Path) {
        if (database == null) {
            database = StatsDatabase("jdbc:h2:file:" + gameDir.toAbsolutePath().resolve("allinstats").resolve("stats"))
        }
    }

    @Synchronized
    fun ensureWorld(worldId: String) {
        database?.ensureWorld(worldId, worldId)
        this.worldId = worldId
    }

    @Synchronized
    fun player(uuid: String, name: String) {
        val world = worldId ?: return
        database?.ensurePlayer(world, uuid, name)
    }

    fun language(code: String) {
        if (code != language) {
            language = code
            StatNames.clear()
        }
    }

    /** Static for the mixins, so it locks the object itself, as the other methods do, not its class. */
    @JvmStatic
    fun record(type: StatType, key: String, source: StatSource, amount: Long, playerUuid: String) = synchronized(this) {
        val world = worldId ?: return
        val bucket = Buckets.start(System.currentTimeMillis(), Granularity.MINUTE, ZoneId.systemDefault())
        val row = CounterRow(world, playerUuid, type.id, key, source.id, bucket, 0)
        pending[row] = (pending[row] ?: 0) + amount
    }

    /** Writes the pending counts, adding them to those already stored. */
    @Synchronized
    fun flush() {
        val db = database ?: return
        db.addCounters(pending.map { (row, amount) -> row.copy(amount = amount) })
        pending.clear()
    }
}
