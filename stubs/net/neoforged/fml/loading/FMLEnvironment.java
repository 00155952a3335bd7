// Stand-in for NeoForge's net.neoforged.fml.loading.FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    private FMLEnvironment() {}

    /** The side the game runs on; the host sets it. */
    public static Dist dist;
}
