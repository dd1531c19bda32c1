package com.telsanix.chat;

import com.google.gson.Gson;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.util.ModLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;

/**
 * Writes every received {@link UnifiedChatMessage} to a JSONL file
 * ({@code telsanix/transcripts/live.jsonl} in the game directory) on a dedicated daemon thread.
 *
 * <p>Each line is a self-contained JSON object with the fields
 * {@code id, platform, timestamp, isoTime, author, content, type}.
 *
 * <p>The file is opened once by the writer thread (in append mode) and stays open while it runs.
 * A {@link LinkedBlockingQueue} decouples the caller from file I/O so message
 * delivery latency is unaffected by disk speed.
 */
public final class ContinuousExporter {

    public static final ContinuousExporter INSTANCE = new ContinuousExporter();

    private static final Gson GSON = new Gson();
    private static final int QUEUE_CAP = 2048;

    private final LinkedBlockingQueue<String> writeQueue = new LinkedBlockingQueue<>(QUEUE_CAP);

    private volatile BufferedWriter writer;
    private volatile boolean running = false;

    private ContinuousExporter() {}

    /**
     * Starts the writer daemon thread, which opens the output file.
     * Does nothing while already running.
     */
    public void start() {
        if (running) return;
        // The flag is set before the thread opens the file, so messages offered in that interval
        // are queued rather than dropped.
        running = true;
        Thread t = new Thread(this::writerLoop, "telsanix-exporter");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Signals the writer thread to stop.
     */
    public void stop() {
        running = false;
        // An empty string is the stop signal; offer is used so a full queue does not block, and in
        // that case the loop exits once it next wakes.
        writeQueue.offer(""); // sentinel to unblock take()
    }

    // ── Offer ────────────────────────────────────────────────────────────────

    /**
     * Enqueues a message for writing. Drops silently if the queue is full.
     */
    public void offer(UnifiedChatMessage msg) {
        if (!running) return;
        try {
            JsonLine line = new JsonLine(msg);
            String json = GSON.toJson(line);
            // A full queue makes offer return false and the line is discarded without a log entry.
            writeQueue.offer(json);
        } catch (Exception e) {
            ModLogger.debug("[Exporter] Serialization error: {}", e.getMessage());
        }
    }

    // ── Writer thread ─────────────────────────────────────────────────────────

    private void writerLoop() {
        try {
            Path file = resolveFile();
            if (file == null) {
                // Without a file the exporter ends up stopped, and later offers are ignored until
                // start is called again.
                running = false;
                return;
            }

            writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);

            while (running) {
                String line;
                try {
                    line = writeQueue.take(); // blocks until item or sentinel
                } catch (InterruptedException e) {
                    break;
                }
                // Serialized lines are never empty, so only the stop signal is skipped; the loop
                // then re-checks running and exits.
                if (line.isEmpty()) continue; // sentinel from stop()
                try {
                    writer.write(line);
                    writer.newLine();
                    // Flushing after each line keeps the file current at the cost of one write per
                    // message.
                    writer.flush();
                } catch (IOException e) {
                    ModLogger.warn("[Exporter] Write error: {}", e.getMessage());
                }
            }
        } catch (Exception e) {
            ModLogger.warn("[Exporter] Fatal: {}", e.getMessage());
        } finally {
            // Closing in finally also runs when opening the file fails, so the writer is always
            // left null after the thread ends.
            closeWriter();
        }
    }

    private Path resolveFile() {
        try {
            // Resolve <game dir>/telsanix/transcripts/live.jsonl
            Path runDir = Minecraft.getInstance().gameDirectory.toPath();
            Path dir = runDir.resolve("telsanix").resolve("transcripts");
            Files.createDirectories(dir);
            return dir.resolve("live.jsonl");
        } catch (Exception e) {
            ModLogger.warn("[Exporter] No se pudo resolver el fichero de salida: {}", e.getMessage());
            return null;
        }
    }

    private void closeWriter() {
        try { if (writer != null) writer.close(); } catch (Exception ignored) {}
        writer = null;
    }

    // ── Serialization model ───────────────────────────────────────────────────

    @SuppressWarnings("unused")
    private record JsonLine(
            String id,
            String platform,
            long timestamp,
            String isoTime,
            String author,
            String content,
            String type
    ) {
        JsonLine(UnifiedChatMessage msg) {
            this(
                msg.id(),
                msg.platform().name(),
                msg.timestamp(),
                Instant.ofEpochMilli(msg.timestamp()).toString(),
                msg.author() != null ? msg.author().displayName() : null,
                ChatMessageDispatcher.strippedContent(msg),
                msg.type().name()
            );
        }
    }
}
