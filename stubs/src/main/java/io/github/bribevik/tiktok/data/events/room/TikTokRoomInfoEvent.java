// Stand-in for the TikTok LIVE library's room info event, written from its caller in 002.
// Filled from a feed frame (see LiveClient).
package io.github.bribevik.tiktok.data.events.room;

import io.github.bribevik.tiktok.data.models.RoomInfo;

public class TikTokRoomInfoEvent {
    private RoomInfo roomInfo;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
