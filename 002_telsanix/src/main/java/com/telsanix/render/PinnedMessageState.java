/*
 * Holds one pinned chat message and its expiry time in a shared singleton. pin sets both values,
 * and active clears the message lazily once the clock passes expiresAt, so readers get null after
 * the timeout without any timer running.
 */
package com.telsanix.render;

import com.telsanix.model.UnifiedChatMessage;

public final class PinnedMessageState {

    public static final PinnedMessageState INSTANCE = new PinnedMessageState();

    public static final long DEFAULT_DURATION_MS = 30_000L;

    private volatile UnifiedChatMessage pinned;
    private volatile long expiresAt;

    private PinnedMessageState() {}

    public void pin(UnifiedChatMessage msg) { pin(msg, DEFAULT_DURATION_MS); }

    public void pin(UnifiedChatMessage msg, long durationMs) {
        this.pinned    = msg;
        this.expiresAt = System.currentTimeMillis() + durationMs;
    }

    public void unpin() { this.pinned = null; }

    public UnifiedChatMessage active() {
        UnifiedChatMessage m = pinned;
        if (m == null) return null;
        if (System.currentTimeMillis() >= expiresAt) {
            pinned = null;
            return null;
        }
        return m;
    }

    /**
     * Compares ids against the stored message directly, without the expiry check that active
     * performs.
     */
    public boolean isPinned(String messageId) {
        UnifiedChatMessage m = pinned;
        return m != null && messageId != null && messageId.equals(m.id());
    }

    /**
     * Rounds the remaining time up: 1500 ms left gives (1500+999)/1000 = 2 seconds. Going through
     * active first yields 0 once the pin has expired.
     */
    public int secondsLeft() {
        UnifiedChatMessage m = active();
        if (m == null) return 0;
        return (int) Math.max(0, (expiresAt - System.currentTimeMillis() + 999) / 1000);
    }
}
