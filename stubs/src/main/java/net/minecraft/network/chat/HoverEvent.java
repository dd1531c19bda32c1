// Stand-in for Minecraft's HoverEvent (written from the mod's calls; not the game's code).
package net.minecraft.network.chat;

/** What hovering a piece of chat text shows. */
public interface HoverEvent {
    record ShowText(Component value) implements HoverEvent {}
}
