package com.telsanix.util;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/** Blocking HTTP GETs for API and image downloads. Every method returns null on any failure. */
public final class HttpUtil {

    private static final int DEFAULT_TIMEOUT_SEC = 15;

    /**
     * All calls share one client. Its connect timeout is always 15 s, even when get is called with
     * a shorter timeoutSec. NORMAL redirects are followed, except from HTTPS to HTTP.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(DEFAULT_TIMEOUT_SEC))
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();

    private HttpUtil() {}

    /** GET as text, {@code timeoutSec} seconds at most; null on error or a non-2xx status. */
    public static String get(String url, int timeoutSec) {
        return send(url, timeoutSec, HttpResponse.BodyHandlers.ofString());
    }

    /** GET as text with extra headers given as name/value pairs; null on error or a non-2xx status. */
    public static String get(String url, String... headers) {
        return send(url, DEFAULT_TIMEOUT_SEC, HttpResponse.BodyHandlers.ofString(), headers);
    }

    /** GET as bytes; null on error or a non-2xx status (e.g. 404). */
    public static byte[] getBytes(String url) {
        return send(url, DEFAULT_TIMEOUT_SEC, HttpResponse.BodyHandlers.ofByteArray());
    }

    private static <T> T send(String url, int timeoutSec, HttpResponse.BodyHandler<T> handler, String... headers) {
        try {
            // A malformed or null URL throws here and is caught below, so it also yields null.
            HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(timeoutSec))
                    .GET();
            // Headers are read as name/value pairs, and an odd trailing name is ignored.
            for (int i = 0; i + 1 < headers.length; i += 2) req.header(headers[i], headers[i + 1]);
            HttpResponse<T> resp = CLIENT.send(req.build(), handler);
            // Any status outside 200..299 gives null, including a 3xx that was not followed.
            if (resp.statusCode() / 100 != 2) {
                ModLogger.debug("[HTTP] {} -> {}", url, resp.statusCode());
                return null;
            }
            return resp.body();
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the calling thread can still see the
            // cancellation.
            Thread.currentThread().interrupt();
            return null;
        } catch (Exception e) {
            ModLogger.debug("[HTTP] {} falló: {}", url, e.getMessage());
            return null;
        }
    }
}
