/*
 * Lets the user browse, activate, rename, duplicate, delete, export, import and store platform
 * credentials for saved overlay profiles. It reads the profile list, the active name and each
 * profile's settings from ProfileManager on every frame and sends every profile change through it.
 * The screen keeps only an index into ProfileManager.names() and a scroll offset, so after a
 * create, duplicate, import or rename it looks the new name up again to select it. One hidden
 * EditBox serves both the new-profile and rename prompts; while promptMode is not NONE, clicks,
 * keys and Esc go to that prompt instead of the list. Feedback goes through flash(), which the
 * footer shows below the panel for four seconds, and closing saves through ConfigManager before
 * returning to the parent screen.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.config.ProfileManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Full-screen profile manager.
 *
 * <p>Two-pane layout: a profile list on the left (with a check mark on the active
 * profile), and action buttons + metadata on the right. Keyboard shortcuts
 * mirror the buttons (Ctrl+D duplicate, F2 rename, Ctrl+C / Ctrl+V export /
 * import, Ctrl+N new, Delete delete, Enter activate).
 *
 * <p>All mutations go through {@link ProfileManager}.
 */
public class ProfilesScreen extends AbstractNexusScreen {

    /**
     * The panel is a fixed 560x316 box centred on the screen. init, every render method and every
     * input handler recompute its origin from these constants, so changing a value here moves the
     * drawing, the buttons and the click areas together.
     */
    private static final int PANEL_W = 560;
    private static final int PANEL_H = 316;
    private static final int HEADER_H = 32;
    private static final int LEFT_PANE_W = 220;
    private static final int GAP = 12;
    /**
     * Each card is 32 px tall with a 4 px gap, so one row step is 36 px and five visible cards
     * span 5*36-4 = 176 px.
     */
    private static final int CARD_H = 32;
    private static final int CARD_GAP = 4;
    private static final int VISIBLE_CARDS = 5;

    private static final int ACCENT_AMBER = 0xFFFFAA00;

    private final Screen parent;
    /**
     * Index into ProfileManager.names(), not a name. It can point past the end after the list
     * changes, and selectedName() treats that as no selection.
     */
    private int selectedIndex = 0;
    /**
     * Index of the first profile drawn in the list. mouseScrolled clamps it to 0..size-5, and
     * ensureVisible moves it just far enough to show the selection.
     */
    private int scrollTop = 0;
    private EditBox promptField;
    private PromptMode promptMode = PromptMode.NONE;
    /**
     * Name the rename prompt started from. It is passed to ProfileManager.rename as the old name
     * because the field text may have been edited.
     */
    private String promptOriginal = "";
    private String promptError = "";
    /**
     * The first Delete press arms this flag. A selection change from a click or an arrow key
     * disarms it, so the second press hits the same profile.
     */
    private boolean confirmDelete = false;
    private String statusMsg = "";
    /**
     * Time of the last flash(). renderFooter compares it with the current time to stop drawing the
     * message after 4 seconds.
     */
    private long statusMsgShownMs = 0L;

    private enum PromptMode { NONE, NEW, RENAME }

