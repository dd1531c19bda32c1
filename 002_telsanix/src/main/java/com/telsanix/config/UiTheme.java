/*
 * Four interface colours held as 32-bit ints, every default with top byte 0xFF.
 */
package com.telsanix.config;

public class UiTheme {
    public int accent = 0xFF55AAFF;
    public int border = 0xFF888888;
    public int text   = 0xFFAAAAAA;
    public int hint   = 0xFF555555;
}
