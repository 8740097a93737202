/*
 * Builds fetchers that pick which StatPlayer properties a query loads, by running a
 * StatPlayerFetcherDsl block over a starting fetcher and returning the fetcher the DSL holds
 * afterwards; both overloads share one empty fetcher as their default start.
 */
@file:GeneratedBy(type = StatPlayer::class)

package cn.drabedor.allinstats.db

import org.babyfish.jimmer.sql.kt.fetcher.FetcherCreator

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.sql.fetcher.Fetcher
import org.babyfish.jimmer.sql.fetcher.impl.FetcherImpl

internal val emptyStatPlayerFetcher: Fetcher<StatPlayer> = FetcherImpl(StatPlayer::class.java)

@GeneratedBy(type = StatPlayer::class)
fun FetcherCreator<StatPlayer>.`by`(block: StatPlayerFetcherDsl.() -> Unit): Fetcher<StatPlayer> {
    val dsl: StatPlayerFetcherDsl = StatPlayerFetcherDsl(emptyStatPlayerFetcher)
    dsl.block()
    return dsl.internallyGetFetcher()
}

@GeneratedBy(type = StatPlayer::class)
fun FetcherCreator<StatPlayer>.`by`(
    base: Fetcher<StatPlayer>?,
    block: StatPlayerFetcherDsl.() -> Unit,
): Fetcher<StatPlayer> {
    // A null base falls back to the shared empty fetcher, so it behaves like the one-argument
    // overload.
    val dsl: StatPlayerFetcherDsl = StatPlayerFetcherDsl(base ?: emptyStatPlayerFetcher)
    dsl.block()
    return dsl.internallyGetFetcher()
}
