/*
 * Builds a two-column Minecraft settings screen for text-to-speech whose widgets read from and
 * write straight into the shared OverlayConfig from ConfigManager.get().overlay. init first
 * computes the layout geometry from the window size. Each init*Panel method then places its
 * widgets at offsets from that cached geometry, so the geometry setup must run before them. Toggle
 * callbacks only flip config fields and save, and extractRenderState rebuilds every button label
 * from config each frame, which is how a click shows up on the button. Installed voices are
 * fetched on an IO pool and handed back to the client thread, and both close paths save before
 * returning to the parent screen.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.util.ThreadUtil;
import com.telsanix.util.TtsUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla del TTS en 2 columnas.
 *
 *   ┌──────────────────── Título ────────────────────────────┐
 *   │  COL IZQ (VOZ + SONIDO)       COL DER (OPCIONES +     │
 *   │  COL IZQ prueba                       PERMISOS !tts)   │
 *   └────────────────────────────────────────────────────────┘
 *
 * · El selector de voz tiene el botón central como indicador de nombre
 *   (clic para pasar a la siguiente voz) y 2 botones a los lados para
 *   navegar ◀/▶.
 * · Los botones de plataforma rotan entre sus modos al hacer clic; el
 *   tooltip muestra el orden del ciclo.
 */
public class TtsConfigScreen extends AbstractNexusScreen {

    /* ── Alturas fijas por panel ──────────────────────── */
    private static final int PH_VOZ    = 58;    // panel de voz + status row
    private static final int PH_SONIDO = 120;   // 4 sliders (rate, pitch, volume, gap)
    private static final int PH_OPT    = 145;
    private static final int PH_PERMS  = 136;
    private static final int PH_TEST   = 94;

    private static final int BTN_H   = 20;
    private static final int COL_GAP = 8;
    private static final int ROW_GAP = 8;

    /* ── Alturas totales de cada columna ──────────────── */
    private static final int COL_L   = PH_VOZ + ROW_GAP + PH_SONIDO + ROW_GAP + PH_TEST;
    /**
     * With these constants the left column is 58+8+120+8+94 = 288 px and the right one is
     * 145+8+136 = 289 px, so TOTAL_H comes to 289+8+20 = 317 px including the save row.
     */
    private static final int COL_R   = PH_OPT + ROW_GAP + PH_PERMS;
    private static final int TOTAL_H = Math.max(COL_L, COL_R) + ROW_GAP + BTN_H;

    /* ── Layout cache ─────────────────────────────────── */
    private int panelX, panelW, colW;
    /**
     * Geometry fields are recomputed on every init call, which Minecraft repeats on window resize,
     * and are read both by the panel builders and by extractRenderState to place headers and
     * hints.
     */
    private int leftX, rightX;
    private int yTop;
    private int yVoz, ySonido, yOpt, yPerms, yTest, ySave;

    private final Screen parent;

    /**
     * Empty until the voice scan delivers; afterwards entry 0 is the empty string for the system
     * default voice, followed by the installed voice names.
     */
    private final java.util.List<String> voices  = new java.util.ArrayList<>();
    /**
     * Index into voices; cycleVoice keeps it in range with floorMod, and currentVoiceName clamps
     * it again before reading.
     */
    private int voiceIdx = 0;
    /**
     * Set to true only inside the client-thread callback of loadVoicesAsync and never reset, so
     * later init calls on the same instance skip the scan.
     */
    private volatile boolean voicesLoaded = false;

    private Button btnVoice;
    private Button btnAutoTts;
    private Button btnCmd;
    private Button btnAuthor;
    private Button btnTwitch;
    private Button btnYoutube;
    private Button btnKick;
    private Button btnTiktok;
    private Button btnAllowAll;
    private Button btnAllowMod;
    private Button btnAllowVip;
    private Button btnAllowSub;
    private net.minecraft.client.gui.components.EditBox usersField;
    private net.minecraft.client.gui.components.EditBox blockedWordsField;

