package com.telsanix.platform.twitch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.TelsaNixConstants;
import com.telsanix.config.ConfigManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Acciones de moderación sobre la API de Twitch Helix.
 * Todos los métodos son bloqueantes.
 */
public final class TwitchModActions {

    private static final String HELIX   = "https://api.twitch.tv/helix/";
    private static final int    TIMEOUT = 15_000;

    /**
     * IDs are cached for the life of the process after the first successful lookup; a failed
     * lookup stores null, so the next call retries the fetch instead of caching a failure.
     */
    private static volatile String cachedBroadcasterId = null;
    private static volatile String cachedModeratorId   = null;

    private TwitchModActions() {}

    @SuppressWarnings("unused")
    public record Result(boolean success, String message) {
        public static Result ok(String msg)  { return new Result(true,  msg); }
        public static Result error(String msg) { return new Result(false, msg); }
    }

    // ── API pública ───────────────────────────────────────────────────────────

    /** Timeout a un usuario por duración en segundos. */
    public static Result timeout(String targetUserId, int durationSeconds, String reason) {
        return execute(() -> {
            String bid = broadcasterId();
            String mid = moderatorId();
            if (bid == null || mid == null) return Result.error("No se pudo obtener el ID del canal");
            JsonObject body = new JsonObject();
            body.addProperty("user_id", targetUserId);
            body.addProperty("duration", durationSeconds);
            if (reason != null && !reason.isBlank()) body.addProperty("reason", reason);
            JsonObject root = new JsonObject();
            root.add("data", body);
            // Timeout and ban share the bans endpoint; only the presence of "duration" turns it
            // into a timeout. Helix expects the body wrapped in a "data" object.
            int code = postJson(HELIX + "moderation/bans?broadcaster_id=" + bid + "&moderator_id=" + mid,
                                root.toString());
            return (code == 200 || code == 204)
                    ? Result.ok("Timeout aplicado")
                    : Result.error("Error " + code);
        });
    }

    /** Ban permanente de un usuario. */
    public static Result ban(String targetUserId, String reason) {
        return execute(() -> {
            String bid = broadcasterId();
            String mid = moderatorId();
            if (bid == null || mid == null) return Result.error("No se pudo obtener el ID del canal");
            JsonObject body = new JsonObject();
            body.addProperty("user_id", targetUserId);
            if (reason != null && !reason.isBlank()) body.addProperty("reason", reason);
            JsonObject root = new JsonObject();
            root.add("data", body);
            int code = postJson(HELIX + "moderation/bans?broadcaster_id=" + bid + "&moderator_id=" + mid,
                                root.toString());
            return (code == 200 || code == 204)
                    ? Result.ok("Usuario baneado")
                    : Result.error("Error " + code);
        });
    }

    /** Agrega VIP a un usuario. */
    public static Result addVip(String targetUserId) {
        return execute(() -> {
            String bid = broadcasterId();
            if (bid == null) return Result.error("No se pudo obtener el ID del canal");
            // VIP and mod endpoints take no moderator_id and no body, so postJson is called with
            // null and sends no Content-Type or payload.
            int code = postJson(HELIX + "channels/vips?broadcaster_id=" + bid + "&user_id=" + targetUserId, null);
            return (code == 200 || code == 204)
                    ? Result.ok("VIP asignado")
                    : Result.error("Error " + code);
        });
    }

    /** Nombra moderador a un usuario. */
    public static Result addMod(String targetUserId) {
        return execute(() -> {
            String bid = broadcasterId();
            if (bid == null) return Result.error("No se pudo obtener el ID del canal");
            int code = postJson(HELIX + "moderation/moderators?broadcaster_id=" + bid +
                                "&user_id=" + targetUserId, null);
            return (code == 200 || code == 204)
                    ? Result.ok("Moderador asignado")
                    : Result.error("Error " + code);
        });
    }

    /** Elimina un mensaje de chat por su ID. */
    public static Result deleteMessage(String messageId) {
        return execute(() -> {
            String bid = broadcasterId();
            String mid = moderatorId();
            if (bid == null || mid == null) return Result.error("No se pudo obtener el ID del canal");
            // Checked after the ID lookups, so a blank message ID still costs up to two network
            // calls on a cold cache.
            if (messageId == null || messageId.isBlank()) return Result.error("ID de mensaje vacío");
            int code = deleteRequest(HELIX + "moderation/chat?broadcaster_id=" + bid +
                                     "&moderator_id=" + mid + "&message_id=" + messageId);
            return (code == 200 || code == 204)
                    ? Result.ok("Mensaje eliminado")
                    : Result.error("Error " + code);
        });
    }

    /** Invalida la caché de IDs. */
    public static void clearCache() {
        // Call this when the channel name or OAuth token changes; otherwise bans and deletions
        // keep targeting the old channel or moderator.
        cachedBroadcasterId = null;
        cachedModeratorId   = null;
    }

