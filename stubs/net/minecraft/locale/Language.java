// Stand-in for Minecraft's net.minecraft.locale.Language: English texts from a mod's lang file.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    private Language() {}

    /** Host: reads assets/<namespace>/lang/en_us.json from the classpath. */
    public static void load(String namespace) {
        try (Reader in = new InputStreamReader(Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"),
                StandardCharsets.UTF_8)) {
            JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text of a key; a key it lacks shows as the key. */
    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
