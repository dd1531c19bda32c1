package com.telsanix.screen;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The countdown started from its editor, shown on the pre-stream screen and stopped by key. */
class CountdownPreStreamTest {

    private static Minecraft mc;
    private static OverlayConfig.CountdownWidgetConfig cd;
    private static boolean enabledBefore;

    @BeforeAll
    static void startGame() {
        mc = StandIn.game();
        cd = ConfigManager.get().overlay.countdown;
        enabledBefore = cd.enabled;
        cd.enabled = true; // the hub's Countdown toggle (WidgetsHubTest)
        cd.durationSeconds = 300; // the editor shows 0 h 5 min 0 s
    }

    @AfterAll
    static void restore() {
        cd.enabled = enabledBefore;
        cd.targetEpochMs = 0;
        cd.durationSeconds = 300;
        ConfigManager.saveNow();
        mc.gui.setScreen(null);
    }

    @Test
    void typedDurationStartsTheCountdownShownOnThePreStreamScreenUntilStopped() {
        mc.gui.setScreen(new CountdownPositionScreen(null));
        // the status line shows below the last button
        Button back = button("Volver");
        // The 10-pixel strip just below Volver is captured before and after Detener; a changed
        // strip shows the status line was drawn there.
        int belowY = back.getY() + back.getHeight() + 2;
        BufferedImage below = mc.frame().getSubimage(back.getX(), belowY, back.getWidth(), 10);
        click("Detener");
        assertFalse(Arrays.equals(StandIn.pixels(below),
                StandIn.pixels(mc.frame().getSubimage(back.getX(), belowY, back.getWidth(), 10))), "Detenido");

        // Index 1 is taken as the minutes field of the hours, minutes and seconds editors; it
        // holds 5.
        EditBox minutes = (EditBox) mc.gui.screen().children().stream().filter(w -> w instanceof EditBox).toList().get(1);
        mc.click(minutes.getX() + 2, minutes.getY() + 2, 0);
        // End then Backspace clears the 5, and typing 2 gives 0 h 2 min 0 s, that is 120 s.
        mc.pressKey(269, 0); // End
        mc.pressKey(259, 0); // Backspace
        mc.type("2");
        // The target must fall between before + 120000 and after + 120000 ms, the clock readings
        // around the click.
        long before = System.currentTimeMillis();
        click("Iniciar cuenta");
        long after = System.currentTimeMillis();
        assertEquals(120, cd.durationSeconds);
        assertTrue(cd.targetEpochMs >= before + 120_000 && cd.targetEpochMs <= after + 120_000);
        click("Guardar");

        // A key mapping takes effect on the next tick, so each press is followed by tick() before
        // anything is checked.
        mc.pressKeyMapping("open_prestream");
        mc.tick();
        assertInstanceOf(PreStreamWaitingScreen.class, mc.gui.screen());
        BufferedImage running = mc.frame();

        mc.pressKeyMapping("countdown_stop");
        mc.tick();
        assertEquals(0, cd.targetEpochMs);
        assertTrue(lastChat().contains("Countdown detenido"), lastChat());
        assertFalse(Arrays.equals(StandIn.pixels(running), StandIn.pixels(mc.frame())), "the big countdown label changes");

        mc.pressKeyMapping("countdown_start_restart");
        mc.tick();
        // The restart sets a new target at least 120 s past the earlier click, since the clock has
        // only moved on.
        assertTrue(cd.targetEpochMs >= after + 120_000);
        mc.pressKey(256, 0); // Esc
        // Esc closes the pre-stream screen, leaving no screen open.
        assertNull(mc.gui.screen());
    }

    private static void click(String label) {
        Button b = button(label);
        mc.click(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2, 0);
    }

    private static Button button(String label) {
        return (Button) mc.gui.screen().children().stream().filter(w -> w instanceof Button x
                && x.getMessage().getString().contains(label)).findFirst().orElseThrow();
    }

    private static String lastChat() {
        // At least one chat line is expected; an empty list makes get(-1) throw.
        List<Component> lines = mc.gui.chatLines();
        return lines.get(lines.size() - 1).getString();
    }
}
