package com.obdavex.tiktok;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdavex.tiktok.netty.RecorderServerHandler;
import com.obdavex.tiktok.protocol.RecorderMessage;
import com.obdavex.tiktok.record.SessionRegistry;

import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.services.Services;

/**
 * The parent's exchange with the recorder: the real handler and registry, the library stand-in and
 * the live feed served by the services stand-in.
 */
class TiktokRecorderExchangeTest {
    /**
     * Host of the live feed; both the frames pushed by feed() and the logged socket opening are
     * keyed by it.
     */
    private static final String FEED = "webcast.tiktok.com";

    @TempDir
    static Path answers;
    private static Services services;

    private final SessionRegistry registry = new SessionRegistry();
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    // Replies come from session threads too, so they go to a thread-safe queue. The channel is
    // never closed: the handler ends the process when the parent goes.
    private final EmbeddedChannel parent = new EmbeddedChannel(new RecorderServerHandler(registry)) {
        // Outbound writes are captured instead of sent, so every line the handler writes lands in
        // the queue; the cast expects the handler to write strings.
        @Override
        protected void handleOutboundMessage(Object msg) {
            replies.add((String) msg);
        }
    };

    @BeforeAll
    static void startServices() throws Exception {
        Files.createDirectories(answers.resolve("www.tiktok.com/@ana"));
        // ana's page wraps the room id in a script tag while bo's page is bare JSON, so the room
        // id has to be found in both forms.
        Files.writeString(answers.resolve("www.tiktok.com/@ana/live"), "<script>{\"user\":{\"roomId\":\"7001\"}}</script>");
        Files.createDirectories(answers.resolve("www.tiktok.com/@bo"));
        Files.writeString(answers.resolve("www.tiktok.com/@bo/live"), "{\"roomId\":\"7002\"}");
        // The JVM must be given the javax.net.ssl.trustStore property, or Path.of gets null and
        // throws before any test runs.
        services = Services.start(answers, Path.of(System.getProperty("javax.net.ssl.trustStore")), 0);
    }

    @AfterAll
    static void stopServices() {
        services.close();
    }

    @AfterEach
    void stopSessions() {
        // Stopping every session after each test keeps a feed still connected, such as s3's in the
        // second test, from sending replies into the next test.
        registry.shutdown();
    }

    @Test
    void startRelaysFeedEventsUntilStop() throws Exception {
        // READY arrives before anything is written, so it comes from the channel going active.
        assertEquals("READY", reply().type);
        parent.writeInbound("{\"type\":\"START\",\"sessionId\":\"s1\",\"uniqueId\":\"ana\",\"cookie\":\"a=1; sessionid=abc ; b=2\"}");
        assertEquals("CONNECTED", reply().eventType);
        // the session id taken from the cookie reaches the feed address
        awaitLogged("WS open " + FEED + "/webcast/im/ws?room_id=7001&sessionid=abc");

        // Each feed frame becomes one EVENT reply: profileName Bo is used over name bo as
        // userName, and the numeric id 7 comes back as the string "7".
        feed("{\"type\":\"comment\",\"user\":{\"id\":7,\"name\":\"bo\",\"profileName\":\"Bo\"},\"text\":\"hola\"}");
        RecorderMessage comment = reply();
        assertEquals(List.of("EVENT", "COMMENT", "s1", "Bo", "7", "hola"),
                List.of(comment.type, comment.eventType, comment.sessionId, comment.userName, comment.userId, comment.content));
        // With no profileName, userName falls back to name cy, and combo 3 becomes giftCount.
        feed("{\"type\":\"gift\",\"user\":{\"id\":8,\"name\":\"cy\"},\"gift\":{\"name\":\"Rose\",\"diamondCost\":1},\"combo\":3,\"comboState\":\"Finished\"}");
        RecorderMessage gift = reply();
        assertEquals(List.of("GIFT", "cy", "Rose", 3), List.of(gift.eventType, gift.userName, gift.giftName, gift.giftCount));
        feed("{\"type\":\"like\",\"user\":{\"id\":9,\"name\":\"di\"}}");
        assertEquals("LIKE", reply().eventType);
        feed("{\"type\":\"join\",\"user\":{\"id\":10,\"name\":\"ed\"}}");
        RecorderMessage join = reply();
        assertEquals(List.of("JOIN", "ed", "10"), List.of(join.eventType, join.userName, join.userId));

        // HEARTBEAT is echoed back unchanged, so the raw line is compared rather than a parsed
        // message.
        parent.writeInbound("{\"type\":\"HEARTBEAT\",\"sessionId\":\"s1\"}");
        assertEquals("{\"type\":\"HEARTBEAT\",\"sessionId\":\"s1\"}", replies.poll(5, TimeUnit.SECONDS));
        parent.writeInbound("{\"type\":\"STOP\",\"sessionId\":\"s1\"}");
        assertEquals("DISCONNECTED", reply().eventType);

        // A START without uniqueId is refused with an ERROR that still carries the requested
        // session id s2.
        parent.writeInbound("{\"type\":\"START\",\"sessionId\":\"s2\"}");
        RecorderMessage error = reply();
        assertEquals(List.of("ERROR", "s2", "uniqueId is required"), List.of(error.type, error.sessionId, error.errorMessage));
    }

