/*
 * Wraps an immutable Jimmer Fetcher for StatCounter in a mutable builder: each call replaces
 * _fetcher with a new fetcher that adds or drops properties, and internallyGetFetcher returns the
 * final one after the block runs.
 */
package cn.drabedor.allinstats.db

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.DslScope
import org.babyfish.jimmer.sql.fetcher.Fetcher

@DslScope
@GeneratedBy(type = StatCounter::class)
class StatCounterFetcherDsl(
    fetcher: Fetcher<StatCounter> = emptyStatCounterFetcher
) {
    /**
     * Fetcher add and remove return new instances, so every change must be stored back here or it
     * is lost.
     */
    private var _fetcher: Fetcher<StatCounter> = fetcher

    fun internallyGetFetcher(): Fetcher<StatCounter> = _fetcher

    fun allScalarFields() {
        _fetcher = _fetcher.allScalarFields()
    }

    fun allTableFields() {
        _fetcher = _fetcher.allTableFields()
    }

    /**
     * enabled = false removes the property instead, e.g. worldId(false) after allScalarFields
     * drops worldId from the selection.
     */
    fun worldId(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("worldId") else _fetcher.remove("worldId")
    }

    fun playerUuid(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("playerUuid") else _fetcher.remove("playerUuid")
    }

    fun type(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("type") else _fetcher.remove("type")
    }

    fun statKey(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("statKey") else _fetcher.remove("statKey")
    }

    fun source(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("source") else _fetcher.remove("source")
    }

    fun bucket(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("bucket") else _fetcher.remove("bucket")
    }

    fun amount(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("amount") else _fetcher.remove("amount")
    }
}
