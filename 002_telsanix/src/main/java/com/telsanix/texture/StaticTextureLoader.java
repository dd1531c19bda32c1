/*
 * Loads the mod's bundled platform icons and badges once, when the client has started. Each table
 * entry is read from the classpath as a NativeImage. Badge images are scaled to 10x10 with a
 * bilinear resize, then wrapped in a DynamicTexture and registered under the "telsanix" namespace.
 * A missing or unreadable resource is logged and skipped, so the other entries still load.
 */
package com.telsanix.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.telsanix.TelsaNix;
import com.telsanix.util.ModLogger;

import java.io.InputStream;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

/**
 * Carga las texturas estáticas del mod (íconos de plataforma + badges) al iniciar
 * el cliente, vía el {@link TextureManager} de MC, dejándolas disponibles como
 * {@code Identifier}s.
 */
public class StaticTextureLoader {

    /**
     * Each pair is an Identifier path under "telsanix" and its classpath resource. Platform paths
     * must match the placeholders in AvatarTextureManager.
     */
    private static final String[][] TEXTURES = {
        {"platform/twitch",   "/assets/telsanix/textures/platform/twitch.png"},
        {"platform/youtube",  "/assets/telsanix/textures/platform/youtube.png"},
        {"platform/kick",     "/assets/telsanix/textures/platform/kick.png"},
        {"platform/tiktok",   "/assets/telsanix/textures/platform/tiktok.png"},
        {"badge/sub",         "/assets/telsanix/textures/badge/sub.png"},
        {"badge/mod",         "/assets/telsanix/textures/badge/mod.png"},
        {"badge/vip",         "/assets/telsanix/textures/badge/vip.png"},
        {"badge/streamers",   "/assets/telsanix/textures/badge/streamers.png"},
        {"badge/verificado",  "/assets/telsanix/textures/badge/verificado.png"},
        {"badge/zeres",       "/assets/telsanix/textures/badge/zeres.png"},
        {"badge/wanted",      "/assets/telsanix/textures/badge/wanted.png"},
        {"badge/kick_moderator", "/assets/telsanix/textures/badge/kick_moderator.png"},
        {"badge/kick_vip",    "/assets/telsanix/textures/badge/kick_vip.png"},
        {"badge/sub_kick",    "/assets/telsanix/textures/badge/sub_kick.png"},
        {"badge/streamers_kick", "/assets/telsanix/textures/badge/streamers_kick.png"},
        {"badge/verificado_kick", "/assets/telsanix/textures/badge/verificado_kick.png"},
        {"badge/telsanix",   "/assets/telsanix/textures/badge/telsanix.png"},
        {"badge/artista",     "/assets/telsanix/textures/badge/artista.png"},
        {"badge/bot",         "/assets/telsanix/textures/badge/bot.png"},
        {"badge/founder",     "/assets/telsanix/textures/badge/founder.png"},
        {"badge/head_mod",    "/assets/telsanix/textures/badge/head_mod.png"},
    };

    /**
     * Must be called before the client finishes starting; a listener added after CLIENT_STARTED
     * has fired never runs.
     */
    public static void register() {
        ClientLifecycleEvents.CLIENT_STARTED.register(StaticTextureLoader::loadAll);
    }

