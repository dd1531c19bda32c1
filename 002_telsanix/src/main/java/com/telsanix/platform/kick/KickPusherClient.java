/*
 * Keeps a Pusher WebSocket to Kick chat open. Once the server confirms the connection, it
 * subscribes to the configured chatroom and channel. Recognised content events go to
 * KickEventParser and then to ChatMessageDispatcher. connect() bumps a generation counter and
 * hands the new value to a fresh PusherListener, and every callback compares it with the current
 * value, so sockets from an earlier connect() or from before disconnect() are aborted or ignored.
 * Closes and errors call scheduleReconnect, which waits with a doubling delay and reconnects only
 * if the generation is unchanged, the client is not stopping and Kick is still enabled.
 */
package com.telsanix.platform.kick;

import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.platform.twitch.SevenTvEmoteCache;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.JsonUtil;
import com.telsanix.util.ThreadUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * KICK CHAT — Pusher WebSocket (CON RECONEXIÓN)
 */
public class KickPusherClient {

    /**
     * Shared by every instance; its executor runs the async build callbacks.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder().executor(ThreadUtil.IO_POOL).build();
    private final KickEventParser parser = new KickEventParser();
    private final AtomicBoolean connected  = new AtomicBoolean(false);
    private final AtomicBoolean stopping   = new AtomicBoolean(false);
    /**
     * Seconds to wait before the next retry: it starts at 1, doubles on each scheduled retry and
     * resets to 1 when a socket opens.
     */
    private final AtomicInteger retryDelay = new AtomicInteger(1);
    /**
     * Counts the retries scheduled since the last successful open; getRetryAttempt() exposes it.
     */
    private final AtomicInteger retryAttempt = new AtomicInteger(0);
    /**
     * Wall-clock time of the pending retry, or 0 when none is pending.
     */
    private volatile long nextRetryAtMs = 0;
    // Cada reconexión incrementa la generación; los listeners de
    // WebSocket capturan la suya y se autoaíslan si ya no es la actual.
    private final AtomicInteger generation = new AtomicInteger(0);

    /**
     * Resets stopping, so a connect() after disconnect() can retry again.
     */
    public void connect() {
        stopping.set(false);
        connected.set(false);
        String appKey  = ConfigManager.get().kick.pusherAppKey;
        String cluster = ConfigManager.get().kick.pusherCluster;
        
        // Si el cluster configurado no es 'us2', lo forzamos a us2 y lo guardamos
        if (!"us2".equals(cluster)) {
            TelsaNix.LOGGER.warn("Kick: cluster '{}' invalido, forzando 'us2'.", cluster);
            cluster = "us2";
            ConfigManager.get().kick.pusherCluster = "us2";
            ConfigManager.save();
        }
        
        String wsUrl = "wss://ws-" + cluster + ".pusher.com/app/" + appKey
                + "?protocol=7&client=js&version=8.4.0&flash=false";
        // The generation is bumped before the listener is built, so the listener and the failure
        // callback below both hold the same value.
        int gen = generation.incrementAndGet();
        TelsaNix.LOGGER.info("Kick Pusher connecting to {} gen={}", wsUrl, gen);
        HTTP.newWebSocketBuilder()
            .buildAsync(URI.create(wsUrl), new PusherListener(gen))
            .whenComplete((ws, err) -> {
                // Si el connect falló y seguimos en la misma generación, reintentar.
                if (err != null && generation.get() == gen) {
                    TelsaNix.LOGGER.warn("Kick WS buildAsync failed: {}", err.getMessage());
                    scheduleReconnect(gen);
                }
            });
    }

    /**
     * The socket itself is not closed here. Because the generation moves, its listener aborts it
     * on the next open or text callback, and ignores any close or error.
     */
    public void disconnect() {
        stopping.set(true);
        connected.set(false);
        // Invalida la generación para que cualquier reconnect pendiente
        // (lanzado desde un listener anterior) se ignore al dispararse.
        generation.incrementAndGet();
    }

    public boolean isConnected()      { return connected.get(); }
    public int     getRetryAttempt()  { return retryAttempt.get(); }
    /**
     * Together with getRetryAttempt(), this lets callers show when the next retry will happen.
     */
    public long    getNextRetryAtMs() { return nextRetryAtMs; }

