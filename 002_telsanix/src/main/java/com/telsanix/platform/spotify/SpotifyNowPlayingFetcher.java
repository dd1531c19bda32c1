/*
 * Polls current playback for the linked Spotify account and packs title, artists, play state,
 * position, duration and cover bytes into a Snapshot. It first makes sure the shared config holds
 * a valid access token, calling SpotifyOAuthFlow.refresh when the token is missing or expired. It
 * then makes one authenticated GET and reads the JSON. The previous cover is cached in two static
 * fields, so repeated polls of the same track skip the image download.
 */
package com.telsanix.platform.spotify;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpotifyConfig;
import com.telsanix.util.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Lee la canción actual de la Web API de Spotify (GET /v1/me/player/currently-playing) con el
 * token vinculado por SpotifyOAuthFlow, renovándolo cuando venció.
 */
public class SpotifyNowPlayingFetcher {

    private static final String CURRENTLY_PLAYING_URL = "https://api.spotify.com/v1/me/player/currently-playing";
    private static final int TIMEOUT_MS = 10_000;

    public record Snapshot(String title, String artists, boolean isPlaying,
                           double positionSec, double durationSec, byte[] albumArt) {}

    // The cover of the last track, so the same image is not downloaded on every poll.
    private static volatile String lastArtUrl;
    /**
     * Both fields start null and change only together, after a non-empty download.
     */
    private static volatile byte[] lastArt;

    /** Snapshot de lo que suena, o null si no hay cuenta vinculada o no suena nada. */
    public static Snapshot fetchIfConnected() throws IOException {
        SpotifyConfig s = ConfigManager.get().spotify;
        if (s.refreshToken == null || s.refreshToken.isBlank()) return null;
        // The token is refreshed before the request when it is missing or its stored expiry has
        // passed. A failed refresh gives null rather than an exception.
        if (s.accessToken == null || s.accessToken.isBlank() || System.currentTimeMillis() >= s.expiresAtEpochMs) {
            if (!SpotifyOAuthFlow.refresh()) return null;
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(CURRENTLY_PLAYING_URL).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        // Any non-200 status gives null. Network failures still reach the caller as IOException.
        conn.setRequestProperty("Authorization", "Bearer " + s.accessToken);
        // 204: nothing is playing.
        if (conn.getResponseCode() != 200) return null;
        JsonObject j;
        try (InputStream is = conn.getInputStream()) {
            j = JsonParser.parseString(new String(is.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // item is null for ads and for content Spotify does not describe.
        if (!j.has("item") || j.get("item").isJsonNull()) return null;
        JsonObject item = j.getAsJsonObject("item");

        StringBuilder artists = new StringBuilder();
        if (item.has("artists")) {
            for (JsonElement a : item.getAsJsonArray("artists")) {
                if (artists.length() > 0) artists.append(", ");
                // Each artist entry must have a name. Names are joined with ", ", so two artists
                // give "A, B".
                artists.append(a.getAsJsonObject().get("name").getAsString());
            }
        }
        boolean playing = j.has("is_playing") && j.get("is_playing").getAsBoolean();
        // A null or absent progress_ms gives 0. Milliseconds become seconds, so 90500 gives 90.5.
        double pos = j.has("progress_ms") && !j.get("progress_ms").isJsonNull() ? j.get("progress_ms").getAsLong() / 1000.0 : 0.0;
        double dur = item.has("duration_ms") ? item.get("duration_ms").getAsLong() / 1000.0 : 0.0;

        byte[] art = null;
        String artUrl = null;
        if (item.has("album") && item.getAsJsonObject("album").has("images")) {
            JsonArray images = item.getAsJsonObject("album").getAsJsonArray("images");
            // Only the first image listed for the album is used.
            if (!images.isEmpty()) artUrl = images.get(0).getAsJsonObject().get("url").getAsString();
        }
        if (artUrl != null) {
            // The same URL as last time reuses the cached bytes. A failed or empty download gives
            // no art and leaves the cache on the previous cover.
            if (artUrl.equals(lastArtUrl)) {
                art = lastArt;
            } else {
                art = HttpUtil.getBytes(artUrl);
                if (art != null && art.length > 0) {
                    lastArtUrl = artUrl;
                    lastArt = art;
                } else {
                    art = null;
                }
            }
        }
        // A missing track name makes this call throw instead of returning null.
        return new Snapshot(item.get("name").getAsString(), artists.toString(), playing, pos, dur, art);
    }
}
