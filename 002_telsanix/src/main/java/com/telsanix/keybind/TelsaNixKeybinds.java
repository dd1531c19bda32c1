/*
 * Registers the mod's key mappings under one controls category and, in handleKeys, drains the
 * pending presses of every mapping and applies each action. The actions flip or cycle overlay
 * config fields and save, open screens only when none is shown, clear the message queue, skip TTS,
 * and start or stop the countdown. register must run before handleKeys, because handleKeys uses
 * the non-dev fields without null checks. The two dev mappings exist only when DevTools.ENABLED is
 * true and are null-checked. Keyboard scrolling is clamped by the same filtered-count limit that
 * ChatScreenScrollMixin applies to wheel scrolling.
 */
package com.telsanix.keybind;

import com.mojang.blaze3d.platform.InputConstants;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.ChatMessageQueue;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.render.OverlayScrollState;
import com.telsanix.screen.ChatSendScreen;
import com.telsanix.screen.DesignModeScreen;
import com.telsanix.screen.FilterInputScreen;
import com.telsanix.screen.HistoryScreen;
import com.telsanix.screen.MainConfigScreen;
import com.telsanix.screen.PreStreamWaitingScreen;
import com.telsanix.screen.UiThemeScreen;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.DevTools;
import com.telsanix.util.TtsUtil;

