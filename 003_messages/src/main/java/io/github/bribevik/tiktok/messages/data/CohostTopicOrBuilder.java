/*
 * Read accessors shared by a co-host topic message and its builder, covering the id, title key and
 * text, a liked flag, heat and rival totals, and a repeated list of rival avatar images.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface CohostTopicOrBuilder extends
    MessageOrBuilder {

  long getId();

  String getTitleKey();

  /**
   * Title key as UTF-8 bytes, without decoding to String.
   */
  ByteString
      getTitleKeyBytes();

  String getTitleText();

  ByteString
      getTitleTextBytes();

  boolean getLiked();

  long getTotalHeat();

  long getTotalRivals();

  List<Image>
      getRivalsAvatarList();

  Image getRivalsAvatar(int index);

  int getRivalsAvatarCount();

  List<? extends ImageOrBuilder>
      getRivalsAvatarOrBuilderList();

  ImageOrBuilder getRivalsAvatarOrBuilder(
      int index);
}
