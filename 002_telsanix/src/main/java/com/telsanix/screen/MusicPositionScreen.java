/*
 * Lets the user place and restyle the music widget against a live preview drawn from a fixed
 * sample track, with a control panel at the top right. The +/- buttons, the style and theme
 * buttons and mouse dragging all write straight into the music widget config from ConfigManager,
 * and rendering reads it again each frame, so the preview follows every change at once. Dragging
 * runs in three steps: a left press inside the scaled widget stores the cursor offset, drag events
 * move and clamp the widget, and a left release ends the drag. Only Guardar calls
 * ConfigManager.save(); Volver goes back to the parent screen without saving.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.music.NowPlayingState;
import com.telsanix.render.MusicWidgetRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class MusicPositionScreen extends AbstractNexusScreen {

    /** Snapshot de muestra usado para mostrar la previsualización del widget. */
    private static final NowPlayingState.Snapshot SAMPLE = new NowPlayingState.Snapshot(
            "Canción de ejemplo",
            "Artista de ejemplo, Otro artista",
            "Paused",
            49, 195,
            "preview", "preview", 0
    );

    /** Paleta de colores predefinida para cambio rápido. */
    private record ColorPreset(String label, int accent, int background) {}
    /**
     * Each preset sets both colors. Their order is the order the theme button cycles through, and
     * the constructor matches on both values to find the preset already in use.
     */
    private static final ColorPreset[] PRESETS = {
        new ColorPreset("Sunset",      0x00FF7A1A, 0x003E5B34),
        new ColorPreset("Spotify",     0x001ED760, 0x00191414),  // verde + casi negro
        new ColorPreset("Morado",      0x00B983FF, 0x002A1A3E),
        new ColorPreset("Océano",      0x0000BFFF, 0x000A2A3E),
        new ColorPreset("Blanco y negro", 0x00FFFFFF, 0x00000000),
    };


    private final Screen parent;
    /**
     * Every control and the drag handlers write into this object, and the preview reads it each
     * frame.
     */
    private final OverlayConfig.MusicWidgetConfig config;

    // ── Drag ──────────────────────────────────────────────────────────────────
    private boolean isDragging = false;
    /**
     * The cursor position minus the widget origin at press time, so the widget keeps its grip
     * point and does not jump to the cursor.
     */
    private float dragOffsetX, dragOffsetY;

    // ── Altura del widget de previsualización ─────────────────────────────────
    private int previewHeight() {
        // Computed from the config on each call, so a style or other config change also changes
        // the drag hit box and the clamp limit.
        return MusicWidgetRenderer.widgetHeight(config);
    }

    // ── Panel de controles ────────────────────────────────────────────────────
    private static final int PANEL_W  = 150;
    private static final int PANEL_PAD = 8;
    private static final int ROW_H    = 18;
    private static final int BTN_SM   = 18;

    private Button styleBtn;
    /**
     * Stays 0 when no preset matches the saved colors, so the first click then applies the preset
     * at index 1.
     */
    private int   themeIndex = 0;
    private Button themeBtn;

    public MusicPositionScreen(Screen parent) {
        super(Component.literal("Posición de la Música"));
        this.parent = parent;
        this.config = ConfigManager.get().overlay.music;
        // Detectar tema actual para el indicador del botón
        for (int i = 0; i < PRESETS.length; i++) {
            if (PRESETS[i].accent() == config.accentColor &&
                PRESETS[i].background() == config.backgroundColor) {
                themeIndex = i; break;
            }
        }
    }

    private int panelX() { return width  - PANEL_W - 6; }
    /**
     * Normally 6, but the 244-px panel moves up on short screens. Below a height of 256 the result
     * is negative.
     */
    private int panelY() { return Math.min(6, height - panelHeight() - 6); }

    @Override
    protected void init() {
        int px = panelX() + PANEL_PAD;
        int py = panelY() + PANEL_PAD;
        // Skips the title row with the same 11 + 4 px that renderPanel uses. ROW_H + 3 equals
        // BTN_SM + 3 (21 px), so each -/+ pair lines up with the value text drawn by drawValueRow.
        int cy = py + 11 + 4;

        int bw = PANEL_W - PANEL_PAD * 2;
        // Inner width is 150 - 16 = 134, so the + button starts at px + 116 and ends flush with
        // the right padding.
        int btnRight = px + bw - BTN_SM;

        // X
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.x = Math.max(0, config.x - 10));
        // Steps of 10, kept within 0 to width - 1. The widget's own width is not considered here,
        // unlike in mouseDragged.
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.x = Math.min(width - 1, config.x + 10));
        cy += ROW_H + 3;

        // Y
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.y = Math.max(0, config.y - 10));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.y = Math.min(height - 1, config.y + 10));
        cy += ROW_H + 3;

        // Width
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.width = Math.max(140, config.width - 10));
        // The lower bound is 140 and the upper bound is the current screen width.
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.width = Math.min(width, config.width + 10));
        cy += ROW_H + 3;

        // Scale
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.scale = Math.max(0.5f, Math.round((config.scale - 0.1f) * 10) / 10f));
        // Rounding to one decimal stops float error from building up: 1.0 + 0.1 becomes 11 / 10 =
        // 1.1. The range is 0.5 to 3.0.
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.scale = Math.min(3.0f, Math.round((config.scale + 0.1f) * 10) / 10f));
        cy += ROW_H + 11;

        // Style toggle
        styleBtn = addRenderableWidget(Button.builder(
                        Component.literal("Estilo: " + config.style.name()),
                        btn -> {
                            // Any style other than COMPACT switches to COMPACT, so repeated clicks
                            // alternate between the two styles.
                            config.style = (config.style == OverlayConfig.MusicWidgetConfig.Style.COMPACT)
                                    ? OverlayConfig.MusicWidgetConfig.Style.EXPANDED
                                    : OverlayConfig.MusicWidgetConfig.Style.COMPACT;
                            btn.setMessage(Component.literal("Estilo: " + config.style.name()));
                        })
                .bounds(px, cy, bw, ROW_H).build());
        cy += ROW_H + 3;

        // Theme cycle button
        themeBtn = addRenderableWidget(Button.builder(
                        Component.literal("Tema: " + PRESETS[themeIndex].label()),
                        btn -> {
                            // With 5 presets, index 4 wraps around to 0.
                            themeIndex = (themeIndex + 1) % PRESETS.length;
                            ColorPreset p = PRESETS[themeIndex];
                            config.accentColor     = p.accent();
                            config.backgroundColor = p.background();
                            btn.setMessage(Component.literal("Tema: " + p.label()));
                        })
                .tooltip(Tooltip.create(Component.literal("Ciclar combinación de colores del widget")))
                .bounds(px, cy, bw, ROW_H).build());
        cy += ROW_H + 11;

        // Botón de conexión de Spotify (opcional — para "todos los artistas")
        addRenderableWidget(Button.builder(
                        Component.literal("🎵 Conectar Spotify"),
                        btn -> minecraft.gui.setScreen(new SpotifyAuthScreen(this)))
                .tooltip(Tooltip.create(Component.literal(
                        "Opcional: conectá tu cuenta para ver todos los artistas de la canción (API oficial)")))
                .bounds(px, cy, bw, ROW_H).build());
        cy += ROW_H + 11;

        // Done button
        addRenderableWidget(Button.builder(Component.literal("§aGuardar"), btn -> {
            ConfigManager.save();
            // Saves before leaving, so the edits made in place are written out.
            minecraft.gui.setScreen(parent);
        }).bounds(px, cy, bw, ROW_H).build());
        cy += ROW_H + 3;

        addRenderableWidget(Button.builder(Component.literal("< Volver"), btn ->
                minecraft.gui.setScreen(parent)
        ).bounds(px, cy, bw, ROW_H).build());
    }

    private void addBtn(int x, int y, int w, int h, String label, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(label), btn -> action.run())
                .bounds(x, y, w, h).build());
    }

    // ── Renderizado ───────────────────────────────────────────────────────────

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // Widget preview con datos de muestra
        MusicWidgetRenderer.renderSnapshot(context, config, SAMPLE);

        // Panel de controles
        renderPanel(context);

        // Hints
        renderHints(context);

        // Called last so the widgets are drawn on top of the preview and the panel.
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void renderPanel(GuiGraphicsExtractor ctx) {
        int px = panelX();
        int py = panelY();

        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, PANEL_W, panelHeight(), 0xFF888888);

        int cx  = px + PANEL_PAD;
        int cw  = PANEL_W - PANEL_PAD * 2;
        int cy  = py + PANEL_PAD;

        ctx.text(font, Component.literal("§7§lPOSICIÓN"), cx, cy, 0xFFAAAAAA);
        cy += 11 + 4;

        int midX   = cx + BTN_SM + 1;
        // The value text is centered in the gap between the two small buttons. cw = 134, so midW =
        // 134 - 36 - 2 = 96, starting at cx + 19.
        int midW   = cw - BTN_SM * 2 - 2;

        // The %.0f format applies to config.x and config.y, which the drag code sets from float
        // results.
        cy = drawValueRow(ctx, "X",  String.format("%.0f", config.x), midX, midW, cy);
        cy = drawValueRow(ctx, "Y",  String.format("%.0f", config.y), midX, midW, cy);
        cy = drawValueRow(ctx, "W",  String.valueOf(config.width),    midX, midW, cy);
        drawValueRow(ctx, "S",
                String.format("%.1fx", config.scale), midX, midW, cy);
    }

    /** Altura fija del panel de controles. */
    private int panelHeight() {
        return 244;
    }

    private int drawValueRow(GuiGraphicsExtractor ctx, String label, String value,
                             int valX, int valW, int topY) {
        ctx.centeredText(font, Component.literal("§e" + label + ": " + value),
                valX + valW / 2, topY + (BTN_SM - font.lineHeight) / 2, 0xFFFF7A1A);
        return topY + BTN_SM + 3;
    }

    private void renderHints(GuiGraphicsExtractor ctx) {
        String hint = "§e◀▶ Arrastrar el widget para reposicionarlo";
        // The hint strip covers only the area left of the panel, and the text is centered in that
        // area.
        int cx = panelX() / 2;
        ctx.fill(0, height - 22, panelX(), height, 0xAA000000);
        ctx.centeredText(font, Component.literal(hint), cx, height - 14, 0xFFFFFFFF);
    }

    // ── Input: drag ───────────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        int button = event.button();
        // Only the left button can start a drag; other buttons go straight to the default
        // handling.
        if (button != 0) return super.mouseClicked(event, doubleClick);

        // Buttons drawn over the widget take the click before the widget drag does.
        if (super.mouseClicked(event, doubleClick)) return true;

        double mouseX = event.x();
        double mouseY = event.y();

        int x = (int) config.x;
        int y = (int) config.y;
        float s = config.scale;
        // The hit box uses the scaled size, config.width * s by previewHeight() * s, from the
        // unscaled origin config.x, config.y.
        int h = (int)(previewHeight() * s);

        if (mouseX >= x && mouseX <= x + config.width * s &&
            mouseY >= y && mouseY <= y + h) {
            isDragging  = true;
            dragOffsetX = (float) mouseX - config.x;
            dragOffsetY = (float) mouseY - config.y;
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        double mouseX = event.x();
        double mouseY = event.y();
        if (isDragging) {
            float s = config.scale;
            // Keeps the whole scaled widget on screen. When it is wider or taller than the screen,
            // min gives a negative value and max pins it to 0.
            config.x = Math.max(0, Math.min((float) mouseX - dragOffsetX,
                    width  - config.width * s));
            config.y = Math.max(0, Math.min((float) mouseY - dragOffsetY,
                    height - previewHeight() * s));
            return true;
        }
        return super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // A release of any other button, or one with no drag in progress, falls through to the
        // default handling.
        if (isDragging && event.button() == 0) {
            isDragging = false;
            return true;
        }
        return super.mouseReleased(event);
    }

}
