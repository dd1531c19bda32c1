/*
 * Draws one overlay chat row: background layers first (a type accent bar or system fill, a role
 * tint, a mention tint, an event gradient), then either a single name-and-text line in minimal
 * mode or a full row with an event header label, platform icon, badges, optional Twitch channel
 * tag, coloured name and wrapped segments via EmoteRenderer. calculateHeight predicts the row
 * height that render uses to size every background fill, and callers may pass that height in to
 * avoid measuring twice. Name widths and colours come from NameMeasureCache, role data from
 * MessageRoles. Badge and username hit regions go to InteractiveLayer when it is enabled.
 */
package com.telsanix.render;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.platform.twitch.TwitchExtraChannelRegistry;
import com.telsanix.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class MessageRenderer {
	/**
	 * Inset from the row's left and top edges, and counted twice in calculateHeight and in the
	 * text width.
	 */
	public static final int PADDING = 3;
	/**
	 * Minimum content height that calculateHeight reserves, even when the segments measure
	 * shorter.
	 */
	public static final int LINE_HEIGHT = 11;
	public static final int ROW_HEIGHT = 22;
	public static final int AVATAR_GAP = 19;
	/**
	 * Width of the coloured strip drawn at the left edge for roles, streamer mentions and event
	 * types.
	 */
	private static final int ACCENT_BAR_W = 2;

	private MessageRenderer() {}

	/**
	 * Full opacity, and a height of -1 so render measures the row itself through calculateHeight.
	 */
	public static void render(GuiGraphicsExtractor context, UnifiedChatMessage msg, int x, int y, OverlayConfig cfg) {
		render(context, msg, x, y, cfg, 1.0f, -1);
	}

	public static void render(
		GuiGraphicsExtractor context,
		UnifiedChatMessage msg,
		int x,
		int y,
		OverlayConfig cfg,
		float alpha
	) {
		render(context, msg, x, y, cfg, alpha, -1);
	}

	/**
	 * A preComputedHeight of zero or less means the height is computed here.
	 */
	public static void render(
		GuiGraphicsExtractor context,
		UnifiedChatMessage msg,
		int x,
		int y,
		OverlayConfig cfg,
		float alpha,
		int preComputedHeight
	) {
		Font tr = Minecraft.getInstance().font;
		boolean isMention = ChatMessageDispatcher.isMention(msg);
		boolean isStreamerMention = ChatMessageDispatcher.isStreamerMention(msg);
		String rawText = ChatMessageDispatcher.strippedContent(msg);
		// Duplicates are counted by stripped text, so identical messages from different authors
		// share one count.
		int dupCount = ChatMessageDispatcher.INSTANCE.getDuplicateCount(rawText);

		// Copies into a new ArrayList so the duplicate suffix can be appended without touching the
		// message's own segment list; null or empty segments fall back to one text segment of the
		// stripped content.
		List<MessageSegment> displaySegs = new ArrayList<>(
			msg.segments() != null && !msg.segments().isEmpty()
				? msg.segments()
				: List.of(new MessageSegment.TextSegment(rawText))
		);
		if (dupCount > 1) {
			// "§7" is Minecraft's grey formatting code, so a third repeat shows as a grey " x3"
			// after the text.
			displaySegs.add(new MessageSegment.TextSegment(" §7x" + dupCount));
		}

		int msgH = preComputedHeight > 0 ? preComputedHeight : calculateHeight(msg, cfg.width);
		// Drawn before the tints below, so those tints blend over the accent bar or system fill.
		applyMessageTypeStyling(context, msg, x, y, cfg, alpha, msgH);

		// Role tint: applies to normal CHAT messages from moderator/vip/subscriber/broadcaster
		if (cfg.highlightRoles && msg.type() == MessageType.CHAT) {
			MessageRoles.Role role = MessageRoles.resolve(msg);
			if (role != MessageRoles.Role.NONE && MessageRoles.enabledFor(role, cfg)) {
				int rgb = MessageRoles.colorFor(role, cfg);
				// Alpha is scaled into the top byte: at alpha 1.0 the tint is 0x55, and at 0.5 it
				// is (int)42.5 = 42. colorFor has already masked rgb to 24 bits, so the OR only
				// sets the alpha byte.
				int tintAlpha = (int)(0x55 * alpha);
				context.fill(x, y, x + cfg.width, y + msgH, (tintAlpha << 24) | rgb);
				int barAlpha = (int)(0xEE * alpha);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, (barAlpha << 24) | rgb);
			}
		}

		if (cfg.highlightMentions && (isMention || isStreamerMention)) {
			int mentionAlpha = (int)(0x44 * alpha);
			// A streamer mention takes red over the gold used for ordinary mentions, and only it
			// gets the accent bar.
			int rgb = isStreamerMention ? 0xFF3030 : 0xFFD700;
			context.fill(x, y, x + cfg.width, y + msgH, (mentionAlpha << 24) | rgb);
			if (isStreamerMention) {
				int barAlpha = (int)(0xDD * alpha);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, (barAlpha << 24) | 0xFF2020);
			}
		}

		if (msg.type() != MessageType.CHAT && cfg.backgroundEnabled) {
			int startColor;
			int endColor;
			// Only the event types listed here get a gradient. Every other non-chat type leaves
			// startColor at 0, and the check below skips drawing.
			switch (msg.type()) {
				case SUBSCRIPTION -> {
					int rgb = msg.platform() == Platform.YOUTUBE ? 0xFF0000 : 0x9146FF;
					startColor = ColorUtil.withAlpha(rgb, alpha * 0.4f);
					endColor = ColorUtil.withAlpha(0, 0f);
				}
				case FOLLOW -> {
					startColor = ColorUtil.withAlpha(0x00A2FF, alpha * 0.4f);
					endColor = ColorUtil.withAlpha(0, 0f);
				}
				case DONATION -> {
					startColor = ColorUtil.withAlpha(0xFFD700, alpha * 0.4f);
					endColor = ColorUtil.withAlpha(0, 0f);
				}
				case REWARD -> {
					startColor = ColorUtil.withAlpha(0x9146FF, alpha * 0.4f);
					endColor = ColorUtil.withAlpha(0, 0f);
				}
				case POLL -> {
					startColor = ColorUtil.withAlpha(0x00BFFF, alpha * 0.35f);
					endColor = ColorUtil.withAlpha(0, 0f);
				}
				case PREDICTION -> {
					startColor = ColorUtil.withAlpha(0xFF66CC, alpha * 0.35f);
					endColor = ColorUtil.withAlpha(0, 0f);
				}
				case RAID -> {
					startColor = ColorUtil.withAlpha(0xFFAA00, alpha * 0.45f);
					endColor = ColorUtil.withAlpha(0, 0f);
				}
				default -> {
					startColor = 0;
					endColor = 0;
				}
			}
			if (startColor != 0) {
				PremiumUI.drawGradientRect(context, x, y, cfg.width, msgH, startColor, endColor);
			}
		}

		// Minimal mode stops here, after the backgrounds, so it shows no header, icon, badges,
		// channel tag or clickable regions.
		if (cfg.displayMode == OverlayConfig.DisplayMode.MINIMAL) {
			renderMinimal(context, tr, msg, displaySegs, x, y, cfg, alpha);
			return;
		}

		int cursor = x + PADDING;
		// Event rows reserve a header band above the content: 14 px for RAID, 12 px for the other
		// non-chat types, none for CHAT. midY is the content's top edge.
		int headerSpace = msg.type() != MessageType.CHAT ? (msg.type() == MessageType.RAID ? 14 : 12) : 0;
		int midY = y + PADDING + headerSpace;

		if (headerSpace > 0) {
			String label =
				switch (msg.type()) {
					case SUBSCRIPTION -> "NUEVA SUSCRIPCION";
					case FOLLOW -> "NUEVO SEGUIDOR";
					case DONATION -> "DONACION";
					case REWARD -> "RECOMPENSA";
					case POLL -> "ENCUESTA ACTIVA";
					case PREDICTION -> "PREDICCION ACTIVA";
					case RAID -> "⚔ RAID";
					default -> "";
				};
			int labelColor = ColorUtil.withAlpha(0xFFFFFF, alpha * 0.7f);
			context.text(tr, label, x + PADDING, y + PADDING, labelColor, false);
		}

		// The same icon sizes, plus the 3 px gap, are used for prefixW in calculateHeight.
		int iconSize = cfg.displayMode == OverlayConfig.DisplayMode.COMPACT ? 5 : 10;

		PlatformIconRenderer.render(context, msg.platform(), cursor, midY);
		cursor += iconSize + 3;

		// Badges are drawn in ascending priority. Compact mode keeps only those with priority 1 or
		// lower.
		for (ChatBadge badge : sortedBadges(msg)) {
			if (cfg.displayMode == OverlayConfig.DisplayMode.COMPACT && badge.priority() > 1) {
				continue;
			}
			int bw = BadgeRenderer.render(context, badge, msg.platform(), cursor, midY);
			// A hit region is pushed only for a badge that actually drew, with a fixed height of
			// 10 px.
			if (bw > 0 && InteractiveLayer.isEnabled()) {
				InteractiveLayer.push(
					InteractiveLayer.Kind.BADGE,
					cursor,
					midY,
					bw,
					10,
					badgeTooltip(badge),
					null,
					msg
				);
			}
			cursor += bw;
		}

		int bgRgb = cfg.theme.resolvedBg(cfg.backgroundColor);
		UserProfile author = msg.author();
		// Overrides are keyed by lower-cased display name, so one entry matches any casing of the
		// name.
		String authorKey = author != null && author.displayName() != null
			? author.displayName().toLowerCase()
			: null;
		Integer colorOverride = authorKey != null
			? ConfigManager.get().usernameColorOverrides.get(authorKey)
			: null;
		// Colour precedence: configured override, then the author's nonzero name colour, then the
		// platform's brand colour.
		int rawNameColor = colorOverride != null
			? colorOverride
			: (author != null && author.nameColor() != 0
				? author.nameColor()
				: msg.platform().brandColor);
		// The colour is first contrast-adjusted against the theme background through the cache,
		// and alpha is applied after that.
		int nameColor = ColorUtil.withAlpha(NameMeasureCache.color(rawNameColor, bgRgb), alpha);

		if (msg.platform() == Platform.TWITCH) {
			// Only messages the registry maps to an extra channel get a grey "[channel] " prefix,
			// which moves the cursor right.
			String channelTag = TwitchExtraChannelRegistry.INSTANCE.channelOf(msg.id());
			if (channelTag != null) {
				String tagLabel = "[" + channelTag + "] ";
				context.text(tr, Component.literal(tagLabel).withColor(0xFFAAAAAA), cursor, midY, -1);
				cursor += tr.width(tagLabel);
			}
		}

		String displayName = author != null && author.displayName() != null
			? author.displayName()
			: "???";
		String nameLabel = displayName + ": ";
		context.text(tr, Component.literal(nameLabel).withColor(nameColor), cursor, midY, -1);
		// The cache measures displayName plus ": ", so this advance and the username hit region
		// both include the colon and space.
		int nameW = NameMeasureCache.width(tr, displayName);
		if (InteractiveLayer.isEnabled()) {
			InteractiveLayer.push(
				InteractiveLayer.Kind.USERNAME,
				cursor,
				midY,
				nameW,
				11,
				displayName,
				null,
				msg
			);
		}
		cursor += nameW;

		int baseX = x + PADDING;
		// The offset already used on the first line, measured from the left margin. EmoteRenderer
		// starts the text after the name instead of at baseX.
		int initialCx = cursor - baseX;
		// Floors the text width at 10 px: a 4 px panel gives 4 - 6 = -2, which becomes 10.
		int fullTextW = Math.max(10, cfg.width - PADDING * 2);
		EmoteRenderer.render(context, displaySegs, baseX, midY, fullTextW, cfg.theme.textColor, alpha, msg, initialCx);
	}

	private static void renderMinimal(
		GuiGraphicsExtractor context,
		Font tr,
		UnifiedChatMessage msg,
		List<MessageSegment> displaySegs,
		int x,
		int y,
		OverlayConfig cfg,
		float alpha
	) {
		int midY = y + PADDING;
		UserProfile authorMin = msg.author();
		String displayName = authorMin != null && authorMin.displayName() != null
			? authorMin.displayName()
			: "???";
		String nameLabel = displayName + ": ";
		// The brand colour is made opaque before alpha is applied. Minimal mode uses no overrides
		// or contrast adjustment, and it passes a null message and white text to EmoteRenderer.
		int nameColor = ColorUtil.withAlpha(0xFF000000 | msg.platform().brandColor, alpha);
		context.text(tr, Component.literal(nameLabel).withColor(nameColor), x + PADDING, midY, -1);
		int nameW = NameMeasureCache.width(tr, displayName);
		int baseX = x + PADDING;
		int initialCx = nameW;
		int fullTextW = Math.max(10, cfg.width - PADDING * 2);
		EmoteRenderer.render(context, displaySegs, baseX, midY, fullTextW, 0xFFFFFF, alpha, null, initialCx);
	}

	private static void applyMessageTypeStyling(
		GuiGraphicsExtractor context,
		UnifiedChatMessage msg,
		int x,
		int y,
		OverlayConfig cfg,
		float alpha,
		int msgH
	) {
		// Event types get a left accent bar at 90% of alpha. SYSTEM gets a full-width grey fill at
		// half alpha instead. CHAT and any other type draw nothing.
		switch (msg.type()) {
			case SUBSCRIPTION -> {
				int barColor = ColorUtil.withAlpha(msg.platform().brandColor, alpha * 0.9f);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, barColor);
			}
			case FOLLOW -> {
				int barColor = ColorUtil.withAlpha(0x00A2FF, alpha * 0.9f);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, barColor);
			}
			case DONATION -> {
				int barColor = ColorUtil.withAlpha(resolveDonationAccent(msg), alpha * 0.9f);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, barColor);
			}
			case REWARD -> {
				int barColor = ColorUtil.withAlpha(0xFF9146FF, alpha * 0.9f);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, barColor);
			}
			case POLL -> {
				int barColor = ColorUtil.withAlpha(0x00BFFF, alpha * 0.9f);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, barColor);
			}
			case PREDICTION -> {
				int barColor = ColorUtil.withAlpha(0xFF66CC, alpha * 0.9f);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, barColor);
			}
			case RAID -> {
				int barColor = ColorUtil.withAlpha(0xFFAA00, alpha * 0.9f);
				context.fill(x, y, x + ACCENT_BAR_W, y + msgH, barColor);
			}
			case SYSTEM -> {
				int bgColor = ColorUtil.withAlpha(0x44444444, alpha * 0.5f);
				context.fill(x, y, x + cfg.width, y + msgH, bgColor);
			}
			default -> {}
		}
	}

	/**
	 * Returns the accent color for donation messages.
	 * For YouTube, reads the ARGB value encoded in a "yt_sc_color:AARRGGBB" badge label.
	 * Falls back to gold.
	 */
	private static int resolveDonationAccent(UnifiedChatMessage msg) {
		if (msg.platform() == Platform.YOUTUBE && msg.badges() != null) {
			for (var b : msg.badges()) {
				if (
					"yt_sc_color".equals(b.id()) &&
					b.label() != null &&
					b.label().startsWith("yt_sc_color:")
				) {
					try {
						// Parsed as a long because eight hex digits can exceed int's signed range.
						long argb = Long.parseLong(b.label().substring("yt_sc_color:".length()), 16);
						// Alpha is forced opaque: a label suffix of 80FF0000 gives 0xFFFF0000.
						return (int)(argb | 0xFF000000L);
					} catch (NumberFormatException ignored) {}
				}
			}
		}
		return 0xFFFFD700;
	}

	/**
	 * Height is 2 * PADDING + header + content, with content at least LINE_HEIGHT. A one-line chat
	 * message gives 6 + 0 + 11 = 17, and a one-line event gives 6 + 12 + 11 = 29. The display mode
	 * is read from the global overlay config, not from the renderer's cfg.
	 */
	public static int calculateHeight(UnifiedChatMessage msg, int panelWidth) {
		Font tr = Minecraft.getInstance().font;
		OverlayConfig cfg = ConfigManager.get().overlay;
		UserProfile calcAuthor = msg.author();

		int iconSize = cfg.displayMode == OverlayConfig.DisplayMode.COMPACT ? 5 : 10;
		// prefixW mirrors the horizontal advance in render (padding, icon, gap, badges, name), so
		// EmoteRenderer can work out how much of the first line the text has left.
		int prefixW = PADDING + iconSize + 3;

		// Unsorted here, because the widths are only summed. The compact-mode filter matches the
		// one in render.
		for (var b : msg.badges() != null ? msg.badges() : List.<ChatBadge>of()) {
			if (cfg.displayMode == OverlayConfig.DisplayMode.COMPACT && b.priority() > 1) {
				continue;
			}
			prefixW += BadgeRenderer.width(b, msg.platform());
		}

		String calcName = calcAuthor != null && calcAuthor.displayName() != null
			? calcAuthor.displayName()
			: "";
		prefixW += NameMeasureCache.width(tr, calcName);

		List<MessageSegment> segs =
			msg.segments() != null && !msg.segments().isEmpty()
				? msg.segments()
				: List.of(new MessageSegment.TextSegment(ChatMessageDispatcher.strippedContent(msg)));
		int fullTextW = Math.max(10, panelWidth - PADDING * 2);
		int contentH = Math.max(LINE_HEIGHT, EmoteRenderer.measureHeight(segs, fullTextW, prefixW));
		int headerSpace = msg.type() != MessageType.CHAT ? 12 : 0;

		return PADDING * 2 + headerSpace + Math.max(0, contentH);
	}

	/**
	 * Turns badge labels into tooltip text. The "wanted" and "zeres" labels use configured group
	 * labels when present, unknown labels are shown unchanged, and a null badge or label gives an
	 * empty string.
	 */
	private static String badgeTooltip(ChatBadge badge) {
		if (badge == null) {
			return "";
		}
		var l = badge.label();
		if (l == null) {
			return "";
		}
		return switch (l) {
			case "broadcaster", "streamer", "channel_owner", "og" -> "Streamer";
			case "moderator", "mod" -> "Moderador";
			case "vip" -> "VIP";
			case "subscriber", "sub", "founder" -> "Suscriptor";
			case "partner", "verified", "verificado" -> "Verificado";
			case "wanted" ->
				ConfigManager.get().wantedGroup != null &&
					ConfigManager.get().wantedGroup.label != null
					? ConfigManager.get().wantedGroup.label
					: "Badge2";
			case "zeres" ->
				ConfigManager.get().zeresGroup != null &&
					ConfigManager.get().zeresGroup.label != null
					? ConfigManager.get().zeresGroup.label
					: "Badge1";
			case "telsanix" -> "TelsaNix";
			case "betatester" -> "Betatester";
			default -> l;
		};
	}

	/**
	 * Stream sorting is stable for a list, so badges with equal priority keep their original
	 * order. Null badges give an empty list.
	 */
	private static List<ChatBadge> sortedBadges(UnifiedChatMessage msg) {
		return (msg.badges() != null ? msg.badges() : List.<ChatBadge>of())
			.stream()
			.sorted((a, b) -> Integer.compare(a.priority(), b.priority()))
			.toList();
	}
}
