// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final GameProfile profile;
    private final int permissionLevel;

    public ServerPlayer(MinecraftServer server, GameProfile profile, int permissionLevel) {
        this.server = server;
        this.profile = profile;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }
    /**
     * The level is fixed at construction here; the game reads the player's op level from the
     * server.
     */
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public UUID getUUID() { return profile.getId(); }
    public GameProfile getGameProfile() { return profile; }

    /** The player's chat. */
    public void sendSystemMessage(Component message) {
        System.out.println("[Chat] " + message.getString());
    }
}
