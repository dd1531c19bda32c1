/*
 * Manages two string lists held in the config: blocked words and blocked users. Each has an input
 * field, a "+" button, clickable rows with a delete "X", and keyboard navigation. Entries are
 * trimmed and lowercased on insert, duplicates are skipped, and each add or remove edits the
 * config list in place and then calls ConfigManager.save(). init, extractRenderState and
 * mouseClicked each recompute the same geometry (topY, listY, column x, delete x, maxVisibleRows),
 * so clicks only land on drawn rows while these formulas agree. The two selection indices link
 * rendering, mouse and keyboard handling, and -1 means no selection.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * Pantalla de gestión de bloqueo: palabras y usuarios bloqueados.
 *
 * <p>Diseño de dos columnas alineadas en la misma fila para mayor claridad visual.
 */
public class BlocklistScreen extends AbstractNexusScreen {

    private final Screen parent;

    /* EditBox para añadir nueva palabra */
    private EditBox wordField;
    /* EditBox para añadir nuevo usuario */
    private EditBox userField;

    /* Índices de fila seleccionada (para teclado) */
    private int selectedWordIdx  = -1;
    /**
     * The word and user selections are independent, and both can be set at once. The arrow and
     * delete keys act on the word selection first.
     */
    private int selectedUserIdx  = -1;

    /* ─── Dimensiones ──────────────────────────────────────────────────────── */

    /** Panel no rellena toda la pantalla — se centra con márgenes cómodos. */
    private static final int PANEL_W  = 340;
    /** Altura de una fila de entrada. */
    private static final int ROW_H    = 16;
    /** Ancho de cada columna (palabras / usuarios). */
    private static final int COL_W    = 160;
    /** Botón ✕ de eliminar. */
    private static final int DEL_W    = 22;

