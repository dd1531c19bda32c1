/*
 * Owner matching strips "@" and whitespace from the handle, then compares ignoring case.
 */
package com.telsanix.config;

public class YouTubePlatformConfig {
    public boolean enabled       = false;
    public String  channelHandle = "";
}
