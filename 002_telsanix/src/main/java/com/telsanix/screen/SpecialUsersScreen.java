/*
 * Edits one of two special-user groups, chosen by the category string: the group's display label,
 * its icon URL, and a list of username/platform entries. The label and icon fields write straight
 * into the live SpecialGroup from ConfigManager on every change. Adding or deleting a user changes
 * the config list and saves at once, and leaving by the back button or Escape saves again. Layout
 * offsets are recomputed from the screen height in init, rendering, row limiting and click
 * handling, so all four must keep the same numbers. selectedIndex ties the drawn highlight to
 * mouse clicks and the arrow and delete keys.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpecialGroup;
import com.telsanix.config.SpecialUser;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.Platform;
import com.telsanix.render.BadgeRenderer;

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
 * Pantalla para gestionar listas de usuarios especiales (grupos zeres / wanted).
 * Permite personalizar el nombre del grupo y la URL del ícono por separado.
 */
public class SpecialUsersScreen extends AbstractNexusScreen {

    /**
     * Screen shown again when this one closes, both from the back button and from onClose.
     */
    private final Screen parent;
    /**
     * Always "wanted" or "zeres" after normalize; it picks both the group object and the user
     * list.
     */
    private final String category;

    private EditBox nameField;
    private EditBox labelField;
    private EditBox iconUrlField;
    private Button platformBtn;
    /**
     * Keeps the name field's text outside the widget, so a later init call restores unsubmitted
     * input into the new EditBox.
     */
    private String pendingName = "";
    /**
     * Index into PLATFORMS; it cycles and wraps, so clicking while on ALL (3) gives (3 + 1) % 4 =
     * 0, TWITCH.
     */
    private int platformIndex = 0;
    private static final String[] PLATFORMS = {"TWITCH", "YOUTUBE", "KICK", "ALL"};

    /**
     * -1 means no row is selected; otherwise it indexes the current list and is clamped after each
     * deletion.
     */
    private int selectedIndex = -1;

    private static final int PANEL_W = 310;
    private static final int ROW_H = 18;
    /**
     * Width of both the add button and the delete column; the platform button sits just left of
     * it.
     */
    private static final int DEL_W = 26;
    /** Altura fija del bloque customización (etiqueta + URL campo) */
    private static final int CUSTOM_BLOCK_H = 50;

    public SpecialUsersScreen(Screen parent, String category) {
        super(Component.literal("Usuarios especiales"));
        this.parent = parent;
        this.category = normalize(category);
    }

    /**
     * Anything other than a case-insensitive "wanted", null included, becomes "zeres", so the
     * screen never works on an unknown category.
     */
    private static String normalize(String c) {
        if (c == null) return "zeres";
        return "wanted".equalsIgnoreCase(c) ? "wanted" : "zeres";
    }

    /**
     * Returns the live config object, not a copy, so writes from the field responders change the
     * config in memory; they reach disk only when save runs.
     */
    private SpecialGroup group() {
        return "wanted".equals(category) ? ConfigManager.get().wantedGroup : ConfigManager.get().zeresGroup;
    }

