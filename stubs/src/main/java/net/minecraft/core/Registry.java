// Stand-in for Minecraft's Registry (written from the mod's calls; not the game's code).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

/** Id → registered value. */
public final class Registry<T> {
    private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public synchronized Holder.Reference<T> register(Identifier id, T value) {
        // A duplicate id keeps its first value; the game throws.
        return entries.computeIfAbsent(id, k -> new Holder.Reference<>(value));
    }

    public synchronized Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(entries.get(id));
    }
}
