// Stand-in for Minecraft's SoundEvent (written from the mod's calls; not the game's code).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** A sound the game can play, by id. */
public final class SoundEvent {
    private final Identifier location;

    public SoundEvent(Identifier location) { this.location = location; }

    @Override
    public String toString() { return location.toString(); }
}
