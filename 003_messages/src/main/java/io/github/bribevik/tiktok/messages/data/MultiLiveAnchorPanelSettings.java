/*
 * Holds an immutable record of eleven numeric settings (ten integers plus one
 * LinkmicApplierSortSetting enum kept as its raw wire number) and converts it to and from the
 * protobuf binary format. Values are assembled in the nested Builder, which flags each assigned
 * field in a bit mask; buildPartial then copies only the flagged fields into a fresh message. The
 * shared PARSER fills a Builder from a CodedInputStream in the same way. Serialization writes only
 * fields that differ from their default, so a zero value and an absent field read back
 * identically. A message caches its serialized size and hash code after the first computation,
 * which works because its fields are not changed once a Builder has returned it.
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
import com.google.protobuf.UninitializedMessageException;

import io.github.bribevik.tiktok.messages.enums.LinkmicApplierSortSetting;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code TikTok.MultiLiveAnchorPanelSettings}
 */
public final class MultiLiveAnchorPanelSettings extends GeneratedMessage
        implements MultiLiveAnchorPanelSettingsOrBuilder {
    /**
     * Kept constant so Java serialization does not derive an identifier from the class structure;
     * adding or removing fields leaves it unchanged.
     */
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load, before any instance exists, and asks the protobuf runtime on
        // the classpath to accept the version these classes were built against; an incompatible
        // runtime makes this throw, so the class fails to initialize instead of misbehaving later.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 26,
                /* patch= */ 1,
                /* suffix= */ "",
                MultiLiveAnchorPanelSettings.class.getName());
    }

    // Use MultiLiveAnchorPanelSettings.newBuilder() to construct.
    private MultiLiveAnchorPanelSettings(GeneratedMessage.Builder<?> builder) {
        // No field values are set here; Builder.buildPartial assigns them directly after this
        // constructor returns, and only for fields whose bits are set in the builder's mask.
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE, so every field keeps its zero default; the explicit
     * enum assignment matches what Builder.clear() stores.
     */
    private MultiLiveAnchorPanelSettings() {
        applierSortSetting_ = 0;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in Data and is shared with Builder.getDescriptor, so the message
        // and its builder always report the same schema.
        return Data.internal_static_TikTok_MultiLiveAnchorPanelSettings_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Backs reflective access such as getField and setField by field descriptor;
        // ensureFieldAccessorsInitialized binds the accessors to this class and its Builder on
        // first use and returns the same table afterwards.
        return Data.internal_static_TikTok_MultiLiveAnchorPanelSettings_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MultiLiveAnchorPanelSettings.class, MultiLiveAnchorPanelSettings.Builder.class);
    }

    /**
     * Field-number constants mirror the numbers passed to the writer in writeTo and are mixed into
     * hashCode; changing one alters both the wire format and hash values.
     */
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * Zero is both the default and the value writeTo treats as absent, so a message with userId 0
     * writes nothing for field 1.
     */
    private long userId_ = 0L;

    /**
     * <code>int64 UserId = 1;</code>
     *
     * @return The userId.
     */
    @Override
    public long getUserId() {
        return userId_;
    }

    public static final int LAYOUT_FIELD_NUMBER = 2;
    private long layout_ = 0L;

    /**
     * <code>int64 Layout = 2;</code>
     *
     * @return The layout.
     */
    @Override
    public long getLayout() {
        return layout_;
    }

    public static final int FIXMICNUM_FIELD_NUMBER = 3;
    private long fixMicNum_ = 0L;

    /**
     * <code>int64 FixMicNum = 3;</code>
     *
     * @return The fixMicNum.
     */
    @Override
    public long getFixMicNum() {
        return fixMicNum_;
    }

    public static final int ALLOWREQUESTFROMUSER_FIELD_NUMBER = 4;
    private long allowRequestFromUser_ = 0L;

    /**
     * <code>int64 AllowRequestFromUser = 4;</code>
     *
     * @return The allowRequestFromUser.
     */
    @Override
    public long getAllowRequestFromUser() {
        return allowRequestFromUser_;
    }

    public static final int ALLOWREQUESTFROMFOLLOWERONLY_FIELD_NUMBER = 5;
    private long allowRequestFromFollowerOnly_ = 0L;

    /**
     * <code>int64 AllowRequestFromFollowerOnly = 5;</code>
     *
     * @return The allowRequestFromFollowerOnly.
     */
    @Override
    public long getAllowRequestFromFollowerOnly() {
        return allowRequestFromFollowerOnly_;
    }

    public static final int APPLIERSORTSETTING_FIELD_NUMBER = 7;
    private int applierSortSetting_ = 0;

    /**
     * <code>.TikTok.LinkmicApplierSortSetting ApplierSortSetting = 7;</code>
     *
     * @return The enum numeric value on the wire for applierSortSetting.
     */
    @Override
    public int getApplierSortSettingValue() {
        // Returns the stored number unchanged, even when it matches no constant of the enum, so
        // values from newer senders are not lost.
        return applierSortSetting_;
    }

    /**
     * <code>.TikTok.LinkmicApplierSortSetting ApplierSortSetting = 7;</code>
     *
     * @return The applierSortSetting.
     */
    @Override
    public LinkmicApplierSortSetting getApplierSortSetting() {
        // forNumber yields null for a number with no matching constant; that case is reported as
        // UNRECOGNIZED while getApplierSortSettingValue still exposes the real number, and writeTo
        // re-emits it unchanged.
        LinkmicApplierSortSetting result = LinkmicApplierSortSetting.forNumber(applierSortSetting_);
        return result == null ? LinkmicApplierSortSetting.UNRECOGNIZED : result;
    }

    /**
     * Field number 8 follows 7 directly; the number sequence jumps from 5 to 7, and any field 6 on
     * the wire is kept among the unknown fields by the parser.
     */
    public static final int APPLIER_SORT_GIFT_SCORE_THRESHOLD_FIELD_NUMBER = 8;
    private long applierSortGiftScoreThreshold_ = 0L;

    /**
     * <code>int64 applier_sort_gift_score_threshold = 8;</code>
     *
     * @return The applierSortGiftScoreThreshold.
     */
    @Override
    public long getApplierSortGiftScoreThreshold() {
        return applierSortGiftScoreThreshold_;
    }

    public static final int ALLOW_REQUEST_FROM_FRIENDS_FIELD_NUMBER = 9;
    private int allowRequestFromFriends_ = 0;

    /**
     * <code>int32 allow_request_from_friends = 9;</code>
     *
     * @return The allowRequestFromFriends.
     */
    @Override
    public int getAllowRequestFromFriends() {
        return allowRequestFromFriends_;
    }

    public static final int ALLOW_REQUEST_FROM_FOLLOWERS_FIELD_NUMBER = 10;
    private int allowRequestFromFollowers_ = 0;

    /**
     * <code>int32 allow_request_from_followers = 10;</code>
     *
     * @return The allowRequestFromFollowers.
     */
    @Override
    public int getAllowRequestFromFollowers() {
        return allowRequestFromFollowers_;
    }

    public static final int ALLOW_REQUEST_FROM_OTHERS_FIELD_NUMBER = 11;
    private int allowRequestFromOthers_ = 0;

    /**
     * <code>int32 allow_request_from_others = 11;</code>
     *
     * @return The allowRequestFromOthers.
     */
    @Override
    public int getAllowRequestFromOthers() {
        return allowRequestFromOthers_;
    }

    public static final int ENABLE_SHOW_MULTI_GUEST_LAYOUT_FIELD_NUMBER = 12;
    private int enableShowMultiGuestLayout_ = 0;

    /**
     * <code>int32 enable_show_multi_guest_layout = 12;</code>
     *
     * @return The enableShowMultiGuestLayout.
     */
    @Override
    public int getEnableShowMultiGuestLayout() {
        return enableShowMultiGuestLayout_;
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every later call
        // returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order and each is skipped when zero; for example
        // a message with only layout 3 produces just the two bytes for field 2.
        if (userId_ != 0L) {
            output.writeInt64(1, userId_);
        }
        if (layout_ != 0L) {
            output.writeInt64(2, layout_);
        }
        if (fixMicNum_ != 0L) {
            output.writeInt64(3, fixMicNum_);
        }
        if (allowRequestFromUser_ != 0L) {
            output.writeInt64(4, allowRequestFromUser_);
        }
        if (allowRequestFromFollowerOnly_ != 0L) {
            output.writeInt64(5, allowRequestFromFollowerOnly_);
        }
        // The enum field is compared against the number of LINKMIC_APPLIER_SORT_SETTING_NONE
        // rather than a literal, so only that constant counts as absent.
        if (applierSortSetting_ != LinkmicApplierSortSetting.LINKMIC_APPLIER_SORT_SETTING_NONE.getNumber()) {
            output.writeEnum(7, applierSortSetting_);
        }
        if (applierSortGiftScoreThreshold_ != 0L) {
            output.writeInt64(8, applierSortGiftScoreThreshold_);
        }
        if (allowRequestFromFriends_ != 0) {
            output.writeInt32(9, allowRequestFromFriends_);
        }
        if (allowRequestFromFollowers_ != 0) {
            output.writeInt32(10, allowRequestFromFollowers_);
        }
        if (allowRequestFromOthers_ != 0) {
            output.writeInt32(11, allowRequestFromOthers_);
        }
        if (enableShowMultiGuestLayout_ != 0) {
            output.writeInt32(12, enableShowMultiGuestLayout_);
        }
        // Unknown fields collected during parsing are appended after the known ones, so data this
        // class does not model survives a parse and re-serialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; the cached size must stay equal to what
        // writeTo emits, so both methods test the same conditions in the same order.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (userId_ != 0L) {
            // Each entry is the tag size plus the varint size; userId 300 costs 1 byte of tag and
            // 2 bytes of varint, 3 in total, while any negative int64 takes 10 bytes of varint.
            size += CodedOutputStream.computeInt64Size(1, userId_);
        }
        if (layout_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, layout_);
        }
        if (fixMicNum_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, fixMicNum_);
        }
        if (allowRequestFromUser_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, allowRequestFromUser_);
        }
        if (allowRequestFromFollowerOnly_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, allowRequestFromFollowerOnly_);
        }
        if (applierSortSetting_ != LinkmicApplierSortSetting.LINKMIC_APPLIER_SORT_SETTING_NONE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, applierSortSetting_);
        }
        if (applierSortGiftScoreThreshold_ != 0L) {
            size += CodedOutputStream.computeInt64Size(8, applierSortGiftScoreThreshold_);
        }
        if (allowRequestFromFriends_ != 0) {
            // A negative int32 is sign-extended to 64 bits on the wire, so allowRequestFromFriends
            // of -1 costs 1 tag byte plus 10 value bytes.
            size += CodedOutputStream.computeInt32Size(9, allowRequestFromFriends_);
        }
        if (allowRequestFromFollowers_ != 0) {
            size += CodedOutputStream.computeInt32Size(10, allowRequestFromFollowers_);
        }
        if (allowRequestFromOthers_ != 0) {
            size += CodedOutputStream.computeInt32Size(11, allowRequestFromOthers_);
        }
        if (enableShowMultiGuestLayout_ != 0) {
            size += CodedOutputStream.computeInt32Size(12, enableShowMultiGuestLayout_);
        }
        // Unknown fields add their own encoded size so the total matches the bytes writeTo emits
        // for them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity check also makes equals cheap when a message is compared with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiLiveAnchorPanelSettings)) {
            // Objects of other types are handed to the inherited comparison instead of returning
            // false directly.
            return super.equals(obj);
        }
        MultiLiveAnchorPanelSettings other = (MultiLiveAnchorPanelSettings) obj;

        if (getUserId() != other.getUserId())
            return false;
        if (getLayout() != other.getLayout())
            return false;
        if (getFixMicNum() != other.getFixMicNum())
            return false;
        if (getAllowRequestFromUser() != other.getAllowRequestFromUser())
            return false;
        if (getAllowRequestFromFollowerOnly() != other.getAllowRequestFromFollowerOnly())
            return false;
        // Raw numbers are compared, so two messages holding different unrecognized numbers are
        // unequal although both getters return UNRECOGNIZED.
        if (applierSortSetting_ != other.applierSortSetting_)
            return false;
        if (getApplierSortGiftScoreThreshold() != other.getApplierSortGiftScoreThreshold())
            return false;
        if (getAllowRequestFromFriends() != other.getAllowRequestFromFriends())
            return false;
        if (getAllowRequestFromFollowers() != other.getAllowRequestFromFollowers())
            return false;
        if (getAllowRequestFromOthers() != other.getAllowRequestFromOthers())
            return false;
        if (getEnableShowMultiGuestLayout() != other.getEnableShowMultiGuestLayout())
            return false;
        // Unknown fields take part in equality, so two messages parsed from inputs that differ
        // only in unmodelled fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed; if a message's hash really comes out as 0, the
        // calculation simply repeats on each call and gives the same result.
        int hash = memoizedHashCode;
        if (hash != 0)
            return hash;

        // The seed and the descriptor's hash come first, so messages of another type with the same
        // field values tend to hash differently.
        hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + USERID_FIELD_NUMBER;
        // Each field contributes its field number times 37 and then its value times 53;
        // Internal.hashLong folds the 64-bit value into 32 bits by combining its high and low
        // halves.
        hash = (53 * hash) + Internal.hashLong(
                getUserId());
        hash = (37 * hash) + LAYOUT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getLayout());
        hash = (37 * hash) + FIXMICNUM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getFixMicNum());
        hash = (37 * hash) + ALLOWREQUESTFROMUSER_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getAllowRequestFromUser());
        hash = (37 * hash) + ALLOWREQUESTFROMFOLLOWERONLY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getAllowRequestFromFollowerOnly());
        hash = (37 * hash) + APPLIERSORTSETTING_FIELD_NUMBER;
        // The enum is hashed by its raw number, consistent with equals comparing raw numbers.
        hash = (53 * hash) + applierSortSetting_;
        hash = (37 * hash) + APPLIER_SORT_GIFT_SCORE_THRESHOLD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getApplierSortGiftScoreThreshold());
        hash = (37 * hash) + ALLOW_REQUEST_FROM_FRIENDS_FIELD_NUMBER;
        hash = (53 * hash) + getAllowRequestFromFriends();
        hash = (37 * hash) + ALLOW_REQUEST_FROM_FOLLOWERS_FIELD_NUMBER;
        hash = (53 * hash) + getAllowRequestFromFollowers();
        hash = (37 * hash) + ALLOW_REQUEST_FROM_OTHERS_FIELD_NUMBER;
        hash = (53 * hash) + getAllowRequestFromOthers();
        hash = (37 * hash) + ENABLE_SHOW_MULTI_GUEST_LAYOUT_FIELD_NUMBER;
        hash = (53 * hash) + getEnableShowMultiGuestLayout();
        // Unknown fields are hashed too, matching their role in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER, which builds the message through a Builder;
     * malformed bytes surface as InvalidProtocolBufferException.
     */
    public static MultiLiveAnchorPanelSettings parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry variant exists for interface uniformity; this message declares no extensions,
     * so the registry does not affect the result.
     */
    public static MultiLiveAnchorPanelSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiLiveAnchorPanelSettings parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiLiveAnchorPanelSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiLiveAnchorPanelSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiLiveAnchorPanelSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream until it ends and parses everything read as one message;
     * parseWithIOException lets stream failures propagate as IOException rather than a protobuf
     * exception.
     */
    public static MultiLiveAnchorPanelSettings parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static MultiLiveAnchorPanelSettings parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * one after another on a stream; at end of stream before any prefix it returns null.
     */
    public static MultiLiveAnchorPanelSettings parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static MultiLiveAnchorPanelSettings parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream until a zero tag or end of input, without expecting
     * a length prefix.
     */
    public static MultiLiveAnchorPanelSettings parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static MultiLiveAnchorPanelSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the shared default instance, which toBuilder turns into a fresh empty Builder
     * without merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MultiLiveAnchorPanelSettings prototype) {
        // Copies every non-zero field of the prototype, plus its unknown fields, into a new
        // Builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so an empty Builder is returned directly
        // instead of merging all-zero fields.
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // The parent is notified through onChanged when this builder is modified, which lets an
        // enclosing builder track nested edits.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.MultiLiveAnchorPanelSettings}
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
            implements MultiLiveAnchorPanelSettingsOrBuilder {
        /**
         * The Builder mirrors the message's fields one to one and records in bitField0_ which of
         * them were assigned, so buildPartial knows what to copy.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_MultiLiveAnchorPanelSettings_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_MultiLiveAnchorPanelSettings_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MultiLiveAnchorPanelSettings.class, MultiLiveAnchorPanelSettings.Builder.class);
        }

        /**
         * Both constructors are private; callers obtain builders through newBuilder, toBuilder or
         * newBuilderForType.
         */
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            // Passes the parent to the base builder so later onChanged calls reach it.
            super(parent);

        }

        @Override
        public Builder clear() {
            // super.clear also drops unknown fields; the mask is reset so a later buildPartial
            // copies nothing and yields an all-zero message.
            super.clear();
            bitField0_ = 0;
            userId_ = 0L;
            layout_ = 0L;
            fixMicNum_ = 0L;
            allowRequestFromUser_ = 0L;
            allowRequestFromFollowerOnly_ = 0L;
            applierSortSetting_ = 0;
            applierSortGiftScoreThreshold_ = 0L;
            allowRequestFromFriends_ = 0;
            allowRequestFromFollowers_ = 0;
            allowRequestFromOthers_ = 0;
            enableShowMultiGuestLayout_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            // Returns the same descriptor as the message class, keeping reflection on the builder
            // consistent with the built type.
            return Data.internal_static_TikTok_MultiLiveAnchorPanelSettings_descriptor;
        }

        @Override
        public MultiLiveAnchorPanelSettings getDefaultInstanceForType() {
            // The builder's default is the shared all-zero instance, the same object newBuilder
            // starts from.
            return MultiLiveAnchorPanelSettings.getDefaultInstance();
        }

        @Override
        public MultiLiveAnchorPanelSettings build() {
            // Because isInitialized always returns true for this message, the exception branch is
            // not reached and build returns the same result as buildPartial.
            MultiLiveAnchorPanelSettings result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MultiLiveAnchorPanelSettings buildPartial() {
            // A new message is created on every call, so a builder can build several independent
            // messages and later edits do not affect those already built.
            MultiLiveAnchorPanelSettings result = new MultiLiveAnchorPanelSettings(this);
            // With no field assigned, copying is skipped and the result keeps all zero values,
            // equal to but not the same object as the default instance.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt tells the base builder that a message was produced from its state.
            onBuilt();
            return result;
        }

        private void buildPartial0(MultiLiveAnchorPanelSettings result) {
            // Bit mapping: 0x1 userId, 0x2 layout, 0x4 fixMicNum, 0x8 allowRequestFromUser, 0x10
            // allowRequestFromFollowerOnly, 0x20 applierSortSetting, 0x40
            // applierSortGiftScoreThreshold, 0x80 friends, 0x100 followers, 0x200 others, 0x400
            // enableShowMultiGuestLayout.
            int from_bitField0_ = bitField0_;
            // For example after setLayout(3) alone the mask is 0x2, so only layout_ is copied and
            // every other field keeps the zero set by the constructor.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.userId_ = userId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.layout_ = layout_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.fixMicNum_ = fixMicNum_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.allowRequestFromUser_ = allowRequestFromUser_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.allowRequestFromFollowerOnly_ = allowRequestFromFollowerOnly_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.applierSortSetting_ = applierSortSetting_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.applierSortGiftScoreThreshold_ = applierSortGiftScoreThreshold_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.allowRequestFromFriends_ = allowRequestFromFriends_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.allowRequestFromFollowers_ = allowRequestFromFollowers_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.allowRequestFromOthers_ = allowRequestFromOthers_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.enableShowMultiGuestLayout_ = enableShowMultiGuestLayout_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact type take the typed merge below; any other Message goes
            // through the inherited merge, which matches fields by descriptor.
            if (other instanceof MultiLiveAnchorPanelSettings) {
                return mergeFrom((MultiLiveAnchorPanelSettings) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MultiLiveAnchorPanelSettings other) {
            // Merging the default instance would change nothing, so it returns at once; the test
            // is by identity, so an all-zero message that is another object still runs through the
            // checks below.
            if (other == MultiLiveAnchorPanelSettings.getDefaultInstance())
                return this;
            // Only non-zero source values overwrite; with builder layout 4 and other layout 0 the
            // builder keeps 4, so a merge can never reset a field to zero.
            if (other.getUserId() != 0L) {
                setUserId(other.getUserId());
            }
            if (other.getLayout() != 0L) {
                setLayout(other.getLayout());
            }
            if (other.getFixMicNum() != 0L) {
                setFixMicNum(other.getFixMicNum());
            }
            if (other.getAllowRequestFromUser() != 0L) {
                setAllowRequestFromUser(other.getAllowRequestFromUser());
            }
            if (other.getAllowRequestFromFollowerOnly() != 0L) {
                setAllowRequestFromFollowerOnly(other.getAllowRequestFromFollowerOnly());
            }
            // The raw field is tested so an unrecognized number is still copied as is through the
            // value setter.
            if (other.applierSortSetting_ != 0) {
                setApplierSortSettingValue(other.getApplierSortSettingValue());
            }
            if (other.getApplierSortGiftScoreThreshold() != 0L) {
                setApplierSortGiftScoreThreshold(other.getApplierSortGiftScoreThreshold());
            }
            if (other.getAllowRequestFromFriends() != 0) {
                setAllowRequestFromFriends(other.getAllowRequestFromFriends());
            }
            if (other.getAllowRequestFromFollowers() != 0) {
                setAllowRequestFromFollowers(other.getAllowRequestFromFollowers());
            }
            if (other.getAllowRequestFromOthers() != 0) {
                setAllowRequestFromOthers(other.getAllowRequestFromOthers());
            }
            if (other.getEnableShowMultiGuestLayout() != 0) {
                setEnableShowMultiGuestLayout(other.getEnableShowMultiGuestLayout());
            }
            // The source's unknown fields are added to those already held by this builder.
            this.mergeUnknownFields(other.getUnknownFields());
            // Notifies a parent builder once for the whole merge, in addition to the calls made by
            // each setter.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected even though this message declares no extensions, so the
            // failure does not depend on what the input contains.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            try {
                boolean done = false;
                while (!done) {
                    // A tag encodes field number shifted left by three, or-ed with the wire type;
                    // field 7 as a varint gives 7 << 3 = 56, matching the case below.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // Each occurrence overwrites the previous value, so when a field
                            // appears twice in the input the last one wins.
                            userId_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            layout_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            fixMicNum_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            allowRequestFromUser_ = input.readInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40: {
                            allowRequestFromFollowerOnly_ = input.readInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 56: {
                            // readEnum returns the number without checking it against the enum, so
                            // undefined values are stored and later reported as UNRECOGNIZED by
                            // the getter.
                            applierSortSetting_ = input.readEnum();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 56
                        case 64: {
                            applierSortGiftScoreThreshold_ = input.readInt64();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 64
                        case 72: {
                            allowRequestFromFriends_ = input.readInt32();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 72
                        case 80: {
                            allowRequestFromFollowers_ = input.readInt32();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 80
                        case 88: {
                            allowRequestFromOthers_ = input.readInt32();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 88
                        case 96: {
                            enableShowMultiGuestLayout_ = input.readInt32();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 96
                        // Any tag not listed, such as field 6 or field 1 sent with the
                        // length-delimited wire type (tag 10), is stored as an unknown field
                        // rather than rejected.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                // parseUnknownField returns false only for an end-group tag, which
                                // closes the group this message was read from.
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // When the protobuf exception only wraps an I/O failure, the underlying
                // IOException is thrown instead, so callers see the original cause.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too; fields read before the error stay in the builder, which is
                // how PARSER can attach a partial message to the exception.
                onChanged();
            } // finally
            return this;
        }

        /**
         * One bit per field records an assignment; setters set their bit, clear methods and
         * clear() remove it, and buildPartial0 reads it.
         */
        private int bitField0_;

        private long userId_;

        /**
         * <code>int64 UserId = 1;</code>
         *
         * @return The userId.
         */
        @Override
        public long getUserId() {
            return userId_;
        }

        /**
         * <code>int64 UserId = 1;</code>
         *
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(long value) {

            // The bit is set even when value is 0, so buildPartial copies the zero explicitly,
            // with the same effect as leaving the field unset.
            userId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int64 UserId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            // Removes the field's bit and restores zero, so a message built afterwards holds 0 for
            // it, which writeTo then omits.
            bitField0_ = (bitField0_ & ~0x00000001);
            userId_ = 0L;
            onChanged();
            return this;
        }

        private long layout_;

        /**
         * <code>int64 Layout = 2;</code>
         *
         * @return The layout.
         */
        @Override
        public long getLayout() {
            return layout_;
        }

        /**
         * <code>int64 Layout = 2;</code>
         *
         * @param value The layout to set.
         * @return This builder for chaining.
         */
        public Builder setLayout(long value) {

            layout_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>int64 Layout = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLayout() {
            bitField0_ = (bitField0_ & ~0x00000002);
            layout_ = 0L;
            onChanged();
            return this;
        }

        private long fixMicNum_;

        /**
         * <code>int64 FixMicNum = 3;</code>
         *
         * @return The fixMicNum.
         */
        @Override
        public long getFixMicNum() {
            return fixMicNum_;
        }

        /**
         * <code>int64 FixMicNum = 3;</code>
         *
         * @param value The fixMicNum to set.
         * @return This builder for chaining.
         */
        public Builder setFixMicNum(long value) {

            fixMicNum_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>int64 FixMicNum = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFixMicNum() {
            bitField0_ = (bitField0_ & ~0x00000004);
            fixMicNum_ = 0L;
            onChanged();
            return this;
        }

        private long allowRequestFromUser_;

        /**
         * <code>int64 AllowRequestFromUser = 4;</code>
         *
         * @return The allowRequestFromUser.
         */
        @Override
        public long getAllowRequestFromUser() {
            return allowRequestFromUser_;
        }

        /**
         * <code>int64 AllowRequestFromUser = 4;</code>
         *
         * @param value The allowRequestFromUser to set.
         * @return This builder for chaining.
         */
        public Builder setAllowRequestFromUser(long value) {

            allowRequestFromUser_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>int64 AllowRequestFromUser = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllowRequestFromUser() {
            bitField0_ = (bitField0_ & ~0x00000008);
            allowRequestFromUser_ = 0L;
            onChanged();
            return this;
        }

        private long allowRequestFromFollowerOnly_;

        /**
         * <code>int64 AllowRequestFromFollowerOnly = 5;</code>
         *
         * @return The allowRequestFromFollowerOnly.
         */
        @Override
        public long getAllowRequestFromFollowerOnly() {
            return allowRequestFromFollowerOnly_;
        }

        /**
         * <code>int64 AllowRequestFromFollowerOnly = 5;</code>
         *
         * @param value The allowRequestFromFollowerOnly to set.
         * @return This builder for chaining.
         */
        public Builder setAllowRequestFromFollowerOnly(long value) {

            allowRequestFromFollowerOnly_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>int64 AllowRequestFromFollowerOnly = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllowRequestFromFollowerOnly() {
            bitField0_ = (bitField0_ & ~0x00000010);
            allowRequestFromFollowerOnly_ = 0L;
            onChanged();
            return this;
        }

        private int applierSortSetting_ = 0;

        /**
         * <code>.TikTok.LinkmicApplierSortSetting ApplierSortSetting = 7;</code>
         *
         * @return The enum numeric value on the wire for applierSortSetting.
         */
        @Override
        public int getApplierSortSettingValue() {
            return applierSortSetting_;
        }

        /**
         * <code>.TikTok.LinkmicApplierSortSetting ApplierSortSetting = 7;</code>
         *
         * @param value The enum numeric value on the wire for applierSortSetting to set.
         * @return This builder for chaining.
         */
        public Builder setApplierSortSettingValue(int value) {
            // Any int is accepted unchecked; a number with no enum constant is kept as is and read
            // back as UNRECOGNIZED through getApplierSortSetting.
            applierSortSetting_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.LinkmicApplierSortSetting ApplierSortSetting = 7;</code>
         *
         * @return The applierSortSetting.
         */
        @Override
        public LinkmicApplierSortSetting getApplierSortSetting() {
            // Same mapping as the message getter: a number with no constant becomes UNRECOGNIZED
            // while the stored number is unchanged.
            LinkmicApplierSortSetting result = LinkmicApplierSortSetting.forNumber(applierSortSetting_);
            return result == null ? LinkmicApplierSortSetting.UNRECOGNIZED : result;
        }

        /**
         * <code>.TikTok.LinkmicApplierSortSetting ApplierSortSetting = 7;</code>
         *
         * @param value The applierSortSetting to set.
         * @return This builder for chaining.
         */
        public Builder setApplierSortSetting(LinkmicApplierSortSetting value) {
            // Null is rejected before the mask or field is touched, so a failed call leaves the
            // builder unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            // The bit is set before the number is stored; the order makes no difference because
            // nothing runs in between.
            bitField0_ |= 0x00000020;
            applierSortSetting_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.LinkmicApplierSortSetting ApplierSortSetting = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApplierSortSetting() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Resets to 0, the same value clear() and the private message constructor use for this
            // field.
            applierSortSetting_ = 0;
            onChanged();
            return this;
        }

        private long applierSortGiftScoreThreshold_;

        /**
         * <code>int64 applier_sort_gift_score_threshold = 8;</code>
         *
         * @return The applierSortGiftScoreThreshold.
         */
        @Override
        public long getApplierSortGiftScoreThreshold() {
            return applierSortGiftScoreThreshold_;
        }

        /**
         * <code>int64 applier_sort_gift_score_threshold = 8;</code>
         *
         * @param value The applierSortGiftScoreThreshold to set.
         * @return This builder for chaining.
         */
        public Builder setApplierSortGiftScoreThreshold(long value) {

            // Stored unchanged; writeTo omits it only when it is 0, and negative thresholds are
            // written as 10-byte varints.
            applierSortGiftScoreThreshold_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>int64 applier_sort_gift_score_threshold = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApplierSortGiftScoreThreshold() {
            bitField0_ = (bitField0_ & ~0x00000040);
            applierSortGiftScoreThreshold_ = 0L;
            onChanged();
            return this;
        }

        private int allowRequestFromFriends_;

        /**
         * <code>int32 allow_request_from_friends = 9;</code>
         *
         * @return The allowRequestFromFriends.
         */
        @Override
        public int getAllowRequestFromFriends() {
            return allowRequestFromFriends_;
        }

        /**
         * <code>int32 allow_request_from_friends = 9;</code>
         *
         * @param value The allowRequestFromFriends to set.
         * @return This builder for chaining.
         */
        public Builder setAllowRequestFromFriends(int value) {

            // int32 values are stored as given; writeTo and getSerializedSize treat only 0 as
            // absent.
            allowRequestFromFriends_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>int32 allow_request_from_friends = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllowRequestFromFriends() {
            bitField0_ = (bitField0_ & ~0x00000080);
            allowRequestFromFriends_ = 0;
            onChanged();
            return this;
        }

        private int allowRequestFromFollowers_;

        /**
         * <code>int32 allow_request_from_followers = 10;</code>
         *
         * @return The allowRequestFromFollowers.
         */
        @Override
        public int getAllowRequestFromFollowers() {
            return allowRequestFromFollowers_;
        }

        /**
         * <code>int32 allow_request_from_followers = 10;</code>
         *
         * @param value The allowRequestFromFollowers to set.
         * @return This builder for chaining.
         */
        public Builder setAllowRequestFromFollowers(int value) {

            allowRequestFromFollowers_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>int32 allow_request_from_followers = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllowRequestFromFollowers() {
            bitField0_ = (bitField0_ & ~0x00000100);
            allowRequestFromFollowers_ = 0;
            onChanged();
            return this;
        }

        private int allowRequestFromOthers_;

        /**
         * <code>int32 allow_request_from_others = 11;</code>
         *
         * @return The allowRequestFromOthers.
         */
        @Override
        public int getAllowRequestFromOthers() {
            return allowRequestFromOthers_;
        }

        /**
         * <code>int32 allow_request_from_others = 11;</code>
         *
         * @param value The allowRequestFromOthers to set.
         * @return This builder for chaining.
         */
        public Builder setAllowRequestFromOthers(int value) {

            allowRequestFromOthers_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>int32 allow_request_from_others = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllowRequestFromOthers() {
            bitField0_ = (bitField0_ & ~0x00000200);
            allowRequestFromOthers_ = 0;
            onChanged();
            return this;
        }

        private int enableShowMultiGuestLayout_;

        /**
         * <code>int32 enable_show_multi_guest_layout = 12;</code>
         *
         * @return The enableShowMultiGuestLayout.
         */
        @Override
        public int getEnableShowMultiGuestLayout() {
            return enableShowMultiGuestLayout_;
        }

        /**
         * <code>int32 enable_show_multi_guest_layout = 12;</code>
         *
         * @param value The enableShowMultiGuestLayout to set.
         * @return This builder for chaining.
         */
        public Builder setEnableShowMultiGuestLayout(int value) {

            // Like the other int32 setters, zero is recorded as assigned but still omitted when
            // the built message is written.
            enableShowMultiGuestLayout_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>int32 enable_show_multi_guest_layout = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEnableShowMultiGuestLayout() {
            bitField0_ = (bitField0_ & ~0x00000400);
            enableShowMultiGuestLayout_ = 0;
            onChanged();
            return this;
        }
    }

    /**
     * One shared all-zero instance serves as the default for getDefaultInstance, the builders and
     * the identity checks in toBuilder and mergeFrom.
     */
    private static final MultiLiveAnchorPanelSettings DEFAULT_INSTANCE;

    static {
        // Static blocks run in source order, so this runs after the runtime version check and
        // before PARSER is created.
        DEFAULT_INSTANCE = new MultiLiveAnchorPanelSettings();
    }

    public static MultiLiveAnchorPanelSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<MultiLiveAnchorPanelSettings> PARSER = new AbstractParser<MultiLiveAnchorPanelSettings>() {
        @Override
        public MultiLiveAnchorPanelSettings parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse starts from a fresh empty builder, so nothing carries over between
            // calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the failure are attached to the exception, and callers
                // can fetch them through getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted into an InvalidProtocolBufferException, so a single exception type
                // leaves this parser.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped as well, again carrying the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial performs no initialization check, which is what parsePartialFrom needs;
            // for this message a full check would pass anyway.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the same PARSER used by every parseFrom overload.
     */
    public static Parser<MultiLiveAnchorPanelSettings> parser() {
        return PARSER;
    }

    @Override
    public Parser<MultiLiveAnchorPanelSettings> getParserForType() {
        // Returns the shared parser for code that works with messages through the generic Message
        // interface.
        return PARSER;
    }

    @Override
    public MultiLiveAnchorPanelSettings getDefaultInstanceForType() {
        // Matches getDefaultInstance, so generic code and typed code see the same default object.
        return DEFAULT_INSTANCE;
    }

}
