// Stand-in for Minecraft's ServerPlayerGameMode: a player breaking blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class ServerPlayerGameMode {
    protected ServerLevel level;
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
        this.level = player.level;
    }

    /** Removes the block; false where there was only air. */
    public boolean destroyBlock(BlockPos pos) {
        if (level.getBlockState(pos).isAir()) {
            return false;
        }
        level.removeBlock(pos);
        return true;
    }
}
