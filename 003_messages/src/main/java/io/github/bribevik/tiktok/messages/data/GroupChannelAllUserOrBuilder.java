package io.github.bribevik.tiktok.messages.data;

/**
 * Common read-only view of GroupChannelAllUser and its Builder, so code can read fields without
 * knowing which of the two it holds.
 */
public interface GroupChannelAllUserOrBuilder extends
        // @@protoc_insertion_point(interface_extends:TikTok.GroupChannelAllUser)
        com.google.protobuf.MessageOrBuilder {

    /**
     * <code>int64 groupChannelId = 1;</code>
     *
     * @return The groupChannelId.
     */
    long getGroupChannelId();

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    java.util.List<GroupChannelUser>
    getUserListList();

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    GroupChannelUser getUserList(int index);

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    int getUserListCount();

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    java.util.List<? extends GroupChannelUserOrBuilder>
    getUserListOrBuilderList();

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    GroupChannelUserOrBuilder getUserListOrBuilder(
            int index);

    /**
     * <code>int64 content_version = 3;</code>
     *
     * @return The contentVersion.
     */
    long getContentVersion();
}
