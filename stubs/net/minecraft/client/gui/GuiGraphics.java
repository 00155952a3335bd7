// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: records the text drawn, one line each
// ("x,y #rrggbb text"); shapes and items draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** Host: what was drawn, in draw order. */
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        record(x, y, color, text.getString());
    }

    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        record(x, y, color, text.text());
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        record(x - font.width(text) / 2, y, color, text.getString());
    }

    private void record(int x, int y, int color, String text) {
        lines.add(String.format("%d,%d #%06x %s", x, y, color & 0xFFFFFF, text));
    }

    /**
     * Shapes and items draw nothing here, though the game draws them; its drawString also returns
     * an int where this one returns nothing.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void hLine(int x1, int x2, int y, int color) {}
    public void vLine(int x, int y1, int y2, int color) {}
    public void renderFakeItem(ItemStack stack, int x, int y) {}
    public PoseStack pose() { return pose; }
}
