// Stand-in for the TikTok LIVE library's client settings, written from their callers in 001 and 002.
package io.github.bribevik.tiktok.data.settings;

import java.util.logging.Level;

public class LiveClientSettings {
    private String hostName;
    private String roomId;
    private String sessionId;
    private String apiKey;
    private boolean retryOnConnectionFailure;
    private boolean fetchGifts = true;
    private boolean printToConsole = true;
    private Level logLevel = Level.INFO;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public void setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    public void setFetchGifts(boolean fetchGifts) {
        this.fetchGifts = fetchGifts;
    }

    public void setPrintToConsole(boolean printToConsole) {
        this.printToConsole = printToConsole;
    }

    public void setLogLevel(Level logLevel) {
        this.logLevel = logLevel;
    }
}
