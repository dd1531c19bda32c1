/*
 * Turns one raw Pusher frame from Kick into a UnifiedChatMessage, or null when the frame is not a
 * handled event or lacks a user. parse decodes the outer JSON, unwraps the data payload, then
 * dispatches on substrings of the event name to one handler per kind. Chat messages build their
 * own author and badges, while the other kinds go through event(), which puts a grey system line
 * first. Both paths use segments() to split text into text and emote pieces, then pass those
 * through the 7TV cache and emoji expansion. Kicks gifts also add their amount to the shared
 * donation goal.
 */
package com.telsanix.platform.kick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.SpecialUserResolver;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.platform.PlatformLog;
import com.telsanix.platform.twitch.SevenTvEmoteCache;
import com.telsanix.util.ColorUtil;
import com.telsanix.util.EmojiPreprocessor;
import com.telsanix.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parsea los eventos Pusher de Kick (chat, subs, subs regaladas, host, follows y Kicks).
 * El campo "data" de Pusher llega como JSON dentro de un string.
 */
public class KickEventParser {

    /** Emote en el texto del chat: [emote:ID:NOMBRE]. */
    private static final Pattern EMOTE = Pattern.compile("\\[emote:(\\d+):([^\\]]*)\\]");
    /**
     * %s is filled with the numeric emote id captured by EMOTE.
     */
    private static final String EMOTE_URL = "https://files.kick.com/emotes/%s/fullsize";

    /**
     * Any failure, such as malformed JSON, an unexpected type or a getAs* call on the wrong value,
     * is caught and logged at debug level. Callers therefore only ever get null, never an
     * exception.
     */
    public UnifiedChatMessage parse(String raw) {
        if (raw == null || raw.isEmpty()) return null;
        try {
            JsonObject json = JsonUtil.GSON.fromJson(raw, JsonObject.class);
            String event = JsonUtil.getString(json, "event", "");
            JsonElement d = json.get("data");
            if (d == null || d.isJsonNull()) return null;
            // An object payload is used as is, and anything else is read as a string holding JSON.
            // An empty string parses to null with Gson, which the next check turns into a null
            // result.
            JsonObject data = d.isJsonObject() ? d.getAsJsonObject()
                    : JsonUtil.GSON.fromJson(d.getAsString(), JsonObject.class);
            if (data == null) return null;

            // GiftedSubscriptionsEvent también contiene "SubscriptionEvent": va primero.
            if (event.contains("GiftedSubscriptionsEvent")) return parseGiftedSubs(data);
            // The checks run top to bottom, so an event name containing several of these
            // substrings goes to the first that matches. A name matching none falls through to
            // null.
            if (event.contains("SubscriptionEvent"))        return parseSubscription(data);
            if (event.contains("StreamHostEvent"))          return parseHost(data);
            if (event.contains("FollowersUpdated"))         return parseFollow(data);
            if (event.contains("Kicks") || event.contains("KickGift")) return parseKicks(data);
            if (event.contains("ChatMessage") || event.contains("MessageSent")
                    || event.contains("chatroom.message"))  return parseChat(data);
        } catch (Exception e) {
            PlatformLog.debug("Kick: parse error: {}", e.getMessage());
        }
        return null;
    }

