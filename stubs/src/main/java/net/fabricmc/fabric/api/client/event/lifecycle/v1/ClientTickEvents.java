// Stand-in for Fabric API's ClientTickEvents (written from the mod's calls; not Fabric's code).
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

/** Client ticks (20 per second). */
public final class ClientTickEvents {
    private ClientTickEvents() {}

    /** Called at the end of every client tick. */
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(Minecraft client);
    }
}
