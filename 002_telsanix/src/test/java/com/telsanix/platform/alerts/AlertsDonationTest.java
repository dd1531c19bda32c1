/*
 * Runs the Streamlabs and StreamElements clients against local socket services started by StandIn.
 * It checks that each tip event reaches the shared ChatMessageDispatcher queue as a DONATION
 * message and raises the donation goal. open() plays the server side of the engine.io and
 * socket.io handshake. The test then feeds Streamlabs a donation and, after the StreamElements
 * authenticate exchange, a tip-latest event. Twitch is enabled in start and turned off again in
 * stop, which also disconnects both clients and blanks their tokens.
 */
package com.telsanix.platform.alerts;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** Streamlabs / StreamElements: Socket.IO over the stand-in's wss, a tip event becomes a donation message. */
class AlertsDonationTest {

    static final String SL = "sockets.streamlabs.com", SE = "realtime.streamelements.com";

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        ConfigManager.get().twitch.enabled = true; // donations are tagged Twitch
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
    }

    @AfterAll
    static void stop() {
        StreamlabsClient.INSTANCE.disconnect();
        StreamElementsClient.INSTANCE.disconnect();
        services.close();
        ConfigManager.get().twitch.enabled = false;
        ConfigManager.get().streamlabs.token = ConfigManager.get().streamElements.jwtToken = "";
    }

    /**
     * Scans the shared log under its own lock, since other threads append to it while the tests
     * wait.
     */
    static boolean logHas(String text) {
        synchronized (services.log()) { return services.log().stream().anyMatch(l -> l.contains(text)); }
    }

    /** engine.io OPEN (resent until the client asks for namespace '/'), then socket.io CONNECT. */
    static void open(String host) throws InterruptedException {
        waitFor(() -> logHas("WS open " + host + "/socket.io/?EIO=3&transport=websocket"));
        // Up to 50 OPEN packets 100 ms apart, about 5 seconds; after that the CONNECT below is
        // sent anyway.
        for (int i = 0; i < 50 && !logHas("WS " + host + " < 40"); i++) {
            services.send(host, "0{\"sid\":\"s1\",\"pingInterval\":25000,\"pingTimeout\":5000}");
            Thread.sleep(100);
        }
        services.send(host, "40");
    }

    /** The text of the donation carrying that service's badge (names are unique to this test). */
    static String donationFrom(String name, String badge) {
        // Returns null until a match is queued, which is what lets waitFor poll on it.
        return ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot().stream()
                .filter(m -> m.type() == MessageType.DONATION && m.author().displayName().equals(name)
                        && m.badges().stream().anyMatch(b -> b.label().equals(badge)))
                .map(UnifiedChatMessage::rawContent).findFirst().orElse(null);
    }

    @Test
    void tipEventsBecomeDonationMessages() throws Exception {
        // The goal is a shared singleton, so only the rise from this starting total is checked.
        double goal = DonationGoalState.INSTANCE.total(GoalMetric.DONATIONS);
        // The & checks URL encoding: the socket URL must carry it as %26.
        ConfigManager.get().streamlabs.token = "tok&1";
        StreamlabsClient.INSTANCE.connect();
        open(SL);
        waitFor(StreamlabsClient.INSTANCE::isConnected);
        assertTrue(logHas("WS open " + SL + "/socket.io/?EIO=3&transport=websocket&token=tok%261"));
        // Socket.IO EVENT packet 42 carrying one Streamlabs donation inside the message array.
        services.send(SL, "42[\"event\",{\"type\":\"donation\",\"message\":[{\"name\":\"DonanteSL\",\"amount\":\"5.00\",\"currency\":\"USD\",\"message\":\"gracias\"}]}]");
        waitFor(() -> "ha donado 5.00 USD: gracias".equals(donationFrom("DonanteSL", "streamlabs")));

        ConfigManager.get().streamElements.jwtToken = "jwt-1";
        StreamElementsClient.INSTANCE.connect();
        open(SE);
        waitFor(() -> logHas("WS " + SE + " < 42[\"authenticate\"") && logHas("\"token\":\"jwt-1\""));
        services.send(SE, "42[\"authenticated\",{\"channelId\":\"c1\"}]");
        waitFor(StreamElementsClient.INSTANCE::isConnected);
        services.send(SE, "42[\"event\",{\"listener\":\"tip-latest\",\"event\":{\"name\":\"DonanteSE\",\"message\":\"toma\",\"data\":{\"amount\":2.5,\"currency\":\"EUR\"}}}]");
        waitFor(() -> "ha donado 2.5 EUR: toma".equals(donationFrom("DonanteSE", "streamelements")));

        // 5.00 from Streamlabs plus 2.5 from StreamElements gives a rise of 7.5.
        assertEquals(goal + 7.5, DonationGoalState.INSTANCE.total(GoalMetric.DONATIONS), 1e-9);
    }
}
