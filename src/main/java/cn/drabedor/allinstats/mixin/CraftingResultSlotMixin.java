package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import net.minecraft.class_1025;
import net.minecraft.class_1071;
import net.minecraft.class_798;
import net.minecraft.class_988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1025.class)
public class CraftingResultSlotMixin {
    /**
     * Injecting at HEAD runs this before the method body, so the stack is read before that method
     * can change it.
     */
    @Inject(method = "method_3298", at = @At("HEAD"))
    private void allinstats$onTakeItem(class_988 player, class_1071 stack, CallbackInfoReturnable<class_1071> cir) {
        // Records only for a class_798 player when method_13654 is false; other calls pass through
        // unchanged.
        if (player instanceof class_798 && !stack.method_13654()) {
            AllInStats.record(StatType.ITEM_ACQUIRED, Environment.INSTANCE.itemId(stack), StatSource.CRAFT, stack.method_13652(), Environment.INSTANCE.playerUuid(player));
        }
    }
}
