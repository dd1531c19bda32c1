// Stand-in for Fabric Loader's ModContainer (written from the mod's calls; not Fabric's code).
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

/** A mod the loader found on the class path. */
public interface ModContainer {
    ModMetadata getMetadata();
}
