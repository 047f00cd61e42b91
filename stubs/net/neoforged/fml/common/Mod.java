// Stand-in for NeoForge's mod entry-point marker.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
