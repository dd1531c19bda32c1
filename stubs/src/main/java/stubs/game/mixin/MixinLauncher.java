// Stand-in for the part of Fabric Loader that hands the mods' mixins on to Mixin (written from the sponge-mixin API; not Fabric's code).
package stubs.game.mixin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.MixinService;

/**
 * Boots Mixin with the stand-in service, adds every mixin config named by a fabric.mod.json on the
 * class path, and runs the game through {@link WovenClassLoader}, which weaves each class it loads.
 */
public final class MixinLauncher {

    private static WovenClassLoader loader;

    private MixinLauncher() {}

    /** Loads {@code mainClassName} through the woven loader and calls its main. */
    public static void launch(String mainClassName, String[] args) throws Exception {
        ClassLoader cl = loader();
        Thread.currentThread().setContextClassLoader(cl);
        Method main = Class.forName(mainClassName, true, cl).getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception x) throw x;
            if (e.getCause() instanceof Error x) throw x;
            throw e;
        }
    }

    /** The class loader whose classes have the mixins applied (Mixin is booted on first use). */
    public static synchronized ClassLoader loader() {
        if (loader == null) {
            WovenClassLoader cl = new WovenClassLoader(MixinLauncher.class.getClassLoader());
            loader = cl;
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (String config : mixinConfigs()) Mixins.addConfiguration(config);
            gotoDefaultPhase();
            StandInMixinService service = (StandInMixinService) MixinService.getService();
            cl.transformer = service.internal(IMixinTransformerFactory.class).createTransformer();
        }
        return loader;
    }

    static WovenClassLoader wovenLoader() {
        return loader;
    }

    /** The "mixins" of every fabric.mod.json on the class path. */
    private static List<String> mixinConfigs() {
        List<String> out = new ArrayList<>();
        try {
            Enumeration<URL> urls = MixinLauncher.class.getClassLoader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (!o.has("mixins")) continue;
                    for (JsonElement e : o.getAsJsonArray("mixins")) {
                        // an entry is either "x.mixins.json" or {"config": "x.mixins.json", "environment": ...}
                        out.add(e.isJsonPrimitive() ? e.getAsString() : e.getAsJsonObject().get("config").getAsString());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        return out;
    }

    // MixinEnvironment.gotoPhase is not public; the launcher of the game is the one meant to call it.
    private static void gotoDefaultPhase() {
        try {
            Method m = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            m.setAccessible(true);
            m.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start Mixin's DEFAULT phase", e);
        }
    }
}
