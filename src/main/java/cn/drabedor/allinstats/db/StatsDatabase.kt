/*
 * Stores and queries per-world, per-player stat counters in an H2 database through Jimmer's Kotlin
 * SQL client, next to world and player name records. Construction builds the client over one data
 * source and creates the schema before any method can run. Names are written through Jimmer by
 * ensureWorld and ensurePlayer, while addCounters increments counters with plain JDBC in one
 * transaction. The counter reads share one filter shape (world, optional player, a type list, an
 * optional source list and a half-open bucket range) and differ mainly in what they group by.
 */
package cn.drabedor.allinstats.db

import java.time.LocalDateTime
import java.time.ZoneId
import org.babyfish.jimmer.kt.new
import org.babyfish.jimmer.sql.dialect.H2Dialect
import org.babyfish.jimmer.sql.kt.KSqlClient
import org.babyfish.jimmer.sql.kt.newKSqlClient
import org.babyfish.jimmer.sql.kt.ast.expression.asc
import org.babyfish.jimmer.sql.kt.ast.expression.desc
import org.babyfish.jimmer.sql.kt.ast.expression.eq
import org.babyfish.jimmer.sql.kt.ast.expression.ge
import org.babyfish.jimmer.sql.kt.ast.expression.like
import org.babyfish.jimmer.sql.kt.ast.expression.lt
import org.babyfish.jimmer.sql.kt.ast.expression.max
import org.babyfish.jimmer.sql.kt.ast.expression.sum
import org.babyfish.jimmer.sql.kt.ast.expression.valueIn
import org.babyfish.jimmer.sql.runtime.ConnectionManager
import org.babyfish.jimmer.sql.runtime.DefaultDatabaseNamingStrategy

/**
 * The JVM default time zone is used, so the same LocalDateTime yields a different epoch value on a
 * host in another zone.
 */
