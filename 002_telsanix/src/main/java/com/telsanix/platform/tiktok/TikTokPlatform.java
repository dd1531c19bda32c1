package com.telsanix.platform.tiktok;

import com.telsanix.platform.ChatPlatform;

/**
 * Implementación de {@link com.telsanix.platform.ChatPlatform} para TikTok.
 * Delega todo en {@link TikTokLiveClient}.
 */
public class TikTokPlatform implements ChatPlatform {

    /**
     * All connection and retry state lives in this client; this class only forwards calls to it.
     */
    private final TikTokLiveClient client = new TikTokLiveClient();

    @Override public void connect()    { client.connect(); }

    @Override public void disconnect() { client.disconnect(); }

    @Override public boolean isConnected()  { return client.isConnected(); }

    @Override public int  getRetryAttempt()  { return client.getRetryAttempt(); }

    @Override public long getNextRetryAtMs() { return client.getNextRetryAtMs(); }

    /** Viewers actuales del directo (0 si no está conectado); lo suma ViewerCountPoller. */
    public int getViewerCount() { return client.getViewerCount(); }
}
