/*
 * Holds the latest now-playing snapshot and its album-art texture, fed by NowPlayingPoller.
 * update() stores a snapshot and turns new thumbnail bytes into a PNG that is registered as a
 * dynamic texture; clear() drops everything. markInactive() only stamps the start of a no-session
 * period, and current() hides the snapshot lazily once that period passes six seconds. Texture
 * registration and release run through ThreadUtil.onRenderThread, so the album-art fields change
 * only when those tasks run.
 */
package com.telsanix.music;

import com.mojang.blaze3d.platform.NativeImage;
import com.telsanix.TelsaNix;
import com.telsanix.util.ModLogger;
import com.telsanix.util.ThreadUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;

public final class NowPlayingState {

    public static final NowPlayingState INSTANCE = new NowPlayingState();

    /**
     * Progress/duration are sampled once per poll, so rendering `positionSec` directly would make
     * the progress bar jump between polls. `capturedAtMs` records when this snapshot was taken;
     * `livePositionSec()` extrapolates forward from there at render time for a smooth bar, and the
     * baseline is reset on every fresh poll so any real drift self-corrects.
     */
    public record Snapshot(String title, String artist, String status, double positionSec, double durationSec, String appId, String source, long capturedAtMs) {
        /** positionSec extrapolated to right now, only while playing and never past durationSec. */
        public double livePositionSec() {
            // Paused or stopped snapshots return the sampled position unchanged.
            if (!"Playing".equalsIgnoreCase(status)) {
                return positionSec;
            }
            // Example: sampled at 30.0 s and read 2,500 ms later while Playing gives 32.5 s; with
            // durationSec 31.0 the result is capped at 31.0.
            double elapsed = (System.currentTimeMillis() - capturedAtMs) / 1000.0D;
            // The max keeps a negative elapsed time, such as after the clock is set back, from
            // moving the bar backwards.
            double live = positionSec + Math.max(0.0D, elapsed);
            // A duration of 0 or less, as when the source reported none, means no cap.
            return durationSec > 0 ? Math.min(live, durationSec) : live;
        }
    }

    /**
     * One fixed texture id, so at most one album-art texture exists and each new cover replaces
     * the last.
     */
    private static final Identifier ALBUM_ART_ID = Identifier.fromNamespaceAndPath("telsanix", "music/albumart");
    /**
     * How long current() keeps the last snapshot after polls stop finding a session.
     */
    private static final long INACTIVE_GRACE_MS = 6000L;

    private volatile Snapshot current;
    /**
     * 0 means active; any other value is the time markInactive() first saw no session.
     */
    private volatile long inactiveSinceMs = 0L;
    /**
     * Set and reset only inside render-thread tasks; albumArtTexture() returns null while it is
     * false.
     */
    private volatile boolean albumArtRegistered = false;
    private volatile int albumArtWidth = 0;
    private volatile int albumArtHeight = 0;
    /**
     * Bytes of the last cover accepted by update(), compared so the same cover is not decoded and
     * registered again on every poll.
     */
    private volatile byte[] lastThumbnailBytes;

    private NowPlayingState() {
    }

    public Snapshot current() {
        // Expiry is checked here on read rather than by a timer: markInactive() at time T and a
        // read at T+6001 ms clears the snapshot and album art and returns null, while a read at
        // T+5000 ms still returns it.
        if (current != null && inactiveSinceMs != 0L && (System.currentTimeMillis() - inactiveSinceMs) > INACTIVE_GRACE_MS) {
            TelsaNix.LOGGER.info("[Music] Widget oculto tras {}ms sin sesi\u00f3n de medios activa (\u00faltima: '{}')", INACTIVE_GRACE_MS, current.title());
            this.current = null;
            this.inactiveSinceMs = 0L;
            clearAlbumArt();
        }
        return current;
    }

    /** Called when a poll found no usable media session; starts the grace period before hiding. */
    public void markInactive() {
        // Only the first miss is stamped, so repeated misses do not push the deadline forward.
        if (this.inactiveSinceMs == 0L) {
            this.inactiveSinceMs = System.currentTimeMillis();
        }
    }

    public Identifier albumArtTexture() {
        return albumArtRegistered ? ALBUM_ART_ID : null;
    }

    public int albumArtWidth() {
        return albumArtWidth;
    }

