// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelResource.
package net.minecraft.world.level.storage;

public record LevelResource(String path) {
    /** The world folder itself. */
    public static final LevelResource ROOT = new LevelResource(".");
}
