/*
 * Lets the user type a chat message and send it to Twitch. While typing, emote names from the
 * SevenTvEmoteCache that start with the last word are offered, and a scaled preview of the emote
 * matching that word is shown. The text field's responder rebuilds the suggestion list on each
 * edit, keyPressed moves through it or applies a suggestion, and trySend posts the trimmed text
 * through TwitchPlatform. trySend also stores a status line that extractRenderState draws every
 * frame, together with the connection label, the suggestion popup and the preview.
 */
package com.telsanix.screen;

import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.platform.ChatPlatform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.twitch.SevenTvEmoteCache;
import com.telsanix.platform.twitch.TwitchPlatform;
import com.telsanix.render.EmoteRenderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class ChatSendScreen extends AbstractNexusScreen {

    /**
     * Pixel height of one suggestion row; row i of the popup starts at ry + i * 12.
     */
    private static final int SUGG_ROW_H    = 12;
    /**
     * Only the first 8 prefix matches are kept, so the popup is at most 96 px tall.
     */
    private static final int MAX_SUGGESTIONS = 8;

    private final Screen parent;
    private EditBox field;
    private final List<String> suggestions = new ArrayList<>();
    /**
     * A value of -1 means no row is highlighted; Tab then falls back to index 0 through Math.max.
     */
    private int suggestionIndex = -1;

    public ChatSendScreen(Screen parent) {
        super(Component.literal("Enviar al chat"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = width / 2;
        int cy = height / 2;

        field = new EditBox(font, cx - 120, cy - 10, 240, 20, Component.literal("Mensaje…"));
        field.setMaxLength(500);
        // Each change to the text rebuilds the suggestions and resets the highlighted row.
        field.setResponder(s -> updateSuggestions());
        addRenderableWidget(field);
        setInitialFocus(field);

        standardButton(Component.literal("Enviar"), cx - 55, cy + 15, 50,
                btn -> trySend());
        standardButton(Component.literal("Cerrar"), cx + 5, cy + 15, 50,
                btn -> minecraft.gui.setScreen(parent));
    }

    // ── Autocompletado de emotes ──────────────────────────────────────────────

    private static String lastWord(String text) {
        // Null or empty text yields "", so callers can call length() and isBlank() on the result
        // without checks.
        if (text == null || text.isEmpty()) return "";
        int idx = text.lastIndexOf(' ');
        // Only the text after the final space counts: "hola Pog" gives "Pog", and "hola " gives
        // "", so a finished word produces no suggestions.
        return idx >= 0 ? text.substring(idx + 1) : text;
    }

    private void updateSuggestions() {
        suggestions.clear();
        suggestionIndex = -1;
        String word = lastWord(field.getValue());
        // One-letter words open no popup: "P" shows nothing, while "Po" starts a search.
        if (word.length() < 2) return;
        String lc = word.toLowerCase();
        for (String name : SevenTvEmoteCache.INSTANCE.allNames(Platform.TWITCH)) {
            // Matching is a case-insensitive prefix test, and results keep the order of allNames
            // up to the cap.
            if (!name.toLowerCase().startsWith(lc)) continue;
            suggestions.add(name);
            if (suggestions.size() >= MAX_SUGGESTIONS) break;
        }
    }

    private void acceptSuggestion(String name) {
        String text = field.getValue();
        int idx = text.lastIndexOf(' ');
        // Everything up to and including the last space is kept and only the last word is
        // replaced, e.g. "hola po" plus "PogChamp" becomes "hola PogChamp ".
        String prefix = idx >= 0 ? text.substring(0, idx + 1) : "";
        field.setValue(prefix + name + " ");
        // Moves the cursor to the end so typing continues after the inserted name and its trailing
        // space.
        field.setCursorPosition(field.getValue().length());
        suggestions.clear();
        suggestionIndex = -1;
    }

    // ── Teclado ───────────────────────────────────────────────────────────────

    @Override
    public boolean keyPressed(KeyEvent event) {
        int keyCode = event.key();
        // Si hay sugerencias visibles: las flechas las recorren y Tab aplica la elegida
        if (!suggestions.isEmpty()) {
            if (keyCode == GLFW.GLFW_KEY_UP) {
                // Up from -1 or 0 stays at 0, so the first row becomes highlighted.
                suggestionIndex = Math.max(0, suggestionIndex - 1);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_DOWN) {
                // Down from -1 selects row 0 and stops at the last row.
                suggestionIndex = Math.min(suggestions.size() - 1, suggestionIndex + 1);
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_TAB) {
                // Tab with nothing highlighted accepts the first suggestion.
                acceptSuggestion(suggestions.get(Math.max(0, suggestionIndex)));
                return true;
            }
        }
        // Only the arrows and Tab are intercepted above, so Enter sends even while the popup is
        // open.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            trySend();
            return true;
        }
        // Typing, Esc and other keys go to the base screen handling.
        return super.keyPressed(event);
    }

    private void trySend() {
        // The message is trimmed, so text made only of spaces is never sent.
        String message = field.getValue().trim();
        if (message.isEmpty()) return;
        ChatPlatform p = PlatformManager.INSTANCE.getPlatform(Platform.TWITCH);
        if (p instanceof TwitchPlatform tp) {
            // An anonymous connection cannot post, so the method returns before sendMessage and
            // leaves the field text untouched.
            if (tp.isAnonymous()) {
                sendStatus = "§cSin token OAuth — configura tu token en la pantalla de Twitch.";
                return;
            }
            // A false result is reported as not connected, and the typed text is kept for a retry.
            boolean ok = tp.sendMessage(message);
            if (ok) {
                sendStatus = "§aEnviado: " + message;
                field.setValue("");
                suggestions.clear();
            } else {
                sendStatus = "§eNo conectado a Twitch.";
            }
        } else {
            sendStatus = "§eEnvío solo disponible para Twitch.";
        }
    }

    /**
     * Holds a §-coloured status line. It stays empty until the first send attempt and is redrawn
     * every frame until the next attempt replaces it.
     */
    private String sendStatus = "";

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = width / 2;
        int cy = height / 2;

        ctx.centeredText(font, title, cx, cy - 30, 0xFFFFFFFF);

        if (!sendStatus.isEmpty()) {
            ctx.centeredText(font, Component.literal(sendStatus), cx, cy + 40, 0xFFFFFFFF);
        }

        // Queried on every frame, so the label follows the live connection state.
        boolean connected = PlatformManager.INSTANCE.isConnected(Platform.TWITCH);
        String st = connected ? "§aConectado a Twitch" : "§cDesconectado de Twitch";
        ctx.centeredText(font, Component.literal(st), cx, cy - 18, 0xFFFFFFFF);

        // The popup and preview are drawn after the widgets, so they cover the buttons below the
        // field.
        super.extractRenderState(ctx, mx, my, delta);

        // ── Popup de sugerencias ──────────────────────────────────────────────
        if (!suggestions.isEmpty()) {
            int rx = cx - 120;
            // The field's top edge (cy - 10), plus its 20 px height, plus a 2 px gap.
            int ry = cy - 10 + 20 + 2; // debajo del campo de texto
            int rw = 240;
            for (int i = 0; i < suggestions.size(); i++) {
                int ry2 = ry + i * SUGG_ROW_H;
                // The highlighted row gets a lighter background than the others.
                boolean sel = (i == suggestionIndex);
                ctx.fill(rx, ry2, rx + rw, ry2 + SUGG_ROW_H,
                        sel ? 0xEE3A3A3A : 0xEE202020);
                ctx.text(font, Component.literal("§f" + suggestions.get(i)),
                        rx + 3, ry2 + 2, 0xFFFFFFFF);
            }
        }

        // ── Previsualización del emote de la última palabra ───────────────────
        String word = lastWord(field.getValue());
        if (!word.isBlank()) {
            SevenTvEmoteCache.EmoteEntry entry =
                    SevenTvEmoteCache.INSTANCE.find(word, Platform.TWITCH);
            if (entry != null) {
                MessageSegment.EmoteSegment previewSeg =
                        new MessageSegment.EmoteSegment(word, entry.url(), word, Platform.TWITCH, entry.zeroWidth());
                // Dibuja el emote a la derecha del campo
                int px = cx + 125;
                int py = cy - 10;
                // Push and pop keep the translate and the 3x scale limited to the preview, which
                // sits 5 px past the field's right edge (cx + 120).
                ctx.pose().pushMatrix();
                ctx.pose().translate(px, py);
                ctx.pose().scale(3f, 3f);
                EmoteRenderer.renderEmote(ctx, font, previewSeg, 0, 0);
                ctx.pose().popMatrix();
            }
        }
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    /**
     * Esc and the Close button both return to the parent screen.
     */
    @Override
    public void onClose() { minecraft.gui.setScreen(parent); }
}
