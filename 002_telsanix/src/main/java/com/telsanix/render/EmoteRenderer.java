package com.telsanix.render;

import com.telsanix.model.MessageSegment;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.texture.RemoteTexture;
import com.telsanix.texture.TextureCache;
import com.telsanix.util.ColorUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;

/**
 * Renders a sequence of {@link MessageSegment}s (text, URLs, and emotes) onto a
 * {@link GuiGraphicsExtractor}, returning the total block height consumed.
 *
 * Layout rules:
 *  - Words are separated by the width of one space character.
 *  - Words that are too wide to fit in the remaining line space are broken
 *    mid-word at the available width.
 *  - Words that don't fit on the current line are pushed to the next line, but
 *    words wider than an entire line are never moved down (they'd still be too
 *    wide, so they are hard-broken).
 *  - Emotes participate in the same whitespace-joined flow as text words so
 *    inline emotes wrap on the same word stream.
 *  - "Zero-width" emotes are overlaid on top of the previous emote, centered
 *    horizontally on it — no extra horizontal advance is added.
 *  - URLs render in blue with an underline.
 */
public class EmoteRenderer {

    /** Height reserved per row. */
    public static final int EMOTE_H = 11;

    private EmoteRenderer() {}

    /**
     * Renders all segments starting at ({@code x}, {@code y}).
     *
     * @param msgForInteraction message to attach to clickable regions, or null to skip region tracking
     * @param initialCx horizontal offset of the first row (e.g. after a header prefix)
     * @return the y-extent consumed (first row height + any wrapped rows)
     */
    public static int render(GuiGraphicsExtractor ctx, List<MessageSegment> segments,
                             int x, int y, int maxWidth, int textColor, float alpha,
                             UnifiedChatMessage msgForInteraction, int initialCx) {
        // Layout runs on the shared client font, so this must be called on the render thread after
        // the client is initialised.
        Font tr = Minecraft.getInstance().font;
        int spaceW = tr.width(" ");

        int cx = initialCx;
        int cy = 0;
        boolean first = true;

        // One-slot lookback for zero-width emote overlay.
        int prevEmoteX = -1, prevEmoteY = 0, prevEmoteW = 0;
        // Two pixels are held back from the usable width; every fit test below compares against
        // this narrowed value, not maxWidth.
        int effectiveMaxW = maxWidth - 2;

        for (MessageSegment seg : segments) {

            if (seg instanceof MessageSegment.TextSegment ts) {
                String rawText = ts.text();
                int n = rawText.length(), i = 0;
                while (i < n) {
                    while (i < n && Character.isWhitespace(rawText.charAt(i))) i++;
                    if (i >= n) break;
                    int wStart = i;
                    while (i < n && !Character.isWhitespace(rawText.charAt(i))) i++;
                    String word = rawText.substring(wStart, i);
                    int ww = tr.width(word);

                    // On a fresh row that already has an offset (the header prefix, initialCx), a
                    // word that would fit on an empty line but not after the offset starts a new
                    // row. A word wider than a full line stays put and is hard-broken from the
                    // offset instead.
                    if (first && cx > 0 && ww <= effectiveMaxW && cx + ww > effectiveMaxW) {
                        cx = 0;
                        cy += EMOTE_H;
                    } else if (!first && cx + spaceW + ww > effectiveMaxW) {
                        cx = 0;
                        cy += EMOTE_H;
                        first = true;
                    } else if (!first) {
                        cx += spaceW;
                    }
                    // The row change above has already happened, so a word wider than the line
                    // starts breaking at the current cx. For example, at cx 40 with effectiveMaxW
                    // 100, the first part gets 60 px and later parts get 100 px each.
                    if (ww > effectiveMaxW) {
                        String remaining = word;
                        while (!remaining.isEmpty()) {
                            String part = fitToWidth(tr, remaining, effectiveMaxW - cx);
                            // If not even one character fits in the rest of the row, move to a new
                            // row and retry with the full width.
                            if (part.isEmpty() && cx > 0) {
                                cx = 0;
                                cy += EMOTE_H;
                                part = fitToWidth(tr, remaining, effectiveMaxW);
                            }
                            // A single character wider than the whole line yields an empty part
                            // even at cx 0; stopping here drops the rest of the word instead of
                            // looping forever.
                            if (part.isEmpty()) break;
                            ctx.text(tr, Component.literal(part), x + cx, y + cy, ColorUtil.withAlpha(textColor | 0xFF000000, alpha));
                            remaining = remaining.substring(part.length());
                            // Every part except the last fills its row, so the next part always
                            // starts a new row.
                            if (!remaining.isEmpty()) { cx = 0; cy += EMOTE_H; }
                            else cx += tr.width(part);
                        }
                    } else {
                        ctx.text(tr, Component.literal(word), x + cx, y + cy, ColorUtil.withAlpha(textColor | 0xFF000000, alpha));
                        cx += ww;
                    }
                    first = false;
                }

            } else if (seg instanceof MessageSegment.EmoteSegment es) {
                int ew = getEmoteWidth(es);
                // An overlay needs an earlier full emote in this call. With none (prevEmoteX still
                // -1) it is laid out like an ordinary emote. The lookback is not cleared by text,
                // so an overlay after text still lands on the last emote drawn.
                if (es.zeroWidth() && prevEmoteX >= 0) {
                    // Centred on the base emote. For example, base 22 px and overlay 11 px give
                    // overlayX = prevEmoteX + 5; a wider overlay gives a negative shift and sticks
                    // out on both sides.
                    int overlayX = prevEmoteX + (prevEmoteW - ew) / 2;
                    renderEmote(ctx, tr, es, x + overlayX, y + prevEmoteY);
                    continue;
                }
                if (first && cx > 0 && ew <= effectiveMaxW && cx + ew > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                } else if (!first && cx + spaceW + ew > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                    first = true;
                } else if (!first) {
                    cx += spaceW;
                }
                renderEmote(ctx, tr, es, x + cx, y + cy);
                if (InteractiveLayer.isEnabled() && msgForInteraction != null) {
                    InteractiveLayer.push(InteractiveLayer.Kind.EMOTE,
                        x + cx, y + cy, ew, EMOTE_H, es.name(), es.platform().name(), msgForInteraction);
                }
                // Only full emotes update the lookback, so several overlays in a row all stack on
                // the same base emote.
                prevEmoteX = cx; prevEmoteY = cy; prevEmoteW = ew;
                cx += ew; first = false;

            } else if (seg instanceof MessageSegment.UrlSegment us) {
                String linkText = us.text();
                int lw = tr.width(linkText);
                if (first && cx > 0 && lw <= effectiveMaxW && cx + lw > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                } else if (!first && cx + spaceW + lw > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                    first = true;
                } else if (!first) {
                    cx += spaceW;
                }
                // §n = Minecraft underline formatting.
                int linkColor = ColorUtil.withAlpha(0xFF55B6FF, alpha);
                // This follows the text word-breaking logic, but each part gets its own clickable
                // region pointing at the same URL.
                if (lw > effectiveMaxW) {
                    String remaining = linkText;
                    while (!remaining.isEmpty()) {
                        String part = fitToWidth(tr, remaining, effectiveMaxW - cx);
                        if (part.isEmpty() && cx > 0) { cx = 0; cy += EMOTE_H; part = fitToWidth(tr, remaining, effectiveMaxW); }
                        if (part.isEmpty()) break;
                        ctx.text(tr, Component.literal("§n" + part), x + cx, y + cy, linkColor);
                        int partW = tr.width(part);
                        if (InteractiveLayer.isEnabled() && msgForInteraction != null)
                            InteractiveLayer.push(InteractiveLayer.Kind.URL, x + cx, y + cy, partW, EMOTE_H, us.url(), null, msgForInteraction);
                        remaining = remaining.substring(part.length());
                        if (!remaining.isEmpty()) { cx = 0; cy += EMOTE_H; } else cx += partW;
                    }
                } else {
                    ctx.text(tr, Component.literal("§n" + linkText), x + cx, y + cy, linkColor);
                    if (InteractiveLayer.isEnabled() && msgForInteraction != null)
                        InteractiveLayer.push(InteractiveLayer.Kind.URL, x + cx, y + cy, lw, EMOTE_H, us.url(), null, msgForInteraction);
                    cx += lw;
                }
                first = false;
            }
        }
        // The block height always spans at least one row.
        return cy + EMOTE_H;
    }

