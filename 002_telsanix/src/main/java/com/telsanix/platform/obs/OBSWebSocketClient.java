/*
 * Talks to OBS Studio over its WebSocket v5 protocol through one shared instance. It answers the
 * server's Hello with Identify, hashing the configured password with the received salt and
 * challenge when the server asks for authentication. It marks itself connected only on Identified,
 * and from then on setScene and getScene send requests whose responses are only logged. The socket
 * is stored in ws when it opens and cleared by disconnect(). Closes, errors and failed connects
 * retry after 10 seconds unless disconnect() set stopping, and a generation counter drops retries
 * that a newer connect() or disconnect() has overtaken.
 */
package com.telsanix.platform.obs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OBSConfig;
import com.telsanix.util.ThreadUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * OBS Studio WebSocket v5 client.
 *
 * Flow: connect → OpCode 0 (Hello) → OpCode 1 (Identify, with auth) → OpCode 2 (Identified) → ready
 */
public final class OBSWebSocketClient {

    /**
     * The private constructor below makes this the only instance.
     */
    public static final OBSWebSocketClient INSTANCE = new OBSWebSocketClient();

    private static final HttpClient HTTP = HttpClient.newBuilder()
            .executor(ThreadUtil.IO_POOL)
            .build();

    /**
     * Set only in the listener's onOpen and cleared by disconnect(); send() reads it once into a
     * local.
     */
    private volatile WebSocket ws;
    private final AtomicBoolean connected = new AtomicBoolean(false);
    private final AtomicBoolean stopping  = new AtomicBoolean(false);
    // Moved by connect() and disconnect(), so a retry scheduled before either is dropped.
    private final AtomicInteger generation = new AtomicInteger(0);

    // Auth state — set during handshake
    private volatile String challenge;
    /**
     * Kept from the last Hello that asked for authentication and read by sendIdentify.
     */
    private volatile String salt;

    private OBSWebSocketClient() {}

    public boolean isConnected() { return connected.get(); }

    // ------------------------------------------------------------------ //
    //  Lifecycle
    // ------------------------------------------------------------------ //

    public void connect() {
        // The generation moves even when the host check below returns early, so a pending retry is
        // still dropped.
        final int gen = generation.incrementAndGet();
        stopping.set(false);
        connected.set(false);
        OBSConfig cfg = ConfigManager.get().obs;
        if (cfg == null || cfg.host == null || cfg.host.isBlank()) return;

        String url = "ws://" + cfg.host.trim() + ":" + cfg.port;
        TelsaNix.LOGGER.info("[OBS-WS] Connecting to {}", url);

        HTTP.newWebSocketBuilder()
                .buildAsync(URI.create(url), new Listener())
                .whenComplete((sock, err) -> {
                    if (err != null) {
                        TelsaNix.LOGGER.warn("[OBS-WS] connect failed: {}", err.getMessage());
                        scheduleReconnect(gen);
                    }
                });
    }

    public void disconnect() {
        stopping.set(true);
        generation.incrementAndGet();
        connected.set(false);
        WebSocket s = ws;
        // Clearing the field makes later send() calls do nothing.
        if (s != null) { s.sendClose(WebSocket.NORMAL_CLOSURE, "bye"); ws = null; }
    }

    // ------------------------------------------------------------------ //
    //  Public API
    // ------------------------------------------------------------------ //

    /**
     * Cambia la escena activa en OBS. No bloquea. Retorna inmediatamente.
     * Si no está conectado, ignora silenciosamente.
     */
    public void setScene(String sceneName) {
        // connected is set only on OpCode 2, so scene changes requested during the handshake are
        // dropped.
        if (!connected.get()) return;
        JsonObject data = new JsonObject();
        data.addProperty("sceneName", sceneName);
        sendRequest("SetCurrentProgramScene", data);
    }

    /**
     * Solicita la escena activa actual (la respuesta llega por onText).
     */
    public void getScene() {
        // The reply arrives as OpCode 7, and handleMessage logs currentProgramSceneName from it.
        if (!connected.get()) return;
        sendRequest("GetCurrentProgramScene", null);
    }

    // ------------------------------------------------------------------ //
    //  Internal
    // ------------------------------------------------------------------ //

    private void sendRequest(String requestType, JsonObject requestData) {
        JsonObject msg = new JsonObject();
        msg.addProperty("op", 6); // OpCode 6 = Request
        JsonObject d = new JsonObject();
        d.addProperty("requestType", requestType);
        // A fresh id is sent with each request; handleMessage does not read it back.
        d.addProperty("requestId", UUID.randomUUID().toString());
        if (requestData != null) d.add("requestData", requestData);
        msg.add("d", d);
        send(msg.toString());
    }

    /**
     * The send future is not checked, so a failed send goes unnoticed here.
     */
    private void send(String message) {
        WebSocket s = ws;
        if (s != null) {
            s.sendText(message, true);
        }
    }

