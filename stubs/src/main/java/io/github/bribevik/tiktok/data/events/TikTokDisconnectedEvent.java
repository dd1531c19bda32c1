// Stand-in for the TikTok LIVE library's disconnected event, written from its callers in 001 and 002.
package io.github.bribevik.tiktok.data.events;

public class TikTokDisconnectedEvent {
    private final int code;
    private final String reason;

    public TikTokDisconnectedEvent(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /** The WebSocket close code of the feed. */
    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
