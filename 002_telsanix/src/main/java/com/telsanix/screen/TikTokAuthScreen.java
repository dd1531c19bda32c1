/*
 * Configures the TikTok live chat connection: a channel name, a required API key, two optional
 * session cookies, and an on/off toggle for the platform. Each field's responder calls
 * updateValidation(), which recolours the fields and sets one status message. save() copies the
 * trimmed field values into the config's tiktok section and persists it. The toggle, the back
 * button and removed() each call save(), so edits reach the config however the screen is left.
 * Turning the platform on or off disconnects or reconnects it through PlatformManager.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.screen.widget.TokenInputWidget;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de autenticación de TikTok Live.
 *
 * Requiere API KEY de eulerstream.com para activar la plataforma.
 *
 * Campos:
 *   - Canal (username de TikTok sin @)
 *   - API Key de eulerstream (requerida)
 *   - Cookies sessionid y tt-target-idc (opcionales)
 *
 * El botón de color es el toggle ON/OFF de la plataforma.
 */
public class TikTokAuthScreen extends AbstractPlatformAuthScreen {

    private TokenInputWidget channelField;   // PASO 1
    private TokenInputWidget apiKeyField;    // PASO 2 — eulerstream API key (requerida)
    private TokenInputWidget sessionField;   // PASO 3 — cookies (fallback opcional)
    private TokenInputWidget ttIdcField;     // PASO 3 — cookie tt_target_idc
    /**
     * Held as a field so updateToggleButton() can relabel it after the enabled flag changes.
     */
    private Button toggleBtn;

