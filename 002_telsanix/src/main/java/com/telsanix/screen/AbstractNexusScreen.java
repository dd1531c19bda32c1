/*
 * Base screen for the mod's menus: it builds fixed-height buttons, refreshes bound button labels
 * before each render, and offers a developer edit mode in which widgets and drawn texts can be
 * dragged with the right mouse button onto an 8-pixel grid and saved through DevUiOverrides.
 * addRenderableWidget registers each widget under a key made of the class name and an add-order
 * counter, and restores any saved position for it. While edit mode is on, drawMovableText records
 * each text's box every frame. mouseClicked picks a widget first and then a text box, mouseDragged
 * moves the pick onto the grid, and mouseReleased stores the result. Because keys follow add
 * order, a saved override only lands on the same widget if init adds widgets in the same order.
 */
package com.telsanix.screen;

import com.telsanix.config.DevUiOverrides;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla base: fábricas de botones, etiquetas sincronizadas y modo
 * edición de desarrollo para mover widgets y textos.
 */
public abstract class AbstractNexusScreen extends Screen {

    /**
     * Height of every button the factory methods build.
     */
    protected static final int BTN_H   = 20;
    protected static final int ROW_GAP = 6;
    protected static final int SECTION_GAP = 14;

    /**
     * Bindings added by syncLabel; they run in registration order at the start of each
     * extractRenderState call.
     */
    private final List<LabelSync> labelSyncs = new ArrayList<>();

    protected AbstractNexusScreen(Component title) {
        super(title);
    }

    // ── Etiquetas sincronizadas cada extractRenderState ──────────────────────

    private record LabelSync(Button btn, Supplier<Component> labelFn) {
        /**
         * A null button is skipped without calling the supplier.
         */
        void apply() { if (btn != null) btn.setMessage(labelFn.get()); }
    }

    /**
     * The supplier runs once per frame, so a button's text can follow changing state without
     * rebuilding the screen.
     */
    protected void syncLabel(Button btn, Supplier<Component> labelFn) {
        labelSyncs.add(new LabelSync(btn, labelFn));
    }

    // ── Header / footer ───────────────────────────────────────────────────────

    protected void drawTitle(GuiGraphicsExtractor ctx, int y) {
        // The title is centered on the screen width, and its override key becomes
        // ClassName#text#title.
        drawMovableText(ctx, "title", title, width / 2, y, true, 0xFFFFFFFF);
    }

    protected void drawSectionHeader(GuiGraphicsExtractor ctx, String label, int x, int y) {
        // The key includes the label text, so headers with different text get separate saved
        // positions, while two headers with identical text share one.
        drawMovableText(ctx, "header:" + label, Component.literal(label).withStyle(ChatFormatting.BOLD), x, y, false, DevUiOverrides.theme().text);
    }

    protected void drawHint(GuiGraphicsExtractor ctx, String text, int x, int y) {
        drawMovableText(ctx, "hint:" + text, Component.literal(text), x, y, false, DevUiOverrides.theme().hint);
    }

    // ── Fábricas de botones ───────────────────────────────────────────────────

    protected Button standardButton(Component msg, int x, int y, int w, Button.OnPress onPress) {
        // Going through the overridden addRenderableWidget registers the button for edit mode and
        // applies any saved position to it.
        return addRenderableWidget(Button.builder(msg, onPress).bounds(x, y, w, BTN_H).build());
    }

    protected Button standardButton(Component msg, int x, int y, int w, String tooltip, Button.OnPress onPress) {
        return addRenderableWidget(Button.builder(msg, onPress)
                .tooltip(Tooltip.create(Component.literal(tooltip)))
                .bounds(x, y, w, BTN_H)
                .build());
    }

    protected Button premiumButton(Component msg, int x, int y, int w, Button.OnPress onPress) {
        return standardButton(msg, x, y, w, onPress);
    }

    protected Button premiumButton(Component msg, int x, int y, int w, String tooltip, Button.OnPress onPress) {
        return standardButton(msg, x, y, w, tooltip, onPress);
    }

    protected void markPremium(Button btn) { /* sin efecto visual */ }

    protected Button backButton(Screen parent, int x, int y, int w) {
        // Pressing it makes the client show parent again.
        return standardButton(Component.literal("< Volver"), x, y, w,
                btn -> minecraft.gui.setScreen(parent));
    }

    // ── Modo edición dev: arrastrar widgets con el grid ───────────────────────

