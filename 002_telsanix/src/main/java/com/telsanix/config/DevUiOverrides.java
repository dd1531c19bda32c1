package com.telsanix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telsanix.TelsaNix;
import com.telsanix.util.DevTools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Overrides LOCALES de layout y tema visual del developer, separados de la
 * configuración compartida. Sólo se leen y guardan con DevTools habilitado.
 *
 * <p>Vive en su propio JSON ({@code devui-overrides.json}) en vez de
 * {@code telsanix-config.json}.
 */
public final class DevUiOverrides {

    /**
     * Pretty printing keeps the overrides file readable and editable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is resolved once when the class loads, so it needs the Fabric loader to be up
     * before any member here is touched.
     */
    private static final Path PATH = FabricLoader.getInstance().getConfigDir()
            .resolve("telsanix").resolve("devui-overrides.json");

    /** Posición y tamaño de un widget de UI (píxeles en pantalla). */
    public record Position(int x, int y, int width, int height) {}

    /**
     * Gson fills these fields by reflection. Missing JSON keys keep these defaults, but an
     * explicit JSON null overwrites them, which is why ensureLoaded repairs nulls.
     */
    private static final class Data {
        Map<String, Position> positions = new LinkedHashMap<>();
        UiTheme theme = new UiTheme();
        Map<String, Map<String, Position>> layoutProfiles = new LinkedHashMap<>();
        String activeLayoutProfile = "default";
    }

    /**
     * A load swaps the whole object, and volatile makes the new reference visible to other
     * threads. The maps inside are not synchronized.
     */
    private static volatile Data data = new Data();
    private static volatile boolean loaded = false;

    /** Indica si la pantalla está en modo edición de layout. */
    public static volatile boolean screenEditMode = false;

    private DevUiOverrides() {}

    /**
     * Lazy one-shot load. loaded is set before reading, so a failed or disabled read is never
     * retried and the defaults stay in use.
     */
    private static synchronized void ensureLoaded() {
        if (loaded) return;
        loaded = true;
        // With DevTools off or no file, the in-memory defaults are used and nothing is read from
        // disk.
        if (!DevTools.ENABLED || !Files.exists(PATH)) return;
        try {
            String json = Files.readString(PATH);
            // fromJson returns null for an empty file. In that case the existing defaults are kept
            // rather than replaced.
            Data parsed = GSON.fromJson(json, Data.class);
            if (parsed != null) {
                data = parsed;
                if (data.positions == null) data.positions = new LinkedHashMap<>();
                if (data.theme == null) data.theme = new UiTheme();
                if (data.layoutProfiles == null) data.layoutProfiles = new LinkedHashMap<>();
                // A blank profile name would not match any saved layout key, so it falls back to
                // "default".
                if (data.activeLayoutProfile == null || data.activeLayoutProfile.isBlank()) {
                    data.activeLayoutProfile = "default";
                }
            }
        } catch (Exception e) {
            // Any read or parse error is only logged, and the session carries on with default
            // data.
            TelsaNix.LOGGER.warn("[DevUiOverrides] No se pudo leer devui-overrides.json: {}", e.getMessage());
        }
    }

    /**
     * Returns null both when DevTools is off and when no override exists for the key.
     */
    public static Position get(String key) {
        if (!DevTools.ENABLED) return null;
        ensureLoaded();
        return data.positions.get(key);
    }

    public static void put(String key, Position pos) {
        if (!DevTools.ENABLED) return;
        ensureLoaded();
        data.positions.put(key, pos);
        save();
    }

    public static Map<String, Position> allPositions() {
        if (!DevTools.ENABLED) return Map.of();
        ensureLoaded();
        // The map is a copy, so callers can't change stored positions without going through put.
        return new LinkedHashMap<>(data.positions);
    }

    /**
     * Unlike the other getters, this one has no DevTools check. With DevTools off it always
     * returns a fresh default UiTheme, because ensureLoaded skips reading.
     */
    public static UiTheme theme() {
        ensureLoaded();
        return data.theme;
    }

