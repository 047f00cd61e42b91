// Stand-in for Minecraft's effect registry.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public final class MobEffects {
    public static final Identifier NIGHT_VISION = Identifier.fromNamespaceAndPath("minecraft", "night_vision");
}
