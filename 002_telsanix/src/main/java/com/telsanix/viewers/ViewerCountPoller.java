package com.telsanix.viewers;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.Platform;
import com.telsanix.platform.ChatPlatform;
import com.telsanix.platform.PlatformLog;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.kick.KickAuthProvider;
import com.telsanix.platform.tiktok.TikTokPlatform;
import com.telsanix.platform.twitch.StreamPreviewFetcher;
import com.telsanix.platform.youtube.YouTubeInnerTubeClient;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ThreadUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton que consulta el contador de espectadores de cada plataforma conectada
 * (Twitch, Kick, YouTube y TikTok) en un hilo de fondo cada {@value INTERVAL_SEC}s y
 * expone el TOTAL agregado. {@link #getTotal()} es un simple getter atómico que el
 * widget consulta sin bloquear.
 *
 * <p>Si alguna consulta lanza una excepción, ese tick se descarta y se conserva el
 * último total conocido.
 */
public final class ViewerCountPoller {

    /**
     * Single instance shared by the widget and the scheduler; the constructor is private.
     */
    public static final ViewerCountPoller INSTANCE = new ViewerCountPoller();

    /** Intervalo entre consultas completas (todas las plataformas activas). */
    private static final int INTERVAL_SEC = 15;

    /**
     * Written only by the background tick and read by getTotal from any thread, hence atomic.
     */
    private final AtomicInteger total = new AtomicInteger(0);
    private volatile boolean started = false;
    /**
     * Never reset in this class, so the missing-token notice appears at most once per run of the
     * process.
     */
    private final AtomicBoolean twitchNoTokenNotified = new AtomicBoolean(false);

    private ViewerCountPoller() {}

    /** Arranca la tarea periódica una sola vez. Idempotente. */
    public void start() {
        if (started) return;
        started = true;
        // Initial delay 0 runs the first tick immediately; at a fixed rate a slow tick delays the
        // next one instead of overlapping it.
        ThreadUtil.SCHEDULER.scheduleAtFixedRate(this::refresh, 0, INTERVAL_SEC, TimeUnit.SECONDS);
    }

    /**
     * Último total agregado conocido (0 si aún no se ha consultado).
     * Solo lee lo que el hilo de fondo dejó escrito; nunca toca red ni hilos.
     */
    public int getTotal() {
        return total.get();
    }

    private void refresh() {
        try {
            OverlayConfig.ViewCounterWidgetConfig cfg = ConfigManager.get().overlay.viewCounter;
            // Returning here also skips total.set, so the widget keeps the last total until the
            // counter is enabled again.
            if (!cfg.enabled) return; // no gastar red si el widget está apagado

            int sum = 0;

            // A platform counts only when it is both ticked in the widget config and currently
            // connected.
            if (cfg.twitch && PlatformManager.INSTANCE.isConnected(Platform.TWITCH)) {
                String token = ConfigManager.get().twitch.oauthToken;
                if (token == null || token.isBlank()) {
                    // Sin token OAuth Twitch no aporta nada al total.
                    // Avisar una sola vez para no taparle el chat con el mismo aviso cada 15s.
                    if (twitchNoTokenNotified.compareAndSet(false, true)) {
                        ThreadUtil.onRenderThread(() -> ChatNotifier.info(
                            "Contador de vistas: Twitch no da el nº de espectadores sin token OAuth — conectá tu cuenta (config → Twitch → \"¿Cómo conseguir token?\") o desmarcá Twitch en el contador."));
                    }
                } else {
                    sum += StreamPreviewFetcher.INSTANCE.getViewerCount();
                }
            }

            if (cfg.kick && PlatformManager.INSTANCE.isConnected(Platform.KICK)) {
                sum += KickAuthProvider.fetchViewerCount(ConfigManager.get().kick.channelName);
            }

            if (cfg.youtube && PlatformManager.INSTANCE.isConnected(Platform.YOUTUBE)) {
                // Se crea un cliente nuevo por consulta.
                sum += new YouTubeInnerTubeClient().fetchViewerCount(ConfigManager.get().youtube.channelHandle);
            }

            if (cfg.tiktok && PlatformManager.INSTANCE.isConnected(Platform.TIKTOK)) {
                ChatPlatform p = PlatformManager.INSTANCE.getPlatform(Platform.TIKTOK);
                // instanceof is false for null, so a missing or different platform object adds 0.
                if (p instanceof TikTokPlatform tp) {
                    sum += tp.getViewerCount();
                }
            }

            // Written once after all fetches: an exception in any fetch above leaves the previous
            // total in place, never a partial sum.
            total.set(sum);
        } catch (Exception e) {
            // Un tick fallido no debe tumbar el scheduler entero (ScheduledExecutorService
            // cancela las tareas subsiguientes si una excepción escapa del runnable).
            PlatformLog.debug("ViewerCountPoller error: {}", e.getMessage());
        }
    }
}
