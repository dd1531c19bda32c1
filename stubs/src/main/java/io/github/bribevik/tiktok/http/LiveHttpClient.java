// Stand-in for the TikTok LIVE library's HTTP client type (the key 002 registers its adapter under).
// Its one member is the call this stand-in makes to find a room's live feed.
package io.github.bribevik.tiktok.http;

public interface LiveHttpClient {
    /**
     * Returns the ws(s):// address of the room's live feed; roomId and sessionId are null when the
     * settings hold none. A thrown exception reaches the client's onError handler as is.
     */
    String fetchLiveFeedUrl(String uniqueId, String roomId, String sessionId) throws Exception;
}
