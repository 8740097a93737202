package cn.drabedor.allinstats.db

import org.babyfish.jimmer.internal.GeneratedBy
import kotlin.reflect.KClass

@GeneratedBy(type = StatWorld::class)
public fun KClass<StatWorld>.by(
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): StatWorld =
    StatWorldDraft.`$`.produce(
        null,
        resolveImmediately,
        block
    )

@GeneratedBy(type = StatWorld::class)
public fun KClass<StatWorld>.by(
    base: StatWorld?,
    resolveImmediately: Boolean = false
): StatWorld =
    StatWorldDraft.`$`.produce(
        base,
        resolveImmediately
    )

@GeneratedBy(type = StatWorld::class)
public fun KClass<StatWorld>.by(
    base: StatWorld?,
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): StatWorld =
    StatWorldDraft.`$`.produce(
        base,
        resolveImmediately,
        block
    )

@GeneratedBy(type = StatWorld::class)
public fun StatWorld(
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): StatWorld =
    StatWorldDraft.`$`.produce(
        null,
        resolveImmediately,
        block
    )

@GeneratedBy(type = StatWorld::class)
public fun StatWorld(
    base: StatWorld?,
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): StatWorld =
    StatWorldDraft.`$`.produce(
        base,
        resolveImmediately,
        block
    )

@GeneratedBy(type = StatWorld::class)
public fun MutableList<StatWorldDraft>.addBy(
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): MutableList<StatWorldDraft> {
    val world = StatWorldDraft.`$`.produce(
        null,
        resolveImmediately,
        block
    )
    add(world as StatWorldDraft)
    return this
}

@GeneratedBy(type = StatWorld::class)
public fun MutableList<StatWorldDraft>.addBy(
    base: StatWorld?,
    resolveImmediately: Boolean = false
): MutableList<StatWorldDraft> {
    val world = StatWorldDraft.`$`.produce(
        base,
        resolveImmediately
    )
    add(world as StatWorldDraft)
    return this
}

@GeneratedBy(type = StatWorld::class)
public fun MutableList<StatWorldDraft>.addBy(
    base: StatWorld?,
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): MutableList<StatWorldDraft> {
    val world = StatWorldDraft.`$`.produce(
        base,
        resolveImmediately,
        block
    )
    add(world as StatWorldDraft)
    return this
}

@GeneratedBy(type = StatWorld::class)
public fun StatWorld.copy(
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): StatWorld =
    StatWorldDraft.`$`.produce(
        this,
        resolveImmediately,
        block
    )
