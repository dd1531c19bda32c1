// Stand-in for Minecraft's ChatScreen (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** The chat: a line to type a message or /command into, and the recent chat above it. */
public class ChatScreen extends Screen {
    private final String initial;
    protected EditBox input;

    public ChatScreen(String initial) {
        super(Component.literal("Chat"));
        this.initial = initial;
    }

    @Override
    protected void init() {
        input = new EditBox(font, 4, height - 12, width - 4, 12, Component.literal("Chat"));
        input.setMaxLength(256);
        input.setValue(initial);
        addRenderableWidget(input);
        setInitialFocus(input);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Unlike the game's chat, this stub keeps no history of sent lines, so Up and Down recall
        // nothing and Tab offers no command completion.
        if (event.key() == 257 || event.key() == 335) {
            String line = input.getValue().trim();
            minecraft.gui.setScreen(null);
            if (!line.isEmpty()) minecraft.sendChatLine(line);
            return true;
        }
        return super.keyPressed(event);
    }

    /**
     * The game's chat scrolls its message history here; this stub only passes the wheel to its
     * widgets.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // the world stays visible behind the chat
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(2, height - 14, width - 2, height - 2, 0x80000000);
        List<Component> lines = minecraft.gui.chatLines();
        int y = height - 28;
        for (int i = lines.size() - 1; i >= 0 && y > height / 2; i--, y -= 10) {
            graphics.fill(2, y - 1, 322, y + 9, 0x80000000);
            graphics.text(font, lines.get(i), 4, y, 0xFFFFFFFF);
        }
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    @Override
    public void removed() {
        super.removed();
    }

    @Override
    public boolean shouldPause() { return false; }
}
