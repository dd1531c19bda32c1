// Stand-in for the TikTok LIVE library's comment event, written from its callers in 001 and 002.
// Filled from a feed frame (see LiveClient).
package io.github.bribevik.tiktok.data.events;

import io.github.bribevik.tiktok.data.models.users.User;

public class TikTokCommentEvent {
    private User user;
    private String text;

    public User getUser() {
        return user;
    }

    public String getText() {
        return text;
    }
}
