/*
 * Settings screen for Twitch chat that edits the channel, OAuth token, client ID and extra channel
 * names held in ConfigManager.get().twitch. saveFields copies the widget values into that config
 * object; connect, toggle, OAuth start and validation call it first, and removed() calls it
 * followed by ConfigManager.save(). Connecting and toggling go through PlatformManager.INSTANCE,
 * OAuth runs through TwitchDeviceCodeFlow, and token validation runs on ThreadUtil.IO_POOL.
 * Background results come back through ThreadUtil.onRenderThread before widgets or status change.
 * updateValidation recolors the channel and token fields on every edit.
 */
package com.telsanix.screen;

import com.telsanix.TelsaNixConstants;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.twitch.TwitchAuthProvider;
import com.telsanix.platform.twitch.TwitchDeviceCodeFlow;
import com.telsanix.screen.widget.TokenInputWidget;
import com.telsanix.util.ThreadUtil;
import com.telsanix.web.WebUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de configuración de Twitch.
 *
 *   - Campo canal
 *   - Campo token con toggle de visibilidad
 *   - Campo Client ID
 *   - Botón OAuth Device Code
 *   - Botón "Conectar" que funciona SIN token (modo lectura anónima)
 *   - Botón validación de token
 *   - Campo de canales extra (multi-canal)
 */
public class TwitchAuthScreen extends AbstractPlatformAuthScreen {

    /**
     * Widgets are kept as fields because button callbacks, updateValidation, saveFields and
     * removed() read them after init has returned.
     */
    private TokenInputWidget channelField;
    private TokenInputWidget tokenField;
    private TokenInputWidget clientIdField;
    private EditBox extraChannelsField;
    private Button toggleBtn;
    private Button oauthBtn;
    private Button eyeBtn;

    /**
     * Guard for validateToken: it is set when a validation starts and cleared when its result is
     * applied, so extra clicks while one is running do nothing.
     */
    private boolean connecting = false;

