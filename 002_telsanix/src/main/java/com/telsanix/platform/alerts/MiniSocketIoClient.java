/*
 * Opens a WebSocket with a fresh EngineListener on each connect, after closing the previous one. A
 * listener is accepted in onOpen only while it is still the current one, so close can discard
 * handshakes that finish late. Frames are joined into one text in EngineListener, then
 * handlePacket splits engine.io packet types and handleSocketIoPacket splits Socket.IO types.
 * Results go to the single Listener. The engine.io open packet starts a fixed-rate ping task and
 * sends the namespace connect. close, a close frame and a socket error all cancel that ping task.
 */
package com.telsanix.platform.alerts;

import com.telsanix.TelsaNix;
import com.telsanix.util.ThreadUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.time.Duration;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/** Cliente Socket.IO mínimo (EIO=3, transport websocket) sobre {@link java.net.http.WebSocket}.
 *  Implementa solo el subconjunto que necesitan StreamElements y Streamlabs: handshake por engine.io,
 *  heartbeat (pingInterval), conexión namespace '/' y emisión/recepción de eventos.
 *  No reconecta solo: invocar {@link #close()} y volver a {@link #connect} desde fuera. */
final class MiniSocketIoClient {

    interface Listener {
        void onSocketConnected();
        void onEvent(String event, JSONObject data);
        void onDisconnected();
        void onError(String msg);
    }

    /**
     * One HttpClient is shared by all instances; its async work runs on ThreadUtil.IO_POOL with a
     * 10 s connect timeout.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder()
        .executor(ThreadUtil.IO_POOL)
        .connectTimeout(Duration.ofSeconds(10))
        .build();

    private final String tag;
    private final Listener listener;
    /**
     * Set only by the current listener's onOpen and cleared by close, both under the instance
     * lock, so emit sees null before the socket opens and after close.
     */
    private volatile WebSocket ws;
    /**
     * Listener of the latest connect; cleared by close so a handshake that finishes later is dropped.
     */
    private volatile EngineListener current;
    private volatile ScheduledFuture<?> pingTask;
    /**
     * True from the Socket.IO connect reply until a disconnect packet, close, error or new
     * connect; emit refuses to send while it is false.
     */
    private final AtomicBoolean socketConnected = new AtomicBoolean(false);

