package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of a GiftModeMeta or its builder. The has methods tell an unset message field
 * from one that is present but empty.
 */
public interface GiftModeMetaOrBuilder extends
    // @@protoc_insertion_point(interface_extends:TikTok.GiftModeMeta)
    MessageOrBuilder {

  /**
   * <pre>
   * 
   *礼物UUID
   * </pre>
   *
   * <code>int64 gift_id = 1;</code>
   * @return The giftId.
   */
  long getGiftId();

  /**
   * <pre>
   * //字段应该已经废弃掉，该字段是为了客户端单独加的
   * </pre>
   *
   * <code>string gift_name_key = 2;</code>
   * @return The giftNameKey.
   */
  String getGiftNameKey();
  /**
   * <pre>
   * //字段应该已经废弃掉，该字段是为了客户端单独加的
   * </pre>
   *
   * <code>string gift_name_key = 2;</code>
   * @return The bytes for giftNameKey.
   */
  ByteString
      getGiftNameKeyBytes();

  /**
   * <pre>
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image gift_icon_image = 3;</code>
   * @return Whether the giftIconImage field is set.
   */
  boolean hasGiftIconImage();
  /**
   * <pre>
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image gift_icon_image = 3;</code>
   * @return The giftIconImage.
   */
  Image getGiftIconImage();
  /**
   * <pre>
   *礼物图标
   * </pre>
   *
   * <code>.TikTok.Image gift_icon_image = 3;</code>
   */
  ImageOrBuilder getGiftIconImageOrBuilder();

  /**
   * <pre>
   * //礼物单词(带加粗）
   * </pre>
   *
   * <code>.TikTok.Text gift_mode_desc = 4;</code>
   * @return Whether the giftModeDesc field is set.
   */
  boolean hasGiftModeDesc();
  /**
   * <pre>
   * //礼物单词(带加粗）
   * </pre>
   *
   * <code>.TikTok.Text gift_mode_desc = 4;</code>
   * @return The giftModeDesc.
   */
  Text getGiftModeDesc();
  /**
   * <pre>
   * //礼物单词(带加粗）
   * </pre>
   *
   * <code>.TikTok.Text gift_mode_desc = 4;</code>
   */
  TextOrBuilder getGiftModeDescOrBuilder();
}
