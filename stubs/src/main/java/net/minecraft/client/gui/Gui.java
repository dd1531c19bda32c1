// Stand-in for Minecraft's Gui (written from the mod's calls; not the game's code).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

/** The current screen and the game's chat (printed on standard output). */
public final class Gui {
    private final Minecraft minecraft;
    private volatile Screen screen;
    private final List<Component> chat = new ArrayList<>();

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public Screen screen() { return screen; }

    /** Shows {@code s} (null closes the screen; with no world open that is the title screen). */
    public void setScreen(Screen s) {
        Screen old = screen;
        if (old != null) old.removed();
        if (s == null && !minecraft.isInWorld()) s = new TitleScreen();
        screen = s;
        System.out.println("[screen] " + (s == null ? "none" : s.getClass().getName()));
        if (s != null)
            s.initScreen(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
    }

    /** Adds a line to the chat. */
    public void chat(Component line) {
        synchronized (chat) {
            chat.add(line);
            if (chat.size() > 100) chat.remove(0);
        }
        System.out.println("[CHAT] " + line.getString().replaceAll("\u00a7.", ""));
    }

    public List<Component> chatLines() {
        synchronized (chat) {
            return new ArrayList<>(chat);
        }
    }
}
