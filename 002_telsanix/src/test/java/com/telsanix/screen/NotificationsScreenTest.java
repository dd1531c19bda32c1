/*
 * Picks a new sub sound on NotificationsScreen and saves it, then triggers a simulated sub and
 * donation by command and dispatches a Twitch message naming the player. Each step checks the chat
 * notice and the exact list of sounds the sound manager recorded after it. startGame stores and
 * then sets Twitch on, mention sound on and the sub sound to level-up, so the picker starts at a
 * known entry. restore puts those three back, saves and shuts the game down.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.resources.sounds.SoundInstance;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The sound picked on NotificationsScreen, then a sub, a donation and a mention arriving. */
class NotificationsScreenTest {

    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * Values from before startGame, put back by restore.
     */
    private static boolean twitchWas, mentionSoundWas;
    private static String subSoundWas;

    @BeforeAll
    static void startGame() {
        StandIn.game();
        OverlayConfig o = ConfigManager.get().overlay;
        twitchWas = ConfigManager.get().twitch.enabled;
        mentionSoundWas = o.mentionSound;
        subSoundWas = o.subSoundId;
        // The chained assignment sets both flags to true.
        ConfigManager.get().twitch.enabled = o.mentionSound = true;
        // A known starting sound, so one ★ click lands on the next catalog entry that the test
        // asserts.
        o.subSoundId = "minecraft:entity.player.levelup";
    }

    @AfterAll
    static void restore() {
        ConfigManager.get().twitch.enabled = twitchWas;
        ConfigManager.get().overlay.mentionSound = mentionSoundWas;
        ConfigManager.get().overlay.subSoundId = subSoundWas;
        ConfigManager.saveNow();
        mc.shutdown();
    }

    @Test
    void subDonationAndMentionToastAndPlayTheChosenSounds() {
        mc.gui.setScreen(new NotificationsScreen(null));
        click("★");                 // the sub card's sound: "Subir nivel" -> the next one in the catalog
        click("Guardar y volver");
        assertEquals("minecraft:ui.button.click", ConfigManager.get().overlay.subSoundId);

        // Recording the count first lets soundsSince return only what the sub played.
        int before = mc.getSoundManager().played().size();
        // The command is expected to return 1.
        assertEquals(1, mc.runCommand("telsanix simulate sub"));
        assertTrue(recentChat("NewSub se ha suscrito (TW)"));
        assertEquals(List.of("minecraft:ui.button.click"), soundsSince(before));

        before = mc.getSoundManager().played().size();
        assertEquals(1, mc.runCommand("telsanix simulate donation"));
        assertTrue(recentChat("Zeres ha donado (TW)"));
        // The donation plays its own sound, not the sub sound just chosen.
        assertEquals(List.of("minecraft:entity.experience_orb.pickup"), soundsSince(before));

        before = mc.getSoundManager().played().size();
        // The player's own name in the text makes the message a mention.
        String text = "oye " + mc.player.getName().getString() + " mira esto";
        ChatMessageDispatcher.INSTANCE.dispatch(UnifiedChatMessage.chat(Platform.TWITCH,
                new UserProfile("7", "fan", "", 0xFFFFFFFF), text, List.of(new MessageSegment.TextSegment(text)), List.of()));
        assertEquals(List.of("minecraft:block.note_block.bell"), soundsSince(before));
        // The entry at index before is the mention sound, played at pitch 1.2.
        assertEquals(1.2f, mc.getSoundManager().played().get(before).pitch());
    }

    /**
     * Sound ids from index from to the end, and from larger than the list size throws.
     */
    private static List<String> soundsSince(int from) {
        List<SoundInstance> played = mc.getSoundManager().played();
        return played.subList(from, played.size()).stream().map(s -> s.sound().toString()).toList();
    }

    private static boolean recentChat(String text) {
        var lines = mc.gui.chatLines();
        // Only the last five lines are searched, and with 3 lines Math.max keeps the start at 0,
        // giving subList(0, 3).
        return lines.subList(Math.max(0, lines.size() - 5), lines.size()).stream().anyMatch(l -> l.getString().contains(text));
    }

    private static void click(String label) {
        AbstractWidget w = (AbstractWidget) mc.gui.screen().children().stream().filter(l -> l instanceof AbstractWidget b
                && b.getMessage().getString().contains(label)).findFirst().orElseThrow();
        mc.click(w.getX() + w.getWidth() / 2, w.getY() + w.getHeight() / 2, 0);
    }
}
