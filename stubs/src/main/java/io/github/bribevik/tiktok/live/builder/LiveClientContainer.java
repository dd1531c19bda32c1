// Stand-in for the TikTok LIVE library's container given to customize(), written from its caller in 002.
package io.github.bribevik.tiktok.live.builder;

import java.util.HashMap;
import java.util.Map;

public class LiveClientContainer {
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    public <T> void registerSingleton(Class<T> type, T instance) {
        singletons.put(type, instance);
    }

    <T> T get(Class<T> type) {
        return type.cast(singletons.get(type));
    }
}
