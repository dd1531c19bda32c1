/*
 * Holds one chat message or platform event in a shape shared by every platform, with the parsed
 * segments and badges kept beside the raw text and a category type.
 */
package com.telsanix.model;

import java.util.List;
import java.util.UUID;

/**
 * A platform-agnostic chat/event message.
 */
public record UnifiedChatMessage(
        String id,
        Platform platform,
        long timestamp,
        UserProfile author,
        String rawContent,
        List<MessageSegment> segments,
        List<ChatBadge> badges,
        MessageType type
) {
    /**
     * Builds a CHAT-type message with a fresh random UUID as its id and the current wall-clock
     * time in milliseconds as its timestamp; content, segments and badges are stored as given.
     */
    public static UnifiedChatMessage chat(Platform platform, UserProfile author, String content,
                                          List<MessageSegment> segments, List<ChatBadge> badges) {
        return new UnifiedChatMessage(
                UUID.randomUUID().toString(),
                platform,
                System.currentTimeMillis(),
                author,
                content,
                segments,
                badges,
                MessageType.CHAT);
    }
}
