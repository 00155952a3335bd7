// Stand-in for NeoForge's net.neoforged.neoforge.common.NeoForge: the game's event bus, a real one.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    private NeoForge() {}

    /** Not final: a host that loads the game afresh (the tests) starts a new bus. */
    public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
