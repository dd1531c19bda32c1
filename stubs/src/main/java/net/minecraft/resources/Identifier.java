// Stand-in for Minecraft's Identifier (written from the mod's calls; not the game's code).
package net.minecraft.resources;

import java.util.Objects;

/** A namespaced id, "namespace:path". */
public final class Identifier {
    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String ns, String path) {
        // A bad namespace or path throws IllegalArgumentException in this stub, whereas the game
        // throws its own identifier exception type.
        if (!valid(ns, false) || !valid(path, true))
            throw new IllegalArgumentException("Invalid identifier: " + ns + ":" + path);
        return new Identifier(ns, path);
    }

    /** "ns:path" or "path" (namespace minecraft); null when not a valid id. */
    public static Identifier tryParse(String s) {
        if (s == null) return null;
        int i = s.indexOf(':');
        String ns = i >= 0 ? s.substring(0, i) : "minecraft";
        String path = i >= 0 ? s.substring(i + 1) : s;
        if (ns.isEmpty()) ns = "minecraft";
        if (!valid(ns, false) || !valid(path, true)) return null;
        return new Identifier(ns, path);
    }

    private static boolean valid(String s, boolean path) {
        if (s == null || s.isEmpty()) return false;
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.'
                    || (path && c == '/');
            if (!ok) return false;
        }
        return true;
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() { return Objects.hash(namespace, path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
