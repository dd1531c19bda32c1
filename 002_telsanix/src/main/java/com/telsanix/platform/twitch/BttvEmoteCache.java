package com.telsanix.platform.twitch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.model.Platform;
import com.telsanix.util.HttpUtil;
import com.telsanix.util.JsonUtil;
import com.telsanix.util.ThreadUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cache de emotes de BetterTTV (BTTV).
 *
 * API pública sin autenticación — solo se necesitan los IDs de canal.
 *
 * Endpoints usados:
 *   Globales:  GET https://api.betterttv.net/3/cached/emotes/global
 *   Por canal: GET https://api.betterttv.net/3/cached/users/twitch/{twitch_id}
 *
 * Las emotes de BTTV se sirven desde el CDN:
 *   https://cdn.betterttv.net/emote/{id}/2x.{webp|gif}
 */
public final class BttvEmoteCache {

    /**
     * Single shared instance; the constructor is private, so every caller reads and fills the same
     * global and channel maps.
     */
    public static final BttvEmoteCache INSTANCE = new BttvEmoteCache();

    private static final String GLOBAL_URL  = "https://api.betterttv.net/3/cached/emotes/global";
    private static final String CHANNEL_URL = "https://api.betterttv.net/3/cached/users/twitch/";
    private static final String CDN_URL     = "https://cdn.betterttv.net/emote/%s/2x.%s";

    // ── Estructuras internas ──────────────────────────────────────────────────

    /** Emote mínima: nombre → url de imagen. */
    public record EmoteEntry(String name, String url) {}

    /** platform → (emoteName → EmoteEntry) */
    private final Map<Platform, Map<String, EmoteEntry>> channelEmotes = new ConcurrentHashMap<>();
    private volatile Map<String, EmoteEntry> globalEmotes = Collections.emptyMap();

    private final AtomicBoolean globalLoaded = new AtomicBoolean(false);
    private final Set<String>   attempted    = ConcurrentHashMap.newKeySet();

    private BttvEmoteCache() {}

    // ── API pública ───────────────────────────────────────────────────────────

    /** Carga emotes globales de BTTV (idempotente mientras la carga no falle). */
    public void loadGlobal() {
        // The flag is set before the request starts, so concurrent callers submit only one fetch;
        // the task clears it again on failure so a later call can retry.
        if (!globalLoaded.compareAndSet(false, true)) return;
        ThreadUtil.IO_POOL.submit(() -> {
            String json = HttpUtil.get(GLOBAL_URL, 15);
            // A null body from HttpUtil.get leaves globalEmotes untouched and re-arms loading for
            // the next call.
            if (json == null) { globalLoaded.set(false); return; }
            try {
                JsonArray arr = JsonUtil.GSON.fromJson(json, JsonArray.class);
                // The whole map is swapped in one volatile write, so find never sees a half-filled
                // global map.
                globalEmotes = parseArray(arr);
                TelsaNix.LOGGER.info("[BTTV] {} emotes globales cargados", globalEmotes.size());
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("[BTTV] parse global fallo: {}", e.getMessage());
                globalLoaded.set(false);
            }
        });
    }

    /**
     * Carga las emotes de canal de BTTV usando el ID numérico de Twitch.
     * Cada ID se intenta una sola vez hasta el siguiente {@link #clear()}.
     */
    public void onTwitchChannelId(String twitchId) {
        // The id is marked as tried before the fetch, so a failed or empty response is not retried
        // until clear() empties the set.
        if (!attempted.add("twitch:" + twitchId)) return;
        ThreadUtil.IO_POOL.submit(() -> {
            String json = HttpUtil.get(CHANNEL_URL + twitchId, 15);
            if (json == null) return;
            try {
                JsonObject root = JsonUtil.GSON.fromJson(json, JsonObject.class);
                Map<String, EmoteEntry> map = new HashMap<>();
                // Channel emotes go in first and shared emotes after, so a shared emote with the
                // same code replaces the channel one.
                if (root.has("channelEmotes"))
                    map.putAll(parseArray(root.getAsJsonArray("channelEmotes")));
                if (root.has("sharedEmotes"))
                    map.putAll(parseArray(root.getAsJsonArray("sharedEmotes")));
                // An empty result keeps the previous TWITCH map; only a non-empty map replaces it.
                if (!map.isEmpty()) {
                    // Keyed only by TWITCH, so loading a second channel id replaces the first
                    // channel's emotes instead of merging.
                    channelEmotes.put(Platform.TWITCH, map);
                    TelsaNix.LOGGER.info("[BTTV] {} emotes de canal para twitchId={}", map.size(), twitchId);
                }
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("[BTTV] parse canal fallo para {}: {}", twitchId, e.getMessage());
            }
        });
    }

    /**
     * Devuelve el EmoteEntry para {@code word} en la plataforma dada.
     * Canal tiene prioridad sobre globales.
     */
    public EmoteEntry find(String word, Platform platform) {
        // Channel map wins over globals; a platform with nothing loaded falls through to the
        // global map.
        Map<String, EmoteEntry> ch = channelEmotes.get(platform);
        if (ch != null) {
            EmoteEntry e = ch.get(word);
            if (e != null) return e;
        }
        return globalEmotes.get(word);
    }

    /** Limpia la caché por completo. */
    public void clear() {
        channelEmotes.clear();
        attempted.clear();
        // Resetting globalLoaded after emptying the map lets the next loadGlobal fetch again.
        globalEmotes = Collections.emptyMap();
        globalLoaded.set(false);
    }

    // ── Parse ─────────────────────────────────────────────────────────────────

    private static Map<String, EmoteEntry> parseArray(JsonArray arr) {
        Map<String, EmoteEntry> map = new HashMap<>();
        if (arr == null) return map;
        for (JsonElement el : arr) {
            try {
                JsonObject o = el.getAsJsonObject();
                String id        = JsonUtil.getString(o, "id",        "");
                String name      = JsonUtil.getString(o, "code",      "");
                String imageType = JsonUtil.getString(o, "imageType", "png");
                // Entries without id or code cannot form a CDN URL or a lookup key and are
                // dropped.
                if (id.isEmpty() || name.isEmpty()) continue;
                // Any imageType other than "gif" (including the "png" default) is served as webp,
                // e.g. id "abc" with "png" gives .../emote/abc/2x.webp.
                boolean animated = "gif".equalsIgnoreCase(imageType);
                String ext = animated ? "gif" : "webp";
                String url = String.format(CDN_URL, id, ext);
                // Duplicate codes inside one array keep the last entry.
                map.put(name, new EmoteEntry(name, url));
            } catch (Exception ignored) {}
        }
        return map;
    }
}
