// Stand-in for the TikTok LIVE library's client, written from its callers in 001 and 002.
//
// It asks the LiveHttpClient for the room's live feed address, connects to it over WebSocket and
// turns each text frame of the feed into an event for the builder's handlers. One JSON object per
// frame; "type" picks the event, "user" is {"id":7,"name":"unique_id","profileName":"Shown name"}:
//   {"type":"comment","user":{..},"text":"hola"}                     -> onComment
//   {"type":"gift","user":{..},"gift":{"name":"Rose","diamondCost":1},"combo":1}
//                                                                     -> onGift
//   the gift frame plus "comboState":"Active" or "Finished"         -> onGift, a combo event
//   {"type":"like","user":{..}}                                      -> onLike
//   {"type":"join","user":{..}}                                      -> onJoin
//   {"type":"follow","user":{..}}                                    -> onFollow
//   {"type":"subscribe","user":{..}}                                 -> onSubscribe
//   {"type":"emote"}                                                 -> onEmote
//   {"type":"room_info","roomInfo":{"viewersCount":12}}              -> onRoomInfo
//   {"type":"live_ended"}                                            -> onLiveEnded
// Other types are ignored; a frame that is not such an object goes to onError. The feed's close
// gives onDisconnected with its code and reason; a broken feed gives onError, then onDisconnected
// with 1006.
package io.github.bribevik.tiktok.live;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.bribevik.tiktok.data.events.TikTokCommentEvent;
import io.github.bribevik.tiktok.data.events.TikTokConnectedEvent;
import io.github.bribevik.tiktok.data.events.TikTokDisconnectedEvent;
import io.github.bribevik.tiktok.data.events.TikTokEmoteEvent;
import io.github.bribevik.tiktok.data.events.TikTokErrorEvent;
import io.github.bribevik.tiktok.data.events.TikTokLiveEndedEvent;
import io.github.bribevik.tiktok.data.events.TikTokSubscribeEvent;
import io.github.bribevik.tiktok.data.events.gift.TikTokGiftComboEvent;
import io.github.bribevik.tiktok.data.events.gift.TikTokGiftEvent;
import io.github.bribevik.tiktok.data.events.room.TikTokRoomInfoEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokFollowEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokJoinEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokLikeEvent;
import io.github.bribevik.tiktok.data.settings.LiveClientSettings;
import io.github.bribevik.tiktok.http.LiveHttpClient;
import io.github.bribevik.tiktok.live.builder.EventConsumer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;

public class LiveClient {
    private static final Gson GSON = new Gson();
    private static final Map<String, Class<?>> FRAME_EVENTS = Map.of(
            "comment", TikTokCommentEvent.class,
            "gift", TikTokGiftEvent.class,
            "like", TikTokLikeEvent.class,
            "join", TikTokJoinEvent.class,
            "follow", TikTokFollowEvent.class,
            "subscribe", TikTokSubscribeEvent.class,
            "emote", TikTokEmoteEvent.class,
            "room_info", TikTokRoomInfoEvent.class,
            "live_ended", TikTokLiveEndedEvent.class);
    /** Connect attempts with retryOnConnectionFailure, and the pause between them. */
    private static final int RETRY_ATTEMPTS = 3;
    private static final long RETRY_PAUSE_MS = 1000;

    private final LiveClientSettings settings;
    private final LiveHttpClient httpClient;
    private final Map<Class<?>, List<EventConsumer<?>>> handlers;
    private final HttpClient feedClient = HttpClient.newHttpClient();
    private volatile WebSocket webSocket;
    private volatile boolean disconnected;

    public LiveClient(LiveClientSettings settings, LiveHttpClient httpClient, Map<Class<?>, List<EventConsumer<?>>> handlers) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.handlers = handlers;
    }

    /**
     * Returns once the feed is open. With retryOnConnectionFailure a failed attempt that is tried
     * again goes to onError; the last failure is thrown, its message kept.
     */
    public void connect() {
        int attempts = settings.isRetryOnConnectionFailure() ? RETRY_ATTEMPTS : 1;
        for (int attempt = 1; !disconnected; attempt++) {
            try {
                if (attempt > 1) {
                    Thread.sleep(RETRY_PAUSE_MS);
                }
                String feedUrl = httpClient.fetchLiveFeedUrl(settings.getHostName(), settings.getRoomId(), settings.getSessionId());
                feedClient.newWebSocketBuilder().buildAsync(URI.create(feedUrl), new Feed()).join();
                return;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (Exception e) {
                Throwable cause = e instanceof CompletionException && e.getCause() != null ? e.getCause() : e;
                if (attempt >= attempts) {
                    throw cause instanceof RuntimeException re ? re : new RuntimeException(cause.getMessage(), cause);
                }
                fire(TikTokErrorEvent.class, new TikTokErrorEvent(cause));
            }
        }
    }

    public void disconnect() {
        disconnected = true;
        WebSocket ws = webSocket;
        if (ws != null) {
            ws.sendClose(WebSocket.NORMAL_CLOSURE, "");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fire(Class<?> eventType, Object event) {
        for (EventConsumer handler : handlers.getOrDefault(eventType, List.of())) {
            handler.onEvent(this, event);
        }
    }

    private void onFrame(String frame) {
        Class<?> eventType;
        Object event;
        try {
            JsonObject json = JsonParser.parseString(frame).getAsJsonObject();
            eventType = FRAME_EVENTS.get(json.has("type") ? json.get("type").getAsString() : "");
            if (eventType == null) {
                return;
            }
            boolean combo = eventType == TikTokGiftEvent.class && json.has("comboState");
            event = GSON.fromJson(json, combo ? TikTokGiftComboEvent.class : eventType);
        } catch (RuntimeException e) {
            fire(TikTokErrorEvent.class, new TikTokErrorEvent(e));
            return;
        }
        fire(eventType, event);
    }

    private class Feed implements WebSocket.Listener {
        private final StringBuilder text = new StringBuilder();

        @Override
        public void onOpen(WebSocket ws) {
            webSocket = ws;
            fire(TikTokConnectedEvent.class, new TikTokConnectedEvent());
            ws.request(1);
        }

        @Override
        public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
            text.append(data);
            if (last) {
                String frame = text.toString();
                text.setLength(0);
                onFrame(frame);
            }
            ws.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket ws, int statusCode, String reason) {
            fire(TikTokDisconnectedEvent.class, new TikTokDisconnectedEvent(statusCode, reason));
            return null;
        }

        @Override
        public void onError(WebSocket ws, Throwable error) {
            fire(TikTokErrorEvent.class, new TikTokErrorEvent(error));
            fire(TikTokDisconnectedEvent.class, new TikTokDisconnectedEvent(1006, error.getMessage()));
        }
    }
}
