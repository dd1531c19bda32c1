// Stand-in for Minecraft's AbstractSliderButton (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** A slider; {@code value} is in [0, 1], set by clicking/dragging or the arrow keys. */
public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    /** Sets the message from {@code value}. */
    protected abstract void updateMessage();

    /** Uses the new {@code value}. */
    protected abstract void applyValue();

    private void setValue(double v) {
        double old = value;
        value = Math.max(0.0, Math.min(1.0, v));
        if (old != value) applyValue();
        updateMessage();
    }

    private void setValueFromMouse(double mouseX) {
        setValue((mouseX - (getX() + 4)) / (width - 8));
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) { setValueFromMouse(event.x()); }

    @Override
    protected void onDrag(MouseButtonEvent event, double deltaX, double deltaY) { setValueFromMouse(event.x()); }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (!isFocused()) return false;
        if (event.key() == 263) { setValue(value - 1.0 / (width - 8)); return true; }
        if (event.key() == 262) { setValue(value + 1.0 / (width - 8)); return true; }
        return false;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        int x = getX(), y = getY();
        // The track and handle are plain fills and a gradient here, whereas the game draws them
        // from GUI sprites.
        graphics.fill(x, y, x + width, y + height, 0xFF000000);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF303030);
        int hx = x + (int) (value * (width - 8));
        graphics.fill(hx, y, hx + 8, y + height, 0xFF000000);
        graphics.fillGradient(hx + 1, y + 1, hx + 7, y + height - 1, isHovered() ? 0xFFB0B0D0 : 0xFF9A9A9A, 0xFF5A5A5A);
        drawCenteredMessage(graphics);
    }
}
