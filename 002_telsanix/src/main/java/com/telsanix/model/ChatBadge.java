package com.telsanix.model;

/** A small platform icon shown next to a username (subscriber, moderator, etc.). */
public record ChatBadge(String id, String label, String imageUrl, int priority) {
}