    public BlocklistScreen(Screen parent) {
        super(Component.literal("Lista de Bloqueo"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx   = this.width / 2;
        // Centrado verticalmente con espacio para listas, padding y botón Volver
        // listY ≈ topY + 20; backY = height/2 + 90; rowsAvail = (backY - 6 - listY) / 19
        int topY = this.height / 2 - 90;

        /* ── Columna izquierda: palabras ─────────────────────────────────── */
        int leftColX = cx - PANEL_W / 2 + 5;
        // Field width 160 - 22 - 4 = 134. The +W/+U button starts 2px after the field, the same
        // offset renderList uses for the delete button.
        int halfW    = COL_W - DEL_W - 4;   // ancho de cada campo con margen

        wordField = addRenderableWidget(new EditBox(this.font,
                leftColX, topY,
                halfW, ROW_H, Component.literal("palabra")));
        wordField.setHint(Component.literal("Palabra a bloquear..."));
        wordField.setMaxLength(64);

        addRenderableWidget(Button.builder(Component.literal("+W"), btn -> addWord())
                .bounds(leftColX + halfW + 2, topY, 30, ROW_H).build());

        /* ── Columna derecha: usuarios ───────────────────────────────────── */
        int rightColX = cx + 5;

        userField = addRenderableWidget(new EditBox(this.font,
                rightColX, topY,
                halfW, ROW_H, Component.literal("usuario")));
        userField.setHint(Component.literal("Usuario a bloquear..."));
        userField.setMaxLength(64);

        addRenderableWidget(Button.builder(Component.literal("+U"), btn -> addUser())
                .bounds(rightColX + halfW + 2, topY, 30, ROW_H).build());

        /* ── Botón volver ────────────────────────────────────────────────── */
        addRenderableWidget(Button.builder(Component.literal("← Volver"), btn -> {
            ConfigManager.save();
            minecraft.gui.setScreen(parent);
        }).bounds(cx - 55, this.height / 2 + 90, 110, 18).build());
    }

    private void addWord() {
        // Blank input is ignored and left in the field. Otherwise the lowercased text is both the
        // duplicate check and the stored value, so "Foo" and "foo" count as the same entry. A
        // duplicate clears the field without saving.
        String w = wordField.getValue().trim();
        if (w.isEmpty()) return;
        List<String> words = ConfigManager.get().blockedWords;
        if (!words.contains(w.toLowerCase())) {
            words.add(w.toLowerCase());
            ConfigManager.save();
        }
        wordField.setValue("");
        selectedWordIdx = -1;
    }

    private void addUser() {
        // Same rules as addWord, applied to the user list and its field.
        String u = userField.getValue().trim();
        if (u.isEmpty()) return;
        List<String> users = ConfigManager.get().blockedUsers;
        if (!users.contains(u.toLowerCase())) {
            users.add(u.toLowerCase());
            ConfigManager.save();
        }
        userField.setValue("");
        selectedUserIdx = -1;
    }

    /** Número máximo de filas visibles antes de truncar la lista. */
    private int maxVisibleRows() {
        // backY - 6 - listY is always 90 - 6 + 70 = 154 whatever the height, so the limit works
        // out to 154 / 19 = 8 rows. Math.max guarantees at least 1.
        int listY  = this.height / 2 - 90 + ROW_H + 4;
        int backY  = this.height / 2 + 90;
        return Math.max(1, (backY - 6 - listY) / (ROW_H + 3));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        int cx   = this.width / 2;
        int topY = this.height / 2 - 90;

        List<String> words = ConfigManager.get().blockedWords;
        List<String> users = ConfigManager.get().blockedUsers;

        int limit   = maxVisibleRows();
        // Height reserved for the taller list, between 1 and limit rows. For example, 3 words and
        // 12 users give min(12, 8) = 8, so the hint lands at listY + 8 * 19 + 8.
        int maxRows = Math.max(Math.min(Math.max(words.size(), users.size()), limit), 1);

        int panelX = cx - PANEL_W / 2;
        // The panel starts 28px above the input row, leaving room for the title drawn at panelY +
        // 8.
        int panelY = topY - 28;

        /* Título */
        drawTitle(context, panelY + 8);

        /* Encabezados de sección */
        int colLeftX  = panelX + 5;
        int colRightX = cx + 5;
        drawSectionHeader(context, "PALABRAS BLOQUEADAS", colLeftX,  topY - 10);
        drawSectionHeader(context, "USUARIOS BLOQUEADOS", colRightX, topY - 10);

        /* Widgets renderizados por super */
        super.extractRenderState(context, mouseX, mouseY, delta);

        /* Listas */
        int listY = topY + ROW_H + 4;
        renderList(context, words, colLeftX,  listY, selectedWordIdx, mouseX, mouseY, limit);
        renderList(context, users, colRightX, listY, selectedUserIdx, mouseX, mouseY, limit);

        /* Instrucciones al pie */
        int hintY = listY + maxRows * (ROW_H + 3) + 8;
        context.centeredText(this.font,
                Component.literal("§7↑↓ navegar · Del eliminar · Enter añadir"), cx, hintY, 0xFF888888);
    }

    private void renderList(
            GuiGraphicsExtractor context,
            List<String> items, int x, int y, int selectedIdx,
            int mx, int my, int limit) {

        if (items.isEmpty()) {
            context.text(this.font, Component.literal("§7(vacío)"), x + 2, y + 3, 0xFF666666);
            return;
        }

        // Same row width as the input fields, 134px. The delete button sits at x + 136 and is
        // DEL_W - 2 = 20px wide.
        int rowW  = COL_W - DEL_W - 4;
        int delX  = x + rowW + 2;

        /* Si hay más filas de las que caben, reservar la última para el indicador */
        boolean truncated = items.size() > limit;
        // When the list overflows, one slot is given to the "… +N más" line. For example, with
        // limit 8 and 10 items, 7 rows are drawn and the indicator reads "+3 más".
        int shown = truncated ? Math.max(0, limit - 1) : items.size();

        for (int i = 0; i < shown; i++) {
            int rowY = y + i * (ROW_H + 3);
            boolean sel  = (i == selectedIdx);
            // The hover test spans the full COL_W, so it includes the delete button area as well
            // as the text cell.
            boolean hov  = mx >= x && mx <= x + COL_W && my >= rowY && my <= rowY + ROW_H;

            /* Fondo de fila */
            int bg = sel ? 0x80FF5555 : (hov ? 0x40FF5555 : 0x33444444);
            context.fill(x, rowY, x + rowW, rowY + ROW_H, bg);

            /* Texto */
            context.text(this.font, Component.literal(items.get(i)),
                    x + 3, rowY + 3, 0xFFFFCCCC);

            /* Botón borrar */
            boolean hDel = mx >= delX && mx <= delX + DEL_W - 2 && my >= rowY && my <= rowY + ROW_H;
            context.fill(delX, rowY, delX + DEL_W - 2, rowY + ROW_H,
                    hDel ? 0xAAFF3333 : 0x55FF3333);
            context.centeredText(this.font, Component.literal("§cX"), delX + (DEL_W - 2) / 2, rowY + 3, 0xFFFFFFFF);
        }

        /* Indicador de truncado */
        if (truncated) {
            int rowY = y + shown * (ROW_H + 3);
            context.centeredText(this.font,
                    Component.literal("§7… +" + (items.size() - shown) + " más"),
                    x + COL_W / 2, rowY + 3, 0xFF888888);
        }
    }

    /* ─── Interacción ──────────────────────────────────────────────────────── */

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left button (0) is handled here. Any other button, or a click that hits no row,
        // falls through to super so the fields and buttons still get it.
        final double mouseX = event.x(), mouseY = event.y();
        final int button = event.button();
        if (button == 0) {
            int cx   = this.width / 2;
            int topY = this.height / 2 - 90;
            int listY = topY + ROW_H + 4;
            int limit = maxVisibleRows();

            /* Columna palabras */
            int wColX = cx - PANEL_W / 2 + 5;
            // Equals wColX + 136, the same delete x that renderList draws.
            int wDelX = wColX + COL_W - DEL_W - 2;
            List<String> words = ConfigManager.get().blockedWords;
            // The same visible-row count as renderList, so rows hidden behind the truncation line
            // cannot be clicked.
            int shown = words.size() > limit ? Math.max(0, limit - 1) : words.size();
            for (int i = 0; i < shown; i++) {
                int rowY = listY + i * (ROW_H + 3);
                if (mouseY >= rowY && mouseY <= rowY + ROW_H) {
                    if (mouseX >= wDelX && mouseX <= wDelX + DEL_W - 2) {
                        words.remove(i);
                        ConfigManager.save();
                        // After a removal the selection is clamped into range, and it becomes -1
                        // once the list is empty.
                        if (selectedWordIdx >= words.size()) selectedWordIdx = words.size() - 1;
                        return true;
                    } else if (mouseX >= wColX && mouseX < wDelX) {
                        // Clicking an already selected row deselects it.
                        selectedWordIdx = (selectedWordIdx == i) ? -1 : i;
                        return true;
                    }
                }
            }

            /* Columna usuarios */
            int uColX = cx + 5;
            int uDelX = uColX + COL_W - DEL_W - 2;
            List<String> users = ConfigManager.get().blockedUsers;
            // The same hit testing as the word column, applied to the user column.
            shown = users.size() > limit ? Math.max(0, limit - 1) : users.size();
            for (int i = 0; i < shown; i++) {
                int rowY = listY + i * (ROW_H + 3);
                if (mouseY >= rowY && mouseY <= rowY + ROW_H) {
                    if (mouseX >= uDelX && mouseX <= uDelX + DEL_W - 2) {
                        users.remove(i);
                        ConfigManager.save();
                        if (selectedUserIdx >= users.size()) selectedUserIdx = users.size() - 1;
                        return true;
                    } else if (mouseX >= uColX && mouseX < uDelX) {
                        selectedUserIdx = (selectedUserIdx == i) ? -1 : i;
                        return true;
                    }
                }
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        final int keyCode = event.key();
        final int scanCode = event.keycode();
        final int modifiers = event.modifiers();
        // Enter en EditBox → añadir
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            if (wordField.isFocused()) { addWord(); return true; }
            if (userField.isFocused()) { addUser(); return true; }
        }
        // ↑ / ↓ navegación en lista
        List<String> words = ConfigManager.get().blockedWords;
        List<String> users = ConfigManager.get().blockedUsers;
        if (keyCode == GLFW.GLFW_KEY_DOWN) {
            // Down moves the word selection if one exists, otherwise the user selection, clamping
            // at the last index. The key is consumed even when nothing is selected.
            if (selectedWordIdx >= 0) selectedWordIdx = Math.min(selectedWordIdx + 1, words.size() - 1);
            else if (selectedUserIdx >= 0) selectedUserIdx = Math.min(selectedUserIdx + 1, users.size() - 1);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_UP) {
            // Up stops at index 0 and never clears the selection.
            if (selectedWordIdx > 0) selectedWordIdx--;
            else if (selectedUserIdx > 0) selectedUserIdx--;
            return true;
        }
        // Delete / Backspace
        if ((keyCode == GLFW.GLFW_KEY_DELETE || keyCode == GLFW.GLFW_KEY_BACKSPACE) && !wordField.isFocused() && !userField.isFocused()) {
            // Delete is skipped while either field has focus, so Backspace there still edits
            // text instead of removing an entry.
            if (selectedWordIdx >= 0 && selectedWordIdx < words.size() && !wordField.isFocused()) {
                // Removes the selected entry by index, then clamps the selection in the same way
                // the mouse delete does.
                words.remove(selectedWordIdx);
                ConfigManager.save();
                if (selectedWordIdx >= words.size()) selectedWordIdx = words.size() - 1;
                return true;
            }
            if (selectedUserIdx >= 0 && selectedUserIdx < users.size() && !userField.isFocused()) {
                // Runs only when no word is selected, because the word branch returns first.
                users.remove(selectedUserIdx);
                ConfigManager.save();
                if (selectedUserIdx >= users.size()) selectedUserIdx = users.size() - 1;
                return true;
            }
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    /**
     * Same save-and-return behaviour as the "← Volver" button; this is the path Esc takes.
     */
    @Override
    public void onClose() {
        ConfigManager.save();
        minecraft.gui.setScreen(parent);
    }
}
