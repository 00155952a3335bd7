/*
 * Registers both payloads on one versioned channel. Edit requests go from client to server and are
 * handled by EmcSetHandler. Result replies come back and are passed to the editor screen on the
 * client's main thread. Call register from the payload-registration event.
 */
package com.briveza.emc_as_you_wish.network;

import com.briveza.emc_as_you_wish.client.EmcEditorScreen;
import com.briveza.emc_as_you_wish.server.EmcSetHandler;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class EmcNetwork {

    private EmcNetwork() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        // Every payload registered through r shares this namespace and version string.
        PayloadRegistrar r = event.registrar("emc_as_you_wish").versioned("1");

        r.playToServer(EmcSetPacket.TYPE, EmcSetPacket.STREAM_CODEC, EmcSetHandler::handle);

        // The result handler only does something on the client; elsewhere it is a no-op.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // enqueueWork moves the screen update off the network thread and onto the client main
            // thread.
            r.playToClient(EmcResultPacket.TYPE, EmcResultPacket.STREAM_CODEC,
                    (pkt, ctx) -> ctx.enqueueWork(() ->
                            EmcEditorScreen.acceptResult(pkt.ok(), pkt.message())));
        } else {
            // Registered on a dedicated server too, so both sides know the payload type.
            r.playToClient(EmcResultPacket.TYPE, EmcResultPacket.STREAM_CODEC, (pkt, ctx) -> { /* client only */ });
        }
    }
}
