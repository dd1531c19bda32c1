/*
 * Writes HTTP responses and reads request parameters for handlers built on the JDK's
 * com.sun.net.httpserver. The text, HTML and JSON senders all go through send, which encodes the
 * body as UTF-8, sets Content-Type, sends the status with the exact byte length and closes the
 * body stream. sendRedirect instead answers 302 with no body. parseQuery and parseBody share
 * parseForm, so a URL query and a form body decode the same way. openInBrowser stands apart: it
 * tries AWT's Desktop first and otherwise starts an OS command.
 */
package com.telsanix.web;

import com.sun.net.httpserver.HttpExchange;
import com.telsanix.util.JsonUtil;
import com.telsanix.util.ModLogger;

import java.awt.Desktop;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Response and request helpers for the local web panel's handlers. */
public final class WebUtil {

    private WebUtil() {}

    public static void sendText(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", body);
    }

    public static void sendHtml(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html; charset=utf-8", html);
    }

    /** Maps, lists and records (by component name) as JSON. */
    public static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", JsonUtil.GSON.toJson(body));
    }

    public static void sendRedirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        // A length of -1 tells HttpServer the response has no body, so closing the exchange right
        // after ends it.
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    public static Map<String, String> parseQuery(HttpExchange ex) throws IOException {
        // getRawQuery keeps the percent-escapes, so parseForm can split on '&' and '=' before
        // decoding. A request with no query yields an empty map.
        return parseForm(ex.getRequestURI().getRawQuery());
    }

    /** An application/x-www-form-urlencoded request body. */
    public static Map<String, String> parseBody(HttpExchange ex) throws IOException {
        return parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** @return false when no browser could be opened. */
    public static boolean openInBrowser(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(URI.create(url));
                return true;
            }
            // Minecraft runs AWT headless on some systems: hand the URL to the OS instead.
            String os = System.getProperty("os.name", "").toLowerCase();
            // The OS name picks the launcher: Windows, then macOS, with xdg-open for anything
            // else. start() only launches the process, so true means the command started, not that
            // a browser appeared.
            String[] cmd = os.contains("win") ? new String[]{"rundll32", "url.dll,FileProtocolHandler", url}
                    : os.contains("mac") ? new String[]{"open", url}
                    : new String[]{"xdg-open", url};
            new ProcessBuilder(cmd).start();
            return true;
        } catch (Exception e) {
            ModLogger.warn("[Web] No se pudo abrir el navegador ({}): {}", url, e.getMessage());
            return false;
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        // The byte count, not the string length, is the Content-Length: "ñ" is 1 char but 2 UTF-8
        // bytes.
        ex.sendResponseHeaders(status, bytes.length);
        // Closing the response body in try-with-resources completes the exchange.
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        // split drops trailing empty pieces and the isEmpty check skips inner ones, so "a=1&&b"
        // gives {a=1, b=""}. Only the first '=' splits, so a value may hold more '='. A repeated
        // key keeps its last value but its first position.
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // URLDecoder turns '+' into a space and %XX into UTF-8 bytes, so "q=a+b%C3%B1" gives
            // "a bñ". A malformed escape such as "%G1" throws IllegalArgumentException up to the
            // handler.
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
