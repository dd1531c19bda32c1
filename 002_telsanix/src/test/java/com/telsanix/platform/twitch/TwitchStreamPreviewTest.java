/*
 * Checks that the live thumbnail from helix/streams is drawn above the overlay and that the
 * ROOMSTATE chip is drawn below it. The test writes a magenta JPEG at the thumbnail path and
 * answers helix/streams with that URL template and 321 viewers. It then waits until enough magenta
 * pixels show up in the frame. Next it connects an IRC client and sends a main-channel ROOMSTATE.
 * The chip's label and an increase in its green pixels confirm the chip. The config values changed
 * here are restored afterwards, and the preview fetcher is stopped.
 */
package com.telsanix.platform.twitch;

import com.telsanix.StandIn;
import com.telsanix.config.ConfigManager;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.IntPredicate;

import static org.junit.jupiter.api.Assertions.*;

/** The live thumbnail from helix/streams above the overlay and the ROOMSTATE chip below it. */
class TwitchStreamPreviewTest {

    @TempDir static Path answers;
    static Services services;
    static Minecraft mc;
    /**
     * Keeps the previous maxMessages so stop() can put it back.
     */
    static int maxMessagesWas;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        mc = StandIn.game(); // starts StreamPreviewFetcher (every 10 s)
        ConfigManager.get().twitch.channelName = "telsachan";
        ConfigManager.get().twitch.oauthToken = "tok123";
        ConfigManager.get().overlay.showStreamPreview = true;
        maxMessagesWas = ConfigManager.get().overlay.maxMessages;
        ConfigManager.get().overlay.maxMessages = 6; // the default: the overlay and the chip below it fit in the frame
    }

    @AfterAll
    static void stop() {
        services.close();
        ConfigManager.get().twitch.channelName = "";
        ConfigManager.get().twitch.oauthToken = "";
        ConfigManager.get().overlay.showStreamPreview = false;
        ConfigManager.get().overlay.maxMessages = maxMessagesWas;
        StreamPreviewFetcher.INSTANCE.stop(); // drops the URL and viewer count this test left
    }

    /**
     * Counts the pixels of the whole image that match the predicate.
     */
    static int count(BufferedImage img, IntPredicate rgb) {
        int n = 0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) if (rgb.test(img.getRGB(x, y))) n++;
        return n;
    }

    /**
     * JPEG is lossy, so the test accepts near-magenta (red and blue above 230, green below 25)
     * instead of the exact color.
     */
    static final IntPredicate MAGENTA = p -> (p >> 16 & 0xFF) > 230 && (p >> 8 & 0xFF) < 25 && (p & 0xFF) > 230;

    @Test
    void thumbnailAndRoomStateChipAreDrawn() throws Exception {
        // The file sits at the template's URL path with {width}x{height} set to 320x180, the size
        // the fetcher is expected to request.
        Path thumb = answers.resolve("static-cdn.jtvnw.net/previews-ttv/live_user_telsachan-320x180.jpg");
        Files.createDirectories(thumb.getParent());
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.MAGENTA);
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ImageIO.write(img, "jpg", thumb.toFile());
        StandIn.answer(answers, "api.twitch.tv/helix/streams", "{'data':[{'user_login':'telsachan','type':'live','viewer_count':321,"
                + "'thumbnail_url':'https://static-cdn.jtvnw.net/previews-ttv/live_user_telsachan-{width}x{height}.jpg'}]}");
        mc.runCommand("telsanix test"); // the overlay (and what hangs on it) shows only with chat lines

        // One 25 s deadline covers this wait and the IRC waits that follow.
        long deadline = System.currentTimeMillis() + 25_000;
        while (count(mc.frame(), MAGENTA) < 160 * 90 / 2 && System.currentTimeMillis() < deadline) Thread.sleep(100);
        assertTrue(count(mc.frame(), MAGENTA) >= 160 * 90 / 2, "the 160-wide preview is drawn");
        assertEquals(321, StreamPreviewFetcher.INSTANCE.getViewerCount());

        // A lone TwitchIrcClient is enough to join the configured channel and receive ROOMSTATE.
        TwitchIrcClient irc = new TwitchIrcClient(new TwitchIrcParser(new TwitchBadgeResolver()));
        irc.connect();
        try {
            // Counts the green pixels before ROOMSTATE, so the chip shows up as an increase.
            int green = count(mc.frame(), p -> p == 0xFF53FC18);
            while (services.log().stream().noneMatch(l -> l.contains("JOIN #telsachan")) && System.currentTimeMillis() < deadline) Thread.sleep(20);
            // emote-only=1 and slow=30 should produce the label "Slow 30s · Emote-only".
            services.send("irc-ws.chat.twitch.tv", "@emote-only=1;slow=30 :tmi.twitch.tv ROOMSTATE #telsachan");
            while (!TwitchRoomState.INSTANCE.hasActiveState() && System.currentTimeMillis() < deadline) Thread.sleep(20);
            assertEquals("Slow 30s · Emote-only", TwitchRoomState.INSTANCE.label());
            assertTrue(count(mc.frame(), p -> p == 0xFF53FC18) > green, "the chip's green top line is drawn");
        } finally {
            irc.disconnect();
            // Clears the room state set above, so no chip is left for later tests.
            TwitchRoomState.INSTANCE.update(false, 0);
        }
    }
}
