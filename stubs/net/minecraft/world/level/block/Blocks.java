// Stand-in for Minecraft's Blocks: only air, the block that stands where none was placed.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;

public final class Blocks {
    public static final Block AIR = BuiltInRegistries.BLOCK.get("minecraft:air");

    private Blocks() {
    }
}
