package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by FontStyle and its Builder. Unset string fields return an empty string,
 * never null.
 */
public interface FontStyleOrBuilder extends
    // @@protoc_insertion_point(interface_extends:TikTok.FontStyle)
    MessageOrBuilder {

  /**
   * <code>int32 font_size = 1;</code>
   * @return The fontSize.
   */
  int getFontSize();

  /**
   * <code>int32 font_width = 2;</code>
   * @return The fontWidth.
   */
  int getFontWidth();

  /**
   * <code>string font_color = 3;</code>
   * @return The fontColor.
   */
  String getFontColor();
  /**
   * <code>string font_color = 3;</code>
   * @return The bytes for fontColor.
   */
  ByteString
      getFontColorBytes();

  /**
   * <code>string border_color = 4;</code>
   * @return The borderColor.
   */
  String getBorderColor();
  /**
   * <code>string border_color = 4;</code>
   * @return The bytes for borderColor.
   */
  ByteString
      getBorderColorBytes();
}
