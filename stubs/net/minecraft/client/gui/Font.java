// Stand-in for Minecraft's net.minecraft.client.gui.Font: every character is 6 pixels wide.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int width(String text) { return 6 * text.length(); }
    public int width(Component text) { return width(text.getString()); }

    /** The text as one line. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        return List.of(new FormattedCharSequence(text.getString()));
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), maxWidth / 6));
    }
}