    // ── Helpers de IDs ────────────────────────────────────────────────────────

    private static String broadcasterId() throws Exception {
        if (cachedBroadcasterId != null) return cachedBroadcasterId;
        String ch = ConfigManager.get().twitch.channelName;
        if (ch == null || ch.isBlank()) return null;
        String id = fetchUserId("login=" + ch);
        cachedBroadcasterId = id;
        return id;
    }

    private static String moderatorId() throws Exception {
        if (cachedModeratorId != null) return cachedModeratorId;
        // Sin query param — Helix devuelve el usuario del token
        String id = fetchUserId(null);
        cachedModeratorId = id;
        return id;
    }

    /**
     * Llama a /helix/users y extrae el "id".
     * Si queryParam es null, usa el endpoint sin filtro (devuelve el usuario del token).
     */
    private static String fetchUserId(String queryParam) throws Exception {
        String url = "https://api.twitch.tv/helix/users" + (queryParam != null ? "?" + queryParam : "");
        String json = getJson(url);
        if (json == null) return null;
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        JsonArray arr = root.getAsJsonArray("data");
        if (arr == null || arr.isEmpty()) return null;
        // Only the first entry is used; a login query matches at most one user.
        return arr.get(0).getAsJsonObject().get("id").getAsString();
    }

    // ── HTTP helpers ──────────────────────────────────────────────────────────

    private static String token() {
        String t = ConfigManager.get().twitch.oauthToken;
        // Tokens pasted in IRC form ("oauth:abc") become "abc" for the Bearer header. A null token
        // yields an empty string, which Helix rejects with 401 instead of throwing here.
        return t != null ? t.replace("oauth:", "") : "";
    }

    /**
     * Devuelve el Client-ID a usar.
     * Si el usuario configuró uno propio en config, lo usa.
     * Si no, cae al Client-ID del proyecto.
     */
    private static String clientId() {
        String cid = ConfigManager.get().twitch.twitchClientId;
        // A blank configured Client-ID counts as unset, like null.
        if (cid == null || cid.isBlank()) cid = TelsaNixConstants.twitchCid();
        return cid;
    }

    /**
     * GET — devuelve el body de la respuesta (o del stream de error si el código es >= 400),
     * null si no hay stream. Lanza excepción de red.
     */
    private static String getJson(String endpoint) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestProperty("Authorization", "Bearer " + token());
        conn.setRequestProperty("Client-Id", clientId());
        int code = conn.getResponseCode();
        // HttpURLConnection throws from getInputStream on 4xx/5xx, so the error stream is read
        // instead; the caller then gets the error JSON, and fetchUserId finds no "data" there and
        // returns null.
        InputStream stream = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        if (stream == null) return null;
        try (InputStream is = stream) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * DELETE — devuelve solo el código de respuesta HTTP.
     * No lanza excepción por códigos de error de aplicación (401, 403, etc.)
     * — los maneja el caller. Solo lanza IOException en errores de red/socket.
     */
    private static int deleteRequest(String endpoint) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        conn.setRequestMethod("DELETE");
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestProperty("Authorization", "Bearer " + token());
        conn.setRequestProperty("Client-Id", clientId());
        int code = conn.getResponseCode(); // no lanza para 401/403
        // Drena y cierra el stream de error
        InputStream err = conn.getErrorStream();
        // Reading the error body to the end lets the connection be reused by keep-alive instead of
        // being left half-read.
        if (err != null) { try (err) { err.readAllBytes(); } }
        return code;
    }

    /** POST — devuelve solo el código de respuesta HTTP. Mismo contrato que deleteRequest. */
    private static int postJson(String endpoint, String jsonBody) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestProperty("Authorization", "Bearer " + token());
        conn.setRequestProperty("Client-Id", clientId());
        if (jsonBody != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            byte[] payload = jsonBody.getBytes(StandardCharsets.UTF_8);
            // Fixed-length mode sends Content-Length and streams the body without buffering; the
            // length must be the UTF-8 byte count, not the character count.
            conn.setFixedLengthStreamingMode(payload.length);
            try (OutputStream os = conn.getOutputStream()) { os.write(payload); }
        }
        int code = conn.getResponseCode();
        // Drena y cierra el stream de error
        InputStream err = conn.getErrorStream();
        if (err != null) { try (err) { err.readAllBytes(); } }
        return code;
    }

    @FunctionalInterface
    private interface Action { Result run() throws Exception; }

    /**
     * Turns any exception, including network failures and JSON parse errors, into an error Result,
     * so the public methods never throw. The message may be null.
     */
    private static Result execute(Action action) {
        try {
            return action.run();
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[ModActions] {}", e.getMessage());
            return Result.error(e.getMessage());
        }
    }
}
