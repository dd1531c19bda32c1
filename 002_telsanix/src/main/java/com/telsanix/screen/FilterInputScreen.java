/*
 * Edits the shared ChatFilter text through one centred input box. Every keystroke is pushed
 * straight into ChatFilter, so the filter applies while typing. The line above the box always
 * reads the filter's current state rather than the box.
 */
package com.telsanix.screen;

import com.telsanix.chat.ChatFilter;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Minimal in-game overlay for entering a username/text filter.
 */
public class FilterInputScreen extends AbstractNexusScreen {

    private final Screen parent;
    private EditBox field;

    public FilterInputScreen(Screen parent) {
        super(Component.literal("Filtrar overlay"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = width / 2, cy = height / 2;
        field = new EditBox(font, cx - 100, cy - 10, 200, 20,
                Component.literal("Filtrar por usuario o texto…"));
        field.setMaxLength(64);
        // The box is filled before the responder is attached, so loading the current value does
        // not go through ChatFilter::set.
        field.setValue(ChatFilter.get());
        field.setResponder(ChatFilter::set);
        addRenderableWidget(field);
        setInitialFocus(field);

        standardButton(Component.literal("Limpiar"),
                cx - 55, cy + 15, 50,
                btn -> { ChatFilter.clear(); field.setValue(""); });
        
        standardButton(Component.literal("Cerrar"),
                cx + 5, cy + 15, 50,
                btn -> minecraft.gui.setScreen(parent));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        drawTitle(ctx, height / 2 - 28);
        // Reads ChatFilter directly, so the hint reflects whatever the responder last stored.
        String hint = ChatFilter.isActive()
                ? "§aFiltro activo: \"" + ChatFilter.get() + "\""
                : "§7Sin filtro activo";
        ctx.centeredText(font, Component.literal(hint), width / 2, height / 2 - 16, 0xFFFFFFFF);
        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override public boolean shouldCloseOnEsc() { return true; }
    @Override public void onClose() { minecraft.gui.setScreen(parent); }
}
