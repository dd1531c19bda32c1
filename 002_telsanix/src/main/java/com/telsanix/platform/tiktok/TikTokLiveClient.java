package com.telsanix.platform.tiktok;

import com.telsanix.TelsaNix;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TikTokPlatformConfig;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ModLogger;
import com.telsanix.util.ThreadUtil;

import io.github.bribevik.tiktok.TikTokLive;
import io.github.bribevik.tiktok.data.events.gift.TikTokGiftComboEvent;
import io.github.bribevik.tiktok.data.models.gifts.GiftComboStateType;
import io.github.bribevik.tiktok.http.LiveHttpClient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * Wrapper de TikTokLive con:
 * - Retry con backoff exponencial (5 → 10 → 20 → 40 → 80 → 120...) máx 120s
 * - Espera de API Key: si no está configurada, reintenta cada 3s hasta 3 veces
 * - Reconexión automática si el usuario está offline (reintenta hasta que esté en live)
 * - ChatNotifier en cada transición de estado
 */
public class TikTokLiveClient {

    private final TikTokChatParser parser = new TikTokChatParser();
    private final AtomicBoolean connected = new AtomicBoolean(false);
    /** True when disconnect() was called intentionally — suppresses all reconnect logic. */
    private final AtomicBoolean stopping = new AtomicBoolean(false);
    /** Incremented on every connect() and disconnect() intent. Callbacks and retries
     *  check this, so a stale connection from a previous generation
     *  can't resurrect a zombie connection after the user has moved on. */
    private final AtomicInteger generation = new AtomicInteger(0);
    /** Prevents spamming the offline notice on every retry. Only notify once per offline streak. */
    private final AtomicBoolean offlineNotified = new AtomicBoolean(false);

    private final AtomicInteger viewerCount = new AtomicInteger(0);

    /**
     * Client disconnect saved at CONNECTED — executed on an IO thread from disconnect().
     */
    private volatile Runnable disconnectAction = null;
    /** Epoch ms of the last CONNECTED. Used in onDisconnected to detect connection "flapping". */
    private volatile long connectedAtMs = 0;

    private static final int MAX_QUIET_RETRIES = 3; // retries legítimos de inicialización api_key

    /** Reintentos esperando que la API Key esté disponible. */
    private final AtomicInteger apiKeyHydrationRetries = new AtomicInteger(0);

    /** Backoff exponencial: 5 → 10 → 20 → 40 → 80 → 120... máx 120s */
    private final AtomicInteger retryDelay   = new AtomicInteger(5);
    /** Número de intentos de reconexión desde el último conectado exitoso. */
    private final AtomicInteger retryAttempt = new AtomicInteger(0);
    /** Epoch ms del próximo reconnect programado (para countdown en el HUD). */
    private volatile long nextRetryAtMs = 0L;
    /** Último error conocido; usado para decidir si reconectar tiene sentido. */
    private final AtomicReference<String> lastError = new AtomicReference<>("");

    // ── Connect ───────────────────────────────────────────────────────────────

