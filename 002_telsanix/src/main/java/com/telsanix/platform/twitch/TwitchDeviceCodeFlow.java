/*
 * Runs Twitch's OAuth device authorization grant in the background. start() requests a device code
 * on the IO pool and passes the user code and verification URI to onCode. It then polls the token
 * endpoint on a private daemon thread until a token arrives, Twitch reports a terminal error or
 * the code expires, and reports the outcome through onDone or onError. Three static fields are
 * shared by every flow: active marks one as running, pollTask holds its polling future for
 * cancel(), and generation lets a newer start() make older callbacks and ticks do nothing.
 * onTokenReceived() is a separate step that stores the token, validates it and reconnects Twitch.
 */
package com.telsanix.platform.twitch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ThreadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Twitch Device Code Flow (OAuth 2.0 Device Authorization Grant).
 *
 * No requiere servidor público ni redirect URI registrado.
 *
 * Flujo:
 *   1. POST https://id.twitch.tv/oauth2/device  → device_code + user_code + verification_uri
 *   2. El usuario abre verification_uri y confirma mientras ingresa user_code
 *   3. Polling POST https://id.twitch.tv/oauth2/token → statusCode 200 cuando autoriza
 */
public class TwitchDeviceCodeFlow {

    private static final String DEVICE_URL = "https://id.twitch.tv/oauth2/device";
    private static final String TOKEN_URL  = "https://id.twitch.tv/oauth2/token";
    /**
     * Space-separated scope list; URLEncoder turns the spaces into '+' when the list is sent as a
     * form value.
     */
    static final String SCOPES     =
            "chat:read chat:edit " +
            "moderator:manage:banned_users " +
            "channel:manage:vips " +
            "channel:manage:moderators " +
            "moderator:read:followers";

    /**
     * Applied to both connect and read on every POST.
     */
    private static final int TIMEOUT_MS = 30_000;

