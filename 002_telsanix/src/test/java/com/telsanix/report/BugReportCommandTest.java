/*
 * Checks that "/telsanix report <text>" posts the text with mod.log and config.json to the
 * configured webhook, and that a second report right after is refused. The webhook URL comes from
 * a system property set before the game starts. The test waits for mod.log, runs the command, then
 * reads the logged POST for the text and both file parts. A second command within the cooldown
 * adds no POST and shows a chat notice.
 */
package com.telsanix.report;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import com.telsanix.config.ConfigManager;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** "/telsanix report <text>" posts the report with mod.log and config.json to the webhook; then the cooldown holds. */
class BugReportCommandTest {

    static final String HOOK = "discord.com/api/webhooks/123/tok";

    @TempDir static Path answers;
    static Services services;
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        StandIn.answer(answers, HOOK, "{'id':'1'}");
        // Set before StandIn.game() starts the game, and cleared in stop().
        System.setProperty("telsanix.reportWebhookUrl", "https://" + HOOK);
        mc = StandIn.game();
    }

    @AfterAll
    static void stop() {
        System.clearProperty("telsanix.reportWebhookUrl");
        services.close();
        // Shuts the game down after the Services instance closes.
        mc.shutdown();
    }

    static List<String> posts() {
        // Holds the log's lock while streaming it, and keeps only POSTs to the webhook.
        synchronized (services.log()) {
            return services.log().stream().filter(l -> l.startsWith("HTTP POST " + HOOK)).toList();
        }
    }

    static boolean chatHas(String text) {
        return mc.gui.chatLines().stream().anyMatch(c -> c.getString().contains(text));
    }

    @Test
    void reportCommandPostsLogAndConfigThenCoolsDown() throws Exception {
        ConfigManager.get().streamerMode = false;
        // saveNow writes config.json, which the report attaches.
        ConfigManager.saveNow();
        Path modLog = mc.gameDirectory.toPath().resolve("telsanix/mod.log");
        // mod.log is attached, so the report waits until the file exists.
        waitFor(() -> Files.exists(modLog));

        // The command returns 1 at once; the send finishes later, and the chat notice confirms it.
        assertEquals(1, mc.runCommand("telsanix report el overlay parpadea al abrir el chat"));
        waitFor(() -> chatHas("Reporte enviado. ¡Gracias!"));
        assertEquals(1, posts().size());
        String post = posts().get(0);
        assertTrue(post.contains("el overlay parpadea al abrir el chat"), post);
        // The multipart body is logged part by part, with mod.log as files[0] and config.json as
        // files[1].
        assertTrue(post.contains("part files[0] file=mod.log"), post);
        assertTrue(post.contains("part files[1] file=config.json"), post);

        // a second report within 60 s is refused before anything is sent
        assertEquals(1, mc.runCommand("telsanix report otra cosa"));
        waitFor(() -> chatHas("antes de enviar otro reporte."));
        // The POST count is still 1, so the refused report never reached the webhook.
        assertEquals(1, posts().size());
    }
}
