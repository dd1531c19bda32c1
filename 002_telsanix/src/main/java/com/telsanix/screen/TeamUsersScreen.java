/*
 * Lets the player manage the team user list stored in the shared config, and switch whether those
 * users skip the blocklist. Every change to the list or the switch is saved right away through
 * ConfigManager.save(). The text being typed and the chosen platform live in fields, not widgets,
 * so they survive when init() rebuilds the widgets. Drawing and click handling compute the same
 * row positions separately, so both must keep the same row pitch and visible-row count. The
 * selection is an index into the live config list, and is set back to a valid index or -1 after
 * each removal.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpecialUser;

import java.util.List;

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
 * Pantalla de gestión de usuarios de equipo.
 *
 * Navegación por teclado:
 *   ↑↓   — Mover selección
 *   Del / Retroceso (sin foco en el campo) — Eliminar seleccionado
 *   Enter (en el campo) — Añadir usuario
 */
public class TeamUsersScreen extends AbstractNexusScreen {

    /**
     * Screen that "← Volver" and Esc return to.
     */
    private final Screen parent;

    private EditBox nameField;
    /**
     * Mirror of the name field's text, updated by its responder, so init() can put it back after a
     * resize rebuilds the widgets.
     */
    private String  pendingName = "";
    /**
     * Index into PLATFORMS; the platform button moves it forward modulo the array length, so from
     * 4 (ALL) it goes back to 0.
     */
    private int     platformIndex = 0; // TWITCH=0, YOUTUBE=1, KICK=2, TIKTOK=3, ALL=4
    private static final String[] PLATFORMS = {
        "TWITCH",
        "YOUTUBE",
        "KICK",
        "TIKTOK",
        "ALL"
    };

    /**
     * Index into the team list of the highlighted row, or -1 when no row is selected.
     */
    private int selectedIndex = -1;

    // ── Layout constants ──────────────────────────────────────
    private static final int PANEL_W  = 310;
    private static final int ROW_H    = 18;
    private static final int DEL_W    = 26;

    public TeamUsersScreen(Screen parent) {
        super(Component.literal("Mi equipo"));
        this.parent = parent;
    }

    /**
     * Returns the config's own list, not a copy, so add/remove here change the stored team
     * directly.
     */
    private List<SpecialUser> getList() {
        return ConfigManager.get().teamUsers;
    }

    // ── Init / rebuild ────────────────────────────────────────

