// Stand-in for Minecraft's Entity: a type and a uuid.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Unlike Minecraft's Entity, this takes a type id and a uuid, and no level.
 */
public class Entity {
    private final EntityType type;
    private final UUID uuid;

    public Entity(String typeId, UUID uuid) {
        this.type = BuiltInRegistries.ENTITY_TYPE.get(typeId);
        this.uuid = uuid;
    }

    public EntityType getType() {
        return type;
    }

    public String getStringUUID() {
        return uuid.toString();
    }
}