import java.util.ArrayList;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class TelsaNixKeybinds {

    /**
     * Built once when the class loads, so every mapping registered below shares this one
     * telsanix:keybinds category in the controls menu.
     */
    private static final KeyMapping.Category CATEGORY =
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath("telsanix", "keybinds"));

    /**
     * Every field is assigned in register from the value the Fabric helper returns; only the two
     * dev fields can stay null.
     */
    private static KeyMapping toggleOverlay;         // on/off
    private static KeyMapping openConfig;            // open config screen
    private static KeyMapping clearOverlay;          // sin bind por defecto
    private static KeyMapping toggleCompact;         // sin bind por defecto
    private static KeyMapping scrollUp;              // sin bind por defecto
    private static KeyMapping scrollDown;            // sin bind por defecto
    private static KeyMapping openFilter;            // sin bind por defecto
    private static KeyMapping openChatSend;          // sin bind por defecto
    private static KeyMapping toggleOnlyMentions;    // sin bind por defecto
    private static KeyMapping openHistory;           // sin bind por defecto
    private static KeyMapping ttsSkip;               // sin bind por defecto
    private static KeyMapping openDesignMode;        // solo en devtools
    private static KeyMapping openUiThemeScreen;     // solo en devtools
    private static KeyMapping openPreStream;         // sin bind por defecto — abre pantalla de espera
    private static KeyMapping countdownStartRestart; // sin bind por defecto — reinicia el timer
    private static KeyMapping countdownStop;         // sin bind por defecto — detiene el timer

    /**
     * Call once before handleKeys; a second call would register every key name again.
     */
    public static void register() {
        // M and N are the default bindings. The player can rebind them from the controls menu.
        toggleOverlay = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.toggle_overlay",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_M,
            CATEGORY
        ));

        openConfig = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.open_config",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_N,
            CATEGORY
        ));

        // ── Opcionales — sin bind por defecto ───────────────────────────────
        clearOverlay = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.clear_overlay",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        // All optional mappings use key code 0 and differ only by their translation key, which
        // must stay unique.
        toggleCompact = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.toggle_compact",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        scrollUp = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.scroll_up",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        scrollDown = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.scroll_down",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        openFilter = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.open_filter",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        openChatSend = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.open_chat_send",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        toggleOnlyMentions = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.toggle_only_mentions",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        openHistory = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.open_history",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        ttsSkip = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.tts_skip",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        openPreStream = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.open_prestream",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        countdownStartRestart = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.countdown_start_restart",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));
        countdownStop = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "telsanix.keybind.countdown_stop",
            InputConstants.Type.KEYBOARD, 0, CATEGORY
        ));

        // Design Mode y UI Theme (solo en devtools)
        if (DevTools.ENABLED) {
            // Registered only inside this branch, so with DevTools.ENABLED false these fields stay
            // null and handleKeys skips them.
            openDesignMode = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "telsanix.keybind.open_design_mode",
                InputConstants.Type.KEYBOARD,
                67,
                CATEGORY
            ));
            openUiThemeScreen = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "telsanix.keybind.open_ui_theme",
                InputConstants.Type.KEYBOARD,
                66,
                CATEGORY
            ));
        }
    }

    /**
     * Each binding is drained with a while loop so every press since the last call takes effect.
     * For example, two queued presses of toggleOverlay flip visible twice and leave it as it was,
     * saving both times.
     */
    public static void handleKeys(Minecraft client) {
        while (toggleOverlay.consumeClick()) {
            // The config is changed in memory and saved right away, so the toggle persists even if
            // nothing else saves later.
            ConfigManager.get().overlay.visible = !ConfigManager.get().overlay.visible;
            ConfigManager.save();
        }

        while (openConfig.consumeClick()) {
            // The guard keeps a press from replacing a screen that is already open, including one
            // of the mod's own screens.
            if (client.gui.screen() == null) {
                client.gui.setScreen(new MainConfigScreen(null));
            }
        }

        // ── Opcionales — para uso solo con teclado ─────────────────────────
        while (clearOverlay.consumeClick()) {
            // getQueue is null-checked because it can return null. The scroll state is reset even
            // then, so the overlay leaves any scrolled position.
            if (ChatMessageDispatcher.INSTANCE.getQueue() != null)
                ChatMessageDispatcher.INSTANCE.getQueue().clear();
            OverlayScrollState.reset();
        }
        while (toggleCompact.consumeClick()) {
            OverlayConfig cfg = ConfigManager.get().overlay;
            OverlayConfig.DisplayMode[] modes = OverlayConfig.DisplayMode.values();
            // Advances to the next display mode and wraps to the first. For example, with three
            // modes and ordinal 2, (2 + 1) % 3 = 0.
            cfg.displayMode = modes[(cfg.displayMode.ordinal() + 1) % modes.length];
            ConfigManager.save();
        }
        while (openFilter.consumeClick()) {
            if (client.gui.screen() == null)
                client.gui.setScreen(new FilterInputScreen(null));
        }
        while (openChatSend.consumeClick()) {
            if (client.gui.screen() == null)
                client.gui.setScreen(new ChatSendScreen(null));
        }
        while (toggleOnlyMentions.consumeClick()) {
            ConfigManager.get().overlay.onlyMentions = !ConfigManager.get().overlay.onlyMentions;
            ConfigManager.save();
        }
        while (openHistory.consumeClick()) {
            if (client.gui.screen() == null)
                client.gui.setScreen(new HistoryScreen(null));
        }
        while (ttsSkip.consumeClick()) {
            TtsUtil.skipCurrent();
        }
        // The wait screen opens only while the countdown widget is enabled; otherwise the player
        // gets a chat error instead.
        while (openPreStream.consumeClick()) {
            if (client.gui.screen() == null) {
                if (!ConfigManager.get().overlay.countdown.enabled) {
                    ChatNotifier.error("Activa el widget Countdown primero (Widgets → Countdown)");
                } else {
                    client.gui.setScreen(new PreStreamWaitingScreen());
                }
            }
        }
        while (countdownStartRestart.consumeClick()) {
            OverlayConfig.CountdownWidgetConfig cd = ConfigManager.get().overlay.countdown;
            if (!cd.enabled) {
                ChatNotifier.error("Activa el widget Countdown primero (Widgets → Countdown)");
            } else if (cd.durationSeconds <= 0) {
                ChatNotifier.error("Configurá una duración primero (Widgets → Countdown → Mover posición)");
            } else {
                // A restart always recomputes the target from now. The cast to long comes before
                // the multiply so large durations can't overflow int; for example, 300 s gives now
                // + 300000 ms.
                cd.targetEpochMs = System.currentTimeMillis() + (long) cd.durationSeconds * 1000L;
                ConfigManager.save();
                ChatNotifier.ok("⏱ Countdown iniciado");
            }
        }
        while (countdownStop.consumeClick()) {
            OverlayConfig.CountdownWidgetConfig cd = ConfigManager.get().overlay.countdown;
            // A target of 0 means stopped, so pressing stop when no timer is running neither saves
            // nor notifies.
            if (cd.targetEpochMs > 0L) {
                cd.targetEpochMs = 0L;
                ConfigManager.save();
                ChatNotifier.ok("⏸ Countdown detenido");
            }
        }

        // ── Dev bindings ───────────────────────────────────────────────────
        if (openDesignMode != null) {
            while (openDesignMode.consumeClick()) {
                if (client.gui.screen() == null)
                    client.gui.setScreen(new DesignModeScreen(null));
            }
        }
        if (openUiThemeScreen != null) {
            while (openUiThemeScreen.consumeClick()) {
                if (client.gui.screen() == null)
                    client.gui.setScreen(new UiThemeScreen(null));
            }
        }

        // ── Scroll por teclado ─────────────────────────────────────────────
        // Paso de 3 líneas por pulsación; se cuentan todas las pulsaciones
        // pendientes de cada tecla y se aplica la diferencia.
        int pressedUp = 0, pressedDown = 0;
        while (scrollUp.consumeClick())   pressedUp++;
        while (scrollDown.consumeClick()) pressedDown++;
        // Up and down presses cancel out before scaling. For example, 2 up and 1 down give (2 - 1)
        // * 3 = 3, and a positive value raises the offset as the wheel does.
        int delta = (pressedUp - pressedDown) * 3;
        // When the presses balance or none happened, the queue isn't walked to compute the limit.
        if (delta != 0) {
            int maxOffset = computeMaxOffset();
            OverlayScrollState.scrollBy(delta, maxOffset);
        }
    }

    /**
     * Max valid scroll offset = filtered-window size - maxMessages. Same math
     * as ChatScreenScrollMixin.
     */
    private static int computeMaxOffset() {
        // Config is read fresh on each call, so platform toggles and maxMessages take effect at
        // once.
        OverlayConfig cfg = ConfigManager.get().overlay;
        ChatMessageQueue q = ChatMessageDispatcher.INSTANCE.getQueue();
        // With no queue the limit is 0, so scrollBy can only keep or clamp the offset at the live
        // view.
        if (q == null) return 0;
        // Called with zeros and an empty list only for its returned count of messages that pass
        // the platform filter. The switch has no default, so a new platform constant won't compile
        // until it gets a case.
        int total = q.drainWindowFiltered(0, 0, msg -> switch (msg.platform()) {
            case TWITCH  -> cfg.showTwitch;
            case YOUTUBE -> cfg.showYoutube;
            case KICK    -> cfg.showKick;
            case TIKTOK  -> cfg.showTiktok;
        }, new ArrayList<>(0));
        // For example, 25 visible messages with maxMessages 10 give 15, and fewer messages than
        // the window clamp to 0.
        return Math.max(0, total - cfg.maxMessages);
    }
}
