/*
 * Runs a small HTTP server on the loopback address that backs a browser page for linking Twitch,
 * YouTube, Kick, TikTok and Spotify accounts. Requests are routed by path prefix to handlers that
 * serve HTML pages, answer JSON status and config calls, and finish OAuth redirects by handing the
 * returned code to the Twitch or Spotify flow classes. Connect and disconnect requests go to
 * PlatformManager on the IO pool, so the HTTP reply does not wait for the connection. The Twitch
 * device-code flow runs in the background and writes its progress into one shared state that the
 * page reads by polling `/api/device-poll`.
 */
package com.telsanix.web;

import com.telsanix.TelsaNix;
import com.telsanix.TelsaNixConstants;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.spotify.SpotifyOAuthFlow;
import com.telsanix.platform.twitch.TwitchAuthProvider;
import com.telsanix.platform.twitch.TwitchDeviceCodeFlow;
import com.telsanix.platform.twitch.TwitchOAuthFlow;
import com.telsanix.util.ThreadUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A singleton: the constructor is private, so every caller shares the one instance from `get()`,
 * with its server and its device-flow state.
 */
public class TelsaNixWebServer {

    /**
     * Only the first port tried; `start()` can fall back to as many as ten higher ports, so
     * `getPort()` gives the port that was actually bound.
     */
    public static final int    PORT            = 7654;
    public static final String BASE_URL        = "http://localhost:7654";
    public static final String TWITCH_CALLBACK = "http://localhost:7654/callback";
    public static final String SPOTIFY_CALLBACK = "http://127.0.0.1:7654/callback/spotify";

    private static final TelsaNixWebServer INSTANCE = new TelsaNixWebServer();
    /**
     * Null whenever the server is not running; `start()` and `stop()` are synchronized so they set
     * and clear it one at a time.
     */
    private HttpServer server;

    public enum DeviceStatus {
        IDLE,
        STARTING,
        PENDING,
        AUTHORIZED,
        ERROR
    }

    /**
     * An immutable snapshot that is replaced as a whole, so a poll never sees a status paired with
     * fields from another step; fields that do not apply to a status stay null.
     */
    public record DeviceFlowState(DeviceStatus status, String userCode, String verificationUri, String error, String username) {
        static DeviceFlowState idle()     { return new DeviceFlowState(DeviceStatus.IDLE, null, null, null, null); }
        static DeviceFlowState starting() { return new DeviceFlowState(DeviceStatus.STARTING, null, null, null, null); }
    }
    /**
     * Shared by the HTTP worker threads and the device-flow callbacks, which is why it is an
     * AtomicReference; it holds IDLE until a flow is started.
     */
    private final AtomicReference<DeviceFlowState> deviceFlowState = new AtomicReference<>(DeviceFlowState.idle());

    private TelsaNixWebServer() {}

    public static TelsaNixWebServer get() { return INSTANCE; }

