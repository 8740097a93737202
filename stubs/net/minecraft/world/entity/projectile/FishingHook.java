// Stand-in for Minecraft's FishingHook: the bobber of a player's rod.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.world.entity.Entity;

public class FishingHook extends Entity {
    public FishingHook() {
        super("minecraft:fishing_bobber", UUID.randomUUID());
    }
}