    public TikTokAuthScreen(Screen parent) {
        super(Component.literal("TikTok Live"), parent, 300, 248, 0xFFEE1D52);
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int pt = panelTop();
        int fx = fieldX();
        int fw = fieldW();

        // ── PASO 1: Canal ────────────────────────────────────
        channelField = new TokenInputWidget(fx, pt + 42, fw, 20, Component.literal("canal"));
        channelField.setMasked(false);
        channelField.setMaxLength(60);
        // Fields start from the stored config; responders are attached after setValue, so loading
        // them does not run validation early.
        channelField.setValue(ConfigManager.get().tiktok.channelName);
        channelField.setHint(Component.literal("tu_usuario (sin @)"));
        channelField.setResponder(s -> updateValidation());
        addRenderableWidget(channelField);

        // ── PASO 2: API Key eulerstream (REQUERIDA) ──────────
        apiKeyField = new TokenInputWidget(fx, pt + 84, fw, 20, Component.literal("api_key"));
        apiKeyField.setMasked(false);
        apiKeyField.setMaxLength(200);
        apiKeyField.setValue(ConfigManager.get().tiktok.apiKey);
        apiKeyField.setHint(Component.literal("Pega aquí tu API Key de eulerstream.com"));
        apiKeyField.setResponder(s -> updateValidation());
        addRenderableWidget(apiKeyField);

        // Botón guía API Key (ancho completo)
        addRenderableWidget(
            Button.builder(
                Component.literal("? Cómo obtener mi API Key (gratis) →"),
                btn -> minecraft.gui.setScreen(new EulerKeyGuideScreen(this)))
            .tooltip(Tooltip.create(
                Component.literal("Ver guía paso a paso para obtener tu API Key de EulerStream")))
            .bounds(fx, pt + 108, fw, 16).build()
        );

        // ── PASO 3: Cookies (opcionales) ──────────────────────
        sessionField = new TokenInputWidget(fx, pt + 146, fw, 20, Component.literal("session_id"));
        // Only the session cookie is masked during normal use; streamer mode below hides all four
        // fields.
        sessionField.setMasked(true);
        sessionField.setMaxLength(200);
        sessionField.setValue(ConfigManager.get().tiktok.sessionId);
        sessionField.setHint(Component.literal("sessionid (F12 → Cookies) — opcional"));
        sessionField.setResponder(s -> updateValidation());
        addRenderableWidget(sessionField);

        ttIdcField = new TokenInputWidget(fx, pt + 170, fw, 20, Component.literal("tt_target_idc"));
        ttIdcField.setMasked(false);
        ttIdcField.setMaxLength(200);
        ttIdcField.setValue(ConfigManager.get().tiktok.ttTargetIdc);
        ttIdcField.setHint(Component.literal("tt-target-idc (F12 → Cookies) — opcional"));
        ttIdcField.setResponder(s -> updateValidation());
        addRenderableWidget(ttIdcField);

        // ── Botón toggle ──────────────────────────────────────
        boolean enabled = ConfigManager.get().tiktok.enabled;
        toggleBtn = Button.builder(
            Component.literal(enabled ? "§a● TikTok ONLINE" : "§c○ TikTok OFFLINE"),
            btn -> {
                // Checks the key typed in the field, not the stored one, so a freshly pasted key
                // can enable the platform before any save.
                boolean hasKey = !apiKeyField.getValue().isBlank();
                // Turning the platform off is always allowed; only turning it on needs a non-blank
                // key.
                if (!ConfigManager.get().tiktok.enabled && !hasKey) {
                    setStatusError("✗ Necesitas una API Key de EulerStream para activar TikTok");
                    return;
                }
                // The flag is flipped before save(), so the new state is written together with the
                // current field values.
                ConfigManager.get().tiktok.enabled = !ConfigManager.get().tiktok.enabled;
                save();
                updateToggleButton();
                // Runs after save(), so the connection change happens once the stored credentials
                // match the fields.
                if (!ConfigManager.get().tiktok.enabled)
                    PlatformManager.INSTANCE.disconnect(Platform.TIKTOK);
                else
                    PlatformManager.INSTANCE.reconnect(Platform.TIKTOK);
            })
            .bounds(fx, pt + 194, fw, 22)
            .build();
        addRenderableWidget(toggleBtn);

        // ── Volver ─────────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("← Volver"), btn -> {
            save();
            minecraft.gui.setScreen(parent);
        }).bounds(cx - 50, Math.min(pt + panelH + 5, height - 25), 100, 20).build());

        // Streamer Mode
        if (ConfigManager.get().streamerMode) {
            if (channelField   != null) channelField.setForceHidden(true);
            if (apiKeyField    != null) apiKeyField.setForceHidden(true);
            if (sessionField   != null) sessionField.setForceHidden(true);
            if (ttIdcField     != null) ttIdcField.setForceHidden(true);
        }

        // Sets the initial colours and status, since the responders only fire on later edits.
        updateValidation();
    }

    private void updateValidation() {
        // The null checks let this run on a partly built screen, where some fields do not exist
        // yet.
        if (channelField == null) return;

        channelField.setTextColor(channelField.getValue().isBlank() ? 0xFFFF5555 : 0xFF55FF55);

        boolean hasApiKey = apiKeyField != null && !apiKeyField.getValue().isBlank();
        if (apiKeyField != null) {
            apiKeyField.setTextColor(hasApiKey ? 0xFF55FF55 : 0xFFFF5555);
        }

        // Cookies: color basado en si hay API Key
        int cookieColor = hasApiKey ? 0xFF888888 : 0xFFFFAA00;
        if (sessionField != null) {
            sessionField.setTextColor(sessionField.getValue().isBlank() ? cookieColor : 0xFF55FF55);
        }
        if (ttIdcField != null) {
            ttIdcField.setTextColor(ttIdcField.getValue().isBlank() ? cookieColor : 0xFF55FF55);
        }

        // Only one message is shown: a missing key wins over a missing channel, and when both are
        // filled the status is cleared.
        if (!hasApiKey) {
            setStatusError("✗ API Key requerida — pulsa el botón de ayuda para obtenerla");
        } else if (channelField.getValue().isBlank()) {
            setStatusWarn("Introduce el nombre de usuario de TikTok");
        } else {
            setStatus("", 0);
        }
    }

    private void updateToggleButton() {
        if (toggleBtn == null) return;
        boolean on = ConfigManager.get().tiktok.enabled;
        toggleBtn.setMessage(Component.literal(on ? "§a● TikTok ONLINE" : "§c○ TikTok OFFLINE"));
    }

    private void save() {
        if (channelField  != null) {
            String ch = channelField.getValue().trim();
            // Strips a single leading "@": "  @foo " becomes "foo", while "@@foo" keeps one "@".
            ConfigManager.get().tiktok.channelName = ch.startsWith("@") ? ch.substring(1) : ch;
        }
        if (apiKeyField  != null) ConfigManager.get().tiktok.apiKey      = apiKeyField.getValue().trim();
        if (sessionField != null) ConfigManager.get().tiktok.sessionId   = sessionField.getValue().trim();
        if (ttIdcField   != null) ConfigManager.get().tiktok.ttTargetIdc = ttIdcField.getValue().trim();
        ConfigManager.save();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        int cx = this.width / 2;
        int pt = panelTop();
        int pl = panelLeft();

        context.centeredText(font, Component.literal("§lTikTok Live Chat"),
            cx, pt + 10, 0xFFEE1D52);

        // Labels
        context.text(font, Component.literal("§7PASO 1 · CANAL (sin @)"),
            pl + 10, pt + 28, 0xFFFFFFFF);
        context.text(font, Component.literal("§c■ PASO 2 · API KEY §7de eulerstream.com §c(requerida)"),
            pl + 10, pt + 70, 0xFFFFFFFF);
        context.text(font, Component.literal("§e■ PASO 3 (opcional) · Cookies §7solo si falla sin sesión"),
            pl + 10, pt + 132, 0xFFFFFFFF);

        drawStatusLine(context);

        // Labels and the status line are drawn first; super then draws the widgets over them.
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    @Override
    public void removed() { save(); }
}
