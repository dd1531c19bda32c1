/*
 * Tests the TikTok path in two parts. TikTokChatParser turns library event objects, built here
 * from JSON with Gson, into unified messages. TikTokPlatform fetches a WebSocket URL from
 * EulerStream and reads gift, comment and room frames from it. Gift combos must count once, when
 * finished, in the TIKTOK_COINS goal, and an EulerStream error must surface in the game chat.
 * start saves TikTok's enabled flag, channel and API key before setting test values; stop puts
 * them back.
 */
package com.telsanix.platform.tiktok;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import com.google.gson.Gson;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import io.github.bribevik.tiktok.data.events.TikTokCommentEvent;
import io.github.bribevik.tiktok.data.events.TikTokSubscribeEvent;
import io.github.bribevik.tiktok.data.events.gift.TikTokGiftEvent;
import io.github.bribevik.tiktok.data.events.social.TikTokFollowEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** TikTok through EulerStream: parser, gift combos into the TikTok goal, EulerStream errors. */
class TikTokLiveChatTest {

    static final String EULER = "tiktok.eulerstream.com/webcast/fetch";
    static final String FEED = "webcast.tiktok.com";
    /**
     * Single-quoted user fragment turned into JSON by q(); moderator true gives the moderator
     * badge, and profileName becomes the display name.
     */
    static final String USER = "'user':{'id':7,'name':'lunacast','profileName':'Luna','moderator':true}";

