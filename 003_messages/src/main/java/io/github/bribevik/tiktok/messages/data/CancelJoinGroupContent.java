/*
 * Holds a message with a repeated list of GroupPlayer leavers, an optional GroupPlayer operator, a
 * JoinType number and an optional GroupChannelAllUser, and converts it to and from the protobuf
 * wire format. The message class has no setters: new values come from the nested Builder, whose
 * buildPartial copies the builder's state into a fresh instance, or from PARSER, which feeds a
 * stream into a new Builder's mergeFrom. Presence of the two single message fields is tracked in a
 * bit mask. The builder uses a different bit layout from the message, and buildPartial0 translates
 * between them. Serialized size and hash code are cached on the instance after their first
 * computation.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;

import io.github.bribevik.tiktok.messages.enums.JoinType;

/**
 * Protobuf type {@code TikTok.CancelJoinGroupContent}
 */
public final class CancelJoinGroupContent extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:TikTok.CancelJoinGroupContent)
    CancelJoinGroupContentOrBuilder {
private static final long serialVersionUID = 0L;
  // Use CancelJoinGroupContent.newBuilder() to construct.
  private CancelJoinGroupContent(GeneratedMessage.Builder<?> builder) {
    // Used only by Builder.buildPartial. Fields start at their Java defaults and are filled in
    // afterwards by buildPartialRepeatedFields and buildPartial0.
    super(builder);
  }
  private CancelJoinGroupContent() {
    // Only DEFAULT_INSTANCE is made with this constructor. The shared empty list lets the default
    // report zero leavers without allocating.
    leaverList_ = java.util.Collections.emptyList();
    type_ = 0;
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Data.internal_static_TikTok_CancelJoinGroupContent_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use, and descriptor-based calls such as getField depend on that binding.
    return Data.internal_static_TikTok_CancelJoinGroupContent_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CancelJoinGroupContent.class, CancelJoinGroupContent.Builder.class);
  }

  /**
   * Message presence bits: 0x1 means operator was set and 0x2 means groupUser was set. The list
   * and the enum need no bit, because an empty list or a zero value counts as absent.
   */
  private int bitField0_;
  public static final int LEAVERLIST_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private java.util.List<GroupPlayer> leaverList_;
  /**
   * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
   */
  @Override
  public java.util.List<GroupPlayer> getLeaverListList() {
    // Returns the stored list itself without copying. When it was built from a plain builder list,
    // buildPartialRepeatedFields has already wrapped it as unmodifiable.
    return leaverList_;
  }
  /**
   * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
   */
  @Override
  public java.util.List<? extends GroupPlayerOrBuilder>
      getLeaverListOrBuilderList() {
    return leaverList_;
  }
  /**
   * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
   */
  @Override
  public int getLeaverListCount() {
    return leaverList_.size();
  }
  /**
   * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
   */
  @Override
  public GroupPlayer getLeaverList(int index) {
    // An index outside 0 to count minus 1 throws IndexOutOfBoundsException, as List.get does.
    return leaverList_.get(index);
  }
  /**
   * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
   */
  @Override
  public GroupPlayerOrBuilder getLeaverListOrBuilder(
      int index) {
    return leaverList_.get(index);
  }

  public static final int OPERATOR_FIELD_NUMBER = 2;
  /**
   * Null until set, and the getters substitute GroupPlayer's default instance. Callers must
   * therefore use hasOperator, not a null check, to detect absence.
   */
  private GroupPlayer operator_;
  /**
   * <code>.TikTok.GroupPlayer operator = 2;</code>
   * @return Whether the operator field is set.
   */
  @Override
  public boolean hasOperator() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.TikTok.GroupPlayer operator = 2;</code>
   * @return The operator.
   */
  @Override
  public GroupPlayer getOperator() {
    return operator_ == null ? GroupPlayer.getDefaultInstance() : operator_;
  }
  /**
   * <code>.TikTok.GroupPlayer operator = 2;</code>
   */
  @Override
  public GroupPlayerOrBuilder getOperatorOrBuilder() {
    return operator_ == null ? GroupPlayer.getDefaultInstance() : operator_;
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  /**
   * Holds the raw wire number, which may be one JoinType does not define. getTypeValue returns it
   * unchanged so such values survive a round trip.
   */
  private int type_ = 0;
  /**
   * <code>.TikTok.JoinType type = 3;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override public int getTypeValue() {
    return type_;
  }
  /**
   * <code>.TikTok.JoinType type = 3;</code>
   * @return The type.
   */
  @Override public JoinType getType() {
    // A number with no matching constant makes forNumber return null, and that case is reported as
    // UNRECOGNIZED instead.
    JoinType result = JoinType.forNumber(type_);
    return result == null ? JoinType.UNRECOGNIZED : result;
  }

  public static final int GROUP_USER_FIELD_NUMBER = 4;
  /**
   * Null until set, like operator_, with presence taken from message bit 0x2.
   */
  private GroupChannelAllUser groupUser_;
  /**
   * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
   * @return Whether the groupUser field is set.
   */
  @Override
  public boolean hasGroupUser() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
   * @return The groupUser.
   */
  @Override
  public GroupChannelAllUser getGroupUser() {
    return groupUser_ == null ? GroupChannelAllUser.getDefaultInstance() : groupUser_;
  }
  /**
   * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
   */
  @Override
  public GroupChannelAllUserOrBuilder getGroupUserOrBuilder() {
    return groupUser_ == null ? GroupChannelAllUser.getDefaultInstance() : groupUser_;
  }

  /**
   * -1 means not yet computed and 1 means initialized. Nothing in this class ever stores 0, so
   * isInitialized always ends up true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order, each leaver as its own length-delimited record
    // with tag 1. getSerializedSize must apply exactly the same conditions, or the size it reports
    // will disagree with the bytes written.
    for (int i = 0; i < leaverList_.size(); i++) {
      output.writeMessage(1, leaverList_.get(i));
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getOperator());
    }
    // The enum is skipped when it equals the JOIN_TYPE_UNKNOWN number, so a default type adds no
    // bytes.
    if (type_ != JoinType.JOIN_TYPE_UNKNOWN.getNumber()) {
      output.writeEnum(3, type_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(4, getGroupUser());
    }
    // Fields this class did not recognize while parsing are written back, so they are not lost on
    // re-serialization.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1. Since the built message cannot change, the first computed size is
    // cached and reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < leaverList_.size(); i++) {
      // For example, one leaver whose own encoding is 5 bytes costs 7 here: one tag byte for field
      // 1, one length byte, then the 5 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, leaverList_.get(i));
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getOperator());
    }
    if (type_ != JoinType.JOIN_TYPE_UNKNOWN.getNumber()) {
      // A type value of 2 costs 2 bytes: one tag byte for field 3 and one varint byte for the
      // value.
      size += CodedOutputStream.computeEnumSize(3, type_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getGroupUser());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of another class are handed to the superclass comparison instead of being rejected
    // outright.
    if (!(obj instanceof CancelJoinGroupContent)) {
      return super.equals(obj);
    }
    CancelJoinGroupContent other = (CancelJoinGroupContent) obj;

    if (!getLeaverListList()
        .equals(other.getLeaverListList())) return false;
    // Presence is compared before content. An operator set to the default GroupPlayer therefore
    // still differs from an unset one.
    if (hasOperator() != other.hasOperator()) return false;
    if (hasOperator()) {
      if (!getOperator()
          .equals(other.getOperator())) return false;
    }
    // Raw numbers are compared. Two unrecognized values with different numbers are unequal even
    // though both read back as UNRECOGNIZED.
    if (type_ != other.type_) return false;
    if (hasGroupUser() != other.hasGroupUser()) return false;
    if (hasGroupUser()) {
      if (!getGroupUser()
          .equals(other.getGroupUser())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero doubles as "not computed". A message whose hash happens to be 0 therefore recomputes it
    // on every call, though the result is the same each time.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each present field mixes in its field number and then its value, so equal values in
    // different fields give different hashes. type is mixed in even when zero, consistent with
    // equals comparing it unconditionally.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getLeaverListCount() > 0) {
      hash = (37 * hash) + LEAVERLIST_FIELD_NUMBER;
      hash = (53 * hash) + getLeaverListList().hashCode();
    }
    if (hasOperator()) {
      hash = (37 * hash) + OPERATOR_FIELD_NUMBER;
      hash = (53 * hash) + getOperator().hashCode();
    }
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    if (hasGroupUser()) {
      hash = (37 * hash) + GROUP_USER_FIELD_NUMBER;
      hash = (53 * hash) + getGroupUser().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static CancelJoinGroupContent parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each parseFrom overload delegates to PARSER, which fills a fresh Builder and returns its
    // buildPartial result. Malformed bytes raise InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static CancelJoinGroupContent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CancelJoinGroupContent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CancelJoinGroupContent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CancelJoinGroupContent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CancelJoinGroupContent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CancelJoinGroupContent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException, so an IOException from the stream
    // reaches the caller as itself instead of wrapped.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CancelJoinGroupContent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static CancelJoinGroupContent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then only that many bytes. This lets several messages
    // be read back to back from one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static CancelJoinGroupContent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CancelJoinGroupContent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CancelJoinGroupContent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancelJoinGroupContent prototype) {
    // Copies the prototype's fields into a new builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it. Any other message
    // is merged into a fresh builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message sits inside another builder. The parent is passed on so that changes
    // here can be reported to it through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code TikTok.CancelJoinGroupContent}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:TikTok.CancelJoinGroupContent)
      CancelJoinGroupContentOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Data.internal_static_TikTok_CancelJoinGroupContent_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Data.internal_static_TikTok_CancelJoinGroupContent_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CancelJoinGroupContent.class, CancelJoinGroupContent.Builder.class);
    }

    // Construct using io.github.bribevik.tiktok.messages.data.CancelJoinGroupContent.newBuilder()
    private Builder() {
      // With this constructor, field builders are created lazily, on the first request for a
      // nested builder. alwaysUseFieldBuilders forces all three to be created up front.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (CancelJoinGroupContent.alwaysUseFieldBuilders) {
        getLeaverListFieldBuilder();
        getOperatorFieldBuilder();
        getGroupUserFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default. The single-message field builders are disposed and
      // dropped, so later setters use the plain fields again. The list builder, if any, is kept
      // and emptied.
      super.clear();
      bitField0_ = 0;
      if (leaverListBuilder_ == null) {
        leaverList_ = java.util.Collections.emptyList();
      } else {
        // Once a list builder exists it owns the elements, so leaverList_ stays null for as long
        // as that builder is in use.
        leaverList_ = null;
        leaverListBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      operator_ = null;
      if (operatorBuilder_ != null) {
        operatorBuilder_.dispose();
        operatorBuilder_ = null;
      }
      type_ = 0;
      groupUser_ = null;
      if (groupUserBuilder_ != null) {
        groupUserBuilder_.dispose();
        groupUserBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Data.internal_static_TikTok_CancelJoinGroupContent_descriptor;
    }

    @Override
    public CancelJoinGroupContent getDefaultInstanceForType() {
      return CancelJoinGroupContent.getDefaultInstance();
    }

    @Override
    public CancelJoinGroupContent build() {
      // build rejects uninitialized results. Since isInitialized always returns true here, it
      // behaves like buildPartial.
      CancelJoinGroupContent result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CancelJoinGroupContent buildPartial() {
      CancelJoinGroupContent result = new CancelJoinGroupContent(this);
      // Order matters: buildPartialRepeatedFields clears bit 0x1 first. When only the list was
      // touched, bitField0_ is 0 by the check below and buildPartial0 is skipped.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(CancelJoinGroupContent result) {
      if (leaverListBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // The builder's list is wrapped as unmodifiable and its ownership bit is cleared, so the
          // built message and the builder share the list. On the next edit,
          // ensureLeaverListIsMutable copies the list instead of mutating the message's one.
          leaverList_ = java.util.Collections.unmodifiableList(leaverList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.leaverList_ = leaverList_;
      } else {
        result.leaverList_ = leaverListBuilder_.build();
      }
    }

    private void buildPartial0(CancelJoinGroupContent result) {
      // Translates builder bits into message bits: builder 0x2 becomes message 0x1, and builder
      // 0x8 becomes message 0x2. For example, builder bits 0xE (operator, type, groupUser) give
      // message bits 0x3, because type has no message bit.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // A live field builder takes precedence, because the plain field is nulled once that
        // builder is created.
        result.operator_ = operatorBuilder_ == null
            ? operator_
            : operatorBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // type is copied only when its bit is set. Otherwise the new message keeps the 0 from its
        // field initializer.
        result.type_ = type_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.groupUser_ = groupUserBuilder_ == null
            ? groupUser_
            : groupUserBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of another type is merged by the superclass, using descriptors.
      if (other instanceof CancelJoinGroupContent) {
        return mergeFrom((CancelJoinGroupContent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CancelJoinGroupContent other) {
      // Merging the default instance changes nothing, so the method returns early by identity
      // check.
      if (other == CancelJoinGroupContent.getDefaultInstance()) return this;
      if (leaverListBuilder_ == null) {
        if (!other.leaverList_.isEmpty()) {
          // If this builder has no leavers, it adopts other's list by reference and clears the
          // ownership bit, so the first later edit copies the list and other is never modified.
          // Otherwise other's elements are appended after the existing ones.
          if (leaverList_.isEmpty()) {
            leaverList_ = other.leaverList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureLeaverListIsMutable();
            leaverList_.addAll(other.leaverList_);
          }
          onChanged();
        }
      } else {
        if (!other.leaverList_.isEmpty()) {
          // An empty field builder is discarded in favour of adopting other's list directly. It is
          // recreated only when alwaysUseFieldBuilders demands it.
          if (leaverListBuilder_.isEmpty()) {
            leaverListBuilder_.dispose();
            leaverListBuilder_ = null;
            leaverList_ = other.leaverList_;
            bitField0_ = (bitField0_ & ~0x00000001);
            leaverListBuilder_ = 
              CancelJoinGroupContent.alwaysUseFieldBuilders
                 ? getLeaverListFieldBuilder() : null;
          } else {
            leaverListBuilder_.addAllMessages(other.leaverList_);
          }
        }
      }
      // Singular messages are merged recursively instead of replaced. The type is copied only when
      // other's value is nonzero, so a zero in other never overwrites a value set here.
      if (other.hasOperator()) {
        mergeOperator(other.getOperator());
      }
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (other.hasGroupUser()) {
        mergeGroupUser(other.getGroupUser());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is refused up front. Callers without extensions pass the empty registry
      // instead.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by 3 plus the wire type. readTag returns 0 at
          // end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with the length-delimited wire type, and each occurrence appends
            // one leaver in arrival order.
            case 10: {
              GroupPlayer m =
                  input.readMessage(
                      GroupPlayer.parser(),
                      extensionRegistry);
              if (leaverListBuilder_ == null) {
                ensureLeaverListIsMutable();
                leaverList_.add(m);
              } else {
                leaverListBuilder_.addMessage(m);
              }
              break;
            } // case 10
            // Tag 18 is field 2. Reading into the field builder merges a repeated occurrence into
            // the earlier one instead of replacing it.
            case 18: {
              input.readMessage(
                  getOperatorFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 24 is field 3 as a varint. The raw number is kept even if JoinType lacks a
            // constant for it, and a later occurrence overwrites an earlier one.
            case 24: {
              type_ = input.readEnum();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            // Tag 34 is field 4, merged the same way as the operator.
            case 34: {
              input.readMessage(
                  getGroupUserFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Any other tag is kept as an unknown field. parseUnknownField returns false only
              // for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException restores an IOException that was wrapped during reading. Whatever was
        // read before the failure stays in the builder.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder still learns that this one changed.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits, laid out differently from the message's: 0x1 marks leaverList_ as a
     * privately owned ArrayList, 0x2 means operator is set, 0x4 means type is set, and 0x8 means
     * groupUser is set.
     */
    private int bitField0_;

    private java.util.List<GroupPlayer> leaverList_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the list may be the shared empty list, an unmodifiable list handed to a built
     * message, or a list adopted from another message by mergeFrom. It is therefore copied into a
     * fresh ArrayList before the first mutation, and bit 0x1 records that the copy is now owned.
     */
    private void ensureLeaverListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        leaverList_ = new java.util.ArrayList<GroupPlayer>(leaverList_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Created lazily by getLeaverListFieldBuilder. Once it is non-null, every list method routes
     * through it and leaverList_ is null.
     */
    private RepeatedFieldBuilder<
        GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder> leaverListBuilder_;

    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    @Override
    public java.util.List<GroupPlayer> getLeaverListList() {
      if (leaverListBuilder_ == null) {
        // Wrapped so that callers cannot edit the list directly and bypass onChanged and the
        // copy-on-write bit.
        return java.util.Collections.unmodifiableList(leaverList_);
      } else {
        return leaverListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    @Override
    public int getLeaverListCount() {
      if (leaverListBuilder_ == null) {
        return leaverList_.size();
      } else {
        return leaverListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    @Override
    public GroupPlayer getLeaverList(int index) {
      if (leaverListBuilder_ == null) {
        return leaverList_.get(index);
      } else {
        return leaverListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder setLeaverList(
        int index, GroupPlayer value) {
      if (leaverListBuilder_ == null) {
        // Null is checked explicitly only on the plain-list path.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLeaverListIsMutable();
        leaverList_.set(index, value);
        onChanged();
      } else {
        leaverListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder setLeaverList(
        int index, GroupPlayer.Builder builderForValue) {
      if (leaverListBuilder_ == null) {
        ensureLeaverListIsMutable();
        // The passed builder is built immediately, so later edits to that builder do not reach
        // this list.
        leaverList_.set(index, builderForValue.build());
        onChanged();
      } else {
        leaverListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder addLeaverList(GroupPlayer value) {
      if (leaverListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLeaverListIsMutable();
        leaverList_.add(value);
        onChanged();
      } else {
        leaverListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder addLeaverList(
        int index, GroupPlayer value) {
      if (leaverListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLeaverListIsMutable();
        leaverList_.add(index, value);
        onChanged();
      } else {
        leaverListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder addLeaverList(
        GroupPlayer.Builder builderForValue) {
      if (leaverListBuilder_ == null) {
        ensureLeaverListIsMutable();
        leaverList_.add(builderForValue.build());
        onChanged();
      } else {
        leaverListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder addLeaverList(
        int index, GroupPlayer.Builder builderForValue) {
      if (leaverListBuilder_ == null) {
        ensureLeaverListIsMutable();
        leaverList_.add(index, builderForValue.build());
        onChanged();
      } else {
        leaverListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder addAllLeaverList(
        Iterable<? extends GroupPlayer> values) {
      if (leaverListBuilder_ == null) {
        ensureLeaverListIsMutable();
        // addAll checks each element for null while appending to the now-owned list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, leaverList_);
        onChanged();
      } else {
        leaverListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder clearLeaverList() {
      if (leaverListBuilder_ == null) {
        // Returning to the shared empty list and clearing bit 0x1 avoids an allocation. The next
        // add copies the list again.
        leaverList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        leaverListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public Builder removeLeaverList(int index) {
      if (leaverListBuilder_ == null) {
        ensureLeaverListIsMutable();
        // Later elements shift down by one. An out-of-range index throws from List.remove.
        leaverList_.remove(index);
        onChanged();
      } else {
        leaverListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public GroupPlayer.Builder getLeaverListBuilder(
        int index) {
      // Requesting a nested builder permanently switches the whole list to the field-builder
      // representation.
      return getLeaverListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    @Override
    public GroupPlayerOrBuilder getLeaverListOrBuilder(
        int index) {
      if (leaverListBuilder_ == null) {
        return leaverList_.get(index);  } else {
        return leaverListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    @Override
    public java.util.List<? extends GroupPlayerOrBuilder> 
         getLeaverListOrBuilderList() {
      if (leaverListBuilder_ != null) {
        return leaverListBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(leaverList_);
      }
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public GroupPlayer.Builder addLeaverListBuilder() {
      // Appends a default GroupPlayer and returns its builder. Edits made through that builder
      // show up in this list.
      return getLeaverListFieldBuilder().addBuilder(
          GroupPlayer.getDefaultInstance());
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public GroupPlayer.Builder addLeaverListBuilder(
        int index) {
      return getLeaverListFieldBuilder().addBuilder(
          index, GroupPlayer.getDefaultInstance());
    }
    /**
     * <code>repeated .TikTok.GroupPlayer leaverList = 1;</code>
     */
    public java.util.List<GroupPlayer.Builder> 
         getLeaverListBuilderList() {
      return getLeaverListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>
        getLeaverListFieldBuilder() {
      // The ownership bit tells the field builder whether it may mutate the list in place or must
      // copy it first. leaverList_ is nulled so the two representations never hold elements at the
      // same time.
      if (leaverListBuilder_ == null) {
        leaverListBuilder_ = new RepeatedFieldBuilder<
            GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>(
                leaverList_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        leaverList_ = null;
      }
      return leaverListBuilder_;
    }

    private GroupPlayer operator_;
    private com.google.protobuf.SingleFieldBuilder<
        GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder> operatorBuilder_;
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     * @return Whether the operator field is set.
     */
    public boolean hasOperator() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     * @return The operator.
     */
    @Override
    public GroupPlayer getOperator() {
      if (operatorBuilder_ == null) {
        return operator_ == null ? GroupPlayer.getDefaultInstance() : operator_;
      } else {
        return operatorBuilder_.getMessage();
      }
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     */
    public Builder setOperator(GroupPlayer value) {
      if (operatorBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The value is stored by reference.
        operator_ = value;
      } else {
        operatorBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     */
    public Builder setOperator(
        GroupPlayer.Builder builderForValue) {
      if (operatorBuilder_ == null) {
        operator_ = builderForValue.build();
      } else {
        operatorBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     */
    public Builder mergeOperator(GroupPlayer value) {
      if (operatorBuilder_ == null) {
        // Only an operator that is already set and not the default is merged field by field
        // through a nested builder. Otherwise the value simply replaces it, which for an unset
        // field gives the same result as a merge.
        if (((bitField0_ & 0x00000002) != 0) &&
          operator_ != null &&
          operator_ != GroupPlayer.getDefaultInstance()) {
          getOperatorBuilder().mergeFrom(value);
        } else {
          operator_ = value;
        }
      } else {
        operatorBuilder_.mergeFrom(value);
      }
      if (operator_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     */
    public Builder clearOperator() {
      bitField0_ = (bitField0_ & ~0x00000002);
      operator_ = null;
      if (operatorBuilder_ != null) {
        operatorBuilder_.dispose();
        operatorBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     */
    public GroupPlayer.Builder getOperatorBuilder() {
      // The presence bit is set before the nested builder is handed out. Even an untouched builder
      // therefore leaves operator present, equal to the default GroupPlayer.
      bitField0_ |= 0x00000002;
      onChanged();
      return getOperatorFieldBuilder().getBuilder();
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     */
    @Override
    public GroupPlayerOrBuilder getOperatorOrBuilder() {
      // Prefers the field builder's view, so callers see nested edits that are still in progress.
      if (operatorBuilder_ != null) {
        return operatorBuilder_.getMessageOrBuilder();
      } else {
        return operator_ == null ?
            GroupPlayer.getDefaultInstance() : operator_;
      }
    }
    /**
     * <code>.TikTok.GroupPlayer operator = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>
        getOperatorFieldBuilder() {
      if (operatorBuilder_ == null) {
        operatorBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>(
                getOperator(),
                getParentForChildren(),
                isClean());
        operator_ = null;
      }
      return operatorBuilder_;
    }

    private int type_ = 0;
    /**
     * <code>.TikTok.JoinType type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.TikTok.JoinType type = 3;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      // Accepts any int, including numbers JoinType does not define, and getType then reports
      // UNRECOGNIZED.
      type_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.JoinType type = 3;</code>
     * @return The type.
     */
    @Override
    public JoinType getType() {
      JoinType result = JoinType.forNumber(type_);
      return result == null ? JoinType.UNRECOGNIZED : result;
    }
    /**
     * <code>.TikTok.JoinType type = 3;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(JoinType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.JoinType type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Restores the value to 0 and drops bit 0x4, so buildPartial leaves the message's type at 0.
      type_ = 0;
      onChanged();
      return this;
    }

    private GroupChannelAllUser groupUser_;
    private com.google.protobuf.SingleFieldBuilder<
        GroupChannelAllUser, GroupChannelAllUser.Builder, GroupChannelAllUserOrBuilder> groupUserBuilder_;
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     * @return Whether the groupUser field is set.
     */
    public boolean hasGroupUser() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     * @return The groupUser.
     */
    @Override
    public GroupChannelAllUser getGroupUser() {
      if (groupUserBuilder_ == null) {
        return groupUser_ == null ? GroupChannelAllUser.getDefaultInstance() : groupUser_;
      } else {
        return groupUserBuilder_.getMessage();
      }
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     */
    public Builder setGroupUser(GroupChannelAllUser value) {
      if (groupUserBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        groupUser_ = value;
      } else {
        groupUserBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     */
    public Builder setGroupUser(
        GroupChannelAllUser.Builder builderForValue) {
      if (groupUserBuilder_ == null) {
        groupUser_ = builderForValue.build();
      } else {
        groupUserBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     */
    public Builder mergeGroupUser(GroupChannelAllUser value) {
      if (groupUserBuilder_ == null) {
        // Same rule as mergeOperator: a set, non-default groupUser is merged field by field, and
        // anything else is replaced by value.
        if (((bitField0_ & 0x00000008) != 0) &&
          groupUser_ != null &&
          groupUser_ != GroupChannelAllUser.getDefaultInstance()) {
          getGroupUserBuilder().mergeFrom(value);
        } else {
          groupUser_ = value;
        }
      } else {
        groupUserBuilder_.mergeFrom(value);
      }
      if (groupUser_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     */
    public Builder clearGroupUser() {
      bitField0_ = (bitField0_ & ~0x00000008);
      groupUser_ = null;
      if (groupUserBuilder_ != null) {
        groupUserBuilder_.dispose();
        groupUserBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     */
    public GroupChannelAllUser.Builder getGroupUserBuilder() {
      // As with getOperatorBuilder, the presence bit is set as soon as the nested builder is
      // requested.
      bitField0_ |= 0x00000008;
      onChanged();
      return getGroupUserFieldBuilder().getBuilder();
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     */
    @Override
    public GroupChannelAllUserOrBuilder getGroupUserOrBuilder() {
      if (groupUserBuilder_ != null) {
        return groupUserBuilder_.getMessageOrBuilder();
      } else {
        return groupUser_ == null ?
            GroupChannelAllUser.getDefaultInstance() : groupUser_;
      }
    }
    /**
     * <code>.TikTok.GroupChannelAllUser group_user = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        GroupChannelAllUser, GroupChannelAllUser.Builder, GroupChannelAllUserOrBuilder>
        getGroupUserFieldBuilder() {
      if (groupUserBuilder_ == null) {
        groupUserBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            GroupChannelAllUser, GroupChannelAllUser.Builder, GroupChannelAllUserOrBuilder>(
                getGroupUser(),
                getParentForChildren(),
                isClean());
        // The field builder now owns the value, so the plain field is cleared to keep a single
        // source of truth.
        groupUser_ = null;
      }
      return groupUserBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:TikTok.CancelJoinGroupContent)
  }

  // @@protoc_insertion_point(class_scope:TikTok.CancelJoinGroupContent)
  private static final CancelJoinGroupContent DEFAULT_INSTANCE;
  static {
    // Runs before the default instance is created. A protobuf runtime that does not match this
    // class therefore fails during class initialization instead of misbehaving later.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
        CancelJoinGroupContent.class.getName());
    // The single default instance, against which newBuilder, toBuilder and mergeFrom compare by
    // identity.
    DEFAULT_INSTANCE = new CancelJoinGroupContent();
  }

  public static CancelJoinGroupContent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CancelJoinGroupContent>
      PARSER = new com.google.protobuf.AbstractParser<CancelJoinGroupContent>() {
    @Override
    public CancelJoinGroupContent parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parsing always goes through a fresh Builder. On failure, setUnfinishedMessage attaches
      // whatever had been parsed so far to the exception.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // UninitializedMessageException and plain IOException are both turned into
        // InvalidProtocolBufferException, so callers see one exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used instead of build, so this method performs no initialization check.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<CancelJoinGroupContent> parser() {
    // Exposed so that enclosing messages can read nested occurrences, as this class does with
    // GroupPlayer.parser().
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<CancelJoinGroupContent> getParserForType() {
    return PARSER;
  }

  @Override
  public CancelJoinGroupContent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
