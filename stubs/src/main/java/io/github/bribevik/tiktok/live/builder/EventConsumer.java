// Stand-in for the TikTok LIVE library's event handler type, written from its callers in 001 and 002.
package io.github.bribevik.tiktok.live.builder;

import io.github.bribevik.tiktok.live.LiveClient;

@FunctionalInterface
public interface EventConsumer<E> {
    void onEvent(LiveClient client, E event);
}
