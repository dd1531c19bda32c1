/*
 * Draws a small black box with the total viewer count, taken live from ViewerCountPoller or from a
 * given number, at the position and scale held in the widget config. widgetWidth and widgetHeight
 * report its unscaled size from the same label and padding, so layout code matches what
 * renderSnapshot paints.
 */
package com.telsanix.render;

import com.telsanix.config.OverlayConfig;
import com.telsanix.viewers.ViewerCountPoller;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

public final class ViewCounterWidgetRenderer {

    private static final int BG_COLOR  = 0xE0000000;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private static final int PAD_X = 6;
    private static final int PAD_Y = 3;

    private ViewCounterWidgetRenderer() {}

    public static int widgetHeight() {
        return Minecraft.getInstance().font.lineHeight + PAD_Y * 2;
    }

    public static int widgetWidth(int total) {
        return Minecraft.getInstance().font.width(buildLabel(total)) + PAD_X * 2;
    }

    public static void render(GuiGraphicsExtractor ctx, OverlayConfig.ViewCounterWidgetConfig cfg) {
        renderSnapshot(ctx, cfg, ViewerCountPoller.INSTANCE.getTotal());
    }

    public static void renderSnapshot(GuiGraphicsExtractor ctx,
                                      OverlayConfig.ViewCounterWidgetConfig cfg,
                                      int total) {
        Font font = Minecraft.getInstance().font;

        int x = (int) cfg.x;
        int y = (int) cfg.y;
        // Scale is clamped to 0.5..3.0, so a config value of 5 draws at 3x.
        float scale = Math.max(0.5f, Math.min(cfg.scale, 3.0f));

        Matrix3x2fStack matrices = ctx.pose();
        matrices.pushMatrix();
        // Translating to the corner, scaling, then translating back makes the widget grow from its
        // top-left corner rather than from the screen origin. popMatrix at the end keeps the scale
        // off later drawing.
        matrices.translate(x, y);
        matrices.scale(scale, scale);
        matrices.translate(-x, -y);

        String label = buildLabel(total);
        int w = font.width(label) + PAD_X * 2;
        int h = font.lineHeight + PAD_Y * 2;

        ctx.fill(x, y, x + w, y + h, BG_COLOR);
        ctx.text(font, Component.literal(label), x + PAD_X, y + PAD_Y, TEXT_COLOR);

        matrices.popMatrix();
    }

    private static String buildLabel(int total) {
        // Negative totals show as 0, and Locale.US groups digits with commas, so 12345 becomes
        // 12,345.
        return "👁 " + String.format(Locale.US, "%,d", Math.max(0, total));
    }
}
