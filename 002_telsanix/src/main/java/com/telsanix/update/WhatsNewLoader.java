package com.telsanix.update;

import com.google.gson.Gson;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Novedades de la versión actual, leídas de /assets/telsanix/whatsnew.json (incluido en el jar).
 * Se muestran una vez por versión (lastSeenWhatsNewVersion).
 */
public final class WhatsNewLoader {

    private static final String RESOURCE = "/assets/telsanix/whatsnew.json";
    private static final Gson GSON = new Gson();

    public record Section(String title, List<String> items) {}
    public record Data(String version, List<Section> sections) {}

    // load() runs every frame while the screen is open, so the file is read once.
    private static volatile boolean loaded = false;
    private static volatile Data data;

    private WhatsNewLoader() {}

    /** Las novedades incluidas son de una versión más nueva que la última vista. */
    public static boolean hasUnseenUpdate() {
        Data d = load();
        if (d == null || d.version() == null) return false;
        // True only when the bundled notes are newer than the last version marked as seen.
        return ModrinthUpdateChecker.compareVersions(d.version(), ConfigManager.get().lastSeenWhatsNewVersion) > 0;
    }

    /** Datos de novedades; null si el archivo falta o no se puede leer. */
    public static Data load() {
        // loaded is also set when the file is missing or fails to parse. It is never retried, and
        // data stays null.
        if (loaded) return data;
        try (InputStream is = WhatsNewLoader.class.getResourceAsStream(RESOURCE)) {
            if (is != null) {
                try (Reader r = new InputStreamReader(is, StandardCharsets.UTF_8)) {
                    data = GSON.fromJson(r, Data.class);
                }
            }
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[WhatsNew] No se pudo leer {}: {}", RESOURCE, e.getMessage());
        }
        loaded = true;
        return data;
    }

    public static void markSeen() {
        Data d = load();
        if (d == null || d.version() == null) return;
        // Records the bundled version, so hasUnseenUpdate stays false until a newer bundle ships.
        ConfigManager.get().lastSeenWhatsNewVersion = d.version();
        ConfigManager.save();
    }
}
