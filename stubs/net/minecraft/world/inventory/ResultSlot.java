// Stand-in for Minecraft's ResultSlot, the crafting output slot: taking the result crafts it.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot {
    public void onTake(Player player, ItemStack stack) {
    }
}
