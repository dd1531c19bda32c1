/*
 * Keeps a key/value map of secrets in memory, loaded lazily from one file on first use and
 * rewritten as a whole on every change. The public methods are synchronized and load the file on
 * first use. Changes build a copy of the map and pass it through protect into a temporary file,
 * which is then moved over the real one. Only after that succeeds is the in-memory map replaced,
 * so memory and disk stay in step when a write fails. On Windows each read or write starts a
 * PowerShell child process.
 */
package com.telsanix.platform.auth;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsanix.TelsaNix;
import com.telsanix.util.SecretsCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Credenciales fuera de config.json, en {@code <config>/telsanix/secrets.dat}. En Windows el
 * archivo va protegido con DPAPI (usuario actual, vía PowerShell); en otros sistemas, cifrado con
 * {@link SecretsCodec}. Una clave con valor vacío se borra, así que {@link #get} solo devuelve
 * valores no vacíos.
 */
public final class SecureTokenStore {

    public static final SecureTokenStore INSTANCE = new SecureTokenStore();

    private static final Gson GSON = new Gson();
    /**
     * Read once at class load from the lowercased os.name property. An absent property gives ""
     * and selects the non-Windows path.
     */
    private static final boolean WINDOWS = System.getProperty("os.name", "").toLowerCase().contains("win");
    /**
     * Used only in log messages, to tell which storage form failed.
     */
    private static final String STORE_NAME = WINDOWS ? "secrets.dat (DPAPI)" : "secrets.dat";

    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("telsanix").resolve("secrets.dat");
    /**
     * A LinkedHashMap keeps insertion order, so the JSON written back lists keys in the order they
     * were first stored.
     */
    private final Map<String, String> secrets = new LinkedHashMap<>();
    /**
     * Set before the read is attempted, so a failed load is never retried: available stays false
     * for the rest of the process.
     */
    private boolean loaded;
    // false when secrets.dat exists but can't be read; it is then never overwritten.
    private boolean available;

    private SecureTokenStore() {}

    public synchronized boolean isAvailable() {
        ensureLoaded();
        return available;
    }

    /**
     * Stored values are never empty strings, since putAll drops those. After an unreadable file
     * the map is empty, so every key reads as absent.
     */
    public synchronized Optional<String> get(String key) {
        ensureLoaded();
        return Optional.ofNullable(secrets.get(key));
    }

    /** @return true once the new values are written to disk. */
    public synchronized boolean putAll(Map<String, String> values) {
        ensureLoaded();
        if (!available) return false;
        // Works on a copy so that a failed write leaves secrets untouched. Example: a store of
        // {a=1, b=2} and values {a="", c=3} give next = {b=2, c=3}, and memory becomes that only
        // once write returns true.
        Map<String, String> next = new LinkedHashMap<>(secrets);
        values.forEach((k, v) -> {
            if (v == null || v.isEmpty()) next.remove(k); else next.put(k, v);
        });
        if (!write(next)) return false;
        secrets.clear();
        secrets.putAll(next);
        return true;
    }

    public synchronized void remove(String key) {
        ensureLoaded();
        // Nothing is written for an absent key. A failed write keeps the key in memory, which
        // matches the unchanged file.
        if (!available || !secrets.containsKey(key)) return;
        Map<String, String> next = new LinkedHashMap<>(secrets);
        next.remove(key);
        if (write(next)) secrets.remove(key);
    }

    /** Stores a legacy value (when not blank) and returns what the store now holds for the key, or "". */
    public synchronized String migrate(String key, String plainValue) {
        // isBlank rejects whitespace-only values, so "  " stores nothing and the existing value,
        // if any, is returned. When putAll fails, the result is whatever was already stored, or
        // "".
        if (plainValue != null && !plainValue.isBlank()) putAll(Map.of(key, plainValue));
        return get(key).orElse("");
    }

    private void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        // A missing file means a fresh store: it is available with an empty map, and the first
        // write creates the file.
        if (!Files.exists(file)) {
            available = true;
            return;
        }
        try {
            // trim drops surrounding whitespace such as a trailing newline before the text is
            // unprotected.
            String json = unprotect(Files.readString(file, StandardCharsets.UTF_8).trim());
            Map<String, String> read = GSON.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
            // Gson yields null for empty JSON text. Throwing here routes that case to the catch,
            // which marks the store unavailable so later writes can't replace the file.
            if (read == null) throw new IOException("contenido vacío");
            secrets.putAll(read);
            available = true;
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Secrets] No se pudo leer {}: {}", STORE_NAME, e.getMessage());
            available = false;
        }
    }

    private boolean write(Map<String, String> map) {
        try {
            Files.createDirectories(file.getParent());
            // The temporary file sits beside the target so the move can be atomic: readers see
            // either the old file or the complete new one, never a partial write.
            Path tmp = file.resolveSibling("secrets.dat.tmp");
            Files.writeString(tmp, protect(GSON.toJson(map)), StandardCharsets.UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Secrets] No se pudo escribir {}: {}", STORE_NAME, e.getMessage());
            return false;
        }
    }

    private static String protect(String json) throws IOException {
        if (!WINDOWS) return SecretsCodec.encrypt(json);
        // DPAPI works on bytes, so the JSON becomes UTF-8 bytes and then base64 text before going
        // to PowerShell. The base64 result is plain ASCII, fit for the UTF-8 file.
        return dpapi("Protect", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static String unprotect(String stored) throws IOException {
        if (!WINDOWS) return SecretsCodec.decrypt(stored);
        // This reverses protect: DPAPI turns the stored base64 back into base64 of the original
        // bytes, which are decoded and read as UTF-8.
        return new String(Base64.getDecoder().decode(dpapi("Unprotect", stored)), StandardCharsets.UTF_8);
    }

    /** Runs ProtectedData.Protect/Unprotect (CurrentUser) on base64 text passed through stdin. */
    private static String dpapi(String op, String base64In) throws IOException {
        // Only the operation name is spliced into the script text. The data goes through stdin, so
        // the secret never appears on the command line.
        String script = "Add-Type -AssemblyName System.Security;"
                + "$d=[Convert]::FromBase64String([Console]::In.ReadToEnd().Trim());"
                + "[Console]::Out.Write([Convert]::ToBase64String([Security.Cryptography.ProtectedData]::" + op
                + "($d,$null,[Security.Cryptography.DataProtectionScope]::CurrentUser)))";
        // stderr is discarded, so an unread error stream cannot fill up and stall the child
        // process.
        Process p = new ProcessBuilder("powershell", "-NoProfile", "-NonInteractive", "-Command", script)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing stdin ends the input that ReadToEnd waits for. Stdout is read only after that,
        // so the two processes don't wait on each other.
        try (OutputStream in = p.getOutputStream()) {
            in.write(base64In.getBytes(StandardCharsets.US_ASCII));
        }
        String out;
        try (InputStream o = p.getInputStream()) {
            out = new String(o.readAllBytes(), StandardCharsets.US_ASCII).trim();
        }
        try {
            // A non-zero exit or empty output becomes an IOException, which protect's and
            // unprotect's callers catch and log. An interrupted wait restores the thread's
            // interrupt flag before rethrowing.
            if (p.waitFor() != 0 || out.isEmpty()) throw new IOException("DPAPI " + op + " falló");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return out;
    }
}
