/*
 * Read access to a link-layer event that both the built message and its builder implement. A
 * reader gets the header, the message-type and scene enums, the channel and RTC room ids and two
 * strings. It then checks which nested content blocks are present before reading them. Each block
 * follows the same triple: a has method for presence, a getter that returns the default instance
 * when the block is absent, and an OrBuilder getter that reads a nested builder in place without
 * building it.
 */
package io.github.bribevik.tiktok.messages.webcast;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import io.github.bribevik.tiktok.messages.data.ApplyContent;
import io.github.bribevik.tiktok.messages.data.ApplyContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.BusinessContent;
import io.github.bribevik.tiktok.messages.data.BusinessContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CancelApplyContent;
import io.github.bribevik.tiktok.messages.data.CancelApplyContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CancelInviteContent;
import io.github.bribevik.tiktok.messages.data.CancelInviteContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CancelJoinGroupContent;
import io.github.bribevik.tiktok.messages.data.CancelJoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CommonMessageData;
import io.github.bribevik.tiktok.messages.data.CommonMessageDataOrBuilder;
import io.github.bribevik.tiktok.messages.data.CreateChannelContent;
import io.github.bribevik.tiktok.messages.data.CreateChannelContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.FinishChannelContent;
import io.github.bribevik.tiktok.messages.data.FinishChannelContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.GroupChangeContent;
import io.github.bribevik.tiktok.messages.data.GroupChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.InviteContent;
import io.github.bribevik.tiktok.messages.data.InviteContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.JoinDirectContent;
import io.github.bribevik.tiktok.messages.data.JoinDirectContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.JoinGroupContent;
import io.github.bribevik.tiktok.messages.data.JoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.KickOutContent;
import io.github.bribevik.tiktok.messages.data.KickOutContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LeaveContent;
import io.github.bribevik.tiktok.messages.data.LeaveContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LeaveJoinGroupContent;
import io.github.bribevik.tiktok.messages.data.LeaveJoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.ListChangeContent;
import io.github.bribevik.tiktok.messages.data.ListChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.P2PGroupChangeContent;
import io.github.bribevik.tiktok.messages.data.P2PGroupChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.PermitApplyContent;
import io.github.bribevik.tiktok.messages.data.PermitApplyContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.PermitJoinGroupContent;
import io.github.bribevik.tiktok.messages.data.PermitJoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.ReplyInviteContent;
import io.github.bribevik.tiktok.messages.data.ReplyInviteContentOrBuilder;
import io.github.bribevik.tiktok.messages.enums.MessageType;
import io.github.bribevik.tiktok.messages.enums.Scene;

