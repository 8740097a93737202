// Stand-in for Fabric Loader's class loader: child first, and game and mod classes go through Mixin's
// transformer. The JDK, Mixin, ASM and this loader come from the parent.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends URLClassLoader {
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "net.fabricmc.loader.", "net.fabricmc.api.");
    private static final List<String> TRANSFORMED = List.of("net.minecraft.", "com.mojang.", "cn.drabedor.allinstats.");

    IMixinTransformer transformer;

    static {
        registerAsParallelCapable();
    }

    GameClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = bytes(name);
                if (bytes == null) {
                    return super.loadClass(name, resolve);
                }
                // Only names under the TRANSFORMED prefixes reach Mixin here, and only once
                // transformer has been set. Fabric Loader's own class loader passes every game and
                // mod class it defines to Mixin, rather than choosing them by a list of name
                // prefixes.
                if (transformer != null && TRANSFORMED.stream().anyMatch(name::startsWith)) {
                    bytes = transformer.transformClassBytes(name, name, bytes);
                }
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }

    /** The class file as it stands on the class path, or null. */
    byte[] bytes(String name) {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
