package com.telsanix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.render.InteractiveLayer;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import stubs.game.mixin.MixinLauncher;

/** The mod's mixins (com.telsanix.mixin) woven into the stand-in game's ChatScreen, as Fabric's loader does. */
class ChatScreenMixinTest {

    /**
     * A right-click (button 1) on a username region must open ModActionScreen for that user.
     */
    @Test
    @SuppressWarnings("unchecked")
    void rightClickOnANameInTheOverlayOpensModActionScreen() throws Exception {
        // The old context loader and game dir are saved so that later tests in this JVM run on the
        // normal loader and directory.
        ClassLoader before = Thread.currentThread().getContextClassLoader();
        String gameDir = System.getProperty("standin.gameDir", "run");
        // its copy of the mod gets its own game dir: its config saves and hot reload stay apart from this copy's
        System.setProperty("standin.gameDir", Path.of(gameDir, "woven").toString());
        // Code inside the scenario that resolves classes through the context loader must find the
        // woven copies.
        Thread.currentThread().setContextClassLoader(MixinLauncher.loader());
        try {
            // Scenario is loaded by name through the woven loader, so everything it touches is the
            // woven copy. It can only be cast to Callable, a JDK type both loaders share, never to
            // Scenario itself.
            Callable<String> scenario = (Callable<String>) Class.forName(Scenario.class.getName(), true, MixinLauncher.loader())
                    .getDeclaredConstructor().newInstance();
            // The expected answer is the screen class followed by the clicked region's primary
            // value.
            assertEquals("com.telsanix.screen.ModActionScreen viewer", scenario.call());
        } finally {
            Thread.currentThread().setContextClassLoader(before);
            // This is restored even when the scenario throws, so GameStartTest's copy sees the
            // original directory.
            System.setProperty("standin.gameDir", gameDir);
        }
    }

    /** Runs in the woven class loader, on its own copy of the game and the mod; answers "screen name". */
    public static final class Scenario implements Callable<String> {
        @Override
        public String call() {
            // This Minecraft is the woven loader's copy, not the one in the test class.
            Minecraft mc = Minecraft.getInstance();
            mc.start();
            try {
                mc.enterWorld();
                ConfigManager.get().twitch.enabled = true; // (after start: no connection) its messages pass the filter
                ConfigManager.get().overlay.reduceMotion = true; // no slide-in: the name is in place on the first frame
                ChatMessageDispatcher.INSTANCE.dispatch(UnifiedChatMessage.chat(Platform.TWITCH,
                        new UserProfile("42", "viewer", "", 0xFFFFFFFF), "hola",
                        List.of(new MessageSegment.TextSegment("hola")), List.of()));
                mc.pressKey(84, 0); // T: the chat screen, which turns the overlay interactive
                BufferedImage frame = mc.frame();
                // The frame is scanned pixel by pixel, and the first USERNAME region found is
                // clicked.
                for (int y = 0; y < frame.getHeight(); y++) {
                    for (int x = 0; x < frame.getWidth(); x++) {
                        InteractiveLayer.Region r = InteractiveLayer.findAt(x, y);
                        if (r != null && r.kind() == InteractiveLayer.Kind.USERNAME) {
                            mc.click(x, y, 1);
                            return mc.gui.screen().getClass().getName() + " " + r.primary();
                        }
                    }
                }
                // A readable result instead of an exception, so assertEquals shows what went
                // wrong.
                return "no name in the overlay";
            } finally {
                // This is reset inside finally so a failed scan also leaves Twitch disabled.
                ConfigManager.get().twitch.enabled = false;
                // stops its web server on 7654, which GameStartTest's copy of the mod also opens
                mc.shutdown();
            }
        }
    }
}