    @Override
    protected void init() {
        // These origins must match extractRenderState and mouseClicked, which rebuild the same
        // coordinates.
        int cx = this.width  / 2;
        int topY = this.height / 2 - 60;

        // ── Fila de añadir ────────────────────────────────────
        // Nombre | Plataforma | +  (el botón toggle de equipo está debajo a cy+66)
        nameField = new EditBox(font, cx - PANEL_W/2 + 5, topY, 224, 18, Component.literal("nombre"));
        nameField.setHint(Component.literal("Nombre de usuario..."));
        nameField.setMaxLength(64);
        // Restores text typed before a rebuild; the responder below keeps pendingName in step with
        // later edits.
        nameField.setValue(pendingName);
        nameField.setResponder(s -> pendingName = s);
        addRenderableWidget(nameField);

        // Botón de platform — ciclo TWITCH→YOUTUBE→KICK→TIKTOK→ALL→TWITCH
        addRenderableWidget(Button.builder(Component.literal(PLATFORMS[platformIndex]), btn -> {
            // Example: at TIKTOK (3) a click gives (3+1)%5 = 4, ALL; the next gives (4+1)%5 = 0,
            // TWITCH.
            platformIndex = (platformIndex + 1) % PLATFORMS.length;
            btn.setMessage(Component.literal(PLATFORMS[platformIndex]));
        }).bounds(cx + PANEL_W/2 - DEL_W - 55, topY, 55, 18).build());

        // Botón añadir
        addRenderableWidget(Button.builder(Component.literal("+ Añadir"), btn -> addUser())
            .bounds(cx + PANEL_W/2 - DEL_W, topY, DEL_W, 18).build());

        // ── Toggle: saltear el bloqueo de usuarios (ON/OFF) ────────
        // Cuando está ON, los usuarios de esta lista ignoran la blocklist
        // (palabras bloqueadas + usuarios bloqueados).
        boolean bypass = ConfigManager.get().teamBypassesBlocklist;
        addRenderableWidget(
            Button.builder(
                Component.literal(bypass ? "§aSaltea el bloqueo: ON" : "§7Saltea el bloqueo: OFF"),
                btn -> {
                    // Reads the flag fresh from config on each click rather than capturing the
                    // init-time value, so repeated clicks keep flipping it.
                    boolean now = !ConfigManager.get().teamBypassesBlocklist;
                    ConfigManager.get().teamBypassesBlocklist = now;
                    btn.setMessage(Component.literal(now ? "§aSaltea el bloqueo: ON" : "§7Saltea el bloqueo: OFF"));
                    ConfigManager.save();
                })
            .tooltip(Tooltip.create(Component.literal(
                "Si está ON, los usuarios de esta lista no quedan atrapados por el Bloqueo de palabras/usuarios")))
            .bounds(cx - PANEL_W / 2 + 5, height / 2 + 6 * 11, PANEL_W - 36, 18).build());

        // ── Volver ────────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("← Volver"), btn -> {
            ConfigManager.save();
            // Back saves and returns to the parent, the same as onClose() does for Esc.
            minecraft.gui.setScreen(parent);
        }).bounds(cx - 55, height / 2 + 6 * 15, 110, 18).build());
    }

    /**
     * Trims the typed name and ignores blank input; no duplicate check is made, so the same user
     * can be added twice.
     */
    private void addUser() {
        String name = pendingName.trim();
        if (name.isEmpty()) return;
        SpecialUser su = new SpecialUser();
        su.username = name;
        su.platform = PLATFORMS[platformIndex];
        getList().add(su);
        ConfigManager.save();
        pendingName = "";
        nameField.setValue("");
        // Clears the selection because the list has grown; the new entry goes at the end.
        selectedIndex = -1;
    }

    // ── Layout helpers ────────────────────────────────────────

    /**
     * Número máximo de filas que caben en el panel.
     * Se deja espacio para la fila del botón "Saltea el bloqueo" (a cy+66)
     * + margen de 6 px.
     */
    private int maxVisibleRows() {
        // Mirrors the list origin used in extractRenderState and mouseClicked.
        int listY    = this.height / 2 - 60 + 18 + 6; // justo debajo de los botones de añadir
        int bypassY  = this.height / 2 + 66;          // fila del toggle de bypass
        // The height terms cancel: (h/2+66) - 6 - (h/2-36) = 96, so with a 22 px row pitch this
        // always returns 96/22 = 4.
        int available = bypassY - 6 - listY;           // espacio disponible para la lista
        return Math.max(1, available / (ROW_H + 4));
    }

    // ── Render ────────────────────────────────────────────────

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        int cx = this.width  / 2;
        int topY = this.height / 2 - 60;
        List<SpecialUser> list = getList();

        // Title and description are drawn before the widgets; the list rows are drawn after super
        // so they sit on top.
        drawTitle(context, topY - 28);

        // Descripción
        context.centeredText(font,
            Component.literal("§7Solo se muestran mensajes de esta lista cuando 'Solo mi equipo' está activo"),
            cx, topY - 14, 0xFFAAAAAA);

        super.extractRenderState(context, mouseX, mouseY, delta);

        int listY = topY + 18 + 6;
        int limit = maxVisibleRows();
        boolean truncated = list.size() > limit;
        // When truncated, the last slot shows the "… +N más" line, not a user. Example: 6 users
        // with limit 4 gives shown 3 and "+3 más".
        int shown = truncated ? Math.max(0, limit - 1) : list.size();

        // Lista (con placeholder si está vacía)
        if (list.isEmpty()) {
            context.centeredText(font, Component.literal("§7Sin usuarios de equipo"), cx, listY + 4, 0xFFAAAAAA);
        } else {
            for (int i = 0; i < shown; i++) {
                SpecialUser su = list.get(i);
                // Row pitch is ROW_H + 4 = 22; mouseClicked uses the same pitch to find the
                // clicked row.
                int ry = listY + i * (ROW_H + 4);
                int rx = cx - PANEL_W / 2;

                // Fondo de fila
                int bg = i == selectedIndex ? 0x6053FC18 : 0x40444444;
                context.fill(rx + 5, ry, rx + 5 + PANEL_W - 36, ry + ROW_H, bg);

                // Texto de plataforma y nombre
                String label = "[" + su.platform + "] " + su.username;
                context.text(font, Component.literal(label), rx + 8, ry + 4, 0xFFFFFFFF);

                // Botón eliminar [X]
                int dx = cx + PANEL_W / 2 - DEL_W + 2;
                boolean hoveringDel = mouseX >= dx && mouseX <= dx + DEL_W - 4
                                   && mouseY >= ry && mouseY <= ry + ROW_H;
                context.fill(dx, ry, dx + DEL_W - 4, ry + ROW_H, hoveringDel ? 0xAAFF3333 : 0x66FF3333);
                context.centeredText(font, Component.literal("§cX"), dx + (DEL_W - 4) / 2, ry + 4, 0xFFFFFFFF);
            }

            if (truncated) {
                int ry = listY + shown * (ROW_H + 4);
                context.centeredText(font,
                    Component.literal("§7… +" + (list.size() - shown) + " más"),
                    cx, ry + 4, 0xFF888888);
            }
        }

        // Info de navegación
        int infoY = listY + Math.max(1, shown) * (ROW_H + 4);
        context.centeredText(font,
            Component.literal("§7↑↓ navegar · Del eliminar · Enter añadir"),
            cx, infoY + 10, 0xFF888888);
    }

    // ── Interacción ───────────────────────────────────────────

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x(); double mouseY = event.y(); int button = event.button();
        // Only the left button is handled here; other buttons go straight to the widgets.
        if (button != 0) return super.mouseClicked(event, doubleClick);
        int cx = this.width / 2;
        List<SpecialUser> list = getList();

        int topY = this.height / 2 - 60;
        int listY = topY + 18 + 6;
        int rx = cx - PANEL_W / 2;
        int dx = cx + PANEL_W / 2 - DEL_W + 2;

        // Clic en botón eliminar (solo en las filas visibles)
        int limit = maxVisibleRows();
        // Same truncation rule as rendering, so rows hidden behind "… más" cannot be clicked or
        // deleted.
        int shown = list.size() > limit ? Math.max(0, limit - 1) : list.size();
        for (int i = 0; i < shown; i++) {
            int ry = listY + i * (ROW_H + 4);
            // The delete box is tested before the row body, so a click there removes the row
            // instead of selecting it.
            if (mouseY >= ry && mouseY <= ry + ROW_H) {
                if (mouseX >= dx && mouseX <= dx + DEL_W - 4) {
                    list.remove(i);
                    ConfigManager.save();
                    // Keeps the selection within range after a removal; removing the last user
                    // leaves size 0, so selectedIndex becomes -1.
                    if (selectedIndex >= list.size()) selectedIndex = list.size() - 1;
                    return true;
                }
                if (mouseX >= rx + 5 && mouseX <= rx + 5 + PANEL_W - 36) {
                    // Clicking the selected row again clears the selection.
                    selectedIndex = (selectedIndex == i) ? -1 : i; // toggle
                    return true;
                }
            }
        }

        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        int keyCode = event.key();
        List<SpecialUser> list = getList();

        // Enter añade al apretarlo en el campo si tiene texto
        if (keyCode == GLFW.GLFW_KEY_ENTER && nameField.isFocused()) {
            addUser();
            return true;
        }

        // ↑↓ navegan selección
        if (keyCode == GLFW.GLFW_KEY_DOWN && !list.isEmpty()) {
            // From -1 (nothing selected), Down moves to the first row; both keys stop at the ends
            // instead of wrapping.
            selectedIndex = Math.min(selectedIndex + 1, list.size() - 1);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_UP && !list.isEmpty()) {
            selectedIndex = Math.max(selectedIndex - 1, 0);
            return true;
        }

        // Delete elimina
        if ((keyCode == GLFW.GLFW_KEY_DELETE || keyCode == GLFW.GLFW_KEY_BACKSPACE)
                && selectedIndex >= 0 && selectedIndex < list.size()) {
            // While the name field has focus, Delete and Backspace fall through to super so they
            // edit the text instead of removing a user.
            if (!nameField.isFocused()) {
                list.remove(selectedIndex);
                ConfigManager.save();
                if (selectedIndex >= list.size()) selectedIndex = list.size() - 1;
                return true;
            }
        }

        return super.keyPressed(event);
    }

    @Override public boolean shouldCloseOnEsc() { return true; }

    @Override
    public void onClose() {
        ConfigManager.save();
        minecraft.gui.setScreen(parent);
    }
}
