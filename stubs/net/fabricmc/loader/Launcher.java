// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, applies its mixin configs
// with the real Mixin library while game and mod classes load, creates and calls the "main" and
// "client" entry points, then starts the game. It names no game or mod type: they load in GameClassLoader.
package net.fabricmc.loader;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        List<URL> classPath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(Path.of(entry).toUri().toURL());
        }
        GameClassLoader loader = new GameClassLoader(classPath.toArray(URL[]::new), Launcher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);

        List<JsonNode> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            mods.add(new ObjectMapper().readTree(url));
        }
        MixinBootstrap.init();
        // Each mixins entry is read as a plain string, while Fabric Loader also accepts an object
        // entry with a config and an environment.
        mods.forEach(mod -> mod.path("mixins").forEach(config -> Mixins.addConfiguration(config.asText())));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        loader.transformer = ((StandInMixinService) MixinService.getService()).transformer();

        for (JsonNode mod : mods) {
            for (JsonNode entry : mod.path("entrypoints").path("main")) {
                ((ModInitializer) create(loader, entry)).onInitialize();
            }
        }
        for (JsonNode mod : mods) {
            for (JsonNode entry : mod.path("entrypoints").path("client")) {
                ((ClientModInitializer) create(loader, entry)).onInitializeClient();
            }
        }
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static Object create(ClassLoader loader, JsonNode entry) throws ReflectiveOperationException {
        // Only a class name with a public no-argument constructor works here, while Fabric Loader
        // also accepts object entries with an adapter and the Class::member form.
        return loader.loadClass(entry.asText()).getConstructor().newInstance();
    }
}
