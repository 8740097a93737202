// Stand-in for Minecraft's Component: a translation key, looked up in assets/<namespace>/lang/<language>.json
// on the class path (the key's second part is its namespace; then minecraft's), the key itself where absent.
package net.minecraft.network.chat;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.Minecraft;

public class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new ConcurrentHashMap<>();

    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        String code = Minecraft.getInstance().options.languageCode;
        String[] parts = key.split("\\.");
        // Looks only in the key's second-part namespace and then minecraft, for the chosen
        // language alone; vanilla merges all namespaces and falls back to en_us.
        Object text = parts.length > 1 ? language(parts[1], code).get(key) : null;
        if (text == null) {
            text = language("minecraft", code).get(key);
        }
        return text == null ? key : text.toString();
    }

    private static Map<?, ?> language(String namespace, String code) {
        return LANGUAGES.computeIfAbsent(namespace + "/" + code, name -> {
            String path = "assets/" + namespace + "/lang/" + code + ".json";
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
                return in == null ? Map.of() : new ObjectMapper().readValue(in, Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
