// Stand-in for the TikTok LIVE library's connected event, written from its callers in 001 and 002.
package io.github.bribevik.tiktok.data.events;

public class TikTokConnectedEvent {
}