    public void connect() {
        String channel = ConfigManager.get().tiktok.channelName;
        final String sessionId = ConfigManager.get().tiktok.sessionId;
        final String ttTargetIdc = ConfigManager.get().tiktok.ttTargetIdc;
        if (channel == null || channel.isBlank()) {
            TelsaNix.LOGGER.warn("TikTok: channel no configurado, saltando connect");
            return; // sin canal no se reintenta
        }

        // ── Esperar a que la API Key esté disponible ─────────────────────────
        String apiKeyCheck = ConfigManager.get().tiktok.apiKey;
        // A missing key is retried three times at 3s each. That counter is reset only after a key
        // is found, so after the third miss each pass goes to the backoff reconnect instead.
        if (apiKeyCheck == null || apiKeyCheck.isBlank()) {
            int attempt = apiKeyHydrationRetries.incrementAndGet();
            if (attempt <= 3) {
                TelsaNix.LOGGER.info("TikTok: API Key todavía no disponible (intento {}/{}), reintentando en 3s...", attempt, 3);
                final int keyGen = generation.get();
                ThreadUtil.SCHEDULER.schedule(() -> {
                    if (generation.get() == keyGen) connect();
                }, 3, TimeUnit.SECONDS);
            } else {
                TelsaNix.LOGGER.warn("TikTok: API Key no configurada");
                ThreadUtil.onRenderThread(() ->
                        ChatNotifier.error("TikTok: necesitas tu API Key de EulerStream — abre la config (N) → TikTok"));
                // generation.get() is passed without incrementing, so this reconnect stays valid
                // unless disconnect() or a newer connect moves the generation.
                scheduleReconnect(generation.get());
            }
            return;
        }
        apiKeyHydrationRetries.set(0);
        // stopping is cleared only here. A disconnect() followed by a later connect() therefore
        // re-enables reconnect logic.
        stopping.set(false);
        connected.set(false);
        offlineNotified.set(false);
        lastError.set("");
        // Every connect that gets past the channel and API key checks bumps the generation.
        // Callbacks, the watchdog and scheduled retries captured with an older value then return
        // early.
        final int gen = generation.incrementAndGet();

        // Guard: strip any leading '@' the user may have typed when configuring the channel name.
        final String rawName = channel.startsWith("@") ? channel.substring(1) : channel;
        final String handle = "@" + rawName;
        TelsaNix.LOGGER.info("TikTok: conectando a {} gen={}", handle, gen);

        final String apiKeyFinal = ConfigManager.get().tiktok.apiKey.trim();

        // Session cookies are only sent when both sessionId and tt-target-idc are configured.
        Map<String, String> sessionCookies = new LinkedHashMap<>();
        // The three cookies are sent together or not at all; a sessionId without tt-target-idc
        // sends none.
        if (sessionId != null && !sessionId.isBlank()
                && ttTargetIdc != null && !ttTargetIdc.isBlank()) {
            sessionCookies.put("sessionid", sessionId.trim());
            sessionCookies.put("sessionid_ss", sessionId.trim());
            sessionCookies.put("tt-target-idc", ttTargetIdc.trim());
        }

        // ── Builder en hilo IO ────────────────────────────────────────────────
        // La conexión se construye en ThreadUtil.IO_POOL para no bloquear el SCHEDULER.
        Future<?> connectFuture = ThreadUtil.IO_POOL.submit(() -> {
            // disconnect() may run between submit and start; the generation check keeps the
            // builder from connecting anyway.
            if (generation.get() != gen) return; // Un disconnect() llegó antes que el hilo IO arrancara

            try {
                // Adaptador HTTP registrado como LiveHttpClient en el contenedor de TikTokLive.
                EulerStreamHttpAdapter adapter = new EulerStreamHttpAdapter(
                        apiKeyFinal, rawName, sessionCookies);

                // Only the first 8 characters are logged. A key of 8 characters or fewer is logged
                // as "(vacía)", not shown.
                String keyPreview = apiKeyFinal.length() > 8 ? apiKeyFinal.substring(0, 8) + "..." : "(vacía)";
                TelsaNix.LOGGER.info("TikTok: EulerStreamHttpAdapter apiKey=[{}] para @{}", keyPreview, rawName);

                TikTokLive.newClient(rawName)
                    .customize(builder -> builder
                        .registerSingleton(LiveHttpClient.class, adapter)
                    )
                    .configure(s -> {
                        s.setApiKey(apiKeyFinal);
                        s.setFetchGifts(false);
                        // Library retries are turned off so scheduleReconnect is the only source
                        // of retries and its backoff and generation checks apply.
                        s.setRetryOnConnectionFailure(false); // We handle retry via scheduleReconnect.
                        s.setPrintToConsole(false); // sin logs de consola
                        s.setLogLevel(Level.OFF);
                    })
                    .onConnected((c, h) -> {
                        // A connection that finishes after the user moved on is closed at once
                        // rather than kept alive unseen.
                        if (generation.get() != gen) { c.disconnect(); return; }
                        connected.set(true);
                        // Guardar el disconnect del cliente para ejecutarlo desde un hilo IO en disconnect().
                        disconnectAction = c::disconnect;
                        connectedAtMs = System.currentTimeMillis();
                        offlineNotified.set(false);
                        // A successful connect clears the attempt count and pending retry time.
                        // retryDelay is not reset here, only in disconnect().
                        retryAttempt.set(0);
                        nextRetryAtMs = 0;
                        TelsaNix.LOGGER.info("TikTok: conectado a {}", handle);
                        ThreadUtil.onRenderThread(() -> ChatNotifier.ok("TikTok conectado a " + handle));
                    })
                    .onComment((c, e) -> {
                        if (generation.get() != gen || stopping.get()) return;
                        dispatch(parser.parseComment(e));
                    })
                    .onGift((c, e) -> {
                        if (generation.get() != gen || stopping.get()) return;
                        // Solo despachar combos en Finished para no inflar goals con 10+10+10=30.
                        if (e instanceof TikTokGiftComboEvent ce) {
                            // Combo events are counted only once, at Finished, with the final
                            // combo multiplier. Example: a 10-diamond gift at combo 3 adds 30
                            // coins once, not 10+20+30.
                            if (ce.getComboState() != GiftComboStateType.Finished) return;
                        }
                        dispatch(parser.parseGift(e));
                        if (e.getGift() != null) {
                            // Multiplicar por combo (mínimo 1)
                            int coins = e.getGift().getDiamondCost() * Math.max(1, e.getCombo());
                            DonationGoalState.INSTANCE.add(
                                    GoalMetric.TIKTOK_COINS, coins);
                        }
                    })
                    .onRoomInfo((c, e) -> {
                        // Viewer updates skip the stopping check; getViewerCount hides them while
                        // not connected anyway.
                        if (generation.get() != gen) return;
                        viewerCount.set(e.getRoomInfo().getViewersCount());
                    })
                    .onFollow((c, e) -> {
                        if (generation.get() != gen || stopping.get()) return;
                        dispatch(parser.parseFollow(e));
                    })
                    .onSubscribe((c, e) -> {
                        if (generation.get() != gen || stopping.get()) return;
                        dispatch(parser.parseSubscribe(e));
                    })
                    .onError((c, e) -> {
                        if (generation.get() != gen) return;
                        Throwable ex = e.getException();
                        String msg = translateError(ex != null ? ex.getMessage() : "desconocido");
                        TelsaNix.LOGGER.warn("TikTok error gen={}: {}", gen, msg);
                        lastError.set(msg);
                        connected.set(false);
                        if (!stopping.get()) {
                            ThreadUtil.onRenderThread(() -> ChatNotifier.error("TikTok: " + msg));
                            // Permanent errors skip the reconnect, so the user has to fix config
                            // and reconnect manually.
                            if (!isPermanentError(msg)) scheduleReconnect(gen);
                        }
                    })
                    .onDisconnected((c, e) -> {
                        if (generation.get() != gen) return;
                        connected.set(false);
                        long upMs   = System.currentTimeMillis() - connectedAtMs;
                        int  wsCode = e.getCode();
                        String wsReason = e.getReason();
                        TelsaNix.LOGGER.info("TikTok: desconectado gen={} uptime={}ms code={} reason={}",
                                gen, upMs, wsCode, wsReason != null ? wsReason : "(none)");

                        // No reconectar si fue un disconnect() intencional o error permanente
                        if (stopping.get() || isPermanentError(lastError.get())) return;

                        // A drop within 3s of CONNECTED is treated as the channel being offline.
                        // The delay is raised to at least 60s and the user is notified once per
                        // offline streak.
                        if (upMs < 3000) {
                            // < 3s uptime = probablemente offline
                            retryDelay.set(Math.max(retryDelay.get(), 60));
                            if (offlineNotified.compareAndSet(false, true)) {
                                ThreadUtil.onRenderThread(() ->
                                        ChatNotifier.info("TikTok: @" + rawName + " parece offline — reintentando en segundo plano"));
                            }
                        } else {
                            offlineNotified.set(false);
                            ThreadUtil.onRenderThread(() ->
                                    ChatNotifier.info("TikTok desconectado, reconectando..."));
                        }
                        scheduleReconnect(gen);
                    })
                    .buildAndConnect();
            } catch (Throwable ex) {
                // InterruptedException indica que el watchdog canceló la tarea intencionalmente.
                // No es un error real — volver a interrumpir el hilo y salir limpiamente.
                Throwable root = ex.getCause() != null ? ex.getCause() : ex;
                // Cancellation by the watchdog (cancel(true)) surfaces as an interrupt, possibly
                // wrapped. The interrupt flag is restored and nothing is reported or retried.
                if (root instanceof InterruptedException || ex instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                    return;
                }
                if (generation.get() != gen) return; // un disconnect() llegó antes que la excepción
                String msg = translateError(ex.getMessage() != null ? ex.getMessage() : ex.getClass().getSimpleName());
                TelsaNix.LOGGER.warn("TikTok: error al construir conexión — {}", msg);
                lastError.set(msg);
                connected.set(false);
                if (!stopping.get()) {
                    ThreadUtil.onRenderThread(() -> ChatNotifier.error("TikTok: " + msg));
                    if (!isPermanentError(msg)) scheduleReconnect(gen);
                }
            }
        });
        // El watchdog puede cancelar el Future si el handshake tarda más de 60s
        ThreadUtil.SCHEDULER.schedule(() -> {
            // The watchdog fires only if this generation never reached CONNECTED within 60s and no
            // disconnect happened. It cancels the build and schedules a retry.
            if (!connected.get() && !stopping.get() && generation.get() == gen) {
                connectFuture.cancel(true);
                // Silent timeout — notify + schedule reconnect
                final String timeoutMsg = "Canal @" + rawName + " no encontrado en directo — ¿está haciendo live ahora mismo?";
                TelsaNix.LOGGER.warn("TikTok: timeout gen={} — canal probablemente offline", gen);
                lastError.set(timeoutMsg);
                ThreadUtil.onRenderThread(() -> ChatNotifier.error("TikTok: " + timeoutMsg));
                // The timeout text holds none of the permanent-error markers, so this check always
                // passes and a reconnect is always scheduled.
                if (!isPermanentError(timeoutMsg)) scheduleReconnect(gen);
            }
        }, 60, TimeUnit.SECONDS);
    }

