package com.telsanix.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de autenticación base — extiende {@link AbstractNexusScreen}.
 *
 * <p>Aporta la geometría de un panel centrado, un helper de borde y la línea de estado.
 * Las subclases definen el ancho, alto y color de acento del panel.
 */
public abstract class AbstractPlatformAuthScreen extends AbstractNexusScreen {

    protected final Screen parent;
    protected final int  panelW;
    protected final int  panelH;
    protected final int  accentColor;

    protected String statusText  = "";
    protected int    statusColor = 0xFFFFFFFF;

    protected AbstractPlatformAuthScreen(Component title, Screen parent,
                                          int panelW, int panelH, int accentColor) {
        super(title);
        this.parent      = parent;
        this.panelW      = panelW;
        this.panelH      = panelH;
        this.accentColor = accentColor;
    }

    /**
     * Integer division centers the panel: a width of 427 with a panelW of 200 gives a left edge of
     * 213 - 100 = 113.
     */
    protected int panelLeft() { return width  / 2 - panelW / 2; }
    protected int panelTop()  { return height / 2 - panelH / 2; }

    /** X de un campo EditBox dentro del panel (panelLeft + 10, ancho = panelW - 20). */
    protected int fieldX()  { return panelLeft() + 10; }
    /**
     * This leaves a 10 px margin on each side, matching fieldX.
     */
    protected int fieldW()  { return panelW - 20; }

    // ── Línea de estado ───────────────────────────────────────────────────────

    /** Llama a esto desde {@link #extractRenderState} para pintar la línea de estado. */
    protected void drawStatusLine(GuiGraphicsExtractor ctx) {
        // An empty status draws nothing; clearing it means setting "" rather than null, since null
        // would throw here.
        if (!statusText.isEmpty()) {
            int cx = width / 2;
            int pt = panelTop();
            // The status sits 12 px above the panel's bottom edge, inside the panel.
            ctx.centeredText(font, Component.literal(statusText).withColor(statusColor),
                             cx, pt + panelH - 12, statusColor);
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Dibuja un borde de 1 pixel alrededor de un rect. */
    protected static void drawBorder(GuiGraphicsExtractor ctx, int x, int y, int w, int h, int color) {
        // These are the top and bottom rows; the next two are the left and right columns. Corner
        // pixels are filled twice, which does not change the result.
        ctx.fill(x,         y,         x + w, y + 1,     color);
        ctx.fill(x,         y + h - 1, x + w, y + h,     color);
        ctx.fill(x,         y,         x + 1, y + h,     color);
        ctx.fill(x + w - 1, y,         x + w, y + h,     color);
    }

    /** Actualiza el texto de estado y su color. */
    protected void setStatus(String text, int color) {
        this.statusText  = text;
        this.statusColor = color;
    }

    protected void setStatusOk(String text) {
        setStatus(text, 0xFF55FF55); // verde
    }

    protected void setStatusWarn(String text) {
        setStatus(text, 0xFFFFAA00); // naranja
    }

    protected void setStatusError(String text) {
        setStatus(text, 0xFFFF5555); // rojo
    }
}
