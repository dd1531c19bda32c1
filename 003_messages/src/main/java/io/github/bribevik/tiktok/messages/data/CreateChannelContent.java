/*
 * Holds a protobuf message with two fields, an optional owner Player (field 1) and an owner
 * linkmic ID string (field 2), and converts it to and from the wire format. Immutable instances
 * come from the nested Builder, from the shared PARSER, or are the shared DEFAULT_INSTANCE. Every
 * parseFrom overload runs PARSER, which feeds a fresh Builder through its stream-reading mergeFrom
 * and then calls buildPartial. Owner presence is tracked by bit 0x1 of bitField0_, while the
 * string counts as set only when it is non-empty. The string lazily swaps between String and UTF-8
 * ByteString forms, and size and hash results are cached after the first computation.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CreateChannelContent extends GeneratedMessage implements
        
        CreateChannelContentOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Checks at class load that the protobuf runtime on the classpath accepts the code level
        // this class expects, and throws during class initialization otherwise.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 26,
                /* patch= */ 1,
                /* suffix= */ "",
                CreateChannelContent.class.getName());
    }

    /**
     * Used by Builder.buildPartial; the field values are copied in afterwards by buildPartial0.
     */
    private CreateChannelContent(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE, so the default has an empty linkmic ID and a null owner,
     * which getOwner turns into Player's default.
     */
    private CreateChannelContent() {
        ownerLinkMicId_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Data.internal_static_TikTok_CreateChannelContent_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Data.internal_static_TikTok_CreateChannelContent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CreateChannelContent.class, CreateChannelContent.Builder.class);
    }

    /**
     * Bit 0x1 records that owner was set; in the built message the string field has no bit of its
     * own.
     */
    private int bitField0_;
    public static final int OWNER_FIELD_NUMBER = 1;
    private Player owner_;

    @Override
    public boolean hasOwner() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public Player getOwner() {
        // A missing owner reads as Player's default instance, never null; only hasOwner tells an
        // unset owner from a set default one.
        return owner_ == null ? Player.getDefaultInstance() : owner_;
    }

    @Override
    public PlayerOrBuilder getOwnerOrBuilder() {
        return owner_ == null ? Player.getDefaultInstance() : owner_;
    }

    public static final int OWNERLINKMICID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object ownerLinkMicId_ = "";

    @Override
    public String getOwnerLinkMicId() {
        Object ref = ownerLinkMicId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Decodes the bytes as UTF-8 and caches the String, so later calls skip decoding.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            ownerLinkMicId_ = s;
            return s;
        }
    }

    @Override
    public ByteString getOwnerLinkMicIdBytes() {
        Object ref = ownerLinkMicId_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes for writeTo and later calls.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            ownerLinkMicId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // No field is required, so the check always ends as true and that result is stored.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Owner is written only when its presence bit is set, even if it equals Player's default.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getOwner());
        }
        // An empty linkmic ID is skipped, so it reads back as empty with no presence.
        if (!GeneratedMessage.isStringEmpty(ownerLinkMicId_)) {
            GeneratedMessage.writeString(output, 2, ownerLinkMicId_);
        }
        // Unknown fields kept from parsing are written back, so they survive a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the message is immutable, so the cached value
        // stays valid.
        int size = memoizedSize;
        if (size != -1)
            return size;

        // Must add up the same fields under the same conditions as writeTo, since this size is
        // used as the length prefix for nested and delimited output.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getOwner());
        }
        if (!GeneratedMessage.isStringEmpty(ownerLinkMicId_)) {
            size += GeneratedMessage.computeStringSize(2, ownerLinkMicId_);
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
        // Objects of any other type go to the inherited comparison.
        if (!(obj instanceof CreateChannelContent)) {
            return super.equals(obj);
        }
        CreateChannelContent other = (CreateChannelContent) obj;

        // Owner presence must match before values are compared, so an unset owner differs from a
        // set default owner.
        if (hasOwner() != other.hasOwner())
            return false;
        if (hasOwner()) {
            if (!getOwner()
                    .equals(other.getOwner()))
                return false;
        }
        if (!getOwnerLinkMicId()
                .equals(other.getOwnerLinkMicId()))
            return false;
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that happens to equal zero is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor, field numbers and unknown fields keeps the hash consistent
        // with equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasOwner()) {
            hash = (37 * hash) + OWNER_FIELD_NUMBER;
            hash = (53 * hash) + getOwner()
                    .hashCode();
        }
        hash = (37 * hash) + OWNERLINKMICID_FIELD_NUMBER;
        hash = (53 * hash) + getOwnerLinkMicId().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload below delegates to PARSER; on a parse error the
     * InvalidProtocolBufferException carries the partly parsed message.
     */
    public static CreateChannelContent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreateChannelContent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreateChannelContent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreateChannelContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreateChannelContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreateChannelContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, which rethrows the underlying IOException
     * rather than a wrapped parse error.
     */
    public static CreateChannelContent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static CreateChannelContent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow each other on one stream.
     */
    public static CreateChannelContent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CreateChannelContent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreateChannelContent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static CreateChannelContent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public CreateChannelContent.Builder newBuilderForType() {
        return newBuilder();
    }

    public static CreateChannelContent.Builder newBuilder() {
        // Starts from the default, which toBuilder turns into an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static CreateChannelContent.Builder newBuilder(CreateChannelContent prototype) {
        // Copies the prototype's set fields into a fresh Builder through
        // mergeFrom(CreateChannelContent).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public CreateChannelContent.Builder toBuilder() {
        // The default has nothing to merge, so a plain Builder is returned; any other instance is
        // copied field by field.
        return this == DEFAULT_INSTANCE
                ? new CreateChannelContent.Builder()
                : new CreateChannelContent.Builder().mergeFrom(this);
    }

    @Override
    protected CreateChannelContent.Builder newBuilderForType(
            BuilderParent parent) {
        // This Builder is attached to a parent builder, so its changes are reported upward through
        // onChanged.
        CreateChannelContent.Builder builder = new CreateChannelContent.Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message; it also tracks the string with bit 0x2 and may keep the
     * owner inside a nested SingleFieldBuilder.
     */
    public static final class Builder extends GeneratedMessage.Builder<CreateChannelContent.Builder> implements

            CreateChannelContentOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_CreateChannelContent_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_CreateChannelContent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CreateChannelContent.class, CreateChannelContent.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the inherited alwaysUseFieldBuilders flag is on, the owner field builder is
            // created up front instead of on first use.
            if (CreateChannelContent.alwaysUseFieldBuilders) {
                getOwnerFieldBuilder();
            }
        }

        @Override
        public CreateChannelContent.Builder clear() {
            // Resets inherited state, then every field; the nested owner builder is disposed so it
            // stops reporting to this builder.
            super.clear();
            bitField0_ = 0;
            owner_ = null;
            if (ownerBuilder_ != null) {
                ownerBuilder_.dispose();
                ownerBuilder_ = null;
            }
            ownerLinkMicId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_CreateChannelContent_descriptor;
        }

        @Override
        public CreateChannelContent getDefaultInstanceForType() {
            return CreateChannelContent.getDefaultInstance();
        }

        @Override
        public CreateChannelContent build() {
            // isInitialized is always true for this type, so this never throws, but it keeps the
            // usual build contract.
            CreateChannelContent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CreateChannelContent buildPartial() {
            CreateChannelContent result = new CreateChannelContent(this);
            // With no bits set the result keeps its defaults, so copying is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(CreateChannelContent result) {
            // Only the owner bit carries over to the result; the string is copied whenever bit 0x2
            // is set, and the built message then judges it by emptiness. Example: bitField0_ 0x3
            // copies owner and linkmic ID and sets result bit 0x1.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // If a nested builder exists it holds the current owner and is built now;
                // otherwise owner_ is the value.
                result.owner_ = ownerBuilder_ == null
                        ? owner_
                        : ownerBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.ownerLinkMicId_ = ownerLinkMicId_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public CreateChannelContent.Builder mergeFrom(Message other) {
            // Input of the same type takes the typed merge; other messages go through the
            // inherited descriptor-based merge.
            if (other instanceof CreateChannelContent) {
                return mergeFrom((CreateChannelContent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public CreateChannelContent.Builder mergeFrom(CreateChannelContent other) {
            // Merging the default changes nothing, so it returns early.
            if (other == CreateChannelContent.getDefaultInstance())
                return this;
            if (other.hasOwner()) {
                mergeOwner(other.getOwner());
            }
            // An empty string in other leaves this builder's value alone; otherwise other's stored
            // form, String or ByteString, is taken as is.
            if (!other.getOwnerLinkMicId().isEmpty()) {
                ownerLinkMicId_ = other.ownerLinkMicId_;
                bitField0_ |= 0x00000002;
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
        public CreateChannelContent.Builder mergeFrom(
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
                    // Each tag is the field number shifted left by 3 plus the wire type: 10 is
                    // field 1 length-delimited (1*8+2), and 18 is field 2 (2*8+2).
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the end of input.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Parses straight into the owner's nested builder, merging with any
                            // owner already present rather than replacing it.
                            input.readMessage(
                                    getOwnerFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // Invalid UTF-8 fails the parse here; if field 2 appears twice, the
                            // last value wins.
                            ownerLinkMicId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        default: {
                            // Unrecognized fields are stored as unknown fields; false comes back
                            // only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the wrapped IOException when there is one, so callers see the original
                // I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder learns of the fields read before the
                // error.
                onChanged();
            } // finally
            return this;
        }

        private int bitField0_;

        /**
         * Owner lives in owner_ until getOwnerFieldBuilder creates ownerBuilder_, which then takes
         * over while owner_ is set to null; this is why the getters check ownerBuilder_ first.
         */
        private Player owner_;
        private SingleFieldBuilder<
                Player, Player.Builder, PlayerOrBuilder> ownerBuilder_;

        @Override
        public boolean hasOwner() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public Player getOwner() {
            if (ownerBuilder_ == null) {
                return owner_ == null ? Player.getDefaultInstance() : owner_;
            } else {
                return ownerBuilder_.getMessage();
            }
        }

        public CreateChannelContent.Builder setOwner(Player value) {
            if (ownerBuilder_ == null) {
                // Null is rejected here only on the path without a nested builder; otherwise
                // setMessage receives the value.
                if (value == null) {
                    throw new NullPointerException();
                }
                owner_ = value;
            } else {
                ownerBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public CreateChannelContent.Builder setOwner(
                Player.Builder builderForValue) {
            if (ownerBuilder_ == null) {
                // The passed builder is built at once, so later changes to it do not reach this
                // field.
                owner_ = builderForValue.build();
            } else {
                ownerBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public CreateChannelContent.Builder mergeOwner(Player value) {
            if (ownerBuilder_ == null) {
                // An owner that is set, non-null and not the default is merged field by field;
                // otherwise the value simply replaces it.
                if (((bitField0_ & 0x00000001) != 0) &&
                        owner_ != null &&
                        owner_ != Player.getDefaultInstance()) {
                    getOwnerBuilder().mergeFrom(value);
                } else {
                    owner_ = value;
                }
            } else {
                ownerBuilder_.mergeFrom(value);
            }
            if (owner_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        public CreateChannelContent.Builder clearOwner() {
            // Clears presence and drops both stores, disposing the nested builder so it no longer
            // reports here.
            bitField0_ = (bitField0_ & ~0x00000001);
            owner_ = null;
            if (ownerBuilder_ != null) {
                ownerBuilder_.dispose();
                ownerBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Player.Builder getOwnerBuilder() {
            // Marks owner present even if the returned builder is never changed, so an empty owner
            // message will then be written.
            bitField0_ |= 0x00000001;
            onChanged();
            return getOwnerFieldBuilder().getBuilder();
        }

        @Override
        public PlayerOrBuilder getOwnerOrBuilder() {
            if (ownerBuilder_ != null) {
                return ownerBuilder_.getMessageOrBuilder();
            } else {
                return owner_ == null ? Player.getDefaultInstance() : owner_;
            }
        }

        private SingleFieldBuilder<
                Player, Player.Builder, PlayerOrBuilder>
        getOwnerFieldBuilder() {
            if (ownerBuilder_ == null) {
                // Seeds the nested builder with the current owner, links it to this builder's
                // parent chain and passes whether this builder is clean.
                ownerBuilder_ = new SingleFieldBuilder<
                        Player, Player.Builder, PlayerOrBuilder>(
                        getOwner(),
                        getParentForChildren(),
                        isClean());
                // The nested builder now holds the value, so clearing owner_ leaves it as the
                // single source.
                owner_ = null;
            }
            return ownerBuilder_;
        }

        /**
         * Same String or ByteString swap as in the message, but not volatile here.
         */
        private Object ownerLinkMicId_ = "";

        @Override
        public String getOwnerLinkMicId() {
            Object ref = ownerLinkMicId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                ownerLinkMicId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getOwnerLinkMicIdBytes() {
            Object ref = ownerLinkMicId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ownerLinkMicId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public CreateChannelContent.Builder setOwnerLinkMicId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ownerLinkMicId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public CreateChannelContent.Builder clearOwnerLinkMicId() {
            // Resets to the default instance's value, which is empty.
            ownerLinkMicId_ = getDefaultInstance().getOwnerLinkMicId();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        public CreateChannelContent.Builder setOwnerLinkMicIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, then stores them unconverted.
            checkByteStringIsUtf8(value);
            ownerLinkMicId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
    }

    // @@protoc_insertion_point(class_scope:TikTok.CreateChannelContent)
    private static final CreateChannelContent DEFAULT_INSTANCE;

    static {
        // The shared default, with a null owner and an empty linkmic ID, returned by
        // getDefaultInstance and used as the starting point of newBuilder.
        DEFAULT_INSTANCE = new CreateChannelContent();
    }

    public static CreateChannelContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<CreateChannelContent>
            PARSER = new AbstractParser<CreateChannelContent>() {
        @Override
        public CreateChannelContent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh Builder; on any failure, the fields read so far are attached to
            // the exception as an unfinished message.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Uninitialized-message errors are turned into parse errors too, though this
                // message has no required fields.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O errors are wrapped, so callers see a single exception type.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialized check, which would pass anyway because no field
            // is required.
            return builder.buildPartial();
        }
    };

    public static Parser<CreateChannelContent> parser() {
        return PARSER;
    }

    @Override
    public Parser<CreateChannelContent> getParserForType() {
        return PARSER;
    }

    @Override
    public CreateChannelContent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
