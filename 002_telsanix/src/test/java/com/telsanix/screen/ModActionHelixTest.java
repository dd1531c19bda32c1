/*
 * Starts the service stubs with canned Helix answers, points the Twitch config at a moderator
 * account, builds a chat message by parsing a raw IRC line, opens ModActionScreen for it, and
 * clicks delete and timeout until each expected request shows up in the stubs' log. The users
 * answer supplies id 4242, which then appears as both broadcaster and moderator id. stop closes
 * the screen and the stubs, blanks token, channel and client id, and saves.
 */
package com.telsanix.screen;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.answer;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TwitchPlatformConfig;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.platform.twitch.TwitchBadgeResolver;
import com.telsanix.platform.twitch.TwitchIrcParser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** ModActionScreen's buttons send Helix moderation requests for the chatter and the Twitch message. */
class ModActionHelixTest {

    /**
     * Temporary folder that answer() fills with canned responses and that StandIn.start receives.
     */
    @TempDir static Path answers;
    static Services services;
    static final Minecraft mc = Minecraft.getInstance();

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
    }

    @AfterAll
    static void stop() {
        mc.gui.setScreen(null);
        services.close();
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.oauthToken = "";
        t.channelName = "";
        t.twitchClientId = "";
        ConfigManager.saveNow();
    }

    static boolean logHas(String text) {
        // The log is locked while it is streamed so it is not read in the middle of an append.
        synchronized (services.log()) {
            return services.log().stream().anyMatch(l -> l.contains(text));
        }
    }

    /** Clicks the button until the request shows up (a click while one request is in flight is dropped). */
    static void clickUntilLogged(String label, String request) throws InterruptedException {
        Button b = mc.gui.screen().children().stream().filter(c -> c instanceof Button).map(c -> (Button) c)
                .filter(c -> c.getMessage().getString().contains(label)).findFirst().orElseThrow();
        // Ten seconds at one click every 50 ms allows about 200 tries.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!logHas(request) && System.currentTimeMillis() < deadline) {
            mc.click(b.getX() + 2, b.getY() + 2, 0);
            Thread.sleep(50);
        }
        // The request string is the failure message, so a timeout names what never arrived.
        assertTrue(logHas(request), request);
    }

    @Test
    void deleteAndTimeoutTargetTheTwitchMessageAndUser() throws Exception {
        // The channel login and the moderator are the same account, so this one id serves for
        // both.
        answer(answers, "api.twitch.tv/helix/users", "{\"data\":[{\"id\":\"4242\",\"login\":\"telsamod\"}]}");
        answer(answers, "api.twitch.tv/helix/moderation/chat", "");
        answer(answers, "api.twitch.tv/helix/moderation/bans", "{\"data\":[]}");
        TwitchPlatformConfig t = ConfigManager.get().twitch;
        t.channelName = "telsamod";
        // The token is set with its "oauth:" prefix.
        t.oauthToken = "oauth:mod-token";
        t.twitchClientId = "mod-cid";

        // the message as the IRC client hands it to the overlay; a right-click on its name opens the screen so
        UnifiedChatMessage msg = new TwitchIrcParser(new TwitchBadgeResolver()).parse(
                "@display-name=Troll;id=885196de-cb67-427a-baa8-82f9b0fcd05f;user-id=666 "
                        + ":troll!troll@troll.tmi.twitch.tv PRIVMSG #telsamod :spam spam spam");
        // The target user id and message id come from the user-id and id tags of the parsed line.
        mc.gui.setScreen(new ModActionScreen(null, "Troll", msg.author().platformUserId(), msg.id(), msg,
                msg.platform(), 20, 20));

        clickUntilLogged("Eliminar mensaje", "HTTP DELETE api.twitch.tv/helix/moderation/chat?broadcaster_id=4242"
                + "&moderator_id=4242&message_id=885196de-cb67-427a-baa8-82f9b0fcd05f");
        // The user lookup by channel login is how the screen got the 4242 used above.
        assertTrue(logHas("HTTP GET api.twitch.tv/helix/users?login=telsamod"));

        clickUntilLogged("Timeout 10m", "HTTP POST api.twitch.tv/helix/moderation/bans?broadcaster_id=4242&moderator_id=4242");
        // A 10 minute timeout is sent as 600 seconds for user 666 from the IRC tags.
        assertTrue(logHas("{\"data\":{\"user_id\":\"666\",\"duration\":600}}"));
    }
}
