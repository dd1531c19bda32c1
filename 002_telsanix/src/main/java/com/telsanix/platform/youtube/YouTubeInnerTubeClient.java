package com.telsanix.platform.youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.telsanix.platform.PlatformLog;

import java.io.StringReader;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cliente de las páginas web públicas de YouTube (sin API key): la página /live del canal,
 * la página del chat en vivo y la petición InnerTube get_live_chat con su continuation.
 */
public class YouTubeInnerTubeClient {

    private static final String BASE = "https://www.youtube.com";
    private static final String USER_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36";

    private static final HttpClient HTTP = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    /**
     * A channel's /live page that is showing a live stream carries a canonical link to watch?v=
     * followed by the 11-character video ID.
     */
    private static final Pattern CANONICAL_WATCH = Pattern.compile(
            "<link rel=\"canonical\" href=\"https?://(?:www\\.)?youtube\\.com/watch\\?v=([\\w-]{11})\"");
    /**
     * This matches an 11-character ID after "v=", "youtu.be/" or "/live/"; for example,
     * "youtu.be/abcdefghijk" gives "abcdefghijk".
     */
    private static final Pattern VIDEO_IN_URL = Pattern.compile("(?:[?&]v=|youtu\\.be/|/live/)([\\w-]{11})");
    private static final Pattern CHANNEL_IN_URL = Pattern.compile("youtube\\.com/(@[^/?#]+|channel/UC[\\w-]{22})");
    private static final Pattern CLIENT_VERSION = Pattern.compile("\"INNERTUBE_CONTEXT_CLIENT_VERSION\":\"([^\"]+)\"");
    private static final Pattern LIVE_VIEWERS = Pattern.compile("\"originalViewCount\":\"(\\d+)\"");

    /** Versión del cliente WEB que acompaña a cada petición InnerTube; se toma de la página del chat. */
    private volatile String clientVersion = "2.20240101.00.00";

    /**
     * Video ID del directo actual del canal ({@code @handle}, nombre, ID "UC…" o URL), o null si no
     * está en directo. Una URL de vídeo da su ID directamente.
     */
    public String resolveVideoId(String channelHandle) {
        String input = channelHandle == null ? "" : channelHandle.trim();
        if (input.isEmpty()) return null;
        // "youtu" matches both youtube.com and youtu.be. A video URL returns its ID without any
        // request, while a channel URL falls through to the page fetch.
        if (input.contains("youtu")) {
            Matcher v = VIDEO_IN_URL.matcher(input);
            if (v.find()) return v.group(1);
        }
        String html = get(livePageUrl(input));
        if (html == null) return null;
        Matcher m = CANONICAL_WATCH.matcher(html);
        // Un canal sin directo se queda en su propia página; un directo programado no está "live".
        if (!m.find() || !(html.contains("\"isLive\":true") || html.contains("\"isLiveNow\":true"))) {
            return null;
        }
        return m.group(1);
    }

    /** Primera continuation del chat en vivo del vídeo, o null si el stream no tiene chat. */
    public String fetchInitialContinuation(String videoId) {
        if (videoId == null) return null;
        // IDs from resolveVideoId contain only letters, digits, '_' and '-', so they go into the
        // URL unencoded.
        String html = get(BASE + "/live_chat?is_popout=1&v=" + videoId);
        if (html == null) return null;
        Matcher cv = CLIENT_VERSION.matcher(html);
        // The field is volatile so that later fetchChatPage calls, possibly on other threads, send
        // this version.
        if (cv.find()) clientVersion = cv.group(1);

        // obj returns null along any missing step, so a page without ytInitialData ends in a null
        // renderer rather than an exception.
        JsonObject data = embeddedJson(html, "ytInitialData");
        JsonObject renderer = obj(obj(data, "contents"), "liveChatRenderer");
        if (renderer == null) return null;
        return continuationOf(renderer.getAsJsonArray("continuations"));
    }

