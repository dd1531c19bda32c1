package com.telsanix.config;

import java.util.ArrayList;
import java.util.List;

public class TwitchPlatformConfig {
    public boolean enabled        = false;
    public String  channelName    = "";   // canal primario
    /**
     * Saved per profile in SecureTokenStore when credentials are saved.
     */
    public String  oauthToken     = "";
    public String  username       = "";
    public String  twitchClientId = "";
    /** Canales adicionales solo de lectura del chat. */
    public List<String> extraChannelNames = new ArrayList<>();
}
