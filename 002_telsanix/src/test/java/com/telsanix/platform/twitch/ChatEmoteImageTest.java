/*
 * Checks that a main-channel chat line turns 7TV and BTTV channel emote words into emote segments,
 * and that the 7TV emote image is fetched once and then read back from the disk cache. The test
 * registers the channel emote sets and a PNG for room id 70771, then parses the same IRC line
 * until both words resolve. It disconnects and checks that the words resolve again. It then loads
 * the image through TextureCache, checks a pixel, and fetches the URL again to show that the
 * request log does not grow. The Services instance lives for the whole class, and the channel name
 * and both emote caches are reset after it.
 */
package com.telsanix.platform.twitch;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import static com.telsanix.StandIn.answer;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telsanix.config.ConfigManager;
import com.telsanix.model.MessageSegment.EmoteSegment;
import com.telsanix.model.MessageSegment.TextSegment;
import com.telsanix.model.Platform;
import com.telsanix.texture.RemoteTexture;
import com.telsanix.texture.TextureCache;
import com.telsanix.texture.TextureFetcher;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.services.Services;

/** 7TV/BTTV channel emotes from the services stand-in: a chat word becomes an emote, its image is fetched and disk-cached. */
class ChatEmoteImageTest {

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        // StandIn.start returns the Services whose log() lists each request it answered, which
        // requestsFor scans.
        services = StandIn.start(answers);
    }

    @AfterAll
    static void stop() {
        services.close();
        ConfigManager.get().twitch.channelName = "";
        SevenTvEmoteCache.INSTANCE.clear();
        BttvEmoteCache.INSTANCE.clear();
    }

    /**
     * Holds the log's lock while streaming it, because requests are logged from other threads
     * during the test.
     */
    static long requestsFor(String text) {
        synchronized (services.log()) {
            return services.log().stream().filter(l -> l.contains(text)).count();
        }
    }

    @Test
    void channelEmoteWordsBecomeEmotesWhoseImageIsFetchedOnceAndCachedOnDisk() throws Exception {
        String id = "E" + System.nanoTime(); // the disk cache in the game dir outlives the run
        answer(answers, "7tv.io/v3/users/twitch/70771", "{'emote_set':{'emotes':[{'name':'catJAM','data':{'name':'catJAM',"
                + "'animated':false,'host':{'url':'//cdn.7tv.app/emote/" + id + "'}}}]}}");
        answer(answers, "api.betterttv.net/3/cached/users/twitch/70771",
                "{'channelEmotes':[{'id':'B1','code':'monkaS','imageType':'png'}],'sharedEmotes':[]}");
        BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        // Paints all 16 pixels of the 4x4 image red, with x = i % 4 and y = i / 4; for example, i
        // = 6 paints (2, 1).
        for (int i = 0; i < 16; i++) red.setRGB(i % 4, i / 4, 0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        // The body is PNG bytes served at a .webp path, so the image can only load if its decoding
        // accepts PNG content at that URL.
        answer(answers, "cdn.7tv.app/emote/" + id + "/2x.webp", png.toByteArray());

        // the room-id of a main-channel chat line starts the channel loads; later lines resolve the words
        ConfigManager.get().twitch.channelName = "canal";
        TwitchIrcParser parser = new TwitchIrcParser(new TwitchBadgeResolver());
        String line = "@display-name=Viewer;room-id=70771;user-id=1 :viewer!viewer@viewer.tmi.twitch.tv PRIVMSG #canal :hola catJAM y monkaS";
        // The first parse only starts the asynchronous channel loads from room-id 70771, so its
        // result is ignored.
        parser.parse(line);
        // Four segments means both words were replaced: "hola ", catJAM, " y ", monkaS.
        waitFor(() -> parser.parse(line).segments().size() == 4);
        String url = "https://cdn.7tv.app/emote/" + id + "/2x.webp";
        assertEquals(List.of(new TextSegment("hola "), new EmoteSegment("catJAM", url, "catJAM", Platform.TWITCH, false),
                new TextSegment(" y "), new EmoteSegment("monkaS", "https://cdn.betterttv.net/emote/B1/2x.webp", "monkaS", Platform.TWITCH, false)),
                parser.parse(line).segments());

        // after a disconnect the next connection loads the channel's 7TV set again
        new TwitchPlatform().disconnect();
        // This wait fails if the disconnect left the channel sets empty and nothing loaded them
        // again.
        waitFor(() -> parser.parse(line).segments().size() == 4);

        // getOrLoad returns at once; the texture becomes ready only after the download finishes.
        RemoteTexture tex = TextureCache.INSTANCE.getOrLoad(url, Platform.TWITCH);
        waitFor(tex::isReady);
        // Reads pixel (1, 1) of the uploaded texture, which must keep the opaque red of the source
        // image.
        assertEquals(0xFFFF0000, Minecraft.getInstance().getTextureManager().imageFor(tex.getTextureId()).getRGB(1, 1));

        // a second load of the same URL comes from the disk cache, not the network
        long requests = requestsFor(id);
        // A fresh RemoteTexture is not in TextureCache's memory, so only the disk copy can fill it
        // without a new request.
        RemoteTexture again = new RemoteTexture();
        TextureFetcher.fetch(url, "disk-" + id, again);
        waitFor(again::isReady);
        // The same count before and after shows that the second fetch added no request for this
        // id.
        assertEquals(requests, requestsFor(id));
        // Width 4 matches the 4x4 source image, so the disk copy decoded fully.
        assertEquals(4, again.getWidth());
    }
}
