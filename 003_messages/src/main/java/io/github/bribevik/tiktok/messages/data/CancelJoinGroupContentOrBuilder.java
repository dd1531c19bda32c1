/*
 * Read-only view shared by a cancel-join-group message and its builder, exposing the leaving
 * players, the operating player, the join type and the group's full user set.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.MessageOrBuilder;

import io.github.bribevik.tiktok.messages.enums.JoinType;

import java.util.List;

public interface CancelJoinGroupContentOrBuilder extends
    MessageOrBuilder {

  List<GroupPlayer>
      getLeaverListList();

  GroupPlayer getLeaverList(int index);

  int getLeaverListCount();

  List<? extends GroupPlayerOrBuilder>
      getLeaverListOrBuilderList();

  GroupPlayerOrBuilder getLeaverListOrBuilder(
      int index);

  boolean hasOperator();

  GroupPlayer getOperator();

  GroupPlayerOrBuilder getOperatorOrBuilder();

  /**
   * Raw enum number, kept even when it matches no JoinType constant; getType converts it to the
   * enum.
   */
  int getTypeValue();

  JoinType getType();

  boolean hasGroupUser();

  GroupChannelAllUser getGroupUser();

  GroupChannelAllUserOrBuilder getGroupUserOrBuilder();
}
