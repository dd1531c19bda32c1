/*
 * Builds the YouTube setup panel with a channel field prefilled from config, a connect button, an
 * on/off toggle and a back button. Clicking connect saves the trimmed input. It then resolves a
 * video ID and a chat continuation on the IO pool and passes the outcome back through
 * ThreadUtil.onRenderThread. On success it enables YouTube, saves, and asks PlatformManager to
 * reconnect that platform. The `resolving` flag is shared by the click handler and that callback,
 * and closing the screen writes the field back to config again.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.youtube.YouTubeInnerTubeClient;
import com.telsanix.screen.widget.TokenInputWidget;
import com.telsanix.util.ThreadUtil;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla principal de YouTube en TelsaNix.
 *
 * Solo pide el canal (@handle o nombre).
 * Al conectar: busca el stream en vivo del canal, obtiene el video ID
 * y el initial continuation, y reconecta la plataforma YouTube.
 */
public class YouTubeAuthScreen extends AbstractPlatformAuthScreen {

    private TokenInputWidget channelField;
    /**
     * Set when a lookup starts and cleared only inside the render-thread callback, so extra clicks
     * while a lookup is running return at once.
     */
    private boolean resolving = false; // evitar doble click

    public YouTubeAuthScreen(Screen parent) {
        super(Component.translatable("telsanix.screen.youtube.title"), parent, 310, 140, 0xFFFF0000);
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int pt = panelTop();
        int fx = fieldX();
        int fw = fieldW();

        channelField = new TokenInputWidget(fx, pt + 55, fw, 20, Component.literal("Canal"));
        // TokenInputWidget starts masked, so the mask is turned off here for the channel name.
        channelField.setMasked(false);
        channelField.setMaxLength(200);
        channelField.setValue(ConfigManager.get().youtube.channelHandle);
        channelField.setHint(Component.literal("@username, nombre o URL del stream"));
        // The field is recolored on every edit; the initial value set above was assigned before
        // this responder existed, so it produced no callback.
        channelField.setResponder(s -> updateValidation());
        this.addRenderableWidget(channelField);
        // This must come after setMasked(false): setForceHidden(true) turns the mask back on, and
        // toggleMask cannot undo it.
        if (ConfigManager.get().streamerMode) channelField.setForceHidden(true);

        int btnY = pt + 85;
        this.addRenderableWidget(Button.builder(Component.literal("Conectar"), b -> findLiveChat())
            .tooltip(Tooltip.create(Component.literal("Buscar stream activo y conectar al chat")))
            .bounds(fx, btnY, 130, 20).build());

        // This is read once only to pick the first label. The toggle lambda re-reads config on
        // each click, so repeated clicks keep alternating the stored value.
        boolean enabled = ConfigManager.get().youtube.enabled;
        this.addRenderableWidget(Button.builder(
            Component.literal(enabled ? "§aYouTube ON" : "§cYouTube OFF"),
            b -> {
                ConfigManager.get().youtube.enabled = !ConfigManager.get().youtube.enabled;
                boolean now = ConfigManager.get().youtube.enabled;
                b.setMessage(Component.literal(now ? "§aYouTube ON" : "§cYouTube OFF"));
                // Each toggle is saved right away, not only when the screen closes.
                ConfigManager.save();
            }
        ).tooltip(Tooltip.create(Component.literal("Activar o desactivar YouTube")))
         .bounds(fx + 140, btnY, 130, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("< Volver"), b -> minecraft.gui.setScreen(parent))
            .bounds(cx - 50, btnY + 26, 100, 20).build());

        // Needed for the prefilled value, which was set before the responder was attached.
        updateValidation();
    }

    private void updateValidation() {
    	// Returns quietly if this runs before init has created the field.
    	if (channelField == null)
        {
        	return;
        }
        String v = channelField.getValue().trim();
        channelField.setTextColor(v.isEmpty() ? 0xFFFF5555 : 0xFF55FF55);
    }

    private void findLiveChat() {
        if (resolving) return;
        resolving = true;
        setStatusWarn("Buscando stream activo...");

        String input = channelField.getValue().trim();
        // The handle is stored and saved before the lookup, so it persists even when no stream is
        // found.
        ConfigManager.get().youtube.channelHandle = input;
        ConfigManager.save();
        
        // A fresh client is built per lookup, and the network calls run off the render thread.
        ThreadUtil.IO_POOL.submit(() -> {
        	YouTubeInnerTubeClient client = new YouTubeInnerTubeClient();
            
            String videoId = client.resolveVideoId(input);
            // The continuation is fetched only when a video ID was resolved; otherwise it stays
            // null.
            String continuation = videoId != null ? client.fetchInitialContinuation(videoId) : null;

            // Status text and config changes are made back on the render thread.
            ThreadUtil.onRenderThread(() -> {
                resolving = false;
                // There are three outcomes: both values present means connect; a video ID without
                // a continuation means a stream with no chat; no video ID means no live stream was
                // found.
                if (continuation != null) {
                    setStatusOk("✓ Stream encontrado - conectando...");
                    // A successful lookup forces YouTube on, even if the toggle was off, before
                    // the reconnect.
                    ConfigManager.get().youtube.enabled = true;
                    ConfigManager.save();
                    PlatformManager.INSTANCE.reconnect(Platform.YOUTUBE);
                } else if (videoId != null) {
                    setStatusError("✗ Stream encontrado pero sin chat activo");
                } else {
                    setStatusError("✗ No hay stream activo para ese canal");
                }
            });
        });
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = this.width / 2;
        int pt = panelTop();
        int fx = fieldX();
        ctx.centeredText(font, Component.literal("§4■ §cYouTube Chat"), cx, pt + 10, 0xFFFFFFFF);
        ctx.centeredText(font, Component.literal("§7Solo necesitas el nombre del canal"), cx, pt + 25, 0xFFAAAAAA);
        ctx.text(font, Component.literal("§7Canal:"), fx, pt + 44, 0xFFFFFFFF);
        drawStatusLine(ctx);
        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public void removed() {
        // Saves the current field text on close, so edits made without pressing connect are kept.
        ConfigManager.get().youtube.channelHandle = channelField.getValue().trim();
        ConfigManager.save();
    }
}
