// Stand-in for Minecraft's AbstractWidget (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** A rectangle on a screen with a message; drawn, hovered, clicked, focused. */
public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    protected int width;
    protected int height;
    private int x;
    private int y;
    private Component message;
    public boolean active = true;
    public boolean visible = true;
    protected boolean isHovered;
    private boolean focused;
    private Tooltip tooltip;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public final void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        extractWidgetRenderState(graphics, mouseX, mouseY, delta);
        if (isHovered && tooltip != null)
            graphics.setComponentTooltipForNextFrame(Minecraft.getInstance().font, List.of(tooltip.message()), mouseX, mouseY);
    }

    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta);

    /** Left click inside an active widget. */
    public void onClick(MouseButtonEvent event, boolean doubleClick) {}

    /** Drag after a left click on this widget. */
    protected void onDrag(MouseButtonEvent event, double deltaX, double deltaY) {}

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // No sound plays before onClick here, whereas the game's widget plays the button click
        // sound on a valid click.
        if (!active || !visible || event.button() != 0 || !isMouseOver(event.x(), event.y())) return false;
        onClick(event, doubleClick);
        return true;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        if (!active || !visible || event.button() != 0) return false;
        onDrag(event, deltaX, deltaY);
        return true;
    }

    /**
     * Here only a left release over the widget counts, and no release hook is called. The game's
     * widget answers a release of a valid button wherever the mouse is and calls onRelease.
     */
    @Override
    public boolean mouseReleased(MouseButtonEvent event) { return event.button() == 0 && isMouseOver(event.x(), event.y()); }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public void setFocused(boolean focused) { this.focused = focused; }

    @Override
    public boolean isFocused() { return focused; }

    public boolean isHovered() { return isHovered; }

    public int getX() { return x; }

    public int getY() { return y; }

    public void setX(int x) { this.x = x; }

    public void setY(int y) { this.y = y; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }


    public void setVisible(boolean visible) { this.visible = visible; }

    /** The widget's frame and centred message, as buttons and sliders show it. */
    protected void drawFrame(GuiGraphicsExtractor g, boolean highlighted) {
        int top = !active ? 0xFF2C2C2C : highlighted ? 0xFF8A8AA8 : 0xFF6E6E6E;
        int bottom = !active ? 0xFF202020 : highlighted ? 0xFF5E5E80 : 0xFF4A4A4A;
        g.fill(x, y, x + width, y + height, 0xFF000000);
        g.fillGradient(x + 1, y + 1, x + width - 1, y + height - 1, top, bottom);
        if (isFocused()) {
            g.fill(x, y, x + width, y + 1, 0xFFFFFFFF);
            g.fill(x, y + height - 1, x + width, y + height, 0xFFFFFFFF);
        }
    }

    protected void drawCenteredMessage(GuiGraphicsExtractor g) {
        var font = Minecraft.getInstance().font;
        g.centeredText(font, Component.empty().append(message), x + width / 2, y + (height - 8) / 2,
                active ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
