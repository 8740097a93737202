// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    /**
     * Any id yields an entry, unlike vanilla's fixed registered sets.
     */
    public static final Registry<Item> ITEM = new Registry<>(id -> new Item());
    public static final Registry<Block> BLOCK = new Registry<>(id -> new Block());
    public static final Registry<EntityType> ENTITY_TYPE = new Registry<>(id -> new EntityType());

    private BuiltInRegistries() {
    }
}
