// Stand-in for Minecraft's net.minecraft.commands.Commands: records the commands run; ProjectE, which
// would read the datapack on /reload, is not here.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    /** Host: the commands run, in order. */
    public final List<String> run = new ArrayList<>();

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        System.out.println("[Server] /" + command);
        run.add(command);
    }
}
