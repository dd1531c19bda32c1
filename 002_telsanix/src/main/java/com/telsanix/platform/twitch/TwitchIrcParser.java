package com.telsanix.platform.twitch;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpecialUserResolver;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.platform.PlatformLog;
import com.telsanix.util.ColorUtil;
import com.telsanix.util.EmojiPreprocessor;
import com.telsanix.util.TextSanitizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Parsea lineas IRC de Twitch (PRIVMSG, USERNOTICE) con formato de tags v3.
 */
public class TwitchIrcParser {

    private final TwitchBadgeResolver badgeResolver;

    public TwitchIrcParser(TwitchBadgeResolver badgeResolver) {
        this.badgeResolver = badgeResolver;
    }

    /**
     * Parsea una linea IRC completa de Twitch.
     *
     * <pre>
     * @tags :nick!nick@host PRIVMSG #channel :texto del mensaje
     * </pre>
     */
    public UnifiedChatMessage parse(String raw) {
        if (raw == null || raw.isEmpty()) return null;

        Map<String, String> tags = new HashMap<>();
        String remaining = raw;

        // 1) Extraer tags (empieza con @)
        if (remaining.startsWith("@")) {
            int spaceIdx = remaining.indexOf(' ');
            // A tag section with no following space is malformed and yields null.
            if (spaceIdx < 0) return null;
            String tagPart = remaining.substring(1, spaceIdx);
            remaining = remaining.substring(spaceIdx + 1);

            for (String tagToken : tagPart.split(";")) {
                String[] kv = tagToken.split("=", 2);
                // Tags without '=' are dropped; split limit 2 keeps any '=' inside the value.
                if (kv.length == 2) tags.put(kv[0], kv[1]);
            }
        }

        // 2) Saltar prefijo (:nick!user@host)
        if (remaining.startsWith(":")) {
            int spaceIdx = remaining.indexOf(' ');
            if (spaceIdx < 0) return null;
            remaining = remaining.substring(spaceIdx + 1);
        }

        // 3) Comando: PRIVMSG #channel o USERNOTICE #channel
        String[] parts = remaining.split(" ", 4);
        if (parts.length < 2) return null;
        String command = parts[0];
        // Only chat and user notices produce messages; other commands give null.
        if (!"PRIVMSG".equals(command) && !"USERNOTICE".equals(command)) return null;

        // 4) Texto del mensaje (despues del " :")
        int colonIdx = remaining.indexOf(" :");
        String messageText = "";
        String rawText = "";
        if (colonIdx >= 0) {
            messageText = remaining.substring(colonIdx + 2).stripTrailing();
            if (messageText.startsWith("\u0001ACTION ")) messageText = messageText.substring(8);
            rawText = messageText;
            // Filtrar caracteres de control C0/C1, el caracter de reemplazo y el BOM, y recortar
            // espacios e invisibles al final del string
            messageText = clean(messageText);
        }

        // 5) Resolver datos de tags
        String displayName = tags.getOrDefault("display-name", tags.getOrDefault("login", "unknown"));
        String userId = tags.getOrDefault("user-id", "0");
        String colorHex = tags.getOrDefault("color", "");
        // An empty color tag falls back to the platform brand color.
        int nameColor = colorHex.isEmpty() ? Platform.TWITCH.brandColor : ColorUtil.fromHex(colorHex);

        UserProfile author = new UserProfile(userId, displayName, "", nameColor);

        // 6) Badges
        String badgesTag = tags.getOrDefault("badges", "");
        List<ChatBadge> badges = badgeResolver.resolveBadges(badgesTag);
        // Inyectar badges de usuarios especiales basados en el nombre
        badges = SpecialUserResolver.injectIfSpecial(badges, displayName, Platform.TWITCH);

        // 6b) Capturar room-id para sincronizar los emotes 7TV/BTTV/FFZ del canal primario (las
        // lineas de los canales extra no lo cambian).
        String roomId = tags.get("room-id");
        if (roomId != null && !roomId.isEmpty()
                && parts[1].equalsIgnoreCase("#" + ConfigManager.get().twitch.channelName.trim())) {
            TwitchRoomState.INSTANCE.setChannelId(roomId);
            SevenTvEmoteCache.INSTANCE.onTwitchChannelId(roomId);
            if (com.telsanix.config.ConfigManager.get().overlay.enableBttv) {
                BttvEmoteCache.INSTANCE.onTwitchChannelId(roomId);
            }
            if (com.telsanix.config.ConfigManager.get().overlay.enableFfz) {
                FfzEmoteCache.INSTANCE.onTwitchChannelId(roomId);
            }
        }

        // 7) Tipo de mensaje
        MessageType type = MessageType.CHAT;
        String msgId = tags.get("msg-id");
        String systemMsg = "";

        // Detectar eventos especiales (USERNOTICE)
        if ("USERNOTICE".equals(command)) {
            // Soporte específico para RAID
            if ("raid".equals(msgId)) {
                type = MessageType.RAID;
                // Twitch escapes spaces in tag values as \s; only that escape is undone here.
                systemMsg = tags.getOrDefault("system-msg", "Entrada de RAID").replace("\\s", " ");
            } 
            // Suscripciones regaladas se tratan como DONACION
            else if ("rewardgift".equals(msgId) || "subgift".equals(msgId) || "submysterygift".equals(msgId) || "anonsubgift".equals(msgId)) {
                type = MessageType.DONATION;
                systemMsg = tags.getOrDefault("system-msg", "Suscripción Regalada").replace("\\s", " ");
            }
            // Suscripciones nuevas y renovadas
            else if ("sub".equals(msgId) || "resub".equals(msgId)) {
                type = MessageType.SUBSCRIPTION;
                systemMsg = tags.getOrDefault("system-msg", "Nueva Suscripción").replace("\\s", " ");
            }
            // Recompensas de puntos de canal
            else if ("reward-redemption".equals(msgId) || tags.containsKey("custom-reward-id")) {
                type = MessageType.REWARD;
                systemMsg = tags.getOrDefault("system-msg", "Recompensa canjeada").replace("\\s", " ");
            }
            // Resto de USERNOTICE (catch-all)
            else {
                // Unknown USERNOTICE kinds are shown as REWARD so they still carry the system-msg
                // prefix.
                type = MessageType.REWARD;
                systemMsg = tags.getOrDefault("system-msg", "Evento de Canal").replace("\\s", " ");
                // Loguear msg-id desconocidos para poder identificarlos
                if (msgId != null) {
                    PlatformLog.debug("Twitch: USERNOTICE con msg-id desconocido: {} - Tags: {}", msgId, tags);
                }
            }
        } else {
            if ("highlighted-message".equals(msgId)) {
                type = MessageType.REWARD;
                systemMsg = "Mensaje Destacado";
            } else if ("reward-redemption".equals(msgId) || tags.containsKey("custom-reward-id")) {
                type = MessageType.REWARD;
                systemMsg = "Recompensa";
            }

            // Identificar msg-id de recompensas y destacados
            if (type == MessageType.REWARD) {
                PlatformLog.debug("Twitch REWARD detectada - msg-id: {} - Tags: {}", msgId, tags);
            }
        }

        List<MessageSegment> segments = parseSegments(rawText, tags.getOrDefault("emotes", ""));
        // Resolver emotes 7TV y expandir emojis Unicode a segmentos.
        segments = EmojiPreprocessor.expand(
                SevenTvEmoteCache.INSTANCE.resolveSegments(segments, Platform.TWITCH),
                Platform.TWITCH);

        // En eventos especiales se antepone el system-msg como prefijo de texto
        if (type != MessageType.CHAT && !systemMsg.isBlank()) {
             List<MessageSegment> newSegs = new java.util.ArrayList<>();
             // Prefijo de texto para que se identifique visualmente el evento
             newSegs.add(new MessageSegment.TextSegment("§7" + systemMsg + (messageText.isBlank() ? "" : ": ")));
             if (!messageText.isBlank()) {
                 newSegs.addAll(segments);
             } 
             segments = newSegs;
             // Si el mensaje original está vacío (ej: Raid/Suscripción normal), usamos el systemMsg como mensaje principal
             if (messageText.isBlank()) {
                 // An empty event message takes the system text so the plain text is never blank.
                 messageText = systemMsg;
             }
        }

        return new UnifiedChatMessage(
                tags.getOrDefault("id", UUID.randomUUID().toString()),
                Platform.TWITCH,
                System.currentTimeMillis(),
                author,
                messageText,
                segments,
                badges,
                type
        );
    }

