/*
 * Reads YouTube live chat over HTTP. The client resolves a channel's live video id and viewer
 * count, and gets the first continuation from the live_chat page. The poller then posts that
 * continuation to get_live_chat and queues the actions it returns. The first test traces text,
 * custom emoji, badges and a Super Chat that adds its amount to the SUPERCHATS goal. It also
 * checks that the request carries the continuation and the page's client version. The second test
 * answers with no continuation contents and checks that onEnd runs exactly once and the poller
 * stops.
 */
package com.telsanix.platform.youtube;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import static com.telsanix.StandIn.answer;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

/** YouTube live chat through the three www.youtube.com requests. */
class YouTubeLiveChatTest {

    static final String CHAT_PAGE = "www.youtube.com/youtubei/v1/live_chat/get_live_chat";

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        ConfigManager.get().youtube.enabled = true;
        // The dispatcher queue is shared with other classes, so it is created only if missing.
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
    }

    @AfterAll
    static void stop() {
        services.close();
        ConfigManager.get().youtube.enabled = false;
    }

    static List<UnifiedChatMessage> youtubeMessages() {
        // Keeps only YouTube messages, because the shared queue may hold other platforms'
        // messages.
        return ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot().stream()
                .filter(m -> m.platform() == Platform.YOUTUBE).toList();
    }

    @Test
    void liveChannelChatPageBecomesMessagesAndSuperChatFeedsGoal() throws Exception {
        // A watch?v= canonical link with isLive true gives video id Abc123def45, and
        // originalViewCount "321" gives the viewer count.
        answer(answers, "www.youtube.com/@telsachan/live", """
                <html><head><link rel='canonical' href='https://www.youtube.com/watch?v=Abc123def45'></head>
                <script>var ytInitialPlayerResponse = {'videoDetails':{'videoId':'Abc123def45','isLive':true}};
                var ytInitialData = {'viewCount':{'videoViewCountRenderer':{'isLive':true,'originalViewCount':'321'}}};</script></html>""");
        // A channel canonical link with no player data must resolve to null.
        answer(answers, "www.youtube.com/@offline/live", """
                <html><head><link rel='canonical' href='https://www.youtube.com/channel/UCxxxxxxxxxxxxxxxxxxxxxx'></head></html>""");
        // From this page the client takes the client version and the continuation CONT_ONE.
        answer(answers, "www.youtube.com/live_chat", """
                <html><script>ytcfg.set({'INNERTUBE_CONTEXT_CLIENT_VERSION':'2.20261201.01.00'});</script>
                <script>window['ytInitialData'] = {'contents':{'liveChatRenderer':{'continuations':[
                {'invalidationContinuationData':{'invalidationId':{'objectSource':1056},'timeoutMs':10000,'continuation':'CONT_ONE'}}],
                'actions':[]}}};</script></html>""");
        // Two actions: a chat line with a custom emoji that has 24- and 48-wide thumbnails, and a
        // paid message of $5.00.
        answer(answers, CHAT_PAGE, """
                {'responseContext':{},'continuationContents':{'liveChatContinuation':{
                 'continuations':[{'invalidationContinuationData':{'timeoutMs':60000,'continuation':'CONT_TWO'}}],
                 'actions':[
                  {'addChatItemAction':{'item':{'liveChatTextMessageRenderer':{
                    'message':{'runs':[{'text':'hola mods '},
                      {'emoji':{'emojiId':'UCkszU/abc','shortcuts':[':wave-hand:'],'isCustomEmoji':true,
                                'image':{'thumbnails':[{'url':'https://yt3.ggpht.com/w24','width':24},{'url':'https://yt3.ggpht.com/w48','width':48}]}}}]},
                    'authorName':{'simpleText':'@PixelRider'},'id':'MSG_1','timestampUsec':'1765540000000000',
                    'authorBadges':[{'liveChatAuthorBadgeRenderer':{'icon':{'iconType':'MODERATOR'},'tooltip':'Moderator'}}],
                    'authorExternalChannelId':'UCpixel'}}}},
                  {'addChatItemAction':{'item':{'liveChatPaidMessageRenderer':{
                    'id':'MSG_2','authorName':{'simpleText':'@MossyFox'},'purchaseAmountText':{'simpleText':'$5.00'},
                    'message':{'runs':[{'text':'gracias por el directo'}]},'authorExternalChannelId':'UCmossy'}}}}
                 ]}}}""");

        YouTubeInnerTubeClient client = new YouTubeInnerTubeClient();
        // "@offline" is resolved first to show that the offline page yields null.
        assertNull(client.resolveVideoId("@offline"));
        String videoId = client.resolveVideoId("@telsachan");
        assertEquals("Abc123def45", videoId);
        assertEquals(321, client.fetchViewerCount("@telsachan"));
        String continuation = client.fetchInitialContinuation(videoId);
        assertEquals("CONT_ONE", continuation);

        // Reads the goal total first, because DonationGoalState is shared and may hold earlier
        // amounts.
        double before = DonationGoalState.INSTANCE.total(GoalMetric.SUPERCHATS);
        AtomicInteger ends = new AtomicInteger();
        YouTubeLiveChatPoller poller = new YouTubeLiveChatPoller(client, continuation, ends::incrementAndGet);
        poller.start();
        try {
            // MSG_2 is the last action in the page, so once it is queued, MSG_1 is queued too.
            waitFor(() -> youtubeMessages().stream().anyMatch(m -> m.id().equals("MSG_2")));
        } finally {
            poller.stop();
        }

        UnifiedChatMessage chat = youtubeMessages().stream().filter(m -> m.id().equals("MSG_1")).findFirst().orElseThrow();
        assertEquals(MessageType.CHAT, chat.type());
        // The leading "@" of "@PixelRider" is dropped from the display name.
        assertEquals("PixelRider", chat.author().displayName());
        // The raw content joins the text run with the emoji's first shortcut: "hola mods " +
        // ":wave-hand:".
        assertEquals("hola mods :wave-hand:", chat.rawContent());
        assertEquals(List.of("moderator"), chat.badges().stream().map(ChatBadge::label).toList());
        // The emote segment takes the 48-wide thumbnail URL, not the 24-wide one.
        assertEquals(new MessageSegment.EmoteSegment("UCkszU/abc", "https://yt3.ggpht.com/w48", ":wave-hand:", Platform.YOUTUBE),
                chat.segments().get(chat.segments().size() - 1));

        UnifiedChatMessage superChat = youtubeMessages().stream().filter(m -> m.id().equals("MSG_2")).findFirst().orElseThrow();
        assertEquals(MessageType.DONATION, superChat.type());
        assertEquals("gracias por el directo", superChat.rawContent());
        // "§7" is the Minecraft gray color code before the Super Chat amount prefix.
        assertEquals(new MessageSegment.TextSegment("§7Super Chat $5.00: "), superChat.segments().get(0));
        // "$5.00" is parsed as 5.0 and added to the SUPERCHATS total.
        assertEquals(before + 5.0, DonationGoalState.INSTANCE.total(GoalMetric.SUPERCHATS), 1e-9);

        // The InnerTube request carries the continuation and the page's client version.
        synchronized (services.log()) {
            assertTrue(services.log().stream().anyMatch(l -> l.contains("CONT_ONE") && l.contains("2.20261201.01.00")));
        }
        // stop() ended the poller, not the end of the chat, so onEnd never ran.
        assertEquals(0, ends.get());
    }

    @Test
    void endOfChatCallsOnEndOnce() throws Exception {
        // Without continuationContents, the response counts as the end of the chat.
        answer(answers, CHAT_PAGE, "{'responseContext':{'serviceTrackingParams':[]}}");
        AtomicInteger ends = new AtomicInteger();
        YouTubeLiveChatPoller poller = new YouTubeLiveChatPoller(new YouTubeInnerTubeClient(), "CONT_LAST", ends::incrementAndGet);
        poller.start();
        waitFor(() -> ends.get() == 1);
        // The poller stops by itself after calling onEnd.
        assertFalse(poller.isRunning());
        poller.stop();
        // A stop() after the end does not call onEnd a second time.
        assertEquals(1, ends.get());
    }
}