    private UnifiedChatMessage parseChat(JsonObject data) {
        // A message without a sender object or with an empty username is dropped.
        JsonObject sender = obj(data, "sender");
        if (sender == null) return null;
        String name = str(sender, "username");
        if (name.isEmpty()) return null;
        JsonObject identity = obj(sender, "identity");
        String color = identity != null ? str(identity, "color") : "";
        // Without an identity colour the name takes Kick's brand colour; otherwise ColorUtil
        // parses the hex string.
        int nameColor = color.isEmpty() ? Platform.KICK.brandColor : ColorUtil.fromHex(color);
        // The author id is the sender id as text, or "" when absent. str accepts numeric ids.
        UserProfile author = new UserProfile(str(sender, "id"), name, "", nameColor);

        // Etiqueta = "type" del badge de Kick (subscriber, moderator, vip, broadcaster, og, founder, verified…).
        List<ChatBadge> badges = new ArrayList<>();
        // Priorities follow the order in which the badges arrive, starting at 0. Entries without a
        // type are skipped and use up no number. Example: [moderator, {}, subscriber] gives
        // moderator=0 and subscriber=1. A non-object entry throws, and parse's catch drops the
        // whole frame.
        JsonArray arr = identity != null && identity.get("badges") instanceof JsonArray a ? a : null;
        if (arr != null) {
            int priority = 0;
            for (JsonElement e : arr) {
                String type = str(e.getAsJsonObject(), "type");
                if (!type.isEmpty()) badges.add(new ChatBadge(type, type, "", priority++));
            }
        }
        // The list SpecialUserResolver returns replaces the one built from Kick's badges.
        badges = SpecialUserResolver.injectIfSpecial(badges, name, Platform.KICK);

        StringBuilder text = new StringBuilder();
        // segments fills text with the plain version while it builds the segment list. The plain
        // text is trimmed afterwards; the segments are not.
        List<MessageSegment> segments = segments(str(data, "content"), text);
        String id = str(data, "id");
        // A message without an id gets a random UUID, so it still has a unique id.
        return new UnifiedChatMessage(id.isEmpty() ? UUID.randomUUID().toString() : id, Platform.KICK,
                System.currentTimeMillis(), author, text.toString().trim(), segments, badges, MessageType.CHAT);
    }

    private UnifiedChatMessage parseSubscription(JsonObject data) {
        // A missing months field counts as 1. The count is shown only from 2 up: months=3 gives
        // "se ha suscrito (3 meses)".
        int months = data.has("months") ? data.get("months").getAsInt() : 1;
        return event(MessageType.SUBSCRIPTION, str(data, "username"),
                months > 1 ? "se ha suscrito (" + months + " meses)" : "se ha suscrito", "");
    }

    /** Como en Twitch, las suscripciones regaladas cuentan como donación. */
    private UnifiedChatMessage parseGiftedSubs(JsonObject data) {
        // A missing or non-array gifted_usernames counts as zero. The count is the number of names
        // listed, so 5 names give "ha regalado 5 suscripciones".
        JsonArray gifted = data.get("gifted_usernames") instanceof JsonArray a ? a : new JsonArray();
        int n = gifted.size();
        return event(MessageType.DONATION, str(data, "gifter_username"),
                "ha regalado " + n + (n == 1 ? " suscripción" : " suscripciones"), "");
    }

    private UnifiedChatMessage parseHost(JsonObject data) {
        // number_viewers defaults to 0. The host's optional message becomes the user text after
        // the system prefix.
        int viewers = data.has("number_viewers") ? data.get("number_viewers").getAsInt() : 0;
        return event(MessageType.RAID, str(data, "host_username"),
                "hostea el canal con " + viewers + " espectadores", str(data, "optional_message"));
    }

    /** Solo follows nuevos: un unfollow (followed=false) o un evento sin usuario da null. */
    private UnifiedChatMessage parseFollow(JsonObject data) {
        // A frame without a followed field counts as a follow.
        if (data.has("followed") && !data.get("followed").getAsBoolean()) return null;
        return event(MessageType.FOLLOW, str(data, "username"), "ha empezado a seguir el canal", "");
    }

