// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;

public class Player {
    public final Map<Identifier, MobEffectInstance> effects = new LinkedHashMap<>();
    public Component overlay;

    /**
     * Replaces any active instance; Minecraft merges it instead.
     */
    public void addEffect(MobEffectInstance effect, Player source) {
        effects.put(effect.effect(), effect);
    }

    public void removeEffect(Identifier effect) {
        effects.remove(effect);
    }

    public void sendOverlayMessage(Component message) {
        overlay = message;
    }
}
