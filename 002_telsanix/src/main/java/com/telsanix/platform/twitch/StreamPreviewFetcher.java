/*
 * Keeps a Twitch stream thumbnail URL and viewer count current by polling the Helix streams
 * endpoint for the configured channel on the shared scheduler. start() schedules refresh() to run
 * at once and then every INTERVAL_SEC seconds. Each run reads the config, queries the API and
 * writes the results into two atomics, which any thread can read through the getters. refresh()
 * also asks the texture cache to load the thumbnail whenever the stored URL changes, and stop()
 * cancels the task and clears both values.
 */
package com.telsanix.platform.twitch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNixConstants;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformLog;
import com.telsanix.texture.TextureCache;
import com.telsanix.util.JsonUtil;
import com.telsanix.util.ThreadUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Polls the Twitch Helix API every 10 seconds and updates the cached stream
 * thumbnail URL and viewer count. The URL always has a cache-busting query
 * param so a stale texture is never served.
 *
 * <p>Usage:
 * <pre>
 *   StreamPreviewFetcher.INSTANCE.start();
 *   String url = StreamPreviewFetcher.INSTANCE.getCurrentUrl(); // anytime
 *   StreamPreviewFetcher.INSTANCE.stop();
 * </pre>
 */
public final class StreamPreviewFetcher {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final StreamPreviewFetcher INSTANCE = new StreamPreviewFetcher();

    /**
     * Poll period, which is also the width of the cache-buster time bucket in refresh().
     */
    private static final int    INTERVAL_SEC = 10;
    /**
     * Pixel size substituted into the thumbnail template's {width} and {height} placeholders.
     */
    private static final int    PREVIEW_W    = 320;
    private static final int    PREVIEW_H    = 180;

    private final AtomicReference<String> currentUrl  = new AtomicReference<>(null);
    private final AtomicInteger           viewerCount = new AtomicInteger(0);
    /**
     * Guards start() against scheduling a second polling task while one is running.
     */
    private volatile boolean              started     = false;
    private volatile ScheduledFuture<?>   task        = null;

    private StreamPreviewFetcher() {}

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    public void start() {
        if (started) return;
        started = true;
        // A zero initial delay means the first fetch happens as soon as start() is called.
        task = ThreadUtil.SCHEDULER.scheduleAtFixedRate(this::refresh, 0, INTERVAL_SEC, TimeUnit.SECONDS);
    }

    public void stop() {
        started = false;
        ScheduledFuture<?> t = task;
        task = null;
        // cancel(false) does not interrupt a refresh that is already running.
        if (t != null) t.cancel(false);
        // Reset so the getters report offline right after stopping.
        currentUrl.set(null);
        viewerCount.set(0);
    }

    /** Returns the current cache-busted thumbnail URL, or {@code null} if offline or not yet fetched. */
    public String getCurrentUrl() { return currentUrl.get(); }

    /** Returns the Twitch viewer count, or {@code 0} if offline or not yet fetched. */
    public int getViewerCount() { return viewerCount.get(); }

    // ── Polling ───────────────────────────────────────────────────────────────

    private void refresh() {
        try {
            boolean wantPreview = ConfigManager.get().overlay.showStreamPreview;
            boolean wantViewers = ConfigManager.get().overlay.viewCounter.enabled
                    && ConfigManager.get().overlay.viewCounter.twitch;
            // Nothing on the overlay needs the data, so the request is skipped, and the values
            // from the last successful poll stay as they are.
            if (!wantPreview && !wantViewers) return;

            String channel = ConfigManager.get().twitch.channelName;
            if (channel == null || channel.isBlank()) return;

            String cid = ConfigManager.get().twitch.twitchClientId;
            // Falls back to the built-in client id when none is configured; an OAuth token is
            // still required.
            if (cid == null || cid.isBlank()) cid = TelsaNixConstants.twitchCid();
            String token = ConfigManager.get().twitch.oauthToken;
            if (token == null || token.isBlank()) return;
            // Removes every "oauth:" occurrence, since the Bearer header takes the bare token.
            token = token.replace("oauth:", "");

            String endpoint = "https://api.twitch.tv/helix/streams?user_login="
                    + URLEncoder.encode(channel, StandardCharsets.UTF_8);
            HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setRequestProperty("Authorization", "Bearer " + token);
            conn.setRequestProperty("Client-Id", cid);

            int status = conn.getResponseCode();
            // Any non-200 reply leaves the previous values in place.
            if (status != 200) { conn.disconnect(); return; }

            String body;
            try (InputStream is = conn.getInputStream()) {
                body = new String(is.readAllBytes(), StandardCharsets.UTF_8);
            }
            conn.disconnect();

            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            JsonArray  data = root.getAsJsonArray("data");
            // An empty data array means the channel is not live, so both values are cleared.
            if (data == null || data.isEmpty()) {
                currentUrl.set(null); // stream is offline
                viewerCount.set(0);
                return;
            }

            JsonObject stream = data.get(0).getAsJsonObject();
            // Updated even when only the viewer counter is enabled; 0 is passed as the default for
            // a missing field.
            viewerCount.set(JsonUtil.getInt(stream, "viewer_count", 0));

            if (!wantPreview) return;
            String tmpl = stream.get("thumbnail_url").getAsString();
            // For example, a template ending in -{width}x{height}.jpg becomes -320x180.jpg.
            String url  = tmpl.replace("{width}", String.valueOf(PREVIEW_W))
                              .replace("{height}", String.valueOf(PREVIEW_H));

            // Add 10-second-granularity cache-buster
            url = url + "?t=" + (System.currentTimeMillis() / (INTERVAL_SEC * 1000L));

            // Load the new texture when the URL changes
            String prev = currentUrl.getAndSet(url);
            // The cache-buster divides the current time into 10-second buckets: 95,000 ms gives 9
            // and 104,999 ms gives 10, so the URL changes at most once per bucket. The texture
            // load is only requested when getAndSet shows that the previous poll stored a
            // different URL.
            if (!url.equals(prev)) {
                TextureCache.INSTANCE.getOrLoad(url, Platform.TWITCH);
            }

        } catch (Exception e) {
            // Catching everything keeps the fixed-rate task alive, because a scheduled task that
            // throws is not run again. Parse errors, timeouts and missing fields all end up here.
            PlatformLog.debug("StreamPreview fetch error: {}", e.getMessage());
        }
    }
}
