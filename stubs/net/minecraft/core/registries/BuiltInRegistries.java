// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: a few vanilla items.
package net.minecraft.core.registries;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // Only these eight items exist, unlike the game's full item registry.
        for (String name : List.of("Dirt", "Cobblestone", "Iron Ingot", "Gold Ingot", "Diamond", "Emerald", "Diamond Block", "Ender Pearl")) {
            ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name.toLowerCase(Locale.ROOT).replace(' ', '_')), new Item(name));
        }
    }
}