    /**
     * Parsea el tag "emotes" de Twitch.
     * Formato: "emoteId:start-end,start-end/emoteId:start-end"
     */
    private List<MessageSegment> parseSegments(String text, String emotesTag) {
        List<MessageSegment> segments = new java.util.ArrayList<>();

        if (emotesTag.isEmpty()) {
            segments.add(new MessageSegment.TextSegment(clean(text)));
            return segments;
        }

        // Recolectar posiciones de emotes: startPos -> (endPos, "emoteId|emoteUrl")
        Map<Integer, Map.Entry<Integer, String>> emotePositions = new HashMap<>();
        for (String emoteToken : emotesTag.split("/")) {
            String[] idAndRanges = emoteToken.split(":", 2);
            if (idAndRanges.length != 2) continue;
            String emoteId = idAndRanges[0];
            // Formato animated para ids "emotesv2_", static para el resto
            String format = emoteId.startsWith("emotesv2_") ? "animated" : "static";
            // Ids starting with emotesv2_ request the animated variant, others static.
            String emoteUrl = "https://static-cdn.jtvnw.net/emoticons/v2/" + emoteId + "/" + format + "/dark/3.0";

            for (String range : idAndRanges[1].split(",")) {
                String[] bounds = range.split("-");
                if (bounds.length != 2) continue;
                try {
                    int start = Integer.parseInt(bounds[0]);
                    int end = Integer.parseInt(bounds[1]);
                    // Ranges are inclusive character offsets; a duplicate start keeps the last
                    // entry seen.
                    emotePositions.put(start, Map.entry(end, emoteId + "|" + emoteUrl));
                } catch (NumberFormatException e) {
                    // skip malformed range
                }
            }
        }

        if (emotePositions.isEmpty()) {
            segments.add(new MessageSegment.TextSegment(clean(text)));
            return segments;
        }

        // Construir segmentos en orden de posicion
        int cursor = 0;
        // The map is unordered, so starts are sorted to emit segments left to right.
        List<Integer> sortedStarts = emotePositions.keySet().stream().sorted().toList();

        for (int start : sortedStarts) {
            int from = toCharIndex(text, start);
            if (from > cursor) {
                // Texto antes del siguiente emote
                String textBefore = sanitize(text.substring(cursor, from));
                segments.add(new MessageSegment.TextSegment(textBefore));
            }

            Map.Entry<Integer, String> entry = emotePositions.get(start);
            int end = entry.getKey();
            String[] idAndUrl = entry.getValue().split("\\|", 2);
            String emoteId = idAndUrl[0];
            String emoteUrl = idAndUrl.length > 1 ? idAndUrl[1] : "";
            // Nombre de la emote tal como aparece en el texto
            String emoteName = text.substring(from, Math.max(from, toCharIndex(text, end + 1)));

            segments.add(new MessageSegment.EmoteSegment(emoteId, emoteUrl, emoteName, Platform.TWITCH));
            cursor = toCharIndex(text, end + 1);
        }

        // Texto restante
        if (cursor < text.length()) {
            segments.add(new MessageSegment.TextSegment(TextSanitizer.trimTrailingInvisible(sanitize(text.substring(cursor)))));
        }

        return segments;
    }

    private static String clean(String s) {
        return TextSanitizer.trimTrailingInvisible(sanitize(s).trim());
    }

    private static String sanitize(String s) {
        return s.replaceAll("[\\x00-\\x1F\\x7F-\\x9F\\uFFFD\\uFEFF]", "");
    }

    private static int toCharIndex(String s, int codePoint) {
        int count = s.codePointCount(0, s.length());
        return s.offsetByCodePoints(0, Math.min(Math.max(codePoint, 0), count));
    }
}
