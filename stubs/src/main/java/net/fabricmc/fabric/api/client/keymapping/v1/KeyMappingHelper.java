// Stand-in for Fabric API's KeyMappingHelper (written from the mod's calls; not Fabric's code).
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

/** Adds a mod's key mapping to the game's controls. */
public final class KeyMappingHelper {
    private KeyMappingHelper() {}

    public static KeyMapping registerKeyMapping(KeyMapping km) {
        KeyMapping.ALL.add(km);
        return km;
    }
}
