// Stand-in for the TikTok LIVE library's client builder, written from its callers in 001 and 002.
package io.github.bribevik.tiktok.live.builder;

import io.github.bribevik.tiktok.data.events.TikTokCommentEvent;
import io.github.bribevik.tiktok.data.events.TikTokConnectedEvent;
import io.github.bribevik.tiktok.data.events.TikTokDisconnectedEvent;
import io.github.bribevik.tiktok.data.events.TikTokEmoteEvent;
import io.github.bribevik.tiktok.data.events.TikTokErrorEvent;
import io.github.bribevik.tiktok.data.events.TikTokLiveEndedEvent;
import io.github.bribevik.tiktok.data.events.TikTokSubscribeEvent;
import io.github.bribevik.tiktok.data.events.gift.TikTokGiftEvent;
import io.github.bribevik.tiktok.data.events.room.TikTokRoomInfoEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokFollowEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokJoinEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokLikeEvent;
import io.github.bribevik.tiktok.data.settings.LiveClientSettings;
import io.github.bribevik.tiktok.http.DefaultLiveHttpClient;
import io.github.bribevik.tiktok.http.LiveHttpClient;
import io.github.bribevik.tiktok.live.LiveClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class LiveClientBuilder {
    private final LiveClientSettings settings = new LiveClientSettings();
    private final LiveClientContainer container = new LiveClientContainer();
    private final Map<Class<?>, List<EventConsumer<?>>> handlers = new HashMap<>();

    public LiveClientBuilder(String hostName) {
        settings.setHostName(hostName);
    }

    public LiveClientBuilder configure(Consumer<LiveClientSettings> action) {
        action.accept(settings);
        return this;
    }

    public LiveClientBuilder customize(Consumer<LiveClientContainer> action) {
        action.accept(container);
        return this;
    }

    public LiveClientBuilder onConnected(EventConsumer<TikTokConnectedEvent> handler) {
        return on(TikTokConnectedEvent.class, handler);
    }

    public LiveClientBuilder onDisconnected(EventConsumer<TikTokDisconnectedEvent> handler) {
        return on(TikTokDisconnectedEvent.class, handler);
    }

    public LiveClientBuilder onError(EventConsumer<TikTokErrorEvent> handler) {
        return on(TikTokErrorEvent.class, handler);
    }

    public LiveClientBuilder onLiveEnded(EventConsumer<TikTokLiveEndedEvent> handler) {
        return on(TikTokLiveEndedEvent.class, handler);
    }

    public LiveClientBuilder onComment(EventConsumer<TikTokCommentEvent> handler) {
        return on(TikTokCommentEvent.class, handler);
    }

    /** Also receives TikTokGiftComboEvent for gifts sent as a combo. */
    public LiveClientBuilder onGift(EventConsumer<TikTokGiftEvent> handler) {
        return on(TikTokGiftEvent.class, handler);
    }

    public LiveClientBuilder onLike(EventConsumer<TikTokLikeEvent> handler) {
        return on(TikTokLikeEvent.class, handler);
    }

    public LiveClientBuilder onJoin(EventConsumer<TikTokJoinEvent> handler) {
        return on(TikTokJoinEvent.class, handler);
    }

    public LiveClientBuilder onEmote(EventConsumer<TikTokEmoteEvent> handler) {
        return on(TikTokEmoteEvent.class, handler);
    }

    public LiveClientBuilder onFollow(EventConsumer<TikTokFollowEvent> handler) {
        return on(TikTokFollowEvent.class, handler);
    }

    public LiveClientBuilder onSubscribe(EventConsumer<TikTokSubscribeEvent> handler) {
        return on(TikTokSubscribeEvent.class, handler);
    }

    public LiveClientBuilder onRoomInfo(EventConsumer<TikTokRoomInfoEvent> handler) {
        return on(TikTokRoomInfoEvent.class, handler);
    }

    /**
     * Connects on the calling thread (see LiveClient.connect); the last failed attempt is thrown.
     */
    public LiveClient buildAndConnect() {
        LiveHttpClient httpClient = container.get(LiveHttpClient.class);
        LiveClient client = new LiveClient(settings, httpClient != null ? httpClient : new DefaultLiveHttpClient(), handlers);
        client.connect();
        return client;
    }

    private LiveClientBuilder on(Class<?> eventType, EventConsumer<?> handler) {
        handlers.computeIfAbsent(eventType, k -> new ArrayList<>()).add(handler);
        return this;
    }
}
