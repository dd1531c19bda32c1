package com.telsanix.platform.twitch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsanix.model.MessageSegment.EmoteSegment;
import com.telsanix.model.MessageSegment.TextSegment;
import com.telsanix.model.Platform;
import com.telsanix.texture.RemoteTexture;
import com.telsanix.texture.TextureCache;
import com.telsanix.texture.TextureFetcher;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        services = Services.start(answers, Path.of(System.getProperty("javax.net.ssl.trustStore")), 0);
    }

    @AfterAll
    static void stop() {
        services.close();
        SevenTvEmoteCache.INSTANCE.clear();
        BttvEmoteCache.INSTANCE.clear();
    }

    static void answer(String hostAndPath, byte[] body) throws Exception {
        Files.createDirectories(answers.resolve(hostAndPath).getParent());
        Files.write(answers.resolve(hostAndPath), body);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    static long requestsFor(String text) {
        synchronized (services.log()) {
            return services.log().stream().filter(l -> l.contains(text)).count();
        }
    }

    @Test
    void channelEmoteWordsBecomeEmotesWhoseImageIsFetchedOnceAndCachedOnDisk() throws Exception {
        String id = "E" + System.nanoTime(); // the disk cache in the game dir outlives the run
        answer("7tv.io/v3/users/twitch/70771", ("{'emote_set':{'emotes':[{'name':'catJAM','data':{'name':'catJAM',"
                + "'animated':false,'host':{'url':'//cdn.7tv.app/emote/" + id + "'}}}]}}").replace('\'', '"').getBytes());
        answer("api.betterttv.net/3/cached/users/twitch/70771",
                "{'channelEmotes':[{'id':'B1','code':'monkaS','imageType':'png'}],'sharedEmotes':[]}".replace('\'', '"').getBytes());
        BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 16; i++) red.setRGB(i % 4, i / 4, 0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        answer("cdn.7tv.app/emote/" + id + "/2x.webp", png.toByteArray());

        // the room-id of a chat line starts the channel loads; later lines resolve the words
        TwitchIrcParser parser = new TwitchIrcParser(new TwitchBadgeResolver());
        String line = "@display-name=Viewer;room-id=70771;user-id=1 :viewer!viewer@viewer.tmi.twitch.tv PRIVMSG #canal :hola catJAM y monkaS";
        parser.parse(line);
        waitFor(() -> parser.parse(line).segments().size() == 4);
        String url = "https://cdn.7tv.app/emote/" + id + "/2x.webp";
        assertEquals(List.of(new TextSegment("hola "), new EmoteSegment("catJAM", url, "catJAM", Platform.TWITCH, false),
                new TextSegment(" y "), new EmoteSegment("monkaS", "https://cdn.betterttv.net/emote/B1/2x.webp", "monkaS", Platform.TWITCH, false)),
                parser.parse(line).segments());

        RemoteTexture tex = TextureCache.INSTANCE.getOrLoad(url, Platform.TWITCH);
        waitFor(tex::isReady);
        assertEquals(0xFFFF0000, Minecraft.getInstance().getTextureManager().imageFor(tex.getTextureId()).getRGB(1, 1));

        // a second load of the same URL comes from the disk cache, not the network
        long requests = requestsFor(id);
        RemoteTexture again = new RemoteTexture();
        TextureFetcher.fetch(url, "disk-" + id, again);
        waitFor(again::isReady);
        assertEquals(requests, requestsFor(id));
        assertEquals(4, again.getWidth());
    }
}
