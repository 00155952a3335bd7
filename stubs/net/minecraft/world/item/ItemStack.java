// Stand-in for Minecraft's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    /**
     * The item is dropped here; the game's stack holds it with a count of one.
     */
    public ItemStack(Item item) {}
}
