/*
 * Matched ignoring case on username, and a platform of "ALL" matches every platform.
 */
package com.telsanix.config;

public class SpecialUser {
    public String username = "";                                      // sin "@", case-insensitive
    public String platform = "ALL";
}