    /** Convenience overload without interaction tracking and with no initial offset. */
    public static int render(GuiGraphicsExtractor ctx, List<MessageSegment> segments,
                             int x, int y, int maxWidth, int textColor, float alpha) {
        return render(ctx, segments, x, y, maxWidth, textColor, alpha, null, 0);
    }

    /**
     * Measures the total block height for a segment list using the same
     * wrapping rules as render().
     * ctx is not needed for measurement — only the font is used.
     */
    public static int measureHeight(List<MessageSegment> segments, int maxWidth, int initialCx) {
        Font tr = Minecraft.getInstance().font;
        int spaceW = tr.width(" ");
        int cx = initialCx, cy = 0;
        boolean first = true;
        int effectiveMaxW = maxWidth - 2;

        for (MessageSegment seg : segments) {
            int ww;

            if (seg instanceof MessageSegment.TextSegment ts) {
                String rawText = ts.text();
                int n = rawText.length(), i = 0;
                while (i < n) {
                    while (i < n && Character.isWhitespace(rawText.charAt(i))) i++;
                    if (i >= n) break;
                    int wStart = i;
                    while (i < n && !Character.isWhitespace(rawText.charAt(i))) i++;
                    ww = tr.width(rawText.substring(wStart, i));

                    if (first && cx > 0 && ww <= effectiveMaxW && cx + ww > effectiveMaxW) {
                        cx = 0;
                        cy += EMOTE_H;
                    } else if (!first && cx + spaceW + ww > effectiveMaxW) {
                        cx = 0;
                        cy += EMOTE_H;
                        first = true;
                    } else if (!first) {
                        cx += spaceW;
                    }
                    if (ww > effectiveMaxW) {
                        String remaining = rawText.substring(wStart, i);
                        while (!remaining.isEmpty()) {
                            String part = fitToWidth(tr, remaining, effectiveMaxW - cx);
                            if (part.isEmpty() && cx > 0) {
                                cx = 0;
                                cy += EMOTE_H;
                                part = fitToWidth(tr, remaining, effectiveMaxW);
                            }
                            if (part.isEmpty()) break;
                            remaining = remaining.substring(part.length());
                            if (!remaining.isEmpty()) { cx = 0; cy += EMOTE_H; }
                            else cx += tr.width(part);
                        }
                    } else {
                        cx += ww;
                    }
                    first = false;
                }

            } else if (seg instanceof MessageSegment.EmoteSegment es) {
                // Zero-width modifiers are pure overlays with 0 layout cost,
                // and shouldn't force the block to allocate an extra row.
                if (es.zeroWidth()) continue;
                ww = getEmoteWidth(es);
                if (first && cx > 0 && ww <= effectiveMaxW && cx + ww > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                } else if (!first && cx + spaceW + ww > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                    first = true;
                } else if (!first) {
                    cx += spaceW;
                }
                cx += ww;
                first = false;

            } else if (seg instanceof MessageSegment.UrlSegment us) {
                int lw = tr.width(us.text());
                if (first && cx > 0 && lw <= effectiveMaxW && cx + lw > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                } else if (!first && cx + spaceW + lw > effectiveMaxW) {
                    cx = 0;
                    cy += EMOTE_H;
                    first = true;
                } else if (!first) {
                    cx += spaceW;
                }
                // Long links are split by characters, the same way render splits them.
                if (lw > effectiveMaxW) {
                    String remaining = us.text();
                    while (!remaining.isEmpty()) {
                        String part = fitToWidth(tr, remaining, effectiveMaxW - cx);
                        // When no room is left, a new row is started, like the empty-part retry in
                        // render.
                        if (part.isEmpty() && cx > 0) { cx = 0; cy += EMOTE_H; part = fitToWidth(tr, remaining, effectiveMaxW); }
                        if (part.isEmpty()) break;
                        remaining = remaining.substring(part.length());
                        if (!remaining.isEmpty()) { cx = 0; cy += EMOTE_H; } else cx += tr.width(part);
                    }
                } else {
                    cx += lw;
                }
                first = false;
            }
        }
        // Same minimum of one row as render.
        return cy + EMOTE_H;
    }

