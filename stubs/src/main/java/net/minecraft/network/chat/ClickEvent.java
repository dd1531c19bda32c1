// Stand-in for Minecraft's ClickEvent (written from the mod's calls; not the game's code).
package net.minecraft.network.chat;

import java.net.URI;

/** What a click on a piece of chat text does. */
public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent {}

    record SuggestCommand(String command) implements ClickEvent {}

    record CopyToClipboard(String value) implements ClickEvent {}
}
