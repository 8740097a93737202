// Stand-in for Minecraft's registries: each id names one object, made on first use.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private final Function<ResourceLocation, T> factory;

    public Registry(Function<ResourceLocation, T> factory) {
        this.factory = factory;
    }

    public synchronized T get(String id) {
        // An unknown id makes a new entry, where vanilla returns its default or null.
        return byId.computeIfAbsent(ResourceLocation.parse(id), location -> {
            T value = factory.apply(location);
            keys.put(value, location);
            return value;
        });
    }

    public synchronized ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
