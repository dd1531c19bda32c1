package com.telsanix.render;

import com.telsanix.config.OverlayConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

/**
 * Renderer del widget de cuenta regresiva configurable desde el HUD Editor.
 *
 * Muestra HH:MM:SS (o MM:SS si falta menos de una hora) hasta
 * {@code targetEpochMs}. Cuando el contador llega a 0, pasa a mostrar
 * {@code liveText}.
 *
 * Se usa tanto en el overlay in-game ({@link #render}) como en el painter del
 * editor ({@link #renderSnapshot}).
 */
public final class CountdownWidgetRenderer {

    /**
     * ARGB with partial alpha, so the game scene shows faintly through the panel.
     */
    private static final int BG_COLOR = 0xD0101010;
    private static final int PAD_X    = 8;
    private static final int PAD_Y    = 5;

    private CountdownWidgetRenderer() {}

    public static int widgetHeight() {
        // One text line with vertical padding above and below, e.g. 9 + 10 = 19 with a 9px font.
        return Minecraft.getInstance().font.lineHeight + PAD_Y * 2;
    }

    // ── Overlay principal ────────────────────────────────────────────────────

    public static void render(GuiGraphicsExtractor ctx,
                               OverlayConfig.CountdownWidgetConfig cfg) {
        // The editor passes its own time to renderSnapshot; the overlay uses the wall clock.
        renderSnapshot(ctx, cfg, System.currentTimeMillis());
    }

    // ── Snapshot para el editor ──────────────────────────────────────────────

    public static void renderSnapshot(GuiGraphicsExtractor ctx,
                                       OverlayConfig.CountdownWidgetConfig cfg,
                                       long nowMs) {
        Font font = Minecraft.getInstance().font;
        int x = (int) cfg.x;
        int y = (int) cfg.y;
        // Scale is clamped to 0.5–3.0 so bad config values cannot make the widget vanish or fill
        // the screen.
        float scale = Math.max(0.5f, Math.min(cfg.scale, 3.0f));

        Matrix3x2fStack matrices = ctx.pose();
        matrices.pushMatrix();
        // Translate, scale, translate back: scales around the widget's top-left corner so x,y
        // stays put.
        matrices.translate(x, y);
        matrices.scale(scale, scale);
        matrices.translate(-x, -y);

        String label = buildLabel(cfg, nowMs);
        int textW = font.width(label);
        int w = textW + PAD_X * 2;
        int h = widgetHeight();

        // Background width follows the text, so it changes as the digit count or the live text
        // changes.
        ctx.fill(x, y, x + w, y + h, BG_COLOR);
        ctx.text(font, Component.literal(label), x + PAD_X, y + PAD_Y, 0xFFFFFFFF);

        matrices.popMatrix();
    }

    // ── Label builder ────────────────────────────────────────────────────────

    public static String buildLabel(OverlayConfig.CountdownWidgetConfig cfg, long nowMs) {
        // Zero or negative targets mean unset rather than an already-elapsed countdown.
        if (cfg.targetEpochMs <= 0) {
            return "§7" + cfg.label + ": §8(sin configurar)";
        }
        long remaining = cfg.targetEpochMs - nowMs;
        if (remaining <= 0) {
            return "§a" + cfg.liveText;
        }
        // Truncates, so 1999 ms left shows 00:01 and the live text appears only once remaining
        // reaches 0.
        long totalSec = remaining / 1000L;
        long hh  = totalSec / 3600L;
        long mm  = (totalSec % 3600L) / 60L;
        long ss  = totalSec % 60L;
        String time;
        // Hours are not capped: 100 hours shows as 100:00:00.
        if (hh > 0) {
            time = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            time = String.format("%02d:%02d", mm, ss);
        }
        return "§f" + cfg.label + ": §e" + time;
    }
}
