// Stand-in for Minecraft's Player: a profile, and dropping a stack.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    private final GameProfile gameProfile;

    public Player(GameProfile gameProfile) {
        super("minecraft:player", gameProfile.id());
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    /** An empty stack drops nothing. */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        return stack.isEmpty() ? null : new ItemEntity(stack);
    }
}
