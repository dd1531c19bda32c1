/*
 * Draws a donation-goal box containing the configured label, a progress bar filled in the accent
 * colour, and a right-aligned "current / goal unit" text. render reads the live total for the
 * configured metric from DonationGoalState and hands it to renderSnapshot, which accepts any
 * amount.
 */
package com.telsanix.render;

import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.OverlayConfig;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

public final class DonationGoalWidgetRenderer {

    private static final int BG_COLOR   = 0xD0101010;
    private static final int TRACK_COLOR = 0x33FFFFFF;
    private static final int PAD = 5;

    private DonationGoalWidgetRenderer() {}

    public static int widgetHeight() {
        Font f = Minecraft.getInstance().font;
        // Height is padding, one text line, a 3px gap, the 8px bar and padding again, matching
        // barY and barH below.
        return PAD + f.lineHeight + 3 + 8 + PAD;
    }

    public static void render(GuiGraphicsExtractor ctx, OverlayConfig.DonationGoalWidgetConfig cfg) {
        renderSnapshot(ctx, cfg, DonationGoalState.INSTANCE.total(cfg.metric));
    }

    public static void renderSnapshot(GuiGraphicsExtractor ctx,
                                       OverlayConfig.DonationGoalWidgetConfig cfg,
                                       double current) {
        Font font = Minecraft.getInstance().font;
        int x = (int) cfg.x;
        int y = (int) cfg.y;
        // The scale is clamped to 0.5–3.0; the translate–scale–translate steps scale around the
        // widget's top-left corner, so x and y stay in place.
        float scale = Math.max(0.5f, Math.min(cfg.scale, 3.0f));

        Matrix3x2fStack matrices = ctx.pose();
        matrices.pushMatrix();
        matrices.translate(x, y);
        matrices.scale(scale, scale);
        matrices.translate(-x, -y);

        int w = Math.max(80, cfg.width);
        int h = widgetHeight();
        // The 0.01 floor avoids dividing by zero. With current 25 and goal 100, progress is 0.25;
        // at w=80, barW is 70, so fillW truncates 17.5 to 17.
        double goal = Math.max(0.01, cfg.goalAmount);
        // The clamp keeps an overshoot at a full bar and a negative total at an empty one.
        float progress = (float) Math.max(0.0, Math.min(1.0, current / goal));

        ctx.fill(x, y, x + w, y + h, BG_COLOR);

        // Label
        ctx.text(font, Component.literal("§f" + cfg.label), x + PAD, y + PAD, 0xFFFFFFFF);

        // Progress bar
        int barX = x + PAD;
        int barY = y + PAD + font.lineHeight + 3;
        int barW = w - PAD * 2;
        int barH = 8;

        ctx.fill(barX, barY, barX + barW, barY + barH, TRACK_COLOR);

        int fillW = (int) (barW * progress);
        if (fillW > 0) {
            // Forcing the alpha byte to FF makes a configured colour without alpha still visible.
            ctx.fill(barX, barY, barX + fillW, barY + barH, cfg.accentColor | 0xFF000000);
        }

        // Amount label at right
        String amountLabel = cfg.metric.wholeNumber
                ? String.format(Locale.US, "%,.0f / %,.0f %s", current, goal, cfg.metric.unit)
                : String.format(Locale.US, "%,.2f / %,.2f %s", current, goal, cfg.metric.unit);
        // Locale.US fixes comma grouping and a dot decimal; wholeNumber chooses 0 or 2 decimals.
        int alW = font.width(amountLabel);
        ctx.text(font, Component.literal("§7" + amountLabel),
                x + w - PAD - alW, y + PAD, 0xFFAAAAAA);

        matrices.popMatrix();
    }
}
