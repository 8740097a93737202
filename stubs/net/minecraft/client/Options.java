// Stand-in for Minecraft's Options: the language setting.
package net.minecraft.client;

public class Options {
    public String languageCode = "en_us";
}
