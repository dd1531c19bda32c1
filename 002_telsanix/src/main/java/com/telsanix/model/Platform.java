/*
 * Lists the chat platforms the mod supports, each carrying a packed ARGB brand color, a lowercase
 * id and a two-letter tag for compact display.
 */
package com.telsanix.model;

public enum Platform {
    TWITCH(0xFF9146FF, "twitch", "TW"),
    YOUTUBE(0xFFFF0000, "youtube", "YT"),
    KICK(0xFF53FC18, "kick", "KI"),
    TIKTOK(0xFFEE1D52, "tiktok", "TK");

    /** Brand color as 0xAARRGGBB. */
    public final int brandColor;
    public final String id;
    public final String shortTag;

    Platform(int brandColor, String id, String shortTag) {
        this.brandColor = brandColor;
        this.id = id;
        this.shortTag = shortTag;
    }
}