    MiniSocketIoClient(String tag, Listener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    boolean isSocketConnected() { return socketConnected.get(); }

    /** Conecta a {@code baseUrl} (p. ej. "wss://host"); {@code extraQuery} se añade a la query
     *  de engine.io tras EIO/transport (p. ej. "token=..."), sin separador inicial. */
    void connect(String baseUrl, String extraQuery) {
        // Closing first cancels the old ping and clears current, so a handshake still pending from
        // an earlier call is closed on arrival instead of replacing ws.
        close();
        socketConnected.set(false);
        // Example: extraQuery "token=abc" gives baseUrl +
        // "/socket.io/?EIO=3&transport=websocket&token=abc"; null or blank adds nothing.
        String sep = extraQuery == null || extraQuery.isBlank() ? "" : "&" + extraQuery;
        String url = baseUrl + "/socket.io/?EIO=3&transport=websocket" + sep;
        EngineListener engine = new EngineListener();
        current = engine;
        HTTP.newWebSocketBuilder()
            .buildAsync(URI.create(url), engine)
            .whenComplete((sock, err) -> {
                // Only a failure to open is reported here; the socket itself is stored by onOpen,
                // not taken from this future.
                if (err != null) listener.onError(err.getMessage());
            });
    }

    /** Emite un evento socket.io 42["event",data]. Ignorado si no hay socket socket.io listo. */
    void emit(String event, JSONObject payload) {
        WebSocket w = ws;
        if (w == null || !socketConnected.get()) return;
        JSONArray arr = new JSONArray();
        arr.put(event);
        if (payload != null) arr.put(payload);
        // "4" is the engine.io message type and "2" the Socket.IO event type, so
        // emit("authenticate", {"method":"jwt"}) sends 42["authenticate",{"method":"jwt"}]; a null
        // payload sends only the name in the array.
        w.sendText("42" + arr, true);
    }

    void close() {
        cancelPing();
        socketConnected.set(false);
        WebSocket w;
        // Swapping current and ws under the same lock that onOpen uses means a socket opening at
        // the same time is either stored first and closed here, or seen as stale and closed in
        // onOpen.
        synchronized (this) {
            current = null;
            w = ws;
            ws = null;
        }
        if (w != null) {
            try { w.sendClose(WebSocket.NORMAL_CLOSURE, ""); } catch (Exception ignored) {}
        }
    }

    private void cancelPing() {
        ScheduledFuture<?> t = pingTask;
        // cancel(false) lets a ping that is already running finish.
        pingTask = null;
        if (t != null) t.cancel(false);
    }

    private void schedulePing(WebSocket webSocket, long intervalMs) {
        cancelPing();
        // The first ping waits one full interval, and "2" is the engine.io ping packet; the task
        // holds this socket, not the ws field.
        pingTask = ThreadUtil.SCHEDULER.scheduleAtFixedRate(() -> {
            try { webSocket.sendText("2", true); } catch (Exception ignored) {}
        }, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
    }

    private class EngineListener implements WebSocket.Listener {
        /**
         * Collects fragments until last is true; each connect creates a new listener, so the
         * buffer starts empty.
         */
        private final StringBuilder buf = new StringBuilder();

        @Override
        public void onOpen(WebSocket webSocket) {
            boolean stale;
            synchronized (MiniSocketIoClient.this) {
                stale = current != this;
                if (!stale) MiniSocketIoClient.this.ws = webSocket;
            }
            if (stale) {
                try { webSocket.sendClose(WebSocket.NORMAL_CLOSURE, ""); } catch (Exception ignored) {}
                return;
            }
            // The WebSocket delivers nothing until demand is requested, so without this first
            // request no text would ever arrive.
            webSocket.request(1);
        }

        @Override
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            buf.append(data);
            if (last) {
                String packet = buf.toString();
                buf.setLength(0);
                try {
                    handlePacket(webSocket, packet);
                } catch (Exception e) {
                    TelsaNix.LOGGER.debug("[{}] error procesando paquete: {}", MiniSocketIoClient.this.tag, e.getMessage());
                }
            }
            // Demand is renewed after every fragment, not only the last one, so a message split
            // into parts keeps flowing.
            webSocket.request(1);
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
            socketConnected.set(false);
            cancelPing();
            listener.onDisconnected();
            return null;
        }

        @Override
        public void onError(WebSocket webSocket, Throwable error) {
            socketConnected.set(false);
            cancelPing();
            listener.onError(error.getMessage());
        }
    }

    private void handlePacket(WebSocket webSocket, String packet) {
        if (packet.isEmpty()) return;
        // The first character is the engine.io type and the rest is its payload; for example
        // "42[...]" is type '4' carrying the Socket.IO packet "2[...]".
        char engineType = packet.charAt(0);
        String rest = packet.substring(1);
        switch (engineType) {
            case '0' -> {
                // OPEN
                long interval = 25000;
                try {
                    JSONObject handshake = new JSONObject(rest);
                    interval = handshake.optLong("pingInterval", 25000);
                } catch (Exception ignored) {}
                schedulePing(webSocket, interval);
                // "40" asks to join namespace '/'; the server's matching "40" arrives as Socket.IO
                // type '0' and sets socketConnected.
                webSocket.sendText("40", true);
            }
            case '1' -> {
                // CLOSE de engine.io
                socketConnected.set(false);
                listener.onDisconnected();
            }
            case '4' -> handleSocketIoPacket(rest);
            // Pong replies ('3') and any other types are ignored.
            default -> {}
        }
    }

    private void handleSocketIoPacket(String rest) {
        if (rest.isEmpty()) return;
        char sioType = rest.charAt(0);
        String body = rest.substring(1);
        switch (sioType) {
            case '0' -> {
                // CONNECT (namespace '/')
                socketConnected.set(true);
                listener.onSocketConnected();
            }
            case '1' -> {
                // DISCONNECT
                socketConnected.set(false);
                listener.onDisconnected();
            }
            case '2' -> {
                // EVENT ["nombre", payload]
                try {
                    JSONArray arr = new JSONArray(body);
                    if (arr.length() == 0) return;
                    String name = arr.optString(0, "");
                    // A second element that is not an object, or a name-only array, gives null
                    // data.
                    JSONObject data = arr.length() > 1 ? arr.optJSONObject(1) : null;
                    listener.onEvent(name, data);
                } catch (Exception e) {
                    TelsaNix.LOGGER.debug("[{}] evento malformado: {}", tag, e.getMessage());
                }
            }
            // The error body is passed on raw, so "44{...}" reaches the listener as "Socket.IO
            // ERROR: {...}".
            case '4' -> listener.onError("Socket.IO ERROR: " + body);
            default -> {}
        }
    }
}
