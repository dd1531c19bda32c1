/*
 * Full-screen editor for one donation-goal widget, chosen by its index in the overlay's
 * donationGoals list. Every read and write goes through config(), which fetches the list entry
 * again on each call; when the index is out of range it returns a new default object each time, so
 * edits are not kept. init clamps the position and builds the +/- rows, the metric toggle and the
 * Guardar and Volver buttons. Rendering draws a preview using a fixed sample amount, then the
 * panel and the hint bar, and dragging uses the same offset, clamp and release steps as the
 * countdown screen.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.render.DonationGoalWidgetRenderer;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Pantalla full-screen para posicionar y configurar un widget de Meta de Donaciones.
 *
 * <p>Drag directo, botones +/- para mover / escalar, cambio de métrica, preview en vivo de la barra.</p>
 */
public class DonationGoalPositionScreen extends AbstractNexusScreen {

    /**
     * Sample amount for the preview, capped at goalAmount before it is drawn; with a goal of 30,
     * the preview receives 30 instead of 42.5.
     */
    private static final double SAMPLE_CURRENT = 42.50;

    private static final int PANEL_W   = 160;
    private static final int PANEL_PAD = 8;
    private static final int ROW_H     = 18;
    private static final int BTN_SM    = 18;

    private final Screen parent;
    /**
     * Index into donationGoals; config() checks it against the list size on every access.
     */
    private final int    index;

    private boolean isDragging  = false;
    private float   dragOffsetX, dragOffsetY;

    private Button metricBtn;

    public DonationGoalPositionScreen(Screen parent, int index) {
        super(Component.literal("Posición de la Meta"));
        this.parent = parent;
        this.index  = index;
    }

    /**
     * Looks the entry up on every call, so a change to the list while the screen is open is picked
     * up on the next access.
     */
    public OverlayConfig.DonationGoalWidgetConfig config() {
        List<OverlayConfig.DonationGoalWidgetConfig> list = ConfigManager.get().overlay.donationGoals;
        if (index >= 0 && index < list.size()) return list.get(index);
        return new OverlayConfig.DonationGoalWidgetConfig();
    }

    private int panelX() { return this.width - PANEL_W - 6; }
    private int panelY() { return Math.min(6, this.height - panelHeight() - 6); }

    @Override
    protected void init() {
        OverlayConfig.DonationGoalWidgetConfig cfg0 = config();
        // The widget width is read from the config here, unlike the countdown widget's fixed 160.
        int sw = (int)(cfg0.width  * cfg0.scale);
        int sh = (int)(DonationGoalWidgetRenderer.widgetHeight() * cfg0.scale);
        cfg0.x = Math.max(0, Math.min(cfg0.x, Math.max(0, this.width  - sw)));
        cfg0.y = Math.max(0, Math.min(cfg0.y, Math.max(0, this.height - sh)));

        int px       = panelX() + PANEL_PAD;
        int innerW   = PANEL_W  - PANEL_PAD * 2;
        int btnRight = px + innerW - BTN_SM;

        int cy = panelY() + PANEL_PAD + 11 + 4;

        addBtn(px,       cy, BTN_SM, ROW_H, "-", () -> config().x = Math.max(0, config().x - 10));
        addBtn(btnRight, cy, BTN_SM, ROW_H, "+", () -> config().x = Math.min(this.width - 1, config().x + 10));
        cy += ROW_H + 3;
        addBtn(px,       cy, BTN_SM, ROW_H, "-", () -> config().y = Math.max(0, config().y - 10));
        addBtn(btnRight, cy, BTN_SM, ROW_H, "+", () -> config().y = Math.min(this.height - 1, config().y + 10));
        cy += ROW_H + 3;
        addBtn(px,       cy, BTN_SM, ROW_H, "-", () -> config().scale = Math.max(0.5f, Math.round((config().scale - 0.1f) * 10f) / 10f));
        addBtn(btnRight, cy, BTN_SM, ROW_H, "+", () -> config().scale = Math.min(3.0f, Math.round((config().scale + 0.1f) * 10f) / 10f));
        cy += ROW_H + 3;

        // The goal changes by 10 per click and never drops below 1; + has no upper limit.
        addBtn(px,       cy, BTN_SM, ROW_H, "-", () -> config().goalAmount = Math.max(1.0, config().goalAmount - 10.0));
        addBtn(btnRight, cy, BTN_SM, ROW_H, "+", () -> config().goalAmount = config().goalAmount + 10.0);
        cy += ROW_H + 11;

        // Kept in a field so cycleMetric can change its text in place without rebuilding the
        // screen.
        metricBtn = addRenderableWidget(Button.builder(Component.literal(metricLabel()), b -> cycleMetric())
                .bounds(px, cy, innerW, ROW_H).build());
        cy += ROW_H + 11;

        addRenderableWidget(Button.builder(Component.literal("§aGuardar"), b -> {
            ConfigManager.save();
            minecraft.gui.setScreen(parent);
        }).bounds(px, cy, innerW, ROW_H).build());
        cy += ROW_H + 3;
        addRenderableWidget(Button.builder(Component.literal("< Volver"), b -> minecraft.gui.setScreen(parent))
                .bounds(px, cy, innerW, ROW_H).build());
    }

