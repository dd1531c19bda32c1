// Stand-in for Fabric API's Event (written from the mod's calls; not Fabric's code).
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Keeps the listeners registered to it; the game calls them in order. */
public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls {@code call} for each listener, in registration order. */
    public void invoke(Consumer<T> call) {
        for (T l : listeners) call.accept(l);
    }
}
