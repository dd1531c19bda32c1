/*
 * Holds one rank update as an immutable protocol buffer message, along with four nested message
 * types, and converts it to and from the protobuf wire format. Each class is built only through
 * its Builder or its static PARSER. PARSER feeds the wire tags into
 * Builder.mergeFrom(CodedInputStream, ...) and then calls buildPartial. writeTo and
 * getSerializedSize walk the fields in ascending field-number order and skip values that are zero,
 * false, empty or unset. Each Builder keeps a bitField0_ mask that marks which scalar fields were
 * set and which lists it owns privately, and it copies a shared list before its first edit. The
 * outer message carries a common header, lists of RankUpdate, RankTabInfo, UnionAnimationInfo and
 * RankListTabInfo entries, two int64 values and two flags; RankListTabInfo in turn nests
 * RankTabInfo.
 */
package io.github.bribevik.tiktok.messages.webcast;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import io.github.bribevik.tiktok.messages.data.CommonMessageData;
import io.github.bribevik.tiktok.messages.data.CommonMessageDataOrBuilder;
import io.github.bribevik.tiktok.messages.data.Text;
import io.github.bribevik.tiktok.messages.data.TextOrBuilder;
import io.github.bribevik.tiktok.messages.enums.ProfitRankType;
import io.github.bribevik.tiktok.messages.enums.UnionAnimationInfoType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both constructors are private, so instances come only from Builder.buildPartial, PARSER or the
 * static DEFAULT_INSTANCE. No code assigns a field after buildPartial has filled it in. That is
 * why getSerializedSize and hashCode can cache their results in the memo fields of the base class.
 */
