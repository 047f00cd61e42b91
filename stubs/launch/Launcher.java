// Stand-in for the loader and the game: loads the mod and presses F keys for one player.
package launch;

import minelix.MineLixMod;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.lwjgl.glfw.GLFW;

public final class Launcher {
    public static RegisterKeyMappingsEvent load(Dist dist) {
        var modBus = BusBuilder.builder().build();
        FMLEnvironment.dist = dist;
        new MineLixMod(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        return modBus.post(new RegisterKeyMappingsEvent());
    }

    public static void press(RegisterKeyMappingsEvent keys, int key) {
        keys.mappings.stream().filter(mapping -> mapping.key == key).forEach(KeyMapping::press);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public static void main(String[] args) {
        RegisterKeyMappingsEvent keys = load(Dist.CLIENT);
        ServerPlayer player = new ServerPlayer();
        ClientPacketDistributor.player = player;
        for (String key : args) {
            // An argument such as F3 becomes GLFW_KEY_F1 - 1 + 3, the F3 key code; the argument
            // must be one letter then a number.
            press(keys, GLFW.GLFW_KEY_F1 - 1 + Integer.parseInt(key.substring(1)));
            System.out.println(key + ": " + player.overlay + " " + player.effects.values());
        }
    }
}
