package com.telsanix.platform.twitch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.TelsaNixConstants;
import com.telsanix.config.ConfigManager;
import com.telsanix.web.TelsaNixWebServer;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Twitch OAuth 2.0 Authorization Code Flow a través del panel web.
 *
 * Flujo:
 *   1. startAndGetUrl → URL de https://id.twitch.tv/oauth2/authorize con redirect
 *      http://localhost:7654/callback (TelsaNixWebServer.TWITCH_CALLBACK)
 *   2. Twitch redirige a /callback?code=...&state=... (el state de esa URL)
 *   3. exchangeCode → POST https://id.twitch.tv/oauth2/token; el token sigue el mismo camino
 *      que el del device flow (TwitchDeviceCodeFlow.onTokenReceived).
 */
public class TwitchOAuthFlow {

    private static final String AUTHORIZE_URL = "https://id.twitch.tv/oauth2/authorize";
    private static final String TOKEN_URL     = "https://id.twitch.tv/oauth2/token";

    /** Client ID of the last URL handed out; the code must be exchanged with the same one. */
    private static volatile String pendingClientId;
    /** State of the last URL handed out; only a callback that returns it is exchanged, once. */
    private static volatile String pendingState;

    /** URL de autorización, o null si no hay Client ID. */
    public static String startAndGetUrl(String clientIdOrNull) {
        String clientId = clientIdOrNull;
        if (clientId == null || clientId.isBlank()) clientId = ConfigManager.get().twitch.twitchClientId;
        if (clientId == null || clientId.isBlank()) clientId = TelsaNixConstants.twitchCid();
        if (clientId == null || clientId.isBlank()) return null;
        pendingClientId = clientId;
        pendingState = UUID.randomUUID().toString();
        return AUTHORIZE_URL
                + "?response_type=code"
                + "&client_id=" + enc(clientId)
                + "&redirect_uri=" + enc(TelsaNixWebServer.TWITCH_CALLBACK)
                + "&scope=" + enc(TwitchDeviceCodeFlow.SCOPES)
                + "&state=" + enc(pendingState);
    }

    /**
     * Canjea el code por un token. Retorna el token, o null si el state no es el de la URL o
     * Twitch no lo entregó. Un state vigente implica que startAndGetUrl fijó el Client ID.
     */
    public static String exchangeCode(String code, String state) throws IOException {
        if (state == null || !state.equals(pendingState)) return null;
        pendingState = null;
        String clientId = pendingClientId;
        // No client secret exists in config or constants, so none is sent.
        String body = "client_id=" + enc(clientId)
                + "&code=" + enc(code)
                + "&grant_type=authorization_code"
                + "&redirect_uri=" + enc(TelsaNixWebServer.TWITCH_CALLBACK);
        String resp = TwitchDeviceCodeFlow.post(TOKEN_URL, body);
        String token;
        try {
            JsonObject j = JsonParser.parseString(resp).getAsJsonObject();
            token = j.has("access_token") ? j.get("access_token").getAsString() : null;
            if (token == null) {
                TelsaNix.LOGGER.warn("[TwitchOAuth] Sin access_token: {}", j.has("message") ? j.get("message").getAsString() : resp);
                return null;
            }
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[TwitchOAuth] Respuesta inválida: {}", e.getMessage());
            return null;
        }
        TwitchDeviceCodeFlow.onTokenReceived(token);
        return token;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