public final class WebcastRankUpdateMessage extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:TikTok.WebcastRankUpdateMessage)
        WebcastRankUpdateMessageOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Only bit 0x1 is used in the built message, and it records that common was set. hasCommon can
     * therefore tell an absent header from one equal to CommonMessageData's default.
     * Builder.buildPartial0 copies this bit from the builder's own bit 0x1; the builder's other
     * bits mean something else and never reach this field.
     */
    private int bitField0_;

    /**
     * Use WebcastRankUpdateMessage.newBuilder() to construct.
     */
    private WebcastRankUpdateMessage(GeneratedMessage.Builder<?> builder) {
        // The builder passes itself so that the base class can take over the builder's unknown
        // fields. Builder.buildPartial then assigns every field of the new instance directly,
        // right after this constructor returns.
        super(builder);
    }

    private WebcastRankUpdateMessage() {
        // Used only for DEFAULT_INSTANCE. The four lists start as the shared immutable empty list,
        // so the default message never holds null and its list getters can be iterated without
        // null checks. Instances made by Builder get their lists from buildPartialRepeatedFields
        // instead of from here.
        updatesList_ = Collections.emptyList();
        tabsList_ = Collections.emptyList();
        unionAnimation_ = Collections.emptyList();
        tabInfo_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor object lives in the Webcast class. The accessor table below,
        // reflection-based merging and the text output of the protobuf library all key off it.
        return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on the first call. Later calls return the same table, so reflection works on a
        // message even before anything else has touched the table.
        return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        WebcastRankUpdateMessage.class, Builder.class);
    }

    /**
     * A read-only view shared by UnionAnimationInfo and its Builder, so code can read either one
     * through the same getters. Each enum field is offered twice: as the raw wire number and as
     * the mapped enum constant.
     */
    public interface UnionAnimationInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TikTok.WebcastRankUpdateMessage.UnionAnimationInfo)
            MessageOrBuilder {

        /**
         * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
         *
         * @return The enum numeric value on the wire for unionType.
         */
        int getUnionTypeValue();

        /**
         * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
         *
         * @return The unionType.
         */
        UnionAnimationInfoType getUnionType();

        /**
         * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
         *
         * @return The enum numeric value on the wire for rankTypeArray.
         */
        int getRankTypeArrayValue();

        /**
         * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
         *
         * @return The rankTypeArray.
         */
        ProfitRankType getRankTypeArray();

        /**
         * <code>int64 supported_version = 3;</code>
         *
         * @return The supportedVersion.
         */
        long getSupportedVersion();
    }

    /**
     * Protobuf type {@code TikTok.WebcastRankUpdateMessage.UnionAnimationInfo}
     */
    public static final class UnionAnimationInfo extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:TikTok.WebcastRankUpdateMessage.UnionAnimationInfo)
            UnionAnimationInfoOrBuilder {
        /**
         * UnionAnimationInfo carries two enum fields and one int64, numbered 1, 2 and 3 on the
         * wire, and has no nested messages. It appears as the elements of the outer message's
         * union_animation list, which is field 9.
         */
        private static final long serialVersionUID = 0L;

        // Use UnionAnimationInfo.newBuilder() to construct.
        private UnionAnimationInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * The default-instance constructor sets both enum fields to raw value 0. supportedVersion_
         * relies on its field initializer.
         */
        private UnionAnimationInfo() {
            unionType_ = 0;
            rankTypeArray_ = 0;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_UnionAnimationInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_UnionAnimationInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UnionAnimationInfo.class, Builder.class);
        }

        public static final int UNION_TYPE_FIELD_NUMBER = 1;
        /**
         * Stored as the raw wire number rather than as an enum constant. A number that
         * UnionAnimationInfoType does not define therefore survives parsing and re-serializing
         * unchanged.
         */
        private int unionType_ = 0;

        /**
         * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
         *
         * @return The enum numeric value on the wire for unionType.
         */
        @Override
        public int getUnionTypeValue() {
            return unionType_;
        }

        /**
         * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
         *
         * @return The unionType.
         */
        @Override
        public UnionAnimationInfoType getUnionType() {
            // forNumber returns null for a number with no matching constant, and that case is
            // mapped to UNRECOGNIZED, so this getter never returns null. getUnionTypeValue still
            // exposes the original number, which callers need if they must tell different unknown
            // values apart.
            UnionAnimationInfoType result = UnionAnimationInfoType.forNumber(unionType_);
            return result == null ? UnionAnimationInfoType.UNRECOGNIZED : result;
        }

        public static final int RANK_TYPE_ARRAY_FIELD_NUMBER = 2;
        /**
         * Like unionType_, this holds the raw number and not a ProfitRankType constant, so any int
         * read from the wire is kept.
         */
        private int rankTypeArray_ = 0;

        /**
         * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
         *
         * @return The enum numeric value on the wire for rankTypeArray.
         */
        @Override
        public int getRankTypeArrayValue() {
            return rankTypeArray_;
        }

        /**
         * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
         *
         * @return The rankTypeArray.
         */
        @Override
        public ProfitRankType getRankTypeArray() {
            // Numbers that ProfitRankType does not map come back as UNRECOGNIZED.
            // getRankTypeArrayValue returns the stored number whatever it is.
            ProfitRankType result = ProfitRankType.forNumber(rankTypeArray_);
            return result == null ? ProfitRankType.UNRECOGNIZED : result;
        }

        public static final int SUPPORTED_VERSION_FIELD_NUMBER = 3;
        private long supportedVersion_ = 0L;

        /**
         * <code>int64 supported_version = 3;</code>
         *
         * @return The supportedVersion.
         */
        @Override
        public long getSupportedVersion() {
            return supportedVersion_;
        }

        /**
         * A three-state cache inherited by convention: -1 means not yet computed, 0 means false
         * and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            // No field of this type is required, so the first call stores 1 and every later call
            // returns true at the first test. Nothing here ever stores 0.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each enum field is skipped when its raw value equals the number of the named
            // constant in the condition. A reader that finds the field absent gets raw value 0.
            if (unionType_ != UnionAnimationInfoType.UNION_ANIMATION_INFO_TYPE_NO_UNION_ANIMATION.getNumber()) {
                output.writeEnum(1, unionType_);
            }
            if (rankTypeArray_ != ProfitRankType.PROFIT_RANK_TYPE_TYPE_HOURLY_RANK.getNumber()) {
                output.writeEnum(2, rankTypeArray_);
            }
            // An int64 is written only when it is non-zero. For example, a supportedVersion of -1
            // costs 11 bytes: one tag byte plus ten varint bytes, because a negative int64 is
            // sign-extended to 64 bits.
            if (supportedVersion_ != 0L) {
                output.writeInt64(3, supportedVersion_);
            }
            // Unknown fields kept from parsing are appended after the known ones. Bytes that this
            // class does not recognize therefore pass through a parse-and-write round trip instead
            // of being dropped.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1, and caching it is sound because a built message never
            // changes. The conditions below must match writeTo exactly. Otherwise the length
            // prefix written for this message as a nested element would not match the bytes that
            // follow it.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (unionType_ != UnionAnimationInfoType.UNION_ANIMATION_INFO_TYPE_NO_UNION_ANIMATION.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, unionType_);
            }
            if (rankTypeArray_ != ProfitRankType.PROFIT_RANK_TYPE_TYPE_HOURLY_RANK.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, rankTypeArray_);
            }
            if (supportedVersion_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, supportedVersion_);
            }
            // Example: with supportedVersion 5 and nothing else set, the known fields cost 2 bytes
            // (tag 24 and varint 5), and this line adds the bytes of any unknown fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Enum fields are compared by raw number. Two messages that hold different unknown
            // numbers are unequal, even though both report UNRECOGNIZED from their enum getters.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UnionAnimationInfo)) {
                // A non-UnionAnimationInfo argument falls back to the base comparison, which works
                // through descriptors and field values.
                return super.equals(obj);
            }
            UnionAnimationInfo other = (UnionAnimationInfo) obj;

            if (unionType_ != other.unionType_)
                return false;
            if (rankTypeArray_ != other.rankTypeArray_)
                return false;
            if (getSupportedVersion() != other.getSupportedVersion())
                return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode stays 0 until it is computed. A hash that truly comes out as 0 is
            // recomputed on each call, which costs time but keeps the result correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starting from 41, each field contributes its field number and then its value, each
            // step scaled by a different prime. Equal messages therefore hash alike, while moving
            // a value to another field changes the hash. The descriptor hash is mixed in first so
            // that different message types with the same values tend to differ.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + UNION_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + unionType_;
            hash = (37 * hash) + RANK_TYPE_ARRAY_FIELD_NUMBER;
            hash = (53 * hash) + rankTypeArray_;
            hash = (37 * hash) + SUPPORTED_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getSupportedVersion());
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * In-memory parse overloads for ByteBuffer, ByteString and byte[]. Malformed bytes raise
         * InvalidProtocolBufferException, with the partly read message attached by PARSER, and a
         * successful parse is checked for initialization by the parser's public entry points.
         */
        public static UnionAnimationInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UnionAnimationInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UnionAnimationInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UnionAnimationInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UnionAnimationInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UnionAnimationInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException, so a failure of the InputStream
         * itself reaches the caller as IOException instead of being wrapped as a protocol error.
         * The stream is read to its end.
         */
        public static UnionAnimationInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static UnionAnimationInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. This lets several
         * messages be read one after another from a single stream, and the method returns null
         * when the stream is already at its end.
         */
        public static UnionAnimationInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static UnionAnimationInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * For callers that already have a CodedInputStream, for example when reading from a larger
         * buffer. Parsing consumes tags until readTag returns 0, meaning the stream or its current
         * limit has ended.
         */
        public static UnionAnimationInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static UnionAnimationInfo parseFrom(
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
            // Every new builder starts from the default instance, and toBuilder turns that into a
            // fresh, empty Builder without running a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UnionAnimationInfo prototype) {
            // Merging into an empty builder copies every non-zero field of prototype plus its
            // unknown fields. The builder can then be changed without affecting prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The identity check against DEFAULT_INSTANCE avoids a pointless merge. Any other
            // instance is copied into a new builder, so edits to the builder never reach this
            // message.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this type is built as a nested element of another builder. The parent
            // passed here is notified through onChanged, which is how an enclosing builder learns
            // that a child was edited.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code TikTok.WebcastRankUpdateMessage.UnionAnimationInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:TikTok.WebcastRankUpdateMessage.UnionAnimationInfo)
                UnionAnimationInfoOrBuilder {

            /**
             * Bits 0x1, 0x2 and 0x4 mark unionType, rankTypeArray and supportedVersion as set on
             * this builder. buildPartial0 copies only the marked fields and leaves the rest at the
             * message's zero defaults.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_UnionAnimationInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_UnionAnimationInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                UnionAnimationInfo.class, Builder.class);
            }

            private Builder() {

            }

            private Builder(
                    BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                // Resets the builder to the state of a fresh one. The base class drops unknown
                // fields first, then every field goes back to zero and every set bit is cleared.
                super.clear();
                bitField0_ = 0;
                unionType_ = 0;
                rankTypeArray_ = 0;
                supportedVersion_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_UnionAnimationInfo_descriptor;
            }

            @Override
            public UnionAnimationInfo getDefaultInstanceForType() {
                return UnionAnimationInfo.getDefaultInstance();
            }

            @Override
            public UnionAnimationInfo build() {
                // isInitialized always returns true for this type, so the exception branch cannot
                // be taken, and build returns the same result as buildPartial.
                UnionAnimationInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UnionAnimationInfo buildPartial() {
                UnionAnimationInfo result = new UnionAnimationInfo(
                        this);
                // When no bit is set, the new result already holds all defaults, so buildPartial0
                // is skipped entirely.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                // onBuilt marks the builder clean, so the next edit reports a change to any parent
                // builder again.
                onBuilt();
                return result;
            }

            private void buildPartial0(
                    UnionAnimationInfo result) {
                // The mask is read once into a local so that every test sees the same snapshot.
                // Example: after setSupportedVersion(7) alone, only bit 0x4 is on, so only
                // supportedVersion_ is copied and both enum fields stay 0 in the result.
                int from_bitField0_ = bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.unionType_ = unionType_;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.rankTypeArray_ = rankTypeArray_;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    result.supportedVersion_ = supportedVersion_;
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Input of the same type takes the typed path below. Any other Message goes
                // through the reflection-based merge of the base class, which matches fields by
                // descriptor.
                if (other instanceof UnionAnimationInfo) {
                    return mergeFrom((UnionAnimationInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(UnionAnimationInfo other) {
                // Merging the default instance changes nothing, so the method returns at once,
                // without even calling onChanged.
                if (other == UnionAnimationInfo.getDefaultInstance())
                    return this;
                // Each field is copied only when it is non-zero in other, so a merge can overwrite
                // a value but never reset one. Example: this builder has supportedVersion 4 and
                // other has 0; the result keeps 4. If other has 9, the result gets 9.
                if (other.unionType_ != 0) {
                    setUnionTypeValue(other.getUnionTypeValue());
                }
                if (other.rankTypeArray_ != 0) {
                    setRankTypeArrayValue(other.getRankTypeArrayValue());
                }
                if (other.getSupportedVersion() != 0L) {
                    setSupportedVersion(other.getSupportedVersion());
                }
                // Unknown fields of other are merged in as well, and a single onChanged then
                // covers the whole merge.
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
                // A null registry is rejected before any byte is read, because parseUnknownField
                // below receives it.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    // Reads one tag per pass until readTag returns 0, which marks the end of the
                    // input or of the enclosing length limit.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). If the
                            // field occurs again, the later value simply overwrites this one, so
                            // the last value on the wire wins.
                            case 8: {
                                unionType_ = input.readEnum();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                            // Tag 16 is field 2 as a varint (2 << 3 | 0). readEnum returns the raw
                            // number without checking it against ProfitRankType, so unknown values
                            // are kept.
                            case 16: {
                                rankTypeArray_ = input.readEnum();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                            // Tag 24 is field 3 as a varint (3 << 3 | 0). readInt64 accepts the
                            // full signed 64-bit range, with negative values taking ten bytes on
                            // the wire.
                            case 24: {
                                supportedVersion_ = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 24
                            // Every other tag goes to unknown fields, including one of fields 1 to
                            // 3 sent with an unexpected wire type. parseUnknownField returns false
                            // only for an end-group tag, and that ends this message.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the underlying IOException when this exception
                    // merely wraps one, so callers see the original I/O failure.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails. Fields read before the error stay in the
                    // builder, and PARSER builds its partial result from them; any parent builder
                    // is still notified.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Raw wire number, as in the message. Java's default of 0 matches what the message
             * class assumes for an absent field.
             */
            private int unionType_ = 0;

            /**
             * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
             *
             * @return The enum numeric value on the wire for unionType.
             */
            @Override
            public int getUnionTypeValue() {
                return unionType_;
            }

            /**
             * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
             *
             * @param value The enum numeric value on the wire for unionType to set.
             * @return This builder for chaining.
             */
            public Builder setUnionTypeValue(int value) {
                // Accepts any int, including numbers that UnionAnimationInfoType does not define.
                // Bit 0x1 makes buildPartial0 copy the value.
                unionType_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
             *
             * @return The unionType.
             */
            @Override
            public UnionAnimationInfoType getUnionType() {
                // The same mapping as in the message class: a number without a constant reads as
                // UNRECOGNIZED, never as null.
                UnionAnimationInfoType result = UnionAnimationInfoType.forNumber(unionType_);
                return result == null ? UnionAnimationInfoType.UNRECOGNIZED : result;
            }

            /**
             * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
             *
             * @param value The unionType to set.
             * @return This builder for chaining.
             */
            public Builder setUnionType(UnionAnimationInfoType value) {
                // A null constant throws NullPointerException before any state changes. Otherwise
                // the constant's wire number is what gets stored.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                unionType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.UnionAnimationInfoType union_type = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUnionType() {
                // Clearing also drops bit 0x1, so buildPartial leaves the result's unionType at
                // its default instead of copying anything.
                bitField0_ = (bitField0_ & ~0x00000001);
                unionType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Raw ProfitRankType number for field 2. Bit 0x2 of bitField0_ tracks whether it was
             * set on this builder.
             */
            private int rankTypeArray_ = 0;

            /**
             * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
             *
             * @return The enum numeric value on the wire for rankTypeArray.
             */
            @Override
            public int getRankTypeArrayValue() {
                return rankTypeArray_;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
             *
             * @param value The enum numeric value on the wire for rankTypeArray to set.
             * @return This builder for chaining.
             */
            public Builder setRankTypeArrayValue(int value) {
                // Stores the number unchecked. Later reads through getRankTypeArray map any
                // unknown number to UNRECOGNIZED.
                rankTypeArray_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
             *
             * @return The rankTypeArray.
             */
            @Override
            public ProfitRankType getRankTypeArray() {
                // The builder-side reading of the stored number. It gives the same answer the
                // built message will give, because the raw int is copied unchanged.
                ProfitRankType result = ProfitRankType.forNumber(rankTypeArray_);
                return result == null ? ProfitRankType.UNRECOGNIZED : result;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
             *
             * @param value The rankTypeArray to set.
             * @return This builder for chaining.
             */
            public Builder setRankTypeArray(ProfitRankType value) {
                // The null check comes first, so a failed call leaves both the value and bit 0x2
                // untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                rankTypeArray_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type_array = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRankTypeArray() {
                // Bit 0x2 is removed as well as the value being zeroed. A later merge from a
                // message with a non-zero rankTypeArray can still set it again.
                bitField0_ = (bitField0_ & ~0x00000002);
                rankTypeArray_ = 0;
                onChanged();
                return this;
            }

            /**
             * No initializer is needed: Java's default 0L is the value the message class treats as
             * absent.
             */
            private long supportedVersion_;

            /**
             * <code>int64 supported_version = 3;</code>
             *
             * @return The supportedVersion.
             */
            @Override
            public long getSupportedVersion() {
                return supportedVersion_;
            }

            /**
             * <code>int64 supported_version = 3;</code>
             *
             * @param value The supportedVersion to set.
             * @return This builder for chaining.
             */
            public Builder setSupportedVersion(long value) {

                // Any long is accepted, including negative ones, which serialize to ten varint
                // bytes. Bit 0x4 marks the field for buildPartial0.
                supportedVersion_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>int64 supported_version = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSupportedVersion() {
                // Resets the value to 0 and drops bit 0x4. Setting 0 explicitly would serialize
                // the same way, since writeTo skips 0, but it would leave the bit on.
                bitField0_ = (bitField0_ & ~0x00000004);
                supportedVersion_ = 0L;
                onChanged();
                return this;
            }
        }

        // @@protoc_insertion_point(class_scope:TikTok.WebcastRankUpdateMessage.UnionAnimationInfo)
        private static final UnionAnimationInfo DEFAULT_INSTANCE;

        static {
            // validateProtobufGencodeVersion throws if the protobuf runtime on the classpath is
            // not compatible with the version numbers given here. The class then fails to
            // initialize, and DEFAULT_INSTANCE is never created.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
                    UnionAnimationInfo.class.getName());
            DEFAULT_INSTANCE = new UnionAnimationInfo();
        }

        /**
         * The single all-default instance. The identity comparisons in toBuilder and in the typed
         * mergeFrom rely on there being exactly one.
         */
        public static UnionAnimationInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<UnionAnimationInfo>
                PARSER = new AbstractParser<UnionAnimationInfo>() {
            @Override
            public UnionAnimationInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse gets its own builder, so PARSER keeps no state between calls and can
                // be shared across threads.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Malformed input: the message built from the fields read so far is attached
                    // to the original exception, where callers can fetch it with
                    // getUnfinishedMessage.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converted to InvalidProtocolBufferException so that parse methods keep their
                    // declared exception type. The partial message is attached here too.
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O failure is wrapped the same way, with the partial message
                    // attached.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // Built without an initialization check. The public parse entry points of the
                // parser perform that check themselves.
                return builder.buildPartial();
            }
        };

        /**
         * The same PARSER instance is returned both here and by getParserForType, for callers that
         * want to parse without going through the static helpers.
         */
        public static Parser<UnionAnimationInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<UnionAnimationInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public UnionAnimationInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * A read view shared by RankListTabInfo and its Builder. The list getters come in two forms:
     * one for built elements and one for elements that may still be builders.
     */
    public interface RankListTabInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TikTok.WebcastRankUpdateMessage.RankListTabInfo)
            MessageOrBuilder {

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        java.util.List<RankTabInfo>
        getTabsList();

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        RankTabInfo getTabs(int index);

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        int getTabsCount();

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        java.util.List<? extends RankTabInfoOrBuilder>
        getTabsOrBuilderList();

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        RankTabInfoOrBuilder getTabsOrBuilder(
                int index);

        /**
         * <code>int64 supported_version = 2;</code>
         *
         * @return The supportedVersion.
         */
        long getSupportedVersion();
    }

    /**
     * Protobuf type {@code TikTok.WebcastRankUpdateMessage.RankListTabInfo}
     */
    public static final class RankListTabInfo extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:TikTok.WebcastRankUpdateMessage.RankListTabInfo)
            RankListTabInfoOrBuilder {
        /**
         * RankListTabInfo groups a list of RankTabInfo entries (field 1) with an int64
         * supported_version (field 2). It appears as the elements of the outer message's tab_info
         * list, which is field 10.
         */
        private static final long serialVersionUID = 0L;

        // Use RankListTabInfo.newBuilder() to construct.
        private RankListTabInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private RankListTabInfo() {
            // The default instance shares the immutable empty list. Built instances get theirs
            // from Builder.buildPartialRepeatedFields instead.
            tabs_ = Collections.emptyList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankListTabInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankListTabInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RankListTabInfo.class, Builder.class);
        }

        public static final int TABS_FIELD_NUMBER = 1;
        /**
         * In a built message this list is always unmodifiable. It is either wrapped by
         * buildPartialRepeatedFields, the shared empty list, produced by a field builder's
         * build(), or taken over from another built message during a merge.
         */
        @SuppressWarnings("serial")
        private java.util.List<RankTabInfo> tabs_;

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        @Override
        public java.util.List<RankTabInfo> getTabsList() {
            // Returned without a copy. The list cannot be modified, so callers cannot change the
            // message through it.
            return tabs_;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        @Override
        public java.util.List<? extends RankTabInfoOrBuilder>
        getTabsOrBuilderList() {
            // The same list is returned under the wider element type. Because the list is
            // read-only, no conversion or copy is needed.
            return tabs_;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        @Override
        public int getTabsCount() {
            return tabs_.size();
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        @Override
        public RankTabInfo getTabs(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getTabsCount() - 1, as
            // List.get does.
            return tabs_.get(index);
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
         */
        @Override
        public RankTabInfoOrBuilder getTabsOrBuilder(
                int index) {
            return tabs_.get(index);
        }

        public static final int SUPPORTED_VERSION_FIELD_NUMBER = 2;
        /**
         * An int64 with implicit presence: 0 means unset and is never written.
         */
        private long supportedVersion_ = 0L;

        /**
         * <code>int64 supported_version = 2;</code>
         *
         * @return The supportedVersion.
         */
        @Override
        public long getSupportedVersion() {
            return supportedVersion_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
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
            // Each element is written as its own length-delimited record under field 1, in list
            // order. An empty list writes nothing at all, and a reader then sees an empty list.
            for (int i = 0; i < tabs_.size(); i++) {
                output.writeMessage(1, tabs_.get(i));
            }
            // supportedVersion follows the tabs only when it is non-zero, keeping field-number
            // order on the wire.
            if (supportedVersion_ != 0L) {
                output.writeInt64(2, supportedVersion_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            // Example: two tabs whose encodings are 3 and 5 bytes cost (1 tag + 1 length + 3) + (1
            // + 1 + 5) = 12 bytes, before supportedVersion and unknown fields are added.
            for (int i = 0; i < tabs_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, tabs_.get(i));
            }
            if (supportedVersion_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, supportedVersion_);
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
            if (!(obj instanceof RankListTabInfo)) {
                return super.equals(obj);
            }
            RankListTabInfo other = (RankListTabInfo) obj;

            // Lists are compared element by element in order, so the same tabs in a different
            // order make two messages unequal.
            if (!getTabsList()
                    .equals(other.getTabsList()))
                return false;
            if (getSupportedVersion() != other.getSupportedVersion())
                return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // An empty list adds nothing to the hash, just as writeTo writes nothing for it.
            if (getTabsCount() > 0) {
                hash = (37 * hash) + TABS_FIELD_NUMBER;
                hash = (53 * hash) + getTabsList().hashCode();
            }
            hash = (37 * hash) + SUPPORTED_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getSupportedVersion());
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parse overloads that read from memory. Each one reads the whole input as a single
         * RankListTabInfo, and any trailing bytes count as more fields.
         */
        public static RankListTabInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankListTabInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RankListTabInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankListTabInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RankListTabInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankListTabInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream until it ends. To read several messages from one stream, use
         * parseDelimitedFrom instead.
         */
        public static RankListTabInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static RankListTabInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message bytes, matching what writeDelimitedTo
         * produces.
         */
        public static RankListTabInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RankListTabInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream, which keeps that stream's own limits and
         * position.
         */
        public static RankListTabInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static RankListTabInfo parseFrom(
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
            // Starts from an empty builder, because toBuilder on DEFAULT_INSTANCE skips merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RankListTabInfo prototype) {
            // The prototype's tab list is adopted by reference, not copied, and is copied only if
            // the builder later edits it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // A non-default message is merged into a new builder, so the tab list is shared until
            // the first edit, as described for mergeFrom below.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Creates a builder nested under an enclosing builder's field builder. That parent
            // receives change notices from it.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code TikTok.WebcastRankUpdateMessage.RankListTabInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:TikTok.WebcastRankUpdateMessage.RankListTabInfo)
                RankListTabInfoOrBuilder {

            /**
             * Bit 0x1 does not mean "set". It means that tabs_ is a private mutable ArrayList
             * owned by this builder. Bit 0x2 marks supportedVersion as set.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankListTabInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankListTabInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RankListTabInfo.class, Builder.class);
            }

            /**
             * Nothing to initialize: tabs_ starts as the empty list, and tabsBuilder_ is created
             * only on demand.
             */
            private Builder() {

            }

            private Builder(
                    BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                // Without a field builder, the list is swapped for the empty list. With one, tabs_
                // stays null and the field builder is emptied instead, because while it exists it
                // alone holds the elements.
                if (tabsBuilder_ == null) {
                    tabs_ = Collections.emptyList();
                } else {
                    tabs_ = null;
                    tabsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                supportedVersion_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankListTabInfo_descriptor;
            }

            @Override
            public RankListTabInfo getDefaultInstanceForType() {
                return RankListTabInfo.getDefaultInstance();
            }

            @Override
            public RankListTabInfo build() {
                // Never throws for this type, because isInitialized is always true.
                RankListTabInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RankListTabInfo buildPartial() {
                RankListTabInfo result = new RankListTabInfo(
                        this);
                // The list is transferred before the mask test. A builder that took over another
                // message's list during a merge has no bit set, yet it still holds elements that
                // must reach the result.
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(
                    RankListTabInfo result) {
                if (tabsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        // The owned ArrayList is wrapped read-only and ownership is released by
                        // clearing bit 0x1. From here on the built message and this builder share
                        // the list, and the next edit on the builder copies it first.
                        tabs_ = Collections.unmodifiableList(tabs_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    // Without bit 0x1, the list is already unmodifiable, either the empty list or
                    // one adopted from another message, so it is shared as it is.
                    result.tabs_ = tabs_;
                } else {
                    // In field-builder mode, build() turns every element builder into a message
                    // and returns an unmodifiable list of them.
                    result.tabs_ = tabsBuilder_.build();
                }
            }

            private void buildPartial0(
                    RankListTabInfo result) {
                // Only supported_version is copied here. Bit 0x1 belongs to the list and was
                // handled above, so this method tests bit 0x2 alone.
                int from_bitField0_ = bitField0_;
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.supportedVersion_ = supportedVersion_;
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Foreign message types are merged by descriptor in the base class;
                // RankListTabInfo goes to the typed overload.
                if (other instanceof RankListTabInfo) {
                    return mergeFrom((RankListTabInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(RankListTabInfo other) {
                // Merging the default instance is a no-op, so the method returns before touching
                // any list.
                if (other == RankListTabInfo.getDefaultInstance())
                    return this;
                // Plain-list mode. If this builder is empty, it adopts other's unmodifiable list
                // without copying and clears bit 0x1, so that a later edit copies first. Otherwise
                // it copies into its own ArrayList and appends. Example: 2 tabs here plus 3 in
                // other gives 5, in that order.
                if (tabsBuilder_ == null) {
                    if (!other.tabs_.isEmpty()) {
                        if (tabs_.isEmpty()) {
                            tabs_ = other.tabs_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureTabsIsMutable();
                            tabs_.addAll(other.tabs_);
                        }
                        onChanged();
                    }
                } else {
                    // Field-builder mode. An empty field builder is discarded so that other's list
                    // can be adopted as above, because adopting is cheaper than wrapping every
                    // element in a builder. A non-empty one appends other's tabs as messages.
                    if (!other.tabs_.isEmpty()) {
                        if (tabsBuilder_.isEmpty()) {
                            tabsBuilder_.dispose();
                            tabsBuilder_ = null;
                            tabs_ = other.tabs_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            // The field builder is recreated at once only when the library-wide
                            // alwaysUseFieldBuilders flag is on. Otherwise it stays null until
                            // something asks for element builders.
                            tabsBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ? getTabsFieldBuilder() : null;
                        } else {
                            tabsBuilder_.addAllMessages(other.tabs_);
                        }
                    }
                }
                // supportedVersion is copied only when non-zero, so a zero in other never clears a
                // value set here.
                if (other.getSupportedVersion() != 0L) {
                    setSupportedVersion(other.getSupportedVersion());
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
                // The registry must not be null, because it is passed to every nested readMessage
                // and to parseUnknownField.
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
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                            // Each occurrence is parsed into a complete RankTabInfo and appended,
                            // so repeated occurrences add up in wire order instead of overwriting
                            // each other.
                            case 10: {
                                RankTabInfo m =
                                        input.readMessage(
                                                RankTabInfo.parser(),
                                                extensionRegistry);
                                // The element goes wherever the builder currently keeps its list:
                                // into the owned ArrayList, copied first if needed, or into the
                                // field builder.
                                if (tabsBuilder_ == null) {
                                    ensureTabsIsMutable();
                                    tabs_.add(m);
                                } else {
                                    tabsBuilder_.addMessage(m);
                                }
                                break;
                            } // case 10
                            // Tag 16 is field 2 as a varint (2 << 3 | 0). If the field appears
                            // twice, the last value read wins.
                            case 16: {
                                supportedVersion_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                            // Unknown tags, and known field numbers with the wrong wire type, are
                            // kept as unknown fields. An end-group tag stops the loop.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // A wrapped I/O error is rethrown as the original IOException, after the
                    // finally block below has run.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Starts as the shared empty list, which must never be written to, so
             * ensureTabsIsMutable replaces it before the first write. It becomes null once
             * tabsBuilder_ takes over.
             */
            private java.util.List<RankTabInfo> tabs_ =
                    Collections.emptyList();

            /**
             * Copy-on-write. When bit 0x1 is clear, the current list may be the empty list or one
             * shared with a built message, so it is copied into a new ArrayList and the bit is
             * set; later calls find the bit set and do nothing. Example: after build() shares a
             * 2-element list, addTabs copies both and appends a third, while the built message
             * keeps 2.
             */
            private void ensureTabsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    tabs_ = new ArrayList<RankTabInfo>(tabs_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until an element builder is requested, or until alwaysUseFieldBuilders forces
             * it. From then on it alone holds the elements, and every accessor below checks it
             * first.
             */
            private RepeatedFieldBuilder<
                    RankTabInfo, RankTabInfo.Builder, RankTabInfoOrBuilder> tabsBuilder_;

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public java.util.List<RankTabInfo> getTabsList() {
                // In plain-list mode, the caller gets a read-only view rather than a snapshot.
                // Later edits show through it only if they did not first have to copy the list.
                if (tabsBuilder_ == null) {
                    return Collections.unmodifiableList(tabs_);
                } else {
                    return tabsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public int getTabsCount() {
                // Counts from whichever store is active. Before any element builder has been
                // requested, that is the plain list.
                if (tabsBuilder_ == null) {
                    return tabs_.size();
                } else {
                    return tabsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public RankTabInfo getTabs(int index) {
                // In field-builder mode, getMessage builds the element at index if it is currently
                // held as a builder.
                if (tabsBuilder_ == null) {
                    return tabs_.get(index);
                } else {
                    return tabsBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder setTabs(
                    int index, RankTabInfo value) {
                // Replaces the element at index and throws IndexOutOfBoundsException for an index
                // outside the list. The explicit null check covers only plain-list mode; in
                // field-builder mode, setMessage handles null itself.
                if (tabsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTabsIsMutable();
                    tabs_.set(index, value);
                    onChanged();
                } else {
                    tabsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder setTabs(
                    int index, RankTabInfo.Builder builderForValue) {
                // The given builder is built immediately, so later changes to it do not reach this
                // list.
                if (tabsBuilder_ == null) {
                    ensureTabsIsMutable();
                    tabs_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    tabsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder addTabs(RankTabInfo value) {
                // Appends at the end. The first append after a build or a merge copies the shared
                // list before writing.
                if (tabsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTabsIsMutable();
                    tabs_.add(value);
                    onChanged();
                } else {
                    tabsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder addTabs(
                    int index, RankTabInfo value) {
                // Inserts before the element currently at index; an index equal to the count
                // appends. Indexes beyond the count throw IndexOutOfBoundsException.
                if (tabsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTabsIsMutable();
                    tabs_.add(index, value);
                    onChanged();
                } else {
                    tabsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder addTabs(
                    RankTabInfo.Builder builderForValue) {
                // Takes a snapshot of builderForValue through build(), so the element stored here
                // is a finished message.
                if (tabsBuilder_ == null) {
                    ensureTabsIsMutable();
                    tabs_.add(builderForValue.build());
                    onChanged();
                } else {
                    tabsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder addTabs(
                    int index, RankTabInfo.Builder builderForValue) {
                // Positional insert of a snapshot of builderForValue, with the same index rules as
                // addTabs(int, RankTabInfo).
                if (tabsBuilder_ == null) {
                    ensureTabsIsMutable();
                    tabs_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    tabsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder addAllTabs(
                    Iterable<? extends RankTabInfo> values) {
                // AbstractMessageLite.Builder.addAll rejects null elements with
                // NullPointerException. The list is made private first, so a shared list is never
                // written to.
                if (tabsBuilder_ == null) {
                    ensureTabsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, tabs_);
                    onChanged();
                } else {
                    tabsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder clearTabs() {
                // Drops ownership along with the elements: tabs_ goes back to the shared empty
                // list with bit 0x1 cleared, and the next add copies again.
                if (tabsBuilder_ == null) {
                    tabs_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    tabsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public Builder removeTabs(int index) {
                // Even removing needs a private copy first, because the current list may be shared
                // or unmodifiable.
                if (tabsBuilder_ == null) {
                    ensureTabsIsMutable();
                    tabs_.remove(index);
                    onChanged();
                } else {
                    tabsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public RankTabInfo.Builder getTabsBuilder(
                    int index) {
                // Forces the switch to field-builder mode, after which tabs_ is null and every
                // read goes through tabsBuilder_. Edits made on the returned builder show up in
                // this builder's tabs.
                return getTabsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public RankTabInfoOrBuilder getTabsOrBuilder(
                    int index) {
                // In field-builder mode the result may be a live builder, so its values can change
                // later if that builder is edited.
                if (tabsBuilder_ == null) {
                    return tabs_.get(index);
                } else {
                    return tabsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public java.util.List<? extends RankTabInfoOrBuilder>
            getTabsOrBuilderList() {
                // The order of the tests differs from getTabsList, but the two modes give the same
                // result: a read-only list.
                if (tabsBuilder_ != null) {
                    return tabsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(tabs_);
                }
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public RankTabInfo.Builder addTabsBuilder() {
                // Appends a default RankTabInfo and returns its builder. The new element therefore
                // exists in the list even if the caller never sets anything on it.
                return getTabsFieldBuilder().addBuilder(
                        RankTabInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public RankTabInfo.Builder addTabsBuilder(
                    int index) {
                // Inserts a default element at index and returns its builder; an index equal to
                // the count appends.
                return getTabsFieldBuilder().addBuilder(
                        index, RankTabInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabs = 1;</code>
             */
            public java.util.List<RankTabInfo.Builder>
            getTabsBuilderList() {
                // Returns a live list of element builders, switching to field-builder mode if
                // needed.
                return getTabsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<
                    RankTabInfo, RankTabInfo.Builder, RankTabInfoOrBuilder>
            getTabsFieldBuilder() {
                // One-time switch. The current list, and whether this builder owns it (bit 0x1),
                // are handed to the field builder, which copies on write when it does not own the
                // list. isClean tells it whether to notify this builder's parent at once.
                if (tabsBuilder_ == null) {
                    tabsBuilder_ = new RepeatedFieldBuilder<
                            RankTabInfo, RankTabInfo.Builder, RankTabInfoOrBuilder>(
                            tabs_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    // Nulled so that no code path can read a stale list. After this line, any use
                    // of tabs_ outside the tabsBuilder_ == null branches would fail.
                    tabs_ = null;
                }
                return tabsBuilder_;
            }

            /**
             * Set-state lives in bit 0x2. Bit 0x1 of this builder belongs to the tab list.
             */
            private long supportedVersion_;

            /**
             * <code>int64 supported_version = 2;</code>
             *
             * @return The supportedVersion.
             */
            @Override
            public long getSupportedVersion() {
                return supportedVersion_;
            }

            /**
             * <code>int64 supported_version = 2;</code>
             *
             * @param value The supportedVersion to set.
             * @return This builder for chaining.
             */
            public Builder setSupportedVersion(long value) {

                // Uses bit 0x2 and not 0x1, because 0x1 is the list-ownership bit. Mixing them up
                // would make buildPartial0 drop this value.
                supportedVersion_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>int64 supported_version = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSupportedVersion() {
                // Clears only bit 0x2, leaving the ownership state of the tab list untouched.
                bitField0_ = (bitField0_ & ~0x00000002);
                supportedVersion_ = 0L;
                onChanged();
                return this;
            }
        }

        // @@protoc_insertion_point(class_scope:TikTok.WebcastRankUpdateMessage.RankListTabInfo)
        private static final RankListTabInfo DEFAULT_INSTANCE;

        static {
            // The same runtime compatibility check as the other nested types. It must pass before
            // DEFAULT_INSTANCE exists.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
                    RankListTabInfo.class.getName());
            DEFAULT_INSTANCE = new RankListTabInfo();
        }

        /**
         * The default instance has an empty, immutable tab list and supportedVersion 0.
         */
        public static RankListTabInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<RankListTabInfo>
                PARSER = new AbstractParser<RankListTabInfo>() {
            @Override
            public RankListTabInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Builds through a fresh builder, so a failed parse leaves no shared state behind.
                // The catch blocks below attach whatever was read.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Callers that nest this type, such as the outer builder's tag 82 case, parse elements
         * through this parser.
         */
        public static Parser<RankListTabInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<RankListTabInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public RankListTabInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * A read view shared by RankTabInfo and its Builder. titleText is the only field with a
     * has-method; the other fields count as unset when they are zero or empty.
     */
    public interface RankTabInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TikTok.WebcastRankUpdateMessage.RankTabInfo)
            MessageOrBuilder {

        /**
         * <code>.TikTok.ProfitRankType rank_type = 1;</code>
         *
         * @return The enum numeric value on the wire for rankType.
         */
        int getRankTypeValue();

        /**
         * <code>.TikTok.ProfitRankType rank_type = 1;</code>
         *
         * @return The rankType.
         */
        ProfitRankType getRankType();

        /**
         * <code>string title = 2;</code>
         *
         * @return The title.
         */
        String getTitle();

        /**
         * <code>string title = 2;</code>
         *
         * @return The bytes for title.
         */
        ByteString
        getTitleBytes();

        /**
         * <code>.TikTok.Text titleText = 3;</code>
         *
         * @return Whether the titleText field is set.
         */
        boolean hasTitleText();

        /**
         * <code>.TikTok.Text titleText = 3;</code>
         *
         * @return The titleText.
         */
        Text getTitleText();

        /**
         * <code>.TikTok.Text titleText = 3;</code>
         */
        TextOrBuilder getTitleTextOrBuilder();

        /**
         * <code>int64 listLynxType = 4;</code>
         *
         * @return The listLynxType.
         */
        long getListLynxType();
    }

    /**
     * Protobuf type {@code TikTok.WebcastRankUpdateMessage.RankTabInfo}
     */
    public static final class RankTabInfo extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:TikTok.WebcastRankUpdateMessage.RankTabInfo)
            RankTabInfoOrBuilder {
        /**
         * RankTabInfo describes one tab: a ProfitRankType number, a plain title string, an
         * optional rich Text title and an int64 listLynxType. It is used both in
         * RankListTabInfo.tabs and in the outer message's tabsList.
         */
        private static final long serialVersionUID = 0L;

        // Use RankTabInfo.newBuilder() to construct.
        private RankTabInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private RankTabInfo() {
            // The default-instance constructor starts rankType at 0 and title at the empty string.
            // titleText stays null, which reads as unset.
            rankType_ = 0;
            title_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankTabInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankTabInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RankTabInfo.class, Builder.class);
        }

        /**
         * Bit 0x1 records that titleText was set. It is the only presence bit that a built
         * RankTabInfo keeps.
         */
        private int bitField0_;
        public static final int RANK_TYPE_FIELD_NUMBER = 1;
        /**
         * The raw ProfitRankType number, kept unchecked so that unknown values survive a round
         * trip.
         */
        private int rankType_ = 0;

        /**
         * <code>.TikTok.ProfitRankType rank_type = 1;</code>
         *
         * @return The enum numeric value on the wire for rankType.
         */
        @Override
        public int getRankTypeValue() {
            return rankType_;
        }

        /**
         * <code>.TikTok.ProfitRankType rank_type = 1;</code>
         *
         * @return The rankType.
         */
        @Override
        public ProfitRankType getRankType() {
            // Unknown numbers map to UNRECOGNIZED rather than null; use getRankTypeValue to see
            // the actual number.
            ProfitRankType result = ProfitRankType.forNumber(rankType_);
            return result == null ? ProfitRankType.UNRECOGNIZED : result;
        }

        public static final int TITLE_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. Each getter converts lazily and caches the other
         * form back into this field. volatile makes the cached reference visible to other threads,
         * and two racing threads at worst convert twice to equal values.
         */
        @SuppressWarnings("serial")
        private volatile Object title_ = "";

        /**
         * <code>string title = 2;</code>
         *
         * @return The title.
         */
        @Override
        public String getTitle() {
            // A ByteString is present only when the builder was given bytes through setTitleBytes,
            // or when getTitleBytes cached an encoding. The first call here decodes it, and later
            // calls return the cached String.
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            }
        }

        /**
         * <code>string title = 2;</code>
         *
         * @return The bytes for title.
         */
        @Override
        public ByteString
        getTitleBytes() {
            // Encodes the String as UTF-8 once and caches the ByteString, so repeated calls return
            // the same bytes without encoding again.
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TITLETEXT_FIELD_NUMBER = 3;
        /**
         * Null in a built message when titleText was never set. hasTitleText reads bit 0x1 instead
         * of testing this field for null.
         */
        private Text titleText_;

        /**
         * <code>.TikTok.Text titleText = 3;</code>
         *
         * @return Whether the titleText field is set.
         */
        @Override
        public boolean hasTitleText() {
            // Presence comes from the bit, which is set by Builder.buildPartial0 when the
            // builder's bit 0x4 was on.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.TikTok.Text titleText = 3;</code>
         *
         * @return The titleText.
         */
        @Override
        public Text getTitleText() {
            // Never returns null: an unset titleText reads as Text's default instance. Callers
            // must use hasTitleText to tell unset from empty.
            return titleText_ == null ? Text.getDefaultInstance() : titleText_;
        }

        /**
         * <code>.TikTok.Text titleText = 3;</code>
         */
        @Override
        public TextOrBuilder getTitleTextOrBuilder() {
            // Same null substitution as getTitleText, for callers that accept either a message or
            // a builder view.
            return titleText_ == null ? Text.getDefaultInstance() : titleText_;
        }

        public static final int LISTLYNXTYPE_FIELD_NUMBER = 4;
        /**
         * A plain int64 with implicit presence; 0 is neither written nor distinguished from unset.
         */
        private long listLynxType_ = 0L;

        /**
         * <code>int64 listLynxType = 4;</code>
         *
         * @return The listLynxType.
         */
        @Override
        public long getListLynxType() {
            return listLynxType_;
        }

        /**
         * The memo byte for isInitialized: -1 until the first call, then 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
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
            // rank_type is skipped when its raw value equals the number of the named
            // ProfitRankType constant in the condition. A reader then sees raw value 0.
            if (rankType_ != ProfitRankType.PROFIT_RANK_TYPE_TYPE_HOURLY_RANK.getNumber()) {
                output.writeEnum(1, rankType_);
            }
            // isStringEmpty works on either stored form, so writing the title never forces a
            // conversion between String and ByteString.
            if (!GeneratedMessage.isStringEmpty(title_)) {
                GeneratedMessage.writeString(output, 2, title_);
            }
            // titleText is written whenever its presence bit is set, even if it equals Text's
            // default. In that case it costs 2 bytes: tag 26 and length 0.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(3, getTitleText());
            }
            // listLynxType is written last among the known fields, following field-number order.
            if (listLynxType_ != 0L) {
                output.writeInt64(4, listLynxType_);
            }
            // Unknown fields come last, so tags that this type does not handle are preserved in
            // the output.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (rankType_ != ProfitRankType.PROFIT_RANK_TYPE_TYPE_HOURLY_RANK.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, rankType_);
            }
            // Example: a title "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            // Non-ASCII characters count by their UTF-8 byte length, not by char count.
            if (!GeneratedMessage.isStringEmpty(title_)) {
                size += GeneratedMessage.computeStringSize(2, title_);
            }
            // Must use the same presence test as writeTo. If this checked for null instead, the
            // size and the written bytes could disagree.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(3, getTitleText());
            }
            if (listLynxType_ != 0L) {
                size += CodedOutputStream.computeInt64Size(4, listLynxType_);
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
            if (!(obj instanceof RankTabInfo)) {
                return super.equals(obj);
            }
            RankTabInfo other = (RankTabInfo) obj;

            if (rankType_ != other.rankType_)
                return false;
            // Compares through getTitle, so one side holding bytes and the other holding a String
            // still compare by text.
            if (!getTitle()
                    .equals(other.getTitle()))
                return false;
            // The presence of titleText must match before its contents are compared. A
            // set-but-empty titleText is therefore unequal to an unset one, even though both read
            // as the default Text.
            if (hasTitleText() != other.hasTitleText())
                return false;
            if (hasTitleText()) {
                if (!getTitleText()
                        .equals(other.getTitleText()))
                    return false;
            }
            if (getListLynxType() != other.getListLynxType())
                return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RANK_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + rankType_;
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            // getTitle may decode and cache the String as a side effect. This is the only hidden
            // write in hashCode apart from the memo field.
            hash = (53 * hash) + getTitle().hashCode();
            // titleText contributes only when it is present, which keeps this consistent with
            // equals.
            if (hasTitleText()) {
                hash = (37 * hash) + TITLETEXT_FIELD_NUMBER;
                hash = (53 * hash) + getTitleText().hashCode();
            }
            hash = (37 * hash) + LISTLYNXTYPE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getListLynxType());
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parse overloads for bytes in memory, which raise InvalidProtocolBufferException with the
         * partial message attached.
         */
        public static RankTabInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankTabInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RankTabInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankTabInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RankTabInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankTabInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The whole stream is read as one message; use parseDelimitedFrom when several messages
         * share a stream.
         */
        public static RankTabInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static RankTabInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The varint length prefix bounds the read, so bytes after this message stay in the
         * stream.
         */
        public static RankTabInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RankTabInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RankTabInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static RankTabInfo parseFrom(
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
            // An empty builder: title is the empty string, titleText is unset and both numbers are
            // 0.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RankTabInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Copies this message into a new builder. The title object and a present titleText are
            // carried over as they are.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code TikTok.WebcastRankUpdateMessage.RankTabInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:TikTok.WebcastRankUpdateMessage.RankTabInfo)
                RankTabInfoOrBuilder {

            /**
             * Bits 0x1 to 0x8 mark rankType, title, titleText and listLynxType as set. titleText
             * is bit 0x4 here but bit 0x1 in the built message, and buildPartial0 does that
             * translation.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankTabInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankTabInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RankTabInfo.class, Builder.class);
            }

            private Builder() {
                // Eagerly creates the titleText field builder only if alwaysUseFieldBuilders is
                // on; otherwise nothing happens here.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library-wide alwaysUseFieldBuilders flag is on, the nested titleText
             * builder is created right away. Otherwise it is created only on demand.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getTitleTextFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // The base class drops unknown fields, and then every field returns to its default
                // with all set bits cleared.
                super.clear();
                bitField0_ = 0;
                rankType_ = 0;
                title_ = "";
                // Disposing titleTextBuilder_ detaches it from this builder, so a caller still
                // holding the old nested builder can no longer feed changes into this one.
                titleText_ = null;
                if (titleTextBuilder_ != null) {
                    titleTextBuilder_.dispose();
                    titleTextBuilder_ = null;
                }
                listLynxType_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankTabInfo_descriptor;
            }

            @Override
            public RankTabInfo getDefaultInstanceForType() {
                return RankTabInfo.getDefaultInstance();
            }

            @Override
            public RankTabInfo build() {
                // Cannot throw, because RankTabInfo has no required fields.
                RankTabInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RankTabInfo buildPartial() {
                // Fields whose bits are clear keep the message's defaults, and with no bits at all
                // buildPartial0 is skipped.
                RankTabInfo result = new RankTabInfo(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(
                    RankTabInfo result) {
                // Example: with builder bits 0x2 | 0x4 (title and titleText set), both are copied
                // and the result gets bit 0x1, so hasTitleText is true. rankType and listLynxType
                // keep their zero defaults.
                int from_bitField0_ = bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.rankType_ = rankType_;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.title_ = title_;
                }
                // to_bitField0_ collects presence bits in the message's own numbering, and they
                // are ORed into the result at the end.
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000004) != 0) {
                    // With a nested builder active, build() takes a snapshot of it, so later edits
                    // to that builder do not change the result. Otherwise the stored Text is used
                    // as it is.
                    result.titleText_ = titleTextBuilder_ == null
                            ? titleText_ : titleTextBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000008) != 0) {
                    result.listLynxType_ = listLynxType_;
                }
                // ORed rather than assigned, so any bit the result already had would be kept.
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Other message types are merged by descriptor in the base class; RankTabInfo
                // takes the typed path.
                if (other instanceof RankTabInfo) {
                    return mergeFrom((RankTabInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(RankTabInfo other) {
                // The default instance carries nothing to merge, so the method returns at once.
                if (other == RankTabInfo.getDefaultInstance())
                    return this;
                // Only non-zero raw values overwrite, so merging a message with rankType 0 keeps
                // the value already set here.
                if (other.rankType_ != 0) {
                    setRankTypeValue(other.getRankTypeValue());
                }
                // The title is copied as the stored object, String or ByteString, without
                // conversion. An empty title in other leaves this builder's title alone.
                if (!other.getTitle().isEmpty()) {
                    title_ = other.title_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                // titleText is merged field by field into an existing value rather than replacing
                // it. See mergeTitleText.
                if (other.hasTitleText()) {
                    mergeTitleText(other.getTitleText());
                }
                if (other.getListLynxType() != 0L) {
                    setListLynxType(other.getListLynxType());
                }
                // Unknown fields from other are appended to this builder's own, and one onChanged
                // covers the whole merge.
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
                // A null registry is refused before any read, because the nested titleText read
                // receives it.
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
                            // Tag 8 is field 1 with the varint wire type. The raw enum number is
                            // stored unchecked.
                            case 8: {
                                rankType_ = input.readEnum();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                            // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2).
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so title_ holds a String after this
                            // read.
                            case 18: {
                                title_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            // Tag 26 is field 3, length-delimited. The bytes are merged into the
                            // nested builder from getTitleTextFieldBuilder, so a second occurrence
                            // is merged into the first, not replaced. This also switches titleText
                            // to field-builder mode.
                            case 26: {
                                input.readMessage(
                                        getTitleTextFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            // Tag 32 is field 4 as a varint (4 << 3 | 0). The last occurrence
                            // wins.
                            case 32: {
                                listLynxType_ = input.readInt64();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 32
                            // Field numbers this type does not define, and mismatched wire types,
                            // are stored as unknown fields. An end-group tag ends the loop.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows a wrapped I/O failure as itself; fields read so far remain in the
                    // builder.
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Raw number for field 1, with bit 0x1 as its set marker.
             */
            private int rankType_ = 0;

            /**
             * <code>.TikTok.ProfitRankType rank_type = 1;</code>
             *
             * @return The enum numeric value on the wire for rankType.
             */
            @Override
            public int getRankTypeValue() {
                return rankType_;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type = 1;</code>
             *
             * @param value The enum numeric value on the wire for rankType to set.
             * @return This builder for chaining.
             */
            public Builder setRankTypeValue(int value) {
                // Any int is accepted. Numbers without a ProfitRankType constant read back as
                // UNRECOGNIZED.
                rankType_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type = 1;</code>
             *
             * @return The rankType.
             */
            @Override
            public ProfitRankType getRankType() {
                // Mirrors the message getter, so a builder and the message built from it report
                // the same enum.
                ProfitRankType result = ProfitRankType.forNumber(rankType_);
                return result == null ? ProfitRankType.UNRECOGNIZED : result;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type = 1;</code>
             *
             * @param value The rankType to set.
             * @return This builder for chaining.
             */
            public Builder setRankType(ProfitRankType value) {
                // Rejects null before touching any state; otherwise it stores the constant's wire
                // number.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                rankType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.ProfitRankType rank_type = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRankType() {
                // Drops bit 0x1, so buildPartial leaves rankType at the message's default.
                bitField0_ = (bitField0_ & ~0x00000001);
                rankType_ = 0;
                onChanged();
                return this;
            }

            /**
             * The same String-or-ByteString scheme as the message field, without volatile.
             */
            private Object title_ = "";

            /**
             * <code>string title = 2;</code>
             *
             * @return The title.
             */
            public String getTitle() {
                // Decodes bytes given through setTitleBytes and caches the resulting String; those
                // bytes were checked as UTF-8 when they were set.
                Object ref = title_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string title = 2;</code>
             *
             * @return The bytes for title.
             */
            public ByteString
            getTitleBytes() {
                // Encodes a String once and caches the bytes, so repeated calls skip re-encoding.
                Object ref = title_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string title = 2;</code>
             *
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public Builder setTitle(
                    String value) {
                // Null is refused. An empty string is accepted, but writeTo will not write it.
                if (value == null) {
                    throw new NullPointerException();
                }
                title_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string title = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTitle() {
                // Resets to the default instance's title, the empty string set in its constructor,
                // and drops bit 0x2.
                title_ = getDefaultInstance().getTitle();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>string title = 2;</code>
             *
             * @param value The bytes for title to set.
             * @return This builder for chaining.
             */
            public Builder setTitleBytes(
                    ByteString value) {
                // Null is refused before the UTF-8 check runs.
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not
                // valid UTF-8. A later getTitle can therefore decode them without loss.
                checkByteStringIsUtf8(value);
                title_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * At most one of titleText_ and titleTextBuilder_ carries the value. Once the field
             * builder exists, titleText_ is null and all reads go through the builder.
             */
            private Text titleText_;
            private SingleFieldBuilder<
                    Text, Text.Builder, TextOrBuilder> titleTextBuilder_;

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             *
             * @return Whether the titleText field is set.
             */
            public boolean hasTitleText() {
                // Bit 0x4 is set by setTitleText, mergeTitleText, getTitleTextBuilder and parsing
                // of tag 26, and is cleared only by clearTitleText and clear.
                return ((bitField0_ & 0x00000004) != 0);
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             *
             * @return The titleText.
             */
            public Text getTitleText() {
                // Returns the default Text when unset, never null. In field-builder mode it builds
                // the current state.
                if (titleTextBuilder_ == null) {
                    return titleText_ == null ? Text.getDefaultInstance() : titleText_;
                } else {
                    return titleTextBuilder_.getMessage();
                }
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             */
            public Builder setTitleText(Text value) {
                // In field-builder mode, null handling is left to setMessage. Either way bit 0x4
                // is set, so the value is present after build even if it equals Text's default.
                if (titleTextBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    titleText_ = value;
                } else {
                    titleTextBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             */
            public Builder setTitleText(
                    Text.Builder builderForValue) {
                // builderForValue is built immediately, so later changes to it are not seen here.
                if (titleTextBuilder_ == null) {
                    titleText_ = builderForValue.build();
                } else {
                    titleTextBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             */
            public Builder mergeTitleText(Text value) {
                // If a non-default titleText is already set, value is merged into it field by
                // field through a nested builder, which switches to field-builder mode. Otherwise
                // value simply replaces it, which is cheaper than merging into an empty Text.
                if (titleTextBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0) &&
                            titleText_ != null &&
                            titleText_ != Text.getDefaultInstance()) {
                        getTitleTextBuilder().mergeFrom(value);
                    } else {
                        titleText_ = value;
                    }
                } else {
                    titleTextBuilder_.mergeFrom(value);
                }
                // The bit is set here only when a plain value is held.
                if (titleText_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             */
            public Builder clearTitleText() {
                // Clears presence, the stored value and any field builder, and disposes that
                // builder so a caller holding it is cut off.
                bitField0_ = (bitField0_ & ~0x00000004);
                titleText_ = null;
                if (titleTextBuilder_ != null) {
                    titleTextBuilder_.dispose();
                    titleTextBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             */
            public Text.Builder getTitleTextBuilder() {
                // Marks titleText as present before returning the builder. Merely asking for it
                // makes hasTitleText true and causes the field to be written, even if nothing is
                // set on it.
                bitField0_ |= 0x00000004;
                onChanged();
                return getTitleTextFieldBuilder().getBuilder();
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             */
            public TextOrBuilder getTitleTextOrBuilder() {
                // A builder view if one exists, otherwise the stored Text or the default instance.
                if (titleTextBuilder_ != null) {
                    return titleTextBuilder_.getMessageOrBuilder();
                } else {
                    return titleText_ == null ?
                            Text.getDefaultInstance() : titleText_;
                }
            }

            /**
             * <code>.TikTok.Text titleText = 3;</code>
             */
            private SingleFieldBuilder<
                    Text, Text.Builder, TextOrBuilder>
            getTitleTextFieldBuilder() {
                // Seeds the field builder with the current value, or with Text's default if none
                // is set. isClean decides whether the first change is reported to this builder's
                // parent.
                if (titleTextBuilder_ == null) {
                    titleTextBuilder_ = new SingleFieldBuilder<
                            Text, Text.Builder, TextOrBuilder>(
                            getTitleText(),
                            getParentForChildren(),
                            isClean());
                    // Nulled so that the field builder is the only holder of the value from now
                    // on.
                    titleText_ = null;
                }
                return titleTextBuilder_;
            }

            /**
             * Java's default 0L matches the message's notion of unset for field 4.
             */
            private long listLynxType_;

            /**
             * <code>int64 listLynxType = 4;</code>
             *
             * @return The listLynxType.
             */
            @Override
            public long getListLynxType() {
                return listLynxType_;
            }

            /**
             * <code>int64 listLynxType = 4;</code>
             *
             * @param value The listLynxType to set.
             * @return This builder for chaining.
             */
            public Builder setListLynxType(long value) {

                // Bit 0x8 makes buildPartial0 copy the value, including 0 if it was set
                // explicitly.
                listLynxType_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>int64 listLynxType = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearListLynxType() {
                // Drops bit 0x8 and zeroes the value.
                bitField0_ = (bitField0_ & ~0x00000008);
                listLynxType_ = 0L;
                onChanged();
                return this;
            }
        }

        // @@protoc_insertion_point(class_scope:TikTok.WebcastRankUpdateMessage.RankTabInfo)
        private static final RankTabInfo DEFAULT_INSTANCE;

        static {
            // Runtime compatibility check, followed by creation of the single default instance.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
                    RankTabInfo.class.getName());
            DEFAULT_INSTANCE = new RankTabInfo();
        }

        public static RankTabInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses through a new builder each time. On failure, the catch blocks attach the fields
         * read so far to the exception.
         */
        private static final Parser<RankTabInfo>
                PARSER = new AbstractParser<RankTabInfo>() {
            @Override
            public RankTabInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Used by RankListTabInfo (tag 10) and by the outer message (tag 50) to read each
         * RankTabInfo element.
         */
        public static Parser<RankTabInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<RankTabInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public RankTabInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * A read view shared by RankUpdate and its Builder. defaultContent is the only field with a
     * has-method.
     */
    public interface RankUpdateOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TikTok.WebcastRankUpdateMessage.RankUpdate)
            MessageOrBuilder {

        /**
         * <code>int64 rankType = 1;</code>
         *
         * @return The rankType.
         */
        long getRankType();

        /**
         * <code>int64 ownerRank = 2;</code>
         *
         * @return The ownerRank.
         */
        long getOwnerRank();

        /**
         * <code>.TikTok.Text defaultContent = 3;</code>
         *
         * @return Whether the defaultContent field is set.
         */
        boolean hasDefaultContent();

        /**
         * <code>.TikTok.Text defaultContent = 3;</code>
         *
         * @return The defaultContent.
         */
        Text getDefaultContent();

        /**
         * <code>.TikTok.Text defaultContent = 3;</code>
         */
        TextOrBuilder getDefaultContentOrBuilder();

        /**
         * <code>bool showEntranceAnimation = 5;</code>
         *
         * @return The showEntranceAnimation.
         */
        boolean getShowEntranceAnimation();

        /**
         * <code>int64 countdown = 6;</code>
         *
         * @return The countdown.
         */
        long getCountdown();

        /**
         * <code>int64 relatedTabRankType = 8;</code>
         *
         * @return The relatedTabRankType.
         */
        long getRelatedTabRankType();

        /**
         * <code>int64 requestFirstShowType = 9;</code>
         *
         * @return The requestFirstShowType.
         */
        long getRequestFirstShowType();

        /**
         * <code>int64 supportedVersion = 10;</code>
         *
         * @return The supportedVersion.
         */
        long getSupportedVersion();

        /**
         * <code>bool owneronrank = 11;</code>
         *
         * @return The owneronrank.
         */
        boolean getOwneronrank();
    }

    /**
     * Protobuf type {@code TikTok.WebcastRankUpdateMessage.RankUpdate}
     */
    public static final class RankUpdate extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:TikTok.WebcastRankUpdateMessage.RankUpdate)
            RankUpdateOrBuilder {
        /**
         * RankUpdate holds eight scalar fields and one optional Text. Field numbers 4 and 7 are
         * not handled, so tags for them arrive as unknown fields and are kept.
         */
        private static final long serialVersionUID = 0L;

        // Use RankUpdate.newBuilder() to construct.
        private RankUpdate(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Every field has an initializer, so the default-instance constructor has nothing to set.
         */
        private RankUpdate() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankUpdate_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankUpdate_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RankUpdate.class, Builder.class);
        }

        /**
         * Bit 0x1 records that defaultContent was set; no other field of a built RankUpdate has a
         * presence bit.
         */
        private int bitField0_;
        public static final int RANKTYPE_FIELD_NUMBER = 1;
        /**
         * Unlike the enum fields elsewhere, rankType here is a plain int64, so any value is taken
         * as it is.
         */
        private long rankType_ = 0L;

        /**
         * <code>int64 rankType = 1;</code>
         *
         * @return The rankType.
         */
        @Override
        public long getRankType() {
            return rankType_;
        }

        public static final int OWNERRANK_FIELD_NUMBER = 2;
        /**
         * Zero means unset and is not written.
         */
        private long ownerRank_ = 0L;

        /**
         * <code>int64 ownerRank = 2;</code>
         *
         * @return The ownerRank.
         */
        @Override
        public long getOwnerRank() {
            return ownerRank_;
        }

        public static final int DEFAULTCONTENT_FIELD_NUMBER = 3;
        /**
         * Null when defaultContent was never set; the getters substitute Text's default instance.
         */
        private Text defaultContent_;

        /**
         * <code>.TikTok.Text defaultContent = 3;</code>
         *
         * @return Whether the defaultContent field is set.
         */
        @Override
        public boolean hasDefaultContent() {
            // Answers from bit 0x1, not from a null test, so a set-but-default Text still counts
            // as present.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.TikTok.Text defaultContent = 3;</code>
         *
         * @return The defaultContent.
         */
        @Override
        public Text getDefaultContent() {
            // Never returns null. Use hasDefaultContent to tell an unset field from an empty one.
            return defaultContent_ == null ? Text.getDefaultInstance() : defaultContent_;
        }

        /**
         * <code>.TikTok.Text defaultContent = 3;</code>
         */
        @Override
        public TextOrBuilder getDefaultContentOrBuilder() {
            return defaultContent_ == null ? Text.getDefaultInstance() : defaultContent_;
        }

        public static final int SHOWENTRANCEANIMATION_FIELD_NUMBER = 5;
        /**
         * A bool with implicit presence: false is both the default and "not written".
         */
        private boolean showEntranceAnimation_ = false;

        /**
         * <code>bool showEntranceAnimation = 5;</code>
         *
         * @return The showEntranceAnimation.
         */
        @Override
        public boolean getShowEntranceAnimation() {
            return showEntranceAnimation_;
        }

        public static final int COUNTDOWN_FIELD_NUMBER = 6;
        /**
         * An int64 countdown value. Negative values are legal and cost ten varint bytes.
         */
        private long countdown_ = 0L;

        /**
         * <code>int64 countdown = 6;</code>
         *
         * @return The countdown.
         */
        @Override
        public long getCountdown() {
            return countdown_;
        }

        public static final int RELATEDTABRANKTYPE_FIELD_NUMBER = 8;
        /**
         * Field 8. Field 7 has no entry in this class.
         */
        private long relatedTabRankType_ = 0L;

        /**
         * <code>int64 relatedTabRankType = 8;</code>
         *
         * @return The relatedTabRankType.
         */
        @Override
        public long getRelatedTabRankType() {
            return relatedTabRankType_;
        }

        public static final int REQUESTFIRSTSHOWTYPE_FIELD_NUMBER = 9;
        /**
         * Field 9, written only when non-zero.
         */
        private long requestFirstShowType_ = 0L;

        /**
         * <code>int64 requestFirstShowType = 9;</code>
         *
         * @return The requestFirstShowType.
         */
        @Override
        public long getRequestFirstShowType() {
            return requestFirstShowType_;
        }

        public static final int SUPPORTEDVERSION_FIELD_NUMBER = 10;
        /**
         * Field 10. Its name repeats other supportedVersion fields, but it is independent of them.
         */
        private long supportedVersion_ = 0L;

        /**
         * <code>int64 supportedVersion = 10;</code>
         *
         * @return The supportedVersion.
         */
        @Override
        public long getSupportedVersion() {
            return supportedVersion_;
        }

        public static final int OWNERONRANK_FIELD_NUMBER = 11;
        /**
         * Field 11, the highest field number here. Its tag 88 still fits in one byte.
         */
        private boolean owneronrank_ = false;

        /**
         * <code>bool owneronrank = 11;</code>
         *
         * @return The owneronrank.
         */
        @Override
        public boolean getOwneronrank() {
            return owneronrank_;
        }

        /**
         * The memo byte for isInitialized; it only ever moves from -1 to 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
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
            // Booleans are written only when true, and int64 fields only when non-zero. Example:
            // ownerRank 3 and owneronrank true produce tag 16, value 3, tag 88, value 1, which is
            // 4 bytes.
            if (rankType_ != 0L) {
                output.writeInt64(1, rankType_);
            }
            if (ownerRank_ != 0L) {
                output.writeInt64(2, ownerRank_);
            }
            // defaultContent is written whenever its presence bit is set, even when its contents
            // are all defaults.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(3, getDefaultContent());
            }
            // Field 5 directly follows field 3 on the wire, because field 4 does not exist here.
            if (showEntranceAnimation_ != false) {
                output.writeBool(5, showEntranceAnimation_);
            }
            if (countdown_ != 0L) {
                output.writeInt64(6, countdown_);
            }
            if (relatedTabRankType_ != 0L) {
                output.writeInt64(8, relatedTabRankType_);
            }
            if (requestFirstShowType_ != 0L) {
                output.writeInt64(9, requestFirstShowType_);
            }
            if (supportedVersion_ != 0L) {
                output.writeInt64(10, supportedVersion_);
            }
            // The last known field. Unknown fields, including any 4 or 7 read earlier, follow it.
            if (owneronrank_ != false) {
                output.writeBool(11, owneronrank_);
            }
            // Re-emits unknown fields, so tags 4 and 7 from the input survive a round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;

            // Example: each true bool costs 2 bytes, one tag byte and one value byte, because
            // field numbers up to 15 need only a single tag byte.
            size = 0;
            if (rankType_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, rankType_);
            }
            if (ownerRank_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, ownerRank_);
            }
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(3, getDefaultContent());
            }
            // Matches writeTo: a false value contributes no bytes.
            if (showEntranceAnimation_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(5, showEntranceAnimation_);
            }
            if (countdown_ != 0L) {
                size += CodedOutputStream.computeInt64Size(6, countdown_);
            }
            if (relatedTabRankType_ != 0L) {
                size += CodedOutputStream.computeInt64Size(8, relatedTabRankType_);
            }
            if (requestFirstShowType_ != 0L) {
                size += CodedOutputStream.computeInt64Size(9, requestFirstShowType_);
            }
            if (supportedVersion_ != 0L) {
                size += CodedOutputStream.computeInt64Size(10, supportedVersion_);
            }
            if (owneronrank_ != false) {
                size += CodedOutputStream.computeBoolSize(11, owneronrank_);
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
            if (!(obj instanceof RankUpdate)) {
                return super.equals(obj);
            }
            RankUpdate other = (RankUpdate) obj;

            // Fields are compared in the same order they are written, and the first difference
            // ends the check.
            if (getRankType()
                    != other.getRankType())
                return false;
            if (getOwnerRank()
                    != other.getOwnerRank())
                return false;
            // The presence of defaultContent must agree before its contents are compared.
            if (hasDefaultContent() != other.hasDefaultContent())
                return false;
            if (hasDefaultContent()) {
                if (!getDefaultContent()
                        .equals(other.getDefaultContent()))
                    return false;
            }
            if (getShowEntranceAnimation()
                    != other.getShowEntranceAnimation())
                return false;
            if (getCountdown()
                    != other.getCountdown())
                return false;
            if (getRelatedTabRankType()
                    != other.getRelatedTabRankType())
                return false;
            if (getRequestFirstShowType()
                    != other.getRequestFirstShowType())
                return false;
            if (getSupportedVersion()
                    != other.getSupportedVersion())
                return false;
            if (getOwneronrank()
                    != other.getOwneronrank())
                return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41 and mixes in the descriptor, then each field number and value.
            // defaultContent joins only when it is present.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RANKTYPE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getRankType());
            hash = (37 * hash) + OWNERRANK_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getOwnerRank());
            if (hasDefaultContent()) {
                hash = (37 * hash) + DEFAULTCONTENT_FIELD_NUMBER;
                hash = (53 * hash) + getDefaultContent().hashCode();
            }
            hash = (37 * hash) + SHOWENTRANCEANIMATION_FIELD_NUMBER;
            // hashBoolean maps true and false to two fixed constants. hashLong folds the high 32
            // bits into the low ones, so every bit of a long affects the hash.
            hash = (53 * hash) + Internal.hashBoolean(
                    getShowEntranceAnimation());
            hash = (37 * hash) + COUNTDOWN_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getCountdown());
            hash = (37 * hash) + RELATEDTABRANKTYPE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getRelatedTabRankType());
            hash = (37 * hash) + REQUESTFIRSTSHOWTYPE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getRequestFirstShowType());
            hash = (37 * hash) + SUPPORTEDVERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getSupportedVersion());
            hash = (37 * hash) + OWNERONRANK_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getOwneronrank());
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parses from memory. Malformed input throws InvalidProtocolBufferException carrying
         * whatever was read.
         */
        public static RankUpdate parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankUpdate parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RankUpdate parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankUpdate parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RankUpdate parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankUpdate parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream failures surface as IOException, and protocol errors as
         * InvalidProtocolBufferException.
         */
        public static RankUpdate parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static RankUpdate parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed RankUpdate, leaving the stream positioned after it.
         */
        public static RankUpdate parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RankUpdate parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RankUpdate parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static RankUpdate parseFrom(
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
            // An empty builder, produced without merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RankUpdate prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Non-default messages are merged into a new builder, so the builder never aliases
            // this message's mutable state; this message has none.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code TikTok.WebcastRankUpdateMessage.RankUpdate}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:TikTok.WebcastRankUpdateMessage.RankUpdate)
                RankUpdateOrBuilder {

            /**
             * Nine bits, 0x1 to 0x100, follow field order: rankType, ownerRank, defaultContent,
             * showEntranceAnimation, countdown, relatedTabRankType, requestFirstShowType,
             * supportedVersion, owneronrank.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankUpdate_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankUpdate_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RankUpdate.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the defaultContent field builder early only when alwaysUseFieldBuilders is
             * on.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getDefaultContentFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // The base class clears unknown fields. Then every field goes back to zero or
                // false, and the nested builder is disposed.
                super.clear();
                bitField0_ = 0;
                rankType_ = 0L;
                ownerRank_ = 0L;
                // Both the plain value and the nested builder are dropped, and the nested builder
                // is detached from this builder by dispose.
                defaultContent_ = null;
                if (defaultContentBuilder_ != null) {
                    defaultContentBuilder_.dispose();
                    defaultContentBuilder_ = null;
                }
                showEntranceAnimation_ = false;
                countdown_ = 0L;
                relatedTabRankType_ = 0L;
                requestFirstShowType_ = 0L;
                supportedVersion_ = 0L;
                owneronrank_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_RankUpdate_descriptor;
            }

            @Override
            public RankUpdate getDefaultInstanceForType() {
                return RankUpdate.getDefaultInstance();
            }

            @Override
            public RankUpdate build() {
                // Never throws for RankUpdate, which has no required fields.
                RankUpdate result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RankUpdate buildPartial() {
                // A builder with no bits set produces a message equal to the default instance,
                // apart from unknown fields.
                RankUpdate result = new RankUpdate(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(
                    RankUpdate result) {
                // The mask is read once. Each set bit copies one field, and every field without a
                // bit keeps the message's initializer value.
                int from_bitField0_ = bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.rankType_ = rankType_;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.ownerRank_ = ownerRank_;
                }
                // Collects the result's presence bits. Only defaultContent has one, at 0x1 in the
                // message numbering.
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000004) != 0) {
                    // defaultContent moves from builder bit 0x4 to message bit 0x1. A nested
                    // builder is snapshotted by build(), so later edits to it do not change the
                    // result.
                    result.defaultContent_ = defaultContentBuilder_ == null
                            ? defaultContent_ : defaultContentBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000008) != 0) {
                    result.showEntranceAnimation_ = showEntranceAnimation_;
                }
                if ((from_bitField0_ & 0x00000010) != 0) {
                    result.countdown_ = countdown_;
                }
                if ((from_bitField0_ & 0x00000020) != 0) {
                    result.relatedTabRankType_ = relatedTabRankType_;
                }
                if ((from_bitField0_ & 0x00000040) != 0) {
                    result.requestFirstShowType_ = requestFirstShowType_;
                }
                if ((from_bitField0_ & 0x00000080) != 0) {
                    result.supportedVersion_ = supportedVersion_;
                }
                if ((from_bitField0_ & 0x00000100) != 0) {
                    result.owneronrank_ = owneronrank_;
                }
                // ORed into the result's mask, giving hasDefaultContent its answer.
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A foreign message type is merged reflectively by the base class; RankUpdate
                // takes the typed path below.
                if (other instanceof RankUpdate) {
                    return mergeFrom((RankUpdate) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(RankUpdate other) {
                // The default instance carries nothing, so merging it is skipped.
                if (other == RankUpdate.getDefaultInstance())
                    return this;
                // Each scalar is copied only when non-zero in other. A merge can overwrite a value
                // but never reset one to zero.
                if (other.getRankType() != 0L) {
                    setRankType(other.getRankType());
                }
                if (other.getOwnerRank() != 0L) {
                    setOwnerRank(other.getOwnerRank());
                }
                // defaultContent merges into any value already here rather than replacing it.
                if (other.hasDefaultContent()) {
                    mergeDefaultContent(other.getDefaultContent());
                }
                // Booleans merge like numbers: a false in other never clears a true set here.
                if (other.getShowEntranceAnimation() != false) {
                    setShowEntranceAnimation(other.getShowEntranceAnimation());
                }
                if (other.getCountdown() != 0L) {
                    setCountdown(other.getCountdown());
                }
                if (other.getRelatedTabRankType() != 0L) {
                    setRelatedTabRankType(other.getRelatedTabRankType());
                }
                if (other.getRequestFirstShowType() != 0L) {
                    setRequestFirstShowType(other.getRequestFirstShowType());
                }
                if (other.getSupportedVersion() != 0L) {
                    setSupportedVersion(other.getSupportedVersion());
                }
                if (other.getOwneronrank() != false) {
                    setOwneronrank(other.getOwneronrank());
                }
                // Unknown fields, including any tags 4 and 7 held by other, are carried over.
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
                // Fails fast on a null registry, because the nested defaultContent read receives
                // it.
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
                            // Tag 8 is field 1 as a varint. The last occurrence wins.
                            case 8: {
                                rankType_ = input.readInt64();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 8
                            // Tag 16 is field 2 as a varint (2 << 3 | 0).
                            case 16: {
                                ownerRank_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                            // Tag 26 is field 3, length-delimited (3 << 3 | 2). It is read into
                            // the nested builder, so repeated occurrences merge, and the field
                            // switches to field-builder mode.
                            case 26: {
                                input.readMessage(
                                        getDefaultContentFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            // Tag 40 is field 5 as a varint (5 << 3 | 0). readBool treats any
                            // non-zero varint as true.
                            case 40: {
                                showEntranceAnimation_ = input.readBool();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 40
                            // Tag 48 is field 6 as a varint (6 << 3 | 0).
                            case 48: {
                                countdown_ = input.readInt64();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 48
                            // Tag 64 is field 8 as a varint (8 << 3 | 0). Tag 56, which would be
                            // field 7, falls to the default branch.
                            case 64: {
                                relatedTabRankType_ = input.readInt64();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 64
                            // Tag 72 is field 9 as a varint (9 << 3 | 0).
                            case 72: {
                                requestFirstShowType_ = input.readInt64();
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 72
                            // Tag 80 is field 10 as a varint (10 << 3 | 0).
                            case 80: {
                                supportedVersion_ = input.readInt64();
                                bitField0_ |= 0x00000080;
                                break;
                            } // case 80
                            // Tag 88 is field 11 as a varint (11 << 3 | 0), again read as a bool.
                            case 88: {
                                owneronrank_ = input.readBool();
                                bitField0_ |= 0x00000100;
                                break;
                            } // case 88
                            // Fields 4 and 7 land here and are stored as unknown fields, as is
                            // anything sent with a wire type that does not match its case above.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Java's default 0L matches the message's unset value for field 1.
             */
            private long rankType_;

            /**
             * <code>int64 rankType = 1;</code>
             *
             * @return The rankType.
             */
            @Override
            public long getRankType() {
                return rankType_;
            }

            /**
             * <code>int64 rankType = 1;</code>
             *
             * @param value The rankType to set.
             * @return This builder for chaining.
             */
            public Builder setRankType(long value) {

                // Bit 0x1 marks the value for copying, so even an explicit 0 is copied, which
                // writes the same bytes as unset.
                rankType_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>int64 rankType = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRankType() {
                // Drops bit 0x1 and zeroes the value.
                bitField0_ = (bitField0_ & ~0x00000001);
                rankType_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Field 2's builder copy, tracked by bit 0x2.
             */
            private long ownerRank_;

            /**
             * <code>int64 ownerRank = 2;</code>
             *
             * @return The ownerRank.
             */
            @Override
            public long getOwnerRank() {
                return ownerRank_;
            }

            /**
             * <code>int64 ownerRank = 2;</code>
             *
             * @param value The ownerRank to set.
             * @return This builder for chaining.
             */
            public Builder setOwnerRank(long value) {

                // Any long is accepted. Negative values serialize to ten varint bytes.
                ownerRank_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>int64 ownerRank = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOwnerRank() {
                bitField0_ = (bitField0_ & ~0x00000002);
                ownerRank_ = 0L;
                onChanged();
                return this;
            }

            /**
             * At most one of defaultContent_ and defaultContentBuilder_ holds the value. Once the
             * field builder exists, defaultContent_ is null.
             */
            private Text defaultContent_;
            private SingleFieldBuilder<
                    Text, Text.Builder, TextOrBuilder> defaultContentBuilder_;

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             *
             * @return Whether the defaultContent field is set.
             */
            public boolean hasDefaultContent() {
                // Bit 0x4 is the builder's presence marker for defaultContent, translated to
                // message bit 0x1 on build.
                return ((bitField0_ & 0x00000004) != 0);
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             *
             * @return The defaultContent.
             */
            public Text getDefaultContent() {
                // Returns the default Text when unset. In field-builder mode it builds the current
                // state of the nested builder.
                if (defaultContentBuilder_ == null) {
                    return defaultContent_ == null ? Text.getDefaultInstance() : defaultContent_;
                } else {
                    return defaultContentBuilder_.getMessage();
                }
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             */
            public Builder setDefaultContent(Text value) {
                // Null is refused in plain mode, and the field builder checks it otherwise. Either
                // way bit 0x4 becomes set.
                if (defaultContentBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    defaultContent_ = value;
                } else {
                    defaultContentBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             */
            public Builder setDefaultContent(
                    Text.Builder builderForValue) {
                // Snapshots builderForValue immediately, so it does not stay linked.
                if (defaultContentBuilder_ == null) {
                    defaultContent_ = builderForValue.build();
                } else {
                    defaultContentBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             */
            public Builder mergeDefaultContent(Text value) {
                // Merges into an existing non-default value through a nested builder, or adopts
                // value outright when nothing meaningful is set yet.
                if (defaultContentBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0) &&
                            defaultContent_ != null &&
                            defaultContent_ != Text.getDefaultInstance()) {
                        getDefaultContentBuilder().mergeFrom(value);
                    } else {
                        defaultContent_ = value;
                    }
                } else {
                    defaultContentBuilder_.mergeFrom(value);
                }
                // The bit is set here only when a plain value is held.
                if (defaultContent_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             */
            public Builder clearDefaultContent() {
                // Resets presence and value, and disposes any nested builder so that it stops
                // reporting into this one.
                bitField0_ = (bitField0_ & ~0x00000004);
                defaultContent_ = null;
                if (defaultContentBuilder_ != null) {
                    defaultContentBuilder_.dispose();
                    defaultContentBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             */
            public Text.Builder getDefaultContentBuilder() {
                // Merely fetching the nested builder marks defaultContent as present, so the field
                // will be written even if nothing is set on it.
                bitField0_ |= 0x00000004;
                onChanged();
                return getDefaultContentFieldBuilder().getBuilder();
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             */
            public TextOrBuilder getDefaultContentOrBuilder() {
                // Prefers the live builder view when one exists, otherwise the stored value or
                // Text's default.
                if (defaultContentBuilder_ != null) {
                    return defaultContentBuilder_.getMessageOrBuilder();
                } else {
                    return defaultContent_ == null ?
                            Text.getDefaultInstance() : defaultContent_;
                }
            }

            /**
             * <code>.TikTok.Text defaultContent = 3;</code>
             */
            private SingleFieldBuilder<
                    Text, Text.Builder, TextOrBuilder>
            getDefaultContentFieldBuilder() {
                // Creates the field builder from the current value, or from the default, then
                // nulls the plain field so it cannot go stale.
                if (defaultContentBuilder_ == null) {
                    defaultContentBuilder_ = new SingleFieldBuilder<
                            Text, Text.Builder, TextOrBuilder>(
                            getDefaultContent(),
                            getParentForChildren(),
                            isClean());
                    defaultContent_ = null;
                }
                return defaultContentBuilder_;
            }

            /**
             * Field 5's builder copy, tracked by bit 0x8.
             */
            private boolean showEntranceAnimation_;

            /**
             * <code>bool showEntranceAnimation = 5;</code>
             *
             * @return The showEntranceAnimation.
             */
            @Override
            public boolean getShowEntranceAnimation() {
                return showEntranceAnimation_;
            }

            /**
             * <code>bool showEntranceAnimation = 5;</code>
             *
             * @param value The showEntranceAnimation to set.
             * @return This builder for chaining.
             */
            public Builder setShowEntranceAnimation(boolean value) {

                // Setting false still sets bit 0x8. The message gets false either way, and false
                // is not written.
                showEntranceAnimation_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>bool showEntranceAnimation = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearShowEntranceAnimation() {
                bitField0_ = (bitField0_ & ~0x00000008);
                showEntranceAnimation_ = false;
                onChanged();
                return this;
            }

            /**
             * Field 6's builder copy, tracked by bit 0x10.
             */
            private long countdown_;

            /**
             * <code>int64 countdown = 6;</code>
             *
             * @return The countdown.
             */
            @Override
            public long getCountdown() {
                return countdown_;
            }

            /**
             * <code>int64 countdown = 6;</code>
             *
             * @param value The countdown to set.
             * @return This builder for chaining.
             */
            public Builder setCountdown(long value) {

                // Bit 0x10 marks the countdown for buildPartial0.
                countdown_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>int64 countdown = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCountdown() {
                bitField0_ = (bitField0_ & ~0x00000010);
                countdown_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Field 8's builder copy, tracked by bit 0x20.
             */
            private long relatedTabRankType_;

            /**
             * <code>int64 relatedTabRankType = 8;</code>
             *
             * @return The relatedTabRankType.
             */
            @Override
            public long getRelatedTabRankType() {
                return relatedTabRankType_;
            }

            /**
             * <code>int64 relatedTabRankType = 8;</code>
             *
             * @param value The relatedTabRankType to set.
             * @return This builder for chaining.
             */
            public Builder setRelatedTabRankType(long value) {

                // Bit 0x20 marks the value for buildPartial0.
                relatedTabRankType_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <code>int64 relatedTabRankType = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRelatedTabRankType() {
                bitField0_ = (bitField0_ & ~0x00000020);
                relatedTabRankType_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Field 9's builder copy, tracked by bit 0x40.
             */
            private long requestFirstShowType_;

            /**
             * <code>int64 requestFirstShowType = 9;</code>
             *
             * @return The requestFirstShowType.
             */
            @Override
            public long getRequestFirstShowType() {
                return requestFirstShowType_;
            }

            /**
             * <code>int64 requestFirstShowType = 9;</code>
             *
             * @param value The requestFirstShowType to set.
             * @return This builder for chaining.
             */
            public Builder setRequestFirstShowType(long value) {

                // Bit 0x40 marks the value for buildPartial0.
                requestFirstShowType_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <code>int64 requestFirstShowType = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRequestFirstShowType() {
                bitField0_ = (bitField0_ & ~0x00000040);
                requestFirstShowType_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Field 10's builder copy, tracked by bit 0x80.
             */
            private long supportedVersion_;

            /**
             * <code>int64 supportedVersion = 10;</code>
             *
             * @return The supportedVersion.
             */
            @Override
            public long getSupportedVersion() {
                return supportedVersion_;
            }

            /**
             * <code>int64 supportedVersion = 10;</code>
             *
             * @param value The supportedVersion to set.
             * @return This builder for chaining.
             */
            public Builder setSupportedVersion(long value) {

                // Bit 0x80 marks the value for buildPartial0.
                supportedVersion_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <code>int64 supportedVersion = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSupportedVersion() {
                bitField0_ = (bitField0_ & ~0x00000080);
                supportedVersion_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Field 11's builder copy, tracked by bit 0x100, the highest bit used by this builder.
             */
            private boolean owneronrank_;

            /**
             * <code>bool owneronrank = 11;</code>
             *
             * @return The owneronrank.
             */
            @Override
            public boolean getOwneronrank() {
                return owneronrank_;
            }

            /**
             * <code>bool owneronrank = 11;</code>
             *
             * @param value The owneronrank to set.
             * @return This builder for chaining.
             */
            public Builder setOwneronrank(boolean value) {

                // Any boolean is accepted, and bit 0x100 marks it for copying.
                owneronrank_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * <code>bool owneronrank = 11;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOwneronrank() {
                // Drops bit 0x100 and resets the flag to false.
                bitField0_ = (bitField0_ & ~0x00000100);
                owneronrank_ = false;
                onChanged();
                return this;
            }
        }

        // @@protoc_insertion_point(class_scope:TikTok.WebcastRankUpdateMessage.RankUpdate)
        private static final RankUpdate DEFAULT_INSTANCE;

        static {
            // Runs the runtime compatibility check before the default instance is created.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
                    RankUpdate.class.getName());
            DEFAULT_INSTANCE = new RankUpdate();
        }

        public static RankUpdate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The shared parser for RankUpdate, also used by the outer builder for each element of tag
         * 18.
         */
        private static final Parser<RankUpdate>
                PARSER = new AbstractParser<RankUpdate>() {
            @Override
            public RankUpdate parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<RankUpdate> parser() {
            return PARSER;
        }

        @Override
        public Parser<RankUpdate> getParserForType() {
            return PARSER;
        }

        @Override
        public RankUpdate getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * The outer message's fields begin here, numbered 1, 2, 3, 5, 6, 7, 8, 9 and 10. Field 4 is
     * not handled and ends up among the unknown fields.
     */
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Null when the header was never set. getCommon substitutes CommonMessageData's default
     * instance, so use hasCommon to test presence.
     */
    private CommonMessageData common_;

    /**
     * <code>.TikTok.CommonMessageData common = 1;</code>
     *
     * @return Whether the common field is set.
     */
    @Override
    public boolean hasCommon() {
        // Reads message bit 0x1, set by Builder.buildPartial0 from the builder's bit 0x1.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.TikTok.CommonMessageData common = 1;</code>
     *
     * @return The common.
     */
    @Override
    public CommonMessageData getCommon() {
        // Never null. An unset header reads as CommonMessageData's default instance.
        return common_ == null ? CommonMessageData.getDefaultInstance() : common_;
    }

    /**
     * <code>.TikTok.CommonMessageData common = 1;</code>
     */
    @Override
    public CommonMessageDataOrBuilder getCommonOrBuilder() {
        return common_ == null ? CommonMessageData.getDefaultInstance() : common_;
    }

    public static final int UPDATESLIST_FIELD_NUMBER = 2;
    /**
     * An unmodifiable list in every instance: the empty list, a list wrapped at build time, a
     * field builder's output or a list adopted from another message.
     */
    @SuppressWarnings("serial")
    private java.util.List<RankUpdate> updatesList_;

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
     */
    @Override
    public java.util.List<RankUpdate> getUpdatesListList() {
        // Handed out directly. The list is read-only, so callers cannot change the message through
        // it.
        return updatesList_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
     */
    @Override
    public java.util.List<? extends RankUpdateOrBuilder>
    getUpdatesListOrBuilderList() {
        return updatesList_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
     */
    @Override
    public int getUpdatesListCount() {
        // Zero for a message with no updates, which is also how an absent field 2 reads.
        return updatesList_.size();
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
     */
    @Override
    public RankUpdate getUpdatesList(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return updatesList_.get(index);
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
     */
    @Override
    public RankUpdateOrBuilder getUpdatesListOrBuilder(
            int index) {
        return updatesList_.get(index);
    }

    public static final int GROUPTYPE_FIELD_NUMBER = 3;
    /**
     * Field 3, an int64 with implicit presence.
     */
    private long groupType_ = 0L;

    /**
     * <code>int64 groupType = 3;</code>
     *
     * @return The groupType.
     */
    @Override
    public long getGroupType() {
        return groupType_;
    }

    public static final int PRIORITY_FIELD_NUMBER = 5;
    /**
     * Field 5. The gap at 4 means field 4 is kept only as an unknown field.
     */
    private long priority_ = 0L;

    /**
     * <code>int64 priority = 5;</code>
     *
     * @return The priority.
     */
    @Override
    public long getPriority() {
        return priority_;
    }

    public static final int TABSLIST_FIELD_NUMBER = 6;
    /**
     * Field 6 holds RankTabInfo entries directly. tab_info, field 10, holds RankListTabInfo
     * groups, each with its own list of RankTabInfo.
     */
    @SuppressWarnings("serial")
    private java.util.List<RankTabInfo> tabsList_;

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
     */
    @Override
    public java.util.List<RankTabInfo> getTabsListList() {
        // Returned as it is, because the list is unmodifiable.
        return tabsList_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
     */
    @Override
    public java.util.List<? extends RankTabInfoOrBuilder>
    getTabsListOrBuilderList() {
        return tabsList_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
     */
    @Override
    public int getTabsListCount() {
        return tabsList_.size();
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
     */
    @Override
    public RankTabInfo getTabsList(int index) {
        return tabsList_.get(index);
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
     */
    @Override
    public RankTabInfoOrBuilder getTabsListOrBuilder(
            int index) {
        return tabsList_.get(index);
    }

    public static final int ISANIMATIONLOOPPLAY_FIELD_NUMBER = 7;
    /**
     * Field 7, written only when true.
     */
    private boolean isAnimationLoopPlay_ = false;

    /**
     * <code>bool isAnimationLoopPlay = 7;</code>
     *
     * @return The isAnimationLoopPlay.
     */
    @Override
    public boolean getIsAnimationLoopPlay() {
        return isAnimationLoopPlay_;
    }

    public static final int ANIMATIONLOOPFOROFF_FIELD_NUMBER = 8;
    /**
     * Field 8, written only when true.
     */
    private boolean animationLoopForOff_ = false;

    /**
     * <code>bool animationLoopForOff = 8;</code>
     *
     * @return The animationLoopForOff.
     */
    @Override
    public boolean getAnimationLoopForOff() {
        return animationLoopForOff_;
    }

    public static final int UNION_ANIMATION_FIELD_NUMBER = 9;
    /**
     * Field 9, one UnionAnimationInfo per record on the wire.
     */
    @SuppressWarnings("serial")
    private java.util.List<UnionAnimationInfo> unionAnimation_;

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
     */
    @Override
    public java.util.List<UnionAnimationInfo> getUnionAnimationList() {
        return unionAnimation_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
     */
    @Override
    public java.util.List<? extends UnionAnimationInfoOrBuilder>
    getUnionAnimationOrBuilderList() {
        return unionAnimation_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
     */
    @Override
    public int getUnionAnimationCount() {
        return unionAnimation_.size();
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
     */
    @Override
    public UnionAnimationInfo getUnionAnimation(int index) {
        return unionAnimation_.get(index);
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
     */
    @Override
    public UnionAnimationInfoOrBuilder getUnionAnimationOrBuilder(
            int index) {
        return unionAnimation_.get(index);
    }

    public static final int TAB_INFO_FIELD_NUMBER = 10;
    /**
     * Field 10, one RankListTabInfo per record on the wire.
     */
    @SuppressWarnings("serial")
    private java.util.List<RankListTabInfo> tabInfo_;

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
     */
    @Override
    public java.util.List<RankListTabInfo> getTabInfoList() {
        // Returned as it is. Its elements are themselves immutable RankListTabInfo messages.
        return tabInfo_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
     */
    @Override
    public java.util.List<? extends RankListTabInfoOrBuilder>
    getTabInfoOrBuilderList() {
        return tabInfo_;
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
     */
    @Override
    public int getTabInfoCount() {
        return tabInfo_.size();
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
     */
    @Override
    public RankListTabInfo getTabInfo(int index) {
        return tabInfo_.get(index);
    }

    /**
     * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
     */
    @Override
    public RankListTabInfoOrBuilder getTabInfoOrBuilder(
            int index) {
        return tabInfo_.get(index);
    }

    /**
     * Memo byte for isInitialized: -1 until the first call.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No field here or in any nested type is required, so the result is always true, cached as
        // 1 after the first call.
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
        // The header is written when bit 0x1 is set, even if it equals CommonMessageData's
        // default.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getCommon());
        }
        // Each RankUpdate becomes its own record with tag 18, so a list of n entries repeats the
        // tag n times.
        for (int i = 0; i < updatesList_.size(); i++) {
            output.writeMessage(2, updatesList_.get(i));
        }
        // Skipped when zero. Example: a groupType of 1 costs 2 bytes, tag 24 and varint 1.
        if (groupType_ != 0L) {
            output.writeInt64(3, groupType_);
        }
        // Field 5 comes right after field 3 on the wire.
        if (priority_ != 0L) {
            output.writeInt64(5, priority_);
        }
        // tabsList entries are written under field 6 in list order.
        for (int i = 0; i < tabsList_.size(); i++) {
            output.writeMessage(6, tabsList_.get(i));
        }
        // The two flags are written only when true, with 2 bytes each.
        if (isAnimationLoopPlay_ != false) {
            output.writeBool(7, isAnimationLoopPlay_);
        }
        if (animationLoopForOff_ != false) {
            output.writeBool(8, animationLoopForOff_);
        }
        // Field 9 elements follow the flags, in list order.
        for (int i = 0; i < unionAnimation_.size(); i++) {
            output.writeMessage(9, unionAnimation_.get(i));
        }
        // Field 10 elements come last among the known fields.
        for (int i = 0; i < tabInfo_.size(); i++) {
            output.writeMessage(10, tabInfo_.get(i));
        }
        // Unknown fields, such as field 4, are re-emitted after all known ones.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1)
            return size;

        // Example: two updates of 4 bytes each add 2 × (1 + 1 + 4) = 12 bytes, and priority 300
        // adds 1 tag byte plus 2 varint bytes.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(1, getCommon());
        }
        for (int i = 0; i < updatesList_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, updatesList_.get(i));
        }
        // A negative groupType costs 11 bytes: the tag plus ten varint bytes.
        if (groupType_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, groupType_);
        }
        if (priority_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, priority_);
        }
        for (int i = 0; i < tabsList_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(6, tabsList_.get(i));
        }
        // A true flag with a field number below 16 costs exactly 2 bytes.
        if (isAnimationLoopPlay_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(7, isAnimationLoopPlay_);
        }
        if (animationLoopForOff_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(8, animationLoopForOff_);
        }
        for (int i = 0; i < unionAnimation_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(9, unionAnimation_.get(i));
        }
        for (int i = 0; i < tabInfo_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(10, tabInfo_.get(i));
        }
        // Must equal the bytes that writeTo would produce, because this size becomes the length
        // prefix when the message is nested or written delimited.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WebcastRankUpdateMessage)) {
            return super.equals(obj);
        }
        WebcastRankUpdateMessage other = (WebcastRankUpdateMessage) obj;

        // The header's presence must match before its contents are compared, so a set-but-default
        // header differs from an absent one.
        if (hasCommon() != other.hasCommon())
            return false;
        if (hasCommon()) {
            if (!getCommon()
                    .equals(other.getCommon()))
                return false;
        }
        // The lists are compared in order, so a reordered list makes the messages unequal.
        if (!getUpdatesListList()
                .equals(other.getUpdatesListList()))
            return false;
        if (getGroupType()
                != other.getGroupType())
            return false;
        if (getPriority()
                != other.getPriority())
            return false;
        // tabsList is compared separately from tabInfo; the two lists never mix.
        if (!getTabsListList()
                .equals(other.getTabsListList()))
            return false;
        if (getIsAnimationLoopPlay()
                != other.getIsAnimationLoopPlay())
            return false;
        if (getAnimationLoopForOff()
                != other.getAnimationLoopForOff())
            return false;
        // Compared element by element, with each element using its own equals on raw enum numbers.
        if (!getUnionAnimationList()
                .equals(other.getUnionAnimationList()))
            return false;
        if (!getTabInfoList()
                .equals(other.getTabInfoList()))
            return false;
        // Unknown fields count too, so a message that carried field 4 differs from one that did
        // not.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor, then every present field by number and value.
        // Empty lists and an absent header add nothing.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasCommon()) {
            hash = (37 * hash) + COMMON_FIELD_NUMBER;
            hash = (53 * hash) + getCommon().hashCode();
        }
        // Lists join the hash only when they are non-empty, in line with writeTo, which writes
        // nothing for them.
        if (getUpdatesListCount() > 0) {
            hash = (37 * hash) + UPDATESLIST_FIELD_NUMBER;
            hash = (53 * hash) + getUpdatesListList().hashCode();
        }
        // groupType always joins the hash, even when 0, because it is a scalar.
        hash = (37 * hash) + GROUPTYPE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getGroupType());
        hash = (37 * hash) + PRIORITY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getPriority());
        if (getTabsListCount() > 0) {
            hash = (37 * hash) + TABSLIST_FIELD_NUMBER;
            hash = (53 * hash) + getTabsListList().hashCode();
        }
        hash = (37 * hash) + ISANIMATIONLOOPPLAY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsAnimationLoopPlay());
        hash = (37 * hash) + ANIMATIONLOOPFOROFF_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getAnimationLoopForOff());
        if (getUnionAnimationCount() > 0) {
            hash = (37 * hash) + UNION_ANIMATION_FIELD_NUMBER;
            hash = (53 * hash) + getUnionAnimationList().hashCode();
        }
        if (getTabInfoCount() > 0) {
            hash = (37 * hash) + TAB_INFO_FIELD_NUMBER;
            hash = (53 * hash) + getTabInfoList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Parses from memory; malformed bytes raise InvalidProtocolBufferException with the partial
     * message attached.
     */
    public static WebcastRankUpdateMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WebcastRankUpdateMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WebcastRankUpdateMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WebcastRankUpdateMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WebcastRankUpdateMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WebcastRankUpdateMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the whole stream as one message. I/O failures surface as IOException.
     */
    public static WebcastRankUpdateMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static WebcastRankUpdateMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed message and returns null when the stream is already at its end.
     */
    public static WebcastRankUpdateMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static WebcastRankUpdateMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Uses an existing CodedInputStream together with its limits and recursion depth.
     */
    public static WebcastRankUpdateMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static WebcastRankUpdateMessage parseFrom(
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
        // Returns an empty builder. toBuilder skips merging for the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(WebcastRankUpdateMessage prototype) {
        // The prototype's lists are adopted by reference and copied only when the builder edits
        // them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // A non-default message is merged into a new builder, so its lists are shared until the
        // first edit.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is built inside an enclosing builder, which then gets change
        // notices.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.WebcastRankUpdateMessage}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.WebcastRankUpdateMessage)
            WebcastRankUpdateMessageOrBuilder {
        /**
         * Bit layout: 0x1 common set, 0x2 updatesList owned, 0x4 groupType set, 0x8 priority set,
         * 0x10 tabsList owned, 0x20 isAnimationLoopPlay set, 0x40 animationLoopForOff set, 0x80
         * unionAnimation owned, 0x100 tabInfo owned. An "owned" bit means the list is a private
         * ArrayList.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            WebcastRankUpdateMessage.class, Builder.class);
        }

        /**
         * The builders of the nested fields are created here only when alwaysUseFieldBuilders is
         * on.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library-wide alwaysUseFieldBuilders flag is on, all five nested field builders
         * are created up front. Every access then takes the field-builder path.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getCommonFieldBuilder();
                getUpdatesListFieldBuilder();
                getTabsListFieldBuilder();
                getUnionAnimationFieldBuilder();
                getTabInfoFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base class drops unknown fields. Then the header, all four lists, both numbers
            // and both flags return to their defaults.
            super.clear();
            bitField0_ = 0;
            // Both the plain header and its builder are dropped, and dispose detaches the builder
            // from this one.
            common_ = null;
            if (commonBuilder_ != null) {
                commonBuilder_.dispose();
                commonBuilder_ = null;
            }
            // With no field builder, the list returns to the shared empty list. Otherwise the
            // field builder is emptied and updatesList_ stays null.
            if (updatesListBuilder_ == null) {
                updatesList_ = Collections.emptyList();
            } else {
                updatesList_ = null;
                updatesListBuilder_.clear();
            }
            // The ownership bit is cleared along with the list, so the next add makes a fresh
            // private copy.
            bitField0_ = (bitField0_ & ~0x00000002);
            groupType_ = 0L;
            priority_ = 0L;
            if (tabsListBuilder_ == null) {
                tabsList_ = Collections.emptyList();
            } else {
                tabsList_ = null;
                tabsListBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000010);
            isAnimationLoopPlay_ = false;
            animationLoopForOff_ = false;
            if (unionAnimationBuilder_ == null) {
                unionAnimation_ = Collections.emptyList();
            } else {
                unionAnimation_ = null;
                unionAnimationBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            if (tabInfoBuilder_ == null) {
                tabInfo_ = Collections.emptyList();
            } else {
                tabInfo_ = null;
                tabInfoBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Webcast.internal_static_TikTok_WebcastRankUpdateMessage_descriptor;
        }

        @Override
        public WebcastRankUpdateMessage getDefaultInstanceForType() {
            return WebcastRankUpdateMessage.getDefaultInstance();
        }

        @Override
        public WebcastRankUpdateMessage build() {
            // Never throws here, because isInitialized always returns true.
            WebcastRankUpdateMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public WebcastRankUpdateMessage buildPartial() {
            WebcastRankUpdateMessage result = new WebcastRankUpdateMessage(
                    this);
            // Lists are transferred before the mask test, because a builder that only adopted
            // lists through merges has no bit set yet still holds elements.
            buildPartialRepeatedFields(result);
            // A builder with nothing set skips buildPartial0, and the result keeps zero defaults
            // and no header.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks the builder clean, so the next edit notifies any parent again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(
                WebcastRankUpdateMessage result) {
            // For each list: an owned ArrayList is wrapped read-only and ownership is released, so
            // the message and the builder share it until the builder's next edit copies it. A list
            // that is not owned is already read-only and is shared as it is.
            if (updatesListBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    updatesList_ = Collections.unmodifiableList(updatesList_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.updatesList_ = updatesList_;
            } else {
                result.updatesList_ = updatesListBuilder_.build();
            }
            // tabsList follows the same rule with ownership bit 0x10.
            if (tabsListBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)) {
                    tabsList_ = Collections.unmodifiableList(tabsList_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.tabsList_ = tabsList_;
            } else {
                result.tabsList_ = tabsListBuilder_.build();
            }
            // unionAnimation uses ownership bit 0x80.
            if (unionAnimationBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0)) {
                    unionAnimation_ = Collections.unmodifiableList(unionAnimation_);
                    bitField0_ = (bitField0_ & ~0x00000080);
                }
                result.unionAnimation_ = unionAnimation_;
            } else {
                result.unionAnimation_ = unionAnimationBuilder_.build();
            }
            // tabInfo uses ownership bit 0x100. A field builder, if present, produces the list
            // from its element builders instead.
            if (tabInfoBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0)) {
                    tabInfo_ = Collections.unmodifiableList(tabInfo_);
                    bitField0_ = (bitField0_ & ~0x00000100);
                }
                result.tabInfo_ = tabInfo_;
            } else {
                result.tabInfo_ = tabInfoBuilder_.build();
            }
        }

        private void buildPartial0(
                WebcastRankUpdateMessage result) {
            // The mask is read once, after buildPartialRepeatedFields has cleared the ownership
            // bits, and those bits play no part here anyway.
            int from_bitField0_ = bitField0_;
            // Collects presence bits for the result. Only common has one, at 0x1.
            int to_bitField0_ = 0;
            // With a nested header builder active, build() snapshots it, so later edits to that
            // builder do not reach the result.
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.common_ = commonBuilder_ == null
                        ? common_ : commonBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            // The scalar fields are copied only when their bits are set. Unset ones keep the
            // message's zero initializers.
            if ((from_bitField0_ & 0x00000004) != 0) {
                result.groupType_ = groupType_;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                result.priority_ = priority_;
            }
            if ((from_bitField0_ & 0x00000020) != 0) {
                result.isAnimationLoopPlay_ = isAnimationLoopPlay_;
            }
            if ((from_bitField0_ & 0x00000040) != 0) {
                result.animationLoopForOff_ = animationLoopForOff_;
            }
            // ORed into the result, giving hasCommon its answer.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Same-type input uses the typed merge; anything else is merged by descriptor in the
            // base class.
            if (other instanceof WebcastRankUpdateMessage) {
                return mergeFrom((WebcastRankUpdateMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(WebcastRankUpdateMessage other) {
            // Merging the default instance is a no-op, so the method returns before touching any
            // list.
            if (other == WebcastRankUpdateMessage.getDefaultInstance())
                return this;
            // The header merges field by field into any existing header; see mergeCommon.
            if (other.hasCommon()) {
                mergeCommon(other.getCommon());
            }
            // Plain-list mode: an empty list here adopts other's read-only list without copying,
            // and otherwise other's entries are appended to a private copy. Example: 1 update here
            // plus 2 in other gives 3, with the existing one first.
            if (updatesListBuilder_ == null) {
                if (!other.updatesList_.isEmpty()) {
                    if (updatesList_.isEmpty()) {
                        updatesList_ = other.updatesList_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureUpdatesListIsMutable();
                        updatesList_.addAll(other.updatesList_);
                    }
                    onChanged();
                }
            } else {
                // Field-builder mode: an empty field builder is discarded so that other's list can
                // be adopted directly, and a non-empty one appends other's entries.
                if (!other.updatesList_.isEmpty()) {
                    if (updatesListBuilder_.isEmpty()) {
                        updatesListBuilder_.dispose();
                        updatesListBuilder_ = null;
                        updatesList_ = other.updatesList_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        // Recreated at once only when alwaysUseFieldBuilders is on; otherwise it
                        // stays null until requested.
                        updatesListBuilder_ =
                                GeneratedMessage.alwaysUseFieldBuilders ? getUpdatesListFieldBuilder() : null;
                    } else {
                        updatesListBuilder_.addAllMessages(other.updatesList_);
                    }
                }
            }
            // Scalars are copied only when non-zero in other, so a merge never resets them.
            if (other.getGroupType() != 0L) {
                setGroupType(other.getGroupType());
            }
            if (other.getPriority() != 0L) {
                setPriority(other.getPriority());
            }
            // tabsList merges the same way, with ownership bit 0x10.
            if (tabsListBuilder_ == null) {
                if (!other.tabsList_.isEmpty()) {
                    if (tabsList_.isEmpty()) {
                        tabsList_ = other.tabsList_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureTabsListIsMutable();
                        tabsList_.addAll(other.tabsList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.tabsList_.isEmpty()) {
                    if (tabsListBuilder_.isEmpty()) {
                        tabsListBuilder_.dispose();
                        tabsListBuilder_ = null;
                        tabsList_ = other.tabsList_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                        tabsListBuilder_ =
                                GeneratedMessage.alwaysUseFieldBuilders ? getTabsListFieldBuilder() : null;
                    } else {
                        tabsListBuilder_.addAllMessages(other.tabsList_);
                    }
                }
            }
            // A false flag in other never clears a true flag here.
            if (other.getIsAnimationLoopPlay() != false) {
                setIsAnimationLoopPlay(other.getIsAnimationLoopPlay());
            }
            if (other.getAnimationLoopForOff() != false) {
                setAnimationLoopForOff(other.getAnimationLoopForOff());
            }
            // unionAnimation merges the same way, with ownership bit 0x80.
            if (unionAnimationBuilder_ == null) {
                if (!other.unionAnimation_.isEmpty()) {
                    if (unionAnimation_.isEmpty()) {
                        unionAnimation_ = other.unionAnimation_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                    } else {
                        ensureUnionAnimationIsMutable();
                        unionAnimation_.addAll(other.unionAnimation_);
                    }
                    onChanged();
                }
            } else {
                if (!other.unionAnimation_.isEmpty()) {
                    if (unionAnimationBuilder_.isEmpty()) {
                        unionAnimationBuilder_.dispose();
                        unionAnimationBuilder_ = null;
                        unionAnimation_ = other.unionAnimation_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                        unionAnimationBuilder_ =
                                GeneratedMessage.alwaysUseFieldBuilders ? getUnionAnimationFieldBuilder() : null;
                    } else {
                        unionAnimationBuilder_.addAllMessages(other.unionAnimation_);
                    }
                }
            }
            // tabInfo merges the same way, with ownership bit 0x100.
            if (tabInfoBuilder_ == null) {
                if (!other.tabInfo_.isEmpty()) {
                    if (tabInfo_.isEmpty()) {
                        tabInfo_ = other.tabInfo_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                    } else {
                        ensureTabInfoIsMutable();
                        tabInfo_.addAll(other.tabInfo_);
                    }
                    onChanged();
                }
            } else {
                if (!other.tabInfo_.isEmpty()) {
                    if (tabInfoBuilder_.isEmpty()) {
                        tabInfoBuilder_.dispose();
                        tabInfoBuilder_ = null;
                        tabInfo_ = other.tabInfo_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                        tabInfoBuilder_ =
                                GeneratedMessage.alwaysUseFieldBuilders ? getTabInfoFieldBuilder() : null;
                    } else {
                        tabInfoBuilder_.addAllMessages(other.tabInfo_);
                    }
                }
            }
            // Unknown fields of other are merged in, and one onChanged then covers the whole
            // merge.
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
            // A null registry is refused up front, because every nested readMessage receives it.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                // Loops until readTag returns 0, or until an end-group tag makes parseUnknownField
                // return false.
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited (1 << 3 | 2). It is read straight
                        // into the nested header builder, so a second occurrence merges into the
                        // first.
                        case 10: {
                            input.readMessage(
                                    getCommonFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is field 2, length-delimited (2 << 3 | 2). Each occurrence is a
                        // complete RankUpdate appended in wire order.
                        case 18: {
                            RankUpdate m =
                                    input.readMessage(
                                            RankUpdate.parser(),
                                            extensionRegistry);
                            // Appends to whichever store is active, copying a shared plain list
                            // first.
                            if (updatesListBuilder_ == null) {
                                ensureUpdatesListIsMutable();
                                updatesList_.add(m);
                            } else {
                                updatesListBuilder_.addMessage(m);
                            }
                            break;
                        } // case 18
                        // Tag 24 is field 3 as a varint (3 << 3 | 0). The last occurrence wins.
                        case 24: {
                            groupType_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // Tag 40 is field 5 as a varint (5 << 3 | 0). A field 4 tag would be 32
                        // and falls to the default branch.
                        case 40: {
                            priority_ = input.readInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 40
                        // Tag 50 is field 6, length-delimited (6 << 3 | 2), and adds one
                        // RankTabInfo per occurrence.
                        case 50: {
                            RankTabInfo m =
                                    input.readMessage(
                                            RankTabInfo.parser(),
                                            extensionRegistry);
                            if (tabsListBuilder_ == null) {
                                ensureTabsListIsMutable();
                                tabsList_.add(m);
                            } else {
                                tabsListBuilder_.addMessage(m);
                            }
                            break;
                        } // case 50
                        // Tag 56 is field 7 as a varint (7 << 3 | 0). Any non-zero value reads as
                        // true.
                        case 56: {
                            isAnimationLoopPlay_ = input.readBool();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 56
                        // Tag 64 is field 8 as a varint (8 << 3 | 0).
                        case 64: {
                            animationLoopForOff_ = input.readBool();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 64
                        // Tag 74 is field 9, length-delimited (9 << 3 | 2), and adds one
                        // UnionAnimationInfo per occurrence.
                        case 74: {
                            UnionAnimationInfo m =
                                    input.readMessage(
                                            UnionAnimationInfo.parser(),
                                            extensionRegistry);
                            if (unionAnimationBuilder_ == null) {
                                ensureUnionAnimationIsMutable();
                                unionAnimation_.add(m);
                            } else {
                                unionAnimationBuilder_.addMessage(m);
                            }
                            break;
                        } // case 74
                        // Tag 82 is field 10, length-delimited (10 << 3 | 2), and adds one
                        // RankListTabInfo per occurrence.
                        case 82: {
                            RankListTabInfo m =
                                    input.readMessage(
                                            RankListTabInfo.parser(),
                                            extensionRegistry);
                            if (tabInfoBuilder_ == null) {
                                ensureTabInfoIsMutable();
                                tabInfo_.add(m);
                            } else {
                                tabInfoBuilder_.addMessage(m);
                            }
                            break;
                        } // case 82
                        // Field 4, unknown field numbers and mismatched wire types are stored as
                        // unknown fields and written back by writeTo.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // A wrapped I/O failure is rethrown as the original IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike. Data read before an error stays in the
                // builder for PARSER's partial result.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Plain holder for the header, used until a field builder is created.
         */
        private CommonMessageData common_;
        /**
         * Once created, this alone holds the header and common_ stays null.
         */
        private SingleFieldBuilder<
                CommonMessageData, CommonMessageData.Builder, CommonMessageDataOrBuilder> commonBuilder_;

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         *
         * @return Whether the common field is set.
         */
        public boolean hasCommon() {
            // Bit 0x1 is set by setCommon, mergeCommon, getCommonBuilder and parsing of tag 10.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         *
         * @return The common.
         */
        @Override
        public CommonMessageData getCommon() {
            // Returns the default header when unset, never null.
            if (commonBuilder_ == null) {
                return common_ == null ? CommonMessageData.getDefaultInstance() : common_;
            } else {
                return commonBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         */
        public Builder setCommon(CommonMessageData value) {
            // Null is refused in plain mode, and setMessage checks it otherwise. The header is
            // marked present even if it equals the default.
            if (commonBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                common_ = value;
            } else {
                commonBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         */
        public Builder setCommon(
                CommonMessageData.Builder builderForValue) {
            // Snapshots builderForValue, so the caller's builder stays separate.
            if (commonBuilder_ == null) {
                common_ = builderForValue.build();
            } else {
                commonBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         */
        public Builder mergeCommon(CommonMessageData value) {
            // A non-default header already set here is merged into field by field, through a
            // nested builder. Otherwise value replaces it outright.
            if (commonBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) &&
                        common_ != null &&
                        common_ != CommonMessageData.getDefaultInstance()) {
                    getCommonBuilder().mergeFrom(value);
                } else {
                    common_ = value;
                }
            } else {
                commonBuilder_.mergeFrom(value);
            }
            // The bit is set here only when a plain value is held.
            if (common_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         */
        public Builder clearCommon() {
            // Clears presence and value, and disposes any nested builder so that it stops
            // reporting here.
            bitField0_ = (bitField0_ & ~0x00000001);
            common_ = null;
            if (commonBuilder_ != null) {
                commonBuilder_.dispose();
                commonBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         */
        public CommonMessageData.Builder getCommonBuilder() {
            // Fetching the nested builder marks the header as present, so it will be written even
            // if left at its defaults.
            bitField0_ |= 0x00000001;
            onChanged();
            return getCommonFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         */
        @Override
        public CommonMessageDataOrBuilder getCommonOrBuilder() {
            // Prefers a live builder view, otherwise the stored header or the default.
            if (commonBuilder_ != null) {
                return commonBuilder_.getMessageOrBuilder();
            } else {
                return common_ == null ?
                        CommonMessageData.getDefaultInstance() : common_;
            }
        }

        /**
         * <code>.TikTok.CommonMessageData common = 1;</code>
         */
        private SingleFieldBuilder<
                CommonMessageData, CommonMessageData.Builder, CommonMessageDataOrBuilder>
        getCommonFieldBuilder() {
            // Seeds the field builder from getCommon, then nulls common_ so that only the builder
            // holds the header.
            if (commonBuilder_ == null) {
                commonBuilder_ = new SingleFieldBuilder<
                        CommonMessageData, CommonMessageData.Builder, CommonMessageDataOrBuilder>(
                        getCommon(),
                        getParentForChildren(),
                        isClean());
                // Without this, getCommon would still return the old plain header, because it only
                // checks commonBuilder_ for null.
                common_ = null;
            }
            return commonBuilder_;
        }

        /**
         * Starts as the shared empty list, which must not be written to.
         * ensureUpdatesListIsMutable replaces it before the first write.
         */
        private java.util.List<RankUpdate> updatesList_ =
                Collections.emptyList();

        /**
         * Copy-on-write for updatesList. When bit 0x2 is clear, the list may be shared with a
         * built message or with the prototype of a merge, so it is copied before writing. Example:
         * after build() shares 3 updates, removeUpdatesList(0) copies them and removes one here,
         * while the built message keeps all 3.
         */
        private void ensureUpdatesListIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                updatesList_ = new ArrayList<RankUpdate>(updatesList_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Null until element builders are requested; afterwards it alone holds the updates.
         */
        private RepeatedFieldBuilder<
                RankUpdate, RankUpdate.Builder, RankUpdateOrBuilder> updatesListBuilder_;

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        @Override
        public java.util.List<RankUpdate> getUpdatesListList() {
            // In plain mode, returns a read-only view of the current list, not a snapshot.
            if (updatesListBuilder_ == null) {
                return Collections.unmodifiableList(updatesList_);
            } else {
                return updatesListBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        @Override
        public int getUpdatesListCount() {
            // Counts from whichever store is active.
            if (updatesListBuilder_ == null) {
                return updatesList_.size();
            } else {
                return updatesListBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        @Override
        public RankUpdate getUpdatesList(int index) {
            // In field-builder mode, the element is built from its builder if needed.
            if (updatesListBuilder_ == null) {
                return updatesList_.get(index);
            } else {
                return updatesListBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder setUpdatesList(
                int index, RankUpdate value) {
            // Replaces the entry at index and throws IndexOutOfBoundsException outside the list.
            // The list is made private first.
            if (updatesListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUpdatesListIsMutable();
                updatesList_.set(index, value);
                onChanged();
            } else {
                updatesListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder setUpdatesList(
                int index, RankUpdate.Builder builderForValue) {
            // Builds builderForValue at once and stores the finished message.
            if (updatesListBuilder_ == null) {
                ensureUpdatesListIsMutable();
                updatesList_.set(index, builderForValue.build());
                onChanged();
            } else {
                updatesListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder addUpdatesList(RankUpdate value) {
            // Appends at the end. A shared list is copied before the first append.
            if (updatesListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUpdatesListIsMutable();
                updatesList_.add(value);
                onChanged();
            } else {
                updatesListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder addUpdatesList(
                int index, RankUpdate value) {
            // Inserts at index, which may equal the count to append.
            if (updatesListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUpdatesListIsMutable();
                updatesList_.add(index, value);
                onChanged();
            } else {
                updatesListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder addUpdatesList(
                RankUpdate.Builder builderForValue) {
            // Appends a snapshot of builderForValue.
            if (updatesListBuilder_ == null) {
                ensureUpdatesListIsMutable();
                updatesList_.add(builderForValue.build());
                onChanged();
            } else {
                updatesListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder addUpdatesList(
                int index, RankUpdate.Builder builderForValue) {
            // Inserts a snapshot of builderForValue at index.
            if (updatesListBuilder_ == null) {
                ensureUpdatesListIsMutable();
                updatesList_.add(index, builderForValue.build());
                onChanged();
            } else {
                updatesListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder addAllUpdatesList(
                Iterable<? extends RankUpdate> values) {
            // Rejects null elements with NullPointerException, and works on a private copy of the
            // list.
            if (updatesListBuilder_ == null) {
                ensureUpdatesListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, updatesList_);
                onChanged();
            } else {
                updatesListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder clearUpdatesList() {
            // Returns to the shared empty list and drops ownership, or empties the field builder.
            if (updatesListBuilder_ == null) {
                updatesList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                updatesListBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public Builder removeUpdatesList(int index) {
            // Removing also needs a private copy, because the current list may be read-only.
            if (updatesListBuilder_ == null) {
                ensureUpdatesListIsMutable();
                updatesList_.remove(index);
                onChanged();
            } else {
                updatesListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public RankUpdate.Builder getUpdatesListBuilder(
                int index) {
            // Switches to field-builder mode and returns the live builder of one update. Edits to
            // it show up here.
            return getUpdatesListFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        @Override
        public RankUpdateOrBuilder getUpdatesListOrBuilder(
                int index) {
            // Either a finished message or a live builder view, depending on the mode.
            if (updatesListBuilder_ == null) {
                return updatesList_.get(index);
            } else {
                return updatesListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        @Override
        public java.util.List<? extends RankUpdateOrBuilder>
        getUpdatesListOrBuilderList() {
            // A read-only list in either mode. In field-builder mode its elements may still be
            // changing builders.
            if (updatesListBuilder_ != null) {
                return updatesListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(updatesList_);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public RankUpdate.Builder addUpdatesListBuilder() {
            // Appends a default RankUpdate and returns its builder. The entry exists even if
            // nothing is set on it.
            return getUpdatesListFieldBuilder().addBuilder(
                    RankUpdate.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public RankUpdate.Builder addUpdatesListBuilder(
                int index) {
            // Inserts a default RankUpdate at index and returns its builder.
            return getUpdatesListFieldBuilder().addBuilder(
                    index, RankUpdate.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankUpdate updatesList = 2;</code>
         */
        public java.util.List<RankUpdate.Builder>
        getUpdatesListBuilderList() {
            // A live list of builders for every update, which forces field-builder mode.
            return getUpdatesListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                RankUpdate, RankUpdate.Builder, RankUpdateOrBuilder>
        getUpdatesListFieldBuilder() {
            // One-time switch. The list and its ownership state pass to the field builder, which
            // copies on write when it does not own the list.
            if (updatesListBuilder_ == null) {
                updatesListBuilder_ = new RepeatedFieldBuilder<
                        RankUpdate, RankUpdate.Builder, RankUpdateOrBuilder>(
                        updatesList_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulled so that plain-list code paths cannot read a stale copy.
                updatesList_ = null;
            }
            return updatesListBuilder_;
        }

        /**
         * Builder copy of field 3, tracked by bit 0x4.
         */
        private long groupType_;

        /**
         * <code>int64 groupType = 3;</code>
         *
         * @return The groupType.
         */
        @Override
        public long getGroupType() {
            return groupType_;
        }

        /**
         * <code>int64 groupType = 3;</code>
         *
         * @param value The groupType to set.
         * @return This builder for chaining.
         */
        public Builder setGroupType(long value) {

            // Bit 0x4 marks groupType for copying by buildPartial0.
            groupType_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>int64 groupType = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGroupType() {
            // Drops bit 0x4 and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000004);
            groupType_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 5, tracked by bit 0x8.
         */
        private long priority_;

        /**
         * <code>int64 priority = 5;</code>
         *
         * @return The priority.
         */
        @Override
        public long getPriority() {
            return priority_;
        }

        /**
         * <code>int64 priority = 5;</code>
         *
         * @param value The priority to set.
         * @return This builder for chaining.
         */
        public Builder setPriority(long value) {

            // Bit 0x8 marks priority for copying.
            priority_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>int64 priority = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPriority() {
            // Drops bit 0x8 and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000008);
            priority_ = 0L;
            onChanged();
            return this;
        }

        /**
         * The tabsList store for plain-list mode, starting as the shared empty list.
         */
        private java.util.List<RankTabInfo> tabsList_ =
                Collections.emptyList();

        /**
         * Copy-on-write for tabsList, keyed on bit 0x10. The first write after a build or an
         * adopting merge copies; later writes reuse the copy.
         */
        private void ensureTabsListIsMutable() {
            if (!((bitField0_ & 0x00000010) != 0)) {
                tabsList_ = new ArrayList<RankTabInfo>(tabsList_);
                bitField0_ |= 0x00000010;
            }
        }

        /**
         * Null until an element builder is requested for tabsList.
         */
        private RepeatedFieldBuilder<
                RankTabInfo, RankTabInfo.Builder, RankTabInfoOrBuilder> tabsListBuilder_;

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        @Override
        public java.util.List<RankTabInfo> getTabsListList() {
            // A read-only view in plain mode, or the field builder's message list.
            if (tabsListBuilder_ == null) {
                return Collections.unmodifiableList(tabsList_);
            } else {
                return tabsListBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        @Override
        public int getTabsListCount() {
            // Counts from whichever store is active.
            if (tabsListBuilder_ == null) {
                return tabsList_.size();
            } else {
                return tabsListBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        @Override
        public RankTabInfo getTabsList(int index) {
            // Index rules follow List.get.
            if (tabsListBuilder_ == null) {
                return tabsList_.get(index);
            } else {
                return tabsListBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder setTabsList(
                int index, RankTabInfo value) {
            // Replaces an entry after making the list private, and throws
            // IndexOutOfBoundsException outside the list.
            if (tabsListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTabsListIsMutable();
                tabsList_.set(index, value);
                onChanged();
            } else {
                tabsListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder setTabsList(
                int index, RankTabInfo.Builder builderForValue) {
            // Stores a snapshot of builderForValue at index.
            if (tabsListBuilder_ == null) {
                ensureTabsListIsMutable();
                tabsList_.set(index, builderForValue.build());
                onChanged();
            } else {
                tabsListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder addTabsList(RankTabInfo value) {
            // Appends one RankTabInfo, copying a shared list first.
            if (tabsListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTabsListIsMutable();
                tabsList_.add(value);
                onChanged();
            } else {
                tabsListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder addTabsList(
                int index, RankTabInfo value) {
            // Inserts at index. An index equal to the count appends.
            if (tabsListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTabsListIsMutable();
                tabsList_.add(index, value);
                onChanged();
            } else {
                tabsListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder addTabsList(
                RankTabInfo.Builder builderForValue) {
            // Appends a snapshot of builderForValue.
            if (tabsListBuilder_ == null) {
                ensureTabsListIsMutable();
                tabsList_.add(builderForValue.build());
                onChanged();
            } else {
                tabsListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder addTabsList(
                int index, RankTabInfo.Builder builderForValue) {
            // Inserts a snapshot of builderForValue at index.
            if (tabsListBuilder_ == null) {
                ensureTabsListIsMutable();
                tabsList_.add(index, builderForValue.build());
                onChanged();
            } else {
                tabsListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder addAllTabsList(
                Iterable<? extends RankTabInfo> values) {
            // Adds every element in iteration order and refuses null elements.
            if (tabsListBuilder_ == null) {
                ensureTabsListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, tabsList_);
                onChanged();
            } else {
                tabsListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder clearTabsList() {
            // Resets to the shared empty list and drops bit 0x10, or empties the field builder.
            if (tabsListBuilder_ == null) {
                tabsList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
            } else {
                tabsListBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public Builder removeTabsList(int index) {
            // Makes the list private before removing, because it may be shared.
            if (tabsListBuilder_ == null) {
                ensureTabsListIsMutable();
                tabsList_.remove(index);
                onChanged();
            } else {
                tabsListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public RankTabInfo.Builder getTabsListBuilder(
                int index) {
            // Switches to field-builder mode and returns a live builder for one tab.
            return getTabsListFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        @Override
        public RankTabInfoOrBuilder getTabsListOrBuilder(
                int index) {
            // A message or a live builder view, depending on the mode.
            if (tabsListBuilder_ == null) {
                return tabsList_.get(index);
            } else {
                return tabsListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        @Override
        public java.util.List<? extends RankTabInfoOrBuilder>
        getTabsListOrBuilderList() {
            // A read-only list in either mode.
            if (tabsListBuilder_ != null) {
                return tabsListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(tabsList_);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public RankTabInfo.Builder addTabsListBuilder() {
            // Appends a default RankTabInfo and returns its builder.
            return getTabsListFieldBuilder().addBuilder(
                    RankTabInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public RankTabInfo.Builder addTabsListBuilder(
                int index) {
            // Inserts a default RankTabInfo at index and returns its builder.
            return getTabsListFieldBuilder().addBuilder(
                    index, RankTabInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankTabInfo tabsList = 6;</code>
         */
        public java.util.List<RankTabInfo.Builder>
        getTabsListBuilderList() {
            // Live builders for every tab, which forces field-builder mode.
            return getTabsListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                RankTabInfo, RankTabInfo.Builder, RankTabInfoOrBuilder>
        getTabsListFieldBuilder() {
            // Hands the current list and its ownership bit 0x10 to a new field builder, then nulls
            // tabsList_.
            if (tabsListBuilder_ == null) {
                tabsListBuilder_ = new RepeatedFieldBuilder<
                        RankTabInfo, RankTabInfo.Builder, RankTabInfoOrBuilder>(
                        tabsList_,
                        ((bitField0_ & 0x00000010) != 0),
                        getParentForChildren(),
                        isClean());
                tabsList_ = null;
            }
            return tabsListBuilder_;
        }

        /**
         * Builder copy of field 7, tracked by bit 0x20.
         */
        private boolean isAnimationLoopPlay_;

        /**
         * <code>bool isAnimationLoopPlay = 7;</code>
         *
         * @return The isAnimationLoopPlay.
         */
        @Override
        public boolean getIsAnimationLoopPlay() {
            return isAnimationLoopPlay_;
        }

        /**
         * <code>bool isAnimationLoopPlay = 7;</code>
         *
         * @param value The isAnimationLoopPlay to set.
         * @return This builder for chaining.
         */
        public Builder setIsAnimationLoopPlay(boolean value) {

            // Bit 0x20 is set even for false. The built message is false either way.
            isAnimationLoopPlay_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>bool isAnimationLoopPlay = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsAnimationLoopPlay() {
            // Drops bit 0x20 and resets the flag to false.
            bitField0_ = (bitField0_ & ~0x00000020);
            isAnimationLoopPlay_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 8, tracked by bit 0x40.
         */
        private boolean animationLoopForOff_;

        /**
         * <code>bool animationLoopForOff = 8;</code>
         *
         * @return The animationLoopForOff.
         */
        @Override
        public boolean getAnimationLoopForOff() {
            return animationLoopForOff_;
        }

        /**
         * <code>bool animationLoopForOff = 8;</code>
         *
         * @param value The animationLoopForOff to set.
         * @return This builder for chaining.
         */
        public Builder setAnimationLoopForOff(boolean value) {

            // Bit 0x40 marks the flag for buildPartial0.
            animationLoopForOff_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>bool animationLoopForOff = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAnimationLoopForOff() {
            // Drops bit 0x40 and resets the flag to false.
            bitField0_ = (bitField0_ & ~0x00000040);
            animationLoopForOff_ = false;
            onChanged();
            return this;
        }

        /**
         * The unionAnimation store for plain-list mode, starting as the shared empty list.
         */
        private java.util.List<UnionAnimationInfo> unionAnimation_ =
                Collections.emptyList();

        /**
         * Copy-on-write keyed on bit 0x80. A shared list is copied into a new ArrayList before the
         * first write.
         */
        private void ensureUnionAnimationIsMutable() {
            if (!((bitField0_ & 0x00000080) != 0)) {
                unionAnimation_ = new ArrayList<UnionAnimationInfo>(unionAnimation_);
                bitField0_ |= 0x00000080;
            }
        }

        /**
         * Null until element builders are requested for unionAnimation.
         */
        private RepeatedFieldBuilder<
                UnionAnimationInfo, UnionAnimationInfo.Builder, UnionAnimationInfoOrBuilder> unionAnimationBuilder_;

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        @Override
        public java.util.List<UnionAnimationInfo> getUnionAnimationList() {
            // A read-only view in plain mode, or the field builder's message list.
            if (unionAnimationBuilder_ == null) {
                return Collections.unmodifiableList(unionAnimation_);
            } else {
                return unionAnimationBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        @Override
        public int getUnionAnimationCount() {
            // Counts from whichever store is active.
            if (unionAnimationBuilder_ == null) {
                return unionAnimation_.size();
            } else {
                return unionAnimationBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        @Override
        public UnionAnimationInfo getUnionAnimation(int index) {
            // Index rules follow List.get.
            if (unionAnimationBuilder_ == null) {
                return unionAnimation_.get(index);
            } else {
                return unionAnimationBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder setUnionAnimation(
                int index, UnionAnimationInfo value) {
            // Replaces an entry on a private copy of the list.
            if (unionAnimationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnionAnimationIsMutable();
                unionAnimation_.set(index, value);
                onChanged();
            } else {
                unionAnimationBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder setUnionAnimation(
                int index, UnionAnimationInfo.Builder builderForValue) {
            // Stores a snapshot of builderForValue at index.
            if (unionAnimationBuilder_ == null) {
                ensureUnionAnimationIsMutable();
                unionAnimation_.set(index, builderForValue.build());
                onChanged();
            } else {
                unionAnimationBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder addUnionAnimation(UnionAnimationInfo value) {
            // Appends one UnionAnimationInfo, copying a shared list first.
            if (unionAnimationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnionAnimationIsMutable();
                unionAnimation_.add(value);
                onChanged();
            } else {
                unionAnimationBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder addUnionAnimation(
                int index, UnionAnimationInfo value) {
            // Inserts at index. An index equal to the count appends.
            if (unionAnimationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnionAnimationIsMutable();
                unionAnimation_.add(index, value);
                onChanged();
            } else {
                unionAnimationBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder addUnionAnimation(
                UnionAnimationInfo.Builder builderForValue) {
            // Appends a snapshot of builderForValue.
            if (unionAnimationBuilder_ == null) {
                ensureUnionAnimationIsMutable();
                unionAnimation_.add(builderForValue.build());
                onChanged();
            } else {
                unionAnimationBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder addUnionAnimation(
                int index, UnionAnimationInfo.Builder builderForValue) {
            // Inserts a snapshot of builderForValue at index.
            if (unionAnimationBuilder_ == null) {
                ensureUnionAnimationIsMutable();
                unionAnimation_.add(index, builderForValue.build());
                onChanged();
            } else {
                unionAnimationBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder addAllUnionAnimation(
                Iterable<? extends UnionAnimationInfo> values) {
            // Adds all values in order and refuses nulls.
            if (unionAnimationBuilder_ == null) {
                ensureUnionAnimationIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, unionAnimation_);
                onChanged();
            } else {
                unionAnimationBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder clearUnionAnimation() {
            // Resets to the shared empty list and drops bit 0x80, or empties the field builder.
            if (unionAnimationBuilder_ == null) {
                unionAnimation_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
            } else {
                unionAnimationBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public Builder removeUnionAnimation(int index) {
            // Copies first when the list is shared, then removes the entry at index.
            if (unionAnimationBuilder_ == null) {
                ensureUnionAnimationIsMutable();
                unionAnimation_.remove(index);
                onChanged();
            } else {
                unionAnimationBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public UnionAnimationInfo.Builder getUnionAnimationBuilder(
                int index) {
            // Forces field-builder mode and returns a live builder for one entry.
            return getUnionAnimationFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        @Override
        public UnionAnimationInfoOrBuilder getUnionAnimationOrBuilder(
                int index) {
            // A message or a live builder view, depending on the mode.
            if (unionAnimationBuilder_ == null) {
                return unionAnimation_.get(index);
            } else {
                return unionAnimationBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        @Override
        public java.util.List<? extends UnionAnimationInfoOrBuilder>
        getUnionAnimationOrBuilderList() {
            // A read-only list in either mode.
            if (unionAnimationBuilder_ != null) {
                return unionAnimationBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(unionAnimation_);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public UnionAnimationInfo.Builder addUnionAnimationBuilder() {
            // Appends a default UnionAnimationInfo and returns its builder.
            return getUnionAnimationFieldBuilder().addBuilder(
                    UnionAnimationInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public UnionAnimationInfo.Builder addUnionAnimationBuilder(
                int index) {
            // Inserts a default UnionAnimationInfo at index and returns its builder.
            return getUnionAnimationFieldBuilder().addBuilder(
                    index, UnionAnimationInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.UnionAnimationInfo union_animation = 9;</code>
         */
        public java.util.List<UnionAnimationInfo.Builder>
        getUnionAnimationBuilderList() {
            // Live builders for all entries, which forces field-builder mode.
            return getUnionAnimationFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                UnionAnimationInfo, UnionAnimationInfo.Builder, UnionAnimationInfoOrBuilder>
        getUnionAnimationFieldBuilder() {
            // Hands the list and its ownership bit 0x80 to a new field builder, then nulls
            // unionAnimation_.
            if (unionAnimationBuilder_ == null) {
                unionAnimationBuilder_ = new RepeatedFieldBuilder<
                        UnionAnimationInfo, UnionAnimationInfo.Builder, UnionAnimationInfoOrBuilder>(
                        unionAnimation_,
                        ((bitField0_ & 0x00000080) != 0),
                        getParentForChildren(),
                        isClean());
                unionAnimation_ = null;
            }
            return unionAnimationBuilder_;
        }

        /**
         * The tabInfo store for plain-list mode, starting as the shared empty list.
         */
        private java.util.List<RankListTabInfo> tabInfo_ =
                Collections.emptyList();

        /**
         * Copy-on-write keyed on bit 0x100, the highest bit this builder uses.
         */
        private void ensureTabInfoIsMutable() {
            if (!((bitField0_ & 0x00000100) != 0)) {
                tabInfo_ = new ArrayList<RankListTabInfo>(tabInfo_);
                bitField0_ |= 0x00000100;
            }
        }

        /**
         * Null until element builders are requested for tabInfo.
         */
        private RepeatedFieldBuilder<
                RankListTabInfo, RankListTabInfo.Builder, RankListTabInfoOrBuilder> tabInfoBuilder_;

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        @Override
        public java.util.List<RankListTabInfo> getTabInfoList() {
            // A read-only view in plain mode, or the field builder's message list.
            if (tabInfoBuilder_ == null) {
                return Collections.unmodifiableList(tabInfo_);
            } else {
                return tabInfoBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        @Override
        public int getTabInfoCount() {
            // Counts from whichever store is active.
            if (tabInfoBuilder_ == null) {
                return tabInfo_.size();
            } else {
                return tabInfoBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        @Override
        public RankListTabInfo getTabInfo(int index) {
            // Index rules follow List.get.
            if (tabInfoBuilder_ == null) {
                return tabInfo_.get(index);
            } else {
                return tabInfoBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder setTabInfo(
                int index, RankListTabInfo value) {
            // Replaces an entry on a private copy of the list.
            if (tabInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTabInfoIsMutable();
                tabInfo_.set(index, value);
                onChanged();
            } else {
                tabInfoBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder setTabInfo(
                int index, RankListTabInfo.Builder builderForValue) {
            // Stores a snapshot of builderForValue at index.
            if (tabInfoBuilder_ == null) {
                ensureTabInfoIsMutable();
                tabInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                tabInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder addTabInfo(RankListTabInfo value) {
            // Appends one RankListTabInfo, copying a shared list first.
            if (tabInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTabInfoIsMutable();
                tabInfo_.add(value);
                onChanged();
            } else {
                tabInfoBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder addTabInfo(
                int index, RankListTabInfo value) {
            // Inserts at index. An index equal to the count appends.
            if (tabInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTabInfoIsMutable();
                tabInfo_.add(index, value);
                onChanged();
            } else {
                tabInfoBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder addTabInfo(
                RankListTabInfo.Builder builderForValue) {
            // Appends a snapshot of builderForValue.
            if (tabInfoBuilder_ == null) {
                ensureTabInfoIsMutable();
                tabInfo_.add(builderForValue.build());
                onChanged();
            } else {
                tabInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder addTabInfo(
                int index, RankListTabInfo.Builder builderForValue) {
            // Inserts a snapshot of builderForValue at index.
            if (tabInfoBuilder_ == null) {
                ensureTabInfoIsMutable();
                tabInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                tabInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder addAllTabInfo(
                Iterable<? extends RankListTabInfo> values) {
            // Adds all values in order and refuses nulls.
            if (tabInfoBuilder_ == null) {
                ensureTabInfoIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, tabInfo_);
                onChanged();
            } else {
                tabInfoBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder clearTabInfo() {
            // Resets to the shared empty list and drops bit 0x100, or empties the field builder.
            if (tabInfoBuilder_ == null) {
                tabInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
            } else {
                tabInfoBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public Builder removeTabInfo(int index) {
            // Copies first when the list is shared, then removes the entry at index.
            if (tabInfoBuilder_ == null) {
                ensureTabInfoIsMutable();
                tabInfo_.remove(index);
                onChanged();
            } else {
                tabInfoBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public RankListTabInfo.Builder getTabInfoBuilder(
                int index) {
            // Forces field-builder mode and returns a live builder for one group.
            return getTabInfoFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        @Override
        public RankListTabInfoOrBuilder getTabInfoOrBuilder(
                int index) {
            // A message or a live builder view, depending on the mode.
            if (tabInfoBuilder_ == null) {
                return tabInfo_.get(index);
            } else {
                return tabInfoBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        @Override
        public java.util.List<? extends RankListTabInfoOrBuilder>
        getTabInfoOrBuilderList() {
            // A read-only list in either mode.
            if (tabInfoBuilder_ != null) {
                return tabInfoBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(tabInfo_);
            }
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public RankListTabInfo.Builder addTabInfoBuilder() {
            // Appends a default RankListTabInfo and returns its builder.
            return getTabInfoFieldBuilder().addBuilder(
                    RankListTabInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public RankListTabInfo.Builder addTabInfoBuilder(
                int index) {
            // Inserts a default RankListTabInfo at index and returns its builder.
            return getTabInfoFieldBuilder().addBuilder(
                    index, RankListTabInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.WebcastRankUpdateMessage.RankListTabInfo tab_info = 10;</code>
         */
        public java.util.List<RankListTabInfo.Builder>
        getTabInfoBuilderList() {
            // Live builders for all groups, which forces field-builder mode.
            return getTabInfoFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                RankListTabInfo, RankListTabInfo.Builder, RankListTabInfoOrBuilder>
        getTabInfoFieldBuilder() {
            // Hands the list and its ownership bit 0x100 to a new field builder, then nulls
            // tabInfo_.
            if (tabInfoBuilder_ == null) {
                tabInfoBuilder_ = new RepeatedFieldBuilder<
                        RankListTabInfo, RankListTabInfo.Builder, RankListTabInfoOrBuilder>(
                        tabInfo_,
                        ((bitField0_ & 0x00000100) != 0),
                        getParentForChildren(),
                        isClean());
                tabInfo_ = null;
            }
            return tabInfoBuilder_;
        }
    }

    // @@protoc_insertion_point(class_scope:TikTok.WebcastRankUpdateMessage)
    private static final WebcastRankUpdateMessage DEFAULT_INSTANCE;

    static {
        // The runtime compatibility check must pass before the outer default instance is created.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
                WebcastRankUpdateMessage.class.getName());
        DEFAULT_INSTANCE = new WebcastRankUpdateMessage();
    }

    /**
     * The single default instance. toBuilder and the typed mergeFrom compare against it by
     * identity.
     */
    public static WebcastRankUpdateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses through a fresh builder and never checks initialization. On failure the catch blocks
     * attach the fields read so far.
     */
    private static final Parser<WebcastRankUpdateMessage>
            PARSER = new AbstractParser<WebcastRankUpdateMessage>() {
        @Override
        public WebcastRankUpdateMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A new builder for each call, so concurrent parses share no state.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returned unchecked. The public parse entry points perform the initialization check.
            return builder.buildPartial();
        }
    };

    /**
     * Exposed for callers that parse through the Parser interface directly.
     */
    public static Parser<WebcastRankUpdateMessage> parser() {
        return PARSER;
    }

    @Override
    public Parser<WebcastRankUpdateMessage> getParserForType() {
        // Instance-side access to the same shared parser.
        return PARSER;
    }

    @Override
    public WebcastRankUpdateMessage getDefaultInstanceForType() {
        // Lets code holding any instance reach the shared default, for example to start a builder.
        return DEFAULT_INSTANCE;
    }

}
