/*
 * Turns server-side game objects into plain strings and paths for AllInStats. Items, blocks and
 * entities are identified by their registry key, and worlds by their level name. Players are
 * identified by UUID string and profile name. registerPlayers reports each player in the server's
 * list to AllInStats.player.
 */
package cn.drabedor.allinstats

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState
import java.nio.file.Path

internal object Environment {
    /**
     * The key's toString yields the registry id, so equal items share one id whatever the stack
     * size.
     */
    fun itemId(stack: ItemStack): String {
        return BuiltInRegistries.ITEM.getKey(stack.item).toString()
    }

    fun blockId(state: BlockState): String {
        return BuiltInRegistries.BLOCK.getKey(state.block).toString()
    }

    fun entityId(entity: Entity): String {
        return BuiltInRegistries.ENTITY_TYPE.getKey(entity.type).toString()
    }

    fun worldId(server: MinecraftServer): String {
        return server.worldData.levelName
    }

    fun gameDir(server: MinecraftServer): Path {
        return server.serverDirectory
    }

    fun playerUuid(player: Player): String {
        return player.stringUUID
    }

    fun playerName(player: Player): String {
        return player.gameProfile.name()
    }

    /**
     * Only players connected at call time are registered; later joins need another call.
     */
    fun registerPlayers(server: MinecraftServer) {
        server.playerList.players.forEach { player: ServerPlayer ->
            AllInStats.player(playerUuid(player), playerName(player))
        }
    }
}
