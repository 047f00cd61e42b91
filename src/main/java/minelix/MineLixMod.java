/*
 * Wires the mod at load time and holds the server-side night vision switch. The constructor hooks
 * payload registration on the mod bus on every side, and adds the key bindings only on a physical
 * client. The payload handlers later call enableNightVision or clearNightVision on the server
 * thread for the player who sent the request.
 */
package minelix;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import minelix.network.MineLixModNetwork;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MineLixMod.MOD_ID)
public final class MineLixMod {
    public static final String MOD_ID = "night_vision_keybine";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static final int NIGHT_VISION_DURATION_SECONDS = 999_999;
    private static final int NIGHT_VISION_AMPLIFIER = 1;

    public MineLixMod(IEventBus modBus) {
        modBus.addListener(MineLixModNetwork::register);

        // The client class uses key mapping and input classes, so it is only reached when running
        // on a client.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            MineLixModClient.register(modBus);
        }

        LOGGER.info("Night Vision Keybine initialized");
    }

    public static void enableNightVision(ServerPlayer player) {
        // 999,999 seconds times 20 ticks per second gives 19,999,980 ticks, well inside int range.
        int durationTicks = NIGHT_VISION_DURATION_SECONDS * 20;
        // Amplifier 1 is one step above the base effect level. The two false flags mark the effect
        // as not ambient and hide its particles.
        player.addEffect(
                new MobEffectInstance(
                        MobEffects.NIGHT_VISION,
                        durationTicks,
                        NIGHT_VISION_AMPLIFIER,
                        false,
                        false),
                player);
        player.sendOverlayMessage(Component.literal("Night Vision: ON").withStyle(ChatFormatting.GREEN));
    }

    public static void clearNightVision(ServerPlayer player) {
        // The OFF message is sent even when no night vision was active.
        player.removeEffect(MobEffects.NIGHT_VISION);
        player.sendOverlayMessage(Component.literal("Night Vision: OFF").withStyle(ChatFormatting.RED));
    }
}
