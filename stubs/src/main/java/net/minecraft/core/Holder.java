// Stand-in for Minecraft's Holder (written from the mod's calls; not the game's code).
package net.minecraft.core;

/** Holds a registered value. */
public interface Holder<T> {
    T value();

    /** A registry entry. */
    final class Reference<T> implements Holder<T> {
        private final T value;

        public Reference(T value) { this.value = value; }

        @Override
        public T value() { return value; }
    }
}