    public TwitchAuthScreen(Screen parent) {
        super(Component.translatable("telsanix.screen.twitch.title"),
              parent, 320, 300, 0xFF9146FF);
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int pt = panelTop();
        int fx = fieldX(), fw = fieldW();

        // Campo canal / usuario (SIN toggle ojo)
        channelField = new TokenInputWidget(fx, pt + 52, fw, 20,
                Component.literal("Canal"));
        // Channel and client ID are plain text; the token field gets no setMasked call and is the
        // only one paired with the eye button.
        channelField.setMasked(false);
        channelField.setMaxLength(50);
        channelField.setValue(ConfigManager.get().twitch.channelName);
        channelField.setHint(Component.literal("nombre_del_canal"));
        // Every edit re-runs updateValidation, so the color follows the text.
        channelField.setResponder(s -> updateValidation());
        addRenderableWidget(channelField);

        // Campo token OAuth (CON toggle ojo)
        tokenField = new TokenInputWidget(fx, pt + 90, fw - 22, 20,
                Component.literal("Token"));
        // The token field is 22 pixels narrower than the others, which leaves room for the
        // 20-pixel eye button at fx + fw - 20 with a 2-pixel gap.
        tokenField.setValue(ConfigManager.get().twitch.oauthToken);
        tokenField.setHint(Component.literal("oauth:... (opcional)"));
        tokenField.setResponder(s -> updateValidation());
        addRenderableWidget(tokenField);

        // Botón toggle token
        eyeBtn = Button.builder(Component.literal("\u25cf"), btn -> {
            tokenField.toggleMask();
            // Filled circle while masked, hollow circle while visible, so the label matches the
            // state after each toggle.
            btn.setMessage(Component.literal(tokenField.isMasked() ? "\u25cf" : "\u25cb"));
        }).tooltip(Tooltip.create(Component.translatable("telsanix.tooltip.toggle_visibility")))
          .bounds(fx + fw - 20, pt + 90, 20, 20).build();
        addRenderableWidget(eyeBtn);

        // Campo Client ID (SIN toggle)
        clientIdField = new TokenInputWidget(fx, pt + 128, fw, 20,
                Component.literal("Client ID"));
        clientIdField.setMasked(false);
        clientIdField.setMaxLength(100);
        clientIdField.setValue(ConfigManager.get().twitch.twitchClientId);
        addRenderableWidget(clientIdField);

        int btnY = pt + 158;
        int gap  = 4;
        // Splits the row into three buttons with two 4-pixel gaps; for fw = 300, w1 = (300 - 8) /
        // 3 = 97, so the buttons start at fx, fx + 101 and fx + 202.
        int w1   = (fw - gap * 2) / 3;

        // Botón Conectar (funciona sin token = anónimo)
        addRenderableWidget(Button.builder(Component.literal("\u00a7aConectar"), btn -> connectChannel())
                .tooltip(Tooltip.create(Component.translatable("telsanix.tooltip.twitch.connect")))
                .bounds(fx, btnY, w1, 20).build());

        // Botón OAuth Device Code
        oauthBtn = Button.builder(Component.literal("\u00a7bOAuth"), btn -> startOAuth())
                .tooltip(Tooltip.create(Component.translatable("telsanix.tooltip.twitch.oauth")))
                .bounds(fx + w1 + gap, btnY, w1, 20).build();
        addRenderableWidget(oauthBtn);

        // Botón Validar token
        addRenderableWidget(Button.builder(Component.literal("Validar token"), btn -> validateToken())
                .tooltip(Tooltip.create(Component.translatable("telsanix.tooltip.twitch.validate")))
                .bounds(fx + (w1 + gap) * 2, btnY, w1, 20).build());

        // Toggle activo + Volver
        boolean on = ConfigManager.get().twitch.enabled;
        // The label starts from the saved enabled flag; connect, toggle, successful validation and
        // OAuth success each rewrite it afterwards.
        toggleBtn = Button.builder(
                Component.literal(on ? "\u00a7aTwitch ON" : "\u00a7cTwitch OFF"),
                btn -> toggleEnabled()
        ).bounds(fx, btnY + 26, (fw - gap) / 2, 20).build();
        addRenderableWidget(toggleBtn);

        addRenderableWidget(Button.builder(Component.literal("< Volver"), btn ->
                minecraft.gui.setScreen(parent))
                .bounds(fx + (fw - gap) / 2 + gap, btnY + 26, (fw - gap) / 2, 20).build());

        // Guía para conseguir el token (el panel web tiene el paso a paso completo)
        addRenderableWidget(Button.builder(
                Component.literal("\u00a77\u2753 \u00a7fC\u00f3mo conseguir token"),
                btn -> WebUtil.openInBrowser("http://localhost:7654/connect/twitch")
        ).tooltip(Tooltip.create(Component.literal(
                "Abre el panel web con instrucciones paso a paso"))
        ).bounds(fx, btnY + 52, fw, 20).build());

        // Canales extra (multi-canal, separados por comas)
        extraChannelsField = new EditBox(this.font, fx, btnY + 90, fw, 20,
                Component.literal("Canales extra"));
        extraChannelsField.setMaxLength(256);
        List<String> extraNames = ConfigManager.get().twitch.extraChannelNames;
        // A null list shows as an empty field; otherwise names are joined with ", ", which
        // saveFields splits back on commas and trims.
        extraChannelsField.setValue(extraNames == null ? "" : String.join(", ", extraNames));
        extraChannelsField.setHint(Component.literal("canal2, canal3 (opcional, multi-canal)"));
        addRenderableWidget(extraChannelsField);

        // Streamer mode: ocultar valores sensibles pero permitir interactuar
        if (ConfigManager.get().streamerMode) {
            // Streamer mode hides the channel, token and client ID values but keeps them editable,
            // and the eye button is disabled so the token cannot be unmasked.
            channelField.setForceHidden(true);
            tokenField.setForceHidden(true);
            clientIdField.setForceHidden(true);
            eyeBtn.active = false;
        }

        // Run once here so loaded values are colored before any edit.
        updateValidation();
    }

