// Stand-in for Minecraft's SimpleSoundInstance (written from the mod's calls; not the game's code).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

/** A sound played once. */
public record SimpleSoundInstance(SoundEvent sound, float pitch, float volume) implements SoundInstance {

    /** A menu sound (not placed in the world). */
    public static SimpleSoundInstance forUI(SoundEvent ev, float pitch, float volume) {
        return new SimpleSoundInstance(ev, pitch, volume);
    }
}
