// Stand-in for Fabric API's client command source (written from the mod's calls; not Fabric's code).
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Who runs a client command: the local player. */
public final class FabricClientCommandSource {
    public Minecraft getClient() { return Minecraft.getInstance(); }

    /** Shows a line in the chat. */
    public void sendFeedback(Component message) { Minecraft.getInstance().gui.chat(message); }

    /** Shows an error line in the chat. */
    public void sendError(Component message) { Minecraft.getInstance().gui.chat(message); }
}
