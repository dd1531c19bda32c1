/*
 * Holds one record of eight fields and converts it to and from the protobuf wire format. The
 * fields are a channel id, a group status and a text type kept as enum numbers, two nested
 * messages, two 64-bit values and a string id. Messages have no setters and are made through the
 * nested Builder, whose per-field bits record what was set; buildPartial0 turns those bits into
 * the message's two presence bits for the nested messages. Parsing goes through the static PARSER,
 * which runs Builder.mergeFrom over a CodedInputStream and attaches a partial message to any
 * error. writeTo and getSerializedSize skip the same default-valued fields, so the memoized size
 * matches the bytes written.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import io.github.bribevik.tiktok.messages.enums.GroupStatus;
import io.github.bribevik.tiktok.messages.enums.TextType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message side: the Builder fills the fields once and they are only read afterwards, apart from
 * the lazy String/ByteString swap of the id and the memoized size and hash.
 */
public final class GroupChannelUser extends GeneratedMessage implements GroupChannelUserOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by buildPartial, which then copies the builder's set fields in through buildPartial0;
     * any field not copied keeps its field initializer default.
     */
    private GroupChannelUser(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Backs only DEFAULT_INSTANCE and repeats the initializer values for the two enum numbers and
     * the string.
     */
    private GroupChannelUser() {
        status_ = 0;
        type_ = 0;
        groupLinkmicId_ = "";
    }

    /**
     * Presence bits for the nested messages only: 0x1 means allUser_ was set and 0x2 means
     * ownerUser_ was set. The scalars and the string have no bit here and use their default value
     * to mean absent.
     */
    private int bitField0_;

    public static final Descriptors.Descriptor getDescriptor() {
        return Data.internal_static_TikTok_GroupChannelUser_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds reflective access for this class and its Builder
        // on first use; later calls return the same table.
        return Data.internal_static_TikTok_GroupChannelUser_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupChannelUser.class, Builder.class);
    }

    public static final int CHANNELID_FIELD_NUMBER = 1;
    /**
     * Field 1; zero counts as absent, so a zero is neither written by writeTo nor counted by
     * getSerializedSize.
     */
    private long channelId_ = 0L;

    @Override
    public long getChannelId() {
        return channelId_;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    /**
     * Stored as the raw enum number rather than a constant, so a number GroupStatus has no
     * constant for survives parsing and reserializing unchanged.
     */
    private int status_ = 0;

    @Override
    public int getStatusValue() {
        return status_;
    }

    @Override
    public GroupStatus getStatus() {
        // forNumber yields null for a number with no constant, and that case is reported as
        // UNRECOGNIZED while getStatusValue still returns the raw number.
        GroupStatus result = GroupStatus.forNumber(status_);
        return result == null ? GroupStatus.UNRECOGNIZED : result;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_ = 0;

    @Override
    public int getTypeValue() {
        return type_;
    }

    @Override
    public TextType getType() {
        // Same mapping as getStatus: a number TextType has no constant for reads as UNRECOGNIZED
        // here but stays intact in getTypeValue.
        TextType result = TextType.forNumber(type_);
        return result == null ? TextType.UNRECOGNIZED : result;
    }

    public static final int ALLUSER_FIELD_NUMBER = 4;
    /**
     * Null when never set; the getters then fall back to the default instance so callers never get
     * null, and hasAllUser reads bit 0x1 instead of testing for null.
     */
    private AllListUser allUser_;

    @Override
    public boolean hasAllUser() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public AllListUser getAllUser() {
        return allUser_ == null ? AllListUser.getDefaultInstance() : allUser_;
    }

    @Override
    public AllListUserOrBuilder getAllUserOrBuilder() {
        return allUser_ == null ? AllListUser.getDefaultInstance() : allUser_;
    }

    public static final int JOINTIME_FIELD_NUMBER = 5;
    /**
     * Fields 5 and 6 follow the same zero-means-absent rule as field 1.
     */
    private long joinTime_ = 0L;

    @Override
    public long getJoinTime() {
        return joinTime_;
    }

    public static final int LINKEDTIME_FIELD_NUMBER = 6;
    private long linkedTime_ = 0L;

    @Override
    public long getLinkedTime() {
        return linkedTime_;
    }

    public static final int OWNERUSER_FIELD_NUMBER = 7;
    /**
     * Same pattern as allUser_, with presence in bit 0x2.
     */
    private GroupPlayer ownerUser_;

    @Override
    public boolean hasOwnerUser() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public GroupPlayer getOwnerUser() {
        return ownerUser_ == null ? GroupPlayer.getDefaultInstance() : ownerUser_;
    }

    @Override
    public GroupPlayerOrBuilder getOwnerUserOrBuilder() {
        return ownerUser_ == null ? GroupPlayer.getDefaultInstance() : ownerUser_;
    }

    public static final int GROUP_LINKMIC_ID_FIELD_NUMBER = 8;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever form was asked for last; volatile, so
     * a converted value stored by one thread is seen whole by the others.
     */
    private volatile Object groupLinkmicId_ = "";

    @Override
    public String getGroupLinkmicId() {
        // A ByteString here is decoded once and replaced by its String, so repeated calls skip the
        // UTF-8 decode.
        Object ref = groupLinkmicId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            groupLinkmicId_ = s;
            return s;
        }
    }

    @Override
    public ByteString getGroupLinkmicIdBytes() {
        Object ref = groupLinkmicId_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes in place of the String; a later getGroupLinkmicId
            // call swaps it back.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            groupLinkmicId_ = b;
            return b;
        }
        else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed, 1 true and 0 false; there are no required fields, so the first
     * call always stores 1 and every call returns true.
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
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, each only when it differs from its default.
        // For example channelId_ 5 goes out as tag 8 (1 << 3 with wire type 0) followed by varint
        // 5, while 0 writes nothing.
        if (channelId_ != 0L) {
            output.writeInt64(1, channelId_);
        }
        // An enum field is skipped only when it holds the number of GROUP_STATUS_UNKNOWN; any
        // other number is written, even one without a constant.
        if (status_ != GroupStatus.GROUP_STATUS_UNKNOWN.getNumber()) {
            output.writeEnum(2, status_);
        }
        // Same rule, measured against the number of DISPLAY_TEXT.
        if (type_ != TextType.DISPLAY_TEXT.getNumber()) {
            output.writeEnum(3, type_);
        }
        // A nested message is written whenever its presence bit is set, even if all its content is
        // default; this is why presence is tracked by a bit and not by value.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(4, getAllUser());
        }
        if (joinTime_ != 0L) {
            output.writeInt64(5, joinTime_);
        }
        if (linkedTime_ != 0L) {
            output.writeInt64(6, linkedTime_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(7, getOwnerUser());
        }
        // isStringEmpty accepts both the String and the ByteString form, so the field need not be
        // converted before the check.
        if (!GeneratedMessage.isStringEmpty(groupLinkmicId_)) {
            GeneratedMessage.writeString(output, 8, groupLinkmicId_);
        }
        // Unknown fields kept from parsing go out last, so data this class does not read still
        // survives a parse and reserialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; messages are not changed after building, so the
        // cached total stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here has to mirror writeTo exactly, or the length prefix written for this
        // message as a nested field would not match its bytes.
        if (channelId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, channelId_);
        }
        if (status_ != GroupStatus.GROUP_STATUS_UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, status_);
        }
        if (type_ != TextType.DISPLAY_TEXT.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, type_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, getAllUser());
        }
        if (joinTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, joinTime_);
        }
        if (linkedTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(6, linkedTime_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(7, getOwnerUser());
        }
        if (!GeneratedMessage.isStringEmpty(groupLinkmicId_)) {
            size += GeneratedMessage.computeStringSize(8, groupLinkmicId_);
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
        // An object of another class is handed to the base comparison instead of being rejected
        // outright.
        if (!(obj instanceof GroupChannelUser)) {
            return super.equals(obj);
        }
        GroupChannelUser other = (GroupChannelUser) obj;

        if (getChannelId()
                != other.getChannelId()) return false;
        // Raw enum numbers are compared, so two messages holding different unrecognized numbers
        // are unequal even though both report UNRECOGNIZED.
        if (status_ != other.status_) return false;
        if (type_ != other.type_) return false;
        // Presence has to match before content is compared, so a set but all-default nested
        // message is not equal to an unset one.
        if (hasAllUser() != other.hasAllUser()) return false;
        if (hasAllUser()) {
            if (!getAllUser()
                    .equals(other.getAllUser())) return false;
        }
        if (getJoinTime()
                != other.getJoinTime()) return false;
        if (getLinkedTime()
                != other.getLinkedTime()) return false;
        if (hasOwnerUser() != other.hasOwnerUser()) return false;
        if (hasOwnerUser()) {
            if (!getOwnerUser()
                    .equals(other.getOwnerUser())) return false;
        }
        // getGroupLinkmicId decodes a ByteString form when needed, so a String-held copy and a
        // byte-held copy of the same text compare equal.
        if (!getGroupLinkmicId()
                .equals(other.getGroupLinkmicId())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not computed; a hash that truly comes out 0 is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor with 19. For each field it then mixes in the
        // field number with 37 and the value with 53, and the unknown fields come last with 29.
        // Nested messages contribute only when present, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CHANNELID_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int before mixing.
        hash = (53 * hash) + Internal.hashLong(
                getChannelId());
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + status_;
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        if (hasAllUser()) {
            hash = (37 * hash) + ALLUSER_FIELD_NUMBER;
            hash = (53 * hash) + getAllUser().hashCode();
        }
        hash = (37 * hash) + JOINTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getJoinTime());
        hash = (37 * hash) + LINKEDTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getLinkedTime());
        if (hasOwnerUser()) {
            hash = (37 * hash) + OWNERUSER_FIELD_NUMBER;
            hash = (53 * hash) + getOwnerUser().hashCode();
        }
        hash = (37 * hash) + GROUP_LINKMIC_ID_FIELD_NUMBER;
        hash = (53 * hash) + getGroupLinkmicId().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static GroupChannelUser parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-based parseFrom overload delegates to PARSER, which throws
        // InvalidProtocolBufferException on malformed wire data.
        return PARSER.parseFrom(data);
    }

    public static GroupChannelUser parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupChannelUser parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupChannelUser parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupChannelUser parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupChannelUser parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupChannelUser parseFrom(InputStream input)
            throws IOException {
        // Stream variants go through parseWithIOException, so read failures from the stream reach
        // the caller as IOException.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static GroupChannelUser parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GroupChannelUser parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then that many bytes, so several messages written one
        // after another can be read back from one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static GroupChannelUser parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GroupChannelUser parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static GroupChannelUser parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GroupChannelUser prototype) {
        // Only the prototype's non-default scalars and present nested messages are copied onto the
        // empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a fresh Builder without a merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder with a parent reports its changes upward through onChanged, which is how a
        // nested builder marks its enclosing builder as modified.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable side: each setter sets its bit in the Builder's own bitField0_ and calls onChanged,
     * and build or buildPartial copy the marked fields into a new message.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.GroupChannelUser)
            GroupChannelUserOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return Data.internal_static_TikTok_GroupChannelUser_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_GroupChannelUser_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupChannelUser.class, Builder.class);
        }

        private Builder() {

            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a library flag; when it is on, both nested field builders
            // are created up front instead of on first nested access.
            if (GroupChannelUser.alwaysUseFieldBuilders) {
                getAllUserFieldBuilder();
                getOwnerUserFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // Resets every field and bit, and disposes the nested field builders so they stop
            // forwarding change notices to this builder.
            super.clear();
            bitField0_ = 0;
            channelId_ = 0L;
            status_ = 0;
            type_ = 0;
            allUser_ = null;
            if (allUserBuilder_ != null) {
                allUserBuilder_.dispose();
                allUserBuilder_ = null;
            }
            joinTime_ = 0L;
            linkedTime_ = 0L;
            ownerUser_ = null;
            if (ownerUserBuilder_ != null) {
                ownerUserBuilder_.dispose();
                ownerUserBuilder_ = null;
            }
            groupLinkmicId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Data.internal_static_TikTok_GroupChannelUser_descriptor;
        }

        @Override
        public GroupChannelUser getDefaultInstanceForType() {
            return GroupChannelUser.getDefaultInstance();
        }

        @Override
        public GroupChannelUser build() {
            // Behaves like buildPartial, since the message's isInitialized always returns true.
            GroupChannelUser result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GroupChannelUser buildPartial() {
            GroupChannelUser result = new GroupChannelUser(this);
            // With no bits set nothing is copied, and the new message keeps its field initializer
            // defaults.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        /**
         * Scalar fields are copied when their builder bit is set, and builder bits 0x08 and 0x40
         * become the message's presence bits 0x1 and 0x2. For example builder bits 0x4B
         * (channelId, status, allUser and ownerUser) copy four fields and give the message bits
         * 0x3.
         */
        private void buildPartial0(GroupChannelUser result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.channelId_ = channelId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.status_ = status_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.type_ = type_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // The nested builder is used when one exists, because getAllUserFieldBuilder nulls
                // allUser_ once it takes the value over.
                result.allUser_ = allUserBuilder_ == null
                        ? allUser_ : allUserBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.joinTime_ = joinTime_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.linkedTime_ = linkedTime_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.ownerUser_ = ownerUserBuilder_ == null
                        ? ownerUser_ : ownerUserBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.groupLinkmicId_ = groupLinkmicId_;
            }
            // Only the two presence bits reach the message; the scalar bits have no counterpart
            // there.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of another type goes through the reflective base merge; this type takes
            // the field-by-field path below.
            if (other instanceof GroupChannelUser) {
                return mergeFrom((GroupChannelUser)other);
            }
            else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(GroupChannelUser other) {
            // Merging the default instance changes nothing, so the method returns early.
            if (other == GroupChannelUser.getDefaultInstance()) return this;
            // Scalars and the string are overwritten only by non-default incoming values, so a
            // merge never resets a field here; for example merging channelId 0 over 7 leaves 7.
            if (other.getChannelId() != 0L) {
                setChannelId(other.getChannelId());
            }
            if (other.status_ != 0) {
                setStatusValue(other.getStatusValue());
            }
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            // Nested messages are merged field by field through mergeAllUser and mergeOwnerUser
            // instead of being replaced.
            if (other.hasAllUser()) {
                mergeAllUser(other.getAllUser());
            }
            if (other.getJoinTime() != 0L) {
                setJoinTime(other.getJoinTime());
            }
            if (other.getLinkedTime() != 0L) {
                setLinkedTime(other.getLinkedTime());
            }
            if (other.hasOwnerUser()) {
                mergeOwnerUser(other.getOwnerUser());
            }
            if (!other.getGroupLinkmicId().isEmpty()) {
                // The stored object, String or ByteString, is copied as it is, so the merge does
                // no UTF-8 conversion.
                groupLinkmicId_ = other.groupLinkmicId_;
                bitField0_ |= 0x00000080;
                onChanged();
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
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Loops until readTag returns 0 at the end of input or an end-group tag ends the
                // message. A tag is the field number shifted left 3, OR the wire type: 8 is field
                // 1 as a varint, 34 is field 4 (32) length-delimited (2), and 66 is field 8 (64 |
                // 2).
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // A scalar that appears twice on the wire is simply overwritten, so
                            // the last occurrence wins.
                            channelId_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            status_ = input.readEnum();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            type_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            // Parses straight into the nested builder, so a second occurrence of
                            // field 4 is merged into the first instead of replacing it.
                            input.readMessage(
                                    getAllUserFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 40: {
                            joinTime_ = input.readInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 48: {
                            linkedTime_ = input.readInt64();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 48
                        case 58: {
                            input.readMessage(
                                    getOwnerUserFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 58
                        case 66: {
                            // Invalid UTF-8 makes readStringRequireUtf8 throw
                            // InvalidProtocolBufferException.
                            groupLinkmicId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        default: {
                            // Tags not matched above, including a known field number with an
                            // unexpected wire type such as tag 10, are kept as unknown fields;
                            // false comes back only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException restores an IOException that the parse had wrapped, so stream
                // failures reach the caller as their original type.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder learns about the fields
                // already read.
                onChanged();
            } // finally
            return this;
        }
        /**
         * One bit per field in field order: 0x01 channelId, 0x02 status, 0x04 type, 0x08 allUser,
         * 0x10 joinTime, 0x20 linkedTime, 0x40 ownerUser and 0x80 groupLinkmicId.
         */
        private int bitField0_;

        private long channelId_ ;

        /**
         * <code>int64 ChannelId = 1;</code>
         * @return The channelId.
         */
        @Override
        public long getChannelId() {
            return channelId_;
        }

        /**
         * <code>int64 ChannelId = 1;</code>
         * @param value The channelId to set.
         * @return This builder for chaining.
         */
        public Builder setChannelId(long value) {

            // The bit is set even for 0; buildPartial0 then copies the 0, which equals the message
            // default anyway.
            channelId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int64 ChannelId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearChannelId() {
            // Clears the bit so buildPartial0 skips the field, and zeroes the value for this
            // builder's own getter.
            bitField0_ = (bitField0_ & ~0x00000001);
            channelId_ = 0L;
            onChanged();
            return this;
        }

        private int status_ = 0;

        /**
         * <code>.TikTok.GroupStatus Status = 2;</code>
         * @return The enum numeric value on the wire for status.
         */
        @Override
        public int getStatusValue() {
            return status_;
        }

        /**
         * <code>.TikTok.GroupStatus Status = 2;</code>
         * @param value The enum numeric value on the wire for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {
            // Accepts any int, including numbers GroupStatus has no constant for; getStatus then
            // reports UNRECOGNIZED.
            status_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupStatus Status = 2;</code>
         * @return The status.
         */
        @Override
        public GroupStatus getStatus() {
            GroupStatus result = GroupStatus.forNumber(status_);
            return result == null ? GroupStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>.TikTok.GroupStatus Status = 2;</code>
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(GroupStatus value) {
            // Null is rejected before the bit is set, so a failed call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            status_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupStatus Status = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            bitField0_ = (bitField0_ & ~0x00000002);
            status_ = 0;
            onChanged();
            return this;
        }

        private int type_ = 0;

        /**
         * <code>.TikTok.TextType Type = 3;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * <code>.TikTok.TextType Type = 3;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            // Accepts any int, the same as setStatusValue; getType maps unknown numbers to
            // UNRECOGNIZED.
            type_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.TextType Type = 3;</code>
         * @return The type.
         */
        @Override
        public TextType getType() {
            TextType result = TextType.forNumber(type_);
            return result == null ? TextType.UNRECOGNIZED : result;
        }

        /**
         * <code>.TikTok.TextType Type = 3;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(TextType value) {
            // Null is rejected before the bit is set, the same as in setStatus.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            type_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.TextType Type = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * At most one of allUser_ and allUserBuilder_ holds the value: once the field builder
         * exists allUser_ is null, and every access goes through the builder.
         */
        private AllListUser allUser_;
        private SingleFieldBuilder<
                AllListUser, AllListUser.Builder, AllListUserOrBuilder> allUserBuilder_;

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         * @return Whether the allUser field is set.
         */
        public boolean hasAllUser() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         * @return The allUser.
         */
        public AllListUser getAllUser() {
            // Without a field builder, an unset field reads as the default instance instead of
            // null.
            if (allUserBuilder_ == null) {
                return allUser_ == null ? AllListUser.getDefaultInstance() : allUser_;
            }
            else {
                return allUserBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         */
        public Builder setAllUser(AllListUser value) {
            // Null is checked here only on the plain-field path; with a field builder present the
            // value goes to its setMessage instead.
            if (allUserBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                allUser_ = value;
            }
            else {
                allUserBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         */
        public Builder setAllUser(
                AllListUser.Builder builderForValue) {
            if (allUserBuilder_ == null) {
                // The passed builder is built at call time, so later edits to it do not reach this
                // field.
                allUser_ = builderForValue.build();
            }
            else {
                allUserBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         */
        public Builder mergeAllUser(AllListUser value) {
            // When a non-default value is already present, value's fields are merged into it
            // through the nested builder; otherwise value replaces it. For example merging into an
            // unset field just stores value.
            if (allUserBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)
                        && allUser_ != null
                        && allUser_ != AllListUser.getDefaultInstance()) {
                    getAllUserBuilder().mergeFrom(value);
                }
                else {
                    allUser_ = value;
                }
            }
            else {
                allUserBuilder_.mergeFrom(value);
            }
            if (allUser_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         */
        public Builder clearAllUser() {
            // Clears the bit and both storage forms, and disposes the field builder so it stops
            // reporting to this builder.
            bitField0_ = (bitField0_ & ~0x00000008);
            allUser_ = null;
            if (allUserBuilder_ != null) {
                allUserBuilder_.dispose();
                allUserBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         */
        public AllListUser.Builder getAllUserBuilder() {
            // Marks the field present as soon as the nested builder is handed out, since the
            // caller may edit it later without another call here.
            bitField0_ |= 0x00000008;
            onChanged();
            return getAllUserFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         */
        public AllListUserOrBuilder getAllUserOrBuilder() {
            // Returns the live nested builder when one exists, so the view shows edits that have
            // not been built yet.
            if (allUserBuilder_ != null) {
                return allUserBuilder_.getMessageOrBuilder();
            }
            else {
                return allUser_ == null ?
                        AllListUser.getDefaultInstance() : allUser_;
            }
        }

        /**
         * <code>.TikTok.AllListUser AllUser = 4;</code>
         */
        private SingleFieldBuilder<
                AllListUser, AllListUser.Builder, AllListUserOrBuilder>
        getAllUserFieldBuilder() {
            // Created lazily and seeded with the current value; getParentForChildren links it so
            // nested edits reach this builder's onChanged.
            if (allUserBuilder_ == null) {
                allUserBuilder_ = new SingleFieldBuilder<
                        AllListUser, AllListUser.Builder, AllListUserOrBuilder>(
                        getAllUser(),
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the value, and nulling allUser_ keeps two copies from
                // drifting apart.
                allUser_ = null;
            }
            return allUserBuilder_;
        }

        private long joinTime_;

        /**
         * <code>int64 JoinTime = 5;</code>
         * @return The joinTime.
         */
        @Override
        public long getJoinTime() {
            return joinTime_;
        }

        /**
         * <code>int64 JoinTime = 5;</code>
         * @param value The joinTime to set.
         * @return This builder for chaining.
         */
        public Builder setJoinTime(long value) {

            // Same pattern as setChannelId, with bit 0x10.
            joinTime_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>int64 JoinTime = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearJoinTime() {
            bitField0_ = (bitField0_ & ~0x00000010);
            joinTime_ = 0L;
            onChanged();
            return this;
        }

        private long linkedTime_;

        /**
         * <code>int64 LinkedTime = 6;</code>
         * @return The linkedTime.
         */
        @Override
        public long getLinkedTime() {
            return linkedTime_;
        }

        /**
         * <code>int64 LinkedTime = 6;</code>
         * @param value The linkedTime to set.
         * @return This builder for chaining.
         */
        public Builder setLinkedTime(long value) {

            // Same pattern as setChannelId, with bit 0x20.
            linkedTime_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>int64 LinkedTime = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearLinkedTime() {
            bitField0_ = (bitField0_ & ~0x00000020);
            linkedTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same single-owner rule as allUser_ and allUserBuilder_, with builder bit 0x40.
         */
        private GroupPlayer ownerUser_;
        private SingleFieldBuilder<
                GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder> ownerUserBuilder_;

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         * @return Whether the ownerUser field is set.
         */
        public boolean hasOwnerUser() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         * @return The ownerUser.
         */
        public GroupPlayer getOwnerUser() {
            if (ownerUserBuilder_ == null) {
                return ownerUser_ == null ? GroupPlayer.getDefaultInstance() : ownerUser_;
            }
            else {
                return ownerUserBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         */
        public Builder setOwnerUser(GroupPlayer value) {
            if (ownerUserBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ownerUser_ = value;
            }
            else {
                ownerUserBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         */
        public Builder setOwnerUser(
                GroupPlayer.Builder builderForValue) {
            if (ownerUserBuilder_ == null) {
                ownerUser_ = builderForValue.build();
            }
            else {
                ownerUserBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         */
        public Builder mergeOwnerUser(GroupPlayer value) {
            // Same rule as mergeAllUser: merge into a present non-default value, otherwise replace
            // it.
            if (ownerUserBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0)
                        && ownerUser_ != null
                        && ownerUser_ != GroupPlayer.getDefaultInstance()) {
                    getOwnerUserBuilder().mergeFrom(value);
                }
                else {
                    ownerUser_ = value;
                }
            }
            else {
                ownerUserBuilder_.mergeFrom(value);
            }
            if (ownerUser_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         */
        public Builder clearOwnerUser() {
            bitField0_ = (bitField0_ & ~0x00000040);
            ownerUser_ = null;
            if (ownerUserBuilder_ != null) {
                ownerUserBuilder_.dispose();
                ownerUserBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         */
        public GroupPlayer.Builder getOwnerUserBuilder() {
            // Marks the field present before handing out the nested builder, the same as
            // getAllUserBuilder.
            bitField0_ |= 0x00000040;
            onChanged();
            return getOwnerUserFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         */
        public GroupPlayerOrBuilder getOwnerUserOrBuilder() {
            if (ownerUserBuilder_ != null) {
                return ownerUserBuilder_.getMessageOrBuilder();
            }
            else {
                return ownerUser_ == null ?
                        GroupPlayer.getDefaultInstance() : ownerUser_;
            }
        }

        /**
         * <code>.TikTok.GroupPlayer OwnerUser = 7;</code>
         */
        private SingleFieldBuilder<
                GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>
        getOwnerUserFieldBuilder() {
            // Lazily created and seeded like the allUser field builder, after which ownerUser_ is
            // nulled.
            if (ownerUserBuilder_ == null) {
                ownerUserBuilder_ = new SingleFieldBuilder<
                        GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>(
                        getOwnerUser(),
                        getParentForChildren(),
                        isClean());
                ownerUser_ = null;
            }
            return ownerUserBuilder_;
        }

        /**
         * Same String or ByteString dual form as the message field, but not volatile here.
         */
        private Object groupLinkmicId_ = "";

        /**
         * <code>string GroupLinkmicID = 8;</code>
         * @return The groupLinkmicId.
         */
        public String getGroupLinkmicId() {
            Object ref = groupLinkmicId_;
            // A ByteString here is decoded once and replaced by its String.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                groupLinkmicId_ = s;
                return s;
            }
            else {
                return (String) ref;
            }
        }

        /**
         * <code>string GroupLinkmicID = 8;</code>
         * @return The bytes for groupLinkmicId.
         */
        public ByteString getGroupLinkmicIdBytes() {
            Object ref = groupLinkmicId_;
            // A String here is encoded once and replaced by its bytes.
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                groupLinkmicId_ = b;
                return b;
            }
            else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string GroupLinkmicID = 8;</code>
         * @param value The groupLinkmicId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupLinkmicId(
                String value) {
            // Null is rejected before anything is stored.
            if (value == null) { throw new NullPointerException(); }
            groupLinkmicId_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>string GroupLinkmicID = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearGroupLinkmicId() {
            // Resets to the default instance's value and clears bit 0x80, so buildPartial0 leaves
            // the message's initializer value in place.
            groupLinkmicId_ = getDefaultInstance().getGroupLinkmicId();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }

        /**
         * <code>string GroupLinkmicID = 8;</code>
         * @param value The bytes for groupLinkmicId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupLinkmicIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects bytes that are not valid UTF-8 before storing them, so getGroupLinkmicId can
            // decode them later.
            checkByteStringIsUtf8(value);
            groupLinkmicId_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:TikTok.GroupChannelUser)
    }

    // @@protoc_insertion_point(class_scope:TikTok.GroupChannelUser)
    private static final GroupChannelUser DEFAULT_INSTANCE;
    static {
        // Checks the protobuf runtime in use against the version numbers given here before the
        // default instance is created, so an incompatible runtime fails when the class loads.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
                GroupChannelUser.class.getName());
        // Shared empty message: returned by getDefaultInstance, the starting point of every
        // newBuilder, and compared by identity in toBuilder and mergeFrom.
        DEFAULT_INSTANCE = new GroupChannelUser();
    }

    public static GroupChannelUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<GroupChannelUser>
            PARSER = new AbstractParser<GroupChannelUser>() {
        @Override
        public GroupChannelUser parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh builder; on any failure, the fields read so far are attached to
            // the exception as an unfinished message through buildPartial.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // An UninitializedMessageException is turned into the
                // InvalidProtocolBufferException that this method declares, keeping the partial
                // result.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException is wrapped the same way, with the partial result attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used because this method only parses and does not check
            // initialization.
            return builder.buildPartial();
        }
    };

    public static Parser<GroupChannelUser> parser() {
        // The same instance that getParserForType returns, reachable without a message instance.
        return PARSER;
    }

    @Override
    public Parser<GroupChannelUser> getParserForType() {
        return PARSER;
    }

    @Override
    public GroupChannelUser getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
