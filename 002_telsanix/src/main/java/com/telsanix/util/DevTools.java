package com.telsanix.util;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Flags de desarrollo — solo activos en el ambiente de desarrollo
 * (por ejemplo {@code runClient}/{@code runServer}).
 */
public final class DevTools {

    /**
     * {@code true} solo cuando
     * {@code FabricLoader.isDevelopmentEnvironment()} devuelve true.
     */
    public static final boolean ENABLED =
        FabricLoader.getInstance().isDevelopmentEnvironment();

    /**
     * Static-only holder; ENABLED is read once at class load and never changes afterward.
     */
    private DevTools() {}
}
