/*
 * Carries the outcome of an edit request from the server back to the client: an ok flag plus the
 * same message component the player sees in chat.
 */
package com.briveza.emc_as_you_wish.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record EmcResultPacket(boolean ok, Component message) implements CustomPacketPayload {
    public static final Type<EmcResultPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("emc_as_you_wish", "emc_result"));

    /**
     * Writes the flag first and the component second, and reads them back in that order into the
     * constructor. The component codec needs the registry-aware buffer type.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EmcResultPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, EmcResultPacket::ok,
                    ComponentSerialization.STREAM_CODEC, EmcResultPacket::message,
                    EmcResultPacket::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
