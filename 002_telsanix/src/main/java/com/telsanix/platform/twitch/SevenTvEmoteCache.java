package com.telsanix.platform.twitch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.util.HttpUtil;
import com.telsanix.util.JsonUtil;
import com.telsanix.util.ModLogger;
import com.telsanix.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sistema de emotes 7TV.
 *
 * Flujo:
 *   1. loadForChannel(name)      — dispara la carga de emotes globales
 *   2. onTwitchChannelId(id)     — carga emotes del canal Twitch
 *   3. onKickChannelId(id)       — carga emotes del canal Kick
 *
 * Endpoint usado: https://7tv.io/v3/users/{platform}/{id}
 * platform = "twitch" | "kick"
 */
public class SevenTvEmoteCache {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final SevenTvEmoteCache INSTANCE = new SevenTvEmoteCache();

    // platform → (emoteName → EmoteEntry)
    private final Map<Platform, Map<String, EmoteEntry>> channelEmotes = new ConcurrentHashMap<>();

    // emotes globales de 7TV
    private volatile Map<String, EmoteEntry> globalEmotes = Collections.emptyMap();
    private final AtomicBoolean globalLoaded = new AtomicBoolean(false);

    private final Set<String> loadedIds = ConcurrentHashMap.newKeySet();

    private SevenTvEmoteCache() {}

    // ── Carga de emotes ───────────────────────────────────────────────────────

    public void loadForChannel(String twitchUsername) {
        // The channel name is not used; this only triggers the one-time global load.
        loadGlobal();
    }

    /** IDs ya intentados — cada uno se carga una sola vez. */
    private final Set<String> attempted = ConcurrentHashMap.newKeySet();

    /**
     * Twitch: carga los emotes del canal con el room-id numérico.
     * Usa /v3/users/twitch/{id} — directo, sin resolución de username.
     */
    public void onTwitchChannelId(String channelId) {
        // Prefixing with the platform keeps a Twitch id and a Kick id with the same digits from
        // blocking each other.
        if (!attempted.add("twitch:" + channelId)) return;
        loadChannelEmotes(Platform.TWITCH, "twitch", channelId);
    }

    /**
     * Kick: carga los emotes del canal con el id del chatroom.
     * Usa /v3/users/kick/{id}, con los nombres de canal de la config como alternativa.
     */
    public void onKickChannelId(String chatroomId) {
        if (!attempted.add("kick:" + chatroomId)) return;
        loadChannelEmotes(Platform.KICK, "kick", chatroomId);
    }

    /**
     * Carga emotes de canal de 7TV probando el userId dado en varias plataformas.
     * 
     * Orden de prueba:
     *   1. {platformType}/{id} — endpoint primario
     *   2. kick/{kickChannelName}   — solo Kick, si la config tiene el nombre del canal de Kick
     *   3. twitch/{twitchChannelName} — solo Kick, si la config tiene el nombre del canal de Twitch
     */
    private void loadChannelEmotes(Platform platform, String platformType, String id) {
        // Construir lista de combinaciones a probar
        List<String[]> toTry = new ArrayList<>();
        // The given id is always tried first; the fallbacks below are appended only for Kick.
        toTry.add(new String[]{platformType, id});
        if (platform == Platform.KICK) {
            String kickName = ConfigManager.get().kick.channelName;
            // Skipped when the configured name equals the id, to avoid requesting the same URL
            // twice.
            if (kickName != null && !kickName.isBlank() && !kickName.equals(id)) {
                toTry.add(new String[]{"kick", kickName});
            }
            // Cross-platform: probar también el canal de Twitch configurado
            String twitchName = ConfigManager.get().twitch.channelName;
            if (twitchName != null && !twitchName.isBlank()) {
                // A Kick chat can fall back to the configured Twitch channel's 7TV set; the result
                // is still stored under KICK.
                toTry.add(new String[]{"twitch", twitchName});
            }
        }

        ThreadUtil.IO_POOL.submit(() -> {
            // Candidates are tried in list order and the first non-empty emote map stops the loop.
            for (String[] pair : toTry) {
                String pType = pair[0];
                String pId   = pair[1];
                String url   = "https://7tv.io/v3/users/" + pType + "/" + pId;
                TelsaNix.LOGGER.info("[7TV] Intentando: {} (URL: {})", pType + ":" + pId, url);

                String json = HttpUtil.get(url, 15);
                if (json != null) {
                    Map<String, EmoteEntry> map = parseUserV3(json);
                    if (!map.isEmpty()) {
                        // A non-empty result replaces any earlier map for this platform.
                        channelEmotes.put(platform, map);
                        TelsaNix.LOGGER.info("[7TV] OK: {} emotes cargados para {} desde {}", map.size(), platform, pType + ":" + pId);
                        return; // Éxito
                    }
                }
                TelsaNix.LOGGER.warn("[7TV] Fallo para {}", pType + ":" + pId);
            }
            TelsaNix.LOGGER.info("[7TV] Sin emotes de 7TV para {}. Los emotes nativos de la plataforma siguen activos.", platform);
        });
    }


