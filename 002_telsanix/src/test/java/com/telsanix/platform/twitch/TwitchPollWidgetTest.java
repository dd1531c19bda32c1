/*
 * Checks that an active Helix poll is drawn as bars on the HUD and that "/telsanix poll dismiss"
 * removes it. The poller looks up the broadcaster id through helix/users, then queries the active
 * poll with that id. TwitchPollState turns the votes into percentages, and the test measures bar
 * lengths in the rendered frame against the overlay config. After the dismiss command, no bar
 * pixels remain. The channel, the token and the poll state are reset after the class.
 */
package com.telsanix.platform.twitch;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.answer;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.config.TwitchPlatformConfig;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

/** A live Helix poll drawn as bars on the HUD, then taken away with /telsanix poll dismiss. */
class TwitchPollWidgetTest {

    @TempDir static Path answers;
    static Services services;
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        mc = StandIn.game();
        TwitchPlatformConfig tw = ConfigManager.get().twitch;
        tw.channelName = "telsachan";
        tw.oauthToken = "tok123";
    }

    @AfterAll
    static void stop() {
        services.close();
        ConfigManager.get().twitch.channelName = "";
        ConfigManager.get().twitch.oauthToken = "";
        TwitchPollState.INSTANCE.clearPoll();
    }

    /** Lengths of the Twitch-purple runs starting at the bars' left edge, above the poll anchor. */
    static Set<Integer> purpleRuns(BufferedImage img, OverlayConfig cfg) {
        // For each row above pollY, counts the purple pixels from pollX + 4 to the right. For
        // example, with pollX 10 the count starts at x = 14, and a row that is purple up to x = 74
        // adds a run of 60. A row without a bar adds 0.
        Set<Integer> runs = new HashSet<>();
        for (int y = 0; y < (int) cfg.pollY; y++) {
            int x = (int) cfg.pollX + 4;
            while (x < img.getWidth() && img.getRGB(x, y) == 0xFF9146FF) x++;
            runs.add(x - (int) cfg.pollX - 4);
        }
        return runs;
    }

    @Test
    void activePollIsDrawnAndDismissed() throws Exception {
        // The broadcaster id 4242 returned here is the one expected in the polls query.
        answer(answers, "api.twitch.tv/helix/users", "{'data':[{'id':'4242','login':'telsachan'}]}");
        // Votes of 3 and 1 out of 4 give the 75 and 25 percent choices that are expected below.
        answer(answers, "api.twitch.tv/helix/polls", "{'data':[{'id':'p1','title':'¿Mapa?','status':'ACTIVE',"
                + "'choices':[{'id':'a','title':'Sí','votes':3},{'id':'b','title':'No','votes':1}]}]}");
        answer(answers, "api.twitch.tv/helix/predictions", "{'data':[]}");
        mc.runCommand("telsanix test"); // widgets show only beside visible chat lines

        TwitchPollPoller poller = new TwitchPollPoller();
        poller.start(); // first Helix round after 10 s
        try {
            // 20 s leaves room for the first Helix round, which starts 10 s after start().
            long deadline = System.currentTimeMillis() + 20_000;
            while (TwitchPollState.INSTANCE.visiblePoll() == null && System.currentTimeMillis() < deadline) Thread.sleep(50);
            assertEquals(new TwitchPollState.Snapshot("¿Mapa?", List.of(
                    new TwitchPollState.Choice("Sí", 75), new TwitchPollState.Choice("No", 25))),
                    TwitchPollState.INSTANCE.visiblePoll());
            assertTrue(services.log().stream().anyMatch(l -> l.contains("polls?broadcaster_id=4242&status=ACTIVE&first=1")));

            OverlayConfig cfg = ConfigManager.get().overlay;
            // The bar track is pollWidth - 8 wide and each bar is track * percent / 100; for
            // example, pollWidth 108 gives bars of 75 and 25.
            int track = cfg.pollWidth - 8;
            assertTrue(purpleRuns(mc.frame(), cfg).containsAll(List.of(track * 75 / 100, track * 25 / 100)));

            // The command returns 1, and its confirmation goes to the chat.
            assertEquals(1, mc.runCommand("telsanix poll dismiss"));
            assertTrue(lastChat().endsWith("Encuesta/predicción quitada del overlay."), lastChat());
            assertNull(TwitchPollState.INSTANCE.visiblePoll());
            // Only empty runs remain, so no row holds any bar pixel.
            assertEquals(Set.of(0), purpleRuns(mc.frame(), cfg));
        } finally {
            poller.stop();
        }
    }

    static String lastChat() {
        var lines = mc.gui.chatLines();
        return lines.get(lines.size() - 1).getString();
    }
}
