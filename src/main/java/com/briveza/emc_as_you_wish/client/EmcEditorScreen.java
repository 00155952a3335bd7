/*
 * Shows a non-pausing editor that lists registry items filtered by a case-insensitive ID
 * substring, lets the player pick one and type a whole number, and sends it to the server as a set
 * request with a strategy or as a removal. init lays out two panels with their widgets and caches
 * the geometry that renderBackground and render reuse each frame. A list selection flows through
 * the list's setSelected into selectItem, which clears the status and re-evaluates the buttons;
 * edits to the value box re-evaluate them too. Server replies arrive through the static
 * acceptResult, which stores the status text drawn under the action buttons.
 */
package com.briveza.emc_as_you_wish.client;

import com.briveza.emc_as_you_wish.network.EmcSetPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-side EMC editor UI.
 *
 * <ul>
 *   <li>Searchable list of all registered items.</li>
 *   <li>Three actions: <b>Save (After)</b>, <b>Save (Before)</b>, <b>Remove</b>.</li>
 *   <li>Does not pause the game.</li>
 * </ul>
 */
public final class EmcEditorScreen extends Screen {

    private static final Component TITLE = Component.translatable("screen.emc_as_you_wish.editor");

    private final static int COL_PANEL_BG     = 0x88_10_12_18;
    private final static int COL_PANEL_BORDER = 0xFF_2A_2D_33;
    private final static int COL_SECTION_LABEL= 0xFF_6E_74_80;
    private final static int COL_TEXT_PRIMARY = 0xFF_E4_E6_EA;
    private final static int COL_TEXT_MUTED   = 0xFF_8A_8F_99;
    private final static int COL_TEXT_DIM     = 0xFF_50_55_60;
    private final static int COL_STATUS_OK    = 0xFF_6F_DB_7B;
    private final static int COL_STATUS_FAIL  = 0xFF_EB_6F_6F;

    private static final int LIST_WIDTH = 220;
    private static final int PANEL_GAP = 12;
    private static final int OUTER_PAD = 16;
    /**
     * Rows are 24 pixels tall to fit the icon plus the name and ID lines drawn at top+4 and
     * top+14.
     */
    private static final int LIST_ROW_HEIGHT = 24;

    private EditBox searchBox;
    private EditBox valueBox;
    private ItemList list;
    private Button saveAfterBtn;
    private Button saveBeforeBtn;
    private Button removeBtn;

    /** Cache so we only rebuild the list when the query actually changes. */
    private String lastQuery = "";

    /**
     * Null means nothing is chosen, which keeps all three action buttons disabled.
     */
    private Item selected;
    /**
     * Null hides the status area; a new selection clears it.
     */
    private Component status;
    private boolean statusOk;

    // Layout cached at init() time
    private int listPanelX, listPanelY, listPanelW, listPanelH;
    private int rightPanelX, rightPanelY, rightPanelW;
    private int actionsBottomY;

    public EmcEditorScreen() {
        super(TITLE);
    }

