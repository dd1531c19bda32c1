// Stand-in for the TikTok LIVE library's gift event, written from its callers in 001 and 002.
// Filled from a feed frame (see LiveClient).
package io.github.bribevik.tiktok.data.events.gift;

import io.github.bribevik.tiktok.data.models.gifts.Gift;
import io.github.bribevik.tiktok.data.models.users.User;

public class TikTokGiftEvent {
    private User user;
    private Gift gift;
    private int combo;

    public User getUser() {
        return user;
    }

    public Gift getGift() {
        return gift;
    }

    public int getCombo() {
        return combo;
    }
}
