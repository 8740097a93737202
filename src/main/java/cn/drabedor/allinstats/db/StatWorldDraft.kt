package cn.drabedor.allinstats.db

import java.time.LocalDateTime
import org.babyfish.jimmer.Draft
import org.babyfish.jimmer.meta.ImmutablePropCategory
import org.babyfish.jimmer.meta.ImmutableType
import org.babyfish.jimmer.runtime.DraftContext

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.ImmutableCreator

@GeneratedBy(type = StatWorld::class)
public fun ImmutableCreator<StatWorld>.by(
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): StatWorld =
    StatWorldDraft.`$`.produce(
        null,
        resolveImmediately,
        block
    )

@GeneratedBy(type = StatWorld::class)
public fun ImmutableCreator<StatWorld>.by(
    base: StatWorld?,
    resolveImmediately: Boolean = false
): StatWorld =
    StatWorldDraft.`$`.produce(
        base,
        resolveImmediately
    )

@GeneratedBy(type = StatWorld::class)
public fun ImmutableCreator<StatWorld>.by(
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
    add(StatWorldDraft.`$`.produce(
        null,
        resolveImmediately,
        block
    ) as StatWorldDraft)
    return this
}

@GeneratedBy(type = StatWorld::class)
public fun MutableList<StatWorldDraft>.addBy(
    base: StatWorld?,
    resolveImmediately: Boolean = false
): MutableList<StatWorldDraft> {
    add(StatWorldDraft.`$`.produce(
        base,
        resolveImmediately
    ) as StatWorldDraft)
    return this
}

@GeneratedBy(type = StatWorld::class)
public fun MutableList<StatWorldDraft>.addBy(
    base: StatWorld?,
    resolveImmediately: Boolean = false,
    block: StatWorldDraft.() -> Unit
): MutableList<StatWorldDraft> {
    add(StatWorldDraft.`$`.produce(
        base,
        resolveImmediately,
        block
    ) as StatWorldDraft)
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

/**
 * The mutable form of [StatWorld], written by hand in place of the KSP output, on [ArrayEntity].
 */
@GeneratedBy(type = StatWorld::class)
interface StatWorldDraft : StatWorld, Draft {
    override var id: Long
    override var worldId: String
    override var name: String
    override var createdTime: LocalDateTime
    override var modifiedTime: LocalDateTime

    object `$` {
        val type: ImmutableType = ImmutableType.newBuilder("0.9.117", StatWorld::class, listOf()) { ctx, base -> DraftImpl(ctx, base as StatWorld?) }
            .id(0, "id", Long::class.java)
            .key(1, "worldId", String::class.java, false)
            .add(2, "name", ImmutablePropCategory.SCALAR, String::class.java, false)
            .add(3, "createdTime", ImmutablePropCategory.SCALAR, LocalDateTime::class.java, false)
            .add(4, "modifiedTime", ImmutablePropCategory.SCALAR, LocalDateTime::class.java, false)
            .build()

        fun produce(base: StatWorld?, resolveImmediately: Boolean = false): StatWorld =
            ArrayEntity.Draft.produce<StatWorld, StatWorldDraft>(type, base, resolveImmediately, null)

        fun produce(base: StatWorld?, resolveImmediately: Boolean = false, block: StatWorldDraft.() -> Unit): StatWorld =
            ArrayEntity.Draft.produce(type, base, resolveImmediately, block)

        private class Impl(values: Array<Any?>, hidden: BooleanArray) : ArrayEntity(`$`.type, values, hidden), StatWorld {
            override val id: Long get() = v(0)
            override val worldId: String get() = v(1)
            override val name: String get() = v(2)
            override val createdTime: LocalDateTime get() = v(3)
            override val modifiedTime: LocalDateTime get() = v(4)
        }

        private class DraftImpl(ctx: DraftContext?, base: StatWorld?) : ArrayEntity.Draft(`$`.type, ctx, base, ::Impl), StatWorldDraft {
            override var id: Long get() = v(0); set(value) = put(0, value)
            override var worldId: String get() = v(1); set(value) = put(1, value)
            override var name: String get() = v(2); set(value) = put(2, value)
            override var createdTime: LocalDateTime get() = v(3); set(value) = put(3, value)
            override var modifiedTime: LocalDateTime get() = v(4); set(value) = put(4, value)
        }
    }
}
