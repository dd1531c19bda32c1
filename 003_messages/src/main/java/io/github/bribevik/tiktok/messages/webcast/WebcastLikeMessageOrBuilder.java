/*
 * Read-only view of a like event that both the built message and its builder implement, so code
 * that only reads fields can accept either one. It carries a common header, a user, counters, icon
 * data, display texts, like effects and a public-area block. Nested blocks have has methods to
 * test presence, while scalars and lists do not and read as zero or empty when unset.
 */
package io.github.bribevik.tiktok.messages.webcast;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import io.github.bribevik.tiktok.messages.data.CommonMessageData;
import io.github.bribevik.tiktok.messages.data.CommonMessageDataOrBuilder;
import io.github.bribevik.tiktok.messages.data.Image;
import io.github.bribevik.tiktok.messages.data.ImageOrBuilder;
import io.github.bribevik.tiktok.messages.data.PublicAreaMessageCommon;
import io.github.bribevik.tiktok.messages.data.PublicAreaMessageCommonOrBuilder;
import io.github.bribevik.tiktok.messages.data.User;
import io.github.bribevik.tiktok.messages.data.UserOrBuilder;

public interface WebcastLikeMessageOrBuilder extends
    MessageOrBuilder {

  /**
   * When this returns false, getCommon yields the default instance rather than null, so test it
   * before treating header values as sent.
   */
  boolean hasCommon();
  CommonMessageData getCommon();
  CommonMessageDataOrBuilder getCommonOrBuilder();

  /**
   * Count, total and color have no presence check, so an unset value and an explicit 0 read the
   * same.
   */
  int getCount();

  int getTotal();

  int getColor();

  boolean hasUser();
  User getUser();
  UserOrBuilder getUserOrBuilder();

  /**
   * getIcon returns the text decoded from the UTF-8 bytes that getIconBytes exposes, and both are
   * empty when the field is unset.
   */
  String getIcon();
  ByteString
      getIconBytes();

  /**
   * getIcons(index) accepts 0 to getIconsCount()-1, so with 3 icons index 3 throws
   * IndexOutOfBoundsException; the same bounds hold for the display-text and like-effect lists
   * below.
   */
  java.util.List<Image>
      getIconsList();
  Image getIcons(int index);
  int getIconsCount();
  java.util.List<? extends ImageOrBuilder>
      getIconsOrBuilderList();
  ImageOrBuilder getIconsOrBuilder(
      int index);

  java.util.List<WebcastLikeMessage.SpecifiedDisplayText>
      getSpecifiedDisplayTextList();
  WebcastLikeMessage.SpecifiedDisplayText getSpecifiedDisplayText(int index);
  int getSpecifiedDisplayTextCount();
  java.util.List<? extends WebcastLikeMessage.SpecifiedDisplayTextOrBuilder>
      getSpecifiedDisplayTextOrBuilderList();
  WebcastLikeMessage.SpecifiedDisplayTextOrBuilder getSpecifiedDisplayTextOrBuilder(
      int index);

  long getEffectCnt();

  java.util.List<WebcastLikeMessage.LikeEffect>
      getLikeEffectList();
  WebcastLikeMessage.LikeEffect getLikeEffect(int index);
  int getLikeEffectCount();
  java.util.List<? extends WebcastLikeMessage.LikeEffectOrBuilder>
      getLikeEffectOrBuilderList();
  WebcastLikeMessage.LikeEffectOrBuilder getLikeEffectOrBuilder(
      int index);

  boolean hasPublicAreaMessageCommon();
  PublicAreaMessageCommon getPublicAreaMessageCommon();
  PublicAreaMessageCommonOrBuilder getPublicAreaMessageCommonOrBuilder();

  long getRoomMessageHeatLevel();
}
