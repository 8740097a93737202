package cn.drabedor.allinstats.db

import java.time.LocalDateTime

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.toImmutableProp
import org.babyfish.jimmer.meta.TypedProp

@GeneratedBy(type = StatWorld::class)
object StatWorldProps {
    
    /**
     * The type arguments must match the entity properties, for example Long here because id is
     * Long. Each handle is built once, when this object is first used.
     */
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
