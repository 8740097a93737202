// Stand-in for Minecraft's vanilla statistics screen: it says that it opened, and Escape goes back.
package net.minecraft.client.gui.screens.achievement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.StatsCounter;

public class StatsScreen extends Screen {
    private final Screen lastScreen;

    public StatsScreen(Screen lastScreen, StatsCounter stats) {
        super(Component.translatable("gui.stats"));
        this.lastScreen = lastScreen;
    }

    @Override
    public void init() {
        System.out.println("Opened the vanilla statistics screen");
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreenAndShow(lastScreen);
    }
}
