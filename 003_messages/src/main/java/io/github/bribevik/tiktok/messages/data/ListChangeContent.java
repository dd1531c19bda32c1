/*
 * Holds one immutable protobuf message and a mutable Builder that assembles it. The message has an
 * int32 change type, an optional nested AllListUser, a repeated string list and a repeated list of
 * ContentPosition messages. Data enters either through Builder setters or through the static
 * parseFrom methods, which feed a CodedInputStream into Builder.mergeFrom by way of PARSER and
 * then call buildPartial. It leaves through writeTo and getSerializedSize. The builder records in
 * its own bitField0_ which fields to copy and which lists it owns, and buildPartial turns that
 * into the message's single presence bit for user_list. After a build both repeated lists are
 * frozen and shared with the message, so the builder copies them before any further change.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nothing changes an instance after buildPartial returns, which is what lets getSerializedSize and
 * hashCode cache their results in the memoized fields.
 */
public final class ListChangeContent extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:TikTok.ListChangeContent)
        ListChangeContentOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits of the built message, where only 0x1 is used and means user_list was set; the
     * scalar and the repeated fields carry no bit, so a zero type or an empty list counts as
     * absent.
     */
    private int bitField0_;

    static {
        // Runs once when the class loads and checks that the protobuf runtime on the classpath is
        // compatible with the version given in the arguments; an incompatible runtime makes class
        // initialization fail.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1,
                /* patch= */ "",
                ListChangeContent.class.getName());
    }

    // Use ListChangeContent.newBuilder() to construct.
    private ListChangeContent(GeneratedMessage.Builder<?> builder) {
        // Called only from Builder.buildPartial, which fills the fields right after this returns;
        // field initializers still run, so listChangeType_ starts at 0 and linkedUserUiPositions_
        // at the shared empty list, but contentPos_ has no initializer and stays null until
        // buildPartialRepeatedFields sets it.
        super(builder);
    }

    /**
     * Builds the default instance; contentPos_ has no initializer, so it must be set here or
     * getContentPosCount and writeTo would dereference null.
     */
    private ListChangeContent() {
        linkedUserUiPositions_ = LazyStringArrayList.emptyList();
        contentPos_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Returns the descriptor held by Data; hashCode mixes its hash in first, so messages of
        // different types with equal field values tend to hash apart.
        return Data.internal_static_TikTok_ListChangeContent_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use; later
        // calls return the already initialized table.
        return Data.internal_static_TikTok_ListChangeContent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ListChangeContent.class, ListChangeContent.Builder.class);
    }


    public static final int LIST_CHANGE_TYPE_FIELD_NUMBER = 1;
    /**
     * A scalar without presence: 0 is both the default and the value treated as unset, so writeTo
     * and getSerializedSize skip it and mergeFrom does not copy it.
     */
    private int listChangeType_ = 0;

    /**
     * <code>int32 list_change_type = 1;</code>
     *
     * @return The listChangeType.
     */
    @Override
    public int getListChangeType() {
        return listChangeType_;
    }

    public static final int USER_LIST_FIELD_NUMBER = 2;
    private AllListUser userList_;

    /**
     * <code>.TikTok.AllListUser user_list = 2;</code>
     *
     * @return Whether the userList field is set.
     */
    @Override
    public boolean hasUserList() {
        // Reads the bit set by buildPartial0 when the builder had user_list set; it is true even
        // if the nested message itself is empty.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.TikTok.AllListUser user_list = 2;</code>
     *
     * @return The userList.
     */
    @Override
    public AllListUser getUserList() {
        // Never returns null: an unset field yields the shared default instance, so callers must
        // use hasUserList to tell unset from empty.
        return userList_ == null ? AllListUser.getDefaultInstance() : userList_;
    }

    /**
     * <code>.TikTok.AllListUser user_list = 2;</code>
     */
    @Override
    public AllListUserOrBuilder getUserListOrBuilder() {
        return userList_ == null ? AllListUser.getDefaultInstance() : userList_;
    }

    public static final int LINKED_USER_UI_POSITIONS_FIELD_NUMBER = 3;
    /**
     * A built message holds either the shared empty list or a list the builder froze with
     * makeImmutable; elements may be stored as Strings or as raw UTF-8 ByteStrings and are
     * converted on access.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList linkedUserUiPositions_ =
            LazyStringArrayList.emptyList();

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @return A list containing the linkedUserUiPositions.
     */
    public ProtocolStringList
    getLinkedUserUiPositionsList() {
        // Returns the stored list itself, not a copy; it is already frozen, so callers cannot
        // change the message through it.
        return linkedUserUiPositions_;
    }

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @return The count of linkedUserUiPositions.
     */
    public int getLinkedUserUiPositionsCount() {
        return linkedUserUiPositions_.size();
    }

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The linkedUserUiPositions at the given index.
     */
    public String getLinkedUserUiPositions(int index) {
        return linkedUserUiPositions_.get(index);
    }

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the linkedUserUiPositions at the given index.
     */
    public ByteString
    getLinkedUserUiPositionsBytes(int index) {
        // Returns the element as UTF-8 bytes, encoding it only if it is stored as a String.
        return linkedUserUiPositions_.getByteString(index);
    }

    public static final int CONTENT_POS_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private List<ContentPosition> contentPos_;

    /**
     * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
     */
    @Override
    public List<ContentPosition> getContentPosList() {
        // Returned without copying; the builder freezes its own list in buildPartialRepeatedFields
        // before handing it over.
        return contentPos_;
    }

    /**
     * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
     */
    @Override
    public List<? extends ContentPositionOrBuilder>
    getContentPosOrBuilderList() {
        return contentPos_;
    }

    /**
     * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
     */
    @Override
    public int getContentPosCount() {
        return contentPos_.size();
    }

    /**
     * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
     */
    @Override
    public ContentPosition getContentPos(int index) {
        return contentPos_.get(index);
    }

    /**
     * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
     */
    @Override
    public ContentPositionOrBuilder getContentPosOrBuilder(
            int index) {
        return contentPos_.get(index);
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so there is nothing to check; the first call records
        // 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and list_change_type is omitted when
        // 0; getSerializedSize must count exactly the same bytes.
        if (listChangeType_ != 0) {
            output.writeInt32(1, listChangeType_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            // Emits tag 18, the nested message's length, then its bytes.
            output.writeMessage(2, getUserList());
        }
        for (int i = 0; i < linkedUserUiPositions_.size(); i++) {
            // getRaw passes the stored form through, so an element still held as a ByteString is
            // written without a String round trip.
            GeneratedMessage.writeString(output, 3, linkedUserUiPositions_.getRaw(i));
        }
        for (int i = 0; i < contentPos_.size(); i++) {
            // Each element is written as its own tag-34 record; an empty list writes nothing.
            output.writeMessage(4, contentPos_.get(i));
        }
        // Unknown fields kept from parsing are written last, so data for fields this class does
        // not know survives a parse and re-serialize cycle.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; since the message never changes, the size is cached after the
        // first computation.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (listChangeType_ != 0) {
            // Tag plus varint: a value of 5 costs 1 tag byte + 1 data byte = 2, while any negative
            // value is sign-extended to a 10-byte varint, giving 11.
            size += CodedOutputStream
                    .computeInt32Size(1, listChangeType_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getUserList());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < linkedUserUiPositions_.size(); i++) {
                // Each element costs a varint length prefix plus its UTF-8 bytes, so "ab" is 1 + 2
                // = 3.
                dataSize += computeStringSizeNoTag(linkedUserUiPositions_.getRaw(i));
            }
            size += dataSize;
            // Adds one tag byte per element because tag 26 fits in a single varint byte; for
            // ["ab"] the field totals 3 + 1 = 4 bytes.
            size += 1 * getLinkedUserUiPositionsList().size();
        }
        for (int i = 0; i < contentPos_.size(); i++) {
            // Each nested message costs its tag, a length varint and its own serialized size.
            size += CodedOutputStream.computeMessageSize(4, contentPos_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut, then a field-by-field comparison; user_list is compared only when
        // both sides have it, so an unset field and an explicitly set empty one are unequal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListChangeContent)) {
            // Objects of another type go to the superclass comparison instead of returning false
            // directly.
            return super.equals(obj);
        }
        ListChangeContent other = (ListChangeContent) obj;

        if (getListChangeType()
                != other.getListChangeType()) return false;
        if (hasUserList() != other.hasUserList()) return false;
        if (hasUserList()) {
            if (!getUserList()
                    .equals(other.getUserList())) return false;
        }
        // Lists compare by content and order, so the same elements in a different order make the
        // messages unequal.
        if (!getLinkedUserUiPositionsList()
                .equals(other.getLinkedUserUiPositionsList())) return false;
        if (!getContentPosList()
                .equals(other.getContentPosList())) return false;
        // Unknown fields count too, so messages parsed from inputs that differ only in
        // unrecognized fields are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode 0 means not computed yet; a hash that itself comes out as 0 is
        // recomputed on each call but gives the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field mixes in its number and then its value; list_change_type is always included,
        // even when 0, while user_list and the lists are skipped when unset or empty.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + LIST_CHANGE_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getListChangeType();
        if (hasUserList()) {
            hash = (37 * hash) + USER_LIST_FIELD_NUMBER;
            hash = (53 * hash) + getUserList().hashCode();
        }
        if (getLinkedUserUiPositionsCount() > 0) {
            hash = (37 * hash) + LINKED_USER_UI_POSITIONS_FIELD_NUMBER;
            hash = (53 * hash) + getLinkedUserUiPositionsList().hashCode();
        }
        if (getContentPosCount() > 0) {
            hash = (37 * hash) + CONTENT_POS_FIELD_NUMBER;
            hash = (53 * hash) + getContentPosList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ListChangeContent parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All parseFrom overloads go through PARSER, which runs Builder.mergeFrom on a fresh
        // builder; malformed input raises InvalidProtocolBufferException carrying the partial
        // message.
        return PARSER.parseFrom(data);
    }

    public static ListChangeContent parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ListChangeContent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ListChangeContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ListChangeContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ListChangeContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ListChangeContent parseFrom(java.io.InputStream input)
            throws IOException {
        // The stream variants let an IOException from the stream itself propagate instead of
        // wrapping it as a parse error.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static ListChangeContent parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ListChangeContent parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read back to back from one stream; a stream already at its end yields null.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ListChangeContent parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ListChangeContent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static ListChangeContent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, whose toBuilder returns an empty Builder without
        // merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ListChangeContent prototype) {
        // Copies the prototype's non-default fields and its unknown fields into a fresh builder
        // via mergeFrom(ListChangeContent).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped; any other instance is
        // merged field by field into a new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder attached to a parent builder, used when this message is edited as a nested
        // field of another message; changes here notify that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.ListChangeContent}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.ListChangeContent)
            ListChangeContentOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_ListChangeContent_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_ListChangeContent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ListChangeContent.class, ListChangeContent.Builder.class);
        }

        // Construct using ListChangeContent.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a flag inherited from the superclass; when it is set, the
            // nested field builders are created eagerly instead of on first use.
            if (ListChangeContent.alwaysUseFieldBuilders) {
                getUserListFieldBuilder();
                getContentPosFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Returns the builder to the empty state; the user_list field builder is disposed so
            // it detaches from this builder, while the content_pos field builder is only emptied
            // and kept.
            super.clear();
            bitField0_ = 0;
            listChangeType_ = 0;
            userList_ = null;
            if (userListBuilder_ != null) {
                userListBuilder_.dispose();
                userListBuilder_ = null;
            }
            linkedUserUiPositions_ = LazyStringArrayList.emptyList();
            if (contentPosBuilder_ == null) {
                contentPos_ = Collections.emptyList();
            } else {
                contentPos_ = null;
                contentPosBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_ListChangeContent_descriptor;
        }

        @Override
        public ListChangeContent getDefaultInstanceForType() {
            return ListChangeContent.getDefaultInstance();
        }

        @Override
        public ListChangeContent build() {
            // isInitialized on this message type always yields true, so build returns the same
            // result as buildPartial.
            ListChangeContent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ListChangeContent buildPartial() {
            // buildPartialRepeatedFields runs first and clears bit 0x8, so the check below sees
            // only presence bits; the remaining fields are copied only when one of those bits is
            // set, because the message defaults already match unset fields.
            ListChangeContent result = new ListChangeContent(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks the builder as handed out, so a later change notifies any parent again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(ListChangeContent result) {
            if (contentPosBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    // Freezes the list and drops the ownership bit, so the next add or remove on
                    // the builder copies the list instead of changing the one the built message
                    // now holds.
                    contentPos_ = Collections.unmodifiableList(contentPos_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                // Without the ownership bit, the list is already the empty list or one taken from
                // another message, and it is handed over as is.
                result.contentPos_ = contentPos_;
            } else {
                // In field-builder mode, the RepeatedFieldBuilder produces the list of built
                // elements.
                result.contentPos_ = contentPosBuilder_.build();
            }
        }

        private void buildPartial0(ListChangeContent result) {
            // Maps builder bits to message state: 0x1 copies list_change_type, 0x2 copies
            // user_list and becomes the message's bit 0x1, and 0x4 hands over the string list.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.listChangeType_ = listChangeType_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // With a field builder active, the nested message is built from it; otherwise the
                // stored message is used directly.
                result.userList_ = userListBuilder_ == null
                        ? userList_
                        : userListBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // Freezing before sharing makes the builder copy the list on its next change; bit
                // 0x4 stays set, so a later build shares the same list again.
                linkedUserUiPositions_.makeImmutable();
                result.linkedUserUiPositions_ = linkedUserUiPositions_;
            }
            // OR-ing in keeps any bit already on the result, which the constructor leaves at 0.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ListChangeContent) {
                // Messages of the same type take the typed path; anything else uses the
                // superclass's descriptor-driven merge.
                return mergeFrom((ListChangeContent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ListChangeContent other) {
            // The default instance has no fields set, so merging it changes nothing and skips even
            // the change notification.
            if (other == ListChangeContent.getDefaultInstance()) return this;
            // The scalar is overwritten only by a non-zero value: merging type 0 into a builder
            // holding 7 leaves 7.
            if (other.getListChangeType() != 0) {
                setListChangeType(other.getListChangeType());
            }
            if (other.hasUserList()) {
                // The nested message is merged field by field rather than replaced; see
                // mergeUserList.
                mergeUserList(other.getUserList());
            }
            if (!other.linkedUserUiPositions_.isEmpty()) {
                // An empty list is replaced by the other message's frozen list itself, avoiding a
                // copy; bit 0x4 marks it for hand-over, and ensureLinkedUserUiPositionsIsMutable
                // copies it before any later change.
                if (linkedUserUiPositions_.isEmpty()) {
                    linkedUserUiPositions_ = other.linkedUserUiPositions_;
                    bitField0_ |= 0x00000004;
                } else {
                    ensureLinkedUserUiPositionsIsMutable();
                    // Otherwise the other's elements are appended after the existing ones in
                    // order, so [a] merged with [b, c] gives [a, b, c].
                    linkedUserUiPositions_.addAll(other.linkedUserUiPositions_);
                }
                onChanged();
            }
            if (contentPosBuilder_ == null) {
                if (!other.contentPos_.isEmpty()) {
                    // Adopting the other message's list clears the ownership bit, so
                    // ensureContentPosIsMutable copies it before the first change here.
                    if (contentPos_.isEmpty()) {
                        contentPos_ = other.contentPos_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureContentPosIsMutable();
                        contentPos_.addAll(other.contentPos_);
                    }
                    onChanged();
                }
            } else {
                if (!other.contentPos_.isEmpty()) {
                    // An empty field builder is dropped and the other's list adopted directly; a
                    // new field builder is created only when alwaysUseFieldBuilders forces one.
                    if (contentPosBuilder_.isEmpty()) {
                        contentPosBuilder_.dispose();
                        contentPosBuilder_ = null;
                        contentPos_ = other.contentPos_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        contentPosBuilder_ =
                                ListChangeContent.alwaysUseFieldBuilders ?
                                        getContentPosFieldBuilder() : null;
                    } else {
                        // A non-empty field builder gets the other's elements appended after its
                        // own.
                        contentPosBuilder_.addAllMessages(other.contentPos_);
                    }
                }
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // This message has no required fields, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before anything is read;
            // ExtensionRegistryLite.getEmptyRegistry() serves when no extensions are needed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is field number * 8 + wire type: 8 is field 1 as a varint, and 18, 26
                    // and 34 are fields 2, 3 and 4 as length-delimited data; tag 0 means the input
                    // ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // A repeated occurrence of field 1 overwrites the earlier value, so
                            // the last one wins.
                            listChangeType_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // Reads into the field builder, so a second occurrence of field 2
                            // merges into the first instead of replacing it.
                            input.readMessage(
                                    getUserListFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            // Invalid UTF-8 makes this throw InvalidProtocolBufferException, which
                            // stops the parse.
                            String s = input.readStringRequireUtf8();
                            ensureLinkedUserUiPositionsIsMutable();
                            linkedUserUiPositions_.add(s);
                            break;
                        } // case 26
                        case 34: {
                            // Each occurrence is parsed into its own element and appended, keeping
                            // wire order.
                            ContentPosition m =
                                    input.readMessage(
                                            ContentPosition.parser(),
                                            extensionRegistry);
                            if (contentPosBuilder_ == null) {
                                ensureContentPosIsMutable();
                                contentPos_.add(m);
                            } else {
                                contentPosBuilder_.addMessage(m);
                            }
                            break;
                        } // case 34
                        default: {
                            // Unrecognized fields go into the unknown-field set; a false return
                            // means an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the parse error
                // wrapped one, and otherwise the parse error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even after a failure, so changes made before the error still notify a
                // parent builder.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder bits: 0x1 list_change_type set, 0x2 user_list set, 0x4 string list to hand over
         * on build, and 0x8 contentPos_ is a private ArrayList this builder may change in place.
         */
        private int bitField0_;

        private int listChangeType_;

        /**
         * <code>int32 list_change_type = 1;</code>
         *
         * @return The listChangeType.
         */
        @Override
        public int getListChangeType() {
            return listChangeType_;
        }

        /**
         * <code>int32 list_change_type = 1;</code>
         *
         * @param value The listChangeType to set.
         * @return This builder for chaining.
         */
        public Builder setListChangeType(int value) {

            // Sets bit 0x1 even for 0, so buildPartial0 copies the value; the built result equals
            // the default either way.
            listChangeType_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int32 list_change_type = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearListChangeType() {
            // Clearing the bit means buildPartial0 leaves the message at its default of 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            listChangeType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Only one of these holds the value at a time: once getUserListFieldBuilder has run,
         * userListBuilder_ owns it and userList_ is set to null.
         */
        private AllListUser userList_;
        private SingleFieldBuilder<
                AllListUser, AllListUser.Builder, AllListUserOrBuilder> userListBuilder_;

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         *
         * @return Whether the userList field is set.
         */
        public boolean hasUserList() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         *
         * @return The userList.
         */
        public AllListUser getUserList() {
            // Returns the field builder's current message when one exists; otherwise it returns
            // the stored value, or the default instance if the field is unset.
            if (userListBuilder_ == null) {
                return userList_ == null ? AllListUser.getDefaultInstance() : userList_;
            } else {
                return userListBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         */
        public Builder
        setUserList(AllListUser value) {
            // Replaces any earlier value outright rather than merging into it.
            if (userListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                userList_ = value;
            } else {
                userListBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         */
        public Builder setUserList(
                AllListUser.Builder builderForValue) {
            if (userListBuilder_ == null) {
                // The given builder is built immediately, so later changes to it do not reach this
                // field.
                userList_ = builderForValue.build();
            } else {
                userListBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         */
        public Builder mergeUserList(AllListUser value) {
            if (userListBuilder_ == null) {
                // Merges only into a value that is set and is not the default instance; otherwise
                // the given message simply becomes the value, so merging into an unset field just
                // stores it.
                if (((bitField0_ & 0x00000002) != 0) &&
                        userList_ != null &&
                        userList_ != AllListUser.getDefaultInstance()) {
                    // getUserListBuilder moves the stored value into a field builder, and the
                    // fields of value are then merged over it.
                    getUserListBuilder().mergeFrom(value);
                } else {
                    userList_ = value;
                }
            } else {
                userListBuilder_.mergeFrom(value);
            }
            if (userList_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         */
        public Builder clearUserList() {
            // Disposing the field builder detaches it, so a nested builder obtained earlier no
            // longer affects this message.
            bitField0_ = (bitField0_ & ~0x00000002);
            userList_ = null;
            if (userListBuilder_ != null) {
                userListBuilder_.dispose();
                userListBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         */
        public AllListUser.Builder getUserListBuilder() {
            // Asking for the nested builder marks user_list as set even if nothing is changed, and
            // switches the field to field-builder mode.
            bitField0_ |= 0x00000002;
            onChanged();
            return getUserListFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         */
        @Override
        public AllListUserOrBuilder getUserListOrBuilder() {
            if (userListBuilder_ != null) {
                return userListBuilder_.getMessageOrBuilder();
            } else {
                return userList_ == null ?
                        AllListUser.getDefaultInstance() : userList_;
            }
        }

        /**
         * <code>.TikTok.AllListUser user_list = 2;</code>
         */
        private SingleFieldBuilder<
                AllListUser, AllListUser.Builder, AllListUserOrBuilder>
        getUserListFieldBuilder() {
            // Created on first use and seeded with the current value, or with the default instance
            // when unset; getParentForChildren routes its change notifications through this
            // builder.
            if (userListBuilder_ == null) {
                userListBuilder_ = new SingleFieldBuilder<AllListUser, AllListUser.Builder, AllListUserOrBuilder>(
                        getUserList(),
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the value, so the plain field is cleared to keep a
                // single source.
                userList_ = null;
            }
            return userListBuilder_;
        }

        /**
         * Starts as the shared empty list and is not changed in place until
         * ensureLinkedUserUiPositionsIsMutable has swapped in a private copy.
         */
        private LazyStringArrayList linkedUserUiPositions_ = LazyStringArrayList.emptyList();

        private void ensureLinkedUserUiPositionsIsMutable() {
            // Copies only when the current list is frozen or shared, for example after build or
            // after getLinkedUserUiPositionsList; the bit is set in every case because the caller
            // is about to change the field.
            if (!linkedUserUiPositions_.isModifiable()) {
                linkedUserUiPositions_ = new LazyStringArrayList(linkedUserUiPositions_);
            }
            bitField0_ |= 0x00000004;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @return A list containing the linkedUserUiPositions.
         */
        public ProtocolStringList
        getLinkedUserUiPositionsList() {
            // Freezes the live list before returning it, so the caller's reference cannot change
            // through it and the next builder change works on a fresh copy.
            linkedUserUiPositions_.makeImmutable();
            return linkedUserUiPositions_;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @return The count of linkedUserUiPositions.
         */
        public int getLinkedUserUiPositionsCount() {
            return linkedUserUiPositions_.size();
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The linkedUserUiPositions at the given index.
         */
        public String getLinkedUserUiPositions(int index) {
            return linkedUserUiPositions_.get(index);
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the linkedUserUiPositions at the given index.
         */
        public ByteString
        getLinkedUserUiPositionsBytes(int index) {
            return linkedUserUiPositions_.getByteString(index);
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @param index The index to set the value at.
         * @param value The linkedUserUiPositions to set.
         * @return This builder for chaining.
         */
        public Builder setLinkedUserUiPositions(
                int index, String value) {
            // Replaces an existing element; the index must already exist, so this cannot grow the
            // list.
            if (value == null) {throw new NullPointerException();}
            ensureLinkedUserUiPositionsIsMutable();
            linkedUserUiPositions_.set(index, value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @param value The linkedUserUiPositions to add.
         * @return This builder for chaining.
         */
        public Builder addLinkedUserUiPositions(
                String value) {
            // Null is rejected before the list is copied or marked.
            if (value == null) {throw new NullPointerException();}
            ensureLinkedUserUiPositionsIsMutable();
            linkedUserUiPositions_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @param values The linkedUserUiPositions to add.
         * @return This builder for chaining.
         */
        public Builder addAllLinkedUserUiPositions(
                Iterable<String> values) {
            ensureLinkedUserUiPositionsIsMutable();
            // addAll rejects null elements with NullPointerException.
            AbstractMessageLite.Builder.addAll(
                    values, linkedUserUiPositions_);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLinkedUserUiPositions() {
            // Resets to the shared empty list instead of clearing in place, since the current list
            // may be shared with a built message.
            linkedUserUiPositions_ = LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @param value The bytes of the linkedUserUiPositions to add.
         * @return This builder for chaining.
         */
        public Builder addLinkedUserUiPositionsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException; valid
            // ones are stored raw and decoded only when read as a String.
            checkByteStringIsUtf8(value);
            ensureLinkedUserUiPositionsIsMutable();
            linkedUserUiPositions_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        private List<ContentPosition> contentPos_ =
                Collections.emptyList();

        private void ensureContentPosIsMutable() {
            // With bit 0x8 clear, contentPos_ may be shared with a message or be the immutable
            // empty list, so it is copied into a new ArrayList before any change; once the bit is
            // set, changes go straight to that list.
            if (!((bitField0_ & 0x00000008) != 0)) {
                contentPos_ = new ArrayList<ContentPosition>(contentPos_);
                bitField0_ |= 0x00000008;
            }
        }

        private RepeatedFieldBuilder<
                ContentPosition, ContentPosition.Builder, ContentPositionOrBuilder> contentPosBuilder_;

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        @Override
        public List<ContentPosition> getContentPosList() {
            // In list mode callers get a read-only view, so they cannot get around
            // ensureContentPosIsMutable.
            if (contentPosBuilder_ == null) {
                return Collections.unmodifiableList(contentPos_);
            } else {
                return contentPosBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        @Override
        public int getContentPosCount() {
            if (contentPosBuilder_ == null) {
                return contentPos_.size();
            } else {
                return contentPosBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        @Override
        public ContentPosition getContentPos(int index) {
            if (contentPosBuilder_ == null) {
                return contentPos_.get(index);
            } else {
                return contentPosBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder setContentPos(
                int index, ContentPosition value) {
            // Like the other content_pos mutators, this works on the plain list until a field
            // builder exists and on the field builder after that; only the plain path calls
            // onChanged here, because the field builder reports its own changes.
            if (contentPosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureContentPosIsMutable();
                contentPos_.set(index, value);
                onChanged();
            } else {
                contentPosBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder setContentPos(
                int index, ContentPosition.Builder builderForValue) {
            if (contentPosBuilder_ == null) {
                ensureContentPosIsMutable();
                // The given builder is built at call time, so later edits to it are not seen here.
                contentPos_.set(index, builderForValue.build());
                onChanged();
            } else {
                contentPosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder addContentPos(ContentPosition value) {
            if (contentPosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureContentPosIsMutable();
                contentPos_.add(value);
                onChanged();
            } else {
                contentPosBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder addContentPos(
                int index, ContentPosition value) {
            if (contentPosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureContentPosIsMutable();
                // Inserts before the element now at index; an index equal to the count appends.
                contentPos_.add(index, value);
                onChanged();
            } else {
                contentPosBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder addContentPos(
                ContentPosition.Builder builderForValue) {
            if (contentPosBuilder_ == null) {
                ensureContentPosIsMutable();
                contentPos_.add(builderForValue.build());
                onChanged();
            } else {
                contentPosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder addContentPos(
                int index, ContentPosition.Builder builderForValue) {
            if (contentPosBuilder_ == null) {
                ensureContentPosIsMutable();
                contentPos_.add(index, builderForValue.build());
                onChanged();
            } else {
                contentPosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder addAllContentPos(
                Iterable<? extends ContentPosition> values) {
            if (contentPosBuilder_ == null) {
                ensureContentPosIsMutable();
                // Null elements in values cause a NullPointerException.
                AbstractMessageLite.Builder.addAll(
                        values, contentPos_);
                onChanged();
            } else {
                contentPosBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder clearContentPos() {
            if (contentPosBuilder_ == null) {
                // Drops the list reference rather than clearing it in place, because it may be
                // shared with a built message.
                contentPos_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                contentPosBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public Builder removeContentPos(int index) {
            if (contentPosBuilder_ == null) {
                ensureContentPosIsMutable();
                // Elements after index shift down by one.
                contentPos_.remove(index);
                onChanged();
            } else {
                contentPosBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public ContentPosition.Builder getContentPosBuilder(
                int index) {
            // Switches content_pos to field-builder mode from here on; the returned builder edits
            // the element in place, and the change shows up in the next build.
            return getContentPosFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        @Override
        public ContentPositionOrBuilder getContentPosOrBuilder(
                int index) {
            if (contentPosBuilder_ == null) {
                return contentPos_.get(index);
            } else {
                return contentPosBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        @Override
        public List<? extends ContentPositionOrBuilder>
        getContentPosOrBuilderList() {
            if (contentPosBuilder_ != null) {
                return contentPosBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(contentPos_);
            }
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public ContentPosition.Builder addContentPosBuilder() {
            // Appends a new element that starts as the default instance and returns its builder
            // for editing.
            return getContentPosFieldBuilder().addBuilder(
                    ContentPosition.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public ContentPosition.Builder addContentPosBuilder(
                int index) {
            return getContentPosFieldBuilder().addBuilder(
                    index, ContentPosition.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.ContentPosition content_pos = 4;</code>
         */
        public List<ContentPosition.Builder>
        getContentPosBuilderList() {
            return getContentPosFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                ContentPosition, ContentPosition.Builder, ContentPositionOrBuilder>
        getContentPosFieldBuilder() {
            if (contentPosBuilder_ == null) {
                // Hands over the current list along with the ownership bit, so the field builder
                // knows whether it may change the list in place or must copy it first.
                contentPosBuilder_ = new RepeatedFieldBuilder<>(
                        contentPos_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the elements, and contentPos_ stays null while it
                // exists.
                contentPos_ = null;
            }
            return contentPosBuilder_;
        }
    }

    // @@protoc_insertion_point(class_scope:TikTok.ListChangeContent)
    private static final ListChangeContent DEFAULT_INSTANCE;

    static {
        // Static blocks run in textual order, so this runs after the runtime check above;
        // newBuilder and getDefaultInstance rely on it.
        DEFAULT_INSTANCE = new ListChangeContent();
    }

    public static ListChangeContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ListChangeContent>
            PARSER = new AbstractParser<ListChangeContent>() {
        @Override
        public ListChangeContent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse uses a fresh builder, so this parser keeps no state between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Every failure is reported as an InvalidProtocolBufferException that carries
                // whatever was read before the error, available through getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; the parser's public parse methods do
            // that check afterwards.
            return builder.buildPartial();
        }
    };

    /**
     * The same parser the static parseFrom methods use.
     */
    public static Parser<ListChangeContent> parser() {
        return PARSER;
    }

    @Override
    public Parser<ListChangeContent> getParserForType() {
        return PARSER;
    }

    @Override
    public ListChangeContent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
