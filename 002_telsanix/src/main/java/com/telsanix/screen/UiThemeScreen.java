/*
 * Design-mode editor that toggles DevUiOverrides.screenEditMode and edits four colors of the
 * UiTheme returned by DevUiOverrides.theme(). Each color goes through a ColorPickerWidget bound to
 * one theme field by a getter and setter pair. It also manages named layout profiles (save as,
 * cycle, delete) through DevUiOverrides, copies the theme or saved widget positions to the
 * clipboard, and writes overrides to disk through DevUiOverrides.save(). init lays rows out
 * top-down by advancing cy, and extractRenderState redraws row labels and swatches with the same
 * offsets, so both must change together.
 */
package com.telsanix.screen;

import com.telsanix.config.DevUiOverrides;
import com.telsanix.config.UiTheme;
import com.telsanix.screen.widget.ColorPickerWidget;
import com.telsanix.util.ChatNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Editor de tema de las pantallas del mod (parte del Modo Diseño, ver {@link DevUiOverrides}).
 */
public class UiThemeScreen extends AbstractNexusScreen {

    private final Screen parent;
    /**
     * The pickers' setters write straight into this object; it goes to disk when Guardar calls
     * DevUiOverrides.save().
     */
    private final UiTheme theme;
    private Button editModeToggle;
    // Un selector de color por fila, en el mismo orden que las etiquetas dibujadas
    private final List<ColorPickerWidget> pickers = new ArrayList<>();
    /**
     * Read by saveAsNewLayout and cleared after a successful save.
     */
    private EditBox layoutNameField;
    private Button layoutCycleBtn;

    public UiThemeScreen(Screen parent) {
        super(Component.literal("Modo Diseño — Pantallas"));
        this.parent = parent;
        this.theme = DevUiOverrides.theme();
    }

    @Override
    protected void init() {
        // The panel is 260 wide and centered; cy starts 90 above the vertical center and grows as
        // rows are added.
        int cx = width / 2, panelW = 260, px = cx - panelW / 2, cy = height / 2 - 90;
        // init can run again, for example on resize, so the list is cleared to keep exactly one
        // picker per drawn row.
        pickers.clear();

        editModeToggle = addRenderableWidget(Button.builder(editModeLabel(),
                btn -> { DevUiOverrides.screenEditMode = !DevUiOverrides.screenEditMode;
                         btn.setMessage(editModeLabel()); })
                .bounds(px, cy, panelW, 20).build());
        cy += 34;

        // Each call returns the next row's y, 26 lower; this order must match the labels array in
        // extractRenderState.
        cy = addColorRow(px, cy, panelW, "Texto de sección", () -> theme.text, v -> theme.text = v);
        cy = addColorRow(px, cy, panelW, "Hint", () -> theme.hint, v -> theme.hint = v);
        cy = addColorRow(px, cy, panelW, "Borde", () -> theme.border, v -> theme.border = v);
        cy = addColorRow(px, cy, panelW, "Acento", () -> theme.accent, v -> theme.accent = v);
        cy += 14;

        // ── Layouts ───────────────────────────────────────────────────────
        layoutNameField = new EditBox(font, px, cy, panelW - 90, 20,
                Component.literal("nombre"));
        layoutNameField.setMaxLength(32);
        addRenderableWidget(layoutNameField);
        addRenderableWidget(Button.builder(Component.literal("Guardar como"),
                btn -> saveAsNewLayout()).bounds(px + panelW - 86, cy, 86, 20).build());
        cy += 26;
        // Kept so save, cycle and delete can refresh the label with the newly active profile.
        layoutCycleBtn = addRenderableWidget(Button.builder(layoutLabel(),
                btn -> cycleLayout())
                .tooltip(Tooltip.create(
                        Component.literal(
                                "Clic para activar el próximo layout guardado (se aplica a las pantallas que abras después)")))
                .bounds(px, cy, panelW - 90, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Borrar"),
                btn -> deleteActiveLayout()).bounds(px + panelW - 86, cy, 86, 20).build());
        cy += 34;

        addRenderableWidget(Button.builder(Component.literal("📋 Copiar tema"),
                btn -> copyThemeToClipboard()).bounds(px, cy, panelW, 20).build());
        cy += 26;
        addRenderableWidget(Button.builder(Component.literal("📋 Copiar overrides de pantallas"),
                btn -> copyPositionsToClipboard()).bounds(px, cy, panelW, 20).build());
        cy += 26;
        addRenderableWidget(Button.builder(Component.literal("§aGuardar"),
                btn -> { DevUiOverrides.save();
                         ChatNotifier.ok("devui-overrides.json guardado."); })
                .bounds(px, cy, panelW, 20).build());
        cy += 26;
        addRenderableWidget(backButton(parent, px, cy, panelW));
    }

    private Component layoutLabel() {
        return Component.literal("Layout: " + DevUiOverrides.activeLayoutProfile() + " ▶");
    }

    private void saveAsNewLayout() {
        String name = layoutNameField.getValue().trim();
        if (name.isEmpty()) { ChatNotifier.warn("Poné un nombre para el layout."); return; }
        String created = DevUiOverrides.saveAsNewLayout(name);
        // A null result means the name is taken; the typed name stays in the field so it can be
        // changed.
        if (created == null) { ChatNotifier.warn("Ya existe un layout con ese nombre."); return; }
        layoutNameField.setValue("");
        layoutCycleBtn.setMessage(layoutLabel());
        ChatNotifier.ok("Layout guardado y activado: " + created);
    }

