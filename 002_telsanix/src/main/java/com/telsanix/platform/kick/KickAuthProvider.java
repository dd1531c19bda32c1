package com.telsanix.platform.kick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.HttpUtil;
import com.telsanix.util.JsonUtil;

/**
 * Consultas a la API de canales de Kick ({@code https://kick.com/api/v2/channels/{channel}}).
 */
public class KickAuthProvider {

    private static final String[] HEADERS = {
            "Accept", "application/json",
            "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36"
    };

    /** chatroomId 0 o menor = no se pudo resolver (canal inexistente, bloqueo o respuesta sin chatroom). */
    public record ResolveResult(long chatroomId, long channelId) {}

    /**
     * Resuelve el chatroom del canal. Si lo encuentra, guarda en la config (sin salvar) el
     * channelId y el canal para el que se resolvió.
     */
    public static ResolveResult resolveChatroom(String channel) {
        JsonObject json = fetchChannel(channel);
        if (json == null) return new ResolveResult(0, 0);
        JsonElement chatroom = json.get("chatroom");
        // A missing or non-object chatroom gives 0, which the check below treats as unresolved.
        long chatroomId = chatroom != null && chatroom.isJsonObject() ? idOf(chatroom.getAsJsonObject()) : 0;
        long channelId = idOf(json);
        if (chatroomId <= 0) {
            TelsaNix.LOGGER.warn("Kick: channel '{}' answered without a chatroom", channel);
            return new ResolveResult(0, channelId);
        }
        // The config is changed only on success and is not saved here. KickPlatform.connect saves
        // it.
        ConfigManager.get().kick.channelId = channelId;
        // The slug is stored, not the raw input, so a URL and a bare name for the same channel
        // compare equal later.
        ConfigManager.get().kick.chatroomResolvedForChannel = slug(channel);
        TelsaNix.LOGGER.info("Kick: '{}' -> chatroom {} channel {}", channel, chatroomId, channelId);
        return new ResolveResult(chatroomId, channelId);
    }

    /** Espectadores del directo actual del canal; 0 si no está en directo. */
    public static int fetchViewerCount(String channel) {
        JsonObject json = fetchChannel(channel);
        if (json == null) return 0;
        JsonElement live = json.get("livestream");
        if (live == null || !live.isJsonObject()) return 0;
        return JsonUtil.getInt(live.getAsJsonObject(), "viewer_count", 0);
    }

    /** El slug de un nombre de canal o de una URL de Kick ("https://kick.com/foo/chatroom" -> "foo"). */
    static String slug(String channel) {
        String s = channel == null ? "" : channel.trim();
        int at = s.indexOf("kick.com/");
        // For example, " kick.com/@bar/x " trims to "kick.com/@bar/x", then becomes "@bar/x", then
        // "@bar", then "bar".
        if (at >= 0) s = s.substring(at + "kick.com/".length());
        int slash = s.indexOf('/');
        if (slash >= 0) s = s.substring(0, slash);
        if (s.startsWith("@")) s = s.substring(1);
        return s;
    }

    private static JsonObject fetchChannel(String channel) {
        String slug = slug(channel);
        // Blank input or a bare "kick.com/" never reaches the network.
        if (slug.isEmpty()) return null;
        String body = HttpUtil.get("https://kick.com/api/v2/channels/" + slug, HEADERS);
        // null = error HTTP (404, o el 403 del bloqueo anti-bots).
        if (body == null) return null;
        try {
            return JsonUtil.GSON.fromJson(body, JsonObject.class);
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("Kick: channel answer is not JSON: {}", e.getMessage());
            return null;
        }
    }

    private static long idOf(JsonObject o) {
        JsonElement id = o.get("id");
        // A missing or non-primitive id counts as 0.
        return id != null && id.isJsonPrimitive() ? id.getAsLong() : 0;
    }
}