    // ------------------------------------------------------------------ //
    //  Listener
    // ------------------------------------------------------------------ //
    /** Cada listener lleva su generación; las funciones async
     *  ignoran eventos si han sido precedidos por un reconnect/disconnect. */
    private class PusherListener implements WebSocket.Listener {
        private final int gen;
        /**
         * Collects the fragments of one text message until a fragment arrives with last set.
         */
        private final StringBuilder buf = new StringBuilder();
        PusherListener(int gen) { this.gen = gen; }
        private boolean stale() { return KickPusherClient.this.generation.get() != gen; }

        @Override public void onOpen(WebSocket ws) {
            // A socket that opens for an outdated generation is dropped at once instead of being
            // used.
            if (stale()) { ws.abort(); return; }
            retryDelay.set(1);
            retryAttempt.set(0);
            nextRetryAtMs = 0;
            TelsaNix.LOGGER.info("Kick Pusher WS opened gen={}", gen);
            // The JDK WebSocket delivers nothing until demand is requested. onText asks for one
            // more message each time, so messages keep arriving one at a time.
            ws.request(1);
        }

        @Override
        public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
            if (stale()) { ws.abort(); return null; }
            buf.append(data);
            if (last) { handleMessage(ws, buf.toString()); buf.setLength(0); }
            ws.request(1);
            return null;
        }

        @Override public CompletionStage<?> onClose(WebSocket ws, int statusCode, String reason) {
            if (stale()) return null;
            connected.set(false);
            TelsaNix.LOGGER.info("Kick Pusher onClose gen={} code={} reason={}", gen, statusCode, reason);
            // disconnect() sets stopping, so a deliberate close neither retries nor notifies the
            // player.
            if (!stopping.get()) {
                // If both onError and onClose schedule for the same generation, the first retry to
                // run calls connect(), which bumps the generation. The second retry's check then
                // fails.
                scheduleReconnect(gen);
                ThreadUtil.onRenderThread(() -> ChatNotifier.info("Kick desconectado, reconectando..."));
            }
            return null;
        }

        @Override public void onError(WebSocket ws, Throwable error) {
            if (stale()) return;
            connected.set(false);
            TelsaNix.LOGGER.warn("Kick Pusher onError gen={}: {}", gen, error.getMessage());
            if (!stopping.get()) {
                scheduleReconnect(gen);
                ThreadUtil.onRenderThread(() -> ChatNotifier.error("Kick error WS: " + error.getMessage()));
            }
        }

