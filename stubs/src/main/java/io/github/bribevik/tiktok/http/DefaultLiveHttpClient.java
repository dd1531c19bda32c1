// Stand-in for the TikTok LIVE library's own LiveHttpClient, used when none is registered (as in 001).
// Without a room id it reads it from the user's live page on TikTok's web; the feed address carries
// the room id and the session id.
package io.github.bribevik.tiktok.http;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultLiveHttpClient implements LiveHttpClient {
    private static final Pattern ROOM_ID = Pattern.compile("\"roomId\"\\s*:\\s*\"(\\d+)\"");

    private final HttpClient http = HttpClient.newHttpClient();

    @Override
    public String fetchLiveFeedUrl(String uniqueId, String roomId, String sessionId) throws Exception {
        if (roomId == null) {
            URI page = URI.create("https://www.tiktok.com/@" + URLEncoder.encode(uniqueId, StandardCharsets.UTF_8) + "/live");
            HttpResponse<String> response = http.send(HttpRequest.newBuilder(page).build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                throw new IOException("HTTP " + response.statusCode() + " for " + page);
            }
            Matcher matcher = ROOM_ID.matcher(response.body());
            if (!matcher.find()) {
                throw new IOException("no live room id for @" + uniqueId);
            }
            roomId = matcher.group(1);
        }
        String url = "wss://webcast.tiktok.com/webcast/im/ws?room_id=" + roomId;
        return sessionId == null ? url : url + "&sessionid=" + URLEncoder.encode(sessionId, StandardCharsets.UTF_8);
    }
}