    /**
     * Does nothing if a server is already running, so repeated calls are harmless; after `stop()`
     * a new call binds again.
     */
    public synchronized void start() {
        if (server != null) return;
        // Tries 7654 through 7664, eleven ports in all, and keeps the first that binds; a bind
        // failure only logs a warning and moves to the next port.
        for (int port = PORT; port <= PORT + 10; port++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 10);
                break;
            } catch (IOException ex) {
                TelsaNix.LOGGER.warn("[WebAuth] Puerto {} ocupado, probando {}...", port, port + 1);
            }
        }
        if (server == null) {
            TelsaNix.LOGGER.error("[WebAuth] No se pudo iniciar el servidor (puertos {}-{} ocupados)", PORT, PORT + 10);
            return;
        }
        // HttpServer sends each request to the context with the longest matching path prefix, so
        // "/" catches every path not listed here (including "/connect" with no slash), and
        // "/callback/spotify" wins over "/callback".
        server.createContext("/",                   ex -> handleDashboard(ex));
        server.createContext("/connect/",           ex -> handleWizard(ex));
        server.createContext("/callback",           ex -> handleOAuthCallback(ex));
        server.createContext("/callback/spotify",   ex -> handleSpotifyCallback(ex));
        server.createContext("/api/status",         ex -> handleApiStatus(ex));
        server.createContext("/api/config",         ex -> handleApiConfig(ex));
        server.createContext("/api/connect/",       ex -> handleApiConnect(ex));
        server.createContext("/api/disconnect/",    ex -> handleApiDisconnect(ex));
        server.createContext("/api/twitch/",        ex -> handleApiTwitch(ex));
        server.createContext("/api/spotify/",       ex -> handleApiSpotify(ex));
        server.createContext("/api/device-start",   ex -> handleDeviceStart(ex));
        server.createContext("/api/device-poll",    ex -> handleDevicePoll(ex));
        server.createContext("/api/device-cancel",  ex -> handleDeviceCancel(ex));
        // Handlers run on the shared IO pool rather than on the server's own thread.
        server.setExecutor(ThreadUtil.IO_POOL);
        server.start();
        TelsaNix.LOGGER.info("[WebAuth] Servidor iniciado en {}:{}",
            "127.0.0.1",
            server.getAddress().getPort());
    }

    public synchronized void stop() {
        if (server != null) {
            // A delay of 0 stops the server at once without waiting for exchanges still in
            // progress; clearing the field lets a later `start()` bind again.
            server.stop(0);
            server = null;
            TelsaNix.LOGGER.info("[WebAuth] Servidor detenido.");
        }
    }

    public int getPort() {
        // Falls back to the default port while no server is running.
        return server != null ? server.getAddress().getPort() : PORT;
    }

    private void handleDashboard(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            WebUtil.sendHtml(ex, 200, HtmlPages.dashboard());
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] dashboard error: {}", e.getMessage()); }
    }

    private void handleWizard(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            String path = ex.getRequestURI().getPath();
            // Takes the segment after "/connect/" in lower case, so "/connect/Twitch" selects the
            // Twitch wizard; "/connect/twitch/extra" becomes "twitch/extra" and matches nothing.
            String platform = path.replaceFirst("^/connect/?", "").toLowerCase().trim();
            String html = switch (platform) {
                case "twitch"  -> HtmlPages.wizardTwitch();
                case "youtube" -> HtmlPages.wizardYoutube();
                case "kick"    -> HtmlPages.wizardKick();
                case "tiktok"  -> HtmlPages.wizardTiktok();
                case "spotify" -> HtmlPages.wizardSpotify();
                default        -> null;
            };
            // An unknown platform sends the browser back to the dashboard instead of returning an
            // error status.
            if (html == null) { WebUtil.sendRedirect(ex, "/"); return; }
            WebUtil.sendHtml(ex, 200, html);
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] wizard error: {}", e.getMessage()); }
    }

    /**
     * Handles the redirect back from Twitch, so it accepts any HTTP method and answers 200 with an
     * HTML page in every case; the outcome is shown in the page, not in the status code.
     */
    private void handleOAuthCallback(HttpExchange ex) {
        try {
            Map<String, String> q = WebUtil.parseQuery(ex);
            String code  = q.get("code");
            String error = q.get("error");
            // A provider "error" parameter takes precedence and is shown as is; otherwise a
            // missing or blank code gets the generic message.
            if (error != null || code == null || code.isBlank()) {
                String msg = error != null ? error : "No se recibió código de autorización";
                WebUtil.sendHtml(ex, 200, HtmlPages.oauthCallbackError(msg));
                return;
            }
            // The "state" parameter is passed through as received, null if absent; a null token
            // means the exchange failed.
            String token = TwitchOAuthFlow.exchangeCode(code, q.get("state"));
            if (token != null) {
                WebUtil.sendHtml(ex, 200, HtmlPages.oauthCallbackSuccess());
            } else {
                WebUtil.sendHtml(ex, 200, HtmlPages.oauthCallbackError("No se pudo obtener el token. Verifica que el Client ID sea correcto."));
            }
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] oauth callback error: {}", e.getMessage()); }
    }

    private void handleSpotifyCallback(HttpExchange ex) {
        try {
            Map<String, String> q = WebUtil.parseQuery(ex);
            String code  = q.get("code");
            String error = q.get("error");
            if (error != null || code == null || code.isBlank()) {
                String msg = error != null ? error : "No se recibió código de autorización";
                WebUtil.sendHtml(ex, 200, HtmlPages.spotifyCallbackError(msg));
                return;
            }
            // Unlike the Twitch callback, no state parameter is forwarded; the flow reports only
            // success or failure.
            boolean ok = SpotifyOAuthFlow.exchangeCode(code);
            if (ok) {
                WebUtil.sendHtml(ex, 200, HtmlPages.spotifyCallbackSuccess());
            } else {
                WebUtil.sendHtml(ex, 200, HtmlPages.spotifyCallbackError("No se pudo obtener el token. Verifica el Client ID y el Redirect URI en tu app de Spotify."));
            }
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] spotify callback error: {}", e.getMessage()); }
    }

    private void handleApiStatus(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            var cfg = ConfigManager.get();
            // A local record used only as the JSON shape of the Spotify entry.
            record SpotifyStatus(boolean connected, String displayName) {}

            // LinkedHashMap keeps the platforms in insertion order.
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("twitch",   platformStatus(Platform.TWITCH,   cfg.twitch.enabled,   cfg.twitch.channelName));
            status.put("youtube",  platformStatus(Platform.YOUTUBE,  cfg.youtube.enabled,  cfg.youtube.channelHandle));
            status.put("kick",     platformStatus(Platform.KICK,     cfg.kick.enabled,     cfg.kick.channelName));
            status.put("tiktok",   platformStatus(Platform.TIKTOK,   cfg.tiktok.enabled,   cfg.tiktok.channelName));
            // Spotify counts as connected only when a non-blank refresh token is stored; an access
            // token alone is not enough.
            status.put("spotify",  new SpotifyStatus(cfg.spotify.refreshToken != null && !cfg.spotify.refreshToken.isBlank(), cfg.spotify.displayName));

            WebUtil.sendJson(ex, 200, status);
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] status error: {}", e.getMessage()); }
    }

    private record PlatformStatus(boolean enabled, boolean connected, boolean connecting, String channel,
                                   int retryAttempt, long nextRetryAtMs) {}

    /**
     * Combines the saved enabled flag and channel with the live connection and retry data from
     * PlatformManager.
     */
    private PlatformStatus platformStatus(Platform p, boolean enabled, String channel) {
        var pm = PlatformManager.INSTANCE;
        return new PlatformStatus(enabled, pm.isConnected(p), pm.isConnecting(p), channel,
            pm.getRetryAttempt(p), pm.getNextRetryAtMs(p));
    }

    private void handleApiConfig(HttpExchange ex) {
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            Map<String, String> body = WebUtil.parseBody(ex);
            String platform = body.getOrDefault("platform", "");
            String field    = body.getOrDefault("field",    "");
            String value    = body.getOrDefault("value",    "");
            // Saves only when the platform/field pair was recognised, so an unknown pair writes
            // nothing and answers 400 with ok false.
            boolean ok = applyConfig(platform, field, value);
            if (ok) ConfigManager.save();
            WebUtil.sendJson(ex, ok ? 200 : 400, Map.of("ok", ok));
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] config error: {}", e.getMessage()); }
    }

    private void handleApiConnect(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            String path     = ex.getRequestURI().getPath();
            // Upper-cases the last segment to match the Platform enum names: "/api/connect/kick"
            // gives KICK, while "/api/connect/" gives "" and fails `valueOf`.
            String platName = path.replaceFirst("^/api/connect/?", "").toUpperCase().trim();
            try {
                Platform p = Platform.valueOf(platName);
                // Only queues the reconnect; ok true means the request was accepted, not that the
                // platform is connected, and `/api/status` shows the result.
                ThreadUtil.IO_POOL.submit(() -> PlatformManager.INSTANCE.reconnect(p));
                WebUtil.sendJson(ex, 200, Map.of("ok", true));
            } catch (IllegalArgumentException iae) {
                // `valueOf` throws IllegalArgumentException for any name that is not an enum
                // constant, which is reported as 404.
                WebUtil.sendJson(ex, 404, Map.of("ok", false, "error", "Unknown platform: " + platName));
            }
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] connect error: {}", e.getMessage()); }
    }

    private void handleApiDisconnect(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            String path     = ex.getRequestURI().getPath();
            String platName = path.replaceFirst("^/api/disconnect/?", "").trim();
            // Spotify is matched in any case and disconnected here by clearing its stored tokens
            // and profile name and saving, with no call to PlatformManager; clearing the refresh
            // token is what makes `/api/status` report it as disconnected.
            if ("spotify".equalsIgnoreCase(platName)) {
                // Borrar tokens de Spotify del config.
                var cfg = ConfigManager.get().spotify;
                cfg.accessToken       = "";
                cfg.refreshToken      = "";
                cfg.expiresAtEpochMs  = 0;
                cfg.displayName       = "";
                ConfigManager.save();
                WebUtil.sendJson(ex, 200, Map.of("ok", true));
                return;
            }
            try {
                Platform p = Platform.valueOf(platName.toUpperCase());
                ThreadUtil.IO_POOL.submit(() -> PlatformManager.INSTANCE.disconnect(p));
                WebUtil.sendJson(ex, 200, Map.of("ok", true));
            } catch (IllegalArgumentException iae) {
                WebUtil.sendJson(ex, 404, Map.of("ok", false, "error", "Unknown platform: " + platName));
            }
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] disconnect error: {}", e.getMessage()); }
    }

    private boolean applyConfig(String platform, String field, String value) {
        var cfg = ConfigManager.get();
        // Platform and field names must match exactly, case included; any other pair yields false
        // and leaves the config unchanged.
        return switch (platform) {
            case "twitch" -> switch (field) {
                case "channelName"   -> { cfg.twitch.channelName   = value; yield true; }
                // `Boolean.parseBoolean` is true only for "true" in any case, so "TRUE" enables
                // the platform while "yes", "1" or "" disable it.
                case "enabled"       -> { cfg.twitch.enabled        = Boolean.parseBoolean(value); yield true; }
                case "twitchClientId"-> { cfg.twitch.twitchClientId = value; yield true; }
                default              -> false;
            };
            case "youtube" -> switch (field) {
                case "channelHandle" -> { cfg.youtube.channelHandle = value; yield true; }
                case "enabled"       -> { cfg.youtube.enabled = Boolean.parseBoolean(value); yield true; }
                default              -> false;
            };
            case "kick" -> switch (field) {
                case "channelName"      -> { cfg.kick.channelName      = value; yield true; }
                case "enabled"          -> { cfg.kick.enabled          = Boolean.parseBoolean(value); yield true; }
                case "manualChatroomId" -> { cfg.kick.manualChatroomId = value; yield true; }
                default                 -> false;
            };
            case "tiktok" -> switch (field) {
                case "channelName" -> { cfg.tiktok.channelName = value; yield true; }
                case "apiKey"      -> { cfg.tiktok.apiKey      = value; yield true; }
                case "sessionId"   -> { cfg.tiktok.sessionId   = value; yield true; }
                case "enabled"     -> { cfg.tiktok.enabled     = Boolean.parseBoolean(value); yield true; }
                default            -> false;
            };
            case "spotify" -> switch (field) {
                case "clientId"    -> { cfg.spotify.clientId    = value; yield true; }
                default            -> false;
            };
            default -> false;
        };
    }

    private void handleApiTwitch(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            String path = ex.getRequestURI().getPath();
            // A suffix match, so "/api/twitch/auth-url" and any other path ending in "auth-url"
            // under this prefix get the URL.
            if (path.endsWith("auth-url")) {
                Map<String, String> q = WebUtil.parseQuery(ex);
                String clientId = q.getOrDefault("clientId", "").trim();
                // A blank clientId becomes null, leaving the choice of client ID to
                // TwitchOAuthFlow; a null URL means none was available and is reported as 400.
                String url = TwitchOAuthFlow.startAndGetUrl(clientId.isBlank() ? null : clientId);
                if (url == null) {
                    WebUtil.sendJson(ex, 400, Map.of("error", "Configura el Client ID primero"));
                } else {
                    WebUtil.sendJson(ex, 200, Map.of("url", url));
                }
            } else {
                WebUtil.sendText(ex, 404, "Not Found");
            }
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] twitch api error: {}", e.getMessage()); }
    }

    private void handleApiSpotify(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                WebUtil.sendText(ex, 405, "Method Not Allowed"); return;
            }
            String path = ex.getRequestURI().getPath();
            // No client ID is sent from the page here; passing null leaves the choice to
            // SpotifyOAuthFlow, and a null URL is reported as 400.
            if (path.endsWith("connect")) {
                String url = SpotifyOAuthFlow.startAndGetUrl(null);
                if (url == null) {
                    WebUtil.sendJson(ex, 400, Map.of("error", "Configura el Client ID primero"));
                } else {
                    WebUtil.sendJson(ex, 200, Map.of("url", url));
                }
            } else {
                WebUtil.sendText(ex, 404, "Not Found");
            }
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] spotify api error: {}", e.getMessage()); }
    }

    private void handleDeviceStart(HttpExchange ex) {
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) { WebUtil.sendText(ex, 405, "Method Not Allowed"); return; }
            Map<String, String> body = WebUtil.parseBody(ex);
            String clientId = body.getOrDefault("clientId", "").trim();
            // The client ID comes from the first non-blank of three sources: the request body,
            // then the saved Twitch config, then the built-in constant.
            if (clientId.isBlank()) clientId = ConfigManager.get().twitch.twitchClientId;
            if (clientId.isBlank()) clientId = TelsaNixConstants.twitchCid();
            if (clientId.isBlank()) { WebUtil.sendJson(ex, 400, Map.of("ok", false, "error", "Client ID requerido")); return; }

            // Resets to STARTING first so a poll made before the first callback does not show the
            // status left over from an earlier flow.
            deviceFlowState.set(DeviceFlowState.starting());
            // The three callbacks move the shared state to PENDING when the code and verification
            // URI arrive, to AUTHORIZED after a token, or to ERROR with the message; `start`
            // returns without waiting for them, so the HTTP reply is ok true right away.
            TwitchDeviceCodeFlow.start(clientId,
                (userCode, uri) -> deviceFlowState.set(new DeviceFlowState(DeviceStatus.PENDING, userCode, uri, null, null)),
                token -> {
                    TwitchDeviceCodeFlow.onTokenReceived(token);
                    // onTokenReceived validates on the IO pool; this check fills the login the page shows
                    TwitchAuthProvider.validateToken(token);
                    // The username is read from config on the render thread after validation, and
                    // AUTHORIZED is set there with that value.
                    ThreadUtil.onRenderThread(() -> {
                        var username = ConfigManager.get().twitch.username;
                        deviceFlowState.set(new DeviceFlowState(DeviceStatus.AUTHORIZED, null, null, null, username));
                    });
                },
                err -> deviceFlowState.set(new DeviceFlowState(DeviceStatus.ERROR, null, null, err, null))
            );
            WebUtil.sendJson(ex, 200, Map.of("ok", true));
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] device-start error: {}", e.getMessage()); }
    }

    private void handleDevicePoll(HttpExchange ex) {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) { WebUtil.sendText(ex, 405, "Method Not Allowed"); return; }
            // Reads a single snapshot so every field in the reply comes from the same step of the
            // flow.
            DeviceFlowState s = deviceFlowState.get();
            Map<String, Object> resp = new LinkedHashMap<>();
            // The status goes out in lower case, such as "pending" or "authorized", and null
            // fields are left out of the JSON rather than sent as null.
            resp.put("status", s.status().name().toLowerCase());
            if (s.userCode()        != null) resp.put("userCode",        s.userCode());
            if (s.verificationUri() != null) resp.put("verificationUri", s.verificationUri());
            if (s.error()           != null) resp.put("error",           s.error());
            if (s.username()        != null) resp.put("username",        s.username());
            WebUtil.sendJson(ex, 200, resp);
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] device-poll error: {}", e.getMessage()); }
    }

    /**
     * Accepts any HTTP method; it stops the device flow and returns the shared state to IDLE.
     */
    private void handleDeviceCancel(HttpExchange ex) {
        try {
            TwitchDeviceCodeFlow.cancel();
            deviceFlowState.set(DeviceFlowState.idle());
            WebUtil.sendJson(ex, 200, Map.of("ok", true));
        } catch (IOException e) { TelsaNix.LOGGER.warn("[WebAuth] device-cancel error: {}", e.getMessage()); }
    }

}
