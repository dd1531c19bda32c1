/*
 * Identifies a chat author; unknown() builds a placeholder named "unknown" with an empty avatar
 * URL, colored with the platform's brand color.
 */
package com.telsanix.model;

public record UserProfile(
        String platformUserId,
        String displayName,
        String avatarUrl,
        int nameColor
) {
    public static UserProfile unknown(Platform platform) {
        return new UserProfile("unknown", "unknown", "", platform.brandColor);
    }
}
