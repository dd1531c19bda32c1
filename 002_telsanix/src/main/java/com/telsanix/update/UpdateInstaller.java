package com.telsanix.update;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.util.ThreadUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.HexFormat;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Auto-actualización: descarga el jar de la versión más nueva de Modrinth a la carpeta mods,
 * verifica su SHA-512 y programa el borrado del jar actual al cerrar el juego, así el próximo
 * arranque carga la versión nueva.
 */
public final class UpdateInstaller {

    public enum State { DOWNLOADING, READY, ERROR, NONE }

    private static final int TIMEOUT_MS = 60_000;

    private static volatile State state = State.NONE;
    private static volatile String errorMessage = "";

    private UpdateInstaller() {}

    public static State state() {
        return state;
    }

    public static String errorMessage() {
        return errorMessage;
    }

    /** Descarga en segundo plano; no hace nada si ya está descargando o listo. */
    public static synchronized void downloadAndSchedule() {
        // Being synchronized plus this check means only one download runs at a time. ERROR and
        // NONE both allow a new attempt.
        if (state == State.DOWNLOADING || state == State.READY) return;
        state = State.DOWNLOADING;
        ThreadUtil.IO_POOL.submit(UpdateInstaller::run);
    }

    private static void run() {
        Path part = null;
        try {
            JsonObject version = ModrinthUpdateChecker.fetchLatestVersion();
            if (version == null) throw new Exception("No se pudo consultar Modrinth");
            JsonObject file = primaryFile(version.getAsJsonArray("files"));
            if (file == null) throw new Exception("La versión no tiene archivo para descargar");
            // Only the last path component of the reported name is used, so the file is always
            // written directly into mods.
            String fileName = Path.of(file.get("filename").getAsString()).getFileName().toString();
            String sha512 = file.getAsJsonObject("hashes").get("sha512").getAsString();

            Path mods = FabricLoader.getInstance().getGameDir().resolve("mods").toAbsolutePath();
            Files.createDirectories(mods);
            Path target = mods.resolve(fileName);
            // Downloaded under a name Fabric does not load, and only renamed to .jar once verified.
            part = mods.resolve(fileName + ".part");

            HttpURLConnection conn = (HttpURLConnection) new URL(file.get("url").getAsString()).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("User-Agent", ModrinthUpdateChecker.userAgent());
            int status = conn.getResponseCode();
            if (status != 200) throw new Exception("Descarga fallida (HTTP " + status + ")");
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            try (InputStream in = conn.getInputStream(); OutputStream out = Files.newOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream. The digest and the file receive
                // exactly the same bytes.
                while ((n = in.read(buf)) > 0) {
                    digest.update(buf, 0, n);
                    out.write(buf, 0, n);
                }
            }
            // Modrinth gives the hash as hex, and it is compared case-insensitively.
            if (!HexFormat.of().formatHex(digest.digest()).equalsIgnoreCase(sha512)) {
                throw new Exception("El archivo descargado no coincide con su hash");
            }
            // Replaces any existing jar with the same name.
            Files.move(part, target, StandardCopyOption.REPLACE_EXISTING);

            // The running jar is removed when the JVM exits, so only the new one is left in mods.
            Path current = currentJar();
            // Only a jar in this same mods folder is scheduled for deletion. If the new file has
            // the same name as the running jar, it is not deleted, because that would remove the
            // update itself.
            if (current != null && mods.equals(current.getParent()) && !current.equals(target)) {
                current.toFile().deleteOnExit();
            }
            TelsaNix.LOGGER.info("[Update] {} descargado; se aplica al cerrar el juego", fileName);
            state = State.READY;
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Update] Error al descargar la actualización: {}", e.getMessage());
            if (part != null) {
                try { Files.deleteIfExists(part); } catch (Exception ignored) {}
            }
            // Some exceptions have no message; the class name is shown instead.
            errorMessage = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            state = State.ERROR;
        }
    }

    private static JsonObject primaryFile(JsonArray files) {
        if (files == null || files.isEmpty()) return null;
        for (JsonElement f : files) {
            JsonObject o = f.getAsJsonObject();
            if (o.has("primary") && o.get("primary").getAsBoolean()) return o;
        }
        // With no file marked primary, the first file is used.
        return files.get(0).getAsJsonObject();
    }

    /** The jar this class was loaded from, or null when it is not a jar file (e.g. in a dev run). */
    private static Path currentJar() {
        try {
            Path p = Path.of(UpdateInstaller.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            // Development runs load classes from directories, which gives null here.
            return Files.isRegularFile(p) && p.toString().endsWith(".jar") ? p.toAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
