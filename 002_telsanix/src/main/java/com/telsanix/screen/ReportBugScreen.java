/*
 * Collects a one-line bug description, passes the trimmed text to BugReportSender.report and
 * returns to the parent screen. The Send button and both Enter keys go through send(); Cancel, Esc
 * and onClose go back without sending.
 */
package com.telsanix.screen;

import com.telsanix.report.BugReportSender;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class ReportBugScreen extends AbstractNexusScreen {

    private final Screen parent;
    private EditBox field;

    public ReportBugScreen(Screen parent) {
        super(Component.literal("Reportar un bug"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int cy = this.height / 2;

        field = new EditBox(font, cx - 150, cy - 10, 300, 20, Component.literal("Describí el problema…"));
        // Accepts up to 1,500 characters in a single-line field.
        field.setMaxLength(1500);
        addRenderableWidget(field);
        // Focus starts in the field so the user can type right away.
        setInitialFocus(field);

        standardButton(Component.literal("Enviar"),
                cx - 80, cy + 15, 75, b -> send());
        standardButton(Component.literal("Cancelar"),
                cx + 5, cy + 15, 75, b -> this.minecraft.gui.setScreen(parent));
    }

    private void send() {
        String text = field.getValue().trim();
        // Blank or whitespace-only text is ignored, and the screen stays open.
        if (text.isEmpty()) return;
        BugReportSender.report(text);
        this.minecraft.gui.setScreen(parent);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        int keyCode = event.key();
        // Main and keypad Enter are caught here before super, so they submit instead of reaching
        // the field.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            send();
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = this.width / 2;
        int cy = this.height / 2;
        // The title sits 30 px above centre, the note 18 px above it, and the field starts 10 px
        // above centre.
        drawTitle(ctx, cy - 30);
        ctx.centeredText(font,
                Component.literal("§7Se envía al Discord del autor con datos de diagnóstico (versión, log, etc.)"),
                cx, cy - 18, 0xFFAAAAAA);
        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override public boolean shouldCloseOnEsc() { return true; }

    @Override public void onClose() { this.minecraft.gui.setScreen(parent); }
}
