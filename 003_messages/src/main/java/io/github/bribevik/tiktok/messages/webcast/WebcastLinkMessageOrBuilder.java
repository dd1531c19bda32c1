/*
 * Read access to a linker event that both the built message and its builder implement. It has a
 * header, a LinkMessageType with its raw number, a linker id and a scene. It has 21 nested content
 * blocks, each guarded by a has method, followed by an extra string, an expiry timestamp and a
 * transfer-extra string. Absent blocks read as default instances, not null, so presence must be
 * checked before content is trusted.
 */
package io.github.bribevik.tiktok.messages.webcast;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import io.github.bribevik.tiktok.messages.data.CohostListChangeContent;
import io.github.bribevik.tiktok.messages.data.CohostListChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CommonMessageData;
import io.github.bribevik.tiktok.messages.data.CommonMessageDataOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerAcceptNoticeContent;
import io.github.bribevik.tiktok.messages.data.LinkerAcceptNoticeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerCancelContent;
import io.github.bribevik.tiktok.messages.data.LinkerCancelContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerCloseContent;
import io.github.bribevik.tiktok.messages.data.LinkerCloseContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerCreateContent;
import io.github.bribevik.tiktok.messages.data.LinkerCreateContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerEnterContent;
import io.github.bribevik.tiktok.messages.data.LinkerEnterContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerInviteContent;
import io.github.bribevik.tiktok.messages.data.LinkerInviteContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerKickOutContent;
import io.github.bribevik.tiktok.messages.data.LinkerKickOutContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerLeaveContent;
import io.github.bribevik.tiktok.messages.data.LinkerLeaveContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerLinkedListChangeContent;
import io.github.bribevik.tiktok.messages.data.LinkerLinkedListChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerListChangeContent;
import io.github.bribevik.tiktok.messages.data.LinkerListChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerMediaChangeContent;
import io.github.bribevik.tiktok.messages.data.LinkerMediaChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerMicIdxUpdateContent;
import io.github.bribevik.tiktok.messages.data.LinkerMicIdxUpdateContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerMuteContent;
import io.github.bribevik.tiktok.messages.data.LinkerMuteContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerRandomMatchContent;
import io.github.bribevik.tiktok.messages.data.LinkerRandomMatchContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerReplyContent;
import io.github.bribevik.tiktok.messages.data.LinkerReplyContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerSysKickOutContent;
import io.github.bribevik.tiktok.messages.data.LinkerSysKickOutContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerUpdateUserContent;
import io.github.bribevik.tiktok.messages.data.LinkerUpdateUserContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerUpdateUserSettingContent;
import io.github.bribevik.tiktok.messages.data.LinkerUpdateUserSettingContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkerWaitingListChangeContent;
import io.github.bribevik.tiktok.messages.data.LinkerWaitingListChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LinkmicUserToastContent;
import io.github.bribevik.tiktok.messages.data.LinkmicUserToastContentOrBuilder;
import io.github.bribevik.tiktok.messages.enums.LinkMessageType;
import io.github.bribevik.tiktok.messages.enums.Scene;

