// Stand-in for Minecraft's AbstractTexture (written from the mod's calls; not the game's code).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

/** A texture the GUI can blit. */
public abstract class AbstractTexture {
    /** The pixels to draw, or null once released. */
    public abstract BufferedImage image();

    public void close() {}
}
