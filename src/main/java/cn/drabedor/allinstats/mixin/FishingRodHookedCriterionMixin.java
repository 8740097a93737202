/*
 * Records every non-empty stack of fishing loot as an ITEM_ACQUIRED stat with source FISHING, for
 * the player who hooked it, by hooking into the start of the fishing-rod trigger.
 */
package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import java.util.Collection;

import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.advancements.critereon.FishingRodHookedTrigger;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FishingRodHookedTrigger.class)
public class FishingRodHookedCriterionMixin {
    /**
     * Injected at HEAD, so the records are made before the trigger's own body runs.
     */
    @Inject(method = "trigger", at = @At("HEAD"))
    private void allinstats$trigger(ServerPlayer player, ItemStack rod, FishingHook bobber, Collection<ItemStack> loot, CallbackInfo ci) {
        // Null or empty loot records nothing and skips the UUID lookup.
        if (loot == null || loot.isEmpty()) return;
        // The UUID is looked up once and shared by every record made in the loop.
        String uuid = Environment.INSTANCE.playerUuid(player);
        for (ItemStack stack : loot) {
            // Stacks for which isEmpty is true are skipped; every other stack gives its own
            // record counted by getCount, so two stacks give two records.
            if (!stack.isEmpty()) {
                AllInStats.record(StatType.ITEM_ACQUIRED, Environment.INSTANCE.itemId(stack), StatSource.FISHING, stack.getCount(), uuid);
            }
        }
    }
}
