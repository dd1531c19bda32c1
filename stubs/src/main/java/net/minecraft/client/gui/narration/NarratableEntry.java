// Stand-in for Minecraft's NarratableEntry (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.narration;

/** Something the narrator can read (the stand-in has no narrator). */
public interface NarratableEntry {
}
