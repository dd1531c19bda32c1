/*
 * Runs a small local HTTP server that receives a Twitch access token from the browser after login
 * and hands it to a callback supplied by the caller. start binds the server and registers two
 * paths: /callback returns a page whose script reads the token from the URL fragment and sends it
 * back to /token. /token extracts the token, answers, shuts the server down and only then invokes
 * the callback. stop serves both /token and outside callers, and the stopped flag turns repeated
 * calls into no-ops.
 */
package com.telsanix.platform.twitch;

import com.telsanix.TelsaNix;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Servidor local de OAuth implicit flow de Twitch.
 * Arranca en localhost:7654, sirve una página HTML que captura
 * el token del fragment #access_token y lo envía vía /token.
 *
 * <p>Redirect URI:
 * <code>http://localhost:7654/callback</code>
 */
public class TwitchOAuthServer {

    /**
     * The bind port, REDIRECT_URI and the /callback path all derive from this one value, so
     * changing it moves them together.
     */
    public static final int    PORT         = 7654;
    public static final String REDIRECT_URI = "http://localhost:" + PORT + "/callback";

    private HttpServer        server;
    private Consumer<String>  tokenCallback;
    /**
     * Volatile because stop can run on the server's handler thread, from /token, as well as on any
     * caller thread.
     */
    private volatile boolean  stopped = false;

    public void start(Consumer<String> onToken) throws IOException {
        this.tokenCallback = onToken;
        this.stopped       = false;

        // Binding to localhost accepts only connections from this machine, and a backlog of 0
        // leaves the queue size to the system default; this throws IOException if the port is
        // still held.
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/callback", this::handleCallback);
        server.createContext("/token",    this::handleToken);
        // A single daemon thread handles every request in turn, so the server never keeps the JVM
        // alive and the two handlers never run at the same time.
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "telsanix-oauth");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        TelsaNix.LOGGER.info("Twitch OAuth server started on port {}", PORT);
    }

    // ── Handlers ──────────────────────────────────────────────────────────────

    private void handleCallback(HttpExchange exchange) throws IOException {
        // Browsers do not send the # fragment to the server, so the token cannot be read here; the
        // page's script reads location.hash and forwards the token to /token as query parameter t.
        String html = """
            <!DOCTYPE html>
            <html lang="es">
            <head>
              <meta charset="utf-8">
              <title>TelsaNix — Twitch Auth</title>
              <style>
                body { background:#0e0e10; color:#fff; font-family:sans-serif;
                       display:flex; flex-direction:column; align-items:center;
                       justify-content:center; height:100vh; margin:0; }
                h2  { color:#9146FF; margin-bottom:12px; }
                p   { font-size:1.1rem; }
              </style>
            </head>
            <body>
              <h2>&#9679; TelsaNix — Conectando Twitch...</h2>
              <p id="msg">Procesando token...</p>
              <script>
                const hash = window.location.hash.slice(1);
                const params = Object.fromEntries(
                  hash.split('&').map(p => p.split('=').map(decodeURIComponent))
                );
                if (params.access_token) {
                  fetch('/token?t=' + encodeURIComponent(params.access_token))
                    .then(() => {
                      document.getElementById('msg').innerHTML =
                        '<span style="color:#00ff88">&#10003; Conectado! Puedes cerrar esta pesta&ntilde;a.</span>';
                    })
                    .catch(() => {
                      document.getElementById('msg').innerHTML =
                        '<span style="color:#ff4444">Error al enviar token. Intenta de nuevo.</span>';
                    });
                } else {
                  document.getElementById('msg').innerHTML =
                    '<span style="color:#ff4444">No se encontro access_token. Intenta de nuevo.</span>';
                }
              </script>
            </body>
            </html>
            """;
        sendHtml(exchange, html);
    }

    private void handleToken(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String token = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                // The limit of 2 keeps any '=' inside the value as part of the token, and the loop
                // stops at the first t pair.
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && "t".equals(kv[0])) {
                    token = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                    break;
                }
            }
        }
        // The reply is written and closed before the server stops, so the page's fetch resolves
        // and shows the success message.
        sendText(exchange, 200, "ok");
        stop();
        // The server stops even when no token arrived, so another attempt needs a new start; the
        // callback runs on the server's handler thread.
        if (token != null && !token.isBlank() && tokenCallback != null) {
            tokenCallback.accept(token);
        }
    }

    // ── Stop ──────────────────────────────────────────────────────────────────

    public void stop() {
        // The flag and the null check make a second call, or a call before start, do nothing; a
        // delay of 0 stops without waiting for open exchanges.
        if (!stopped && server != null) {
            stopped = true;
            server.stop(0);
            server = null;
            TelsaNix.LOGGER.info("Twitch OAuth server stopped.");
        }
    }

    // ── HTTP helpers ──────────────────────────────────────────────────────────

    private void sendHtml(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        // The length sent is the UTF-8 byte count, not the character count, because the page has
        // non-ASCII characters and the fixed length must match the bytes written; closing the body
        // completes the exchange.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private void sendText(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
