// Stand-in for the TikTok LIVE library's emote event, written from its caller in 001.
package io.github.bribevik.tiktok.data.events;

public class TikTokEmoteEvent {
}
