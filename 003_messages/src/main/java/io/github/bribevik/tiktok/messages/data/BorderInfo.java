/*
 * Holds one border record as a read-only protocol-buffer message with eight fields: an icon image,
 * a 64-bit level, a source string, a ribbon image, two log-extra sub-messages and two color
 * strings. Values are assembled in the nested Builder, which keeps one presence bit per field and
 * copies the fields into a new instance in buildPartial. The message then serializes in
 * field-number order through writeTo, with getSerializedSize computing the matching length.
 * Decoding runs the other way: PARSER creates a Builder, lets mergeFrom read tag after tag, and
 * builds the result. Strings in both classes are stored as either String or UTF-8 ByteString and
 * converted lazily when the other form is asked for.
 */
package io.github.bribevik.tiktok.messages.data;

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

import java.nio.ByteBuffer;

/**
 * Read-only once built: its fields are set only by Builder.buildPartial0. Equality, hashing and
 * wire size all derive from the same eight fields plus any unknown fields kept from parsing.
 */
public final class BorderInfo extends
                              GeneratedMessage
                              implements BorderInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load, before DEFAULT_INSTANCE is created further down. It throws, and
        // so fails class initialization, if the protobuf runtime on the classpath does not accept
        // the code version named here.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 26, 1,
                "",
                BorderInfo.class.getName());
    }

    // Use BorderInfo.newBuilder() to construct.
    private BorderInfo(GeneratedMessage.Builder<?> builder) {
        // Used only by Builder.buildPartial. Field initializers still run, so any field that
        // buildPartial0 does not copy keeps its empty or zero default.
        super(builder);
    }

    /**
     * Creates the default instance: every string is empty, level is zero and no presence bit is
     * set, so every sub-message getter returns its type's default instance.
     */
    private BorderInfo() {
        source_ = "";
        avatarBackgroundColor_ = "";
        avatarBackgroundBorderColor_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is built by the Data class. Reflection, hashCode and the Builder all read
        // it from there, so this class holds no descriptor of its own.
        return Data.internal_static_TikTok_BorderInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective accessors to the getters of this class and of Builder.
        // ensureFieldAccessorsInitialized does the binding on first use and returns the ready
        // table on later calls.
        return Data.internal_static_TikTok_BorderInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BorderInfo.class, Builder.class);
    }

    /**
     * Presence bits for the four sub-message fields only: 0x1 icon, 0x2 ribbon, 0x4 border log
     * extra, 0x8 ribbon log extra. The level and string fields have no bit here; they count as
     * present only when non-zero or non-empty. Builder uses a different eight-bit layout, which
     * buildPartial0 translates into this one.
     */
    private int bitField0_;
    public static final int ICON_FIELD_NUMBER = 1;
    /**
     * Stays null when unset. The getters substitute Image.getDefaultInstance(), so callers never
     * see null and must use hasIcon to tell an unset icon from an empty one.
     */
    private Image icon_;

    /**
     * <code>.TikTok.Image icon = 1;</code>
     *
     * @return Whether the icon field is set.
     */
    @Override
    public boolean hasIcon() {
        // Only bit 0x1 decides, so an icon explicitly set to an empty Image still reports true.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.TikTok.Image icon = 1;</code>
     *
     * @return The icon.
     */
    @Override
    public Image getIcon() {
        return icon_ == null ? Image.getDefaultInstance() : icon_;
    }

    /**
     * <code>.TikTok.Image icon = 1;</code>
     */
    @Override
    public ImageOrBuilder getIconOrBuilder() {
        // Returns the same object as getIcon, because a built message serves as its own read-only
        // view.
        return icon_ == null ? Image.getDefaultInstance() : icon_;
    }

    public static final int LEVEL_FIELD_NUMBER = 2;
    /**
     * Has no presence bit: 0 is both the default and "unset", so it is never written, and equals
     * treats the two cases alike.
     */
    private long level_ = 0L;

    /**
     * <code>int64 level = 2;</code>
     *
     * @return The level.
     */
    @Override
    public long getLevel() {
        return level_;
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever form was last requested. The field is
     * volatile so that a conversion cached by one thread is seen whole by other threads. It starts
     * as the empty string, which writeTo skips.
     */
    @SuppressWarnings("serial")
    private volatile Object source_ = "";

    /**
     * <code>string source = 3;</code>
     *
     * @return The source.
     */
    @Override
    public String getSource() {
        // Read once into a local so that a concurrent swap between String and ByteString cannot
        // change the type between the instanceof test and the cast.
        Object ref = source_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes the bytes and caches the String, so later calls take the fast branch. A call
            // to getSourceBytes can turn the stored form back into bytes.
            String s = bs.toStringUtf8();
            source_ = s;
            return s;
        }
    }

    /**
     * <code>string source = 3;</code>
     *
     * @return The bytes for source.
     */
    @Override
    public ByteString
    getSourceBytes() {
        // Mirror of getSource: encodes to UTF-8 once and caches the ByteString. writeTo and
        // getSerializedSize then receive the stored object as is.
        Object ref = source_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            source_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PROFILE_DECORATION_RIBBON_FIELD_NUMBER = 4;
    /**
     * Uses the same null-means-unset convention as icon_, guarded by message bit 0x2.
     */
    private Image profileDecorationRibbon_;

    /**
     * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
     *
     * @return Whether the profileDecorationRibbon field is set.
     */
    @Override
    public boolean hasProfileDecorationRibbon() {
        // True only when bit 0x2 is set. A ribbon set to an empty Image still counts as present
        // and is written as a zero-length sub-message.
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
     *
     * @return The profileDecorationRibbon.
     */
    @Override
    public Image getProfileDecorationRibbon() {
        return profileDecorationRibbon_ == null ? Image.getDefaultInstance() : profileDecorationRibbon_;
    }

    /**
     * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
     */
    @Override
    public ImageOrBuilder getProfileDecorationRibbonOrBuilder() {
        return profileDecorationRibbon_ == null ? Image.getDefaultInstance() : profileDecorationRibbon_;
    }

    public static final int BORDER_LOG_EXTRA_FIELD_NUMBER = 5;
    /**
     * Tracked by message bit 0x4. It stays null until set and is read through the default
     * PrivilegeLogExtra otherwise.
     */
    private PrivilegeLogExtra borderLogExtra_;

    /**
     * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
     *
     * @return Whether the borderLogExtra field is set.
     */
    @Override
    public boolean hasBorderLogExtra() {
        // Checks only the bit, not whether the sub-message has any content.
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
     *
     * @return The borderLogExtra.
     */
    @Override
    public PrivilegeLogExtra getBorderLogExtra() {
        return borderLogExtra_ == null ? PrivilegeLogExtra.getDefaultInstance() : borderLogExtra_;
    }

    /**
     * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
     */
    @Override
    public PrivilegeLogExtraOrBuilder getBorderLogExtraOrBuilder() {
        return borderLogExtra_ == null ? PrivilegeLogExtra.getDefaultInstance() : borderLogExtra_;
    }

    public static final int RIBBON_LOG_EXTRA_FIELD_NUMBER = 6;
    /**
     * Tracked by message bit 0x8, with the same null convention as borderLogExtra_.
     */
    private PrivilegeLogExtra ribbonLogExtra_;

    /**
     * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
     *
     * @return Whether the ribbonLogExtra field is set.
     */
    @Override
    public boolean hasRibbonLogExtra() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
     *
     * @return The ribbonLogExtra.
     */
    @Override
    public PrivilegeLogExtra getRibbonLogExtra() {
        return ribbonLogExtra_ == null ? PrivilegeLogExtra.getDefaultInstance() : ribbonLogExtra_;
    }

    /**
     * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
     */
    @Override
    public PrivilegeLogExtraOrBuilder getRibbonLogExtraOrBuilder() {
        return ribbonLogExtra_ == null ? PrivilegeLogExtra.getDefaultInstance() : ribbonLogExtra_;
    }

    public static final int AVATAR_BACKGROUND_COLOR_FIELD_NUMBER = 7;
    /**
     * A String-or-ByteString holder like source_, for field 7. An empty value means the field is
     * absent on the wire.
     */
    @SuppressWarnings("serial")
    private volatile Object avatarBackgroundColor_ = "";

    /**
     * <code>string avatar_background_color = 7;</code>
     *
     * @return The avatarBackgroundColor.
     */
    @Override
    public String getAvatarBackgroundColor() {
        Object ref = avatarBackgroundColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the decoded form. The two accessors can flip the stored type back and forth,
            // and each flip costs one conversion.
            avatarBackgroundColor_ = s;
            return s;
        }
    }

    /**
     * <code>string avatar_background_color = 7;</code>
     *
     * @return The bytes for avatarBackgroundColor.
     */
    @Override
    public ByteString
    getAvatarBackgroundColorBytes() {
        Object ref = avatarBackgroundColor_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            avatarBackgroundColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AVATAR_BACKGROUND_BORDER_COLOR_FIELD_NUMBER = 8;
    /**
     * A String-or-ByteString holder for field 8, handled exactly like the field 7 color.
     */
    @SuppressWarnings("serial")
    private volatile Object avatarBackgroundBorderColor_ = "";

    /**
     * <code>string avatar_background_border_color = 8;</code>
     *
     * @return The avatarBackgroundBorderColor.
     */
    @Override
    public String getAvatarBackgroundBorderColor() {
        Object ref = avatarBackgroundBorderColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            avatarBackgroundBorderColor_ = s;
            return s;
        }
    }

    /**
     * <code>string avatar_background_border_color = 8;</code>
     *
     * @return The bytes for avatarBackgroundBorderColor.
     */
    @Override
    public ByteString
    getAvatarBackgroundBorderColorBytes() {
        Object ref = avatarBackgroundBorderColor_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            avatarBackgroundBorderColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) { return true; }
        if (isInitialized == 0) { return false; }

        // No field is required and no sub-message is checked here, so the answer is true and is
        // cached on the first call.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order, each only if present. Sub-messages
        // are written when their presence bit is set, level when non-zero, and strings when
        // non-empty. Example: with only level = 5 set, the output is tag byte 16 followed by
        // varint 5.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getIcon());
        }
        // int64 is written as a plain varint without zigzag encoding, so a negative level takes
        // ten bytes. With its tag, level = -1 costs eleven bytes.
        if (level_ != 0L) {
            output.writeInt64(2, level_);
        }
        // isStringEmpty accepts both stored forms, so no String/ByteString conversion happens just
        // to test for emptiness.
        if (!isStringEmpty(source_)) {
            GeneratedMessage.writeString(output, 3, source_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(4, getProfileDecorationRibbon());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(5, getBorderLogExtra());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(6, getRibbonLogExtra());
        }
        if (!isStringEmpty(avatarBackgroundColor_)) {
            GeneratedMessage.writeString(output, 7, avatarBackgroundColor_);
        }
        if (!isStringEmpty(avatarBackgroundBorderColor_)) {
            GeneratedMessage.writeString(output, 8, avatarBackgroundBorderColor_);
        }
        // Unknown fields kept from parsing are written last. A parse-then-write round trip
        // therefore keeps data this class does not declare.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is inherited and starts at -1. Caching holds because the fields do not
        // change after build; switching a string between its String and ByteString forms leaves
        // the encoded length the same.
        int size = memoizedSize;
        if (size != -1) { return size; }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getIcon());
        }
        if (level_ != 0L) {
            // computeInt64Size counts the tag plus the varint. Example: level 300 gives 1 + 2 = 3
            // bytes.
            size += CodedOutputStream.computeInt64Size(2, level_);
        }
        if (!isStringEmpty(source_)) {
            size += GeneratedMessage.computeStringSize(3, source_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, getProfileDecorationRibbon());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream.computeMessageSize(5, getBorderLogExtra());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream.computeMessageSize(6, getRibbonLogExtra());
        }
        if (!isStringEmpty(avatarBackgroundColor_)) {
            size += GeneratedMessage.computeStringSize(7, avatarBackgroundColor_);
        }
        if (!isStringEmpty(avatarBackgroundBorderColor_)) {
            size += GeneratedMessage.computeStringSize(8, avatarBackgroundBorderColor_);
        }
        // The size must follow writeTo exactly, field for field. If the two disagree, an enclosing
        // message that writes this one as a length-delimited field records the wrong length.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut, which avoids comparing every field.
        if (obj == this) {
            return true;
        }
        // A value of another type is handed to the base class comparison rather than answered
        // here.
        if (!(obj instanceof BorderInfo)) {
            return super.equals(obj);
        }
        BorderInfo other = (BorderInfo) obj;

        // Sub-message presence is compared first. An unset icon and an icon set to an empty Image
        // are therefore unequal, even though getIcon returns equal values for both.
        if (hasIcon() != other.hasIcon()) { return false; }
        if (hasIcon()) {
            if (!getIcon()
                    .equals(other.getIcon())) {
                return false;
            }
        }
        // Scalars and strings have no presence, so a level of 0 left unset equals a level of 0 set
        // explicitly.
        if (getLevel() != other.getLevel()) { return false; }
        // Comparing through getSource decodes the stored form. One side holding a ByteString and
        // the other a String with the same text still compare equal.
        if (!getSource()
                .equals(other.getSource())) {
            return false;
        }
        if (hasProfileDecorationRibbon() != other.hasProfileDecorationRibbon()) { return false; }
        if (hasProfileDecorationRibbon()) {
            if (!getProfileDecorationRibbon()
                    .equals(other.getProfileDecorationRibbon())) {
                return false;
            }
        }
        if (hasBorderLogExtra() != other.hasBorderLogExtra()) { return false; }
        if (hasBorderLogExtra()) {
            if (!getBorderLogExtra()
                    .equals(other.getBorderLogExtra())) {
                return false;
            }
        }
        if (hasRibbonLogExtra() != other.hasRibbonLogExtra()) { return false; }
        if (hasRibbonLogExtra()) {
            if (!getRibbonLogExtra()
                    .equals(other.getRibbonLogExtra())) {
                return false;
            }
        }
        if (!getAvatarBackgroundColor()
                .equals(other.getAvatarBackgroundColor())) {
            return false;
        }
        if (!getAvatarBackgroundBorderColor()
                .equals(other.getAvatarBackgroundBorderColor())) {
            return false;
        }
        // Unknown fields count too: two messages with equal declared fields differ if one of them
        // was parsed with extra data.
        if (!getUnknownFields().equals(other.getUnknownFields())) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not yet computed". If the computed hash is itself 0, it is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from a fixed seed and mixes in the descriptor hash. Each field is then folded in
        // as 37*hash + field number, followed by 53*hash + value hash. Int overflow wraps as
        // usual.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Sub-messages contribute only when present, which matches equals. Scalars and strings are
        // always folded in, so equal messages hash alike whether a zero value was set or not.
        if (hasIcon()) {
            hash = (37 * hash) + ICON_FIELD_NUMBER;
            hash = (53 * hash) + getIcon().hashCode();
        }
        hash = (37 * hash) + LEVEL_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit level into an int by XOR-ing its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getLevel());
        hash = (37 * hash) + SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getSource().hashCode();
        if (hasProfileDecorationRibbon()) {
            hash = (37 * hash) + PROFILE_DECORATION_RIBBON_FIELD_NUMBER;
            hash = (53 * hash) + getProfileDecorationRibbon().hashCode();
        }
        if (hasBorderLogExtra()) {
            hash = (37 * hash) + BORDER_LOG_EXTRA_FIELD_NUMBER;
            hash = (53 * hash) + getBorderLogExtra().hashCode();
        }
        if (hasRibbonLogExtra()) {
            hash = (37 * hash) + RIBBON_LOG_EXTRA_FIELD_NUMBER;
            hash = (53 * hash) + getRibbonLogExtra().hashCode();
        }
        hash = (37 * hash) + AVATAR_BACKGROUND_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getAvatarBackgroundColor().hashCode();
        hash = (37 * hash) + AVATAR_BACKGROUND_BORDER_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getAvatarBackgroundBorderColor().hashCode();
        // Unknown fields go in last, consistent with equals comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static BorderInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each byte-source overload delegates to PARSER. PARSER reads the whole input as one
        // message and throws InvalidProtocolBufferException on malformed data.
        return PARSER.parseFrom(data);
    }

    public static BorderInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed down to the nested reads of the sub-message fields.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BorderInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BorderInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BorderInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BorderInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BorderInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream variants use parseWithIOException, so a failed read reaches the caller as the
        // stream's own IOException instead of being wrapped.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BorderInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BorderInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and then only that many bytes, so several messages
        // can be read one after another from one stream. Returns null when the stream is already
        // at its end.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static BorderInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BorderInfo parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        // Reads from a stream the caller already positioned. Parsing stops at end of input or at
        // an end-group tag.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BorderInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder();}

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the identity branch in toBuilder, so it returns an
        // empty Builder without running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BorderInfo prototype) {
        // Copies the prototype by merging it into an empty builder. Later changes to the builder
        // do not affect the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Any other instance is merged into a fresh Builder. The builder starts with this
        // message's values, but edits go only to the builder.
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent link lets this builder, when nested, report its changes to an enclosing
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.BorderInfo}
     */
    public static final class Builder extends
                                      GeneratedMessage.Builder<Builder>
                                      implements BorderInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // The same descriptor as the message class, reachable without an instance.
            return Data.internal_static_TikTok_BorderInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_BorderInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BorderInfo.class, Builder.class);
        }

        // Construct using io.github.bribevik.tiktok.messages.data.BorderInfo.newBuilder()
        private Builder() {
            // May create all four field builders up front; see maybeForceBuilderInitialization.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent so that onChanged notifications reach the enclosing builder.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a base-class switch. When it is on, the four sub-message
            // fields get their SingleFieldBuilder at construction instead of on the first nested
            // edit.
            if (BorderInfo.alwaysUseFieldBuilders) {
                getIconFieldBuilder();
                getProfileDecorationRibbonFieldBuilder();
                getBorderLogExtraFieldBuilder();
                getRibbonLogExtraFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets the base state, including unknown fields, first and then each field to its
            // default. Nested field builders are disposed and dropped, which detaches them from
            // this builder, so a caller still holding one no longer changes it.
            super.clear();
            // Clearing all eight presence bits at once means a later buildPartial skips
            // buildPartial0 entirely.
            bitField0_ = 0;
            icon_ = null;
            if (iconBuilder_ != null) {
                iconBuilder_.dispose();
                iconBuilder_ = null;
            }
            level_ = 0L;
            source_ = "";
            profileDecorationRibbon_ = null;
            if (profileDecorationRibbonBuilder_ != null) {
                profileDecorationRibbonBuilder_.dispose();
                profileDecorationRibbonBuilder_ = null;
            }
            borderLogExtra_ = null;
            if (borderLogExtraBuilder_ != null) {
                borderLogExtraBuilder_.dispose();
                borderLogExtraBuilder_ = null;
            }
            ribbonLogExtra_ = null;
            if (ribbonLogExtraBuilder_ != null) {
                ribbonLogExtraBuilder_.dispose();
                ribbonLogExtraBuilder_ = null;
            }
            avatarBackgroundColor_ = "";
            avatarBackgroundBorderColor_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_BorderInfo_descriptor;
        }

        @Override
        public BorderInfo getDefaultInstanceForType() {
            // Returns the shared empty message, the same object as
            // BorderInfo.getDefaultInstance().
            return BorderInfo.getDefaultInstance();
        }

        @Override
        public BorderInfo build() {
            // isInitialized is always true for this type, so this check never throws and build
            // gives the same result as buildPartial.
            BorderInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BorderInfo buildPartial() {
            // The constructor only links the base state; field values come from buildPartial0.
            // When no bit is set, the copy is skipped and the result keeps every default.
            BorderInfo result = new BorderInfo(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            // Tells the base builder that a message was produced from its current state.
            onBuilt();
            return result;
        }

        private void buildPartial0(BorderInfo result) {
            // Translates the builder's eight bits (0x1 through 0x80, in field order) into the
            // message's four sub-message bits. Example: builder bits 0x1 | 0x2 | 0x8 (icon, level,
            // ribbon) yield message bits 0x1 | 0x2. Level is copied but gets no bit.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // A live field builder owns the value, so it is built here; otherwise the plain
                // field is copied. The nested build returns a message, so later edits to the
                // nested builder do not reach result.
                result.icon_ = iconBuilder_ == null
                        ? icon_
                        : iconBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Copied only when its bit is set; otherwise result keeps 0 from the field
                // initializer.
                result.level_ = level_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // The stored form, String or ByteString, is copied as is. The message converts it
                // lazily.
                result.source_ = source_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.profileDecorationRibbon_ = profileDecorationRibbonBuilder_ == null
                        ? profileDecorationRibbon_
                        : profileDecorationRibbonBuilder_.build();
                // Builder bit 0x8 becomes message bit 0x2, because the message numbers only its
                // sub-message fields.
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.borderLogExtra_ = borderLogExtraBuilder_ == null
                        ? borderLogExtra_
                        : borderLogExtraBuilder_.build();
                // Builder bit 0x10 becomes message bit 0x4.
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.ribbonLogExtra_ = ribbonLogExtraBuilder_ == null
                        ? ribbonLogExtra_
                        : ribbonLogExtraBuilder_.build();
                // Builder bit 0x20 becomes message bit 0x8.
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.avatarBackgroundColor_ = avatarBackgroundColor_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.avatarBackgroundBorderColor_ = avatarBackgroundBorderColor_;
            }
            // OR rather than assignment, which keeps any bits result already has.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A BorderInfo takes the typed merge path. Any other Message goes to the base class,
            // which merges field by field through the descriptor.
            if (other instanceof BorderInfo) {
                return mergeFrom((BorderInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BorderInfo other) {
            // The identity check on the default instance skips all work, because merging it would
            // change nothing.
            if (other == BorderInfo.getDefaultInstance()) { return this; }
            if (other.hasIcon()) {
                // A sub-message is merged field by field into what is already here rather than
                // replacing it.
                mergeIcon(other.getIcon());
            }
            // Scalars and strings overwrite only when the incoming value is non-default. Merging a
            // message whose level is 0 therefore never clears a level already set here.
            if (other.getLevel() != 0L) {
                setLevel(other.getLevel());
            }
            if (!other.getSource().isEmpty()) {
                // Copies the other message's stored object directly, keeping whichever form it
                // holds, instead of reading through getSource.
                source_ = other.source_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            if (other.hasProfileDecorationRibbon()) {
                mergeProfileDecorationRibbon(other.getProfileDecorationRibbon());
            }
            if (other.hasBorderLogExtra()) {
                mergeBorderLogExtra(other.getBorderLogExtra());
            }
            if (other.hasRibbonLogExtra()) {
                mergeRibbonLogExtra(other.getRibbonLogExtra());
            }
            if (!other.getAvatarBackgroundColor().isEmpty()) {
                avatarBackgroundColor_ = other.avatarBackgroundColor_;
                bitField0_ |= 0x00000040;
                onChanged();
            }
            if (!other.getAvatarBackgroundBorderColor().isEmpty()) {
                avatarBackgroundBorderColor_ = other.avatarBackgroundBorderColor_;
                bitField0_ |= 0x00000080;
                onChanged();
            }
            // Unknown fields are appended, not replaced. onChanged then fires once more, even if
            // nothing above changed.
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
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type, and 0 signals end of input.
                    // Example: 26 = (3 << 3) | 2, which is field 3, length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1 as a length-delimited sub-message (1 << 3 | 2). Reading into the
                        // existing nested builder means a repeated occurrence merges into the
                        // earlier one instead of replacing it.
                        case 10: {
                            input.readMessage(
                                    getIconFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Field 2 as a varint (2 << 3 | 0). A later occurrence overwrites an
                        // earlier one. The bit is set even for an explicit 0, but the built
                        // message still does not write 0.
                        case 16: {
                            level_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 26: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException instead of storing bad text. A
                            // repeated occurrence replaces the earlier string.
                            source_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // Field 4 (34 = 4 << 3 | 2), builder bit 0x8. Repeated occurrences merge
                        // like field 1.
                        case 34: {
                            input.readMessage(
                                    getProfileDecorationRibbonFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        // Field 5 (42 = 5 << 3 | 2), builder bit 0x10.
                        case 42: {
                            input.readMessage(
                                    getBorderLogExtraFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        // Field 6 (50 = 6 << 3 | 2), builder bit 0x20.
                        case 50: {
                            input.readMessage(
                                    getRibbonLogExtraFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        // Field 7 (58 = 7 << 3 | 2), builder bit 0x40, with the same UTF-8 check
                        // as field 3.
                        case 58: {
                            avatarBackgroundColor_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 58
                        // Field 8 (66 = 8 << 3 | 2), builder bit 0x80.
                        case 66: {
                            avatarBackgroundBorderColor_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        // Any other tag, including a known field number arriving with an
                        // unexpected wire type, is kept as an unknown field. A false return from
                        // parseUnknownField means an end-group tag closed this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps an IOException that the protobuf layer had wrapped, so stream failures
                // reach the caller in their original type.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a parent builder learns of changes made
                // before an error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Eight presence bits, one per field in field-number order. Unlike the message's bits,
         * these also cover the scalar and string fields, and they decide what buildPartial0
         * copies.
         */
        private int bitField0_;

        /**
         * At most one of icon_ and iconBuilder_ holds the value. Once the field builder exists,
         * icon_ is nulled and all access goes through the field builder.
         */
        private Image icon_;
        private SingleFieldBuilder<
                Image, Image.Builder, ImageOrBuilder> iconBuilder_;

        /**
         * <code>.TikTok.Image icon = 1;</code>
         *
         * @return Whether the icon field is set.
         */
        public boolean hasIcon() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         *
         * @return The icon.
         */
        public Image getIcon() {
            // With a field builder present, getMessage builds its current state. Otherwise the
            // plain field or the default Image is returned.
            if (iconBuilder_ == null) {
                return icon_ == null ? Image.getDefaultInstance() : icon_;
            } else {
                return iconBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         */
        public Builder setIcon(Image value) {
            // Null is rejected here only on the plain-field path. With a field builder present,
            // the value goes to setMessage instead.
            if (iconBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                icon_ = value;
            } else {
                iconBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         */
        public Builder setIcon(
                Image.Builder builderForValue) {
            if (iconBuilder_ == null) {
                // Builds the given builder immediately, so later edits to builderForValue are not
                // seen here.
                icon_ = builderForValue.build();
            } else {
                iconBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         */
        public Builder mergeIcon(Image value) {
            if (iconBuilder_ == null) {
                // Merges only into an existing non-default value. If the field is unset or
                // default, the incoming message is taken as is, which avoids a copy. The merge
                // path calls getIconBuilder, which creates the field builder and nulls icon_.
                if (((bitField0_ & 0x00000001) != 0) &&
                    icon_ != null &&
                    icon_ != Image.getDefaultInstance()) {
                    getIconBuilder().mergeFrom(value);
                } else {
                    icon_ = value;
                }
            } else {
                iconBuilder_.mergeFrom(value);
            }
            // The bit is set here only when the value ended up in icon_. The path through
            // getIconBuilder has already set it there.
            if (icon_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         */
        public Builder clearIcon() {
            // Clears the bit and drops both storage forms. A disposed field builder no longer
            // reports changes to this builder.
            bitField0_ = (bitField0_ & ~0x00000001);
            icon_ = null;
            if (iconBuilder_ != null) {
                iconBuilder_.dispose();
                iconBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         */
        public Image.Builder getIconBuilder() {
            // Marks the field present before handing out the nested builder. Merely calling this
            // makes hasIcon true and puts an icon, possibly empty, into the built message.
            bitField0_ |= 0x00000001;
            onChanged();
            return getIconFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         */
        public ImageOrBuilder getIconOrBuilder() {
            // Returns a live view through the field builder when one exists, so the result
            // reflects later edits. Otherwise it returns a fixed message.
            if (iconBuilder_ != null) {
                return iconBuilder_.getMessageOrBuilder();
            } else {
                return icon_ == null ? Image.getDefaultInstance() : icon_;
            }
        }

        /**
         * <code>.TikTok.Image icon = 1;</code>
         */
        private SingleFieldBuilder<
                Image, Image.Builder, ImageOrBuilder>
        getIconFieldBuilder() {
            // Created lazily and seeded with the current value or the default Image, with this
            // builder as parent; isClean tells it whether changes must be reported. icon_ is then
            // nulled so the field builder is the only owner.
            if (iconBuilder_ == null) {
                iconBuilder_ = new SingleFieldBuilder<>(
                        getIcon(),
                        getParentForChildren(),
                        isClean());
                icon_ = null;
            }
            return iconBuilder_;
        }

        /**
         * Builder-side level. Bit 0x2 records that it was set, even when it was set to 0.
         */
        private long level_;

        /**
         * <code>int64 level = 2;</code>
         *
         * @return The level.
         */
        @Override
        public long getLevel() {
            return level_;
        }

        /**
         * <code>int64 level = 2;</code>
         *
         * @param value The level to set.
         * @return This builder for chaining.
         */
        public Builder setLevel(long value) {

            // Any long is accepted, negatives included, with no range check.
            level_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>int64 level = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLevel() {
            // Resets to 0 and clears bit 0x2, so buildPartial0 leaves the message's initializer
            // value in place.
            bitField0_ = (bitField0_ & ~0x00000002);
            level_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString scheme as the message field, but not volatile.
         */
        private Object source_ = "";

        /**
         * <code>string source = 3;</code>
         *
         * @return The source.
         */
        public String getSource() {
            // Decodes and caches on the first String request after a bytes-form store, such as
            // setSourceBytes or a cached getSourceBytes call.
            Object ref = source_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                source_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string source = 3;</code>
         *
         * @return The bytes for source.
         */
        public ByteString
        getSourceBytes() {
            // Encodes and caches, so repeated byte requests do not re-encode.
            Object ref = source_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                source_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string source = 3;</code>
         *
         * @param value The source to set.
         * @return This builder for chaining.
         */
        public Builder setSource(
                String value) {
            // Null is rejected. An empty string is allowed and sets bit 0x4, but writeTo still
            // omits it from the built message.
            if (value == null) { throw new NullPointerException(); }
            source_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>string source = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSource() {
            // Takes the empty default from the default instance and clears bit 0x4.
            source_ = getDefaultInstance().getSource();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>string source = 3;</code>
         *
         * @param value The bytes for source to set.
         * @return This builder for chaining.
         */
        public Builder setSourceBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getSource can
            // always decode what is stored.
            checkByteStringIsUtf8(value);
            source_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Same one-owner scheme as icon, with builder bit 0x8, which buildPartial0 maps to message
         * bit 0x2.
         */
        private Image profileDecorationRibbon_;
        private SingleFieldBuilder<
                Image, Image.Builder, ImageOrBuilder> profileDecorationRibbonBuilder_;

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         *
         * @return Whether the profileDecorationRibbon field is set.
         */
        public boolean hasProfileDecorationRibbon() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         *
         * @return The profileDecorationRibbon.
         */
        public Image getProfileDecorationRibbon() {
            // Reads through the field builder when it exists; otherwise uses the plain field or
            // the default Image.
            if (profileDecorationRibbonBuilder_ == null) {
                return profileDecorationRibbon_ == null ? Image.getDefaultInstance() : profileDecorationRibbon_;
            } else {
                return profileDecorationRibbonBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         */
        public Builder setProfileDecorationRibbon(Image value) {
            // The null check applies only when no field builder exists, as in setIcon.
            if (profileDecorationRibbonBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                profileDecorationRibbon_ = value;
            } else {
                profileDecorationRibbonBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         */
        public Builder setProfileDecorationRibbon(
                Image.Builder builderForValue) {
            if (profileDecorationRibbonBuilder_ == null) {
                // The given builder is built now, so later edits to it are not picked up.
                profileDecorationRibbon_ = builderForValue.build();
            } else {
                profileDecorationRibbonBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         */
        public Builder mergeProfileDecorationRibbon(Image value) {
            if (profileDecorationRibbonBuilder_ == null) {
                // The same merge-or-replace rule as mergeIcon: merge into a present non-default
                // ribbon, otherwise take the incoming Image as is.
                if (((bitField0_ & 0x00000008) != 0) &&
                    profileDecorationRibbon_ != null &&
                    profileDecorationRibbon_ != Image.getDefaultInstance()) {
                    getProfileDecorationRibbonBuilder().mergeFrom(value);
                } else {
                    profileDecorationRibbon_ = value;
                }
            } else {
                profileDecorationRibbonBuilder_.mergeFrom(value);
            }
            // The bit is set here only when the value landed in the plain field.
            if (profileDecorationRibbon_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         */
        public Builder clearProfileDecorationRibbon() {
            // Clears bit 0x8 and disposes any field builder, detaching it from this builder.
            bitField0_ = (bitField0_ & ~0x00000008);
            profileDecorationRibbon_ = null;
            if (profileDecorationRibbonBuilder_ != null) {
                profileDecorationRibbonBuilder_.dispose();
                profileDecorationRibbonBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         */
        public Image.Builder getProfileDecorationRibbonBuilder() {
            // Marks the ribbon present before returning the nested builder, even if the caller
            // then makes no edit.
            bitField0_ |= 0x00000008;
            onChanged();
            return getProfileDecorationRibbonFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         */
        public ImageOrBuilder getProfileDecorationRibbonOrBuilder() {
            // A live view when the field builder exists, otherwise a fixed message.
            if (profileDecorationRibbonBuilder_ != null) {
                return profileDecorationRibbonBuilder_.getMessageOrBuilder();
            } else {
                return profileDecorationRibbon_ == null ?
                        Image.getDefaultInstance() : profileDecorationRibbon_;
            }
        }

        /**
         * <code>.TikTok.Image profile_decoration_ribbon = 4;</code>
         */
        private SingleFieldBuilder<
                Image, Image.Builder, ImageOrBuilder>
        getProfileDecorationRibbonFieldBuilder() {
            if (profileDecorationRibbonBuilder_ == null) {
                // Created on first nested access and seeded with the current value. The plain
                // field is then nulled so only the field builder holds the value.
                profileDecorationRibbonBuilder_ = new SingleFieldBuilder<>(
                        getProfileDecorationRibbon(),
                        getParentForChildren(),
                        isClean());
                profileDecorationRibbon_ = null;
            }
            return profileDecorationRibbonBuilder_;
        }

        /**
         * Border log extra, builder bit 0x10, which buildPartial0 maps to message bit 0x4. Same
         * one-owner scheme as icon.
         */
        private PrivilegeLogExtra borderLogExtra_;
        private SingleFieldBuilder<
                PrivilegeLogExtra, PrivilegeLogExtra.Builder, PrivilegeLogExtraOrBuilder> borderLogExtraBuilder_;

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         *
         * @return Whether the borderLogExtra field is set.
         */
        public boolean hasBorderLogExtra() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         *
         * @return The borderLogExtra.
         */
        public PrivilegeLogExtra getBorderLogExtra() {
            // Prefers the field builder's current state when it exists.
            if (borderLogExtraBuilder_ == null) {
                return borderLogExtra_ == null ? PrivilegeLogExtra.getDefaultInstance() : borderLogExtra_;
            } else {
                return borderLogExtraBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         */
        public Builder setBorderLogExtra(PrivilegeLogExtra value) {
            // Null is rejected only on the plain-field path.
            if (borderLogExtraBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                borderLogExtra_ = value;
            } else {
                borderLogExtraBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         */
        public Builder setBorderLogExtra(
                PrivilegeLogExtra.Builder builderForValue) {
            if (borderLogExtraBuilder_ == null) {
                borderLogExtra_ = builderForValue.build();
            } else {
                borderLogExtraBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         */
        public Builder mergeBorderLogExtra(PrivilegeLogExtra value) {
            if (borderLogExtraBuilder_ == null) {
                // Merges into an existing non-default value; otherwise the incoming message
                // replaces the field as is.
                if (((bitField0_ & 0x00000010) != 0) &&
                    borderLogExtra_ != null &&
                    borderLogExtra_ != PrivilegeLogExtra.getDefaultInstance()) {
                    getBorderLogExtraBuilder().mergeFrom(value);
                } else {
                    borderLogExtra_ = value;
                }
            } else {
                borderLogExtraBuilder_.mergeFrom(value);
            }
            // The bit is set here only when the value ended up in the plain field.
            if (borderLogExtra_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         */
        public Builder clearBorderLogExtra() {
            // Clears bit 0x10 and drops both storage forms.
            bitField0_ = (bitField0_ & ~0x00000010);
            borderLogExtra_ = null;
            if (borderLogExtraBuilder_ != null) {
                borderLogExtraBuilder_.dispose();
                borderLogExtraBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         */
        public PrivilegeLogExtra.Builder getBorderLogExtraBuilder() {
            // Requesting the nested builder marks the field present.
            bitField0_ |= 0x00000010;
            onChanged();
            return getBorderLogExtraFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         */
        public PrivilegeLogExtraOrBuilder getBorderLogExtraOrBuilder() {
            // A live view through the field builder when one exists.
            if (borderLogExtraBuilder_ != null) {
                return borderLogExtraBuilder_.getMessageOrBuilder();
            } else {
                return borderLogExtra_ == null ?
                        PrivilegeLogExtra.getDefaultInstance() : borderLogExtra_;
            }
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra border_log_extra = 5;</code>
         */
        private SingleFieldBuilder<
                PrivilegeLogExtra, PrivilegeLogExtra.Builder, PrivilegeLogExtraOrBuilder>
        getBorderLogExtraFieldBuilder() {
            if (borderLogExtraBuilder_ == null) {
                // Lazily created with the current value, after which borderLogExtra_ is nulled.
                borderLogExtraBuilder_ = new SingleFieldBuilder<>(
                        getBorderLogExtra(),
                        getParentForChildren(),
                        isClean());
                borderLogExtra_ = null;
            }
            return borderLogExtraBuilder_;
        }

        /**
         * Ribbon log extra, builder bit 0x20, which buildPartial0 maps to message bit 0x8.
         */
        private PrivilegeLogExtra ribbonLogExtra_;
        private SingleFieldBuilder<
                PrivilegeLogExtra, PrivilegeLogExtra.Builder, PrivilegeLogExtraOrBuilder> ribbonLogExtraBuilder_;

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         *
         * @return Whether the ribbonLogExtra field is set.
         */
        public boolean hasRibbonLogExtra() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         *
         * @return The ribbonLogExtra.
         */
        public PrivilegeLogExtra getRibbonLogExtra() {
            // Prefers the field builder's current state when it exists.
            if (ribbonLogExtraBuilder_ == null) {
                return ribbonLogExtra_ == null ? PrivilegeLogExtra.getDefaultInstance() : ribbonLogExtra_;
            } else {
                return ribbonLogExtraBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         */
        public Builder setRibbonLogExtra(PrivilegeLogExtra value) {
            // Null is rejected only on the plain-field path.
            if (ribbonLogExtraBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ribbonLogExtra_ = value;
            } else {
                ribbonLogExtraBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         */
        public Builder setRibbonLogExtra(
                PrivilegeLogExtra.Builder builderForValue) {
            if (ribbonLogExtraBuilder_ == null) {
                ribbonLogExtra_ = builderForValue.build();
            } else {
                ribbonLogExtraBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         */
        public Builder mergeRibbonLogExtra(PrivilegeLogExtra value) {
            if (ribbonLogExtraBuilder_ == null) {
                // The same merge-or-replace rule as the other sub-message fields.
                if (((bitField0_ & 0x00000020) != 0) &&
                    ribbonLogExtra_ != null &&
                    ribbonLogExtra_ != PrivilegeLogExtra.getDefaultInstance()) {
                    getRibbonLogExtraBuilder().mergeFrom(value);
                } else {
                    ribbonLogExtra_ = value;
                }
            } else {
                ribbonLogExtraBuilder_.mergeFrom(value);
            }
            // The bit is set here only when the value ended up in the plain field.
            if (ribbonLogExtra_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         */
        public Builder clearRibbonLogExtra() {
            // Clears bit 0x20 and disposes any field builder.
            bitField0_ = (bitField0_ & ~0x00000020);
            ribbonLogExtra_ = null;
            if (ribbonLogExtraBuilder_ != null) {
                ribbonLogExtraBuilder_.dispose();
                ribbonLogExtraBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         */
        public PrivilegeLogExtra.Builder getRibbonLogExtraBuilder() {
            // Requesting the nested builder marks the field present.
            bitField0_ |= 0x00000020;
            onChanged();
            return getRibbonLogExtraFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         */
        public PrivilegeLogExtraOrBuilder getRibbonLogExtraOrBuilder() {
            if (ribbonLogExtraBuilder_ != null) {
                // A live view through the field builder when one exists.
                return ribbonLogExtraBuilder_.getMessageOrBuilder();
            } else {
                return ribbonLogExtra_ == null ?
                        PrivilegeLogExtra.getDefaultInstance() : ribbonLogExtra_;
            }
        }

        /**
         * <code>.TikTok.PrivilegeLogExtra ribbon_log_extra = 6;</code>
         */
        private SingleFieldBuilder<
                PrivilegeLogExtra, PrivilegeLogExtra.Builder, PrivilegeLogExtraOrBuilder>
        getRibbonLogExtraFieldBuilder() {
            if (ribbonLogExtraBuilder_ == null) {
                // Lazily created with the current value, after which ribbonLogExtra_ is nulled.
                ribbonLogExtraBuilder_ = new SingleFieldBuilder<>(
                        getRibbonLogExtra(),
                        getParentForChildren(),
                        isClean());
                ribbonLogExtra_ = null;
            }
            return ribbonLogExtraBuilder_;
        }

        /**
         * Field 7, builder bit 0x40, stored as String or ByteString like source_.
         */
        private Object avatarBackgroundColor_ = "";

        /**
         * <code>string avatar_background_color = 7;</code>
         *
         * @return The avatarBackgroundColor.
         */
        public String getAvatarBackgroundColor() {
            // Decodes a bytes-form value once and caches the String.
            Object ref = avatarBackgroundColor_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                avatarBackgroundColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string avatar_background_color = 7;</code>
         *
         * @return The bytes for avatarBackgroundColor.
         */
        public ByteString
        getAvatarBackgroundColorBytes() {
            // Encodes a String once and caches the ByteString.
            Object ref = avatarBackgroundColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                avatarBackgroundColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string avatar_background_color = 7;</code>
         *
         * @param value The avatarBackgroundColor to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBackgroundColor(
                String value) {
            // Null is rejected; an empty value sets the bit but is still not written.
            if (value == null) { throw new NullPointerException(); }
            avatarBackgroundColor_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>string avatar_background_color = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvatarBackgroundColor() {
            // Restores the empty default and clears bit 0x40.
            avatarBackgroundColor_ = getDefaultInstance().getAvatarBackgroundColor();
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
            return this;
        }

        /**
         * <code>string avatar_background_color = 7;</code>
         *
         * @param value The bytes for avatarBackgroundColor to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBackgroundColorBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Validates UTF-8 before storing, as setSourceBytes does.
            checkByteStringIsUtf8(value);
            avatarBackgroundColor_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * Field 8, builder bit 0x80, same storage scheme.
         */
        private Object avatarBackgroundBorderColor_ = "";

        /**
         * <code>string avatar_background_border_color = 8;</code>
         *
         * @return The avatarBackgroundBorderColor.
         */
        public String getAvatarBackgroundBorderColor() {
            // Decodes a bytes-form value once and caches the String.
            Object ref = avatarBackgroundBorderColor_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                avatarBackgroundBorderColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string avatar_background_border_color = 8;</code>
         *
         * @return The bytes for avatarBackgroundBorderColor.
         */
        public ByteString
        getAvatarBackgroundBorderColorBytes() {
            // Encodes a String once and caches the ByteString.
            Object ref = avatarBackgroundBorderColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                avatarBackgroundBorderColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string avatar_background_border_color = 8;</code>
         *
         * @param value The avatarBackgroundBorderColor to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBackgroundBorderColor(
                String value) {
            // Null is rejected; an empty value sets the bit but is still not written.
            if (value == null) { throw new NullPointerException(); }
            avatarBackgroundBorderColor_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>string avatar_background_border_color = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvatarBackgroundBorderColor() {
            // Restores the empty default and clears bit 0x80.
            avatarBackgroundBorderColor_ = getDefaultInstance().getAvatarBackgroundBorderColor();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }

        /**
         * <code>string avatar_background_border_color = 8;</code>
         *
         * @param value The bytes for avatarBackgroundBorderColor to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBackgroundBorderColorBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);
            avatarBackgroundBorderColor_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:TikTok.BorderInfo)
    }

    // @@protoc_insertion_point(class_scope:TikTok.BorderInfo)
    private static final BorderInfo DEFAULT_INSTANCE;

    static {
        // Created in a static block placed after the version check at the top of the class,
        // because static initializers run in text order. newBuilder and getDefaultInstance need
        // this instance ready.
        DEFAULT_INSTANCE = new BorderInfo();
    }

    public static BorderInfo getDefaultInstance() {
        // A single shared instance. mergeFrom and toBuilder compare against it by identity.
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds no state of its own. Each call creates its own Builder, so concurrent parses do not
     * interfere.
     */
    private static final Parser<BorderInfo>
            PARSER = new AbstractParser<BorderInfo>() {
        @Override
        public BorderInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                // Reads fields into the builder until end of input or an end-group tag.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input, the fields read so far are attached as the unfinished
                // message, so callers can inspect partial data through getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to InvalidProtocolBufferException so callers see a single checked
                // failure type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Plain I/O errors are wrapped the same way, also carrying the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial performs no initialization check. AbstractParser's parseFrom methods
            // check afterwards, and that check always passes for this type.
            return builder.buildPartial();
        }
    };

    /**
     * Public access to the shared parser, for code that parses messages generically.
     */
    public static Parser<BorderInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<BorderInfo> getParserForType() {
        // Returns the same shared PARSER as parser().
        return PARSER;
    }

    @Override
    public BorderInfo getDefaultInstanceForType() {
        // Returns the same object as getDefaultInstance().
        return DEFAULT_INSTANCE;
    }

}