    /** Espectadores actuales del directo del canal; 0 si no está en directo. */
    public int fetchViewerCount(String channelHandle) {
        String input = channelHandle == null ? "" : channelHandle.trim();
        if (input.isEmpty()) return 0;
        String html = get(livePageUrl(input));
        if (html == null) return 0;
        Matcher m = LIVE_VIEWERS.matcher(html);
        // The pattern captures digits only, so parseInt never sees a sign or thousands separators.
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Siguiente página del chat (InnerTube get_live_chat) para la continuation dada: la respuesta
     * completa, o null si la petición falla.
     */
    public JsonObject fetchChatPage(String continuation) {
        JsonObject client = new JsonObject();
        client.addProperty("clientName", "WEB");
        client.addProperty("clientVersion", clientVersion);
        JsonObject context = new JsonObject();
        context.add("client", client);
        JsonObject body = new JsonObject();
        body.add("context", context);
        body.addProperty("continuation", continuation);
        try {
            HttpRequest req = HttpRequest.newBuilder(
                            URI.create(BASE + "/youtubei/v1/live_chat/get_live_chat?prettyPrint=false"))
                    .timeout(Duration.ofSeconds(15))
                    .header("User-Agent", USER_AGENT)
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
                    .build();
            HttpResponse<String> resp = HTTP.send(req, HttpResponse.BodyHandlers.ofString());
            // Both a non-200 status and an exception return null; YouTubeLiveChatPoller ends the
            // chat on a null page.
            if (resp.statusCode() != 200) {
                PlatformLog.warn("YouTube: get_live_chat HTTP {}", resp.statusCode());
                return null;
            }
            return JsonParser.parseString(resp.body()).getAsJsonObject();
        } catch (Exception e) {
            PlatformLog.warn("YouTube: get_live_chat failed: {}", e.getMessage());
            return null;
        }
    }

    /**
     * Continuation de la primera entrada de un array "continuations" (invalidation, timed o reload),
     * o null si no hay ninguna.
     */
    static String continuationOf(JsonArray continuations) {
        JsonObject data = continuationData(continuations);
        return data != null && data.has("continuation") ? data.get("continuation").getAsString() : null;
    }

    /**
     * This takes the first array entry that holds any of the three keys. Within one entry,
     * invalidation is preferred over timed, and timed over reload.
     */
    static JsonObject continuationData(JsonArray continuations) {
        if (continuations == null) return null;
        for (JsonElement e : continuations) {
            if (!e.isJsonObject()) continue;
            for (String key : new String[]{"invalidationContinuationData", "timedContinuationData",
                    "reloadContinuationData"}) {
                JsonObject d = obj(e.getAsJsonObject(), key);
                if (d != null) return d;
            }
        }
        return null;
    }

    /**
     * This returns null for a null parent, a missing key or a non-object value, so calls can be
     * chained without checks.
     */
    static JsonObject obj(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** "/@handle/live", "/channel/UC…/live" o, para una URL de vídeo, su página watch. */
    private static String livePageUrl(String input) {
        if (input.contains("youtu")) {
            Matcher v = VIDEO_IN_URL.matcher(input);
            if (v.find()) return BASE + "/watch?v=" + v.group(1);
            Matcher c = CHANNEL_IN_URL.matcher(input);
            // A channel URL is reduced to "@handle" or "channel/UC…" and then handled by the rules
            // below.
            if (c.find()) input = c.group(1);
        }
        if (input.startsWith("channel/")) return BASE + "/" + input + "/live";
        // A bare channel ID is "UC" plus 22 characters, 24 in total.
        if (input.startsWith("UC") && input.length() == 24) return BASE + "/channel/" + input + "/live";
        String handle = input.startsWith("@") ? input.substring(1) : input;
        // Spaces are removed before encoding; for example, "My Channel" becomes
        // "/@MyChannel/live".
        return BASE + "/@" + URLEncoder.encode(handle.replace(" ", ""), StandardCharsets.UTF_8) + "/live";
    }

    /** El objeto JSON asignado a {@code name} dentro de un script de la página. */
    private static JsonObject embeddedJson(String html, String name) {
        // This accepts both "ytInitialData = {" and the bracketed form "ytInitialData\"] = {".
        Matcher m = Pattern.compile(Pattern.quote(name) + "\"?\\]?\\s*=\\s*\\{").matcher(html);
        if (!m.find()) return null;
        // The match ends just after the opening brace, so start points at the '{' itself.
        int start = m.end() - 1;
        try {
            // parseReader lee solo el primer valor; el resto del script no importa.
            JsonElement e = JsonParser.parseReader(new JsonReader(new StringReader(html.substring(start))));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            PlatformLog.warn("YouTube: could not parse {}: {}", name, e.getMessage());
            return null;
        }
    }

    private static String get(String url) {
        try {
            HttpRequest req = HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(15))
                    .header("User-Agent", USER_AGENT)
                    .header("Accept-Language", "en-US,en;q=0.9")
                    .GET()
                    .build();
            HttpResponse<String> resp = HTTP.send(req, HttpResponse.BodyHandlers.ofString());
            if (resp.statusCode() != 200) {
                PlatformLog.warn("YouTube: GET {} -> HTTP {}", url, resp.statusCode());
                return null;
            }
            return resp.body();
        } catch (Exception e) {
            PlatformLog.warn("YouTube: GET {} failed: {}", url, e.getMessage());
            return null;
        }
    }
}
