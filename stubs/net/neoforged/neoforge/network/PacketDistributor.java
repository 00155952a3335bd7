// Stand-in for NeoForge's net.neoforged.neoforge.network.PacketDistributor: an in-memory connection
// that encodes each payload with its registered codec and hands the decoded copy to its handler.
package net.neoforged.neoforge.network;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().player);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_CLIENT, payload, player);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Route<?>> routes,
            T payload, Player player) {
        final PayloadRegistrar.Route<T> route = (PayloadRegistrar.Route<T>) routes.get(payload.type());
        final RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        route.codec().encode(buf, payload);
        // The handler runs at once here, on the sender's call; the game sends the payload over the
        // connection and handles it when it arrives.
        route.handler().handle(route.codec().decode(buf), () -> player);
    }
}