    private void scheduleReconnect(int gen) {
        // There is no generation check here; it happens only when the retry fires.
        if (stopping.get()) return;
        ThreadUtil.SCHEDULER.schedule(() -> {
            // Only the latest connect retries; a newer connect() or a disconnect() drops it.
            if (generation.get() == gen) connect();
        }, 10, TimeUnit.SECONDS);
    }

    private class Listener implements WebSocket.Listener {
        private final StringBuilder buf = new StringBuilder();
        /**
         * The listener is built inside connect() right after the increment, so this equals that
         * connect's generation.
         */
        private final int gen = generation.get();

        @Override
        public void onOpen(WebSocket s) {
            // The socket is published only once open, so sends issued before this are dropped by
            // send(). A socket that opens after disconnect() is closed at once.
            if (stopping.get()) { s.sendClose(WebSocket.NORMAL_CLOSURE, "bye"); return; }
            ws = s;
            s.request(1);
        }

        @Override
        public CompletionStage<?> onText(WebSocket s, CharSequence data, boolean last) {
            buf.append(data);
            if (last) {
                handleMessage(buf.toString());
                buf.setLength(0);
            }
            s.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket s, int code, String reason) {
            // connected is cleared before the retry is scheduled, so public requests are dropped
            // until the next Identified.
            connected.set(false);
            TelsaNix.LOGGER.info("[OBS-WS] closed {} {}", code, reason);
            // Reconnect is scheduled from onClose, onError or a failed connect and waits a fixed 10 seconds. A deliberate
            // disconnect sets stopping and suppresses it.
            scheduleReconnect(gen);
            return null;
        }

        @Override
        public void onError(WebSocket s, Throwable err) {
            connected.set(false);
            TelsaNix.LOGGER.warn("[OBS-WS] error: {}", err.getMessage());
            scheduleReconnect(gen);
        }
    }

    private void handleMessage(String raw) {
        try {
            JsonObject msg = JsonParser.parseString(raw).getAsJsonObject();
            // A missing op or d field throws, and the catch below logs it at debug level.
            int op = msg.get("op").getAsInt();
            JsonObject d = msg.getAsJsonObject("d");

            switch (op) {
                case 0 -> { // Hello — store auth challenge, then identify
                    if (d.has("authentication")) {
                        JsonObject auth = d.getAsJsonObject("authentication");
                        challenge = auth.get("challenge").getAsString();
                        salt      = auth.get("salt").getAsString();
                    }
                    // Identify is always sent after Hello, with or without authentication.
                    sendIdentify();
                }
                case 2 -> { // Identified — fully ready
                    connected.set(true);
                    TelsaNix.LOGGER.info("[OBS-WS] identified — ready");
                }
                case 7 -> { // RequestResponse
                    JsonObject respData = d.has("responseData") ? d.getAsJsonObject("responseData") : null;
                    // requestStatus.result reports whether OBS accepted the request; it is only
                    // logged.
                    boolean ok = d.getAsJsonObject("requestStatus").get("result").getAsBoolean();
                    TelsaNix.LOGGER.debug("[OBS-WS] {} → {}", d.get("requestType").getAsString(),
                            ok ? "OK" : "FAIL");
                    if (respData != null && respData.has("currentProgramSceneName"))
                        TelsaNix.LOGGER.info("[OBS-WS] escena actual: {}", respData.get("currentProgramSceneName").getAsString());
                }
                default -> {}
            }
        } catch (Exception e) {
            TelsaNix.LOGGER.debug("[OBS-WS] parse error: {}", e.getMessage());
        }
    }

    private void sendIdentify() {
        JsonObject msg = new JsonObject();
        msg.addProperty("op", 1); // Identify
        JsonObject d = new JsonObject();
        // RPC version 1 is requested in the Identify payload.
        d.addProperty("rpcVersion", 1);

        String password = (ConfigManager.get().obs != null)
                ? ConfigManager.get().obs.password : "";
        // Authentication is added only when the server sent a challenge and a password is
        // configured; otherwise Identify goes without it.
        if (challenge != null && !challenge.isEmpty() && password != null && !password.isEmpty()) {
            d.addProperty("authentication", buildAuthString(password, challenge, salt));
        }

        msg.add("d", d);
        send(msg.toString());
    }

    /** OBS auth: base64(sha256(base64(sha256(password + salt)) + challenge)) */
    private String buildAuthString(String password, String chall, String sl) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // First, the password and salt are joined and hashed, then the hash is Base64-encoded.
            byte[] secret = sha.digest((password + sl).getBytes(StandardCharsets.UTF_8));
            String secretB64 = Base64.getEncoder().encodeToString(secret);
            // The same digest object is reused; digest() resets it after each call, so this hash
            // covers only secretB64 plus the challenge.
            byte[] response  = sha.digest((secretB64 + chall).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(response);
        } catch (Exception e) {
            // On failure, an empty string is sent as the authentication value.
            return "";
        }
    }
}
