package com.telsanix;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.command.TelsaNixClientCommands;
import com.telsanix.config.ConfigManager;
import com.telsanix.keybind.TelsaNixKeybinds;
import com.telsanix.music.NowPlayingPoller;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.alerts.StreamElementsClient;
import com.telsanix.platform.alerts.StreamlabsClient;
import com.telsanix.platform.obs.OBSWebSocketClient;
import com.telsanix.platform.twitch.StreamPreviewFetcher;
import com.telsanix.render.ChatOverlayRenderer;
import com.telsanix.texture.StaticTextureLoader;
import com.telsanix.update.ModrinthUpdateChecker;
import com.telsanix.util.ModLogger;
import com.telsanix.util.ReportReminder;
import com.telsanix.util.TtsUtil;
import com.telsanix.viewers.ViewerCountPoller;
import com.telsanix.web.TelsaNixWebServer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

/**
 * Client-side entrypoint. Wires every subsystem that needs Minecraft to be
 * alive: keybinds, HUD element registration, tick listener, and all the
 * lifecycle for platform connections + background services.
 */
public class TelsaNixClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        // ── Web server ──
        TelsaNixWebServer.get().start();

        // Shutdown stops the web server and TTS, disconnects the Streamlabs and StreamElements
        // clients, then saves the config last.
        ClientLifecycleEvents.CLIENT_STOPPING.register(mc -> {
            TelsaNixWebServer.get().stop();
            // Stop any TTS in progress.
            TtsUtil.stop();
            // Disconnect alert backends before shutdown.
            StreamlabsClient.INSTANCE.disconnect();
            // The OBS client has no disconnect here, even though it may be connected below.
            StreamElementsClient.INSTANCE.disconnect();
            // Flush pending config writes before exit.
            ConfigManager.saveNow();
        });

        // Preload static PNG textures (badges) so they're ready before first draw
        StaticTextureLoader.register();

        TelsaNixKeybinds.register();
        TelsaNixClientCommands.register();
        ChatMessageDispatcher.INSTANCE.init();

        // The overlay is added last, so it is drawn after the HUD elements that are already
        // registered.
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(TelsaNix.MOD_ID, "chat_overlay"),
                (graphics, deltaTracker) ->
                        ChatOverlayRenderer.INSTANCE.extractRenderState(graphics, deltaTracker));

        // Key handling runs at the end of every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> TelsaNixKeybinds.handleKeys(client));

        // Connect every enabled platform.
        PlatformManager.INSTANCE.connectAll();

        // ── Background services + alert backends ──
        // Async Modrinth version check.
        ModrinthUpdateChecker.checkAsync();

        // Reminder to report bugs.
        ReportReminder.start();

        // Stream-preview default-icon fetcher.
        StreamPreviewFetcher.INSTANCE.start();

        // Now-playing metadata poller.
        NowPlayingPoller.INSTANCE.start();

        // Viewer-count poller.
        ViewerCountPoller.INSTANCE.start();

        // Alert backends — each connects only when enabled in the config.
        if (ConfigManager.get().obs.enabled) OBSWebSocketClient.INSTANCE.connect();
        // Each enabled flag is read only once, at startup. Turning a backend on later does not
        // connect it from here.
        if (ConfigManager.get().streamlabs.enabled) StreamlabsClient.INSTANCE.connect();
        if (ConfigManager.get().streamElements.enabled) StreamElementsClient.INSTANCE.connect();

        // This is logged only after every subsystem above has been started.
        ModLogger.info("TelsaNix client initialized.");
    }
}
