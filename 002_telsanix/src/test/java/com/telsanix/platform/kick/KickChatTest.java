/*
 * Tests KickPlatform, KickAuthProvider and KickEventParser against HTTP answers and a Pusher
 * socket served by StandIn. The first test resolves a channel name to chatroom and channel IDs and
 * completes the Pusher handshake. It then waits for both subscriptions and sees a chat frame reach
 * the dispatcher queue. The second feeds the parser one frame of each event kind and checks types,
 * texts, badges, segments and the Kicks goal. The third checks which stored IDs a failed lookup
 * keeps or clears.
 */
package com.telsanix.platform.kick;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import static com.telsanix.StandIn.answer;
import com.google.gson.JsonObject;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.KickPlatformConfig;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Kick chat: channel lookup, Pusher events and the manual-ID fallback. */
class KickChatTest {

    static final String PUSHER = "ws-us2.pusher.com";

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        ConfigManager.get().kick.enabled = true;
        // The dispatcher queue is a shared singleton, so init() runs only if no earlier class
        // created it.
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
    }

    @AfterAll
    static void stop() {
        services.close();
        // KickPlatform saved the config; later tests start from Kick off.
        ConfigManager.get().kick.enabled = false;
        ConfigManager.get().kick.channelName = "";
        ConfigManager.get().kick.chatroomId = 0;
        ConfigManager.saveNow();
    }

    /** A Pusher frame as Kick sends it: "data" is JSON inside a string. */
    static String frame(String event, String data) {
        // Gson escapes the data text as a JSON string; single quotes are swapped for double ones
        // first, so callers can write the payload without escapes. The channel is fixed to
        // chatroom 98765, the one the lookup answer below resolves.
        JsonObject f = new JsonObject();
        f.addProperty("event", event);
        f.addProperty("data", data.replace('\'', '"'));
        f.addProperty("channel", "chatrooms.98765.v2");
        return f.toString();
    }

    static boolean logHas(String text) {
        synchronized (services.log()) {
            return services.log().stream().anyMatch(l -> l.contains(text));
        }
    }

    @Test
    void channelNameConnectsSubscribesAndShowsChat() throws Exception {
        // Lookup reply for telsakick: channel 4321, chatroom 98765 and a live stream with 77
        // viewers, all of which are checked later.
        answer(answers, "kick.com/api/v2/channels/telsakick", """
                {'id':4321,'user_id':1111,'slug':'telsakick','followers_count':10,
                 'livestream':{'id':1,'channel_id':4321,'is_live':true,'viewer_count':77},
                 'chatroom':{'id':98765,'chatable_type':'App\\\\Models\\\\Channel','channel_id':4321,'chat_mode':'public'}}""");
        ConfigManager.get().kick.channelName = "telsakick";
        // Zero and blank give connect() nothing stored to reuse, so it must look the chatroom up
        // by name.
        ConfigManager.get().kick.chatroomId = 0;
        ConfigManager.get().kick.manualChatroomId = "";

        KickPlatform kick = new KickPlatform();
        kick.connect();
        try {
            // Checked right after connect(), so the lookup has completed by the time it returns.
            assertEquals(98765, ConfigManager.get().kick.chatroomId);
            assertEquals(4321, ConfigManager.get().kick.channelId);
            assertEquals("telsakick", ConfigManager.get().kick.chatroomResolvedForChannel);

            // Pusher greets the socket first; resent until this client's socket (not an older one) has it.
            String established = "{'event':'pusher:connection_established','data':'{\\'socket_id\\':\\'1.2\\',\\'activity_timeout\\':120}'}"
                    .replace('\'', '"');
            // At most 50 sends 200 ms apart, about 10 seconds, before the assertion below decides.
            for (int i = 0; i < 50 && !kick.isConnected(); i++) {
                services.send(PUSHER, established);
                Thread.sleep(200);
            }
            assertTrue(kick.isConnected());
            // Subscriptions to both the chatroom topic and the channel topic are expected.
            waitFor(() -> logHas("chatrooms.98765.v2") && logHas("channel.4321"));

            services.send(PUSHER, frame("App\\Events\\ChatMessageEvent", """
                    {'id':'kick-msg-1','chatroom_id':98765,'content':'que pasa chat','type':'message',
                     'sender':{'id':5,'username':'LunaCast','slug':'lunacast','identity':{'color':'#75FD46','badges':[]}}}"""));
            // The chat frame's id is used as the message id, tagged KICK.
            waitFor(() -> ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot().stream()
                    .anyMatch(m -> m.id().equals("kick-msg-1") && m.platform() == Platform.KICK));

            // Read from the same channel answer's livestream.viewer_count.
            assertEquals(77, KickAuthProvider.fetchViewerCount("telsakick"));
        } finally {
            kick.disconnect();
        }
    }

    @Test
    void eachEventKindParses() {
        KickEventParser parser = new KickEventParser();

        UnifiedChatMessage chat = parser.parse(frame("App\\Events\\ChatMessageEvent", """
                {'id':'c1','chatroom_id':98765,'content':'hola [emote:37226:KEKW] gg','type':'message',
                 'sender':{'id':7,'username':'ByteKnight','slug':'byteknight','identity':{'color':'#FF0000',
                 'badges':[{'type':'moderator','text':'Moderator'},{'type':'subscriber','text':'Subscriber','count':3}]}}}"""));
        assertEquals(MessageType.CHAT, chat.type());
        assertEquals("ByteKnight", chat.author().displayName());
        // Only the RGB bits are compared, so any alpha byte the parser adds is ignored: #FF0000
        // gives 0xFF0000.
        assertEquals(0xFF0000, chat.author().nameColor() & 0xFFFFFF);
        // The emote tag collapses to its name in the raw text. The segments split into text, an
        // emote whose image URL is built from ID 37226, and text.
        assertEquals("hola KEKW gg", chat.rawContent());
        assertEquals(List.of("moderator", "subscriber"), chat.badges().stream().map(ChatBadge::label).toList());
        assertEquals(List.of(new MessageSegment.TextSegment("hola "),
                new MessageSegment.EmoteSegment("37226", "https://files.kick.com/emotes/37226/fullsize", "KEKW", Platform.KICK),
                new MessageSegment.TextSegment(" gg")), chat.segments());

        UnifiedChatMessage sub = parser.parse(frame("App\\Events\\SubscriptionEvent",
                "{'chatroom_id':98765,'username':'NightOwl','months':3}"));
        assertEquals(MessageType.SUBSCRIPTION, sub.type());
        assertEquals("NightOwl", sub.author().displayName());
        // months 3 fills the suffix "(3 meses)".
        assertEquals("se ha suscrito (3 meses)", sub.rawContent());

        UnifiedChatMessage gifted = parser.parse(frame("App\\Events\\GiftedSubscriptionsEvent",
                "{'chatroom_id':98765,'gifted_usernames':['a','b'],'gifter_username':'MossyFox','gifter_total':9}"));
        assertEquals(MessageType.DONATION, gifted.type());
        assertEquals("MossyFox", gifted.author().displayName());
        // The count 2 comes from the two gifted usernames, not from gifter_total 9.
        assertEquals("ha regalado 2 suscripciones", gifted.rawContent());

        UnifiedChatMessage host = parser.parse(frame("App\\Events\\StreamHostEvent",
                "{'chatroom_id':98765,'optional_message':'vamos','number_viewers':42,'host_username':'PixelRider'}"));
        assertEquals(MessageType.RAID, host.type());
        assertEquals("vamos", host.rawContent());
        // §7 is Minecraft's gray formatting code ahead of the viewer count 42; the optional
        // message forms the raw content.
        assertEquals(new MessageSegment.TextSegment("§7hostea el canal con 42 espectadores: "), host.segments().get(0));

        UnifiedChatMessage follow = parser.parse(frame("App\\Events\\FollowersUpdated",
                "{'followersCount':11,'channel_id':4321,'username':'NewFan','created_at':1765540000,'followed':true}"));
        assertEquals(MessageType.FOLLOW, follow.type());
        assertEquals("NewFan", follow.author().displayName());
        // An unfollow, with followed false, yields no message.
        assertNull(parser.parse(frame("App\\Events\\FollowersUpdated",
                "{'followersCount':10,'channel_id':4321,'username':'NewFan','followed':false}")));

        double before = DonationGoalState.INSTANCE.total(GoalMetric.KICKS);
        UnifiedChatMessage kicks = parser.parse(frame("KicksGifted", """
                {'message':'toma','sender':{'id':9,'username':'LunaCast','username_color':'#00FF00'},
                 'gift':{'gift_id':'hell_yeah','name':'Hell Yeah','amount':100,'type':'BASIC','tier':'BASIC'}}"""));
        assertEquals(MessageType.DONATION, kicks.type());
        assertEquals("LunaCast", kicks.author().displayName());
        assertEquals(new MessageSegment.TextSegment("§7ha enviado Hell Yeah (100 Kicks): "), kicks.segments().get(0));
        // Parsing alone raises the Kicks goal by the gift amount, 100.
        assertEquals(before + 100, DonationGoalState.INSTANCE.total(GoalMetric.KICKS), 1e-9);

        // Text that is not JSON yields null instead of an exception.
        assertNull(parser.parse("not json"));
    }

    @Test
    void failedLookupKeepsAHandTypedIdButNotAnotherChannelsIds() throws Exception {
        answer(answers, "kick.com/api/v2/channels/nochat", "{'id':5,'slug':'nochat','chatroom':null,'livestream':null}");
        assertTrue(KickAuthProvider.resolveChatroom("nochat").chatroomId() <= 0);
        // A null chatroom and a 404 both end as a non-positive chatroomId rather than a thrown
        // error.
        assertTrue(KickAuthProvider.resolveChatroom("missing").chatroomId() <= 0, "404 from the channel API");

        // KickAuthScreen's manual mode stores the ID itself, resolved for no channel; connecting must not lose it.
        KickPlatformConfig cfg = ConfigManager.get().kick;
        cfg.channelName = "nochat";
        cfg.chatroomId = 555;
        cfg.chatroomResolvedForChannel = "";
        cfg.manualChatroomId = "";
        KickPlatform kick = new KickPlatform();
        kick.connect();
        kick.disconnect();
        // The lookup for nochat failed, yet the hand-typed 555 survives.
        assertEquals(555, cfg.chatroomId);

        // A renamed channel that is not found: the ids resolved for the old one are dropped and the player is told.
        cfg.channelName = "fantasma";
        cfg.chatroomId = 98765;
        cfg.channelId = 4321;
        cfg.chatroomResolvedForChannel = "telsakick";
        kick.connect();
        kick.disconnect();
        // Both IDs go back to 0 because they belonged to telsakick, not to the configured channel.
        assertEquals(0, cfg.chatroomId);
        assertEquals(0, cfg.channelId);
        // The warning reaches the game's chat lines, naming the missing channel.
        assertTrue(Minecraft.getInstance().gui.chatLines().stream().anyMatch(c -> c.getString().contains("Kick: canal #fantasma no encontrado")));
    }
}
