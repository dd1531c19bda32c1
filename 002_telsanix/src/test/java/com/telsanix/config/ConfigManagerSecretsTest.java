/*
 * Checks that ConfigManager keeps credentials out of the JSON config file. The first test sets a
 * Twitch OAuth token and an OBS password and saves. It then finds neither in the JSON, nor the
 * token in plain text in secrets.dat beside it, and reads both back with load(). The second test
 * writes a configVersion 1 JSON holding a SecretsCodec-encrypted Streamlabs token. It then checks
 * that load() decrypts the token, rewrites the JSON without it in either form, and returns it
 * again on a later load.
 */
package com.telsanix.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.telsanix.util.SecretsCodec;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigManagerSecretsTest {

    private static final Path CONFIG = ConfigManager.configFilePath();

    @Test
    void savedCredentialsStayOutOfConfigJsonAndLoadBack() throws Exception {
        ConfigManager.load();
        ConfigManager.get().twitch.oauthToken = "oauth-secreto-123";
        ConfigManager.get().obs.password = "obs-clave-456";
        ConfigManager.saveNow();

        String json = Files.readString(CONFIG);
        assertFalse(json.contains("oauth-secreto-123"), json);
        assertFalse(json.contains("obs-clave-456"), json);
        assertFalse(Files.readString(CONFIG.resolveSibling("secrets.dat")).contains("oauth-secreto-123"));

        // Blanking the token in memory means the next assertion passes only if load() restores it
        // from storage.
        ConfigManager.get().twitch.oauthToken = "";
        ConfigManager.load();
        assertEquals("oauth-secreto-123", ConfigManager.get().twitch.oauthToken);
        assertEquals("obs-clave-456", ConfigManager.get().obs.password);
    }

    @Test
    void legacyEncryptedCredentialsAreMigratedOutOfConfigJson() throws Exception {
        // load() first writes a save an earlier class left pending, which would otherwise land on the file below;
        // a save just before makes a running game's hot reload take that file for the mod's own write
        ConfigManager.load();
        ConfigManager.saveNow();
        String enc = SecretsCodec.encrypt("token-antiguo");
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{\"configVersion\":1,\"streamlabs\":{\"token\":\"" + enc + "\"}}");

        ConfigManager.load();

        assertEquals("token-antiguo", ConfigManager.get().streamlabs.token);
        String json = Files.readString(CONFIG);
        assertFalse(json.contains("token-antiguo") || json.contains(enc), json);
        ConfigManager.load();
        assertEquals("token-antiguo", ConfigManager.get().streamlabs.token);
    }
}
