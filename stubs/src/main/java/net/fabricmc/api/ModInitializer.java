// Stand-in for Fabric Loader's ModInitializer (written from the mod's calls; not Fabric's code).
package net.fabricmc.api;

/** The "main" entrypoint of a mod. */
public interface ModInitializer {
    void onInitialize();
}
