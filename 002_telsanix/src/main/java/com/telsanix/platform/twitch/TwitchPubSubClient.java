/*
 * Receives Twitch channel-point redemptions over a PubSub WebSocket and hands each one to the chat
 * dispatcher as a REWARD message. connect() bumps a generation counter, waits on an IO-pool thread
 * for the channel id from TwitchRoomState, then doConnect opens the socket with a PubSubListener
 * bound to that generation. Every wait step, scheduled retry and listener callback compares its
 * generation with the current one, so disconnect() or a server RECONNECT, which both increment it,
 * silence everything started earlier. The listener sends LISTEN on open, schedules a keepalive
 * PING, reassembles fragmented text frames and routes the parsed JSON by its "type" field, while
 * closes and errors lead to scheduleReconnect.
 */
package com.telsanix.platform.twitch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ThreadUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cliente PubSub de Twitch para recibir canjes de Recompensas de Canal.
 *
 * <p>Conecta a {@code wss://pubsub-edge.twitch.tv}, se suscribe a
 * {@code channel-points-channel-v1.<channel-id>} y despacha cada canje
 * como un {@link UnifiedChatMessage} de tipo {@link MessageType#REWARD}.</p>
 *
 * <p>El channel-id se toma de {@link TwitchRoomState}. Si aún no se conoce,
 * el cliente espera hasta 30 s antes de intentar conectarse.</p>
 */
public class TwitchPubSubClient {

    private static final String PUBSUB_URL       = "wss://pubsub-edge.twitch.tv";
    /**
     * 240 000 ms; scheduleAtFixedRate uses it as the initial delay too, so the first PING goes out
     * four minutes after the socket opens.
     */
    private static final long   PING_INTERVAL_MS = 4 * 60 * 1_000L; // cada 4 min

    /**
     * One shared client for every instance; its async work, including the WebSocket callbacks,
     * runs on ThreadUtil.IO_POOL.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder()
            .executor(ThreadUtil.IO_POOL)
            .build();

    /**
     * Set true only when the LISTEN RESPONSE carries no error; close, error, RECONNECT and
     * disconnect clear it, and the ping task sends nothing while it is false.
     */
    private final AtomicBoolean connected  = new AtomicBoolean(false);
    /**
     * Set by disconnect and cleared by connect; the wait loop, doConnect, scheduleReconnect and
     * its scheduled task all give up while it is true.
     */
    private final AtomicBoolean stopping   = new AtomicBoolean(false);
    /** Incrementado en cada connect()/disconnect() para invalidar listeners obsoletos. */
    private final AtomicInteger generation = new AtomicInteger(0);
    /**
     * Seconds before the next retry. connect resets it to 5, each scheduleReconnect doubles the
     * stored value with a cap of 120 (5, 10, 20, 40, 80, 120), and a retry that actually runs sets
     * it back to 5.
     */
    private final AtomicInteger retryDelay = new AtomicInteger(5);

    /**
     * Set in onOpen and read by the ping task; disconnect and RECONNECT handling take it and set
     * it to null before closing the old socket.
     */
    private volatile WebSocket             activeWs   = null;
    private volatile ScheduledFuture<?>    pingTask   = null;

    // ── Ciclo de vida ─────────────────────────────────────────────────────────

    public void connect() {
        // Cleared before the wait starts, because the wait loop exits at once while stopping is
        // true.
        stopping.set(false);
        retryDelay.set(5);
        int gen = generation.incrementAndGet();
        waitForChannelIdThenConnect(gen);
    }

    public void disconnect() {
        stopping.set(true);
        connected.set(false);
        // Any pending wait loop, scheduled retry or open listener still holds the old number, so
        // each of them stops at its next generation check.
        generation.incrementAndGet(); // invalida el listener activo
        cancelPing();
        WebSocket ws = activeWs;
        activeWs = null;
        // The close frame is sent from the IO pool, so disconnect returns without waiting on the
        // socket.
        if (ws != null) ThreadUtil.IO_POOL.submit(() -> ws.sendClose(WebSocket.NORMAL_CLOSURE, "bye"));
    }

    public boolean isConnected() { return connected.get(); }

    // ── Espera al channel-id y conecta ────────────────────────────────────────

    private void waitForChannelIdThenConnect(int gen) {
        ThreadUtil.IO_POOL.submit(() -> {
            // At most 30 checks, one second apart, for the channel id.
            for (int i = 0; i < 30; i++) {
                if (stopping.get() || generation.get() != gen) return;
                if (!TwitchRoomState.INSTANCE.getChannelId().isBlank()) break;
                // An interrupt ends the wait without connecting.
                try { Thread.sleep(1_000); } catch (InterruptedException e) { return; }
            }
            // Checked again after the loop, since the loop also ends after its 30th pass without
            // returning.
            if (stopping.get() || generation.get() != gen) return;
            String channelId = TwitchRoomState.INSTANCE.getChannelId();
            // Still blank after about 30 s: the attempt is logged and dropped, and no retry is
            // scheduled.
            if (channelId.isBlank()) {
                TelsaNix.LOGGER.warn("TwitchPubSub: sin channel-id tras 30 s, abortando");
                return;
            }
            doConnect(gen, channelId);
        });
    }

    // ── Reconexión ────────────────────────────────────────────────────────────

    private void doConnect(int gen, String channelId) {
        if (stopping.get() || generation.get() != gen) return;
        TelsaNix.LOGGER.info("TwitchPubSub: conectando (channelId={})", channelId);
        HTTP.newWebSocketBuilder()
                .buildAsync(URI.create(PUBSUB_URL), new PubSubListener(gen, channelId))
                .whenComplete((ws, err) -> {
                    // Only a failed build is handled here and only while the generation is
                    // unchanged; a successful open continues in PubSubListener.onOpen.
                    if (err != null && generation.get() == gen) {
                        TelsaNix.LOGGER.warn("TwitchPubSub: error al conectar — {}", err.getMessage());
                        scheduleReconnect(gen, channelId);
                    }
                });
    }

    private void scheduleReconnect(int gen, String channelId) {
        if (stopping.get() || generation.get() != gen) return;
        int delay = retryDelay.get();
        // The stored value is doubled now, while the current value is used for this wait.
        retryDelay.set(Math.min(delay * 2, 120));
        TelsaNix.LOGGER.info("TwitchPubSub: reconectando en {}s...", delay);
        ThreadUtil.SCHEDULER.schedule(() -> {
            // The scheduled task checks again, because disconnect or a newer generation may have
            // come in during the delay, and it also requires Twitch to be enabled in the config.
            if (!stopping.get() && generation.get() == gen
                    && ConfigManager.get().twitch.enabled) {
                retryDelay.set(5);
                doConnect(gen, channelId);
            }
        }, delay, TimeUnit.SECONDS);
    }

    private void cancelPing() {
        // The field is cleared before cancelling, and cancel(false) lets a PING that is already
        // being sent finish.
        ScheduledFuture<?> t = pingTask;
        pingTask = null;
        if (t != null) t.cancel(false);
    }

    // ── Listener del WebSocket ─────────────────────────────────────────────────

    private class PubSubListener implements WebSocket.Listener {
        private final int    gen;
        private final String channelId;
        /**
         * Collects partial text frames until a frame arrives with last set.
         */
        private final StringBuilder buf = new StringBuilder();

        PubSubListener(int gen, String channelId) {
            this.gen       = gen;
            this.channelId = channelId;
        }

        @Override
        public void onOpen(WebSocket ws) {
            // A socket that opens after its generation was replaced is closed at once and never
            // becomes activeWs.
            if (generation.get() != gen) { ws.sendClose(WebSocket.NORMAL_CLOSURE, "stale"); return; }
            activeWs = ws;
            TelsaNix.LOGGER.info("TwitchPubSub: WebSocket abierto");
            // The java.net.http WebSocket delivers one message per request, so each callback asks
            // for the next one.
            ws.request(1);

            // LISTEN a channel points
            String token  = rawToken();
            String topic  = "channel-points-channel-v1." + channelId;
            // The random UUID serves as the nonce; the token comes from rawToken with its prefix
            // removed.
            String listen = "{\"type\":\"LISTEN\",\"nonce\":\"" + UUID.randomUUID() + "\","
                    + "\"data\":{\"topics\":[\"" + topic + "\"],"
                    + "\"auth_token\":\"" + token + "\"}}";
            ws.sendText(listen, true);

            // Keepalive PING cada 4 min
            cancelPing();
            pingTask = ThreadUtil.SCHEDULER.scheduleAtFixedRate(() -> {
                if (connected.get() && activeWs != null)
                    activeWs.sendText("{\"type\":\"PING\"}", true);
            }, PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }

        @Override
        public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
            buf.append(data);
            // The next frame is requested before the last check, so fragments keep arriving while
            // the message is incomplete.
            ws.request(1);
            if (!last) return null;
            String raw = buf.toString();
            // The buffer is emptied before handling, so a failure in handleMessage cannot leak
            // text into the next message.
            buf.setLength(0);
            handleMessage(raw);
            return null;
        }

        @Override
        public CompletionStage<?> onPing(WebSocket ws, ByteBuffer message) {
            // The pong echoes the ping's payload back unchanged.
            ws.sendPong(message);
            ws.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket ws, int statusCode, String reason) {
            // A close from an outdated socket, for example the one dropped after RECONNECT, is
            // ignored so it cannot schedule a second retry.
            if (generation.get() != gen) return null;
            connected.set(false);
            TelsaNix.LOGGER.info("TwitchPubSub: cerrado ({} {})", statusCode, reason);
            if (!stopping.get()) scheduleReconnect(gen, channelId);
            return null;
        }

        @Override
        public void onError(WebSocket ws, Throwable error) {
            // Same generation rule as onClose, so only the current socket's errors trigger a
            // retry.
            if (generation.get() != gen) return;
            connected.set(false);
            TelsaNix.LOGGER.warn("TwitchPubSub: error — {}", error.getMessage());
            if (!stopping.get()) scheduleReconnect(gen, channelId);
        }

        // ── Parseo de mensajes ────────────────────────────────────────────────

        private void handleMessage(String text) {
            if (generation.get() != gen) return; // stale listener — ignora sin efectos
            try {
                JsonObject root = JsonParser.parseString(text).getAsJsonObject();
                // A missing type becomes an empty string, which matches no case and is ignored.
                String type = root.has("type") ? root.get("type").getAsString() : "";

                switch (type) {
                    case "MESSAGE"   -> handlePubSubMessage(root);
                    case "RESPONSE"  -> handleResponse(root);
                    case "RECONNECT" -> {
                        TelsaNix.LOGGER.info("TwitchPubSub: servidor pide reconexión");
                        connected.set(false);
                        // A new generation makes this socket's callbacks stale, the old socket is
                        // closed, and the retry opens a new one under the new generation.
                        int newGen = generation.incrementAndGet();
                        cancelPing();
                        WebSocket old = activeWs;
                        activeWs = null;
                        if (old != null) ThreadUtil.IO_POOL.submit(() -> old.sendClose(WebSocket.NORMAL_CLOSURE, "reconnect"));
                        // The retry uses the new generation so it passes the checks in
                        // scheduleReconnect and doConnect.
                        scheduleReconnect(newGen, channelId);
                    }
                    case "PONG"      -> TelsaNix.LOGGER.debug("TwitchPubSub: PONG recibido");
                }
            } catch (Exception e) {
                // Any malformed message is logged and dropped; the socket stays open.
                TelsaNix.LOGGER.warn("TwitchPubSub: error al parsear mensaje — {}", e.getMessage());
            }
        }

        private void handleResponse(JsonObject root) {
            String error = root.has("error") ? root.get("error").getAsString() : "";
            // A missing or blank error field means the LISTEN succeeded.
            if (error.isBlank()) {
                connected.set(true);
                TelsaNix.LOGGER.info("TwitchPubSub: suscrito a channel points");
            } else {
                TelsaNix.LOGGER.warn("TwitchPubSub: error en LISTEN — {}", error);
                // The user notice is handed to the render thread rather than raised from the
                // socket thread.
                ThreadUtil.onRenderThread(() ->
                        ChatNotifier.error("TwitchPubSub: " + error));
            }
        }

        private void handlePubSubMessage(JsonObject root) {
            try {
                JsonObject data    = root.getAsJsonObject("data");

                // El payload de "message" es un JSON embebido como string
                String msgStr = data.get("message").getAsString();
                // The "message" field holds a JSON document encoded as a string, so it is parsed a
                // second time.
                JsonObject msg = JsonParser.parseString(msgStr).getAsJsonObject();
                String msgType = msg.get("type").getAsString();

                // Only redemptions are shown; every other event type on the topic is skipped.
                if (!"reward-redeemed".equals(msgType)) return;

                JsonObject redemption = msg.getAsJsonObject("data")
                        .getAsJsonObject("redemption");
                JsonObject user   = redemption.getAsJsonObject("user");
                JsonObject reward = redemption.getAsJsonObject("reward");

                // The name falls back from display_name to login to "?".
                String userName    = jsonStr(user,   "display_name", jsonStr(user, "login", "?"));
                String userId      = jsonStr(user,   "id", "0");
                String rewardTitle = jsonStr(reward, "title", "Recompensa");
                String userInput   = redemption.has("user_input")
                        ? redemption.get("user_input").getAsString().trim() : "";
                int    cost        = reward.has("cost") ? reward.get("cost").getAsInt() : 0;
                // A cost of 500 gives " (500 pts)"; a missing or zero cost adds nothing.
                String costStr     = cost > 0 ? " (" + cost + " pts)" : "";

                // Texto mostrado en el chat
                String display = userInput.isBlank()
                        ? rewardTitle + costStr
                        : rewardTitle + costStr + ": " + userInput;

                UserProfile author = new UserProfile(
                        userId, userName, "", Platform.TWITCH.brandColor);

                // Only the rendered segment carries the formatting codes and the star; display
                // stays plain text in the message body.
                List<MessageSegment> segs = List.of(
                        new MessageSegment.TextSegment("§6⭐ §7" + display));

                // Each redemption gets a fresh random id and the local receive time, not a time
                // taken from the payload.
                UnifiedChatMessage chatMsg = new UnifiedChatMessage(
                        UUID.randomUUID().toString(),
                        Platform.TWITCH,
                        System.currentTimeMillis(),
                        author, display, segs,
                        List.of(),
                        MessageType.REWARD);

                ChatMessageDispatcher.INSTANCE.dispatch(chatMsg);

            } catch (Exception e) {
                TelsaNix.LOGGER.warn("TwitchPubSub: error al parsear redemption — {}", e.getMessage());
            }
        }

        private String jsonStr(JsonObject obj, String key, String fallback) {
            // Returns the fallback for a null object, a missing key or a JSON null.
            return (obj != null && obj.has(key) && !obj.get(key).isJsonNull())
                    ? obj.get(key).getAsString() : fallback;
        }
    }

    // ── Utilidades ────────────────────────────────────────────────────────────

    private static String rawToken() {
        String t = ConfigManager.get().twitch.oauthToken;
        if (t == null) return "";
        t = t.trim();
        // Trims the token and removes a leading "oauth:"; a null token yields an empty string.
        return t.startsWith("oauth:") ? t.substring(6) : t;
    }
}
