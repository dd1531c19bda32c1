/*
 * Draws the now-playing card: a background with an accent strip, a square cover (or a note
 * placeholder), title and artist lines, and a progress bar. Both entry points go through draw,
 * which reads position, width, scale, style and colours from the config. It reuses widgetHeight so
 * the card's height and the compact bar placement come from the same formula. The whole card is
 * scaled on the pose stack, and that stack is always popped before returning.
 */
package com.telsanix.render;

import com.telsanix.config.OverlayConfig;
import com.telsanix.music.NowPlayingState;
import com.telsanix.util.ColorUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;

/**
 * Tarjeta "now playing": portada, título, artista y barra de progreso. COMPACT pone la barra bajo
 * el texto; EXPANDED agrega el estado y la barra a todo el ancho con los tiempos.
 *
 * Se usa en el overlay ({@link #render}, con {@link NowPlayingState}) y en los editores
 * ({@link #renderSnapshot}, con datos de muestra y sin portada).
 */
public final class MusicWidgetRenderer {

    private static final int PAD          = 6;
    private static final int ART_COMPACT  = 28;
    private static final int ART_EXPANDED = 48;
    private static final int BAR_H        = 3;
    private static final int TRACK_COLOR  = 0x33FFFFFF;
    /**
     * draw widens any configured width below this, so text and bar keep usable room.
     */
    private static final int MIN_WIDTH    = 140;

    private MusicWidgetRenderer() {}

    /** Unscaled height; callers multiply by the scale. */
    public static int widgetHeight(OverlayConfig.MusicWidgetConfig cfg) {
        int lh = Minecraft.getInstance().font.lineHeight;
        if (cfg.style == OverlayConfig.MusicWidgetConfig.Style.EXPANDED) {
            // With a line height of 9, expanded gives 6 + max(48, 31) + 4 + 3 + 2 + 9 + 6 = 78:
            // the art or three text lines, then the bar and the times line.
            return PAD + Math.max(ART_EXPANDED, lh * 3 + 4) + 4 + BAR_H + 2 + lh + PAD;
        }
        // Compact with a line height of 9 gives 6 + max(28, 27) + 6 = 40. The same max term places
        // the bar in draw, so both must change together.
        return PAD + Math.max(ART_COMPACT, lh * 2 + 6 + BAR_H) + PAD;
    }

    public static void render(GuiGraphicsExtractor ctx, OverlayConfig.MusicWidgetConfig cfg) {
        NowPlayingState state = NowPlayingState.INSTANCE;
        NowPlayingState.Snapshot snap = state.current();
        // Nothing playing: no card at all.
        if (snap == null) return;
        draw(ctx, cfg, snap, state.albumArtTexture(), state.albumArtWidth(), state.albumArtHeight());
    }

    public static void renderSnapshot(GuiGraphicsExtractor ctx, OverlayConfig.MusicWidgetConfig cfg,
                                      NowPlayingState.Snapshot sample) {
        draw(ctx, cfg, sample, null, 0, 0);
    }

