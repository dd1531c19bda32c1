/*
 * Holds the current Twitch channel id and the latest room settings (emote-only, slow-mode seconds)
 * in volatile fields of a single shared instance. update() stamps the time of each report, and
 * hasActiveState and label treat a report older than 120 s as inactive.
 */
package com.telsanix.platform.twitch;

/** ROOMSTATE activo en el canal actual de Twitch. */
public final class TwitchRoomState {
    public static final TwitchRoomState INSTANCE = new TwitchRoomState();

    private volatile boolean emoteOnly;
    private volatile int slowSeconds;
    private volatile long updatedAtMs;
    private volatile String channelId = "";

    private TwitchRoomState() {}

    /** Guarda el Twitch channel-id; ignora valores nulos o vacíos. */
    public void setChannelId(String id) { if (id != null && !id.isBlank()) channelId = id; }
    /**
     * Empty until setChannelId receives a non-blank id, which TwitchPubSubClient waits for before
     * connecting.
     */
    public String getChannelId() { return channelId; }

    public void update(boolean emoteOnly, int slowSeconds) {
        this.emoteOnly = emoteOnly;
        // Negative values are stored as 0.
        this.slowSeconds = Math.max(0, slowSeconds);
        this.updatedAtMs = System.currentTimeMillis();
    }

    public boolean hasActiveState() {
        // A report of slow mode 30 s is active for two minutes after update(); after that, or with
        // both settings off, it reads as inactive.
        return System.currentTimeMillis() - updatedAtMs < 120_000 && (emoteOnly || slowSeconds > 0);
    }

    public String label() {
        if (!hasActiveState()) return "";
        StringBuilder sb = new StringBuilder();
        if (slowSeconds > 0) sb.append("Slow ").append(slowSeconds).append('s');
        if (emoteOnly) {
            // With both settings on, the label reads "Slow 30s · Emote-only".
            if (!sb.isEmpty()) sb.append(" · ");
            sb.append("Emote-only");
        }
        return sb.toString();
    }
}
