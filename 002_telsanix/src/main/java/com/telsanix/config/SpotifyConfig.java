/*
 * Spotify client id, tokens, expiry in epoch milliseconds (0 by default), display name.
 */
package com.telsanix.config;

public class SpotifyConfig {
    public String clientId     = "";
    public String accessToken  = "";
    public String refreshToken = "";
    public long   expiresAtEpochMs = 0L;
    public String displayName  = "";
}
