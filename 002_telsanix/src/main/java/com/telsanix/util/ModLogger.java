/*
 * Mirrors each log call to SLF4J and to a text file appended under the game directory. Each level
 * method logs through SLF4J first, then queueLog formats a timestamped line and offers it to a
 * bounded queue. A single daemon thread, started once from the static initializer, resolves the
 * file path, retrying every five seconds until the game directory exists. It then takes queued
 * lines one at a time, writing and flushing each.
 */
package com.telsanix.util;

import java.io.BufferedWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;

import net.minecraft.client.Minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Envía las entradas (info, warn, error, debug) al log del sistema con un canal
 * identificable ({@code [telsanix]}) y <b>también</b> las escribe a un
 * archivo <code>&lt;gameDir&gt;/telsanix/mod.log</code>.
 */
public final class ModLogger {

    private static final Logger SLF4J = LoggerFactory.getLogger("telsanix");
    private static final DateTimeFormatter TIME_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    /** Cola para no saturar el IO desde el thread principal. */
    private static final LinkedBlockingQueue<String> LOG_QUEUE = new LinkedBlockingQueue<>(1024);
    private static boolean running = false;

    static {
        startFileWorker();
    }

    public static void info(String msg, Object... args) {
        SLF4J.info(msg, args);
        queueLog("INFO", msg, args);
    }

    public static void warn(String msg, Object... args) {
        SLF4J.warn(msg, args);
        queueLog("WARN", msg, args);
    }

    public static void error(String msg, Object... args) {
        SLF4J.error(msg, args);
        queueLog("ERROR", msg, args);
    }

    public static void debug(String msg, Object... args) {
        SLF4J.debug(msg, args);
        // DEBUG lines reach the file even when SLF4J has debug output turned off.
        queueLog("DEBUG", msg, args);
    }

    public static boolean isDebugEnabled() { return SLF4J.isDebugEnabled(); }

    private static void queueLog(String level, String msg, Object... args) {
        try {
            // Formatear placeholders {} manualmente
            String formatted = msg;
            // Each argument replaces the first remaining {} in order, so "a {} b {}" with 1 and 2
            // gives "a 1 b 2". Arguments beyond the placeholders change nothing.
            for (Object arg : args) {
                // quoteReplacement keeps any $ or \ in the value literal instead of reading it as
                // a group reference.
                formatted = formatted.replaceFirst("\\{}", Matcher.quoteReplacement(String.valueOf(arg)));
            }

            String time = LocalDateTime.now().format(TIME_FORMAT);
            String line = String.format("[%s] [%s] %s", time, level, formatted);
            // offer does not block: once 1024 lines are waiting, the new line is dropped and the
            // caller goes on.
            LOG_QUEUE.offer(line);
        } catch (Exception ignored) {}
    }

    private static void startFileWorker() {
        if (running) return;
        running = true;
        Thread t = new Thread(() -> {
            while (running) {
                try {
                    // The path is resolved inside the loop, so a failure below reopens the file on
                    // the next pass.
                    Path logFile = resolveLogFile();
                    if (logFile == null) {
                        // Si aún no hay gameDirectory, esperamos y reintentamos
                        Thread.sleep(5000);
                        continue;
                    }
                    try (BufferedWriter writer = Files.newBufferedWriter(logFile,
                            StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
                        while (running) {
                            // take blocks until a line arrives, so the thread idles while nothing
                            // is logged.
                            String line = LOG_QUEUE.take();
                            writer.write(line);
                            writer.newLine();
                            writer.flush();
                        }
                    }
                } catch (Exception e) {
                    try { Thread.sleep(5000); } catch (InterruptedException ignored) {}
                }
            }
        }, "telsanix-log-worker");
        // As a daemon, the worker does not keep the JVM alive at shutdown.
        t.setDaemon(true);
        t.start();
    }

    private static Path resolveLogFile() {
        try {
            Minecraft client = Minecraft.getInstance();
            // A null result makes the worker sleep and retry. Any exception while creating the
            // directory also returns null.
            if (client == null || client.gameDirectory == null) return null;
            Path runDir = client.gameDirectory.toPath();
            Path dir = runDir.resolve("telsanix");
            if (!Files.exists(dir)) {
                Files.createDirectories(dir);
            }
            return dir.resolve("mod.log");
        } catch (Exception e) {
            return null;
        }
    }
}
