/*
 * Keeps one Twitch IRC session over a WebSocket for the configured channel plus any extra
 * channels, passes chat lines to the parser and dispatcher, and reconnects with a doubling
 * backoff. connect() increments a generation counter and builds a socket whose listener keeps that
 * number; a callback whose number no longer matches aborts or returns, so only the newest socket
 * changes shared state. The listener logs in, joins the channels, answers PING, marks the session
 * live, forwards PRIVMSG and USERNOTICE lines through TwitchIrcParser, and applies ROOMSTATE from
 * the primary channel. A failed build, a close, an error and a server RECONNECT all go through
 * scheduleReconnect, which disconnect() silences by setting stopping and incrementing the
 * generation.
 */
package com.telsanix.platform.twitch;

import com.telsanix.TelsaNix;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.platform.PlatformLog;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ThreadUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cliente IRC para Twitch sobre WebSocket. Auth opcional via `oauthToken`;
 * si viene vacío usa acceso anónimo (SCHMOOPIIE/justinfanNNNNN).
 */
public class TwitchIrcClient {

    private static final String IRC_WS_URL = "wss://irc-ws.chat.twitch.tv:443";
    /**
     * Static, so every client shares one HttpClient, and its executor runs the WebSocket callbacks
     * on the IO pool.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder().executor(ThreadUtil.IO_POOL).build();

    private final TwitchIrcParser parser;
    private final AtomicBoolean connected = new AtomicBoolean(false);
    private final AtomicBoolean stopping = new AtomicBoolean(false);
    /**
     * Seconds to wait before the next reconnect: starts at 1, doubles up to 60, and goes back to 1
     * once a session is confirmed live.
     */
    private final AtomicInteger retryDelay = new AtomicInteger(1);
    /**
     * Counts reconnects scheduled since the last live session; with nextRetryAtMs it is exposed
     * through the getters below.
     */
    private final AtomicInteger retryAttempt = new AtomicInteger(0);
    private volatile long nextRetryAtMs = 0;
    /**
     * Each connect() and disconnect() increments this; listeners and scheduled retries compare
     * their captured value, so work tied to an older socket turns into a no-op.
     */
    private final AtomicInteger generation = new AtomicInteger(0);

    private volatile String currentChannel = "";
    /**
     * Set in connect() from a blank or missing token; sendMessage refuses to send while it is
     * true.
     */
    private volatile boolean anonymousMode = false;
    /**
     * Set when the current generation's socket opens and cleared by disconnect(); sendMessage
     * reads it once into a local.
     */
    private volatile WebSocket activeWs = null;

    public TwitchIrcClient(TwitchIrcParser parser) {
        this.parser = parser;
    }

    public void connect() {
        String channel = ConfigManager.get().twitch.channelName;
        // With no channel, no socket is built and no reconnect is scheduled.
        if (channel == null || channel.isBlank()) {
            TelsaNix.LOGGER.warn("Twitch: channel not configured, skipping connect");
            return;
        }

        // Clearing stopping re-enables reconnects after an earlier disconnect().
        stopping.set(false);
        connected.set(false);

        // Lowercased and trimmed so the JOIN list and the primary-channel checks compare
        // consistently.
        currentChannel = channel.toLowerCase().trim();
        anonymousMode = ConfigManager.get().twitch.oauthToken == null
                || ConfigManager.get().twitch.oauthToken.isBlank();

        final int gen = generation.incrementAndGet();
        PlatformLog.debug("Twitch IRC connecting to #{} gen={} (anon={})", currentChannel, gen, anonymousMode);
        HTTP.newWebSocketBuilder()
                .buildAsync(URI.create(IRC_WS_URL), new IrcListener(gen))
                .whenComplete((ws, err) -> {
                    // A build failure reconnects only if no newer connect() or disconnect() has
                    // happened since.
                    if (err != null && generation.get() == gen) {
                        PlatformLog.warn("Twitch WS buildAsync failed: {}", err.getMessage());
                        scheduleReconnect(gen);
                    }
                });
    }

    public void disconnect() {
        stopping.set(true);
        connected.set(false);
        // The socket is not closed here; incrementing the generation makes its listener abort on
        // the next open or text callback and ignore close and error.
        activeWs = null;
        generation.incrementAndGet();
        TwitchExtraChannelRegistry.INSTANCE.clear();
    }