    @Override
    protected void init() {
        final int headerH = 36;
        final int footerH = 40;
        listPanelX = OUTER_PAD;
        listPanelY = headerH;
        listPanelW = LIST_WIDTH;
        // The list panel fills the height between header and footer, e.g. a 240-pixel screen gives
        // 240 - 36 - 40 - 8 = 156.
        listPanelH = height - headerH - footerH - 8;

        rightPanelX = listPanelX + listPanelW + PANEL_GAP;
        rightPanelY = headerH;
        // The right panel is at least 220 wide even if that overflows, e.g. width 427 gives
        // rightPanelX 248 and 427 - 248 - 16 = 163, so 220 is used.
        rightPanelW = Math.max(220, width - rightPanelX - OUTER_PAD);

        // ---- Search (top of list panel, with label inside) ----
        final int searchY = listPanelY + 24;
        searchBox = new EditBox(font, listPanelX + 10, searchY, listPanelW - 20, 18, Component.translatable("screen.emc_as_you_wish.search"));
        searchBox.setHint(Component.translatable("screen.emc_as_you_wish.search.hint"));
        searchBox.setResponder(this::onSearchChanged);
        addRenderableWidget(searchBox);

        // ---- Item list ----
        final int listY = searchY + 24;
        // The list fills the rest of its panel below the search box, e.g. 36 + 156 - 84 - 8 = 100
        // pixels for the 240-pixel screen.
        final int listH = listPanelY + listPanelH - listY - 8;
        list = new ItemList(listPanelX + 6, listY, listPanelW - 12, listH);
        addRenderableWidget(list);

        // ---- Value input ----
        final int valueY = rightPanelY + 70;
        valueBox = new EditBox(font, rightPanelX + 14, valueY, rightPanelW - 28, 22, Component.translatable("screen.emc_as_you_wish.value"));
        valueBox.setHint(Component.translatable("screen.emc_as_you_wish.value.hint"));
        // The filter rejects any edit that would put a non-digit in the box, so its text is only
        // digits or empty.
        valueBox.setFilter(this::isNumericInput);
        // Twenty digits is more than a long can hold, so such input fails to parse and parseValue
        // yields -1, keeping the save buttons disabled.
        valueBox.setMaxLength(20);
        valueBox.setResponder(v -> updateButtons());
        addRenderableWidget(valueBox);

        // ---- Action buttons ----
        final int btnY = valueY + 28;
        // The two save buttons split the width after a 14-pixel left pad, a 14-pixel gap and a
        // 14-pixel right pad, e.g. (220 - 42) / 2 = 89 each.
        final int btnW = (rightPanelW - 14 - 28) / 2;

        saveAfterBtn = Button.builder(
                Component.translatable("screen.emc_as_you_wish.save_after")
                        .withStyle(s -> s.withColor(COL_STATUS_OK)),
                b -> sendSet(EmcSetPacket.STRATEGY_AFTER))
                .bounds(rightPanelX + 14, btnY, btnW, 20)
                .build();

        saveBeforeBtn = Button.builder(
                Component.translatable("screen.emc_as_you_wish.save_before")
                        .withStyle(s -> s.withColor(0xFF_EB_BE_5C)),
                b -> sendSet(EmcSetPacket.STRATEGY_BEFORE))
                .bounds(rightPanelX + 14 + btnW + 14, btnY, btnW, 20)
                .build();

        removeBtn = Button.builder(
                Component.translatable("screen.emc_as_you_wish.remove")
                        .withStyle(s -> s.withColor(COL_STATUS_FAIL)),
                b -> sendRemove())
                .bounds(rightPanelX + 14, btnY + 24, rightPanelW - 28, 20)
                .build();

        addRenderableWidget(saveAfterBtn);
        addRenderableWidget(saveBeforeBtn);
        addRenderableWidget(removeBtn);

        // Bottom edge of the remove button; render starts the status text 10 pixels below it.
        actionsBottomY = btnY + 24 + 20;

        // This must come after all three buttons exist, because updateButtons writes to each of
        // them.
        updateButtons();

        // ---- Done ----
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds((width / 2) - 80, height - 28, 160, 20)
                .build());

