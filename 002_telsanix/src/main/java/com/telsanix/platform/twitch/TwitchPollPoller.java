/*
 * Polls the Twitch Helix API on a fixed delay for the channel's active poll and active prediction
 * and publishes each one into TwitchPollState.INSTANCE as a snapshot of titles with percentage
 * shares. start schedules poll on the shared scheduler. Each run reads the token, client ID and
 * channel from the config, resolves and caches the broadcaster ID on its first success, then
 * queries polls and then predictions. stop cancels the task, drops the cached ID and clears both
 * states, and start always calls stop first.
 */
package com.telsanix.platform.twitch;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.TelsaNixConstants;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.ThreadUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Poller de Helix para leer encuestas y predicciones activas.
 *
 * <p>Funcionamiento:
 * <ol>
 *   <li>En la primera consulta resuelve el {@code broadcasterId} del canal.</li>
 *   <li>Cada 30 segundos consulta {@code /helix/polls} y {@code /helix/predictions}
 *       con filtro {@code status=ACTIVE}.</li>
 *   <li>Actualiza {@code TwitchPollState.INSTANCE} con el snapshot activo,
 *       o lo marca inactivo si no hay uno.</li>
 * </ol>
 *
 * <p>Requiere un token OAuth; sin token no se consulta nada.
 */
class TwitchPollPoller {

    private static final Gson GSON = new Gson();

    private static final String HELIX = "https://api.twitch.tv/helix/";

    private static final HttpClient HTTP = HttpClient.newBuilder()
            .executor(ThreadUtil.IO_POOL)
            .build();

    /**
     * Cached across runs so the users lookup happens once per start; stop resets it so the next
     * start resolves the channel again.
     */
    private volatile String broadcasterId = null;
    private volatile ScheduledFuture<?> task = null;

    void start() {
        // Cancels and clears whatever an earlier start left behind before scheduling again.
        stop();
        // Primera consulta tras 10 s, luego cada 30 s
        task = ThreadUtil.SCHEDULER.scheduleWithFixedDelay(this::poll, 10, 30, TimeUnit.SECONDS);
    }

    void stop() {
        // The field is read once into a local so the cancel and the null check act on the same
        // task; cancel(false) lets a run already in progress finish.
        ScheduledFuture<?> t = task;
        if (t != null) { t.cancel(false); task = null; }
        broadcasterId = null;
        // Clearing both states leaves no snapshot from the previous session for readers of
        // TwitchPollState.
        TwitchPollState.INSTANCE.clearPoll();
        TwitchPollState.INSTANCE.clearPrediction();
    }

    private void poll() {
        String token    = ConfigManager.get().twitch.oauthToken;
        String clientId = ConfigManager.get().twitch.twitchClientId;
        if (clientId == null || clientId.isBlank()) clientId = TelsaNixConstants.twitchCid();
        String channel  = ConfigManager.get().twitch.channelName;

        // The config is reread on every run, so changes apply at the next tick; a missing value
        // makes the run return without touching any state.
        if (token == null || token.isBlank() || clientId.isBlank() || channel == null || channel.isBlank()) return;

        // Every exception is caught here because a fixed-delay task that throws is never run again
        // by the scheduler.
        try {
            // Resolver broadcaster ID la primera vez
            if (broadcasterId == null) {
                broadcasterId = fetchBroadcasterId(channel, token, clientId);
                // A failed lookup leaves the ID null, so the next run retries it before querying
                // anything else.
                if (broadcasterId == null) return;
            }

            checkActivePoll(token, clientId);
            checkActivePrediction(token, clientId);

        } catch (Exception e) {
            TelsaNix.LOGGER.debug("TwitchPollPoller: {}", e.getMessage());
        }
    }

    private String fetchBroadcasterId(String channel, String token, String clientId) throws Exception {
        HttpRequest req = HttpRequest.newBuilder()
                .uri(URI.create(HELIX + "users?login=" + channel))
                .header("Authorization", "Bearer " + token.replace("oauth:", ""))
                .header("Client-Id", clientId)
                .GET().build();
        HttpResponse<String> resp = HTTP.send(req, HttpResponse.BodyHandlers.ofString());
        if (resp.statusCode() != 200) {
            TelsaNix.LOGGER.debug("TwitchPollPoller users lookup failed: {}", resp.statusCode());
            return null;
        }
        JsonObject body = GSON.fromJson(resp.body(), JsonObject.class);
        JsonArray data = body.getAsJsonArray("data");
        if (data == null || data.isEmpty()) return null;
        // Takes the first user returned for the login; an empty data array yields null.
        return data.get(0).getAsJsonObject().get("id").getAsString();
    }

