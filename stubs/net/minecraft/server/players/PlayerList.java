// Stand-in for Minecraft's PlayerList: the connected players, one per uuid.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /** A player who joins again, maybe under a new name, takes the place of the old connection. */
    public void placeNewPlayer(ServerPlayer player) {
        players.removeIf(other -> other.getStringUUID().equals(player.getStringUUID()));
        players.add(player);
    }
}
