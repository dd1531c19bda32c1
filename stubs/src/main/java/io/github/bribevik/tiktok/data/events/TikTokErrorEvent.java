// Stand-in for the TikTok LIVE library's error event, written from its callers in 001 and 002.
package io.github.bribevik.tiktok.data.events;

public class TikTokErrorEvent {
    private final Throwable exception;

    public TikTokErrorEvent(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }
}
