package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Pantalla dedicada a los colores por rol. Cada fila
 * muestra una <em>muestra de color</em> interactiva (paleta HSV) al lado de un
 * preview de la barra lateral y un campo hex. Arrastrar sobre la paleta cambia
 * tono (horizontal) y saturación (vertical); arrastrar sobre el preview cambia
 * el brillo (horizontal). El campo hex permite edición precisa.
 */
public class RoleColorsScreen extends AbstractNexusScreen {

    private static final int PANEL_W = 420;
    private static final int PANEL_H = 230;
    private static final int ROW_H = 24;

    private final Screen parent;

    private EditBox bcField;
    private EditBox modField;
    private EditBox vipField;
    private EditBox subField;

    private Button bcToggle;
    private Button modToggle;
    private Button vipToggle;
    private Button subToggle;

    /** Índice de la fila siendo arrastrada (-1 = ninguna). */
    private int dragRow = -1;
    private int dragKind = 0; // 0 = paleta, 1 = barra brillo

    public RoleColorsScreen(Screen parent) {
        super(Component.literal("Colores de roles"));
        this.parent = parent;
    }

    private int panelX() {
        int cx = this.width / 2;
        // Centres the panel, but clamps it to a 4 px margin on each side; on a window narrower
        // than PANEL_W + 8 the left margin wins and the panel overflows to the right.
        return Math.max(4, Math.min(cx - PANEL_W / 2, this.width - PANEL_W - 4));
    }

