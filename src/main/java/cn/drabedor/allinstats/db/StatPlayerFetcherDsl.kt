/*
 * Wraps a fetcher and replaces it on every call with the one returned by adding or removing a
 * StatPlayer property, so calls apply in the order written and a later call on the same property
 * overrides an earlier one; internallyGetFetcher hands back the result once the block has run.
 */
package cn.drabedor.allinstats.db

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.DslScope
import org.babyfish.jimmer.sql.fetcher.Fetcher

@DslScope
@GeneratedBy(type = StatPlayer::class)
class StatPlayerFetcherDsl(fetcher: Fetcher<StatPlayer> = emptyStatPlayerFetcher) {

    /**
     * Reassigned rather than mutated, since each library call returns the fetcher to keep.
     */
    private var _fetcher: Fetcher<StatPlayer> = fetcher

    /**
     * Returns the fetcher built so far.
     */
    fun internallyGetFetcher(): Fetcher<StatPlayer> {
        return _fetcher
    }

    fun allScalarFields() {
        _fetcher = _fetcher.allScalarFields()
    }

    fun allTableFields() {
        _fetcher = _fetcher.allTableFields()
    }

    fun worldId(enabled: Boolean = true) {
        // Passing false drops worldId, for example after allScalarFields() has already selected
        // it.
        _fetcher = if (enabled) _fetcher.add("worldId") else _fetcher.remove("worldId")
    }

    fun uuid(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("uuid") else _fetcher.remove("uuid")
    }

    fun name(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("name") else _fetcher.remove("name")
    }

    fun createdTime(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("createdTime") else _fetcher.remove("createdTime")
    }

    fun modifiedTime(enabled: Boolean = true) {
        _fetcher = if (enabled) _fetcher.add("modifiedTime") else _fetcher.remove("modifiedTime")
    }
}
