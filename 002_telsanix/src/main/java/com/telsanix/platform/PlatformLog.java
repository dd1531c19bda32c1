/*
 * Routes platform failure logs through the debugLogging option: debug only writes, at info level,
 * when the option is on, and warn writes at warn level when it is on or at debug level otherwise.
 */
package com.telsanix.platform;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;

/** Atajo para loguear fallos de plataformas respetando la opción debugLogging. */
public final class PlatformLog {
    private PlatformLog() {}

    public static void debug(String message, Object... args) {
        if (ConfigManager.debugLogging()) {
            TelsaNix.LOGGER.info(message, args);
        }
    }

    public static void warn(String message, Object... args) {
        if (ConfigManager.debugLogging()) {
            TelsaNix.LOGGER.warn(message, args);
        } else {
            TelsaNix.LOGGER.debug(message, args);
        }
    }
}
