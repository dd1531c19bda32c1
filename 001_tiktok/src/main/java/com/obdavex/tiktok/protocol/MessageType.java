/*
 * String values for RecorderMessage.type, naming the commands from the parent and the frames sent
 * back to it.
 */
package com.obdavex.tiktok.protocol;

public final class MessageType {
    public static final String READY = "READY";
    public static final String START = "START";
    public static final String STOP = "STOP";
    public static final String EVENT = "EVENT";
    public static final String HEARTBEAT = "HEARTBEAT";
    public static final String ERROR = "ERROR";

    private MessageType() {
    }
}
