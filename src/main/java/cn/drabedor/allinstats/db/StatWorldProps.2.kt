package cn.drabedor.allinstats.db

import java.time.LocalDateTime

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
 * Column accessors come in pairs. The non-null form is for a table that is always present. The
 * nullable form is for a table reached through an optional join, where even a NOT NULL column can
 * read as null.
 */
val KNonNullProps<StatWorld>.id: KNonNullPropExpression<Long> get() = get<KNonNullPropExpression<Long>>(StatWorldProps.ID.unwrap())

val KNullableProps<StatWorld>.id: KNullablePropExpression<Long> get() = get<KNullablePropExpression<Long>>(StatWorldProps.ID.unwrap())

val KNonNullProps<StatWorld>.worldId: KNonNullPropExpression<String> get() = get<KNonNullPropExpression<String>>(StatWorldProps.WORLD_ID.unwrap())

val KNullableProps<StatWorld>.worldId: KNullablePropExpression<String> get() = get<KNullablePropExpression<String>>(StatWorldProps.WORLD_ID.unwrap())

val KNonNullProps<StatWorld>.name: KNonNullPropExpression<String> get() = get<KNonNullPropExpression<String>>(StatWorldProps.NAME.unwrap())

val KNullableProps<StatWorld>.name: KNullablePropExpression<String> get() = get<KNullablePropExpression<String>>(StatWorldProps.NAME.unwrap())

val KNonNullProps<StatWorld>.createdTime: KNonNullPropExpression<LocalDateTime> get() = get<KNonNullPropExpression<LocalDateTime>>(StatWorldProps.CREATED_TIME.unwrap())

val KNullableProps<StatWorld>.createdTime: KNullablePropExpression<LocalDateTime> get() = get<KNullablePropExpression<LocalDateTime>>(StatWorldProps.CREATED_TIME.unwrap())

val KNonNullProps<StatWorld>.modifiedTime: KNonNullPropExpression<LocalDateTime> get() = get<KNonNullPropExpression<LocalDateTime>>(StatWorldProps.MODIFIED_TIME.unwrap())

val KNullableProps<StatWorld>.modifiedTime: KNullablePropExpression<LocalDateTime> get() = get<KNullablePropExpression<LocalDateTime>>(StatWorldProps.MODIFIED_TIME.unwrap())

/**
 * Reading the id of a remote reference goes through the implementor's id() and is narrowed by an
 * unchecked cast. It relies on the runtime object implementing KRemoteRefImplementor.
 */
val KRemoteRef.NonNull<StatWorld>.id: KNonNullPropExpression<Long> get() = (this as KRemoteRefImplementor).id() as KNonNullPropExpression<Long>

val KRemoteRef.Nullable<StatWorld>.id: KNullablePropExpression<Long> get() = (this as KRemoteRefImplementor).id() as KNullablePropExpression<Long>

/**
 * Wraps the block in a StatWorld fetcher so a query can select a chosen shape of the entity.
 */
fun KNonNullTable<StatWorld>.fetchBy(block: StatWorldFetcherDsl.() -> Unit): Selection<StatWorld> = fetch(newFetcher(StatWorld::class).by(block))

fun KNullableTable<StatWorld>.fetchBy(block: StatWorldFetcherDsl.() -> Unit): Selection<StatWorld> = fetch(newFetcher(StatWorld::class).by(block))
