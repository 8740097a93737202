// Stand-in for Minecraft's FishingRodHookedTrigger, fired with the loot a player reels in.
package net.minecraft.advancements.critereon;

import java.util.Collection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;

public class FishingRodHookedTrigger {
    public void trigger(ServerPlayer player, ItemStack rod, FishingHook hook, Collection<ItemStack> loot) {
    }
}
