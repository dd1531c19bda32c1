package com.telsanix.platform.tiktok;

import com.telsanix.config.SpecialUserResolver;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.util.EmojiPreprocessor;

import io.github.bribevik.tiktok.data.events.TikTokCommentEvent;
import io.github.bribevik.tiktok.data.events.TikTokSubscribeEvent;
import io.github.bribevik.tiktok.data.events.gift.TikTokGiftEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokFollowEvent;
import io.github.bribevik.tiktok.data.models.users.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Convierte los eventos de TikTokLive en {@link UnifiedChatMessage}s.
 * Devuelve null para lo que no se puede mostrar (sin usuario, texto vacío, regalo sin datos).
 */
class TikTokChatParser {

    UnifiedChatMessage parseComment(TikTokCommentEvent e) {
        String text = e.getText();
        // A missing author or a blank comment produces no message.
        if (e.getUser() == null || text == null || text.isBlank()) return null;
        // Shortcodes [cool] de TikTok y emojis Unicode a segmentos de emote.
        List<MessageSegment> segments = EmojiPreprocessor.expand(
                TikTokEmoteResolver.resolve(List.of(new MessageSegment.TextSegment(text)), Platform.TIKTOK),
                Platform.TIKTOK);
        // The original text is kept as the message text, while the segments carry the resolved
        // emotes.
        return build(e.getUser(), text, segments, MessageType.CHAT);
    }

    /** Llega un regalo suelto o un combo ya terminado; getCombo() es el multiplicador final. */
    UnifiedChatMessage parseGift(TikTokGiftEvent e) {
        if (e.getUser() == null || e.getGift() == null) return null;
        // A combo of 0 or below counts as 1. The suffix appears only above 1; for example, combo 3
        // gives "ha enviado <name> x3".
        int combo = Math.max(1, e.getCombo());
        String text = "ha enviado " + e.getGift().getName() + (combo > 1 ? " x" + combo : "");
        return build(e.getUser(), text, List.of(new MessageSegment.TextSegment(text)), MessageType.DONATION);
    }

    UnifiedChatMessage parseFollow(TikTokFollowEvent e) {
        if (e.getUser() == null) return null;
        String text = "empezó a seguir el canal!";
        return build(e.getUser(), text, List.of(new MessageSegment.TextSegment(text)), MessageType.FOLLOW);
    }

    UnifiedChatMessage parseSubscribe(TikTokSubscribeEvent e) {
        if (e.getUser() == null) return null;
        String text = "se ha suscrito al canal!";
        return build(e.getUser(), text, List.of(new MessageSegment.TextSegment(text)), MessageType.SUBSCRIPTION);
    }

    private UnifiedChatMessage build(User user, String text, List<MessageSegment> segments, MessageType type) {
        // Nombre visible: el de perfil; si está vacío, el @usuario.
        String profileName = user.getProfileName();
        // A null or blank profile name falls back to the @username.
        String displayName = profileName != null && !profileName.isBlank() ? profileName : user.getName();
        // Every user without an id gets "0", so such users share one id.
        String userId = user.getId() != null ? String.valueOf(user.getId()) : "0";
        UserProfile author = new UserProfile(userId, displayName, "", Platform.TIKTOK.brandColor);

        // Etiquetas que BadgeRenderer conoce para TikTok: "moderator" y las de usuarios especiales,
        // que se buscan por @usuario (el canal configurado también es un @usuario).
        List<ChatBadge> badges = new ArrayList<>();
        if (user.isModerator()) badges.add(new ChatBadge("moderator", "moderator", "", 0));
        // The returned list replaces the local one. The lookup key is the @username, never the
        // profile name.
        badges = SpecialUserResolver.injectIfSpecial(badges, user.getName(), Platform.TIKTOK);

        // Each message gets a fresh random id, even when the same event arrives twice.
        return new UnifiedChatMessage(UUID.randomUUID().toString(), Platform.TIKTOK,
                System.currentTimeMillis(), author, text, segments, badges, type);
    }
}
