// Stand-in for Minecraft's TextureManager (written from the mod's calls; not the game's code).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.resources.Identifier;

/**
 * Textures by id. An id never registered is loaded from the resource {@code assets/<ns>/<path>};
 * one that can't be found draws as the magenta/black "missing" texture.
 */
public final class TextureManager {
    private final Map<Identifier, AbstractTexture> textures = new ConcurrentHashMap<>();
    private final BufferedImage missing;

    public TextureManager() {
        missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++)
                missing.setRGB(x, y, ((x < 8) ^ (y < 8)) ? 0xFFF800F8 : 0xFF000000);
    }

    public void register(Identifier id, AbstractTexture t) {
        AbstractTexture old = textures.put(id, t);
        if (old != null && old != t) old.close();
    }

    public void release(Identifier id) {
        AbstractTexture old = textures.remove(id);
        if (old != null) old.close();
    }

    public AbstractTexture getTexture(Identifier id) {
        AbstractTexture t = textures.get(id);
        if (t != null) return t;
        String res = "assets/" + id.getNamespace() + "/" + id.getPath();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(res)) {
            if (in != null) {
                t = new DynamicTexture(id::toString, NativeImage.read(in));
                textures.put(id, t);
                return t;
            }
        } catch (Exception e) {
            System.err.println("[textures] cannot read " + res + ": " + e);
        }
        // A missing or unreadable resource gives null here; the game gives its missing texture
        // instead.
        return null;
    }

    /** The pixels drawn for {@code id}: its texture, or the missing texture. */
    public BufferedImage imageFor(Identifier id) {
        AbstractTexture t = getTexture(id);
        BufferedImage img = t == null ? null : t.image();
        return img != null ? img : missing;
    }
}
