// Stand-in for the TikTok LIVE library's like event, written from its caller in 001.
// Filled from a feed frame (see LiveClient).
package io.github.bribevik.tiktok.data.events.social;

import io.github.bribevik.tiktok.data.models.users.User;

public class TikTokLikeEvent {
    private User user;

    public User getUser() {
        return user;
    }
}
