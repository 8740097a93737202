package cn.drabedor.allinstats

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents

/**
 * The "main" entry point: counting starts with the server and is written when it stops.
 */
class AllInStatsMod : ModInitializer {
    override fun onInitialize() {
        ServerLifecycleEvents.SERVER_STARTED.register { server ->
            AllInStats.initialize(Environment.gameDir(server))
            AllInStats.ensureWorld(Environment.worldId(server))
            Environment.registerPlayers(server)
        }
        ServerPlayConnectionEvents.JOIN.register { _, _, server -> Environment.registerPlayers(server) }
        ServerLifecycleEvents.SERVER_STOPPING.register { AllInStats.flush() }
    }
}
