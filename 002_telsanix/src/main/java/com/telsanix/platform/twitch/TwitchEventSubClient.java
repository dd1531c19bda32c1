/*
 * Keeps a Twitch EventSub WebSocket session open and turns follow notifications into chat
 * messages. A connect call waits on a pool thread until TwitchRoomState reports a channel id, then
 * opens the socket. On session_welcome it posts a channel.follow subscription to Helix bound to
 * that session id, and each follow notification becomes a FOLLOW UnifiedChatMessage for the
 * dispatcher. A generation counter shared by every task and listener makes work from an earlier
 * connect, or from a disconnect, drop itself, while stopping blocks reconnects. A 401 or 403 on
 * the subscription alerts the player at most once per connect.
 */
package com.telsanix.platform.twitch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.TelsaNixConstants;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ModLogger;
import com.telsanix.util.ThreadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Cliente EventSub de Twitch vía WebSocket (solo follows).
 *
 * <p>Se conecta a {@code wss://eventsub.wss.twitch.tv/ws}, y al recibir el
 * {@code session_welcome} crea una suscripción {@code channel.follow}
 * transport=websocket. Usa el {@code oauthToken} del usuario. Si la suscripción
 * falla por permisos (HTTP 401/403), avisa una sola vez en el juego.
 *
 * <p>Emitido con tipo {@link MessageType#FOLLOW}.
 */
public class TwitchEventSubClient {

    private static final String EVENTSUB_URL = "wss://eventsub.wss.twitch.tv/ws";
    private static final String HELIX = "https://api.twitch.tv/helix/";
    /**
     * Milliseconds, used as both the connect timeout and the read timeout of the Helix POST.
     */
    private static final int TIMEOUT = 15_000;

    /**
     * Runs its async work on the IO pool and is only used to build WebSockets; the Helix POST goes
     * through HttpURLConnection instead.
     */
    private static final HttpClient HTTP =
            HttpClient.newBuilder().executor(ThreadUtil.IO_POOL).build();

    private final AtomicBoolean connected = new AtomicBoolean(false);
    private final AtomicBoolean stopping = new AtomicBoolean(false);
    /**
     * Bumped by every connect and disconnect; tasks and listeners capture the value when they are
     * created and stop acting once it differs.
     */
    private final AtomicInteger generation = new AtomicInteger(0);
    /**
     * Seconds to wait before the next reconnect attempt, capped at 120 when doubled.
     */
    private final AtomicInteger retryDelay = new AtomicInteger(5);
    /**
     * Reset by connect, so the missing-permission notice can appear again after a fresh connect.
     */
    private final AtomicBoolean scopeMissingNotified = new AtomicBoolean(false);
    /**
     * Socket that belongs to the current generation, or null; closeSocket takes it out before
     * closing it.
     */
    private final AtomicReference<WebSocket> socket = new AtomicReference<>();

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    public void connect() {
        stopping.set(false);
        retryDelay.set(5);
        scopeMissingNotified.set(false);
        // The generation is bumped before the old socket is closed, so that socket's onClose sees
        // a mismatch and does not schedule a reconnect.
        final int gen = generation.incrementAndGet();
        closeSocket();
        waitForChannelIdThenConnect(gen);
    }

    public void disconnect() {
        stopping.set(true);
        connected.set(false);
        // Bumping the generation here also cancels any channel-id wait or reconnect timer that has
        // already passed its stopping check.
        generation.incrementAndGet();
        closeSocket();
    }

    private void closeSocket() {
        WebSocket ws = socket.getAndSet(null);
        // Only a close frame is sent; the old listener ignores its own onClose because its
        // generation is already stale.
        if (ws != null) ws.sendClose(WebSocket.NORMAL_CLOSURE, "bye");
    }

    public boolean isConnected() { return connected.get(); }

    // ── Connect flow ──────────────────────────────────────────────────────────

    private void waitForChannelIdThenConnect(int gen) {
        // Polls once a second, up to 30 times, on a pool thread so connect returns at once; an
        // interrupt exits without connecting.
        ThreadUtil.IO_POOL.submit(() -> {
            int wait = 0;
            while (!stopping.get() && generation.get() == gen
                    && TwitchRoomState.INSTANCE.getChannelId().isBlank() && wait < 30) {
                try { Thread.sleep(1_000L); } catch (InterruptedException e) { return; }
                wait++;
            }
            // The loop can end because of a stop or a newer generation, not only because an id
            // arrived, so both are checked again.
            if (stopping.get() || generation.get() != gen) return;
            final String channelId = TwitchRoomState.INSTANCE.getChannelId();
            if (channelId.isBlank()) {
                TelsaNix.LOGGER.warn("TwitchEventSub: sin channel-id tras 30 s, abortando");
                return;
            }
            doConnect(gen, channelId);
        });
    }

    private void doConnect(int gen, String channelId) {
        if (stopping.get() || generation.get() != gen) return;
        TelsaNix.LOGGER.info("TwitchEventSub: conectando (channelId={})", channelId);
        // Only an asynchronous failure to open schedules a retry, and only while this generation
        // is still current.
        HTTP.newWebSocketBuilder()
                .buildAsync(URI.create(EVENTSUB_URL), new EventSubListener(gen, channelId))
                .whenComplete((ws, err) -> {
                    if (err != null && generation.get() == gen) {
                        TelsaNix.LOGGER.warn("TwitchEventSub: error al conectar — {}", err.getMessage());
                        scheduleReconnect(gen, channelId);
                    }
                });
    }

    /**
     * Returns without scheduling when stopped or superseded. The timer checks these again, plus
     * twitch.enabled, when it fires, because any of them can change during the wait.
     */
    private void scheduleReconnect(int gen, String channelId) {
        if (stopping.get() || generation.get() != gen) return;
        int delay = retryDelay.get();
        retryDelay.set(Math.min(delay * 2, 120));
        TelsaNix.LOGGER.info("TwitchEventSub: reconectando en {}s...", delay);
        ThreadUtil.SCHEDULER.schedule(() -> {
            if (!stopping.get() && generation.get() == gen && ConfigManager.get().twitch.enabled) {
                retryDelay.set(5);
                doConnect(gen, channelId);
            }
        }, delay, TimeUnit.SECONDS);
    }

    // ── WebSocket listener ────────────────────────────────────────────────────

    private class EventSubListener implements WebSocket.Listener {
        private final int gen;
        private final String channelId;
        /**
         * Gathers text fragments until the frame marked last arrives, because one JSON message can
         * be split across several onText calls.
         */
        private final StringBuilder buf = new StringBuilder();

        EventSubListener(int gen, String channelId) {
            this.gen = gen;
            this.channelId = channelId;
        }

        @Override
        public void onOpen(WebSocket ws) {
            // A socket that finishes opening after a newer connect or a disconnect is closed and
            // never published.
            if (generation.get() != gen) { ws.sendClose(WebSocket.NORMAL_CLOSURE, "stale"); return; }
            socket.set(ws);
            // The generation can change between the first check and the set. If the slot still
            // holds this socket it is reclaimed and closed here; if compareAndSet fails, a newer
            // closeSocket has already taken it.
            if (generation.get() != gen && socket.compareAndSet(ws, null)) {
                ws.sendClose(WebSocket.NORMAL_CLOSURE, "stale");
                return;
            }
            TelsaNix.LOGGER.info("TwitchEventSub: WebSocket abierto");
            // The WebSocket API delivers nothing until data is requested, and each onText asks for
            // one more message.
            ws.request(1);
        }

        @Override
        public java.util.concurrent.CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
            buf.append(data);
            // Returning null lets the API reuse data right away, which is safe because it has
            // already been copied into buf.
            ws.request(1);
            if (last) {
                String msg = buf.toString();
                buf.setLength(0);
                handleMessage(msg);
            }
            return null;
        }

        @Override
        public java.util.concurrent.CompletionStage<?> onClose(WebSocket ws, int statusCode, String reason) {
            // Closes that connect or disconnect started on purpose belong to a stale generation,
            // so they end here without a reconnect.
            if (generation.get() != gen) return null;
            connected.set(false);
            TelsaNix.LOGGER.info("TwitchEventSub: cerrado ({} {})", statusCode, reason);
            if (!stopping.get()) scheduleReconnect(gen, channelId);
            return null;
        }

        @Override
        public void onError(WebSocket ws, Throwable error) {
            if (generation.get() != gen) return;
            connected.set(false);
            TelsaNix.LOGGER.warn("TwitchEventSub: error — {}", error.getMessage());
            if (!stopping.get()) scheduleReconnect(gen, channelId);
        }

        // ── Message dispatch ──────────────────────────────────────────────────

        private void handleMessage(String message) {
            // A message that fails to parse is only logged, and the connection stays open.
            if (generation.get() != gen) return;
            try {
                JsonObject root = JsonParser.parseString(message).getAsJsonObject();
                JsonObject metadata = root.getAsJsonObject("metadata");
                // A missing metadata object or message_type yields an empty type, which falls
                // through to the default branch.
                String messageType = metadata != null && metadata.has("message_type")
                        ? metadata.get("message_type").getAsString() : "";
                JsonObject payload = root.getAsJsonObject("payload");

                switch (messageType) {
                    case "session_welcome" -> onWelcome(payload);
                    case "notification" -> onNotification(payload);
                    case "session_reconnect" ->
                        TelsaNix.LOGGER.info("TwitchEventSub: servidor pide reconexión");
                    case "revocation" ->
                        TelsaNix.LOGGER.warn("TwitchEventSub: suscripción revocada: {}", payload);
                    default -> { /* keepalive / otros */ }
                }
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("TwitchEventSub: error al parsear mensaje — {}", e.getMessage());
            }
        }

        /**
         * The connected flag turns true only here, once a non-blank session id arrives, not when
         * the socket opens.
         */
        private void onWelcome(JsonObject payload) {
            if (payload == null) return;
            JsonObject session = payload.getAsJsonObject("session");
            if (session == null || !session.has("id")) return;
            String sessionId = session.get("id").getAsString();
            if (sessionId.isBlank()) return;
            connected.set(true);
            TelsaNix.LOGGER.info("TwitchEventSub: sesión establecida ({})", sessionId);
            // The blocking HTTP POST runs on the IO pool so the listener callback is not held up.
            ThreadUtil.IO_POOL.submit(() -> createFollowSubscription(channelId, sessionId));
        }

        private void onNotification(JsonObject payload) {
            if (payload == null) return;
            JsonObject subscription = payload.getAsJsonObject("subscription");
            String type = subscription != null && subscription.has("type")
                    ? subscription.get("type").getAsString() : "";
            // Notifications for any other subscription type are ignored.
            if (!"channel.follow".equals(type)) return;

            JsonObject event = payload.getAsJsonObject("event");
            if (event == null) return;
            String userId = jsonStr(event, "user_id", "0");
            // The name falls back to user_login and then to "Alguien"; for example, an event with
            // only user_login "abc" yields the name "abc".
            String userName = jsonStr(event, "user_name", jsonStr(event, "user_login", "Alguien"));

            UserProfile author = new UserProfile(userId, userName, "", Platform.TWITCH.brandColor);
            String content = userName + " empezó a seguir el canal!";
            List<MessageSegment> segs = List.of(new MessageSegment.TextSegment(content));
            // A random UUID serves as the message id, and the timestamp is the local time of
            // receipt.
            UnifiedChatMessage msg = new UnifiedChatMessage(
                    UUID.randomUUID().toString(), Platform.TWITCH,
                    System.currentTimeMillis(), author, content, segs, List.of(),
                    MessageType.FOLLOW);
            ChatMessageDispatcher.INSTANCE.dispatch(msg);
        }

        private String jsonStr(JsonObject obj, String key, String fallback) {
            // JSON null is treated like a missing key, because getAsString on a Gson JsonNull
            // throws.
            return obj != null && obj.has(key) && !obj.get(key).isJsonNull()
                    ? obj.get(key).getAsString() : fallback;
        }
    }

    // ── Subscription creation ─────────────────────────────────────────────────

    private void createFollowSubscription(String channelId, String sessionId) {
        try {
            JsonObject condition = new JsonObject();
            condition.addProperty("broadcaster_user_id", channelId);
            // The same id fills both the broadcaster and moderator fields, so the token must
            // belong to the channel's own account.
            condition.addProperty("moderator_user_id", channelId);

            JsonObject transport = new JsonObject();
            transport.addProperty("method", "websocket");
            transport.addProperty("session_id", sessionId);

            JsonObject body = new JsonObject();
            body.addProperty("type", "channel.follow");
            body.addProperty("version", "2");
            body.add("condition", condition);
            body.add("transport", transport);

            // Helix answers a created subscription with 202 Accepted.
            int status = postJson(HELIX + "eventsub/subscriptions", body.toString());
            if (status == 202) {
                TelsaNix.LOGGER.info("TwitchEventSub: suscripción a channel.follow creada");
            } else if (status == 401 || status == 403) {
                // compareAndSet limits the notice to one per connect, even if several sessions
                // fail; it is shown on the render thread.
                if (scopeMissingNotified.compareAndSet(false, true)) {
                    ThreadUtil.onRenderThread(() -> ChatNotifier.info(
                            "Twitch: para ver follows en el chat, reconectá tu cuenta (botón OAuth) — tu token es de antes de este permiso."));
                }
            } else {
                TelsaNix.LOGGER.warn("TwitchEventSub: fallo al crear suscripción (HTTP {})", status);
            }
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("TwitchEventSub: error creando suscripción — {}", e.getMessage());
        }
    }

    /**
     * Returns only the HTTP status; a successful response body is never read.
     */
    private static int postJson(String endpoint, String jsonBody) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestProperty("Authorization", "Bearer " + token());
        conn.setRequestProperty("Client-Id", clientId());
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        byte[] bytes = jsonBody.getBytes(StandardCharsets.UTF_8);
        // Sends a Content-Length header and streams the body instead of buffering it.
        conn.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream os = conn.getOutputStream()) { os.write(bytes); }
        int status = conn.getResponseCode();
        // When present, the error stream is drained and closed so the connection can be released;
        // it is null on success.
        InputStream err = conn.getErrorStream();
        if (err != null) {
            try (InputStream s = err) { s.readAllBytes(); }
        }
        return status;
    }

    private static String token() {
        String t = ConfigManager.get().twitch.oauthToken;
        // Strips an "oauth:" prefix, since the Bearer header takes the bare token; a null token
        // becomes an empty string.
        return t != null ? t.replace("oauth:", "") : "";
    }

    private static String clientId() {
        String id = ConfigManager.get().twitch.twitchClientId;
        // A blank or missing client id in config falls back to the built-in one.
        if (id == null || id.isBlank()) id = TelsaNixConstants.twitchCid();
        return id;
    }
}
