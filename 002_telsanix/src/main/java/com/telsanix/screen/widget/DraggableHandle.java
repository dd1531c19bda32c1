package com.telsanix.screen.widget;

/**
 * Máquina de estado del arrastre y redimensionado interactivos de un panel
 * escalado.
 */
public final class DraggableHandle {

    /**
     * Screen-pixel width of the grab zone on each side of the right edge, multiplied by scale.
     */
    private static final float RESIZE_EDGE_PX = 6f;

    private boolean dragging;
    private boolean resizing;
    private float dragOffsetX, dragOffsetY;
    private float resizeStartMouseX;
    private int   resizeStartWidth;

    /** {@code true} si el ratón está dentro del contenido del panel. */
    public boolean contains(double mx, double my, float pl, float pt, float w, float h,
            float scale) {
        return mx >= pl && mx <= pl + w * scale && my >= pt && my <= pt + h * scale;
    }

    /** {@code true} si el ratón está sobre el borde derecho (zona de redimensionado). */
    public boolean onRightEdge(double mx, double my, float pl, float pt, float w, float h,
            float scale) {
        double edge = pl + w * scale;
        // The zone extends on both sides of the edge, so it overlaps the last few pixels of
        // contains().
        return Math.abs(mx - edge) <= RESIZE_EDGE_PX * scale
           && my >= pt && my <= pt + h * scale;
    }

    public void beginDrag(double mx, double my, float pl, float pt) {
        dragging = true;
        // The offset from the panel's corner is kept so the panel does not jump to the cursor
        // position.
        dragOffsetX = (float) mx - pl;
        dragOffsetY = (float) my - pt;
    }

    public void beginResize(double mx, int currentWidth) {
        resizing = true;
        resizeStartMouseX = (float) mx;
        resizeStartWidth = currentWidth;
    }

    /** Nueva x ya recortada a {@code [0, maxX]}. */
    public float dragX(double mx, float maxX) {
        return Math.max(0f, Math.min((float) mx - dragOffsetX, maxX));
    }

    /** Nueva y ya recortada a {@code [0, maxY]}. */
    public float dragY(double my, float maxY) {
        return Math.max(0f, Math.min((float) my - dragOffsetY, maxY));
    }

    /** Nuevo ancho ya recortado a {@code [minWidth, maxWidth]}. */
    public int resizeWidth(double mx, float scale, int minWidth, int maxWidth) {
        // The mouse delta is in screen pixels and is converted to unscaled width. Scale is floored
        // at 0.01 to avoid dividing by zero.
        float diff = (((float) mx - resizeStartMouseX) / Math.max(0.01f, scale));
        // At scale 2, moving 40 px adds 20 to the width, which is then clamped.
        return Math.max(minWidth, Math.min(maxWidth, resizeStartWidth + (int) diff));
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isResizing() {
        return resizing;
    }

    public boolean isActive() {
        return dragging || resizing;
    }

    /**
     * Clears both modes. There is no separate end for drag or resize.
     */
    public void release() {
        dragging = false;
        resizing = false;
    }
}
