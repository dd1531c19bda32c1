package com.telsanix.update;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.ModInfo;
import com.telsanix.util.ThreadUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Consulta en la API de Modrinth la versión más nueva del mod (para este loader y esta versión de
 * Minecraft) y decide si mostrar el aviso de actualización.
 */
public final class ModrinthUpdateChecker {

    private static final String PROJECT  = ModInfo.MOD_ID;
    private static final String API_URL  = "https://api.modrinth.com/v2/project/" + PROJECT + "/version";
    private static final String PAGE_URL = "https://modrinth.com/mod/" + PROJECT;
    private static final int TIMEOUT_MS  = 15_000;

    /** Newest version number found by checkAsync; null until a check succeeds. */
    private static volatile String latest;

    private ModrinthUpdateChecker() {}

    /** Consulta en segundo plano, si checkForUpdates está activo. */
    public static void checkAsync() {
        if (!ConfigManager.get().checkForUpdates) return;
        ThreadUtil.IO_POOL.submit(() -> {
            String v = fetchLatestVersionNumber();
            // A failed check leaves the previous value in place.
            if (v != null) latest = v;
        });
    }

    /** Hay una versión más nueva que la instalada y el usuario no la descartó. */
    public static boolean shouldShowPopup() {
        String v = latest;
        // The prompt is shown only for a version newer than the installed one that is not the
        // dismissed one. A later release after a dismissal prompts again.
        return v != null
                && compareVersions(v, ModInfo.version()) > 0
                && !v.equals(ConfigManager.get().lastDismissedUpdateVersion);
    }

    public static String latestVersion() {
        return latest;
    }

    public static String modrinthPageUrl() {
        return PAGE_URL;
    }

    /** "Más tarde": no vuelve a avisar de esta versión. */
    public static void dismiss() {
        String v = latest;
        if (v == null) return;
        ConfigManager.get().lastDismissedUpdateVersion = v;
        ConfigManager.save();
    }

    /** Número de la versión más nueva en Modrinth (llamada de red); null si falla. */
    public static String fetchLatestVersionNumber() {
        JsonObject v = fetchLatestVersion();
        return v != null && v.has("version_number") ? v.get("version_number").getAsString() : null;
    }

    /** Newest version object of the project (Modrinth lists newest first); null on failure. */
    static JsonObject fetchLatestVersion() {
        try {
            // Both filters are JSON arrays passed URL-encoded as query parameters.
            String url = API_URL
                    + "?loaders=" + URLEncoder.encode("[\"fabric\"]", StandardCharsets.UTF_8)
                    + "&game_versions=" + URLEncoder.encode("[\"" + ModInfo.minecraftVersion() + "\"]", StandardCharsets.UTF_8);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("User-Agent", userAgent());
            int status = conn.getResponseCode();
            if (status != 200) {
                TelsaNix.LOGGER.warn("[Update] Modrinth respondió HTTP {}", status);
                return null;
            }
            JsonArray versions;
            try (InputStream is = conn.getInputStream()) {
                versions = JsonParser.parseString(new String(is.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
            }
            // The first element is taken as the newest. An empty list means no release exists for
            // this loader and Minecraft version.
            return versions.isEmpty() ? null : versions.get(0).getAsJsonObject();
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Update] No se pudo consultar Modrinth: {}", e.getMessage());
            return null;
        }
    }

    /** Modrinth asks API clients for an identifying User-Agent. */
    static String userAgent() {
        return "TelsaNix/" + ModInfo.version();
    }

    /**
     * Compares dotted version numbers part by part ("0.10.0" > "0.9.2"); a build suffix after
     * '+' or '-' is ignored and a missing part counts as 0.
     */
    static int compareVersions(String a, String b) {
        // Only the text before the first '+' or '-' is compared: "1.2.0+fabric" becomes "1.2.0".
        String[] pa = a.split("[+-]", 2)[0].split("\\.");
        String[] pb = b.split("[+-]", 2)[0].split("\\.");
        // A missing part counts as 0, so "1.2" equals "1.2.0".
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int c = Long.compare(number(pa, i), number(pb, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        if (i >= parts.length) return 0;
        // Keeps only the leading digits of each part: "3rc1" gives 3, and "rc" gives 0.
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
