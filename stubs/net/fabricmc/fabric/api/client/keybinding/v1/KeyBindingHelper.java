// Stand-in for Fabric API's KeyBindingHelper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static KeyMapping registerKeyBinding(KeyMapping mapping) {
        // Adds the mapping with no check, unlike Fabric API, which throws when the same mapping or
        // one with the same name is registered twice.
        KeyMapping.ALL.add(mapping);
        return mapping;
    }
}
