// Stand-in for Minecraft's net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    /** The text comes from the language file, each argument filling a %s (a component by its own text). */
    static MutableComponent translatable(String key, Object... args) {
        // Component arguments are flattened to text here; the game's keeps them as components with
        // their style.
        return new MutableComponent(() -> String.format(Language.get(key),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
    }
}
