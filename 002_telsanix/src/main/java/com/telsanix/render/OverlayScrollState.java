package com.telsanix.render;

public final class OverlayScrollState {

    private static volatile int offset = 0;
    private static volatile boolean autoFollow = true;

    private static volatile int lastX, lastY, lastW, lastH;

    private OverlayScrollState() {}

    public static int offset() { return offset; }
    public static boolean autoFollow() { return autoFollow; }

    /**
     * The offset is clamped to [0, maxOffset]; reaching 0 turns auto-follow back on, and any other
     * value turns it off.
     */
    public static void scrollBy(int delta, int maxOffset) {
        int next = Math.max(0, Math.min(maxOffset, offset + delta));
        offset = next;

        autoFollow = (next == 0);
    }

    /** Reset: vuelve a auto-follow. */
    public static void reset() {
        offset = 0;
        autoFollow = true;
    }

    /**
     * Llamado cuando entra un mensaje nuevo. Si estábamos
     * scrolleados hacia arriba (no en autoFollow), incrementamos offset para
     * mantener el mismo viewport (los mensajes nuevos crecen hacia abajo y
     * empujarían lo que el usuario quería leer).
     */
    public static void onMessageAppended() {
        // Only shifts while scrolled up; the offset is not clamped here, so it may exceed the max
        // until the next scrollBy.
        if (!autoFollow) offset++;
    }

    /** Guarda el rectángulo del último dibujado del chat, usado por hitTest. */
    public static void reportRenderRect(int x, int y, int w, int h) {
        lastX = x; lastY = y; lastW = w; lastH = h;
    }

    public static boolean hitTest(double mx, double my) {
        // A zero-size rectangle, as before the first render, never hits.
        return lastW > 0 && lastH > 0
                && mx >= lastX && mx < lastX + lastW
                && my >= lastY && my < lastY + lastH;
    }
}
