/*
 * Checks that a "!escena" chat command makes OBSWebSocketClient ask OBS to change the program
 * scene. start binds StandIn's services to a free port and points the OBS config there with a
 * password. The test acts as the OBS server: it sends Hello, reads the client's Identify with its
 * authentication string, and answers Identified. It then dispatches a chat message and looks for
 * the SetCurrentProgramScene request in the log. stop disconnects and resets the OBS config.
 */
package com.telsanix.platform.obs;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OBSConfig;
import com.telsanix.model.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** A viewer's "!escena <name>" switches the OBS scene through obs-websocket v5 (stand-in on a plain WS port). */
class ObsSceneCommandTest {

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port; the socket closes at once so the services can
        // listen on it.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        services = StandIn.start(answers, port);
        OBSConfig obs = ConfigManager.get().obs;
        obs.enabled = true;
        obs.port = port; // host: the default "localhost"
        obs.password = "secreto";
        ConfigManager.get().twitch.enabled = true;
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
    }

    @AfterAll
    static void stop() {
        OBSWebSocketClient.INSTANCE.disconnect();
        services.close();
        // A fresh OBSConfig puts enabled, port and password back to their defaults for later
        // tests.
        ConfigManager.get().obs = new OBSConfig();
        ConfigManager.get().twitch.enabled = false;
    }

    static boolean logHas(String text) {
        synchronized (services.log()) { return services.log().stream().anyMatch(l -> l.contains(text)); }
    }

    static String sha256b64(String s) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void sceneCommandFromChatSwitchesTheProgramScene() throws Exception {
        OBSWebSocketClient.INSTANCE.connect();
        waitFor(() -> logHas("WS open localhost"));
        // Hello with an auth challenge, resent until the client identifies
        for (int i = 0; i < 50 && !logHas("WS localhost < {\"op\":1"); i++) {
            services.send("localhost", "{\"op\":0,\"d\":{\"obsWebSocketVersion\":\"5.0.0\",\"rpcVersion\":1,"
                    + "\"authentication\":{\"challenge\":\"reto\",\"salt\":\"sal\"}}}");
            Thread.sleep(100);
        }
        // Base64 SHA-256 of password plus salt, then base64 SHA-256 of that plus challenge: here
        // "secreto"+"sal", then +"reto".
        String auth = sha256b64(sha256b64("secreto" + "sal") + "reto");
        assertTrue(logHas("\"authentication\":\"" + auth + "\""), "OBS's SHA-256 auth answer");
        services.send("localhost", "{\"op\":2,\"d\":{\"negotiatedRpcVersion\":1}}");
        waitFor(OBSWebSocketClient.INSTANCE::isConnected);

        // User id 7 with colour 0xFFFFFFFF; dispatch treats the message as if it had arrived from
        // Twitch chat, which start enabled.
        UnifiedChatMessage cmd = UnifiedChatMessage.chat(Platform.TWITCH, new UserProfile("7", "viewer", "", 0xFFFFFFFF),
                "!escena Juego Final", List.of(new MessageSegment.TextSegment("!escena Juego Final")), List.of());
        ChatMessageDispatcher.INSTANCE.dispatch(cmd);
        waitFor(() -> logHas("\"requestType\":\"SetCurrentProgramScene\""));
        // Everything after the command word, including the inner space, becomes the scene name.
        assertTrue(logHas("\"requestData\":{\"sceneName\":\"Juego Final\"}"));
    }
}
