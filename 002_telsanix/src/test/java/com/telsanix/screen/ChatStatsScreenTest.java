/*
 * Opens ChatStatsScreen, resets it and turns on the hype threshold with clicks, then sends five
 * Twitch chat messages through the dispatcher and checks that only the fifth raises the "¡Chat on
 * fire!" alert in chat and plays the sound stored as subSoundId. It then exports the session as
 * CSV and reads the file back. startGame enables Twitch and zeroes the threshold on the shared
 * config, and restore puts Twitch back, zeroes the threshold again, saves, closes the screen and
 * shuts the game down.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.HypeState;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ChatStatsScreen's reset and hype threshold, a burst of chat, the hype alert and the CSV export. */
class ChatStatsScreenTest {

    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * Twitch's enabled flag as it was before startGame forced it on, so restore can put it back.
     */
    private static boolean twitchWas;

    @BeforeAll
    static void startGame() {
        StandIn.game();
        twitchWas = ConfigManager.get().twitch.enabled;
        ConfigManager.get().twitch.enabled = true;
        // Zero is the state the test needs before clicking "Hype: OFF", since it asserts that one
        // click leads to exactly 30.
        ConfigManager.get().overlay.hypeThresholdPerMin = 0;
    }

    @AfterAll
    static void restore() {
        ConfigManager.get().twitch.enabled = twitchWas;
        ConfigManager.get().overlay.hypeThresholdPerMin = 0;
        ConfigManager.saveNow();
        mc.gui.setScreen(null);
        mc.shutdown();
    }

    @Test
    void burstOverTheThresholdFiresHypeAndTheCsvHoldsTheSession() throws Exception {
        mc.gui.setScreen(new ChatStatsScreen(null));
        click("Reiniciar");
        click("Hype: OFF");     // -> 30 msg/min, i.e. 5 messages in the current 10 s bucket
        assertEquals(30, ConfigManager.get().overlay.hypeThresholdPerMin);

        while (System.currentTimeMillis() % 10_000 > 8_000) Thread.sleep(20); // the burst fits in one bucket
        // The count is taken first so the assertions are relative and alerts already in the chat
        // history don't matter.
        long fires = chatLines("¡Chat on fire!").size();
        for (int i = 1; i <= 4; i++) chat("fan", "mensaje " + i, new MessageSegment.TextSegment("mensaje " + i));
        // Four messages are one short of the five per bucket, so no new alert may appear yet.
        assertEquals(fires, chatLines("¡Chat on fire!").size());
        // The fifth message comes from a second author as an emote segment, which gives the CSV
        // both a second chatter row and an emote row.
        chat("otro", "Kappa", new MessageSegment.EmoteSegment("25", "", "Kappa", Platform.TWITCH));
        assertEquals(fires + 1, chatLines("¡Chat on fire!").size());
        assertTrue(HypeState.INSTANCE.isActive());
        var played = mc.getSoundManager().played();
        // The last sound recorded by the sound manager must be the configured subSoundId.
        assertEquals(ConfigManager.get().overlay.subSoundId, played.get(played.size() - 1).sound().toString());

        click("Exportar CSV");
        List<String> done = chatLines("exportadas a ");
        // The newest export line is used in case earlier exports left lines in chat.
        String path = done.get(done.size() - 1);
        // 13 is the length of "exportadas a ", so the substring is the path that follows it.
        List<String> csv = Files.readAllLines(Path.of(path.substring(path.indexOf("exportadas a ") + 13)));
        // The whole file is passed as the message so a failure shows every row.
        assertTrue(csv.containsAll(List.of("chatter,fan,4", "chatter,otro,1", "emote,Kappa,1", "59,5")), csv.toString());
    }

    /**
     * The author serves as both profile fields, with one segment and no badges.
     */
    private static void chat(String author, String text, MessageSegment seg) {
        ChatMessageDispatcher.INSTANCE.dispatch(UnifiedChatMessage.chat(Platform.TWITCH,
                new UserProfile(author, author, "", 0xFFFFFFFF), text, List.of(seg), List.of()));
    }

    private static List<String> chatLines(String text) {
        return mc.gui.chatLines().stream().map(Component::getString).filter(l -> l.contains(text)).toList();
    }

    /**
     * Takes the first widget whose label contains the text and clicks its centre with button 0,
     * and orElseThrow fails the test if none matches.
     */
    private static void click(String label) {
        AbstractWidget w = (AbstractWidget) mc.gui.screen().children().stream().filter(l -> l instanceof AbstractWidget b
                && b.getMessage().getString().contains(label)).findFirst().orElseThrow();
        mc.click(w.getX() + w.getWidth() / 2, w.getY() + w.getHeight() / 2, 0);
    }
}
