/*
 * Declares the mod's settings in two TOML sections, permissions and limits, all built once in the
 * static block into SPEC. The server-side edit handler and blacklist check read the value handles
 * each time a request arrives, so an edited config file applies to the next request. register must
 * be given the mod container so that the spec is loaded.
 */
package com.briveza.emc_as_you_wish.config;

import java.util.List;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class EmcConfig {

    /**
     * Built last in the static block, so every handle below belongs to this one spec and its
     * single file.
     */
    public static final ModConfigSpec SPEC;

    /**
     * EmcBlacklist compares each entry against a player's UUID string and profile name.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BLACKLIST;
    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.LongValue MAX_EMC;
    public static final ModConfigSpec.BooleanValue REQUIRE_OP;

    static {
        // Each push/pop pair opens and closes a TOML section, so the keys become
        // permissions.enabled, limits.maxEmcValue and so on.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.push("permissions");

        ENABLED = b.comment(
                "Master switch. If false, no player (not even OPs) can edit EMC.",
                "Useful for read-only modpacks that ship EMC via their own datapacks."
        ).define("enabled", true);

        REQUIRE_OP = b.comment(
                "Require OP (permission level >= 2) to edit EMC.",
                "A dedicated server always requires OP regardless of this setting,",
                "since EMC is a server-wide economy. This flag only matters for",
                "singleplayer and LAN worlds, where the default 'false' lets",
                "everyone edit except players listed in 'blacklist' below."
        ).define("requireOp", false);

        // Defaults to an empty list. The supplier gives a blank string as the template for new
        // entries, and the validator accepts any String, so blank entries can appear and are
        // skipped when the list is checked.
        BLACKLIST = b.comment(
                "Players denied from editing EMC values. Match by UUID or",
                "exact username (case-insensitive). Has no effect when",
                "requireOp = true (since only OPs can edit anyway)."
        ).defineListAllowEmpty("blacklist",
                List.of(),
                () -> "",
                o -> o instanceof String);

        b.pop();

        b.push("limits");

        // Allowed range is 1 to Long.MAX_VALUE. With the default of 1,000,000,000, a request for
        // 1,000,000,001 is denied as over_cap.
        MAX_EMC = b.comment(
                "Hard upper bound on a single EMC value a player can set.",
                "Prevents cheese setups like 'set dirt to 1e18 EMC'. Set to",
                "Long.MAX_VALUE to disable."
        ).defineInRange("maxEmcValue", 1_000_000_000L, 1L, Long.MAX_VALUE);

        b.pop();

        SPEC = b.build();
    }

    private EmcConfig() {}

    public static void register(ModContainer container) {
        // COMMON type, so the same file is loaded on both physical sides.
        container.registerConfig(ModConfig.Type.COMMON, SPEC);
    }
}
