// Stand-in for Fabric Loader's ClientModInitializer (written from the mod's calls; not Fabric's code).
package net.fabricmc.api;

/** The "client" entrypoint of a mod. */
public interface ClientModInitializer {
    void onInitializeClient();
}
