// Stand-in for Fabric Loader's mod discovery and entrypoints (written from the mod's calls; not Fabric's code).
package stubs.game;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Finds every fabric.mod.json on the class path and calls the mods' entrypoints: all "main" ones,
 * then all "client" ones.
 */
public final class ModLoader implements FabricLoader {

    /** One mod as its fabric.mod.json describes it. */
    public record Mod(String id, String version, List<String> mainEntrypoints, List<String> clientEntrypoints,
                      List<String> mixinConfigs) implements ModContainer, ModMetadata, Version {
        @Override public ModMetadata getMetadata() { return this; }
        @Override public String getId() { return id; }
        @Override public Version getVersion() { return this; }
        @Override public String getFriendlyString() { return version; }
    }

    private static volatile ModLoader instance;

    private final Map<String, Mod> mods = new LinkedHashMap<>();
    private final Path gameDir;
    private boolean entrypointsRun;

    /** The game version the mod is written for, and this stand-in loader's own version. */
    static final String GAME_VERSION = "26.1", LOADER_VERSION = "0.18.4";

    private ModLoader() {
        // Here the game directory comes from the standin.gameDir property, default run, whereas
        // Fabric takes it from the game's launch arguments.
        gameDir = Path.of(System.getProperty("standin.gameDir", "run")).toAbsolutePath().normalize();
        // Fabric lists the game and the loader as mods too.
        mods.put("minecraft", new Mod("minecraft", GAME_VERSION, List.of(), List.of(), List.of()));
        // Fabric also lists a built-in java mod, which is absent here.
        mods.put("fabricloader", new Mod("fabricloader", LOADER_VERSION, List.of(), List.of(), List.of()));
        try {
            Enumeration<URL> urls = ModLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (InputStream in = url.openStream()) {
                    JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    JsonObject ep = o.has("entrypoints") ? o.getAsJsonObject("entrypoints") : new JsonObject();
                    // A missing version becomes 0 here, whereas Fabric rejects a fabric.mod.json
                    // without one.
                    Mod m = new Mod(o.get("id").getAsString(), o.has("version") ? o.get("version").getAsString() : "0",
                            strings(ep.get("main")), strings(ep.get("client")), strings(o.get("mixins")));
                    mods.putIfAbsent(m.id(), m);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null) return out;
        JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (!e.isJsonArray()) a.add(e);
        for (JsonElement x : a) {
            // an entry is either "class.Name" or {"config": "...", "value": "..."}
            if (x.isJsonPrimitive()) out.add(x.getAsString());
            else if (x.getAsJsonObject().has("value")) out.add(x.getAsJsonObject().get("value").getAsString());
            else if (x.getAsJsonObject().has("config")) out.add(x.getAsJsonObject().get("config").getAsString());
        }
        return out;
    }

    public static ModLoader get() {
        ModLoader l = instance;
        if (l == null) {
            synchronized (ModLoader.class) {
                if (instance == null) instance = new ModLoader();
                l = instance;
            }
        }
        return l;
    }

    /** Calls every mod's main entrypoints, then every mod's client entrypoints (once). */
    public synchronized void runEntrypoints() {
        if (entrypointsRun) return;
        entrypointsRun = true;
        for (Mod m : mods.values())
            for (String cls : m.mainEntrypoints()) {
                System.out.println("[loader] " + m.id() + " main entrypoint " + cls);
                ((ModInitializer) newInstance(cls)).onInitialize();
            }
        for (Mod m : mods.values())
            for (String cls : m.clientEntrypoints()) {
                System.out.println("[loader] " + m.id() + " client entrypoint " + cls);
                ((ClientModInitializer) newInstance(cls)).onInitializeClient();
            }
    }

    private static Object newInstance(String cls) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = ModLoader.class.getClassLoader();
            // Only a class with a no-argument constructor works here; Fabric's default adapter
            // also accepts Class::member references to static fields and methods.
            return Class.forName(cls, true, cl).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + cls, e);
        }
    }

    @Override
    public Path getGameDir() { return gameDir; }

    /**
     * This only resolves the path, whereas Fabric also creates the config directory when it is
     * missing.
     */
    @Override
    public Path getConfigDir() { return gameDir.resolve("config"); }

    /**
     * Reads standin.development here, where Fabric reads the fabric.development system property.
     */
    @Override
    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("standin.development"); }

    @Override
    public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)); }

    @Override
    public Collection<ModContainer> getAllMods() { return Collections.unmodifiableCollection(mods.values()); }
}
