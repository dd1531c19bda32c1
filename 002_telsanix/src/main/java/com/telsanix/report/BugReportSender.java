/*
 * Takes a bug report typed by the player, applies a 60-second cooldown shared by all callers, and
 * posts the report to a Discord webhook on a background pool. `report` validates and trims the
 * text on the calling thread, records the player name, stamps the shared `lastSentAtMs`, then
 * hands the work to `sendInternal` on `ThreadUtil.IO_POOL`. `sendInternal` collects optional
 * `mod.log` and `config.json` attachments and builds an embed payload. It then sends a plain JSON
 * POST when there are no attachments, or a multipart POST otherwise. Errors in `sendInternal`
 * become a `Result` whose message is shown in chat, so it does not throw.
 */
package com.telsanix.report;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.TelsaNixConstants;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ModInfo;
import com.telsanix.util.ThreadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public final class BugReportSender {

    private static final int CONNECT_TIMEOUT_MS = 15_000;
    private static final int READ_TIMEOUT_MS = 15_000;
    /**
     * Minimum gap between reports, measured from when a send was accepted, not from when it
     * finished.
     */
    private static final long COOLDOWN_MS = 60_000;
    /**
     * Applied to the trimmed text before the truncation suffix is appended.
     */
    private static final int MAX_MESSAGE_CHARS = 1500;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; a larger log is cut down to its tail.
     */
    private static final long MAX_ATTACHMENT_BYTES = 10 * 1024 * 1024;

    /**
     * Embed colour given as a single RGB integer, which is the form the embed's `"color"` property
     * takes.
     */
    private static final int DISCORD_RED = 0xE74C3C;

    /**
     * Volatile so a write is visible to any thread that reads it. The value 0 makes the first
     * report's elapsed time far larger than the cooldown, so the first report always passes.
     */
    private static volatile long lastSentAtMs = 0;

    private BugReportSender() {}

    /**
     * Returns as soon as the send is queued; success or failure reaches the player later through
     * `ChatNotifier`.
     */
    public static void report(String rawMessage) {
        String message = sanitize(rawMessage);
        if (message == null) {
            ChatNotifier.warn("El mensaje del reporte no puede estar vacío.");
            return;
        }

        long remaining = cooldownRemainingMs();
        if (remaining > 0) {
            // Rounds up to whole seconds, so the wait shown is never 0s. For example, 1500 ms
            // shows 2s and 1 ms shows 1s.
            ChatNotifier.warn("Esperá " + ((remaining + 999) / 1000) + "s antes de enviar otro reporte.");
            return;
        }

        // The timestamp is set before the background send runs. A second call inside the window is
        // therefore refused even while the first is still in flight, and a failed send still uses
        // up the cooldown.
        lastSentAtMs = System.currentTimeMillis();
        // `sanitize` returns exactly the trimmed text unless it appended the suffix, so any
        // difference means the message was cut. `rawMessage` cannot be null here because
        // `sanitize` returned non-null.
        boolean truncated = !message.equals(rawMessage.trim());
        String username = playerName();

        ChatNotifier.info("Enviando reporte...");
        ThreadUtil.IO_POOL.submit(() -> {
            Result result = sendInternal(message, username, truncated);
            if (result.success()) ChatNotifier.ok(result.message());
            else ChatNotifier.error(result.message());
        });
    }

    /**
     * Returns null for null or blank input. For example, a 2000-character message becomes its
     * first 1500 characters plus `" …(truncado)"`, so the result can exceed the limit by the
     * length of that suffix.
     */
    private static String sanitize(String raw) {
        if (raw == null) return null;
        String trimmed = raw.trim();
        if (trimmed.isEmpty()) return null;
        if (trimmed.length() > MAX_MESSAGE_CHARS) {
            trimmed = trimmed.substring(0, MAX_MESSAGE_CHARS) + " …(truncado)";
        }
        return trimmed;
    }

    private static long cooldownRemainingMs() {
        long elapsed = System.currentTimeMillis() - lastSentAtMs;
        return Math.max(0, COOLDOWN_MS - elapsed);
    }

    /**
     * Yields "?" when no player is loaded or when the lookup throws.
     */
    private static String playerName() {
        try {
            LocalPlayer p = Minecraft.getInstance().player;
            return p != null ? p.getName().getString() : "?";
        } catch (Exception e) {
            return "?";
        }
    }

    private static Result sendInternal(String message, String username, boolean truncated) {
        String url = TelsaNixConstants.reportWebhookUrl();
        // Any URL without the Discord webhook prefix is refused before any network call is made.
        if (url == null || url.isBlank() || !url.startsWith("https://discord.com/api/webhooks/")) {
            return Result.error("El webhook de reportes no está configurado. Avisale al autor del mod.");
        }

        try {
            List<Attachment> attachments = new ArrayList<>();
            // Each reader returns null when its file is absent or unreadable, and the report is
            // still sent without that file.
            byte[] log = readFullLog();
            if (log != null) attachments.add(new Attachment("mod.log", log));
            byte[] cfg = readConfigFile();
            if (cfg != null) attachments.add(new Attachment("config.json", cfg));

            // The flags decide whether the embed says the file is attached or explains why it is
            // missing.
            JsonObject payload = buildPayload(message, username, log != null, cfg != null);
            String body = payload.toString();
            // With no files, a plain JSON body is enough; otherwise the JSON travels as the
            // `payload_json` part next to the files.
            int status = attachments.isEmpty()
                    ? postJson(url, body)
                    : postMultipart(url, body, attachments);

            // Both 200 and 204 count as success.
            if (status == 200 || status == 204) {
                return Result.ok(truncated
                        ? "Reporte enviado (mensaje truncado a " + MAX_MESSAGE_CHARS + " caracteres). ¡Gracias!"
                        : "Reporte enviado. ¡Gracias!");
            }
            return Result.error(describeError(status));
        } catch (IOException e) {
            TelsaNix.LOGGER.warn("[BugReportSender] {}", e.getMessage());
            return Result.error("No se pudo contactar con Discord: " + e.getMessage());
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[BugReportSender] {}", e.getMessage());
            return Result.error("Error inesperado enviando el reporte.");
        }
    }

    /**
     * 401, 403 and 404 share one message. Any other status of 500 or above is reported as Discord
     * being down, and any remaining status is quoted with its number.
     */
    private static String describeError(int status) {
        return switch (status) {
            case 400 -> "Discord rechazó el reporte (400) — probá con un mensaje distinto.";
            case 401, 403, 404 -> "El webhook de reportes no está disponible ahora mismo.";
            case 429 -> "Discord está limitando los envíos, probá de nuevo en unos segundos.";
            default -> status >= 500
                    ? "Discord no está disponible ahora mismo, probá más tarde."
                    : "Error inesperado enviando el reporte (HTTP " + status + ").";
        };
    }

    private static JsonObject buildPayload(String message, String username,
                                           boolean hasLogAttachment, boolean hasConfigAttachment) {
        JsonObject embed = new JsonObject();
        embed.addProperty("title", "\uD83D\uDC1E Reporte de " + username);
        embed.addProperty("description", message);
        embed.addProperty("color", DISCORD_RED);
        // `Instant.toString()` gives an ISO-8601 UTC timestamp.
        embed.addProperty("timestamp", Instant.now().toString());

        JsonObject footer = new JsonObject();
        footer.addProperty("text", "TelsaNix automated report");
        embed.add("footer", footer);

        JsonArray fields = new JsonArray();
        fields.add(field("Usuario Minecraft", username, true));
        fields.add(field("Perfil overlay", activeProfileLabel(), true));
        fields.add(field("Plataformas conectadas", enabledPlatformsLabel(), true));
        fields.add(field("Entorno", ModInfo.environmentSummary(), false));
        fields.add(field("mod.log",
                hasLogAttachment ? "Adjunto en este mensaje." : "(sin datos de log disponibles)", false));
        // The three cases follow `readConfigFile`'s outcomes: the file was attached, it was
        // skipped because of streamer mode, or it was missing or unreadable.
        String configValue;
        if (hasConfigAttachment) {
            configValue = "Adjunto en este mensaje (sin credenciales — viven aparte en secrets.dat).";
        } else if (ConfigManager.get().streamerMode) {
            configValue = "(no adjuntado — modo streamer activo)";
        } else {
            configValue = "(sin datos de config disponibles)";
        }
        fields.add(field("config.json", configValue, false));
        embed.add("fields", fields);

        JsonArray embeds = new JsonArray();
        embeds.add(embed);
        JsonObject payload = new JsonObject();
        payload.addProperty("username", "TelsaNix Bug Reports");
        payload.add("embeds", embeds);
        return payload;
    }

    /**
     * Fields marked inline may be shown side by side in the embed.
     */
    private static JsonObject field(String name, String value, boolean inline) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("value", value);
        f.addProperty("inline", inline);
        return f;
    }

    /**
     * Falls back to "?" for a null or blank profile, or when reading the config throws.
     */
    private static String activeProfileLabel() {
        try {
            String p = ConfigManager.get().activeProfile;
            return p != null && !p.isBlank() ? p : "?";
        } catch (Exception e) {
            return "?";
        }
    }

    /**
     * Lists platforms in a fixed order, returns "Ninguna" when none are enabled, and returns "?"
     * if reading the config throws.
     */
    private static String enabledPlatformsLabel() {
        try {
            TelsaNixConfig cfg = ConfigManager.get();
            List<String> platforms = new ArrayList<>();
            if (cfg.twitch != null && cfg.twitch.enabled) platforms.add("Twitch");
            if (cfg.kick != null && cfg.kick.enabled) platforms.add("Kick");
            if (cfg.youtube != null && cfg.youtube.enabled) platforms.add("YouTube");
            if (cfg.tiktok != null && cfg.tiktok.enabled) platforms.add("TikTok");
            return platforms.isEmpty() ? "Ninguna" : String.join(", ", platforms);
        } catch (Exception e) {
            return "?";
        }
    }

    /**
     * Reads `<gameDirectory>/telsanix/mod.log`. Returns null when the file is missing or on any
     * error.
     */
    private static byte[] readFullLog() {
        try {
            Path logFile = Minecraft.getInstance().gameDirectory.toPath()
                    .resolve("telsanix")
                    .resolve("mod.log");
            if (!Files.exists(logFile)) return null;
            long length = Files.size(logFile);
            if (length <= MAX_ATTACHMENT_BYTES) return Files.readAllBytes(logFile);

            // Too large: keep only the tail and drop the partial first line.
            try (RandomAccessFile raf = new RandomAccessFile(logFile.toFile(), "r")) {
                // For example, a 12 MiB log gives start = 2 MiB, so exactly the last 10 MiB are
                // read. That length fits in an int for the buffer.
                long start = length - MAX_ATTACHMENT_BYTES;
                raf.seek(start);
                byte[] buf = new byte[(int) (length - start)];
                raf.readFully(buf);
                String text = new String(buf, StandardCharsets.UTF_8);
                // The seek can land in the middle of a line, or inside a multi-byte UTF-8
                // character. Dropping everything up to the first newline removes that fragment; if
                // there is no newline, the whole tail is kept.
                int firstNewline = text.indexOf('\n');
                String trimmed = "(log truncado a los últimos 10 MB)\n"
                        + (firstNewline >= 0 ? text.substring(firstNewline + 1) : text);
                return trimmed.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readConfigFile() {
        try {
            // Streamer mode turns off the config attachment completely.
            if (ConfigManager.get().streamerMode) return null;
            Path configFile = ConfigManager.configFilePath();
            if (!Files.exists(configFile)) return null;
            return Files.readAllBytes(configFile);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holds each file's full contents in memory until the request has been written.
     */
    private record Attachment(String fileName, byte[] bytes) {}

    private static int postJson(String endpoint, String jsonBody) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");

        byte[] bytes = jsonBody.getBytes(StandardCharsets.UTF_8);
        // Fixed-length streaming sends an exact Content-Length, so the byte count must match what
        // is written.
        conn.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream os = conn.getOutputStream()) {
            os.write(bytes);
        }

        int status = conn.getResponseCode();
        // Reads the error body after the status is known; the body is discarded and only the code
        // is returned.
        drain(conn.getErrorStream());
        return status;
    }

    private static int postMultipart(String endpoint, String jsonPayload,
                                     List<Attachment> attachments) throws IOException {
        // `nanoTime` gives each request its own boundary string.
        String boundary = "TelsaNixReport" + System.nanoTime();
        byte[] boundaryBytes = ("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] closeBytes = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);

        byte[] payloadPart = ("Content-Disposition: form-data; name=\"payload_json\"\r\n"
                + "Content-Type: application/json\r\n\r\n"
                + jsonPayload + "\r\n").getBytes(StandardCharsets.UTF_8);

        List<byte[]> fileHeaders = new ArrayList<>(attachments.size());
        // Starts with the opening boundary, the JSON part and the closing delimiter. Each
        // attachment's bytes are added in the loop below, and the total must equal exactly what is
        // written later.
        long contentLength = boundaryBytes.length + payloadPart.length + closeBytes.length;
        for (int i = 0; i < attachments.size(); i++) {
            Attachment a = attachments.get(i);
            // Files ending in ".json" are sent as JSON; everything else is sent as plain text.
            // Parts are named `files[0]`, `files[1]` and so on, in list order.
            String contentType = a.fileName().endsWith(".json") ? "application/json" : "text/plain";
            byte[] header = ("Content-Disposition: form-data; name=\"files[" + i + "]\"; filename=\""
                    + a.fileName() + "\"\r\n"
                    + "Content-Type: " + contentType + "\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8);
            fileHeaders.add(header);
            // Each attachment adds a boundary line, its header, its content, and 2 bytes for the
            // CRLF written after the content.
            contentLength += boundaryBytes.length + header.length + a.bytes().length + 2;
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setFixedLengthStreamingMode(contentLength);

        // The write order must match the byte sum computed above, or the fixed-length stream will
        // not line up.
        try (OutputStream os = conn.getOutputStream()) {
            os.write(boundaryBytes);
            os.write(payloadPart);
            for (int i = 0; i < attachments.size(); i++) {
                os.write(boundaryBytes);
                os.write(fileHeaders.get(i));
                os.write(attachments.get(i).bytes());
                os.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            os.write(closeBytes);
        }

        int status = conn.getResponseCode();
        drain(conn.getErrorStream());
        return status;
    }

    /**
     * Does nothing for a null stream. Otherwise it reads the stream to the end and closes it.
     */
    private static void drain(InputStream stream) throws IOException {
        if (stream != null) {
            try (stream) {
                stream.readAllBytes();
            }
        }
    }

    /**
     * Pairs the success flag with the message shown to the player in chat.
     */
    public record Result(boolean success, String message) {
        public static Result ok(String msg) { return new Result(true, msg); }
        public static Result error(String msg) { return new Result(false, msg); }
    }
}
