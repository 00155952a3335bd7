// Stand-in for Minecraft's net.minecraft.network.chat.ComponentSerialization: a component crosses as its text.
package net.minecraft.network.chat;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ComponentSerialization {
    private ComponentSerialization() {}

    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = new StreamCodec<>() {
        @Override public void encode(RegistryFriendlyByteBuf buf, Component value) {
            // Only the plain text crosses here; the game's codec keeps the style and structure.
            ByteBufCodecs.STRING_UTF8.encode(buf, value.getString());
        }

        @Override public Component decode(RegistryFriendlyByteBuf buf) {
            return Component.literal(ByteBufCodecs.STRING_UTF8.decode(buf));
        }
    };
}
