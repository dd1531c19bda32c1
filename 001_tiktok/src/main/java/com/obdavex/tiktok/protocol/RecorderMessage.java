/*
 * One flat, JSON-mapped message shape serves both directions. The first group of fields carries
 * START parameters, the second carries a session event, and errorMessage carries error text.
 * Fields a message doesn't use stay null, and the static factories fill only type, sessionId and,
 * for events and errors, eventType.
 */
package com.obdavex.tiktok.protocol;

public class RecorderMessage {
    public String type;
    public String sessionId;
    public String uniqueId;
    public String roomId;
    public String url;
    public String cookie;
    public Boolean recordDanmaku;
    public Boolean recordGift;
    public Boolean recordLike;
    public Boolean recordEnter;

    public String eventType;
    public String userName;
    public String userId;
    public String content;
    public String giftName;
    public Integer giftCount;

    public String errorMessage;

    public static RecorderMessage ready() {
        RecorderMessage msg = new RecorderMessage();
        msg.type = MessageType.READY;
        return msg;
    }

    /**
     * Sets both type and eventType to ERROR, so the frame reads as an error under either field.
     */
    public static RecorderMessage error(String sessionId, String errorMessage) {
        RecorderMessage msg = new RecorderMessage();
        msg.type = MessageType.ERROR;
        msg.sessionId = sessionId;
        msg.eventType = EventType.ERROR;
        msg.errorMessage = errorMessage;
        return msg;
    }

    public static RecorderMessage event(String sessionId, String eventType) {
        RecorderMessage msg = new RecorderMessage();
        msg.type = MessageType.EVENT;
        msg.sessionId = sessionId;
        msg.eventType = eventType;
        return msg;
    }
}
