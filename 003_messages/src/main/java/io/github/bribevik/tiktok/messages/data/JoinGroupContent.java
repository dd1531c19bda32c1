/*
 * Holds one immutable protobuf message with two optional nested messages (a group-channel user set
 * and a joining player), an enum join type kept as its raw number, and a repeated list of
 * extra-info entries, plus a mutable Builder that produces it. Data enters either through the
 * Builder's setters and merge methods or through PARSER, which feeds a CodedInputStream into
 * Builder.mergeFrom and then calls buildPartial. writeTo and getSerializedSize turn a message back
 * into wire bytes. Bits in bitField0_ track whether the two nested messages are present, while the
 * enum is judged by value and the list by emptiness. The Builder keeps each nested field either as
 * a plain value or inside a field builder, never both at once, and shares its list with built
 * messages until a later edit forces a copy. Static setup runs in order: the runtime version
 * check, then DEFAULT_INSTANCE, and PARSER and newBuilder both rely on that instance.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import io.github.bribevik.tiktok.messages.enums.JoinType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code TikTok.JoinGroupContent}
 */
public final class JoinGroupContent extends GeneratedMessage implements JoinGroupContentOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs when the class loads, before DEFAULT_INSTANCE further down is created.
        // RuntimeVersion throws if the protobuf runtime on the classpath cannot serve a class
        // declaring version 4.26.1, so an incompatible library fails here rather than later during
        // parsing.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "", JoinGroupContent.class.getName());
    }

    // Use JoinGroupContent.newBuilder() to construct.
    private JoinGroupContent(GeneratedMessage.Builder<?> builder) {
        // Used only by Builder.buildPartial. It assigns none of this class's fields, so
        // groupExtInfo_ stays null until buildPartialRepeatedFields assigns it, and type_ keeps
        // its initial 0 unless buildPartial0 copies a value.
        super(builder);
    }

    /**
     * Builds the empty default message. The list starts as the shared immutable empty list, so the
     * list getters on the default instance never return null.
     */
    private JoinGroupContent() {
        type_ = 0;
        groupExtInfo_ = Collections.emptyList();
    }

    /**
     * The descriptor lives in Data and serves reflection-based access; hashCode also mixes it in.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Data.internal_static_TikTok_JoinGroupContent_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Data.internal_static_TikTok_JoinGroupContent_fieldAccessorTable.ensureFieldAccessorsInitialized(JoinGroupContent.class, JoinGroupContent.Builder.class);
    }

    /**
     * Presence bits for the nested messages: 0x1 means groupUser was set and 0x2 means joinUser
     * was set. Only Builder.buildPartial0 fills them. Type and the list need no bit, because the
     * code judges whether they are set by their value.
     */
    private int bitField0_;
    public static final int GROUPUSER_FIELD_NUMBER = 1;
    private GroupChannelAllUser groupUser_;

    /**
     * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
     *
     * @return Whether the groupUser field is set.
     */
    public boolean hasGroupUser() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
     *
     * @return The groupUser.
     */
    public GroupChannelAllUser getGroupUser() {
        // Never returns null: an unset field reads as the shared default GroupChannelAllUser, so
        // use hasGroupUser to tell an unset field from one set to an empty message.
        return groupUser_ == null ? GroupChannelAllUser.getDefaultInstance() : groupUser_;
    }

    /**
     * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
     */
    public GroupChannelAllUserOrBuilder getGroupUserOrBuilder() {
        return groupUser_ == null ? GroupChannelAllUser.getDefaultInstance() : groupUser_;
    }

    public static final int JOINUSER_FIELD_NUMBER = 2;
    private GroupPlayer joinUser_;

    /**
     * <code>.TikTok.GroupPlayer joinUser = 2;</code>
     *
     * @return Whether the joinUser field is set.
     */
    public boolean hasJoinUser() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.TikTok.GroupPlayer joinUser = 2;</code>
     *
     * @return The joinUser.
     */
    public GroupPlayer getJoinUser() {
        // Same rule as getGroupUser: an unset field yields GroupPlayer's default instance, and
        // only hasJoinUser reveals presence.
        return joinUser_ == null ? GroupPlayer.getDefaultInstance() : joinUser_;
    }

    /**
     * <code>.TikTok.GroupPlayer joinUser = 2;</code>
     */
    public GroupPlayerOrBuilder getJoinUserOrBuilder() {
        return joinUser_ == null ? GroupPlayer.getDefaultInstance() : joinUser_;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    /**
     * Raw wire number, which may match no JoinType constant if the data came from a sender that
     * knows more values.
     */
    private int type_ = 0;

    /**
     * <code>.TikTok.JoinType type = 3;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>.TikTok.JoinType type = 3;</code>
     *
     * @return The type.
     */
    @Override
    public JoinType getType() {
        // forNumber yields null for a number with no constant, and that case maps to UNRECOGNIZED.
        // getTypeValue still returns the raw number, and writeTo writes it back unchanged, so an
        // unknown value survives a parse-and-write round trip.
        JoinType result = JoinType.forNumber(type_);
        return result == null ? JoinType.UNRECOGNIZED : result;
    }

    public static final int GROUP_EXT_INFO_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private List<RTCExtraInfo> groupExtInfo_;

    /**
     * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
     */
    public List<RTCExtraInfo> getGroupExtInfoList() {
        // Returns the stored list without wrapping it; the Builder decides which list object each
        // built message receives.
        return groupExtInfo_;
    }

    /**
     * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
     */
    public List<? extends RTCExtraInfoOrBuilder> getGroupExtInfoOrBuilderList() {
        return groupExtInfo_;
    }

    /**
     * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
     */
    public int getGroupExtInfoCount() {
        return groupExtInfo_.size();
    }

    /**
     * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
     */
    public RTCExtraInfo getGroupExtInfo(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus one, as List.get
        // does.
        return groupExtInfo_.get(index);
    }

    /**
     * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
     */
    public RTCExtraInfoOrBuilder getGroupExtInfoOrBuilder(int index) {
        return groupExtInfo_.get(index);
    }

    /**
     * -1 means not yet checked, 1 means initialised and 0 means not. This message has no required
     * fields, so only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // With no required field, the first call records true and every later call returns from
        // the fast path above.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order. A nested message is written whenever its presence
        // bit is set, even if it equals the default instance, so an explicitly set empty message
        // survives a round trip as an empty field.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getGroupUser());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getJoinUser());
        }
        // The enum is omitted when it equals JOIN_TYPE_UNKNOWN's number. Any other raw value,
        // including one JoinType does not define, is written as it stands.
        if (type_ != JoinType.JOIN_TYPE_UNKNOWN.getNumber()) {
            output.writeEnum(3, type_);
        }
        // Each list element becomes its own field-4 record in list order, so a list of three
        // entries yields three length-delimited records.
        for (int i = 0; i < groupExtInfo_.size(); i++) {
            output.writeMessage(4, groupExtInfo_.get(i));
        }
        // Unknown fields kept from parsing are appended last, so data this class does not model is
        // passed through on output.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is inherited and stays -1 until the first computation. The message is
        // immutable, so the cached value stays valid. The checks below must mirror writeTo
        // exactly, or length prefixes computed from this size would not match the bytes actually
        // written.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getGroupUser());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getJoinUser());
        }
        if (type_ != JoinType.JOIN_TYPE_UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, type_);
        }
        for (int i = 0; i < groupExtInfo_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, groupExtInfo_.get(i));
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
        if (!(obj instanceof JoinGroupContent)) {
            // Objects of any other type go to the superclass equality check instead of being
            // rejected here.
            return super.equals(obj);
        }
        JoinGroupContent other = (JoinGroupContent) obj;

        // Presence is compared before content. A message whose groupUser was set to the default
        // instance is therefore not equal to one where it was never set, even though both getters
        // return the same value.
        if (hasGroupUser() != other.hasGroupUser()) return false;
        if (hasGroupUser()) {
            if (!getGroupUser()
                    .equals(other.getGroupUser())) return false;
        }
        if (hasJoinUser() != other.hasJoinUser()) return false;
        if (hasJoinUser()) {
            if (!getJoinUser()
                    .equals(other.getJoinUser())) return false;
        }
        // Compared by raw number, so two unrecognised values are equal only when their numbers
        // match.
        if (type_ != other.type_) return false;
        // List equality goes element by element in order, so the same entries in a different order
        // make the messages unequal.
        if (!getGroupExtInfoList()
                .equals(other.getGroupExtInfoList())) return false;
        // Unknown fields take part in equality, so two messages that differ only in fields this
        // class does not model are still unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is inherited and uses 0 to mean not yet computed. A hash that truly
        // comes out as 0 is therefore recomputed on every call, always with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each present field mixes in its field number before its value, so the same content in
        // groupUser or in joinUser contributes differently. Type is always mixed in, even when 0,
        // while an empty list is skipped.
        if (hasGroupUser()) {
            hash = (37 * hash) + GROUPUSER_FIELD_NUMBER;
            hash = (53 * hash) + getGroupUser().hashCode();
        }
        if (hasJoinUser()) {
            hash = (37 * hash) + JOINUSER_FIELD_NUMBER;
            hash = (53 * hash) + getJoinUser().hashCode();
        }
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        if (getGroupExtInfoCount() > 0) {
            hash = (37 * hash) + GROUP_EXT_INFO_FIELD_NUMBER;
            hash = (53 * hash) + getGroupExtInfoList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report malformed input as
     * InvalidProtocolBufferException. The overloads that take a registry pass it through to nested
     * parsing.
     */
    public static JoinGroupContent parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinGroupContent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static JoinGroupContent parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinGroupContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static JoinGroupContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinGroupContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads go through parseWithIOException, which
     * rethrows an underlying IOException as itself instead of as a protocol error.
     */
    public static JoinGroupContent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static JoinGroupContent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages
     * written one after another with writeDelimitedTo can be read back from one stream.
     */
    public static JoinGroupContent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static JoinGroupContent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static JoinGroupContent parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static JoinGroupContent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into a fresh empty Builder
        // without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(JoinGroupContent prototype) {
        // Copies the prototype's set fields, list entries and unknown fields into a new builder;
        // the prototype itself is left unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The merge is skipped for the default instance, since merging an empty message would
        // change nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its edits to that parent through onChanged, so
        // an enclosing builder can see changes made to this nested one.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.JoinGroupContent}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            JoinGroupContentOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_JoinGroupContent_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_JoinGroupContent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            JoinGroupContent.class, JoinGroupContent.Builder.class);
        }

        // Construct using JoinGroupContent.newBuilder()
        private Builder() {
            // Construction path used by newBuilder. Field builders are created here only when the
            // alwaysUseFieldBuilders flag is on.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders comes from GeneratedMessage. When it is true, all three
            // message fields switch to builder storage up front, and every later access goes
            // through the field builders.
            if (JoinGroupContent.alwaysUseFieldBuilders) {
                getGroupUserFieldBuilder();
                getJoinUserFieldBuilder();
                getGroupExtInfoFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to its default. Disposing the nested field builders detaches
            // them, so edits to a nested builder obtained earlier no longer reach this one.
            super.clear();
            bitField0_ = 0;
            groupUser_ = null;
            if (groupUserBuilder_ != null) {
                groupUserBuilder_.dispose();
                groupUserBuilder_ = null;
            }
            joinUser_ = null;
            if (joinUserBuilder_ != null) {
                joinUserBuilder_.dispose();
                joinUserBuilder_ = null;
            }
            type_ = 0;
            // If the list already lives in a RepeatedFieldBuilder, that builder is emptied in
            // place and groupExtInfo_ stays null. This keeps the rule that only one of the two
            // holds the list.
            if (groupExtInfoBuilder_ == null) {
                groupExtInfo_ = Collections.emptyList();
            } else {
                groupExtInfo_ = null;
                groupExtInfoBuilder_.clear();
            }
            // Clears the ownership bit, so the next add to the shared empty list first copies it
            // into a fresh ArrayList.
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_JoinGroupContent_descriptor;
        }

        @Override
        public JoinGroupContent getDefaultInstanceForType() {
            return JoinGroupContent.getDefaultInstance();
        }

        @Override
        public JoinGroupContent build() {
            // isInitialized is always true for this type, so build never throws here and returns
            // the same result as buildPartial.
            JoinGroupContent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public JoinGroupContent buildPartial() {
            // Order matters here. With plain list storage, the repeated field is handed over
            // first, and that step clears the ownership bit 0x8. After that, bitField0_ is
            // non-zero only if a singular field was set, so a builder holding just list entries
            // skips buildPartial0.
            JoinGroupContent result = new JoinGroupContent(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks this builder clean, so its next edit notifies a parent builder again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(JoinGroupContent result) {
            // With plain storage, the built message shares this list object. It is wrapped
            // unmodifiable and bit 0x8 is cleared, so a later edit here copies first instead of
            // changing a message already handed out. For example, after add A, build, add B, the
            // first message keeps [A] and the builder holds [A, B] in a new ArrayList.
            if (groupExtInfoBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    groupExtInfo_ = Collections.unmodifiableList(groupExtInfo_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.groupExtInfo_ = groupExtInfo_;
            } else {
                // In builder mode, the RepeatedFieldBuilder produces the list the message
                // receives.
                result.groupExtInfo_ = groupExtInfoBuilder_.build();
            }
        }

        private void buildPartial0(JoinGroupContent result) {
            // Copies only the fields whose builder bits are set. The result's bitField0_ gains 0x1
            // and 0x2 for the nested messages. Bit 0x4 for type has no counterpart in the message,
            // which judges type by value; an unset type leaves the result's type_ at 0.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a nested field builder exists, the value must come from it, because
                // groupUser_ is null in that mode.
                result.groupUser_ = groupUserBuilder_ == null
                        ? groupUser_ : groupUserBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.joinUser_ = joinUserBuilder_ == null
                        ? joinUser_ : joinUserBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.type_ = type_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Any other Message type falls back to the generic merge in the superclass.
            if (other instanceof JoinGroupContent) {
                return mergeFrom((JoinGroupContent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(JoinGroupContent other) {
            // Merging the default instance changes nothing, so it returns at once, skipping even
            // onChanged.
            if (other == JoinGroupContent.getDefaultInstance()) return this;
            // Nested messages merge field by field into any existing value rather than replacing
            // it outright.
            if (other.hasGroupUser()) {
                mergeGroupUser(other.getGroupUser());
            }
            if (other.hasJoinUser()) {
                mergeJoinUser(other.getJoinUser());
            }
            // Type 0 counts as unset here. Merging a message whose type is 0 keeps this builder's
            // type, while any other value overwrites it.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            if (groupExtInfoBuilder_ == null) {
                if (!other.groupExtInfo_.isEmpty()) {
                    // When this list is empty, the other message's list is adopted by reference
                    // with the ownership bit cleared, so it is copied only if later modified.
                    // Otherwise the two lists are concatenated in order: two entries here followed
                    // by the other's three give five.
                    if (groupExtInfo_.isEmpty()) {
                        groupExtInfo_ = other.groupExtInfo_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureGroupExtInfoIsMutable();
                        groupExtInfo_.addAll(other.groupExtInfo_);
                    }
                    onChanged();
                }
            } else {
                if (!other.groupExtInfo_.isEmpty()) {
                    // An empty field builder is discarded so the other list can be adopted without
                    // copying. A new field builder is made again only when alwaysUseFieldBuilders
                    // requires one.
                    if (groupExtInfoBuilder_.isEmpty()) {
                        groupExtInfoBuilder_.dispose();
                        groupExtInfoBuilder_ = null;
                        groupExtInfo_ = other.groupExtInfo_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        groupExtInfoBuilder_ =
                                JoinGroupContent.alwaysUseFieldBuilders ?
                                        getGroupExtInfoFieldBuilder() : null;
                    } else {
                        groupExtInfoBuilder_.addAllMessages(other.groupExtInfo_);
                    }
                }
            }
            // Unknown fields are merged too, so pass-through data from both messages is kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder always counts as complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected up front; callers without extensions can pass
            // ExtensionRegistryLite.getEmptyRegistry().
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (field << 3) | type. 10 is
                    // field 1 and 18 is field 2, both length-delimited; 24 is field 3 as a varint;
                    // 34 is field 4, length-delimited. readTag returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Reading into the field builder merges with any earlier value, so if
                            // field 1 appears twice on the wire, the two occurrences combine
                            // rather than the last one simply replacing the first.
                            input.readMessage(
                                    getGroupUserFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(
                                    getJoinUserFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            // readEnum keeps the raw number even when JoinType has no constant for
                            // it. The bit records that type was seen on the wire, even if the
                            // value is 0.
                            type_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            // Each field-4 record is parsed as a complete RTCExtraInfo and
                            // appended, so list order follows wire order.
                            RTCExtraInfo m =
                                    input.readMessage(
                                            RTCExtraInfo.parser(),
                                            extensionRegistry);
                            if (groupExtInfoBuilder_ == null) {
                                ensureGroupExtInfoIsMutable();
                                groupExtInfo_.add(m);
                            } else {
                                groupExtInfoBuilder_.addMessage(m);
                            }
                            break;
                        } // case 34
                        default: {
                            // Tags not handled above are kept as unknown fields. A false return
                            // signals an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException restores an I/O failure that was wrapped during parsing and
                // otherwise rethrows the protocol error. The finally block still reports the
                // fields already read through onChanged.
                throw e.unwrapIOException();
            } finally {
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder bits: 0x1 groupUser set, 0x2 joinUser set, 0x4 type set, and 0x8 meaning
         * groupExtInfo_ is a private ArrayList this builder may change in place. The first three
         * carry over to the message in buildPartial0; 0x8 never does.
         */
        private int bitField0_;

        /**
         * Plain storage for field 1, used until a field builder is requested. From then on it
         * stays null and groupUserBuilder_ holds the value.
         */
        private GroupChannelAllUser groupUser_;
        private SingleFieldBuilder<
                GroupChannelAllUser, GroupChannelAllUser.Builder, GroupChannelAllUserOrBuilder> groupUserBuilder_;

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         *
         * @return Whether the groupUser field is set.
         */
        public boolean hasGroupUser() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         *
         * @return The groupUser.
         */
        public GroupChannelAllUser getGroupUser() {
            // Reads from whichever storage is active. With plain storage, an unset field reads as
            // the default instance, never null.
            if (groupUserBuilder_ == null) {
                return groupUser_ == null ? GroupChannelAllUser.getDefaultInstance() : groupUser_;
            } else {
                return groupUserBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         */
        public Builder setGroupUser(GroupChannelAllUser value) {
            // Null is rejected here only with plain storage; with a field builder, the value is
            // handed to setMessage.
            if (groupUserBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                groupUser_ = value;
            } else {
                groupUserBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         */
        public Builder setGroupUser(
                GroupChannelAllUser.Builder builderForValue) {
            if (groupUserBuilder_ == null) {
                // The given builder is built at this point, so later edits to it do not reach this
                // field.
                groupUser_ = builderForValue.build();
            } else {
                groupUserBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         */
        public Builder mergeGroupUser(GroupChannelAllUser value) {
            // With plain storage, an existing non-default value is merged through a newly created
            // field builder, which switches this field to builder mode. Otherwise the incoming
            // value simply replaces the unset or default one.
            if (groupUserBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) &&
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
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         */
        public Builder clearGroupUser() {
            // Clears the bit, drops the value and disposes any field builder, so nested builders
            // handed out earlier are cut off from this one.
            bitField0_ = (bitField0_ & ~0x00000001);
            groupUser_ = null;
            if (groupUserBuilder_ != null) {
                groupUserBuilder_.dispose();
                groupUserBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         */
        public GroupChannelAllUser.Builder getGroupUserBuilder() {
            // Asking for the nested builder marks groupUser as present at once. An untouched
            // nested builder therefore still causes the field to be written as an empty message.
            bitField0_ |= 0x00000001;
            onChanged();
            return getGroupUserFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         */
        public GroupChannelAllUserOrBuilder getGroupUserOrBuilder() {
            // Gives read access without forcing builder mode: the field builder's current state if
            // one exists, else the plain value or the default instance.
            if (groupUserBuilder_ != null) {
                return groupUserBuilder_.getMessageOrBuilder();
            } else {
                return groupUser_ == null ?
                        GroupChannelAllUser.getDefaultInstance() : groupUser_;
            }
        }

        /**
         * <code>.TikTok.GroupChannelAllUser groupUser = 1;</code>
         */
        private SingleFieldBuilder<
                GroupChannelAllUser, GroupChannelAllUser.Builder, GroupChannelAllUserOrBuilder>
        getGroupUserFieldBuilder() {
            // Switches field 1 to builder mode once. The builder is seeded from the current value
            // and the plain reference is dropped, so only one holder of the value remains.
            if (groupUserBuilder_ == null) {
                groupUserBuilder_ = new SingleFieldBuilder<>(
                        getGroupUser(),
                        getParentForChildren(),
                        isClean());
                groupUser_ = null;
            }
            return groupUserBuilder_;
        }

        /**
         * Field 2 uses the same plain-or-builder storage scheme as groupUser, with presence bit
         * 0x2.
         */
        private GroupPlayer joinUser_;
        private SingleFieldBuilder<
                GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder> joinUserBuilder_;

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         *
         * @return Whether the joinUser field is set.
         */
        public boolean hasJoinUser() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         *
         * @return The joinUser.
         */
        public GroupPlayer getJoinUser() {
            if (joinUserBuilder_ == null) {
                return joinUser_ == null ? GroupPlayer.getDefaultInstance() : joinUser_;
            } else {
                return joinUserBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         */
        public Builder setJoinUser(GroupPlayer value) {
            if (joinUserBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                joinUser_ = value;
            } else {
                joinUserBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         */
        public Builder setJoinUser(
                GroupPlayer.Builder builderForValue) {
            if (joinUserBuilder_ == null) {
                joinUser_ = builderForValue.build();
            } else {
                joinUserBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         */
        public Builder mergeJoinUser(GroupPlayer value) {
            // Same merge rule as mergeGroupUser: a non-default existing player is merged through
            // its nested builder, and anything else is replaced.
            if (joinUserBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0) &&
                        joinUser_ != null &&
                        joinUser_ != GroupPlayer.getDefaultInstance()) {
                    getJoinUserBuilder().mergeFrom(value);
                } else {
                    joinUser_ = value;
                }
            } else {
                joinUserBuilder_.mergeFrom(value);
            }
            if (joinUser_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         */
        public Builder clearJoinUser() {
            bitField0_ = (bitField0_ & ~0x00000002);
            joinUser_ = null;
            if (joinUserBuilder_ != null) {
                joinUserBuilder_.dispose();
                joinUserBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         */
        public GroupPlayer.Builder getJoinUserBuilder() {
            // Like getGroupUserBuilder, this marks joinUser present before any edit is made
            // through the returned builder.
            bitField0_ |= 0x00000002;
            onChanged();
            return getJoinUserFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         */
        public GroupPlayerOrBuilder getJoinUserOrBuilder() {
            if (joinUserBuilder_ != null) {
                return joinUserBuilder_.getMessageOrBuilder();
            } else {
                return joinUser_ == null ?
                        GroupPlayer.getDefaultInstance() : joinUser_;
            }
        }

        /**
         * <code>.TikTok.GroupPlayer joinUser = 2;</code>
         */
        private SingleFieldBuilder<
                GroupPlayer, GroupPlayer.Builder, GroupPlayerOrBuilder>
        getJoinUserFieldBuilder() {
            if (joinUserBuilder_ == null) {
                joinUserBuilder_ = new SingleFieldBuilder<>(
                        getJoinUser(),
                        getParentForChildren(),
                        isClean());
                // Once the plain reference is dropped, every getter for this field must consult
                // joinUserBuilder_.
                joinUser_ = null;
            }
            return joinUserBuilder_;
        }

        /**
         * Raw enum number, 0 until set. Only bit 0x4 tells an explicit 0 apart from an untouched
         * field.
         */
        private int type_ = 0;

        /**
         * <code>.TikTok.JoinType type = 3;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * <code>.TikTok.JoinType type = 3;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            // No range check is made: any int is stored, and getType maps numbers without a
            // constant to UNRECOGNIZED.
            type_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.JoinType type = 3;</code>
         *
         * @return The type.
         */
        @Override
        public JoinType getType() {
            JoinType result = JoinType.forNumber(type_);
            return result == null ? JoinType.UNRECOGNIZED : result;
        }

        /**
         * <code>.TikTok.JoinType type = 3;</code>
         *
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
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            // With both the bit and the value reset, a later build leaves the message's type at 0.
            bitField0_ = (bitField0_ & ~0x00000004);
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x8 clear, so the first edit
         * allocates a private ArrayList.
         */
        private List<RTCExtraInfo> groupExtInfo_ =
                Collections.emptyList();

        private void ensureGroupExtInfoIsMutable() {
            // Copy-on-write: the list is copied once, and the bit then marks it as owned. Later
            // edits change it in place until buildPartial or clear gives ownership away again.
            if (!((bitField0_ & 0x00000008) != 0)) {
                groupExtInfo_ = new ArrayList<>(groupExtInfo_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * Once created, this builder holds the list and groupExtInfo_ is null; every list method
         * checks which storage is active.
         */
        private RepeatedFieldBuilder<
                RTCExtraInfo, RTCExtraInfo.Builder, RTCExtraInfoOrBuilder> groupExtInfoBuilder_;

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public List<RTCExtraInfo> getGroupExtInfoList() {
            if (groupExtInfoBuilder_ == null) {
                // Callers get a read-only wrapper, so changes must go through the add, set and
                // remove methods of this builder.
                return Collections.unmodifiableList(groupExtInfo_);
            } else {
                return groupExtInfoBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public int getGroupExtInfoCount() {
            if (groupExtInfoBuilder_ == null) {
                return groupExtInfo_.size();
            } else {
                return groupExtInfoBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public RTCExtraInfo getGroupExtInfo(int index) {
            if (groupExtInfoBuilder_ == null) {
                return groupExtInfo_.get(index);
            } else {
                return groupExtInfoBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder setGroupExtInfo(
                int index, RTCExtraInfo value) {
            // In plain mode the list is copied first if shared, so a message built earlier keeps
            // its own entries. set then replaces in place and throws IndexOutOfBoundsException for
            // an index outside the list.
            if (groupExtInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGroupExtInfoIsMutable();
                groupExtInfo_.set(index, value);
                onChanged();
            } else {
                groupExtInfoBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder setGroupExtInfo(
                int index, RTCExtraInfo.Builder builderForValue) {
            if (groupExtInfoBuilder_ == null) {
                ensureGroupExtInfoIsMutable();
                // The given builder is built now, so later edits to it are not reflected in this
                // list.
                groupExtInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                groupExtInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder addGroupExtInfo(RTCExtraInfo value) {
            if (groupExtInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGroupExtInfoIsMutable();
                groupExtInfo_.add(value);
                onChanged();
            } else {
                groupExtInfoBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder addGroupExtInfo(
                int index, RTCExtraInfo value) {
            if (groupExtInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGroupExtInfoIsMutable();
                // The index may equal the current size, which appends. Entries at and after the
                // index shift one place to the right.
                groupExtInfo_.add(index, value);
                onChanged();
            } else {
                groupExtInfoBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder addGroupExtInfo(
                RTCExtraInfo.Builder builderForValue) {
            if (groupExtInfoBuilder_ == null) {
                ensureGroupExtInfoIsMutable();
                groupExtInfo_.add(builderForValue.build());
                onChanged();
            } else {
                groupExtInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder addGroupExtInfo(
                int index, RTCExtraInfo.Builder builderForValue) {
            if (groupExtInfoBuilder_ == null) {
                ensureGroupExtInfoIsMutable();
                groupExtInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                groupExtInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder addAllGroupExtInfo(
                Iterable<? extends RTCExtraInfo> values) {
            // Ownership is ensured once, then every element is appended in iteration order.
            if (groupExtInfoBuilder_ == null) {
                ensureGroupExtInfoIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, groupExtInfo_);
                onChanged();
            } else {
                groupExtInfoBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder clearGroupExtInfo() {
            if (groupExtInfoBuilder_ == null) {
                // Replaces the list rather than emptying it, so a built message that shares the
                // old list is unaffected.
                groupExtInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                groupExtInfoBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public Builder removeGroupExtInfo(int index) {
            if (groupExtInfoBuilder_ == null) {
                ensureGroupExtInfoIsMutable();
                // Copies first if the list is shared, then removes the entry and shifts later
                // entries one place to the left.
                groupExtInfo_.remove(index);
                onChanged();
            } else {
                groupExtInfoBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public RTCExtraInfo.Builder getGroupExtInfoBuilder(
                int index) {
            // Switches the whole list to builder mode; edits made to the returned nested builder
            // appear in later builds.
            return getGroupExtInfoFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public RTCExtraInfoOrBuilder getGroupExtInfoOrBuilder(
                int index) {
            if (groupExtInfoBuilder_ == null) {
                return groupExtInfo_.get(index);
            } else {
                return groupExtInfoBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public List<? extends RTCExtraInfoOrBuilder>
        getGroupExtInfoOrBuilderList() {
            if (groupExtInfoBuilder_ != null) {
                return groupExtInfoBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(groupExtInfo_);
            }
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public RTCExtraInfo.Builder addGroupExtInfoBuilder() {
            // Appends a new empty entry and returns its builder. The entry counts toward
            // getGroupExtInfoCount immediately, even before it is edited.
            return getGroupExtInfoFieldBuilder().addBuilder(
                    RTCExtraInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public RTCExtraInfo.Builder addGroupExtInfoBuilder(
                int index) {
            return getGroupExtInfoFieldBuilder().addBuilder(
                    index, RTCExtraInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.RTCExtraInfo group_ext_info = 4;</code>
         */
        public List<RTCExtraInfo.Builder>
        getGroupExtInfoBuilderList() {
            // Also forces builder mode; the returned builders stay tied to this list.
            return getGroupExtInfoFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                RTCExtraInfo, RTCExtraInfo.Builder, RTCExtraInfoOrBuilder>
        getGroupExtInfoFieldBuilder() {
            if (groupExtInfoBuilder_ == null) {
                // The ownership bit tells the RepeatedFieldBuilder whether it may edit the given
                // list in place or must copy it before its first change.
                groupExtInfoBuilder_ = new RepeatedFieldBuilder<>(
                        groupExtInfo_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                // Dropping the plain reference keeps a single holder of the list, so the list
                // accessors above take their builder branch from now on.
                groupExtInfo_ = null;
            }
            return groupExtInfoBuilder_;
        }
    }

    /**
     * Shared empty message, returned for unset nested fields and used as the starting point by
     * newBuilder. It is assigned in the static block below, which runs after the version check
     * above.
     */
    private static final JoinGroupContent DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new JoinGroupContent();
    }

    public static JoinGroupContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<JoinGroupContent>
            PARSER = new AbstractParser<JoinGroupContent>() {
        @Override
        public JoinGroupContent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing always goes through a fresh builder and then buildPartial. No required-field
            // check is needed, because isInitialized is always true for this type.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure carries the fields read so far through setUnfinishedMessage, so
                // callers can recover partial data from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O error is wrapped, because parsePartialFrom may only throw
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * One parser object is shared by all callers; it keeps no state between parses, since each
     * call creates its own builder.
     */
    public static Parser<JoinGroupContent> parser() {
        return PARSER;
    }

    @Override
    public Parser<JoinGroupContent> getParserForType() {
        return PARSER;
    }

    @Override
    public JoinGroupContent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
