/*
 * Holds one protobuf message with five fields: a content id string, a content type stored as a raw
 * enum number, a nested MicPositionData called pos, a linkmic id string, and a 64-bit start time.
 * Reading goes through the parseFrom methods to the shared PARSER, which fills a Builder tag by
 * tag and then calls buildPartial to copy the set fields into an immutable instance. Writing goes
 * the other way: writeTo and getSerializedSize skip every field still at its default, so the
 * default instance serializes to zero bytes. The builder tracks five presence bits, but the
 * message keeps only one, for pos.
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

import io.github.bribevik.tiktok.messages.enums.ContentPositionType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable message; each change is made on a Builder and turned into a new instance, and the
 * shared DEFAULT_INSTANCE is returned for empty values.
 */
public final class ContentPosition extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:TikTok.ContentPosition)
        ContentPositionOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs when the class loads, so a protobuf runtime that rejects these version numbers
        // fails before any instance exists.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 26,
                /* patch= */ 1,
                /* suffix= */ "",
                ContentPosition.class.getName());
    }

    // Use ContentPosition.newBuilder() to construct.
    private ContentPosition(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE; both strings start empty and contentType starts at 0, so
     * every getter on the default instance returns a default value.
     */
    private ContentPosition() {
        contentID_ = "";
        contentType_ = 0;
        contentLinkmicID_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Data.internal_static_TikTok_ContentPosition_descriptor;
    }

    /**
     * The accessor table lets reflection-based protobuf code read and set fields by descriptor; it
     * is set up on first use for this class and its Builder.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Data.internal_static_TikTok_ContentPosition_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ContentPosition.class,
                        Builder.class);
    }

    /**
     * In the message only bit 0x1 is used, and it means pos is present; buildPartial0 maps the
     * builder's pos bit 0x4 onto it.
     */
    private int bitField0_;
    public static final int CONTENT_I_D_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the ByteString read from the wire; the two getters below swap the
     * stored form as needed, and volatile makes the replaced value visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object contentID_ = "";

    /**
     * <code>string contentID = 1;</code>
     *
     * @return The contentID.
     */
    @Override
    public String getContentID() {
        // When the field still holds raw bytes, they are decoded once and the String is stored
        // back, so later calls skip the decoding.
        Object ref = contentID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s =
                    bs.toStringUtf8();
            contentID_ = s;
            return s;
        }
    }

    /**
     * <code>string contentID = 1;</code>
     *
     * @return The bytes for contentID.
     */
    @Override
    public ByteString
    getContentIDBytes() {
        // Opposite of getContentID: a String is encoded to UTF-8 once and the ByteString is
        // cached, which serialization can then reuse.
        Object ref = contentID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            contentID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CONTENT_TYPE_FIELD_NUMBER = 2;
    /**
     * Raw wire number, kept as an int so values outside the enum survive parsing and
     * reserialization unchanged.
     */
    private int contentType_ = 0;

    /**
     * <code>.TikTok.ContentPositionType contentType = 2;</code>
     *
     * @return The enum numeric value on the wire for contentType.
     */
    @Override
    public int getContentTypeValue() {
        return contentType_;
    }

    /**
     * <code>.TikTok.ContentPositionType contentType = 2;</code>
     *
     * @return The contentType.
     */
    @Override
    public ContentPositionType getContentType() {
        // forNumber returns null for a number with no constant, for example 99, and that is mapped
        // to UNRECOGNIZED; getContentTypeValue still returns 99.
        ContentPositionType result = ContentPositionType.forNumber(contentType_);
        return result == null ? ContentPositionType.UNRECOGNIZED : result;
    }

    public static final int POS_FIELD_NUMBER = 3;
    /**
     * Stays null while unset; presence is read from bitField0_, not from this reference.
     */
    private MicPositionData pos_;

    /**
     * <code>.TikTok.MicPositionData pos = 3;</code>
     *
     * @return Whether the pos field is set.
     */
    @Override
    public boolean hasPos() {
        // Only the message field has a presence test; for the scalar and string fields, unset and
        // default look the same.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.TikTok.MicPositionData pos = 3;</code>
     *
     * @return The pos.
     */
    @Override
    public MicPositionData getPos() {
        // Never returns null: an unset pos reads as the shared empty MicPositionData, so hasPos is
        // the only way to tell the two apart.
        return pos_ == null ? MicPositionData.getDefaultInstance() : pos_;
    }

    /**
     * <code>.TikTok.MicPositionData pos = 3;</code>
     */
    @Override
    public MicPositionDataOrBuilder getPosOrBuilder() {
        return pos_ == null ? MicPositionData.getDefaultInstance() : pos_;
    }

    public static final int CONTENT_LINKMIC_I_D_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private volatile Object contentLinkmicID_ = "";

    /**
     * <code>string contentLinkmicID = 4;</code>
     *
     * @return The contentLinkmicID.
     */
    @Override
    public String getContentLinkmicID() {
        Object ref = contentLinkmicID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s =
                    bs.toStringUtf8();
            contentLinkmicID_ = s;
            return s;
        }
    }

    /**
     * <code>string contentLinkmicID = 4;</code>
     *
     * @return The bytes for contentLinkmicID.
     */
    @Override
    public ByteString
    getContentLinkmicIDBytes() {
        Object ref = contentLinkmicID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            contentLinkmicID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int START_TIME_NANO_FIELD_NUMBER = 5;
    /**
     * Zero counts as unset: writeTo skips it and mergeFrom does not copy it.
     */
    private long startTimeNano_ = 0L;

    /**
     * <code>int64 startTimeNano = 5;</code>
     *
     * @return The startTimeNano.
     */
    @Override
    public long getStartTimeNano() {
        return startTimeNano_;
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No field is required, so no path stores 0 and the result after the first call is always
        // true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is written only when it differs from its default, in field-number order:
        // empty strings, type 0, an absent pos and a zero time take no bytes.
        if (!GeneratedMessage.isStringEmpty(contentID_)) {
            GeneratedMessage.writeString(output, 1, contentID_);
        }
        // CONTENT_POSITION_TYPE_UNKNOWN's number is the default that gets skipped here;
        // getSerializedSize uses the same test, so the two stay in step.
        if (contentType_ != ContentPositionType.CONTENT_POSITION_TYPE_UNKNOWN.getNumber()) {
            output.writeEnum(2, contentType_);
        }
        // pos is written whenever its presence bit is set, even if the nested message is empty,
        // which then takes just its tag and a zero length.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(3, getPos());
        }
        if (!GeneratedMessage.isStringEmpty(contentLinkmicID_)) {
            GeneratedMessage.writeString(output, 4, contentLinkmicID_);
        }
        if (startTimeNano_ != 0L) {
            output.writeInt64(5, startTimeNano_);
        }
        // Fields that came in with numbers this class does not know are written back at the end,
        // so a read-then-write keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed; caching is sound because the instance never changes
        // after building.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(contentID_)) {
            size += GeneratedMessage.computeStringSize(1, contentID_);
        }
        if (contentType_ != ContentPositionType.CONTENT_POSITION_TYPE_UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, contentType_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(3, getPos());
        }
        if (!GeneratedMessage.isStringEmpty(contentLinkmicID_)) {
            size += GeneratedMessage.computeStringSize(4, contentLinkmicID_);
        }
        if (startTimeNano_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, startTimeNano_);
        }
        size += getUnknownFields().getSerializedSize();
        // The conditions below mirror writeTo one for one, so the cached size equals the bytes
        // writeTo emits.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContentPosition)) {
            // A non-ContentPosition is passed to the base class comparison rather than being
            // rejected here.
            return super.equals(obj);
        }
        ContentPosition other = (ContentPosition) obj;

        if (!getContentID()
                .equals(other.getContentID())) return false;
        // Compares raw numbers, so two different unknown type values, such as 98 and 99, are
        // unequal although both read as UNRECOGNIZED.
        if (contentType_ != other.contentType_) return false;
        if (hasPos() != other.hasPos()) return false;
        if (hasPos()) {
            if (!getPos()
                    .equals(other.getPos())) return false;
        }
        if (!getContentLinkmicID()
                .equals(other.getContentLinkmicID())) return false;
        if (getStartTimeNano()
                != other.getStartTimeNano()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks not yet computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes each field's number with its value, in the same order as equals, so equal messages
        // hash alike; pos only counts when present, as in equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CONTENT_I_D_FIELD_NUMBER;
        hash = (53 * hash) + getContentID().hashCode();
        hash = (37 * hash) + CONTENT_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + contentType_;
        if (hasPos()) {
            hash = (37 * hash) + POS_FIELD_NUMBER;
            hash = (53 * hash) + getPos().hashCode();
        }
        hash = (37 * hash) + CONTENT_LINKMIC_I_D_FIELD_NUMBER;
        hash = (53 * hash) + getContentLinkmicID().hashCode();
        hash = (37 * hash) + START_TIME_NANO_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int by combining its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getStartTimeNano());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to the shared PARSER; the registry variants pass it
     * through for extension lookup.
     */
    public static ContentPosition parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContentPosition parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContentPosition parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContentPosition parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContentPosition parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContentPosition parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContentPosition parseFrom(InputStream input)
            throws IOException {
        // The InputStream and CodedInputStream forms go through a helper that rethrows the
        // parser's error as the IOException the stream caused, where there is one.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static ContentPosition parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static ContentPosition parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static ContentPosition parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ContentPosition parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static ContentPosition parseFrom(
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
        // The default instance's toBuilder returns a fresh Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ContentPosition prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Any other instance is copied in through mergeFrom, which skips default values, so the
        // builder ends up with the same observable content.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // Used when this message sits inside another builder, so edits through the child builder
        // notify that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.ContentPosition}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.ContentPosition)
            ContentPositionOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_ContentPosition_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_ContentPosition_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ContentPosition.class,
                            Builder.class);
        }

        // Construct using ContentPosition.newBuilder()
        private Builder() {
            // Constructors route through this so a flag in the base class can force the
            // nested-field builder to exist from the start.
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * With the flag off, the pos field builder is made lazily, on first getPosBuilder or parse
         * of field 3.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getPosFieldBuilder();
            }
        }

        /**
         * Resets every field and all presence bits; a live pos field builder is disposed, so it no
         * longer reports changes here.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            contentID_ = "";
            contentType_ = 0;
            pos_ = null;
            if (posBuilder_ != null) {
                posBuilder_.dispose();
                posBuilder_ = null;
            }
            contentLinkmicID_ = "";
            startTimeNano_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_ContentPosition_descriptor;
        }

        @Override
        public ContentPosition getDefaultInstanceForType() {
            return ContentPosition.getDefaultInstance();
        }

        @Override
        public ContentPosition build() {
            // The message's isInitialized always returns true, so this throw is never reached and
            // build returns what buildPartial does.
            ContentPosition result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ContentPosition buildPartial() {
            // The new instance starts from its field initializers, which match the defaults, so
            // fields not copied below keep default values.
            ContentPosition result = new ContentPosition(this);
            // With no presence bit set, nothing needs copying and the result equals the default
            // instance.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Builder bits: 0x1 contentID, 0x2 contentType, 0x4 pos, 0x8 contentLinkmicID, 0x10
         * startTimeNano; each field is copied only if its bit is set.
         */
        private void buildPartial0(ContentPosition result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.contentID_ = contentID_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.contentType_ = contentType_;
            }
            // Only pos gets a presence bit in the message; for example, builder bits 0x5
            // (contentID and pos) give result.bitField0_ 0x1.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // When a field builder is active, the value lives there and pos_ is null, so the
                // nested message is built from it.
                result.pos_ = posBuilder_ == null
                        ? pos_ : posBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.contentLinkmicID_ = contentLinkmicID_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.startTimeNano_ = startTimeNano_;
            }
            // ORs into the result's bits, which start at 0 for a new instance.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of another type is merged by the base class through field descriptors
            // rather than by the typed path below.
            if (other instanceof ContentPosition) {
                return mergeFrom((ContentPosition) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ContentPosition other) {
            // Merging the default instance would copy nothing, so it returns early.
            if (other == ContentPosition.getDefaultInstance()) return this;
            // Only non-default values overwrite: merging a message with an empty contentID leaves
            // this builder's contentID as it was.
            if (!other.getContentID().isEmpty()) {
                // The raw field is copied, String or ByteString, so no UTF-8 conversion happens
                // here.
                contentID_ = other.contentID_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            // Type 0 counts as unset and is not copied, so a source with type 0 cannot reset a
            // type already set here.
            if (other.contentType_ != 0) {
                setContentTypeValue(other.getContentTypeValue());
            }
            // Unlike the scalar fields, pos is merged field by field into any pos already present
            // rather than replaced.
            if (other.hasPos()) {
                mergePos(other.getPos());
            }
            if (!other.getContentLinkmicID().isEmpty()) {
                contentLinkmicID_ = other.contentLinkmicID_;
                bitField0_ |= 0x00000008;
                onChanged();
            }
            if (other.getStartTimeNano() != 0L) {
                setStartTimeNano(other.getStartTimeNano());
            }
            // Unknown fields from the source are added to those already held, not swapped in.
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
            // A null registry is refused before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left three bits, ORed with the wire
                    // type; a tag of 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); readStringRequireUtf8
                        // throws on invalid UTF-8 instead of storing it.
                        case 10: {
                            contentID_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 16 is field 2 as a varint; any number is kept, including ones the
                        // enum lacks.
                        case 16: {
                            contentType_ = input.readEnum();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        // Tag 26 is field 3; parsing into the field builder merges a repeated pos
                        // with the earlier one rather than replacing it, and switches pos to
                        // field-builder storage.
                        case 26: {
                            input.readMessage(
                                    getPosFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // Tag 34 is field 4, length-delimited (4 << 3 | 2); a later occurrence
                        // replaces an earlier one.
                        case 34: {
                            contentLinkmicID_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        // Tag 40 is field 5 as a varint (5 << 3 | 0); a repeated field keeps the
                        // last value.
                        case 40: {
                            startTimeNano_ = input.readInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        default: {
                            // Unrecognized tags are stored as unknown fields; false comes back
                            // only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // A protocol error that wraps a stream failure is rethrown as that IOException so
                // callers see the real cause.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns of the fields
                // read before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits, one per field, in the layout listed at buildPartial0.
         */
        private int bitField0_;

        /**
         * Like the message field, holds a String or a ByteString; not volatile, since a builder is
         * not shared between threads.
         */
        private Object contentID_ = "";

        /**
         * <code>string contentID = 1;</code>
         *
         * @return The contentID.
         */
        @Override
        public String getContentID() {
            // Raw bytes are decoded once and the String cached in place.
            Object ref = contentID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                contentID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string contentID = 1;</code>
         *
         * @return The bytes for contentID.
         */
        @Override
        public ByteString getContentIDBytes() {
            Object ref = contentID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                contentID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string contentID = 1;</code>
         *
         * @param value The contentID to set.
         * @return This builder for chaining.
         */
        public Builder setContentID(
                String value) {
            // Null is refused; clearContentID is the way to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            contentID_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string contentID = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContentID() {
            // Resets to the default instance's value, the empty string, and drops the bit so
            // buildPartial0 skips the field.
            contentID_ = getDefaultInstance().getContentID();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string contentID = 1;</code>
         *
         * @param value The bytes for contentID to set.
         * @return This builder for chaining.
         */
        public Builder setContentIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, so the field only holds data that
            // decodes to a String.
            checkByteStringIsUtf8(value);
            contentID_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Raw enum number; 0 is the default and is not written out.
         */
        private int contentType_ = 0;

        /**
         * <code>.TikTok.ContentPositionType contentType = 2;</code>
         *
         * @return The enum numeric value on the wire for contentType.
         */
        @Override
        public int getContentTypeValue() {
            return contentType_;
        }

        /**
         * <code>.TikTok.ContentPositionType contentType = 2;</code>
         *
         * @param value The enum numeric value on the wire for contentType to set.
         * @return This builder for chaining.
         */
        public Builder setContentTypeValue(int value) {
            // Accepts any int without checking it against the enum; getContentType then returns
            // UNRECOGNIZED for unknown numbers.
            contentType_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.ContentPositionType contentType = 2;</code>
         *
         * @return The contentType.
         */
        @Override
        public ContentPositionType getContentType() {
            // Same mapping as the message getter: a number with no constant reads as UNRECOGNIZED.
            ContentPositionType result = ContentPositionType.forNumber(contentType_);
            return result == null ? ContentPositionType.UNRECOGNIZED : result;
        }

        /**
         * <code>.TikTok.ContentPositionType contentType = 2;</code>
         *
         * @param value The contentType to set.
         * @return This builder for chaining.
         */
        public Builder setContentType(ContentPositionType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            contentType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.ContentPositionType contentType = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContentType() {
            // Drops the bit and sets 0, so the built message reports the default type.
            bitField0_ = (bitField0_ & ~0x00000002);
            contentType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds pos while no field builder exists; once getPosFieldBuilder has run it stays null
         * and the value lives in posBuilder_.
         */
        private MicPositionData pos_;
        /**
         * Created lazily, it lets callers edit pos in place and passes change notices up to this
         * builder.
         */
        private SingleFieldBuilder<
                MicPositionData, MicPositionData.Builder, MicPositionDataOrBuilder> posBuilder_;

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         *
         * @return Whether the pos field is set.
         */
        @Override
        public boolean hasPos() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         *
         * @return The pos.
         */
        @Override
        public MicPositionData getPos() {
            // Reads from whichever store is active; an unset pos gives the empty default instance,
            // never null.
            if (posBuilder_ == null) {
                return pos_ == null ? MicPositionData.getDefaultInstance() : pos_;
            } else {
                return posBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         */
        public Builder setPos(MicPositionData value) {
            // Null is refused on the plain path; on the field-builder path the value goes straight
            // to posBuilder_.
            if (posBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                pos_ = value;
            } else {
                posBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         */
        public Builder setPos(
                MicPositionData.Builder builderForValue) {
            if (posBuilder_ == null) {
                // The given builder is built right away, so later edits to it do not show in this
                // field.
                pos_ = builderForValue.build();
            } else {
                posBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         */
        public Builder mergePos(MicPositionData value) {
            // If a non-default pos is already set, the new value's fields are merged into it;
            // otherwise the new value simply replaces it.
            if (posBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0) &&
                        pos_ != null &&
                        pos_ != MicPositionData.getDefaultInstance()) {
                    // getPosBuilder creates the field builder, so pos_ becomes null after this
                    // call and posBuilder_ holds the merged result.
                    getPosBuilder().mergeFrom(value);
                } else {
                    pos_ = value;
                }
            } else {
                posBuilder_.mergeFrom(value);
            }
            // The bit and the change notice are applied only when pos_ holds a value after the
            // branches above.
            if (pos_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         */
        public Builder clearPos() {
            // Drops the bit and both stores; a live field builder is disposed so it stops
            // reporting to this builder.
            bitField0_ = (bitField0_ & ~0x00000004);
            pos_ = null;
            if (posBuilder_ != null) {
                posBuilder_.dispose();
                posBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         */
        public MicPositionData.Builder getPosBuilder() {
            // Asking for the nested builder marks pos as present, even if the caller never changes
            // it, so the built message will have hasPos true.
            bitField0_ |= 0x00000004;
            onChanged();
            return getPosFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         */
        @Override
        public MicPositionDataOrBuilder getPosOrBuilder() {
            // Returns the live child builder when one exists, so reads see edits not yet built.
            if (posBuilder_ != null) {
                return posBuilder_.getMessageOrBuilder();
            } else {
                return pos_ == null ?
                        MicPositionData.getDefaultInstance() : pos_;
            }
        }

        /**
         * <code>.TikTok.MicPositionData pos = 3;</code>
         */
        private SingleFieldBuilder<
                MicPositionData, MicPositionData.Builder, MicPositionDataOrBuilder>
        getPosFieldBuilder() {
            // Seeds the field builder with the current pos or the empty default, registers this
            // builder as parent, and passes isClean so the child knows whether to send change
            // notices.
            if (posBuilder_ == null) {
                posBuilder_ = new SingleFieldBuilder<>(
                        getPos(),
                        getParentForChildren(),
                        isClean());
                // From here on posBuilder_ alone holds the value; every pos accessor checks
                // posBuilder_ first.
                pos_ = null;
            }
            return posBuilder_;
        }

        /**
         * Same String-or-ByteString storage as contentID, with presence bit 0x8.
         */
        private Object contentLinkmicID_ = "";

        /**
         * <code>string contentLinkmicID = 4;</code>
         *
         * @return The contentLinkmicID.
         */
        @Override
        public String getContentLinkmicID() {
            Object ref = contentLinkmicID_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                contentLinkmicID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string contentLinkmicID = 4;</code>
         *
         * @return The bytes for contentLinkmicID.
         */
        @Override
        public ByteString getContentLinkmicIDBytes() {
            Object ref = contentLinkmicID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                contentLinkmicID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string contentLinkmicID = 4;</code>
         *
         * @param value The contentLinkmicID to set.
         * @return This builder for chaining.
         */
        public Builder setContentLinkmicID(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            contentLinkmicID_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>string contentLinkmicID = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContentLinkmicID() {
            contentLinkmicID_ = getDefaultInstance().getContentLinkmicID();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * <code>string contentLinkmicID = 4;</code>
         *
         * @param value The bytes for contentLinkmicID to set.
         * @return This builder for chaining.
         */
        public Builder setContentLinkmicIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the bytes are stored, as for contentID.
            checkByteStringIsUtf8(value);
            contentLinkmicID_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Starts at 0, the value that is not serialized.
         */
        private long startTimeNano_;

        /**
         * <code>int64 startTimeNano = 5;</code>
         *
         * @return The startTimeNano.
         */
        @Override
        public long getStartTimeNano() {
            return startTimeNano_;
        }

        /**
         * <code>int64 startTimeNano = 5;</code>
         *
         * @param value The startTimeNano to set.
         * @return This builder for chaining.
         */
        public Builder setStartTimeNano(long value) {

            // Any long is accepted; setting 0 sets the bit, but the built message still omits the
            // field on the wire.
            startTimeNano_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>int64 startTimeNano = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStartTimeNano() {
            // Drops bit 0x10 and sets 0, so buildPartial0 leaves the result at its default.
            bitField0_ = (bitField0_ & ~0x00000010);
            startTimeNano_ = 0L;
            onChanged();
            return this;
        }
    }

    // @@protoc_insertion_point(class_scope:TikTok.ContentPosition)
    private static final ContentPosition DEFAULT_INSTANCE;

    static {
        // Built with the private no-argument constructor; newBuilder, getDefaultInstance and the
        // nested-default getters all return or start from this one instance.
        DEFAULT_INSTANCE = new ContentPosition();
    }

    public static ContentPosition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by all parseFrom methods; it always parses into a fresh Builder, so concurrent parses
     * do not share state.
     */
    private static final Parser<ContentPosition>
            PARSER = new AbstractParser<ContentPosition>() {
        @Override
        public ContentPosition parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the fields read so far are built and attached to the exception, so
                // callers can inspect the partial message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial rather than build, although the two give the same result because no
            // field is required.
            return builder.buildPartial();
        }
    };

    /**
     * Returned to generic protobuf code, which can parse this type without naming its static
     * methods.
     */
    public static Parser<ContentPosition> parser() {
        return PARSER;
    }

    @Override
    public Parser<ContentPosition> getParserForType() {
        return PARSER;
    }

    @Override
    public ContentPosition getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
