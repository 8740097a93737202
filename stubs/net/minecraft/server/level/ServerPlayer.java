// Stand-in for Minecraft's ServerPlayer: a player on the server, in one level.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerLevel level;
    public final ServerPlayerGameMode gameMode;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(profile);
        this.level = level;
        this.gameMode = new ServerPlayerGameMode(this);
    }
}
