/*
 * From the main config screen the test opens the widgets hub, flips the last ON/OFF toggle and
 * opens the second "Posición" editor (PollPositionScreen). It drags the poll by 60, 30 px, saves,
 * and polls the config file until the new values are there. startGame records the poll position
 * and the test records the countdown flag before flipping it. restore writes both back, saves and
 * closes the screen.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.config.TelsaNixConfig;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Widgets hub (from the main config screen) and the poll position editor, as the player uses them. */
class WidgetsHubTest {

    private static Minecraft mc;
    /**
     * Set inside the test before the toggle, not in startGame, and restore writes it back.
     */
    private static boolean countdownWas;
    private static float pollX0, pollY0;

    @BeforeAll
    static void startGame() {
        mc = StandIn.game();
        pollX0 = ConfigManager.get().overlay.pollX;
        pollY0 = ConfigManager.get().overlay.pollY;
    }

    @AfterAll
    static void restore() {
        OverlayConfig o = ConfigManager.get().overlay;
        o.pollX = pollX0;
        o.pollY = pollY0;
        o.countdown.enabled = countdownWas;
        ConfigManager.saveNow();
        mc.gui.setScreen(null);
    }

    @Test
    void hubToggleAndDraggedPollPositionAreSavedToConfig() throws Exception {
        TelsaNixConfig cfg = ConfigManager.get();
        StandIn.noticesSeen();
        assertEquals(1, mc.runCommand("telsanix"));
        // The first button labelled "Widgets" opens the hub.
        click(buttons("Widgets").get(0));
        assertInstanceOf(WidgetsScreen.class, mc.gui.screen());

        // rows Chat, Encuesta, Música, Vistas, Countdown: each an ON/OFF toggle and "Posición"
        List<Button> toggles = mc.gui.screen().children().stream().filter(w -> w instanceof Button b
                && b.getMessage().getString().matches("(§.)?(ON|OFF)")).map(w -> (Button) w).toList();
        assertEquals(5, toggles.size());
        countdownWas = cfg.overlay.countdown.enabled;
        // Index 4 is the last row, the countdown toggle.
        click(toggles.get(4));
        assertEquals(!countdownWas, cfg.overlay.countdown.enabled);

        // The second "Posición" button belongs to the poll row.
        click(buttons("Posición").get(1));
        assertInstanceOf(PollPositionScreen.class, mc.gui.screen());
        int x = (int) cfg.overlay.pollX, y = (int) cfg.overlay.pollY;
        // Dragging from (x+5, y−5) to (x+65, y+25) moves by 60, 30. With x = 100 and y = 50 the
        // poll ends at 160, 80, and the test expects no snapping.
        mc.drag(x + 5, y - 5, x + 65, y + 25, 0);
        assertEquals(x + 60, cfg.overlay.pollX);
        assertEquals(y + 30, cfg.overlay.pollY);
        // Saving returns to the hub rather than closing it.
        click(buttons("Guardar").get(0));
        assertInstanceOf(WidgetsScreen.class, mc.gui.screen());

        // the save is debounced and the file is written in place: read until it holds the new value
        JsonObject overlay = null;
        long deadline = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < deadline) {
            try {
                overlay = JsonParser.parseString(Files.readString(ConfigManager.configFilePath()))
                        .getAsJsonObject().getAsJsonObject("overlay");
                // The float is compared with the int x + 60, which is widened to float.
                if (overlay.get("pollX").getAsFloat() == x + 60) break;
            } catch (RuntimeException halfWritten) {
                overlay = null;
            }
            Thread.sleep(20);
        }
        assertEquals(x + 60, overlay.get("pollX").getAsFloat());
        assertEquals(y + 30, overlay.get("pollY").getAsFloat());
        assertEquals(!countdownWas, overlay.getAsJsonObject("countdown").get("enabled").getAsBoolean());
    }

    /**
     * All buttons whose label contains the text, in child order.
     */
    private static List<Button> buttons(String label) {
        return mc.gui.screen().children().stream().filter(w -> w instanceof Button b
                && b.getMessage().getString().contains(label)).map(w -> (Button) w).toList();
    }

    /**
     * Clicks the button's centre with button 0.
     */
    private static void click(Button b) {
        mc.click(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2, 0);
    }
}
