/*
 * Collects clickable rectangles that renderers such as EmoteRenderer push while drawing, and maps
 * mouse positions back to them. Each pushed rectangle is scaled by the transform set last through
 * setTransform, so setTransform must be called before push. Regions pile up until clear() is
 * called.
 */
package com.telsanix.render;

import com.telsanix.model.UnifiedChatMessage;

import java.util.ArrayList;
import java.util.List;

public final class InteractiveLayer {

    private InteractiveLayer() {}

    /**
     * When false, push() returns at once and no regions are recorded.
     */
    private static volatile boolean enabled = false;

    public static void setEnabled(boolean v) { enabled = v; }
    public static boolean isEnabled() { return enabled; }

    // ── Region ───────────────────────────────────────────────────────────────

    public enum Kind { URL, EMOTE, BADGE, USERNAME }

    public record Region(Kind kind, int x, int y, int w, int h,
                         String primary, String secondary,
                         UnifiedChatMessage msg) {
        public boolean contains(double mx, double my) {
            // Bounds are half-open, so a point on a shared edge matches only one of two touching
            // regions.
            return mx >= x && mx < x + w && my >= y && my < y + h;
        }
    }

    private static final List<Region> REGIONS = new ArrayList<>(64);
    private static volatile float scale = 1.0f;
    private static volatile int offsetX = 0, offsetY = 0;

    public static void setTransform(int ox, int oy, float s) {
        offsetX = ox; offsetY = oy; scale = s;
    }

    public static void clear() { REGIONS.clear(); }

    public static void push(Kind kind, int localX, int localY, int w, int h,
                            String primary, String secondary, UnifiedChatMessage msg) {
        if (!enabled) return;
        // Scales around the offset point; e.g. offsetX 10, localX 30, scale 0.5 gives 10 + 10 =
        // 20.
        int sx = offsetX + (int)((localX - offsetX) * scale);
        int sy = offsetY + (int)((localY - offsetY) * scale);
        // Rounds up, so a width of 11 at scale 0.5 becomes 6 rather than 5.
        int sw = (int)Math.ceil(w * scale);
        int sh = (int)Math.ceil(h * scale);
        REGIONS.add(new Region(kind, sx, sy, sw, sh, primary, secondary, msg));
    }

    // Searches in reverse so regions pushed last take priority.
    public static Region findAt(double mx, double my) {
        for (int i = REGIONS.size() - 1; i >= 0; i--) {
            Region r = REGIONS.get(i);
            if (r.contains(mx, my)) return r;
        }
        return null;
    }
}
