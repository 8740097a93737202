/*
 * Binds the K key on the client and drains every press once per client tick: each press prepares
 * the client side, flushes the pending counts and opens the stats screen on the shared database.
 */
package cn.drabedor.allinstats

import cn.drabedor.allinstats.gui.AllInStatsScreen
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.client.KeyMapping
import org.lwjgl.glfw.GLFW

/**
 * The "client" entry point: its key writes the pending counts and opens the stats screen.
 */
class AllInStatsClient : ClientModInitializer {
    override fun onInitializeClient() {
        val key = KeyBindingHelper.registerKeyBinding(KeyMapping("key.allinstats.open", GLFW.GLFW_KEY_K, "key.categories.allinstats"))
        ClientTickEvents.END_CLIENT_TICK.register { client ->
            while (key.consumeClick()) {
                ClientEnvironment.prepare()
                // Flushing first lets the screen's queries see the counts recorded so far.
                AllInStats.flush()
                client.setScreenAndShow(AllInStatsScreen(AllInStats.database!!))
            }
        }
    }
}
