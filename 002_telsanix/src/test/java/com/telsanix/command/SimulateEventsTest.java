/*
 * Runs the simulate subcommands and the simulation screen's buttons against the started game, then
 * reads the newest queued message or the poll state to see each event arrived. Start-up enables
 * Twitch and clears any poll or prediction, so the visible ones are those this test makes. restore
 * clears them again, turns Twitch off and closes the screen.
 */
package com.telsanix.command;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.MessageType;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.platform.twitch.TwitchPollState;
import com.telsanix.screen.SimulationScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** /telsanix simulate ... and the "Sesión de prueba" screen feed the overlay. */
class SimulateEventsTest {

    private static Minecraft mc;

    @BeforeAll
    static void startGame() {
        mc = StandIn.game();
        ConfigManager.get().twitch.enabled = true; // (after start: no connection) simulated events are Twitch's
        TwitchPollState.INSTANCE.clearPoll();
        TwitchPollState.INSTANCE.clearPrediction();
    }

    @AfterAll
    static void restore() {
        ConfigManager.get().twitch.enabled = false;
        TwitchPollState.INSTANCE.clearPoll();
        TwitchPollState.INSTANCE.clearPrediction();
        mc.gui.setScreen(null);
    }

    @Test
    void simulatedEventsReachTheOverlay() {
        // runCommand gives 1 when the command ran; a line that fails to parse gives 0.
        assertEquals(1, mc.runCommand("telsanix simulate sub"));
        assertEquals(MessageType.SUBSCRIPTION, last().type());
        assertEquals("NewSub", last().author().displayName());
        assertEquals(1, mc.runCommand("telsanix simulate poll"));
        // A poll goes to TwitchPollState rather than the message queue, so its visible poll is
        // read here.
        assertEquals("¿Cuál prefieres?", TwitchPollState.INSTANCE.visiblePoll().title());

        mc.gui.setScreen(new SimulationScreen(null));
        click("Simular Donación");
        assertEquals(MessageType.DONATION, last().type());
        // The donation text carries the simulated amount of 100 bits.
        assertEquals("¡Ha donado 100 bits!", last().rawContent());
        click("Simular Predicción");
        assertEquals("¿Gana la partida?", TwitchPollState.INSTANCE.visiblePrediction().title());
    }

    private static UnifiedChatMessage last() {
        // Assumes a non-empty queue; an empty one makes get(-1) throw.
        List<UnifiedChatMessage> all = ChatMessageDispatcher.INSTANCE.getQueue().getSnapshot();
        return all.get(all.size() - 1);
    }

    private static void click(String label) {
        // Picks the first button whose label contains the text and clicks its center. orElseThrow
        // fails the test if there is none.
        Button b = (Button) mc.gui.screen().children().stream().filter(w -> w instanceof Button x
                && x.getMessage().getString().contains(label)).findFirst().orElseThrow();
        mc.click(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2, 0);
    }
}
