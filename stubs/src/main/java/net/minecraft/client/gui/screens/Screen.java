// Stand-in for Minecraft's Screen (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * A full-window GUI: its widgets are drawn in order and get the mouse and keys; the focused one
 * gets typing. Escape closes it when {@link #shouldCloseOnEsc()}.
 */
public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;
    private boolean dragging;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() { return title; }

    /** Called by the game when the screen is shown or the window changes size: rebuilds the widgets. */
    public final void initScreen(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    /** Builds the widgets. */
    protected void init() {}

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected void clearWidgets() {
        renderables.clear();
        children.clear();
        focused = null;
    }

    public List<GuiEventListener> children() { return List.copyOf(children); }

    /** The whole frame of this screen: background, then the screen itself. */
    public void extractFrame(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        extractBackground(graphics, mouseX, mouseY, delta);
        extractRenderState(graphics, mouseX, mouseY, delta);
    }

    /** Dims what is behind the screen (opaque when no world is open). */
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Both branches fill a plain gradient; the game draws a blurred world or its menu
        // background instead.
        if (minecraft != null && minecraft.isInWorld())
            graphics.fillGradient(0, 0, width, height, 0xC0101010, 0xD0101010);
        else
            graphics.fillGradient(0, 0, width, height, 0xFF1E1E2A, 0xFF0E0E14);
    }

    /** Draws the widgets. */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        for (Renderable r : List.copyOf(renderables)) r.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (GuiEventListener l : List.copyOf(children)) {
            if (l.mouseClicked(event, doubleClick)) {
                setFocused(l);
                if (event.button() == 0) dragging = true;
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        if (event.button() == 0) dragging = false;
        return focused != null && focused.mouseReleased(event);
    }

    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        return focused != null && dragging && event.button() == 0 && focused.mouseDragged(event, deltaX, deltaY);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (GuiEventListener l : List.copyOf(children))
            if (l.isMouseOver(mouseX, mouseY) && l.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount))
                return true;
        return false;
    }

    public boolean keyPressed(KeyEvent event) {
        if (event.key() == 256 && shouldCloseOnEsc()) {
            onClose();
            return true;
        }
        if (focused != null && focused.keyPressed(event)) return true;
        if (event.key() == 258) { // tab: next widget
            if (children.isEmpty()) return false;
            int i = focused == null ? -1 : children.indexOf(focused);
            setFocused(children.get((i + 1) % children.size()));
            return true;
        }
        return false;
    }

    public boolean charTyped(char c) {
        return focused != null && focused.charTyped(c);
    }


    public void setFocused(GuiEventListener listener) {
        if (focused == listener) {
            if (listener != null) listener.setFocused(true);
            return;
        }
        if (focused != null) focused.setFocused(false);
        focused = listener;
        if (listener != null) listener.setFocused(true);
    }

    protected void setInitialFocus(GuiEventListener listener) { setFocused(listener); }

    public boolean shouldCloseOnEsc() { return true; }

    /** Closes the screen. */
    public void onClose() { minecraft.gui.setScreen(null); }

    /** Called when the screen is replaced or closed. */
    public void removed() {}

    public boolean shouldPause() { return true; }

    /** Called every tick while shown. */
    public void tick() {}
}
