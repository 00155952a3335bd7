// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a text and its style.
package net.minecraft.network.chat;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final Supplier<String> text;
    /**
     * Starts white here; the game's style starts empty, with no colour set.
     */
    private Style style = new Style(0xFFFFFF);

    MutableComponent(Supplier<String> text) {
        this.text = text;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        return withStyle(s -> s.withColor(format.color));
    }

    @Override public String getString() { return text.get(); }

    @Override public MutableComponent copy() { return new MutableComponent(text).withStyle(s -> style); }
}
