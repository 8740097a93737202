// Stand-in for Minecraft's StatsCounter, the vanilla statistics of a player.
package net.minecraft.stats;

public class StatsCounter {
}
