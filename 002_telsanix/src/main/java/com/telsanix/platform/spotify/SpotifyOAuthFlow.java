/*
 * Links a Spotify account through the PKCE authorization-code flow and keeps its tokens current.
 * startAndGetUrl leaves a verifier and client id in static fields that exchangeCode later reads,
 * so the two must be called in that order within one process. Successful token responses are
 * copied into the shared SpotifyConfig by storeTokens and saved. refresh reuses the stored refresh
 * token and client id, and SpotifyNowPlayingFetcher calls it. Every token request goes through
 * postToken, which parses the JSON body of both success and error answers.
 */
package com.telsanix.platform.spotify;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpotifyConfig;
import com.telsanix.web.TelsaNixWebServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Vinculación con Spotify: Authorization Code con PKCE (la app del usuario no tiene client
 * secret en la config).
 *
 * Flujo:
 *   1. startAndGetUrl → https://accounts.spotify.com/authorize con code_challenge (S256) y
 *      redirect http://127.0.0.1:7654/callback/spotify (TelsaNixWebServer.SPOTIFY_CALLBACK)
 *   2. Spotify redirige a /callback/spotify?code=...
 *   3. exchangeCode → POST https://accounts.spotify.com/api/token con code_verifier; guarda
 *      tokens y nombre en config.spotify.
 */
public class SpotifyOAuthFlow {

    private static final String AUTHORIZE_URL = "https://accounts.spotify.com/authorize";
    static final String TOKEN_URL             = "https://accounts.spotify.com/api/token";
    private static final String ME_URL        = "https://api.spotify.com/v1/me";
    /**
     * The scopes are space-separated; enc turns the space into "+".
     */
    private static final String SCOPES        = "user-read-currently-playing user-read-playback-state";

    private static final int TIMEOUT_MS = 15_000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Verifier and Client ID of the last URL handed out. */
    private static volatile String pendingVerifier;
    /**
     * A second startAndGetUrl overwrites both fields, so only the code from the most recent URL
     * can be exchanged.
     */
    private static volatile String pendingClientId;

    /** URL de autorización; null sin Client ID (null como argumento usa config.spotify.clientId). */
    public static String startAndGetUrl(String clientIdOrNull) {
        String clientId = clientIdOrNull != null ? clientIdOrNull : ConfigManager.get().spotify.clientId;
        if (clientId == null || clientId.isBlank()) return null;
        // 48 random bytes give a 64-character base64url verifier (48 × 4 / 3 = 64, no padding),
        // within the 43 to 128 characters PKCE allows.
        byte[] raw = new byte[48];
        RANDOM.nextBytes(raw);
        String verifier = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        String challenge;
        try {
            // The challenge is the base64url SHA-256 of the verifier's ASCII text, which the token
            // endpoint recomputes from code_verifier.
            byte[] sha = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(sha);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // The pair is stored only after the challenge was built, so a failed call leaves any
        // earlier pending pair in place.
        pendingVerifier = verifier;
        pendingClientId = clientId;
        // challenge is not passed through enc because unpadded base64url uses only URL-safe
        // characters.
        return AUTHORIZE_URL
                + "?client_id=" + enc(clientId)
                + "&response_type=code"
                + "&redirect_uri=" + enc(TelsaNixWebServer.SPOTIFY_CALLBACK)
                + "&code_challenge_method=S256"
                + "&code_challenge=" + challenge
                + "&scope=" + enc(SCOPES);
    }

    /** Canjea el code; guarda accessToken, refreshToken, expiresAtEpochMs y displayName. */
    public static boolean exchangeCode(String code) {
        String verifier = pendingVerifier;
        String clientId = pendingClientId;
        // Without a prior startAndGetUrl there is no verifier to pair the code with.
        if (verifier == null || clientId == null) return false;
        try {
            JsonObject j = postToken("grant_type=authorization_code"
                    + "&code=" + enc(code)
                    + "&redirect_uri=" + enc(TelsaNixWebServer.SPOTIFY_CALLBACK)
                    + "&client_id=" + enc(clientId)
                    + "&code_verifier=" + enc(verifier));
            // Both tokens are required here, while refresh needs only an access token.
            if (!j.has("access_token") || !j.has("refresh_token")) {
                TelsaNix.LOGGER.warn("[Spotify] Canje rechazado: {}", j);
                return false;
            }
            // Cleared only on success, so after a rejected or failed exchange the same verifier
            // can be used again. The client id stays set.
            pendingVerifier = null;
            SpotifyConfig s = ConfigManager.get().spotify;
            storeTokens(s, j);
            // The new access token is used at once. A non-200 answer gives an empty name and still
            // counts as linked, but if the call throws, the catch returns false before
            // ConfigManager.save runs.
            s.displayName = fetchDisplayName(s.accessToken);
            ConfigManager.save();
            return true;
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Spotify] Error al canjear el código: {}", e.getMessage());
            return false;
        }
    }