    private void updateValidation() {
        // Does nothing until both fields have been created.
        if (channelField == null || tokenField == null) return;
        // Canal: validar
        String ch = channelField.getValue().trim();
        channelField.setTextColor(ch.isEmpty() ? 0xFFFF5555 : 0xFF55FF55);
        // Token: validar formato
        String tok = tokenField.getValue().trim();
        // An empty token stays white because anonymous mode is allowed; one starting with "oauth:"
        // turns green and anything else, such as a bare "abc123", turns orange as a format
        // warning.
        if (tok.isEmpty()) { tokenField.setTextColor(0xFFFFFFFF); return; }
        tokenField.setTextColor(tok.startsWith("oauth:") ? 0xFF55FF55 : 0xFFFFAA00);
    }

    private void connectChannel() {
        // Saving first puts the typed values in the config before it is written and the reconnect
        // is requested; a blank channel still gets saved, then stops here.
        saveFields();
        String channel = channelField.getValue().trim();
        if (channel.isBlank()) { setStatusError("Escribe el nombre del canal primero"); return; }

        ConfigManager.get().twitch.enabled = true;
        ConfigManager.save();
        toggleBtn.setMessage(Component.literal("\u00a7aTwitch ON"));
        setStatusWarn("Conectando a #" + channel + "...");

        // The reconnect is requested with or without a token; the header text describes no-token
        // mode as anonymous read-only.
        PlatformManager.INSTANCE.reconnect(Platform.TWITCH);
        setStatusOk("\u2713 Conectando a #" + channel);
    }

    private void toggleEnabled() {
        saveFields();
        boolean now = !ConfigManager.get().twitch.enabled;
        ConfigManager.get().twitch.enabled = now;
        ConfigManager.save();
        toggleBtn.setMessage(Component.literal(now ? "\u00a7aTwitch ON" : "\u00a7cTwitch OFF"));
        if (now) { PlatformManager.INSTANCE.reconnect(Platform.TWITCH); setStatusWarn("Reconectando..."); }
        else     { PlatformManager.INSTANCE.disconnect(Platform.TWITCH); setStatus("Twitch desactivado", 0xFF888888); }
    }

    private void startOAuth() {
        // While a device-code flow is running this button acts as cancel: it restores the label
        // and returns without starting a new flow.
        if (TwitchDeviceCodeFlow.isActive()) {
            TwitchDeviceCodeFlow.cancel();
            if (oauthBtn != null) oauthBtn.setMessage(Component.literal("\u00a7bOAuth"));
            setStatus("Cancelado", 0xFF888888); return;
        }
        saveFields();
        String clientId = clientIdField.getValue().trim();
        // A blank client ID falls back to TelsaNixConstants.twitchCid() for this request only; the
        // field and saved config stay blank.
        if (clientId.isBlank()) clientId = TelsaNixConstants.twitchCid();
        setStatusWarn("Solicitando c\u00f3digo a Twitch...");
        // The button reads Cancelar until the flow succeeds, fails or is cancelled.
        if (oauthBtn != null) oauthBtn.setMessage(Component.literal("\u00a7cCancelar"));
        TwitchDeviceCodeFlow.start(clientId,
            (userCode, uri) -> ThreadUtil.onRenderThread(() -> {
                // Shows the user code to type and opens the verification URI supplied by the flow.
                setStatusWarn("C\u00f3digo: " + userCode + "  \u2192  twitch.tv/activate");
                WebUtil.openInBrowser(uri);
            }),
            token -> ThreadUtil.onRenderThread(() -> {
                if (oauthBtn != null) oauthBtn.setMessage(Component.literal("\u00a7bOAuth"));
                setStatusOk("\u2713 Autenticado. Reconectando...");
                // The field and toggle show the new token and state, so saveFields() on leaving
                // keeps them; then the token is handed on.
                tokenField.setValue(token);
                toggleBtn.setMessage(Component.literal("\u00a7aTwitch ON"));
                TwitchDeviceCodeFlow.onTokenReceived(token);
            }),
            err -> ThreadUtil.onRenderThread(() -> {
                if (oauthBtn != null) oauthBtn.setMessage(Component.literal("\u00a7bOAuth"));
                setStatusError("Error: " + err);
            })
        );
    }

