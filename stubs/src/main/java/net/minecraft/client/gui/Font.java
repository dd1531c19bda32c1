// Stand-in for Minecraft's Font (written from the mod's calls; not the game's code).
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * Text in a java.awt font (SansSerif 9); widths are those the drawing uses. § codes in text set
 * colour and bold, as in chat.
 */
public class Font {
    public final int lineHeight = 9;

    /**
     * Widths come from this awt font, not the game's bitmap glyphs, so they differ from the
     * game's.
     */
    private final java.awt.Font plain = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
    private final java.awt.Font bold = plain.deriveFont(java.awt.Font.BOLD);
    private final FontMetrics plainMetrics;
    private final FontMetrics boldMetrics;

    public Font() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        plainMetrics = g.getFontMetrics(plain);
        boldMetrics = g.getFontMetrics(bold);
        g.dispose();
    }

    /** A piece of text in one colour (rgb, or -1 for the colour the caller passes). */
    private record Run(String text, int rgb, boolean bold) {}

    public int width(String s) {
        return width(runs(Component.literal(s == null ? "" : s)));
    }

    public int width(Component c) {
        return width(runs(c));
    }

    private int width(List<Run> runs) {
        int w = 0;
        for (Run r : runs) w += (r.bold ? boldMetrics : plainMetrics).stringWidth(r.text);
        return w;
    }

    private static List<Run> runs(Component c) {
        List<Run> out = new ArrayList<>();
        c.visit((Style st, String s) -> {
            int baseRgb = st.getColor() != null ? st.getColor() : -1;
            boolean baseBold = st.isBold();
            int rgb = baseRgb;
            boolean b = baseBold;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (ch == ChatFormatting.PREFIX && i + 1 < s.length()) {
                    ChatFormatting f = ChatFormatting.byCode(s.charAt(++i));
                    if (f == null) continue;
                    if (sb.length() > 0) { out.add(new Run(sb.toString(), rgb, b)); sb.setLength(0); }
                    if (f.isColor()) { rgb = f.rgb(); b = false; }
                    else if (f == ChatFormatting.BOLD) b = true;
                    else if (f == ChatFormatting.RESET) { rgb = baseRgb; b = baseBold; }
                    continue;
                }
                sb.append(ch);
            }
            if (sb.length() > 0) out.add(new Run(sb.toString(), rgb, b));
        }, Style.EMPTY);
        return out;
    }

    /** Draws {@code c} with its top-left at (x, y); returns the x after it. */
    int draw(Graphics2D g, Component c, int x, int y, int argb, boolean shadow) {
        // colours given without alpha bits are drawn opaque
        int alpha = (argb >>> 24) == 0 ? 0xFF : argb >>> 24;
        int cx = x;
        for (Run r : runs(c)) {
            int rgb = r.rgb >= 0 ? r.rgb : argb & 0xFFFFFF;
            g.setFont(r.bold ? bold : plain);
            int baseline = y + 8;
            if (shadow) {
                int sh = ((rgb >> 2) & 0x3F3F3F);
                g.setColor(new Color((alpha << 24) | sh, true));
                g.drawString(r.text, cx + 1, baseline + 1);
            }
            g.setColor(new Color((alpha << 24) | rgb, true));
            g.drawString(r.text, cx, baseline);
            cx += (r.bold ? boldMetrics : plainMetrics).stringWidth(r.text);
        }
        return cx;
    }
}
