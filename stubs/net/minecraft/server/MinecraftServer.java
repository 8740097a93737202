// Stand-in for Minecraft's MinecraftServer, with the Fabric API events that it fires.
package net.minecraft.server;

import java.nio.file.Path;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
    private final WorldData worldData;
    private final Path serverDirectory;
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel();

    public MinecraftServer(String levelName, Path serverDirectory) {
        this.worldData = new WorldData(levelName);
        this.serverDirectory = serverDirectory;
    }

    public WorldData getWorldData() {
        return worldData;
    }

    public Path getServerDirectory() {
        return serverDirectory;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public void start() {
        // Fires SERVER_STARTED alone; Fabric fires SERVER_STARTING first.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void join(ServerPlayer player) {
        playerList.placeNewPlayer(player);
        // The sender is null here; Fabric passes a real one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, this);
    }

    public void stop() {
        // No SERVER_STOPPED follows, as it does in Fabric.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }
}