    private void validateToken() {
        if (connecting) return;
        connecting = true;
        saveFields();
        // Token and channel are captured before submitting, so the background check and its
        // callback use these values even if the fields are edited meanwhile.
        String token   = tokenField.getValue().trim();
        String channel = channelField.getValue().trim();
        // The flag is cleared before this early return; otherwise later validation clicks would be
        // ignored.
        if (token.isBlank()) { connecting = false; setStatusError("Introduce un token primero"); return; }
        setStatusWarn("Validando token...");
        ThreadUtil.IO_POOL.submit(() -> {
            // The check runs on IO_POOL, and its result is applied through onRenderThread, which
            // is also where the flag is cleared.
            boolean valid = TwitchAuthProvider.validateToken(token);
            ThreadUtil.onRenderThread(() -> {
                connecting = false;
                if (valid) {
                    setStatusOk("\u2713 Token valido \u2014 conectando a #" + channel);
                    // Only a valid token enables Twitch, saves and reconnects; an invalid one
                    // leaves the enabled flag as it was.
                    ConfigManager.get().twitch.enabled = true;
                    ConfigManager.save();
                    toggleBtn.setMessage(Component.literal("\u00a7aTwitch ON"));
                    PlatformManager.INSTANCE.reconnect(Platform.TWITCH);
                } else {
                    setStatusError("\u2717 Token invalido o expirado");
                }
            });
        });
    }

    private void saveFields() {
        // Writes trimmed values into the in-memory config only; writing to disk is left to the
        // caller.
        ConfigManager.get().twitch.channelName  = channelField.getValue().trim();
        ConfigManager.get().twitch.oauthToken   = tokenField.getValue().trim();
        ConfigManager.get().twitch.twitchClientId = clientIdField.getValue().trim();
        if (extraChannelsField != null) {
            String raw = extraChannelsField.getValue();
            // Splits on commas, trims and drops empty pieces: "a, ,b," becomes [a, b], and a blank
            // field becomes an empty list.
            ConfigManager.get().twitch.extraChannelNames =
                    (raw == null || raw.isBlank()) ? new ArrayList<>()
                    : Arrays.stream(raw.split(","))
                            .map(String::trim).filter(s -> !s.isEmpty())
                            .collect(Collectors.toList());
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // Labels sit 12 pixels above their fields (channel at pt + 52, token at pt + 90); the
        // extra channels label at pt + 238 sits 10 pixels above its field at btnY + 90 = pt + 248.
        int cx = this.width / 2, pt = panelTop(), fx = fieldX();
        context.centeredText(font, Component.literal("\u00a75\u25a0 \u00a7dTwitch Chat"), cx, pt + 8, 0xFFFFFFFF);
        context.centeredText(font, Component.literal("\u00a77Sin token = modo anonimo (solo lectura)"), cx, pt + 20, 0xFF888888);

        // Labels de campos
        context.text(font, Component.literal("\u00a77Canal:"),     fx, pt + 40, 0xFFFFFFFF);
        context.text(font, Component.literal("\u00a77Token:"),     fx, pt + 78, 0xFFFFFFFF);
        context.text(font, Component.literal("\u00a77Canales extra (multi-canal):"), fx, pt + 238, 0xFF888888);

        drawStatusLine(context);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    /**
     * Leaving the screen by any path saves the fields and writes the config, which is how a token
     * placed in tokenField by OAuth is kept.
     */
    @Override public void removed() { saveFields(); ConfigManager.save(); }
}
