/*
 * Drives ProfilesScreen through simulated clicks, typing and key presses, then checks what
 * ProfileManager and the shared config hold afterwards. startGame snapshots the active profile,
 * the profile names, the overlay's maxMessages and three Twitch fields, then switches every
 * platform off. restore puts them back, deletes any profile created here and saves. The first test
 * stores two identities in two profiles and switches between them; the second exercises the Ctrl
 * shortcuts on the selected profile.
 */
package com.telsanix.config;

import com.telsanix.StandIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.screen.ProfilesScreen;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ProfilesScreen: profiles keep overlay settings and a platform identity whose secrets live in SecureTokenStore. */
class OverlayProfilesTest {

    private static Minecraft mc;
    private static TelsaNixConfig cfg;
    private static String active;
    private static List<String> before;
    private static int maxMessagesBefore;
    /**
     * Only a holder for the three Twitch fields copied in startGame and put back in restore.
     */
    private static final TwitchPlatformConfig TWITCH_BEFORE = new TwitchPlatformConfig();

    @BeforeAll
    static void startGame() {
        mc = StandIn.game();
        cfg = ConfigManager.get();
        active = ProfileManager.activeName();
        before = ProfileManager.names();
        maxMessagesBefore = cfg.overlay.maxMessages;
        TWITCH_BEFORE.channelName = cfg.twitch.channelName;
        TWITCH_BEFORE.oauthToken = cfg.twitch.oauthToken;
        TWITCH_BEFORE.enabled = cfg.twitch.enabled;
        // identities without enabled platforms: activating one reloads nothing
        cfg.twitch.enabled = cfg.youtube.enabled = cfg.kick.enabled = cfg.tiktok.enabled = false;
    }

    @AfterAll
    static void restore() {
        cfg.overlay.maxMessages = maxMessagesBefore; // kept in the active profile by activate()
        ProfileManager.activate(active);
        // Walks a copy of the names while deleting each profile absent from the startup snapshot,
        // such as "evento" and the copies made by the shortcut test.
        for (String n : new ArrayList<>(ProfileManager.names())) if (!before.contains(n)) ProfileManager.delete(n);
        // Removes the credentials the first test stored under the original profile's name.
        cfg.profileCredentials.remove(active);
        cfg.twitch.channelName = TWITCH_BEFORE.channelName;
        cfg.twitch.oauthToken = TWITCH_BEFORE.oauthToken;
        cfg.twitch.enabled = TWITCH_BEFORE.enabled;
        ConfigManager.saveNow();
        mc.gui.setScreen(null);
    }

    @Test
    void activatingAProfileBringsBackItsOverlayAndItsPlatformIdentity() throws Exception {
        cfg.twitch.channelName = "canal_a";
        cfg.twitch.oauthToken = "token-perfil-a";
        cfg.overlay.maxMessages = 10;
        mc.gui.setScreen(new ProfilesScreen(null)); // the active profile is selected
        click("Guardar credenciales");

        click("Nuevo perfil");
        mc.frame(); // the drawn prompt places its name field
        EditBox name = (EditBox) mc.gui.screen().children().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow();
        mc.click(name.getX() + 4, name.getY() + 4, 0);
        mc.type("evento");
        mc.pressKey(257, 0); // Enter: created and selected
        click("Activar");
        cfg.twitch.channelName = "canal_b";
        cfg.twitch.oauthToken = "token-perfil-b";
        cfg.overlay.maxMessages = 25;
        click("Guardar credenciales");

        int idx = ProfileManager.names().indexOf(active);
        // Cards start at y=66, 36 pixels apart, and the click lands 10 pixels into one: for index
        // 2, y = 66 + 72 + 10 = 148.
        mc.click(60, 66 + idx * 36 + 10, 0); // the active profile's card in the list
        click("Activar");
        assertEquals(active, cfg.activeProfile);
        assertEquals(10, cfg.overlay.maxMessages);
        assertEquals("canal_a", cfg.twitch.channelName);
        assertEquals("token-perfil-a", cfg.twitch.oauthToken);
        // peek reads "evento"'s stored overlay without activating it, showing that the 25 set
        // there was kept when switching away.
        assertEquals(25, ProfileManager.peek("evento").maxMessages);
        assertEquals("canal_b", cfg.profileCredentials.get("evento").twitchChannelName);

        ConfigManager.saveNow();
        String json = Files.readString(ConfigManager.configFilePath());
        // Tokens stay out of the JSON, while a channel name stored in profileCredentials is
        // written to it.
        assertFalse(json.contains("token-perfil-a") || json.contains("token-perfil-b"), json);
        assertTrue(json.contains("canal_b"), json);
    }

    @Test
    void ctrlShortcutsDuplicateExportAndImportTheSelectedProfile() {
        mc.gui.setScreen(new ProfilesScreen(null));
        int n = ProfileManager.names().size();
        mc.pressKey(68, 2); // Ctrl+D: a copy of the selected (active) profile, then selected
        assertEquals(n + 1, ProfileManager.names().size());
        // The copy is expected last, at index n.
        String copy = ProfileManager.names().get(n);
        assertTrue(copy.startsWith(active + " (copia)"), copy);
        mc.pressKey(67, 2); // Ctrl+C
        String json = mc.keyboardHandler.getClipboard();
        assertEquals(ProfileManager.exportJson(copy), json);
        mc.pressKey(86, 2); // Ctrl+V
        assertEquals(n + 2, ProfileManager.names().size());
        // Ctrl+V imports the clipboard as another profile whose export equals the copied JSON.
        assertEquals(json, ProfileManager.exportJson(ProfileManager.names().get(n + 1)));
    }

    /**
     * Clicks the centre of the first Button whose label contains the text; orElseThrow fails the
     * test with NoSuchElementException when none matches.
     */
    private static void click(String label) {
        Button b = (Button) mc.gui.screen().children().stream().filter(w -> w instanceof Button x
                && x.getMessage().getString().contains(label)).findFirst().orElseThrow();
        mc.click(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2, 0);
    }
}
