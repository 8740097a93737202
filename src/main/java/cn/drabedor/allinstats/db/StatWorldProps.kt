/*
 * Exposes the five scalar properties of StatWorld in typed form for Jimmer's Kotlin SQL DSL.
 * StatWorldProps holds one TypedProp per property. The extension properties unwrap these to read
 * column expressions off a table or remote reference, and the receiver decides whether the
 * expression type is nullable. fetchBy turns a StatWorldFetcherDsl block into a selection.
 */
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
 * Each constant ties a StatWorld property reference to its immutable-property metadata, and the
 * table extensions below look properties up through these constants.
 */
@GeneratedBy(type = StatWorld::class)
object StatWorldProps {
    
    val ID: TypedProp.Scalar<StatWorld, Long> =
         TypedProp.scalar(StatWorld::id.toImmutableProp())
    
    val WORLD_ID: TypedProp.Scalar<StatWorld, String> =
         TypedProp.scalar(StatWorld::worldId.toImmutableProp())
    
    val NAME: TypedProp.Scalar<StatWorld, String> =
         TypedProp.scalar(StatWorld::name.toImmutableProp())
    
    val CREATED_TIME: TypedProp.Scalar<StatWorld, LocalDateTime> =
         TypedProp.scalar(StatWorld::createdTime.toImmutableProp())
    
    val MODIFIED_TIME: TypedProp.Scalar<StatWorld, LocalDateTime> =
         TypedProp.scalar(StatWorld::modifiedTime.toImmutableProp())
}

/**
 * The result of the generic get is cast to the non-null expression type to match the non-null
 * receiver. Every KNonNullProps accessor below follows this pattern with its own constant.
 */
val KNonNullProps<StatWorld>.id: KNonNullPropExpression<Long> get() = get<Long>(StatWorldProps.ID.unwrap()) as KNonNullPropExpression<Long>

/**
 * The KNullableProps form returns a nullable expression for the same property, and the other
 * nullable accessors repeat this.
 */
val KNullableProps<StatWorld>.id: KNullablePropExpression<Long> get() = get<Long>(StatWorldProps.ID.unwrap()) as KNullablePropExpression<Long>

val KNonNullProps<StatWorld>.worldId: KNonNullPropExpression<String> get() = get<String>(StatWorldProps.WORLD_ID.unwrap()) as KNonNullPropExpression<String>

val KNullableProps<StatWorld>.worldId: KNullablePropExpression<String> get() = get<String>(StatWorldProps.WORLD_ID.unwrap()) as KNullablePropExpression<String>

val KNonNullProps<StatWorld>.name: KNonNullPropExpression<String> get() = get<String>(StatWorldProps.NAME.unwrap()) as KNonNullPropExpression<String>

val KNullableProps<StatWorld>.name: KNullablePropExpression<String> get() = get<String>(StatWorldProps.NAME.unwrap()) as KNullablePropExpression<String>

val KNonNullProps<StatWorld>.createdTime: KNonNullPropExpression<LocalDateTime> get() = get<LocalDateTime>(StatWorldProps.CREATED_TIME.unwrap()) as KNonNullPropExpression<LocalDateTime>

val KNullableProps<StatWorld>.createdTime: KNullablePropExpression<LocalDateTime> get() = get<LocalDateTime>(StatWorldProps.CREATED_TIME.unwrap()) as KNullablePropExpression<LocalDateTime>

val KNonNullProps<StatWorld>.modifiedTime: KNonNullPropExpression<LocalDateTime> get() = get<LocalDateTime>(StatWorldProps.MODIFIED_TIME.unwrap()) as KNonNullPropExpression<LocalDateTime>

val KNullableProps<StatWorld>.modifiedTime: KNullablePropExpression<LocalDateTime> get() = get<LocalDateTime>(StatWorldProps.MODIFIED_TIME.unwrap()) as KNullablePropExpression<LocalDateTime>

/**
 * A remote reference exposes only the id. It is read by casting to KRemoteRefImplementor and
 * asking for the id expression, then narrowing that to the non-null or nullable type of the
 * receiver.
 */
val KRemoteRef.NonNull<StatWorld>.id: KNonNullPropExpression<Long> get() = (this as KRemoteRefImplementor<*>).id<Long>() as KNonNullPropExpression<Long>

val KRemoteRef.Nullable<StatWorld>.id: KNullablePropExpression<Long> get() = (this as KRemoteRefImplementor<*>).id<Long>() as KNullablePropExpression<Long>

/**
 * Runs the block through newFetcher(...).by, which starts from the empty fetcher, and passes the
 * result to fetch, so each StatWorld selected carries the fields that fetcher chose.
 */
fun KNonNullTable<StatWorld>.fetchBy(block: StatWorldFetcherDsl.() -> Unit): Selection<StatWorld> = fetch(newFetcher(StatWorld::class).by(block))

/**
 * The element type is nullable to match the nullable table.
 */
fun KNullableTable<StatWorld>.fetchBy(block: StatWorldFetcherDsl.() -> Unit): Selection<StatWorld?> = fetch(newFetcher(StatWorld::class).by(block))
