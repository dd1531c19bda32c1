/*
 * Loads an image named by a URL or local path into a registered Minecraft texture and reports the
 * outcome to the given RemoteTexture. Work starts on ThreadUtil.IO_POOL: the disk cache is checked
 * first, then the bytes are read and sniffed by their magic numbers instead of their extension.
 * GIF and animated WebP frames are packed into one atlas image laid out in columns, with a delay
 * per frame, and cached. Other images go through NativeImage, then an ImageIO re-encode to PNG,
 * then a remote conversion proxy, each stage handing on to the next when it throws. Texture
 * creation and registration are moved to the render thread through ThreadUtil.onRenderThread or
 * Minecraft.execute.
 */
package com.telsanix.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.HttpUtil;
import com.telsanix.util.ThreadUtil;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;

import org.w3c.dom.NodeList;

public class TextureFetcher {

    /**
     * Upper bound in pixels for each side of any atlas, and for the first frame or canvas checked
     * before frames are decoded.
     */
    private static final int MAX_ATLAS_DIM = 4096;

    /**
     * Config switch for the extra info-level logs, separate from the logger's own debug level used
     * elsewhere.
     */
    private static boolean isDebug() {
        return ConfigManager.get().debugLogging;
    }

    /** Identifier path of a texture key: lower case, with characters an identifier refuses turned into '_'. */
    private static String remotePath(String textureKey) {
        // Example: "Emote:Kappa" becomes "remote/emote_kappa".
        return "remote/" + textureKey.toLowerCase().replaceAll("[^a-z0-9/._-]", "_");
    }

    /**
     * Decides whether fetch reads the reference from disk instead of over HTTP; null or empty
     * counts as remote.
     */
    private static boolean isLocalReference(String url) {
        if (url == null || url.isEmpty()) return false;
        if (url.startsWith("file://")) return true;
        // Windows drive path such as C:\ or C:/
        if (url.length() >= 3 && url.charAt(1) == ':' && (url.charAt(2) == '\\' || url.charAt(2) == '/')) return true;
        return url.startsWith("/");
    }

    /**
     * Returns null for a missing file or any read error, which fetch then treats the same as a
     * failed download.
     */
    private static byte[] readLocal(String ref) {
        try {
            java.nio.file.Path p = ref.startsWith("file://")
                ? java.nio.file.Paths.get(java.net.URI.create(ref))
                : java.nio.file.Paths.get(ref);
            if (!java.nio.file.Files.exists(p)) return null;
            return java.nio.file.Files.readAllBytes(p);
        } catch (Exception e) {
            com.telsanix.util.ModLogger.warn("[Texture] Lectura local falló para {}: {}", ref, e.getMessage());
            return null;
        }
    }

