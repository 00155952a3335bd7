// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client's screen, player, font, ticks and keys.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen screen;
    public Player player;
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens a screen at the GUI size, 640 x 360; null closes it. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 640, 360);
    }

    /** Host: one client tick. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Host: a key press goes to the open screen, or else to the key mappings. */
    public void keyPress(int key) {
        if (screen != null) screen.keyPressed(key, 0, 0);
        else KeyMapping.click(key);
    }
}
