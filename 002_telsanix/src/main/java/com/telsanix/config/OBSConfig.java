package com.telsanix.config;

public class OBSConfig {

    public boolean enabled = false;

    /** Hostname or IP of the machine running OBS (default: localhost). */
    public String host = "localhost";

    /** OBS WebSocket port. OBS 28+ default is 4455; OBS 27 uses 4444. */
    public int port = 4455;

    /** Password configured in OBS → Tools → WebSocket Server Settings. Empty = no auth. */
    public String password = "";

    /** Chat command that triggers a scene change (default: !escena). */
    public String sceneCommand = "!escena";
}
