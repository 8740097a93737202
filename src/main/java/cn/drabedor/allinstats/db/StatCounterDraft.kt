package cn.drabedor.allinstats.db

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.ImmutableCreator

@GeneratedBy(type = StatCounter::class)
fun ImmutableCreator<StatCounter>.`by`(
    resolveImmediately: Boolean = false,
    block: StatCounterDraft.() -> Unit
): StatCounter = StatCounterDraft.`$`.produce(null, resolveImmediately, block)

@GeneratedBy(type = StatCounter::class)
fun ImmutableCreator<StatCounter>.`by`(
    base: StatCounter?,
    resolveImmediately: Boolean = false
): StatCounter = StatCounterDraft.`$`.produce(base, resolveImmediately)

@GeneratedBy(type = StatCounter::class)
fun ImmutableCreator<StatCounter>.`by`(
    base: StatCounter?,
    resolveImmediately: Boolean = false,
    block: StatCounterDraft.() -> Unit
): StatCounter = StatCounterDraft.`$`.produce(base, resolveImmediately, block)

@GeneratedBy(type = StatCounter::class)
fun StatCounter(
    resolveImmediately: Boolean = false,
    block: StatCounterDraft.() -> Unit
): StatCounter = StatCounterDraft.`$`.produce(null, resolveImmediately, block)

@GeneratedBy(type = StatCounter::class)
fun StatCounter(
    base: StatCounter?,
    resolveImmediately: Boolean = false,
    block: StatCounterDraft.() -> Unit
): StatCounter = StatCounterDraft.`$`.produce(base, resolveImmediately, block)

@GeneratedBy(type = StatCounter::class)
fun MutableList<StatCounterDraft>.addBy(
    resolveImmediately: Boolean = false,
    block: StatCounterDraft.() -> Unit
): MutableList<StatCounterDraft> = apply {
    add(StatCounterDraft.`$`.produce(null, resolveImmediately, block) as StatCounterDraft)
}

@GeneratedBy(type = StatCounter::class)
fun MutableList<StatCounterDraft>.addBy(
    base: StatCounter?,
    resolveImmediately: Boolean = false
): MutableList<StatCounterDraft> = apply {
    add(StatCounterDraft.`$`.produce(base, resolveImmediately) as StatCounterDraft)
}

@GeneratedBy(type = StatCounter::class)
fun MutableList<StatCounterDraft>.addBy(
    base: StatCounter?,
    resolveImmediately: Boolean = false,
    block: StatCounterDraft.() -> Unit
): MutableList<StatCounterDraft> = apply {
    add(StatCounterDraft.`$`.produce(base, resolveImmediately, block) as StatCounterDraft)
}

@GeneratedBy(type = StatCounter::class)
fun StatCounter.copy(
    resolveImmediately: Boolean = false,
    block: StatCounterDraft.() -> Unit
): StatCounter = StatCounterDraft.`$`.produce(this, resolveImmediately, block)
