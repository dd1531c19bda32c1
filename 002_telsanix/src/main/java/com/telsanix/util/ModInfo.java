package com.telsanix.util;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

/**
 * Build-time identity and runtime environment info: mod version, Minecraft
 * version, loader/API versions and OS label.
 *
 * <p>The mod version is pulled from {@code fabric.mod.json} via
 * Fabric Loader's {@link ModContainer} API.
 */
public final class ModInfo {

    /** Stable mod id from {@code fabric.mod.json}. */
    public static final String MOD_ID = "telsanix";

    private static volatile String cachedVersion;

    private ModInfo() {}

    /**
     * Mod version as declared in {@code fabric.mod.json}.
     * Returns {@code "?"} if the mod container can't be resolved.
     */
    public static String version() {
        // Racing threads may each compute the value; both write the same result, so the volatile
        // cache stays consistent.
        String v = cachedVersion;
        if (v != null) return v;
        try {
            v = FabricLoader.getInstance()
                    .getModContainer(MOD_ID)
                    .map(c -> c.getMetadata().getVersion().getFriendlyString())
                    .orElse("?");
        } catch (Exception ignored) {
            // Failures are cached as "?" too, so lookup is tried only once per run.
            v = "?";
        }
        cachedVersion = v;
        return v;
    }

    /** Pretty-printed display string: {@code "TelsaNix v<version>"}. */
    public static String nameAndVersion() {
        return "TelsaNix v" + version();
    }

    /** Version of an arbitrary loaded mod by id ("?" if absent). */
    private static String modVersion(String modId) {
        try {
            return FabricLoader.getInstance()
                    .getModContainer(modId)
                    .map(c -> c.getMetadata().getVersion().getFriendlyString())
                    .orElse("?");
        } catch (Exception ignored) {
            // Missing mods and loader errors both yield "?", never null.
            return "?";
        }
    }

    // ── Environment info (for diagnostic / bug-report surfaces) ──────────
    private static volatile String cachedMinecraftVersion;
    private static volatile String cachedFabricLoaderVersion;
    private static volatile String cachedFabricApiVersion;
    private static volatile String cachedOsLabel;

    /** Minecraft game version the mod is running on. */
    public static String minecraftVersion() {
        String v = cachedMinecraftVersion;
        if (v != null) return v;
        // Same single-read caching as version(); the "?" result is also cached.
        cachedMinecraftVersion = v = modVersion("minecraft");
        return v;
    }

    /** Fabric Loader version. */
    public static String fabricLoaderVersion() {
        String v = cachedFabricLoaderVersion;
        if (v != null) return v;
        cachedFabricLoaderVersion = v = modVersion("fabricloader");
        return v;
    }

    /** Fabric API version, if present ("?" otherwise). */
    public static String fabricApiVersion() {
        String v = cachedFabricApiVersion;
        if (v != null) return v;
        cachedFabricApiVersion = v = modVersion("fabric-api");
        return v;
    }

    /** Human OS label: name, version and architecture. */
    public static String osLabel() {
        String v = cachedOsLabel;
        if (v != null) return v;
        try {
            // An unset property appears as the text "null" in the label rather than failing.
            v = System.getProperty("os.name") + " "
                    + System.getProperty("os.version") + " ("
                    + System.getProperty("os.arch") + ")";
        } catch (Exception ignored) {
            v = "?";
        }
        cachedOsLabel = v;
        return v;
    }

    /**
     * Multi-line diagnostic block: mod, Minecraft, loader and API versions, and OS.
     */
    public static String environmentSummary() {
        return nameAndVersion() + "\n"
                + "Minecraft " + minecraftVersion() + " · "
                + "Fabric Loader " + fabricLoaderVersion() + " · "
                + "Fabric API " + fabricApiVersion() + "\n"
                + osLabel();
    }
}
