// Stand-in for the TikTok LIVE library's entry point, written from its callers in 001 and 002.
package io.github.bribevik.tiktok;

import io.github.bribevik.tiktok.live.builder.LiveClientBuilder;

public final class TikTokLive {
    private TikTokLive() {
    }

    public static LiveClientBuilder newClient(String hostName) {
        return new LiveClientBuilder(hostName);
    }
}
