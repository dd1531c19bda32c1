package com.telsanix.platform.twitch;

import com.telsanix.config.ConfigManager;
import com.telsanix.platform.ChatPlatform;

/**
 * Implementación de {@link com.telsanix.platform.ChatPlatform} para Twitch.
 * Delega el chat a {@link TwitchIrcClient}, {@link TwitchIrcParser}
 * y {@link TwitchBadgeResolver}; encuestas, PubSub y EventSub a sus clientes propios.
 */
public class TwitchPlatform implements ChatPlatform {

    private final TwitchBadgeResolver badgeResolver;
    private final TwitchIrcParser     parser;
    private final TwitchIrcClient     client;
    private final TwitchPollPoller    pollPoller;
    private final TwitchPubSubClient  pubSub;
    private final TwitchEventSubClient eventSub;

    public TwitchPlatform() {
        this.badgeResolver = new TwitchBadgeResolver();
        this.parser        = new TwitchIrcParser(badgeResolver);
        this.client        = new TwitchIrcClient(parser);
        this.pollPoller    = new TwitchPollPoller();
        this.pubSub        = new TwitchPubSubClient();
        this.eventSub      = new TwitchEventSubClient();
    }

    @Override
    public void connect() {
        client.connect();
        String channel = ConfigManager.get().twitch.channelName;
        if (channel != null && !channel.isBlank()) {
            // Emote caches load only when a channel is set; only 7TV is cleared on disconnect.
            SevenTvEmoteCache.INSTANCE.loadForChannel(channel);
            if (ConfigManager.get().overlay.enableBttv)
                BttvEmoteCache.INSTANCE.loadGlobal();
            if (ConfigManager.get().overlay.enableFfz)
                FfzEmoteCache.INSTANCE.loadGlobal();
        }
        // Polls, PubSub and EventSub need an OAuth token, so anonymous sessions get only IRC chat.
        if (!isAnonymous()) {
            pollPoller.start();
            pubSub.connect();
            eventSub.connect();
        }
    }

    @Override
    public void disconnect() {
        // Side clients are stopped before IRC; stop() also clears the poll state so the overlay
        // stops showing stale data.
        pollPoller.stop();
        pubSub.disconnect();
        eventSub.disconnect();
        SevenTvEmoteCache.INSTANCE.clear();
        client.disconnect();
    }

    @Override public boolean isConnected()  { return client.isConnected(); }

    @Override public int  getRetryAttempt()  { return client.getRetryAttempt(); }

    @Override public long getNextRetryAtMs() { return client.getNextRetryAtMs(); }

    /**
     * Envía un mensaje al chat.
     *
     * @param message texto a enviar
     * @return {@code true} si se pudo enviar
     */
    public boolean sendMessage(String message) {
        return client.sendMessage(message);
    }

    /** {@code true} si opera en modo anónimo (sin OAuth token). */
    public boolean isAnonymous() {
        String token = ConfigManager.get().twitch.oauthToken;
        return token == null || token.isBlank();
    }
}