    /**
     * Invariant: after this call the active profile name is a key in layoutProfiles. A missing one
     * is created from the current live positions. This method does not save.
     */
    private static void ensureDefaultLayoutExists() {
        if (data.layoutProfiles.isEmpty() || !data.layoutProfiles.containsKey(data.activeLayoutProfile)) {
            String key = (data.activeLayoutProfile == null || data.activeLayoutProfile.isBlank())
                    ? "default" : data.activeLayoutProfile;
            // The layout is seeded from a copy of the live positions, so later put calls don't
            // change the saved layout until the next switch.
            data.layoutProfiles.put(key, new LinkedHashMap<>(data.positions));
            data.activeLayoutProfile = key;
        }
    }

    /** Nombres de los layouts guardados, en orden de creación. */
    public static List<String> layoutProfileNames() {
        if (!DevTools.ENABLED) return List.of();
        ensureLoaded();
        ensureDefaultLayoutExists();
        return new ArrayList<>(data.layoutProfiles.keySet());
    }

    /** Nombre del layout activo; garantiza que exista como layout guardado. */
    public static String activeLayoutProfile() {
        ensureLoaded();
        ensureDefaultLayoutExists();
        return data.activeLayoutProfile;
    }

    /** Activa un layout: guarda el activo actual, carga los slots del elegido a {@link #data}. */
    public static void activateLayout(String name) {
        if (!DevTools.ENABLED) return;
        ensureLoaded();
        // Unknown or null names are ignored without any error, so the current layout stays active.
        if (name == null || !data.layoutProfiles.containsKey(name)) return;
        // Guarda las posiciones vivas en el layout que estaba activo antes de cambiar.
        data.layoutProfiles.put(data.activeLayoutProfile, new LinkedHashMap<>(data.positions));
        data.activeLayoutProfile = name;
        // This is a copy, so edits to live positions don't leak into the stored profile until the
        // next switch.
        data.positions = new LinkedHashMap<>(data.layoutProfiles.get(name));
        save();
    }

    /** Guarda las posiciones actuales como un layout nuevo con el nombre dado. */
    public static String saveAsNewLayout(String name) {
        if (!DevTools.ENABLED) return null;
        ensureLoaded();
        // Duplicate names are refused rather than overwriting an existing layout.
        if (name == null || name.isBlank() || data.layoutProfiles.containsKey(name)) return null;
        // The current positions become both the new layout and the active one. The layout that was
        // active before does not get the live positions saved back into it.
        data.layoutProfiles.put(name, new LinkedHashMap<>(data.positions));
        data.activeLayoutProfile = name;
        save();
        return name;
    }

    /** Duplica un layout existente con las posiciones del original, sin activarlo. */
    public static String duplicateLayout(String sourceName) {
        if (!DevTools.ENABLED) return null;
        ensureLoaded();
        Map<String, Position> src = data.layoutProfiles.get(sourceName);
        if (src == null) return null;
        // The suffix grows until the name is free. Example: "A (copia)" is taken, then "A (copia)
        // 2", then "A (copia) 3".
        String base = sourceName + " (copia)";
        String candidate = base;
        int n = 2;
        while (data.layoutProfiles.containsKey(candidate)) {
            candidate = base + " " + (n++);
        }
        data.layoutProfiles.put(candidate, new LinkedHashMap<>(src));
        save();
        return candidate;
    }

    /**
     * Borra un layout guardado. Devuelve {@code null} si se pudo borrar, o el
     * motivo del rechazo si no (no se puede borrar el único layout que queda,
     * ni el activo).
     */
    public static String deleteLayout(String name) {
        // The return value is a message for the user, or null on success. Callers check for null
        // to tell that the delete worked.
        if (!DevTools.ENABLED) return "No disponible.";
        ensureLoaded();
        if (!data.layoutProfiles.containsKey(name)) return "No existe.";
        if (data.layoutProfiles.size() <= 1) return "No podés borrar el único layout.";
        if (data.activeLayoutProfile.equals(name)) return "Activá otro layout antes de borrar este.";
        data.layoutProfiles.remove(name);
        save();
        return null;
    }

    /**
     * This rewrites the whole file on every change. When DevTools is off it does nothing, so the
     * shared config is never touched.
     */
    public static void save() {
        if (!DevTools.ENABLED) return;
        try {
            // The telsanix subfolder may not exist yet on the first save.
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(data));
        } catch (IOException e) {
            TelsaNix.LOGGER.warn("[DevUiOverrides] No se pudo guardar devui-overrides.json: {}", e.getMessage());
        }
    }
}
