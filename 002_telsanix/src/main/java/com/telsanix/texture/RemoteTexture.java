/*
 * Tracks one downloaded image, either a single frame or an animation packed into an atlas. The
 * loader ends in setLoaded, setLoadedAnimated or setFailed; render code checks isReady and reads
 * getTextureId and getFrameU/getFrameV. `state` is volatile and written last in both load methods.
 * isReady reads it first, so a reader that sees LOADED also sees the fields written before it.
 * TextureCache may call markEvicted before loading finishes, which makes the load methods release
 * the texture again.
 */
package com.telsanix.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class RemoteTexture {

    public enum State { LOADING, LOADED, FAILED }

    private volatile State state = State.LOADING;
    private Identifier textureId;
    private int atlasW;
    private int atlasH;
    private int frameW;
    private int frameH;
    private int[] frameDelays;
    private int frameCount;
    private int totalDuration; // ms, suma de frameDelays
    private long animStart;
    private boolean animated = false;
    private int framesPerCol = 1; // frames por columna del atlas

    private final long createdAt = System.currentTimeMillis();

    public State getState() { return state; }
    public int getWidth()  { return frameW; }
    public int getHeight() { return frameH; }
    public long getCreatedAt() { return createdAt; }
    public boolean isAnimated() { return animated; }
    public Identifier getTextureId() { return textureId; }
    public int getAtlasW() { return atlasW; }
    public int getAtlasH() { return atlasH; }

    /**
     * Takes the time since animStart modulo the total duration and walks the cumulative delays.
     * With delays {100, 50, 200}, total 350: at 420 ms the elapsed value is 70, giving frame 0; at
     * 480 ms it is 130, which is below 150, giving frame 1.
     */
    private int currentFrameIndex() {
        if (!animated || frameCount <= 1 || totalDuration <= 0) return 0;
        int elapsed = (int) ((System.currentTimeMillis() - animStart) % totalDuration);
        int acc = 0;
        for (int i = 0; i < frameCount; i++) {
            acc += frameDelays[i];
            if (elapsed < acc) return i;
        }
        // This is reached only when no cumulative sum exceeds the elapsed value, for example when
        // all delays are 0 and the 1000 ms fallback duration is in use.
        return frameCount - 1;
    }

    /**
     * Coordenada U (px) del frame actual en el atlas: cada columna contiene
     * {@code framesPerCol} frames apilados en vertical.
     */
    public int getFrameU() {
        if (!animated || framesPerCol <= 0) return 0;
        // Frames fill each column top to bottom. With framesPerCol 4, frame 6 is in column 1, row
        // 2, so U is frameW and V is 2 * frameH.
        return (currentFrameIndex() / framesPerCol) * frameW;    }

    public int getFrameV() {
        if (!animated || framesPerCol <= 0) return 0;
        return (currentFrameIndex() % framesPerCol) * frameH;
    }

    public int getFrameW() { return frameW; }
    public int getFrameH() { return frameH; }

    public void setLoaded(Identifier id, int width, int height) {
        this.textureId = id;
        // For a static image the atlas is the frame itself, so both size pairs match.
        this.atlasW = this.frameW = width;
        this.atlasH = this.frameH = height;
        this.frameCount = 1;
        this.animated = false;
        this.state = State.LOADED;
        releaseIfEvicted();
    }

    /**
     * Volatile because it is written from the cache and read by whichever thread finishes the
     * load.
     */
    private volatile boolean evicted = false;

    /**
     * Called by TextureCache.removeEldestEntry when the entry is evicted before
     * its texture was loaded. The flag is checked in setLoaded/setLoadedAnimated.
     */
    public void markEvicted() {
        evicted = true;
    }

    /**
     * Releases the GPU texture if this entry was evicted from the cache.
     * Must be called right after textureId is assigned.
     */
    private void releaseIfEvicted() {
        // The release is queued onto the client's executor, not done on the calling thread.
        if (evicted && textureId != null) {
            Identifier id = textureId;
            net.minecraft.client.Minecraft.getInstance().execute(() ->
                net.minecraft.client.Minecraft.getInstance()
                    .getTextureManager().release(id));
        }
    }

    public void setLoadedAnimated(Identifier atlasId, int[] delaysMs,
                                  int frameW, int frameH, int framesPerCol) {
        this.textureId = atlasId;
        this.frameDelays = delaysMs;
        this.frameCount = delaysMs.length;
        this.frameW = frameW;
        this.frameH = frameH;
        // Clamped to at least 1 so the column count and frame math never divide by zero.
        this.framesPerCol = Math.max(1, framesPerCol);
        // Número de columnas necesarias para todos los frames.
        int cols = (frameCount + this.framesPerCol - 1) / this.framesPerCol;
        // Uses ceiling division: 10 frames at 4 per column gives 3 columns; the height covers 4
        // rows, or fewer rows when there are fewer frames than that (3 frames gives 3 rows).
        this.atlasW = frameW * cols;
        this.atlasH = frameH * Math.min(frameCount, this.framesPerCol);
        this.animated = true;
        this.animStart = System.currentTimeMillis();
        int total = 0;
        for (int d : delaysMs) total += d;
        // An all-zero or negative sum falls back to 1000 ms, so the modulo in currentFrameIndex
        // never uses zero.
        this.totalDuration = total > 0 ? total : 1000;
        this.state = State.LOADED;
        releaseIfEvicted();
    }

    /**
     * textureId stays null here, so isReady remains false and callers keep showing the
     * placeholder.
     */
    public void setFailed() { this.state = State.FAILED; }
    public boolean isReady() { return state == State.LOADED && textureId != null; }
}
