/*
 * Drives the blocklist screen with simulated clicks and typing, then checks that the dispatcher
 * drops messages whose text or author was blocked. setUp turns Twitch on and makes sure the
 * dispatcher has a queue before anything is dispatched. restore puts back Twitch's earlier state,
 * removes the two entries the test added, saves and closes the screen. The helpers find widgets by
 * type and label among the open screen's children, click just inside them, and report whether a
 * dispatched message reached the queue snapshot.
 */
package com.telsanix.chat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.screen.BlocklistScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Words and users added on the blocklist screen keep their messages out of the overlay queue. */
class ChatBlocklistTest {

    private static final Minecraft mc = Minecraft.getInstance();
    /**
     * Twitch's enabled flag as found before the tests, put back in restore.
     */
    private static boolean twitchEnabled;

    @BeforeAll
    static void setUp() {
        twitchEnabled = ConfigManager.get().twitch.enabled;
        // The test dispatches Twitch messages, so the platform is switched on for them to pass the
        // filter.
        ConfigManager.get().twitch.enabled = true;
        // init runs only when no queue exists yet, so a queue already set up by the game or an
        // earlier test is kept.
        if (ChatMessageDispatcher.INSTANCE.getQueue() == null) ChatMessageDispatcher.INSTANCE.init();
    }

    @AfterAll
    static void restore() {
        TelsaNixConfig cfg = ConfigManager.get();
        cfg.twitch.enabled = twitchEnabled;
        // Removes exactly the lowercase forms that the asserts below show the screen stores.
        cfg.blockedWords.remove("spoiler");
        cfg.blockedUsers.remove("troll99");
        ConfigManager.saveNow();
        mc.gui.setScreen(null);
    }

    static void click(AbstractWidget w) {
        // The offset of 2,2 lands inside the widget's bounds, near its top-left corner.
        mc.click(w.getX() + 2, w.getY() + 2, 0);
    }

    /**
     * index counts among matches in children() order. An empty label matches every widget of that
     * type, so EditBox 0 and 1 are the first and second text boxes. Too few matches throw
     * IndexOutOfBoundsException.
     */
    static AbstractWidget widget(int index, Class<?> type, String label) {
        return mc.gui.screen().children().stream()
                .filter(c -> type.isInstance(c) && ((AbstractWidget) c).getMessage().getString().contains(label))
                .map(c -> (AbstractWidget) c).toList().get(index);
    }

    static boolean shown(String author, String text) {
        UnifiedChatMessage m = UnifiedChatMessage.chat(Platform.TWITCH, new UserProfile("7", author, "", 0xFFFFFFFF),
                text, List.of(new MessageSegment.TextSegment(text)), List.of());
        ChatMessageDispatcher.INSTANCE.dispatch(m);
        // Matching by id means an earlier message with the same text in the queue doesn't count as
        // shown.
        return ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot().stream().anyMatch(q -> q.id().equals(m.id()));
    }

    @Test
    void blockedWordAndUserFromTheScreenAreFilteredOut() {
        mc.gui.setScreen(new BlocklistScreen(null));
        click(widget(0, EditBox.class, ""));
        // Typed in mixed case, while the asserts expect lowercase entries.
        mc.type("SPOILER");
        click(widget(0, AbstractWidget.class, "+W"));
        click(widget(1, EditBox.class, ""));
        mc.type("Troll99");
        click(widget(0, AbstractWidget.class, "+U"));

        assertTrue(ConfigManager.get().blockedWords.contains("spoiler"));
        assertTrue(ConfigManager.get().blockedUsers.contains("troll99"));

        // The blocked word is caught inside a longer sentence and in a different case ("Spoiler").
        assertFalse(shown("MossyFox", "cuidado con el Spoiler del final"), "blocked word, any case");
        assertFalse(shown("TROLL99", "mensaje inocente de un bloqueado"), "blocked user, any case");
        // Control case: an unblocked author and text still reach the queue, so the false results
        // above come from the blocklist.
        assertTrue(shown("MossyFox", "un mensaje normal de chat"));
    }
}