    private static void loadAll(Minecraft client) {
        TextureManager tm = client.getTextureManager();

        for (String[] entry : TEXTURES) {
            Identifier id = Identifier.fromNamespaceAndPath("telsanix", entry[0]);
            // getResourceAsStream returns null for an absent path, and try-with-resources closes
            // the stream after each entry.
            try (InputStream is = StaticTextureLoader.class.getResourceAsStream(entry[1])) {
                if (is == null) {
                    TelsaNix.LOGGER.warn("Static texture not found: {}", entry[1]);
                    continue;
                }
                NativeImage image = NativeImage.read(is);
                // Only "badge/" entries are resized; platform icons keep their source size.
                if (entry[0].startsWith("badge/")) {
                    image = resizeTo(image, 10, 10);
                }
                // The path is copied to a final local for use in the texture's name supplier.
                final String key = entry[0];
                DynamicTexture texture = new DynamicTexture(
                    () -> "telsanix_static_" + key, image);
                // After this, drawing code can refer to the image by `id` alone.
                tm.register(id, texture);
                // The logged size is taken after any resize, so badges report 10x10.
                TelsaNix.LOGGER.info("Loaded texture: {} ({}x{})",
                    id, image.getWidth(), image.getHeight());
            } catch (Exception e) {
                // Catches read and registration failures per entry, so one bad file doesn't stop
                // the loop.
                TelsaNix.LOGGER.warn("Failed to load texture {}: {}", entry[1], e.getMessage());
            }
        }
    }

    /**
     * Reescala una imagen al tamaño exacto {@code (tw, th)} por interpolación
     * bilineal en CPU; cada canal de 8 bits se mezcla por separado.
     * Libera la imagen original si se crea una nueva.
     */
    private static NativeImage resizeTo(NativeImage src, int tw, int th) {
        // An image that is already the target size is returned as is and is not closed.
        if (src.getWidth() == tw && src.getHeight() == th) return src;
        NativeImage dst = new NativeImage(NativeImage.Format.RGBA, tw, th, false);
        // These are source pixels per target pixel; a 32-pixel-wide source scaled to 10 gives sx =
        // 3.2.
        float sx = (float) src.getWidth() / tw;
        float sy = (float) src.getHeight() / th;
        for (int y = 0; y < th; y++) {
            for (int x = 0; x < tw; x++) {
                // Maps target pixel centers to source coordinates. With sx = 3.2 and x = 0, fx =
                // 0.5 * 3.2 - 0.5 = 1.1.
                float fx = (x + 0.5f) * sx - 0.5f;
                float fy = (y + 0.5f) * sy - 0.5f;
                int x0 = Math.max(0, (int) fx), y0 = Math.max(0, (int) fy);
                // The second neighbor is clamped to the last row or column, so edge pixels blend
                // with themselves.
                int x1 = Math.min(src.getWidth() - 1, x0 + 1);
                int y1 = Math.min(src.getHeight() - 1, y0 + 1);
                // These are the fractional weights: fx = 1.1 gives x0 = 1, x1 = 2, tx = 0.1.
                float tx = fx - (int) fx, ty = fy - (int) fy;
                int c00 = src.getPixel(x0, y0), c10 = src.getPixel(x1, y0);
                int c01 = src.getPixel(x0, y1), c11 = src.getPixel(x1, y1);
                int c = blendPixel(c00, c10, c01, c11, tx, ty);
                dst.setPixel(x, y, c);
            }
        }
        // The source is closed because only dst is returned, so callers must not touch src
        // afterwards.
        src.close();
        return dst;
    }
    /**
     * Mixes four neighbors channel by channel: each shift of 0, 8, 16 and 24 pulls out one byte,
     * and the four bilinear weights sum to 1. The unsigned shift keeps the top byte positive. For
     * tx = 0.5 and ty = 0, bytes 100 and 200 blend to 150.
     */
    private static int blendPixel(int c00, int c10, int c01, int c11, float tx, float ty) {
        int res = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int b00 = (c00 >>> shift) & 0xFF, b10 = (c10 >>> shift) & 0xFF;
            int b01 = (c01 >>> shift) & 0xFF, b11 = (c11 >>> shift) & 0xFF;
            int val = Math.round(
                b00 * (1 - tx) * (1 - ty) + b10 * tx * (1 - ty) +
                b01 * (1 - tx) * ty + b11 * tx * ty);
            // The mask keeps each rounded value inside its own byte before it is OR-ed into place.
            res |= (val & 0xFF) << shift;
        }
        return res;
    }
}
