// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: widgets, focus, keys, clicks and drawing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    protected final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Host: clears the widgets, sets the screen's size and builds it again. */
    public void init(Minecraft minecraft, int width, int height) {
        widgets.clear();
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void setInitialFocus(AbstractWidget widget) {
        if (focused != null) focused.setFocused(false);
        focused = widget;
        widget.setFocused(true);
    }

    public List<AbstractWidget> children() { return widgets; }

    /**
     * Draws nothing here, unlike the game's screen, which draws the menu background behind the
     * widgets.
     */
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partial) {}

    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        renderBackground(g, mouseX, mouseY, partial);
        for (AbstractWidget widget : widgets) widget.render(g, mouseX, mouseY, partial);
    }

    /** Escape (256) closes; other keys go to the focused widget. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; the game's screen first asks shouldCloseOnEsc, and also moves
        // focus with Tab and the arrow keys.
        if (keyCode == 256) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    public boolean charTyped(char c, int modifiers) {
        return focused != null && focused.charTyped(c, modifiers);
    }

    /** The first widget that takes the click gets the focus. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                setInitialFocus(widget);
                return true;
            }
        }
        return false;
    }

    public void onClose() { minecraft.setScreen(null); }

    public boolean isPauseScreen() { return true; }
}
