// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox: a one-line text box.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Component hint;
    private Consumer<String> responder = v -> {};
    private Predicate<String> filter = v -> true;
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setHint(Component hint) { this.hint = hint; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setFilter(Predicate<String> filter) { this.filter = filter; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public String getValue() { return value; }

    /** Takes the text when it fits the max length and passes the filter; the responder hears it. */
    public void setValue(String text) {
        // Text longer than the max length is refused whole here; the game's EditBox cuts it to the
        // max length and keeps it.
        if (text.length() > maxLength || !filter.test(text)) return;
        value = text;
        responder.accept(text);
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (isFocused()) setValue(value + c);
        return isFocused();
    }

    /** Backspace (259) removes the last character. */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only backspace at the end works here; the game's box also has a cursor, arrow keys,
        // delete and selection.
        if (keyCode != 259 || !isFocused() || value.isEmpty()) return false;
        setValue(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        final boolean showHint = value.isEmpty() && hint != null;
        g.drawString(font, showHint ? hint : Component.literal(value), x + 4, y + (height - 8) / 2, showHint ? 0x707070 : 0xE0E0E0, false);
    }
}
