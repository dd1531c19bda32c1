/*
 * Read-only view shared by a content-position message and its builder: content and linkmic IDs as
 * text or bytes, content type as enum or number, an optional mic position, and a start time.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import io.github.bribevik.tiktok.messages.enums.ContentPositionType;

public interface ContentPositionOrBuilder extends

        MessageOrBuilder {

    String getContentID();

    ByteString getContentIDBytes();

    int getContentTypeValue();

    ContentPositionType getContentType();

    boolean hasPos();

    MicPositionData getPos();

    MicPositionDataOrBuilder getPosOrBuilder();

    String getContentLinkmicID();

    ByteString getContentLinkmicIDBytes();

    long getStartTimeNano();
}