    /**
     * Returns at once; every step below runs later on the IO pool, and the caller learns the
     * result only through remoteTexture.
     */
    public static void fetch(String initialUrl, String textureKey, RemoteTexture remoteTexture) {
        ThreadUtil.IO_POOL.submit(() -> {
            // The cache is keyed by the URL as passed in and is consulted before any network or
            // file access.
            TextureDiskCache.Entry cached = TextureDiskCache.load(initialUrl);
            if (cached != null) {
                registerFromCache(cached, initialUrl, textureKey, remoteTexture);
                return;
            }

            String url = initialUrl;
            byte[] bytes = isLocalReference(url) ? readLocal(url) : HttpUtil.getBytes(url);

            // Retries a failed GIF as WebP by swapping the last four characters, e.g. ".../e.gif"
            // becomes ".../e.webp"; url moves to the new address only when it returned bytes, so
            // later logs and cache writes use the working one.
            if ((bytes == null || bytes.length == 0) && url.endsWith(".gif")) {
                String webpUrl = url.substring(0, url.length() - 4) + ".webp";
                com.telsanix.util.ModLogger.info("[Texture] GIF falló, probando WebP ({}): {}", initialUrl, webpUrl);
                bytes = HttpUtil.getBytes(webpUrl);
                if (bytes != null && bytes.length > 0) {
                    url = webpUrl;
                }
            }

            // Runs after the WebP retry, so it applies to whichever URL is current; the animated
            // path segment is swapped for the static one on that CDN host.
            if ((bytes == null || bytes.length == 0) && url.contains("static-cdn.jtvnw.net") && url.contains("/animated/dark/")) {
                String staticUrl = url.replace("/animated/dark/", "/static/dark/");
                com.telsanix.util.ModLogger.info("[Texture] Twitch /animated/ 404, probando /static/: {}", staticUrl);
                bytes = HttpUtil.getBytes(staticUrl);
                if (bytes != null && bytes.length > 0) {
                    url = staticUrl;
                }
            }

            // Once every retry has produced no bytes the load ends here with no ImageIO or proxy
            // fallback.
            if (bytes == null || bytes.length == 0) {
                com.telsanix.util.ModLogger.warn("[Texture] HTTP falló para {}", url);
                remoteTexture.setFailed();
                return;
            }

            // Builds a hex dump of up to the first 8 bytes, e.g. a PNG logs "89 50 4E 47 0D 0A 1A
            // 0A", only when the logger has debug enabled.
            if (TelsaNix.LOGGER.isDebugEnabled()) {
                StringBuilder magic = new StringBuilder();
                for (int i = 0; i < Math.min(8, bytes.length); i++) {
                    magic.append(String.format("%02X ", bytes[i] & 0xFF));
                }
                TelsaNix.LOGGER.debug("[Texture] {} bytes (magic: {}) para {}", bytes.length, magic, url);
            }

            // GIFs are decoded directly on this IO thread; decodeGif itself moves registration to
            // the render thread.
            if (isGif(bytes)) {
                decodeGif(bytes, url, textureKey, remoteTexture);
                return;
            }

            if (isAnimatedWebP(bytes)) {
                decodeAnimatedWebP(bytes, url, textureKey, remoteTexture);
                return;
            }

            // Effectively final copies so the render-thread lambda can capture the possibly
            // reassigned locals.
            final byte[] finalBytes = bytes;
            final String staticUrl = url;
            // PNG is tried with NativeImage first; any exception, including the zero-size check
            // below, falls through to the ImageIO path.
            if (isPng(bytes)) {
                ThreadUtil.onRenderThread(() -> {
                    try {
                        NativeImage image = NativeImage.read(new ByteArrayInputStream(finalBytes));
                        int w = image.getWidth();
                        int h = image.getHeight();
                        if (w <= 0 || h <= 0) {
                            image.close();
                            throw new Exception("Dimensiones invalidas: " + w + "x" + h);
                        }
                        if (isDebug()) {
                            TelsaNix.LOGGER.info("[Texture] NativeImage cargado: {}x{} para {}", w, h, staticUrl);
                        }

                        // Static textures share the plain remotePath identifier with the GIF
                        // single-frame, ImageIO and proxy paths.
                        DynamicTexture texture = new DynamicTexture(() -> "telsanix_remote_" + textureKey, image);
                        Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey));
                        Minecraft.getInstance().getTextureManager().register(id, texture);
                        remoteTexture.setLoaded(id, w, h);
                        // Only the original downloaded bytes are cached, and only after
                        // registration succeeded, so a PNG that NativeImage cannot read is never
                        // written here.
                        TextureDiskCache.saveStatic(initialUrl, finalBytes);
                    } catch (Exception e) {
                        TelsaNix.LOGGER.debug("[Texture] NativeImage fallo para {}: {}, fallback ImageIO", staticUrl, e.getMessage());
                        tryAsPngAsync(finalBytes, staticUrl, textureKey, remoteTexture);
                    }
                });
            } else {
                TelsaNix.LOGGER.debug("[Texture] Formato no-PNG detectado, usando ImageIO directo para {}", staticUrl);
                tryAsPngAsync(finalBytes, staticUrl, textureKey, remoteTexture);
            }
        });
    }

    /**
     * Rebuilds a texture from a disk cache entry without any download; static entries hold PNG
     * bytes, animated ones hold an atlas PNG plus layout ints.
     */
    private static void registerFromCache(TextureDiskCache.Entry entry, String url, String textureKey, RemoteTexture remoteTexture) {
        // A cached static PNG that NativeImage rejects is passed to tryAsPngAsync, which can still
        // end at the proxy.
        if (entry.isStatic()) {
            ThreadUtil.onRenderThread(() -> {
                try {
                    NativeImage image = NativeImage.read(new ByteArrayInputStream(entry.png()));
                    int w = image.getWidth();
                    int h = image.getHeight();
                    DynamicTexture tex = new DynamicTexture(() -> "telsanix_remote_" + textureKey, image);
                    Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey));
                    Minecraft.getInstance().getTextureManager().register(id, tex);
                    remoteTexture.setLoaded(id, w, h);
                } catch (Exception e) {
                    com.telsanix.util.ModLogger.debug("[Texture] Cache estático inválido para {}: {}, redescargando...", url, e.getMessage());
                    tryAsPngAsync(entry.png(), url, textureKey, remoteTexture);
                }
            });
        } else {
            // meta layout: frame width, frame height, frames per column, then one delay per frame
            int[] meta = entry.meta();
            // Fewer than four ints would leave no frame delays, so the entry is refused instead of
            // registering an animation with zero frames.
            if (meta.length < 4) { remoteTexture.setFailed(); return; }
            int fw = meta[0];
            int fh = meta[1];
            int framesPerCol = meta[2];
            // Example: meta [112, 112, 36, 50, 50, 80] gives 112x112 frames, 36 per column and
            // delays [50, 50, 80].
            int[] delays = new int[meta.length - 3];
            System.arraycopy(meta, 3, delays, 0, delays.length);
            Minecraft.getInstance().execute(() -> {
                try {
                    NativeImage ni = NativeImage.read(new ByteArrayInputStream(entry.png()));
                    DynamicTexture tex = new DynamicTexture(() -> "telsanix_anim_" + textureKey, ni);
                    // Cached animations register under the "/atlas" suffix whatever the source
                    // format was.
                    Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey) + "/atlas");
                    Minecraft.getInstance().getTextureManager().register(id, tex);
                    remoteTexture.setLoadedAnimated(id, delays, fw, fh, framesPerCol);
                    com.telsanix.util.ModLogger.debug("[Texture] Cache HIT animado para {}", url);
                } catch (Exception e) {
                    com.telsanix.util.ModLogger.warn("[Texture] Cache animado inválido para {}: {}", url, e.getMessage());
                    remoteTexture.setFailed();
                }
            });
        }
    }

    /**
     * Checks the full 8-byte PNG signature; shorter input is never PNG.
     */
    private static boolean isPng(byte[] b) {
        return b.length >= 8
            && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
            && b[4] == 0x0D && b[5] == 0x0A && b[6] == 0x1A && b[7] == 0x0A;
    }

    /**
     * RIFF container whose form type at offset 8 is WEBP; the size field in bytes 4 to 7 is not
     * checked.
     */
    private static boolean isWebP(byte[] b) {
        return b.length >= 12
            && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
            && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P';
    }

    private static boolean isAnimatedWebP(byte[] b) {
        if (!isWebP(b)) return false;
        // An ANIM chunk marks an animated WebP
        for (int i = 12; i < b.length - 4; i++) {
            if (b[i] == 'A' && b[i+1] == 'N' && b[i+2] == 'I' && b[i+3] == 'M') return true;
        }
        return false;
    }

    /**
     * Runs on a fresh IO task and needs an ImageIO reader that understands WebP; without one, or
     * with a single frame, the bytes go to the static ImageIO path.
     */
    private static void decodeAnimatedWebP(byte[] bytes, String url, String textureKey, RemoteTexture remoteTexture) {
        ThreadUtil.IO_POOL.submit(() -> {
            try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
                if (!readers.hasNext()) { tryAsPngAsync(bytes, url, textureKey, remoteTexture); return; }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(iis, false);
                    // Passing true makes the reader scan the whole stream to count frames instead
                    // of returning -1.
                    int numFrames = reader.getNumImages(true);
                    if (numFrames <= 1) { tryAsPngAsync(bytes, url, textureKey, remoteTexture); return; }
                    int firstW = reader.getWidth(0);
                    int firstH = reader.getHeight(0);
                    // Only the first frame's size is checked before every frame is decoded; the
                    // atlas size is checked after all frames are read.
                    if (firstW > MAX_ATLAS_DIM || firstH > MAX_ATLAS_DIM) {
                        throw new Exception("Dimensiones WebP excesivas: " + firstW + "x" + firstH);
                    }

                    List<byte[]> pngs = new ArrayList<>(numFrames);
                    List<Integer> delays = new ArrayList<>(numFrames);
                    int fw = 0, fh = 0;
                    for (int i = 0; i < numFrames; i++) {
                        BufferedImage frame = reader.read(i);
                        // Cell size is taken from the first frame; every later frame is drawn into
                        // a cell of that size.
                        if (fw == 0) { fw = frame.getWidth(); fh = frame.getHeight(); }
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        ImageIO.write(frame, "png", os);
                        pngs.add(os.toByteArray());
                        // Delay defaults to 100 ms and is replaced by a "Duration" attribute found
                        // in the native metadata tree; any metadata error keeps the default.
                        int delay = 100;
                        try {
                            IIOMetadata meta = reader.getImageMetadata(i);
                            if (meta != null && meta.isStandardMetadataFormatSupported()) {
                                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(meta.getNativeMetadataFormatName());
                                if (root.getElementsByTagName("Duration").getLength() > 0) {
                                    delay = Integer.parseInt(((IIOMetadataNode) root.getElementsByTagName("Duration").item(0)).getAttribute("value"));
                                }
                            }
                        } catch (Exception ignored) {}
                        // Delays are floored at 20 ms, so a frame reporting 0 plays for 20 ms.
                        delays.add(Math.max(delay, 20));
                    }

                    final int finalFw = fw;
                    final int finalFh = fh;

                    // Frames are stacked vertically in columns, each column at most MAX_ATLAS_DIM pixels tall
                    int framesPerCol = Math.max(1, MAX_ATLAS_DIM / Math.max(1, fh));
                    if (framesPerCol > numFrames) framesPerCol = numFrames;
                    int cols = (numFrames + framesPerCol - 1) / framesPerCol;
                    int atlasW = fw * cols;
                    int atlasH = fh * Math.min(numFrames, framesPerCol);
                    final int finalFpc = framesPerCol;
                    // The products are done in long so a huge frame count or size cannot wrap
                    // around and slip past the limit.
                    if ((long) fw * cols > MAX_ATLAS_DIM || (long) fh * Math.min(numFrames, framesPerCol) > MAX_ATLAS_DIM) {
                        throw new Exception("Atlas WebP excesivo para " + numFrames + " frames de " + fw + "x" + fh);
                    }
                    // ARGB keeps frame transparency; cells not covered by a frame stay fully
                    // transparent.
                    BufferedImage atlas = new BufferedImage(atlasW, atlasH, BufferedImage.TYPE_INT_ARGB);
                    Graphics2D ag = atlas.createGraphics();
                    for (int i = 0; i < pngs.size(); i++) {
                        int col = i / framesPerCol;
                        int row = i % framesPerCol;
                        BufferedImage frame = ImageIO.read(new ByteArrayInputStream(pngs.get(i)));
                        ag.drawImage(frame, col * fw, row * fh, null);
                    }
                    ag.dispose();

                    ByteArrayOutputStream atlasOut = new ByteArrayOutputStream();
                    ImageIO.write(atlas, "png", atlasOut);
                    final byte[] atlasPng = atlasOut.toByteArray();
                    final int[] delayArr = delays.stream().mapToInt(Integer::intValue).toArray();

                    // The atlas is written to the disk cache before the render-thread
                    // registration, so a cache write happens even if registration then fails.
                    TextureDiskCache.saveAnimated(url, atlasPng, fw, fh, framesPerCol, delayArr);

                    Minecraft.getInstance().execute(() -> {
                        try {
                            NativeImage ni = NativeImage.read(new ByteArrayInputStream(atlasPng));
                            DynamicTexture tex = new DynamicTexture(() -> "telsanix_anim_webp_" + textureKey, ni);
                            // WebP atlases use the "/webp" suffix, unlike cache hits and GIFs
                            // which use "/atlas".
                            Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey) + "/webp");
                            Minecraft.getInstance().getTextureManager().register(id, tex);
                            remoteTexture.setLoadedAnimated(id, delayArr, finalFw, finalFh, finalFpc);
                            if (isDebug()) {
                                TelsaNix.LOGGER.info("[Texture] WebP animado ({}x{}, {} frames) para {}", atlasW, atlasH, numFrames, url);
                            }
                        } catch (Exception e) {
                            TelsaNix.LOGGER.warn("[Texture] Error registrando atlas WebP para {}: {}", url, e.getMessage());
                            remoteTexture.setFailed();
                        }
                    });
                } finally { reader.dispose(); }
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("[Texture] WebP animated decode falló para {}: {} — fallback estático", url, e.getMessage());
                tryAsPngAsync(bytes, url, textureKey, remoteTexture);
            }
        });
    }

    /**
     * Accepts both "GIF87a" and "GIF89a" headers.
     */
    private static boolean isGif(byte[] b) {
        return b.length >= 6
            && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8'
            && (b[4] == '9' || b[4] == '7') && b[5] == 'a';
    }

    /**
     * Called on the IO thread from fetch; rebuilds each GIF frame as a full composed picture, then
     * either registers one static texture or packs the frames into a cached atlas.
     */
    private static void decodeGif(byte[] bytes, String url, String textureKey, RemoteTexture remoteTexture) {
        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            // With no GIF reader installed, next() throws NoSuchElementException, which the outer
            // catch turns into the proxy fallback.
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(iis, false);
            int numFrames = reader.getNumImages(true);
            if (numFrames <= 0) throw new Exception("0 frames");

            // The logical screen size is used as the canvas because frames may be smaller than it
            // and placed at offsets; frame 0's size is used only if that is missing or not
            // positive.
            IIOMetadata streamMeta = reader.getStreamMetadata();
            IIOMetadataNode streamRoot = (IIOMetadataNode) streamMeta.getAsTree("javax_imageio_gif_stream_1.0");
            int canvasW = parseIntSafe(streamRoot.getAttribute("logicalScreenWidth"), 0);
            int canvasH = parseIntSafe(streamRoot.getAttribute("logicalScreenHeight"), 0);

            if (canvasW <= 0 || canvasH <= 0) {
                canvasW = reader.getWidth(0);
                canvasH = reader.getHeight(0);
            }

            if (canvasW <= 0 || canvasH <= 0 || canvasW > MAX_ATLAS_DIM || canvasH > MAX_ATLAS_DIM) {
                throw new Exception("Dimensiones GIF invalidas: " + canvasW + "x" + canvasH);
            }
            // Checks the atlas width before any frame is decoded; height needs no check since
            // frames per column times canvas height cannot exceed 4096. Example: 100x100 canvas,
            // 200 frames gives 40 per column, 5 columns, width 500.
            long plannedPerCol = Math.min(numFrames, Math.max(1, MAX_ATLAS_DIM / canvasH));
            long plannedCols = ((long) numFrames + plannedPerCol - 1) / plannedPerCol;
            if ((long) canvasW * plannedCols > MAX_ATLAS_DIM) {
                throw new Exception("Atlas GIF excesivo para " + numFrames + " frames de " + canvasW + "x" + canvasH);
            }

            List<byte[]> pngs = new ArrayList<>(numFrames);
            List<Integer> delays = new ArrayList<>(numFrames);

            // Frames are composited onto a full-size canvas to honour offsets and disposal methods
            BufferedImage canvas = new BufferedImage(canvasW, canvasH, BufferedImage.TYPE_INT_ARGB);
            // Copy of the canvas kept only for a frame whose disposal is restoreToPrevious, so the
            // next frame starts from the picture before it.
            BufferedImage savedState = null;

            for (int i = 0; i < numFrames; i++) {
                IIOMetadata frameMeta = reader.getImageMetadata(i);
                IIOMetadataNode frameRoot = (IIOMetadataNode) frameMeta.getAsTree("javax_imageio_gif_image_1.0");

                // Defaults used when a frame has no graphic control extension: 100 ms and the
                // canvas left as drawn.
                int delayMs = 100;
                String disposalMethod = "doNotDispose";
                NodeList gceList = frameRoot.getElementsByTagName("GraphicControlExtension");
                if (gceList.getLength() > 0) {
                    IIOMetadataNode gce = (IIOMetadataNode) gceList.item(0);
                    // GIF delays are in hundredths of a second: 7 becomes 70 ms, 0 becomes the 20
                    // ms floor, and a missing or bad value becomes 10, i.e. 100 ms.
                    int delayCs = parseIntSafe(gce.getAttribute("delayTime"), 10);
                    delayMs = Math.max(delayCs * 10, 20);
                    String dm = gce.getAttribute("disposalMethod");
                    if (dm != null && !dm.isEmpty()) disposalMethod = dm;
                }
                delays.add(delayMs);

                int offsetX = 0, offsetY = 0;
                NodeList idList = frameRoot.getElementsByTagName("ImageDescriptor");
                if (idList.getLength() > 0) {
                    IIOMetadataNode desc = (IIOMetadataNode) idList.item(0);
                    offsetX = parseIntSafe(desc.getAttribute("imageLeftPosition"), 0);
                    offsetY = parseIntSafe(desc.getAttribute("imageTopPosition"), 0);
                    int frameW = parseIntSafe(desc.getAttribute("imageWidth"), 0);
                    int frameH = parseIntSafe(desc.getAttribute("imageHeight"), 0);
                    if (frameW > MAX_ATLAS_DIM || frameH > MAX_ATLAS_DIM) {
                        throw new Exception("Frame GIF excesivo: " + frameW + "x" + frameH);
                    }
                }

                // The snapshot is taken before this frame is drawn, so restoring it removes this
                // frame again.
                if ("restoreToPrevious".equals(disposalMethod)) {
                    savedState = deepCopy(canvas);
                }

                BufferedImage rawFrame = reader.read(i);
                Graphics2D g = canvas.createGraphics();
                g.drawImage(rawFrame, offsetX, offsetY, null);
                g.dispose();

                // The whole canvas is captured after drawing, so each atlas cell holds the fully
                // composed frame rather than the raw partial one.
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ImageIO.write(canvas, "png", os);
                pngs.add(os.toByteArray());

                // Disposal runs after the capture and so only changes what the next frame is drawn
                // on.
                switch (disposalMethod) {
                    case "restoreToBackgroundColor":
                        Graphics2D gc = canvas.createGraphics();
                        gc.setComposite(AlphaComposite.Clear);
                        // The frame's own rectangle is cleared to transparent rather than filled
                        // with a background color.
                        gc.fillRect(offsetX, offsetY, rawFrame.getWidth(), rawFrame.getHeight());
                        gc.dispose();
                        savedState = null;
                        break;
                    case "restoreToPrevious":
                        // The canvas reference is swapped for a copy of the snapshot so later
                        // drawing cannot change the saved pixels.
                        if (savedState != null) canvas = deepCopy(savedState);
                        savedState = null;
                        break;
                    default:
                        savedState = null;
                        break;
                }
            }

            reader.dispose();

            // A one-frame GIF becomes a plain static texture under the unsuffixed identifier and
            // is not written to the disk cache.
            if (numFrames == 1) {
                final byte[] png = pngs.get(0);
                final int fw = canvasW;
                final int fh = canvasH;
                Minecraft.getInstance().execute(() -> {
                    try {
                        NativeImage ni = NativeImage.read(new ByteArrayInputStream(png));
                        DynamicTexture tex = new DynamicTexture(() -> "telsanix_remote_" + textureKey, ni);
                        Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey));
                        Minecraft.getInstance().getTextureManager().register(id, tex);
                        remoteTexture.setLoaded(id, fw, fh);
                        if (isDebug()) TelsaNix.LOGGER.info("[Texture] GIF estático: {}x{} para {}", fw, fh, url);
                    } catch (Exception e) {
                        TelsaNix.LOGGER.warn("[Texture] Error registrando GIF estático para {}: {}", url, e.getMessage());
                        remoteTexture.setFailed();
                    }
                });
                return;
            }

            final int fw = canvasW;
            final int fh = canvasH;
            final int[] delayArr = delays.stream().mapToInt(Integer::intValue).toArray();

            // Same column layout and arithmetic as the WebP atlas, using the canvas size as the
            // cell size.
            int framesPerCol = Math.max(1, MAX_ATLAS_DIM / Math.max(1, fh));
            if (framesPerCol > numFrames) framesPerCol = numFrames;
            int cols = (numFrames + framesPerCol - 1) / framesPerCol;
            int atlasW = fw * cols;
            int atlasH = fh * Math.min(numFrames, framesPerCol);
            final int finalFramesPerCol = framesPerCol;

            BufferedImage atlas = new BufferedImage(atlasW, atlasH, BufferedImage.TYPE_INT_ARGB);
            Graphics2D ag = atlas.createGraphics();
            for (int i = 0; i < pngs.size(); i++) {
                int col = i / framesPerCol;
                int row = i % framesPerCol;
                BufferedImage frame = ImageIO.read(new ByteArrayInputStream(pngs.get(i)));
                ag.drawImage(frame, col * fw, row * fh, null);
            }
            ag.dispose();

            ByteArrayOutputStream atlasOut = new ByteArrayOutputStream();
            ImageIO.write(atlas, "png", atlasOut);
            final byte[] atlasPng = atlasOut.toByteArray();

            // Cached with the layout values that registerFromCache reads back in this order: cell
            // width, cell height, frames per column, then the delays.
            TextureDiskCache.saveAnimated(url, atlasPng, fw, fh, framesPerCol, delayArr);

            Minecraft.getInstance().execute(() -> {
                try {
                    NativeImage ni = NativeImage.read(new ByteArrayInputStream(atlasPng));
                    DynamicTexture tex = new DynamicTexture(() -> "telsanix_anim_" + textureKey, ni);
                    Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey) + "/atlas");
                    Minecraft.getInstance().getTextureManager().register(id, tex);
                    remoteTexture.setLoadedAnimated(id, delayArr, fw, fh, finalFramesPerCol);
                    if (isDebug()) TelsaNix.LOGGER.info("[Texture] GIF animado ({}x{}, {} frames en {} cols) para {}", atlasW, atlasH, numFrames, cols, url);
                } catch (Exception e) {
                    TelsaNix.LOGGER.warn("[Texture] Error registrando atlas GIF para {}: {}", url, e.getMessage());
                    remoteTexture.setFailed();
                }
            });

        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Texture] GIF decode fallo para {}: {} — usando proxy fallback", url, e.getMessage());
            tryProxyFallbackAsync(url, textureKey, remoteTexture);
        }
    }

    /**
     * Returns def for null, empty or non-numeric text instead of throwing, e.g.
     * parseIntSafe("abc", 10) is 10.
     */
    private static int parseIntSafe(String s, int def) {
        if (s == null || s.isEmpty()) return def;
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return def; }
    }

    /**
     * Draws the source into a new ARGB image so the copy has its own pixels, unaffected by later
     * drawing on the source.
     */
    private static BufferedImage deepCopy(BufferedImage src) {
        BufferedImage copy = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = copy.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return copy;
    }

    /**
     * Lets ImageIO decode any format it has a reader for, then re-encodes to PNG so NativeImage
     * can load it on the render thread.
     */
    private static void tryAsPngAsync(byte[] bytes, String url, String textureKey, RemoteTexture remoteTexture) {
        ThreadUtil.IO_POOL.execute(() -> {
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
                // ImageIO.read returns null rather than throwing when no reader accepts the bytes.
                if (img == null) throw new Exception("ImageIO no pudo leer la imagen");

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ImageIO.write(img, "png", os);
                byte[] pngBytes = os.toByteArray();

                Minecraft.getInstance().execute(() -> {
                    try {
                        NativeImage ni = NativeImage.read(new ByteArrayInputStream(pngBytes));
                        int w = ni.getWidth();
                        int h = ni.getHeight();
                        DynamicTexture tex = new DynamicTexture(() -> "telsanix_remote_" + textureKey, ni);
                        Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey));
                        Minecraft.getInstance().getTextureManager().register(id, tex);
                        remoteTexture.setLoaded(id, w, h);
                        TelsaNix.LOGGER.debug("[Texture] Fallback ImageIO exitoso: {}x{} para {}", w, h, url);
                    } catch (Exception e) {
                        TelsaNix.LOGGER.error("[Texture] Fallback final fallo para {}: {}", url, e.getMessage());
                        // Failure on the render thread still escalates to the proxy instead of
                        // ending the load.
                        tryProxyFallbackAsync(url, textureKey, remoteTexture);
                    }
                });
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("[Texture] Fallback ImageIO fallo para {}: {}", url, e.getMessage());
                tryProxyFallbackAsync(url, textureKey, remoteTexture);
            }
        });
    }

    /**
     * Last stage: asks a remote image service to convert the URL to PNG and loads the result; any
     * failure here calls setFailed with no further retry.
     */
    private static void tryProxyFallbackAsync(String url, String textureKey, RemoteTexture remoteTexture) {
        // Avoid proxying a URL that already went through the proxy
        if (url.contains("wsrv.nl")) {
            remoteTexture.setFailed();
            return;
        }
        ThreadUtil.IO_POOL.execute(() -> {
            try {
                // The original URL is encoded so its own query characters stay inside the url
                // parameter.
                String encodedUrl = java.net.URLEncoder.encode(url, "UTF-8");
                String proxyUrl = "https://wsrv.nl/?url=" + encodedUrl + "&output=png&n=1";
                TelsaNix.LOGGER.info("[Texture] Intentando proxy fallback para {}", url);

                byte[] bytes = HttpUtil.getBytes(proxyUrl);
                // An empty or failed response is turned into an exception so the catch below marks
                // the texture failed.
                if (bytes == null || bytes.length == 0) throw new Exception("HTTP proxy fallo");

                Minecraft.getInstance().execute(() -> {
                    try {
                        // The response is read as a PNG directly, with no ImageIO step between.
                        NativeImage ni = NativeImage.read(new ByteArrayInputStream(bytes));
                        int w = ni.getWidth(); int h = ni.getHeight();
                        DynamicTexture tex = new DynamicTexture(() -> "telsanix_remote_" + textureKey, ni);
                        Identifier id = Identifier.fromNamespaceAndPath("telsanix", remotePath(textureKey));
                        Minecraft.getInstance().getTextureManager().register(id, tex);
                        remoteTexture.setLoaded(id, w, h);
                        TelsaNix.LOGGER.info("[Texture] Proxy fallback exitoso: {}x{} para {}", w, h, url);
                    } catch (Exception e) {
                        TelsaNix.LOGGER.error("[Texture] Proxy fallback final fallo para {}: {}", url, e.getMessage());
                        remoteTexture.setFailed();
                    }
                });
            } catch (Exception e) {
                TelsaNix.LOGGER.error("[Texture] Proxy fallback fallo para {}: {}", url, e.getMessage());
                remoteTexture.setFailed();
            }
        });
    }
}
