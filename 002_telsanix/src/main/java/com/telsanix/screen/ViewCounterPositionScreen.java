/*
 * Lets the user place, scale and filter the view counter overlay by editing the live view-counter
 * config taken from ConfigManager. A preview of the widget with a sample total is drawn at the
 * configured position, and a control panel on the right edge offers step buttons for X, Y and
 * scale, per-platform toggles, and Guardar/Volver. The preview can also be dragged: a left click
 * inside its scaled box starts a drag, mouseDragged moves it, and a left release ends it. Edits
 * change the config object at once, but only Guardar calls ConfigManager.save.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.render.ViewCounterWidgetRenderer;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de posición del contador de vistas.
 * Panel de controles a la derecha.
 */
public class ViewCounterPositionScreen extends AbstractNexusScreen {

    /**
     * Sample count passed both to the preview renderer and to widgetWidth, so the drag hit box
     * matches the width of the drawn preview.
     */
    private static final int SAMPLE_TOTAL = 1234;
    private static final int PANEL_W       = 150;
    private static final int PANEL_PAD     = 8;
    private static final int ROW_H         = 18;
    private static final int BTN_SM        = 18;

    private final Screen parent;
    private final OverlayConfig.ViewCounterWidgetConfig config;
    /**
     * True only between a left click that lands on the preview and the next left-button release.
     */
    private boolean isDragging = false;
    /**
     * Cursor position relative to the widget's top-left corner at drag start, kept so the widget
     * does not jump under the cursor while it is dragged.
     */
    private float dragOffsetX, dragOffsetY;

    public ViewCounterPositionScreen(Screen parent) {
        super(Component.literal("Posición del Contador de Vistas"));
        this.parent = parent;
        this.config = ConfigManager.get().overlay.viewCounter;
    }

    private int panelX() { return width - PANEL_W - 6; }
    /**
     * The panel sits 6 px from the top; on a screen shorter than panelHeight() + 12 it is shifted
     * up so its bottom stays 6 px above the bottom edge, which can put its top above the screen.
     */
    private int panelY() { return Math.min(6, height - panelHeight() - 6); }

