// Stand-in for Fabric API's client command source (written from the mod's calls; not Fabric's code).
package net.fabricmc.fabric.api.client.command.v2;

/** Who runs a client command: the local player. */
public final class FabricClientCommandSource {
}
