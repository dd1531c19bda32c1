// Stand-in for Blaze3D's Window (written from the mod's calls; not the game's code).
package com.mojang.blaze3d.platform;

/** The game window; the stand-in has none on screen, only its GUI size (-Dstandin.width/height). */
public final class Window {
    private final int width = Integer.getInteger("standin.width", 640);
    private final int height = Integer.getInteger("standin.height", 360);

    public int getGuiScaledWidth() { return width; }

    public int getGuiScaledHeight() { return height; }

    /**
     * Always true, unlike the game.
     */
    public boolean isFocused() { return true; }
}
