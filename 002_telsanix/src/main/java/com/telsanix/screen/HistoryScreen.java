/*
 * Displays the messages held in the dispatcher's live queue as timestamped, one-line entries,
 * newest at the bottom. The wheel moves a window back through older entries. offset counts lines
 * back from the newest message; mouseScrolled changes it freely and each render clamps it against
 * the current snapshot size. A toggle button switches session history on or off and pushes the new
 * setting into the running queue.
 */
package com.telsanix.screen;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.ChatMessageQueue;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.UnifiedChatMessage;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Chat message history screen.
 * Shows the messages kept in the session queue, including timestamp.
 * Scroll with mouse wheel; Escape to close.
 */
public class HistoryScreen extends AbstractNexusScreen {

    private static final DateTimeFormatter TIME_FMT =
            DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault());

    private final Screen parent;
    private int offset = 0; // scroll offset from the end

    public HistoryScreen(Screen parent) {
        super(Component.literal("Historial de sesión"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = width / 2;

        standardButton(
                Component.literal(
                        ConfigManager.get().enableHistory ? "Historial ON" : "Historial OFF"),
                cx - 105, height - 28, 100,
                "Guardar historial de mensajes durante la sesión",
                btn -> {
                    // Flips the flag and sets historyMultiplier to 334 or 10 to match, then saves.
                    // The label is rewritten after reload so it shows the stored state.
                    ConfigManager.get().enableHistory = !ConfigManager.get().enableHistory;
                    ConfigManager.get().historyMultiplier =
                            ConfigManager.get().enableHistory ? 334 : 10;
                    ConfigManager.save();
                    // Propagate the new cap to the live queue.
                    ChatMessageDispatcher.INSTANCE.reload();
                    btn.setMessage(Component.literal(
                            ConfigManager.get().enableHistory ? "Historial ON" : "Historial OFF"));
                });

        standardButton(
                Component.literal("Cerrar"),
                cx + 5, height - 28, 100,
                btn -> minecraft.gui.setScreen(parent));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        drawTitle(ctx, 12);

        ChatMessageQueue q = ChatMessageDispatcher.INSTANCE.getQueue();
        if (q == null) {
            ctx.centeredText(font,
                    Component.literal("Sin cola de mensajes"),
                    width / 2, height / 2, 0xFFAAAAAA);
            super.extractRenderState(ctx, mx, my, delta);
            return;
        }

        List<UnifiedChatMessage> all = q.getSnapshot();
        // Example: a 9-pixel font gives 12-pixel lines. A 480-high screen then shows (480 - 56) /
        // 12 = 35 lines, and with 100 messages maxOffset is 65.
        int lineH = font.lineHeight + 3;
        int visible = Math.max(1, (height - 56) / lineH);
        int maxOffset = Math.max(0, all.size() - visible);
        // Clamping happens here rather than in mouseScrolled, so an offset pushed past either end
        // snaps back, including when the queue shrinks.
        offset = Math.max(0, Math.min(offset, maxOffset));

        // With 100 messages, 35 visible and offset 0, start = 65 and end = 100, which shows the
        // newest lines. At offset 65, start = 0 and the oldest 35 appear.
        int start = Math.max(0, all.size() - visible - offset);
        int end = Math.min(all.size(), start + visible);

        int y = 30;
        for (int i = start; i < end; i++) {
            UnifiedChatMessage msg = all.get(i);
            // A message with no author, or an author without a display name, is shown as "?".
            String author = (msg.author() != null && msg.author().displayName() != null)
                    ? msg.author().displayName() : "?";
            String line = TIME_FMT.format(Instant.ofEpochMilli(msg.timestamp()))
                    + " [" + msg.platform().shortTag + "] " + author
                    + ": " + ChatMessageDispatcher.strippedContent(msg);
            // The width - 24 limit matches the 12-pixel left margin on both sides.
            ctx.text(font, Component.literal(trimToWidth(line, width - 24)), 12, y, 0xFFEFEFEF);
            y += lineH;
        }

        ctx.centeredText(font,
                Component.literal("Mensajes: " + all.size() + " · rueda para navegar"),
                width / 2, height - 42, 0xFFAAAAAA);

        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY,
                                 double horizontalAmount, double verticalAmount) {
        // Wheel up (positive) adds 3, moving the window toward older messages. Wheel down
        // subtracts 3; render later clamps the result.
        offset += (verticalAmount > 0 ? 3 : -3);
        return true;
    }

    @Override public boolean shouldCloseOnEsc() { return true; }
    @Override public void onClose() { minecraft.gui.setScreen(parent); }

    /**
     * Drops one character at a time until the text plus an ellipsis fits. If nothing fits, the
     * result is the ellipsis alone.
     */
    private String trimToWidth(String s, int maxWidth) {
        if (font.width(s) <= maxWidth) return s;
        String ell = "…";
        String out = s;
        while (!out.isEmpty() && font.width(out + ell) > maxWidth) {
            out = out.substring(0, out.length() - 1);
        }
        return out + ell;
    }

}
