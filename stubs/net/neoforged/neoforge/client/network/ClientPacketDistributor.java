// Stand-in for the connection to the server, with one connected player.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    public static Player player;

    public static void sendToServer(CustomPacketPayload payload) {
        // Calls the server handler at once instead of sending a packet.
        PayloadRegistrar.TO_SERVER.get(payload.type()).accept(payload, new IPayloadContext(player));
    }
}