public interface WebcastLinkMessageOrBuilder extends
    MessageOrBuilder {

  /**
   * A false result means getCommon returns the default header, so fields read from it are zeros
   * and empty strings.
   */
  boolean hasCommon();
  CommonMessageData getCommon();
  CommonMessageDataOrBuilder getCommonOrBuilder();

  /**
   * getMessageTypeValue gives the raw number, and getMessageType gives the LinkMessageType
   * constant. An unlisted number maps to UNRECOGNIZED, so the raw value is the one to log or
   * compare when a constant is missing.
   */
  int getMessageTypeValue();
  LinkMessageType getMessageType();

  /**
   * The linker id has no presence check, so a missing id reads as 0.
   */
  long getLinkerId();

  /**
   * Scene uses the same raw-number and constant split as the message type.
   */
  int getSceneValue();
  Scene getScene();

  /**
   * Content types here carry a Linker prefix that the accessors drop; getInviteContent returns
   * LinkerInviteContent, not the InviteContent that the link-layer message returns under the same
   * accessor name.
   */
  boolean hasInviteContent();
  LinkerInviteContent getInviteContent();
  LinkerInviteContentOrBuilder getInviteContentOrBuilder();

  boolean hasReplyContent();
  LinkerReplyContent getReplyContent();
  LinkerReplyContentOrBuilder getReplyContentOrBuilder();

  boolean hasCreateContent();
  LinkerCreateContent getCreateContent();
  LinkerCreateContentOrBuilder getCreateContentOrBuilder();

  boolean hasCloseContent();
  LinkerCloseContent getCloseContent();
  LinkerCloseContentOrBuilder getCloseContentOrBuilder();

  boolean hasEnterContent();
  LinkerEnterContent getEnterContent();
  LinkerEnterContentOrBuilder getEnterContentOrBuilder();

  /**
   * getLeaveContent and getKickOutContent likewise return LinkerLeaveContent and
   * LinkerKickOutContent, not the LeaveContent and KickOutContent of the link-layer message.
   */
  boolean hasLeaveContent();
  LinkerLeaveContent getLeaveContent();
  LinkerLeaveContentOrBuilder getLeaveContentOrBuilder();

  boolean hasCancelContent();
  LinkerCancelContent getCancelContent();
  LinkerCancelContentOrBuilder getCancelContentOrBuilder();

  boolean hasKickOutContent();
  LinkerKickOutContent getKickOutContent();
  LinkerKickOutContentOrBuilder getKickOutContentOrBuilder();

  /**
   * Three list-change blocks exist side by side: linked list, waiting list and the plain list
   * change further down. Each has its own has check, so reading one tells nothing about the
   * others.
   */
  boolean hasLinkedListChangeContent();
  LinkerLinkedListChangeContent getLinkedListChangeContent();
  LinkerLinkedListChangeContentOrBuilder getLinkedListChangeContentOrBuilder();

  boolean hasUpdateUserContent();
  LinkerUpdateUserContent getUpdateUserContent();
  LinkerUpdateUserContentOrBuilder getUpdateUserContentOrBuilder();

  boolean hasWaitingListChangeContent();
  LinkerWaitingListChangeContent getWaitingListChangeContent();
  LinkerWaitingListChangeContentOrBuilder getWaitingListChangeContentOrBuilder();

  boolean hasMuteContent();
  LinkerMuteContent getMuteContent();
  LinkerMuteContentOrBuilder getMuteContentOrBuilder();

  boolean hasRandomMatchContent();
  LinkerRandomMatchContent getRandomMatchContent();
  LinkerRandomMatchContentOrBuilder getRandomMatchContentOrBuilder();

  boolean hasUpdateUserSettingContent();
  LinkerUpdateUserSettingContent getUpdateUserSettingContent();
  LinkerUpdateUserSettingContentOrBuilder getUpdateUserSettingContentOrBuilder();

  boolean hasMicIdxUpdateContent();
  LinkerMicIdxUpdateContent getMicIdxUpdateContent();
  LinkerMicIdxUpdateContentOrBuilder getMicIdxUpdateContentOrBuilder();

  boolean hasListChangeContent();
  LinkerListChangeContent getListChangeContent();
  LinkerListChangeContentOrBuilder getListChangeContentOrBuilder();

  /**
   * Two content types break the Linker naming: CohostListChangeContent here and
   * LinkmicUserToastContent for the user toast block.
   */
  boolean hasCohostListChangeContent();
  CohostListChangeContent getCohostListChangeContent();
  CohostListChangeContentOrBuilder getCohostListChangeContentOrBuilder();

  boolean hasMediaChangeContent();
  LinkerMediaChangeContent getMediaChangeContent();
  LinkerMediaChangeContentOrBuilder getMediaChangeContentOrBuilder();

  boolean hasAcceptNoticeContent();
  LinkerAcceptNoticeContent getAcceptNoticeContent();
  LinkerAcceptNoticeContentOrBuilder getAcceptNoticeContentOrBuilder();

  /**
   * System kick-out is a separate block from the kick-out block above, and the two are checked
   * independently.
   */
  boolean hasSysKickOutContent();
  LinkerSysKickOutContent getSysKickOutContent();
  LinkerSysKickOutContentOrBuilder getSysKickOutContentOrBuilder();

  boolean hasUserToastContent();
  LinkmicUserToastContent getUserToastContent();
  LinkmicUserToastContentOrBuilder getUserToastContentOrBuilder();

  /**
   * Extra is returned as decoded text, with getExtraBytes giving the UTF-8 bytes, and it is empty
   * when unset; transfer extra below works the same way.
   */
  String getExtra();
  ByteString
      getExtraBytes();

  /**
   * The expiry timestamp is a plain 64-bit value with no presence check, so unset reads as 0.
   */
  long getExpireTimestamp();

  String getTransferExtra();
  ByteString
      getTransferExtraBytes();
}
