// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

public class CommandSourceStack {
    /**
     * Returns the same stack; the game's gives a copy that sends no feedback.
     */
    public CommandSourceStack withSuppressedOutput() {
        return this;
    }
}
