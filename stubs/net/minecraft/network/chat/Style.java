// Stand-in for Minecraft's net.minecraft.network.chat.Style: a colour.
package net.minecraft.network.chat;

public record Style(int color) {
    public Style withColor(int color) {
        return new Style(color);
    }
}