    private static void draw(GuiGraphicsExtractor ctx, OverlayConfig.MusicWidgetConfig cfg,
                             NowPlayingState.Snapshot snap, Identifier art, int artW, int artH) {
        Font font = Minecraft.getInstance().font;
        int x = (int) cfg.x;
        int y = (int) cfg.y;
        // Clamped to 0.5..3, so a zero or huge config value can't collapse or blow up the card.
        float scale = Math.max(0.5f, Math.min(cfg.scale, 3.0f));
        boolean expanded = cfg.style == OverlayConfig.MusicWidgetConfig.Style.EXPANDED;

        Matrix3x2fStack matrices = ctx.pose();
        matrices.pushMatrix();
        // Scales around the top-left corner, like the other widgets.
        matrices.translate(x, y);
        matrices.scale(scale, scale);
        matrices.translate(-x, -y);

        int w = Math.max(MIN_WIDTH, cfg.width);
        // Unscaled height, because the pose matrix already applies the scale.
        int h = widgetHeight(cfg);
        int accent = ColorUtil.withAlpha(cfg.accentColor, 1f);

        ctx.fill(x, y, x + w, y + h, ColorUtil.withAlpha(cfg.backgroundColor, 0.85f));
        ctx.fill(x, y, x + 2, y + h, accent);

        // Portada (o un recuadro con una nota si no hay).
        int size = expanded ? ART_EXPANDED : ART_COMPACT;
        int ax = x + PAD;
        int ay = y + PAD;
        if (art != null && artW > 0 && artH > 0) {
            matrices.pushMatrix();
            matrices.translate(ax, ay);
            // Stretches the texture to a size-by-size square whatever its aspect ratio, so a
            // 300x200 cover fills the 48 box.
            matrices.scale((float) size / artW, (float) size / artH);
            ctx.blit(RenderPipelines.GUI_TEXTURED, art, 0, 0, 0f, 0f, artW, artH, artW, artH);
            matrices.popMatrix();
        } else {
            ctx.fill(ax, ay, ax + size, ay + size, ColorUtil.withAlpha(cfg.accentColor, 0.35f));
            ctx.centeredText(font, Component.literal("♪"), ax + size / 2, ay + (size - font.lineHeight) / 2, 0xFFFFFFFF);
        }

        int tx = ax + size + PAD;
        // At the minimum width 140 in expanded mode, tx is x + 60, so textW = 140 - 6 - 60 = 74
        // pixels.
        int textW = x + w - PAD - tx;
        int lh = font.lineHeight;
        ctx.text(font, Component.literal(fit(font, snap.title(), textW)), tx, ay, 0xFFFFFFFF);
        ctx.text(font, Component.literal(fit(font, snap.artist(), textW)), tx, ay + lh + 2, 0xFFAAAAAA);

        double pos = snap.livePositionSec();
        // A zero duration gives an empty bar instead of dividing by zero. The ratio is clamped so
        // a position past the end shows a full bar.
        float progress = snap.durationSec() > 0 ? (float) Math.max(0, Math.min(1, pos / snap.durationSec())) : 0f;
        int barX;
        int barY;
        int barW;
        if (expanded) {
            boolean playing = "Playing".equalsIgnoreCase(snap.status());
            String status = (playing ? "▶ Reproduciendo" : "En pausa")
                    + (snap.source() != null && !snap.source().isBlank() ? " · " + snap.source() : "");
            ctx.text(font, Component.literal(fit(font, status, textW)), tx, ay + (lh + 2) * 2, accent);
            barX = ax;
            barY = ay + size + 4;
            barW = x + w - PAD - ax;
            String times = formatTime(pos) + " / " + formatTime(snap.durationSec());
            ctx.text(font, Component.literal(times), barX, barY + BAR_H + 2, 0xFFAAAAAA);
        } else {
            barX = tx;
            // Puts the bar's bottom at the bottom of the compact content column: with a line
            // height of 9, ay + 28 - 3 = ay + 25.
            barY = ay + Math.max(ART_COMPACT, lh * 2 + 6 + BAR_H) - BAR_H;
            barW = textW;
        }
        ctx.fill(barX, barY, barX + barW, barY + BAR_H, TRACK_COLOR);
        // Truncates, so 74 * 0.5 fills 37 pixels, and progress under 1/74 draws no fill at all.
        int fillW = (int) (barW * progress);
        if (fillW > 0) ctx.fill(barX, barY, barX + fillW, barY + BAR_H, accent);

        matrices.popMatrix();
    }

    /** Cuts {@code s} with "…" so it fits in {@code maxW} pixels. */
    private static String fit(Font font, String s, int maxW) {
        if (s == null) return "";
        if (font.width(s) <= maxW) return s;
        int end = s.length();
        while (end > 0 && font.width(s.substring(0, end) + "…") > maxW) end--;
        return s.substring(0, end) + "…";
    }

    private static String formatTime(double sec) {
        // Negative positions show 0:00. The fraction is truncated, so 125.7 seconds prints 2:05.
        long s = Math.max(0, (long) sec);
        return String.format("%d:%02d", s / 60, s % 60);
    }
}