    // Shared daemon scheduler — one thread is enough for polling
    private static final ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "telsanix-device-poll");
                // A daemon thread, so a pending poll does not keep the JVM running.
                t.setDaemon(true);
                return t;
            });

    /**
     * Set by start() and cleared on a token, a terminal error, a timeout or cancel(); each step
     * checks it before acting.
     */
    private static final AtomicBoolean           active    = new AtomicBoolean(false);
    private static final AtomicReference<ScheduledFuture<?>> pollTask =
            new AtomicReference<>();
    // Identifies the current flow; an earlier flow stops once this changes.
    private static final AtomicLong              generation = new AtomicLong();

    // ── Data ──────────────────────────────────────────────────────────────────

    public record DeviceCodeInfo(String deviceCode, String userCode,
                                 String verificationUri, int expiresIn, int interval) {}

    // ── HTTP helpers ──────────────────────────────────────────────────────────

    static String post(String endpoint, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        // Sends an exact Content-Length taken from the UTF-8 byte count instead of buffering the
        // body.
        conn.setFixedLengthStreamingMode(b.length);
        try (OutputStream os = conn.getOutputStream()) { os.write(b); }

        int status = conn.getResponseCode();
        // For 4xx and 5xx replies the JSON error body comes from the error stream, because
        // getInputStream() throws for those codes. Callers then inspect that JSON instead of
        // catching an IOException.
        InputStream is = (status >= 400) ? conn.getErrorStream() : conn.getInputStream();
        // With no body at all, an empty JSON object is returned so the callers' parsing still
        // succeeds.
        if (is == null) return "{}";
        try (InputStream s = is) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ── API calls ─────────────────────────────────────────────────────────────

    /** Solicita device_code y user_code a Twitch. */
    public static DeviceCodeInfo requestDeviceCode(String clientId) throws Exception {
        String body = "client_id=" + URLEncoder.encode(clientId, StandardCharsets.UTF_8)
                    + "&scopes=" + URLEncoder.encode(SCOPES, StandardCharsets.UTF_8);
        JsonObject j = JsonParser.parseString(post(DEVICE_URL, body)).getAsJsonObject();
        // Twitch signals failure with a status field in the JSON. The message is preferred;
        // without one, status 400 yields "Error 400".
        if (j.has("status") && j.get("status").getAsInt() >= 400) {
            throw new Exception(j.has("message") ? j.get("message").getAsString()
                    : "Error " + j.get("status").getAsInt());
        }
        // expires_in and interval are in seconds; start() uses them for the deadline and the poll
        // delay.
        return new DeviceCodeInfo(
                j.get("device_code").getAsString(),
                j.get("user_code").getAsString(),
                j.get("verification_uri").getAsString(),
                j.get("expires_in").getAsInt(),
                j.get("interval").getAsInt());
    }

    /**
     * Intenta obtener el token. Retorna null si el usuario aún no confirmó.
     * Lanza excepción en error terminal.
     */
    public static String pollToken(String clientId, String deviceCode) throws Exception {
        // Form body for the token request; the grant_type value is the fixed device-code grant URN
        // and is sent unencoded.
        String body = "client_id=" + URLEncoder.encode(clientId, StandardCharsets.UTF_8)
                    + "&device_code=" + URLEncoder.encode(deviceCode, StandardCharsets.UTF_8)
                    + "&grant_type=urn:ietf:params:oauth:grant-type:device_code";
        JsonObject j = JsonParser.parseString(post(TOKEN_URL, body)).getAsJsonObject();
        if (j.has("access_token")) return j.get("access_token").getAsString();
        String msg = j.has("message") ? j.get("message").getAsString() : "";
        // Pending means the user has not confirmed yet, so null tells the poller to try again on
        // the next tick.
        if ("authorization_pending".equalsIgnoreCase(msg)) return null; // aún no
        // Any other message is terminal and ends the flow in start().
        throw new Exception(msg.isEmpty() ? "Error desconocido" : msg);
    }

    // ── State ─────────────────────────────────────────────────────────────────

    public static boolean isActive() { return active.get(); }

    /**
     * Synchronised on the class, the same lock that start() and the future hand-off use, so a
     * future cannot be stored after this has cleared it. cancel(false) lets a tick that is already
     * mid-request finish.
     */
    public static synchronized void cancel() {
        active.set(false);
        ScheduledFuture<?> f = pollTask.getAndSet(null);
        if (f != null) f.cancel(false);
    }

    /**
     * Inicia el flujo completo en background.
     *
     * @param clientId    Twitch Client ID
     * @param onCode      (userCode, verificationUri) → mostrar al usuario
     * @param onDone      access_token recibido
     * @param onError     mensaje de error
     */
    public static void start(
            String clientId,
            BiConsumer<String, String> onCode,
            Consumer<String> onDone,
            Consumer<String> onError) {

        final long gen;
        // Cancelling and bumping the generation under one lock means every task of the earlier
        // flow sees a mismatched generation from here on; cancel() re-enters the same lock.
        synchronized (TwitchDeviceCodeFlow.class) {
            cancel();
            gen = generation.incrementAndGet();
            active.set(true);
        }

        // Blocking HTTP runs on the IO pool so the caller returns at once.
        ThreadUtil.IO_POOL.submit(() -> {
            try {
                DeviceCodeInfo info = requestDeviceCode(clientId);
                // The request can take up to the timeout. If cancel() or a newer start() ran
                // meanwhile, the code is dropped without calling any callback.
                if (!active.get() || generation.get() != gen) return;

                // Notificar código al usuario
                onCode.accept(info.userCode(), info.verificationUri());

                // Polling periódico
                long deadline = System.currentTimeMillis() + info.expiresIn() * 1000L;
                // Polls no faster than every 5 s: an interval of 2 gives 5000 ms and 8 gives 8000
                // ms. The deadline above counts expires_in from now, so 1800 gives 1,800,000 ms.
                int intervalMs = Math.max(info.interval(), 5) * 1000;

                // A fixed delay waits a full interval after each poll finishes, and the first poll
                // comes one interval after the code is shown.
                ScheduledFuture<?> f = SCHEDULER.scheduleWithFixedDelay(() -> {
                    // Ticks of a finished or superseded flow return at once. The future keeps
                    // being scheduled until cancel() runs, either directly or from the next
                    // start().
                    if (!active.get() || generation.get() != gen) return;

                    // Past the deadline the flow ends with a timeout error.
                    if (System.currentTimeMillis() > deadline) {
                        active.set(false);
                        onError.accept("Tiempo de espera agotado");
                        return;
                    }

                    try {
                        String token = pollToken(clientId, info.deviceCode());
                        if (token != null) {
                            // Clearing active before the callback means isActive() already reads
                            // false inside onDone.
                            active.set(false);
                            onDone.accept(token);
                        }
                        // else: sigue esperando
                    } catch (Exception ex) {
                        // A terminal error from pollToken or the HTTP call; the message goes to
                        // onError and later ticks do nothing.
                        active.set(false);
                        onError.accept(ex.getMessage());
                    }
                }, intervalMs, intervalMs, TimeUnit.MILLISECONDS);

                // If cancel() or a newer start() ran while scheduling, storing f would leave it
                // unreachable, so it is cancelled here instead. The shared lock stops cancel()
                // from slipping in between the check and the set.
                synchronized (TwitchDeviceCodeFlow.class) {
                    if (active.get() && generation.get() == gen) pollTask.set(f);
                    else f.cancel(false);
                }

            } catch (Exception ex) {
                // A failure from a flow replaced by a newer start() is ignored; only the
                // generation is compared here.
                if (generation.get() != gen) return;
                active.set(false);
                onError.accept(ex.getMessage());
            }
        });
    }

    // ── Post-token processing ─────────────────────────────────────────────────

    /** Guarda el token, valida y reconecta. */
    public static void onTokenReceived(String token) {
        // The token is saved before validation, so it is kept even if validation fails.
        ConfigManager.get().twitch.oauthToken = token;
        ConfigManager.get().twitch.enabled    = true;
        ConfigManager.save();

        ThreadUtil.IO_POOL.submit(() -> {
            // On success, validateToken also stores the login name in the config, which the
            // message below reads.
            boolean valid = TwitchAuthProvider.validateToken(token);
            // The chat notification and the reconnect run on the render thread.
            ThreadUtil.onRenderThread(() -> {
                // The username is shown only when validation passed, so a name left from an
                // earlier login is not reported.
                String username = valid ? ConfigManager.get().twitch.username : "";
                String channel  = ConfigManager.get().twitch.channelName;
                ChatNotifier.ok("Twitch autenticado"
                        + (username.isEmpty() ? "" : " como " + username)
                        + (channel == null || channel.isEmpty() ? ". Configura el canal en /telsanix" : ". Reconectando..."));
                // Reconnects whether or not validation passed.
                PlatformManager.INSTANCE.reconnect(Platform.TWITCH);
            });
        });
    }
}