    // ── Búsqueda de emotes ────────────────────────────────────────────────────

    /**
     * Todos los nombres de emotes.
     * Combina emotes del canal específico + globales, sin duplicados.
     */
    public List<String> allNames(Platform platform) {
        Set<String> names = new LinkedHashSet<>();
        
        // 1. Emotes 7TV del canal de la plataforma
        Map<String, EmoteEntry> ch = channelEmotes.get(platform);
        // Channel names are added first so the LinkedHashSet keeps them ahead of globals;
        // duplicates keep their first position.
        if (ch != null) names.addAll(ch.keySet());
        
        // 2. Emotes globales de 7TV
        names.addAll(globalEmotes.keySet());
        
        return new ArrayList<>(names);
    }

    /**
     * Busca el EmoteEntry de una palabra.
     * Lookup en orden: canal específico → todos los otros canales → globales.
     */
    public EmoteEntry find(String word, Platform platform) {
        // 1. Canal específico primero
        Map<String, EmoteEntry> channelMap = channelEmotes.get(platform);
        if (channelMap != null) {
            EmoteEntry e = channelMap.get(word);
            if (e != null) return e;
        }
        // 2. Cross-channel: si la palabra existe en el canal de otra plataforma
        for (Map<String, EmoteEntry> otherMap : channelEmotes.values()) {
            // Identity check skips the map already searched; when channelMap is null nothing is
            // skipped.
            if (otherMap == channelMap) continue;
            EmoteEntry e = otherMap.get(word);
            // Iteration order over ConcurrentHashMap values is unspecified, so if two other
            // platforms define the same word either may win.
            if (e != null) return e;
        }
        // 3. Globales
        return globalEmotes.get(word);
    }

    /**
     * Resuelve segmentos de texto reemplazando palabras que son emotes
     * (7TV y, en Twitch, BTTV/FFZ).
     */
    public List<MessageSegment> resolveSegments(List<MessageSegment> segs, Platform platform) {
        List<MessageSegment> result = new ArrayList<>();
        for (MessageSegment seg : segs) {
            if (seg instanceof MessageSegment.TextSegment ts) {
                result.addAll(resolveWords(ts.text(), platform));
            } else {
                result.add(seg);
            }
        }
        return result;
    }

