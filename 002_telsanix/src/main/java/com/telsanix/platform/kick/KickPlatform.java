package com.telsanix.platform.kick;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.KickPlatformConfig;
import com.telsanix.platform.ChatPlatform;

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
        try { if (!manual.isEmpty()) manualId = Long.parseLong(manual); }
        catch (NumberFormatException e) { TelsaNix.LOGGER.warn("Kick: manualChatroomId '{}' no es numérico", manual); }

        if (manualId > 0) {
            kick.chatroomId = manualId;
        } else {
            String slug = KickAuthProvider.slug(kick.channelName);
            if (!slug.isEmpty() && (kick.chatroomId <= 0 || !slug.equalsIgnoreCase(kick.chatroomResolvedForChannel))) {
                long id = KickAuthProvider.resolveChatroom(kick.channelName).chatroomId();
                // Si falla se conserva el ID guardado (p. ej. el puesto a mano en KickAuthScreen).
                if (id > 0) kick.chatroomId = id;
                ConfigManager.save();
            }
        }
        client.connect();
    }

    @Override public void disconnect()       { client.disconnect(); }

    @Override public boolean isConnected()   { return client.isConnected(); }

    @Override public int  getRetryAttempt()  { return client.getRetryAttempt(); }

    @Override public long getNextRetryAtMs() { return client.getNextRetryAtMs(); }
}
