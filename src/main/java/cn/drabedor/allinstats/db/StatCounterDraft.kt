package cn.drabedor.allinstats.db

import org.babyfish.jimmer.Draft
import org.babyfish.jimmer.meta.ImmutablePropCategory
import org.babyfish.jimmer.meta.ImmutableType
import org.babyfish.jimmer.runtime.DraftContext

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

/**
 * The mutable form of [StatCounter], written by hand in place of the KSP output, on [ArrayEntity].
 */
@GeneratedBy(type = StatCounter::class)
interface StatCounterDraft : StatCounter, Draft {
    override var id: Long
    override var worldId: String
    override var playerUuid: String
    override var type: String
    override var statKey: String
    override var source: String
    override var bucket: Long
    override var amount: Long

    object `$` {
        val type: ImmutableType = ImmutableType.newBuilder("0.9.117", StatCounter::class, listOf()) { ctx, base -> DraftImpl(ctx, base as StatCounter?) }
            .id(0, "id", Long::class.java)
            .key(1, "worldId", String::class.java, false)
            .key(2, "playerUuid", String::class.java, false)
            .key(3, "type", String::class.java, false)
            .key(4, "statKey", String::class.java, false)
            .key(5, "source", String::class.java, false)
            .key(6, "bucket", Long::class.java, false)
            .add(7, "amount", ImmutablePropCategory.SCALAR, Long::class.java, false)
            .build()

        fun produce(base: StatCounter?, resolveImmediately: Boolean = false): StatCounter =
            ArrayEntity.Draft.produce<StatCounter, StatCounterDraft>(type, base, resolveImmediately, null)

        fun produce(base: StatCounter?, resolveImmediately: Boolean = false, block: StatCounterDraft.() -> Unit): StatCounter =
            ArrayEntity.Draft.produce(type, base, resolveImmediately, block)

        private class Impl(values: Array<Any?>, hidden: BooleanArray) : ArrayEntity(`$`.type, values, hidden), StatCounter {
            override val id: Long get() = v(0)
            override val worldId: String get() = v(1)
            override val playerUuid: String get() = v(2)
            override val type: String get() = v(3)
            override val statKey: String get() = v(4)
            override val source: String get() = v(5)
            override val bucket: Long get() = v(6)
            override val amount: Long get() = v(7)
        }

        private class DraftImpl(ctx: DraftContext?, base: StatCounter?) : ArrayEntity.Draft(`$`.type, ctx, base, ::Impl), StatCounterDraft {
            override var id: Long get() = v(0); set(value) = put(0, value)
            override var worldId: String get() = v(1); set(value) = put(1, value)
            override var playerUuid: String get() = v(2); set(value) = put(2, value)
            override var type: String get() = v(3); set(value) = put(3, value)
            override var statKey: String get() = v(4); set(value) = put(4, value)
            override var source: String get() = v(5); set(value) = put(5, value)
            override var bucket: Long get() = v(6); set(value) = put(6, value)
            override var amount: Long get() = v(7); set(value) = put(7, value)
        }
    }
}
