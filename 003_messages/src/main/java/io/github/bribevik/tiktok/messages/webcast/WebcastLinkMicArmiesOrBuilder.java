/*
 * Read access to a battle-armies update that both the built message and its builder implement. It
 * holds a header, a battle id, a map from 64-bit keys to BattleUserArmies, gift and score fields,
 * a list of team armies, two flags, a log id and two optional settings blocks. Map entries are
 * read through the contains, OrDefault and OrThrow lookups.
 */
package io.github.bribevik.tiktok.messages.webcast;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import io.github.bribevik.tiktok.messages.data.BattleSetting;
import io.github.bribevik.tiktok.messages.data.BattleSettingOrBuilder;
import io.github.bribevik.tiktok.messages.data.BattleTeamUserArmies;
import io.github.bribevik.tiktok.messages.data.BattleTeamUserArmiesOrBuilder;
import io.github.bribevik.tiktok.messages.data.BattleUserArmies;
import io.github.bribevik.tiktok.messages.data.CommonMessageData;
import io.github.bribevik.tiktok.messages.data.CommonMessageDataOrBuilder;
import io.github.bribevik.tiktok.messages.data.HighScoreControlCfg;
import io.github.bribevik.tiktok.messages.data.HighScoreControlCfgOrBuilder;
import io.github.bribevik.tiktok.messages.data.Image;
import io.github.bribevik.tiktok.messages.data.ImageOrBuilder;
import io.github.bribevik.tiktok.messages.enums.TriggerReason;

import java.util.Map;

public interface WebcastLinkMicArmiesOrBuilder extends
    MessageOrBuilder {

  boolean hasCommon();
  CommonMessageData getCommon();
  CommonMessageDataOrBuilder getCommonOrBuilder();

  long getBattleId();

  /**
   * getArmiesCount gives the number of map entries. With entries for keys 7 and 9,
   * getArmiesOrThrow(8) throws IllegalArgumentException, while getArmiesOrDefault(8, d) returns d,
   * which may be null.
   */
  int getArmiesCount();
  boolean containsArmies(
      long key);
  /**
   * Use {@link #getArmiesMap()} instead.
   */
  @Deprecated
  Map<Long, BattleUserArmies>
  getArmies();
  Map<Long, BattleUserArmies>
      getArmiesMap();

  BattleUserArmies getArmiesOrDefault(
      long key,
      BattleUserArmies defaultValue);

  BattleUserArmies getArmiesOrThrow(
      long key);

  long getChannelId();

  long getGiftSentTime();

  long getScoreUpdateTime();

  /**
   * The raw trigger-reason number sits beside its TriggerReason constant, and unknown numbers come
   * back as UNRECOGNIZED.
   */
  int getTriggerReasonValue();
  TriggerReason getTriggerReason();

  long getFromUserId();

  long getGiftId();

  int getGiftCount();

  boolean hasGifIconImage();
  Image getGifIconImage();
  ImageOrBuilder getGifIconImageOrBuilder();

  int getTotalDiamondCount();

  int getRepeatCount();

  java.util.List<BattleTeamUserArmies>
      getTeamArmiesList();
  BattleTeamUserArmies getTeamArmies(int index);
  int getTeamArmiesCount();
  java.util.List<? extends BattleTeamUserArmiesOrBuilder>
      getTeamArmiesOrBuilderList();
  BattleTeamUserArmiesOrBuilder getTeamArmiesOrBuilder(
      int index);

  /**
   * Both boolean flags have no presence check and read false when unset.
   */
  boolean getTriggerCriticalStrike();

  boolean getHasTeamMatchMvpSfx();

  String getLogId();
  ByteString
      getLogIdBytes();

  boolean hasBattleSettings();
  BattleSetting getBattleSettings();
  BattleSettingOrBuilder getBattleSettingsOrBuilder();

  /**
   * Both settings blocks are optional nested messages; when the has method is false, the getter
   * returns the default instance.
   */
  boolean hasFuzzyDisplayConfigV2();
  HighScoreControlCfg getFuzzyDisplayConfigV2();
  HighScoreControlCfgOrBuilder getFuzzyDisplayConfigV2OrBuilder();
}
