// Stand-in for Minecraft's TitleScreen (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.network.chat.Component;

/** The first screen: enter the world, quit, friends. */
public class TitleScreen extends Screen {
    private FriendsButton friends;

    public TitleScreen() {
        super(Component.literal("Title Screen"));
    }

    @Override
    protected void init() {
        int y = height / 4 + 48;
        // Singleplayer enters the world at once here, where the game first opens its
        // world-selection screen.
        addRenderableWidget(Button.builder(Component.literal("Singleplayer"), b -> minecraft.enterWorld())
                .bounds(width / 2 - 100, y, 200, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Quit Game"), b -> minecraft.stop())
                .bounds(width / 2 + 2, y + 48, 98, 20).build());
        friends = addRenderableWidget(new FriendsButton(width / 2 + 128, y + 48, b -> {}));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.pose().pushMatrix();
        graphics.pose().translate(width / 2f, height / 4f - 10);
        graphics.pose().scale(3f, 3f);
        graphics.centeredText(font, Component.literal("STAND-IN GAME"), 0, 0, 0xFFFFFFFF);
        graphics.pose().popMatrix();
        graphics.text(font, "Stand-in game (not the real game)", 2, height - 10, 0xFFFFFFFF, true);
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() { return false; }
}
