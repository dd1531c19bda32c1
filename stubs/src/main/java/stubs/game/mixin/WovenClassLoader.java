// Stand-in for the game's class loading under Fabric Loader: defines the class path's classes with the mixins applied.
package stubs.game.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Child-first over the JVM class path: every class found there is read, run through Mixin's
 * transformer and defined here, except the JDK, Mixin, ASM and this package, which come from the
 * parent.
 */
final class WovenClassLoader extends ClassLoader {
    volatile IMixinTransformer transformer;
    private final Set<String> invalid = ConcurrentHashMap.newKeySet();

    WovenClassLoader(ClassLoader parent) {
        super("woven", parent);
    }

    private static boolean fromParent(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("jdk.")
                || name.startsWith("sun.") || name.startsWith("com.sun.")
                || name.startsWith("org.spongepowered.") || name.startsWith("org.objectweb.asm.")
                || name.startsWith("stubs.game.mixin.");
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                URL url = fromParent(name) ? null : getParent().getResource(name.replace('.', '/') + ".class");
                if (url == null || url.getProtocol().equals("jrt")) return getParent().loadClass(name);
                if (invalid.contains(name)) throw new ClassNotFoundException(name + " (invalid for Mixin)");
                c = define(name, url);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private Class<?> define(String name, URL url) throws ClassNotFoundException {
        byte[] bytes;
        URL base;
        try {
            URLConnection conn = url.openConnection();
            try (InputStream in = conn.getInputStream()) {
                bytes = in.readAllBytes();
            }
            base = conn instanceof JarURLConnection jar ? jar.getJarFileURL() : url;
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        bytes = transformer.transformClassBytes(name, name, bytes);
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            String pkg = name.substring(0, dot);
            // Packages get no manifest details here and classes get no signer certificates,
            // whereas Fabric's class loader takes both from the jar a class comes from.
            if (getDefinedPackage(pkg) == null) definePackage(pkg, null, null, null, null, null, null, null);
        }
        ProtectionDomain pd = new ProtectionDomain(new CodeSource(base, (Certificate[]) null), null, this, null);
        return defineClass(name, bytes, 0, bytes.length, pd);
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    void registerInvalid(String name) {
        invalid.add(name);
    }
}