        // ------------------------------------------------------------------ //
        //  Mensajes Pusher
        // ------------------------------------------------------------------ //
        private void handleMessage(WebSocket ws, String message) {
            if (stale()) return;
            try {
                JsonObject json = JsonUtil.GSON.fromJson(message, JsonObject.class);
                String event = JsonUtil.getString(json, "event", "");

                // A message without an event field is ignored silently.
                if (event.isEmpty()) return;

                // Eventos de sistema de Pusher
                if (event.startsWith("pusher:")) {
                    if ("pusher:connection_established".equals(event)) {
                        // connected becomes true only here, not in onOpen. A socket that is open
                        // but not yet established still counts as disconnected for the retry
                        // check.
                        connected.set(true);
                        subscribeToChannel(ws);
                        String ch = ConfigManager.get().kick.channelName;
                        TelsaNix.LOGGER.info("Kick: Connection established for #{}", ch);
                    } else if ("pusher:ping".equals(event)) {
                        // Pusher sends pings and expects this pong back to keep the connection
                        // alive.
                        ws.sendText("{\"event\":\"pusher:pong\",\"data\":{}}", true);
                    } else if ("pusher:subscription_succeeded".equals(event)) {
                        TelsaNix.LOGGER.info("Kick: Subscription succeeded: {}", message);
                    } else if ("pusher:subscription_error".equals(event)) {
                        TelsaNix.LOGGER.error("Kick: Subscription error: {}", message);
                    } else if ("pusher:error".equals(event)) {
                        TelsaNix.LOGGER.error("Kick: Pusher error: {}", message);
                    }
                    return;
                }

                // Eventos de contenido (Mensajes, Follows, Subs)
                if (event.contains("ChatMessage") || event.contains("MessageSent") || 
                    event.contains("chatroom.message") || event.contains("ChatMessageSentEvent") ||
                    event.contains("SubscriptionEvent") || event.contains("GiftedSubscriptionsEvent") ||
                    event.contains("StreamHostEvent") || event.contains("FollowersUpdated") ||
                    event.contains("Kicks") || event.contains("KickGift")) {
                    
                    UnifiedChatMessage msg = parser.parse(message);
                    if (msg != null) {
                        ChatMessageDispatcher.INSTANCE.dispatch(msg);
                    } else {
                        // The logged payload is cut to its first 200 characters.
                        TelsaNix.LOGGER.warn("Kick: Failed parse: {}", message.substring(0, Math.min(200, message.length())));
                    }
                } else {
                    // Eventos desconocidos solo se registran con el debug logging activo
                    if (ConfigManager.debugLogging()) {
                        TelsaNix.LOGGER.info("Kick: evento sin manejar '{}': {}",
                            event, message.substring(0, Math.min(300, message.length())));
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a parser exception is only logged, and the socket stays open.
                TelsaNix.LOGGER.warn("Kick: error parsing: {}", e.getMessage());
            }
        }

        private void subscribeToChannel(WebSocket ws) {
            long id = ConfigManager.get().kick.chatroomId;
            // With no chatroom id, the method returns before the channel subscriptions, the 7TV
            // emote load and the chat notice.
            if (id <= 0) { TelsaNix.LOGGER.warn("Kick: No ID stored, cannot subscribe."); return; }

            // Suscripción al chat de la sala
            JsonObject payload = new JsonObject();
            payload.addProperty("event", "pusher:subscribe");
            JsonObject data = new JsonObject();
            // For example, chatroom id 123 gives the channel "chatrooms.123.v2".
            data.addProperty("channel", "chatrooms." + id + ".v2");
            data.addProperty("auth", "");
            payload.add("data", data);
            // Each send waits for the one before, as a WebSocket takes one send at a time.
            CompletableFuture<WebSocket> sent = ws.sendText(payload.toString(), true);
            TelsaNix.LOGGER.info("Kick: Subscribed to chatrooms.{}.v2", id);

            // Suscripción al canal del streamer (follows, subs, etc.)
            long channelId = ConfigManager.get().kick.channelId;
            if (channelId > 0) {
                // Se suscribe a ambos formatos de nombre de canal
                String[] channelVariants = {
                    "channel." + channelId,
                    "channel_" + channelId
                };
                for (String ch : channelVariants) {
                    JsonObject chPayload = new JsonObject();
                    chPayload.addProperty("event", "pusher:subscribe");
                    JsonObject chData = new JsonObject();
                    chData.addProperty("channel", ch);
                    chData.addProperty("auth", "");
                    chPayload.add("data", chData);
                    // The final future is not awaited, so the log line below runs before these
                    // sends have finished.
                    sent = sent.thenCompose(w -> w.sendText(chPayload.toString(), true));
                }
                TelsaNix.LOGGER.info("Kick: Subscribed to channel.{} / channel_{}", channelId, channelId);
            } else {
                TelsaNix.LOGGER.warn("Kick: sin channelId guardado, no se podrán recibir follows.");
            }

            // Cargar emotes de 7TV para este canal
            SevenTvEmoteCache.INSTANCE
                    .onKickChannelId(String.valueOf(id));

            // The notice runs on the render thread, because ChatNotifier is called from a
            // WebSocket callback thread.
            String ch = ConfigManager.get().kick.channelName;
            ThreadUtil.onRenderThread(() -> ChatNotifier.ok("Kick: Leyendo chat de #" + ch));
        }
    }

    // ------------------------------------------------------------------ //
    private void scheduleReconnect(int gen) {
        if (stopping.get()) return;
        if (generation.get() != gen) return; // ya pasó un disconnect/connect nuevo
        int delay = retryDelay.get();
        // The delays grow 1, 2, 4, 8, 16, 32 and then stay at 60, since min(32 * 2, 60) is 60.
        retryDelay.set(Math.min(delay * 2, 60));
        retryAttempt.incrementAndGet();
        // The current delay, not the doubled one, is what this retry waits for.
        nextRetryAtMs = System.currentTimeMillis() + delay * 1000L;
        TelsaNix.LOGGER.info("Kick reconnecting in {}s...", delay);
        // The scheduled task checks its conditions again, because a connect, disconnect or config
        // change may have happened during the wait.
        ThreadUtil.SCHEDULER.schedule(() -> {
            // Revalidar generación antes de reconectar.
            if (!connected.get() && !stopping.get()
                    && generation.get() == gen
                    && ConfigManager.get().kick.enabled) {
                connect();
            }
        }, delay, TimeUnit.SECONDS);
    }
}