    public TtsConfigScreen(Screen parent) {
        super(Component.literal("Text-to-Speech"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        OverlayConfig c = ConfigManager.get().overlay;
        int cx = this.width / 2;

        // The panel is at most 430 px wide, with 10 px side margins on narrow windows; at full
        // width colW is (430 - 8) / 2 = 211 and rightX sits 219 px right of panelX.
        panelW = Math.min(430, this.width - 20);
        panelX = cx - panelW / 2;
        colW   = (panelW - COL_GAP) / 2;
        leftX  = panelX;
        rightX = panelX + colW + COL_GAP;

        // Centrado vertical del bloque completo (columnas + botón Guardar)
        yTop = Math.max(24, (this.height - TOTAL_H) / 2);
        // Both columns start at yTop; for a 480 px tall window yTop is max(24, (480 - 317) / 2) =
        // 81, giving yVoz 81, ySonido 147, yTest 275, yOpt 81 and yPerms 234.
        yVoz    = yTop;
        ySonido = yTop + PH_VOZ + ROW_GAP;
        yTest   = ySonido + PH_SONIDO + ROW_GAP;
        yOpt    = yTop;
        yPerms  = yTop + PH_OPT + ROW_GAP;
        // The save row sits below the taller column but is held 6 px above the bottom edge; with
        // yTop 81 and height 480 it lands at min(81 + 289 + 8, 454) = 378.
        ySave = Math.min(yTop + Math.max(COL_L, COL_R) + ROW_GAP,
                         this.height - 6 - BTN_H);

        initVoicePanel(c);
        initSoundPanel(c);
        initOptionsPanel(c);
        initPermissionsPanel(c);
        initTestPanel();

        // ── Guardar ───────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("Guardar y volver"), btn -> {
            // Persists whatever the widgets already wrote into OverlayConfig, including text-field
            // edits that do not save on their own, then returns to the screen that opened this
            // one.
            ConfigManager.save();
            minecraft.gui.setScreen(parent);
        }).bounds(cx - 90, ySave, 180, BTN_H).build());

