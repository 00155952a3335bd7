/*
 * Connects the editor keybind to the client: the key mapping is registered through the mod bus,
 * and a post-tick listener on the game bus opens the editor screen when the key has been pressed.
 * init has to run during mod construction, before the mod bus fires key mapping registration, or
 * the mapping is never registered.
 */
package com.briveza.emc_as_you_wish;

import com.briveza.emc_as_you_wish.client.EmcEditorScreen;
import com.briveza.emc_as_you_wish.client.EmcKeyMappings;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Client-only registration: keybinds and tick handler for opening the EMC editor. */
public final class EmcClientBootstrap {

    private EmcClientBootstrap() {}

    public static void init(final IEventBus modEventBus) {
        modEventBus.addListener(EmcClientBootstrap::registerKeyMappings);
        NeoForge.EVENT_BUS.addListener(EmcClientBootstrap::onClientTick);
    }

    private static void registerKeyMappings(final RegisterKeyMappingsEvent event) {
        event.register(EmcKeyMappings.OPEN_EDITOR);
    }

    private static void onClientTick(final ClientTickEvent.Post event) {
        final Minecraft mc = Minecraft.getInstance();
        // Returning here leaves pending clicks unconsumed while another screen is open or no world
        // is loaded.
        if (mc.screen != null || mc.player == null) return;

        // Drains every queued click; several presses in one tick each create a new editor, and the
        // last one set stays open.
        while (EmcKeyMappings.OPEN_EDITOR.consumeClick()) {
            mc.setScreen(new EmcEditorScreen());
        }
    }
}