    public void disconnect() {
        stopping.set(true);
        connected.set(false);
        retryDelay.set(5);     // reset backoff para que el próximo connect empiece limpio
        retryAttempt.set(0);
        nextRetryAtMs = 0;
        // Bumping the generation makes every pending callback, watchdog and scheduled retry from
        // earlier connects a no-op.
        generation.incrementAndGet(); // invalida callbacks y watchdogs pendientes de conexiones anteriores
        // El disconnect del cliente se ejecuta en un hilo IO.
        Runnable action = disconnectAction;
        disconnectAction = null;
        // The client's own disconnect runs on the IO pool so the caller is never blocked by socket
        // shutdown.
        if (action != null) ThreadUtil.IO_POOL.submit(action);
    }

    public boolean isConnected() { return connected.get(); }

    /** Viewers actuales del directo. Retorna 0 si no está conectado. */
    public int getViewerCount() { return connected.get() ? viewerCount.get() : 0; }

    /** Número de reintentos desde el último conectado exitoso (0 = primer intento). */
    public int getRetryAttempt()  { return retryAttempt.get(); }

    /** Epoch ms del próximo reconnect programado; 0 si no hay reconnect pendiente. */
    public long getNextRetryAtMs() { return nextRetryAtMs; }

    // ── Private ───────────────────────────────────────────────────────────────

