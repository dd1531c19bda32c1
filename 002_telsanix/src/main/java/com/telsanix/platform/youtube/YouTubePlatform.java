/*
 * Connects to a YouTube live chat in three steps on an IO pool thread: it finds the configured
 * channel's active stream, fetches the chat's initial continuation, then starts a poller. If a
 * step fails, or the poller calls back, scheduleReconnect runs doConnect again after a delay that
 * starts at 10s, doubles after each retry and stops growing at 120s. A generation counter tags
 * every connect attempt. Async tasks and scheduled retries from an earlier connect or disconnect
 * notice the changed value at each checkpoint and quit. connect resets all retry state and stops
 * any previous poller, while disconnect sets stopping and bumps the generation.
 */
package com.telsanix.platform.youtube;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.platform.ChatPlatform;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ThreadUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plataforma YouTube Live con reconexión automática.
 */
public class YouTubePlatform implements ChatPlatform {

    private volatile YouTubeLiveChatPoller poller;

    /**
     * Set by disconnect and cleared by connect; checked together with generation before every
     * async step.
     */
    private final AtomicBoolean stopping = new AtomicBoolean(false);
    /**
     * Bumped by both connect and disconnect, so every task compares it with the value it captured
     * at launch.
     */
    private final AtomicInteger generation = new AtomicInteger(0);
    /**
     * Delay in seconds for the next retry; only connect() resets it, so retries after a dropped
     * poller keep the backed-off value.
     */
    private final AtomicInteger retryDelay = new AtomicInteger(10);

    private final AtomicInteger retryAttempt = new AtomicInteger(0);
    /**
     * Wall-clock time of the pending retry, or 0 when none is pending.
     */
    private volatile long nextRetryAtMs = 0L;
    // Suprime el spam de "sin directo" cuando estás offline.
    private final AtomicBoolean offlineNotified = new AtomicBoolean(false);

    @Override
    public void connect() {
        stopping.set(false);
        retryDelay.set(10);
        retryAttempt.set(0);
        nextRetryAtMs = 0L;
        offlineNotified.set(false);

        // Bumped before the old poller stops, so that poller's reconnect callback sees a stale
        // generation and does nothing.
        int gen = generation.incrementAndGet();

        YouTubeLiveChatPoller old = poller;
        // The field is cleared before stop(), so isConnected reports false at once.
        poller = null;
        if (old != null) {
            old.stop();
        }

        doConnect(gen);
    }

    private void doConnect(int gen) {
        String channelHandle = ConfigManager.get().youtube.channelHandle;
        if (channelHandle == null || channelHandle.isBlank()) {
            return;
        }

        // Checked here as well because scheduled retries call doConnect directly.
        if (generation.get() != gen || stopping.get()) {
            return;
        }

        ThreadUtil.IO_POOL.submit(() -> {
            // The task may run after a disconnect or a newer connect has already happened.
            if (generation.get() != gen || stopping.get()) return;

            YouTubeInnerTubeClient client = new YouTubeInnerTubeClient();

            // Resolver video ID buscando el stream activo del canal.
            String videoId = client.resolveVideoId(channelHandle);
            if (videoId == null) {
                TelsaNix.LOGGER.warn("YouTube: no active live stream found for '{}'", channelHandle);
                // The offline notice appears once until a successful start or connect() clears the
                // flag, but retries continue every time.
                if (offlineNotified.compareAndSet(false, true)) {
                    ThreadUtil.onRenderThread(() -> ChatNotifier.info(
                            "YouTube: sin directo activo en " + channelHandle + " — reintentando en segundo plano"));
                }
                scheduleReconnect(gen);
                return;
            }

            if (generation.get() != gen || stopping.get()) return;

            String continuation = client.fetchInitialContinuation(videoId);
            if (continuation == null) {
                TelsaNix.LOGGER.warn("YouTube: could not fetch chat continuation for video {}", videoId);
                ThreadUtil.onRenderThread(() -> ChatNotifier.error(
                        "YouTube: no se pudo obtener el chat del stream."));
                scheduleReconnect(gen);
                return;
            }

            if (generation.get() != gen || stopping.get()) return;

            // The callback captures gen, so a poller from an older connect cannot schedule retries
            // for a newer one.
            YouTubeLiveChatPoller p = new YouTubeLiveChatPoller(client, continuation, () -> {
                scheduleReconnect(gen);
            });
            poller = p;
            p.start();

            retryAttempt.set(0);
            nextRetryAtMs = 0L;
            offlineNotified.set(false);
        });
    }

    @Override
    public void disconnect() {
        stopping.set(true);
        generation.incrementAndGet();
        YouTubeLiveChatPoller p = poller;
        poller = null;
        if (p != null) {
            p.stop();
        }
    }

    @Override
    public boolean isConnected() {
        YouTubeLiveChatPoller p = poller;
        return p != null && p.isRunning();
    }

    @Override
    public int getRetryAttempt() {
        return retryAttempt.get();
    }

    @Override
    public long getNextRetryAtMs() {
        return nextRetryAtMs;
    }

    private void scheduleReconnect(int gen) {
        if (stopping.get() || generation.get() != gen) {
            return;
        }
        // The current delay is used first, then doubled, giving retries after 10, 20, 40, 80, 120,
        // 120… seconds.
        int delay = retryDelay.get();
        retryDelay.set(Math.min(delay * 2, 120));
        retryAttempt.incrementAndGet();
        nextRetryAtMs = System.currentTimeMillis() + (delay * 1000L);
        TelsaNix.LOGGER.info("YouTube: reconectando en {}s...", delay);
        ThreadUtil.SCHEDULER.schedule(() -> {
            // The enabled flag is read when the retry fires, so turning YouTube off in config
            // stops the retry chain.
            if (!stopping.get() && generation.get() == gen
                    && ConfigManager.get().youtube.enabled) {
                doConnect(gen);
            }
        }, delay, TimeUnit.SECONDS);
    }
}
