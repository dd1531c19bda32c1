package com.telsanix.platform;

/**
 * Contract for one chat source. Platforms without a retry cycle keep the default 0 from both retry
 * getters.
 */
public interface ChatPlatform {
    void connect();
    void disconnect();
    boolean isConnected();

    /** Intento de reintento en vuelo (0 si no hay ciclo activo). */
    default int getRetryAttempt() { return 0; }

    /** Wall-clock epoch ms del próximo reintento, o 0 si no hay ciclo activo. */
    default long getNextRetryAtMs() { return 0L; }
}
