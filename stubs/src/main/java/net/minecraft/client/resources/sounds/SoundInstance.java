// Stand-in for Minecraft's SoundInstance (written from the mod's calls; not the game's code).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

/** One playing of a sound. */
public interface SoundInstance {
    SoundEvent sound();

    float pitch();

    float volume();
}
