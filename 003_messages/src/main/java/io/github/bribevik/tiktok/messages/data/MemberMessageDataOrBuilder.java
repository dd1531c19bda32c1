package io.github.bribevik.tiktok.messages.data;

public interface MemberMessageDataOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * @return The type.
   */
  java.lang.String getType();
  /**
   * @return The bytes for type.
   */
  com.google.protobuf.ByteString
      getTypeBytes();

  /**
   * @return The label.
   */
  java.lang.String getLabel();
  /**
   * @return The bytes for label.
   */
  com.google.protobuf.ByteString
      getLabelBytes();

  /**
   * @return Whether the color field is set.
   */
  boolean hasColor();
  /**
   * @return The color.
   */
  io.github.bribevik.tiktok.messages.data.TikTokColor getColor();
  /**
   * Gives the builder for color while building, so edits go through it; on a built message this
   * returns the message itself.
   */
  io.github.bribevik.tiktok.messages.data.TikTokColorOrBuilder getColorOrBuilder();

  /**
   * Repeated field: empty list when no details were set, never null.
   */
  java.util.List<io.github.bribevik.tiktok.messages.data.MessageDetails>
      getDetailsList();
  /**
   * Index must be within 0 and getDetailsCount() minus one, or an IndexOutOfBoundsException
   * follows.
   */
  io.github.bribevik.tiktok.messages.data.MessageDetails getDetails(int index);
  int getDetailsCount();
  /**
   * Same elements as getDetailsList, but typed to allow builders while the message is built.
   */
  java.util.List<? extends io.github.bribevik.tiktok.messages.data.MessageDetailsOrBuilder>
      getDetailsOrBuilderList();
  io.github.bribevik.tiktok.messages.data.MessageDetailsOrBuilder getDetailsOrBuilder(
      int index);
}
