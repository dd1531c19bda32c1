/*
 * Streamlabs toggle plus token, disabled with an empty token by default.
 */
package com.telsanix.config;

public class StreamlabsConfig {
    public boolean enabled = false;
    public String  token   = "";
}
