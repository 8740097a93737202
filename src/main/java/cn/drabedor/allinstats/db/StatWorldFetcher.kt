/*
 * Builds StatWorld fetchers from a DSL block. Each `by` overload wraps a starting fetcher in
 * StatWorldFetcherDsl, runs the block on it, and returns the fetcher the block leaves behind.
 */
package cn.drabedor.allinstats.db

import org.babyfish.jimmer.sql.kt.fetcher.FetcherCreator

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.sql.fetcher.Fetcher
import org.babyfish.jimmer.sql.fetcher.impl.FetcherImpl

@GeneratedBy(type = StatWorld::class)
internal val emptyStatWorldFetcher: Fetcher<StatWorld> =
    FetcherImpl(StatWorld::class.java)

@GeneratedBy(type = StatWorld::class)
fun FetcherCreator<StatWorld>.`by`(
    block: StatWorldFetcherDsl.() -> Unit
): Fetcher<StatWorld> = StatWorldFetcherDsl(emptyStatWorldFetcher).apply(block).internallyGetFetcher()

/**
 * A null base falls back to the empty fetcher, so this then acts like the one-argument form.
 */
@GeneratedBy(type = StatWorld::class)
fun FetcherCreator<StatWorld>.`by`(
    base: Fetcher<StatWorld>?,
    block: StatWorldFetcherDsl.() -> Unit
): Fetcher<StatWorld> = StatWorldFetcherDsl(base ?: emptyStatWorldFetcher).apply(block).internallyGetFetcher()
