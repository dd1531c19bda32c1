// Stand-in for Fabric Loader's ModMetadata (written from the mod's calls; not Fabric's code).
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

/** What a mod's fabric.mod.json says about it. */
public interface ModMetadata {
    String getId();

    Version getVersion();
}
