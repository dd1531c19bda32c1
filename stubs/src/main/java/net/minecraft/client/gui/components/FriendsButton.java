// Stand-in for Minecraft's FriendsButton (written from the mod's calls; not the game's code).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** The title screen's small friends button. */
public class FriendsButton extends Button {
    public FriendsButton(int x, int y, OnPress onPress) {
        super(x, y, 20, 20, Component.literal("\u263a"), onPress);
        setTooltip(Tooltip.create(Component.literal("Friends")));
    }
}
