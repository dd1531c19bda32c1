/*
 * Sets TTS options with clicks on TtsConfigScreen, then holds the TTS thread in a long pause and
 * dispatches five messages to see which ones are queued. ttsDefaults gives a known start, and
 * startGame also turns author reading off so the "Autor" click turns it on. restore stops TTS,
 * puts the platform flags back, resets the TTS defaults, saves and shuts down. Of the five
 * messages the test expects only the YouTube greeting and the moderator's !tts text, each with the
 * author prefix.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.util.TtsUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What TtsConfigScreen sets (platform modes, author, !tts permissions, blocked words) decides what is read. */
class TtsConfigScreenTest {

    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * Platform flags from before startGame, put back by restore.
     */
    private static boolean twitchWas, youtubeWas;

    @BeforeAll
    static void startGame() {
        StandIn.game();
        twitchWas = ConfigManager.get().twitch.enabled;
        youtubeWas = ConfigManager.get().youtube.enabled;
        ConfigManager.get().twitch.enabled = ConfigManager.get().youtube.enabled = true;
        ttsDefaults().ttsReadAuthor = false;
    }

    @AfterAll
    static void restore() {
        TtsUtil.stop();
        ConfigManager.get().twitch.enabled = twitchWas;
        ConfigManager.get().youtube.enabled = youtubeWas;
        ttsDefaults();
        ConfigManager.saveNow();
        mc.shutdown();
    }

    /**
     * Writes the starting TTS values into the shared overlay config and returns it, so callers can
     * change one field.
     */
    private static OverlayConfig ttsDefaults() {
        OverlayConfig o = ConfigManager.get().overlay;
        o.ttsModeTwitch = o.ttsModeYoutube = 1;
        o.ttsReadAuthor = o.ttsAllowAll = o.ttsCommandEnabled = true;
        o.ttsAllowMod = false;
        o.ttsBlockedWords = new ArrayList<>();
        // No gap at first, so the 60 s pause applies only from the warm-up utterance on.
        o.ttsGapSeconds = 0;
        return o;
    }

    @Test
    void readAllModePermissionsAndBlockedWordsDecideWhatIsSpoken() throws Exception {
        mc.gui.setScreen(new TtsConfigScreen(null));
        click("YouTube");   // !tts -> Menciones
        click("YouTube");   // Menciones -> Todo el chat
        click("Autor");     // "Usuario dice:" before the text
        click("Todos");     // !tts no longer for everyone...
        click("Mod");       // ...only for moderators
        click("Palabras bloqueadas");
        mc.type("spoiler");
        click("Guardar y volver");

        // The gap is set directly in config after saving, not through the screen.
        ConfigManager.get().overlay.ttsGapSeconds = 60;
        // Keeps the TTS thread in its pause so what follows stays in the queue where it can be seen.
        TtsUtil.speak("preparando");
        // Waits up to 5 s for the warm-up item to leave the queue, so the thread is then inside
        // its 60 s gap.
        long deadline = System.currentTimeMillis() + 5000;
        while (TtsUtil.getQueueSize() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(10);

        // Dropped because it contains the blocked word "spoiler".
        dispatch(Platform.YOUTUBE, "espectador", "hay spoiler del final");
        // Twitch keeps its starting mode, in which the test expects plain chat not to be read.
        dispatch(Platform.TWITCH, "espectador", "hola a todos");
        // A viewer's !tts is refused now that only moderators may use it.
        dispatch(Platform.TWITCH, "espectador", "!tts quiero hablar");
        // The moderator badge lets this !tts through, and it is expected without the command word.
        dispatch(Platform.TWITCH, "moderadora", "!tts silencio por favor", new ChatBadge("moderator/1", "moderator", "", 0));
        // YouTube is now in read-all mode, so plain chat is read.
        dispatch(Platform.YOUTUBE, "espectador", "buenas tardes");

        deadline = System.currentTimeMillis() + 5000;
        while (TtsUtil.getQueueSize() < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10);
        List<String> spoken = new ArrayList<>(TtsUtil.snapshotQueue());
        spoken.sort(null);   // two pool threads: either may queue first
        assertEquals(List.of("espectador dice: buenas tardes", "moderadora dice: silencio por favor"), spoken);
    }

    /**
     * Sends a chat message as one text segment with any given badges, using the author as both
     * profile fields.
     */
    private static void dispatch(Platform p, String author, String text, ChatBadge... badges) {
        ChatMessageDispatcher.INSTANCE.dispatch(UnifiedChatMessage.chat(p,
                new UserProfile(author, author, "", 0xFFFFFFFF), text, List.of(new MessageSegment.TextSegment(text)), List.of(badges)));
    }

    private static void click(String label) {
        AbstractWidget w = (AbstractWidget) mc.gui.screen().children().stream().filter(l -> l instanceof AbstractWidget b
                && b.getMessage().getString().contains(label)).findFirst().orElseThrow();
        mc.click(w.getX() + w.getWidth() / 2, w.getY() + w.getHeight() / 2, 0);
    }
}