    /** Regalo de Kicks: donación que suma al objetivo KICKS. */
    private UnifiedChatMessage parseKicks(JsonObject data) {
        JsonObject sender = obj(data, "sender");
        JsonObject gift = obj(data, "gift");
        if (sender == null || gift == null) return null;
        // amount defaults to 0. Example: name "X" and amount 100 give "ha enviado X (100 Kicks)",
        // and without a name the text is "ha enviado 100 Kicks".
        int amount = gift.has("amount") ? gift.get("amount").getAsInt() : 0;
        String giftName = str(gift, "name");
        UnifiedChatMessage msg = event(MessageType.DONATION, str(sender, "username"),
                "ha enviado " + (giftName.isEmpty() ? "" : giftName + " (") + amount + " Kicks"
                        + (giftName.isEmpty() ? "" : ")"), str(data, "message"));
        // The amount is added only when a message came out, that is when the sender had a
        // username. Gifts without a name don't count toward the goal.
        if (msg != null) DonationGoalState.INSTANCE.add(GoalMetric.KICKS, amount);
        return msg;
    }

    /**
     * Evento con prefijo de sistema en gris, como los USERNOTICE de Twitch; el texto del usuario
     * (si lo hay) va detrás. Sin usuario no hay mensaje.
     */
    private UnifiedChatMessage event(MessageType type, String user, String systemMsg, String userText) {
        if (user == null || user.isEmpty()) return null;
        // Event authors have only a name, which also serves as their id, and they always get
        // Kick's brand colour.
        UserProfile author = new UserProfile(user, user, "", Platform.KICK.brandColor);
        List<ChatBadge> badges = SpecialUserResolver.injectIfSpecial(new ArrayList<>(), user, Platform.KICK);
        StringBuilder text = new StringBuilder();
        List<MessageSegment> userSegs = segments(userText, text);
        String messageText = text.toString().trim();
        List<MessageSegment> segments = new ArrayList<>();
        segments.add(new MessageSegment.TextSegment("§7" + systemMsg + (messageText.isEmpty() ? "" : ": ")));
        // Because messageText is trimmed, whitespace-only user text counts as none: both the ": "
        // separator and the user segments are left out.
        if (!messageText.isEmpty()) segments.addAll(userSegs);
        // The message's plain text is the user's own text when there is any, otherwise the system
        // message. A follow therefore reads "ha empezado a seguir el canal".
        return new UnifiedChatMessage(UUID.randomUUID().toString(), Platform.KICK, System.currentTimeMillis(),
                author, messageText.isEmpty() ? systemMsg : messageText, segments, badges, type);
    }

    /**
     * Texto con emotes [emote:ID:NOMBRE] a segmentos; después 7TV y emojis Unicode. En {@code plain}
     * queda el texto con cada emote como su nombre.
     */
    private List<MessageSegment> segments(String content, StringBuilder plain) {
        List<MessageSegment> segs = new ArrayList<>();
        // Null or empty content gives an empty list and leaves plain untouched.
        if (content == null || content.isEmpty()) return segs;
        Matcher m = EMOTE.matcher(content);
        int cursor = 0;
        // Matches are walked left to right, and cursor marks the end of the last emote, so text
        // between emotes becomes its own segment. Example: "hi [emote:12:Pog] x" gives text "hi ",
        // emote 12 named Pog, then text " x", and plain becomes "hi Pog x".
        while (m.find()) {
            if (m.start() > cursor) {
                String t = content.substring(cursor, m.start());
                segs.add(new MessageSegment.TextSegment(t));
                plain.append(t);
            }
            // The emote id serves both as the segment id and as the only variable part of its
            // image URL.
            segs.add(new MessageSegment.EmoteSegment(m.group(1), String.format(EMOTE_URL, m.group(1)),
                    m.group(2), Platform.KICK));
            plain.append(m.group(2));
            cursor = m.end();
        }
        if (cursor < content.length()) {
            String t = content.substring(cursor);
            segs.add(new MessageSegment.TextSegment(t));
            plain.append(t);
        }
        // plain is complete before these two passes and is not changed by them.
        return EmojiPreprocessor.expand(
                SevenTvEmoteCache.INSTANCE.resolveSegments(segs, Platform.KICK), Platform.KICK);
    }

    /**
     * Returns null unless the key holds a JSON object.
     */
    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Valor como string ("" si falta o es null); los números también valen (ids). */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Arrays and objects also give "". Numbers come back as their decimal text.
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
