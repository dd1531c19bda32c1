/*
 * Holds one chat platform object per Platform value and drives their connection lifecycle, plus a
 * per-platform "connecting" timestamp that callers can use to show a pending state. connectAll and
 * reconnect run connect calls on new threads and stamp the start time just before each connect.
 * isConnected clears the stamp once the platform reports connected, and isConnecting expires it
 * after 15 seconds. Retry counters are read straight from each platform object.
 */
package com.telsanix.platform;

import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.kick.KickPlatform;
import com.telsanix.platform.tiktok.TikTokPlatform;
import com.telsanix.platform.twitch.TwitchPlatform;
import com.telsanix.platform.youtube.YouTubePlatform;

import java.util.EnumMap;
import java.util.Map;

public class PlatformManager {

    public static final PlatformManager INSTANCE = new PlatformManager();

    /**
     * EnumMap keeps at most one object per enum constant and iterates in enum order, which is the
     * order disconnectAll walks.
     */
    private final Map<Platform, ChatPlatform> platforms = new EnumMap<>(Platform.class);
    /** Platforms currently attempting to connect (set at connect time, cleared when connected or timed out). */
    private final Map<Platform, Long> connectingStartMs = new EnumMap<>(Platform.class);
    /**
     * Age after which a connecting stamp is dropped even though the platform never reported
     * connected.
     */
    private static final long CONNECTING_TIMEOUT_MS = 15_000;

    private PlatformManager() {
        platforms.put(Platform.TWITCH,  new TwitchPlatform());
        platforms.put(Platform.YOUTUBE, new YouTubePlatform());
        platforms.put(Platform.KICK,    new KickPlatform());
        platforms.put(Platform.TIKTOK,  new TikTokPlatform());
    }

    public void connectAll() {
        // All enabled platforms connect one after another on this single thread, in the order
        // Twitch, YouTube, Kick, TikTok, so a connect that blocks delays the later ones; disabled
        // platforms are neither marked nor connected.
        new Thread(() -> {
            if (ConfigManager.get().twitch.enabled)  { markConnecting(Platform.TWITCH);  platforms.get(Platform.TWITCH).connect(); }
            if (ConfigManager.get().youtube.enabled) { markConnecting(Platform.YOUTUBE); platforms.get(Platform.YOUTUBE).connect(); }
            if (ConfigManager.get().kick.enabled)    { markConnecting(Platform.KICK);    platforms.get(Platform.KICK).connect(); }
            if (ConfigManager.get().tiktok.enabled)  { markConnecting(Platform.TIKTOK);  platforms.get(Platform.TIKTOK).connect(); }
        }, "TelsaNix-ConnectThread").start();
    }

    public void disconnectAll() {
        platforms.values().forEach(ChatPlatform::disconnect);
        // Clearing the stamps means no platform reads as connecting right after a full disconnect.
        connectingStartMs.clear();
    }

    public void reconnect(Platform platform) {
        ChatPlatform p = platforms.get(platform);
        if (p != null) {
            // The stamp is set after disconnect and just before connect, so the 15 s window
            // measures this attempt; the caller returns as soon as the thread starts.
            new Thread(() -> {
                p.disconnect();
                markConnecting(platform);
                p.connect();
            }, "TelsaNix-Reconnect-" + platform.name()).start();
        }
    }

    /**
     * Unlike reconnect, this runs on the calling thread, and it also drops any connecting stamp.
     */
    public void disconnect(Platform platform) {
        ChatPlatform p = platforms.get(platform);
        if (p != null) {
            p.disconnect();
            connectingStartMs.remove(platform);
        }
    }

    /** Disconnects all platforms then reconnects them. */
    public void reload() {
        // disconnectAll finishes before returning, while connectAll only starts its thread, so
        // reload returns before any platform has reconnected.
        disconnectAll();
        connectAll();
    }

    public boolean isConnected(Platform platform) {
        ChatPlatform p = platforms.get(platform);
        if (p != null && p.isConnected()) {
            // The stamp is removed as a side effect of this query, so it only clears when someone
            // asks about the connection state.
            connectingStartMs.remove(platform);
            return true;
        }
        return false;
    }

    public boolean isConnecting(Platform platform) {
        // Si ya está conectado, no estamos en estado "connecting".
        if (isConnected(platform)) return false;
        Long start = connectingStartMs.get(platform);
        if (start == null) return false;
        // Example: stamped at 1000 ms and checked at 16001 ms gives 15001 > 15000, so the stamp is
        // removed and false is returned; at exactly 16000 ms it still counts as connecting.
        if (System.currentTimeMillis() - start > CONNECTING_TIMEOUT_MS) {
            connectingStartMs.remove(platform);
            return false;
        }
        return true;
    }

    private void markConnecting(Platform platform) {
        connectingStartMs.put(platform, System.currentTimeMillis());
    }

    /**
     * Null when the map has no entry for the value; the constructor registers four.
     */
    public ChatPlatform getPlatform(Platform platform) {
        return platforms.get(platform);
    }

    /** Intento de reintento en vuelo de la plataforma (0 si no hay ciclo activo). */
    public int getRetryAttempt(Platform platform) {
        ChatPlatform p = platforms.get(platform);
        return p != null ? p.getRetryAttempt() : 0;
    }

    /** Wall-clock epoch ms del próximo reintento de la plataforma, o 0 si no hay ciclo. */
    public long getNextRetryAtMs(Platform platform) {
        ChatPlatform p = platforms.get(platform);
        return p != null ? p.getNextRetryAtMs() : 0;
    }
}
