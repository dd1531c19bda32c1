/*
 * StreamElements toggle plus JWT token, disabled with an empty token by default.
 */
package com.telsanix.config;

public class StreamElementsConfig {
    public boolean enabled  = false;
    public String  jwtToken = "";
}
