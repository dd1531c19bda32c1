// Stand-in for Minecraft's CommandBuildContext (written from the mod's calls; not the game's code).
package net.minecraft.commands;

/** Passed to command registration; the mod does not use it. */
public final class CommandBuildContext {
}
