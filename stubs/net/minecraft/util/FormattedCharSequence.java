// Stand-in for Minecraft's net.minecraft.util.FormattedCharSequence: one line of text, ready to draw.
package net.minecraft.util;

public record FormattedCharSequence(String text) {}
