package com.telsanix.config;

public class KickPlatformConfig {

    public boolean enabled = false;

    /** Slug or full chat URL. */
    public String channelName = "";

    // ── Pusher / chatroom ─────────────────────────────────────────────────
    public String pusherAppKey   = "YOUR_PUSHER_APP_KEY";
    /**
     * Pusher cluster of the app key above. Both have to match the Pusher app that Kick's chat
     * uses.
     */
    public String pusherCluster  = "us2";

    // ── Auto-resolved ─────────────────────────────────────────────────────
    /** Chatroom ID. 0 = not yet known. */
    public long   chatroomId     = 0L;

    /**
     * Manual override: paste your chatroom ID here if auto-detection fails.
     * Find it in your browser at: https://kick.com/api/v2/channels/{channel}
     * Look for "chatroom": {"id": XXXXXXX}
     */
    public String manualChatroomId = "";

    /** Channel name for which the above chatroomId was resolved. */
    public String chatroomResolvedForChannel = "";

    /**
     * Channel ID; 0 means it has not been resolved yet, like chatroomId.
     */
    public long   channelId      = 0L;
}
