package com.telsanix.platform.twitch;

import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.HttpUtil;
import com.telsanix.util.JsonUtil;

/**
 * Utilidades de autenticación para Twitch.
 */
public class TwitchAuthProvider {

    /**
     * Valida un token OAuth contra la API de Twitch.
     *
     * @param token El token a validar (con o sin prefijo "oauth:")
     * @return true si el token es válido
     */
    public static boolean validateToken(String token) {
        // Null or empty input returns false without making a request.
        if (token == null || token.isEmpty()) return false;

        // Strip oauth: prefix if present
        String cleanToken = token.startsWith("oauth:") ? token.substring(6) : token;

        String body = HttpUtil.get("https://id.twitch.tv/oauth2/validate",
                new String[]{"Authorization", "OAuth " + cleanToken});
        // A null body from the request is treated as an invalid token.
        if (body == null) return false;

        try {
            JsonObject json = JsonUtil.GSON.fromJson(body, JsonObject.class);
            String login = JsonUtil.getString(json, "login", "");
            // A response without a login counts as invalid.
            if (!login.isEmpty()) {
                // On success the login is written into the config username, but it is not saved
                // here.
                ConfigManager.get().twitch.username = login;
                return true;
            }
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("Twitch token validation parse failed", e);
        }

        return false;
    }
}
