/*
 * ProfileManager keeps enabled and channelName in a profile's identity, the other three strings in
 * SecureTokenStore.
 */
package com.telsanix.config;

public class TikTokPlatformConfig {
    public boolean enabled      = false;
    public String  channelName  = "";
    public String  sessionId    = "";
    public String  ttTargetIdc  = "";
    public String  apiKey       = "";
}
