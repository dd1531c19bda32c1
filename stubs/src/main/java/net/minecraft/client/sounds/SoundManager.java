// Stand-in for Minecraft's SoundManager (written from the mod's calls; not the game's code).
package net.minecraft.client.sounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Plays sounds: the stand-in prints what it plays. */
public final class SoundManager {
    private final List<SoundInstance> played = new CopyOnWriteArrayList<>();

    public void play(SoundInstance s) {
        played.add(s);
        // Logs and records; plays no audio.
        System.out.println("[sound] " + s.sound() + " pitch=" + s.pitch() + " volume=" + s.volume());
    }

    public List<SoundInstance> played() { return List.copyOf(played); }
}