    /** Devuelve el string de canales a unirse (primario + extras), comma-separated, JOIN-ready. */
    private String joinChannelList() {
        // Example: primary "foo" with extras [" Bar", null, "FOO", ""] yields "#foo,#bar".
        StringBuilder sb = new StringBuilder("#").append(currentChannel);
        List<String> extra = ConfigManager.get().twitch.extraChannelNames;
        if (extra != null) {
            for (String ch : extra) {
                if (ch == null) continue;
                String c = ch.trim().toLowerCase();
                // Blank entries and copies of the primary are skipped; repeated extras are kept.
                if (c.isEmpty() || c.equalsIgnoreCase(currentChannel)) continue;
                sb.append(",#").append(c);
            }
        }
        return sb.toString();
    }

    /** Devuelve true si {@code channel} coincide con el canal primario. */
    boolean isPrimaryChannel(String channel) {
        // The comparison ignores case, and a null channel counts as not primary, so lines with no
        // channel are treated as coming from elsewhere.
        return channel != null && channel.equalsIgnoreCase(currentChannel);
    }

    public boolean isConnected() { return connected.get(); }
    public int getRetryAttempt() { return retryAttempt.get(); }
    public long getNextRetryAtMs() { return nextRetryAtMs; }

    // ── Lifecycle listener ──────────────────────────────────────────

    private class IrcListener implements WebSocket.Listener {
        private final int gen;
        /**
         * Collects text fragments until the frame flagged as last arrives.
         */
        private final StringBuilder buf = new StringBuilder();

        IrcListener(int gen) {
            this.gen = gen;
        }

        private boolean stale() {
            return generation.get() != gen;
        }

        @Override
        public void onOpen(WebSocket ws) {
            // A socket from an older generation is aborted so it does not stay open next to the
            // newer one.
            if (stale()) { ws.abort(); return; }
            activeWs = ws;
            // Backoff resets only once the session is confirmed live, not when a socket merely
            // opens.

            // Auth
            String token = ConfigManager.get().twitch.oauthToken;
            String username = ConfigManager.get().twitch.username;
            // Without a configured username, the channel name is used as the nick.
            if (username == null || username.isBlank()) {
                username = currentChannel;
            }

            boolean anon = (token == null || token.isBlank());
            // An "oauth:" prefix is added to the token unless it is already there.
            String pass = anon ? "SCHMOOPIIE"
                              : (token.startsWith("oauth:") ? token : "oauth:" + token);
            // The anonymous nick gets a number from 10000 to 99999.
            String nick = anon ? "justinfan" + (10000 + (int)(Math.random()*90000)) : username;

            PlatformLog.debug("Twitch WS opened gen={} anon={}", gen, anon);

            // thenCompose sends each command only after the previous one completes, keeping the
            // order CAP, PASS, NICK, JOIN; the tags capability supplies the @tags the parser
            // reads.
            ws.sendText("CAP REQ :twitch.tv/tags twitch.tv/commands twitch.tv/membership", true)
                    .thenCompose(w -> w.sendText("PASS " + pass, true))
                    .thenCompose(w -> w.sendText("NICK " + nick, true))
                    .thenCompose(w -> w.sendText("JOIN " + joinChannelList(), true));

            // The listener must request messages; without this first request onText is never
            // called.
            ws.request(1);
        }

        @Override
        public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
            if (stale()) { ws.abort(); return null; }
            // Holds every buffered fragment plus this one; lines are only processed on the last
            // fragment.
            String incoming = buf.append(data).toString();
            if (last) {
                buf.setLength(0);
                processLines(ws, incoming);
            }
            // Asks for the next message after every frame, partial or final, so reading continues.
            ws.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket ws, int statusCode, String reason) {
            if (stale()) return null;
            connected.set(false);
            PlatformLog.debug("Twitch IRC onClose gen={} code={} reason={}",
                    gen, statusCode, reason);

            // stopping tells a requested disconnect apart from an unexpected close, which
            // reconnects.
            if (!stopping.get()) {
                scheduleReconnect(gen);
                ThreadUtil.onRenderThread(() ->
                        ChatNotifier.info("Twitch cerrado, reconectando..."));
            } else {
                ThreadUtil.onRenderThread(() ->
                        ChatNotifier.info("Twitch desconectado."));
            }
            return null;
        }

