// Stand-in for the TikTok LIVE library's room info model, written from its caller in 002.
package io.github.bribevik.tiktok.data.models;

public class RoomInfo {
    private int viewersCount;

    public int getViewersCount() {
        return viewersCount;
    }
}
