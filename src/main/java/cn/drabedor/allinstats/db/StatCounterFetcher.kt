/*
 * Builds Jimmer Fetchers for StatCounter by applying a StatCounterFetcherDsl block to a starting
 * fetcher and returning the result.
 */
package cn.drabedor.allinstats.db

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.sql.fetcher.Fetcher
import org.babyfish.jimmer.sql.fetcher.impl.FetcherImpl
import org.babyfish.jimmer.sql.kt.fetcher.FetcherCreator

/**
 * Shared starting point for both builders.
 */
@GeneratedBy(type = StatCounter::class)
internal val emptyStatCounterFetcher: Fetcher<StatCounter> = FetcherImpl(StatCounter::class.java)

@GeneratedBy(type = StatCounter::class)
fun FetcherCreator<StatCounter>.`by`(
    block: StatCounterFetcherDsl.() -> Unit
): Fetcher<StatCounter> = StatCounterFetcherDsl(emptyStatCounterFetcher).apply(block).internallyGetFetcher()

/**
 * A null base falls back to the empty fetcher, matching the overload without a base.
 */
@GeneratedBy(type = StatCounter::class)
fun FetcherCreator<StatCounter>.`by`(
    base: Fetcher<StatCounter>?,
    block: StatCounterFetcherDsl.() -> Unit
): Fetcher<StatCounter> = StatCounterFetcherDsl(base ?: emptyStatCounterFetcher).apply(block).internallyGetFetcher()
