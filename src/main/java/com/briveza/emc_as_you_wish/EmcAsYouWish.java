/*
 * Constructed by the mod loader with the mod event bus and container, it registers the config with
 * the container, adds the network payload listener to the mod bus, and only on the physical client
 * hands the bus to the client bootstrap, then logs that loading finished.
 */
package com.briveza.emc_as_you_wish;

import com.briveza.emc_as_you_wish.config.EmcConfig;
import com.briveza.emc_as_you_wish.network.EmcNetwork;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

/**
 * EMC, As You Wish — mod entry point: registers config, networking and client hooks.
 */
@Mod(EmcAsYouWish.MODID)
public final class EmcAsYouWish {

    public static final String MODID = "emc_as_you_wish";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EmcAsYouWish(final IEventBus modEventBus, final ModContainer modContainer) {
        EmcConfig.register(modContainer);
        // Network payload registration
        modEventBus.addListener(EmcNetwork::register);

        // Client-only setup sits behind this check so the screen and key mapping classes are only
        // reached on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            EmcClientBootstrap.init(modEventBus);
        }

        LOGGER.info("EMC, As You Wish loaded.");
    }
}
