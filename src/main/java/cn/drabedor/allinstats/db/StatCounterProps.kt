/*
 * Gives type-safe query access to the columns of the StatCounter entity for Jimmer's Kotlin SQL
 * DSL. StatCounterProps wraps each StatCounter property as a typed scalar handle. The extension
 * properties unwrap those handles to look up column expressions on a table. Each column is exposed
 * twice, once for a table that is always present and once for a table that may be absent. The
 * fetchBy functions turn a fetcher DSL block into a selection of whole StatCounter objects.
 */
package cn.drabedor.allinstats.db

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
 * Each constant turns a Kotlin property reference into an ImmutableProp through toImmutableProp
 * and wraps it in a TypedProp. The extensions below call unwrap() to get the raw prop back for the
 * table lookup.
 */
@GeneratedBy(type = StatCounter::class)
object StatCounterProps {
    /**
     * The Long type argument must match the type of StatCounter.id, because the id extensions cast
     * the looked-up expression to an expression of that same type.
     */
    val ID: TypedProp.Scalar<StatCounter, Long> = TypedProp.scalar(StatCounter::id.toImmutableProp())

    val WORLD_ID: TypedProp.Scalar<StatCounter, String> = TypedProp.scalar(StatCounter::worldId.toImmutableProp())

    val PLAYER_UUID: TypedProp.Scalar<StatCounter, String> = TypedProp.scalar(StatCounter::playerUuid.toImmutableProp())

    val TYPE: TypedProp.Scalar<StatCounter, String> = TypedProp.scalar(StatCounter::type.toImmutableProp())

    val STAT_KEY: TypedProp.Scalar<StatCounter, String> = TypedProp.scalar(StatCounter::statKey.toImmutableProp())

    val SOURCE: TypedProp.Scalar<StatCounter, String> = TypedProp.scalar(StatCounter::source.toImmutableProp())

    val BUCKET: TypedProp.Scalar<StatCounter, Long> = TypedProp.scalar(StatCounter::bucket.toImmutableProp())

    val AMOUNT: TypedProp.Scalar<StatCounter, Long> = TypedProp.scalar(StatCounter::amount.toImmutableProp())
}

/**
 * The receiver's get returns a general expression, which is cast to the non-null form here.
 * Callers on a table that is always present can then compare or select id without null handling.
 */
@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.id: KNonNullPropExpression<Long>
    get() = get<Long>(StatCounterProps.ID.unwrap()) as KNonNullPropExpression<Long>

/**
 * This twin of the id extension serves tables that may be missing, such as the optional side of an
 * outer join, so id is typed as nullable there.
 */
@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.id: KNullablePropExpression<Long>
    get() = get<Long>(StatCounterProps.ID.unwrap()) as KNullablePropExpression<Long>

@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.worldId: KNonNullPropExpression<String>
    get() = get<String>(StatCounterProps.WORLD_ID.unwrap()) as KNonNullPropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.worldId: KNullablePropExpression<String>
    get() = get<String>(StatCounterProps.WORLD_ID.unwrap()) as KNullablePropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.playerUuid: KNonNullPropExpression<String>
    get() = get<String>(StatCounterProps.PLAYER_UUID.unwrap()) as KNonNullPropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.playerUuid: KNullablePropExpression<String>
    get() = get<String>(StatCounterProps.PLAYER_UUID.unwrap()) as KNullablePropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.type: KNonNullPropExpression<String>
    get() = get<String>(StatCounterProps.TYPE.unwrap()) as KNonNullPropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.type: KNullablePropExpression<String>
    get() = get<String>(StatCounterProps.TYPE.unwrap()) as KNullablePropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.statKey: KNonNullPropExpression<String>
    get() = get<String>(StatCounterProps.STAT_KEY.unwrap()) as KNonNullPropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.statKey: KNullablePropExpression<String>
    get() = get<String>(StatCounterProps.STAT_KEY.unwrap()) as KNullablePropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.source: KNonNullPropExpression<String>
    get() = get<String>(StatCounterProps.SOURCE.unwrap()) as KNonNullPropExpression<String>

@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.source: KNullablePropExpression<String>
    get() = get<String>(StatCounterProps.SOURCE.unwrap()) as KNullablePropExpression<String>

/**
 * Bucket is a Long, so the non-null expression can be used directly in numeric comparisons and
 * ordering within a query.
 */
@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.bucket: KNonNullPropExpression<Long>
    get() = get<Long>(StatCounterProps.BUCKET.unwrap()) as KNonNullPropExpression<Long>

@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.bucket: KNullablePropExpression<Long>
    get() = get<Long>(StatCounterProps.BUCKET.unwrap()) as KNullablePropExpression<Long>

/**
 * Amount is a Long, so the non-null expression can be summed or compared without null handling.
 */
@GeneratedBy(type = StatCounter::class)
public val KNonNullProps<StatCounter>.amount: KNonNullPropExpression<Long>
    get() = get<Long>(StatCounterProps.AMOUNT.unwrap()) as KNonNullPropExpression<Long>

@GeneratedBy(type = StatCounter::class)
public val KNullableProps<StatCounter>.amount: KNullablePropExpression<Long>
    get() = get<Long>(StatCounterProps.AMOUNT.unwrap()) as KNullablePropExpression<Long>

/**
 * A remote reference exposes only its id. The receiver is cast to KRemoteRefImplementor to reach
 * that id accessor, and no other StatCounter column has a remote-ref extension in this file.
 */
@GeneratedBy(type = StatCounter::class)
public val KRemoteRef.NonNull<StatCounter>.id: KNonNullPropExpression<Long>
    get() = (this as KRemoteRefImplementor<*>).id<Long>() as KNonNullPropExpression<Long>

@GeneratedBy(type = StatCounter::class)
public val KRemoteRef.Nullable<StatCounter>.id: KNullablePropExpression<Long>
    get() = (this as KRemoteRefImplementor<*>).id<Long>() as KNullablePropExpression<Long>

/**
 * The function creates an empty StatCounter fetcher and applies the block to pick which properties
 * to load. It passes the result to fetch, so the query returns shaped StatCounter objects instead
 * of single columns.
 */
@GeneratedBy(type = StatCounter::class)
public fun KNonNullTable<StatCounter>.fetchBy(block: StatCounterFetcherDsl.() -> Unit): Selection<StatCounter> =
    fetch(newFetcher(StatCounter::class).by(block))

/**
 * On a table that may be missing, the selection is typed StatCounter?, so a row without a matching
 * StatCounter yields null rather than an object.
 */
@GeneratedBy(type = StatCounter::class)
public fun KNullableTable<StatCounter>.fetchBy(block: StatCounterFetcherDsl.() -> Unit): Selection<StatCounter?> =
    fetch(newFetcher(StatCounter::class).by(block))
