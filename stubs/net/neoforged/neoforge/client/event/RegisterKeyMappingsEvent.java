// Stand-in for NeoForge's net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    /** Makes the mapping one of the game's, so that key presses reach it. */
    public void register(KeyMapping mapping) {
        KeyMapping.ALL.add(mapping);
    }
}
