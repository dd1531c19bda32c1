package com.telsanix.platform.tiktok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.bribevik.tiktok.http.LiveHttpClient;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * LiveHttpClient de TikTokLive que pide a la API de EulerStream la dirección del directo,
 * con la API Key del usuario y, si las hay, sus cookies de sesión de TikTok.
 * Los errores de EulerStream se lanzan con su código y mensaje; TikTokLiveClient los traduce.
 */
public class EulerStreamHttpAdapter implements LiveHttpClient {

    private static final String FETCH_URL = "https://tiktok.eulerstream.com/webcast/fetch";

    /**
     * This client is shared by all adapters and only bounds connecting to 15 s; each request also
     * has its own 30 s timeout.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(15))
            .build();

    private final String apiKey;
    private final String uniqueId;
    private final Map<String, String> sessionCookies;

    public EulerStreamHttpAdapter(String apiKey, String uniqueId, Map<String, String> sessionCookies) {
        this.apiKey = apiKey;
        this.uniqueId = uniqueId;
        this.sessionCookies = sessionCookies;
    }

    /** La sesión del usuario va en las cookies del constructor, no en sessionId. */
    @Override
    public String fetchLiveFeedUrl(String uniqueId, String roomId, String sessionId) throws Exception {
        // The request is built from the constructor's uniqueId; the uniqueId parameter is not
        // used.
        String url = FETCH_URL + "?client=ttlive-java&uniqueId=" + enc(this.uniqueId)
                + "&apiKey=" + enc(apiKey)
                + (roomId != null ? "&roomId=" + enc(roomId) : "");
        HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(30))
                .GET();
        // sessionCookies must not be null. An empty map sends no Cookie header; otherwise entries
        // are joined as "a=1; b=2".
        if (!sessionCookies.isEmpty()) {
            req.header("Cookie", sessionCookies.entrySet().stream()
                    .map(c -> c.getKey() + "=" + c.getValue())
                    .collect(Collectors.joining("; ")));
        }
        HttpResponse<String> res = HTTP.send(req.build(), HttpResponse.BodyHandlers.ofString());

        JsonObject body = null;
        // A body that is not a JSON object, such as an HTML error page, leaves body null, and the
        // error below then falls back to the HTTP status and the raw text.
        try {
            JsonElement el = JsonParser.parseString(res.body());
            if (el.isJsonObject()) body = el.getAsJsonObject();
        } catch (RuntimeException ignored) {}

        String feed = body != null && body.has("url") && !body.get("url").isJsonNull()
                ? body.get("url").getAsString() : "";
        // Success requires both status 200 and a non-blank url, so a 200 response without a url is
        // still thrown as an error.
        if (res.statusCode() == 200 && !feed.isBlank()) return feed;

        // Sin dirección: error de EulerStream, con su código en el cuerpo o en el estado HTTP.
        int code = body != null && body.has("code") ? body.get("code").getAsInt() : res.statusCode();
        String message = body != null && body.has("message") ? body.get("message").getAsString() : res.body();
        throw new IOException("EulerStream " + code + ": " + message);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
