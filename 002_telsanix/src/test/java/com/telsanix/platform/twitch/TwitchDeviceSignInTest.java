package com.telsanix.platform.twitch;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.answer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TwitchPlatformConfig;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.screen.TwitchAuthScreen;
import com.telsanix.web.TelsaNixWebServer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** Twitch sign-in by device code from the web panel's /connect/twitch page and TwitchAuthScreen's OAuth button. */
class TwitchDeviceSignInTest {

    @TempDir static Path answers;
    static Services services;
    static String base;
    static final HttpClient HTTP = HttpClient.newHttpClient();

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
        // Gson's JsonParser reads leniently, so these single-quoted answers parse; interval 1 is
        // below the 5 s floor that the poll deadline allows for.
        answer(answers, "id.twitch.tv/oauth2/device", "{'device_code':'dev-code-1','user_code':'ABCD-EFGH','expires_in':1800,"
                + "'interval':1,'verification_uri':'https://www.twitch.tv/activate?device-code=ABCD-EFGH'}");
        answer(answers, "id.twitch.tv/oauth2/token", "{'access_token':'dev-token','refresh_token':'r','expires_in':14000,'token_type':'bearer'}");
        answer(answers, "id.twitch.tv/oauth2/validate", "{'client_id':'dev-cid','login':'telsadev','expires_in':14000}");
        // The panel is started once for both tests, and its port is read back to build the base
        // address.
        TelsaNixWebServer.get().start();
        base = "http://127.0.0.1:" + TelsaNixWebServer.get().getPort();
    }

    @AfterAll
    static void stop() {
        // Any device poll still running is cancelled before the platform is disconnected and the
        // Twitch fields are wiped and saved.
        TwitchDeviceCodeFlow.cancel();
        PlatformManager.INSTANCE.disconnect(Platform.TWITCH); // the sign-in reconnected it
        TelsaNixWebServer.get().stop();
        services.close();
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.enabled = false;
        t.oauthToken = "";
        t.username = "";
        t.twitchClientId = "";
        ConfigManager.saveNow();
    }

    static String request(String hostAndPath) {
        synchronized (services.log()) {
            return services.log().stream().filter(l -> l.contains(" " + hostAndPath)).findFirst().orElse("");
        }
    }

    /**
     * Each panel route used here answers with a JSON object; any other body makes getAsJsonObject
     * throw and fails the test.
     */
    static JsonObject send(HttpRequest.Builder req) throws Exception {
        return JsonParser.parseString(HTTP.send(req.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    void deviceCodeFromThePanelEndsWithTheTokenSavedAndTwitchOn() throws Exception {
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.enabled = false;
        t.oauthToken = "";
        t.channelName = ""; // the reconnect after sign-in then has nothing to join
        // dev-cid is the id the empty form field falls back to, and both the device and the token
        // requests must carry it.
        t.twitchClientId = "dev-cid";

        // as the page sends it: an empty field takes the configured client id
        assertTrue(send(HttpRequest.newBuilder(URI.create(base + "/api/device-start"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("clientId="))).get("ok").getAsBoolean());

        // the poll interval has a 5 s floor
        long deadline = System.currentTimeMillis() + 15_000;
        // The same builder is re-sent until the status is authorized or 15 s have passed; while
        // pending, each answer must carry the user code ABCD-EFGH from the device answer.
        HttpRequest.Builder poll = HttpRequest.newBuilder(URI.create(base + "/api/device-poll"));
        JsonObject s = send(poll);
        for (; !s.get("status").getAsString().equals("authorized") && System.currentTimeMillis() < deadline; s = send(poll)) {
            if (s.get("status").getAsString().equals("pending")) assertEquals("ABCD-EFGH", s.get("userCode").getAsString());
            Thread.sleep(100);
        }
        // Passing s as the message shows the last status body if the deadline ran out.
        assertEquals("authorized", s.get("status").getAsString(), s.toString());
        assertEquals("telsadev", s.get("username").getAsString());
        assertEquals("dev-token", t.oauthToken);
        assertTrue(t.enabled);
        assertEquals("telsadev", t.username);

        String device = request("id.twitch.tv/oauth2/device");
        // The device request must be a POST form with its scopes URL-encoded, ':' as %3A and
        // spaces as +.
        assertTrue(device.startsWith("HTTP POST") && device.contains("client_id=dev-cid")
                && device.contains("scopes=chat%3Aread+chat%3Aedit+moderator%3Amanage%3Abanned_users"), device);
        String token = request("id.twitch.tv/oauth2/token");
        assertTrue(token.contains("device_code=dev-code-1") && token.contains("client_id=dev-cid")
                && token.contains("grant_type=urn:ietf:params:oauth:grant-type:device_code"), token);
    }

    @Test
    void oauthButtonOfTheScreenKeepsTheTokenWhenTheScreenIsLeft() throws Exception {
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.enabled = false;
        t.oauthToken = "";
        t.channelName = "";
        t.twitchClientId = "dev-cid";
        Minecraft mc = StandIn.game();
        // The screen is opened with a null parent, and its fields take their values from the
        // config set above.
        mc.gui.setScreen(new TwitchAuthScreen(null));
        // the Client ID field is on the screen to be edited
        assertTrue(mc.gui.screen().children().stream().anyMatch(w -> w instanceof EditBox e && "dev-cid".equals(e.getValue())));
        Button oauth = (Button) mc.gui.screen().children().stream()
                .filter(w -> w instanceof Button b && b.getMessage().getString().contains("OAuth")).findFirst().orElseThrow();
        // A click 2 pixels inside the button's corner lands on it; the sign-in finishes apart from
        // the click, so the token is waited for for up to 15 s.
        mc.click(oauth.getX() + 2, oauth.getY() + 2, 0);
        StandIn.waitFor(15_000, () -> "dev-token".equals(t.oauthToken));
        assertTrue(mc.gui.screen().children().stream().anyMatch(w -> w instanceof Button b && b.getMessage().getString().contains("Twitch ON")));
        // the masked token field keeps its cursor while it redraws
        EditBox token = (EditBox) mc.gui.screen().children().stream()
                .filter(w -> w instanceof EditBox e && "dev-token".equals(e.getValue())).findFirst().orElseThrow();
        // In the stub the click gives rel = 2 - 4 = -2, so the cursor goes to 0 and the typed x
        // lands in front, giving xdev-token.
        mc.click(token.getX() + 2, token.getY() + 2, 0);
        mc.frame();
        mc.type("x");
        assertEquals("xdev-token", token.getValue());
        // Backspace at cursor 1 removes the x, leaving dev-token for the save on leaving.
        mc.pressKey(259, 0); // Backspace
        mc.gui.setScreen(null); // removed() saves the fields
        assertEquals("dev-token", t.oauthToken);
        assertTrue(t.enabled);
    }
}
