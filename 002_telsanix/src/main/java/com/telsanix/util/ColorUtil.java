package com.telsanix.util;

/** Helpers for packed ARGB colours. */
public final class ColorUtil {

    private ColorUtil() {}

    /** Replaces the alpha byte of {@code color} (RGB or ARGB) with {@code alpha} in 0..1. */
    public static int withAlpha(int color, float alpha) {
        // The alpha is clamped to 0..1 first, so 1.5 gives 255 and never spills into the colour
        // bits. For example, 0.5 becomes round(127.5) = 128, which is 0x80.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (a << 24) | (color & 0x00FFFFFF);
    }

    /** "#RRGGBB", "RRGGBB" or "0xRRGGBB" to opaque ARGB; white when it can't be read. */
    public static int fromHex(String hex) {
        String t = hex == null ? "" : hex.trim();
        if (t.startsWith("#")) t = t.substring(1);
        else if (t.startsWith("0x") || t.startsWith("0X")) t = t.substring(2);
        try {
            // The mask keeps the low 24 bits, so "7F112233" gives 0xFF112233. Text that parseInt
            // rejects, including a value too large for an int, ends in the white fallback.
            return 0xFF000000 | (Integer.parseInt(t, 16) & 0x00FFFFFF);
        } catch (NumberFormatException e) {
            return 0xFFFFFFFF;
        }
    }

    /**
     * Lightens (on a dark background) or darkens (on a light one) {@code color} until its
     * contrast ratio against {@code background} is at least 3:1. The alpha of {@code color} is kept.
     */
    public static int ensureContrast(int color, int background) {
        double bgLum = luminance(background);
        // On dark backgrounds (luminance below 0.5) the colour is pushed toward white, and toward
        // black otherwise.
        int target = bgLum < 0.5 ? 0xFFFFFF : 0x000000;
        int c = color;
        // There are at most ten 10% steps. If even the pure target colour falls short of 3:1, the
        // fully mixed colour from step 10 is returned.
        for (int step = 1; step <= 10 && contrast(luminance(c), bgLum) < 3.0; step++) {
            // Each step mixes from the original colour rather than from the previous step, and
            // puts back the original alpha byte.
            c = (color & 0xFF000000) | (mix(color, target, step / 10f) & 0x00FFFFFF);
        }
        return c;
    }

    /**
     * This blends each channel linearly and returns RGB only, with no alpha. For example, black to
     * white at t = 0.5 gives round(127.5) = 128 per channel, which is 0x808080.
     */
    private static int mix(int from, int to, float t) {
        int r = Math.round(((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t);
        int g = Math.round(((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t);
        int b = Math.round((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);
        return (r << 16) | (g << 8) | b;
    }

    // WCAG relative luminance and contrast ratio.
    private static double luminance(int rgb) {
        // Only the RGB bytes count here, and the alpha byte is ignored.
        return 0.2126 * channel((rgb >> 16) & 0xFF) + 0.7152 * channel((rgb >> 8) & 0xFF) + 0.0722 * channel(rgb & 0xFF);
    }

    private static double channel(int v) {
        double s = v / 255.0;
        // This linearises one sRGB channel: 0 maps to 0 and 255 maps to 1.0.
        return s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4);
    }

    private static double contrast(double l1, double l2) {
        // The argument order does not matter, and the result lies between 1 (equal) and 21 (black
        // against white).
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }
}