        @Override
        public void onError(WebSocket ws, Throwable error) {
            if (stale()) return;
            connected.set(false);
            PlatformLog.warn("Twitch IRC onError gen={}: {} — {}",
                    gen, error.getClass().getSimpleName(), error.getMessage());

            if (!stopping.get()) {
                scheduleReconnect(gen);
                ThreadUtil.onRenderThread(() ->
                        ChatNotifier.error("Twitch error: " + error.getMessage()));
            }
        }

        // ── IRC text processing ─────────────────────────────────────

        private boolean announced = false;
        /**
         * The announced flag belongs to the listener, so each new socket reports being live once.
         */
        private void processLines(WebSocket ws, String text) {
            // One frame can hold several IRC lines separated by CRLF or LF.
            for (String line : text.split("\r?\n")) {
                if (line.isBlank()) continue;

                // PING is answered at once and goes no further.
                if (line.startsWith("PING")) {
                    ws.sendText("PONG :tmi.twitch.tv", true);
                    continue;
                }

                // The first welcome (001) or JOIN line marks the session live and resets the
                // backoff counters; opening a socket alone does not.
                if (!announced && (line.contains(" 001 ") || line.contains(" JOIN #"))) {
                    announced = true;
                    connected.set(true);
                    retryDelay.set(1);
                    retryAttempt.set(0);
                    nextRetryAtMs = 0;
                    final String ch = currentChannel;
                    final boolean anon = anonymousMode;
                    PlatformLog.debug("Twitch IRC {} to #{}", anon ? "connected anonymously" : "connected", ch);
                    ThreadUtil.onRenderThread(() ->
                            ChatNotifier.ok("Twitch conectado" + (anon ? " anonimo" : "") + " a #" + ch));
                }

                // Auth failure notices mark the client disconnected but do not schedule a
                // reconnect.
                if (line.contains("NOTICE * :Login authentication failed")
                        || line.contains("NOTICE * :Improperly formatted auth")
                        || (line.contains("NOTICE") && line.contains("Login unsuccessful"))) {
                    connected.set(false);
                    TelsaNix.LOGGER.warn("Twitch auth error: {}", line);
                    ThreadUtil.onRenderThread(() ->
                            ChatNotifier.error("Twitch: token invalido"));
                    continue;
                }

                // A chat line seen before any welcome also marks the session live, but this path
                // leaves the backoff counters untouched.
                if (line.contains("PRIVMSG") || line.contains("USERNOTICE")) {
                    if (!announced) {
                        announced = true;
                        connected.set(true);
                        final String ch = currentChannel;
                        ThreadUtil.onRenderThread(() ->
                                ChatNotifier.ok("Twitch conectado a #" + ch));
                    }
                    UnifiedChatMessage parsed = parser.parse(line);
                    if (parsed != null) {
                        // Etiquetar los mensajes que llegan de canales extra (no primarios).
                        String lineChannel = extractChannel(line);
                        // Messages from extra channels are tagged by message id in the registry
                        // before dispatch.
                        if (lineChannel != null && !isPrimaryChannel(lineChannel)) {
                            TwitchExtraChannelRegistry.INSTANCE.tag(parsed.id(), lineChannel);
                        }
                        ChatMessageDispatcher.INSTANCE.dispatch(parsed);
                    }
                    continue;
                }

                // ROOMSTATE: emote-only, slow mode y channel-id para sincronizar 7TV; solo del
                // canal primario, los extra no cambian su estado.
                if (line.contains("ROOMSTATE")) {
                    // A line whose channel cannot be read counts as not primary and is skipped.
                    if (!isPrimaryChannel(extractChannel(line))) continue;
                    TwitchRoomState.INSTANCE.update(
                            tagInt(line, "emote-only") == 1,
                            tagInt(line, "slow"));
                    // The value runs to the next ';' or space; 8 is the length of "room-id=".
                    // Example: "@room-id=12345;slow=0 ..." gives "12345".
                    int start = line.indexOf("room-id=");
                    if (start >= 0) {
                        int end = line.indexOf(';', start);
                        if (end < 0) end = line.indexOf(' ', start);
                        if (end > start) {
                            String roomId = line.substring(start + 8, end);
                            TwitchRoomState.INSTANCE.setChannelId(roomId);
                            SevenTvEmoteCache.INSTANCE.onTwitchChannelId(roomId);
                        }
                    }
                    continue;
                }

                // A server RECONNECT goes through the same backoff path as a close or error.
                if (line.contains("RECONNECT")) {
                    // Servidor nos pide reconectar.
                    PlatformLog.debug("Twitch requested RECONNECT");
                    scheduleReconnect(gen);
                }
            }
        }

