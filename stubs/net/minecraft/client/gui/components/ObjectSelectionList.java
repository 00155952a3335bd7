// Stand-in for Minecraft's net.minecraft.client.gui.components.ObjectSelectionList: rows of entries, one selected.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> children = new ArrayList<>();
    private final int itemHeight;
    private E selected;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    public List<E> children() { return children; }
    public int getRowWidth() { return 220; }
    public void setSelected(E entry) { selected = entry; }
    public E getSelected() { return selected; }

    private int rowLeft() { return x + (width - getRowWidth()) / 2; }

    /** The rows that fit, from the top. */
    private int rowsShown() { return Math.min(children.size(), height / itemHeight); }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // Only the rows that fit are drawn, from the top, with no scrolling, unlike Minecraft's
        // list, which scrolls.
        for (int i = 0; i < rowsShown(); i++) {
            final int top = y + i * itemHeight;
            final boolean hover = mouseX >= rowLeft() && mouseX < rowLeft() + getRowWidth() && mouseY >= top && mouseY < top + itemHeight;
            children.get(i).render(g, i, top, rowLeft(), getRowWidth(), itemHeight - 4, mouseX, mouseY, hover, partial);
        }
    }

    /** A click on a row selects its entry when the entry takes the click. */
    @Override
    protected void onClick(double mouseX, double mouseY) {
        final int row = (int) (mouseY - y) / itemHeight;
        if (row < rowsShown() && mouseX >= rowLeft() && mouseX < rowLeft() + getRowWidth()
                && children.get(row).mouseClicked(mouseX, mouseY, 0)) setSelected(children.get(row));
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void render(GuiGraphics g, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hover, float partial);

        public abstract Component getNarration();

        /** Whether the entry takes a click; false unless it says otherwise. */
        public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    }
}