    /** Renueva el access token con el refresh token guardado; false si Spotify no lo renovó. */
    static boolean refresh() {
        // Only the refresh token and client id from the config are sent; PKCE needs no client
        // secret.
        SpotifyConfig s = ConfigManager.get().spotify;
        try {
            JsonObject j = postToken("grant_type=refresh_token"
                    + "&refresh_token=" + enc(s.refreshToken)
                    + "&client_id=" + enc(s.clientId));
            // Only access_token is required, and storeTokens keeps the old refresh token when none
            // comes back.
            if (!j.has("access_token")) {
                TelsaNix.LOGGER.warn("[Spotify] Refresh rechazado: {}", j);
                return false;
            }
            storeTokens(s, j);
            ConfigManager.save();
            return true;
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Spotify] Error al renovar el token: {}", e.getMessage());
            return false;
        }
    }

    private static void storeTokens(SpotifyConfig s, JsonObject j) {
        s.accessToken = j.get("access_token").getAsString();
        // A refresh response may omit the refresh token; the old one then stays valid.
        if (j.has("refresh_token")) s.refreshToken = j.get("refresh_token").getAsString();
        // A missing expires_in is taken as 3600 seconds. Example: expires_in=3600 at time T gives
        // an expiry of T + 3,600,000 ms.
        long expiresIn = j.has("expires_in") ? j.get("expires_in").getAsLong() : 3600L;
        s.expiresAtEpochMs = System.currentTimeMillis() + expiresIn * 1000L;
    }

    private static String fetchDisplayName(String accessToken) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(ME_URL).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestProperty("Authorization", "Bearer " + accessToken);
        // Any other status gives an empty name rather than an exception.
        if (conn.getResponseCode() != 200) return "";
        try (InputStream is = conn.getInputStream()) {
            JsonObject me = JsonParser.parseString(new String(is.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // display_name is preferred, then the account id, and "" when neither is present.
            if (me.has("display_name") && !me.get("display_name").isJsonNull()) return me.get("display_name").getAsString();
            return me.has("id") ? me.get("id").getAsString() : "";
        }
    }

    private static JsonObject postToken(String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(TOKEN_URL).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        // Fixed-length streaming sends a Content-Length header instead of chunked encoding.
        conn.setFixedLengthStreamingMode(b.length);
        try (OutputStream os = conn.getOutputStream()) { os.write(b); }

        // getResponseCode blocks until the status line of the response has arrived.
        int status = conn.getResponseCode();
        // Spotify sends a JSON error body with 4xx responses.
        InputStream is = (status >= 400) ? conn.getErrorStream() : conn.getInputStream();
        // getErrorStream can be null when the error carries no body. The empty JsonObject then
        // lacks access_token, so both callers treat it as rejected.
        if (is == null) return new JsonObject();
        try (InputStream s = is) {
            // A body that is not a JSON object throws, and exchangeCode and refresh catch that and
            // return false.
            return JsonParser.parseString(new String(s.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String enc(String s) {
        // Values are form-encoded as UTF-8 with spaces as "+", both in the authorize query and in
        // token request bodies.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
