// Stand-in for Minecraft's ItemEntity: a dropped stack.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * Has no level or position, unlike vanilla.
     */
    public ItemEntity(ItemStack item) {
        super("minecraft:item", UUID.randomUUID());
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