        /**
         * Lee el valor entero de un tag IRC v3 (`@tag=value;tag=value`) de la linea.
         * Devuelve 0 si la llave no existe o el valor no es entero.
         * Ejemplo: tagInt("@emote-only=1;room-id=12345 :twitch.tv", "emote-only") → 1
         */
        private int tagInt(String line, String key) {
            // Example: tagInt("@slow=30;room-id=1 :x", "slow") finds "slow=", reads up to ';' and
            // returns 30.
            String prefix = key + "=";
            int start = line.indexOf(prefix);
            if (start < 0) return 0;
            int valueStart = start + prefix.length();
            int end = line.indexOf(';', valueStart);
            if (end < 0) end = line.indexOf(' ', valueStart);
            // With no ';' or space after it, the value runs to the end of the line.
            if (end < 0) end = line.length();
            try {
                return Integer.parseInt(line.substring(valueStart, end));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Extrae el # del canal de una linea IRC (PRIVMSG/USERNOTICE). */
        private String extractChannel(String line) {
            // Example: ":u!u@h PRIVMSG #foo :hi" yields "foo", without the '#'.
            int idx = line.indexOf(" #");
            if (idx < 0) return null;
            int start = idx + 2;
            int end = start;
            while (end < line.length() && line.charAt(end) != ' ') end++;
            // Gives null when the '#' is followed directly by a space or the end of the line.
            return end > start ? line.substring(start, end) : null;
        }
    }

    // ── Reconexion ──────────────────────────────────────────────────

    private void scheduleReconnect(int gen) {
        // Does nothing while stopping or when a newer generation exists, so triggers from an old
        // socket schedule nothing.
        if (stopping.get() || generation.get() != gen) return;
        int delay = retryDelay.get();
        // The waits run 1, 2, 4, 8, 16, 32, 60, 60 seconds; this call uses the current value and
        // stores the doubled one.
        retryDelay.set(Math.min(delay * 2, 60));
        retryAttempt.incrementAndGet();
        // Based on the delay this attempt waits, not the doubled value stored for the next one.
        nextRetryAtMs = System.currentTimeMillis() + delay * 1000L;
        PlatformLog.debug("Twitch IRC reconnecting in {}s...", delay);

        ThreadUtil.onRenderThread(() ->
                ChatNotifier.info("Twitch reconectando en " + delay + "s..."));

        // When the timer fires it checks again and skips if already connected, stopping,
        // superseded, or if Twitch is disabled in the config at that moment.
        ThreadUtil.SCHEDULER.schedule(() -> {
            if (!connected.get() && !stopping.get() && generation.get() == gen) {
                if (ConfigManager.get().twitch.enabled) connect();
            }
        }, delay, TimeUnit.SECONDS);
    }

    // ── Enviar mensaje ─────────────────────────────────────────────

    public boolean sendMessage(String message) {
        // Anonymous sessions have no account to post as, so sending is refused, as it is when not
        // connected or for a blank message.
        if (!connected.get() || anonymousMode || message == null || message.isBlank()) return false;
        WebSocket ws = activeWs;
        if (ws == null) return false;
        // Sin saltos de linea para no inyectar comandos IRC extra
        String command = "PRIVMSG #" + currentChannel + " :" + message.replace('\r', ' ').replace('\n', ' ');
        // The send is not awaited; true means it was started, not that the server accepted it.
        ws.sendText(command, true);
        return true;
    }
}
