// Stand-in for Minecraft's DynamicTexture (written from the mod's calls; not the game's code).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.NativeImage;

/** A texture made from an image in memory (uploaded at creation). */
public class DynamicTexture extends AbstractTexture {
    private final Supplier<String> label;
    private BufferedImage image;

    public DynamicTexture(Supplier<String> label, NativeImage image) {
        this.label = label;
        this.image = image.toBufferedImage();
    }

    @Override
    public BufferedImage image() { return image; }

    @Override
    public void close() { image = null; }

    @Override
    public String toString() { return "DynamicTexture[" + label.get() + "]"; }
}
