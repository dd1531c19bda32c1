/*
 * Stateless helpers that paint the mod's panels, cards, dividers, pills and backdrops out of
 * filled rectangles and vertical gradients. Each method layers its fills back to front, so later
 * fills cover earlier ones. Most derive translucent tints of an accent color through
 * ColorUtil.withAlpha. Only drawPill returns a value, its width, for laying items out in a row.
 */
package com.telsanix.render;

import com.telsanix.util.ColorUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class PremiumUI {

    private static final int SHADOW_COLOR = 0x1A000000;

    /**
     * A one-pixel dark margin goes behind the body, then light top and left edges and dark bottom
     * and right edges give a raised look.
     */
    public static void drawGlassPanel(GuiGraphicsExtractor context, int x, int y, int w, int h, int color) {
        context.fill(x - 1, y - 1, x + w + 1, y + h + 1, SHADOW_COLOR);
        context.fill(x, y, x + w, y + h, color);

        int borderColor = ColorUtil.withAlpha(0xFFFFFF, 0.15f);
        context.fill(x, y, x + w, y + 1, borderColor);
        context.fill(x, y, x + 1, y + h, borderColor);

        int shadowColor = ColorUtil.withAlpha(0x000000, 0.20f);
        context.fill(x, y + h - 1, x + w, y + h, shadowColor);
        context.fill(x + w - 1, y, x + w, y + h, shadowColor);
    }

    public static void drawSectionHeader(GuiGraphicsExtractor context, String text, int x, int y, int accentColor) {
        // Text is upper-cased and drawn without shadow, and the 20-pixel accent line at y+10 sits
        // just below the text.
        context.text(Minecraft.getInstance().font, text.toUpperCase(), x, y, 0xFFAAAAAA, false);

        context.fill(x, y + 10, x + 20, y + 11, accentColor);
    }

    public static void drawGradientRect(GuiGraphicsExtractor context, int x, int y, int w, int h, int startColor, int endColor) {
        context.fillGradient(x, y, x + w, y + h, startColor, endColor);
    }

    /**
     * Card con accent strip a la izquierda, fondo en degradado y sombra
     * inferior. Si {@code selected} es true, el strip es más ancho y opaco,
     * el fondo toma el color de acento y se añade un brillo bajo la card.
     */
    public static void drawCard(GuiGraphicsExtractor ctx, int x, int y, int w, int h,
                                int accentColor, boolean hovered, boolean selected) {
        // The shadow is offset one pixel right and down, so once the background covers the rest it
        // only shows past the right and bottom edges.
        ctx.fill(x + 1, y + 1, x + w + 1, y + h + 1, 0x40000000);

        int bgTop, bgBot;
        if (selected) {
            bgTop = ColorUtil.withAlpha(accentColor, 0.18f);
            bgBot = ColorUtil.withAlpha(accentColor, 0.08f);
        } else if (hovered) {
            bgTop = 0xC02A2A2A; bgBot = 0xC01F1F1F;
        } else {
            bgTop = 0xB01A1A1A; bgBot = 0xB0141414;
        }
        ctx.fillGradient(x, y, x + w, y + h, bgTop, bgBot);

        int stripeW = selected ? 4 : 2;
        ctx.fill(x, y, x + stripeW, y + h, ColorUtil.withAlpha(accentColor, selected ? 1.0f : 0.5f));

        // The top highlight and the bottom line start after the stripe so its color stays
        // unbroken.
        ctx.fill(x + stripeW, y, x + w, y + 1, 0x22FFFFFF);

        ctx.fill(x + stripeW, y + h - 1, x + w, y + h, 0x33000000);

        if (selected) {
            // The glow is drawn in the two pixels below the card, outside its h, and fades from
            // the accent to transparent.
            ctx.fillGradient(x, y + h, x + w, y + h + 2,
                    ColorUtil.withAlpha(accentColor, 0.6f),
                    ColorUtil.withAlpha(accentColor, 0.0f));
        }
    }

    public static void drawDivider(GuiGraphicsExtractor ctx, int x, int y, int w, int accentColor) {
        // Both halves meet at the brightest point in the middle; for w=101 the left half spans 50
        // pixels and the right half 51.
        int mid = x + w / 2;
        ctx.fillGradient(x, y, mid, y + 1,
                ColorUtil.withAlpha(accentColor, 0.0f),
                ColorUtil.withAlpha(accentColor, 0.5f));
        ctx.fillGradient(mid, y, x + w, y + 1,
                ColorUtil.withAlpha(accentColor, 0.5f),
                ColorUtil.withAlpha(accentColor, 0.0f));
    }

    public static int drawPill(GuiGraphicsExtractor ctx, String label, int x, int y, int fg, int bg) {
        Font tr = Minecraft.getInstance().font;
        int padX = 4, padY = 2;
        // Width adds four pixels on each side, and height adds padY once. The returned width lets
        // callers place the next pill right after this one.
        int w = tr.width(label) + padX * 2;
        int h = tr.lineHeight + padY;
        ctx.fill(x, y, x + w, y + h, bg);

        ctx.fill(x, y, x + w, y + 1, ColorUtil.withAlpha(fg, 0.4f));
        ctx.text(tr, label, x + padX, y + padY, fg, false);
        return w;
    }

    public static void drawScreenBackdrop(GuiGraphicsExtractor ctx, int width, int height, int accentColor) {
        ctx.fillGradient(0, 0, width, height, 0xE0070707, 0xF0050505);
        int cx = width / 2;
        // The centered glow is capped at 600x400: on an 854x480 screen it spans x 127 to 727 and y
        // 40 to 440.
        int gw = Math.min(600, width);
        int gh = Math.min(400, height);
        ctx.fillGradient(cx - gw / 2, height / 2 - gh / 2,
                cx + gw / 2, height / 2 + gh / 2,
                ColorUtil.withAlpha(accentColor, 0.06f),
                ColorUtil.withAlpha(accentColor, 0.0f));
    }

    public static void drawPremiumPanel(GuiGraphicsExtractor ctx, int x, int y, int w, int h, int accentColor) {
        // Back to front: a two-pixel offset shadow, a one-pixel accent border outside the panel,
        // the dark body, a two-pixel accent bar with a faint highlight under it, and a dark bottom
        // line.
        ctx.fill(x + 2, y + 2, x + w + 2, y + h + 2, 0x60000000);

        ctx.fill(x - 1, y - 1, x + w + 1, y + h + 1, ColorUtil.withAlpha(accentColor, 0.25f));

        ctx.fillGradient(x, y, x + w, y + h, 0xF0181818, 0xF00C0C0C);

        ctx.fillGradient(x, y, x + w, y + 2,
                ColorUtil.withAlpha(accentColor, 0.9f),
                ColorUtil.withAlpha(accentColor, 0.5f));

        ctx.fill(x, y + 2, x + w, y + 3, 0x22FFFFFF);

        ctx.fill(x, y + h - 1, x + w, y + h, 0x40000000);
    }
}