    private void checkActivePoll(String token, String clientId) throws Exception {
        HttpRequest req = HttpRequest.newBuilder()
                .uri(URI.create(HELIX + "polls?broadcaster_id=" + broadcasterId + "&status=ACTIVE&first=1"))
                .header("Authorization", "Bearer " + token.replace("oauth:", ""))
                .header("Client-Id", clientId)
                .GET().build();
        HttpResponse<String> resp = HTTP.send(req, HttpResponse.BodyHandlers.ofString());
        // A non-200 reply keeps the previous poll state; only an empty data array marks the poll
        // inactive.
        if (resp.statusCode() != 200) return;

        JsonObject body = GSON.fromJson(resp.body(), JsonObject.class);
        JsonArray data = body.getAsJsonArray("data");
        if (data == null || data.isEmpty()) {
            TwitchPollState.INSTANCE.markPollInactive();
            return;
        }
        JsonObject poll = data.get(0).getAsJsonObject();
        updatePollState(poll);
    }

    private void updatePollState(JsonObject poll) {
        String title = poll.has("title") ? poll.get("title").getAsString() : "?";
        JsonArray choices = poll.getAsJsonArray("choices");

        // The first pass sums all votes and the second turns each choice into a share by integer
        // division, which truncates. For example, votes 1, 1 and 1 give a total of 3 and shares of
        // 33, 33 and 33, so shares can add up to less than 100.
        int total = 0;
        if (choices != null) {
            for (JsonElement el : choices) {
                JsonObject c = el.getAsJsonObject();
                total += c.has("votes") ? c.get("votes").getAsInt() : 0;
            }
        }

        List<TwitchPollState.Choice> list = new ArrayList<>();
        if (choices != null) {
            for (JsonElement el : choices) {
                JsonObject c = el.getAsJsonObject();
                String name  = c.has("title")  ? c.get("title").getAsString() : "?";
                int    votes = c.has("votes")  ? c.get("votes").getAsInt()     : 0;
                // With no votes at all, total is 0 and every choice gets 0 instead of a division
                // by zero.
                int    pct   = total > 0 ? votes * 100 / total : 0;
                list.add(new TwitchPollState.Choice(name, pct));
            }
        }
        TwitchPollState.INSTANCE.updatePoll(new TwitchPollState.Snapshot(title, list));
    }

    private void checkActivePrediction(String token, String clientId) throws Exception {
        HttpRequest req = HttpRequest.newBuilder()
                .uri(URI.create(HELIX + "predictions?broadcaster_id=" + broadcasterId + "&status=ACTIVE&first=1"))
                .header("Authorization", "Bearer " + token.replace("oauth:", ""))
                .header("Client-Id", clientId)
                .GET().build();
        HttpResponse<String> resp = HTTP.send(req, HttpResponse.BodyHandlers.ofString());
        // As with polls, only an empty result marks the prediction inactive, and any other failure
        // keeps the last snapshot.
        if (resp.statusCode() != 200) return;

        JsonObject body = GSON.fromJson(resp.body(), JsonObject.class);
        JsonArray data = body.getAsJsonArray("data");
        if (data == null || data.isEmpty()) {
            TwitchPollState.INSTANCE.markPredictionInactive();
            return;
        }
        JsonObject prediction = data.get(0).getAsJsonObject();
        updatePredictionState(prediction);
    }

    private void updatePredictionState(JsonObject prediction) {
        String title = prediction.has("title") ? prediction.get("title").getAsString() : "?";
        JsonArray outcomes = prediction.getAsJsonArray("outcomes");

        // Shares here are weighted by channel points, not by number of voters: outcomes with 300
        // and 100 points give a total of 400 and shares of 75 and 25.
        long total = 0;
        if (outcomes != null) {
            for (JsonElement el : outcomes) {
                JsonObject c = el.getAsJsonObject();
                total += c.has("channel_points") ? c.get("channel_points").getAsLong() : 0;
            }
        }

        List<TwitchPollState.Choice> list = new ArrayList<>();
        if (outcomes != null) {
            for (JsonElement el : outcomes) {
                JsonObject c = el.getAsJsonObject();
                String name   = c.has("title")          ? c.get("title").getAsString()   : "?";
                // Point totals and points * 100 are computed as long so large totals stay in range.
                long   points = c.has("channel_points") ? c.get("channel_points").getAsLong() : 0;
                // When every point count is non-negative, the quotient lies between 0 and 100, so
                // the cast to int keeps its value.
                int    pct    = total > 0 ? (int) (points * 100 / total) : 0;
                list.add(new TwitchPollState.Choice(name, pct));
            }
        }
        TwitchPollState.INSTANCE.updatePrediction(new TwitchPollState.Snapshot(title, list));
    }
}
