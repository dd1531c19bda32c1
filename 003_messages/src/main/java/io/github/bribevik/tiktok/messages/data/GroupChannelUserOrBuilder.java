package io.github.bribevik.tiktok.messages.data;

/**
 * Common read-only view of GroupChannelUser and its builder. Enum fields have both a raw int and a
 * typed getter, so values unknown to this code can still be read as numbers.
 */
public interface GroupChannelUserOrBuilder extends
        // @@protoc_insertion_point(interface_extends:TikTok.GroupChannelUser)
        com.google.protobuf.MessageOrBuilder {

    /**
     * @return The channelId.
     */
    long getChannelId();

    /**
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();

    /**
     * @return The status.
     */
    io.github.bribevik.tiktok.messages.enums.GroupStatus getStatus();

    /**
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();

    /**
     * @return The type.
     */
    io.github.bribevik.tiktok.messages.enums.TextType getType();

    /**
     * @return Whether the allUser field is set.
     */
    boolean hasAllUser();

    /**
     * @return The allUser.
     */
    AllListUser getAllUser();

    /**
     * Returns the message or its live builder without building it. Unlike hasAllUser, it does not
     * say whether the field is set.
     */
    AllListUserOrBuilder getAllUserOrBuilder();

    /**
     * @return The joinTime.
     */
    long getJoinTime();

    /**
     * @return The linkedTime.
     */
    long getLinkedTime();

    /**
     * @return Whether the ownerUser field is set.
     */
    boolean hasOwnerUser();

    /**
     * @return The ownerUser.
     */
    GroupPlayer getOwnerUser();

    /**
     * Returns the message or its live builder without building it. Call hasOwnerUser to tell an
     * unset field from a default one.
     */
    GroupPlayerOrBuilder getOwnerUserOrBuilder();

    /**
     * @return The groupLinkmicId.
     */
    String getGroupLinkmicId();

    /**
     * @return The bytes for groupLinkmicId.
     */
    com.google.protobuf.ByteString
    getGroupLinkmicIdBytes();
}
