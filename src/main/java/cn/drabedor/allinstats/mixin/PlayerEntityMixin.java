package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    @Inject(method = "method_7328", at = @At("HEAD"))
    private void allinstats$dropItem(class_1799 stack, boolean throwRandomly, CallbackInfoReturnable<class_1542> cir) {
        // The mixin class is not class_1657 at compile time, so this must be cast through Object
        // to reach the player.
        class_1657 player = (class_1657) (Object) this;
        // Only class_3222 players are recorded; other class_1657 instances return early.
        if (!(player instanceof class_3222) || stack.method_7960()) return;
        // Runs at HEAD, so the count is read from the stack as passed in, before method_7328's
        // body runs.
        AllInStats.record(
                StatType.ITEM_DROPPED,
                Environment.INSTANCE.itemId(stack),
                StatSource.NONE,
                stack.method_7947(),
                Environment.INSTANCE.playerUuid(player)
        );
    }
}