    @Override
    protected void init() {
        int px = panelX() + PANEL_PAD;
        int innerW = PANEL_W - PANEL_PAD * 2;
        int btnRight = px + innerW - BTN_SM;

        // Skips the heading line (11 px plus a 4 px gap) drawn by renderPanel, so the first -/+
        // row starts at the same y as the first value row there.
        int cy = panelY() + PANEL_PAD + 11 + 4;

        // X and Y move in 10 px steps, clamped to 0..width-1 or 0..height-1; unlike dragging,
        // these bounds ignore the widget's size.
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.x = Math.max(0, config.x - 10));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.x = Math.min(width - 1, config.x + 10));
        cy += ROW_H + 3;
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.y = Math.max(0, config.y - 10));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.y = Math.min(height - 1, config.y + 10));
        cy += ROW_H + 3;
        // Rounding to one decimal removes float drift from repeated 0.1 steps: 1.0 plus 0.1 gives
        // about 11.0 after the multiply, which rounds to 11 and becomes 1.1. The result is kept
        // within 0.5..3.0.
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () ->
                config.scale = Math.max(0.5f, Math.round((config.scale - 0.1f) * 10f) / 10f));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () ->
                config.scale = Math.min(3.0f, Math.round((config.scale + 0.1f) * 10f) / 10f));
        cy += ROW_H + 11;

        // Each toggle call returns the y of the next row, 21 px lower.
        cy = addPlatformToggle(px, cy, innerW, "Twitch",  () -> config.twitch,  v -> config.twitch  = v);
        cy = addPlatformToggle(px, cy, innerW, "Kick",    () -> config.kick,    v -> config.kick    = v);
        cy = addPlatformToggle(px, cy, innerW, "YouTube", () -> config.youtube, v -> config.youtube = v);
        cy = addPlatformToggle(px, cy, innerW, "TikTok",  () -> config.tiktok,  v -> config.tiktok  = v);

        cy += 8;
        // Only this button saves; Volver below returns without calling save, although the
        // in-memory config keeps the edits.
        addRenderableWidget(Button.builder(Component.literal("§aGuardar"), btn -> {
            ConfigManager.save();
            minecraft.gui.setScreen(parent);
        }).bounds(px, cy, innerW, ROW_H).build());

        cy += ROW_H + 3;
        addRenderableWidget(Button.builder(Component.literal("< Volver"), btn ->
                minecraft.gui.setScreen(parent)).bounds(px, cy, innerW, ROW_H).build());
    }

    private int addPlatformToggle(int x, int y, int w, String label,
                                   BooleanSupplier getter,
                                   Consumer<Boolean> setter) {
        // The label shows the value read at init time; the click handler reads the current value
        // again, flips it and rewrites the label itself.
        addRenderableWidget(Button.builder(
                Component.literal(label + ": " + (getter.getAsBoolean() ? "§aON" : "§cOFF")),
                btn -> {
                    boolean newVal = !getter.getAsBoolean();
                    setter.accept(newVal);
                    btn.setMessage(Component.literal(label + ": " + (newVal ? "§aON" : "§cOFF")));
                }).bounds(x, y, w, ROW_H).build());
        return y + ROW_H + 3;
    }

    private void addBtn(int x, int y, int w, int h, String label, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(label), b -> action.run())
                .bounds(x, y, w, h).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // The preview is drawn first, then the panel and hint bar, and super is called last.
        ViewCounterWidgetRenderer.renderSnapshot(context, config, SAMPLE_TOTAL);
        renderPanel(context);
        renderHints(context);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void renderPanel(GuiGraphicsExtractor ctx) {
        int px = panelX(), py = panelY();
        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, PANEL_W, panelHeight(), 0xFF888888);

        int inner = px + PANEL_PAD;
        int cy = py + PANEL_PAD;

        ctx.text(font, Component.literal("§7§lPOSICIÓN"), inner, cy, 0xFFAAAAAA);
        cy += 11 + 4;

        // Centres the values between the - and + buttons: a 134 px inner width minus two 18 px
        // buttons leaves 98 px, so cx is inner + 18 + 49.
        int cx = inner + BTN_SM + (PANEL_W - PANEL_PAD * 2 - BTN_SM * 2) / 2;

        cy = drawValueRow(ctx, "X", String.format("%.0f", config.x), cx, cy);
        cy = drawValueRow(ctx, "Y", String.format("%.0f", config.y), cx, cy);
        drawValueRow(ctx, "S", String.format("%.1fx", config.scale), cx, cy);
    }

    /**
     * Heading, three value rows with a spacer, four toggles, and the Guardar/Volver rows plus
     * padding; 236 px with the current constants. panelY uses it to keep the panel on screen.
     */
    private int panelHeight() {
        return PANEL_PAD + 11 + 4
                + (BTN_SM + 3) * 3 + 11
                + (ROW_H + 3) * 4
                + 8 + ROW_H + 3 + ROW_H + PANEL_PAD;
    }

    private int drawValueRow(GuiGraphicsExtractor ctx, String label, String value, int valueCX, int rowY) {
        // Text is vertically centred in an 18 px row, matching the height of the buttons beside
        // it.
        ctx.centeredText(font, Component.literal("§e" + label + ": " + value),
                valueCX, rowY + (ROW_H - font.lineHeight) / 2, 0xFFFF7A1A);
        return rowY + ROW_H + 3;
    }

    private void renderHints(GuiGraphicsExtractor ctx) {
        String hint = "§e◀▶ Arrastrar el widget para reposicionarlo";
        int barW = panelX();
        int cx = barW / 2;
        // The translucent bar spans from the left edge to the panel, and the hint is centred
        // within that width.
        ctx.fill(0, height - 22, barW, height, 0xAA000000);
        ctx.centeredText(font, Component.literal(hint), cx, height - 14, 0xFFFFFFFF);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Non-left buttons never start a drag.
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);
        // Buttons drawn over the widget take the click before the widget drag does.
        if (super.mouseClicked(event, doubleClick)) return true;
        double mx = event.x(), my = event.y();
        int x = (int) config.x, y = (int) config.y;
        float s = config.scale;
        // The hit box is the unscaled widget size times scale, truncated to int and anchored at
        // the config position.
        int w = (int)(ViewCounterWidgetRenderer.widgetWidth(SAMPLE_TOTAL) * s);
        int h = (int)(ViewCounterWidgetRenderer.widgetHeight() * s);
        if (mx >= x && mx <= x + w && my >= y && my <= y + h) {
            isDragging = true;
            dragOffsetX = (float) mx - config.x;
            dragOffsetY = (float) my - config.y;
            return true;
        }
        // A click that misses both the buttons and the preview is reported as unhandled.
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        if (isDragging) {
            float s = config.scale;
            int w = (int)(ViewCounterWidgetRenderer.widgetWidth(SAMPLE_TOTAL) * s);
            int h = (int)(ViewCounterWidgetRenderer.widgetHeight() * s);
            // Clamped so the whole widget stays on screen: with width 400 and a 60 px wide widget,
            // x stays within 0..340; a widget wider than the screen gets x = 0.
            config.x = Math.max(0, Math.min((float)event.x() - dragOffsetX, width - w));
            config.y = Math.max(0, Math.min((float)event.y() - dragOffsetY, height - h));
            return true;
        }
        return super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Only a left release ends a drag; any other release falls through to super.
        if (isDragging && event.button() == 0) { isDragging = false; return true; }
        return super.mouseReleased(event);
    }
}
