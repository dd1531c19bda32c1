package com.telsanix.chat;

/**
 * Singleton that holds the transient state for the "hype event" visual feedback.
 *
 * <p>{@link #trigger()} marks the start of a hype event; {@link #isActive()} reports
 * whether the visual should still be shown. The timestamp is a {@code volatile long},
 * so writer and reader may run on different threads without synchronization.
 */
public final class HypeState {

    public static final HypeState INSTANCE = new HypeState();

    /** How long (ms) the hype visual stays active after each trigger. */
    private static final long DISPLAY_MS = 6_000L;

    private volatile long triggeredAtMs = 0L;

    private HypeState() {}

    /** Marks the hype event as started now. */
    public void trigger() {
        // Calling again while active restarts the 6 s display rather than adding to it.
        triggeredAtMs = System.currentTimeMillis();
    }

    /**
     * Returns {@code true} while the hype visual should be shown.
     * Safe to call every frame.
     */
    public boolean isActive() {
        // Zero means never triggered, so nothing shows right after start or before the first
        // trigger.
        return triggeredAtMs != 0L
                && System.currentTimeMillis() - triggeredAtMs < DISPLAY_MS;
    }
}
