/*
 * A client-to-server request to set one item's EMC value, naming the item by id string and
 * choosing the target conversion array with a strategy byte.
 */
package com.briveza.emc_as_you_wish.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record EmcSetPacket(String itemId, long emcValue, byte strategy) implements CustomPacketPayload {
    /** Selects the conversion array the value is written to: 0 = `after`, 1 = `before`. */
    public static final byte STRATEGY_AFTER = 0;
    public static final byte STRATEGY_BEFORE = 1;

    public static final Type<EmcSetPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("emc_as_you_wish", "emc_set"));

    /**
     * Encodes the id as a UTF-8 string, the value as a variable-length long, and the strategy as a
     * single byte, and decodes them in the same order. The codec does not reject negative values;
     * the handler does.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EmcSetPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, EmcSetPacket::itemId,
                    ByteBufCodecs.VAR_LONG, EmcSetPacket::emcValue,
                    ByteBufCodecs.BYTE, EmcSetPacket::strategy,
                    EmcSetPacket::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
