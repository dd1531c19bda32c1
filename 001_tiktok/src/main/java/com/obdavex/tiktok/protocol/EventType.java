/*
 * String constants placed in RecorderMessage.eventType to say what happened in a live session;
 * ERROR is also set by RecorderMessage.error, together with the ERROR message type.
 */
package com.obdavex.tiktok.protocol;

public final class EventType {
    public static final String COMMENT = "COMMENT";
    public static final String GIFT = "GIFT";
    public static final String LIKE = "LIKE";
    public static final String JOIN = "JOIN";
    public static final String CONNECTED = "CONNECTED";
    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String LIVE_ENDED = "LIVE_ENDED";
    public static final String ERROR = "ERROR";

    private EventType() {
    }
}
