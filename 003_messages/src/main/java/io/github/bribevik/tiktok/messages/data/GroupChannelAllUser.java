/*
 * Defines an immutable protocol buffer message that holds a group channel id (field 1), a repeated
 * list of GroupChannelUser entries (field 2) and a content version (field 3), together with a
 * Builder that assembles it. Every parseFrom overload goes through PARSER. PARSER creates a
 * Builder, lets Builder.mergeFrom(CodedInputStream, ...) read tagged fields into it, and returns
 * buildPartial(). In the other direction, writeTo and getSerializedSize emit only non-zero
 * scalars, every list entry and any retained unknown fields. The Builder records in bitField0_
 * which scalars were set and whether it owns its list. It keeps that list either as a plain
 * java.util.List or, once a nested builder is requested, inside a RepeatedFieldBuilder, but never
 * in both forms at once.
 */
package io.github.bribevik.tiktok.messages.data;

/**
 * Protobuf type {@code TikTok.GroupChannelAllUser}
 */
public final class GroupChannelAllUser extends com.google.protobuf.GeneratedMessage
        implements
        // @@protoc_insertion_point(message_implements:TikTok.GroupChannelAllUser)
        GroupChannelAllUserOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs when the class is first loaded and checks that the protobuf runtime on the
        // classpath accepts code shaped for the stated release; if it does not, class
        // initialization fails here rather than later calls misbehaving.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 26,
                /* patch= */ 1,
                /* suffix= */ "",
                GroupChannelAllUser.class.getName());
    }
    // Use GroupChannelAllUser.newBuilder() to construct.
    private GroupChannelAllUser(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        // Field values are not copied here; buildPartial copies them after this call, and the
        // superclass takes only the builder's unknown fields.
        super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE. The list must start as an empty list and not null, because
     * size, get, writeTo and hashCode all dereference userList_ without a null check.
     */
    private GroupChannelAllUser() {
        userList_ = java.util.Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // Shared with Builder.getDescriptor, so the message and its builder report the same
        // message type.
        return Data.internal_static_TikTok_GroupChannelAllUser_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Reflective access by field descriptor goes through this table;
        // ensureFieldAccessorsInitialized binds it to this class and Builder on first use.
        return Data.internal_static_TikTok_GroupChannelAllUser_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GroupChannelAllUser.class, Builder.class);
    }

    /**
     * Wire number of groupChannelId; it forms the tag 1 << 3 | 0 = 8 that writeTo emits, and it is
     * also mixed into hashCode.
     */
    public static final int GROUPCHANNELID_FIELD_NUMBER = 1;
    /**
     * Defaults to 0, which writeTo also treats as absent and skips.
     */
    private long groupChannelId_ = 0L;

    /**
     * <code>int64 groupChannelId = 1;</code>
     *
     * @return The groupChannelId.
     */
    @java.lang.Override
    public long getGroupChannelId() {
        return groupChannelId_;
    }

    public static final int USERLIST_FIELD_NUMBER = 2;
    /**
     * In a built message this is Collections.emptyList(), or a list handed over by a Builder in
     * buildPartialRepeatedFields or adopted from another message in mergeFrom. The getters return
     * it directly, so it must not change after build.
     */
    @SuppressWarnings("serial")
    private java.util.List<GroupChannelUser> userList_;

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    @java.lang.Override
    public java.util.List<GroupChannelUser> getUserListList() {
        return userList_;
    }

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    @java.lang.Override
    public java.util.List<? extends GroupChannelUserOrBuilder>
    getUserListOrBuilderList() {
        // Returns the same list object as getUserListList, typed for callers that accept either
        // messages or builders.
        return userList_;
    }

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    @java.lang.Override
    public int getUserListCount() {
        return userList_.size();
    }

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    @java.lang.Override
    public GroupChannelUser getUserList(int index) {
        // Delegates to List.get, so an index outside 0 to getUserListCount() - 1 throws
        // IndexOutOfBoundsException.
        return userList_.get(index);
    }

    /**
     * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
     */
    @java.lang.Override
    public GroupChannelUserOrBuilder getUserListOrBuilder(
            int index) {
        // Returns the same element object as getUserList, because a built message has no nested
        // builders to expose.
        return userList_.get(index);
    }

    /**
     * Wire number of content_version; it forms the tag 3 << 3 | 0 = 24.
     */
    public static final int CONTENT_VERSION_FIELD_NUMBER = 3;
    private long contentVersion_ = 0L;

    /**
     * <code>int64 content_version = 3;</code>
     *
     * @return The contentVersion.
     */
    @java.lang.Override
    public long getContentVersion() {
        return contentVersion_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means initialized and 0 means
     * not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so there is nothing to check; the result is cached as 1, and later
        // calls return at the first test.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields go out in field-number order: field 1 first, then each list element as its own
     * length-delimited record under field 2 in list order, then field 3, then unknown fields.
     * Example: groupChannelId 5, an empty list and contentVersion 0 produce just the two bytes
     * 0x08 0x05.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Zero is the field default and is omitted; a parser that reads the bytes back gets 0
        // either way.
        if (groupChannelId_ != 0L) {
            output.writeInt64(1, groupChannelId_);
        }
        for (int i = 0; i < userList_.size(); i++) {
            output.writeMessage(2, userList_.get(i));
        }
        if (contentVersion_ != 0L) {
            output.writeInt64(3, contentVersion_);
        }
        // Unknown fields kept from parsing are written back out, so a round trip does not drop
        // data this class cannot interpret.
        getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Any other value is a size computed earlier, and it stays
        // valid because the message cannot change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (groupChannelId_ != 0L) {
            // Counts the tag plus the varint. For groupChannelId 5 that is 1 + 1 = 2 bytes, while
            // a negative value such as -1 needs the full 10-byte varint, giving 11.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, groupChannelId_);
        }
        for (int i = 0; i < userList_.size(); i++) {
            // Each element costs its tag, a length prefix and its own serialized size.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, userList_.get(i));
        }
        if (contentVersion_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, contentVersion_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, including unknown fields, so two messages parsed from inputs that
     * differ only in an unknown field are not equal.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupChannelAllUser)) {
            // Objects of other types fall back to the superclass comparison instead of returning
            // false outright.
            return super.equals(obj);
        }
        GroupChannelAllUser other = (GroupChannelAllUser) obj;

        if (getGroupChannelId()
                != other.getGroupChannelId()) return false;
        // List equality compares elements in order, so the same users in a different order make
        // the messages unequal.
        if (!getUserListList()
                .equals(other.getUserListList())) return false;
        if (getContentVersion()
                != other.getContentVersion()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // A cached value of 0 also means "not yet computed", so a message whose hash really is 0
        // recomputes it on every call; the result is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The hash starts from the descriptor, then mixes in each field number and its value,
        // using a different multiplier at each step.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + GROUPCHANNELID_FIELD_NUMBER;
        hash = (53
                * hash) + com.google.protobuf.Internal.hashLong(getGroupChannelId());
        // The list contributes only when it is non-empty, while both scalars always contribute,
        // even at 0. Equal messages still hash alike, because equals treats each of these cases
        // the same way.
        if (getUserListCount() > 0) {
            hash = (37 * hash) + USERLIST_FIELD_NUMBER;
            hash = (53 * hash) + getUserListList().hashCode();
        }
        hash = (37 * hash) + CONTENT_VERSION_FIELD_NUMBER;
        hash = (53
                * hash) + com.google.protobuf.Internal.hashLong(getContentVersion());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads delegate straight to PARSER and throw
     * InvalidProtocolBufferException on malformed input.
     */
    public static GroupChannelAllUser parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupChannelAllUser parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupChannelAllUser parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupChannelAllUser parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupChannelAllUser parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupChannelAllUser parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupChannelAllUser parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream variants go through parseWithIOException, so I/O failures reach the caller as
        // IOException and are not reported as protocol errors.
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static GroupChannelAllUser parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GroupChannelAllUser parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from the same stream.
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static GroupChannelAllUser parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GroupChannelAllUser parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static GroupChannelAllUser parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Every new builder starts from the default instance, so all fields start at their
        // defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GroupChannelAllUser prototype) {
        // Copies prototype through mergeFrom, which carries over only its non-zero scalars and
        // non-empty list. The result still equals prototype, because its omitted scalars were zero
        // anyway.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a plain new Builder is enough.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent through onChanged,
        // which is how an enclosing builder learns that a nested one changed.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.GroupChannelAllUser}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.GroupChannelAllUser)
            GroupChannelAllUserOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_GroupChannelAllUser_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_GroupChannelAllUser_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GroupChannelAllUser.class, Builder.class);
        }

        private Builder() {

        }

        private Builder(
                com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            super(parent);

        }

        /**
         * Resets every field and drops all presence and ownership bits. In field-builder mode the
         * RepeatedFieldBuilder is emptied but kept, and userList_ stays null, as that mode
         * requires.
         */
        @java.lang.Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            groupChannelId_ = 0L;
            if (userListBuilder_ == null) {
                userList_ = java.util.Collections.emptyList();
            } else {
                userList_ = null;
                userListBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            contentVersion_ = 0L;
            return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_GroupChannelAllUser_descriptor;
        }

        @java.lang.Override
        public GroupChannelAllUser getDefaultInstanceForType() {
            return GroupChannelAllUser.getDefaultInstance();
        }

        @java.lang.Override
        public GroupChannelAllUser build() {
            // buildPartial does the work; the message's isInitialized returns true, so the
            // exception branch is not taken for this type.
            GroupChannelAllUser result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @java.lang.Override
        public GroupChannelAllUser buildPartial() {
            // The list is handed over first; scalars are then copied only if some bit is set, so
            // with bitField0_ at 0 the result keeps its field defaults of 0.
            GroupChannelAllUser result = new GroupChannelAllUser(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(GroupChannelAllUser result) {
            // When the builder owns a mutable ArrayList (bit 0x2), the list is wrapped
            // unmodifiable and the bit cleared, so the message and the builder share one read-only
            // list. The next builder edit then goes through ensureUserListIsMutable and copies it,
            // which leaves the built message unchanged.
            if (userListBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    userList_ = java.util.Collections.unmodifiableList(userList_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.userList_ = userList_;
            } else {
                // In field-builder mode the RepeatedFieldBuilder produces the list from its stored
                // messages and nested builders.
                result.userList_ = userListBuilder_.build();
            }
        }

        /**
         * Copies only scalars whose presence bit is set. Example: after setContentVersion(7)
         * alone, bitField0_ is 0x4, so only contentVersion_ is copied and groupChannelId_ stays 0.
         */
        private void buildPartial0(GroupChannelAllUser result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.groupChannelId_ = groupChannelId_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.contentVersion_ = contentVersion_;
            }
        }

        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof GroupChannelAllUser) {
                return mergeFrom((GroupChannelAllUser) other);
            } else {
                // Messages of any other type are merged by the generic descriptor-based merge of
                // the base class.
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Non-zero scalars in other overwrite this builder's values, zero ones leave them as they
         * are, and other's list elements are appended after the existing ones.
         */
        public Builder mergeFrom(GroupChannelAllUser other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == GroupChannelAllUser.getDefaultInstance()) return this;
            if (other.getGroupChannelId() != 0L) {
                setGroupChannelId(other.getGroupChannelId());
            }
            if (userListBuilder_ == null) {
                if (!other.userList_.isEmpty()) {
                    // Adopting other's list by reference avoids a copy. Clearing bit 0x2 marks the
                    // list as not owned, so any later edit copies it first and other's list is
                    // never modified.
                    if (userList_.isEmpty()) {
                        userList_ = other.userList_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureUserListIsMutable();
                        userList_.addAll(other.userList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.userList_.isEmpty()) {
                    // An empty field builder is discarded and other's list adopted the same way; a
                    // new field builder is created again only when alwaysUseFieldBuilders is set.
                    if (userListBuilder_.isEmpty()) {
                        userListBuilder_.dispose();
                        userListBuilder_ = null;
                        userList_ = other.userList_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        userListBuilder_ =
                                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                                        ? getUserListFieldBuilder() : null;
                    } else {
                        userListBuilder_.addAllMessages(other.userList_);
                    }
                }
            }
            if (other.getContentVersion() != 0L) {
                setContentVersion(other.getContentVersion());
            }
            // Unknown fields from other are merged too, so fields this class cannot read are not
            // lost.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        @java.lang.Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tag after tag until tag 0 (end of input) or an end-group tag. A tag is field
         * number << 3 | wire type, so 8 is field 1 as a varint, 18 is field 2 length-delimited and
         * 24 is field 3 as a varint. A repeated scalar field keeps the last value read, while each
         * field-2 record appends one user, so input with two such records yields a list of two.
         */
        @java.lang.Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            groupChannelId_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            GroupChannelUser m =
                                    input.readMessage(
                                            GroupChannelUser.parser(),
                                            extensionRegistry);
                            if (userListBuilder_ == null) {
                                ensureUserListIsMutable();
                                userList_.add(m);
                            } else {
                                userListBuilder_.addMessage(m);
                            }
                            break;
                        } // case 18
                        case 24: {
                            contentVersion_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        default: {
                            // Unrecognised tags are stored as unknown fields, including known
                            // field numbers that arrive with an unexpected wire type. A false
                            // return means an end-group tag ended this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // IOExceptions that were wrapped as protocol errors are unwrapped, so callers see
                // the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent is notified of whatever fields were read
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 means groupChannelId was set, 0x2 means userList_ is a private ArrayList this
         * builder may mutate, and 0x4 means contentVersion was set. Bits 0x1 and 0x4 decide what
         * buildPartial0 copies.
         */
        private int bitField0_;

        private long groupChannelId_;

        /**
         * <code>int64 groupChannelId = 1;</code>
         *
         * @return The groupChannelId.
         */
        @java.lang.Override
        public long getGroupChannelId() {
            return groupChannelId_;
        }

        /**
         * <code>int64 groupChannelId = 1;</code>
         *
         * @param value The groupChannelId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupChannelId(long value) {

            // Setting 0 still sets bit 0x1, so buildPartial copies the 0; the built message and
            // its bytes are the same as if the field had never been set.
            groupChannelId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int64 groupChannelId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGroupChannelId() {
            // Clears the presence bit as well as the value, so buildPartial0 skips this field.
            bitField0_ = (bitField0_ & ~0x00000001);
            groupChannelId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list and is replaced by a private ArrayList only on
         * the first edit.
         */
        private java.util.List<GroupChannelUser> userList_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write: when the builder does not own the list (bit 0x2 clear), it copies the
         * list into a new ArrayList and takes ownership. Any code that modifies userList_ must
         * call this first, or it could alter a list that a built message or another message still
         * holds.
         */
        private void ensureUserListIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                userList_ = new java.util.ArrayList<GroupChannelUser>(userList_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Non-null only in field-builder mode, which starts with getUserListFieldBuilder. While
         * this is set, userList_ is null, so every list method checks this first and goes through
         * it.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
                GroupChannelUser, GroupChannelUser.Builder, GroupChannelUserOrBuilder>
                userListBuilder_;

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public java.util.List<GroupChannelUser> getUserListList() {
            if (userListBuilder_ == null) {
                // Returns a read-only view, so callers cannot change the list without
                // ensureUserListIsMutable and onChanged.
                return java.util.Collections.unmodifiableList(userList_);
            } else {
                return userListBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public int getUserListCount() {
            if (userListBuilder_ == null) {
                return userList_.size();
            } else {
                return userListBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public GroupChannelUser getUserList(int index) {
            if (userListBuilder_ == null) {
                return userList_.get(index);
            } else {
                return userListBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder setUserList(
                int index, GroupChannelUser value) {
            if (userListBuilder_ == null) {
                // A null element is rejected before the list is touched.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUserListIsMutable();
                userList_.set(index, value);
                onChanged();
            } else {
                userListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder setUserList(
                int index, GroupChannelUser.Builder builderForValue) {
            if (userListBuilder_ == null) {
                ensureUserListIsMutable();
                // The nested builder is built at once, so later changes to builderForValue do not
                // reach this list.
                userList_.set(index, builderForValue.build());
                onChanged();
            } else {
                userListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder addUserList(GroupChannelUser value) {
            if (userListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUserListIsMutable();
                userList_.add(value);
                onChanged();
            } else {
                userListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder addUserList(
                int index, GroupChannelUser value) {
            if (userListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUserListIsMutable();
                userList_.add(index, value);
                onChanged();
            } else {
                userListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder addUserList(
                GroupChannelUser.Builder builderForValue) {
            if (userListBuilder_ == null) {
                ensureUserListIsMutable();
                userList_.add(builderForValue.build());
                onChanged();
            } else {
                userListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder addUserList(
                int index, GroupChannelUser.Builder builderForValue) {
            if (userListBuilder_ == null) {
                ensureUserListIsMutable();
                userList_.add(index, builderForValue.build());
                onChanged();
            } else {
                userListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder addAllUserList(
                Iterable<? extends GroupChannelUser> values) {
            if (userListBuilder_ == null) {
                ensureUserListIsMutable();
                // Appends the elements of values in iteration order after the existing ones.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, userList_);
                onChanged();
            } else {
                userListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder clearUserList() {
            if (userListBuilder_ == null) {
                // Replaces the list instead of clearing it in place, because the old list may be
                // shared with a built message.
                userList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                userListBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public Builder removeUserList(int index) {
            if (userListBuilder_ == null) {
                // Copies the list first if it is shared, so removing from the builder never
                // shrinks a built message's list.
                ensureUserListIsMutable();
                userList_.remove(index);
                onChanged();
            } else {
                userListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public GroupChannelUser.Builder getUserListBuilder(
                int index) {
            // Requesting a nested builder switches the field into field-builder mode, so edits
            // made through the returned builder appear in the next build.
            return getUserListFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public GroupChannelUserOrBuilder getUserListOrBuilder(
                int index) {
            if (userListBuilder_ == null) {
                return userList_.get(index);
            } else {
                return userListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public java.util.List<? extends GroupChannelUserOrBuilder>
        getUserListOrBuilderList() {
            if (userListBuilder_ != null) {
                return userListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(userList_);
            }
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public GroupChannelUser.Builder addUserListBuilder() {
            // Appends a new element that starts as the default GroupChannelUser and returns its
            // builder for filling in.
            return getUserListFieldBuilder().addBuilder(
                    GroupChannelUser.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public GroupChannelUser.Builder addUserListBuilder(
                int index) {
            return getUserListFieldBuilder().addBuilder(
                    index, GroupChannelUser.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.GroupChannelUser userList = 2;</code>
         */
        public java.util.List<GroupChannelUser.Builder>
        getUserListBuilderList() {
            return getUserListFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilder<
                GroupChannelUser, GroupChannelUser.Builder, GroupChannelUserOrBuilder>
        getUserListFieldBuilder() {
            // Creates the RepeatedFieldBuilder from the current list and tells it, through bit
            // 0x2, whether that list is owned and may be modified. It also wires the field builder
            // to this builder as its parent. userList_ is then set to null, so the list has only
            // one holder.
            if (userListBuilder_ == null) {
                userListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                        GroupChannelUser, GroupChannelUser.Builder, GroupChannelUserOrBuilder>(
                        userList_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                userList_ = null;
            }
            return userListBuilder_;
        }

        private long contentVersion_;

        /**
         * <code>int64 content_version = 3;</code>
         *
         * @return The contentVersion.
         */
        @java.lang.Override
        public long getContentVersion() {
            return contentVersion_;
        }

        /**
         * <code>int64 content_version = 3;</code>
         *
         * @param value The contentVersion to set.
         * @return This builder for chaining.
         */
        public Builder setContentVersion(long value) {

            contentVersion_ = value;
            // As with groupChannelId, setting 0 still marks the field as set, with no effect on
            // the built bytes.
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>int64 content_version = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContentVersion() {
            // Clears the presence bit together with the value, so buildPartial0 skips this field.
            bitField0_ = (bitField0_ & ~0x00000004);
            contentVersion_ = 0L;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:TikTok.GroupChannelAllUser)
    }

    // @@protoc_insertion_point(class_scope:TikTok.GroupChannelAllUser)
    private static final GroupChannelAllUser DEFAULT_INSTANCE;

    static {
        // Built through the no-argument constructor, so all scalars are 0 and the list is empty.
        // newBuilder, getDefaultInstance and the early exit in mergeFrom all use this one object.
        DEFAULT_INSTANCE = new GroupChannelAllUser();
    }

    public static GroupChannelAllUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<GroupChannelAllUser>
            PARSER = new com.google.protobuf.AbstractParser<GroupChannelAllUser>() {
        @java.lang.Override
        public GroupChannelAllUser parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Any failure still reports what was read: each exception carries the partial message
            // through setUnfinishedMessage, and other IOExceptions are wrapped into
            // InvalidProtocolBufferException.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial and not build, so an incomplete message would not throw here; for
            // this type both give the same result.
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<GroupChannelAllUser> parser() {
        return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<GroupChannelAllUser> getParserForType() {
        // Returns the same PARSER that the static parseFrom methods use.
        return PARSER;
    }

    @java.lang.Override
    public GroupChannelAllUser getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