    private int devWidgetCounter = 0;
    /**
     * Insertion order makes hit-testing check widgets in the order they were added, and the first
     * one under the cursor wins.
     */
    private final java.util.Map<String, AbstractWidget> devWidgets = new java.util.LinkedHashMap<>();
    /**
     * Non-null only while a widget drag is in progress.
     */
    private AbstractWidget devDraggingWidget;
    private String devDraggingKey;

    protected static final int GRID_SIZE = 8;

    /**
     * Rounds to the nearest multiple of GRID_SIZE: 13 gives 13/8=1.625, which rounds to 2 and
     * yields 16, while 11 gives 1.375, which yields 8. Math.round returns a long, so the cast
     * brings it back to int.
     */
    protected static int snapToGrid(double v) {
        return (int) (Math.round(v / GRID_SIZE) * GRID_SIZE);
    }

    /** Registra cada widget añadido (en orden) para que el modo edición pueda moverlo. */
    @Override
    protected <T extends net.minecraft.client.gui.components.events.GuiEventListener & net.minecraft.client.gui.components.Renderable & net.minecraft.client.gui.narration.NarratableEntry> T addRenderableWidget(T widget) {
        T added = super.addRenderableWidget(widget);
        // Only AbstractWidget instances are tracked, because moving one needs setX/setY; other
        // listeners are added normally.
        if (com.telsanix.util.DevTools.ENABLED && widget instanceof AbstractWidget aw) {
            // The counter is reset when the widgets are cleared, so if init runs again on the same
            // instance (for example after a resize), the new widgets get the same keys again.
            String key = getClass().getSimpleName() + "#" + (devWidgetCounter++);
            // The first widget added by AlertsBridgeScreen, for example, gets the key
            // AlertsBridgeScreen#0.
            devWidgets.put(key, aw);
            // Restaura posición guardada (incluyendo tamaño si se guardó)
            DevUiOverrides.Position ov = DevUiOverrides.get(key);
            // A saved width or height of 0 or less keeps the built size; text entries are always
            // saved with 0,0.
            if (ov != null) {
                aw.setX(ov.x());
                aw.setY(ov.y());
                if (ov.width() > 0)  aw.setWidth(ov.width());
                if (ov.height() > 0) aw.setHeight(ov.height());
            }
        }
        return added;
    }

    @Override
    protected void clearWidgets() {
        super.clearWidgets();
        // Resetting the map and counter keeps key numbering aligned with add order on re-init and
        // drops references to removed widgets, including one being dragged.
        devWidgets.clear();
        devWidgetCounter = 0;
        devDraggingWidget = null;
        devDraggingKey = null;
    }

