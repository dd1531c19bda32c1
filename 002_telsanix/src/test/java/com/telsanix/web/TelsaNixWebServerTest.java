package com.telsanix.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.config.ConfigManager;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class TelsaNixWebServerTest {

    @Test
    void statusRouteAnswersJsonTheDashboardReads() throws Exception {
        ConfigManager.get().twitch.enabled = true;
        ConfigManager.get().twitch.channelName = "canal_prueba";
        TelsaNixWebServer server = TelsaNixWebServer.get();
        // getPort is read only after start, when the server is listening.
        server.start();
        try {
            HttpResponse<String> resp = HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + "/api/status")).build(),
                    HttpResponse.BodyHandlers.ofString());

            assertEquals(200, resp.statusCode());
            assertTrue(resp.headers().firstValue("Content-Type").orElse("").startsWith("application/json"));
            JsonObject status = JsonParser.parseString(resp.body()).getAsJsonObject();
            // The fields the dashboard's platformCard/badgeHtml/retryHtml and spotifyCard read.
            JsonObject twitch = status.getAsJsonObject("twitch");
            assertTrue(twitch.get("enabled").getAsBoolean());
            assertEquals("canal_prueba", twitch.get("channel").getAsString());
            // These keys are only checked for presence, because their values depend on whether a
            // connection exists.
            for (String k : new String[]{"connected", "connecting", "retryAttempt", "nextRetryAtMs"}) {
                assertTrue(twitch.has(k), k + " in " + twitch);
            }
            assertTrue(status.getAsJsonObject("spotify").has("connected"), resp.body());
        } finally {
            server.stop();
        }
    }
}
