/*
 * Records crafted items as ITEM_ACQUIRED stats by hooking the take handler of the crafting result
 * slot, keyed by item id and player UUID.
 */
package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResultSlot.class)
public class CraftingResultSlotMixin {
    /**
     * Runs at the start of onTake, before the original body, and never cancels it.
     */
    @Inject(method = "onTake", at = @At("HEAD"))
    private void allinstats$onTakeItem(Player player, ItemStack stack, CallbackInfo ci) {
        // Records only for a ServerPlayer player when isEmpty is false; other calls pass through
        // unchanged.
        if (player instanceof ServerPlayer && !stack.isEmpty()) {
            // The amount is the stack's count, so taking a result stack of 4 records 4 under
            // CRAFT.
            AllInStats.record(StatType.ITEM_ACQUIRED, Environment.INSTANCE.itemId(stack), StatSource.CRAFT, stack.getCount(), Environment.INSTANCE.playerUuid(player));
        }
    }
}
