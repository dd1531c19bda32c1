package com.telsanix.platform.twitch;

import com.telsanix.TelsaNix;
import com.telsanix.model.ChatBadge;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the raw Twitch IRC {@code badges} tag value into a list of
 * {@link ChatBadge} entries with direct Twitch CDN image URLs.
 *
 * <p>Twitch IRC badge tags look like:
 * <pre>
 * badges=broadcaster/1,moderator/1,subscriber/12,premium/1
 * </pre>
 * Each entry is {@code set_id/version}. We map each to:
 * <pre>
 * https://static-cdn.jtvnw.net/badges/v1/{set_id}/{version}/1
 * </pre>
 */
public class TwitchBadgeResolver {

    /**
     * Parses the {@code badges} IRC tag string into a list of {@link ChatBadge}
     * objects with direct Twitch CDN image URLs, in the order they appear in
     * the tag.
     */
    public List<ChatBadge> resolveBadges(String badgesTag) {
        List<ChatBadge> result = new ArrayList<>();
        // Returns an empty list, never null, for a missing tag.
        if (badgesTag == null || badgesTag.isEmpty()) return result;

        // Priority follows tag order. "broadcaster/1,subscriber/12" gives broadcaster priority 0
        // and subscriber priority 1, with URL ".../subscriber/12/1".
        int priority = 0;
        for (String entry : badgesTag.split(",")) {
            // A limit of 2 keeps any further '/' inside the version. Entries without a '/' are
            // skipped.
            String[] parts = entry.split("/", 2);
            if (parts.length != 2) continue;
            String setId   = parts[0];
            String version = parts[1];

            String id  = setId + "/" + version;
            String label = setId; // the raw set id is used as the label
            String url = "https://static-cdn.jtvnw.net/badges/v1/" + setId + "/" + version + "/1";

            // This is logged at info for every badge of every message parsed.
            TelsaNix.LOGGER.info("[Badge] Twitch IRC: set='{}' ver='{}' → label='{}'",
                    setId, version, label);
            result.add(new ChatBadge(id, label, url, priority++));
        }
        return result;
    }
}
