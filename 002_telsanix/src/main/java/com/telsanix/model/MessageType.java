package com.telsanix.model;

/** Category of a chat event. */
public enum MessageType {
    /**
     * The order of constants gives their ordinals, so insert new ones with care.
     */
    CHAT,
    SUBSCRIPTION,
    DONATION,
    REWARD,
    SYSTEM,
    FOLLOW,
    POLL,
    PREDICTION,
    RAID
}
