// Stand-in for Minecraft's DeltaTracker (written from the mod's calls; not the game's code).
package net.minecraft.client;

/** Time since the last tick, as a fraction of a tick. */
@FunctionalInterface
public interface DeltaTracker {
    float partialTick();
}
