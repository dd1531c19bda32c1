/*
 * Lets the player place, scale and run the countdown widget on a full-screen editor. Every control
 * edits the countdown config object taken from ConfigManager directly, so each +/- click, drag or
 * timer action shows at once in the preview that CountdownWidgetRenderer draws each frame. The
 * changes are written only when Guardar calls ConfigManager.save. init first clamps the stored
 * position to the current window, then builds the right-hand panel from top to bottom with a
 * running y cursor. renderPanel repeats the same cursor steps, so its labels and values line up
 * beside those widgets, and the mouse handlers drag the widget from the grab point until the left
 * button is released.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.render.CountdownWidgetRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Pantalla full-screen para posicionar y configurar el widget de Countdown.
 *
 * <ul>
 *   <li>Panel de controles a la derecha, fijo al tope de la pantalla.</li>
 *   <li>Drag directo sobre el widget para reposicionarlo en el viewport.</li>
 *   <li>Los botones +/- mueven el widget un paso por click; la preview se actualiza al instante.</li>
 *   <li>Ingreso directo de duración en HH/MM/SS: "Iniciar cuenta" / "Reiniciar" / "Detener".</li>
 *   <li>El cronómetro corre en tiempo real usando {@code targetEpochMs}.</li>
 *   <li>El widget se persiste manualmente vía "Guardar".</li>
 * </ul>
 */
public class CountdownPositionScreen extends AbstractNexusScreen {

    /**
     * Panel width in pixels; panelX keeps a 6 px margin on the right, so the panel's left edge
     * sits at width - 196 and the hint bar stops there.
     */
    private static final int PANEL_W = 190;
    private static final int PANEL_PAD = 8;
    private static final int ROW_H = 18;
    private static final int BTN_SM = 18;

    /**
     * Width of each duration box: three boxes plus two 4 px gaps take 134 px, which fits inside
     * the 174 px inner width of the panel.
     */
    private static final int HMS_W = 42;

    private final Screen parent;
    /**
     * The config object from ConfigManager, edited in place by every control; Volver does not undo
     * anything, so unsaved edits stay on this object after leaving.
     */
    private final OverlayConfig.CountdownWidgetConfig config;

    private EditBox hoursBox;
    private EditBox minutesBox;
    private EditBox secondsBox;
    /**
     * Feedback text shown at the bottom of the panel; when it is empty nothing is drawn. The
     * strings begin with § formatting codes that set their colour.
     */
    private String  durationStatus = "";

    private boolean isDragging  = false;
    /**
     * Distance from the widget's top-left corner to the pointer when the drag began, so the widget
     * moves with the cursor instead of jumping its corner to it.
     */
    private float   dragOffsetX, dragOffsetY;