    private List<MessageSegment> resolveWords(String text, Platform platform) {
        // The limit -1 keeps empty strings from consecutive, leading or trailing spaces, so
        // rebuilding with single spaces preserves the original spacing.
        String[] words = text.split(" ", -1);
        List<MessageSegment> result = new ArrayList<>();
        StringBuilder buf = new StringBuilder();

        // Toggles de BTTV/FFZ desde la config del overlay.
        boolean bttvOn = ConfigManager.get().overlay.enableBttv;
        boolean ffzOn  = ConfigManager.get().overlay.enableFfz;

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            MessageSegment.EmoteSegment resolved = null;

            // Empty pieces between repeated spaces are never looked up but still contribute their
            // space below.
            if (!word.isEmpty()) {
                // 1. Emotes 7TV — siempre activos
                EmoteEntry e = find(word, platform);
                if (e != null) {
                    // 7TV is checked first on every platform, so a 7TV emote hides a BTTV or FFZ
                    // one of the same name.
                    resolved = new MessageSegment.EmoteSegment(
                            word, e.url(), word, platform, e.zeroWidth());
                } else if (platform == Platform.TWITCH) {
                    // 2. BTTV — solo en Twitch, solo si el toggle está ON
                    if (bttvOn) {
                        BttvEmoteCache.EmoteEntry b = BttvEmoteCache.INSTANCE.find(word, platform);
                        if (b != null)
                            resolved = new MessageSegment.EmoteSegment(
                                    word, b.url(), word, platform, false);
                    }
                    // 3. FFZ — solo en Twitch, solo si el toggle está ON
                    if (resolved == null && ffzOn) {
                        FfzEmoteCache.EmoteEntry f = FfzEmoteCache.INSTANCE.find(word, platform);
                        if (f != null)
                            resolved = new MessageSegment.EmoteSegment(
                                    word, f.url(), word, platform, false);
                    }
                }
            }

            if (resolved != null) {
                // Fragmento de texto pendiente
                if (buf.length() > 0) {
                    result.add(new MessageSegment.TextSegment(buf.toString()));
                    buf.setLength(0);
                }
                result.add(resolved);
                // Espacio después del emote (no al final)
                if (i < words.length - 1) buf.append(' ');
            } else {
                buf.append(word);
                if (i < words.length - 1) buf.append(' ');
            }
        }
        if (buf.length() > 0) result.add(new MessageSegment.TextSegment(buf.toString()));
        // An empty input yields no segments, so the original text is returned as a single text
        // segment.
        return result.isEmpty() ? List.of(new MessageSegment.TextSegment(text)) : result;
    }

    // ── Internos ──────────────────────────────────────────────────────────────

    private void loadGlobal() {
        // Set before submitting so only one global request is in flight; a null response clears it
        // so a later call retries.
        if (!globalLoaded.compareAndSet(false, true)) return;
        TelsaNix.LOGGER.info("[7TV] Solicitando emotes globales...");
        ThreadUtil.IO_POOL.submit(() -> {
            String json = HttpUtil.get("https://7tv.io/v3/emote-sets/global", 15);
            if (json != null) {
                // A body that fails to parse gives an empty map, which is stored and keeps
                // globalLoaded true, so it is not retried.
                Map<String, EmoteEntry> map = parseEmoteSetV3(json);
                globalEmotes = map;
                TelsaNix.LOGGER.info("[7TV] {} emotes globales cargados", map.size());
            } else {
                TelsaNix.LOGGER.warn("[7TV] No se pudieron cargar emotes globales");
                globalLoaded.set(false);
            }
        });
    }

    /**
     * Channel maps, loadedIds and attempted are cleared, so the next connection loads the channel
     * sets again; globals stay loaded.
     */
    public void clear() {
        channelEmotes.clear();
        loadedIds.clear();
        attempted.clear();
    }

    // ── Parsers ───────────────────────────────────────────────────────────────

    /**
     * Parsea la respuesta de GET /v3/users/{platform}/{id}.
     * Estructura: { emote_set: { emotes: [...] } }
     * Donde cada slot de emotes tiene: { name: "alias", data: { name: "real", host: {...}, ... } }
     * IMPORTANTE: usar slot.name como clave (el alias que el usuario escribe en el chat),
     * no data.name (el nombre original del creador que puede ser diferente).
     */
    private static Map<String, EmoteEntry> parseUserV3(String json) {
        try {
            JsonObject  root     = JsonUtil.GSON.fromJson(json, JsonObject.class);
            // A missing or null emote_set yields an empty map, which makes loadChannelEmotes move
            // to the next candidate.
            if (root == null || !root.has("emote_set") || root.get("emote_set").isJsonNull()) return Collections.emptyMap();
            
            JsonObject  emoteSet = root.getAsJsonObject("emote_set");
            if (emoteSet == null || !emoteSet.has("emotes") || emoteSet.get("emotes").isJsonNull()) return Collections.emptyMap();

            JsonArray emotes = emoteSet.getAsJsonArray("emotes");
            return parseEmoteArray(emotes);
        } catch (Exception e) {
            ModLogger.warn("[7TV] parseUserV3 error: {}", e.getMessage());
            return Collections.emptyMap();
        }
    }

    /**
     * Parsea la respuesta de GET /v3/emote-sets/global.
     * Estructura: { emotes: [...] }
     */
    private static Map<String, EmoteEntry> parseEmoteSetV3(String json) {
        try {
            JsonObject root   = JsonUtil.GSON.fromJson(json, JsonObject.class);
            if (root == null || !root.has("emotes") || root.get("emotes").isJsonNull()) return Collections.emptyMap();
            
            JsonArray emotes  = root.getAsJsonArray("emotes");
            return parseEmoteArray(emotes);
        } catch (Exception e) {
            ModLogger.warn("[7TV] parseEmoteSetV3 error: {}", e.getMessage());
            return Collections.emptyMap();
        }
    }

    /**
     * Parsea un array de slots de emotes.
     * - slot.name  = alias que aparece en el chat
     * - slot.data  = datos reales del emote (nombre original, host, animated)
     * - data.host  = { url: "//cdn.7tv.app/emote/ID", files: [...] }
     * - Animados usan 2x.gif, el resto 2x.webp
     * - El bit 0x100 de los flags marca el emote como zero-width
     */
    private static Map<String, EmoteEntry> parseEmoteArray(JsonArray emotes) {
        Map<String, EmoteEntry> map = new HashMap<>();
        if (emotes == null) return map;
        for (JsonElement el : emotes) {
            try {
                JsonObject slot = el.getAsJsonObject();

                // Clave: slot.name es el alias que el usuario escribe
                // slot.data.name es el nombre original del emote en 7TV (puede ser diferente)
                String name = JsonUtil.getString(slot, "name", "");
                JsonObject data = slot.getAsJsonObject("data");
                if (data == null) continue;
                // Falls back to the original emote name only when the slot carries no alias.
                if (name.isEmpty()) name = JsonUtil.getString(data, "name", "");
                if (name.isEmpty()) continue;
                JsonObject host  = data.getAsJsonObject("host");
                if (host == null) continue;
                String hostUrl   = JsonUtil.getString(host, "url", "");
                if (hostUrl.isEmpty()) continue;
                // Protocol-relative host URLs get an https: prefix so the image URL is absolute.
                if (hostUrl.startsWith("//")) hostUrl = "https:" + hostUrl;

                // A missing "animated" field counts as static, so the URL ends in /2x.webp.
                boolean isAnimated = data.has("animated") && data.get("animated").getAsBoolean();
                String bestFile = hostUrl + (isAnimated ? "/2x.gif" : "/2x.webp");

                // Flags from the slot and the emote data are OR-ed, so either one can mark
                // zero-width.
                int flags = JsonUtil.getInt(slot, "flags", 0)
                          | JsonUtil.getInt(data, "flags", 0);
                boolean zeroWidth = (flags & 0x100) != 0;
                // Duplicate aliases in one set keep the last slot.
                map.put(name, new EmoteEntry(name, bestFile, zeroWidth));
            } catch (Exception ignored) {}
        }
        return map;
    }

    // ── Tipos ─────────────────────────────────────────────────────────────────

    public record EmoteEntry(String name, String url, boolean zeroWidth) {}
}
