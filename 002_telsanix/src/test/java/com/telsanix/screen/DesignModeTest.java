/*
 * Checks that two key presses open DesignModeScreen and UiThemeScreen, then turns on position
 * editing, right-drags a button on UiThemeScreen and checks that it snaps, is written to
 * devui-overrides.json and is placed again from that file on a new screen. The file is deleted
 * before StandIn.game() so the run starts with no saved positions. restore turns edit mode off and
 * closes the screen.
 */
package com.telsanix.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.StandIn;
import com.telsanix.config.DevUiOverrides;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/** Dev environment only (surefire execution dev-environment, own JVM with -Dstandin.development=true): design mode keys and devui-overrides.json. */
@Tag("dev-environment")
class DesignModeTest {

    /**
     * The overrides file in the telsanix folder under Fabric's config directory, which the test
     * deletes and later parses.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("telsanix").resolve("devui-overrides.json");

    @AfterAll
    static void restore() {
        // screenEditMode is a static flag that stays set after the click, so it is cleared here to
        // keep other tests in the same JVM unaffected.
        DevUiOverrides.screenEditMode = false;
        Minecraft.getInstance().gui.setScreen(null);
    }

    /**
     * Returns the first child widget whose label contains the text, and throws if there is none.
     */
    private static AbstractWidget widget(Minecraft mc, String label) {
        return mc.gui.screen().children().stream()
                .filter(c -> c instanceof AbstractWidget a && a.getMessage().getString().contains(label))
                .map(c -> (AbstractWidget) c).findFirst().orElseThrow();
    }

    @Test
    void devKeysOpenDesignScreensAndAMovedButtonIsSavedAndRestored() throws Exception {
        Files.deleteIfExists(FILE);   // before the overrides are first read
        Minecraft mc = StandIn.game();

        mc.pressKey(67, 0);   // C: open_design_mode
        // The screen is checked only after a tick, as the key press is expected to be handled
        // there.
        mc.tick();
        assertInstanceOf(DesignModeScreen.class, mc.gui.screen());
        // The design screen is closed first so the B press starts from no screen.
        mc.gui.setScreen(null);
        mc.pressKey(66, 0);   // B: open_ui_theme
        mc.tick();
        assertInstanceOf(UiThemeScreen.class, mc.gui.screen());

        AbstractWidget toggle = widget(mc, "Edición de posiciones: OFF");
        // Edit mode must be on before the right-drag moves the button.
        mc.click(toggle.getX() + 5, toggle.getY() + 5, 0);
        assertTrue(DevUiOverrides.screenEditMode);
        AbstractWidget b = widget(mc, "Guardar como");
        // The drag below moves by 41 and 27 px, so the expected spot is the old position plus
        // those offsets, passed through the same snapToGrid.
        int newX = AbstractNexusScreen.snapToGrid(b.getX() + 41), newY = AbstractNexusScreen.snapToGrid(b.getY() + 27);
        mc.drag(b.getX() + 5, b.getY() + 5, b.getX() + 46, b.getY() + 32, 1);   // right-drag, snapped to the 8 px grid
        assertEquals(newX, b.getX());
        assertEquals(newY, b.getY());

        // The file is read at once with no wait, so the position must be saved by the time the
        // drag ends.
        JsonObject positions = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().getAsJsonObject("positions");
        // Only the "UiThemeScreen#" prefix of the key is fixed, and the match is made on the saved
        // x and y.
        assertTrue(positions.entrySet().stream().anyMatch(e -> e.getKey().startsWith("UiThemeScreen#")
                && e.getValue().getAsJsonObject().get("x").getAsInt() == newX
                && e.getValue().getAsJsonObject().get("y").getAsInt() == newY), positions.toString());

        // A fresh instance shows the position is read back from the overrides and not only kept by
        // the old widget.
        mc.gui.setScreen(new UiThemeScreen(null));
        AbstractWidget again = widget(mc, "Guardar como");
        assertEquals(newX, again.getX());
        assertEquals(newY, again.getY());
    }
}
