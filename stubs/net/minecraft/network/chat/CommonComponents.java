// Stand-in for Minecraft's net.minecraft.network.chat.CommonComponents.
package net.minecraft.network.chat;

public final class CommonComponents {
    private CommonComponents() {}

    /**
     * A fixed literal here; the game's is translated from gui.done.
     */
    public static final Component GUI_DONE = Component.literal("Done");
}
