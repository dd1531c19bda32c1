/*
 * Holds a goal record and reads and writes it in the protocol buffer wire format: an immutable
 * Goal message with nested GoalStats and GoalContributor messages, each paired with a mutable
 * Builder. Bytes enter through the static parseFrom methods or a parser, which run the private
 * stream-reading constructors. Values come out through getters and go back to bytes through
 * writeTo, with getSerializedSize caching the length. New or changed messages are made by calling
 * newBuilder or toBuilder, then setting or merging fields, then calling build or buildPartial,
 * which copy the builder's state into a fresh message. Descriptors and reflection tables come from
 * the Data class.
 */
package io.github.bribevik.tiktok.messages.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Immutable once built: every field is set either by the parsing constructor or by
 * Builder.buildPartial, and no public method changes a field's value afterwards. Reads go through
 * the GoalOrBuilder getters, which Builder also implements, so code that only reads can accept
 * either form. Field numbers 2, 3, 4 and 7 have no case in the parser, so data sent under them is
 * kept in the unknown field set and written back out unchanged.
 */
public final class Goal extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:TikTok.Goal)
        GoalOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Goal.newBuilder() to construct.
    private Goal(GeneratedMessageV3.Builder<?> builder) {
        // Used only by the builders. buildPartial calls this and then assigns every field of the
        // result directly, so the superclass here takes only the builder's unknown fields.
        super(builder);
    }

    /**
     * Sets the string fields to empty and the list to an immutable empty list, so getters on a
     * fresh or default message return "" and an empty list rather than null. Numeric fields rely
     * on Java's zero defaults, and stats_ stays null, which hasStats reports as absent. Both
     * DEFAULT_INSTANCE and the parsing constructor start from these values.
     */
    private Goal() {
        description_ = "";
        contributorsList_ = java.util.Collections.emptyList();
        idStr_ = "";
        auditDescription_ = "";
    }

    /**
     * Hook the runtime calls when it needs a fresh empty Goal without going through a builder; the
     * parameter only selects this overload.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new Goal();
    }

    /**
     * Returns the fields read from the wire that no case in the parser recognised, such as
     * anything under field number 3. writeTo emits them after the known fields, so they survive a
     * parse and re-serialise round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one Goal from the stream by reading tags until the end of input or an end-group tag,
     * and stores each known field as it arrives. A later occurrence of a scalar or string field
     * replaces an earlier one, repeated contributors accumulate, and a repeated stats field is
     * merged. Called only from PARSER.parsePartialFrom.
     */
    private Goal(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first so that fields absent from the input keep their empty
        // values; an input of zero bytes therefore yields a message equal to the default instance.
        this();
        // The registry is required even when no extensions exist, because it is passed down to the
        // nested readMessage calls for contributors and stats.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records whether contributorsList_ has been replaced by a private ArrayList
        // during this parse. Until then it still holds the shared empty list from the default
        // constructor, which must not be added to.
        int mutable_bitField0_ = 0;
        // Collects unrecognised fields locally. The set is installed on the message only in the
        // finally block, so even a failed parse leaves a consistent unknown field set on the
        // unfinished message.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (number << 3) | type; readTag returns
                // 0 once the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means end of input, which ends the loop normally rather than as an
                    // error.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with varint wire type 0, since 1 << 3 = 8.
                    case 8: {
                        id_ = input.readInt64();
                        break;
                    }
                    // Tag 42 is field 5 as length-delimited, since 5 << 3 | 2 = 42.
                    // readStringRequireUtf8 rejects invalid UTF-8 with an exception, so after
                    // parsing description_ holds a decoded String.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    // Tag 48 is field 6, a varint read as a 32-bit signed value.
                    case 48: {
                        auditStatus_ = input.readInt32();
                        break;
                    }
                    // Tags 64, 72 and 80 are fields 8, 9 and 10, each a varint read as a 64-bit
                    // signed value; no unit or range check is applied to them here.
                    case 64: {
                        startTime_ = input.readInt64();
                        break;
                    }
                    case 72: {
                        expireTime_ = input.readInt64();
                        break;
                    }
                    case 80: {
                        realFinishTime_ = input.readInt64();
                        break;
                    }
                    // Tag 90 is field 11, one embedded contributor per occurrence. The list is
                    // created on the first contributor, so a Goal with none keeps the shared empty
                    // list, and each later occurrence appends, keeping wire order. Example: three
                    // field-11 records give a list of size three.
                    case 90: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            contributorsList_ = new java.util.ArrayList<GoalContributor>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        contributorsList_.add(
                                input.readMessage(GoalContributor.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 96 is field 12. It is stored as sent and is not checked against the
                    // number of contributors actually read.
                    case 96: {
                        contributorsLength_ = input.readInt32();
                        break;
                    }
                    // Tags 106 and 114 are fields 13 and 14, both length-delimited strings held to
                    // the same UTF-8 rule as the description.
                    case 106: {
                        String s = input.readStringRequireUtf8();

                        idStr_ = s;
                        break;
                    }
                    case 114: {
                        String s = input.readStringRequireUtf8();

                        auditDescription_ = s;
                        break;
                    }
                    // Tag 122 is field 15. If stats was already seen, the new value is merged into
                    // the earlier one instead of replacing it. For example, a first record with
                    // totalCoins 5 and a second with only totalContributor 3 give stats holding 5
                    // and 3, while a second record carrying totalCoins 7 would override the 5.
                    case 122: {
                        GoalStats.Builder subBuilder = null;
                        if (stats_ != null) {
                            subBuilder = stats_.toBuilder();
                        }
                        stats_ = input.readMessage(GoalStats.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(stats_);
                            stats_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Any other tag, including those for fields 2, 3, 4 and 7, goes to the unknown
                    // set. parseUnknownField returns false for an end-group tag, which ends this
                    // message when it was read as a group.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can
            // recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that callers see a single exception type, again
            // carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. If a private list was created, it is wrapped
            // read-only so the message cannot be changed through getContributorsListList.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                contributorsList_ = java.util.Collections.unmodifiableList(contributorsList_);
            }
            // Installs the collected unknown fields and then finalises extensions, which completes
            // the message before it leaves the constructor.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema description of Goal, held by the Data class and shared by the message and its
     * Builder; reflective access and text formatting read field names and numbers from it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Data.internal_static_TikTok_Goal_descriptor;
    }

    /**
     * Binds the descriptor's fields to the getters and setters of Goal and Builder for reflective
     * access. ensureFieldAccessorsInitialized does the binding on first use and returns the same
     * table afterwards.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Data.internal_static_TikTok_Goal_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Goal.class, Builder.class);
    }

    /**
     * Read-only view shared by GoalStats and GoalStats.Builder, so code that only inspects the
     * totals can take either form.
     */
    public interface GoalStatsOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TikTok.Goal.GoalStats)
            MessageOrBuilder {

        /**
         * <code>int64 totalCoins = 1;</code>
         *
         * @return The totalCoins.
         */
        long getTotalCoins();

        /**
         * <code>int64 totalContributor = 2;</code>
         *
         * @return The totalContributor.
         */
        long getTotalContributor();
    }

    /**
     * Protobuf type {@code TikTok.Goal.GoalStats}
     */
    public static final class GoalStats extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:TikTok.Goal.GoalStats)
            GoalStatsOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use GoalStats.newBuilder() to construct.
        private GoalStats(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Nothing to initialise: both fields are longs whose Java default 0 is also the wire
         * default.
         */
        private GoalStats() {
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new GoalStats();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Uses the same loop as the Goal parser but has only two known fields, so there is no list
         * bookkeeping; any other tag, such as one for field 3, goes to the unknown set.
         */
        private GoalStats(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 8 and 16 are fields 1 and 2, both varints read as 64-bit signed
                        // values; a repeated occurrence overwrites the earlier value.
                        case 8: {
                            totalCoins_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            totalContributor_ = input.readInt64();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Installed in finally, so a message attached to a parse exception still carries a
                // valid unknown field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_Goal_GoalStats_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_Goal_GoalStats_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GoalStats.class, io.github.bribevik.tiktok.messages.data.Goal.GoalStats.Builder.class);
        }

        /**
         * Field numbers are exposed as constants. hashCode mixes them in, so equal values under
         * different fields hash differently.
         */
        public static final int TOTALCOINS_FIELD_NUMBER = 1;
        private long totalCoins_;

        /**
         * <code>int64 totalCoins = 1;</code>
         *
         * @return The totalCoins.
         */
        @Override
        public long getTotalCoins() {
            return totalCoins_;
        }

        public static final int TOTALCONTRIBUTOR_FIELD_NUMBER = 2;
        private long totalContributor_;

        /**
         * <code>int64 totalContributor = 2;</code>
         *
         * @return The totalContributor.
         */
        @Override
        public long getTotalContributor() {
            return totalContributor_;
        }

        /**
         * Caches the isInitialized answer: -1 means not yet computed and 1 means initialized; the
         * method below only ever stores 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Reports whether all required fields are present. With none declared the answer is true,
         * which is why build does not throw for GoalStats.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each field only when it differs from zero. A GoalStats with totalCoins 5 and
         * totalContributor 0 emits just tag 8 followed by 5, two bytes, plus any unknown fields. A
         * zero read back cannot be told apart from an absent field.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (totalCoins_ != 0L) {
                output.writeInt64(1, totalCoins_);
            }
            if (totalContributor_ != 0L) {
                output.writeInt64(2, totalContributor_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computes the encoded length once and stores it in memoizedSize, where -1 marks not yet
         * computed; the cache stays valid because the message cannot change. Example: totalCoins
         * 300 costs 1 tag byte plus 2 varint bytes, so 3, while a negative value such as -1 takes
         * 10 varint bytes, so 11.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (totalCoins_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, totalCoins_);
            }
            if (totalContributor_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, totalContributor_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares both totals and the unknown fields, and hands an object of another class to the
         * inherited equals. Two stats that differ only in unknown fields are not equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GoalStats)) {
                return super.equals(obj);
            }
            GoalStats other = (GoalStats) obj;

            if (getTotalCoins()
                    != other.getTotalCoins()) return false;
            if (getTotalContributor()
                    != other.getTotalContributor()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Caches the result in memoizedHashCode, treating 0 as not yet computed. Each field adds
         * its number and value through fixed multipliers, so the hash agrees with equals: equal
         * totals and unknown fields give equal hashes.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TOTALCOINS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getTotalCoins());
            hash = (37 * hash) + TOTALCONTRIBUTOR_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getTotalContributor());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER, which runs the parsing constructor and
         * then checks initialisation. The forms that take a registry pass it through to nested
         * messages.
         */
        public static GoalStats parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GoalStats parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GoalStats parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GoalStats parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GoalStats parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GoalStats parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream forms go through parseWithIOException, so an underlying I/O error surfaces as
         * an IOException rather than wrapped in InvalidProtocolBufferException. The whole
         * remaining stream is read as one message.
         */
        public static GoalStats parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GoalStats parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read in sequence from one stream. If the stream is already at its end, it returns
         * null instead of throwing.
         */
        public static GoalStats parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GoalStats parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * With a CodedInputStream the caller keeps control of position and limits, and fields are
         * read until the end of input or the current limit.
         */
        public static GoalStats parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GoalStats parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * newBuilderForType and newBuilder both start from DEFAULT_INSTANCE.toBuilder(), which
         * hands back a fresh empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's set fields into a new builder through mergeFrom. Because the
         * builder starts empty, the result matches the prototype field for field.
         */
        public static Builder newBuilder(GoalStats prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance skips the merge because there is nothing to copy; any other message
         * has its nonzero totals and unknown fields merged into a new builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent builder, used when this message is edited as a nested
         * field, as Goal.Builder does through getStatsBuilder. Changes are then reported to that
         * parent through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code TikTok.Goal.GoalStats}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:TikTok.Goal.GoalStats)
                GoalStatsOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Data.internal_static_TikTok_Goal_GoalStats_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Data.internal_static_TikTok_Goal_GoalStats_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GoalStats.class, io.github.bribevik.tiktok.messages.data.Goal.GoalStats.Builder.class);
            }

            // Construct using io.github.bribevik.tiktok.messages.data.Goal.GoalStats.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GoalStats.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets both totals to zero after super.clear() has dropped the unknown fields,
             * leaving a builder equivalent to a new one from newBuilder().
             */
            @Override
            public Builder clear() {
                super.clear();
                totalCoins_ = 0L;

                totalContributor_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Data.internal_static_TikTok_Goal_GoalStats_descriptor;
            }

            @Override
            public GoalStats getDefaultInstanceForType() {
                return GoalStats.getDefaultInstance();
            }

            /**
             * Builds and then checks initialisation. Since GoalStats.isInitialized returns true,
             * this behaves like buildPartial.
             */
            @Override
            public GoalStats build() {
                GoalStats result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the two totals into a new message. Because the fields are primitives, later
             * setter calls on this builder do not affect the returned message. onBuilt records
             * that the current state has been built, so a parent builder is notified on the next
             * change.
             */
            @Override
            public GoalStats buildPartial() {
                GoalStats result = new GoalStats(this);
                result.totalCoins_ = totalCoins_;
                result.totalContributor_ = totalContributor_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These reflective overrides only narrow the return type to Builder so that chained
             * calls keep the concrete type; the superclass does the work through the field
             * accessor table.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Takes the typed path when other is a GoalStats; any other message is merged
             * reflectively by the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GoalStats) {
                    return mergeFrom((GoalStats) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only nonzero totals, so merging cannot reset a value to zero. With this
             * builder at totalCoins 5, merging a message holding totalCoins 0 and totalContributor
             * 3 leaves 5 and 3. Unknown fields are merged in as well. Merging the default instance
             * returns at once.
             */
            public Builder mergeFrom(GoalStats other) {
                if (other == GoalStats.getDefaultInstance()) return this;
                if (other.getTotalCoins() != 0L) {
                    setTotalCoins(other.getTotalCoins());
                }
                if (other.getTotalContributor() != 0L) {
                    setTotalContributor(other.getTotalContributor());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * No required fields, so a builder is always complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses from the stream and merges the result. If parsing fails, the partial message
             * attached to the exception is still merged in the finally block before the exception
             * propagates, so fields read before the error are kept. unwrapIOException rethrows the
             * original IOException when there was one.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GoalStats parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (GoalStats) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder-side copy of the total; buildPartial copies it into the message.
             */
            private long totalCoins_;

            /**
             * <code>int64 totalCoins = 1;</code>
             *
             * @return The totalCoins.
             */
            @Override
            public long getTotalCoins() {
                return totalCoins_;
            }

            /**
             * <code>int64 totalCoins = 1;</code>
             *
             * @param value The totalCoins to set.
             * @return This builder for chaining.
             */
            public Builder setTotalCoins(long value) {

                // Any long is accepted, including 0, which is then not written to the wire.
                totalCoins_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 totalCoins = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTotalCoins() {

                // Resets to the wire default; a cleared total serialises the same as one that was
                // never set.
                totalCoins_ = 0L;
                onChanged();
                return this;
            }

            private long totalContributor_;

            /**
             * <code>int64 totalContributor = 2;</code>
             *
             * @return The totalContributor.
             */
            @Override
            public long getTotalContributor() {
                return totalContributor_;
            }

            /**
             * <code>int64 totalContributor = 2;</code>
             *
             * @param value The totalContributor to set.
             * @return This builder for chaining.
             */
            public Builder setTotalContributor(long value) {

                totalContributor_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 totalContributor = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTotalContributor() {

                totalContributor_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Overridden as final only to fix the Builder return type for chaining; the superclass
             * replaces the unknown set here and merges into it in mergeUnknownFields.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:TikTok.Goal.GoalStats)
        }

        // @@protoc_insertion_point(class_scope:TikTok.Goal.GoalStats)
        private static final GoalStats DEFAULT_INSTANCE;

        static {
            // Built once with the default constructor, so both totals are 0. getDefaultInstance,
            // toBuilder and Goal.getStats compare against or return this single object.
            DEFAULT_INSTANCE = new GoalStats();
        }

        public static GoalStats getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single shared parser. parsePartialFrom runs the private parsing constructor, and
         * AbstractParser supplies the byte-array, ByteString and stream forms on top of it.
         */
        private static final Parser<GoalStats>
                PARSER = new AbstractParser<GoalStats>() {
            @Override
            public GoalStats parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GoalStats(input, extensionRegistry);
            }
        };

        /**
         * Exposed so that other messages can parse embedded GoalStats, as the Goal parser does for
         * field 15.
         */
        public static Parser<GoalStats> parser() {
            return PARSER;
        }

        @Override
        public Parser<GoalStats> getParserForType() {
            return PARSER;
        }

        @Override
        public GoalStats getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by GoalContributor and its Builder. Besides the scalar getters, it
     * offers both String and ByteString forms of the two text fields and several views of the
     * repeated badge list.
     */
    public interface GoalContributorOrBuilder extends
            // @@protoc_insertion_point(interface_extends:TikTok.Goal.GoalContributor)
            MessageOrBuilder {

        /**
         * <code>int64 userId = 1;</code>
         *
         * @return The userId.
         */
        long getUserId();

        /**
         * <code>.TikTok.Image avatar = 2;</code>
         *
         * @return Whether the avatar field is set.
         */
        boolean hasAvatar();

        /**
         * <code>.TikTok.Image avatar = 2;</code>
         *
         * @return The avatar.
         */
        Image getAvatar();

        /**
         * <code>.TikTok.Image avatar = 2;</code>
         */
        ImageOrBuilder getAvatarOrBuilder();

        /**
         * <code>string displayId = 3;</code>
         *
         * @return The displayId.
         */
        String getDisplayId();

        /**
         * <code>string displayId = 3;</code>
         *
         * @return The bytes for displayId.
         */
        ByteString
        getDisplayIdBytes();

        /**
         * <code>int64 score = 4;</code>
         *
         * @return The score.
         */
        long getScore();

        /**
         * <code>string userIdStr = 5;</code>
         *
         * @return The userIdStr.
         */
        String getUserIdStr();

        /**
         * <code>string userIdStr = 5;</code>
         *
         * @return The bytes for userIdStr.
         */
        ByteString
        getUserIdStrBytes();

        /**
         * <code>bool inRoom = 6;</code>
         *
         * @return The inRoom.
         */
        boolean getInRoom();

        /**
         * <code>bool isFriend = 7;</code>
         *
         * @return The isFriend.
         */
        boolean getIsFriend();

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        List<BadgeStruct>
        getBadgeListList();

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        BadgeStruct getBadgeList(int index);

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        int getBadgeListCount();

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        List<? extends BadgeStructOrBuilder>
        getBadgeListOrBuilderList();

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        BadgeStructOrBuilder getBadgeListOrBuilder(
                int index);

        /**
         * <code>bool followByOwner = 9;</code>
         *
         * @return The followByOwner.
         */
        boolean getFollowByOwner();

        /**
         * <code>bool isFistContribute = 10;</code>
         *
         * @return The isFistContribute.
         */
        boolean getIsFistContribute();
    }

    /**
     * Protobuf type {@code TikTok.Goal.GoalContributor}
     */
    public static final class GoalContributor extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:TikTok.Goal.GoalContributor)
            GoalContributorOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use GoalContributor.newBuilder() to construct.
        private GoalContributor(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Both text fields start as empty strings and badgeList_ as an immutable empty list, so
         * the default contributor never returns null from them. avatar_ stays null, which
         * hasAvatar reports as absent.
         */
        private GoalContributor() {
            displayId_ = "";
            userIdStr_ = "";
            badgeList_ = java.util.Collections.emptyList();
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new GoalContributor();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one contributor, either embedded in field 11 of a Goal or read on its own. The
         * rules match the Goal parser: scalars and strings keep their last value, badges
         * accumulate, and avatar records are merged.
         */
        private GoalContributor(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            userId_ = input.readInt64();
                            break;
                        }
                        // Tag 18 is field 2, an embedded Image. A second avatar record is merged
                        // into the first through a builder rather than replacing it, following
                        // protocol buffer merge rules for singular message fields.
                        case 18: {
                            Image.Builder subBuilder = null;
                            if (avatar_ != null) {
                                subBuilder = avatar_.toBuilder();
                            }
                            avatar_ = input.readMessage(Image.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(avatar_);
                                avatar_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tags 26 and 42 are fields 3 and 5, both strings that must be valid
                        // UTF-8.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            displayId_ = s;
                            break;
                        }
                        // Tag 32 is field 4, a 64-bit signed varint.
                        case 32: {
                            score_ = input.readInt64();
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            userIdStr_ = s;
                            break;
                        }
                        // Tags 48, 56, 72 and 80 are fields 6, 7, 9 and 10, all booleans read from
                        // varints; any nonzero varint reads as true.
                        case 48: {
                            inRoom_ = input.readBool();
                            break;
                        }
                        case 56: {
                            isFriend_ = input.readBool();
                            break;
                        }
                        // Tag 66 is field 8. Bit 0x1 of mutable_bitField0_ notes that a private
                        // ArrayList has replaced the shared empty list, so the first badge
                        // allocates the list and later ones append in wire order.
                        case 66: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                badgeList_ = new java.util.ArrayList<BadgeStruct>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            badgeList_.add(
                                    input.readMessage(BadgeStruct.parser(), extensionRegistry));
                            break;
                        }
                        case 72: {
                            followByOwner_ = input.readBool();
                            break;
                        }
                        case 80: {
                            isFistContribute = input.readBool();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Freezes the badge list only if one was allocated; otherwise it is still the
                // immutable empty list from the default constructor.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    badgeList_ = java.util.Collections.unmodifiableList(badgeList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_Goal_GoalContributor_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_Goal_GoalContributor_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GoalContributor.class, io.github.bribevik.tiktok.messages.data.Goal.GoalContributor.Builder.class);
        }

        public static final int USERID_FIELD_NUMBER = 1;
        private long userId_;

        /**
         * <code>int64 userId = 1;</code>
         *
         * @return The userId.
         */
        @Override
        public long getUserId() {
            return userId_;
        }

        public static final int AVATAR_FIELD_NUMBER = 2;
        /**
         * Null means absent. hasAvatar checks for null, and getAvatar substitutes the Image
         * default instance so that callers get an object in either case.
         */
        private Image avatar_;

        /**
         * <code>.TikTok.Image avatar = 2;</code>
         *
         * @return Whether the avatar field is set.
         */
        @Override
        public boolean hasAvatar() {
            return avatar_ != null;
        }

        /**
         * <code>.TikTok.Image avatar = 2;</code>
         *
         * @return The avatar.
         */
        @Override
        public Image getAvatar() {
            // Returns an empty Image rather than null when the avatar is absent. An absent avatar
            // and a present but empty one read the same here, so use hasAvatar to tell them apart.
            return avatar_ == null ? Image.getDefaultInstance() : avatar_;
        }

        /**
         * <code>.TikTok.Image avatar = 2;</code>
         */
        @Override
        public ImageOrBuilder getAvatarOrBuilder() {
            return getAvatar();
        }

        public static final int DISPLAYID_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString. Parsing stores a String, and whichever form a
         * getter needed last is cached; volatile makes the cached reference visible to other
         * threads reading the same message.
         */
        private volatile Object displayId_;

        /**
         * <code>string displayId = 3;</code>
         *
         * @return The displayId.
         */
        @Override
        public String getDisplayId() {
            // Decodes a cached ByteString once and stores the String back, so repeated calls do
            // not decode again.
            Object ref = displayId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                displayId_ = s;
                return s;
            }
        }

        /**
         * <code>string displayId = 3;</code>
         *
         * @return The bytes for displayId.
         */
        @Override
        public ByteString
        getDisplayIdBytes() {
            // Encodes the String to UTF-8 once and caches the bytes. writeTo and getSerializedSize
            // call this to test for emptiness, which also leaves the encoded form ready for
            // writing.
            Object ref = displayId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                displayId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SCORE_FIELD_NUMBER = 4;
        private long score_;

        /**
         * <code>int64 score = 4;</code>
         *
         * @return The score.
         */
        @Override
        public long getScore() {
            return score_;
        }

        public static final int USERIDSTR_FIELD_NUMBER = 5;
        /**
         * Same dual String or ByteString storage as displayId_. No link to userId_ is enforced:
         * the numeric and string ids are stored, written and compared independently.
         */
        private volatile Object userIdStr_;

        /**
         * <code>string userIdStr = 5;</code>
         *
         * @return The userIdStr.
         */
        @Override
        public String getUserIdStr() {
            Object ref = userIdStr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                userIdStr_ = s;
                return s;
            }
        }

        /**
         * <code>string userIdStr = 5;</code>
         *
         * @return The bytes for userIdStr.
         */
        @Override
        public ByteString
        getUserIdStrBytes() {
            Object ref = userIdStr_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                userIdStr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int INROOM_FIELD_NUMBER = 6;
        private boolean inRoom_;

        /**
         * <code>bool inRoom = 6;</code>
         *
         * @return The inRoom.
         */
        @Override
        public boolean getInRoom() {
            return inRoom_;
        }

        public static final int ISFRIEND_FIELD_NUMBER = 7;
        private boolean isFriend_;

        /**
         * <code>bool isFriend = 7;</code>
         *
         * @return The isFriend.
         */
        @Override
        public boolean getIsFriend() {
            return isFriend_;
        }

        public static final int BADGELIST_FIELD_NUMBER = 8;
        /**
         * Fixed after construction. It is the shared empty list, a read-only wrapper set by the
         * parser, or the list handed over by the builder's buildPartial.
         */
        private List<BadgeStruct> badgeList_;

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        @Override
        public List<BadgeStruct> getBadgeListList() {
            // Hands back the stored list itself, without copying; the OrBuilder view below returns
            // the same object.
            return badgeList_;
        }

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        @Override
        public List<? extends BadgeStructOrBuilder>
        getBadgeListOrBuilderList() {
            return badgeList_;
        }

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        @Override
        public int getBadgeListCount() {
            return badgeList_.size();
        }

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        @Override
        public BadgeStruct getBadgeList(int index) {
            // An index outside 0 to count minus 1 makes List.get throw IndexOutOfBoundsException.
            return badgeList_.get(index);
        }

        /**
         * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
         */
        @Override
        public BadgeStructOrBuilder getBadgeListOrBuilder(
                int index) {
            return badgeList_.get(index);
        }

        public static final int FOLLOWBYOWNER_FIELD_NUMBER = 9;
        private boolean followByOwner_;

        /**
         * <code>bool followByOwner = 9;</code>
         *
         * @return The followByOwner.
         */
        @Override
        public boolean getFollowByOwner() {
            return followByOwner_;
        }

        public static final int ISFISTCONTRIBUTE_FIELD_NUMBER = 10;
        private boolean isFistContribute;

        /**
         * <code>bool isFistContribute = 10;</code>
         *
         * @return The isFistContribute.
         */
        @Override
        public boolean getIsFistContribute() {
            return isFistContribute;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending number order and skips zero, false and empty-string values
         * and a null avatar. Each badge becomes a separate field-8 record, and unknown fields go
         * last.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (userId_ != 0L) {
                output.writeInt64(1, userId_);
            }
            if (avatar_ != null) {
                output.writeMessage(2, getAvatar());
            }
            // The emptiness test goes through getDisplayIdBytes, which caches the UTF-8 bytes that
            // writeString then emits without encoding again.
            if (!getDisplayIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, displayId_);
            }
            if (score_ != 0L) {
                output.writeInt64(4, score_);
            }
            if (!getUserIdStrBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, userIdStr_);
            }
            // A boolean is written only when true, as the tag plus one byte; false is left out.
            if (inRoom_) {
                output.writeBool(6, inRoom_);
            }
            if (isFriend_) {
                output.writeBool(7, isFriend_);
            }
            for (int i = 0; i < badgeList_.size(); i++) {
                output.writeMessage(8, badgeList_.get(i));
            }
            if (followByOwner_) {
                output.writeBool(9, followByOwner_);
            }
            if (isFistContribute) {
                output.writeBool(10, isFistContribute);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Uses the same skip rules as writeTo, so the cached size equals the bytes writeTo
         * produces. Example: userId 1, inRoom true and one badge whose own encoding is 4 bytes
         * give 2 + 2 + (1 + 1 + 4) = 10, plus any unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (userId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, userId_);
            }
            if (avatar_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getAvatar());
            }
            if (!getDisplayIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, displayId_);
            }
            if (score_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, score_);
            }
            if (!getUserIdStrBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, userIdStr_);
            }
            if (inRoom_) {
                size += CodedOutputStream
                        .computeBoolSize(6, inRoom_);
            }
            if (isFriend_) {
                size += CodedOutputStream
                        .computeBoolSize(7, isFriend_);
            }
            for (int i = 0; i < badgeList_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(8, badgeList_.get(i));
            }
            if (followByOwner_) {
                size += CodedOutputStream
                        .computeBoolSize(9, followByOwner_);
            }
            if (isFistContribute) {
                size += CodedOutputStream
                        .computeBoolSize(10, isFistContribute);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares avatar presence before content, so a contributor with no avatar differs from
         * one holding an empty Image, even though getAvatar returns an empty Image for both. Badge
         * lists are compared element by element, in order.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GoalContributor)) {
                return super.equals(obj);
            }
            GoalContributor other = (GoalContributor) obj;

            if (getUserId()
                    != other.getUserId()) return false;
            if (hasAvatar() != other.hasAvatar()) return false;
            if (hasAvatar()) {
                if (!getAvatar()
                        .equals(other.getAvatar())) return false;
            }
            if (!getDisplayId()
                    .equals(other.getDisplayId())) return false;
            if (getScore()
                    != other.getScore()) return false;
            if (!getUserIdStr()
                    .equals(other.getUserIdStr())) return false;
            if (getInRoom()
                    != other.getInRoom()) return false;
            if (getIsFriend()
                    != other.getIsFriend()) return false;
            if (!getBadgeListList()
                    .equals(other.getBadgeListList())) return false;
            if (getFollowByOwner()
                    != other.getFollowByOwner()) return false;
            if (getIsFistContribute()
                    != other.getIsFistContribute()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Leaves out the avatar when absent and the badges when the list is empty, mirroring
         * equals so that equal contributors hash alike. Scalar and string fields are always mixed
         * in, even at their defaults.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + USERID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getUserId());
            if (hasAvatar()) {
                hash = (37 * hash) + AVATAR_FIELD_NUMBER;
                hash = (53 * hash) + getAvatar().hashCode();
            }
            hash = (37 * hash) + DISPLAYID_FIELD_NUMBER;
            hash = (53 * hash) + getDisplayId().hashCode();
            hash = (37 * hash) + SCORE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getScore());
            hash = (37 * hash) + USERIDSTR_FIELD_NUMBER;
            hash = (53 * hash) + getUserIdStr().hashCode();
            hash = (37 * hash) + INROOM_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getInRoom());
            hash = (37 * hash) + ISFRIEND_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsFriend());
            if (getBadgeListCount() > 0) {
                hash = (37 * hash) + BADGELIST_FIELD_NUMBER;
                hash = (53 * hash) + getBadgeListList().hashCode();
            }
            hash = (37 * hash) + FOLLOWBYOWNER_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getFollowByOwner());
            hash = (37 * hash) + ISFISTCONTRIBUTE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsFistContribute());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each overload delegates to the shared PARSER. The ByteBuffer, ByteString and byte[]
         * forms throw InvalidProtocolBufferException on malformed input, which includes invalid
         * UTF-8 in displayId or userIdStr.
         */
        public static GoalContributor parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GoalContributor parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GoalContributor parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GoalContributor parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GoalContributor parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GoalContributor parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GoalContributor parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GoalContributor parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GoalContributor parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GoalContributor parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GoalContributor parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GoalContributor parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GoalContributor prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * A non-default message is copied into a fresh builder by mergeFrom, which adopts this
         * message's badge list as it is rather than copying it. The builder copies the list only
         * when first asked to change it.
         */
        @Override
        public Builder toBuilder() {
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
         * Protobuf type {@code TikTok.Goal.GoalContributor}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:TikTok.Goal.GoalContributor)
                GoalContributorOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Data.internal_static_TikTok_Goal_GoalContributor_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Data.internal_static_TikTok_Goal_GoalContributor_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GoalContributor.class, io.github.bribevik.tiktok.messages.data.Goal.GoalContributor.Builder.class);
            }

            // Construct using io.github.bribevik.tiktok.messages.data.Goal.GoalContributor.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the badge list field builder up front only when the alwaysUseFieldBuilders
             * flag is set. Otherwise it is created the first time a nested badge builder is
             * requested.
             */
            private void maybeForceBuilderInitialization() {
                if (GoalContributor.alwaysUseFieldBuilders) {
                    getBadgeListFieldBuilder();
                }
            }

            /**
             * Resets every field to its default. The avatar and the badge list each have two
             * storage modes, a plain value or a nested field builder, and each branch resets
             * whichever mode is active.
             */
            @Override
            public Builder clear() {
                super.clear();
                userId_ = 0L;

                // Discarding the avatar field builder returns the field to plain-value mode with
                // nothing set.
                if (avatarBuilder_ == null) {
                    avatar_ = null;
                } else {
                    avatar_ = null;
                    avatarBuilder_ = null;
                }
                displayId_ = "";

                score_ = 0L;

                userIdStr_ = "";

                inRoom_ = false;

                isFriend_ = false;

                // In plain-list mode the list goes back to the shared empty list and bit 0x1 is
                // cleared to mark it as not owned. In builder mode the field builder empties
                // itself and stays in use.
                if (badgeListBuilder_ == null) {
                    badgeList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    badgeListBuilder_.clear();
                }
                followByOwner_ = false;

                isFistContribute = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Data.internal_static_TikTok_Goal_GoalContributor_descriptor;
            }

            @Override
            public GoalContributor getDefaultInstanceForType() {
                return GoalContributor.getDefaultInstance();
            }

            @Override
            public GoalContributor build() {
                GoalContributor result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new contributor. Strings are copied in whatever String or
             * ByteString form the builder holds, and the nested avatar and badges are built from
             * their field builders when those are in use.
             */
            @Override
            public GoalContributor buildPartial() {
                GoalContributor result = new GoalContributor(this);
                int from_bitField0_ = bitField0_;
                result.userId_ = userId_;
                if (avatarBuilder_ == null) {
                    result.avatar_ = avatar_;
                } else {
                    result.avatar_ = avatarBuilder_.build();
                }
                result.displayId_ = displayId_;
                result.score_ = score_;
                result.userIdStr_ = userIdStr_;
                result.inRoom_ = inRoom_;
                result.isFriend_ = isFriend_;
                // The owned list is wrapped read-only and handed to the message, and bit 0x1 is
                // cleared. A later add on this builder therefore copies the list first instead of
                // changing the built message's list.
                if (badgeListBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        badgeList_ = java.util.Collections.unmodifiableList(badgeList_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.badgeList_ = badgeList_;
                } else {
                    result.badgeList_ = badgeListBuilder_.build();
                }
                result.followByOwner_ = followByOwner_;
                result.isFistContribute = isFistContribute;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GoalContributor) {
                    return mergeFrom((GoalContributor) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies the fields that are set in other: nonzero numbers, nonempty strings and true
             * booleans overwrite this builder's values, the avatar is merged, badges are appended
             * and unknown fields are merged. A false or empty value in other never clears a value
             * here.
             */
            public Builder mergeFrom(GoalContributor other) {
                if (other == GoalContributor.getDefaultInstance()) return this;
                if (other.getUserId() != 0L) {
                    setUserId(other.getUserId());
                }
                if (other.hasAvatar()) {
                    mergeAvatar(other.getAvatar());
                }
                // Copies the raw stored form, String or ByteString, and so avoids a conversion;
                // the emptiness test uses the decoded String.
                if (!other.getDisplayId().isEmpty()) {
                    displayId_ = other.displayId_;
                    onChanged();
                }
                if (other.getScore() != 0L) {
                    setScore(other.getScore());
                }
                if (!other.getUserIdStr().isEmpty()) {
                    userIdStr_ = other.userIdStr_;
                    onChanged();
                }
                if (other.getInRoom()) {
                    setInRoom(other.getInRoom());
                }
                if (other.getIsFriend()) {
                    setIsFriend(other.getIsFriend());
                }
                // When this builder has no badges, it adopts other's list without copying and
                // clears bit 0x1 to mark it as shared. Otherwise it copies into an owned list and
                // appends. Example: two badges here plus three in other give five, in that order.
                if (badgeListBuilder_ == null) {
                    if (!other.badgeList_.isEmpty()) {
                        if (badgeList_.isEmpty()) {
                            badgeList_ = other.badgeList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureBadgeListIsMutable();
                            badgeList_.addAll(other.badgeList_);
                        }
                        onChanged();
                    }
                } else {
                    // In builder mode an empty field builder is disposed of and replaced by
                    // other's list in plain mode; a field builder is recreated only if
                    // alwaysUseFieldBuilders is set. A nonempty field builder has the new messages
                    // appended.
                    if (!other.badgeList_.isEmpty()) {
                        if (badgeListBuilder_.isEmpty()) {
                            badgeListBuilder_.dispose();
                            badgeListBuilder_ = null;
                            badgeList_ = other.badgeList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            badgeListBuilder_ =
                                    GoalContributor.alwaysUseFieldBuilders ?
                                            getBadgeListFieldBuilder() : null;
                        } else {
                            badgeListBuilder_.addAllMessages(other.badgeList_);
                        }
                    }
                }
                if (other.getFollowByOwner()) {
                    setFollowByOwner(other.getFollowByOwner());
                }
                if (other.getIsFistContribute()) {
                    setIsFistContribute(other.getIsFistContribute());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges the fields parsed from the stream into this builder. Badges from the stream
             * are appended to any already present, and fields read before a parse error are still
             * merged before the error is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GoalContributor parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (GoalContributor) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 is set when badgeList_ is a private ArrayList this builder may change. When
             * it is clear, the list may be shared with a built or merged message and must be
             * copied before any change.
             */
            private int bitField0_;

            private long userId_;

            /**
             * <code>int64 userId = 1;</code>
             *
             * @return The userId.
             */
            @Override
            public long getUserId() {
                return userId_;
            }

            /**
             * <code>int64 userId = 1;</code>
             *
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(long value) {

                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 userId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserId() {

                userId_ = 0L;
                onChanged();
                return this;
            }

            /**
             * The avatar lives in avatar_ until a nested builder is requested. From then on
             * avatarBuilder_ holds it and avatar_ is null, so every accessor checks the builder
             * first.
             */
            private Image avatar_;
            private SingleFieldBuilderV3<
                    Image, Image.Builder, ImageOrBuilder> avatarBuilder_;

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             *
             * @return Whether the avatar field is set.
             */
            @Override
            public boolean hasAvatar() {
                // True if either storage mode holds a value. Once a nested builder exists, the
                // field counts as set even if nothing was assigned through it.
                return avatarBuilder_ != null || avatar_ != null;
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             *
             * @return The avatar.
             */
            @Override
            public Image getAvatar() {
                // Reads through the field builder when one exists, so edits made on a builder from
                // getAvatarBuilder show here.
                if (avatarBuilder_ == null) {
                    return avatar_ == null ? Image.getDefaultInstance() : avatar_;
                } else {
                    return avatarBuilder_.getMessage();
                }
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             */
            public Builder setAvatar(Image value) {
                // In plain mode a null value is rejected here; in builder mode the value is passed
                // to the field builder.
                if (avatarBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    avatar_ = value;
                    onChanged();
                } else {
                    avatarBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             */
            public Builder setAvatar(
                    Image.Builder builderForValue) {
                // Builds the given builder immediately, so later changes to that builder do not
                // reach this contributor.
                if (avatarBuilder_ == null) {
                    avatar_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             */
            public Builder mergeAvatar(Image value) {
                // Merges into an existing avatar by copying it into a new Image builder, which
                // leaves the previous Image object unchanged. With no avatar yet, the value is
                // taken as it is.
                if (avatarBuilder_ == null) {
                    if (avatar_ != null) {
                        avatar_ =
                                Image.newBuilder(avatar_).mergeFrom(value).buildPartial();
                    } else {
                        avatar_ = value;
                    }
                    onChanged();
                } else {
                    avatarBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             */
            public Builder clearAvatar() {
                // Clearing in builder mode drops the field builder, which also detaches from this
                // contributor any Image.Builder handed out earlier.
                if (avatarBuilder_ == null) {
                    avatar_ = null;
                    onChanged();
                } else {
                    avatar_ = null;
                    avatarBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             */
            public Image.Builder getAvatarBuilder() {

                // Switches the field to builder mode and returns the nested builder. Changes made
                // on it show in this builder and in whatever buildPartial produces next, and
                // calling this marks the avatar as set.
                onChanged();
                return getAvatarFieldBuilder().getBuilder();
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             */
            @Override
            public ImageOrBuilder getAvatarOrBuilder() {
                // Returns the nested builder's view in builder mode, and otherwise the stored
                // Image or an empty default.
                if (avatarBuilder_ != null) {
                    return avatarBuilder_.getMessageOrBuilder();
                } else {
                    return avatar_ == null ?
                            Image.getDefaultInstance() : avatar_;
                }
            }

            /**
             * <code>.TikTok.Image avatar = 2;</code>
             */
            private SingleFieldBuilderV3<
                    Image, Image.Builder, ImageOrBuilder>
            getAvatarFieldBuilder() {
                // Moves the current avatar, or the empty default if there is none, into a new
                // field builder with this builder as parent, then nulls avatar_ so that the field
                // builder is the only holder.
                if (avatarBuilder_ == null) {
                    avatarBuilder_ = new SingleFieldBuilderV3<
                            Image, Image.Builder, ImageOrBuilder>(
                            getAvatar(),
                            getParentForChildren(),
                            isClean());
                    avatar_ = null;
                }
                return avatarBuilder_;
            }

            /**
             * Starts as an empty string and, like the message field, holds a String or a
             * ByteString that is converted and cached on demand.
             */
            private Object displayId_ = "";

            /**
             * <code>string displayId = 3;</code>
             *
             * @return The displayId.
             */
            @Override
            public String getDisplayId() {
                Object ref = displayId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    displayId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string displayId = 3;</code>
             *
             * @return The bytes for displayId.
             */
            @Override
            public ByteString
            getDisplayIdBytes() {
                Object ref = displayId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    displayId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string displayId = 3;</code>
             *
             * @param value The displayId to set.
             * @return This builder for chaining.
             */
            public Builder setDisplayId(
                    String value) {
                // Null is rejected; an empty string is allowed and means the field will not be
                // written.
                if (value == null) {
                    throw new NullPointerException();
                }

                displayId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string displayId = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDisplayId() {

                // Resets to the default instance's value, the empty string.
                displayId_ = getDefaultInstance().getDisplayId();
                onChanged();
                return this;
            }

            /**
             * <code>string displayId = 3;</code>
             *
             * @param value The bytes for displayId to set.
             * @return This builder for chaining.
             */
            public Builder setDisplayIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects byte strings that are not valid UTF-8 with an exception before storing
                // them, so the field stays valid text; accepted bytes are written as they are.
                checkByteStringIsUtf8(value);

                displayId_ = value;
                onChanged();
                return this;
            }

            private long score_;

            /**
             * <code>int64 score = 4;</code>
             *
             * @return The score.
             */
            @Override
            public long getScore() {
                return score_;
            }

            /**
             * <code>int64 score = 4;</code>
             *
             * @param value The score to set.
             * @return This builder for chaining.
             */
            public Builder setScore(long value) {

                score_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 score = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearScore() {

                score_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Same dual storage and conversion rules as displayId_.
             */
            private Object userIdStr_ = "";

            /**
             * <code>string userIdStr = 5;</code>
             *
             * @return The userIdStr.
             */
            @Override
            public String getUserIdStr() {
                Object ref = userIdStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    userIdStr_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string userIdStr = 5;</code>
             *
             * @return The bytes for userIdStr.
             */
            @Override
            public ByteString
            getUserIdStrBytes() {
                Object ref = userIdStr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    userIdStr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string userIdStr = 5;</code>
             *
             * @param value The userIdStr to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdStr(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                userIdStr_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string userIdStr = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserIdStr() {

                userIdStr_ = getDefaultInstance().getUserIdStr();
                onChanged();
                return this;
            }

            /**
             * <code>string userIdStr = 5;</code>
             *
             * @param value The bytes for userIdStr to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdStrBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                userIdStr_ = value;
                onChanged();
                return this;
            }

            private boolean inRoom_;

            /**
             * <code>bool inRoom = 6;</code>
             *
             * @return The inRoom.
             */
            @Override
            public boolean getInRoom() {
                return inRoom_;
            }

            /**
             * <code>bool inRoom = 6;</code>
             *
             * @param value The inRoom to set.
             * @return This builder for chaining.
             */
            public Builder setInRoom(boolean value) {

                inRoom_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool inRoom = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearInRoom() {

                inRoom_ = false;
                onChanged();
                return this;
            }

            private boolean isFriend_;

            /**
             * <code>bool isFriend = 7;</code>
             *
             * @return The isFriend.
             */
            @Override
            public boolean getIsFriend() {
                return isFriend_;
            }

            /**
             * <code>bool isFriend = 7;</code>
             *
             * @param value The isFriend to set.
             * @return This builder for chaining.
             */
            public Builder setIsFriend(boolean value) {

                isFriend_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool isFriend = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsFriend() {

                isFriend_ = false;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; bit 0x1 of bitField0_ tells whether it
             * has been replaced by an owned ArrayList.
             */
            private List<BadgeStruct> badgeList_ =
                    java.util.Collections.emptyList();

            /**
             * Copy-on-write guard: the first change after creation, clear, merge or build copies
             * the current list into a new ArrayList and sets bit 0x1, and later changes reuse that
             * copy.
             */
            private void ensureBadgeListIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    badgeList_ = new java.util.ArrayList<BadgeStruct>(badgeList_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until a nested badge builder is requested. Once it is set, badgeList_ is null
             * and every list operation goes through it.
             */
            private RepeatedFieldBuilderV3<
                    BadgeStruct, BadgeStruct.Builder, BadgeStructOrBuilder> badgeListBuilder_;

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            @Override
            public List<BadgeStruct> getBadgeListList() {
                // In plain mode returns a read-only view of the builder's list, so callers cannot
                // edit it around ensureBadgeListIsMutable.
                if (badgeListBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(badgeList_);
                } else {
                    return badgeListBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            @Override
            public int getBadgeListCount() {
                if (badgeListBuilder_ == null) {
                    return badgeList_.size();
                } else {
                    return badgeListBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            @Override
            public BadgeStruct getBadgeList(int index) {
                if (badgeListBuilder_ == null) {
                    return badgeList_.get(index);
                } else {
                    return badgeListBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder setBadgeList(
                    int index, BadgeStruct value) {
                // Replaces the badge at index, which must be below the current count;
                // ArrayList.set throws for an index outside the list.
                if (badgeListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBadgeListIsMutable();
                    badgeList_.set(index, value);
                    onChanged();
                } else {
                    badgeListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder setBadgeList(
                    int index, BadgeStruct.Builder builderForValue) {
                if (badgeListBuilder_ == null) {
                    ensureBadgeListIsMutable();
                    badgeList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    badgeListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder addBadgeList(BadgeStruct value) {
                // Appends a badge. In plain mode null is rejected before the list is copied, so a
                // rejected call leaves the builder unchanged.
                if (badgeListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBadgeListIsMutable();
                    badgeList_.add(value);
                    onChanged();
                } else {
                    badgeListBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder addBadgeList(
                    int index, BadgeStruct value) {
                // Inserts at index and shifts later badges up. Any index from 0 to the count
                // inclusive is accepted, so an index equal to the count appends.
                if (badgeListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBadgeListIsMutable();
                    badgeList_.add(index, value);
                    onChanged();
                } else {
                    badgeListBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder addBadgeList(
                    BadgeStruct.Builder builderForValue) {
                // Builds the given badge builder at once and appends the result.
                if (badgeListBuilder_ == null) {
                    ensureBadgeListIsMutable();
                    badgeList_.add(builderForValue.build());
                    onChanged();
                } else {
                    badgeListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder addBadgeList(
                    int index, BadgeStruct.Builder builderForValue) {
                if (badgeListBuilder_ == null) {
                    ensureBadgeListIsMutable();
                    badgeList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    badgeListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder addAllBadgeList(
                    Iterable<? extends BadgeStruct> values) {
                // Appends every element in iteration order; a null element causes a
                // NullPointerException.
                if (badgeListBuilder_ == null) {
                    ensureBadgeListIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, badgeList_);
                    onChanged();
                } else {
                    badgeListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder clearBadgeList() {
                // In plain mode the field goes back to the shared empty list and is marked as not
                // owned, rather than clearing a list that might be shared.
                if (badgeListBuilder_ == null) {
                    badgeList_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    badgeListBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public Builder removeBadgeList(int index) {
                // Removes the badge at index and shifts later ones down.
                if (badgeListBuilder_ == null) {
                    ensureBadgeListIsMutable();
                    badgeList_.remove(index);
                    onChanged();
                } else {
                    badgeListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public BadgeStruct.Builder getBadgeListBuilder(
                    int index) {
                // Switches the list to builder mode and returns an editable builder for the badge
                // at index; its edits show in this builder.
                return getBadgeListFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            @Override
            public BadgeStructOrBuilder getBadgeListOrBuilder(
                    int index) {
                if (badgeListBuilder_ == null) {
                    return badgeList_.get(index);
                } else {
                    return badgeListBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            @Override
            public List<? extends BadgeStructOrBuilder>
            getBadgeListOrBuilderList() {
                // Exposes builders or messages for the badges, depending on the mode, in list
                // order.
                if (badgeListBuilder_ != null) {
                    return badgeListBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(badgeList_);
                }
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public BadgeStruct.Builder addBadgeListBuilder() {
                // Appends a new empty badge and returns its builder so it can be filled in.
                return getBadgeListFieldBuilder().addBuilder(
                        BadgeStruct.getDefaultInstance());
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public BadgeStruct.Builder addBadgeListBuilder(
                    int index) {
                return getBadgeListFieldBuilder().addBuilder(
                        index, BadgeStruct.getDefaultInstance());
            }

            /**
             * <code>repeated .TikTok.BadgeStruct badgeList = 8;</code>
             */
            public List<BadgeStruct.Builder>
            getBadgeListBuilderList() {
                // Returns builders for every badge, switching to builder mode if needed.
                return getBadgeListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    BadgeStruct, BadgeStruct.Builder, BadgeStructOrBuilder>
            getBadgeListFieldBuilder() {
                // Hands the current list and its owned flag to a new field builder, so it knows
                // whether it may change the list in place, then nulls badgeList_ so the field
                // builder is the only holder.
                if (badgeListBuilder_ == null) {
                    badgeListBuilder_ = new RepeatedFieldBuilderV3<
                            BadgeStruct, BadgeStruct.Builder, BadgeStructOrBuilder>(
                            badgeList_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    badgeList_ = null;
                }
                return badgeListBuilder_;
            }

            private boolean followByOwner_;

            /**
             * <code>bool followByOwner = 9;</code>
             *
             * @return The followByOwner.
             */
            @Override
            public boolean getFollowByOwner() {
                return followByOwner_;
            }

            /**
             * <code>bool followByOwner = 9;</code>
             *
             * @param value The followByOwner to set.
             * @return This builder for chaining.
             */
            public Builder setFollowByOwner(boolean value) {

                followByOwner_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool followByOwner = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearFollowByOwner() {

                followByOwner_ = false;
                onChanged();
                return this;
            }

            private boolean isFistContribute;

            /**
             * <code>bool isFistContribute = 10;</code>
             *
             * @return The isFistContribute.
             */
            @Override
            public boolean getIsFistContribute() {
                return isFistContribute;
            }

            /**
             * <code>bool isFistContribute = 10;</code>
             *
             * @param value The isFistContribute to set.
             * @return This builder for chaining.
             */
            public Builder setIsFistContribute(boolean value) {

                // Setting true makes this field appear on the wire as field 10; false leaves it
                // out.
                isFistContribute = value;
                onChanged();
                return this;
            }

            /**
             * <code>bool isFistContribute = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsFistContribute() {

                isFistContribute = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:TikTok.Goal.GoalContributor)
        }

        // @@protoc_insertion_point(class_scope:TikTok.Goal.GoalContributor)
        private static final GoalContributor DEFAULT_INSTANCE;

        static {
            // Single default contributor with empty strings, no avatar and no badges; mergeFrom
            // returns early when given this object.
            DEFAULT_INSTANCE = new GoalContributor();
        }

        public static GoalContributor getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser whose parsePartialFrom runs the parsing constructor; the Goal parser calls
         * it for each field-11 record.
         */
        private static final Parser<GoalContributor>
                PARSER = new AbstractParser<GoalContributor>() {
            @Override
            public GoalContributor parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GoalContributor(input, extensionRegistry);
            }
        };

        public static Parser<GoalContributor> parser() {
            return PARSER;
        }

        @Override
        public Parser<GoalContributor> getParserForType() {
            return PARSER;
        }

        @Override
        public GoalContributor getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Field numbers are not contiguous: 1, then 5 to 15 without 7. Tags for the numbers in between
     * are kept as unknown fields.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;

    /**
     * <code>int64 id = 1;</code>
     *
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    /**
     * String or ByteString storage that is converted and cached on demand; volatile so that a
     * cached conversion stored by one thread is seen whole by another.
     */
    private volatile Object description_;

    /**
     * <code>string description = 5;</code>
     *
     * @return The description.
     */
    @Override
    public String getDescription() {
        // Returns the stored String, or decodes the stored bytes once and keeps the String for
        // later calls.
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }

    /**
     * <code>string description = 5;</code>
     *
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        // Encodes and caches the UTF-8 bytes. Serialisation calls this first, so the bytes are
        // ready when writeString needs them.
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AUDITSTATUS_FIELD_NUMBER = 6;
    /**
     * Signed 32-bit value written as a varint; a negative value is sign-extended on the wire and
     * takes 10 bytes plus the tag.
     */
    private int auditStatus_;

    /**
     * <code>int32 auditStatus = 6;</code>
     *
     * @return The auditStatus.
     */
    @Override
    public int getAuditStatus() {
        return auditStatus_;
    }

    public static final int STARTTIME_FIELD_NUMBER = 8;
    /**
     * No ordering between startTime_ and the expire and finish values below is checked anywhere in
     * this class; each is stored and written on its own.
     */
    private long startTime_;

    /**
     * <code>int64 startTime = 8;</code>
     *
     * @return The startTime.
     */
    @Override
    public long getStartTime() {
        return startTime_;
    }

    public static final int EXPIRETIME_FIELD_NUMBER = 9;
    private long expireTime_;

    /**
     * <code>int64 expireTime = 9;</code>
     *
     * @return The expireTime.
     */
    @Override
    public long getExpireTime() {
        return expireTime_;
    }

    public static final int REALFINISHTIME_FIELD_NUMBER = 10;
    private long realFinishTime_;

    /**
     * <code>int64 realFinishTime = 10;</code>
     *
     * @return The realFinishTime.
     */
    @Override
    public long getRealFinishTime() {
        return realFinishTime_;
    }

    public static final int CONTRIBUTORSLIST_FIELD_NUMBER = 11;
    /**
     * Fixed after construction. It is the shared empty list, a list wrapped by the parser, or the
     * list passed over by the builder's buildPartial.
     */
    private List<GoalContributor> contributorsList_;

    /**
     * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
     */
    @Override
    public List<GoalContributor> getContributorsListList() {
        // Returns the stored list without copying; both this and the OrBuilder view below return
        // the same object.
        return contributorsList_;
    }

    /**
     * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
     */
    @Override
    public List<? extends GoalContributorOrBuilder>
    getContributorsListOrBuilderList() {
        return contributorsList_;
    }

    /**
     * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
     */
    @Override
    public int getContributorsListCount() {
        return contributorsList_.size();
    }

    /**
     * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
     */
    @Override
    public GoalContributor getContributorsList(int index) {
        // Indexes the stored list, so an index outside the list throws IndexOutOfBoundsException.
        return contributorsList_.get(index);
    }

    /**
     * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
     */
    @Override
    public GoalContributorOrBuilder getContributorsListOrBuilder(
            int index) {
        return contributorsList_.get(index);
    }

    public static final int CONTRIBUTORSLENGTH_FIELD_NUMBER = 12;
    /**
     * Stored and written independently of contributorsList_, so the two can disagree, for example
     * a count of 10 with three listed contributors.
     */
    private int contributorsLength_;

    /**
     * <code>int32 contributorsLength = 12;</code>
     *
     * @return The contributorsLength.
     */
    @Override
    public int getContributorsLength() {
        return contributorsLength_;
    }

    public static final int IDSTR_FIELD_NUMBER = 13;
    /**
     * Same dual String or ByteString storage as description_; no relation to id_ is enforced.
     */
    private volatile Object idStr_;

    /**
     * <code>string idStr = 13;</code>
     *
     * @return The idStr.
     */
    @Override
    public String getIdStr() {
        Object ref = idStr_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            idStr_ = s;
            return s;
        }
    }

    /**
     * <code>string idStr = 13;</code>
     *
     * @return The bytes for idStr.
     */
    @Override
    public ByteString
    getIdStrBytes() {
        Object ref = idStr_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            idStr_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AUDITDESCRIPTION_FIELD_NUMBER = 14;
    /**
     * Dual storage as for description_; written as field 14 only when it is nonempty.
     */
    private volatile Object auditDescription_;

    /**
     * <code>string auditDescription = 14;</code>
     *
     * @return The auditDescription.
     */
    @Override
    public String getAuditDescription() {
        Object ref = auditDescription_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            auditDescription_ = s;
            return s;
        }
    }

    /**
     * <code>string auditDescription = 14;</code>
     *
     * @return The bytes for auditDescription.
     */
    @Override
    public ByteString
    getAuditDescriptionBytes() {
        Object ref = auditDescription_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            auditDescription_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STATS_FIELD_NUMBER = 15;
    /**
     * Null means absent; hasStats tests for null and getStats substitutes the empty GoalStats.
     */
    private GoalStats stats_;

    /**
     * <code>.TikTok.Goal.GoalStats stats = 15;</code>
     *
     * @return Whether the stats field is set.
     */
    @Override
    public boolean hasStats() {
        return stats_ != null;
    }

    /**
     * <code>.TikTok.Goal.GoalStats stats = 15;</code>
     *
     * @return The stats.
     */
    @Override
    public GoalStats getStats() {
        // Never returns null. Absent stats read as both totals zero, which here cannot be told
        // from stats present with zeros; hasStats tells them apart.
        return stats_ == null ? GoalStats.getDefaultInstance() : stats_;
    }

    /**
     * <code>.TikTok.Goal.GoalStats stats = 15;</code>
     */
    @Override
    public GoalStatsOrBuilder getStatsOrBuilder() {
        // On the message the OrBuilder view is the same object getStats returns.
        return getStats();
    }

    /**
     * Caches isInitialized: -1 means unknown and 1 means initialized; only 1 is ever stored below.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes set fields in ascending field-number order, then the unknown fields. Zero numbers,
     * empty strings and a null stats are left out, and each contributor is a separate field-11
     * record.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (id_ != 0L) {
            output.writeInt64(1, id_);
        }
        // getDescriptionBytes both tests for emptiness and leaves the encoded bytes cached, so
        // writeString does not encode again.
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, description_);
        }
        if (auditStatus_ != 0) {
            output.writeInt32(6, auditStatus_);
        }
        if (startTime_ != 0L) {
            output.writeInt64(8, startTime_);
        }
        if (expireTime_ != 0L) {
            output.writeInt64(9, expireTime_);
        }
        if (realFinishTime_ != 0L) {
            output.writeInt64(10, realFinishTime_);
        }
        // Contributors are written in list order, each as tag 90, a length and the contributor's
        // own encoding.
        for (int i = 0; i < contributorsList_.size(); i++) {
            output.writeMessage(11, contributorsList_.get(i));
        }
        if (contributorsLength_ != 0) {
            output.writeInt32(12, contributorsLength_);
        }
        if (!getIdStrBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 13, idStr_);
        }
        if (!getAuditDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 14, auditDescription_);
        }
        // Stats that are present are written even when both totals are zero, as tag 122 and length
        // 0, two bytes; absent stats write nothing.
        if (stats_ != null) {
            output.writeMessage(15, getStats());
        }
        // Unknown fields come after the known ones, so their original position among the known
        // fields is not kept.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length with the same skip rules as writeTo and caches it in
     * memoizedSize, where -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Example: id 300 costs 1 tag byte plus 2 varint bytes, so 3; description "abc" adds 1
        // tag, 1 length and 3 bytes, so 5; a Goal with only those two fields is 8 bytes.
        if (id_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, id_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, description_);
        }
        if (auditStatus_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, auditStatus_);
        }
        if (startTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(8, startTime_);
        }
        if (expireTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(9, expireTime_);
        }
        if (realFinishTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(10, realFinishTime_);
        }
        // Each contributor adds a tag, a length prefix and its own cached size, so a contributor
        // of 10 bytes adds 12.
        for (int i = 0; i < contributorsList_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(11, contributorsList_.get(i));
        }
        if (contributorsLength_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, contributorsLength_);
        }
        if (!getIdStrBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(13, idStr_);
        }
        if (!getAuditDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(14, auditDescription_);
        }
        if (stats_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(15, getStats());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares every field and the unknown fields. Contributor lists must match element by element
     * in order, and an object of another class goes to the inherited equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Goal)) {
            return super.equals(obj);
        }
        Goal other = (Goal) obj;

        if (getId()
                != other.getId()) return false;
        if (!getDescription()
                .equals(other.getDescription())) return false;
        if (getAuditStatus()
                != other.getAuditStatus()) return false;
        if (getStartTime()
                != other.getStartTime()) return false;
        if (getExpireTime()
                != other.getExpireTime()) return false;
        if (getRealFinishTime()
                != other.getRealFinishTime()) return false;
        if (!getContributorsListList()
                .equals(other.getContributorsListList())) return false;
        if (getContributorsLength()
                != other.getContributorsLength()) return false;
        if (!getIdStr()
                .equals(other.getIdStr())) return false;
        if (!getAuditDescription()
                .equals(other.getAuditDescription())) return false;
        // Presence is checked first, so a Goal without stats is not equal to one holding an empty
        // GoalStats, matching the two-byte difference in their encodings.
        if (hasStats() != other.hasStats()) return false;
        if (hasStats()) {
            if (!getStats()
                    .equals(other.getStats())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Caches the result in memoizedHashCode, with 0 meaning not computed. Starting at 41, it mixes
     * in the descriptor and, for each field, its number and value through fixed multipliers; stats
     * and contributors are included only when present or nonempty, which keeps the hash consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getId());
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + AUDITSTATUS_FIELD_NUMBER;
        hash = (53 * hash) + getAuditStatus();
        hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getStartTime());
        hash = (37 * hash) + EXPIRETIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getExpireTime());
        hash = (37 * hash) + REALFINISHTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getRealFinishTime());
        if (getContributorsListCount() > 0) {
            hash = (37 * hash) + CONTRIBUTORSLIST_FIELD_NUMBER;
            hash = (53 * hash) + getContributorsListList().hashCode();
        }
        hash = (37 * hash) + CONTRIBUTORSLENGTH_FIELD_NUMBER;
        hash = (53 * hash) + getContributorsLength();
        hash = (37 * hash) + IDSTR_FIELD_NUMBER;
        hash = (53 * hash) + getIdStr().hashCode();
        hash = (37 * hash) + AUDITDESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getAuditDescription().hashCode();
        if (hasStats()) {
            hash = (37 * hash) + STATS_FIELD_NUMBER;
            hash = (53 * hash) + getStats().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The parse overloads delegate to PARSER. The byte-array, ByteString and ByteBuffer forms
     * throw InvalidProtocolBufferException for malformed input or invalid UTF-8 in a string field,
     * and an empty input gives a Goal with all defaults.
     */
    public static Goal parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Goal parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Goal parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Goal parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Goal parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Goal parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream forms read to the end of the stream and report I/O errors as IOException.
     */
    public static Goal parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Goal parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive Goals can be
     * read from one stream; returns null if the stream is already at its end.
     */
    public static Goal parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Goal parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Goal parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Goal parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Every new builder starts from DEFAULT_INSTANCE.toBuilder(), which returns a bare Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype into a fresh builder. The prototype's contributor list is adopted
     * without copying until the builder changes it.
     */
    public static Builder newBuilder(Goal prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a bare Builder. Any other message is merged into one, carrying
     * over nonzero and nonempty fields, contributors, stats and unknown fields.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent builder, for use when a Goal is edited as a nested field of
     * another message; its onChanged calls pass upward.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code TikTok.Goal}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TikTok.Goal)
            GoalOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Data.internal_static_TikTok_Goal_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Data.internal_static_TikTok_Goal_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Goal.class, Builder.class);
        }

        // Construct using io.github.bribevik.tiktok.messages.data.Goal.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Creates the contributors field builder up front only when alwaysUseFieldBuilders is set;
         * otherwise contributors stay a plain list until a nested builder is requested.
         */
        private void maybeForceBuilderInitialization() {
            if (Goal.alwaysUseFieldBuilders) {
                getContributorsListFieldBuilder();
            }
        }

        /**
         * Returns every field to its default after super.clear() drops the unknown fields;
         * contributors and stats each reset whichever storage mode is active.
         */
        @Override
        public Builder clear() {
            super.clear();
            id_ = 0L;

            description_ = "";

            auditStatus_ = 0;

            startTime_ = 0L;

            expireTime_ = 0L;

            realFinishTime_ = 0L;

            // Plain mode returns to the shared empty list and clears the owned bit; builder mode
            // empties the field builder and keeps it.
            if (contributorsListBuilder_ == null) {
                contributorsList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                contributorsListBuilder_.clear();
            }
            contributorsLength_ = 0;

            idStr_ = "";

            auditDescription_ = "";

            // Both branches null stats_. Builder mode also discards the field builder, detaching
            // any GoalStats.Builder handed out earlier.
            if (statsBuilder_ == null) {
                stats_ = null;
            } else {
                stats_ = null;
                statsBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Data.internal_static_TikTok_Goal_descriptor;
        }

        @Override
        public Goal getDefaultInstanceForType() {
            return Goal.getDefaultInstance();
        }

        /**
         * Checks initialisation after buildPartial. Goal.isInitialized returns true, so no
         * exception is thrown here.
         */
        @Override
        public Goal build() {
            Goal result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the scalar and string fields directly, then hands over the contributor list and
         * stats from whichever storage mode is active. The builder can be reused afterwards.
         */
        @Override
        public Goal buildPartial() {
            Goal result = new Goal(this);
            int from_bitField0_ = bitField0_;
            result.id_ = id_;
            result.description_ = description_;
            result.auditStatus_ = auditStatus_;
            result.startTime_ = startTime_;
            result.expireTime_ = expireTime_;
            result.realFinishTime_ = realFinishTime_;
            // The owned list is wrapped read-only and its bit cleared before it is shared with the
            // result, so a later change on this builder copies it first and the built Goal stays
            // unchanged.
            if (contributorsListBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    contributorsList_ = java.util.Collections.unmodifiableList(contributorsList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.contributorsList_ = contributorsList_;
            } else {
                result.contributorsList_ = contributorsListBuilder_.build();
            }
            result.contributorsLength_ = contributorsLength_;
            result.idStr_ = idStr_;
            result.auditDescription_ = auditDescription_;
            // In builder mode the nested stats builder is built, so later edits through
            // getStatsBuilder do not reach this result.
            if (statsBuilder_ == null) {
                result.stats_ = stats_;
            } else {
                result.stats_ = statsBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * The reflective setters and clearers below only narrow the return type; the superclass
         * does the work through the field accessor table.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Typed path for a Goal; any other message is merged reflectively by the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Goal) {
                return mergeFrom((Goal) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only what is set in other: nonzero numbers and nonempty strings overwrite,
         * contributors are appended, stats are merged and unknown fields are merged. Merging the
         * default instance returns at once. Example: id 7 here and other with id 0 and description
         * "x" leaves id 7 and description "x".
         */
        public Builder mergeFrom(Goal other) {
            if (other == Goal.getDefaultInstance()) return this;
            if (other.getId() != 0L) {
                setId(other.getId());
            }
            // Copies the raw stored form, String or ByteString, without converting.
            if (!other.getDescription().isEmpty()) {
                description_ = other.description_;
                onChanged();
            }
            if (other.getAuditStatus() != 0) {
                setAuditStatus(other.getAuditStatus());
            }
            if (other.getStartTime() != 0L) {
                setStartTime(other.getStartTime());
            }
            if (other.getExpireTime() != 0L) {
                setExpireTime(other.getExpireTime());
            }
            if (other.getRealFinishTime() != 0L) {
                setRealFinishTime(other.getRealFinishTime());
            }
            // With no contributors here, other's list is adopted without copying and marked as not
            // owned. Otherwise the list is copied into an owned one and other's entries are
            // appended after the existing ones.
            if (contributorsListBuilder_ == null) {
                if (!other.contributorsList_.isEmpty()) {
                    if (contributorsList_.isEmpty()) {
                        contributorsList_ = other.contributorsList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureContributorsListIsMutable();
                        contributorsList_.addAll(other.contributorsList_);
                    }
                    onChanged();
                }
            } else {
                // In builder mode an empty field builder is disposed of and replaced by other's
                // list in plain mode; a nonempty one has other's contributors appended.
                if (!other.contributorsList_.isEmpty()) {
                    if (contributorsListBuilder_.isEmpty()) {
                        contributorsListBuilder_.dispose();
                        contributorsListBuilder_ = null;
                        contributorsList_ = other.contributorsList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        contributorsListBuilder_ =
                                Goal.alwaysUseFieldBuilders ?
                                        getContributorsListFieldBuilder() : null;
                    } else {
                        contributorsListBuilder_.addAllMessages(other.contributorsList_);
                    }
                }
            }
            if (other.getContributorsLength() != 0) {
                setContributorsLength(other.getContributorsLength());
            }
            if (!other.getIdStr().isEmpty()) {
                idStr_ = other.idStr_;
                onChanged();
            }
            if (!other.getAuditDescription().isEmpty()) {
                auditDescription_ = other.auditDescription_;
                onChanged();
            }
            // Merged, not replaced: existing totals survive wherever other's stats hold zero.
            if (other.hasStats()) {
                mergeStats(other.getStats());
            }
            // Unknown fields from other are merged into this builder's set, field by field.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Merges the fields parsed from the stream into this builder: scalars from the stream
         * overwrite, contributors append and stats merge. On a parse error, the fields read before
         * it are still merged in the finally block before the exception is rethrown.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Goal parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage =
                        (Goal) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 is set while contributorsList_ is an ArrayList owned by this builder. When it is
         * clear, the list may be shared and must be copied before any change.
         */
        private int bitField0_;

        private long id_;

        /**
         * <code>int64 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * <code>int64 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {

            id_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {

            id_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts empty and holds a String or a ByteString, converted on demand like the message
         * field.
         */
        private Object description_ = "";

        /**
         * <code>string description = 5;</code>
         *
         * @return The description.
         */
        @Override
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string description = 5;</code>
         *
         * @return The bytes for description.
         */
        @Override
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string description = 5;</code>
         *
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            // Null is rejected; an empty string is accepted and means the field is left out when
            // written.
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            // Resets to the default instance's empty string.
            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <code>string description = 5;</code>
         *
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected with an exception, so the stored bytes decode as UTF-8.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Any int is accepted; negative values cost 10 varint bytes on the wire.
         */
        private int auditStatus_;

        /**
         * <code>int32 auditStatus = 6;</code>
         *
         * @return The auditStatus.
         */
        @Override
        public int getAuditStatus() {
            return auditStatus_;
        }

        /**
         * <code>int32 auditStatus = 6;</code>
         *
         * @param value The auditStatus to set.
         * @return This builder for chaining.
         */
        public Builder setAuditStatus(int value) {

            auditStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 auditStatus = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAuditStatus() {

            auditStatus_ = 0;
            onChanged();
            return this;
        }

        private long startTime_;

        /**
         * <code>int64 startTime = 8;</code>
         *
         * @return The startTime.
         */
        @Override
        public long getStartTime() {
            return startTime_;
        }

        /**
         * <code>int64 startTime = 8;</code>
         *
         * @param value The startTime to set.
         * @return This builder for chaining.
         */
        public Builder setStartTime(long value) {

            startTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 startTime = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStartTime() {

            startTime_ = 0L;
            onChanged();
            return this;
        }

        private long expireTime_;

        /**
         * <code>int64 expireTime = 9;</code>
         *
         * @return The expireTime.
         */
        @Override
        public long getExpireTime() {
            return expireTime_;
        }

        /**
         * <code>int64 expireTime = 9;</code>
         *
         * @param value The expireTime to set.
         * @return This builder for chaining.
         */
        public Builder setExpireTime(long value) {

            expireTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 expireTime = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExpireTime() {

            expireTime_ = 0L;
            onChanged();
            return this;
        }

        private long realFinishTime_;

        /**
         * <code>int64 realFinishTime = 10;</code>
         *
         * @return The realFinishTime.
         */
        @Override
        public long getRealFinishTime() {
            return realFinishTime_;
        }

        /**
         * <code>int64 realFinishTime = 10;</code>
         *
         * @param value The realFinishTime to set.
         * @return This builder for chaining.
         */
        public Builder setRealFinishTime(long value) {

            realFinishTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 realFinishTime = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRealFinishTime() {

            realFinishTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; bit 0x1 of bitField0_ records whether it has
         * been replaced by an owned ArrayList.
         */
        private List<GoalContributor> contributorsList_ =
                java.util.Collections.emptyList();

        /**
         * Copies the list into a new ArrayList on the first change after creation, clear, adoption
         * by mergeFrom or buildPartial, and sets the bit so later changes reuse the copy.
         */
        private void ensureContributorsListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                contributorsList_ = new java.util.ArrayList<GoalContributor>(contributorsList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null in plain mode. Once created, contributorsList_ is null and every list access goes
         * through it, including nested contributor builders.
         */
        private RepeatedFieldBuilderV3<
                GoalContributor, GoalContributor.Builder, GoalContributorOrBuilder> contributorsListBuilder_;

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        @Override
        public List<GoalContributor> getContributorsListList() {
            // Plain mode returns a read-only view, so the list cannot be changed around the
            // copy-on-write bit.
            if (contributorsListBuilder_ == null) {
                return java.util.Collections.unmodifiableList(contributorsList_);
            } else {
                return contributorsListBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        @Override
        public int getContributorsListCount() {
            if (contributorsListBuilder_ == null) {
                return contributorsList_.size();
            } else {
                return contributorsListBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        @Override
        public GoalContributor getContributorsList(int index) {
            if (contributorsListBuilder_ == null) {
                return contributorsList_.get(index);
            } else {
                return contributorsListBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder setContributorsList(
                int index, GoalContributor value) {
            // Replaces the entry at index, which must already exist.
            if (contributorsListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureContributorsListIsMutable();
                contributorsList_.set(index, value);
                onChanged();
            } else {
                contributorsListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder setContributorsList(
                int index, GoalContributor.Builder builderForValue) {
            if (contributorsListBuilder_ == null) {
                ensureContributorsListIsMutable();
                contributorsList_.set(index, builderForValue.build());
                onChanged();
            } else {
                contributorsListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder addContributorsList(GoalContributor value) {
            // Null is rejected before the list is copied, so a rejected call leaves the builder as
            // it was.
            if (contributorsListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureContributorsListIsMutable();
                contributorsList_.add(value);
                onChanged();
            } else {
                contributorsListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder addContributorsList(
                int index, GoalContributor value) {
            if (contributorsListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureContributorsListIsMutable();
                contributorsList_.add(index, value);
                onChanged();
            } else {
                contributorsListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder addContributorsList(
                GoalContributor.Builder builderForValue) {
            if (contributorsListBuilder_ == null) {
                ensureContributorsListIsMutable();
                contributorsList_.add(builderForValue.build());
                onChanged();
            } else {
                contributorsListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder addContributorsList(
                int index, GoalContributor.Builder builderForValue) {
            if (contributorsListBuilder_ == null) {
                ensureContributorsListIsMutable();
                contributorsList_.add(index, builderForValue.build());
                onChanged();
            } else {
                contributorsListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder addAllContributorsList(
                Iterable<? extends GoalContributor> values) {
            // Appends in iteration order; null elements are rejected with a NullPointerException.
            if (contributorsListBuilder_ == null) {
                ensureContributorsListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, contributorsList_);
                onChanged();
            } else {
                contributorsListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder clearContributorsList() {
            // Plain mode points back to the shared empty list rather than clearing a list that may
            // be shared with a built Goal.
            if (contributorsListBuilder_ == null) {
                contributorsList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                contributorsListBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public Builder removeContributorsList(int index) {
            // Removes the entry at index and shifts the rest down.
            if (contributorsListBuilder_ == null) {
                ensureContributorsListIsMutable();
                contributorsList_.remove(index);
                onChanged();
            } else {
                contributorsListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public GoalContributor.Builder getContributorsListBuilder(
                int index) {
            // Switches to builder mode and returns an editable builder for the contributor at
            // index; its edits show in this builder and in the next build.
            return getContributorsListFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        @Override
        public GoalContributorOrBuilder getContributorsListOrBuilder(
                int index) {
            // Returns the nested builder's view in builder mode, and otherwise the stored message.
            if (contributorsListBuilder_ == null) {
                return contributorsList_.get(index);
            } else {
                return contributorsListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        @Override
        public List<? extends GoalContributorOrBuilder>
        getContributorsListOrBuilderList() {
            if (contributorsListBuilder_ != null) {
                return contributorsListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(contributorsList_);
            }
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public GoalContributor.Builder addContributorsListBuilder() {
            // Appends an empty contributor and returns its builder; the entry counts toward the
            // list even if it is never filled in.
            return getContributorsListFieldBuilder().addBuilder(
                    GoalContributor.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public GoalContributor.Builder addContributorsListBuilder(
                int index) {
            return getContributorsListFieldBuilder().addBuilder(
                    index, GoalContributor.getDefaultInstance());
        }

        /**
         * <code>repeated .TikTok.Goal.GoalContributor contributorsList = 11;</code>
         */
        public List<GoalContributor.Builder>
        getContributorsListBuilderList() {
            return getContributorsListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                GoalContributor, GoalContributor.Builder, GoalContributorOrBuilder>
        getContributorsListFieldBuilder() {
            // Hands the current list and its owned flag to a new field builder, so it knows
            // whether it may change the list in place, then nulls contributorsList_ so that only
            // the field builder holds the contributors.
            if (contributorsListBuilder_ == null) {
                contributorsListBuilder_ = new RepeatedFieldBuilderV3<
                        GoalContributor, GoalContributor.Builder, GoalContributorOrBuilder>(
                        contributorsList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                contributorsList_ = null;
            }
            return contributorsListBuilder_;
        }

        /**
         * Independent of the contributor list; setting it does not add or remove contributors.
         */
        private int contributorsLength_;

        /**
         * <code>int32 contributorsLength = 12;</code>
         *
         * @return The contributorsLength.
         */
        @Override
        public int getContributorsLength() {
            return contributorsLength_;
        }

        /**
         * <code>int32 contributorsLength = 12;</code>
         *
         * @param value The contributorsLength to set.
         * @return This builder for chaining.
         */
        public Builder setContributorsLength(int value) {

            contributorsLength_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 contributorsLength = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContributorsLength() {

            contributorsLength_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts empty, with the same dual String or ByteString storage as description_.
         */
        private Object idStr_ = "";

        /**
         * <code>string idStr = 13;</code>
         *
         * @return The idStr.
         */
        @Override
        public String getIdStr() {
            Object ref = idStr_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                idStr_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string idStr = 13;</code>
         *
         * @return The bytes for idStr.
         */
        @Override
        public ByteString
        getIdStrBytes() {
            Object ref = idStr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                idStr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string idStr = 13;</code>
         *
         * @param value The idStr to set.
         * @return This builder for chaining.
         */
        public Builder setIdStr(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            idStr_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string idStr = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIdStr() {

            idStr_ = getDefaultInstance().getIdStr();
            onChanged();
            return this;
        }

        /**
         * <code>string idStr = 13;</code>
         *
         * @param value The bytes for idStr to set.
         * @return This builder for chaining.
         */
        public Builder setIdStrBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            idStr_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts empty, with the same dual storage as description_; the setters below apply the
         * same null and UTF-8 checks.
         */
        private Object auditDescription_ = "";

        /**
         * <code>string auditDescription = 14;</code>
         *
         * @return The auditDescription.
         */
        @Override
        public String getAuditDescription() {
            Object ref = auditDescription_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                auditDescription_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string auditDescription = 14;</code>
         *
         * @return The bytes for auditDescription.
         */
        @Override
        public ByteString
        getAuditDescriptionBytes() {
            Object ref = auditDescription_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                auditDescription_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string auditDescription = 14;</code>
         *
         * @param value The auditDescription to set.
         * @return This builder for chaining.
         */
        public Builder setAuditDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            auditDescription_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string auditDescription = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAuditDescription() {

            auditDescription_ = getDefaultInstance().getAuditDescription();
            onChanged();
            return this;
        }

        /**
         * <code>string auditDescription = 14;</code>
         *
         * @param value The bytes for auditDescription to set.
         * @return This builder for chaining.
         */
        public Builder setAuditDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            auditDescription_ = value;
            onChanged();
            return this;
        }

        /**
         * Stats live in stats_ until a nested builder is requested. From then on statsBuilder_
         * holds the value and stats_ is null.
         */
        private GoalStats stats_;
        private SingleFieldBuilderV3<
                GoalStats, GoalStats.Builder, GoalStatsOrBuilder> statsBuilder_;

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         *
         * @return Whether the stats field is set.
         */
        @Override
        public boolean hasStats() {
            // Counts as set in builder mode even if nothing was assigned through the nested
            // builder.
            return statsBuilder_ != null || stats_ != null;
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         *
         * @return The stats.
         */
        @Override
        public GoalStats getStats() {
            // Reads through the nested builder when there is one, so its pending edits show here.
            if (statsBuilder_ == null) {
                return stats_ == null ? GoalStats.getDefaultInstance() : stats_;
            } else {
                return statsBuilder_.getMessage();
            }
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         */
        public Builder setStats(GoalStats value) {
            // Replaces the stats entirely; unlike mergeStats, a zero total in value overwrites a
            // nonzero one here.
            if (statsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                stats_ = value;
                onChanged();
            } else {
                statsBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         */
        public Builder setStats(
                GoalStats.Builder builderForValue) {
            // Builds the given builder immediately, so later edits to it are not seen here.
            if (statsBuilder_ == null) {
                stats_ = builderForValue.build();
                onChanged();
            } else {
                statsBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         */
        public Builder mergeStats(GoalStats value) {
            // Combines with existing stats through a new GoalStats builder, which leaves the old
            // object unchanged. Example: existing totalCoins 5 and totalContributor 2 merged with
            // totalContributor 9 give 5 and 9. With no stats yet, value is taken as it is.
            if (statsBuilder_ == null) {
                if (stats_ != null) {
                    stats_ =
                            GoalStats.newBuilder(stats_).mergeFrom(value).buildPartial();
                } else {
                    stats_ = value;
                }
                onChanged();
            } else {
                statsBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         */
        public Builder clearStats() {
            // After this hasStats is false, and build produces a Goal without field 15.
            if (statsBuilder_ == null) {
                stats_ = null;
                onChanged();
            } else {
                stats_ = null;
                statsBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         */
        public GoalStats.Builder getStatsBuilder() {

            // Switches stats to builder mode, seeded with the current stats or an empty one, and
            // returns the nested builder; afterwards hasStats reports true.
            onChanged();
            return getStatsFieldBuilder().getBuilder();
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         */
        @Override
        public GoalStatsOrBuilder getStatsOrBuilder() {
            // Returns the nested builder's view in builder mode, and otherwise the stored stats or
            // the empty default.
            if (statsBuilder_ != null) {
                return statsBuilder_.getMessageOrBuilder();
            } else {
                return stats_ == null ?
                        GoalStats.getDefaultInstance() : stats_;
            }
        }

        /**
         * <code>.TikTok.Goal.GoalStats stats = 15;</code>
         */
        private SingleFieldBuilderV3<
                GoalStats, GoalStats.Builder, GoalStatsOrBuilder>
        getStatsFieldBuilder() {
            // Moves the current stats, or the empty default, into a field builder with this
            // builder as parent, so nested edits mark this builder as changed, then nulls stats_.
            if (statsBuilder_ == null) {
                statsBuilder_ = new SingleFieldBuilderV3<
                        GoalStats, GoalStats.Builder, GoalStatsOrBuilder>(
                        getStats(),
                        getParentForChildren(),
                        isClean());
                stats_ = null;
            }
            return statsBuilder_;
        }

        /**
         * Overridden as final only to return Builder; super.setUnknownFields replaces the set,
         * while mergeUnknownFields below combines it with the existing one.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:TikTok.Goal)
    }

    // @@protoc_insertion_point(class_scope:TikTok.Goal)
    private static final Goal DEFAULT_INSTANCE;

    static {
        // Built with the default constructor: zero numbers, empty strings, no contributors and no
        // stats. mergeFrom and toBuilder compare against this object by identity.
        DEFAULT_INSTANCE = new Goal();
    }

    public static Goal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser. parsePartialFrom builds a Goal directly from the stream, and the
     * inherited parseFrom forms add the initialisation check and the input adapters.
     */
    private static final Parser<Goal>
            PARSER = new AbstractParser<Goal>() {
        @Override
        public Goal parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Goal(input, extensionRegistry);
        }
    };

    /**
     * Exposed for parsing a Goal embedded as a field of another message.
     */
    public static Parser<Goal> parser() {
        return PARSER;
    }

    @Override
    public Parser<Goal> getParserForType() {
        return PARSER;
    }

    /**
     * Same object as getDefaultInstance, reached through a message instance.
     */
    @Override
    public Goal getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