    private String defaultLabel() {
        return "wanted".equals(category) ? "Badge2" : "Badge1";
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        // customY = y del campo "Nombre:" (primer campo de la sección superior)
        int customY = this.height / 2 - 112;
        // topY = y de la fila de usuario = customY + CUSTOM_BLOCK_H + 8
        int topY = customY + CUSTOM_BLOCK_H + 8;

        // g is captured by the responders below, which keep writing to this same object for as
        // long as the widgets exist.
        SpecialGroup g = group();

        // ── Nombre del grupo ────────────────────────────────────────────────
        labelField = addRenderableWidget(new EditBox(this.font, cx - 155 + 60, customY, 210, 18, Component.literal("label")));
        labelField.setHint(Component.literal("Nombre visible del grupo (p.ej. Donadores)"));
        labelField.setMaxLength(32);
        labelField.setValue(g.label == null ? defaultLabel() : g.label);
        // Blank input stores the default label rather than an empty string, so the group label
        // never ends up blank even while the field shows nothing.
        labelField.setResponder(s -> g.label = (s == null || s.isBlank()) ? defaultLabel() : s);

        addRenderableWidget(Button.builder(Component.literal("↻"), btn -> {
            g.label = defaultLabel();
            labelField.setValue(defaultLabel());
        }).tooltip(Tooltip.create(Component.literal("Restaurar nombre por defecto")))
                .bounds(cx + 155 - 28, customY, 28, 18).build());

        // ── URL del ícono ───────────────────────────────────────────────────
        iconUrlField = addRenderableWidget(new EditBox(this.font, cx - 155 + 60, customY + 22, 210, 18, Component.literal("iconUrl")));
        iconUrlField.setHint(Component.literal("URL o ruta local (PNG/WebP/GIF) — vacío = icono por defecto"));
        iconUrlField.setMaxLength(512);
        iconUrlField.setValue(g.iconUrl == null ? "" : g.iconUrl);
        // Stores the trimmed text and turns null into an empty string; the field hint describes
        // the empty value as the default icon.
        iconUrlField.setResponder(s -> g.iconUrl = s == null ? "" : s.trim());

        addRenderableWidget(Button.builder(Component.literal("↻"), btn -> {
            g.iconUrl = "";
            iconUrlField.setValue("");
        }).tooltip(Tooltip.create(Component.literal("Restaurar icono por defecto")))
                .bounds(cx + 155 - 28, customY + 22, 28, 18).build());

        // ── Añadir usuario ──────────────────────────────────────────────────
        nameField = addRenderableWidget(new EditBox(this.font, cx - 155 + 5, topY, 224, 18, Component.literal("nombre")));
        nameField.setHint(Component.literal("Nombre de usuario..."));
        nameField.setMaxLength(64);
        nameField.setValue(pendingName);
        nameField.setResponder(s -> pendingName = s);

        // The initial caption comes from platformIndex, so a re-init keeps the platform chosen
        // earlier.
        platformBtn = addRenderableWidget(Button.builder(Component.literal(PLATFORMS[platformIndex]), btn -> {
            platformIndex = (platformIndex + 1) % PLATFORMS.length;
            btn.setMessage(Component.literal(PLATFORMS[platformIndex]));
        }).bounds(cx + 155 - DEL_W - 55, topY, 55, 18).build());

        addRenderableWidget(Button.builder(Component.literal("+ Añadir"), btn -> addUser())
                .bounds(cx + 155 - DEL_W, topY, DEL_W, 18).build());

        // ── Volver ──────────────────────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("← Volver"), btn -> {
            // Saves before returning so that label and icon edits, which the responders only wrote
            // to memory, persist.
            ConfigManager.save();
            this.minecraft.gui.setScreen(parent);
        }).bounds(cx - 55, this.height / 2 + 80, 110, 18).build());
    }

    /**
     * Trims pendingName and does nothing when it is empty or whitespace only. Otherwise it appends
     * a new entry with the current platform, saves, clears the input and drops the selection. It
     * does not check for duplicates, so the same username can be added twice.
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
        selectedIndex = -1;
    }

    /**
     * Uses the same offsets as init and rendering. With height 480: customY 128, topY 186, listY
     * 210, backY 320, available 320 - 6 - 210 = 104, and 104 / 22 = 4 rows. Math.max keeps at
     * least one row when the screen is too short and available is negative.
     */
    private int maxVisibleRows() {
        int customY    = this.height / 2 - 112;
        int topY       = customY + CUSTOM_BLOCK_H + 8;
        int listY      = topY + 18 + 6;
        int backY      = this.height / 2 + 80;
        int available  = backY - 6 - listY;
        return Math.max(1, available / (ROW_H + 4));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        int cx = this.width / 2;
        int customY = this.height / 2 - 112;
        int topY = customY + CUSTOM_BLOCK_H + 8;
        List<SpecialUser> list = getList();

        int panelX = cx - PANEL_W / 2;
        int panelY = customY - 34;

        SpecialGroup g = group();

        drawTitle(ctx, panelY + 8);
        // The subtitle reads g.label every frame, so it follows label edits as they are typed.
        ctx.centeredText(this.font, Component.literal("§7" + g.label + " (grupo " + category + ")"), cx, panelY + 19, 0xFFAAAAAA);

        // Etiquetas a la izquierda de los campos
        ctx.text(this.font, Component.literal("§fNombre:"), panelX + 6, customY + 5, 0xFFFFFFFF);
        ctx.text(this.font, Component.literal("§fIcono:"), panelX + 6, customY + 27, 0xFFFFFFFF);

        // Widgets are drawn after the static labels; the badge preview and the list are drawn
        // after the widgets.
        super.extractRenderState(ctx, mouseX, mouseY, delta);

        renderBadgePreview(ctx, g, panelX + PANEL_W - 24, panelY + 5);

        int listY = topY + 18 + 6;
        int limit = maxVisibleRows();
        boolean truncated = list.size() > limit;
        // When the list overflows, the last slot is used for a "+N" line instead of a row. With
        // limit 4 and 6 users, shown is 3 and the line reads "+3 más".
        int shown = truncated ? Math.max(0, limit - 1) : list.size();

        if (list.isEmpty()) {
            ctx.centeredText(this.font, Component.literal("§7Sin usuarios especiales"), cx, listY + 4, 0xFFAAAAAA);
        } else {
            for (int i = 0; i < shown; i++) {
                SpecialUser su = list.get(i);
                int rowX  = cx - 155 + 5;
                int rowY  = listY + i * (ROW_H + 4);
                int rowW  = PANEL_W - 36;
                // Highlights the row whose index matches selectedIndex, whether it was set by a
                // click or by the arrow keys.
                int bgColor = (i == selectedIndex) ? 0x6053FC18 : 0x40444444;
                ctx.fill(rowX, rowY, rowX + rowW, rowY + ROW_H, bgColor);

                String label = "[" + su.platform + "] " + su.username;
                ctx.text(this.font, Component.literal(label), rowX + 3, rowY + 4, 0xFFFFFFFF);

                // mouseClicked hit-tests the same delete-box bounds, so the two must change
                // together.
                int delX = cx + 155 - DEL_W + 2;
                boolean hoveringDel = mouseX >= delX && mouseX <= delX + DEL_W - 4
                        && mouseY >= rowY && mouseY <= rowY + ROW_H;
                ctx.fill(delX, rowY, delX + DEL_W - 4, rowY + ROW_H, hoveringDel ? 0xAAFF3333 : 0x66FF3333);
                ctx.centeredText(this.font, Component.literal("§cX"), delX + (DEL_W - 4) / 2, rowY + 4, 0xFFFFFFFF);
            }

            if (truncated) {
                int rowY = listY + shown * (ROW_H + 4);
                ctx.centeredText(this.font,
                        Component.literal("§7… +" + (list.size() - shown) + " más"),
                        cx, rowY + 4, 0xFF888888);
            }
        }

        // Counts at least one row height so the key hint stays below the empty-list message.
        int listBottom = listY + Math.max(1, shown) * (ROW_H + 4);
        ctx.centeredText(this.font,
                Component.literal("§7↑↓ navegar · Del eliminar · Enter añadir"),
                cx, listBottom + 10, 0xFF888888);
    }

    private void renderBadgePreview(GuiGraphicsExtractor ctx, SpecialGroup g, int x, int y) {
        // Builds a throwaway badge from the category and the current icon URL, with null replaced
        // by an empty string. The platform is fixed to TWITCH only for this preview.
        ChatBadge fake = new ChatBadge(category, category, (g.iconUrl == null ? "" : g.iconUrl), 0);
        BadgeRenderer.render(ctx, fake, Platform.TWITCH, x, y);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x();
        double mouseY = event.y();
        int button = event.button();
        // Only the left button (0) is handled here. Only rows actually drawn are hit-tested, so
        // hidden entries and the "+N" line cannot be clicked.
        if (button == 0) {
            int cx = this.width / 2;
            List<SpecialUser> list = getList();

            int customY = this.height / 2 - 112;
            int topY    = customY + CUSTOM_BLOCK_H + 8;
            int listY   = topY + 18 + 6;
            int rowW    = PANEL_W - 36;
            int rowX    = cx - 155 + 5;
            int delX    = cx + 155 - DEL_W + 2;

            int limit = maxVisibleRows();
            // Must match the truncation rule in extractRenderState, or clicks would land on the
            // wrong rows.
            int shown = list.size() > limit ? Math.max(0, limit - 1) : list.size();
            for (int i = 0; i < shown; i++) {
                int rowY = listY + i * (ROW_H + 4);
                if (mouseY < rowY || mouseY > rowY + ROW_H) continue;

                // The delete box is checked before the row body, so a click there removes the
                // entry instead of selecting it.
                if (mouseX >= delX && mouseX <= delX + DEL_W - 4) {
                    list.remove(i);
                    ConfigManager.save();
                    // Clamps the selection after removal. With 3 entries and index 2 selected,
                    // removing one gives size 2 and index 1; emptying the list gives -1.
                    if (selectedIndex >= list.size()) selectedIndex = list.size() - 1;
                    return true;
                }
                if (mouseX >= rowX && mouseX <= rowX + rowW) {
                    // Clicking the selected row again clears the selection.
                    selectedIndex = (selectedIndex == i) ? -1 : i;
                    return true;
                }
            }
        }
        // Clicks outside the shown rows fall through so the buttons and text fields receive them.
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        int keyCode = event.key();
        event.keycode(); event.modifiers();
        List<SpecialUser> list = getList();

        // Enter only adds a user while the name field has focus.
        if (keyCode == GLFW.GLFW_KEY_ENTER && nameField.isFocused()) {
            addUser();
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_DOWN && !list.isEmpty()) {
            // From -1, DOWN selects the first entry; the index stops at the last one.
            selectedIndex = Math.min(selectedIndex + 1, list.size() - 1);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_UP && !list.isEmpty()) {
            // UP from -1 or 0 both give 0.
            selectedIndex = Math.max(selectedIndex - 1, 0);
            return true;
        }
        // Delete and Backspace are ignored while a text field is focused,
        // so typing Backspace edits the text instead of removing a user.
        if ((keyCode == GLFW.GLFW_KEY_DELETE || keyCode == GLFW.GLFW_KEY_BACKSPACE) && selectedIndex >= 0 && selectedIndex < list.size()) {
            if (!nameField.isFocused() && !labelField.isFocused() && !iconUrlField.isFocused()) {
                list.remove(selectedIndex);
                ConfigManager.save();
                // Same clamp as the mouse delete path, giving -1 when the list becomes empty.
                if (selectedIndex >= list.size()) selectedIndex = list.size() - 1;
                return true;
            }
        }
        // Other keys go to the base screen, so focused text fields still get input.
        return super.keyPressed(event);
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    @Override
    public void onClose() {
        // Saves like the back button does, so Escape keeps the label and icon edits.
        ConfigManager.save();
        this.minecraft.gui.setScreen(parent);
    }

    private List<SpecialUser> getList() {
        // The case-insensitive comparison matches the normalized "wanted"; every other category
        // uses specialUsers.
        return "Wanted".equalsIgnoreCase(category) ? ConfigManager.get().wantedUsers : ConfigManager.get().specialUsers;
    }
}
