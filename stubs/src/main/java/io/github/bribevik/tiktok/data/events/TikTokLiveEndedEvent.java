// Stand-in for the TikTok LIVE library's live ended event, written from its caller in 001.
package io.github.bribevik.tiktok.data.events;

public class TikTokLiveEndedEvent {
}
