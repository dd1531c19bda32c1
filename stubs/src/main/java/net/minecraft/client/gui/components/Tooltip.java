// Stand-in for Minecraft's Tooltip (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Text shown while the mouse is over a widget. */
public final class Tooltip {
    private final Component message;

    private Tooltip(Component message) { this.message = message; }

    public static Tooltip create(Component c) { return new Tooltip(c); }

    public Component message() { return message; }
}
