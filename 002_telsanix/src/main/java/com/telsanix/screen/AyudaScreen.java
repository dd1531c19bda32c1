/*
 * Shows a centered help and accessibility panel: a read-only keyboard-shortcut reference on the
 * left, and buttons on the right that edit the overlay config returned by ConfigManager.get().
 * init() places the widgets and extractRenderState() draws the text around them each frame. Both
 * methods compute the panel origin from the screen size with the same formulas, so a change to
 * either layout must be made in both. Edits go straight into the shared config object, and
 * onClose() saves it before returning to the parent screen.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.util.ColorUtil;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de ayuda — atajos de teclado y opciones de accesibilidad.
 *
 * <p>Layout de dos columnas dentro del panel
 * ({@link #PANEL_W}x{@link #PANEL_H}):
 * <ul>
 *   <li><b>Izquierda (~250px)</b>: referencia de atajos de teclado (solo lectura).</li>
 *   <li><b>Derecha (~274px)</b>: opciones de accesibilidad editables —
 *       reducir movimiento, tema/alto contraste y tamano de texto.</li>
 * </ul>
 */
public class AyudaScreen extends AbstractNexusScreen {

    /**
     * Fixed panel size; panelX and panelY center it by halving the leftover width and height, so
     * the origin can go negative on very small windows.
     */
    private static final int PANEL_W = 560;
    private static final int PANEL_H = 290;
    private static final int HEADER_H = 32;
    private static final int LEFT_PANE_W = 250;
    private static final int GAP = 12;

    /**
     * Fully opaque ARGB colours for the key badges in drawKey and the text-size readout.
     */
    private static final int ACCENT_BLUE   = 0xFF55AAFF;
    private static final int ACCENT_GREEN  = 0xFF53FC18;
    private static final int ACCENT_AMBER  = 0xFFFFAA00;
    private static final int ACCENT_GRAY   = 0xFF6A6A6A;

    private final Screen parent;

    private Button reduceMotionBtn;
    private Button themeBtn;