    public int albumArtHeight() {
        return albumArtHeight;
    }

    public void update(Snapshot snapshot, byte[] thumbnailBytes) {
        // The title comparison only decides whether to log a track change; the snapshot is stored
        // in every case.
        if (snapshot != null && (current == null || !snapshot.title().equals(current.title()))) {
            TelsaNix.LOGGER.info("[Music] Reproduciendo: '{}' \u2014 {} (fuente: {})", snapshot.title(), snapshot.artist(), snapshot.source());
        }
        current = snapshot;
        // Any update, even one with a null snapshot, ends the inactive period.
        inactiveSinceMs = 0L;
        // A null snapshot or missing cover removes the texture, so an old cover never sits beside
        // a new track.
        if (snapshot == null || thumbnailBytes == null) {
            clearAlbumArt();
            return;
        }
        // Identical bytes mean the registered texture already matches, so nothing is decoded
        // again.
        if (lastThumbnailBytes != null && Arrays.equals(lastThumbnailBytes, thumbnailBytes)) {
            return; // same album art as last poll
        }
        // Stored before decoding; if decoding fails, clearAlbumArt() below resets it to null.
        lastThumbnailBytes = thumbnailBytes;
        byte[] png = normalizeToPng(thumbnailBytes);
        if (png == null) {
            clearAlbumArt();
            return;
        }
        registerAlbumArt(png);
    }

    public void clear() {
        this.current = null;
        this.inactiveSinceMs = 0L;
        clearAlbumArt();
    }

    /** Re-encodes non-PNG thumbnails as PNG for NativeImage.read; returns null if unreadable. */
    private static byte[] normalizeToPng(byte[] bytes) {
        // PNG input passes through untouched; anything else is decoded with ImageIO and re-encoded
        // as PNG, and an image ImageIO cannot read yields null.
        if (isPng(bytes)) {
            return bytes;
        }
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) {
                return null;
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ImageIO.write(img, "png", os);
            return os.toByteArray();
        } catch (Exception e) {
            TelsaNix.LOGGER.debug("[Music] Portada en formato no reconocido: {}", e.getMessage());
            return null;
        }
    }

    private static boolean isPng(byte[] bytes) {
        // Checks the fixed eight-byte PNG file signature; arrays shorter than eight bytes never
        // count as PNG.
        return bytes.length >= 8
                && (bytes[0] & 0xFF) == 0x89
                && bytes[1] == 'P'
                && bytes[2] == 'N'
                && bytes[3] == 'G'
                && bytes[4] == 0x0D
                && bytes[5] == 0x0A
                && bytes[6] == 0x1A
                && bytes[7] == 0x0A;
    }

    private void registerAlbumArt(byte[] pngBytes) {
        // Texture work is posted to the render thread, so the fields set here change only after
        // that task runs.
        ThreadUtil.onRenderThread(() -> {
            try {
                // The previous cover under the same id is released first, then the new texture is
                // registered in its place.
                if (albumArtRegistered) {
                    Minecraft.getInstance().getTextureManager().release(ALBUM_ART_ID);
                }
                NativeImage image = NativeImage.read(new ByteArrayInputStream(pngBytes));
                var texture = new DynamicTexture(() -> "telsanix_music_albumart", image);
                Minecraft.getInstance().getTextureManager().register(ALBUM_ART_ID, texture);
                albumArtWidth = image.getWidth();
                albumArtHeight = image.getHeight();
                albumArtRegistered = true;
            } catch (Exception e) {
                TelsaNix.LOGGER.debug("[Music] No se pudo registrar la textura de portada: {}", e.getMessage());
                // A failed read or registration leaves albumArtTexture() returning null.
                albumArtRegistered = false;
            }
        });
    }

    private void clearAlbumArt() {
        // The cached bytes are dropped at once, so the next update() rebuilds the texture even for
        // an identical cover.
        lastThumbnailBytes = null;
        // With nothing registered there is no texture to release.
        if (!albumArtRegistered) {
            return;
        }
        ThreadUtil.onRenderThread(() -> {
            try {
                Minecraft.getInstance().getTextureManager().release(ALBUM_ART_ID);
            } catch (Exception ignored) {
            }
            // The flag and size are reset on the render thread, after the release.
            albumArtRegistered = false;
            albumArtWidth = 0;
            albumArtHeight = 0;
        });
    }
}
