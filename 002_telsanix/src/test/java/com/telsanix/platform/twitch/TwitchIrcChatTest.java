package com.telsanix.platform.twitch;

import com.telsanix.StandIn;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TwitchPlatformConfig;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.UnifiedChatMessage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Twitch chat read over IRC-on-WebSocket from the services stand-in. */
class TwitchIrcChatTest {

    static final String IRC = "irc-ws.chat.twitch.tv";

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
    }

    @AfterAll
    static void stop() {
        services.close();
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.enabled = false;
        t.channelName = "";
        t.extraChannelNames = new ArrayList<>();
        ConfigManager.saveNow();
    }

    static boolean logHas(String text) {
        synchronized (services.log()) {
            return services.log().stream().anyMatch(l -> l.contains(text));
        }
    }

    static UnifiedChatMessage queued(String id) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20))
            for (UnifiedChatMessage m : ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot()) if (m.id().equals(id)) return m;
        return fail("not in the queue: " + id);
    }

    @Test
    void anonymousSessionJoinsAndChatLinesReachTheDispatcher() throws Exception {
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.enabled = true; // messages of a disabled platform are filtered out
        t.channelName = "TelsaChan";
        t.oauthToken = "";
        t.extraChannelNames = new ArrayList<>(List.of(" Amigo", "TELSACHAN", ""));

        TwitchPlatform twitch = new TwitchPlatform();
        twitch.connect();
        try {
            for (long end = System.currentTimeMillis() + 10_000; !logHas("< JOIN #") && System.currentTimeMillis() < end; ) Thread.sleep(20);
            assertTrue(logHas("WS " + IRC + " < JOIN #telsachan,#amigo"));
            assertTrue(logHas("WS " + IRC + " < PASS SCHMOOPIIE") && logHas("WS " + IRC + " < NICK justinfan"));

            services.send(IRC, "@badge-info=subscriber/8;badges=moderator/1,subscriber/6;color=#1E90FF;display-name=LunaCast;"
                    + "emotes=;id=b34ccfc7-4977-403a-8a94-33c6bac34fb8;mod=1;user-id=5550 "
                    + ":lunacast!lunacast@lunacast.tmi.twitch.tv PRIVMSG #telsachan :hola chat, que tal va todo");
            UnifiedChatMessage chat = queued("b34ccfc7-4977-403a-8a94-33c6bac34fb8");
            assertEquals(MessageType.CHAT, chat.type());
            assertEquals("LunaCast", chat.author().displayName());
            assertEquals("5550", chat.author().platformUserId());
            assertEquals(0x1E90FF, chat.author().nameColor() & 0xFFFFFF);
            assertEquals(List.of("moderator", "subscriber"), chat.badges().stream().map(ChatBadge::label).toList());
            assertTrue(twitch.isConnected());

            services.send(IRC, "@badges=subscriber/12;color=;display-name=NightOwl;id=un-resub-1;login=nightowl;msg-id=resub;"
                    + "system-msg=NightOwl\\ssubscribed\\sfor\\s12\\smonths!;user-id=777 :tmi.twitch.tv USERNOTICE #amigo :sigo aqui un mes mas");
            UnifiedChatMessage sub = queued("un-resub-1");
            assertEquals(MessageType.SUBSCRIPTION, sub.type());
            assertEquals("NightOwl", sub.author().displayName());
            assertEquals("sigo aqui un mes mas", sub.rawContent());
            assertEquals("amigo", TwitchExtraChannelRegistry.INSTANCE.channelOf("un-resub-1"));
            assertNull(TwitchExtraChannelRegistry.INSTANCE.channelOf("b34ccfc7-4977-403a-8a94-33c6bac34fb8"));

            // a /me line with an emoji before a native emote: the ACTION wrapper goes and the emote keeps its name
            services.send(IRC, "@color=;display-name=Pip;emotes=25:2-6;id=me-1;user-id=9 "
                    + ":pip!pip@pip.tmi.twitch.tv PRIVMSG #telsachan :\u0001ACTION \uD83D\uDE00 Kappa hola\u0001");
            UnifiedChatMessage action = queued("me-1");
            assertEquals("\uD83D\uDE00 Kappa hola", action.rawContent());
            assertTrue(action.segments().stream().anyMatch(s -> s instanceof MessageSegment.EmoteSegment e
                    && e.emoteId().equals("25") && e.name().equals("Kappa")), action.segments().toString());
        } finally {
            twitch.disconnect();
        }
    }
}
