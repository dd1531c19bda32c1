/*
 * Connects the Twitch client to the stub IRC websocket, completes the login by sending a welcome
 * line, then opens ChatSendScreen with its key mapping, types a message and presses Enter. It then
 * waits for the matching PRIVMSG in the stub log. stop disconnects Twitch, closes the screen,
 * shuts the game down, closes the stubs, clears the Twitch settings and saves.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TwitchPlatformConfig;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** A message typed in ChatSendScreen (key mapping open_chat_send) goes out as a PRIVMSG. */
class TwitchChatSendScreenTest {

    /**
     * The stub websocket host as it appears in the log lines.
     */
    static final String IRC = "irc-ws.chat.twitch.tv";

    @TempDir static Path answers;
    static Services services;
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        mc = StandIn.game(); // once per JVM: registers the key mappings and their tick handler
    }

    @AfterAll
    static void stop() {
        PlatformManager.INSTANCE.disconnect(Platform.TWITCH);
        mc.gui.setScreen(null);
        mc.shutdown();
        services.close();
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.enabled = false;
        t.channelName = "";
        t.oauthToken = "";
        t.username = "";
        ConfigManager.saveNow();
    }

    /**
     * The log is locked while it is streamed so it is not read in the middle of an append.
     */
    static boolean logHas(String text) {
        synchronized (services.log()) {
            return services.log().stream().anyMatch(l -> l.contains(text));
        }
    }

    @Test
    void typedMessageIsSentToThePrimaryChannel() throws Exception {
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.enabled = true;
        t.channelName = "telsasend";
        t.oauthToken = "send-token";
        t.username = "telsabot";
        PlatformManager.INSTANCE.reconnect(Platform.TWITCH);
        // Lines marked "<" are what the client sent, and JOIN must name the configured channel.
        waitFor(() -> logHas("WS " + IRC + " < JOIN #telsasend"));
        // The token was set without a prefix, and "oauth:" appears in the PASS line.
        assertTrue(logHas("WS " + IRC + " < PASS oauth:send-token"));
        // Sending the server's 001 welcome is what the test waits on before the client counts as
        // connected.
        services.send(IRC, ":tmi.twitch.tv 001 telsabot :Welcome, GLHF!");
        waitFor(() -> PlatformManager.INSTANCE.isConnected(Platform.TWITCH));

        // The mapping must exist and accept the press.
        assertTrue(mc.pressKeyMapping("open_chat_send"));
        // The tick lets the mapping's handler open the screen.
        mc.tick();
        assertInstanceOf(ChatSendScreen.class, mc.gui.screen());
        mc.type("hola desde el juego");
        mc.pressKey(257, 0); // Enter
        waitFor(() -> logHas("WS " + IRC + " < PRIVMSG #telsasend :hola desde el juego"));
    }
}
