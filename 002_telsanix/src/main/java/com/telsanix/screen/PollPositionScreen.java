/*
 * Lets the user place the poll overlay, which the screen previews at the configured position, by
 * dragging the preview with the left mouse button or by using the -/+ buttons in a fixed panel on
 * the right. Every control writes straight into the shared overlay config object, so the preview
 * redraws from those values on the next frame. Guardar persists the config and returns to the
 * parent screen. Volver returns without calling save. pollY is the bottom edge of the preview and
 * the panel grows upward from it, so hit tests and clamps measure height above that line.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.platform.twitch.TwitchPollState;
import com.telsanix.render.ChatOverlayRenderer;
import com.telsanix.util.ColorUtil;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

public class PollPositionScreen extends AbstractNexusScreen {

    /**
     * Fixed sample choices, used both to draw the preview and to work out its height through
     * ChatOverlayRenderer.pollPanelHeight.
     */
    private static final List<TwitchPollState.Choice> PREVIEW_CHOICES = List.of(
            new TwitchPollState.Choice("Opción A", 65),
            new TwitchPollState.Choice("Opción B", 35)
    );
    private static final int ACCENT = 0xFF9146FF;
    private static final int PANEL_W = 140;
    private static final int PANEL_PAD = 8;
    private static final int ROW_H = 18;
    private static final int BTN_SM = 18;

    private final Screen parent;
    private final OverlayConfig config;

    private boolean isDragging = false;
    /**
     * Cursor position minus the anchor (pollX, pollY) at the moment the drag starts, so the
     * preview keeps its grip point instead of jumping to the cursor.
     */
    private float dragOffsetX, dragOffsetY;

    public PollPositionScreen(Screen parent) {
        super(Component.literal("Posición de la Encuesta"));
        this.parent = parent;
        this.config = ConfigManager.get().overlay;
    }

    private int previewHeight() {
        return ChatOverlayRenderer.pollPanelHeight(font, PREVIEW_CHOICES.size());
    }

    private int panelX() { return width - PANEL_W - 6; }
    /**
     * Clamps to 6, but lifts the panel further when the screen is short: at height 170 the result
     * is min(6, 170-167-6) = -3.
     */
    private int panelY() { return Math.min(6, height - panelHeight() - 6); }

    @Override
    protected void init() {
        int px = panelX() + PANEL_PAD;
        int innerW = PANEL_W - PANEL_PAD * 2;
        int btnRight = px + innerW - BTN_SM;
        // Starts at the first value row: PANEL_PAD plus 15 matches the header step in renderPanel,
        // and each later row adds ROW_H + 3 = 21 in both methods, so every button pair lines up
        // with its label.
        int cy = panelY() + PANEL_PAD + 11 + 4;

        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.pollX = Math.max(0, config.pollX - 10));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.pollX = Math.min(width - 1, config.pollX + 10));
        cy += ROW_H + 3;

        // Keeps Y at least the unscaled preview height, so the panel, which extends upward from
        // pollY, cannot start above the screen at scale 1.
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.pollY = Math.max(previewHeight(), config.pollY - 10));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.pollY = Math.min(height - 1, config.pollY + 10));
        cy += ROW_H + 3;

        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.pollWidth = Math.max(80, config.pollWidth - 10));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.pollWidth = Math.min(width, config.pollWidth + 10));
        cy += ROW_H + 3;

        // Rounding to one decimal stops float drift from piling up over repeated clicks. For
        // example, 1.0 gives round(9.0)/10 = 0.9, clamped to the range 0.5 to 3.0.
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.pollScale =
                Math.max(0.5f, (float) Math.round((config.pollScale - 0.1f) * 10) / 10f));
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", () -> config.pollScale =
                Math.min(3.0f, (float) Math.round((config.pollScale + 0.1f) * 10) / 10f));
        cy += ROW_H + 13;

        addRenderableWidget(Button.builder(Component.literal("§aGuardar"), b -> {
            ConfigManager.save();
            minecraft.gui.setScreen(parent);
        }).bounds(px, cy, innerW, 18).build());

        cy += ROW_H + 3;
        addRenderableWidget(Button.builder(Component.literal("< Volver"), b ->
                minecraft.gui.setScreen(parent)).bounds(px, cy, innerW, 18).build());
    }

    private void addBtn(int x, int y, int w, int h, String label, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(label), b -> action.run())
                .bounds(x, y, w, h).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        renderPreview(context);
        renderPanel(context);
        renderHints(context);
        // Called last, so anything super draws lands on top of the preview, panel and hint bar.
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void renderPreview(GuiGraphicsExtractor ctx) {
        int x = (int) config.pollX;
        int bottomY = (int) config.pollY;
        float s = config.pollScale;
        Matrix3x2fStack matrices = ctx.pose();
        matrices.pushMatrix();
        // Translate, scale and translate back scales around (x, bottomY), so the bottom-left
        // corner of the preview stays put while the rest grows or shrinks.
        matrices.translate(x, bottomY);
        matrices.scale(s, s);
        matrices.translate(-x, -bottomY);
        ChatOverlayRenderer.INSTANCE.drawPollPanel(ctx, font, x, bottomY, config.pollWidth,
                "📊 ¿Cuál preferís?", PREVIEW_CHOICES, ACCENT);
        ctx.text(font, Component.literal("§7[preview]"), x, bottomY + 2, 0xFFFFFFFF);
        matrices.popMatrix();
    }

    private void renderPanel(GuiGraphicsExtractor ctx) {
        int px = panelX();
        int py = panelY();
        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, PANEL_W, panelHeight(), 0xFF888888);

        int inner = px + PANEL_PAD;
        int innerW = PANEL_W - PANEL_PAD * 2;
        // Centre of the gap between the two buttons. With innerW = 124, (124 - 36) / 2 = 44, so cx
        // = inner + 62, the middle of the inner width.
        int cx = inner + BTN_SM + (innerW - BTN_SM * 2) / 2;
        int cy = py + PANEL_PAD;

        ctx.text(font, Component.literal("§7§lPOSICIÓN"), inner, cy, 0xFFAAAAAA);
        cy += 15;
        cy = drawValueRow(ctx, "X", String.format("%.0f", config.pollX), cx, cy);
        cy = drawValueRow(ctx, "Y", String.format("%.0f", config.pollY), cx, cy);
        cy = drawValueRow(ctx, "W", String.valueOf(config.pollWidth), cx, cy);
        drawValueRow(ctx, "S", String.format("%.1fx", config.pollScale), cx, cy);
    }

    private int panelHeight() { return 167; }

    private int drawValueRow(GuiGraphicsExtractor ctx, String label, String value, int valueCX, int rowY) {
        ctx.centeredText(font, Component.literal("§e" + label + ": " + value),
                valueCX, rowY + (ROW_H - font.lineHeight) / 2, ColorUtil.withAlpha(ACCENT, 1.0f));
        // Returns the next row's y, using the same 21-pixel step that init uses to place the
        // buttons.
        return rowY + ROW_H + 3;
    }

    private void renderHints(GuiGraphicsExtractor ctx) {
        String hint = "§e◀▶ Arrastrar el panel para reposicionar la encuesta";
        int barW = panelX();
        int cx = barW / 2;
        // The bar runs only from the left edge up to the panel, so it never covers the panel.
        ctx.fill(0, height - 22, barW, height, 0xAA000000);
        ctx.centeredText(font, Component.literal(hint), cx, height - 14, 0xFFFFFFFF);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);
        // Buttons drawn over the widget take the click before the widget drag does.
        if (super.mouseClicked(event, doubleClick)) return true;
        // The preview covers x to x + pollWidth*s horizontally and bottomY - height*s up to
        // bottomY vertically. For example, with pollY 200, preview height 60 and scale 1.5, topY
        // is 110.
        double mx = event.x(), my = event.y();
        int x = (int) config.pollX;
        int bottomY = (int) config.pollY;
        float s = config.pollScale;
        int topY = (int) (bottomY - previewHeight() * s);
        if (mx >= x && mx <= x + config.pollWidth * s && my >= topY && my <= bottomY) {
            isDragging = true;
            dragOffsetX = (float) mx - config.pollX;
            dragOffsetY = (float) my - config.pollY;
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        if (isDragging) {
            float s = config.pollScale;
            // X stays between 0 and the point where the scaled width reaches the right edge. If
            // the scaled width is wider than the screen, the outer max wins and X becomes 0.
            config.pollX = Math.max(0, Math.min((float) event.x() - dragOffsetX, width - config.pollWidth * s));
            // Y stays at least one scaled preview height, so the top never goes above the screen,
            // and at most 10 pixels above the bottom.
            config.pollY = Math.max(previewHeight() * s, Math.min((float) event.y() - dragOffsetY, height - 10));
            return true;
        }
        return super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Only a left-button release ends a drag, matching the left-button check in mouseClicked.
        if (isDragging && event.button() == 0) {
            isDragging = false;
            return true;
        }
        return super.mouseReleased(event);
    }
}