    public AyudaScreen(Screen parent) {
        super(Component.literal("Ayuda y accesibilidad"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The button handlers capture this live config object and mutate its fields directly, so a
        // change takes effect as soon as a button is pressed, not when the screen closes.
        var c = ConfigManager.get().overlay;

        int panelX = (this.width - PANEL_W) / 2;
        int panelY = (this.height - PANEL_H) / 2;
        // The right column starts two gaps past the left pane and takes the remaining width:
        // rightX = panelX + 274 and rightW = 560 - 250 - 36 = 274.
        int rightX = panelX + LEFT_PANE_W + GAP * 2;
        int rightW = PANEL_W - LEFT_PANE_W - GAP * 3;
        // Los botones empiezan por debajo del encabezado "ACCESIBILIDAD".
        int rightY = panelY + HEADER_H + 36;
        // `by` is the running top edge of the next button row; each row adds its 22px height plus
        // an 8px gap.
        int btnH = 22;
        int by = rightY;

        // ── Reducir movimiento ────────────────────────────────────────────────
        reduceMotionBtn = addRenderableWidget(Button.builder(
                Component.literal(toggleLabel("Reducir movimiento", c.reduceMotion)),
                btn -> {
                    // The handler flips the flag and rebuilds this button's own label, so the ✓/✗
                    // state shows immediately without waiting for the next frame.
                    c.reduceMotion = !c.reduceMotion;
                    btn.setMessage(Component.literal(toggleLabel("Reducir movimiento", c.reduceMotion)));
                })
                .tooltip(Tooltip.create(Component.literal("Desactiva animaciones (slide-in, spinner CONNECTING) y\nfija el chip de scroll. Útil para sensibilidad vestibular o PCs lentos.")))
                .bounds(rightX, by, rightW, btnH).build());
        by += btnH + 8;

        // ── Tema visual ───────────────────────────────────────────────────────
        themeBtn = addRenderableWidget(Button.builder(
                Component.literal("✦  Tema: " + c.theme.name()),
                btn -> {
                    // Cycling overwrites backgroundColor with the preset colour for every theme
                    // except CUSTOM, which keeps the colour the user set.
                    c.theme = c.theme.next();
                    if (c.theme != OverlayConfig.OverlayTheme.CUSTOM) {
                        c.backgroundColor = c.theme.bgColor;
                    }
                    btn.setMessage(Component.literal("✦  Tema: " + c.theme.name()));
                })
                .tooltip(Tooltip.create(Component.literal("Ciclar tema visual del chat (incluye HIGH_CONTRAST: fondo negro, borde amarillo).")))
                .bounds(rightX, by, rightW - 38, btnH).build());
        // Shortcut button, 34px wide, sitting 4px to the right of the theme button (width rightW -
        // 38). It jumps straight to HIGH_CONTRAST and updates the theme button's label, which is
        // assigned just above.
        addRenderableWidget(Button.builder(Component.literal("HC"), btn -> {
            c.theme = OverlayConfig.OverlayTheme.HIGH_CONTRAST;
            c.backgroundColor = c.theme.bgColor;
            if (themeBtn != null) themeBtn.setMessage(Component.literal("✦  Tema: " + c.theme.name()));
        }).tooltip(Tooltip.create(Component.literal("Saltar al tema de Alto Contraste")))
          .bounds(rightX + rightW - 34, by, 34, btnH).build());
        by += btnH + 8;

        // ── Tamano de texto (0.7x - 2.0x) ──────────────────────────────────────
        int triW = (rightW - 8) / 3;
        // Each step rounds to one decimal so repeated float steps stay on clean tenths. For
        // example, 1.0 - 0.1 rounds to 0.9, while 0.7 - 0.1 = 0.6 is clamped back to 0.7.
        addRenderableWidget(Button.builder(Component.literal("A−"), btn -> {
            c.textScale = Math.max(0.7f, Math.round((c.textScale - 0.1f) * 10f) / 10f);
        }).tooltip(Tooltip.create(Component.literal("Reducir tamaño del overlay (mín 0.7x)")))
          .bounds(rightX, by, triW, btnH).build());
        // The three size buttons share the width (274 - 8) / 3 = 88px each, with 4px spacing
        // between them.
        addRenderableWidget(Button.builder(Component.literal("Reset"), btn -> {
            c.textScale = 1.0f;
        }).tooltip(Tooltip.create(Component.literal("Volver al tamaño normal (1.0x)")))
          .bounds(rightX + triW + 4, by, triW, btnH).build());
        addRenderableWidget(Button.builder(Component.literal("A+"), btn -> {
            // The mirror of A−: 2.0 + 0.1 = 2.1 is clamped to 2.0. The value shown under "Tamaño
            // de texto" is read back from c.textScale on each frame.
            c.textScale = Math.min(2.0f, Math.round((c.textScale + 0.1f) * 10f) / 10f);
        }).tooltip(Tooltip.create(Component.literal("Aumentar tamaño del overlay (máx 2.0x)")))
          .bounds(rightX + (triW + 4) * 2, by, triW, btnH).build());

        // Cerrar
        addRenderableWidget(Button.builder(Component.literal("← Cerrar"),
                btn -> onClose())
                .bounds(panelX + PANEL_W - 90, panelY + 6, 80, 20).build());
    }

    /* ─── Render ───────────────────────────────────────────────────────────── */

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // The config is read again on every frame, so the labels and previews always reflect its
        // current values.
        var c = ConfigManager.get().overlay;

        int panelX = (this.width - PANEL_W) / 2;
        int panelY = (this.height - PANEL_H) / 2;

        drawTitle(context, panelY + 11);
        context.centeredText(this.font,
                Component.literal("§7atajos · alto contraste · reducir movimiento · tamaño de texto"),
                panelX + PANEL_W / 2, panelY + 22, 0xFFAAAAAA);

        // ── Columna izquierda: atajos ────────────────────────────────────────
        int leftX = panelX + GAP;
        // Both section headers sit at panelY + 40. Each drawKey call returns the y of the next
        // row, 13px lower.
        int leftY = panelY + HEADER_H + 8;
        drawSectionHeader(context, "ATAJOS DE TECLADO", leftX, leftY);
        int ky = leftY + 14;
        ky = drawKey(context, leftX, ky, "M", "Mostrar / ocultar overlay", ACCENT_GREEN);
        ky = drawKey(context, leftX, ky, "N", "Abrir Configuración",               ACCENT_GREEN);
        ky = drawKey(context, leftX, ky, "(libre)", "Limpiar overlay",              ACCENT_GRAY);
        ky = drawKey(context, leftX, ky, "(libre)", "Modo FULL/COMPACT/MINIMAL",    ACCENT_GRAY);
        ky = drawKey(context, leftX, ky, "(libre)", "Scroll arriba en historial",   ACCENT_GRAY);
        ky = drawKey(context, leftX, ky, "(libre)", "Scroll abajo en historial",    ACCENT_GRAY);
        ky += 10;
        context.text(this.font, Component.literal("§eEn pantallas de configuración:"), leftX, ky, 0xFFFFFF55); ky += 13;
        ky = drawKey(context, leftX, ky, "Tab",   "Siguiente campo",   ACCENT_AMBER);
        ky = drawKey(context, leftX, ky, "Esc",   "Volver / cancelar", ACCENT_AMBER);
        ky = drawKey(context, leftX, ky, "Enter", "Confirmar",         ACCENT_AMBER);
        ky += 4;
        context.text(this.font,
                Component.literal("§7Reasigna desde Opciones → Controles → TelsaNix"),
                leftX, ky, 0xFFAAAAAA);

        // ── Columna derecha: accesibilidad ────────────────────────────────────
        int rightX = panelX + LEFT_PANE_W + GAP * 2;
        int rightW = PANEL_W - LEFT_PANE_W - GAP * 3;
        // Encabezado "ACCESIBILIDAD" a la misma altura que el de atajos.
        int rightY = panelY + HEADER_H + 8;
        // Height left below the header for the right column: 290 - 32 - 24 = 234. This puts infoY
        // at panelY + 224, above the footer at panelY + 276.
        int rightH = PANEL_H - HEADER_H - 24;
        drawSectionHeader(context, "ACCESIBILIDAD", rightX, rightY);

        // The button labels are re-synced from the config on every frame, so they stay correct
        // even if the values change through some path other than these buttons.
        if (reduceMotionBtn != null)
            reduceMotionBtn.setMessage(Component.literal(toggleLabel("Reducir movimiento", c.reduceMotion)));
        if (themeBtn != null)
            themeBtn.setMessage(Component.literal("✦  Tema: " + c.theme.name()));

        // Muestra del tamano de texto + etiqueta de valor actual
        int infoY = rightY + rightH - 50;
        context.text(this.font, Component.literal("§7Tamaño de texto del overlay"),
                rightX + 8, infoY + 6, 0xFFAAAAAA);
        context.text(this.font,
                Component.literal(String.format("§e§l%.1fx", c.textScale)),
                rightX + 8, infoY + 20, ACCENT_AMBER);
        // Vista previa del color resuelto por tema
        int swX = rightX + rightW - 52, swY = infoY + 6, swW = 36, swH = 24;
        // The swatch previews the colour the theme resolves from backgroundColor. Its alpha is
        // forced to 0xFF so the preview is always opaque, and the 1px white top line and black
        // bottom line frame it.
        int previewBg = c.theme.resolvedBg(c.backgroundColor);
        context.fill(swX, swY, swX + swW, swY + swH, 0xFF000000 | (previewBg & 0xFFFFFF));
        context.fill(swX, swY, swX + swW, swY + 1, 0xFFFFFFFF);
        context.fill(swX, swY + swH - 1, swX + swW, swY + swH, 0xFF000000);
        context.centeredText(this.font, Component.literal("§faa"),
                swX + swW / 2, swY + 8, 0xFF000000 | (c.theme.textColor & 0xFFFFFF));

        // Footer
        int fy = panelY + PANEL_H - 14;
        context.centeredText(this.font,
                Component.literal("§7Esc volver  ·  Los cambios se guardan automáticamente"),
                panelX + PANEL_W / 2, fy, 0xFF888888);

        // The widgets are drawn last, after all the custom text and fills.
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    /* ─── Helpers ──────────────────────────────────────────────────────────── */

    private int drawKey(GuiGraphicsExtractor ctx, int x, int y, String key, String desc, int accentColor) {
        // The badge is the key text width plus 4px of padding on each side. The description starts
        // 8px after the badge.
        int kw = this.font.width(key) + 8;
        // A faint full-height fill (18% alpha) with a stronger 1px top stripe (60% alpha) in the
        // accent colour.
        ctx.fill(x, y - 1, x + kw, y + 10, ColorUtil.withAlpha(accentColor, 0.18f));
        ctx.fill(x, y - 1, x + kw, y,      ColorUtil.withAlpha(accentColor, 0.6f));
        ctx.text(this.font, "§f" + key, x + 4, y + 1, 0xFFFFFFFF, false);
        ctx.text(this.font, Component.literal("§f" + desc), x + kw + 8, y + 1, 0xFFFFFFFF);
        return y + 13;
    }

    private static String toggleLabel(String name, boolean on) {
        // Builds a label such as "§a✓  Reducir movimiento: ON". The § codes make the mark green
        // when on and red when off.
        return (on ? "§a✓  " : "§c✗  ") + name + ": " + (on ? "ON" : "OFF");
    }

    /* ─── Lifecycle ────────────────────────────────────────────────────────── */

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    /**
     * Reached both from the Esc key (shouldCloseOnEsc is true) and from the "← Cerrar" button. The
     * config is saved before the screen switches back to parent.
     */
    @Override
    public void onClose() {
        ConfigManager.save();
        minecraft.gui.setScreen(parent);
    }
}
