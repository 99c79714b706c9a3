// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): chat and screen text.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Component {

    private static Map<String, String> language;

    private final String key;
    private final String text;
    protected final List<Component> siblings = new ArrayList<>();

    Component(String key, String text) {
        this.key = key;
        this.text = text;
    }

    /** translatable */
    public static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null);
    }

    /** literal */
    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(null, text);
    }

    /** The text as a player reads it, keys resolved through each namespace's assets/NS/lang/en_us.json. */
    public String getString() {
        StringBuilder s = new StringBuilder(key == null ? text : language().getOrDefault(key, key));
        siblings.forEach(sibling -> s.append(sibling.getString()));
        return s.toString();
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            // Only namespaces owning an item are read, always as en_us; the game loads the chosen
            // language from all resource packs.
            for (String namespace : ForgeRegistries.ITEMS.getKeys().stream()
                    .map(ResourceLocation::namespace).distinct().toList()) {
                String file = "/assets/" + namespace + "/lang/en_us.json";
                try (InputStream in = Component.class.getResourceAsStream(file)) {
                    if (in != null) {
                        Map<?, ?> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                                Map.class);
                        entries.forEach((key, text) -> language.put((String) key, (String) text));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }

    @Override
    public String toString() {
        // The game's toString gives a debug form such as literal{...}; here it is the read text.
        return getString();
    }
}
