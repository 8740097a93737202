package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerEntityMixin {
    @Inject(method = "drop", at = @At("HEAD"))
    private void allinstats$dropItem(ItemStack stack, boolean throwRandomly, CallbackInfoReturnable<ItemEntity> cir) {
        // The mixin class is not Player at compile time, so this must be cast through Object
        // to reach the player.
        Player player = (Player) (Object) this;
        // Only ServerPlayer players are recorded; other Player instances return early.
        if (!(player instanceof ServerPlayer) || stack.isEmpty()) return;
        // Runs at HEAD, so the count is read from the stack as passed in, before drop's
        // body runs.
        AllInStats.record(
                StatType.ITEM_DROPPED,
                Environment.INSTANCE.itemId(stack),
                StatSource.NONE,
                stack.getCount(),
                Environment.INSTANCE.playerUuid(player)
        );
    }
}