        // Once a scan has delivered its list, re-running init after a resize does not submit
        // another one.
        if (!voicesLoaded) {
            ThreadUtil.IO_POOL.submit(this::loadVoicesAsync);
        }
    }

    private void initVoicePanel(OverlayConfig c) {
        // With colW 211, inner is 195 and the name button gets 195 - 52 - 8 = 135 px, so arrow, 4
        // px gap, name, 4 px gap and arrow fill exactly 195 px.
        int inner = colW - 16;
        int arrowW = 26;
        int nameW  = inner - arrowW * 2 - 8;
        // Botones a la altura de la primera fila del panel (yVoz + 30). El estado se dibuja arriba.
        addRenderableWidget(Button.builder(Component.literal("◀"), btn -> cycleVoice(-1))
                .tooltip(Tooltip.create(Component.literal("Voz anterior")))
                .bounds(leftX + 8, yVoz + 30, arrowW, BTN_H).build());

        // Kept in a field so the voice loader, cycleVoice and each frame's refresh can replace its
        // label; clicking it steps forward like the right arrow.
        btnVoice = addRenderableWidget(Button.builder(
                Component.literal(currentVoiceName()),
                btn -> cycleVoice(+1))
                .tooltip(Tooltip.create(Component.literal(
                        "Clic para ir a la siguiente voz instalada")))
                .bounds(leftX + 8 + arrowW + 4, yVoz + 30, nameW, BTN_H).build());

        addRenderableWidget(Button.builder(Component.literal("▶"), btn -> cycleVoice(+1))
                .tooltip(Tooltip.create(Component.literal("Siguiente voz")))
                .bounds(leftX + 8 + arrowW + 4 + nameW + 4, yVoz + 30, arrowW, BTN_H).build());
    }

    private void initSoundPanel(OverlayConfig c) {
        int sw = colW - 16;
        int r1 = ySonido + 20;
        // Each slider callback writes its value into the live config and saves at once, so drags
        // persist without the save button; rows are spaced 24 px, starting 20 px below the section
        // header.
        addRenderableWidget(new SimpleSlider(leftX + 8, r1, sw, BTN_H, "Volumen", c.ttsVolume, 0, 100,
                v -> { ConfigManager.get().overlay.ttsVolume = v; ConfigManager.save(); }))
                .setTooltip(Tooltip.create(Component.literal("Volumen de la voz, 0-100%")));
        addRenderableWidget(new SimpleSlider(leftX + 8, r1 + 24, sw, BTN_H, "Vel.", c.ttsRate, -10, 10,
                v -> { ConfigManager.get().overlay.ttsRate = v; ConfigManager.save(); }))
                .setTooltip(Tooltip.create(Component.literal("Velocidad de lectura: negativo = más lento, positivo = más rápido")));
        // Pitch changes additionally call TtsUtil.resetProcess, the same call cycleVoice makes
        // after switching voice.
        addRenderableWidget(new SimpleSlider(leftX + 8, r1 + 48, sw, BTN_H, "Tono", c.ttsPitch, -10, 10,
                v -> { ConfigManager.get().overlay.ttsPitch = v; ConfigManager.save(); TtsUtil.resetProcess(); }))
                .setTooltip(Tooltip.create(Component.literal("Tono de la voz: negativo = más grave, positivo = más agudo")));
        addRenderableWidget(new SimpleSlider(leftX + 8, r1 + 72, sw, BTN_H, "Espera", c.ttsGapSeconds, 0, 10,
                v -> { ConfigManager.get().overlay.ttsGapSeconds = v; ConfigManager.save(); }))
                .setTooltip(Tooltip.create(Component.literal("Pausa en segundos tras cada frase antes de leer la siguiente")));
    }

    private void initOptionsPanel(OverlayConfig c) {
        // With colW 211, hw is 95; the left button starts at rightX + 8 and the right one at
        // rightX + 107, ending at rightX + 202, 9 px inside the column.
        int hw = (colW - 20) / 2;
        int r1 = yOpt + 22;

        // The callback captures c, the instance read in init, flips the flag and saves; it does
        // not touch the label, which extractRenderState rebuilds from c on the next frame.
        btnAutoTts = addRenderableWidget(Button.builder(Component.literal(mentionLabel(c.ttsEnabled)),
                btn -> { c.ttsEnabled = !c.ttsEnabled; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal("Leer menciones al jugador automáticamente")))
                .bounds(rightX + 8, r1, hw, BTN_H).build());

        btnCmd = addRenderableWidget(Button.builder(Component.literal(cmdLabel(c.ttsCommandEnabled)),
                btn -> { c.ttsCommandEnabled = !c.ttsCommandEnabled; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal("Habilitar el comando !tts en el chat")))
                .bounds(rightX + 12 + hw, r1, hw, BTN_H).build());

        btnAuthor = addRenderableWidget(Button.builder(Component.literal(authorLabel(c.ttsReadAuthor)),
                btn -> { c.ttsReadAuthor = !c.ttsReadAuthor; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal("Incluir 'Usuario dice:' antes del texto")))
                .bounds(rightX + 8, r1 + 26, colW - 16, BTN_H).build());

        // Plataformas TTS: 4 estados (0=OFF, 1=solo !tts, 2=menciones+!tts, 3=todo el chat)
        int r2 = r1 + 66;
        // The tooltip text lists the same cycle order that the click handlers below produce with
        // their modulo-4 step.
        String platTip = "Clic: OFF → solo !tts → Menciones+!tts → Todo el chat → OFF";

        // Platform modes advance with (mode + 1) % 4, so mode 3 (whole chat) wraps back to 0
        // (OFF).
        btnTwitch = addRenderableWidget(Button.builder(Component.literal(platModeLabel("Twitch", "§5", c.ttsModeTwitch)),
                btn -> { c.ttsModeTwitch = (c.ttsModeTwitch + 1) % 4; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal(platTip)))
                .bounds(rightX + 8, r2, hw, BTN_H).build());

        btnYoutube = addRenderableWidget(Button.builder(Component.literal(platModeLabel("YouTube", "§c", c.ttsModeYoutube)),
                btn -> { c.ttsModeYoutube = (c.ttsModeYoutube + 1) % 4; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal(platTip)))
                .bounds(rightX + 12 + hw, r2, hw, BTN_H).build());

        btnKick = addRenderableWidget(Button.builder(Component.literal(platModeLabel("Kick", "§a", c.ttsModeKick)),
                btn -> { c.ttsModeKick = (c.ttsModeKick + 1) % 4; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal(platTip)))
                .bounds(rightX + 8, r2 + 24, hw, BTN_H).build());

        btnTiktok = addRenderableWidget(Button.builder(Component.literal(platModeLabel("TikTok", "§d", c.ttsModeTiktok)),
                btn -> { c.ttsModeTiktok = (c.ttsModeTiktok + 1) % 4; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal(platTip)))
                .bounds(rightX + 12 + hw, r2 + 24, hw, BTN_H).build());
    }

    private void initPermissionsPanel(OverlayConfig c) {
        int px = rightX + 8;
        int qw = (colW - 16 - 18) / 4;   // 4 botones + 3 gaps de 6
        // The four permission toggles share one row: with colW 211, qw is (211 - 16 - 18) / 4 =
        // 44, so four buttons plus three 6 px gaps use 194 of the 195 px row.
        int r1 = yPerms + 28;

        btnAllowAll = addRenderableWidget(Button.builder(Component.literal(allowLabel("Todos", c.ttsAllowAll)),
                btn -> { c.ttsAllowAll = !c.ttsAllowAll; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal("Cualquier usuario puede usar !tts")))
                .bounds(px, r1, qw, BTN_H).build());

        btnAllowMod = addRenderableWidget(Button.builder(Component.literal(allowLabel("Mod", c.ttsAllowMod)),
                btn -> { c.ttsAllowMod = !c.ttsAllowMod; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal("Moderadores y broadcaster pueden usar !tts")))
                .bounds(px + qw + 6, r1, qw, BTN_H).build());

        btnAllowVip = addRenderableWidget(Button.builder(Component.literal(allowLabel("VIP", c.ttsAllowVip)),
                btn -> { c.ttsAllowVip = !c.ttsAllowVip; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal("VIPs pueden usar !tts")))
                .bounds(px + (qw + 6) * 2, r1, qw, BTN_H).build());

        btnAllowSub = addRenderableWidget(Button.builder(Component.literal(allowLabel("Sub", c.ttsAllowSub)),
                btn -> { c.ttsAllowSub = !c.ttsAllowSub; ConfigManager.save(); })
                .tooltip(Tooltip.create(Component.literal("Suscriptores pueden usar !tts")))
                .bounds(px + (qw + 6) * 3, r1, qw, BTN_H).build());

        usersField = addRenderableWidget(new net.minecraft.client.gui.components.EditBox(
                font, px, yPerms + 68, colW - 16, BTN_H,
                Component.literal("Usuarios adicionales")));
        usersField.setHint(Component.literal("nick1, nick2, nick3 (separados por coma)"));
        usersField.setMaxLength(256);
        // The stored list is shown joined with ", ", and a null list shows as empty, so the text
        // round-trips through the responder's split and trim.
        String joined = c.ttsAllowedUsers == null ? "" : String.join(", ", c.ttsAllowedUsers);
        usersField.setValue(joined);
        // Runs on each edit and replaces the list in the live config rather than mutating it: " a,
        // ,b " becomes [a, b], and a blank field yields a new empty list. Nothing is saved here,
        // so the change reaches disk on the next ConfigManager.save call.
        usersField.setResponder(s -> {
            if (s == null || s.isBlank()) {
                ConfigManager.get().overlay.ttsAllowedUsers = new java.util.ArrayList<>();
            } else {
                ConfigManager.get().overlay.ttsAllowedUsers = java.util.Arrays.stream(s.split(","))
                        .map(String::trim).filter(u -> !u.isEmpty())
                        .collect(java.util.stream.Collectors.toList());
            }
        });

        blockedWordsField = addRenderableWidget(new net.minecraft.client.gui.components.EditBox(
                font, px, yPerms + 108, colW - 16, BTN_H,
                Component.literal("Palabras bloqueadas TTS")));
        blockedWordsField.setHint(Component.literal("palabra1, palabra2 (opcional)"));
        blockedWordsField.setMaxLength(256);
        String joinedBlocked = c.ttsBlockedWords == null ? "" : String.join(", ", c.ttsBlockedWords);
        blockedWordsField.setValue(joinedBlocked);
        // Same parsing as the allowed-users field, applied to the blocked-word list.
        blockedWordsField.setResponder(s -> {
            if (s == null || s.isBlank()) {
                ConfigManager.get().overlay.ttsBlockedWords = new java.util.ArrayList<>();
            } else {
                ConfigManager.get().overlay.ttsBlockedWords = java.util.Arrays.stream(s.split(","))
                        .map(String::trim).filter(u -> !u.isEmpty())
                        .collect(java.util.stream.Collectors.toList());
            }
        });
    }

    private void initTestPanel() {
        int w = colW - 16;
        int r = yTest + 24;

        // The test buttons only queue or stop speech through TtsUtil and change no settings.
        addRenderableWidget(Button.builder(Component.literal("▶ Probar voz"),
                btn -> TtsUtil.speak("Hola, esta es la voz seleccionada"))
                .tooltip(Tooltip.create(Component.literal("Reproduce una frase con la configuración actual")))
                .bounds(leftX + 8, r, w, BTN_H).build());
        addRenderableWidget(Button.builder(Component.literal("▶ !tts"),
                btn -> TtsUtil.speak("alguien dice: hola mundo"))
                .tooltip(Tooltip.create(Component.literal("Simula un comando !tts del chat")))
                .bounds(leftX + 8, r + 22, w, BTN_H).build());
        addRenderableWidget(Button.builder(Component.literal("⏹ Detener"), btn -> TtsUtil.stop())
                .tooltip(Tooltip.create(Component.literal("Para el TTS en curso y vacía la cola")))
                .bounds(leftX + 8, r + 44, w, BTN_H).build());
    }

    /* ── Voz: callback async ──────────────────────────── */
    private void loadVoicesAsync() {
        // Called on ThreadUtil.IO_POOL; all state changes are posted back through
        // Minecraft.execute so they happen on the client thread, where init and rendering also
        // read the list.
        java.util.List<String> list = TtsUtil.listInstalledVoices();
        Minecraft.getInstance().execute(() -> {
            voicesLoaded = true;
            voices.clear();
            // The blank first entry is the default-voice slot, so positions here run one ahead of
            // the installed list returned by TtsUtil.
            voices.add("");
            voices.addAll(list);
            String cur = ConfigManager.get().overlay.ttsVoice;
            // indexOf returns -1 for a saved voice that is no longer listed, and max turns that
            // into 0, the default entry; the saved name in config stays as it is until the user
            // cycles.
            voiceIdx = Math.max(0, voices.indexOf(cur));
            if (btnVoice != null) btnVoice.setMessage(Component.literal(currentVoiceName()));
        });
    }

    private void cycleVoice(int delta) {
        if (voices.isEmpty()) return;
        // floorMod wraps both ways: with three entries, index 0 and delta -1 give 2, and index 2
        // and delta +1 give 0. The early return on an empty list covers clicks made before loading
        // finishes.
        voiceIdx = Math.floorMod(voiceIdx + delta, voices.size());
        String sel = voices.get(voiceIdx);
        ConfigManager.get().overlay.ttsVoice = sel;
        ConfigManager.save();
        // Runs after the new voice is saved: current speech is stopped and resetProcess is called
        // before the preview phrase is queued.
        TtsUtil.stop();
        TtsUtil.resetProcess();
        if (btnVoice != null) btnVoice.setMessage(Component.literal(currentVoiceName()));
        // Preview: el usuario escucha inmediatamente qué voz acaba de seleccionar.
        TtsUtil.speak("Esta es la voz " + (sel.isBlank() ? "predeterminada" : sel));
    }

    private String currentVoiceName() {
        // Labels are chosen in order: loading text, then the empty-list message, then the default
        // name, then the voice name, shortened if too wide.
        if (!voicesLoaded) return "Cargando voces…";
        if (voices.isEmpty()) return "Sin voces detectadas";
        String v = voices.get(Math.min(voiceIdx, voices.size() - 1));
        // Entrada vacía = voz predeterminada del sistema.
        if (v.isBlank()) return "Predeterminada";
        // Si el nombre no cabe en el botón lo truncamos para evitar overflow visual.
        int maxW = colW - 120;
        // Truncation drops one character at a time until the name plus ellipsis fits in colW - 120
        // px, keeping at least one character; it is skipped entirely while font is null.
        if (font != null && font.width(v) > maxW) {
            while (v.length() > 1 && font.width(v + "…") > maxW) v = v.substring(0, v.length() - 1);
            return v + "…";
        }
        return v;
    }

    /* ── Render ───────────────────────────────────────── */
    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        // Config is read once per frame and used for every label below.
        OverlayConfig c = ConfigManager.get().overlay;
        drawTitle(ctx, yTop - 12);

        // Cabeceras de categoría
        drawSectionHeader(ctx, "VOZ",         leftX  + 8, yVoz    + 5);
        // Status de carga de voces debajo de la cabecera, sobre los botones.
        String voiceInfo = voicesLoaded
                ? (voices.size() - 1) + " voces  (" + (voiceIdx + 1) + "/" + voices.size() + ")"
                : "detectando voces SAPI5…";
        // The count excludes the blank default entry while the position includes it: with 2
        // installed voices and the default selected this shows "2 voces  (1/3)".
        drawHint(ctx, voiceInfo, leftX + 8, yVoz + 16);
        drawSectionHeader(ctx, "SONIDO",      leftX  + 8, ySonido + 5);
        drawSectionHeader(ctx, "OPCIONES",    rightX + 8, yOpt    + 5);
        drawHint(ctx, "Plataformas TTS:",     rightX + 8, yOpt    + 76);
        drawSectionHeader(ctx, "PERMISOS !TTS", rightX + 8, yPerms + 5);
        drawHint(ctx, "¿Quién puede usar el comando !tts?", rightX + 8, yPerms + 16);
        drawHint(ctx, "Nicks adicionales (separados por coma):", rightX + 8, yPerms + 57);
        drawHint(ctx, "Palabras bloqueadas en TTS (no se leen):", rightX + 8, yPerms + 97);
        drawSectionHeader(ctx, "PRUEBA",       leftX  + 8, yTest   + 5);

        int pending = TtsUtil.getQueueSize();
        // With 2 queued and one playing this reads "2 en cola · leyendo ahora"; with none queued
        // but one playing it is " · leyendo ahora" with a leading space.
        String queueInfo = pending == 0 && TtsUtil.getCurrentText().isEmpty() ? "cola vacía"
                  : (pending > 0 ? pending + " en cola" : "") +
                    (!TtsUtil.getCurrentText().isEmpty() ? " · leyendo ahora" : "");
        drawHint(ctx, queueInfo, leftX + 8, yTest + 16);

        // Refrescar labels
        if (btnVoice    != null) btnVoice   .setMessage(Component.literal(currentVoiceName()));
        // Every label is rebuilt from config each frame, which is what makes toggle clicks
        // visible, since their callbacks never call setMessage.
        if (btnAutoTts  != null) btnAutoTts .setMessage(Component.literal(mentionLabel(c.ttsEnabled)));
        if (btnCmd      != null) btnCmd     .setMessage(Component.literal(cmdLabel(c.ttsCommandEnabled)));
        if (btnAuthor   != null) btnAuthor  .setMessage(Component.literal(authorLabel(c.ttsReadAuthor)));
        if (btnTwitch   != null) btnTwitch  .setMessage(Component.literal(platModeLabel("Twitch",  "§5", c.ttsModeTwitch)));
        if (btnYoutube  != null) btnYoutube .setMessage(Component.literal(platModeLabel("YouTube", "§c", c.ttsModeYoutube)));
        if (btnKick     != null) btnKick    .setMessage(Component.literal(platModeLabel("Kick",    "§a", c.ttsModeKick)));
        if (btnTiktok   != null) btnTiktok  .setMessage(Component.literal(platModeLabel("TikTok",  "§d", c.ttsModeTiktok)));
        if (btnAllowAll != null) btnAllowAll.setMessage(Component.literal(allowLabel("Todos", c.ttsAllowAll)));
        if (btnAllowMod != null) btnAllowMod.setMessage(Component.literal(allowLabel("Mod",   c.ttsAllowMod)));
        if (btnAllowVip != null) btnAllowVip.setMessage(Component.literal(allowLabel("VIP",   c.ttsAllowVip)));
        if (btnAllowSub != null) btnAllowSub.setMessage(Component.literal(allowLabel("Sub",   c.ttsAllowSub)));

        // Widgets reach the superclass only after their labels are refreshed, so each frame shows
        // the current config state.
        super.extractRenderState(ctx, mx, my, delta);
    }

    /**
     * Each string begins with a Minecraft § formatting code that colours the label according to
     * its state.
     */
    private static String mentionLabel(boolean v) { return v ? "§aMenciones: ON"  : "§cMenciones: OFF"; }
    private static String cmdLabel(boolean v)     { return v ? "§aCmd !tts: ON"   : "§cCmd !tts: OFF"; }
    private static String authorLabel(boolean v)  { return v ? "§aAutor: ON"      : "§7Autor: OFF"; }
    private static String allowLabel(String n, boolean v) { return v ? "§a" + n + " ✓" : "§7" + n; }
    /** Devuelve el label del botón de plataforma según el modo (0=OFF, 1=solo !tts, 2=menciones+cmd, 3=todo el chat). */
    private static String platModeLabel(String name, String onColor, int mode) {
        // Modes 0 and 1 use fixed codes, and modes 2 and above use the platform's onColor; the
        // default branch also catches any stored value beyond 3.
        return switch (mode) {
            case 0  -> "§c" + name;
            case 1  -> "§7" + name + ": !tts";
            case 2  -> onColor + name + ": Menciones";
            default -> onColor + name + ": Todo el chat";
        };
    }

    @Override
    public void onClose() {
        // Esc reaches here because shouldCloseOnEsc returns true, so leaving with Esc saves the
        // same way as the save button.
        ConfigManager.save();
        minecraft.gui.setScreen(parent);
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    /* ── Slider simple ────────────────────────────────── */
    private static final class SimpleSlider extends AbstractSliderButton {
        /**
         * Keeps the integer range here because the base class stores the slider position as a 0..1
         * double in value.
         */
        private final String prefix; private final int min, max;
        private final java.util.function.IntConsumer onChange;

        SimpleSlider(int x, int y, int w, int h, String prefix, int value, int min, int max,
                     java.util.function.IntConsumer onChange) {
            // The starting position normalises the value: rate 0 on -10..10 gives (0 + 10) / 20 =
            // 0.5, and volume 75 on 0..100 gives 0.75.
            super(x, y, w, h, Component.empty(),
                    (value - min) / (double) (max - min));
            this.prefix = prefix; this.min = min; this.max = max; this.onChange = onChange;
            // Called once here so the label is shown before the first drag.
            updateMessage();
        }

        /**
         * The suffix is picked by the prefix string, so a prefix that matches no case gets none;
         * rate -6 shows "Vel.: -6 (Lento)", while -3 shows just "Vel.: -3".
         */
        @Override protected void updateMessage() {
            int v = current();
            String s = switch (prefix) {
                case "Vel."    -> v == 0 ? " (Normal)" : v <= -5 ? " (Lento)" : v >= 5 ? " (Rápido)" : "";
                case "Tono"    -> v == 0 ? " (Normal)" : v <= -5 ? " (Grave)" : v >= 5 ? " (Agudo)"  : "";
                case "Volumen" -> "%";
                case "Espera"  -> v == 0 ? "s (sin pausa)" : "s";
                default        -> "";
            };
            setMessage(Component.literal(prefix + ": " + v + s));
        }

        /**
         * The base class calls this after the position changes; the rounded integer goes to the
         * panel's callback, which stores and saves it.
         */
        @Override protected void applyValue() { onChange.accept(current()); }
        /**
         * Rounding snaps to whole steps: on 0..100 a position of 0.456 gives 0 + round(45.6) = 46,
         * and on -10..10 a position of 0.5 gives 0.
         */
        int current() { return min + (int) Math.round(value * (max - min)); }
    }
}
