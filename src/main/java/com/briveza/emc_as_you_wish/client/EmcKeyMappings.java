/*
 * Holds the single editor key mapping, whose name and category are translation keys;
 * EmcClientBootstrap registers it and polls its clicks every client tick.
 */
package com.briveza.emc_as_you_wish.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

/** Keybinds for EMC As You Wish. */
public final class EmcKeyMappings {
    public static final String CATEGORY = "key.categories.emc_as_you_wish";

    // Default key: K
    public static final KeyMapping OPEN_EDITOR = new KeyMapping(
            "key.emc_as_you_wish.open_editor",
            InputConstants.Type.KEYSYM,
            75,
            CATEGORY
    );

    private EmcKeyMappings() {}
}
