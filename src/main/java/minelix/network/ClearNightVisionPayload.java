/*
 * Carries a request from client to server to clear night vision, and it holds no data. The codec
 * writes nothing and decodes to a fresh instance. TYPE's id tells it apart from the enable
 * payload, and handle runs the removal on the server's main thread for the sending player.
 */
package minelix.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import minelix.MineLixMod;

public record ClearNightVisionPayload() implements CustomPacketPayload {
    /**
     * Client and server must use this exact id, or the packet is not matched to this payload.
     */
    public static final Type<ClearNightVisionPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(MineLixMod.MOD_ID, "key_night_vision_clear"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ClearNightVisionPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buffer, payload) -> {
                    },
                    buffer -> new ClearNightVisionPayload());

    public static void handle(ClearNightVisionPayload payload, IPayloadContext context) {
        // The handler can be called off the main thread, so the effect change is queued to run on
        // the main game thread.
        context.enqueueWork(() -> {
            // The instanceof check skips the call when the context holds no server player.
            if (context.player() instanceof ServerPlayer player) {
                MineLixMod.clearNightVision(player);
            }
        });
    }

    @Override
    public Type<ClearNightVisionPayload> type() {
        return TYPE;
    }
}
