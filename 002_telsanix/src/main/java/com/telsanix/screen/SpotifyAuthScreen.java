/*
 * Lets the user enter a Spotify client ID, start OAuth authorization, or clear stored tokens.
 * Connect saves the trimmed ID, asks SpotifyOAuthFlow for an authorization URL, opens it on the IO
 * pool and posts clickable chat messages with the same URL. The rest of authorization happens
 * outside this screen. init records vertical positions that the renderer reuses, and the connected
 * state comes only from a non-blank refresh token.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpotifyConfig;
import com.telsanix.platform.spotify.SpotifyOAuthFlow;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ThreadUtil;
import com.telsanix.web.WebUtil;

import java.net.URI;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

/**
 * Pantalla para configurar la integración con Spotify. El usuario
 * pega su propio Client ID y conecta su cuenta vía OAuth.
 */
public class SpotifyAuthScreen extends AbstractNexusScreen {

    private static final int PANEL_W = 380;

    private final Screen parent;
    private EditBox clientIdField;

    /**
     * Y positions set in init and read by extractRenderState; they stay zero until init runs.
     */
    private int fieldY;
    private int labelY;
    private int statusY;
    private int hintsY;

    public SpotifyAuthScreen(Screen parent) {
        super(Component.literal("Conectar Spotify"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int px = cx - PANEL_W / 2;
        // y moves down as widgets are placed. With height 480: field at 150, status 126, label
        // 140, connect 178, disconnect 204, back 244, hints 278.
        int y = this.height / 2 - 90;

        statusY = y - 24;
        labelY = y - 10;
        fieldY = y;

        this.clientIdField = addRenderableWidget(new EditBox(this.font, px, y, PANEL_W, 18,
                Component.literal("Client ID")));
        clientIdField.setValue(ConfigManager.get().spotify.clientId);
        clientIdField.setMaxLength(64);
        y += 28;

        standardButton(Component.literal("Conectar con Spotify"), px, y, PANEL_W,
                btn -> connect());
        y += 26;

        // The label is chosen once per init, so it only changes when the screen is rebuilt, as
        // disconnect does.
        boolean connected = isConnected();
        standardButton(Component.literal(connected ? "Desconectar" : "Ya no estoy conectado"),
                px, y, PANEL_W, btn -> disconnect());
        y += 40;

        backButton(parent, px, y, PANEL_W);
        y += 20;
        hintsY = y + 14;
    }

    private boolean isConnected() {
        SpotifyConfig s = ConfigManager.get().spotify;
        // Only the refresh token is checked; an empty access token alone still counts as
        // connected.
        return s.refreshToken != null && !s.refreshToken.isBlank();
    }

    private void connect() {
        String clientId = clientIdField.getValue().trim();
        if (clientId.isBlank()) {
            ChatNotifier.warn("Ingresá primero el Client ID de tu app de Spotify.");
            return;
        }
        // The ID is saved before URL generation, so it is kept even if no URL comes back.
        ConfigManager.get().spotify.clientId = clientId;
        ConfigManager.save();

        // A null return is treated as failure and ends the flow with an error message.
        String url = SpotifyOAuthFlow.startAndGetUrl(clientId);
        if (url == null) {
            ChatNotifier.error("No se pudo generar la URL de autorización.");
            return;
        }
        // The browser is opened on the IO pool instead of the calling thread; the chat messages
        // below are sent without waiting for it.
        ThreadUtil.IO_POOL.submit(() -> WebUtil.openInBrowser(url));
        // The first message opens the URL when clicked. URI.create throws IllegalArgumentException
        // if the string is not a valid URI.
        ChatNotifier.send(Component.literal("§bSi no se abrió el navegador solo, hacé clic acá para autorizar Spotify:")
                .setStyle(Style.EMPTY
                        .withColor(ChatFormatting.AQUA)
                        .withClickEvent(new ClickEvent.OpenUrl(
                                URI.create(url)))
                        .withHoverEvent(new HoverEvent.ShowText(
                                Component.literal("Abrir en el navegador")))));
        // Second message shows the raw URL and copies it to the clipboard on click, for when
        // opening fails.
        ChatNotifier.send(Component.literal("  §7" + url)
                .setStyle(Style.EMPTY
                        .withColor(ChatFormatting.GRAY)
                        .withClickEvent(new ClickEvent.CopyToClipboard(url))
                        .withHoverEvent(new HoverEvent.ShowText(
                                Component.literal("Copiar enlace")))));
        ChatNotifier.info("Volvé a esta pantalla cuando termines de autorizar en Spotify.");
    }

    /**
     * Clears both tokens and sets the expiry to zero so isConnected turns false; the client ID is
     * kept. A new instance re-runs init so the status and button label match.
     */
    private void disconnect() {
        SpotifyConfig s = ConfigManager.get().spotify;
        s.accessToken = "";
        s.refreshToken = "";
        s.expiresAtEpochMs = 0L;
        ConfigManager.save();
        minecraft.gui.setScreen(new SpotifyAuthScreen(parent));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        int cx = this.width / 2;
        int px = cx - PANEL_W / 2;

        // The title sits 40 above the field, above the status line at fieldY - 24.
        drawTitle(ctx, fieldY - 40);

        // Evaluated every frame, so the status updates without rebuilding the screen.
        boolean connected = isConnected();
        ctx.centeredText(this.font,
                Component.literal(connected ? "§a● Conectado" : "§7○ No conectado"),
                cx, statusY, 0xFFFFFFFF);

        ctx.text(this.font, Component.literal("§7Client ID de tu app de Spotify:"),
                px, labelY, 0xFFAAAAAA);

        ctx.text(this.font,
                Component.literal("§8Necesitás una app propia en developer.spotify.com"),
                px, hintsY, 0xFF888888);
        ctx.text(this.font,
                Component.literal("§8con Redirect URI: http://127.0.0.1:7654/callback/spotify"),
                px, hintsY + 10, 0xFF888888);
        ctx.text(this.font,
                Component.literal("§8Sin esto, el widget sigue funcionando igual solo con SMTC."),
                px, hintsY + 20, 0xFF888888);

        // Widgets are drawn last, over the status and hint text.
        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }

    @Override
    public void onClose() {
        // Does not save; an edited client ID persists only when connect runs.
        this.minecraft.gui.setScreen(parent);
    }
}
