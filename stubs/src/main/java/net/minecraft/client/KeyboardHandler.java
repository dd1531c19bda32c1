// Stand-in for Minecraft's KeyboardHandler (written from the mod's calls; not the game's code).
package net.minecraft.client;

/** Keyboard and clipboard; the stand-in's clipboard lives in memory (no window system). */
public final class KeyboardHandler {
    private volatile String clipboard = "";

    public String getClipboard() { return clipboard; }

    public void setClipboard(String s) {
        clipboard = s == null ? "" : s;
        System.out.println("[clipboard] " + clipboard);
    }
}
