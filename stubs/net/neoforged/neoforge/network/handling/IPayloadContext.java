// Stand-in for NeoForge's net.neoforged.neoforge.network.handling.IPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /** There is one thread here, so the work runs at once. */
    default void enqueueWork(Runnable work) {
        work.run();
    }
}
