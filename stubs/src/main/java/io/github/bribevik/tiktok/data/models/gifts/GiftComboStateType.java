// Stand-in for the TikTok LIVE library's gift combo state, written from its caller in 002.
package io.github.bribevik.tiktok.data.models.gifts;

public enum GiftComboStateType {
    /** The combo is still going; more of the same gift may follow. */
    Active,
    /** The combo is over; its combo count is final. */
    Finished
}