        // Also has to follow button creation, since rebuildList clears the selection and that path
        // calls updateButtons.
        rebuildList("");
        setInitialFocus(searchBox);
    }

    /** Draws the default background, then the two panels on top of it. */
    @Override
    public void renderBackground(final GuiGraphics g, final int mouseX, final int mouseY, final float partial) {
        // The panels are drawn over the default background; widgets and text come later in render,
        // so they appear on top of the panels.
        super.renderBackground(g, mouseX, mouseY, partial);
        drawPanel(g, listPanelX, listPanelY, listPanelW, listPanelH);
        // The right panel always reaches down to 40 pixels above the screen bottom, independently
        // of the list panel height.
        drawPanel(g, rightPanelX, rightPanelY, rightPanelW, height - rightPanelY - 40);
    }

    @Override
    public void render(final GuiGraphics g, final int mouseX, final int mouseY, final float partial) {
        // The base render draws the background and the added widgets first, so every string below
        // is drawn over them.
        super.render(g, mouseX, mouseY, partial);

        g.drawCenteredString(this.font, this.title, this.width / 2, 12, COL_TEXT_PRIMARY);

        // Keyboard hint, anchored right after the title
        final Component hint = Component
                .translatable("screen.emc_as_you_wish.keybind_hint")
                .withStyle(s -> s.withColor(COL_TEXT_DIM));
        // Starts 8 pixels right of the centered title's right edge, computed from half the title
        // width.
        g.drawString(this.font, hint, this.width / 2 + this.font.width(this.title) / 2 + 8, 14, COL_TEXT_DIM, false);

        drawSectionLabel(g, "ITEMS", listPanelX + 10, listPanelY + 8);
        drawSectionLabel(g, "SELECTED", rightPanelX + 14, rightPanelY + 8);
        drawSectionLabel(g, "EMC VALUE", rightPanelX + 14, rightPanelY + 58);

        // Right-aligned count, fits inside the items panel header
        final int total = list.children().size();
        // Only exactly one entry drops the plural, so 0 shows as "0 items" and 1 as "1 item".
        final Component count = Component.literal(total + " item" + (total == 1 ? "" : "s"));
        g.drawString(this.font, count,
                listPanelX + listPanelW - 10 - this.font.width(count),
                listPanelY + 10, COL_TEXT_DIM, false);

        renderSelection(g);

        // Status lines wrap to this width and advance y by 11 each, so y ends below the last
        // status line for the tip check.
        int textW = rightPanelW - 28;
        int y = actionsBottomY + 10;
        if (status != null) {
            int col = statusOk ? COL_STATUS_OK : COL_STATUS_FAIL;
            for (FormattedCharSequence line : this.font.split(status, textW)) {
                g.drawString(this.font, line, rightPanelX + 14, y, col, false);
                y += 11;
            }
        }

        Component tip = Component.translatable("screen.emc_as_you_wish.strategy_hint");
        List<FormattedCharSequence> tipLines = this.font.split(tip, textW);
        // The tip is anchored above the footer, e.g. a 240-pixel screen with two tip lines starts
        // it at 240 - 48 - 22 = 170.
        int tipY = height - 40 - 8 - tipLines.size() * 11;
        // The whole tip is skipped when it would start less than 4 pixels below the status text.
        if (tipY >= y + 4) {
            for (FormattedCharSequence line : tipLines) {
                g.drawString(this.font, line, rightPanelX + 14, tipY, COL_TEXT_MUTED, false);
                tipY += 11;
            }
        }
    }

    /** Static hook that shows a result message on the open editor, if any. */
    public static void acceptResult(final boolean ok, final Component message) {
        // A reply that arrives while the editor is not the current screen is dropped.
        if (Minecraft.getInstance().screen instanceof EmcEditorScreen screen) {
            screen.status = message;
            screen.statusOk = ok;
        }
    }

    // ---- drawing helpers ------------------------------------------------

    private void renderSelection(final GuiGraphics g) {
        final int x = rightPanelX + 14;
        final int y = rightPanelY + 22;
        if (selected == null) {
            Component none = Component.translatable("screen.emc_as_you_wish.no_selection")
                    .withStyle(s -> s.withColor(COL_TEXT_DIM));
            g.drawString(this.font, none, x, y + 22, COL_TEXT_DIM, false);
            return;
        }
        final ItemStack stack = new ItemStack(selected);
        final PoseStack pose = g.pose();
        // The push and pop limit the 1.75 scale to the icon, so the 16-pixel icon draws at 28
        // pixels and the text at x + 36 clears it unscaled.
        pose.pushPose();
        pose.translate(x, y, 0);
        pose.scale(1.75f, 1.75f, 1.0f);
        g.renderFakeItem(stack, 0, 0);
        pose.popPose();

        final ResourceLocation rl = idOf(selected);
        final Component name = selected.getDescription();
        // Falls back to "?" when the registry returns no key for the item.
        Component idLine = Component.literal(rl == null ? "?" : rl.toString())
                .withStyle(s -> s.withColor(COL_TEXT_MUTED));

        final int textX = x + 36;
        g.drawString(this.font, name, textX, y + 4, COL_TEXT_PRIMARY, false);
        g.drawString(this.font, idLine, textX, y + 16, COL_TEXT_MUTED, false);
    }

    /** Translucent panel background with a one-pixel border. */
    private void drawPanel(final GuiGraphics g, final int x, final int y, final int w, final int h) {
        g.fill(x, y, x + w, y + h, COL_PANEL_BG);
        // The border lines take inclusive end coordinates, hence the - 1 on the far edges.
        g.hLine(x, x + w - 1, y, COL_PANEL_BORDER);
        g.hLine(x, x + w - 1, y + h - 1, COL_PANEL_BORDER);
        g.vLine(x, y, y + h - 1, COL_PANEL_BORDER);
        g.vLine(x + w - 1, y, y + h - 1, COL_PANEL_BORDER);
    }

    private void drawSectionLabel(final GuiGraphics g, final String text, final int x, final int y) {
        g.drawString(this.font, Component.literal(text), x, y, COL_SECTION_LABEL, false);
    }

    // ---- input handling --------------------------------------------------

    @Override
    public boolean keyPressed(final int keyCode, final int scanCode, final int modifiers) {
        // ENTER / NUMPAD_ENTER → save "after"
        if ((keyCode == 257 || keyCode == 335) && valueBox.isFocused() && saveAfterBtn.active) {
            // Enter in the value box acts as Save (After) only when that button is active;
            // otherwise the key falls through to default handling.
            saveAfterBtn.onPress();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    // ---- selection / data flow -------------------------------------------

    private void onSearchChanged(final String q) {
        // Skips the registry scan when the responder fires without a change in text.
        if (q.equals(lastQuery)) return;
        lastQuery = q;
        rebuildList(q);
    }

    /**
     * Matches the trimmed, lowercased query against the full namespace:path ID, e.g. "stone" keeps
     * both minecraft:stone and minecraft:cobblestone; any rebuild then clears the selection.
     */
    private void rebuildList(final String query) {
        list.children().clear();
        final String q = query.toLowerCase(Locale.ROOT).trim();
        for (Item item : BuiltInRegistries.ITEM) {
            final ResourceLocation rl = idOf(item);
            if (rl == null) continue;
            if (!q.isEmpty() && !rl.toString().toLowerCase(Locale.ROOT).contains(q)) continue;
            list.children().add(new ItemEntry(item, rl));
        }
        // Through the overridden setSelected this also calls selectItem(null), which clears the
        // status.
        list.setSelected(null);
        selected = null;
        updateButtons();
    }

    /**
     * Clears the status so an earlier result is not shown against a different item; also reached
     * with null from rebuildList.
     */
    private void selectItem(final Item item) {
        selected = item;
        status = null;
        updateButtons();
    }

    private void updateButtons() {
        final boolean ok = selected != null;
        final long parsed = parseValue();
        // Saving needs a selection and a parsed value of 0 or more, so an empty box disables it;
        // removing needs only a selection.
        saveAfterBtn.active = ok && parsed >= 0;
        saveBeforeBtn.active = ok && parsed >= 0;
        removeBtn.active = ok;
    }

    private boolean isNumericInput(final String s) {
        // Empty text is accepted so the box can be cleared.
        if (s.isEmpty()) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    /**
     * Uses -1 as the "no value" marker for empty text or text that does not fit a long, such as
     * any number above 9223372036854775807.
     */
    private long parseValue() {
        try {
            final String t = valueBox.getValue();
            if (t.isEmpty()) return -1;
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void sendSet(final byte strategy) {
        long v = parseValue();
        // Checks again here because Enter can reach this path besides the button.
        if (selected == null || v < 0) return;
        ResourceLocation rl = idOf(selected);
        if (rl == null) return;
        PacketDistributor.sendToServer(new EmcSetPacket(rl.toString(), v, strategy));
    }

    private void sendRemove() {
        if (selected == null) return;
        ResourceLocation rl = idOf(selected);
        if (rl == null) return;
        // Removal travels as the same packet with value 0 and the after strategy; there is no
        // separate remove message.
        PacketDistributor.sendToServer(new EmcSetPacket(rl.toString(), 0L, EmcSetPacket.STRATEGY_AFTER));
    }

    private static ResourceLocation idOf(final Item item) {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    // ---- inner classes ---------------------------------------------------

    /** Scrollable item list with rows tall enough for icon, name and ID. */
    private final class ItemList extends ObjectSelectionList<ItemEntry> {
        ItemList(int x, int y, int w, int h) {
            // The list widget takes width, height, top y and row height; x is set afterwards.
            super(EmcEditorScreen.this.minecraft, w, h, y, LIST_ROW_HEIGHT);
            this.setX(x);
        }

        @Override
        public int getRowWidth() {
            // Rows are 8 pixels narrower than the widget itself.
            return this.width - 8;
        }

        @Override
        public void setSelected(final ItemEntry entry) {
            // The list's own selection is updated first, then the screen is told; a null entry
            // means the selection was cleared.
            super.setSelected(entry);
            EmcEditorScreen.this.selectItem(entry == null ? null : entry.item);
        }
    }

    private final class ItemEntry extends ObjectSelectionList.Entry<ItemEntry> {
        final Item item;
        final ResourceLocation id;
        final ItemStack stack;

        ItemEntry(final Item item, final ResourceLocation id) {
            this.item = item;
            this.id = id;
            // Built once per entry and reused on every frame instead of per render.
            this.stack = new ItemStack(item);
        }

        @Override
        public void render(final GuiGraphics g, final int idx, final int top, final int left, final int width,
                final int height, final int mouseX, final int mouseY, final boolean hover, final float partial) {
            g.renderFakeItem(stack, left + 2, top + 4);
            final Component name = item.getDescription();
            g.drawString(EmcEditorScreen.this.font, name, left + 24, top + 4, COL_TEXT_PRIMARY, false);
            // truncate long IDs to the row width, ending with an ellipsis
            final String idStr = id.toString();
            final int maxIdW = width - 28;
            // Returns the longest prefix of the ID that fits the width.
            String displayed = EmcEditorScreen.this.font.plainSubstrByWidth(idStr, maxIdW);
            // When the ID was cut and the prefix is longer than 3 characters, its last character
            // is swapped for an ellipsis, e.g. a prefix "minecraft:polished_bl" becomes
            // "minecraft:polished_b…".
            if (!displayed.equals(idStr) && displayed.length() > 3) {
                displayed = displayed.substring(0, displayed.length() - 1) + "\u2026";
            }
            g.drawString(EmcEditorScreen.this.font, Component.literal(displayed), left + 24, top + 14, COL_TEXT_DIM, false);
        }

        /** Takes the click, so the list selects this row. */
        @Override
        public boolean mouseClicked(final double mouseX, final double mouseY, final int button) {
            return true;
        }

        @Override
        public Component getNarration() {
            return Component.literal(id.toString());
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
