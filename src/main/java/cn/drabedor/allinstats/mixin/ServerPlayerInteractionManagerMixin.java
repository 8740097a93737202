package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {
    @Shadow
    protected class_3218 field_14007;

    @Shadow
    @Final
    protected class_3222 field_14008;

    /**
     * Set at HEAD and read at RETURN of the same method_14266 call; null between calls.
     */
    @Unique
    private class_2680 allinstats$broken;

    // Remember the block state before it is removed, so it can be reported once breaking succeeded.
    @Inject(method = "method_14266", at = @At("HEAD"))
    private void allinstats$startBreaking(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        allinstats$broken = field_14007.method_8320(pos);
    }

    @Inject(method = "method_14266", at = @At("RETURN"))
    private void allinstats$breakBlock(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_2680 state = allinstats$broken;
        // Cleared before the check so a state never carries over into a later call.
        allinstats$broken = null;
        // Exactly one BLOCK_BROKEN per call, and only when method_14266 returns true; a false
        // return records nothing.
        if (state != null && cir.getReturnValueZ()) {
            AllInStats.record(
                    StatType.BLOCK_BROKEN,
                    Environment.INSTANCE.blockId(state),
                    StatSource.NONE,
                    1L,
                    Environment.INSTANCE.playerUuid(field_14008)
            );
        }
    }
}
