// Stand-in for the TikTok LIVE library's gift combo event, written from its caller in 002.
// Filled from a feed frame (see LiveClient).
package io.github.bribevik.tiktok.data.events.gift;

import io.github.bribevik.tiktok.data.models.gifts.GiftComboStateType;

/** A gift sent as a combo: one event per step, the last one Finished. */
public class TikTokGiftComboEvent extends TikTokGiftEvent {
    private GiftComboStateType comboState;

    public GiftComboStateType getComboState() {
        return comboState;
    }
}