    /** Traduce errores técnicos de TikTokLive a mensajes amigables en español. */
    private static String translateError(String raw) {
        if (raw == null) return "desconocido";
        // A 429 or rate-limit message replaces the raw text with the API Key hint.
        boolean is429 = raw.contains("429") || raw.contains("rate limit");
        if (is429) {
            return "Límite alcanzado. Espera o usa tu propia API Key de eulerstream.com";
        }
        // Si el error es "user not found" y no hay sessionId configurado, sugerir añadirlo.
        if (raw.toLowerCase().contains("user not found")) {
            TikTokPlatformConfig tk = ConfigManager.get().tiktok;
            if (tk.sessionId == null || tk.sessionId.isBlank()) {
                // The "user not found" suggestion keeps "verifica el username", which
                // isPermanentError also matches, so the translated message stays permanent.
                return "Usuario no encontrado — verifica el username o añade sessionId en la config de TikTok";
            }
        }
        return raw;
    }

    /** Error permanente: reconectar no sirve — hay que corregir config o básicos. */
    private static boolean isPermanentError(String msg) {
        if (msg == null) return false;
        String lower = msg.toLowerCase();
        // Matched on lower-cased text, covering both raw library messages and the translated
        // Spanish text.
        return lower.contains("user not found")
            || lower.contains("does not exist")
            || lower.contains("invalid username")
            || lower.contains("verifica el username")
            || lower.contains("4401")
            || lower.contains("enterprise");
    }

    private void scheduleReconnect(int gen) {
        if (stopping.get() || generation.get() != gen) return; // disconnect() intencional o generación vieja
        // The current delay is used now and the doubled one stored for next time. Example from 5:
        // waits of 5, 10, 20, 40, 80, 120, 120...; after an offline drop, 60, 120, 120...
        int delay = retryDelay.get();
        retryDelay.set(Math.min(delay * 2, 120));
        retryAttempt.incrementAndGet();
        // The countdown uses the delay actually scheduled, not the doubled value.
        nextRetryAtMs = System.currentTimeMillis() + delay * 1000L;
        TelsaNix.LOGGER.info("TikTok: reconectando en {}s...", delay);
        // No volver a llamar connect() si config.tiktok.enabled == false
        // o si una generación más nueva ya ha tomado el control.
        ThreadUtil.SCHEDULER.schedule(() -> {
            // State is checked again when the timer fires: a disconnect, a newer connect, a live
            // connection or TikTok being disabled in config all cancel this retry.
            if (!stopping.get()
                && !connected.get()
                && generation.get() == gen
                && ConfigManager.get().tiktok.enabled) {
                connect();
            }
        }, delay, TimeUnit.SECONDS);
    }

    private void dispatch(UnifiedChatMessage msg) {
        // The parser may return null for events it does not turn into messages; those are dropped.
        if (msg != null) ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }
}
