/*
 * Tells whether the configured blacklist names a player, reading the config list again on each
 * call.
 */
package com.briveza.emc_as_you_wish.server;

import com.briveza.emc_as_you_wish.config.EmcConfig;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public final class EmcBlacklist {

    private EmcBlacklist() {}

    public static boolean isBlacklisted(ServerPlayer p) {
        List<? extends String> list = EmcConfig.BLACKLIST.get();
        if (list.isEmpty()) return false;
        String uuid = p.getUUID().toString();
        String name = p.getGameProfile().getName();
        for (String entry : list) {
            if (entry == null || entry.isBlank()) continue;
            // Matching ignores case, so an entry with the UUID in upper case still matches. Only
            // whole-string matches count, never partial ones.
            if (entry.equalsIgnoreCase(uuid) || entry.equalsIgnoreCase(name)) return true;
        }
        return false;
    }
}
