/*
 * Exercises transcript export three ways: the export command writing the last N messages to a
 * file, continuous export appending each accepted message to live.jsonl as a JSON line, and the
 * history switch enlarging the live queue while the history screen's wheel scrolls it. Messages
 * are dispatched as Twitch chat from "lectora", tagged with a per-run token so lines from earlier
 * runs don't match. restore undoes what the tests change, saves, reloads the dispatcher and shuts
 * the game down.
 */
package com.telsanix.command;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.ContinuousExporter;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.screen.HistoryScreen;
import com.telsanix.screen.MainConfigScreen;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** /telsanix export N, the continuous live.jsonl export, the history switch and wheel. */
class TranscriptExportTest {

    private static final Minecraft mc = Minecraft.getInstance();
    private static boolean twitchWas;
    private static int maxMessagesWas;

    @BeforeAll
    static void startGame() {
        StandIn.game();
        twitchWas = ConfigManager.get().twitch.enabled;
        maxMessagesWas = ConfigManager.get().overlay.maxMessages;
        ConfigManager.get().twitch.enabled = true;
    }

    @AfterAll
    static void restore() {
        TelsaNixConfig cfg = ConfigManager.get();
        cfg.twitch.enabled = twitchWas;
        // The chained assignment sets both continuousExport and enableHistory to false.
        cfg.overlay.continuousExport = cfg.enableHistory = false;
        ContinuousExporter.INSTANCE.stop();
        cfg.historyMultiplier = 10;
        cfg.overlay.maxMessages = maxMessagesWas;
        cfg.overlay.visible = true;
        ConfigManager.saveNow();
        // Reloaded after the settings are restored, as the history test does after changing
        // maxMessages, so the queue follows them.
        ChatMessageDispatcher.INSTANCE.reload();
        mc.gui.setScreen(null);
        mc.shutdown();
    }

    @Test
    void exportCommandWritesTheLastNAndTheLiveExportEveryMessage() throws Exception {
        // A nanoTime token keeps this run's lines apart from any left in files by earlier runs.
        String tok = Long.toString(System.nanoTime());
        for (String t : List.of("uno", "dos", "tres")) chat(t + "-" + tok);
        // Exports 2 of the 3 messages, so only "dos" and "tres" should be written.
        assertEquals(1, mc.runCommand("telsanix export 2"));
        // Takes the last chat line announcing a save; the file path follows " en ".
        String done = chatLines("Transcript guardado en ").reduce((a, b) -> b).orElseThrow();
        // indexOf finds the first " en ", the one in "guardado en ", so a path that itself
        // contains " en " still parses.
        String text = Files.readString(Path.of(done.substring(done.indexOf(" en ") + 4)));
        String time = "\\[\\d\\d:\\d\\d:\\d\\d\\] ";
        // The pattern pins the whole file: header, count, blank line, then one "[hh:mm:ss] [TW]
        // author: text" line per message, oldest first, each ending in a newline.
        assertTrue(text.matches("(?s)# TelsaNix transcript .*\\n# Exported 2 messages\\n\\n"
                + time + "\\[TW\\] lectora: dos-" + tok + "\\n" + time + "\\[TW\\] lectora: tres-" + tok + "\\n"), text);

        // main config "Export OFF" -> ON: from then on each accepted message is a line of live.jsonl
        TelsaNixConfig cfg = ConfigManager.get();
        // Starting from off makes the button read "Export OFF", and the click turns export on.
        cfg.overlay.continuousExport = false;
        // With the notices marked seen, the main config screen shows its settings and the button
        // instead of a notice.
        StandIn.noticesSeen();
        mc.gui.setScreen(new MainConfigScreen(null));
        click("Export OFF");
        chat("vivo-" + tok);
        Path live = mc.gameDirectory.toPath().resolve("telsanix/transcripts/live.jsonl");
        String line = null;
        // Polls for up to 5 s. If it times out, line stays null, String.valueOf passes "null" to
        // the parser, and getAsJsonObject fails.
        for (long end = System.currentTimeMillis() + 5000; line == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (Files.exists(live)) line = Files.readAllLines(live).stream().filter(l -> l.contains("vivo-" + tok)).findFirst().orElse(null);
        }
        JsonObject json = JsonParser.parseString(String.valueOf(line)).getAsJsonObject();
        assertEquals(List.of("vivo-" + tok, "lectora", "TWITCH", "CHAT"), List.of(json.get("content").getAsString(),
                json.get("author").getAsString(), json.get("platform").getAsString(), json.get("type").getAsString()));
        // isoTime is written in UTC, ending in Z.
        assertTrue(json.get("isoTime").getAsString().endsWith("Z"));
    }

    @Test
    void historySwitchGrowsTheLiveQueueAtOnce() {
        TelsaNixConfig cfg = ConfigManager.get();
        cfg.enableHistory = false;
        cfg.historyMultiplier = 10;
        cfg.overlay.maxMessages = 6;    // 100 messages kept without history
        // reload makes the queue take the new sizes before the screen opens.
        ChatMessageDispatcher.INSTANCE.reload();
        mc.gui.setScreen(new HistoryScreen(null));
        // Turning history on must grow the queue with no reload, so all 150 messages below fit.
        click("Historial OFF");
        for (int i = 0; i < 150; i++) chat("historia " + i);
        // The check uses at least 150 rather than exactly 150, since messages from earlier tests
        // may still be queued.
        assertTrue(ChatMessageDispatcher.INSTANCE.getQueue().size() >= 150, "kept " + ChatMessageDispatcher.INSTANCE.getQueue().size());

        // wheel up from the newest end shows older messages (the HUD overlay hidden, so only the list changes)
        cfg.overlay.visible = false;
        mc.moveMouse(100, 100);
        int[] newest = StandIn.pixels(mc.frame());
        // The wheel turns one notch up at the point the mouse was moved to, and the frames before
        // and after are compared.
        mc.scroll(100, 100, 1);
        assertFalse(Arrays.equals(newest, StandIn.pixels(mc.frame())));
    }


    private static void chat(String text) {
        ChatMessageDispatcher.INSTANCE.dispatch(UnifiedChatMessage.chat(Platform.TWITCH,
                new UserProfile("lectora", "lectora", "", 0xFFFFFFFF), text, List.of(new MessageSegment.TextSegment(text)), List.of()));
    }

    private static java.util.stream.Stream<String> chatLines(String text) {
        // The game's chat lines as plain strings, keeping those that contain the text.
        return mc.gui.chatLines().stream().map(Component::getString).filter(l -> l.contains(text));
    }

    private static void click(String label) {
        // Clicks the center of the first widget whose label contains the text. orElseThrow fails
        // the test if none matches.
        AbstractWidget w = (AbstractWidget) mc.gui.screen().children().stream().filter(l -> l instanceof AbstractWidget b
                && b.getMessage().getString().contains(label)).findFirst().orElseThrow();
        mc.click(w.getX() + w.getWidth() / 2, w.getY() + w.getHeight() / 2, 0);
    }
}
