// Stand-in for NeoForge's environment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Stays null until assigned directly.
     */
    public static Dist dist;

    public static Dist getDist() {
        return dist;
    }
}
