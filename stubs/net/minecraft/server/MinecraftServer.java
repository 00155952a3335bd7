// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: a world folder and a command runner.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    private final boolean dedicated;
    private final Commands commands = new Commands();

    public MinecraftServer(Path worldDir, boolean dedicated) {
        this.worldDir = worldDir;
        this.dedicated = dedicated;
    }

    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.path()).normalize(); }
    public boolean isDedicatedServer() { return dedicated; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(); }
}