    @Test
    void badInputIsDroppedAndSessionIdsAreUnique() throws Exception {
        assertEquals("READY", reply().type);
        // A line that is not JSON, one without a type and one with an unknown type are all dropped
        // without a reply, and the channel stays open.
        parent.writeInbound("not json");
        parent.writeInbound("{\"sessionId\":\"s3\"}");
        parent.writeInbound("{\"type\":\"PAUSE\",\"sessionId\":\"s3\"}");
        // poll() without a timeout looks only at what is already queued; writeInbound runs the
        // handler on this thread, so a reply written during those calls would already be there.
        assertNull(replies.poll());
        assertTrue(parent.isActive());

        String start = "{\"type\":\"START\",\"sessionId\":\"s3\",\"uniqueId\":\"bo\",\"cookie\":\"sessionid_ss=zzz; tt=1\"}";
        parent.writeInbound(start);
        assertEquals("CONNECTED", reply().eventType);
        // a repeated id is answered with an ERROR; the parent and the first session stay
        parent.writeInbound(start);
        RecorderMessage duplicate = reply();
        assertEquals(List.of("ERROR", "session already started: s3"), List.of(duplicate.type, duplicate.errorMessage));
        assertTrue(parent.isActive());
        // a cookie without a sessionid entry gives no session id
        awaitLogged("WS open " + FEED + "/webcast/im/ws?room_id=7002");

        // once the live has ended, its id can be started again
        feed("{\"type\":\"live_ended\"}");
        // live_ended gives LIVE_ENDED and then DISCONNECTED, in that order, before s3 can be
        // started again.
        assertEquals("LIVE_ENDED", reply().eventType);
        assertEquals("DISCONNECTED", reply().eventType);
        parent.writeInbound(start);
        assertEquals("CONNECTED", reply().eventType);
    }

    /**
     * Waits up to 5 s for the next line and parses it; on timeout it returns null, so the caller's
     * field access then fails with a NullPointerException.
     */
    private RecorderMessage reply() throws InterruptedException {
        String line = replies.poll(5, TimeUnit.SECONDS);
        return line == null ? null : Jsons.fromJson(line, RecorderMessage.class);
    }

    private static void feed(String frame) {
        assertTrue(services.send(FEED, frame) > 0);
    }

    private static void awaitLogged(String line) throws InterruptedException {
        for (int i = 0; i < 50 && !services.log().contains(line); i++) {
            Thread.sleep(100);
        }
        assertTrue(services.log().contains(line), line);
    }
}
