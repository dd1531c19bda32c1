/*
 * Shows the release notes from WhatsNewLoader as a scrollable list of wrapped lines. init flattens
 * the loaded sections into Line entries, extractRenderState draws the window of lines that starts
 * at offset, and mouseScrolled shifts that offset. Continuar and Esc both go through onClose,
 * which calls WhatsNewLoader.markSeen before returning to the parent.
 */
package com.telsanix.screen;

import com.telsanix.update.WhatsNewLoader;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * "🎉 Novedades — v…": pop-up de novedades de la versión.
 *
 * Las novedades las entrega WhatsNewLoader. Al cerrarlo se marca como visto.
 */
public class WhatsNewScreen extends AbstractNexusScreen {

    private static final int MARGIN = 16;

    private final Screen parent;

    /** Linea ya partida en anchos que entran (wrap) o encabezado de seccion. */
    private static final class Line {
        final String text;
        /**
         * Marks a section title, drawn bold gray; other lines are drawn as white body text.
         */
        final boolean header;
        Line(String text, boolean header) { this.text = text; this.header = header; }
    }

    private final List<Line> lines = new ArrayList<>();
    /**
     * mouseScrolled does not bound this value; extractRenderState clamps it on every frame.
     */
    private int offset = 0; // desplazamiento (scroll) de lineas

    public WhatsNewScreen(Screen parent) {
        super(Component.literal("Novedades"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        buildLines();
        int cx = this.width / 2;
        standardButton(Component.literal("Continuar"), cx - 60, this.height - 28, 120, btn -> onClose());
    }

    /** Construye las lineas de texto a partir de los datos cargados (con wrap por ancho). */
    private void buildLines() {
        // The list is cleared first because init can run more than once, for example after a
        // resize, and the wrap width depends on the screen width.
        lines.clear();
        WhatsNewLoader.Data data = WhatsNewLoader.load();
        // With no data or no sections the list stays empty, so only the title and the button show.
        if (data == null || data.sections() == null) return;
        int maxWidth = this.width - MARGIN * 2;
        for (WhatsNewLoader.Section section : data.sections()) {
            if (section.title() != null) lines.add(new Line(section.title(), true));
            if (section.items() == null) continue;
            for (String item : section.items()) {
                for (String wrapped : wrap("• " + item, maxWidth)) {
                    lines.add(new Line(wrapped, false));
                }
            }
            // A blank line follows every section, the last one included, as spacing.
            lines.add(new Line("", false));
        }
    }

    /** Parte un texto en lineas que no superan maxWidth px (word wrap). */
    private List<String> wrap(String text, int maxWidth) {
        List<String> out = new ArrayList<>();
        String[] words = text.split(" ");
        StringBuilder current = new StringBuilder();
        for (String word : words) {
            String candidate = current.isEmpty() ? word : current + " " + word;
            // The !current.isEmpty() check keeps a single word wider than maxWidth on its own line
            // instead of emitting an empty line; such a word is never split.
            if (this.font.width(candidate) > maxWidth && !current.isEmpty()) {
                out.add(current.toString());
                current = new StringBuilder(word);
            } else {
                current = new StringBuilder(candidate);
            }
        }
        if (!current.isEmpty()) out.add(current.toString());
        // Empty input still yields one empty line.
        if (out.isEmpty()) out.add("");
        return out;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        // The loader is called on every frame to get the version shown in the title.
        WhatsNewLoader.Data data = WhatsNewLoader.load();
        String version = (data != null && data.version() != null) ? data.version() : "?";
        ctx.centeredText(this.font, Component.literal("🎉 Novedades — v" + version), this.width / 2, 14, 0xFFFFFFFF);

        int lineH = this.font.lineHeight + 3;
        int top = 34;
        // Number of lines that fit between y = 34 and 56 px above the bottom, at least 1; for
        // example, height 240 with a 9 px font gives (240 - 90) / 12 = 12 lines.
        int visible = Math.max(1, (this.height - 56 - top) / lineH);
        int maxOffset = Math.max(0, lines.size() - visible);
        // Clamping here absorbs overscroll, so while drawing, offset stays within 0..lines.size()
        // - visible.
        offset = Math.max(0, Math.min(offset, maxOffset));

        int y = top;
        for (int i = offset; i < Math.min(lines.size(), offset + visible); i++) {
            Line line = lines.get(i);
            String colored = line.header ? "§7§l" + line.text : "§f" + line.text;
            ctx.text(this.font, Component.literal(colored), MARGIN, y, 0xFFFFFFFF);
            y += lineH;
        }

        if (lines.size() > visible) {
            ctx.centeredText(this.font, Component.literal("§7rueda del mouse para ver más"), this.width / 2, this.height - 42, 0xFFAAAAAA);
        }
        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Moves three lines per wheel event; a positive (upward) amount moves toward the start.
        // Only the sign is used, not the magnitude.
        offset += verticalAmount > 0 ? -3 : 3;
        return true;
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    @Override
    public void onClose() {
        WhatsNewLoader.markSeen();
        this.minecraft.gui.setScreen(parent);
    }
}
