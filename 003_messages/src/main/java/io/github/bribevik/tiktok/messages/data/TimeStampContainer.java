/*
 * Holds three unsigned 64-bit values as an immutable protocol buffer message and converts it to
 * and from the wire format. Values are gathered in the nested Builder, which records in bitField0_
 * which fields were set so that buildPartial copies just those into a new message. Parsing runs
 * through PARSER, which starts from a fresh Builder, feeds it the input tag by tag, and returns
 * the partially built message. Serialization writes only non-zero fields plus any unknown fields
 * kept from parsing. The encoded size and hash code are cached after first use, because a built
 * message never changes.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances expose no setters: each value is copied in by Builder.buildPartial0 and otherwise
 * stays zero. Each uint64 is held in a signed Java long, so a wire value of 2^64 - 1 reads back as
 * -1.
 */
public final class TimeStampContainer extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:TikTok.TimeStampContainer)
        TimeStampContainerOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs when the class is first loaded and checks that the protobuf runtime on the
        // classpath is compatible with gencode version 4.26.1. If it is not, the check throws and
        // class initialization fails, so no instance can be made.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 26,
                /* patch= */ 1,
                /* suffix= */ "",
                TimeStampContainer.class.getName());
    }

    // Use TimeStampContainer.newBuilder() to construct.
    private TimeStampContainer(GeneratedMessage.Builder<?> builder) {
        // The superclass constructor takes over the builder's unknown fields; the three timestamp
        // values are copied afterwards by Builder.buildPartial0, not here.
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE, which leaves every field at its zero initializer.
     */
    private TimeStampContainer() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is read from a static field of Data and describes this message type for
        // reflection-based access.
        return Data.internal_static_TikTok_TimeStampContainer_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to this class and its Builder on first use; later
        // calls find it already bound.
        return Data.internal_static_TikTok_TimeStampContainer_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TimeStampContainer.class, TimeStampContainer.Builder.class);
    }

    /**
     * Field numbers form part of the wire tag and also feed the hash mix in hashCode.
     */
    public static final int TIMESTAMP1_FIELD_NUMBER = 1;
    /**
     * Zero is both the default and the "absent" value: writeTo skips it, and mergeFrom does not
     * copy it.
     */
    private long timestamp1_ = 0L;

    /**
     * <code>uint64 timestamp1 = 1;</code>
     *
     * @return The timestamp1.
     */
    @Override
    public long getTimestamp1() {
        return timestamp1_;
    }

    public static final int TIMESTAMP2_FIELD_NUMBER = 2;
    private long timestamp2_ = 0L;

    /**
     * <code>uint64 timestamp2 = 2;</code>
     *
     * @return The timestamp2.
     */
    @Override
    public long getTimestamp2() {
        return timestamp2_;
    }

    public static final int TIMESTAMP3_FIELD_NUMBER = 3;
    private long timestamp3_ = 0L;

    /**
     * <code>uint64 timestamp3 = 3;</code>
     *
     * @return The timestamp3.
     */
    @Override
    public long getTimestamp3() {
        return timestamp3_;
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

        // No field is required, so the check ends as true whenever it runs; storing 1 lets later
        // calls return at the first test.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Zero fields are left out of the output, so a message with all three values at zero and
        // no unknown fields encodes to zero bytes.
        if (timestamp1_ != 0L) {
            output.writeUInt64(1, timestamp1_);
        }
        if (timestamp2_ != 0L) {
            output.writeUInt64(2, timestamp2_);
        }
        if (timestamp3_ != 0L) {
            output.writeUInt64(3, timestamp3_);
        }
        // Unknown fields read during parsing are written back after the known ones, so fields this
        // schema does not declare survive a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. After that the stored value is returned, since
        // the message cannot change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (timestamp1_ != 0L) {
            // Each term counts the tag byte plus the varint bytes of the value. For example,
            // timestamp1 = 300 adds 1 + 2 = 3 bytes, while a negative long (a uint64 at or above
            // 2^63) needs the full 10 varint bytes.
            size += CodedOutputStream
                    .computeUInt64Size(1, timestamp1_);
        }
        if (timestamp2_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(2, timestamp2_);
        }
        if (timestamp3_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(3, timestamp3_);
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
        if (!(obj instanceof TimeStampContainer)) {
            // Objects of other types are left to the superclass comparison.
            return super.equals(obj);
        }
        TimeStampContainer other = (TimeStampContainer) obj;

        if (getTimestamp1()
                != other.getTimestamp1()) return false;
        if (getTimestamp2()
                != other.getTimestamp2()) return false;
        if (getTimestamp3()
                != other.getTimestamp3()) return false;
        // Two messages with equal timestamps still differ if they carried different unknown fields
        // from parsing.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A zero memoizedHashCode means not yet computed, so a hash that really works out to zero
        // is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number and value with distinct primes, then the
        // unknown fields, so messages that are equal under equals get equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TIMESTAMP1_FIELD_NUMBER;
        // Internal.hashLong folds the 64 bits into an int by XOR of the high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getTimestamp1());
        hash = (37 * hash) + TIMESTAMP2_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getTimestamp2());
        hash = (37 * hash) + TIMESTAMP3_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getTimestamp3());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static TimeStampContainer
    parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each byte-based parseFrom overload delegates to PARSER and throws
        // InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
    }

    public static TimeStampContainer
    parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeStampContainer
    parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimeStampContainer
    parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeStampContainer
    parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimeStampContainer
    parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeStampContainer
    parseFrom(InputStream input)
            throws IOException {
        // Stream variants go through parseWithIOException, so a read failure surfaces as the
        // IOException itself rather than wrapped in InvalidProtocolBufferException.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TimeStampContainer
    parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TimeStampContainer
    parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can be read one after another from the same stream. It returns null if the
        // stream is already at its end.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TimeStampContainer
    parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TimeStampContainer
    parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TimeStampContainer
    parseFrom(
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
        // Starting from DEFAULT_INSTANCE.toBuilder() yields an empty Builder with no bits set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TimeStampContainer prototype) {
        // Only the prototype's non-zero fields and its unknown fields carry over, as mergeFrom
        // defines.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge and returns a fresh
        // Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged, as nested
        // message builders need.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.TimeStampContainer}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.TimeStampContainer)
            TimeStampContainerOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_TimeStampContainer_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_TimeStampContainer_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TimeStampContainer.class, TimeStampContainer.Builder.class);
        }

        // Construct using io.github.bribevik.tiktok.messages.data.TimeStampContainer.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            super.clear();
            // Resetting bitField0_ matters: buildPartial uses the bits to decide what to copy, so
            // stale bits would copy the old values.
            bitField0_ = 0;
            timestamp1_ = 0L;
            timestamp2_ = 0L;
            timestamp3_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_TimeStampContainer_descriptor;
        }

        @Override
        public TimeStampContainer getDefaultInstanceForType() {
            return TimeStampContainer.getDefaultInstance();
        }

        @Override
        public TimeStampContainer build() {
            // With no required fields, the message's isInitialized returns true, so build and
            // buildPartial give the same result here.
            TimeStampContainer result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TimeStampContainer buildPartial() {
            TimeStampContainer result = new TimeStampContainer(this);
            // When no setter or parsed field has set a bit, the result keeps its zero defaults and
            // buildPartial0 is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks the builder clean, so a parent builder, if one exists, is notified
            // again on the next change.
            onBuilt();
            return result;
        }

        private void buildPartial0(TimeStampContainer result) {
            int from_bitField0_ = bitField0_;
            // Example: after only setTimestamp2(5), bitField0_ is 0x2, so only timestamp2_ is
            // copied and the other two fields of the result stay 0.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.timestamp1_ = timestamp1_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.timestamp2_ = timestamp2_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.timestamp3_ = timestamp3_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact class takes the field-by-field path; any other Message goes
            // through the superclass's reflective merge.
            if (other instanceof TimeStampContainer) {
                return mergeFrom((TimeStampContainer) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TimeStampContainer other) {
            // Merging the shared default instance changes nothing, so it returns early without
            // calling onChanged.
            if (other == TimeStampContainer.getDefaultInstance())
                return this;
            // Non-zero values overwrite this builder's values. A zero in other leaves the current
            // value in place, so a merge can never reset a field back to 0.
            if (other.getTimestamp1() != 0L) {
                setTimestamp1(other.getTimestamp1());
            }
            if (other.getTimestamp2() != 0L) {
                setTimestamp2(other.getTimestamp2());
            }
            if (other.getTimestamp3() != 0L) {
                setTimestamp3(other.getTimestamp3());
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
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop at case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 shifted left 3 bits with wire type 0 (varint): (1 << 3)
                        // | 0 = 8. Likewise 16 is field 2 and 24 is field 3. The same field sent
                        // with any other wire type does not match and falls to the default branch.
                        case 8: {
                            timestamp1_ = input.readUInt64();
                            // If a field appears several times, the last value read wins. The bit
                            // is set even for a decoded 0, which buildPartial0 then copies over an
                            // equal default.
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            timestamp2_ = input.readUInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            timestamp3_ = input.readUInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        default: {
                            // Unrecognized tags are kept as unknown fields. parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException hands back the original IOException when the parse error only
                // wrapped one; otherwise the InvalidProtocolBufferException itself is thrown.
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so a parent is notified even when parsing
                // stops partway; fields read up to that point remain set.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 marks timestamp1_, 0x2 marks timestamp2_ and 0x4 marks timestamp3_ as set on
         * this builder. The bits are cleared only by clear() and the clearTimestamp methods.
         */
        private int bitField0_;

        private long timestamp1_;

        /**
         * <code>uint64 timestamp1 = 1;</code>
         *
         * @return The timestamp1.
         */
        @Override
        public long getTimestamp1() {
            return timestamp1_;
        }

        /**
         * <code>uint64 timestamp1 = 1;</code>
         *
         * @param value The timestamp1 to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp1(long value) {

            timestamp1_ = value;
            // Setting 0 still sets the bit, so buildPartial copies the explicit zero. On the wire
            // it is identical to an unset field.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 timestamp1 = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp1() {
            // Clearing both the bit and the value keeps buildPartial0 from copying the field, and
            // the getter returns 0 again.
            bitField0_ = (bitField0_ & ~0x00000001);
            timestamp1_ = 0L;
            onChanged();
            return this;
        }

        private long timestamp2_;

        /**
         * <code>uint64 timestamp2 = 2;</code>
         *
         * @return The timestamp2.
         */
        @Override
        public long getTimestamp2() {
            return timestamp2_;
        }

        /**
         * <code>uint64 timestamp2 = 2;</code>
         *
         * @param value The timestamp2 to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp2(long value) {

            // Same bookkeeping as setTimestamp1, using bit 0x2.
            timestamp2_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 timestamp2 = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp2() {
            // Drops bit 0x2 and the value together, as clearTimestamp1 does for its field.
            bitField0_ = (bitField0_ & ~0x00000002);
            timestamp2_ = 0L;
            onChanged();
            return this;
        }

        private long timestamp3_;

        /**
         * <code>uint64 timestamp3 = 3;</code>
         *
         * @return The timestamp3.
         */
        @Override
        public long getTimestamp3() {
            return timestamp3_;
        }

        /**
         * <code>uint64 timestamp3 = 3;</code>
         *
         * @param value The timestamp3 to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp3(long value) {

            // Same bookkeeping as setTimestamp1, using bit 0x4.
            timestamp3_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 timestamp3 = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp3() {
            // Drops bit 0x4 and the value together.
            bitField0_ = (bitField0_ & ~0x00000004);
            timestamp3_ = 0L;
            onChanged();
            return this;
        }

    }

    // @@protoc_insertion_point(class_scope:TikTok.TimeStampContainer)
    private static final TimeStampContainer DEFAULT_INSTANCE;

    static {
        // Runs after the version check at the top of the class. toBuilder and mergeFrom compare
        // against this one instance by reference.
        DEFAULT_INSTANCE = new TimeStampContainer();
    }

    public static TimeStampContainer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<TimeStampContainer>
            PARSER = new AbstractParser<TimeStampContainer>() {
        @Override
        public TimeStampContainer parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from an empty Builder, so no state carries over between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure, the exception carries whatever fields were read before the error,
                // built with buildPartial.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Other failures are turned into InvalidProtocolBufferException with the same
                // partial message attached, so callers see one exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns buildPartial rather than build. The library's parseFrom methods check
            // initialization on the result afterwards.
            return builder.buildPartial();
        }
    };

    /**
     * This accessor and getParserForType return the same shared PARSER.
     */
    public static Parser<TimeStampContainer> parser() {
        return PARSER;
    }

    @Override
    public Parser<TimeStampContainer> getParserForType() {
        return PARSER;
    }

    @Override
    public TimeStampContainer getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
