package com.telsanix.platform.kick;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.KickPlatformConfig;
import com.telsanix.platform.ChatPlatform;
import com.telsanix.util.ChatNotifier;

/**
 * Implementación de {@link ChatPlatform} para Kick. Delega el chat a {@link KickPusherClient};
 * antes de conectar fija el chatroom: el ID manual si lo hay, si no lo resuelve cuando falta o
 * pertenece a otro canal.
 */
public class KickPlatform implements ChatPlatform {

    private final KickPusherClient client = new KickPusherClient();

    @Override
    public void connect() {
        KickPlatformConfig kick = ConfigManager.get().kick;
        String manual = kick.manualChatroomId == null ? "" : kick.manualChatroomId.trim();
        long manualId = 0;
        // A non-numeric manual id is logged and treated as absent.
        try { if (!manual.isEmpty()) manualId = Long.parseLong(manual); }
        catch (NumberFormatException e) { TelsaNix.LOGGER.warn("Kick: manualChatroomId '{}' no es numérico", manual); }

        if (manualId > 0) {
            // A manual id skips resolution and is not saved here.
            kick.chatroomId = manualId;
        } else {
            String slug = KickAuthProvider.slug(kick.channelName);
            // Resolution runs only when no id is stored or it was resolved for another slug. The
            // comparison ignores case, so Foo and foo match.
            if (!slug.isEmpty() && (kick.chatroomId <= 0 || !slug.equalsIgnoreCase(kick.chatroomResolvedForChannel))) {
                long id = KickAuthProvider.resolveChatroom(kick.channelName).chatroomId();
                // Si falla se conserva el ID puesto a mano en KickAuthScreen (no resuelto para
                // ningún canal); los IDs resueltos para otro canal no se usan.
                if (id > 0) kick.chatroomId = id;
                else if (!kick.chatroomResolvedForChannel.isEmpty()) {
                    kick.chatroomId = 0;
                    kick.channelId = 0;
                }
                if (kick.chatroomId <= 0) ChatNotifier.error("Kick: canal #" + slug + " no encontrado. Usa modo manual.");
                // Saved even on failure, so the cleared ids persist along with whatever
                // resolveChatroom stored.
                ConfigManager.save();
            }
        }
        // Connects even when the chatroom is still 0.
        client.connect();
    }

    @Override public void disconnect()       { client.disconnect(); }

    @Override public boolean isConnected()   { return client.isConnected(); }

    @Override public int  getRetryAttempt()  { return client.getRetryAttempt(); }

    @Override public long getNextRetryAtMs() { return client.getNextRetryAtMs(); }
}
