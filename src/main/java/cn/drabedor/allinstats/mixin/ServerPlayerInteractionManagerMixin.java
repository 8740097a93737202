package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public class ServerPlayerInteractionManagerMixin {
    @Shadow
    protected ServerLevel level;

    @Shadow
    @Final
    protected ServerPlayer player;

    /**
     * Set at HEAD and read at RETURN of the same destroyBlock call; null between calls.
     */
    @Unique
    private BlockState allinstats$broken;

    // Remember the block state before it is removed, so it can be reported once breaking succeeded.
    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void allinstats$startBreaking(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        allinstats$broken = level.getBlockState(pos);
    }

    @Inject(method = "destroyBlock", at = @At("RETURN"))
    private void allinstats$breakBlock(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        BlockState state = allinstats$broken;
        // Cleared before the check so a state never carries over into a later call.
        allinstats$broken = null;
        // Exactly one BLOCK_BROKEN per call, and only when destroyBlock returns true; a false
        // return records nothing.
        if (state != null && cir.getReturnValueZ()) {
            AllInStats.record(
                    StatType.BLOCK_BROKEN,
                    Environment.INSTANCE.blockId(state),
                    StatSource.NONE,
                    1L,
                    Environment.INSTANCE.playerUuid(player)
            );
        }
    }
}
