package com.telsanix.platform.twitch;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registro de message-id → canal de origen del mensaje.
 *
 * <p>Mapa LRU acotado: al superar el máximo de entradas se descarta la menos
 * usada recientemente.
 */
public final class TwitchExtraChannelRegistry {

    public static final TwitchExtraChannelRegistry INSTANCE = new TwitchExtraChannelRegistry();

    private static final int MAX_ENTRIES = 2000;

    /** message-id → canal de origen del mensaje. */
    private final Map<String, String> byMessageId = Collections.synchronizedMap(
            new LinkedHashMap<String, String>(256, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                    // Eviction runs after each put, so the map never exceeds 2000 entries; the
                    // 2001st insert drops the least recently used entry.
                    return size() > MAX_ENTRIES;
                }
            });

    private TwitchExtraChannelRegistry() {}

    /** Registra que el mensaje {@code messageId} pertenece al canal {@code channel}. */
    public void tag(String messageId, String channel) {
        // Null ids or channels are ignored; tagging an existing id replaces its channel and
        // refreshes its recency.
        if (messageId != null && channel != null) byMessageId.put(messageId, channel);
    }

    /** Canal de origen del mensaje, o {@code null} si no está registrado. */
    public String channelOf(String messageId) {
        return messageId != null ? byMessageId.get(messageId) : null;
    }

    public void clear() { byMessageId.clear(); }
}