private fun LocalDateTime.toEpochMilli(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

class StatsDatabase(url: String) {

    // Shared by Jimmer's connection manager and by the direct JDBC work in addCounters.
    private val dataSource: SimpleDataSource = SimpleDataSource(url)

    val sql: KSqlClient = newKSqlClient {
        setConnectionManager(ConnectionManager.simpleConnectionManager(dataSource))
        // LOWER_CASE gives lower-case snake-case names such as stat_counter and world_id, which
        // the literal SQL in the companion object relies on.
        setDatabaseNamingStrategy(DefaultDatabaseNamingStrategy.LOWER_CASE)
        setDialect(H2Dialect())
    }

    // Runs after dataSource and sql are initialised, because Kotlin runs property initialisers and
    // init blocks in order.
    init {
        StatsSchema.create(dataSource)
    }

    // Orders worlds with the most recent activity first: by latest counter bucket, then by
    // modifiedTime on ties. A world with no counters gets lastBucket 0, so a world whose latest
    // bucket is 500 sorts above it even if the other was renamed later.
    fun worldIds(): List<WorldRow> {
        val activity = worldActivity()
        return sql.createQuery(StatWorld::class) {
            select(table)
        }.execute().map {
            WorldRow(
                worldId = it.worldId,
                name = it.name,
                modifiedTime = it.modifiedTime.toEpochMilli(),
                lastBucket = activity[it.worldId] ?: 0L
            )
        }.sortedWith(
            compareByDescending<WorldRow> { it.lastBucket }.thenByDescending { it.modifiedTime }
        )
    }

    // One grouped query gives each world's highest bucket; a world without counter rows is simply
    // absent from the map.
    private fun worldActivity(): Map<String, Long> {
        return sql.createQuery(StatCounter::class) {
            groupBy(table.worldId)
            select(table.worldId, max(table.bucket))
        }.execute().associate { (worldId, bucket) -> worldId to (bucket ?: 0L) }
    }

    // Inserts the world on first sight and rewrites it only when the name differs, so an unchanged
    // name leaves modifiedTime as it was.
    fun ensureWorld(worldId: String, name: String) {
        val now = LocalDateTime.now()
        val existing = sql.createQuery(StatWorld::class) {
            where(table.worldId eq worldId)
            select(table)
        }.fetchOneOrNull()
        if (existing == null) {
            sql.save(new(StatWorld::class).by {
                this.worldId = worldId
                this.name = name
                this.createdTime = now
                this.modifiedTime = now
            })
        } else if (existing.name != name) {
            // Saving with the existing id updates the row in place, and copying createdTime keeps
            // the original creation time.
            sql.save(new(StatWorld::class).by {
                this.id = existing.id
                this.worldId = worldId
                this.name = name
                this.createdTime = existing.createdTime
                this.modifiedTime = now
            })
        }
    }

    // Newest first by modifiedTime, which changes only on insert or rename in ensurePlayer.
    fun players(worldId: String): List<PlayerRow> {
        return sql.createQuery(StatPlayer::class) {
            where(table.worldId eq worldId)
            orderBy(table.modifiedTime.desc())
            select(table)
        }.execute().map {
            PlayerRow(worldId = it.worldId, uuid = it.uuid, name = it.name)
        }
    }

    // Same insert-or-rename rule as ensureWorld, but a player is matched by world and uuid
    // together.
    fun ensurePlayer(worldId: String, uuid: String, name: String) {
        val now = LocalDateTime.now()
        val existing = sql.createQuery(StatPlayer::class) {
            where(table.worldId eq worldId)
            where(table.uuid eq uuid)
            select(table)
        }.fetchOneOrNull()
        if (existing == null) {
            sql.save(new(StatPlayer::class).by {
                this.worldId = worldId
                this.uuid = uuid
                this.name = name
                this.createdTime = now
                this.modifiedTime = now
            })
        } else if (existing.name != name) {
            sql.save(new(StatPlayer::class).by {
                this.id = existing.id
                this.worldId = worldId
                this.uuid = uuid
                this.name = name
                this.createdTime = existing.createdTime
                this.modifiedTime = now
            })
        }
    }

    // Ranks stat keys by their summed amount, largest first, and keeps at most limit of them. A
    // null playerUuid or sources drops that filter. The search string goes to LIKE unchanged, so
    // callers add any % wildcards, and an empty string skips the filter. The bucket range includes
    // from and excludes to: from 100 and to 160 match buckets 100 through 159.
    fun keyTotals(
        worldId: String,
        playerUuid: String?,
        types: List<String>,
        sources: List<String>?,
        search: String,
        from: Long,
        to: Long,
        limit: Int
    ): List<KeyTotal> {
        // An empty type list returns nothing instead of building an IN with no values.
        if (types.isEmpty()) {
            return emptyList()
        }
        return sql.createQuery(StatCounter::class) {
            where(table.worldId eq worldId)
            if (playerUuid != null) {
                where(table.playerUuid eq playerUuid)
            }
            where(table.type valueIn types)
            if (sources != null) {
                where(table.source valueIn sources)
            }
            if (search.isNotEmpty()) {
                where(table.statKey like search)
            }
            where(table.bucket ge from)
            where(table.bucket lt to)
            groupBy(table.statKey)
            orderBy(sum(table.amount).desc())
            select(table.statKey, sum(table.amount))
        }.limit(limit).execute().map { (statKey, total) ->
            KeyTotal(key = statKey, total = total ?: 0L)
        }
    }

    // Sums one stat key per type and source pair under the same filters; no order is requested, so
    // rows come back in whatever order the database gives.
    fun totals(
        worldId: String,
        playerUuid: String?,
        types: List<String>,
        sources: List<String>?,
        statKey: String,
        from: Long,
        to: Long
    ): List<TypeTotal> {
        if (types.isEmpty()) {
            return emptyList()
        }
        return sql.createQuery(StatCounter::class) {
            where(table.worldId eq worldId)
            if (playerUuid != null) {
                where(table.playerUuid eq playerUuid)
            }
            where(table.type valueIn types)
            if (sources != null) {
                where(table.source valueIn sources)
            }
            where(table.statKey eq statKey)
            where(table.bucket ge from)
            where(table.bucket lt to)
            groupBy(table.type, table.source)
            select(table.type, table.source, sum(table.amount))
        }.execute().map { (type, source, total) ->
            TypeTotal(type = type, source = source, total = total ?: 0L)
        }
    }

    // Builds one point per type, source and bucket for a single key, ascending by bucket. Buckets
    // with no rows are left out, not filled with zero.
    fun minutes(
        worldId: String,
        playerUuid: String?,
        types: List<String>,
        sources: List<String>?,
        statKey: String,
        from: Long,
        to: Long
    ): List<MinutePoint> {
        if (types.isEmpty()) {
            return emptyList()
        }
        return sql.createQuery(StatCounter::class) {
            where(table.worldId eq worldId)
            if (playerUuid != null) {
                where(table.playerUuid eq playerUuid)
            }
            where(table.type valueIn types)
            if (sources != null) {
                where(table.source valueIn sources)
            }
            where(table.statKey eq statKey)
            where(table.bucket ge from)
            where(table.bucket lt to)
            groupBy(table.type, table.source, table.bucket)
            orderBy(table.bucket.asc())
            select(table.type, table.source, table.bucket, sum(table.amount))
        }.execute().map { (type, source, bucket, total) ->
            MinutePoint(type = type, source = source, minute = bucket, total = total ?: 0L)
        }
    }

    // Like minutes but over several keys at once; an empty keys list also returns nothing.
    fun minutesOfKeys(
        worldId: String,
        playerUuid: String?,
        types: List<String>,
        sources: List<String>?,
        keys: List<String>,
        from: Long,
        to: Long
    ): List<KeyMinutePoint> {
        if (types.isEmpty() || keys.isEmpty()) {
            return emptyList()
        }
        return sql.createQuery(StatCounter::class) {
            where(table.worldId eq worldId)
            if (playerUuid != null) {
                where(table.playerUuid eq playerUuid)
            }
            where(table.type valueIn types)
            if (sources != null) {
                where(table.source valueIn sources)
            }
            where(table.statKey valueIn keys)
            where(table.bucket ge from)
            where(table.bucket lt to)
            groupBy(table.statKey, table.type, table.source, table.bucket)
            orderBy(table.bucket.asc())
            select(table.statKey, table.type, table.source, table.bucket, sum(table.amount))
        }.execute().map { (statKey, type, source, bucket, total) ->
            KeyMinutePoint(key = statKey, type = type, source = source, bucket = bucket, amount = total ?: 0L)
        }
    }

    // Highest bucket for the world, or for one player when playerUuid is given; null when no
    // counter row matches.
    fun lastBucket(worldId: String, playerUuid: String? = null): Long? {
        return sql.createQuery(StatCounter::class) {
            where(table.worldId eq worldId)
            if (playerUuid != null) {
                where(table.playerUuid eq playerUuid)
            }
            select(max(table.bucket))
        }.fetchOneOrNull()
    }

    // Treats each row as an increment: the UPDATE adds its amount to the matching counter, and
    // only when no row matched is a new counter inserted with that amount. Two rows with the same
    // key and bucket in one batch therefore sum, the first inserting and the second updating.
    fun addCounters(rows: List<CounterRow>) {
        if (rows.isEmpty()) {
            return
        }
        dataSource.connection.use { connection ->
            connection.autoCommit = false
            connection.prepareStatement(UPDATE_COUNTER).use { update ->
                connection.prepareStatement(INSERT_COUNTER).use { insert ->
                    // Add to the existing counter, or insert a new one when no row matched
                    for (row in rows) {
                        update.setLong(1, row.amount)
                        update.setString(2, row.worldId)
                        update.setString(3, row.playerUuid)
                        update.setString(4, row.type)
                        update.setString(5, row.statKey)
                        update.setString(6, row.source)
                        update.setLong(7, row.bucket)
                        // executeUpdate returns the count of affected rows; zero means no counter
                        // exists yet for this key and bucket.
                        if (update.executeUpdate() == 0) {
                            insert.setString(1, row.worldId)
                            insert.setString(2, row.playerUuid)
                            insert.setString(3, row.type)
                            insert.setString(4, row.statKey)
                            insert.setString(5, row.source)
                            insert.setLong(6, row.bucket)
                            insert.setLong(7, row.amount)
                            insert.executeUpdate()
                        }
                    }
                }
            }
            connection.commit()
        }
    }

    private companion object {
        /**
         * The first placeholder is the amount, then the six key columns, matching the parameter
         * indexes set in addCounters.
         */
        const val UPDATE_COUNTER =
            "UPDATE stat_counter SET amount = amount + ? WHERE world_id = ? AND player_uuid = ? AND type = ? AND stat_key = ? AND source = ? AND bucket = ?"
        /**
         * Here amount is the last placeholder, unlike in UPDATE_COUNTER.
         */
        const val INSERT_COUNTER =
            "INSERT INTO stat_counter (world_id, player_uuid, type, stat_key, source, bucket, amount) VALUES (?, ?, ?, ?, ?, ?, ?)"
    }
}
