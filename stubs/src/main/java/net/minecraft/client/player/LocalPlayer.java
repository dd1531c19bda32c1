// Stand-in for Minecraft's LocalPlayer (written from the mod's calls; not the game's code).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** The player at this client. */
public class LocalPlayer {
    private final Component name;

    public LocalPlayer(String name) { this.name = Component.literal(name); }

    public Component getName() { return name; }

    /** Shows a message in this player's chat. */
    public void sendSystemMessage(Component c) { Minecraft.getInstance().gui.chat(c); }

    /** Sends a chat line to the server (the stand-in prints it). */
    public void sendChat(String message) {
        // Only shown locally, as <name> message.
        Minecraft.getInstance().gui.chat(Component.literal("<" + name.getString() + "> " + message));
    }
}
