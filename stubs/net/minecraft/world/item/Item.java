// Stand-in for Minecraft's Item: its id is its key in BuiltInRegistries.ITEM.
package net.minecraft.world.item;

public class Item {
}
