/*
 * Connects Twitch with a token and follows one channel-point redemption and one follow from the
 * server messages to the chat queue. The configuration has a main channel and one extra channel;
 * Services.send pushes IRC, PubSub and EventSub frames, and the log shows what the client sent.
 * Order matters: the main channel's ROOMSTATE gives the channel id that both the PubSub topic and
 * the EventSub follow condition use. The follow subscription is posted only after session_welcome
 * supplies a session id. The platform config is restored after the class.
 */
package com.telsanix.platform.twitch;

import com.telsanix.StandIn;
import com.google.gson.JsonPrimitive;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TwitchPlatformConfig;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.*;

/** Channel-point redemptions (PubSub) and follows (EventSub) of the main channel once Twitch connects with a token. */
class TwitchChannelEventsTest {

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        // The dispatcher is a singleton shared by test classes, so its queue is created only if no
        // earlier class did.
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
        // a session an earlier sign-in left waiting for a channel id holds IO_POOL threads the IRC handshake needs
        PlatformManager.INSTANCE.disconnect(Platform.TWITCH);
        TwitchPlatformConfig tw = ConfigManager.get().twitch;
        tw.enabled = true;
        tw.channelName = "telsachan";
        // The token carries an "oauth:" prefix, yet the PubSub request is expected to hold
        // auth_token "tok123", so the prefix is removed before it is sent.
        tw.oauthToken = "oauth:tok123";
        tw.twitchClientId = "cid123";
        tw.extraChannelNames = new ArrayList<>(List.of("amigo"));
    }

    @AfterAll
    static void stop() {
        services.close();
        TwitchPlatformConfig tw = ConfigManager.get().twitch;
        tw.enabled = false;
        tw.channelName = "";
        tw.oauthToken = "";
        tw.twitchClientId = "";
        tw.extraChannelNames = new ArrayList<>();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits up to 20 s, longer than the default of StandIn.waitFor, because each step here
        // waits on a separate connection.
        StandIn.waitFor(20_000, done);
    }

    static boolean logHas(String text) {
        synchronized (services.log()) {
            return services.log().stream().anyMatch(l -> l.contains(text));
        }
    }

    /**
     * Scans a snapshot of the queue for an exact type and raw content match.
     */
    static boolean queued(MessageType type, String content) {
        return ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot().stream()
                .anyMatch(m -> m.type() == type && m.rawContent().equals(content));
    }

    @Test
    void redemptionAndFollowReachTheChat() throws Exception {
        // An empty data list answers the EventSub subscription requests so that the POST succeeds.
        StandIn.answer(answers, "api.twitch.tv/helix/eventsub/subscriptions", "{'data':[]}");
        // the side clients take the channel id from the IRC ROOMSTATE (an earlier class may have set one)
        String known = TwitchRoomState.INSTANCE.getChannelId();
        // If no id was set, the ROOMSTATE sent below supplies 4242; otherwise the known id is
        // reused so that it stays unchanged.
        String id = known.isBlank() ? "4242" : known;

        TwitchPlatform twitch = new TwitchPlatform();
        twitch.connect();
        try {
            waitFor(() -> logHas("WS open irc-ws.chat.twitch.tv"));
            // an extra channel's room state and room id change neither the chip nor the channel id
            services.send("irc-ws.chat.twitch.tv", "@emote-only=1;room-id=7777;slow=30 :tmi.twitch.tv ROOMSTATE #amigo");
            services.send("irc-ws.chat.twitch.tv", "@display-name=Amigo;id=amigo-1;room-id=7777;user-id=9 :amigo!amigo@amigo.tmi.twitch.tv PRIVMSG #amigo :hola");
            // Waiting for the extra channel's line makes sure both frames were handled before the
            // room state is checked.
            waitFor(() -> queued(MessageType.CHAT, "hola"));
            assertFalse(TwitchRoomState.INSTANCE.hasActiveState());
            assertEquals(known, TwitchRoomState.INSTANCE.getChannelId());
            // Only this main-channel ROOMSTATE may set the channel id that the side clients wait
            // for.
            services.send("irc-ws.chat.twitch.tv", "@emote-only=0;room-id=" + id + ";slow=0 :tmi.twitch.tv ROOMSTATE #telsachan");

            // The PubSub LISTEN must name the channel-points topic for this id and carry the token
            // without its prefix.
            waitFor(() -> logHas("\"topics\":[\"channel-points-channel-v1." + id + "\"],\"auth_token\":\"tok123\""));
            // The reward title, the cost and the user input " agua fría " must appear in the queue
            // as "Hidratarse (500 pts): agua fría", so the input is trimmed.
            String redemption = "{\"type\":\"reward-redeemed\",\"data\":{\"redemption\":{\"user\":{\"id\":\"77\",\"login\":\"lunacast\","
                    + "\"display_name\":\"LunaCast\"},\"reward\":{\"title\":\"Hidratarse\",\"cost\":500},\"user_input\":\" agua fría \"}}}";
            // JsonPrimitive quotes the redemption JSON as a string, because the PubSub message
            // field carries the inner payload as escaped text.
            services.send("pubsub-edge.twitch.tv", "{\"type\":\"MESSAGE\",\"data\":{\"topic\":\"channel-points-channel-v1." + id
                    + "\",\"message\":" + new JsonPrimitive(redemption) + "}}");
            waitFor(() -> queued(MessageType.REWARD, "Hidratarse (500 pts): agua fría"));

            waitFor(() -> logHas("WS open eventsub.wss.twitch.tv/ws"));
            services.send("eventsub.wss.twitch.tv", "{\"metadata\":{\"message_type\":\"session_welcome\"},"
                    + "\"payload\":{\"session\":{\"id\":\"sess-9\",\"status\":\"connected\"}}}");
            waitFor(() -> logHas("HTTP POST api.twitch.tv/helix/eventsub/subscriptions"));
            // The follow subscription uses the channel id as both broadcaster and moderator, with
            // the session id from the welcome frame.
            assertTrue(logHas("{\"type\":\"channel.follow\",\"version\":\"2\",\"condition\":{\"broadcaster_user_id\":\"" + id
                    + "\",\"moderator_user_id\":\"" + id + "\"},\"transport\":{\"method\":\"websocket\",\"session_id\":\"sess-9\"}}"));

            // Reads the follower total first, because the singleton may already hold counts from
            // earlier tests.
            double followers = DonationGoalState.INSTANCE.total(GoalMetric.FOLLOWERS);
            services.send("eventsub.wss.twitch.tv", "{\"metadata\":{\"message_type\":\"notification\"},\"payload\":{"
                    + "\"subscription\":{\"type\":\"channel.follow\"},\"event\":{\"user_id\":\"88\",\"user_login\":\"nightowl\",\"user_name\":\"NightOwl\"}}}");
            waitFor(() -> queued(MessageType.FOLLOW, "NightOwl empezó a seguir el canal!"));
            assertEquals(followers + 1, DonationGoalState.INSTANCE.total(GoalMetric.FOLLOWERS), 1e-9);
        } finally {
            // Disconnecting in finally stops the three connections even when an assertion fails.
            twitch.disconnect();
        }
    }
}
