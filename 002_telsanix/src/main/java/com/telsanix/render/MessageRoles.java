/*
 * Maps badge labels to chat roles and keeps the one with the highest enum ordinal. It then reads
 * each role's enable flag and tint colour from OverlayConfig. MessageRenderer calls resolve, then
 * enabledFor, and only then colorFor, for CHAT messages.
 */
package com.telsanix.render;

import com.telsanix.config.OverlayConfig;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.UnifiedChatMessage;

/** Resolves a message to the highest applicable chat {@link Role} and its config color. */
public final class MessageRoles {

	public static final int DEFAULT_BROADCASTER = 0xFF7043;
	public static final int DEFAULT_MODERATOR = 0x4CAF50;
	public static final int DEFAULT_VIP = 0xE91E63;
	public static final int DEFAULT_SUBSCRIBER = 0x9C27B0;

	/**
	 * Declaration order is the priority order. resolve compares ordinals, so reordering these
	 * changes which role wins.
	 */
	public enum Role { NONE, SUBSCRIBER, VIP, MODERATOR, BROADCASTER }

	private MessageRoles() {}

	public static Role resolve(UnifiedChatMessage msg) {
		if (msg == null || msg.badges() == null) return Role.NONE;
		Role highest = Role.NONE;
		for (ChatBadge b : msg.badges()) {
			Role r = roleOf(b.label());
			// For example, badges "sub" and "mod" resolve to MODERATOR, because its ordinal is
			// higher.
			if (r.ordinal() > highest.ordinal()) highest = r;
		}
		return highest;
	}

	public static int colorFor(Role role, OverlayConfig cfg) {
		return switch (role) {
			// Masks off any alpha byte so callers can OR in their own alpha.
			case BROADCASTER -> cfg.roleColorBroadcaster & 0xFFFFFF;
			case MODERATOR -> cfg.roleColorModerator & 0xFFFFFF;
			case VIP -> cfg.roleColorVip & 0xFFFFFF;
			case SUBSCRIBER -> cfg.roleColorSubscriber & 0xFFFFFF;
			case NONE -> 0;
		};
	}

	public static boolean enabledFor(Role role, OverlayConfig cfg) {
		return switch (role) {
			case BROADCASTER -> cfg.roleEnabledBroadcaster;
			case MODERATOR -> cfg.roleEnabledModerator;
			case VIP -> cfg.roleEnabledVip;
			case SUBSCRIBER -> cfg.roleEnabledSubscriber;
			case NONE -> false;
		};
	}

	/**
	 * Uses the same label groups as MessageRenderer's tooltip mapping. Any other label, or a null
	 * label, carries no role.
	 */
	private static Role roleOf(String label) {
		if (label == null) return Role.NONE;
		return switch (label) {
			case "broadcaster", "streamer", "channel_owner", "og" -> Role.BROADCASTER;
			case "moderator", "mod" -> Role.MODERATOR;
			case "vip" -> Role.VIP;
			case "subscriber", "sub", "founder" -> Role.SUBSCRIBER;
			default -> Role.NONE;
		};
	}
}