    private String metricLabel() {
        return "§b" + config().metric.label;
    }

    private void cycleMetric() {
        OverlayConfig.DonationGoalWidgetConfig cfg = config();
        cfg.metric = cfg.metric.next();
        // Each cycle overwrites the label with "Meta de " followed by the new metric's label,
        // replacing any text set earlier.
        cfg.label  = "Meta de " + cfg.metric.label;
        if (metricBtn != null) metricBtn.setMessage(Component.literal(metricLabel()));
    }

    private void addBtn(int x, int y, int w, int h, String label, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(label), b -> action.run())
                .bounds(x, y, w, h).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        OverlayConfig.DonationGoalWidgetConfig cfg = config();
        DonationGoalWidgetRenderer.renderSnapshot(context, cfg, Math.min(SAMPLE_CURRENT, cfg.goalAmount));

        renderPanel(context);
        renderHints(context);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void renderPanel(GuiGraphicsExtractor ctx) {
        OverlayConfig.DonationGoalWidgetConfig cfg = config();
        int px = panelX(), py = panelY();

        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, PANEL_W, panelHeight(), 0xFF888888);

        int inner = px + PANEL_PAD;
        int cy    = py + PANEL_PAD;

        ctx.text(font, Component.literal("§7§lPOSICIÓN"), inner, cy, 0xFFAAAAAA);
        cy += 11 + 4;

        // Same centring as the countdown panel, but with a 144 px inner width: inner + 21 + (144 -
        // 36 - 6) / 2 = inner + 72.
        int cx = inner + BTN_SM + 3 + (PANEL_W - PANEL_PAD * 2 - BTN_SM * 2 - 3 * 2) / 2;
        cy = drawValueRow(ctx, "X",      String.format("%.0f", cfg.x),    cx, cy);
        cy = drawValueRow(ctx, "Y",      String.format("%.0f", cfg.y),    cx, cy);
        cy = drawValueRow(ctx, "S",      String.format("%.1fx", cfg.scale), cx, cy);
        // Whole-number metrics show the goal with no decimals and the others with two, for example
        // "50" or "50.00", followed by the metric's unit.
        drawValueRow(ctx, "Meta",
                cfg.metric.wholeNumber ? String.format("%.0f %s", cfg.goalAmount, cfg.metric.unit)
                                       : String.format("%.2f %s", cfg.goalAmount, cfg.metric.unit),
                cx, cy);
    }

    private int panelHeight() {
        // Adds up the padding, the heading, four +/- rows with their gaps, the metric button and
        // the two action buttons: 8 + 15 + 72 + 9 + 11 + 18 + 11 + 36 + 6 + 8 = 194 px.
        return PANEL_PAD + 11 + 4
                + ROW_H * 4 + 3 * 3 + 11
                + ROW_H + 11
                + ROW_H * 2 + 3 * 2
                + PANEL_PAD;
    }

    private int drawValueRow(GuiGraphicsExtractor ctx, String label, String value, int valueCX, int rowY) {
        ctx.centeredText(font, Component.literal("§e" + label + ": " + value),
                valueCX, rowY + (ROW_H - font.lineHeight) / 2, 0xFFFF7A1A);
        return rowY + ROW_H + 3;
    }

    private void renderHints(GuiGraphicsExtractor ctx) {
        String hint = "§e◀▶ Arrastrar el widget para reposicionarlo";
        int barW = panelX(), cx = barW / 2;
        ctx.fill(0, this.height - 22, barW, this.height, 0xAA000000);
        ctx.centeredText(font, Component.literal(hint), cx, this.height - 14, 0xFFFFFFFF);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Clicks with any button other than the left one skip the drag check and go straight to
        // super.
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);
        // Buttons drawn over the widget take the click before the widget drag does.
        if (super.mouseClicked(event, doubleClick)) return true;
        OverlayConfig.DonationGoalWidgetConfig cfg = config();
        double mx = event.x(), my = event.y();
        int x = (int) cfg.x;
        int y = (int) cfg.y;
        float s = cfg.scale;
        int w = (int)(cfg.width  * s);
        int h = (int)(DonationGoalWidgetRenderer.widgetHeight() * s);
        // This screen has no edit boxes, so only the scaled widget rectangle is tested.
        if (mx >= x && mx <= x + w && my >= y && my <= y + h) {
            isDragging  = true;
            dragOffsetX = (float) mx - cfg.x;
            dragOffsetY = (float) my - cfg.y;
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        if (isDragging) {
            OverlayConfig.DonationGoalWidgetConfig cfg = config();
            float s = cfg.scale;
            int w = (int)(cfg.width  * s);
            int h = (int)(DonationGoalWidgetRenderer.widgetHeight() * s);
            // The widget stays fully inside the window while dragged; a widget larger than the
            // window is pinned at 0.
            cfg.x = Math.max(0, Math.min((float) event.x() - dragOffsetX, this.width  - w));
            cfg.y = Math.max(0, Math.min((float) event.y() - dragOffsetY, this.height - h));
            return true;
        }
        return super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Only releasing the left button ends a drag; any other release is passed to super.
        if (isDragging && event.button() == 0) { isDragging = false; return true; }
        return super.mouseReleased(event);
    }
}