    public ProfilesScreen(Screen parent) {
        super(Component.literal("Perfiles de overlay"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Pick a sensible starting selection.
        List<String> names = ProfileManager.names();
        // A still-valid selection survives a repeated init, such as after a resize; otherwise the
        // selection starts on the active profile. If the active name is absent, indexOf gives -1
        // and Math.max turns it into 0.
        if (selectedIndex < 0 || selectedIndex >= names.size()) {
            selectedIndex = Math.max(0, names.indexOf(ProfileManager.activeName()));
        }
        ensureVisible(selectedIndex);

        int panelX = (this.width - PANEL_W) / 2;
        int panelY = (this.height - PANEL_H) / 2;

        // ---- Right pane: action buttons ----
        int rightX = panelX + LEFT_PANE_W + GAP * 2;
        // Right pane width is 560 - 220 - 3*12 = 304 px. That leaves 24 px between the panes and a
        // 12 px right margin.
        int rightW = PANEL_W - LEFT_PANE_W - GAP * 3;
        int rightTop = panelY + HEADER_H + GAP;

        int btnCx = rightX;

        // Actions grid: 2 columns wide, 3 rows.
        int gridY = panelY + PANEL_H - 96 - 16;
        // The grid starts 112 px above the panel bottom (panelY + 204), with rows 26 px apart.
        // Each column is (304 - 12) / 2 = 146 px wide, with a 12 px gutter.
        int colW = (rightW - GAP) / 2;
        int btnH = 22;
        int rowH = btnH + 4;

        // Six action buttons sit in a 2x3 grid. Each tooltip names the key that keyPressed maps to
        // the same method.
        addButton(btnCx,         gridY,                    colW, btnH, "✓  Activar",  "Cargar este perfil (Enter)", this::doActivate);
        addButton(btnCx + colW + GAP, gridY,               colW, btnH, "✎  Renombrar","Cambiar el nombre (F2)", () -> openPrompt(PromptMode.RENAME));
        addButton(btnCx,         gridY + rowH,             colW, btnH, "⎘  Duplicar", "Crear una copia (Ctrl+D)", this::doDuplicate);
        addButton(btnCx + colW + GAP, gridY + rowH,        colW, btnH, "✗  Eliminar", "Borrar el perfil seleccionado (Del)", this::doDelete);
        addButton(btnCx,         gridY + rowH * 2,         colW, btnH, "⇪  Exportar JSON", "Copiar el JSON al portapapeles (Ctrl+C)", this::doExport);
        addButton(btnCx + colW + GAP, gridY + rowH * 2,    colW, btnH, "⇩  Importar JSON", "Pegar JSON del portapapeles como nuevo (Ctrl+V)", this::doImport);

        // Credenciales de plataforma — botón dedicado (full width).
        addButton(btnCx, gridY + rowH * 3, rightW, btnH,
                "\u26C3  Guardar credenciales de plataforma en este perfil",
                "Guarda el canal/login de Twitch, YouTube, Kick y TikTok que ten\u00E9s conectado ahora dentro del perfil seleccionado",
                this::doSaveCredentials);

        // "Nuevo perfil" en la izquierda.
        int newBtnX = panelX + GAP;
        // Places the New button at panelY + 44 + 186 = panelY + 230. That is 10 px below the
        // bottom of the fifth card, which ends at panelY + 220.
        int newBtnY = panelY + HEADER_H + GAP + 180 + 6;
        addRenderableWidget(Button.builder(Component.literal("+  Nuevo perfil"), btn -> openPrompt(PromptMode.NEW))
                .tooltip(Tooltip.create(Component.literal("Crear un perfil clonando el activo (Ctrl+N)")))
                .bounds(newBtnX, newBtnY, LEFT_PANE_W, 20)
                .build());

        // Close button (top-right).
        addRenderableWidget(Button.builder(Component.literal("← Cerrar"), btn -> onClose())
                .bounds(panelX + PANEL_W - 90, panelY + 6, 80, 20).build());

        // Hidden prompt field.
        promptField = new EditBox(font, this.width / 2 - 130, this.height / 2 + 60, 260, 18,
                Component.literal("nombre"));
        // Limits typed names to 32 characters. The position given above is overwritten by
        // renderPrompt on every frame the prompt shows.
        promptField.setMaxLength(32);
        // The field is registered as a widget but starts hidden, so openPrompt only has to toggle
        // its visibility and focus.
        promptField.setVisible(false);
        addRenderableWidget(promptField);
    }

    /**
     * Wraps a Runnable in a Button with a literal label and tooltip, so the grid can pass method
     * references and lambdas.
     */
    private void addButton(int x, int y, int w, int h, String label, String tooltip, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(label), b -> action.run())
                .tooltip(Tooltip.create(Component.literal(tooltip)))
                .bounds(x, y, w, h)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // The origin is computed the same way as in init and the input handlers, so drawn cards
        // line up with their hit areas.
        int panelX = (this.width - PANEL_W) / 2;
        int panelY = (this.height - PANEL_H) / 2;

        renderHeader(context, panelX, panelY);
        renderList(context, panelX, panelY, mouseX, mouseY);
        renderDetail(context, panelX, panelY);
        renderFooter(context, panelX, panelY);

        // The prompt's dimming is drawn after the panels so it covers them. super runs last, so
        // widgets, including the prompt field, draw above all custom drawing.
        if (promptMode != PromptMode.NONE) renderPrompt(context);

        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void renderHeader(GuiGraphicsExtractor ctx, int panelX, int panelY) {
        // The profile count is read every frame, so the header follows list changes without a
        // re-init.
        int total = ProfileManager.names().size();
        String titleStr = "Perfiles de overlay";
        ctx.text(font, Component.literal("§l" + titleStr),
                panelX + GAP, panelY + 11, 0xFFFFFFFF);
        String sub = "§7" + total + (total == 1 ? " perfil guardado" : " perfiles guardados");
        // The subtitle's x position starts after the measured width of the bold title plus 10 px,
        // so it shifts with the title's length.
        ctx.text(font, Component.literal(sub),
                panelX + GAP + 2 + font.width("§l" + titleStr) + 8,
                panelY + 12, 0xFFAAAAAA);
    }

    private void renderList(GuiGraphicsExtractor ctx, int panelX, int panelY, int mouseX, int mouseY) {
        List<String> names = ProfileManager.names();
        String active = ProfileManager.activeName();
        int listX = panelX + GAP;
        int listY = panelY + HEADER_H + GAP;

        ctx.text(font, Component.literal("§7§lLISTA"), listX + 2, listY - 12, 0xFFAAAAAA);

        // At most five cards are drawn, fewer near the end of the list. For example, 7 profiles
        // with scrollTop 4 gives min(5, 3) = 3 cards. If scrollTop is at or past the end, the
        // result is zero or negative and no card is drawn.
        int visible = Math.min(VISIBLE_CARDS, names.size() - scrollTop);
        for (int i = 0; i < visible; i++) {
            int idx = scrollTop + i;
            String name = names.get(idx);
            int cy = listY + i * (CARD_H + CARD_GAP);
            boolean selected = (idx == selectedIndex);
            boolean isActive = name.equals(active);
            // This is the same inclusive rectangle mouseClicked tests, so the hover highlight
            // matches the clickable area.
            boolean hover = mouseX >= listX && mouseX <= listX + LEFT_PANE_W
                    && mouseY >= cy && mouseY <= cy + CARD_H;

            // The selected card gets a stronger translucent fill (alpha 0x40) than a card that is
            // only hovered (0x20).
            if (selected || hover) {
                ctx.fill(listX, cy, listX + LEFT_PANE_W, cy + CARD_H,
                        selected ? 0x40FFFFFF : 0x20FFFFFF);
            }

            // peek may return null; then only the name line is drawn and the subtitle is skipped.
            OverlayConfig pc = ProfileManager.peek(name);
            int textX = listX + 8;
            // The active profile gets a green check, and other names get two spaces so the names
            // stay aligned. truncate limits names to 21 characters.
            String nameStr = (isActive ? "§a✓ " : "§7  ") + truncate(name, 21);
            ctx.text(font, Component.literal(nameStr), textX, cy + 6, 0xFFFFFFFF);

            // Subtitle: mode and message count
            if (pc != null) {
                // A null display mode shows as FULL, the same fallback renderDetail uses.
                String mode = (pc.displayMode != null) ? pc.displayMode.name() : "FULL";
                String sub = "§8" + mode + " · " + pc.maxMessages + " msjs";
                ctx.text(font, Component.literal(sub),
                        textX, cy + CARD_H - 11, 0xFFAAAAAA);
            }
        }

        // Scroll arrows (shown only when more than VISIBLE_CARDS exist).
        if (names.size() > VISIBLE_CARDS) {
            // The height runs from the top of the first card to the bottom of the fifth (176 px).
            // The down arrow sits 8 px above that bottom.
            int listH = (CARD_H + CARD_GAP) * VISIBLE_CARDS - CARD_GAP;
            boolean canUp = scrollTop > 0;
            // Down is enabled while cards remain below the window. For example, 8 profiles with
            // scrollTop 2 shows indexes 2..6, with 7 still hidden.
            boolean canDown = scrollTop + VISIBLE_CARDS < names.size();
            ctx.text(font, Component.literal(canUp ? "§f▲" : "§8▲"),
                    listX + LEFT_PANE_W - 10, listY, canUp ? 0xFFFFFFFF : 0xFF555555);
            ctx.text(font, Component.literal(canDown ? "§f▼" : "§8▼"),
                    listX + LEFT_PANE_W - 10, listY + listH - 8, canDown ? 0xFFFFFFFF : 0xFF555555);
        }
    }

    private void renderDetail(GuiGraphicsExtractor ctx, int panelX, int panelY) {
        int rightX = panelX + LEFT_PANE_W + GAP * 2;
        int rightW = PANEL_W - LEFT_PANE_W - GAP * 3;
        int rightY = panelY + HEADER_H + GAP;
        String n = selectedName();
        // With no selection, c stays null, the metadata block is skipped and the heading reads
        // "(sin selección)".
        OverlayConfig c = (n != null) ? ProfileManager.peek(n) : null;
        String active = ProfileManager.activeName();
        boolean isActive = (n != null && n.equals(active));

        // Profile name heading.
        String nameLine = "§l" + (n != null ? truncate(n, 28) : "(sin selección)")
                + (n != null ? (isActive ? "  §7(activo)" : "  §7(guardado)") : "");
        ctx.text(font, Component.literal(nameLine),
                rightX + 10, rightY + 10, 0xFFFFFFFF);

        // Metadata grid.
        if (c != null) {
            int sx = rightX + 12;
            int sy = rightY + 28;
            int colW = (rightW - 24) / 2;
            // Each stat is a grey label with its value 78 px to the right. There are two columns
            // (304-24)/2 = 140 px apart, and rows are 14 px apart.
            renderStat(ctx, sx, sy, "Modo", c.displayMode != null ? c.displayMode.name() : "FULL");
            renderStat(ctx, sx + colW, sy, "Tema", c.theme != null ? c.theme.name() : "DEFAULT");
            renderStat(ctx, sx, sy + 14, "Escala", String.format("%.1fx", c.scale));
            // Opacity is multiplied by 100 for display, so 0.75 prints as "75%".
            renderStat(ctx, sx + colW, sy + 14, "Opacidad", String.format("%.0f%%", c.opacity * 100.0F));
            renderStat(ctx, sx, sy + 28, "Mensajes", String.valueOf(c.maxMessages));

            // Only the Twitch, YouTube and Kick flags are listed. An empty list prints a grey
            // dash.
            List<String> plats = new ArrayList<>();
            if (c.showTwitch) plats.add("Twitch");
            if (c.showYoutube) plats.add("YouTube");
            if (c.showKick) plats.add("Kick");
            String platStr = plats.isEmpty() ? "§7—" : "§f" + String.join(", ", plats);
            // The label is drawn with an empty value, then the platform list is drawn at the same
            // 78 px offset because platStr carries its own colour code.
            renderStat(ctx, sx + colW, sy + 28, "Plataformas", "");
            ctx.text(font, Component.literal(platStr), sx + colW + 78, sy + 28, 0xFFFFFFFF);

            int af = sy + 56;
            String motion = c.reduceMotion ? "§a✓ Reducir movimiento" : "§7✗ Reducir movimiento";
            ctx.text(font, Component.literal(motion), sx, af, 0xFFAAAAAA);

            // Credential status is queried from ProfileManager on every frame, separately from the
            // OverlayConfig fields above.
            boolean hasCreds = n != null && ProfileManager.hasCredentials(n);
            String credLine = hasCreds
                    ? "§a✓ Credenciales de plataforma guardadas"
                    : "§7✗ Sin credenciales de plataforma guardadas";
            ctx.text(font, Component.literal(credLine), sx, af + 12, 0xFFAAAAAA);
        }

        // Actions header (above the button grid).
        int actY = panelY + PANEL_H - 126;
        // The ACCIONES heading sits at panelY + 190, 14 px above the first button row at panelY +
        // 204.
        ctx.text(font, Component.literal("§7§lACCIONES"), rightX + 2, actY, 0xFFAAAAAA);
    }

    private void renderStat(GuiGraphicsExtractor ctx, int x, int y, String label, String value) {
        ctx.text(font, Component.literal("§7" + label), x, y, 0xFFAAAAAA);
        ctx.text(font, Component.literal("§f" + value), x + 78, y, 0xFFFFFFFF);
    }

    private void renderFooter(GuiGraphicsExtractor ctx, int panelX, int panelY) {
        // The key-hint line sits 14 px above the panel bottom, centred on the panel.
        int fy = panelY + PANEL_H - 14;
        String hints = "§7↑↓ navegar  ·  §fEnter§7 activar  ·  §fF2§7 renombrar  ·  §fDel§7 eliminar  ·  §fCtrl+D§7 duplicar  ·  §fCtrl+C/V§7 export/import";
        ctx.centeredText(font, Component.literal(hints),
                panelX + PANEL_W / 2, fy, 0xFF888888);

        // The status message is drawn for 4,000 ms after the last flash(). statusMsg is never
        // cleared; the message simply stops drawing.
        if (!statusMsg.isEmpty() && System.currentTimeMillis() - statusMsgShownMs < 4_000L) {
            // The backing box is the text width plus 8 px padding on each side. It is centred 6 px
            // below the panel, with a 1 px amber top edge.
            int sw = font.width(statusMsg) + 16;
            int sx = panelX + (PANEL_W - sw) / 2;
            int sy = panelY + PANEL_H + 6;
            ctx.fill(sx, sy, sx + sw, sy + 16, 0xE0000000);
            ctx.fill(sx, sy, sx + sw, sy + 1, ACCENT_AMBER);
            ctx.centeredText(font, Component.literal("§e" + statusMsg),
                    panelX + PANEL_W / 2, sy + 4, 0xFFFFAA00);
        }
    }

    private void renderPrompt(GuiGraphicsExtractor ctx) {
        // A full-screen translucent fill dims the panel behind the prompt.
        ctx.fill(0, 0, this.width, this.height, 0xA0000000);
        // This 320x90 box has to match the bounds mouseClicked uses to decide whether a click
        // cancels the prompt.
        int pw = 320, ph = 90;
        int px = (this.width - pw) / 2;
        int py = (this.height - ph) / 2;
        ctx.fill(px, py, px + pw, py + ph, 0xF0202020);
        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, pw, ph, 0xFF888888);

        String label = switch (promptMode) {
            case NEW -> "+  Nombre del nuevo perfil";
            case RENAME -> "✎  Renombrar perfil";
            default -> "";
        };
        ctx.text(font, Component.literal("§l" + label), px + 12, py + 10, 0xFFFFFFFF);

        ctx.fill(px + 8, py + 27, px + pw - 8, py + 28, 0x40FFFFFF);

        // The field is moved into the box every frame, overriding the coordinates set in init.
        promptField.setX(px + 12);
        promptField.setY(py + 34);
        promptField.setWidth(pw - 24);

        // An error from submitPrompt replaces the key hint until openPrompt or closePrompt resets
        // promptError.
        if (!promptError.isEmpty()) {
            ctx.centeredText(font, Component.literal("§c" + promptError),
                    px + pw / 2, py + 60, 0xFFFF5555);
        } else {
            ctx.centeredText(font, Component.literal("§7Enter aceptar  ·  Esc cancelar"),
                    px + pw / 2, py + 60, 0xFFAAAAAA);
        }
    }

    // ====================================================================
    // Actions
    // ====================================================================

    private String selectedName() {
        List<String> names = ProfileManager.names();
        // Returns null for an empty list or a stale index. Every action that works on the
        // selection returns early on null.
        if (selectedIndex < 0 || selectedIndex >= names.size()) return null;
        return names.get(selectedIndex);
    }

    private void doActivate() {
        String n = selectedName();
        if (n == null) return;
        // The list reads the active name from ProfileManager on every frame, so the check mark
        // moves without extra state here.
        ProfileManager.activate(n);
        flash("Activado: " + n);
    }

    private void doDuplicate() {
        String n = selectedName();
        if (n == null) return;
        // A null result leaves the selection unchanged. Otherwise the new name is looked up in the
        // fresh list, then selected and scrolled into view.
        String created = ProfileManager.duplicate(n);
        if (created != null) {
            flash("Duplicado como: " + created);
            int idx = ProfileManager.names().indexOf(created);
            if (idx >= 0) { selectedIndex = idx; ensureVisible(idx); }
        }
    }

    private void doDelete() {
        String n = selectedName();
        if (n == null) return;
        // Delete takes two steps: the first press only arms confirmDelete and flashes a hint, and
        // the second press deletes.
        if (!confirmDelete) {
            confirmDelete = true;
            flash("Pulsa Eliminar otra vez para confirmar");
            return;
        }
        confirmDelete = false;
        // A non-null return is an error message. It is flashed and the selection stays unchanged.
        String err = ProfileManager.delete(n);
        if (err != null) flash(err);
        else {
            flash("Borrado: " + n);
            // Moves the selection up one so it stays in range after the list shrinks. For example,
            // deleting index 3 of 4 selects index 2; at index 0 it stays 0.
            selectedIndex = Math.max(0, selectedIndex - 1);
        }
    }

    private void doExport() {
        String n = selectedName();
        if (n == null) return;
        // null leaves the clipboard untouched and only flashes an error.
        String json = ProfileManager.exportJson(n);
        if (json == null) { flash("Error al exportar."); return; }
        Minecraft.getInstance().keyboardHandler.setClipboard(json);
        // The size shown is the JSON string's character count, labelled B.
        flash("JSON copiado al portapapeles (" + json.length() + " B)");
    }

    private void doImport() {
        String json = Minecraft.getInstance().keyboardHandler.getClipboard();
        // An empty or whitespace-only clipboard stops before ProfileManager is called.
        if (json == null || json.isBlank()) { flash("Portapapeles vacío."); return; }
        String created = ProfileManager.importJson(json, "importado");
        // A null result gets one message covering both invalid JSON and a taken name.
        if (created == null) { flash("JSON inválido o nombre tomado."); return; }
        flash("Importado: " + created);
        int idx = ProfileManager.names().indexOf(created);
        if (idx >= 0) { selectedIndex = idx; ensureVisible(idx); }
    }

    private void doSaveCredentials() {
        String n = selectedName();
        if (n == null) return;
        // The boolean only chooses between the two flash messages; the selection and the list stay
        // as they are.
        boolean ok = ProfileManager.saveCredentials(n);
        flash(ok ? "Credenciales guardadas en: " + n
                 : "No se pudieron guardar todas las credenciales (revisá secrets.dat).");
    }

    private void openPrompt(PromptMode mode) {
        promptMode = mode;
        promptError = "";
        // Rename needs a selection. Without one the mode is reset and the field stays hidden; with
        // one the field is prefilled with the current name.
        if (mode == PromptMode.RENAME) {
            String n = selectedName();
            if (n == null) { promptMode = PromptMode.NONE; return; }
            promptOriginal = n;
            promptField.setValue(n);
        } else if (mode == PromptMode.NEW) {
            promptOriginal = "";
            promptField.setValue("");
        }
        promptField.setVisible(true);
        // Focus is set on both the widget and the screen so typed keys reach the EditBox.
        promptField.setFocused(true);
        setFocused(promptField);
    }

    private void closePrompt() {
        // Resets the mode and error and hides the field. Leftover text stays in the field until
        // openPrompt overwrites it.
        promptMode = PromptMode.NONE;
        promptError = "";
        promptField.setVisible(false);
        promptField.setFocused(false);
    }

    private void submitPrompt() {
        // Input is trimmed before any check, so "  abc " is handled as "abc".
        String name = promptField.getValue().trim();
        if (promptMode == PromptMode.RENAME) {
            String err = ProfileManager.rename(promptOriginal, name);
            // On error the message shows inside the prompt, and the return skips closePrompt so
            // the user can edit and retry.
            if (err != null) { promptError = err; return; }
            flash("Renombrado: " + promptOriginal + " → " + name);
            int idx = ProfileManager.names().indexOf(name);
            if (idx >= 0) selectedIndex = idx;
        } else if (promptMode == PromptMode.NEW) {
            // Validation runs first so its message can show in the prompt. create can still return
            // null, which gets a generic error.
            String err = ProfileManager.validateName(name, null);
            if (err != null) { promptError = err; return; }
            String created = ProfileManager.create(name);
            if (created == null) { promptError = "No se pudo crear."; return; }
            flash("Creado: " + created);
            int idx = ProfileManager.names().indexOf(created);
            if (idx >= 0) { selectedIndex = idx; ensureVisible(idx); }
        }
        // Reached only after a successful rename or create, and it closes the prompt.
        closePrompt();
    }

    /**
     * A new message overwrites any earlier one and restarts the 4-second display window.
     */
    private void flash(String msg) {
        statusMsg = msg;
        statusMsgShownMs = System.currentTimeMillis();
    }

    private void ensureVisible(int idx) {
        // Scrolls the minimum needed: up so idx becomes the top card, or down so idx becomes the
        // fifth. For example, scrollTop 0 and idx 7 give scrollTop 3, showing indexes 3..7.
        if (idx < scrollTop) scrollTop = idx;
        if (idx >= scrollTop + VISIBLE_CARDS) scrollTop = idx - VISIBLE_CARDS + 1;
        // Clamps to 0 when idx itself is below zero.
        if (scrollTop < 0) scrollTop = 0;
    }

    // ====================================================================
    // Input
    // ====================================================================

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x();
        double mouseY = event.y();
        int button = event.button();

        // While the prompt is open it acts as a modal. A click outside its 320x90 box cancels it,
        // a click inside goes to the widgets, and the list never sees the click.
        if (promptMode != PromptMode.NONE) {
            int pw = 320, ph = 90;
            int px = (this.width - pw) / 2;
            int py = (this.height - ph) / 2;
            if (mouseX < px || mouseX > px + pw || mouseY < py || mouseY > py + ph) {
                closePrompt();
                return true;
            }
            return super.mouseClicked(event, doubleClick);
        }

        // Select a card in the list.
        int panelX = (this.width - PANEL_W) / 2;
        int panelY = (this.height - PANEL_H) / 2;
        int listX = panelX + GAP;
        int listY = panelY + HEADER_H + GAP;
        List<String> names = ProfileManager.names();
        // Uses the same card geometry as renderList, so hits match what is drawn, and rows past
        // the list end are never tested.
        int visible = Math.min(VISIBLE_CARDS, names.size() - scrollTop);
        for (int i = 0; i < visible; i++) {
            int cy = listY + i * (CARD_H + CARD_GAP);
            if (mouseX >= listX && mouseX <= listX + LEFT_PANE_W
                    && mouseY >= cy && mouseY <= cy + CARD_H) {
                int idx = scrollTop + i;
                selectedIndex = idx;
                // A selection change disarms any pending delete confirmation.
                confirmDelete = false;
                // A double click selects the card and activates it.
                if (doubleClick) doActivate();
                return true;
            }
        }

        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double hScroll, double vScroll) {
        int panelX = (this.width - PANEL_W) / 2;
        int panelY = (this.height - PANEL_H) / 2;
        int listX = panelX + GAP;
        int listY = panelY + HEADER_H + GAP;
        // The scroll area includes the trailing 4 px gap (180 px), so it is slightly taller than
        // the drawn cards.
        int listH = (CARD_H + CARD_GAP) * VISIBLE_CARDS;
        if (mx >= listX && mx <= listX + LEFT_PANE_W && my >= listY && my <= listY + listH) {
            // Largest offset that still fills five cards. For example, 8 profiles give 3, and
            // fewer than five profiles give 0.
            int max = Math.max(0, ProfileManager.names().size() - VISIBLE_CARDS);
            // Each wheel event moves exactly one card whatever its magnitude; a positive vScroll
            // (wheel up) moves toward the top.
            scrollTop = Math.max(0, Math.min(max, scrollTop + (vScroll > 0 ? -1 : 1)));
            return true;
        }
        return super.mouseScrolled(mx, my, hScroll, vScroll);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        int key = event.key();
        int scanCode = event.keycode();
        int modifiers = event.modifiers();

        // While prompting, Enter submits and Esc cancels. Every other key goes to super so it
        // reaches the focused EditBox.
        if (promptMode != PromptMode.NONE) {
            if (key == GLFW.GLFW_KEY_ENTER) { submitPrompt(); return true; }
            if (key == GLFW.GLFW_KEY_ESCAPE) { closePrompt(); return true; }
            return super.keyPressed(event);
        }

        List<String> names = ProfileManager.names();

        // The empty-list guard matters because Math.min(selectedIndex + 1, size - 1) would give -1
        // on an empty list.
        if (key == GLFW.GLFW_KEY_DOWN && !names.isEmpty()) {
            selectedIndex = Math.min(selectedIndex + 1, names.size() - 1);
            ensureVisible(selectedIndex);
            confirmDelete = false;
            return true;
        }
        if (key == GLFW.GLFW_KEY_UP && !names.isEmpty()) {
            selectedIndex = Math.max(selectedIndex - 1, 0);
            ensureVisible(selectedIndex);
            confirmDelete = false;
            return true;
        }
        if (key == GLFW.GLFW_KEY_ENTER) { doActivate(); return true; }
        if (key == GLFW.GLFW_KEY_F2)    { openPrompt(PromptMode.RENAME); return true; }
        // Backspace also triggers delete and, like Delete, needs a second press to confirm.
        if (key == GLFW.GLFW_KEY_DELETE || key == GLFW.GLFW_KEY_BACKSPACE) { doDelete(); return true; }

        // The Control bit is tested in the GLFW modifier mask, so Ctrl pressed together with other
        // modifiers still matches.
        boolean ctrl = (modifiers & GLFW.GLFW_MOD_CONTROL) != 0;
        if (ctrl && key == GLFW.GLFW_KEY_D) { doDuplicate(); return true; }
        if (ctrl && key == GLFW.GLFW_KEY_C) { doExport();    return true; }
        if (ctrl && key == GLFW.GLFW_KEY_V) { doImport();    return true; }
        if (ctrl && key == GLFW.GLFW_KEY_N) { openPrompt(PromptMode.NEW); return true; }

        return super.keyPressed(event);
    }

    @Override
    public boolean shouldCloseOnEsc() { return promptMode == PromptMode.NONE; }

    @Override
    public void onClose() {
        // Writes the config through ConfigManager before switching back to the parent; the Close
        // button and Esc both end here.
        ConfigManager.save();
        this.minecraft.gui.setScreen(parent);
    }

    private static String truncate(String s, int maxChars) {
        if (s == null) return "";
        // Cuts to maxChars-1 characters plus an ellipsis, so the result is exactly maxChars long.
        // For example, a 25-character name with max 21 becomes 20 characters plus "…". A null
        // input gives "".
        return s.length() <= maxChars ? s : s.substring(0, maxChars - 1) + "…";
    }
}