    @Override
    protected void init() {
        OverlayConfig c = ConfigManager.get().overlay;
        int panelX = panelX();
        int panelY = (this.height - PANEL_H) / 2;

        // Toggle global
        this.addRenderableWidget(Button.builder(
                Component.literal(c.highlightRoles ? "§aResaltado: ON" : "§cResaltado: OFF"), btn -> {
            c.highlightRoles = !c.highlightRoles;
            btn.setMessage(Component.literal(c.highlightRoles ? "§aResaltado: ON" : "§cResaltado: OFF"));
        }).tooltip(Tooltip.create(Component.literal("Activar/desactivar el tinte de fondo según el rol del autor.")))
          .bounds(panelX + 12, panelY + 30, 130, 20).build());

        // Rows start 60 px below the panel top and step 28 px; extractRenderState, hitTest and
        // applyDrag repeat the same 60 + i * 28 layout, so all four must change together.
        int rowY = panelY + 60;
        // makeRow returns an untyped pair; the casts below rely on its order [EditBox, Button].
        Object[] bc = makeRow(panelX, rowY, c.roleColorBroadcaster, c.roleEnabledBroadcaster,
                v -> c.roleColorBroadcaster = v, b -> c.roleEnabledBroadcaster = b, () -> {
                    // The reset lambda reads bcField, which is assigned only after makeRow
                    // returns; this works because the lambda runs on a click, long after init has
                    // finished.
                    c.roleColorBroadcaster = 0xFF7043;
                    bcField.setValue(toHex(c.roleColorBroadcaster));
                });
        this.bcField = (EditBox) bc[0]; this.bcToggle = (Button) bc[1];
        rowY += 28;

        Object[] mo = makeRow(panelX, rowY, c.roleColorModerator, c.roleEnabledModerator,
                v -> c.roleColorModerator = v, b -> c.roleEnabledModerator = b, () -> {
                    c.roleColorModerator = 0x4CAF50;
                    modField.setValue(toHex(c.roleColorModerator));
                });
        this.modField = (EditBox) mo[0]; this.modToggle = (Button) mo[1];
        rowY += 28;

        Object[] vi = makeRow(panelX, rowY, c.roleColorVip, c.roleEnabledVip,
                v -> c.roleColorVip = v, b -> c.roleEnabledVip = b, () -> {
                    c.roleColorVip = 0xE91E63;
                    vipField.setValue(toHex(c.roleColorVip));
                });
        this.vipField = (EditBox) vi[0]; this.vipToggle = (Button) vi[1];
        rowY += 28;

        Object[] su = makeRow(panelX, rowY, c.roleColorSubscriber, c.roleEnabledSubscriber,
                v -> c.roleColorSubscriber = v, b -> c.roleEnabledSubscriber = b, () -> {
                    c.roleColorSubscriber = 0x9C27B0;
                    subField.setValue(toHex(c.roleColorSubscriber));
                });
        this.subField = (EditBox) su[0]; this.subToggle = (Button) su[1];

        // Acciones globales
        this.addRenderableWidget(Button.builder(Component.literal("↻ Restablecer todos"), btn -> {
            // Resets only the colours; the per-row enabled flags and the global highlight toggle
            // are left as they are.
            c.roleColorBroadcaster    = 0xFF7043;
            c.roleColorModerator      = 0x4CAF50;
            c.roleColorVip            = 0xE91E63;
            c.roleColorSubscriber     = 0x9C27B0;
            // setValue fires each field's responder, which parses the same hex back into the
            // config, so the field and the config agree afterwards.
            bcField.setValue(toHex(c.roleColorBroadcaster));
            modField.setValue(toHex(c.roleColorModerator));
            vipField.setValue(toHex(c.roleColorVip));
            subField.setValue(toHex(c.roleColorSubscriber));
        }).bounds(panelX + 12, panelY + PANEL_H - 50, 160, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Guardar y volver"), btn -> {
            // Saves explicitly here because this path leaves through setScreen and not through
            // onClose.
            ConfigManager.save();
            this.minecraft.gui.setScreen(parent);
        }).bounds(panelX + PANEL_W - 160 - 12, panelY + PANEL_H - 50, 160, 20).build());
    }

    /**
     * Crea una fila: toggle ON/OFF + campo hex + botón reset.
     * El color se renderiza como una muestra interactiva dibujada vía
     * {@link #drawRowDeco} — no es un widget, sino un patrón paleta+preview.
     * Arrastrar sobre la muestra actualiza el color sin recrear widgets.
     *
     * @return [EditBox, Button toggle]
     */
    private Object[] makeRow(int panelX, int y, int initialColor, boolean initialEnabled,
                             IntConsumer colorSetter,
                             Consumer<Boolean> enabledSetter,
                             Runnable reset) {
        // — Toggle ON/OFF —
        boolean[] enabled = { initialEnabled };
        Button toggle = Button.builder(Component.literal(toggleLabel(enabled[0])), btn -> {
            enabled[0] = !enabled[0];
            enabledSetter.accept(enabled[0]);
            btn.setMessage(Component.literal(toggleLabel(enabled[0])));
        }).tooltip(Tooltip.create(Component.literal("Activar / desactivar el tinte para este rol")))
          .bounds(panelX + 90, y, 36, 20).build();
        this.addRenderableWidget(toggle);

        // — Campo hex —
        // El swatch + preview se pintan en extractRenderState; el campo hex queda
        // a la izquierda de cada muestra para edición precisa.
        EditBox tf = new EditBox(this.font, panelX + 132, y + 3, 60, 16, Component.literal("hex"));
        // Eight characters leave room for a "0x" prefix before the six hex digits that parseHex
        // accepts.
        tf.setMaxLength(8);
        tf.setValue(toHex(initialColor));
        // The responder updates the config only when the text parses; partial or invalid input
        // leaves the last good colour in place and saves nothing.
        tf.setResponder(s -> {
            Integer parsed = parseHex(s);
            if (parsed != null) colorSetter.accept(parsed);
        });
        this.addRenderableWidget(tf);

        // — Reset por fila (icono ↻) —
        this.addRenderableWidget(Button.builder(Component.literal("↻"), btn -> reset.run())
                .tooltip(Tooltip.create(Component.literal("Restablecer al valor por defecto")))
                .bounds(panelX + PANEL_W - 32, y, 22, 20).build());

        return new Object[] { tf, toggle };
    }

    private static String toggleLabel(boolean on) {
        return on ? "§aON" : "§cOFF";
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        OverlayConfig c = ConfigManager.get().overlay;
        int panelX = panelX();
        int panelY = (this.height - PANEL_H) / 2;

        drawSectionHeader(ctx, "COLORES DE ROLES", panelX + 12, panelY + 8);
        ctx.text(this.font, Component.literal("§7Hex 6 dígitos (RRGGBB). Tinte alpha aplicado automáticamente."),
                panelX + 12, panelY + 18, 0xFFAAAAAA);

        // Decoraciones por fila: label, swatch de color interactivo y preview.
        int rowY = panelY + 60;
        drawRowDeco(ctx, panelX, rowY, "Streamer",   c.roleColorBroadcaster,  c.roleEnabledBroadcaster);  rowY += 28;
        drawRowDeco(ctx, panelX, rowY, "Moderador",  c.roleColorModerator,    c.roleEnabledModerator);    rowY += 28;
        drawRowDeco(ctx, panelX, rowY, "VIP",        c.roleColorVip,          c.roleEnabledVip);          rowY += 28;
        drawRowDeco(ctx, panelX, rowY, "Suscriptor", c.roleColorSubscriber,   c.roleEnabledSubscriber);

        // Row decorations are drawn before super so the widgets end up on top of them.
        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    /** Dibuja la etiqueta, la paleta HSV interactiva y el preview por fila. */
    private void drawRowDeco(GuiGraphicsExtractor ctx, int panelX, int y, String label, int rgb, boolean enabled) {
        // Label (label-aware toggle: oscurecido si está OFF)
        String prefix = enabled ? "§f" : "§8";
        ctx.text(this.font, Component.literal(prefix + label), panelX + 14, y + 7, 0xFFFFFFFF);

        // Swatch interactivo (paleta HSV simplificada): 40 px ancho.
        int swX = panelX + 198, swY = y + 3, swW = 40, swH = 16;
        // Cuando el rol está desactivado bajamos el alpha del swatch a un 33 % para
        // que se vea visualmente que el rol no se está usando.
        int alphaSwatch = enabled ? 0xFF : 0x55;
        // Borde para que siempre se vea, incluso al alpha bajo.
        ctx.fill(swX - 1, swY - 1, swX + swW + 1, swY + swH + 1, 0x66FFFFFF);
        // Masks rgb to 24 bits before adding the alpha, so any high bits in a stored colour cannot
        // override the dimming.
        ctx.fill(swX, swY, swX + swW, swY + swH, (alphaSwatch << 24) | (rgb & 0xFFFFFF));
        // Cursor de selección actual: aproximación. Eje X = hue, eje Y = saturación.
        float[] hsb = rgbToHsb(rgb);
        // The cursor shows hue across the full swatch width, e.g. hue 0.5 on a 40 px swatch sits
        // at swX + round(0.5 * 39) = swX + 20.
        int hueX = swX + Math.round(hsb[0] * (swW - 1));
        // Undoes the 0.3 + y * 0.7 mapping from applyDrag. Any saturation at or below 0.3 clamps
        // to the bottom row, e.g. s = 0.65 gives (0.65 - 0.3) / 0.7 = 0.5, about halfway down.
        int satY = swY + Math.round((1f - clamp01((hsb[1] - 0.3f) / 0.7f)) * (swH - 1));
        ctx.fill(hueX, swY, hueX + 1, swY + swH, 0x80FFFFFF);
        ctx.fill(swX, satY, swX + swW, satY + 1, 0x55FFFFFF);
        // Punto blanco en la intersección — feedback visual del color elegido.
        ctx.fill(hueX - 1, satY - 1, hueX + 2, satY + 2, 0xFFFFFFFF);

        // Preview barra-lateral: 70 px de ancho, muestra como se vería el texto del
        // autor cuando la función resaltado dibuja su fondo tinte + barra colorida.
        int previewX = panelX + 244, previewW = 70;
        int tintAlpha = enabled ? 0x55 : 0x18;
        int barAlpha  = enabled ? 0xEE : 0x44;
        ctx.fill(previewX, swY, previewX + previewW, swY + swH, (tintAlpha << 24) | (rgb & 0xFFFFFF));
        ctx.fill(previewX, swY, previewX + 2, swY + swH, (barAlpha << 24) | (rgb & 0xFFFFFF));
        // Cursor de brillo sobre la barra de preview (manipulable arrastrando).
        int valX = previewX + Math.round(clamp01((hsb[2] - 0.2f) / 0.8f) * (previewW - 1));
        ctx.fill(valX, swY, valX + 1, swY + swH, 0xCCFFFFFF);
        // Label "msg" indicador (siempre visible, oscurecido si está OFF).
        ctx.centeredText(this.font, Component.literal(enabled ? "§7msg" : "§8msg"),
                previewX + previewW / 2, swY + 5, 0x00AAAAAA);
    }

    // — Handlers de arrastre sobre paleta + preview —

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x(), mouseY = event.y(); int button = event.button();
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            long hit = hitTest((int) mouseX, (int) mouseY);
            if (hit >= 0) {
                // Decodes hitTest's packing: the low byte is the row and the next byte is the kind
                // (0 palette, 1 brightness).
                dragRow = (int) (hit & 0xFF);
                dragKind = (int) ((hit >> 8) & 0xFF);
                // Applies the colour on the initial click as well, so a click without any movement
                // still picks a colour.
                applyDrag(mouseX, mouseY);
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        double mouseX = event.x(), mouseY = event.y(); int button = event.button();
        // Continues only a drag that began on a swatch or preview; any other drag falls through to
        // the widgets.
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && dragRow >= 0) {
            applyDrag(mouseX, mouseY);
            return true;
        }
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        int button = event.button();
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && dragRow >= 0) {
            // Saves once when the drag ends rather than on every move event.
            dragRow = -1;
            ConfigManager.save();
            return true;
        }
        return super.mouseReleased(event);
    }

    /** @return -1 si no hay hit; (kind << 8) | row en otro caso. */
    private long hitTest(int mx, int my) {
        int panelX = panelX();
        int panelY = (this.height - PANEL_H) / 2;
        int swX = panelX + 198, swW = 40, swH = 16;
        int prX = panelX + 244, prW = 70;
        for (int i = 0; i < 4; i++) {
            int rowY = panelY + 60 + i * 28;
            int swY = rowY + 3;
            // Bounds are half-open and must match drawRowDeco's sizes; the palette is checked
            // first, though the two areas do not overlap.
            if (mx >= swX && mx < swX + swW && my >= swY && my < swY + swH) return i;        // paleta
            if (mx >= prX && mx < prX + prW && my >= swY && my < swY + swH) return (1L << 8) | i; // brillo
        }
        return -1;
    }

    private void applyDrag(double mx, double my) {
        // Guards against a stale or out-of-range row index, since currentColor, applyColor and
        // fieldFor only handle 0–3.
        if (dragRow < 0 || dragRow > 3) return;
        OverlayConfig c = ConfigManager.get().overlay;
        int panelX = panelX();
        int panelY = (this.height - PANEL_H) / 2;
        int rowY = panelY + 60 + dragRow * 28;
        int swY = rowY + 3, swH = 16;
        int swX = panelX + 198, swW = 40;
        int prX = panelX + 244, prW = 70;

        // Starts from the stored colour so that the axis not under the mouse keeps its current
        // value.
        int currentRgb = currentColor(c, dragRow);
        float[] hsb = rgbToHsb(currentRgb);
        if (dragKind == 0) {
            // Paleta: H = X, S = 1 - Y (con S real ≥ 0.3).
            float hx = clamp01((float) (mx - swX) / swW);
            float sy = 1f - clamp01((float) (my - swY) / swH);
            hsb[0] = hx;
            // Saturation is limited to 0.3–1.0; the top edge gives 1.0 and the bottom edge gives
            // 0.3.
            hsb[1] = 0.3f + sy * 0.7f;
            // Without this, very dark colours would stay almost black however the hue changed, so
            // brightness is lifted to 0.85.
            if (hsb[2] < 0.2f) hsb[2] = 0.85f;
        } else {
            // Preview barra-lateral: V = X (con V real ≥ 0.2).
            float vx = clamp01((float) (mx - prX) / prW);
            // Brightness is limited to 0.2–1.0, e.g. the middle of the 70 px bar gives 0.2 + 0.5 *
            // 0.8 = 0.6.
            hsb[2] = 0.2f + vx * 0.8f;
            // Near-grey colours would show no change in brightness, so saturation is raised to
            // 0.85 to make the hue visible.
            if (hsb[1] < 0.1f) hsb[1] = 0.85f;
        }
        int newRgb = hsbToRgb(hsb[0], hsb[1], hsb[2]);
        applyColor(c, dragRow, newRgb);
        // Sincronizar el EditBox
        EditBox tf = fieldFor(dragRow);
        // setValue also runs the responder, which writes the same colour again; this is harmless
        // because it is the same value.
        if (tf != null) tf.setValue(toHex(newRgb));
    }

    private static int currentColor(OverlayConfig c, int row) {
        return switch (row) {
            case 0 -> c.roleColorBroadcaster;
            case 1 -> c.roleColorModerator;
            case 2 -> c.roleColorVip;
            case 3 -> c.roleColorSubscriber;
            default -> 0xFFFFFF;
        };
    }

    private static void applyColor(OverlayConfig c, int row, int rgb) {
        switch (row) {
            case 0 -> c.roleColorBroadcaster  = rgb;
            case 1 -> c.roleColorModerator    = rgb;
            case 2 -> c.roleColorVip          = rgb;
            case 3 -> c.roleColorSubscriber   = rgb;
            default -> {}
        }
    }

    private EditBox fieldFor(int row) {
        return switch (row) {
            case 0 -> bcField;
            case 1 -> modField;
            case 2 -> vipField;
            case 3 -> subField;
            default -> null;
        };
    }

    private static float clamp01(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }

    /** Conversión sRGB → HSB sin AWT. */
    private static float[] rgbToHsb(int rgb) {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        float v = max / 255f;
        // Black has no defined saturation, so it is taken as 0 to avoid dividing by zero.
        float s = (max == 0) ? 0f : (float) (max - min) / max;
        float h;
        if (max == min) h = 0f;
        else if (max == r) h = (float) (g - b) / (max - min) % 6f;
        else if (max == g) h = (float) (b - r) / (max - min) + 2f;
        else h = (float) (r - g) / (max - min) + 4f;
        // Scales the sector index to 0–1 and folds the negative values from the red branch into
        // range, e.g. -0.5 / 6 + 1 ≈ 0.917.
        h = (h / 6f + 1f) % 1f;
        return new float[] { h, s, v };
    }

    /** Conversión HSB → sRGB. */
    private static int hsbToRgb(float h, float s, float v) {
        float c = v * s;
        // Wraps any hue into [0, 1) before scaling to the six 60° sectors, so h = 1.0 maps back to
        // red.
        float hh = ((h % 1f + 1f) % 1f) * 6f;
        float x = c * (1f - Math.abs(hh % 2f - 1f));
        float r1, g1, b1;
        if      (hh < 1f) { r1 = c; g1 = x; b1 = 0f; }
        else if (hh < 2f) { r1 = x; g1 = c; b1 = 0f; }
        else if (hh < 3f) { r1 = 0f; g1 = c; b1 = x; }
        else if (hh < 4f) { r1 = 0f; g1 = x; b1 = c; }
        else if (hh < 5f) { r1 = x; g1 = 0f; b1 = c; }
        else              { r1 = c; g1 = 0f; b1 = x; }
        float m = v - c;
        // The & 0xFF keeps each channel in one byte; with h, s and v in 0–1 the rounded value is
        // already 0–255.
        int r = Math.round((r1 + m) * 255f) & 0xFF;
        int g = Math.round((g1 + m) * 255f) & 0xFF;
        int b = Math.round((b1 + m) * 255f) & 0xFF;
        return (r << 16) | (g << 8) | b;
    }

    private static String toHex(int rgb) {
        return String.format("%06X", rgb & 0xFFFFFF);
    }

    private static Integer parseHex(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.startsWith("#")) t = t.substring(1);
        else if (t.startsWith("0x") || t.startsWith("0X")) t = t.substring(2);
        // Accepts only exactly six digits after stripping "#" or "0x", so short forms like "F00"
        // are rejected.
        if (t.length() != 6) return null;
        try {
            // The mask makes sure the result stays within 24 bits.
            return Integer.parseInt(t, 16) & 0xFFFFFF;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }

    @Override
    public void onClose() {
        // Esc closes the screen through this method, so it saves as well, just like the "Guardar y
        // volver" button.
        ConfigManager.save();
        this.minecraft.gui.setScreen(parent);
    }
}
