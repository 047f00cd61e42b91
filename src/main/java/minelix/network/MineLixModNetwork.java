/*
 * Registers both payloads as client-to-server play packets under one protocol version. It runs
 * when the mod-bus registration event fires, which the MineLixMod constructor set up.
 */
package minelix.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class MineLixModNetwork {
    /**
     * Client and server must report the same version string for these payloads to be accepted.
     */
    private static final String PROTOCOL_VERSION = "1";

    private MineLixModNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
        // playToServer makes each payload flow only from client to server, so its handle method
        // runs on the receiving server.
        registrar.playToServer(
                EnableNightVisionPayload.TYPE,
                EnableNightVisionPayload.STREAM_CODEC,
                EnableNightVisionPayload::handle);
        registrar.playToServer(
                ClearNightVisionPayload.TYPE,
                ClearNightVisionPayload.STREAM_CODEC,
                ClearNightVisionPayload::handle);
    }
}
