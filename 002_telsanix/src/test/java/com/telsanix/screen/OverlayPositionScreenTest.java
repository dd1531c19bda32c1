/*
 * Compares rendered frames of the HUD overlay before and after changes made through screens: the
 * background toggle on OverlayPositionScreen, the A+ text size on AyudaScreen and the reset on
 * MainConfigScreen. startGame disconnects every platform and turns on reduceMotion so two frames
 * differ only by settings. restore puts reduceMotion back, turns the background on, saves and
 * closes the screen. Each test first runs "telsanix test" so the overlay has messages to draw.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.platform.PlatformManager;
import com.telsanix.render.OverlayScrollState;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The overlay position/style screen, the text size and the reset: their buttons change what the HUD overlay draws. */
class OverlayPositionScreenTest {

    private static Minecraft mc;
    /**
     * reduceMotion as it was before startGame, put back by restore.
     */
    private static boolean reduceMotion;

    @BeforeAll
    static void startGame() {
        mc = StandIn.game();
        // no slide-in animation and no platform retrying (its chip counts seconds), so two frames differ only by the settings
        PlatformManager.INSTANCE.disconnectAll();
        reduceMotion = ConfigManager.get().overlay.reduceMotion;
        ConfigManager.get().overlay.reduceMotion = true;
    }

    @AfterAll
    static void restore() {
        OverlayConfig o = ConfigManager.get().overlay;
        o.reduceMotion = reduceMotion;
        // The first test turns the background off, so it is turned back on here.
        o.backgroundEnabled = true;
        ConfigManager.saveNow();
        mc.gui.setScreen(null);
    }

    static void click(String label) {
        AbstractWidget w = mc.gui.screen().children().stream()
                .filter(c -> c instanceof AbstractWidget a && a.getMessage().getString().contains(label))
                .map(c -> (AbstractWidget) c).findFirst().orElseThrow();
        mc.click(w.getX() + w.getWidth() / 2, w.getY() + w.getHeight() / 2, 0);
    }

    @Test
    void backgroundToggleChangesTheDrawnOverlayAndGuardarSavesIt() throws Exception {
        mc.gui.setScreen(null);
        // The command is expected to return 1 and put messages on the overlay.
        assertEquals(1, mc.runCommand("telsanix test"));
        BufferedImage before = mc.frame();
        // Two equal frames in a row show the overlay is still, so a later difference comes from
        // the setting.
        assertTrue(Arrays.equals(StandIn.pixels(before), StandIn.pixels(mc.frame())), "a still overlay");

        mc.gui.setScreen(new OverlayPositionScreen(null));
        click("Fondo ON");
        click("Guardar");
        // Saving with a null parent leaves no screen open.
        assertNull(mc.gui.screen());
        assertFalse(ConfigManager.get().overlay.backgroundEnabled);
        assertFalse(Arrays.equals(StandIn.pixels(before), StandIn.pixels(mc.frame())), "messages drawn without their background");

        // The file is written after the in-memory change, so it is polled every 20 ms for up to 5
        // s.
        long deadline = System.currentTimeMillis() + 5000;
        while (!Files.readString(ConfigManager.configFilePath()).contains("\"backgroundEnabled\": false")
                && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertTrue(Files.readString(ConfigManager.configFilePath()).contains("\"backgroundEnabled\": false"));
    }

    @Test
    void textSizeAndResetReachTheDrawnOverlayAtOnce() {
        mc.gui.setScreen(null);
        assertEquals(1, mc.runCommand("telsanix test"));
        OverlayConfig o = ConfigManager.get().overlay;
        mc.frame();
        // A point 4 px right of the overlay's scaled width, for example 10 + 200 × 1 + 4 = 214,
        // which must be outside the overlay at normal size.
        int right = (int) (o.x + o.width * o.scale) + 4;
        assertFalse(OverlayScrollState.hitTest(right, o.y + 2));
        mc.gui.setScreen(new AyudaScreen(null));
        click("A+");
        mc.gui.setScreen(null);
        mc.frame();
        // The same point is a hit after A+, so the text is drawn wider.
        assertTrue(OverlayScrollState.hitTest(right, o.y + 2), "the text drawn at 1.1x");

        // MainConfigScreen's reset: the overlay draws with the new defaults (background on), not the old settings
        o.textScale = 1f;
        // Both settings are changed by hand so the reset has something visible to undo.
        o.backgroundEnabled = false;
        BufferedImage old = mc.frame();
        StandIn.noticesSeen();
        mc.gui.setScreen(new MainConfigScreen(null));
        click("↻");
        mc.gui.setScreen(null);
        // The reset may change reduceMotion too, so it is set again before the compared frame to
        // keep animation out.
        ConfigManager.get().overlay.reduceMotion = true;
        assertFalse(Arrays.equals(StandIn.pixels(old), StandIn.pixels(mc.frame())));
    }
}
