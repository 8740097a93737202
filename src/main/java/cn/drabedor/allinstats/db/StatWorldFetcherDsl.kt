/*
 * Builds a StatWorld fetcher one call at a time. Each method stores back the fetcher returned by
 * add, remove or an all-fields call, so later calls refine earlier ones, and internallyGetFetcher
 * returns the result.
 */
package cn.drabedor.allinstats.db

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.DslScope
import org.babyfish.jimmer.sql.fetcher.Fetcher

@GeneratedBy(type = StatWorld::class)
@DslScope
class StatWorldFetcherDsl(
     fetcher: Fetcher<StatWorld> = emptyStatWorldFetcher
) {
    
    /**
     * Holds the fetcher built so far; it starts as the constructor argument and is replaced on
     * every call.
     */
    private var _fetcher: Fetcher<StatWorld> = fetcher
    
    fun internallyGetFetcher(): Fetcher<StatWorld> = _fetcher
    
    fun allScalarFields() {
        _fetcher = _fetcher.allScalarFields()
    }
    
    fun allTableFields() {
        _fetcher = _fetcher.allTableFields()
    }
    
    /**
     * Passing false removes the field instead. For example, allScalarFields() followed by
     * worldId(false) selects every scalar field except worldId.
     */
    fun worldId(enabled: Boolean = true) {
        _fetcher = if (enabled) {
            _fetcher.add("worldId")
        } else {
            _fetcher.remove("worldId")
        }
    }
    
    fun name(enabled: Boolean = true) {
        _fetcher = if (enabled) {
            _fetcher.add("name")
        } else {
            _fetcher.remove("name")
        }
    }
    
    fun createdTime(enabled: Boolean = true) {
        _fetcher = if (enabled) {
            _fetcher.add("createdTime")
        } else {
            _fetcher.remove("createdTime")
        }
    }
    
    fun modifiedTime(enabled: Boolean = true) {
        _fetcher = if (enabled) {
            _fetcher.add("modifiedTime")
        } else {
            _fetcher.remove("modifiedTime")
        }
    }
}