    @TempDir static Path answers;
    static Services services;
    static boolean enabledBefore;
    static String channelBefore, apiKeyBefore;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        enabledBefore = ConfigManager.get().tiktok.enabled;
        channelBefore = ConfigManager.get().tiktok.channelName;
        apiKeyBefore = ConfigManager.get().tiktok.apiKey;
        ConfigManager.get().tiktok.enabled = true;
        ConfigManager.get().tiktok.channelName = "@telsatok";
        ConfigManager.get().tiktok.apiKey = "euler-key-123456";
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
    }

    @AfterAll
    static void stop() {
        services.close();
        // left enabled, a later connect (game start, reconnect) would keep TikTok retrying
        ConfigManager.get().tiktok.enabled = enabledBefore;
        ConfigManager.get().tiktok.channelName = channelBefore;
        ConfigManager.get().tiktok.apiKey = apiKeyBefore;
    }

    static void answer(String body) throws Exception {
        StandIn.answer(answers, EULER, body);
    }

    /**
     * Swaps every single quote for a double quote, so JSON can be written inside Java strings
     * without escapes.
     */
    static String q(String s) { return s.replace('\'', '"'); }

    /**
     * Queued TikTok messages whose raw text equals the given text exactly; counting them shows how
     * often a message was shown.
     */
    static List<UnifiedChatMessage> shown(String text) {
        return ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot().stream()
                .filter(m -> m.platform() == Platform.TIKTOK && m.rawContent().equals(text)).toList();
    }

    @Test
    void eachEventKindParses() {
        TikTokChatParser parser = new TikTokChatParser();
        Gson gson = new Gson();

        UnifiedChatMessage chat = parser.parseComment(gson.fromJson(q("{" + USER + ",'text':'hola [cool]'}"), TikTokCommentEvent.class));
        assertEquals(MessageType.CHAT, chat.type());
        assertEquals(Platform.TIKTOK, chat.platform());
        assertEquals("Luna", chat.author().displayName());
        // The numeric id 7 becomes the string "7".
        assertEquals("7", chat.author().platformUserId());
        assertEquals(List.of("moderator"), chat.badges().stream().map(ChatBadge::label).toList());
        // The [cool] token becomes an emote segment with id tiktok_cool, leaving "hola " as text.
        assertEquals(List.of(new MessageSegment.TextSegment("hola "), new MessageSegment.EmoteSegment("tiktok_cool",
                "https://cdn.jsdelivr.net/gh/twitter/twemoji@14.0.2/assets/72x72/1f60e.png", "[cool]", Platform.TIKTOK)),
                chat.segments());

        UnifiedChatMessage gift = parser.parseGift(gson.fromJson(q("{" + USER + ",'gift':{'name':'Rose','diamondCost':1},'combo':5}"), TikTokGiftEvent.class));
        assertEquals(MessageType.DONATION, gift.type());
        // The combo count 5 is appended as x5.
        assertEquals("ha enviado Rose x5", gift.rawContent());

        // The channel's own account gets the telsanix badge, looked up by @name.
        UnifiedChatMessage follow = parser.parseFollow(gson.fromJson(q("{'user':{'id':8,'name':'TelsaTok'}}"), TikTokFollowEvent.class));
        assertEquals(MessageType.FOLLOW, follow.type());
        assertEquals("TelsaTok", follow.author().displayName());
        assertEquals(List.of("telsanix"), follow.badges().stream().map(ChatBadge::label).toList());

        UnifiedChatMessage sub = parser.parseSubscribe(gson.fromJson(q("{" + USER + "}"), TikTokSubscribeEvent.class));
        assertEquals(MessageType.SUBSCRIPTION, sub.type());
        assertEquals("Luna", sub.author().displayName());

        // Nothing to show: blank comment, gift without its model, event without user.
        assertNull(parser.parseComment(gson.fromJson(q("{" + USER + ",'text':' '}"), TikTokCommentEvent.class)));
        assertNull(parser.parseGift(gson.fromJson(q("{" + USER + ",'combo':1}"), TikTokGiftEvent.class)));
        // A default-constructed follow event has no user.
        assertNull(parser.parseFollow(new TikTokFollowEvent()));
    }

    @Test
    void connectsThroughEulerStreamAndCountsEachFinishedComboOnce() throws Exception {
        // EulerStream's fetch answer carries the feed's WebSocket URL, which the local services
        // serve on webcast.tiktok.com.
        answer("{'code':200,'url':'wss://" + FEED + "/webcast/im/ws?room_id=1'}");
        TikTokPlatform tiktok = new TikTokPlatform();
        tiktok.connect();
        try {
            waitFor(tiktok::isConnected);
            synchronized (services.log()) {
                // The request must carry the channel without its "@" as uniqueId, along with the
                // API key.
                assertTrue(services.log().stream().anyMatch(l -> l.contains("tiktok.eulerstream.com")
                        && l.contains("/webcast/fetch") && l.contains("uniqueId=telsatok")
                        && l.contains("apiKey=euler-key-123456")), String.join("\n", services.log()));
            }

            // The coin goal is a shared singleton, so only the rise from here is checked.
            double before = DonationGoalState.INSTANCE.total(GoalMetric.TIKTOK_COINS);
            // Shared start of three frames from one combo: Rose at 5 diamonds each.
            String combo = "{'type':'gift'," + USER + ",'gift':{'name':'Rose','diamondCost':5},";
            services.send(FEED, q("{'type':'room_info','roomInfo':{'viewersCount':12}}"));
            // The two Active updates of the combo are neither counted nor shown.
            services.send(FEED, q(combo + "'combo':1,'comboState':'Active'}"));
            services.send(FEED, q(combo + "'combo':2,'comboState':'Active'}"));
            // The Finished update counts the whole combo once: 3 × 5 = 15.
            services.send(FEED, q(combo + "'combo':3,'comboState':'Finished'}"));
            // A gift with no comboState counts on its own: 1 diamond, shown without an x suffix.
            services.send(FEED, q("{'type':'gift'," + USER + ",'gift':{'name':'Rosa','diamondCost':1},'combo':1}"));
            services.send(FEED, q("{'type':'comment'," + USER + ",'text':'fin del combo'}"));
            // The comment, sent last, serves as a marker that the frames before it have been
            // handled.
            waitFor(() -> !shown("fin del combo").isEmpty());

            // 15 from the finished Rose combo plus 1 from Rosa gives 16 coins.
            assertEquals(before + 5 * 3 + 1, DonationGoalState.INSTANCE.total(GoalMetric.TIKTOK_COINS), 1e-9);
            assertEquals(1, shown("ha enviado Rose x3").size());
            assertEquals(1, shown("ha enviado Rosa").size());
            // Taken from the room_info frame's viewersCount.
            assertEquals(12, tiktok.getViewerCount());
        } finally {
            tiktok.disconnect();
        }
    }

    @Test
    void eulerStreamErrorReachesTheUser() throws Exception {
        // A 429 from EulerStream is turned into a rate-limit message in the player's chat.
        answer("{'code':429,'message':'Too many requests, rate limit reached'}");
        TikTokPlatform tiktok = new TikTokPlatform();
        tiktok.connect();
        try {
            waitFor(() -> Minecraft.getInstance().gui.chatLines().stream().map(Component::getString)
                    .anyMatch(l -> l.contains("TikTok: Límite alcanzado. Espera o usa tu propia API Key de eulerstream.com")));
            // After the error the platform stays disconnected.
            assertFalse(tiktok.isConnected());
        } finally {
            tiktok.disconnect();
        }
    }
}
