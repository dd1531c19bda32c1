package com.telsanix.texture;

import com.telsanix.model.Platform;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class TextureCache {

    public static final TextureCache INSTANCE = new TextureCache();

    // Límite LRU: máximo de entradas residentes. Al excederlo se evicta la más antigua
    // (orden de acceso) y se libera su Identifier del TextureManager.
    private static final int MAX_ENTRIES = 500;

    // LinkedHashMap con accessOrder=true => los gets refrescan el orden; removeEldestEntry
    // controla la cota.
    private final Map<String, RemoteTexture> cache = new LinkedHashMap<>(MAX_ENTRIES, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, RemoteTexture> eldest) {
            // Runs inside put, under getOrLoad's lock. Only one entry is dropped per insertion.
            if (size() > MAX_ENTRIES) {
                RemoteTexture rt = eldest.getValue();
                if (rt != null) {
                    if (rt.getTextureId() != null) {
                        // textura ya cargada: liberarla en el render thread
                        Identifier id = rt.getTextureId();
                        Minecraft.getInstance().execute(() ->
                            Minecraft.getInstance().getTextureManager().release(id));
                    } else {
                        // If the download is still in flight, the entry is flagged so
                        // RemoteTexture frees it when loading finishes.
                        rt.markEvicted(); // fetch still in flight: setLoaded/setLoadedAnimated will release
                    }
                }
                return true;
            }
            return false;
        }
    };

    private TextureCache() {}

    /**
     * Obtiene la textura ya registrada o inicia su descarga.
     */
    public synchronized RemoteTexture getOrLoad(String url, Platform platform) {
        if (url == null || url.isEmpty()) return null;
        String key = hashUrl(url);
        RemoteTexture existing = cache.get(key);
        // Returns any existing entry, including failed ones, so a failed URL is never retried
        // while it stays cached.
        if (existing != null) return existing;

        RemoteTexture entry = new RemoteTexture();
        // The entry is inserted before the fetch starts, so repeated calls reuse it instead of
        // downloading again.
        cache.put(key, entry);
        TextureFetcher.fetch(url, key, entry);
        return entry;
    }

    /**
     * Devuelve el Identifier de la textura si ya está lista en caché, o {@code null}.
     * No inicia ninguna descarga.
     */
    public synchronized Identifier getIdentifier(String url) {
        if (url == null || url.isEmpty()) return null;
        RemoteTexture entry = cache.get(hashUrl(url));
        // Also uses get(), so looking up an entry refreshes its LRU position.
        return (entry != null && entry.isReady()) ? entry.getTextureId() : null;
    }

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** MD5 de la URL en hexadecimal como clave de caché; si falla, el hashCode de la URL. */
    private static String hashUrl(String url) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(url.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2]     = HEX[(bytes[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[bytes[i] & 0xF];
            }
            return new String(out);
        } catch (Exception e) {
            // Fallback keys are decimal and cannot collide in format with the 32-character MD5
            // keys.
            return String.valueOf(url.hashCode() & 0x7FFFFFFF);
        }
    }

}
