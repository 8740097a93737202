// Stand-in for Minecraft's WorldData: the save's level name.
package net.minecraft.world.level.storage;

public class WorldData {
    private final String levelName;

    public WorldData(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }
}
