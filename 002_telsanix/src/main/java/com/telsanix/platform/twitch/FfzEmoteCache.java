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
 * Cache de emotes de FrankerFaceZ (FFZ).
 *
 * API pública sin autenticación.
 *
 * Endpoints usados:
 *   Globales: GET https://api.frankerfacez.com/v1/set/global
 *   Por canal: GET https://api.frankerfacez.com/v1/room/id/{twitch_id}
 *
 * Las URLs de imagen vienen embebidas en la respuesta JSON
 * (no requieren construcción por ID, a diferencia de BTTV).
 */
public final class FfzEmoteCache {

    /**
     * Single shared instance; the private constructor means all callers share these caches.
     */
    public static final FfzEmoteCache INSTANCE = new FfzEmoteCache();

    private static final String GLOBAL_URL  = "https://api.frankerfacez.com/v1/set/global";
    private static final String CHANNEL_URL = "https://api.frankerfacez.com/v1/room/id/";

    // ── Estructuras internas ──────────────────────────────────────────────────

    public record EmoteEntry(String name, String url) {}

    private final Map<Platform, Map<String, EmoteEntry>> channelEmotes = new ConcurrentHashMap<>();
    private volatile Map<String, EmoteEntry> globalEmotes = Collections.emptyMap();

    private final AtomicBoolean globalLoaded = new AtomicBoolean(false);
    private final Set<String>   attempted    = ConcurrentHashMap.newKeySet();

    private FfzEmoteCache() {}

    // ── API pública ───────────────────────────────────────────────────────────

    /** Carga emotes globales de FFZ (idempotente mientras la carga no falle). */
    public void loadGlobal() {
        // Set before the request so parallel calls fetch once; failure paths below clear it so a
        // later call retries.
        if (!globalLoaded.compareAndSet(false, true)) return;
        ThreadUtil.IO_POOL.submit(() -> {
            String json = HttpUtil.get(GLOBAL_URL, 15);
            // On a null response the existing global map stays and loading is re-armed.
            if (json == null) { globalLoaded.set(false); return; }
            try {
                JsonObject root = JsonUtil.GSON.fromJson(json, JsonObject.class);
                // Estructura: { "sets": { "<id>": { "emoticons": [...] }, ... }, ... }
                JsonObject sets = root.getAsJsonObject("sets");
                Map<String, EmoteEntry> all = new HashMap<>();
                if (sets != null) {
                    // Emotes from every set are merged into one map; when two sets share a name,
                    // the set iterated last wins.
                    for (String key : sets.keySet()) {
                        // A set value that is not an object throws here and the catch below drops
                        // the whole response, not just that set.
                        JsonObject set = sets.getAsJsonObject(key);
                        all.putAll(parseEmoticons(set.getAsJsonArray("emoticons")));
                    }
                }
                // Replaced in one volatile write so readers see either the old or the complete new
                // map.
                globalEmotes = all;
                TelsaNix.LOGGER.info("[FFZ] {} emotes globales cargados", all.size());
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("[FFZ] parse global fallo: {}", e.getMessage());
                globalLoaded.set(false);
            }
        });
    }

    /**
     * Carga las emotes de canal de FFZ usando el ID numérico de Twitch
     * como room-id.
     */
    public void onTwitchChannelId(String twitchId) {
        // Each id is requested once until clear(); failures are not retried.
        if (!attempted.add("twitch:" + twitchId)) return;
        ThreadUtil.IO_POOL.submit(() -> {
            String json = HttpUtil.get(CHANNEL_URL + twitchId, 15);
            if (json == null) return;
            try {
                JsonObject root  = JsonUtil.GSON.fromJson(json, JsonObject.class);
                JsonObject sets  = root.getAsJsonObject("sets");
                Map<String, EmoteEntry> all = new HashMap<>();
                if (sets != null) {
                    for (String key : sets.keySet()) {
                        JsonObject set = sets.getAsJsonObject(key);
                        all.putAll(parseEmoticons(set.getAsJsonArray("emoticons")));
                    }
                }
                // An empty response leaves the current TWITCH channel map in place.
                if (!all.isEmpty()) {
                    // Only one TWITCH channel map is held; a new channel id replaces the previous
                    // one.
                    channelEmotes.put(Platform.TWITCH, all);
                    TelsaNix.LOGGER.info("[FFZ] {} emotes de canal para twitchId={}", all.size(), twitchId);
                }
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("[FFZ] parse canal fallo para {}: {}", twitchId, e.getMessage());
            }
        });
    }

    public EmoteEntry find(String word, Platform platform) {
        Map<String, EmoteEntry> ch = channelEmotes.get(platform);
        if (ch != null) {
            EmoteEntry e = ch.get(word);
            if (e != null) return e;
        }
        return globalEmotes.get(word);
    }

    /**
     * Empties both caches and the attempted ids, and re-arms the global load.
     */
    public void clear() {
        channelEmotes.clear();
        attempted.clear();
        globalEmotes = Collections.emptyMap();
        globalLoaded.set(false);
    }

    // ── Parse ─────────────────────────────────────────────────────────────────

    /**
     * Parsea el array "emoticons" de un set FFZ.
     * Cada entrada tiene "name" y "urls" (mapa de resolución a URL absoluta o protocol-relative).
     * Preferimos "2" (2x) y caemos a "1" si no existe.
     * Las URLs que empiezan con "//" se prefijan con "https:".
     */
    private static Map<String, EmoteEntry> parseEmoticons(JsonArray arr) {
        Map<String, EmoteEntry> map = new HashMap<>();
        if (arr == null) return map;
        for (JsonElement el : arr) {
            try {
                JsonObject o      = el.getAsJsonObject();
                String     name   = JsonUtil.getString(o, "name", "");
                if (name.isEmpty()) continue;
                JsonObject urls   = o.getAsJsonObject("urls");
                if (urls == null) continue;
                // Intentar 2x primero, luego 1x
                String url = JsonUtil.getString(urls, "2", JsonUtil.getString(urls, "1", ""));
                if (url.isEmpty()) continue;
                if (url.startsWith("//")) url = "https:" + url;
                map.put(name, new EmoteEntry(name, url));
            } catch (Exception ignored) {}
        }
        return map;
    }
}
