// Stand-in for Minecraft's net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two colours here, with the colour as a public field; the game's enum has many more
     * formattings.
     */
    RED(0xFF5555), GREEN(0x55FF55);

    public final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
}