    /** Overload with initialCx=0 (no header prefix). */
    public static int measureHeight(List<MessageSegment> segments, int maxWidth) {
        return measureHeight(segments, maxWidth, 0);
    }

    /**
     * Renders a single emote at ({@code x},{@code y}).
     * Falls back to a gray text placeholder when the texture is not yet loaded.
     */
    public static void renderEmote(GuiGraphicsExtractor ctx, Font tr,
                                   MessageSegment.EmoteSegment emote, int x, int y) {
        RemoteTexture rt = TextureCache.INSTANCE.getOrLoad(emote.url(), emote.platform());
        if (rt != null && rt.isReady()) {
            // Current frame's size and position inside the texture atlas.
            int fw = rt.getFrameW(), fh = rt.getFrameH();
            // Frame size 0 falls back to a square emote, one row high.
            if (fw <= 0 || fh <= 0) { fw = EMOTE_H; fh = EMOTE_H; }
            int aw = rt.getAtlasW(), ah = rt.getAtlasH();
            int fu = rt.getFrameU(), fv = rt.getFrameV();
            // The atlas size is the divisor for the UV maths inside blit; without it the label is
            // drawn instead.
            if (aw <= 0 || ah <= 0) {
                ctx.text(tr, Component.literal("§7" + emote.name()), x, y, 0xFFAAAAAA);
                return;
            }
            // The width keeps the aspect ratio at row height. For example, a 56×28 frame gives
            // renderW 22, scaleX 22/56 and scaleY 11/28.
            int renderW = (int) (EMOTE_H * ((float) fw / fh));
            float scaleX = (float) renderW / fw;
            float scaleY = (float) EMOTE_H / fh;
            // The scale is applied around a translated origin so the frame's pixel size maps onto
            // renderW×EMOTE_H; popMatrix restores the pose for later draws.
            ctx.pose().pushMatrix();
            ctx.pose().translate(x, y);
            ctx.pose().scale(scaleX, scaleY);
            // 10-arg blit(pipeline, atlas, screenX, screenY, frameU, frameV, frameW, frameH, atlasW, atlasH)
            ctx.blit(RenderPipelines.GUI_TEXTURED, rt.getTextureId(),
                0, 0,
                fu, fv, fw, fh, aw, ah);
            ctx.pose().popMatrix();
        } else {
            ctx.text(tr, Component.literal("§7" + emote.name()), x, y, 0xFFAAAAAA);
        }
    }

