// Stand-in for Fabric Loader's Version (written from the mod's calls; not Fabric's code).
package net.fabricmc.loader.api;

/** A mod's version as written in its fabric.mod.json. */
public interface Version {
    String getFriendlyString();
}
