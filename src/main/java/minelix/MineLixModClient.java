/*
 * Turns F9 and F10 presses on the client into requests to the server. register must be given the
 * mod bus so the key category and mappings get registered, and it also adds a per-tick listener on
 * the game bus. Each tick drains the queued presses and sends one empty payload per press; the
 * server handlers make the actual effect change.
 */
package minelix;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

import minelix.network.ClearNightVisionPayload;
import minelix.network.EnableNightVisionPayload;

import org.lwjgl.glfw.GLFW;

public final class MineLixModClient {
    /**
     * The category id uses the mod id as its namespace. This same object is registered before the
     * mappings that name it.
     */
    private static final KeyMapping.Category KEY_CATEGORY = new KeyMapping.Category(
            Identifier.fromNamespaceAndPath(MineLixMod.MOD_ID, "night_vision_keybines"));
    private static final KeyMapping ENABLE_NIGHT_VISION = new KeyMapping(
            "key.night_vision_keybine.nightvisionenable",
            GLFW.GLFW_KEY_F9,
            KEY_CATEGORY);
    private static final KeyMapping CLEAR_NIGHT_VISION = new KeyMapping(
            "key.night_vision_keybine.night_vision_clear",
            GLFW.GLFW_KEY_F10,
            KEY_CATEGORY);

    private MineLixModClient() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(MineLixModClient::registerKeyMappings);
        NeoForge.EVENT_BUS.addListener(MineLixModClient::onClientTick);
    }

    /**
     * Each while loop calls consumeClick until it returns false, so two presses within one tick
     * send two packets rather than one. Enable packets go out before clear packets within the same
     * tick.
     */
    private static void onClientTick(ClientTickEvent.Post event) {
        while (consumeEnableClick()) {
            ClientPacketDistributor.sendToServer(new EnableNightVisionPayload());
        }
        while (consumeClearClick()) {
            ClientPacketDistributor.sendToServer(new ClearNightVisionPayload());
        }
    }

    /**
     * Listener for the mod-bus registration event. The keys default to F9 and F10, and the player
     * can rebind them.
     */
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.registerCategory(KEY_CATEGORY);
        event.register(ENABLE_NIGHT_VISION);
        event.register(CLEAR_NIGHT_VISION);
    }

    /**
     * Each true result uses up one queued press of the key.
     */
    public static boolean consumeEnableClick() {
        return ENABLE_NIGHT_VISION.consumeClick();
    }

    public static boolean consumeClearClick() {
        return CLEAR_NIGHT_VISION.consumeClick();
    }
}
