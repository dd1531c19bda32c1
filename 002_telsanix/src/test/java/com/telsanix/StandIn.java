package com.telsanix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.update.ModrinthUpdateChecker;

import net.minecraft.client.Minecraft;
import stubs.services.Services;

/** Set-up the tests share: the game, the services stand-in on an answers dir, its answer files, polling with a deadline. */
public final class StandIn {

    private StandIn() {}

    /** The stand-in game, started (a second start does no harm) and in a world. */
    public static Minecraft game() {
        // getInstance is a singleton, so every test gets the same game.
        Minecraft mc = Minecraft.getInstance();
        mc.start();
        mc.enterWorld();
        return mc;
    }

    /** The notices MainConfigScreen shows first (migration, what's new, update, onboarding) marked as seen. */
    public static void noticesSeen() {
        TelsaNixConfig cfg = ConfigManager.get();
        cfg.configMigrationNoticePending = false;
        // A version above any real one, so the what's-new notice counts as seen.
        cfg.lastSeenWhatsNewVersion = "999.0.0";
        // Dismissing exactly the latest version hides the update notice.
        cfg.lastDismissedUpdateVersion = ModrinthUpdateChecker.latestVersion();
        cfg.onboardingSeen = true;
    }

    /** The services stand-in on 127.0.0.1:443 (and plain WS on obsPort, if not 0) answering from that dir. */
    public static Services start(Path answers, int obsPort) throws Exception {
        // This needs the javax.net.ssl.trustStore system property; without it Path.of gets null
        // and throws.
        return Services.start(answers, Path.of(System.getProperty("javax.net.ssl.trustStore")), obsPort);
    }

    public static Services start(Path answers) throws Exception {
        // Port 0 means no WebSocket listener.
        return start(answers, 0);
    }

    /** The answer file for host/path; single quotes in the body become double quotes. */
    public static void answer(Path answers, String hostAndPath, String body) throws Exception {
        // JSON can then be written in Java strings without escapes, but every ' in the body also
        // becomes ".
        answer(answers, hostAndPath, body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    public static void answer(Path answers, String hostAndPath, byte[] body) throws Exception {
        // hostAndPath is resolved under the answers dir, and missing parent folders are created.
        Path f = answers.resolve(hostAndPath);
        Files.createDirectories(f.getParent());
        Files.write(f, body);
    }

    /** The pixels of a frame, to compare two frames. */
    public static int[] pixels(BufferedImage img) {
        // These are ARGB ints row by row, with the scan width equal to the image width.
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    /** Polls until done, at most 10 s, then asserts it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(10_000, done);
    }

    public static void waitFor(long ms, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) Thread.sleep(20);
        // The condition is checked once more after the deadline, so success at the last moment
        // still passes.
        assertTrue(done.getAsBoolean());
    }
}
