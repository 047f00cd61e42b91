/*
 * Same empty request as the clear payload, but its handler grants the long night vision effect
 * through MineLixMod.enableNightVision. The codec writes and reads zero bytes, and TYPE's id must
 * match on both sides so the packet reaches this handler.
 */
package minelix.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import minelix.MineLixMod;

public record EnableNightVisionPayload() implements CustomPacketPayload {
    public static final Type<EnableNightVisionPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(MineLixMod.MOD_ID, "key_nightvisionenable"));
    /**
     * No fields means nothing goes on the wire. The reader ignores the buffer and returns a new
     * empty record.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EnableNightVisionPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buffer, payload) -> {
                    },
                    buffer -> new EnableNightVisionPayload());

    public static void handle(EnableNightVisionPayload payload, IPayloadContext context) {
        // Work is queued onto the main game thread before the player's effects are changed.
        context.enqueueWork(() -> {
            // The instanceof check skips the call when the sender is not a server player.
            if (context.player() instanceof ServerPlayer player) {
                MineLixMod.enableNightVision(player);
            }
        });
    }

    @Override
    public Type<EnableNightVisionPayload> type() {
        return TYPE;
    }
}