    @Override
    public boolean mouseClicked(net.minecraft.client.input.MouseButtonEvent event, boolean doubleClick) {
        // Picking happens only on button 1 with edit mode on; anything else goes to the normal
        // handling. Widgets are tested before text boxes.
        if (com.telsanix.util.DevTools.ENABLED && DevUiOverrides.screenEditMode && event.button() == 1) {
            for (java.util.Map.Entry<String, AbstractWidget> e : devWidgets.entrySet()) {
                AbstractWidget w = e.getValue();
                if (w.isMouseOver(event.x(), event.y())) {
                    devDraggingWidget = w;
                    devDraggingKey = e.getKey();
                    // The offset remembers where inside the widget it was grabbed. If a widget at
                    // x=40 is clicked at x=52, the offset is 12; dragging to 101 then gives 89,
                    // which snaps to 88.
                    devDragOffsetX = event.x() - w.getX();
                    devDragOffsetY = event.y() - w.getY();
                    return true;
                }
            }
            // Caja de texto
            for (java.util.Map.Entry<String, int[]> e : devTextBoxes.entrySet()) {
                int[] box = e.getValue();
                // box holds left, top, width and height; both edges count as inside.
                if (event.x() >= box[0] && event.x() <= box[0] + box[2]
                        && event.y() >= box[1] && event.y() <= box[1] + box[3]) {
                    devDraggingTextKey = e.getKey();
                    devDragOffsetX = event.x() - box[0];
                    devDragOffsetY = event.y() - box[1];
                    return true;
                }
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(net.minecraft.client.input.MouseButtonEvent event, double deltaX, double deltaY) {
        // The widget moves live, but its position is only persisted on release.
        if (devDraggingWidget != null) {
            devDraggingWidget.setX(snapToGrid(event.x() - devDragOffsetX));
            devDraggingWidget.setY(snapToGrid(event.y() - devDragOffsetY));
            return true;
        }
        if (devDraggingTextKey != null) {
            // This array is the same one drawMovableText draws from during a drag, so changing it
            // moves the text on the next frame.
            int[] box = devTextBoxes.get(devDraggingTextKey);
            if (box != null) {
                box[0] = snapToGrid(event.x() - devDragOffsetX);
                box[1] = snapToGrid(event.y() - devDragOffsetY);
            }
            // The event is consumed even if no box exists for the key.
            return true;
        }
        return super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(net.minecraft.client.input.MouseButtonEvent event) {
        if (devDraggingWidget != null && event.button() == 1) {
            // Width and height are stored with the position, so the restore in addRenderableWidget
            // also reapplies the size.
            DevUiOverrides.put(devDraggingKey, new DevUiOverrides.Position(
                    devDraggingWidget.getX(), devDraggingWidget.getY(),
                    devDraggingWidget.getWidth(), devDraggingWidget.getHeight()));
            devDraggingWidget = null;
            devDraggingKey = null;
            return true;
        }
        if (devDraggingTextKey != null && event.button() == 1) {
            int[] box = devTextBoxes.get(devDraggingTextKey);
            if (box != null) {
                // Size 0,0 tells addRenderableWidget-style restores to leave size alone; text size
                // comes from the font anyway.
                DevUiOverrides.put(devDraggingTextKey, new DevUiOverrides.Position(box[0], box[1], 0, 0));
            }
            devDraggingTextKey = null;
            return true;
        }
        return super.mouseReleased(event);
    }

    /**
     * Widget and text drags share these offsets; a click starts at most one of them, because it
     * returns on the first hit.
     */
    private double devDragOffsetX, devDragOffsetY;

    // ── Modo edición dev: arrastrar textos con clic derecho ───────────────────

    private final java.util.Map<String, int[]> devTextBoxes = new java.util.LinkedHashMap<>();
    private String devDraggingTextKey;

    // ── Grid de desarrollo (solo cuando screenEditMode) ───────────────────────

    protected void drawGrid(GuiGraphicsExtractor ctx) {
        int color = 0x14FFFFFF; // blanco con alpha muy bajo
        // The one-pixel lines sit on every multiple of GRID_SIZE, which are exactly the positions
        // snapToGrid produces.
        for (int x = 0; x < width; x += GRID_SIZE) ctx.fill(x, 0, x + 1, height, color);
        for (int y = 0; y < height; y += GRID_SIZE) ctx.fill(0, y, width, y + 1, color);
    }

    /**
     * Dibuja un label con soporte de modo edición (clic derecho arrastrar + persistir).
     * La clave identifica el texto de forma estable (no el contenido, que puede cambiar).
     */
    private void drawMovableText(GuiGraphicsExtractor ctx, String key, Component comp, int x, int y, boolean centered, int color) {
        // A header produces, for example, AlertsBridgeScreen#text#header:Streamlabs.
        String fullKey = getClass().getSimpleName() + "#text#" + key;
        int w = font.width(comp);
        int h = font.lineHeight;
        // For centered text x is the midpoint: a 60-pixel-wide text at x=200 starts at 170.
        int leftX = centered ? x - w / 2 : x;
        int drawY = y;
        // Si está siendo arrastrado, usa la posición en vivo; si no, la override o la original
        if (fullKey.equals(devDraggingTextKey)) {
            int[] live = devTextBoxes.get(fullKey);
            if (live != null) { leftX = live[0]; drawY = live[1]; }
        } else if (com.telsanix.util.DevTools.ENABLED) {
            DevUiOverrides.Position ov = DevUiOverrides.get(fullKey);
            if (ov != null) { leftX = ov.x(); drawY = ov.y(); }
        }
        ctx.text(font, comp, leftX, drawY, color);
        if (com.telsanix.util.DevTools.ENABLED && DevUiOverrides.screenEditMode) {
            // The box is rewritten each frame, so the hit area follows the current text width and
            // position, including one being dragged.
            devTextBoxes.put(fullKey, new int[]{leftX, drawY, w, h});
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        // Labels update before super renders the widgets, so new text shows in the same frame. The
        // grid is drawn after any text a subclass drew before calling super, and before the
        // widgets.
        labelSyncs.forEach(LabelSync::apply);
        if (com.telsanix.util.DevTools.ENABLED && DevUiOverrides.screenEditMode) drawGrid(ctx);
        super.extractRenderState(ctx, mx, my, delta);
    }
}
