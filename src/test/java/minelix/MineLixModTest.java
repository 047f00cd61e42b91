/*
 * Drives the mod through the stub loader and game. Loading must register exactly the enable and
 * clear payload types. On the client it also registers F9 and F10 in one category named in the
 * English lang file; a dedicated server gets no keys. F9 then F10 must give and then remove night
 * vision on the distributor's player, with green and red overlay text. Handlers given a plain
 * Player must change nothing.
 */
package minelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import launch.Launcher;
import minelix.network.ClearNightVisionPayload;
import minelix.network.EnableNightVisionPayload;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

public class MineLixModTest {
    /**
     * PayloadRegistrar.TO_SERVER is static and shared by every test, so it is cleared first;
     * otherwise entries from an earlier load would hide a type this load failed to register.
     */
    private static RegisterKeyMappingsEvent load(Dist dist) {
        PayloadRegistrar.TO_SERVER.clear();
        RegisterKeyMappingsEvent keys = Launcher.load(dist);
        assertEquals(Set.of(EnableNightVisionPayload.TYPE, ClearNightVisionPayload.TYPE),
                PayloadRegistrar.TO_SERVER.keySet());
        return keys;
    }

    @Test
    public void clientRegistersF9AndF10InOneCategoryNamedInTheLangFile() throws Exception {
        RegisterKeyMappingsEvent keys = load(Dist.CLIENT);
        // The list order pins F9 as the first mapping registered and F10 as the second.
        assertEquals(List.of(GLFW.GLFW_KEY_F9, GLFW.GLFW_KEY_F10), keys.mappings.stream().map(m -> m.key).toList());
        Identifier category = keys.categories.get(0).id();
        String lang = new String(getClass().getResourceAsStream(
                "/assets/" + MineLixMod.MOD_ID + "/lang/en_us.json").readAllBytes());
        // Category keys take the form key.category.<namespace>.<path>; if the lang resource is
        // missing, getResourceAsStream returns null and the test fails.
        assertTrue(lang.contains("\"key.category." + category.namespace() + "." + category.path() + "\""));
        for (KeyMapping mapping : keys.mappings) {
            // Each mapping must use the one and only registered category.
            assertEquals(keys.categories, List.of(mapping.category));
            assertTrue(lang.contains("\"" + mapping.name + "\""));
        }
    }

    @Test
    public void dedicatedServerRegistersNoKeys() {
        assertTrue(load(Dist.DEDICATED_SERVER).mappings.isEmpty());
    }

    @Test
    public void f9GivesNightVisionAndF10ClearsIt() {
        RegisterKeyMappingsEvent keys = load(Dist.CLIENT);
        ServerPlayer player = new ServerPlayer();
        // The stub distributor runs handlers with this static player, so it must be set before any
        // press.
        ClientPacketDistributor.player = player;
        Launcher.press(keys, GLFW.GLFW_KEY_F9);
        // Record equality checks all five fields, so the duration, amplifier and both flags must
        // match exactly.
        assertEquals(new MobEffectInstance(MobEffects.NIGHT_VISION, 19_999_980, 1, false, false),
                player.effects.get(MobEffects.NIGHT_VISION));
        assertEquals(new Component("Night Vision: ON", ChatFormatting.GREEN), player.overlay);
        Launcher.press(keys, GLFW.GLFW_KEY_F10);
        assertTrue(player.effects.isEmpty());
        assertEquals(new Component("Night Vision: OFF", ChatFormatting.RED), player.overlay);
    }

    @Test
    public void payloadWithoutServerPlayerChangesNothing() {
        Player player = new Player();
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 20, 0, false, true), player);
        EnableNightVisionPayload.handle(new EnableNightVisionPayload(), new IPayloadContext(player));
        ClearNightVisionPayload.handle(new ClearNightVisionPayload(), new IPayloadContext(player));
        // The unchanged duration of 20 shows the enable handler did not replace the existing
        // effect.
        assertEquals(20, player.effects.get(MobEffects.NIGHT_VISION).duration());
        assertNull(player.overlay);
    }
}
