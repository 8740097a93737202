package cn.drabedor.allinstats.db

import java.time.LocalDateTime

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.toImmutableProp
import org.babyfish.jimmer.meta.TypedProp

/**
 * Typed handles for StatPlayer properties, built from property references, so renaming or retyping
 * a property breaks compilation here rather than at query time.
 */
@GeneratedBy(type = StatPlayer::class)
object StatPlayerProps {

    val ID: TypedProp.Scalar<StatPlayer, Long> = TypedProp.scalar(StatPlayer::id.toImmutableProp())

    val WORLD_ID: TypedProp.Scalar<StatPlayer, String> = TypedProp.scalar(StatPlayer::worldId.toImmutableProp())

    val UUID: TypedProp.Scalar<StatPlayer, String> = TypedProp.scalar(StatPlayer::uuid.toImmutableProp())

    val NAME: TypedProp.Scalar<StatPlayer, String> = TypedProp.scalar(StatPlayer::name.toImmutableProp())

    val CREATED_TIME: TypedProp.Scalar<StatPlayer, LocalDateTime> = TypedProp.scalar(StatPlayer::createdTime.toImmutableProp())

    val MODIFIED_TIME: TypedProp.Scalar<StatPlayer, LocalDateTime> = TypedProp.scalar(StatPlayer::modifiedTime.toImmutableProp())
}
