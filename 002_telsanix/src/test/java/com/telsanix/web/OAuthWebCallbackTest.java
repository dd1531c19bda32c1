package com.telsanix.web;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.answer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.SpotifyConfig;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.spotify.SpotifyNowPlayingFetcher;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.*;

/** Twitch and Spotify sign-in through the web panel's routes, and the Spotify token refresh. */
class OAuthWebCallbackTest {

    @TempDir static Path answers;
    static Services services;
    static String base;
    static final HttpClient HTTP = HttpClient.newHttpClient();

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        TelsaNixWebServer.get().start();
        base = "http://127.0.0.1:" + TelsaNixWebServer.get().getPort();
    }

    @AfterAll
    static void stop() {
        PlatformManager.INSTANCE.disconnect(Platform.TWITCH); // the sign-in reconnected it
        TelsaNixWebServer.get().stop();
        services.close();
    }

    static String get(String path) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(base + path)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /** The request line and body the stand-in logged for this host/path. */
    static String request(String hostAndPath) {
        // Scans under the log's lock and returns the latest matching entry, or null when that
        // host/path was never requested, which is how the Twitch test proves no token exchange
        // took place.
        synchronized (services.log()) {
            List<String> hits = new ArrayList<>();
            for (String line : services.log()) if (line.contains(" " + hostAndPath)) hits.add(line);
            return hits.isEmpty() ? null : hits.get(hits.size() - 1);
        }
    }

    static String param(String url, String name) {
        // Takes the first name=value that follows ? or &, up to the next &, and URL-decodes it, so
        // state=a%2Db gives a-b; a missing name fails the test.
        Matcher m = Pattern.compile("[?&]" + name + "=([^&]*)").matcher(url);
        assertTrue(m.find(), name + " in " + url);
        return java.net.URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
    }

    @Test
    void twitchCodeFromCallbackBecomesTheConfigToken() throws Exception {
        answer(answers, "id.twitch.tv/oauth2/token", "{\"access_token\":\"tw-token\",\"refresh_token\":\"r\",\"expires_in\":14000,\"token_type\":\"bearer\"}");
        answer(answers, "id.twitch.tv/oauth2/validate", "{\"client_id\":\"tw-cid\",\"login\":\"streamer\",\"expires_in\":14000}");

        // Asking for the URL has the server record a new state, which the callbacks below are
        // checked against.
        String url = JsonParser.parseString(get("/api/twitch/auth-url?clientId=tw-cid")).getAsJsonObject().get("url").getAsString();
        assertTrue(url.startsWith("https://id.twitch.tv/oauth2/authorize?"), url);
        assertEquals("code", param(url, "response_type"));
        assertEquals("tw-cid", param(url, "client_id"));
        assertEquals(TelsaNixWebServer.TWITCH_CALLBACK, param(url, "redirect_uri"));

        // a code that comes back without the URL's state is not exchanged
        get("/callback?code=foreign-code");
        assertNull(request("id.twitch.tv/oauth2/token"));

        get("/callback?code=tw-code&state=" + param(url, "state"));
        // With the matching state the code was exchanged, and the token is already in the config
        // by the time the callback has answered.
        assertEquals("tw-token", ConfigManager.get().twitch.oauthToken);
        String post = request("id.twitch.tv/oauth2/token");
        assertTrue(post.startsWith("HTTP POST") && post.contains("code=tw-code") && post.contains("client_id=tw-cid")
                && post.contains("grant_type=authorization_code"), post);
        // the token is then validated (TwitchDeviceCodeFlow.onTokenReceived) before the reconnect
        StandIn.waitFor(5000, () -> request("id.twitch.tv/oauth2/validate") != null);
    }

    @Test
    void spotifyCodeFromCallbackLinksTheAccountWithPkce() throws Exception {
        answer(answers, "accounts.spotify.com/api/token", "{\"access_token\":\"sp-access\",\"token_type\":\"Bearer\",\"expires_in\":3600,\"refresh_token\":\"sp-refresh\"}");
        // a folder (v1/me/player/...) answers with its file "index"
        answer(answers, "api.spotify.com/v1/me/index", "{\"id\":\"ana1\",\"display_name\":\"Ana\"}");
        // The connect route takes no client id, so it is set in the config directly.
        ConfigManager.get().spotify.clientId = "sp-cid";

        String url = JsonParser.parseString(get("/api/spotify/connect")).getAsJsonObject().get("url").getAsString();
        assertTrue(url.startsWith("https://accounts.spotify.com/authorize?"), url);
        assertEquals("sp-cid", param(url, "client_id"));
        assertEquals(TelsaNixWebServer.SPOTIFY_CALLBACK, param(url, "redirect_uri"));
        assertEquals("S256", param(url, "code_challenge_method"));

        get("/callback/spotify?code=sp-code");
        // The callback carried only a code; the last token request logged must carry it with the
        // authorization_code grant.
        String post = request("accounts.spotify.com/api/token");
        assertTrue(post.contains("code=sp-code") && post.contains("grant_type=authorization_code"), post);
        // A logged entry is the request line, a newline, then the form body; prefixing ? lets
        // param read code_verifier from the body.
        String verifier = param("?" + post.substring(post.indexOf('\n') + 1), "code_verifier");
        // The S256 challenge is the unpadded base64url of the SHA-256 of the verifier's ASCII
        // bytes, so a match ties the sent verifier to the URL.
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        assertEquals(param(url, "code_challenge"), challenge);

        SpotifyConfig s = ConfigManager.get().spotify;
        assertEquals("sp-access", s.accessToken);
        assertEquals("sp-refresh", s.refreshToken);
        // expires_in 3600 is stored as an absolute time in the future.
        assertTrue(s.expiresAtEpochMs > System.currentTimeMillis());
        // The status route reports the account as linked, with the display name Ana taken from the
        // /v1/me answer.
        JsonObject status = JsonParser.parseString(get("/api/status")).getAsJsonObject().getAsJsonObject("spotify");
        assertTrue(status.get("connected").getAsBoolean());
        assertEquals("Ana", status.get("displayName").getAsString());
    }

    @Test
    void nowPlayingRefreshesAnExpiredToken() throws Exception {
        answer(answers, "accounts.spotify.com/api/token", "{\"access_token\":\"fresh\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
        answer(answers, "api.spotify.com/v1/me/player/currently-playing", "{\"is_playing\":true,\"progress_ms\":61500,"
                + "\"item\":{\"name\":\"Canción\",\"duration_ms\":200000,\"artists\":[{\"name\":\"A\"},{\"name\":\"B\"}],"
                + "\"album\":{\"images\":[{\"url\":\"https://i.scdn.co/image/cover1\",\"width\":640,\"height\":640}]}}}");
        answer(answers, "i.scdn.co/image/cover1", "cover-bytes");
        SpotifyConfig s = ConfigManager.get().spotify;
        s.clientId = "sp-cid";
        s.accessToken = "old";
        s.refreshToken = "sp-refresh";
        // The token expired a second ago, so the fetch has to refresh it before asking for the
        // player.
        s.expiresAtEpochMs = System.currentTimeMillis() - 1000;

        SpotifyNowPlayingFetcher.Snapshot snap = SpotifyNowPlayingFetcher.fetchIfConnected();
        String post = request("accounts.spotify.com/api/token");
        assertTrue(post.contains("grant_type=refresh_token") && post.contains("refresh_token=sp-refresh"), post);
        assertEquals("fresh", s.accessToken);
        // The refresh answer has no refresh_token, so the stored sp-refresh is kept.
        assertEquals("sp-refresh", s.refreshToken);
        assertEquals("Canción", snap.title());
        assertEquals("A, B", snap.artists());
        assertTrue(snap.isPlaying());
        // progress_ms 61500 gives 61.5 s and duration_ms 200000 gives 200.0 s; the artists A and B
        // are joined as "A, B".
        assertEquals(61.5, snap.positionSec(), 1e-9);
        assertEquals(200.0, snap.durationSec(), 1e-9);
        assertArrayEquals("cover-bytes".getBytes(StandardCharsets.UTF_8), snap.albumArt());
    }
}
