// Stand-in for Minecraft's LocalPlayer: the client's own player, with its vanilla statistics.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final StatsCounter stats = new StatsCounter();

    public LocalPlayer(GameProfile profile) {
        super(profile);
    }

    public StatsCounter getStats() {
        return stats;
    }
}
