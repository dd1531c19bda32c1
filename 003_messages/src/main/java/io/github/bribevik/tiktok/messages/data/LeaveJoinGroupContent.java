/*
 * Holds one immutable protobuf message with four fields: a nested operator message, a 64-bit
 * channel id, a UTF-8 string, and a repeated string list. A nested Builder collects the field
 * values and copies them into a new message. Parsing runs from the static PARSER into a fresh
 * Builder, whose stream mergeFrom reads tag by tag, and then into buildPartial. Serialization goes
 * the other way through writeTo and getSerializedSize, which skip fields holding default values.
 * String fields are stored as either a String or a UTF-8 ByteString and switch form lazily on
 * read; size and hash are cached after their first computation.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code TikTok.LeaveJoinGroupContent}
 */
public final class LeaveJoinGroupContent extends GeneratedMessage implements LeaveJoinGroupContentOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Every field keeps its declared default here; buildPartial0 fills in the values afterwards,
     * and the superclass constructor takes over the builder's unknown fields.
     */
    private LeaveJoinGroupContent(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Called only to create DEFAULT_INSTANCE, so the default message has an empty string and the
     * shared empty list rather than nulls.
     */
    private LeaveJoinGroupContent() {
        leaveSource_ = "";
        linkedUserUiPositions_ = LazyStringArrayList.emptyList();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Data.internal_static_TikTok_LeaveJoinGroupContent_descriptor;
    }

    /**
     * Reflection support; ensureFieldAccessorsInitialized binds the accessor table to this class
     * and its Builder on first use.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Data.internal_static_TikTok_LeaveJoinGroupContent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LeaveJoinGroupContent.class, Builder.class);
    }

    /**
     * Only bit 0x1, the presence of operator, is ever set on a built message; the other fields
     * signal absence by holding their default value.
     */
    private int bitField0_;
    public static final int OPERATOR_FIELD_NUMBER = 1;
    /**
     * Stays null when operator was never set; the getters substitute GroupPlayer's default
     * instance, so callers never receive null.
     */
    private GroupPlayer operator_;

    /**
     * <code>.TikTok.GroupPlayer operator = 1;</code>
     *
     * @return Whether the operator field is set.
     */
    @Override
    public boolean hasOperator() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.TikTok.GroupPlayer operator = 1;</code>
     *
     * @return The operator.
     */
    @Override
    public GroupPlayer getOperator() {
        return operator_ == null ? GroupPlayer.getDefaultInstance() : operator_;
    }

    /**
     * <code>.TikTok.GroupPlayer operator = 1;</code>
     */
    @Override
    public GroupPlayerOrBuilder getOperatorOrBuilder() {
        return operator_ == null ? GroupPlayer.getDefaultInstance() : operator_;
    }

    public static final int GROUPCHANNELID_FIELD_NUMBER = 2;
    /**
     * Zero counts as unset: writeTo omits it and merging never copies it.
     */
    private long groupChannelId_ = 0L;

    /**
     * <code>int64 groupChannelId = 2;</code>
     *
     * @return The groupChannelId.
     */
    @Override
    public long getGroupChannelId() {
        return groupChannelId_;
    }

    public static final int LEAVESOURCE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or its UTF-8 ByteString; each getter caches the form it returns, so
     * repeated calls of the same getter convert only once.
     */
    @SuppressWarnings("serial")
    private volatile Object leaveSource_ = "";

    /**
     * <code>string leaveSource = 3;</code>
     *
     * @return The leaveSource.
     */
    @Override
    public String getLeaveSource() {
        Object ref = leaveSource_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Bytes stored by parsing or by setLeaveSourceBytes are decoded here on first access,
            // and the decoded String replaces them.
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            leaveSource_ = s;
            return s;
        }
    }

    /**
     * <code>string leaveSource = 3;</code>
     *
     * @return The bytes for leaveSource.
     */
    @Override
    public ByteString
    getLeaveSourceBytes() {
        Object ref = leaveSource_;
        if (ref instanceof String) {
            // Reverse of getLeaveSource: a String is encoded once, and the bytes are kept for
            // later serialization.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            leaveSource_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LINKED_USER_UI_POSITIONS_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private LazyStringArrayList linkedUserUiPositions_ =
            LazyStringArrayList.emptyList();

    /**
     * <code>repeated string linked_user_ui_positions = 4;</code>
     *
     * @return A list containing the linkedUserUiPositions.
     */
    @Override
    public ProtocolStringList
    getLinkedUserUiPositionsList() {
        return linkedUserUiPositions_;
    }

    /**
     * <code>repeated string linked_user_ui_positions = 4;</code>
     *
     * @return The count of linkedUserUiPositions.
     */
    @Override
    public int getLinkedUserUiPositionsCount() {
        return linkedUserUiPositions_.size();
    }

    /**
     * <code>repeated string linked_user_ui_positions = 4;</code>
     *
     * @param index The index of the element to return.
     * @return The linkedUserUiPositions at the given index.
     */
    @Override
    public String getLinkedUserUiPositions(int index) {
        return linkedUserUiPositions_.get(index);
    }

    /**
     * <code>repeated string linked_user_ui_positions = 4;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the linkedUserUiPositions at the given index.
     */
    @Override
    public ByteString
    getLinkedUserUiPositionsBytes(int index) {
        return linkedUserUiPositions_.getByteString(index);
    }

    /**
     * Caches the result of isInitialized: -1 means not yet computed, 1 means true and 0 means
     * false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields to check, so the first call records true and every
        // later call returns it.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order and skips default values. The operator is written only
     * when its presence bit is set, the id only when it is nonzero and the string only when it is
     * nonempty.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getOperator());
        }
        if (groupChannelId_ != 0L) {
            output.writeInt64(2, groupChannelId_);
        }
        if (!GeneratedMessage.isStringEmpty(leaveSource_)) {
            GeneratedMessage.writeString(output, 3, leaveSource_);
        }
        // Each list element is written as its own field-4 entry, empty strings included, so the
        // element order and count survive the round trip.
        for (int i = 0; i < linkedUserUiPositions_.size(); i++) {
            GeneratedMessage.writeString(output, 4, linkedUserUiPositions_.getRaw(i));
        }
        // Unknown fields read during parsing are appended last, so data this class does not
        // recognize is carried through to the output.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the message is immutable, so the cached value
        // stays valid afterwards.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getOperator());
        }
        if (groupChannelId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, groupChannelId_);
        }
        if (!GeneratedMessage.isStringEmpty(leaveSource_)) {
            size += GeneratedMessage.computeStringSize(3, leaveSource_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < linkedUserUiPositions_.size(); i++) {
                dataSize += computeStringSizeNoTag(linkedUserUiPositions_.getRaw(i));
            }
            size += dataSize;
            // Each element also costs a tag byte, because the field-4 tag of 34 fits in a one-byte
            // varint. For example, ["a","bc"] gives dataSize (1+1)+(1+2)=5, plus 2 tag bytes, for
            // 7 in total.
            size += 1 * getLinkedUserUiPositionsList().size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares fields one by one, then the unknown fields; an object of another type falls through
     * to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LeaveJoinGroupContent)) {
            return super.equals(obj);
        }
        LeaveJoinGroupContent other = (LeaveJoinGroupContent) obj;

        // Presence is compared first, so an operator explicitly set to its default value is not
        // equal to an operator that was never set.
        if (hasOperator() != other.hasOperator()) return false;
        if (hasOperator()) {
            if (!getOperator()
                    .equals(other.getOperator())) return false;
        }
        if (getGroupChannelId()
                != other.getGroupChannelId()) return false;
        if (!getLeaveSource()
                .equals(other.getLeaveSource())) return false;
        if (!getLinkedUserUiPositionsList()
                .equals(other.getLinkedUserUiPositionsList())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor's hash keeps messages of different types with equal field
        // values from colliding systematically.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasOperator()) {
            hash = (37 * hash) + OPERATOR_FIELD_NUMBER;
            hash = (53 * hash) + getOperator().hashCode();
        }
        // The id and the string are always mixed in, even at their defaults, whereas the operator
        // and the list count only when present or nonempty.
        hash = (37 * hash) + GROUPCHANNELID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getGroupChannelId());
        hash = (37 * hash) + LEAVESOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getLeaveSource().hashCode();
        if (getLinkedUserUiPositionsCount() > 0) {
            hash = (37 * hash) + LINKED_USER_UI_POSITIONS_FIELD_NUMBER;
            hash = (53 * hash) + getLinkedUserUiPositionsList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static LeaveJoinGroupContent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LeaveJoinGroupContent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LeaveJoinGroupContent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LeaveJoinGroupContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LeaveJoinGroupContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LeaveJoinGroupContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, so an I/O failure on the stream reaches the
     * caller as an IOException.
     */
    public static LeaveJoinGroupContent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static LeaveJoinGroupContent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, which allows several
     * messages to share one stream.
     */
    public static LeaveJoinGroupContent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static LeaveJoinGroupContent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LeaveJoinGroupContent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static LeaveJoinGroupContent parseFrom(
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
        // The default instance's toBuilder returns a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LeaveJoinGroupContent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance skips the merge because merging an all-default message would change
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builders created with a parent report their changes to it, which lets a message nested in
     * another builder invalidate the outer builder's state.
     */
    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.LeaveJoinGroupContent}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            LeaveJoinGroupContentOrBuilder {
        /**
         * Same descriptor as the message class, exposed on the Builder for reflection.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_LeaveJoinGroupContent_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_LeaveJoinGroupContent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LeaveJoinGroupContent.class, Builder.class);
        }

        private Builder() {
            // Builders start with plain fields unless the alwaysUseFieldBuilders flag forces the
            // operator field builder to be created up front.
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When this flag is set, the operator is always held in operatorBuilder_ and never in
            // operator_.
            if (LeaveJoinGroupContent.alwaysUseFieldBuilders) {
                getOperatorFieldBuilder();
            }
        }

        /**
         * Resets every field to its default and clears all presence bits. The operator field
         * builder is disposed, which detaches it from this builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            operator_ = null;
            if (operatorBuilder_ != null) {
                operatorBuilder_.dispose();
                operatorBuilder_ = null;
            }
            groupChannelId_ = 0L;
            leaveSource_ = "";
            linkedUserUiPositions_ =
                    LazyStringArrayList.emptyList();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_LeaveJoinGroupContent_descriptor;
        }

        @Override
        public LeaveJoinGroupContent getDefaultInstanceForType() {
            return LeaveJoinGroupContent.getDefaultInstance();
        }

        @Override
        public LeaveJoinGroupContent build() {
            // isInitialized on this message always returns true, so build never throws here and
            // gives the same result as buildPartial.
            LeaveJoinGroupContent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public LeaveJoinGroupContent buildPartial() {
            // With no bits set, buildPartial0 is skipped and the result keeps all its constructor
            // defaults.
            LeaveJoinGroupContent result = new LeaveJoinGroupContent(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Copies only the fields whose builder bits are set: 0x1 operator, 0x2 id, 0x4 string, 0x8
         * list. Of these, only the operator bit is carried into the message as presence.
         */
        private void buildPartial0(LeaveJoinGroupContent result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a field builder exists, it builds the current operator; otherwise the
                // stored message is used as it is.
                result.operator_ = operatorBuilder_ == null
                        ? operator_ : operatorBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.groupChannelId_ = groupChannelId_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.leaveSource_ = leaveSource_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // Freezing the list lets the message share it without copying. A later edit on
                // this builder finds it unmodifiable and copies it before changing it.
                linkedUserUiPositions_.makeImmutable();
                result.linkedUserUiPositions_ = linkedUserUiPositions_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed fast path; any other Message is merged
            // reflectively by the superclass.
            if (other instanceof LeaveJoinGroupContent) {
                return mergeFrom((LeaveJoinGroupContent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges in another message: the operator is merged recursively, the id and string are
         * overwritten only when the other value is nonzero or nonempty, and the lists are
         * concatenated. For example, this [x] merged with [y,z] gives [x,y,z], and merging can
         * never clear a field.
         */
        public Builder mergeFrom(LeaveJoinGroupContent other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == LeaveJoinGroupContent.getDefaultInstance()) return this;
            if (other.hasOperator()) {
                mergeOperator(other.getOperator());
            }
            if (other.getGroupChannelId() != 0L) {
                setGroupChannelId(other.getGroupChannelId());
            }
            if (!other.getLeaveSource().isEmpty()) {
                leaveSource_ = other.leaveSource_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            if (!other.linkedUserUiPositions_.isEmpty()) {
                if (linkedUserUiPositions_.isEmpty()) {
                    // When this list is empty, the other message's list is shared by reference; it
                    // is unmodifiable, so the next add on this builder copies it first.
                    linkedUserUiPositions_ = other.linkedUserUiPositions_;
                    bitField0_ |= 0x00000008;
                } else {
                    ensureLinkedUserUiPositionsIsMutable();
                    linkedUserUiPositions_.addAll(other.linkedUserUiPositions_);
                }
                onChanged();
            }
            // Unknown fields from the other message are merged as well, so they survive the merge.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until the input ends. Each tag is (field number << 3) | wire type; for
         * example, 26 is field 3 with wire type 2 (length-delimited), and 16 is field 2 with wire
         * type 0 (varint).
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected up front, before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the end of the input or of the enclosing length limit.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Reads into the operator field builder, so a field 1 that appears
                            // several times is merged into one operator instead of replacing it.
                            input.readMessage(
                                    getOperatorFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            // When the id appears more than once, the last value wins.
                            groupChannelId_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 26: {
                            // Invalid UTF-8 makes this throw InvalidProtocolBufferException rather
                            // than store corrupted text.
                            leaveSource_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            // Each field-4 entry appends one element, in the order read.
                            String s = input.readStringRequireUtf8();
                            ensureLinkedUserUiPositionsIsMutable();
                            linkedUserUiPositions_.add(s);
                            break;
                        } // case 34
                        default: {
                            // Unrecognized fields are kept as unknown fields; parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // When the protobuf exception wraps an underlying IOException, that IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder is told about the fields that
                // were already merged.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Marks which fields this builder has touched; buildPartial0 copies only the marked
         * fields.
         */
        private int bitField0_;

        private GroupPlayer operator_;
        /**
         * The operator lives in exactly one of operator_ or operatorBuilder_; creating the field
         * builder moves the value into it and nulls operator_.
         */
        private SingleFieldBuilder<
                GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder> operatorBuilder_;

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         *
         * @return Whether the operator field is set.
         */
        public boolean hasOperator() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         *
         * @return The operator.
         */
        public GroupPlayer getOperator() {
            // Reads from whichever of the two holders is active, and returns the default instance
            // when neither holds a value.
            if (operatorBuilder_ == null) {
                return operator_ == null ? GroupPlayer.getDefaultInstance() : operator_;
            } else {
                return operatorBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         */
        public Builder setOperator(GroupPlayer value) {
            // On the plain path a null value is rejected before it is stored.
            if (operatorBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                operator_ = value;
            } else {
                operatorBuilder_.setMessage(value);
            }
            // Sets presence even when the value equals the default instance, so the field is still
            // written as an empty message.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         */
        public Builder setOperator(
                GroupPlayer.Builder builderForValue) {
            if (operatorBuilder_ == null) {
                operator_ = builderForValue.build();
            } else {
                operatorBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         */
        public Builder mergeOperator(GroupPlayer value) {
            // When a non-default operator is already set, the two are merged field by field
            // through the operator builder; otherwise the new value replaces the current one.
            if (operatorBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)
                        && operator_ != null
                        && operator_ != GroupPlayer.getDefaultInstance()) {
                    getOperatorBuilder().mergeFrom(value);
                } else {
                    operator_ = value;
                }
            } else {
                operatorBuilder_.mergeFrom(value);
            }
            if (operator_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         */
        public Builder clearOperator() {
            // Clears the presence bit and disposes the field builder, so the next access starts
            // again from the default instance.
            bitField0_ = (bitField0_ & ~0x00000001);
            operator_ = null;
            if (operatorBuilder_ != null) {
                operatorBuilder_.dispose();
                operatorBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         */
        public GroupPlayer.Builder getOperatorBuilder() {
            // Marks the operator as present as soon as its builder is requested, even if nothing
            // is changed through it afterwards.
            bitField0_ |= 0x00000001;
            onChanged();
            return getOperatorFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         */
        public GroupPlayerOrBuilder getOperatorOrBuilder() {
            // Avoids creating a field builder just for reading, by returning the stored message
            // when none exists.
            if (operatorBuilder_ != null) {
                return operatorBuilder_.getMessageOrBuilder();
            } else {
                return operator_ == null ?
                        GroupPlayer.getDefaultInstance() : operator_;
            }
        }

        /**
         * <code>.TikTok.GroupPlayer operator = 1;</code>
         */
        private SingleFieldBuilder<
                GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>
        getOperatorFieldBuilder() {
            // Created on demand from the current operator value, with this builder as parent so
            // nested edits mark it changed; operator_ is then nulled to keep a single holder.
            if (operatorBuilder_ == null) {
                operatorBuilder_ = new SingleFieldBuilder<>(
                        getOperator(),
                        getParentForChildren(),
                        isClean());
                operator_ = null;
            }
            return operatorBuilder_;
        }

        private long groupChannelId_;

        /**
         * <code>int64 groupChannelId = 2;</code>
         *
         * @return The groupChannelId.
         */
        @Override
        public long getGroupChannelId() {
            return groupChannelId_;
        }

        /**
         * <code>int64 groupChannelId = 2;</code>
         *
         * @param value The groupChannelId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupChannelId(long value) {

            // Setting 0 still sets bit 0x2 and copies the zero into the message, but writeTo omits
            // a zero id anyway.
            groupChannelId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>int64 groupChannelId = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGroupChannelId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            groupChannelId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString storage as in the message, converted lazily by the two getters
         * below.
         */
        private Object leaveSource_ = "";

        /**
         * <code>string leaveSource = 3;</code>
         *
         * @return The leaveSource.
         */
        public String getLeaveSource() {
            Object ref = leaveSource_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                leaveSource_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string leaveSource = 3;</code>
         *
         * @return The bytes for leaveSource.
         */
        public ByteString
        getLeaveSourceBytes() {
            Object ref = leaveSource_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                leaveSource_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string leaveSource = 3;</code>
         *
         * @param value The leaveSource to set.
         * @return This builder for chaining.
         */
        public Builder setLeaveSource(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            leaveSource_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>string leaveSource = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLeaveSource() {
            // Resets to the default instance's empty string and drops the presence bit.
            leaveSource_ = getDefaultInstance().getLeaveSource();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>string leaveSource = 3;</code>
         *
         * @param value The bytes for leaveSource to set.
         * @return This builder for chaining.
         */
        public Builder setLeaveSourceBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, which keeps the string field
            // decodable later.
            checkByteStringIsUtf8(value);
            leaveSource_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        private LazyStringArrayList linkedUserUiPositions_ =
                LazyStringArrayList.emptyList();

        /**
         * Copy-on-write: a frozen or shared list is copied before the first change, and the list
         * bit is set so that buildPartial0 hands the list over.
         */
        private void ensureLinkedUserUiPositionsIsMutable() {
            if (!linkedUserUiPositions_.isModifiable()) {
                linkedUserUiPositions_ =
                        new LazyStringArrayList(linkedUserUiPositions_);
            }
            bitField0_ |= 0x00000008;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @return A list containing the linkedUserUiPositions.
         */
        public ProtocolStringList
        getLinkedUserUiPositionsList() {
            // Freezing the list means the returned list can't be changed through this reference,
            // and later builder edits go to a fresh copy instead.
            linkedUserUiPositions_.makeImmutable();
            return linkedUserUiPositions_;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @return The count of linkedUserUiPositions.
         */
        public int getLinkedUserUiPositionsCount() {
            return linkedUserUiPositions_.size();
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The linkedUserUiPositions at the given index.
         */
        public String getLinkedUserUiPositions(int index) {
            return linkedUserUiPositions_.get(index);
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the linkedUserUiPositions at the given index.
         */
        public ByteString
        getLinkedUserUiPositionsBytes(int index) {
            return linkedUserUiPositions_.getByteString(index);
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @param index The index to set the value at.
         * @param value The linkedUserUiPositions to set.
         * @return This builder for chaining.
         */
        public Builder setLinkedUserUiPositions(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinkedUserUiPositionsIsMutable();
            // An index outside the current size makes the list's set throw.
            linkedUserUiPositions_.set(index, value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @param value The linkedUserUiPositions to add.
         * @return This builder for chaining.
         */
        public Builder addLinkedUserUiPositions(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinkedUserUiPositionsIsMutable();
            linkedUserUiPositions_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @param values The linkedUserUiPositions to add.
         * @return This builder for chaining.
         */
        public Builder addAllLinkedUserUiPositions(
                Iterable<String> values) {
            ensureLinkedUserUiPositionsIsMutable();
            // Goes through the protobuf helper, which rejects null elements instead of adding
            // them.
            AbstractMessageLite.Builder.addAll(
                    values, linkedUserUiPositions_);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLinkedUserUiPositions() {
            // Replaces the list with the shared empty list rather than clearing it in place,
            // because the old list may be shared with a built message.
            linkedUserUiPositions_ =
                    LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 4;</code>
         *
         * @param value The bytes of the linkedUserUiPositions to add.
         * @return This builder for chaining.
         */
        public Builder addLinkedUserUiPositionsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureLinkedUserUiPositionsIsMutable();
            // Stored as bytes and decoded to a String only when read through
            // getLinkedUserUiPositions.
            linkedUserUiPositions_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
    }

    /**
     * Shared default message, returned when a nested or parsed message is absent.
     */
    private static final LeaveJoinGroupContent DEFAULT_INSTANCE;

    static {
        // Checks the protobuf runtime against the version numbers given here, and fails class
        // initialization on a mismatch before any instance exists.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                26,
                1,
                "",
                LeaveJoinGroupContent.class.getName());
        DEFAULT_INSTANCE = new LeaveJoinGroupContent();
    }

    public static LeaveJoinGroupContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by merging into a fresh Builder and building without an initialization check.
     */
    private static final Parser<LeaveJoinGroupContent>
            PARSER = new AbstractParser<LeaveJoinGroupContent>() {
        @Override
        public LeaveJoinGroupContent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure, the fields read so far are attached to the exception as the
                // unfinished message, so callers can inspect partial data.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // A plain IOException from the input is wrapped into
                // InvalidProtocolBufferException, because this method can throw only that type.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used because AbstractParser's public parse methods run the
            // initialization check themselves.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the same parser instance, for callers that parse generically through the Parser
     * interface.
     */
    public static Parser<LeaveJoinGroupContent> parser() {
        return PARSER;
    }

    @Override
    public Parser<LeaveJoinGroupContent> getParserForType() {
        return PARSER;
    }

    @Override
    public LeaveJoinGroupContent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
