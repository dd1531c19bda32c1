package com.telsanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.screen.MainConfigScreen;
import com.telsanix.util.ModInfo;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The mod started through the stand-in game: entrypoints, its command, its HUD element. */
class GameStartTest {

    /**
     * One game is shared by both tests, started once and shut down after them.
     */
    private static Minecraft mc;

    @BeforeAll
    static void startGame() {
        mc = StandIn.game();
    }

    @AfterAll
    static void stopGame() {
        mc.shutdown();
    }

    @Test
    void modStartsRegistersCommandAndDrawsItsHud() {
        // This must match the version ModInfo reports.
        assertEquals("0.5.1", ModInfo.version());
        assertTrue(HudElementRegistry.elements().containsKey(Identifier.fromNamespaceAndPath("telsanix", "chat_overlay")));

        BufferedImage before = mc.frame();
        // runCommand returns 1 for a command that ran and 0 for a rejected line.
        assertEquals(1, mc.runCommand("telsanix test"));
        BufferedImage after = mc.frame();
        // Frames are compared as pixel arrays, because BufferedImage has no value equality.
        assertFalse(Arrays.equals(StandIn.pixels(before), StandIn.pixels(after)), "the overlay draws the injected messages");

        // with the notices before it already seen, /telsanix opens the main config screen
        TelsaNixConfig cfg = ConfigManager.get();
        StandIn.noticesSeen();
        ConfigManager.saveNow();
        assertEquals(1, mc.runCommand("telsanix"));
        assertInstanceOf(MainConfigScreen.class, mc.gui.screen());
        assertEquals("TelsaNix \u2014 Configuraci\u00f3n", mc.gui.screen().getTitle().getString(), "the mod's text in the default language");
        // The screen is closed so the key presses below go to the world.
        mc.gui.setScreen(null);

        // the default keys in the world: N opens the settings, M hides and shows the overlay
        mc.pressKey(GLFW.GLFW_KEY_N, 0);
        // The key bindings act on the tick, not on the press itself.
        mc.tick();
        assertInstanceOf(MainConfigScreen.class, mc.gui.screen());
        mc.gui.setScreen(null);
        boolean visible = cfg.overlay.visible;
        // M is pressed twice, so the toggle is checked both ways and visibility ends as it
        // started.
        for (boolean expected : new boolean[]{!visible, visible}) {
            mc.pressKey(GLFW.GLFW_KEY_M, 0);
            mc.tick();
            assertEquals(expected, cfg.overlay.visible);
        }
    }

    @Test
    void commandLinesParseByTheTreeRules() {
        // a fixed word wins over the greedy argument; the greedy one keeps the spaces
        assertEquals(1, mc.runCommand("telsanix profile list"));
        assertTrue(lastChat().contains("default"));
        // The greedy argument receives "mi perfil" whole, with its space.
        assertEquals(1, mc.runCommand("telsanix profile mi perfil"));
        assertTrue(lastChat().contains("'mi perfil' no existe"));

        // out of range, not a number, a dev-only node and an unknown word: an error line, nothing runs
        for (String bad : List.of("telsanix export 0", "telsanix export diez", "telsanix simulate update", "telsanix nada")) {
            // Each rejected line must add exactly one chat line, ending with ": /" and the line
            // itself.
            int lines = mc.gui.chatLines().size();
            assertEquals(0, mc.runCommand(bad), bad);
            assertEquals(lines + 1, mc.gui.chatLines().size(), bad);
            assertTrue(lastChat().endsWith(": /" + bad), lastChat());
        }
    }

    /**
     * This throws when the chat is empty.
     */
    private static String lastChat() {
        List<Component> lines = mc.gui.chatLines();
        return lines.get(lines.size() - 1).getString();
    }
}
