/*
 * Wraps one TikTok live connection for a recorder session. start builds a client for the given
 * uniqueId, wires each live event to a handler, and connects; the handlers turn events into EVENT
 * or ERROR frames passed to the eventSink. stop is idempotent and may run on any thread, including
 * the library's callbacks when the live ends or the connection drops. The stopped flag both guards
 * disconnect and filters what emit still forwards.
 */
package com.obdavex.tiktok.record;

import com.obdavex.tiktok.protocol.EventType;
import com.obdavex.tiktok.protocol.RecorderMessage;

import io.github.bribevik.tiktok.TikTokLive;
import io.github.bribevik.tiktok.data.events.TikTokCommentEvent;
import io.github.bribevik.tiktok.data.events.TikTokConnectedEvent;
import io.github.bribevik.tiktok.data.events.TikTokDisconnectedEvent;
import io.github.bribevik.tiktok.data.events.TikTokEmoteEvent;
import io.github.bribevik.tiktok.data.events.TikTokErrorEvent;
import io.github.bribevik.tiktok.data.events.TikTokLiveEndedEvent;
import io.github.bribevik.tiktok.data.events.gift.TikTokGiftEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokJoinEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokLikeEvent;
import io.github.bribevik.tiktok.data.models.users.User;
import io.github.bribevik.tiktok.live.LiveClient;
import io.github.bribevik.tiktok.live.builder.LiveClientBuilder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TiktokLiveSession {
    private static final Logger log = LoggerFactory.getLogger(TiktokLiveSession.class);
    /**
     * Finds a sessionid cookie at the start of the string or after a semicolon or whitespace,
     * ignoring case, and captures up to the next semicolon; names like sessionid_ss don't match
     * because = must follow directly.
     */
    private static final Pattern SESSION_ID_PATTERN =
            Pattern.compile("(?:^|[;\\s])sessionid=([^;]+)", Pattern.CASE_INSENSITIVE);

    private final String sessionId;
    private final Consumer<RecorderMessage> eventSink;
    /**
     * Set once by stop and never cleared; a new START creates a fresh instance instead of
     * restarting this one.
     */
    private final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Volatile so that a stop on another thread sees the client assigned after connecting.
     */
    private volatile LiveClient liveClient;

    public TiktokLiveSession(String sessionId, Consumer<RecorderMessage> eventSink) {
        this.sessionId = sessionId;
        this.eventSink = eventSink;
    }

    public void start(RecorderMessage start) {
        // Thrown to the registry, which removes the session and reports the message as an ERROR
        // frame.
        if (start.uniqueId == null || start.uniqueId.isBlank()) {
            throw new IllegalArgumentException("uniqueId is required");
        }

        LiveClientBuilder builder = TikTokLive.newClient(start.uniqueId.trim())
                .configure(settings -> {
                    settings.setHostName(start.uniqueId.trim());
                    settings.setRetryOnConnectionFailure(true);
                    // The digit test runs on the untrimmed value: 7312 is used, while 12a or " 12"
                    // is ignored and no room id is set.
                    if (start.roomId != null && !start.roomId.isBlank() && start.roomId.chars().allMatch(Character::isDigit)) {
                        settings.setRoomId(start.roomId.trim());
                    }
                    // Only the sessionid value is taken from the cookie string; no other cookie is
                    // passed to the settings.
                    String sessionCookie = extractSessionId(start.cookie);
                    if (sessionCookie != null && !sessionCookie.isBlank()) {
                        settings.setSessionId(sessionCookie);
                    }
                })
                .onJoin((liveClient, event) -> onJoin(start, event))
                .onGift((liveClient, event) -> onGift(start, event))
                .onLike((liveClient, event) -> onLike(start, event))
                .onComment((liveClient, event) -> onComment(start, event))
                .onEmote((liveClient, event) -> onEmote(event))
                .onLiveEnded((liveClient, event) -> onLiveEnded(event))
                .onConnected((liveClient, event) -> onConnected(event))
                .onDisconnected((liveClient, event) -> onDisconnected(event))
                .onError((liveClient, event) -> onError(event));

        // If stop ran before this assignment, liveClient was still null, so the client is
        // disconnected here instead.
        LiveClient client = builder.buildAndConnect();
        liveClient = client;
        if (stopped.get()) {
            disconnect(client);
        }
    }

    public void stop() {
        // compareAndSet lets only the first caller disconnect; later or concurrent calls return at
        // once.
        if (!stopped.compareAndSet(false, true)) {
            return;
        }
        // liveClient is still null while connecting; in that case start disconnects the client
        // after it assigns it.
        disconnect(liveClient);
    }

    public boolean isStopped() {
        return stopped.get();
    }

    private static void disconnect(LiveClient client) {
        if (client != null) {
            try {
                // A failing disconnect is logged and swallowed, so stop never throws into
                // callbacks or the registry.
                client.disconnect();
            } catch (Exception e) {
                log.warn("disconnect tiktok client fail: {}", e.getMessage());
            }
        }
    }

    private void onJoin(RecorderMessage start, TikTokJoinEvent event) {
        RecorderMessage msg = RecorderMessage.event(sessionId, EventType.JOIN);
        fillUser(msg, event.getUser());
        emit(msg);
    }

    private void onGift(RecorderMessage start, TikTokGiftEvent event) {
        RecorderMessage msg = RecorderMessage.event(sessionId, EventType.GIFT);
        fillUser(msg, event.getUser());
        if (event.getGift() != null) {
            msg.giftName = event.getGift().getName();
        }
        int combo = event.getCombo();
        // Any combo of zero or less counts as one gift: combo 5 gives giftCount 5, combo 0 gives
        // 1.
        msg.giftCount = combo > 0 ? combo : 1;
        emit(msg);
    }

    private void onLike(RecorderMessage start, TikTokLikeEvent event) {
        RecorderMessage msg = RecorderMessage.event(sessionId, EventType.LIKE);
        fillUser(msg, event.getUser());
        emit(msg);
    }

    private void onComment(RecorderMessage start, TikTokCommentEvent event) {
        RecorderMessage msg = RecorderMessage.event(sessionId, EventType.COMMENT);
        fillUser(msg, event.getUser());
        msg.content = event.getText();
        emit(msg);
    }

    private void onEmote(TikTokEmoteEvent event) {
        // Emote events are not recorded.
    }

    private void onLiveEnded(TikTokLiveEndedEvent event) {
        // Emitted first, then stop disconnects; the session stays mapped in the registry until it
        // is replaced or removed.
        emit(RecorderMessage.event(sessionId, EventType.LIVE_ENDED));
        stop();
    }

    private void onConnected(TikTokConnectedEvent event) {
        emit(RecorderMessage.event(sessionId, EventType.CONNECTED));
    }

    private void onDisconnected(TikTokDisconnectedEvent event) {
        // If stop already ran, this frame still passes emit's filter, and this stop call returns
        // at once.
        emit(RecorderMessage.event(sessionId, EventType.DISCONNECTED));
        stop();
    }

    private void onError(TikTokErrorEvent event) {
        // Errors don't stop the session, and emit reports them only while it is still running.
        String message = event.getException() == null ? "unknown tiktok error" : event.getException().getMessage();
        log.warn("tiktok error: {}", message);
        emit(RecorderMessage.error(sessionId, message));
    }

    private void fillUser(RecorderMessage msg, User user) {
        if (user == null) {
            return;
        }
        String profileName = user.getProfileName();
        String name = user.getName();
        // The profile name wins unless it is null or blank; otherwise the plain name is used,
        // which may itself be null.
        msg.userName = profileName != null && !profileName.isBlank() ? profileName : name;
        msg.userId = user.getId() == null ? null : String.valueOf(user.getId());
    }

    private void emit(RecorderMessage msg) {
        // Once stopped, only DISCONNECTED and LIVE_ENDED frames get through, so the parent still
        // learns how the connection closed but sees no late comment, gift, like, join or error
        // frames.
        if (stopped.get() && !EventType.DISCONNECTED.equals(msg.eventType) && !EventType.LIVE_ENDED.equals(msg.eventType)) {
            return;
        }
        eventSink.accept(msg);
    }

    private static String extractSessionId(String cookie) {
        if (cookie == null || cookie.isBlank()) {
            return null;
        }
        Matcher matcher = SESSION_ID_PATTERN.matcher(cookie);
        if (matcher.find()) {
            // Example: "a=1; SessionID= abc ;b=2" yields abc after the trim; a cookie with no
            // match yields null.
            return matcher.group(1).trim();
        }
        return null;
    }
}
