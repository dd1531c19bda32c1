/*
 * Holds an immutable protobuf message with four fields (an optional nested Player named leaver, an
 * int64 leaveReason, a repeated string list and a repeated list of PosIdentity messages) together
 * with the Builder that assembles it. Incoming bytes go through the static parseFrom methods to
 * PARSER, which runs a fresh Builder's tag-reading mergeFrom and returns buildPartial. Outgoing,
 * writeTo emits fields in field-number order while getSerializedSize and hashCode cache their
 * results in the message. After a build, the message and its builder share list instances, so
 * every builder mutator first copies a shared list, guided by bits in the builder's bitField0_ or
 * by the list's own modifiable flag.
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
import com.google.protobuf.Internal;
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

/**
 * Protobuf type {@code TikTok.LeaveContent}
 */
public final class LeaveContent extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:TikTok.LeaveContent)
        LeaveContentOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load and throws if the protobuf runtime on the classpath is not
        // compatible with the gencode version named here, so a mismatch fails early instead of
        // during parsing.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 26,
                /* patch= */ 1,
                /* suffix= */ "",
                LeaveContent.class.getName());
    }

    // Use LeaveContent.newBuilder() to construct.
    private LeaveContent(GeneratedMessage.Builder<?> builder) {
        // Used only by the Builder's buildPartial, which then copies each field into the new
        // instance by direct assignment.
        super(builder);
    }

    /**
     * Called only to create DEFAULT_INSTANCE; both lists start as shared empty immutable lists,
     * and leaver_ stays null so getLeaver falls back to Player's default instance.
     */
    private LeaveContent() {
        linkedUserUiPositions_ = LazyStringArrayList.emptyList();
        uiPos_ = java.util.Collections.emptyList();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by the Data class and describes all four fields for reflective
        // access.
        return Data.internal_static_TikTok_LeaveContent_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Reflection-based accessors (used by generic protobuf utilities) are resolved lazily
        // against this class and its Builder the first time the table is requested.
        return Data.internal_static_TikTok_LeaveContent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LeaveContent.class, LeaveContent.Builder.class);
    }

    /**
     * Only bit 0x1 is used in the message, marking leaver as present; the other fields need no
     * presence bit because empty lists and a zero long already mean unset.
     */
    private int bitField0_;
    public static final int LEAVER_FIELD_NUMBER = 1;
    private Player leaver_;

    /**
     * <code>.TikTok.Player leaver = 1;</code>
     *
     * @return Whether the leaver field is set.
     */
    @Override
    public boolean hasLeaver() {
        // Presence comes from the bit, not from leaver_ being non-null, so an explicitly set empty
        // Player still reports true.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.TikTok.Player leaver = 1;</code>
     *
     * @return The leaver.
     */
    @Override
    public Player getLeaver() {
        // Never returns null: an absent leaver reads as Player's shared default instance.
        return leaver_ == null ? Player.getDefaultInstance() : leaver_;
    }

    /**
     * <code>.TikTok.Player leaver = 1;</code>
     */
    @Override
    public PlayerOrBuilder getLeaverOrBuilder() {
        return leaver_ == null ? Player.getDefaultInstance() : leaver_;
    }

    public static final int LEAVEREASON_FIELD_NUMBER = 2;
    /**
     * With no presence bit, an explicit 0 and an absent value are indistinguishable, both on the
     * wire and in equals.
     */
    private long leaveReason_ = 0L;


    /**
     * <code>int64 leaveReason = 2;</code>
     *
     * @return The leaveReason.
     */
    @Override
    public long getLeaveReason() {
        return leaveReason_;
    }

    public static final int LINKED_USER_UI_POSITIONS_FIELD_NUMBER = 3;
    /**
     * Set once by the private constructor or buildPartial0 and made immutable there, so callers of
     * the getters below cannot change it.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList linkedUserUiPositions_ =
            LazyStringArrayList.emptyList();

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @return A list containing the linkedUserUiPositions.
     */
    @Override
    public ProtocolStringList
    getLinkedUserUiPositionsList() {
        // Returns the internal list itself; it was made immutable before being handed to this
        // message, so callers get a read-only view.
        return linkedUserUiPositions_;
    }

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @return The count of linkedUserUiPositions.
     */
    @Override
    public int getLinkedUserUiPositionsCount() {
        return linkedUserUiPositions_.size();
    }

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The linkedUserUiPositions at the given index.
     */
    @Override
    public String getLinkedUserUiPositions(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to count minus one;
        // getLinkedUserUiPositionsBytes below follows the same rule.
        return linkedUserUiPositions_.get(index);
    }

    /**
     * <code>repeated string linked_user_ui_positions = 3;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the linkedUserUiPositions at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
    getLinkedUserUiPositionsBytes(int index) {
        return linkedUserUiPositions_.getByteString(index);
    }

    public static final int UI_POS_FIELD_NUMBER = 4;
    /**
     * Assigned by buildPartialRepeatedFields, either as an unmodifiable wrapper or as the list
     * from the repeated field builder.
     */
    @SuppressWarnings("serial")
    private java.util.List<PosIdentity> uiPos_;

    /**
     * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
     */
    @Override
    public java.util.List<PosIdentity> getUiPosList() {
        return uiPos_;
    }

    /**
     * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
     */
    @Override
    public java.util.List<? extends PosIdentityOrBuilder>
    getUiPosOrBuilderList() {
        return uiPos_;
    }

    /**
     * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
     */
    @Override
    public int getUiPosCount() {
        return uiPos_.size();
    }

    /**
     * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
     */
    @Override
    public PosIdentity getUiPos(int index) {
        return uiPos_.get(index);
    }

    /**
     * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
     */
    @Override
    public PosIdentityOrBuilder getUiPosOrBuilder(
            int index) {
        return uiPos_.get(index);
    }

    /**
     * Cache for isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // With no required fields to check, the first call stores 1 and every call returns true;
        // the 0 branch is never reached by the shown code.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Writes fields in ascending field-number order; leaver only when its presence bit is set,
        // even if it is an empty Player.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getLeaver());
        }
        // A zero leaveReason is skipped entirely, matching the proto3 rule that a reader treats a
        // missing scalar as zero.
        if (leaveReason_ != 0L) {
            output.writeInt64(2, leaveReason_);
        }
        for (int i = 0; i < linkedUserUiPositions_.size(); i++) {
            // getRaw passes the stored element, either a String or a ByteString, so elements
            // parsed as bytes are written without first decoding them to a String.
            GeneratedMessage.writeString(output, 3, linkedUserUiPositions_.getRaw(i));
        }
        for (int i = 0; i < uiPos_.size(); i++) {
            output.writeMessage(4, uiPos_.get(i));
        }
        // Unknown fields collected while parsing go out last, so fields this class does not know
        // survive a parse and reserialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize uses -1 to mean not yet computed, so the full walk below runs once per
        // instance.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the length prefix and the nested message's bytes.
            size += CodedOutputStream.computeMessageSize(1, getLeaver());
        }
        if (leaveReason_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, leaveReason_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < linkedUserUiPositions_.size(); i++) {
                // computeStringSizeNoTag counts the length varint plus the UTF-8 bytes; for
                // elements "ab" and "c" this gives (1 + 2) + (1 + 1) = 5.
                dataSize += computeStringSizeNoTag(linkedUserUiPositions_.getRaw(i));
            }
            size += dataSize;
            // Adds one tag byte per element, since tag 26 for field 3 fits in a single byte; the
            // example above totals 5 + 2 = 7 bytes.
            size += 1 * getLinkedUserUiPositionsList().size();
        }
        for (int i = 0; i < uiPos_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, uiPos_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity check first, so comparing an instance with itself skips the field walk.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LeaveContent)) {
            // Any object that is not a LeaveContent is left to the superclass comparison.
            return super.equals(obj);
        }
        LeaveContent other = (LeaveContent) obj;

        // Presence is compared before the value so that an unset leaver never equals a leaver set
        // to an empty Player.
        if (hasLeaver() != other.hasLeaver()) return false;
        if (hasLeaver()) {
            if (!getLeaver()
                    .equals(other.getLeaver())) return false;
        }
        if (getLeaveReason()
                != other.getLeaveReason()) return false;
        // List equality is element-by-element in order, so the same strings in a different order
        // make the messages unequal.
        if (!getLinkedUserUiPositionsList()
                .equals(other.getLinkedUserUiPositionsList())) return false;
        if (!getUiPosList()
                .equals(other.getUiPosList())) return false;
        // Unknown fields count toward equality, so two messages differing only in unrecognised
        // bytes are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a hash that happens to be 0 is simply recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps messages of different types with identical field values
        // from colliding as readily.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasLeaver()) {
            // Each present field contributes its field number and then its value, so the same
            // value in a different field yields a different hash.
            hash = (37 * hash) + LEAVER_FIELD_NUMBER;
            hash = (53 * hash) + getLeaver().hashCode();
        }
        // leaveReason is mixed in unconditionally, which stays consistent with equals because an
        // unset and a zero leaveReason compare equal.
        hash = (37 * hash) + LEAVEREASON_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getLeaveReason());
        // Empty lists are left out of the hash, matching equals where an empty list equals the
        // default empty list.
        if (getLinkedUserUiPositionsCount() > 0) {
            hash = (37 * hash) + LINKED_USER_UI_POSITIONS_FIELD_NUMBER;
            hash = (53 * hash) + getLinkedUserUiPositionsList().hashCode();
        }
        if (getUiPosCount() > 0) {
            hash = (37 * hash) + UI_POS_FIELD_NUMBER;
            hash = (53 * hash) + getUiPosList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-array, ByteBuffer and ByteString overloads all delegate to PARSER and report
     * malformed input as InvalidProtocolBufferException.
     */
    public static LeaveContent parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LeaveContent parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LeaveContent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LeaveContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LeaveContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LeaveContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads read until the end of the stream and let plain IOExceptions from the stream
     * pass through unwrapped.
     */
    public static LeaveContent parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static LeaveContent parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static LeaveContent parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static LeaveContent parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from a CodedInputStream the caller already owns, so its size limits and position are
     * shared with the caller.
     */
    public static LeaveContent parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static LeaveContent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public LeaveContent.Builder newBuilderForType() {
        // Delegates to the static newBuilder, so a builder from an instance is always empty rather
        // than a copy of that instance.
        return newBuilder();
    }

    public static LeaveContent.Builder newBuilder() {
        // The default instance short-circuits in toBuilder, so this yields an empty builder
        // without running any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static LeaveContent.Builder newBuilder(LeaveContent prototype) {
        // Starts empty and merges the prototype, so the builder shares the prototype's immutable
        // lists until its first mutation copies them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public LeaveContent.Builder toBuilder() {
        // Merging the default instance would add nothing, so it gets a bare builder; any other
        // instance is merged into a new one.
        return this == DEFAULT_INSTANCE
                ? new LeaveContent.Builder() : new LeaveContent.Builder().mergeFrom(this);
    }

    @Override
    protected LeaveContent.Builder newBuilderForType(
            BuilderParent parent) {
        // The parent link lets changes in this nested builder mark the enclosing builder as
        // changed through onChanged.
        LeaveContent.Builder builder = new LeaveContent.Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.LeaveContent}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<LeaveContent.Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.LeaveContent)
            LeaveContentOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, exposed statically on the Builder as well.
            return Data.internal_static_TikTok_LeaveContent_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_LeaveContent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LeaveContent.class, LeaveContent.Builder.class);
        }

        // Construct using LeaveContent.newBuilder()
        private Builder() {
            // Both constructors funnel into maybeForceBuilderInitialization, so the field-builder
            // policy applies whether or not a parent is given.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the shared alwaysUseFieldBuilders flag is on, both nested fields switch to
            // field-builder mode at once instead of on first use.
            if (LeaveContent.alwaysUseFieldBuilders) {
                getLeaverFieldBuilder();
                getUiPosFieldBuilder();
            }
        }

        @Override
        public LeaveContent.Builder clear() {
            super.clear();
            // Resetting bitField0_ drops every presence and ownership bit, including 0x8, so later
            // list mutations start from fresh copies.
            bitField0_ = 0;
            leaver_ = null;
            if (leaverBuilder_ != null) {
                // The nested builder is disposed and dropped so the next access rebuilds it from
                // the cleared value rather than from stale state.
                leaverBuilder_.dispose();
                leaverBuilder_ = null;
            }
            leaveReason_ = 0L;
            linkedUserUiPositions_ =
                    LazyStringArrayList.emptyList();
            if (uiPosBuilder_ == null) {
                // In plain mode the shared empty list is restored; in field-builder mode uiPos_
                // stays null and the field builder is emptied instead.
                uiPos_ = java.util.Collections.emptyList();
            } else {
                uiPos_ = null;
                uiPosBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_LeaveContent_descriptor;
        }

        @Override
        public LeaveContent getDefaultInstanceForType() {
            return LeaveContent.getDefaultInstance();
        }

        @Override
        public LeaveContent build() {
            // Since isInitialized always returns true, the exception branch below is never taken
            // and this returns the buildPartial result.
            LeaveContent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public LeaveContent buildPartial() {
            LeaveContent result = new LeaveContent(this);
            // Running this first clears bit 0x8, so the check below is nonzero only when leaver,
            // leaveReason or the string list was touched.
            buildPartialRepeatedFields(result);
            // A builder with nothing set skips buildPartial0 and the result keeps its field
            // defaults.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks the builder clean, so a parent builder is notified again on the next
            // change.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(LeaveContent result) {
            if (uiPosBuilder_ == null) {
                // Bit 0x8 means uiPos_ is this builder's own ArrayList; it is wrapped read-only
                // and the bit cleared so the next mutation copies instead of altering the built
                // message's list.
                if (((bitField0_ & 0x00000008) != 0)) {
                    uiPos_ = java.util.Collections.unmodifiableList(uiPos_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.uiPos_ = uiPos_;
            } else {
                // In field-builder mode the field builder itself produces the immutable list for
                // the result.
                result.uiPos_ = uiPosBuilder_.build();
            }
        }

        private void buildPartial0(LeaveContent result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Takes the plain value or builds the nested builder, whichever is active, and
                // copies presence bit 0x1 to the result.
                result.leaver_ = leaverBuilder_ == null
                        ? leaver_ : leaverBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // When bit 0x2 is clear, the result keeps its 0L initializer.
                result.leaveReason_ = leaveReason_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // makeImmutable freezes the list in place so it can be shared with the result; the
                // builder's next mutation copies it, because isModifiable then reports false.
                linkedUserUiPositions_.makeImmutable();
                result.linkedUserUiPositions_ = linkedUserUiPositions_;
            }
            // Only the leaver bit is carried to the message; bits 0x2 and 0x4 exist only on the
            // builder.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public LeaveContent.Builder mergeFrom(Message other) {
            // A LeaveContent goes to the typed merge; any other Message type is merged by the
            // superclass through descriptors.
            if (other instanceof LeaveContent) {
                return mergeFrom((LeaveContent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public LeaveContent.Builder mergeFrom(LeaveContent other) {
            // Reference comparison with the default instance skips a merge that could not change
            // anything.
            if (other == LeaveContent.getDefaultInstance()) return this;
            if (other.hasLeaver()) {
                // Merges the nested Player field by field rather than replacing it, as long as a
                // non-default leaver is already set.
                mergeLeaver(other.getLeaver());
            }
            // A zero leaveReason in other is treated as unset and does not overwrite a value
            // already in this builder.
            if (other.getLeaveReason() != 0L) {
                setLeaveReason(other.getLeaveReason());
            }
            if (!other.linkedUserUiPositions_.isEmpty()) {
                // An empty local list simply adopts other's immutable list and sets 0x4 so
                // buildPartial0 transfers it; otherwise the local list is copied if needed and
                // appended.
                if (linkedUserUiPositions_.isEmpty()) {
                    linkedUserUiPositions_ = other.linkedUserUiPositions_;
                    bitField0_ |= 0x00000004;
                } else {
                    ensureLinkedUserUiPositionsIsMutable();
                    linkedUserUiPositions_.addAll(other.linkedUserUiPositions_);
                }
                onChanged();
            }
            if (uiPosBuilder_ == null) {
                if (!other.uiPos_.isEmpty()) {
                    // Adopting other's list clears 0x8, marking it as not owned, so
                    // ensureUiPosIsMutable copies it before the first change.
                    if (uiPos_.isEmpty()) {
                        uiPos_ = other.uiPos_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureUiPosIsMutable();
                        uiPos_.addAll(other.uiPos_);
                    }
                    onChanged();
                }
            } else {
                if (!other.uiPos_.isEmpty()) {
                    // An empty field builder is discarded and other's list adopted directly, then
                    // a field builder is recreated from it only when alwaysUseFieldBuilders is
                    // set.
                    if (uiPosBuilder_.isEmpty()) {
                        uiPosBuilder_.dispose();
                        uiPosBuilder_ = null;
                        uiPos_ = other.uiPos_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        uiPosBuilder_ =
                                LeaveContent.alwaysUseFieldBuilders ?
                                        getUiPosFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends other's elements after its own,
                        // keeping the existing order.
                        uiPosBuilder_.addAllMessages(other.uiPos_);
                    }
                }
            }
            // Unknown fields from other are merged too, so unrecognised data is kept across
            // merges.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public LeaveContent.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // The registry must be non-null even though no extensions are read; a null throws
            // before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three ORed with the wire type;
                    // for example 10 = 1 << 3 | 2 (length-delimited) and 16 = 2 << 3 | 0 (varint).
                    // readTag returns 0 at end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Reads into the leaver field builder, so if field 1 appears twice the
                            // second occurrence merges into the first rather than replacing it.
                            input.readMessage(
                                    getLeaverFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            // If field 2 repeats, the last value read wins.
                            leaveReason_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 26: {
                            // Invalid UTF-8 makes this throw InvalidProtocolBufferException
                            // instead of storing a damaged string.
                            String s = input.readStringRequireUtf8();
                            ensureLinkedUserUiPositionsIsMutable();
                            linkedUserUiPositions_.add(s);
                            break;
                        } // case 26
                        case 34: {
                            // Every field 4 record becomes one parsed PosIdentity, appended in
                            // arrival order through whichever storage mode is active.
                            PosIdentity m =
                                    input.readMessage(
                                            PosIdentity.parser(),
                                            extensionRegistry);
                            if (uiPosBuilder_ == null) {
                                ensureUiPosIsMutable();
                                uiPos_.add(m);
                            } else {
                                uiPosBuilder_.addMessage(m);
                            }
                            break;
                        } // case 34
                        default: {
                            // Unrecognised tags are kept as unknown fields; a false return means
                            // an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the parse failure wraps an IOException, that IOException is rethrown instead
                // of the protobuf exception.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns that fields may
                // have changed.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 leaver set, 0x2 leaveReason set, 0x4 string list touched, 0x8 uiPos_ is this
         * builder's own mutable ArrayList.
         */
        private int bitField0_;

        /**
         * leaver_ and leaverBuilder_ are never both in use: once leaverBuilder_ exists, leaver_ is
         * set to null and all access goes through the field builder.
         */
        private Player leaver_;
        private SingleFieldBuilder<
                Player, Player.Builder, PlayerOrBuilder> leaverBuilder_;

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         *
         * @return Whether the leaver field is set.
         */
        public boolean hasLeaver() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         *
         * @return The leaver.
         */
        public Player getLeaver() {
            // Reads from whichever storage is active and returns Player's default instance rather
            // than null when nothing is set.
            if (leaverBuilder_ == null) {
                return leaver_ == null ? Player.getDefaultInstance() : leaver_;
            } else {
                return leaverBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         */
        public LeaveContent.Builder setLeaver(Player value) {
            // Null is rejected here in plain mode; in field-builder mode the value goes straight
            // to the field builder.
            if (leaverBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                leaver_ = value;
            } else {
                leaverBuilder_.setMessage(value);
            }
            // Presence is set whichever storage took the value.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         */
        public LeaveContent.Builder setLeaver(
                Player.Builder builderForValue) {
            if (leaverBuilder_ == null) {
                // Builds the given builder at once, so later changes to builderForValue do not
                // reach this field.
                leaver_ = builderForValue.build();
            } else {
                leaverBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         */
        public LeaveContent.Builder mergeLeaver(Player value) {
            if (leaverBuilder_ == null) {
                // An existing non-default leaver is merged into field by field; otherwise value
                // replaces it, because merging into an empty message equals taking value.
                if (((bitField0_ & 0x00000001) != 0) &&
                        leaver_ != null &&
                        leaver_ != Player.getDefaultInstance()) {
                    getLeaverBuilder().mergeFrom(value);
                } else {
                    leaver_ = value;
                }
            } else {
                leaverBuilder_.mergeFrom(value);
            }
            // The presence bit and change notification follow only when leaver_ is non-null after
            // the merge.
            if (leaver_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         */
        public LeaveContent.Builder clearLeaver() {
            // Clears the bit and both storages, disposing the field builder so it stops forwarding
            // change notices to this builder.
            bitField0_ = (bitField0_ & ~0x00000001);
            leaver_ = null;
            if (leaverBuilder_ != null) {
                leaverBuilder_.dispose();
                leaverBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         */
        public Player.Builder getLeaverBuilder() {
            // Presence is set before the builder is returned, so merely calling this makes
            // hasLeaver true and an empty Player is written even if nothing is changed on it.
            bitField0_ |= 0x00000001;
            onChanged();
            return getLeaverFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         */
        public PlayerOrBuilder getLeaverOrBuilder() {
            if (leaverBuilder_ != null) {
                // In field-builder mode returns a live view that follows later edits; in plain
                // mode the stored message or the default instance.
                return leaverBuilder_.getMessageOrBuilder();
            } else {
                return leaver_ == null ?
                        Player.getDefaultInstance() : leaver_;
            }
        }

        /**
         * <code>.TikTok.Player leaver = 1;</code>
         */
        private SingleFieldBuilder<
                Player, Player.Builder, PlayerOrBuilder>
        getLeaverFieldBuilder() {
            if (leaverBuilder_ == null) {
                // The field builder is seeded with the current value and linked to this builder
                // for change notices; leaver_ is then nulled so the field builder becomes the only
                // storage.
                leaverBuilder_ = new SingleFieldBuilder<
                        Player, Player.Builder, PlayerOrBuilder>(
                        getLeaver(),
                        getParentForChildren(),
                        isClean());
                leaver_ = null;
            }
            return leaverBuilder_;
        }

        /**
         * Holds the value even when bit 0x2 is clear; the bit only decides whether buildPartial0
         * copies it.
         */
        private long leaveReason_;

        /**
         * <code>int64 leaveReason = 2;</code>
         *
         * @return The leaveReason.
         */
        @Override
        public long getLeaveReason() {
            return leaveReason_;
        }

        /**
         * <code>int64 leaveReason = 2;</code>
         *
         * @param value The leaveReason to set.
         * @return This builder for chaining.
         */
        public LeaveContent.Builder setLeaveReason(long value) {

            leaveReason_ = value;
            // The bit is set even for 0, which then gets copied by buildPartial0 but is still
            // omitted from the wire because it is zero.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>int64 leaveReason = 2;</code>
         *
         * @return This builder for chaining.
         */
        public LeaveContent.Builder clearLeaveReason() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets to 0 and clears the bit, so a built message reads 0 and writes nothing for
            // this field.
            leaveReason_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list and is copied before its first mutation.
         */
        private LazyStringArrayList linkedUserUiPositions_ = LazyStringArrayList.emptyList();

        private void ensureLinkedUserUiPositionsIsMutable() {
            // Ownership is tracked by the list's own modifiable flag rather than a bit; a frozen
            // or shared list is copied into a new LazyStringArrayList first.
            if (!linkedUserUiPositions_.isModifiable()) {
                linkedUserUiPositions_ = new LazyStringArrayList(linkedUserUiPositions_);
            }
            // Bit 0x4 is set on every call, so buildPartial0 transfers the list even if a later
            // removal leaves it empty.
            bitField0_ |= 0x00000004;
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @return A list containing the linkedUserUiPositions.
         */
        public ProtocolStringList
        getLinkedUserUiPositionsList() {
            // The list is frozen before being handed out, so callers cannot change it and the
            // builder's next mutation copies it first.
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
            // Throws IndexOutOfBoundsException when index is outside 0 to count minus one.
            return linkedUserUiPositions_.get(index);
        }

        /**
         * <code>repeated string linked_user_ui_positions = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the linkedUserUiPositions at the given index.
         */
        public com.google.protobuf.ByteString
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
        public LeaveContent.Builder setLinkedUserUiPositions(
                int index, String value) {
            if (value == null) {
                // Null elements are rejected so serialization never sees them.
                throw new NullPointerException();
            }
            ensureLinkedUserUiPositionsIsMutable();
            // Replaces an existing element; index must already exist, the list is not grown.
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
        public LeaveContent.Builder addLinkedUserUiPositions(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinkedUserUiPositionsIsMutable();
            // Appends at the end; duplicates are kept.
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
        public LeaveContent.Builder addAllLinkedUserUiPositions(
                Iterable<String> values) {
            ensureLinkedUserUiPositionsIsMutable();
            // Appends all values in iteration order to the now-owned list.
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
        public LeaveContent.Builder clearLinkedUserUiPositions() {
            // A new empty list is assigned instead of clearing in place, since the old list may
            // already belong to a built message.
            linkedUserUiPositions_ =
                    LazyStringArrayList.emptyList();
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
        public LeaveContent.Builder addLinkedUserUiPositionsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before storage, keeping the list within
            // what writeTo may emit as a string field.
            checkByteStringIsUtf8(value);
            ensureLinkedUserUiPositionsIsMutable();
            linkedUserUiPositions_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; bit 0x8 stays clear until a private copy is
         * made.
         */
        private java.util.List<PosIdentity> uiPos_ =
                java.util.Collections.emptyList();

        private void ensureUiPosIsMutable() {
            // Copies into a new ArrayList only when bit 0x8 is clear; after a copy the bit stays
            // set, so later mutations edit in place.
            if (!((bitField0_ & 0x00000008) != 0)) {
                uiPos_ = new java.util.ArrayList<PosIdentity>(uiPos_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * Once created, this replaces uiPos_ as the only storage for the repeated field for the
         * rest of the builder's life, unless clear or a merge drops it.
         */
        private RepeatedFieldBuilder<
                PosIdentity, PosIdentity.Builder, PosIdentityOrBuilder> uiPosBuilder_;

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public java.util.List<PosIdentity> getUiPosList() {
            if (uiPosBuilder_ == null) {
                // Plain mode hands out a read-only wrapper, so callers cannot change the builder's
                // list behind its back.
                return java.util.Collections.unmodifiableList(uiPos_);
            } else {
                return uiPosBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public int getUiPosCount() {
            if (uiPosBuilder_ == null) {
                // Counts through whichever storage is active, giving the same result in either
                // mode.
                return uiPos_.size();
            } else {
                return uiPosBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public PosIdentity getUiPos(int index) {
            if (uiPosBuilder_ == null) {
                return uiPos_.get(index);
            } else {
                return uiPosBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder setUiPos(
                int index, PosIdentity value) {
            // Plain mode rejects null and copies a shared list before the index write; index must
            // already exist.
            if (uiPosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUiPosIsMutable();
                uiPos_.set(index, value);
                onChanged();
            } else {
                uiPosBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder setUiPos(
                int index, PosIdentity.Builder builderForValue) {
            if (uiPosBuilder_ == null) {
                ensureUiPosIsMutable();
                uiPos_.set(index, builderForValue.build());
                onChanged();
            } else {
                uiPosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder addUiPos(PosIdentity value) {
            // Appends one element; in plain mode null is rejected and a shared list is copied
            // before the append.
            if (uiPosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUiPosIsMutable();
                uiPos_.add(value);
                onChanged();
            } else {
                uiPosBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder addUiPos(
                int index, PosIdentity value) {
            // Inserts at index and shifts later elements right; index may equal the count to
            // append.
            if (uiPosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUiPosIsMutable();
                uiPos_.add(index, value);
                onChanged();
            } else {
                uiPosBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder addUiPos(
                PosIdentity.Builder builderForValue) {
            if (uiPosBuilder_ == null) {
                ensureUiPosIsMutable();
                // Builds builderForValue at once, so later edits to it are not seen here.
                uiPos_.add(builderForValue.build());
                onChanged();
            } else {
                uiPosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder addUiPos(
                int index, PosIdentity.Builder builderForValue) {
            if (uiPosBuilder_ == null) {
                ensureUiPosIsMutable();
                uiPos_.add(index, builderForValue.build());
                onChanged();
            } else {
                uiPosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder addAllUiPos(
                Iterable<? extends PosIdentity> values) {
            // Appends values in iteration order after the existing elements.
            if (uiPosBuilder_ == null) {
                ensureUiPosIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, uiPos_);
                onChanged();
            } else {
                uiPosBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder clearUiPos() {
            if (uiPosBuilder_ == null) {
                // Plain mode restores the shared empty list and clears 0x8, since it is no longer
                // owned; field-builder mode empties the field builder.
                uiPos_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                uiPosBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public LeaveContent.Builder removeUiPos(int index) {
            if (uiPosBuilder_ == null) {
                // Copies a shared list first, then removes and shifts later elements left; a bad
                // index throws IndexOutOfBoundsException.
                ensureUiPosIsMutable();
                uiPos_.remove(index);
                onChanged();
            } else {
                uiPosBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public PosIdentity.Builder getUiPosBuilder(
                int index) {
            // Forces field-builder mode, so the returned builder stays live and its edits show up
            // in the next build.
            return getUiPosFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public PosIdentityOrBuilder getUiPosOrBuilder(
                int index) {
            if (uiPosBuilder_ == null) {
                // In plain mode the stored message itself serves as its own OrBuilder view.
                return uiPos_.get(index);
            } else {
                return uiPosBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public java.util.List<? extends PosIdentityOrBuilder>
        getUiPosOrBuilderList() {
            if (uiPosBuilder_ != null) {
                return uiPosBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(uiPos_);
            }
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public PosIdentity.Builder addUiPosBuilder() {
            // Appends a default PosIdentity and returns its builder, so the element exists even if
            // the caller changes nothing on it.
            return getUiPosFieldBuilder().addBuilder(
                    PosIdentity.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public PosIdentity.Builder addUiPosBuilder(
                int index) {
            return getUiPosFieldBuilder().addBuilder(
                    index, PosIdentity.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.PosIdentity ui_pos = 4;</code>
         */
        public java.util.List<PosIdentity.Builder>
        getUiPosBuilderList() {
            // Forces field-builder mode and returns builders for every element.
            return getUiPosFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                PosIdentity, PosIdentity.Builder, PosIdentityOrBuilder>
        getUiPosFieldBuilder() {
            if (uiPosBuilder_ == null) {
                // Passing bit 0x8 tells the field builder whether uiPos_ is owned and can be
                // edited in place or must be copied first; uiPos_ is then nulled so the field
                // builder is the only storage.
                uiPosBuilder_ = new RepeatedFieldBuilder<
                        PosIdentity, PosIdentity.Builder, PosIdentityOrBuilder>(
                        uiPos_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                uiPos_ = null;
            }
            return uiPosBuilder_;
        }

    }

    // @@protoc_insertion_point(class_scope:TikTok.LeaveContent)
    private static final LeaveContent DEFAULT_INSTANCE;

    static {
        // The shared empty instance behind getDefaultInstance, newBuilder and reference checks
        // such as the one in mergeFrom.
        DEFAULT_INSTANCE = new LeaveContent();
    }

    public static LeaveContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<LeaveContent>
            PARSER = new AbstractParser<LeaveContent>() {
        @Override
        public LeaveContent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse uses a fresh builder, so concurrent parses share no state.
            LeaveContent.Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the exception carries whatever fields were read so far, available
                // through getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain IOExceptions are wrapped so callers of this parser see only
                // InvalidProtocolBufferException, still with the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<LeaveContent> parser() {
        // The same PARSER is returned on every call; it keeps no per-parse state.
        return PARSER;
    }

    @Override
    public Parser<LeaveContent> getParserForType() {
        return PARSER;
    }

    @Override
    public LeaveContent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