    private void cycleLayout() {
        List<String> names = DevUiOverrides.layoutProfileNames();
        // With zero or one saved profile there is nothing to switch to.
        if (names.size() <= 1) {
            ChatNotifier.warn("Solo hay un layout guardado — creá otro con \"Guardar como\".");
            return;
        }
        String active = DevUiOverrides.activeLayoutProfile();
        int idx = names.indexOf(active);
        // Wraps around: with names [a, b, c] and c active (idx 2), (2 + 1) % 3 = 0 picks a; if the
        // active name is missing, idx -1 picks the first entry.
        String next = names.get((idx + 1) % names.size());
        DevUiOverrides.activateLayout(next);
        layoutCycleBtn.setMessage(layoutLabel());
        ChatNotifier.ok("Layout activo: " + next + " — se aplica a las pantallas que abras de acá en más.");
    }

    private void deleteActiveLayout() {
        String active = DevUiOverrides.activeLayoutProfile();
        // deleteLayout returns an error message or null; on error the label is left unchanged.
        String err = DevUiOverrides.deleteLayout(active);
        if (err != null) { ChatNotifier.warn(err); return; }
        layoutCycleBtn.setMessage(layoutLabel());
        ChatNotifier.ok("Layout borrado: " + active);
    }

    private int addColorRow(int px, int y, int panelW, String label,
                            IntSupplier getter, IntConsumer setter) {
        // The field sits flush with the panel's right edge, 70 wide; only the field is added as a
        // widget, while the swatch is drawn in extractRenderState.
        ColorPickerWidget picker = new ColorPickerWidget(font, px + panelW - 70, y, 70, 20, getter, setter);
        addRenderableWidget(picker.field());
        pickers.add(picker);
        // Row height 20 plus a 6-pixel gap.
        return y + 20 + 6;
    }

    private Component editModeLabel() {
        return Component.literal(DevUiOverrides.screenEditMode ? "§aEdición de posiciones: ON" : "§cEdición de posiciones: OFF");
    }

    /**
     * Copia al portapapeles todas las posiciones guardadas con Modo Diseño, agrupadas por
     * pantalla (la clave "Pantalla#widget" se muestra como "widget" bajo "Pantalla:").
     */
    private void copyPositionsToClipboard() {
        Map<String, DevUiOverrides.Position> positions = DevUiOverrides.allPositions();
        if (positions.isEmpty()) {
            ChatNotifier.warn("Todavía no moviste nada con \"Edición de posiciones\" activa.");
            return;
        }
        StringBuilder sb = new StringBuilder("// === devui-overrides.json — posiciones guardadas (Modo Diseño) ===\n");
        String lastScreen = null;
        // The TreeMap sorts keys, so all keys starting with the same screen name and '#' are
        // adjacent and each screen header is written once.
        for (Map.Entry<String, DevUiOverrides.Position> entry : new TreeMap<>(positions).entrySet()) {
            String key = entry.getKey();
            int hashIdx = key.indexOf('#');
            // A key without '#' is treated as a screen name with an empty widget part.
            String screen = hashIdx >= 0 ? key.substring(0, hashIdx) : key;
            String rest = hashIdx >= 0 ? key.substring(hashIdx + 1) : "";
            if (!screen.equals(lastScreen)) {
                sb.append('\n').append(screen).append(":\n");
                lastScreen = screen;
            }
            DevUiOverrides.Position p = entry.getValue();
            // Width and height are printed only when positive; for example x=10, y=20, w=100, h=0
            // gives the widget name padded to 28, then "x=10    y=20    w=100".
            String size = (p.width() > 0 ? " w=" + p.width() : "") + (p.height() > 0 ? " h=" + p.height() : "");
            sb.append(String.format(Locale.ROOT, "  %-28s x=%-5d y=%-5d%s%n", rest, p.x(), p.y(), size));
        }
        Minecraft.getInstance().keyboardHandler.setClipboard(sb.toString());
        ChatNotifier.ok("Overrides de pantallas copiados al portapapeles (" + positions.size() + " en total).");
    }

    /** Exporta el tema completo como bloque listo para pegarlo sobre UiTheme.java. */
    private void copyThemeToClipboard() {
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 prints as 0x336699.
        String text = String.format(Locale.ROOT,
                "// === UiTheme defaults (Modo Diseño) ===%n" +
                        "accent = 0x%06X; border = 0x%06X; text = 0x%06X; hint = 0x%06X;%n",
                theme.accent & 0xFFFFFF, theme.border & 0xFFFFFF, theme.text & 0xFFFFFF, theme.hint & 0xFFFFFF);
        Minecraft.getInstance().keyboardHandler.setClipboard(text);
        ChatNotifier.ok("Tema copiado al portapapeles — pegalo sobre UiTheme.java.");
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = width / 2;
        drawTitle(ctx, height / 2 - 110);

        // Recomputes the first color row's y: start 90 above the center, plus the 20-pixel toggle
        // and 14 spacing, matching the += 34 in init.
        int panelW = 260, px = cx - panelW / 2, cy = height / 2 - 90 + 20 + 14;
        String[] labels = { "Texto de sección", "Hint", "Borde", "Acento" };
        for (int i = 0; i < pickers.size(); i++) {
            // The label is vertically centered in the 20-pixel row; the swatch is drawn 20 pixels
            // left of the picker field.
            ctx.text(font, Component.literal(labels[i]), px, cy + (20 - font.lineHeight) / 2, 0xFFFFFFFF);
            pickers.get(i).renderSwatch(ctx, px + panelW - 70 - 20, cy + 2);
            cy += 26;
        }

        drawHint(ctx, "Con \"Edición de posiciones\" activo: click derecho + arrastrar", cx - 150, height - 34);
        drawHint(ctx, "cualquier botón de cualquier pantalla del mod para moverlo.", cx - 150, height - 24);
        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }
}
