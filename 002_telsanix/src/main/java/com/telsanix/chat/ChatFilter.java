package com.telsanix.chat;

/**
 * Currently-active username filter for the overlay. Empty string = no
 * filter. Not persisted — restart resets to no filter.
 *
 * <p>The volatile reference makes updates visible across threads.
 */
public final class ChatFilter {

    /**
     * Never null, because both set and clear store a non-null string.
     */
    private static volatile String filter = "";

    private ChatFilter() {}

    public static String get() { return filter; }

    /**
     * A value that is only whitespace trims to empty, which leaves the filter inactive.
     */
    public static void set(String value) {
        // Null clears the filter; surrounding whitespace is dropped.
        filter = value == null ? "" : value.trim();
    }

    public static void clear() { filter = ""; }

    /**
     * This is true whenever the stored value is non-empty, and false after a reset.
     */
    public static boolean isActive() { return !filter.isEmpty(); }
}
