package cn.drabedor.allinstats.db

import kotlin.reflect.KClass

import org.babyfish.jimmer.internal.GeneratedBy

@GeneratedBy(type = StatPlayer::class)
fun KClass<StatPlayer>.`by`(
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): StatPlayer = StatPlayerDraft.`$`.produce(null, resolveImmediately, block)

@GeneratedBy(type = StatPlayer::class)
fun KClass<StatPlayer>.`by`(
    base: StatPlayer?,
    resolveImmediately: Boolean = false,
): StatPlayer = StatPlayerDraft.`$`.produce(base, resolveImmediately)

@GeneratedBy(type = StatPlayer::class)
fun KClass<StatPlayer>.`by`(
    base: StatPlayer?,
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): StatPlayer = StatPlayerDraft.`$`.produce(base, resolveImmediately, block)

@GeneratedBy(type = StatPlayer::class)
fun StatPlayer(
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): StatPlayer = StatPlayerDraft.`$`.produce(null, resolveImmediately, block)

@GeneratedBy(type = StatPlayer::class)
fun StatPlayer(
    base: StatPlayer?,
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): StatPlayer = StatPlayerDraft.`$`.produce(base, resolveImmediately, block)

@GeneratedBy(type = StatPlayer::class)
fun MutableList<StatPlayerDraft>.addBy(
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): MutableList<StatPlayerDraft> {
    add(StatPlayerDraft.`$`.produce(null, resolveImmediately, block) as StatPlayerDraft)
    return this
}

@GeneratedBy(type = StatPlayer::class)
fun MutableList<StatPlayerDraft>.addBy(
    base: StatPlayer?,
    resolveImmediately: Boolean = false,
): MutableList<StatPlayerDraft> {
    add(StatPlayerDraft.`$`.produce(base, resolveImmediately) as StatPlayerDraft)
    return this
}

@GeneratedBy(type = StatPlayer::class)
fun MutableList<StatPlayerDraft>.addBy(
    base: StatPlayer?,
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): MutableList<StatPlayerDraft> {
    add(StatPlayerDraft.`$`.produce(base, resolveImmediately, block) as StatPlayerDraft)
    return this
}

@GeneratedBy(type = StatPlayer::class)
fun StatPlayer.copy(
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): StatPlayer = StatPlayerDraft.`$`.produce(this, resolveImmediately, block)
