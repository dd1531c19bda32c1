/*
 * Read-only view shared by CreateChannelContent and its Builder: an optional owner Player with
 * presence check, plus an owner linkmic ID as text or bytes.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CreateChannelContentOrBuilder extends

        MessageOrBuilder {

    boolean hasOwner();

    Player getOwner();

    PlayerOrBuilder getOwnerOrBuilder();

    String getOwnerLinkMicId();

    ByteString getOwnerLinkMicIdBytes();
}
