/*
 * Handles an edit request on the server thread. It checks, in order, the master switch, the OP
 * requirement, the blacklist, the value range and the item id, and stops at the first failure with
 * a red chat line and a failed result packet. On success it writes the value through
 * EmcDatapackWriter, runs a silent reload and reports in green, wording a zero value as a removal.
 * Any exception from the write or the reload becomes a failure reply that carries the exception
 * message.
 */
package com.briveza.emc_as_you_wish.server;

import com.briveza.emc_as_you_wish.EmcAsYouWish;
import com.briveza.emc_as_you_wish.config.EmcConfig;
import com.briveza.emc_as_you_wish.network.EmcResultPacket;
import com.briveza.emc_as_you_wish.network.EmcSetPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class EmcSetHandler {

    private EmcSetHandler() {}

    public static void handle(EmcSetPacket pkt, IPayloadContext ctx) {
        // Defers all the work, including the config reads and the reload, to the server main
        // thread instead of the network thread.
        ctx.enqueueWork(() -> {
            // Only a server-side player can be checked and answered; any other sender is dropped
            // without a reply.
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            MinecraftServer server = player.getServer();
            if (server == null) return;

            // ---- Permission gate ----
            if (!EmcConfig.ENABLED.get()) {
                deny(player, Component.translatable("msg.emc_as_you_wish.disabled"));
                return;
            }
            // Dedicated servers always require OP regardless of REQUIRE_OP — EMC is
            // server-wide. On singleplayer / LAN the user-facing REQUIRE_OP flag applies.
            boolean opRequired = EmcConfig.REQUIRE_OP.get() || server.isDedicatedServer();
            // Level 2 is the game's usual operator level for cheat commands.
            if (opRequired && !player.hasPermissions(2)) {
                deny(player, Component.translatable("msg.emc_as_you_wish.op_only"));
                return;
            }
            if (EmcBlacklist.isBlacklisted(player)) {
                deny(player, Component.translatable("msg.emc_as_you_wish.blacklisted"));
                return;
            }
            long max = EmcConfig.MAX_EMC.get();
            long value = pkt.emcValue();
            // Checked before the cap so that, for example, -5 gets the negative message rather
            // than a range message.
            if (value < 0) {
                deny(player, Component.translatable("msg.emc_as_you_wish.negative"));
                return;
            }
            if (value > max) {
                deny(player, Component.translatable("msg.emc_as_you_wish.over_cap", value, max));
                return;
            }
            // tryParse returns null on a malformed id instead of throwing. A bare path such as
            // "stone" becomes minecraft:stone, and that full form is the one written and reported.
            ResourceLocation rl = ResourceLocation.tryParse(pkt.itemId());
            if (rl == null) {
                deny(player, Component.translatable("msg.emc_as_you_wish.bad_id", pkt.itemId()));
                return;
            }
            try {
                EmcDatapackWriter.setEmc(server, rl.toString(), value, pkt.strategy());
                // Runs only after the write returned normally. The output is suppressed so the
                // reload does not echo into chat.
                server.getCommands().performPrefixedCommand(
                        server.createCommandSourceStack().withSuppressedOutput(),
                        "reload");
                notify(player, value == 0
                        ? Component.translatable("msg.emc_as_you_wish.removed", rl.toString())
                        : Component.translatable("msg.emc_as_you_wish.set", rl.toString(), value));
            } catch (Exception ex) {
                EmcAsYouWish.LOGGER.error("EmcSetHandler failed", ex);
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null as an argument.
                deny(player, Component.translatable("msg.emc_as_you_wish.failed", String.valueOf(ex.getMessage())));
            }
        });
    }

    /**
     * Chat gets a red copy, while the packet carries the unstyled original component.
     */
    private static void deny(ServerPlayer p, Component msg) {
        p.sendSystemMessage(msg.copy().withStyle(ChatFormatting.RED));
        PacketDistributor.sendToPlayer(p, new EmcResultPacket(false, msg));
    }

    /**
     * Mirrors deny, with green chat styling and ok set to true in the packet.
     */
    private static void notify(ServerPlayer p, Component msg) {
        p.sendSystemMessage(msg.copy().withStyle(ChatFormatting.GREEN));
        PacketDistributor.sendToPlayer(p, new EmcResultPacket(true, msg));
    }
}