    public CountdownPositionScreen(Screen parent) {
        super(Component.literal("Posición del Countdown"));
        this.parent = parent;
        this.config = ConfigManager.get().overlay.countdown;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Layout helpers
    // ─────────────────────────────────────────────────────────────────────────

    private int panelX() { return this.width - PANEL_W - 6; }
    /**
     * On screens shorter than 286 (274 + 12), the panel shifts up so its bottom stays 6 px above
     * the edge. Its top can then go negative.
     */
    private int panelY() { return Math.min(6, this.height - panelHeight() - 6); }

    // ─────────────────────────────────────────────────────────────────────────
    // Init
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    protected void init() {
        // At scale 1 the widget is 160 wide, so at scale 1.5 it covers 240 px; the (int) cast
        // drops any fraction.
        int sw = (int)(160.0F * config.scale);
        int sh = (int)(CountdownWidgetRenderer.widgetHeight() * config.scale);
        // Pulls the widget fully back on screen after a resize. The inner Math.max(0, ...) keeps
        // the limit from going negative when the widget is wider than the window, which pins it at
        // 0. For example, width 854 and scale 1 give a limit of 694, so an x of 800 becomes 694.
        config.x = Math.max(0, Math.min(config.x, Math.max(0, this.width  - sw)));
        config.y = Math.max(0, Math.min(config.y, Math.max(0, this.height - sh)));

        int px      = panelX() + PANEL_PAD;
        int innerW  = PANEL_W - PANEL_PAD * 2;
        int btnRight = px + innerW - BTN_SM;

        // The first control row starts below the POSICIÓN heading, which is an 11 px line plus a 4
        // px gap; renderPanel moves its cursor by the same amount.
        int cy = panelY() + PANEL_PAD + 11 + 4;

        addBtn(px,       cy, BTN_SM, ROW_H, "-", () -> config.x = Math.max(0, config.x - 10));
        // The + step is capped at the window edge minus one, not at width minus the widget width,
        // so the widget can extend past the right edge until a drag or the next init clamps it.
        addBtn(btnRight, cy, BTN_SM, ROW_H, "+", () -> config.x = Math.min(this.width - 1, config.x + 10));
        cy += ROW_H + 3;
        addBtn(px,       cy, BTN_SM, ROW_H, "-", () -> config.y = Math.max(0, config.y - 10));
        addBtn(btnRight, cy, BTN_SM, ROW_H, "+", () -> config.y = Math.min(this.height - 1, config.y + 10));
        cy += ROW_H + 3;
        // Scale moves in steps of 0.1 and is rounded to one decimal so that float error does not
        // pile up: 1.0 - 0.1 goes through round(9.0)/10 and gives 0.9. The value stays between 0.5
        // and 3.0.
        addBtn(px,       cy, BTN_SM, ROW_H, "-", () -> config.scale = Math.max(0.5f, Math.round((config.scale - 0.1f) * 10f) / 10f));
        addBtn(btnRight, cy, BTN_SM, ROW_H, "+", () -> config.scale = Math.min(3.0f, Math.round((config.scale + 0.1f) * 10f) / 10f));
        // The 11 px gap is the usual 3 px plus 8 px of room for the FALTAN... heading. renderPanel
        // adds the same 8 before it draws that heading.
        cy += ROW_H + 11;

        cy += 11 + 2;
        // Splits the stored total back into the three boxes; for example, 3725 s gives 1 h, 2 min
        // and 5 s.
        int hours = (config.durationSeconds) / 3600;
        int minutes = (config.durationSeconds % 3600) / 60;
        int seconds = (config.durationSeconds % 60);
        int hmsX = px;
        hoursBox = new EditBox(font, hmsX, cy, HMS_W, ROW_H, Component.literal("HH"));
        hoursBox.setValue(String.valueOf(hours));
        // Two characters per box; together with the caps in readBox, the longest duration that can
        // be entered is 99:59:59.
        hoursBox.setMaxLength(2);
        addRenderableWidget(hoursBox);
        hmsX += HMS_W + 4;
        minutesBox = new EditBox(font, hmsX, cy, HMS_W, ROW_H, Component.literal("MM"));
        minutesBox.setValue(String.valueOf(minutes));
        minutesBox.setMaxLength(2);
        addRenderableWidget(minutesBox);
        hmsX += HMS_W + 4;
        secondsBox = new EditBox(font, hmsX, cy, HMS_W, ROW_H, Component.literal("SS"));
        secondsBox.setValue(String.valueOf(seconds));
        secondsBox.setMaxLength(2);
        addRenderableWidget(secondsBox);
        // The 17 px gap leaves room for the Horas/Min/Seg labels that renderPanel draws 2 px below
        // the boxes.
        cy += ROW_H + 17;

        addRenderableWidget(Button.builder(Component.literal("§a▶ Iniciar cuenta"), b -> startCountdown())
                .bounds(px, cy, innerW, ROW_H).build());
        cy += ROW_H + 3;
        addRenderableWidget(Button.builder(Component.literal("§e↻ Reiniciar"), b -> restartCountdown())
                .bounds(px, cy, innerW, ROW_H).build());
        cy += ROW_H + 3;
        addRenderableWidget(Button.builder(Component.literal("§7⏸ Detener"), b -> {
            // Stopping clears only the target time and leaves durationSeconds as it was, so
            // Reiniciar can start the same length again.
            config.targetEpochMs = 0L;
            durationStatus = "§7Detenido";
        }).bounds(px, cy, innerW, ROW_H).build());
        cy += ROW_H + 11;

        addRenderableWidget(Button.builder(Component.literal("§aGuardar"), b -> {
            ConfigManager.save();
            // The config is saved before the screen switches back to the parent.
            minecraft.gui.setScreen(parent);
        }).bounds(px, cy, innerW, ROW_H).build());
        cy += ROW_H + 3;
        addRenderableWidget(Button.builder(Component.literal("< Volver"), b -> minecraft.gui.setScreen(parent))
                .bounds(px, cy, innerW, ROW_H).build());
    }

    /**
     * Reads one box and clamps it to [0, max]. Surrounding spaces are trimmed, and blank or
     * non-numeric text counts as 0: "7 " gives 7, "-5" gives 0 and "ab" gives 0.
     */
    private int readBox(EditBox box, int max) {
        try {
            int v = Integer.parseInt(box.getValue().trim());
            return Math.max(0, Math.min(max, v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void startCountdown() {
        int hh = readBox(hoursBox, 99);
        int mm = readBox(minutesBox, 59);
        int ss = readBox(secondsBox, 59);
        // For example, 1, 30 and 0 give 5400 seconds. The largest possible total is 99*3600 +
        // 59*60 + 59 = 359999, far inside the int range.
        int total = hh * 3600 + mm * 60 + ss;
        // If all boxes are zero or unreadable, the running countdown and the stored duration stay
        // unchanged.
        if (total <= 0) {
            durationStatus = "§cPoné al menos 1 segundo";
            return;
        }
        config.durationSeconds = total;
        // Multiplying by 1000L turns the value into a long before the product is formed, so large
        // durations cannot overflow an int.
        config.targetEpochMs   = System.currentTimeMillis() + total * 1000L;
        durationStatus = "§a✓ Cuenta iniciada";
    }

    /**
     * Restarts with the last duration set by startCountdown or loaded with the config; whatever is
     * typed in the boxes at that moment is not read.
     */
    private void restartCountdown() {
        if (config.durationSeconds <= 0) {
            durationStatus = "§cConfigurá una duración primero";
            return;
        }
        config.targetEpochMs = System.currentTimeMillis() + config.durationSeconds * 1000L;
        durationStatus = "§a✓ Reiniciado";
    }

    private void addBtn(int x, int y, int w, int h, String label, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(label), b -> action.run())
                .bounds(x, y, w, h).build());
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Render
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // The widget is drawn first so the panel, the hint bar and the child widgets paint on top
        // of it.
        CountdownWidgetRenderer.render(context, config);

        renderPanel(context);
        renderHints(context);
        // super runs last, so the buttons and edit boxes added in init appear above the panel
        // border and the text.
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void renderPanel(GuiGraphicsExtractor ctx) {
        int px = panelX();
        int py = panelY();

        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, PANEL_W, panelHeight(), 0xFF888888);

        int inner = px + PANEL_PAD;
        int cy    = py + PANEL_PAD;

        ctx.text(font, Component.literal("§7§lPOSICIÓN"), inner, cy, 0xFFAAAAAA);
        cy += 11 + 4;

        int btnW        = BTN_SM;
        int btnToValGap = 3;
        // Horizontal centre of the gap between the - and + buttons: inner + 18 + 3 + (174 - 36 -
        // 6) / 2 = inner + 87.
        int cx          = inner + btnW + btnToValGap + (PANEL_W - PANEL_PAD * 2 - btnW * 2 - btnToValGap * 2) / 2;

        // x and y are shown with %.0f, so fractional positions left by dragging are rounded for
        // display only.
        cy = drawValueRow(ctx, "X",      String.format("%.0f", config.x),       cx, cy);
        cy = drawValueRow(ctx, "Y",      String.format("%.0f", config.y),       cx, cy);
        cy = drawValueRow(ctx, "S",      String.format("%.1fx", config.scale),  cx, cy);

        cy += 8;

        ctx.text(font, Component.literal("§7§lFALTAN..."), inner, cy, 0xFFAAAAAA);
        cy += 11 + 2;
        // The edit boxes sit at this same cy in init, so the labels fall 2 px below their bottom
        // edge.
        int labelY = cy + ROW_H + 2;
        int hmsX = inner;
        ctx.centeredText(font, Component.literal("§7Horas"),   hmsX + HMS_W / 2, labelY, 0xFF888888);
        hmsX += HMS_W + 4;
        ctx.centeredText(font, Component.literal("§7Min"),     hmsX + HMS_W / 2, labelY, 0xFF888888);
        hmsX += HMS_W + 4;
        ctx.centeredText(font, Component.literal("§7Seg"),     hmsX + HMS_W / 2, labelY, 0xFF888888);

        if (!durationStatus.isEmpty()) {
            // The status line is placed from the bottom of the panel, 11 px above the padding, and
            // does not follow the row cursor.
            ctx.text(font, Component.literal(durationStatus), inner, py + panelHeight() - PANEL_PAD - 11, 0xFFFFFFFF);
        }
    }

    private int panelHeight() {
        // This fixed height must cover every row that init adds and the status line below them.
        // If a row is added or removed, this value has to change too.
        return 274;
    }

    /**
     * Centres the text vertically in an 18 px row and returns the y of the next row, 21 px lower,
     * which matches the button spacing in init.
     */
    private int drawValueRow(GuiGraphicsExtractor ctx, String label, String value, int valueCX, int rowY) {
        ctx.centeredText(font, Component.literal("§e" + label + ": " + value),
                valueCX, rowY + (ROW_H - font.lineHeight) / 2, 0xFFFF7A1A);
        return rowY + ROW_H + 3;
    }

    private void renderHints(GuiGraphicsExtractor ctx) {
        String hint = "§e◀▶ Arrastrar el widget para reposicionarlo";
        // The hint bar covers the bottom 22 px from the left edge up to the panel, and the hint
        // text is centred in that span.
        int barW = panelX();
        int cx   = barW / 2;
        ctx.fill(0, this.height - 22, barW, this.height, 0xAA000000);
        ctx.centeredText(font, Component.literal(hint), cx, this.height - 14, 0xFFFFFFFF);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Mouse: drag directo del widget
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (event.button() == 0) {
            // Buttons drawn over the widget take the click before the widget drag does.
            if (super.mouseClicked(event, doubleClick)) return true;
            double mx = event.x(), my = event.y();
            int x = (int) config.x;
            int y = (int) config.y;
            float s = config.scale;
            // Uses the same truncated size as init, so the area that starts a drag matches the
            // drawn size.
            int w = (int)(160.0F * s);
            int h = (int)(CountdownWidgetRenderer.widgetHeight() * s);
            // A click over any duration box never starts a drag, even if the box did not take the
            // click.
            boolean overEditBox =
                    (hoursBox       != null && hoursBox.isMouseOver(mx, my)) ||
                    (minutesBox     != null && minutesBox.isMouseOver(mx, my)) ||
                    (secondsBox     != null && secondsBox.isMouseOver(mx, my));
            if (mx >= x && mx <= x + w && my >= y && my <= y + h && !overEditBox) {
                isDragging  = true;
                dragOffsetX = (float) mx - config.x;
                dragOffsetY = (float) my - config.y;
                return true;
            }
            // A left click that misses both the controls and the widget is reported as not
            // handled.
            return false;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        if (isDragging) {
            float s = config.scale;
            int w = (int)(160.0F * s);
            int h = (int)(CountdownWidgetRenderer.widgetHeight() * s);
            // Uses the same clamp as init, so a drag keeps the widget inside the window; a widget
            // larger than the window is pinned at 0.
            config.x = Math.max(0, Math.min((float) event.x() - dragOffsetX, this.width  - w));
            config.y = Math.max(0, Math.min((float) event.y() - dragOffsetY, this.height - h));
            return true;
        }
        return super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Only the left button ends a drag; any other release is passed to super.
        if (isDragging && event.button() == 0) { isDragging = false; return true; }
        return super.mouseReleased(event);
    }
}
