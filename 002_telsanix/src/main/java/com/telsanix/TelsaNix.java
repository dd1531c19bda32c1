package com.telsanix;

import com.telsanix.config.ConfigManager;
import com.telsanix.util.ModLogger;

import net.fabricmc.api.ModInitializer;

/**
 * Common entrypoint. Loads the config and starts watching it for changes.
 */
public class TelsaNix implements ModInitializer {

    public static final String MOD_ID = "telsanix";
    // Single ModLogger instance, shared across the whole mod.
    public static final ModLogger LOGGER = new ModLogger();

    @Override
    public void onInitialize() {
        // The config is loaded before hot reload starts, so the watcher begins from a populated
        // config.
        ConfigManager.load();
        ConfigManager.startHotReload();
        ModLogger.info("TelsaNix v0.5.1 loaded \u2014 multi-platform chat overlay ready.");
    }
}
