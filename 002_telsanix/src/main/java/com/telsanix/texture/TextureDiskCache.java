package com.telsanix.texture;

import com.telsanix.config.ConfigManager;
import com.telsanix.util.ModLogger;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;

/**
 * Caché en disco de texturas descargadas, en {@code <gameDir>/telsanix/texture-cache}: por URL un
 * {@code <sha1>.png} (la imagen, o el atlas de frames si es animada) y, para las animadas, un
 * {@code <sha1>.meta} con "frameW,frameH,framesPerCol,delay0,delay1,...". Las entradas más viejas
 * que {@code textureCacheTtlDays} se borran al leerlas.
 */
public final class TextureDiskCache {

    /** {@code meta} is null for a static entry. */
    public record Entry(boolean isStatic, byte[] png, int[] meta) {}

    private TextureDiskCache() {}

    /** @return null on a miss, a stale entry or a read error. */
    public static Entry load(String url) {
        try {
            Path png = dir().resolve(key(url) + ".png");
            Path meta = dir().resolve(key(url) + ".meta");
            if (!Files.exists(png)) return null;
            // Age is taken from the .png modification time, so saving the entry again resets it.
            long ageMs = System.currentTimeMillis() - Files.getLastModifiedTime(png).toMillis();
            if (ageMs > TimeUnit.DAYS.toMillis(ConfigManager.get().textureCacheTtlDays)) {
                Files.deleteIfExists(png);
                Files.deleteIfExists(meta);
                return null;
            }
            byte[] bytes = Files.readAllBytes(png);
            // A .png without a .meta is a static entry.
            if (!Files.exists(meta)) return new Entry(true, bytes, null);
            // Any non-integer in the .meta throws; the catch below then turns it into a miss
            // (null).
            int[] m = Arrays.stream(Files.readString(meta, StandardCharsets.UTF_8).trim().split(","))
                    .mapToInt(Integer::parseInt).toArray();
            return new Entry(false, bytes, m);
        } catch (Exception e) {
            ModLogger.debug("[TextureCache] No se pudo leer la caché de {}: {}", url, e.getMessage());
            return null;
        }
    }

    public static void saveStatic(String url, byte[] png) {
        try {
            Files.createDirectories(dir());
            Files.write(dir().resolve(key(url) + ".png"), png);
            // Removes a leftover .meta so the new static image is not read back as animated.
            Files.deleteIfExists(dir().resolve(key(url) + ".meta"));
        } catch (Exception e) {
            ModLogger.debug("[TextureCache] No se pudo guardar {}: {}", url, e.getMessage());
        }
    }

    public static void saveAnimated(String url, byte[] atlasPng, int frameW, int frameH, int framesPerCol, int[] delaysMs) {
        try {
            Files.createDirectories(dir());
            StringBuilder meta = new StringBuilder().append(frameW).append(',').append(frameH).append(',').append(framesPerCol);
            for (int d : delaysMs) meta.append(',').append(d);
            // The meta file goes first: a .png without it would read back as a static entry.
            Files.writeString(dir().resolve(key(url) + ".meta"), meta, StandardCharsets.UTF_8);
            Files.write(dir().resolve(key(url) + ".png"), atlasPng);
        } catch (Exception e) {
            ModLogger.debug("[TextureCache] No se pudo guardar {}: {}", url, e.getMessage());
        }
    }

    /** Deletes every cached texture; returns how many were removed. */
    public static int clear() {
        Path dir = dir();
        if (!Files.isDirectory(dir)) return 0;
        int removed = 0;
        try (Stream<Path> s = Files.list(dir)) {
            for (Path p : s.toList()) {
                try {
                    // Only .png files are counted, one per cached URL. The .meta files are deleted
                    // but not counted.
                    if (Files.deleteIfExists(p) && p.getFileName().toString().endsWith(".png")) removed++;
                } catch (IOException ignored) {}
            }
        } catch (IOException e) {
            ModLogger.warn("[TextureCache] No se pudo vaciar la caché: {}", e.getMessage());
        }
        return removed;
    }

    private static Path dir() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("telsanix").resolve("texture-cache");
    }

    private static String key(String url) throws Exception {
        // The URL's SHA-1 in hex gives a 40-character file name; the same URL always maps to the
        // same files.
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8)));
    }
}
