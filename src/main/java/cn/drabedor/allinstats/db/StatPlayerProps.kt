/*
 * Exposes StatPlayer's six properties as typed metadata and as Kotlin SQL DSL expressions, so
 * query code can refer to columns through properties instead of strings. The constants in
 * StatPlayerProps are the single lookup point: every extension getter below unwraps one of them
 * and asks the table for the matching expression, and the fetchBy functions tie tables to the
 * fetcher DSL.
 */
@file:GeneratedBy(type = StatPlayer::class)

package cn.drabedor.allinstats.db

import java.time.LocalDateTime
import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.toImmutableProp
import org.babyfish.jimmer.meta.TypedProp
import org.babyfish.jimmer.sql.ast.Selection
import org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression
import org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression
import org.babyfish.jimmer.sql.kt.ast.table.KNonNullProps
import org.babyfish.jimmer.sql.kt.ast.table.KNonNullTable
import org.babyfish.jimmer.sql.kt.ast.table.KNullableProps
import org.babyfish.jimmer.sql.kt.ast.table.KNullableTable
import org.babyfish.jimmer.sql.kt.ast.table.KRemoteRef
import org.babyfish.jimmer.sql.kt.ast.table.impl.KRemoteRefImplementor
import org.babyfish.jimmer.sql.kt.fetcher.newFetcher

/**
 * Holds one TypedProp.Scalar per property, each resolved from the Kotlin property reference, so a
 * renamed property fails at compile time instead of at query time.
 */
@GeneratedBy(type = StatPlayer::class)
object StatPlayerProps {

    val ID: TypedProp.Scalar<StatPlayer, Long> = TypedProp.scalar(StatPlayer::id.toImmutableProp())

    /**
     * WORLD_ID and UUID name the two properties declared as keys in StatPlayerDraft's type, which
     * together identify a player apart from its id.
     */
    val WORLD_ID: TypedProp.Scalar<StatPlayer, String> = TypedProp.scalar(StatPlayer::worldId.toImmutableProp())

    val UUID: TypedProp.Scalar<StatPlayer, String> = TypedProp.scalar(StatPlayer::uuid.toImmutableProp())

    val NAME: TypedProp.Scalar<StatPlayer, String> = TypedProp.scalar(StatPlayer::name.toImmutableProp())

    val CREATED_TIME: TypedProp.Scalar<StatPlayer, LocalDateTime> = TypedProp.scalar(StatPlayer::createdTime.toImmutableProp())

    val MODIFIED_TIME: TypedProp.Scalar<StatPlayer, LocalDateTime> = TypedProp.scalar(StatPlayer::modifiedTime.toImmutableProp())
}

/**
 * Each property comes in two forms that differ only in the cast: the same get call yields a
 * KNonNullPropExpression on a non-null table and a KNullablePropExpression on a nullable one, such
 * as an outer-joined table, where the column can read as null even though the entity property
 * cannot.
 */
public inline val KNonNullProps<StatPlayer>.id: KNonNullPropExpression<Long>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<Long>(StatPlayerProps.ID.unwrap()) as KNonNullPropExpression<Long>

public inline val KNullableProps<StatPlayer>.id: KNullablePropExpression<Long>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<Long>(StatPlayerProps.ID.unwrap()) as KNullablePropExpression<Long>

public inline val KNonNullProps<StatPlayer>.worldId: KNonNullPropExpression<String>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<String>(StatPlayerProps.WORLD_ID.unwrap()) as KNonNullPropExpression<String>

public inline val KNullableProps<StatPlayer>.worldId: KNullablePropExpression<String>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<String>(StatPlayerProps.WORLD_ID.unwrap()) as KNullablePropExpression<String>

public inline val KNonNullProps<StatPlayer>.uuid: KNonNullPropExpression<String>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<String>(StatPlayerProps.UUID.unwrap()) as KNonNullPropExpression<String>

public inline val KNullableProps<StatPlayer>.uuid: KNullablePropExpression<String>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<String>(StatPlayerProps.UUID.unwrap()) as KNullablePropExpression<String>

public inline val KNonNullProps<StatPlayer>.name: KNonNullPropExpression<String>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<String>(StatPlayerProps.NAME.unwrap()) as KNonNullPropExpression<String>

public inline val KNullableProps<StatPlayer>.name: KNullablePropExpression<String>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<String>(StatPlayerProps.NAME.unwrap()) as KNullablePropExpression<String>

public inline val KNonNullProps<StatPlayer>.createdTime: KNonNullPropExpression<LocalDateTime>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<LocalDateTime>(StatPlayerProps.CREATED_TIME.unwrap()) as KNonNullPropExpression<LocalDateTime>

public inline val KNullableProps<StatPlayer>.createdTime: KNullablePropExpression<LocalDateTime>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<LocalDateTime>(StatPlayerProps.CREATED_TIME.unwrap()) as KNullablePropExpression<LocalDateTime>

public inline val KNonNullProps<StatPlayer>.modifiedTime: KNonNullPropExpression<LocalDateTime>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<LocalDateTime>(StatPlayerProps.MODIFIED_TIME.unwrap()) as KNonNullPropExpression<LocalDateTime>

public inline val KNullableProps<StatPlayer>.modifiedTime: KNullablePropExpression<LocalDateTime>
    @GeneratedBy(type = StatPlayer::class)
    get() = get<LocalDateTime>(StatPlayerProps.MODIFIED_TIME.unwrap()) as KNullablePropExpression<LocalDateTime>

/**
 * For remote references only the id gets an accessor; it is read through KRemoteRefImplementor and
 * cast to the non-null or nullable form to match the reference kind.
 */
public inline val KRemoteRef.NonNull<StatPlayer>.id: KNonNullPropExpression<Long>
    @GeneratedBy(type = StatPlayer::class)
    get() = (this as KRemoteRefImplementor<*>).id<Long>() as KNonNullPropExpression<Long>

public inline val KRemoteRef.Nullable<StatPlayer>.id: KNullablePropExpression<Long>
    @GeneratedBy(type = StatPlayer::class)
    get() = (this as KRemoteRefImplementor<*>).id<Long>() as KNullablePropExpression<Long>

/**
 * Starts from the empty StatPlayer fetcher, runs the block through the FetcherCreator by overload,
 * and wraps the result as a selection, so a query returns StatPlayer objects loaded with just the
 * properties the block picked.
 */
@GeneratedBy(type = StatPlayer::class)
public fun KNonNullTable<StatPlayer>.fetchBy(
    block: StatPlayerFetcherDsl.() -> Unit
): Selection<StatPlayer> =
    fetch(newFetcher(StatPlayer::class).by(block))

/**
 * Same as the non-null version, but the selection type is StatPlayer? because a row from a
 * nullable table may be absent and come back as null.
 */
@GeneratedBy(type = StatPlayer::class)
public fun KNullableTable<StatPlayer>.fetchBy(
    block: StatPlayerFetcherDsl.() -> Unit
): Selection<StatPlayer?> =
    fetch(newFetcher(StatPlayer::class).by(block))
