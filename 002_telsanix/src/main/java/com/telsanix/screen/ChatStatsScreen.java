/*
 * Shows live session statistics from the ChatStats singleton: session length, message rates, the
 * top five chatters and emotes, and a bar chart of recent activity buckets. Every value is read
 * again on each frame, so the screen keeps no copies. Buttons reset the stats, step the hype
 * threshold in the config through fixed presets and save it, and export a CSV under the game
 * directory.
 */
package com.telsanix.screen;

import com.telsanix.chat.ChatStats;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.ChatNotifier;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ChatStatsScreen extends AbstractNexusScreen {

    /** Valores posibles del umbral de hype cuando el usuario cicla el botón. 0 = apagado. */
    private static final int[] HYPE_PRESETS = {0, 30, 60, 100, 200, 400};

    private final Screen parent;
    /**
     * Kept so the label can be refreshed every frame.
     */
    private Button hypeBtn;

    public ChatStatsScreen(Screen parent) {
        super(Component.literal("Estadísticas de Chat"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = width / 2;

        standardButton(Component.literal("Reiniciar"), cx - 55, height / 2 + 80, 50,
                btn -> ChatStats.INSTANCE.reset());
        standardButton(Component.literal("Cerrar"), cx + 5, height / 2 + 80, 50,
                btn -> minecraft.gui.setScreen(parent));

        hypeBtn = standardButton(Component.literal(hypeLabel()), cx - 90, height / 2 + 104, 100,
                "Umbral de hype: dispara un aviso cuando el chat supera N msg/min",
                btn -> {
                    int cur = com.telsanix.config.ConfigManager.get().overlay.hypeThresholdPerMin;
                    // A threshold that is not a preset maps to index 0, so the next press gives
                    // 30.
                    int idx = indexOfPreset(cur);
                    // For example, 60 is at index 2 and steps to 100, while 400 is at index 5 and
                    // wraps through (5 + 1) % 6 = 0 to OFF.
                    int next = HYPE_PRESETS[(idx + 1) % HYPE_PRESETS.length];
                    com.telsanix.config.ConfigManager.get().overlay.hypeThresholdPerMin = next;
                    // Saved on every press, so the chosen threshold persists at once.
                    com.telsanix.config.ConfigManager.save();
                    btn.setMessage(Component.literal(hypeLabel()));
                });

        standardButton(Component.literal("Exportar CSV"), cx + 15, height / 2 + 104, 100,
                "Guarda top chatters, top emotes y la serie de msg/min en run/telsanix/stats/",
                btn -> exportCsv());
    }

    private static int indexOfPreset(int value) {
        for (int i = 0; i < HYPE_PRESETS.length; i++) {
            if (HYPE_PRESETS[i] == value) return i;
        }
        return 0;
    }

    private static String hypeLabel() {
        int v = com.telsanix.config.ConfigManager.get().overlay.hypeThresholdPerMin;
        // Zero or a negative value both show as OFF.
        return v <= 0 ? "Hype: OFF" : "Hype: " + v + "/min";
    }

    /**
     * Exporta top chatters, top emotes y la serie de actividad (bucket por bucket)
     * a un CSV en telsanix/stats/ dentro del directorio del juego.
     */
    private void exportCsv() {
        try {
            Path dir = Minecraft.getInstance().gameDirectory.toPath().resolve("telsanix").resolve("stats");
            Files.createDirectories(dir);
            // File names carry the time to the second, so each export normally gets its own file.
            String stamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
            Path file = dir.resolve("stats-" + stamp + ".csv");
            StringBuilder sb = new StringBuilder();
            sb.append("# TelsaNix stats export - ").append(stamp).append('\n');
            sb.append("tipo,nombre,valor\n");
            // Up to 20 rows each. A type column lets chatters and emotes share the three-column
            // header.
            for (Map.Entry<String, AtomicInteger> e : ChatStats.INSTANCE.topChatters(20)) {
                sb.append("chatter,").append(csvEscape(e.getKey())).append(',')
                  .append(e.getValue().get()).append('\n');
            }
            for (Map.Entry<String, AtomicInteger> e : ChatStats.INSTANCE.topEmotes(20)) {
                sb.append("emote,").append(csvEscape(e.getKey())).append(',')
                  .append(e.getValue().get()).append('\n');
            }
            // A second table, after a blank line, with its own header. Rows are the index into the
            // 60 returned buckets and the count in each.
            sb.append("\nbucket_10s,mensajes\n");
            int[] buckets = ChatStats.INSTANCE.recentBuckets(60);
            for (int i = 0; i < buckets.length; i++) {
                sb.append(i).append(',').append(buckets[i]).append('\n');
            }
            // Files.writeString encodes as UTF-8.
            Files.writeString(file, sb.toString());
            ChatNotifier.ok("Estadísticas exportadas a " + file.toAbsolutePath());
        } catch (Exception e) {
            ChatNotifier.error("Error exportando estadísticas: " + e.getMessage());
        }
    }

    private static String csvEscape(String s) {
        if (s == null) return "";
        // Values with a comma or quote are wrapped in quotes, and inner quotes are doubled, e.g.
        // a"b becomes "a""b".
        if (s.contains(",") || s.contains("\"")) {
            return '"' + s.replace("\"", "\"\"") + '"';
        }
        return s;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = width / 2;
        // The whole panel is laid out from a point 140 px above the centre.
        int py = height / 2 - 140;
        // The left margin sits 122 px left of centre, so the 244 px chart is centred.
        int pad = cx - 122;

        drawTitle(ctx, py - 14);
        drawSectionHeader(ctx, "ESTADÍSTICAS DE SESIÓN", pad, py);

        int y = py + 16;

        long elapsed = System.currentTimeMillis() - ChatStats.INSTANCE.sessionStartMs();
        String dur = formatDuration(elapsed);
        ctx.text(font, Component.literal("Sesión: " + dur), pad, y, 0xFFFFFFFF);
        y += 12;

        String mpm = String.format("%.1f msg/min  (total: %d)  ·  últimos 15s: %.1f msg/min",
                ChatStats.INSTANCE.messagesPerMinute(),
                ChatStats.INSTANCE.totalMessages(),
                ChatStats.INSTANCE.recentRatePerMinute(15));
        ctx.text(font, Component.literal(mpm), pad, y, 0xFFCCCCCC);
        y += 16;

        ctx.text(font, Component.literal("Top chatters:"), pad, y, 0xFFFFAA00);
        y += 10;

        for (Map.Entry<String, AtomicInteger> e : ChatStats.INSTANCE.topChatters(5)) {
            ctx.text(font, Component.literal("  " + e.getKey() + " — " + e.getValue().get() + " msgs"),
                    pad, y, 0xFFFFFFFF);
            y += 10;
        }
        // topChatters(1) is checked separately to tell whether the list above printed anything.
        if (ChatStats.INSTANCE.topChatters(1).isEmpty()) {
            ctx.text(font, Component.literal("  (sin datos)"), pad, y, 0xFF888888);
            y += 10;
        }

        y += 4;
        ctx.text(font, Component.literal("Top emotes:"), pad, y, 0xFF55FF55);
        y += 10;

        for (Map.Entry<String, AtomicInteger> e : ChatStats.INSTANCE.topEmotes(5)) {
            ctx.text(font, Component.literal("  " + e.getKey() + " × " + e.getValue().get()),
                    pad, y, 0xFFFFFFFF);
            y += 10;
        }
        if (ChatStats.INSTANCE.topEmotes(1).isEmpty()) {
            ctx.text(font, Component.literal("  (sin emotes)"), pad, y, 0xFF888888);
            y += 10;
        }

        y += 6;
        ctx.text(font, Component.literal("Actividad (últimos 5 min):"), pad, y, 0xFF55CCFF);
        y += 10;
        drawActivityChart(ctx, pad, y, 244, 30);

        super.extractRenderState(ctx, mx, my, delta);

        // Refresca el label del botón de hype por si la config cambió desde otro sitio
        if (hypeBtn != null) hypeBtn.setMessage(Component.literal(hypeLabel()));
    }

    private void drawActivityChart(GuiGraphicsExtractor ctx, int x, int y, int w, int h) {
        // 30 buckets, drawn under the label "last 5 min".
        int[] buckets = ChatStats.INSTANCE.recentBuckets(30);
        // max starts at 1, so a chart with all buckets at zero avoids dividing by zero and draws
        // bars of height 0.
        int max = 1;
        for (int v : buckets) max = Math.max(max, v);

        ctx.fill(x, y, x + w, y + h, 0xFF101010);

        // With 244 px and 30 buckets, each bar slot is 8 px (240 px used) and is drawn 7 px wide,
        // leaving a 1 px gap; with more buckets than pixels, the width is held at 1.
        int barW = Math.max(1, w / buckets.length);
        for (int i = 0; i < buckets.length; i++) {
            // Heights are scaled to the busiest bucket, e.g. 5 messages with max 10 gives round(30
            // * 0.5) = 15 px.
            int barH = (int) Math.round(h * ((double) buckets[i] / max));
            int bx = x + i * barW;
            ctx.fill(bx, y + h - barH, bx + Math.max(1, barW - 1), y + h, 0xFF55CCFF);
        }

        // A 1 px line along the top edge frames the chart.
        ctx.fill(x, y, x + w, y + 1, 0xFF333333);
    }

    private static String formatDuration(long ms) {
        Duration d = Duration.ofMillis(ms);
        long h = d.toHours();
        long m = d.toMinutesPart();
        long s = d.toSecondsPart();
        // For example, 3,725,000 ms gives "1h 2m 5s", 65,000 ms gives "1m 5s", and anything under
        // a minute shows seconds only.
        if (h > 0) return String.format("%dh %dm %ds", h, m, s);
        if (m > 0) return String.format("%dm %ds", m, s);
        return s + "s";
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }
}
