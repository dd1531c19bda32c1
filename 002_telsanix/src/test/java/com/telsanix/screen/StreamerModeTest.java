/*
 * Takes pixel snapshots of the top-left HUD corner and of the Twitch channel field on the auth
 * screen with streamer mode off. It then turns streamer mode on with the main config screen's
 * button whose label ends in "[S]" and checks that both snapshots change. restore turns streamer
 * mode off, puts the channel name back, saves and closes the screen.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.screen.widget.TokenInputWidget;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The [S] button of the main config screen: HUD watermark and masked channel field on the auth screens. */
class StreamerModeTest {

    private static Minecraft mc;
    /**
     * The configured channel name, saved because the test overwrites it.
     */
    private static String channel;

    @BeforeAll
    static void startGame() {
        mc = StandIn.game();
        channel = ConfigManager.get().twitch.channelName;
    }

    @AfterAll
    static void restore() {
        ConfigManager.get().streamerMode = false;
        ConfigManager.get().twitch.channelName = channel;
        ConfigManager.saveNow();
        mc.gui.setScreen(null);
    }

    /** The Twitch channel field as the auth screen draws it. */
    static int[] channelFieldPixels() {
        // The command is expected to return 1 and open the auth screen, whose TokenInputWidget is
        // the channel field.
        assertEquals(1, mc.runCommand("telsanix twitch"));
        AbstractWidget f = (AbstractWidget) mc.gui.screen().children().stream()
                .filter(c -> c instanceof TokenInputWidget).findFirst().orElseThrow();
        // The mouse is parked at 0,0 so hover drawing can't change the field between snapshots.
        mc.moveMouse(0, 0);
        // Reads the field's rectangle row by row with a scan size equal to its width.
        int[] px = mc.frame().getRGB(f.getX(), f.getY(), f.getWidth(), f.getHeight(), null, 0, f.getWidth());
        // The screen is closed so the next frame shows the HUD alone.
        mc.gui.setScreen(null);
        return px;
    }

    static int[] watermarkCorner() {
        BufferedImage img = mc.frame();
        // A 90 by 12 px patch at the top-left corner.
        return img.getRGB(0, 0, 90, 12, null, 0, 90);
    }

    @Test
    void sButtonShowsTheWatermarkAndHidesTheChannelName() {
        TelsaNixConfig cfg = ConfigManager.get();
        cfg.streamerMode = false;
        // A long name gives the masking something to change in the field's pixels.
        cfg.twitch.channelName = "mi_canal_secreto";
        StandIn.noticesSeen();
        mc.gui.setScreen(null);
        int[] cornerOff = watermarkCorner();
        int[] fieldOff = channelFieldPixels();

        assertEquals(1, mc.runCommand("telsanix"));
        assertInstanceOf(MainConfigScreen.class, mc.gui.screen());
        AbstractWidget s = (AbstractWidget) mc.gui.screen().children().stream()
                .filter(c -> c instanceof AbstractWidget w && w.getMessage().getString().endsWith("[S]"))
                .findFirst().orElseThrow();
        // The click must turn streamer mode on in the shared config object.
        mc.click(s.getX() + 5, s.getY() + 5, 0);
        assertTrue(cfg.streamerMode);
        mc.gui.setScreen(null);

        assertFalse(Arrays.equals(cornerOff, watermarkCorner()), "[STREAM MODE] drawn top-left");
        assertFalse(Arrays.equals(fieldOff, channelFieldPixels()), "channel name masked");
    }
}