public interface WebcastLinkLayerMessageOrBuilder extends
    MessageOrBuilder {

  boolean hasCommon();
  CommonMessageData getCommon();
  CommonMessageDataOrBuilder getCommonOrBuilder();

  /**
   * getMessageTypeValue returns the raw wire number, and getMessageType maps it to a MessageType
   * constant. A number the enum does not list yields UNRECOGNIZED, so compare the raw value when
   * such numbers must be told apart.
   */
  int getMessageTypeValue();
  MessageType getMessageType();

  /**
   * Channel and RTC room ids are 64-bit fields with no presence check, so 0 stands for both unset
   * and zero.
   */
  long getChannelId();

  /**
   * Scene uses the same split between raw number and constant as the message type, with
   * UNRECOGNIZED for unlisted numbers.
   */
  int getSceneValue();
  Scene getScene();

  /**
   * Source and centerized IDC are decoded from UTF-8, and the Bytes getters return the encoded
   * form without decoding. Both forms are empty when the field was not set.
   */
  String getSource();
  ByteString
      getSourceBytes();

  String getCenterizedIdc();
  ByteString
      getCenterizedIdcBytes();

  long getRtcRoomId();

  /**
   * Each has method is checked on its own, and nothing here ties a message type to a content
   * block. A reader should therefore test presence of the block it reads rather than assume it
   * from getMessageType, or it may act on an empty default.
   */
  boolean hasCreateChannelContent();
  CreateChannelContent getCreateChannelContent();
  CreateChannelContentOrBuilder getCreateChannelContentOrBuilder();

  boolean hasListChangeContent();
  ListChangeContent getListChangeContent();
  ListChangeContentOrBuilder getListChangeContentOrBuilder();

  boolean hasInviteContent();
  InviteContent getInviteContent();
  InviteContentOrBuilder getInviteContentOrBuilder();

  boolean hasApplyContent();
  ApplyContent getApplyContent();
  ApplyContentOrBuilder getApplyContentOrBuilder();

  boolean hasPermitApplyContent();
  PermitApplyContent getPermitApplyContent();
  PermitApplyContentOrBuilder getPermitApplyContentOrBuilder();

  boolean hasReplyInviteContent();
  ReplyInviteContent getReplyInviteContent();
  ReplyInviteContentOrBuilder getReplyInviteContentOrBuilder();

  boolean hasKickOutContent();
  KickOutContent getKickOutContent();
  KickOutContentOrBuilder getKickOutContentOrBuilder();

  boolean hasCancelApplyContent();
  CancelApplyContent getCancelApplyContent();
  CancelApplyContentOrBuilder getCancelApplyContentOrBuilder();

  boolean hasCancelInviteContent();
  CancelInviteContent getCancelInviteContent();
  CancelInviteContentOrBuilder getCancelInviteContentOrBuilder();

  boolean hasLeaveContent();
  LeaveContent getLeaveContent();
  LeaveContentOrBuilder getLeaveContentOrBuilder();

  /**
   * The accessor name and the type differ here: the finish block is read through getFinishContent
   * but is typed FinishChannelContent.
   */
  boolean hasFinishContent();
  FinishChannelContent getFinishContent();
  FinishChannelContentOrBuilder getFinishContentOrBuilder();

  boolean hasJoinDirectContent();
  JoinDirectContent getJoinDirectContent();
  JoinDirectContentOrBuilder getJoinDirectContentOrBuilder();

  boolean hasJoinGroupContent();
  JoinGroupContent getJoinGroupContent();
  JoinGroupContentOrBuilder getJoinGroupContentOrBuilder();

  /**
   * The group permit, cancel and leave accessors say PermitGroup, CancelGroup and LeaveGroup,
   * while their types are PermitJoinGroupContent, CancelJoinGroupContent and
   * LeaveJoinGroupContent. Search by type, not by accessor, when tracing them.
   */
  boolean hasPermitGroupContent();
  PermitJoinGroupContent getPermitGroupContent();
  PermitJoinGroupContentOrBuilder getPermitGroupContentOrBuilder();

  boolean hasCancelGroupContent();
  CancelJoinGroupContent getCancelGroupContent();
  CancelJoinGroupContentOrBuilder getCancelGroupContentOrBuilder();

  boolean hasLeaveGroupContent();
  LeaveJoinGroupContent getLeaveGroupContent();
  LeaveJoinGroupContentOrBuilder getLeaveGroupContentOrBuilder();

  /**
   * P2P group change and group change are separate blocks with separate presence checks, so
   * reading one says nothing about the other.
   */
  boolean hasP2PGroupChangeContent();
  P2PGroupChangeContent getP2PGroupChangeContent();
  P2PGroupChangeContentOrBuilder getP2PGroupChangeContentOrBuilder();

  boolean hasGroupChangeContent();
  GroupChangeContent getGroupChangeContent();
  GroupChangeContentOrBuilder getGroupChangeContentOrBuilder();

  /**
   * Like the other OrBuilder getters, getBusinessContentOrBuilder lets a builder expose its nested
   * builder directly instead of building a message from it.
   */
  boolean hasBusinessContent();
  BusinessContent getBusinessContent();
  BusinessContentOrBuilder getBusinessContentOrBuilder();
}
