package cn.drabedor.allinstats.db

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.toImmutableProp
import org.babyfish.jimmer.meta.TypedProp

/**
 * Typed handles for StatCounter properties, used to reference columns in Jimmer queries without
 * string names.
 */
@GeneratedBy(type = StatCounter::class)
object StatCounterProps {
    /**
     * Each handle wraps the property's immutable-prop metadata, so renaming a StatCounter property
     * must be mirrored here.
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
