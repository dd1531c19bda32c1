// Stand-in for Minecraft's language table (written from the mod's calls; not the game's code).
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

/**
 * Key → text, read from {@code assets/<mod id>/lang/<code>.json} on the class path for every mod
 * the loader found. The game's language is {@code -Dstandin.lang} (default en_us, as the game's); keys
 * missing there come from en_us.
 */
public final class Language {
    private static volatile Language instance;

    private final Map<String, String> table = new HashMap<>();

    private Language() {
        String code = System.getProperty("standin.lang", "en_us");
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            load(mod.getMetadata().getId(), "en_us");
            if (!code.equals("en_us")) load(mod.getMetadata().getId(), code);
        }
    }

    private void load(String ns, String code) {
        String res = "assets/" + ns + "/lang/" + code + ".json";
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream(res)) {
            if (in == null) return;
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : o.keySet()) table.put(k, o.get(k).getAsString());
        } catch (Exception e) {
            System.err.println("[lang] cannot read " + res + ": " + e);
        }
    }

    public static Language getInstance() {
        Language l = instance;
        if (l == null) {
            synchronized (Language.class) {
                if (instance == null) instance = new Language();
                l = instance;
            }
        }
        return l;
    }

    public String getOrDefault(String key) {
        return table.getOrDefault(key, key);
    }
}
