// Stand-in for Fabric API's ClientLifecycleEvents (written from the mod's calls; not Fabric's code).
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

/** Client start and stop. */
public final class ClientLifecycleEvents {
    private ClientLifecycleEvents() {}

    /** Called once the client has started (after the entrypoints). */
    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>();
    /** Called when the client is about to stop. */
    public static final Event<ClientStopping> CLIENT_STOPPING = new Event<>();

    @FunctionalInterface
    public interface ClientStarted {
        void onClientStarted(Minecraft client);
    }

    @FunctionalInterface
    public interface ClientStopping {
        void onClientStopping(Minecraft client);
    }
}