    // ── Width helpers ────────────────────────────────────────────────────────

    private static final int WIDTH_CAP = 512;
    /**
     * This is an access-ordered LinkedHashMap, so it evicts the least recently used URL once it
     * holds more than 512 entries. The synchronized wrapper guards single calls only; the
     * get-then-put in getEmoteWidth is not atomic, but a race only recomputes the same value.
     */
    private static final Map<String, Integer> WIDTH_CACHE = Collections.synchronizedMap(
        new LinkedHashMap<String, Integer>(WIDTH_CAP + 1, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Integer> e) {
                return size() > WIDTH_CAP;
            }
        }
    );

    private static int getEmoteWidth(MessageSegment.EmoteSegment emote) {
        Integer cached = WIDTH_CACHE.get(emote.url());
        if (cached != null) return cached;
        // This computes the same aspect-ratio width as renderEmote, so layout and drawing agree
        // once the texture is ready.
        RemoteTexture rt = TextureCache.INSTANCE.getOrLoad(emote.url(), emote.platform());
        if (rt != null && rt.isReady()) {
            int w = rt.getFrameW(), h = rt.getFrameH();
            if (w > 0 && h > 0) {
                int rw = (int) (EMOTE_H * ((float) w / h));
                WIDTH_CACHE.put(emote.url(), rw);   // ← only caches successful resolutions
                return rw;
            }
            // Fallback widths are not cached, so the real width takes over once the texture loads;
            // layout may shift by one frame.
            return EMOTE_H;                          // ← don't cache this fallback
        }
        return Minecraft.getInstance().font.width(emote.name());  // ← not cached
    }

    /**
     * Truncates {@code text} so it fits within {@code maxWidth} pixels. Used
     * when a single word is wider than an entire line and must be broken
     * mid-word.
     */
    private static String fitToWidth(Font font, String text, int maxWidth) {
        // A zero or negative width returns an empty string, which callers read as "move to a new
        // row".
        if (maxWidth <= 0) return "";
        if (font.width(text) <= maxWidth) return text;
        // Linear scan backward.
        int len = text.length();
        while (len > 0 && font.width(text.substring(0, len)) > maxWidth) len--;
        return text.substring(0, len);
    }
}
