package cn.drabedor.allinstats.db

import java.time.LocalDateTime
import org.babyfish.jimmer.Draft
import org.babyfish.jimmer.meta.ImmutablePropCategory
import org.babyfish.jimmer.meta.ImmutableType
import org.babyfish.jimmer.runtime.DraftContext

import org.babyfish.jimmer.kt.ImmutableCreator

import org.babyfish.jimmer.internal.GeneratedBy

@GeneratedBy(type = StatPlayer::class)
fun ImmutableCreator<StatPlayer>.`by`(
    resolveImmediately: Boolean = false,
    block: StatPlayerDraft.() -> Unit,
): StatPlayer = StatPlayerDraft.`$`.produce(null, resolveImmediately, block)

@GeneratedBy(type = StatPlayer::class)
fun ImmutableCreator<StatPlayer>.`by`(
    base: StatPlayer?,
    resolveImmediately: Boolean = false,
): StatPlayer = StatPlayerDraft.`$`.produce(base, resolveImmediately)

@GeneratedBy(type = StatPlayer::class)
fun ImmutableCreator<StatPlayer>.`by`(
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

/**
 * The mutable form of [StatPlayer], written by hand in place of the KSP output, on [ArrayEntity].
 */
@GeneratedBy(type = StatPlayer::class)
interface StatPlayerDraft : StatPlayer, Draft {
    override var id: Long
    override var worldId: String
    override var uuid: String
    override var name: String
    override var createdTime: LocalDateTime
    override var modifiedTime: LocalDateTime

    object `$` {
        val type: ImmutableType = ImmutableType.newBuilder("0.9.117", StatPlayer::class, listOf()) { ctx, base -> DraftImpl(ctx, base as StatPlayer?) }
            .id(0, "id", Long::class.java)
            .key(1, "worldId", String::class.java, false)
            .key(2, "uuid", String::class.java, false)
            .add(3, "name", ImmutablePropCategory.SCALAR, String::class.java, false)
            .add(4, "createdTime", ImmutablePropCategory.SCALAR, LocalDateTime::class.java, false)
            .add(5, "modifiedTime", ImmutablePropCategory.SCALAR, LocalDateTime::class.java, false)
            .build()

        fun produce(base: StatPlayer?, resolveImmediately: Boolean = false): StatPlayer =
            ArrayEntity.Draft.produce<StatPlayer, StatPlayerDraft>(type, base, resolveImmediately, null)

        fun produce(base: StatPlayer?, resolveImmediately: Boolean = false, block: StatPlayerDraft.() -> Unit): StatPlayer =
            ArrayEntity.Draft.produce(type, base, resolveImmediately, block)

        private class Impl(values: Array<Any?>, hidden: BooleanArray) : ArrayEntity(`$`.type, values, hidden), StatPlayer {
            override val id: Long get() = v(0)
            override val worldId: String get() = v(1)
            override val uuid: String get() = v(2)
            override val name: String get() = v(3)
            override val createdTime: LocalDateTime get() = v(4)
            override val modifiedTime: LocalDateTime get() = v(5)
        }

        private class DraftImpl(ctx: DraftContext?, base: StatPlayer?) : ArrayEntity.Draft(`$`.type, ctx, base, ::Impl), StatPlayerDraft {
            override var id: Long get() = v(0); set(value) = put(0, value)
            override var worldId: String get() = v(1); set(value) = put(1, value)
            override var uuid: String get() = v(2); set(value) = put(2, value)
            override var name: String get() = v(3); set(value) = put(3, value)
            override var createdTime: LocalDateTime get() = v(4); set(value) = put(4, value)
            override var modifiedTime: LocalDateTime get() = v(5); set(value) = put(5, value)
        }
    }
}
