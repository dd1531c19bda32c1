/*
 * Checks that the mod's log lines are written to <gameDir>/telsanix/mod.log with their level. It
 * also checks that PlatformLog.warn is written as DEBUG while debugLogging is off and as WARN
 * while it is on. The file is written after the call returns, so waitForLine polls it. A hex id
 * from nanoTime makes each run's lines unique, so lines from earlier runs cannot match.
 */
package com.telsanix.util;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.platform.PlatformLog;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** The mod's log lines reach <gameDir>/telsanix/mod.log; debugLogging raises platform warnings to WARN. */
class ModLogFileTest {

    static String logText(Path file) {
        try {
            // A missing or unreadable file counts as holding no text, so the poll keeps waiting
            // instead of failing.
            return Files.exists(file) ? Files.readString(file, StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }

    static void waitForLine(Path file, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!logText(file).contains(text) && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertTrue(logText(file).contains(text), text);
    }

    @Test
    void linesGoToModLogWithTheirLevel() throws Exception {
        Path modLog = Minecraft.getInstance().gameDirectory.toPath().resolve("telsanix").resolve("mod.log");
        String id = Long.toHexString(System.nanoTime());
        boolean debugBefore = ConfigManager.get().debugLogging;
        try {
            // The {} placeholders are filled in order, so id and 3 give "arranque <id> con 3
            // mensajes".
            TelsaNix.LOGGER.info("[Test] arranque {} con {} mensajes", id, 3);
            waitForLine(modLog, "] [INFO] [Test] arranque " + id + " con 3 mensajes");

            ConfigManager.get().debugLogging = false;
            PlatformLog.warn("YouTube: GET {} failed: {}", "a-" + id, "timeout");
            ConfigManager.get().debugLogging = true;
            PlatformLog.warn("YouTube: GET {} failed: {}", "b-" + id, "timeout");
            waitForLine(modLog, "] [DEBUG] YouTube: GET a-" + id + " failed: timeout");
            waitForLine(modLog, "] [WARN] YouTube: GET b-" + id + " failed: timeout");
        } finally {
            // Restores the shared config so other tests see the same setting they started with.
            ConfigManager.get().debugLogging = debugBefore;
        }
    }
}
