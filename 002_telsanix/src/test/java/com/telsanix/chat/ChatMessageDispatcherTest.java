/*
 * Checks the dispatcher's mention detection, its stripped content and the !tts chat command. Each
 * test feeds Twitch chat from one viewer and reads the last entry of the queue snapshot. setUp
 * enables Twitch, sets a channel name, turns off the mention sound and reading the author aloud,
 * and sets the duplicate threshold to 0 seconds before calling init. The repeated "!tts hola"
 * below is sent under that threshold. The mention test needs a player in the game.
 */
package com.telsanix.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.util.TtsUtil;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChatMessageDispatcherTest {

    private static final ChatMessageDispatcher DISPATCHER = ChatMessageDispatcher.INSTANCE;

    @BeforeAll
    static void setUp() {
        ConfigManager.get().twitch.enabled = true;
        ConfigManager.get().twitch.channelName = "canal_del_streamer";
        OverlayConfig o = ConfigManager.get().overlay;
        o.mentionSound = false;
        o.duplicateThresholdSec = 0;
        o.ttsReadAuthor = false;
        DISPATCHER.init();
    }

    private static UnifiedChatMessage dispatch(String text) {
        UnifiedChatMessage m = UnifiedChatMessage.chat(Platform.TWITCH,
                new UserProfile("1", "viewer", "", 0xFFFFFFFF), text,
                List.of(new MessageSegment.TextSegment(text)), List.of());
        DISPATCHER.dispatch(m);
        List<UnifiedChatMessage> all = DISPATCHER.getQueue().getSnapshot();
        // Assumes the dispatched message is now the newest. If the filter dropped it, this returns
        // an older one instead.
        return all.get(all.size() - 1);
    }

    @Test
    void playerNameIsFlaggedAsMentionAndShortMessagesPass() {
        // Minecraft.getInstance().player must be non-null, so the game is already in a world when
        // this runs.
        String text = "hola " + Minecraft.getInstance().player.getName().getString() + ", ¿cómo va?";
        UnifiedChatMessage mention = dispatch(text);
        assertTrue(ChatMessageDispatcher.isMention(mention));
        assertFalse(ChatMessageDispatcher.isStreamerMention(mention));
        // strippedContent leaves a plain mention unchanged.
        assertEquals(text, ChatMessageDispatcher.strippedContent(mention));

        // A two-letter message is still queued and is not taken as a mention.
        UnifiedChatMessage shortOne = dispatch("ok");
        assertFalse(ChatMessageDispatcher.isMention(shortOne));
        assertEquals("ok", ChatMessageDispatcher.strippedContent(shortOne));
    }

    @Test
    void ttsCommandSpeaksOnlyTheTextAndOnlyWhenEnabled() throws Exception {
        OverlayConfig o = ConfigManager.get().overlay;
        o.ttsGapSeconds = 60;
        // Keeps the TTS thread in its pause so later texts stay in the queue where they can be seen.
        TtsUtil.speak("preparando");
        try {
            // With the command off, "!tts hola" must not reach the speech queue.
            o.ttsCommandEnabled = false;
            dispatch("!tts hola");
            o.ttsCommandEnabled = true;
            // Plain chat without the prefix is not spoken even with the command on.
            dispatch("hola a todos");
            dispatch("!tts hola");
            // Polls for up to 5 s. On timeout the assertion below fails, showing whatever the
            // queue holds.
            long deadline = System.currentTimeMillis() + 5000;
            while (!TtsUtil.snapshotQueue().contains("hola") && System.currentTimeMillis() < deadline) Thread.sleep(10);
            List<String> spoken = TtsUtil.snapshotQueue();
            // Drops the warm-up text whether or not it is still queued. What remains must be
            // exactly one "hola", with the !tts prefix removed.
            spoken.remove("preparando");
            assertEquals(List.of("hola"), spoken);
        } finally {
            // Stopping TTS and restoring a 0 gap undo the pause for later tests.
            TtsUtil.stop();
            o.ttsGapSeconds = 0;
        }
    }
}
