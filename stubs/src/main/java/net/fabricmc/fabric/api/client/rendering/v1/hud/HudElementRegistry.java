// Stand-in for Fabric API's HudElementRegistry (written from the mod's calls; not Fabric's code).
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** The HUD elements, drawn in order each frame before the current screen. */
public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {}

    /** Adds an element drawn after all the ones already there. */
    public static synchronized void addLast(Identifier id, HudElement element) {
        ELEMENTS.remove(id);
        ELEMENTS.put(id, element);
    }

    public static synchronized Map<Identifier, HudElement> elements() { return new LinkedHashMap<>(ELEMENTS); }
}
