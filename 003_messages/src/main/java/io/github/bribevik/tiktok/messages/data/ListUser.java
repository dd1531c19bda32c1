/*
 * Holds one list entry made of a nested User, two link ids (numeric and text), a linker id, a
 * position, a modify time and four enum fields, and converts it to and from the protobuf wire
 * format. Built messages expose only getters; the nested Builder collects values, records each
 * assigned field in its own bit mask, and buildPartial copies just those fields into a new
 * message. Parsing runs through PARSER, which feeds a fresh Builder from a CodedInputStream one
 * tag at a time. writeTo and getSerializedSize skip every field left at its default value. Enum
 * fields are kept as raw ints, so numbers with no matching constant survive a round trip.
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

import io.github.bribevik.tiktok.messages.enums.LinkRoleType;
import io.github.bribevik.tiktok.messages.enums.LinkSilenceStatus;
import io.github.bribevik.tiktok.messages.enums.LinkType;
import io.github.bribevik.tiktok.messages.enums.LinkmicRoleType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Read-only side of the message: values are filled in only by the Builder or the parser. Of all
 * the fields, only user has a separate presence bit; every scalar field treats its zero value as
 * unset.
 */
public final class ListUser extends GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:TikTok.ListUser)
    ListUserOrBuilder
{
	 private static final long serialVersionUID = 0L;
	 /**
	  * Only bit 0x1 is used on the message side, marking that user was present; buildPartial0 ORs
	  * it in from the builder.
	  */
	 private int bitField0_;

	 // Use ListUser.newBuilder() to construct.
	 private ListUser(GeneratedMessage.Builder<?> builder)
	 {
		 // The superclass constructor takes the builder's unknown fields; the field values
		 // themselves are copied afterwards by buildPartial0.
		 super((GeneratedMessage.Builder) builder);
	 }

	 /**
	  * Called only to create DEFAULT_INSTANCE, so the shared default message holds the zero value
	  * of every field.
	  */
	 private ListUser()
	 {
		 linkmicIdStr_ = "";
		 linkStatus_ = 0;
		 linkType_ = 0;
		 silenceStatus_ = 0;
		 roleType_ = 0;
	 }

	 public static final Descriptors.Descriptor getDescriptor()
	 {
		 return Data.internal_static_TikTok_ListUser_descriptor;
	 }

	 @Override
	 protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	 {
		 // Binds the reflective field accessors for this type on first use; later calls reuse the
		 // same table.
		 return Data.internal_static_TikTok_ListUser_fieldAccessorTable
			 .ensureFieldAccessorsInitialized(
				 ListUser.class, ListUser.Builder.class);
	 }

	 public static final int USER_FIELD_NUMBER = 1;
	 private User user_;

	 /**
	  * <code>.TikTok.User user = 1;</code>
	  *
	  * @return Whether the user field is set.
	  */
	 @Override
	 public boolean hasUser()
	 {
		 // Presence is read from the bit, not from user_, so a user that was explicitly set to an
		 // empty User still counts as present.
		 return ((bitField0_ & 0x00000001) != 0);
	 }

	 /**
	  * <code>.TikTok.User user = 1;</code>
	  *
	  * @return The user.
	  */
	 @Override
	 public User getUser()
	 {
		 // Never returns null: an absent user yields the shared empty User, so callers must check
		 // hasUser to tell "absent" from "empty".
		 return user_ == null ? User.getDefaultInstance() : user_;
	 }

	 /**
	  * <code>.TikTok.User user = 1;</code>
	  */
	 @Override
	 public UserOrBuilder getUserOrBuilder()
	 {
		 return user_ == null ? User.getDefaultInstance() : user_;
	 }

	 public static final int LINKMICID_FIELD_NUMBER = 2;
	 private long linkmicId_ = 0L;

	 /**
	  * <code>int64 linkmicId = 2;</code>
	  *
	  * @return The linkmicId.
	  */
	 @Override
	 public long getLinkmicId()
	 {
		 return linkmicId_;
	 }

	 public static final int LINKMICIDSTR_FIELD_NUMBER = 3;
	/**
	 * Holds either a String or a ByteString holding the same text. Parsing stores the bytes, and
	 * each getter caches the other form on first use; volatile makes that cached swap visible to
	 * other threads.
	 */
	@SuppressWarnings("serial")
	private volatile Object linkmicIdStr_ = "";

	 /**
	  * <code>string linkmicIdStr = 3;</code>
	  *
	  * @return The linkmicIdStr.
	  */
	 @Override
	 public String getLinkmicIdStr()
	 {
		 // A parsed message starts with bytes here; the first call decodes them as UTF-8 and
		 // stores the String, so later calls skip decoding.
		 Object ref = linkmicIdStr_;
		 if (ref instanceof String)
		 {
			 return (String) ref;
		 } else
		 {
			 com.google.protobuf.ByteString bs =
				 (com.google.protobuf.ByteString) ref;
			 String s = bs.toStringUtf8();
			 linkmicIdStr_ = s;
			 return s;
		 }
	 }

	 /**
	  * <code>string linkmicIdStr = 3;</code>
	  *
	  * @return The bytes for linkmicIdStr.
	  */
	 @Override
	 public com.google.protobuf.ByteString
	 getLinkmicIdStrBytes()
	 {
		 Object ref = linkmicIdStr_;
		 if (ref instanceof String)
		 {
			 // Encodes once and caches the bytes, so repeated serialization of a value set as a
			 // String does not re-encode it.
			 com.google.protobuf.ByteString b =
				 com.google.protobuf.ByteString.copyFromUtf8(
					 (String) ref);
			 linkmicIdStr_ = b;
			 return b;
		 } else
		 {
			 return (com.google.protobuf.ByteString) ref;
		 }
	 }

	 public static final int LINKSTATUS_FIELD_NUMBER = 4;
	 private int linkStatus_ = 0;

	 /**
	  * <code>.TikTok.LinkmicRoleType linkStatus = 4;</code>
	  *
	  * @return The enum numeric value on the wire for linkStatus.
	  */
	 @Override public int getLinkStatusValue()
	 {
		 return linkStatus_;
	 }

	 /**
	  * <code>.TikTok.LinkmicRoleType linkStatus = 4;</code>
	  *
	  * @return The linkStatus.
	  */
	 @Override public LinkmicRoleType getLinkStatus()
	 {
		 // forNumber returns null for a number with no constant, which is mapped to UNRECOGNIZED,
		 // while getLinkStatusValue still returns the raw number. For example, a wire value with
		 // no matching constant reads back as UNRECOGNIZED here and as that same number from the
		 // Value getter.
		 LinkmicRoleType result = LinkmicRoleType.forNumber(linkStatus_);
		 return result == null ? LinkmicRoleType.UNRECOGNIZED : result;
	 }

	 public static final int LINKTYPE_FIELD_NUMBER = 5;
	 private int linkType_ = 0;

	 /**
	  * <code>.TikTok.LinkType linkType = 5;</code>
	  *
	  * @return The enum numeric value on the wire for linkType.
	  */
	 @Override public int getLinkTypeValue()
	 {
		 return linkType_;
	 }

	 /**
	  * <code>.TikTok.LinkType linkType = 5;</code>
	  *
	  * @return The linkType.
	  */
	 @Override public LinkType getLinkType()
	 {
		 LinkType result = LinkType.forNumber(linkType_);
		 return result == null ? LinkType.UNRECOGNIZED : result;
	 }

	 public static final int USERPOSITION_FIELD_NUMBER = 6;
	 private int userPosition_ = 0;

	 /**
	  * <code>int32 userPosition = 6;</code>
	  *
	  * @return The userPosition.
	  */
	 @Override
	 public int getUserPosition()
	 {
		 return userPosition_;
	 }

	 public static final int SILENCESTATUS_FIELD_NUMBER = 7;
	 private int silenceStatus_ = 0;

	 /**
	  * <code>.TikTok.LinkSilenceStatus silenceStatus = 7;</code>
	  *
	  * @return The enum numeric value on the wire for silenceStatus.
	  */
	 @Override public int getSilenceStatusValue()
	 {
		 return silenceStatus_;
	 }

	 /**
	  * <code>.TikTok.LinkSilenceStatus silenceStatus = 7;</code>
	  *
	  * @return The silenceStatus.
	  */
	 @Override public LinkSilenceStatus getSilenceStatus()
	 {
		 LinkSilenceStatus result = LinkSilenceStatus.forNumber(silenceStatus_);
		 return result == null ? LinkSilenceStatus.UNRECOGNIZED : result;
	 }

	 public static final int MODIFYTIME_FIELD_NUMBER = 8;
	 private long modifyTime_ = 0L;

	 /**
	  * <code>int64 modifyTime = 8;</code>
	  *
	  * @return The modifyTime.
	  */
	 @Override
	 public long getModifyTime()
	 {
		 return modifyTime_;
	 }

	 public static final int LINKERID_FIELD_NUMBER = 9;
	 private long linkerId_ = 0L;

	 /**
	  * <code>int64 linkerId = 9;</code>
	  *
	  * @return The linkerId.
	  */
	 @Override
	 public long getLinkerId()
	 {
		 return linkerId_;
	 }

	 public static final int ROLETYPE_FIELD_NUMBER = 10;
	 private int roleType_ = 0;

	 /**
	  * <code>.TikTok.LinkRoleType roleType = 10;</code>
	  *
	  * @return The enum numeric value on the wire for roleType.
	  */
	 @Override public int getRoleTypeValue()
	 {
		 return roleType_;
	 }

	 /**
	  * <code>.TikTok.LinkRoleType roleType = 10;</code>
	  *
	  * @return The roleType.
	  */
	 @Override public LinkRoleType getRoleType()
	 {
		 LinkRoleType result = LinkRoleType.forNumber(roleType_);
		 return result == null ? LinkRoleType.UNRECOGNIZED : result;
	 }

	 /**
	  * Memo of the initialization check: -1 not yet computed, 0 false, 1 true.
	  */
	 private byte memoizedIsInitialized = -1;

	 @Override
	 public final boolean isInitialized()
	 {
		 byte isInitialized = memoizedIsInitialized;
		 if (isInitialized == 1) return true;
		 if (isInitialized == 0) return false;

		 // The message has no required fields, so the first call records true and every later call
		 // returns it from the memo.
		 memoizedIsInitialized = 1;
		 return true;
	 }

	 @Override
	 public void writeTo(CodedOutputStream output)
		 throws IOException
	 {
		 // user is written whenever its bit is set, even if it is an empty User, so its presence
		 // survives a round trip.
		 if (((bitField0_ & 0x00000001) != 0))
		 {
			 output.writeMessage(1, getUser());
		 }
		 // Zero-valued scalars are omitted; a reader gets the same zero by default, so nothing is
		 // lost.
		 if (linkmicId_ != 0L)
		 {
			 output.writeInt64(2, linkmicId_);
		 }
		 // isStringEmpty accepts either stored form, so the check does not force a conversion.
		 if (!GeneratedMessage.isStringEmpty(linkmicIdStr_))
		 {
			 GeneratedMessage.writeString(output, 3, linkmicIdStr_);
		 }
		 // An enum is skipped when it equals that constant's number, the value a reader falls back
		 // to when the field is absent.
		 if (linkStatus_ != LinkmicRoleType.LINKMIC_ROLE_TYPE_ROLE_TYPE_UNKOWN
			 .getNumber())
		 {
			 output.writeEnum(4, linkStatus_);
		 }
		 if (linkType_ != LinkType.LINK_TYPE_TYPE_UNKNOWN.getNumber())
		 {
			 output.writeEnum(5, linkType_);
		 }
		 if (userPosition_ != 0)
		 {
			 output.writeInt32(6, userPosition_);
		 }
		 if (silenceStatus_ != LinkSilenceStatus
			 .LINK_SILENCE_STATUS_STATUS_UN_SILENCE.getNumber())
		 {
			 output.writeEnum(7, silenceStatus_);
		 }
		 if (modifyTime_ != 0L)
		 {
			 output.writeInt64(8, modifyTime_);
		 }
		 if (linkerId_ != 0L)
		 {
			 output.writeInt64(9, linkerId_);
		 }
		 if (roleType_ != LinkRoleType
			 .LINK_ROLE_TYPE_TYPE_ROLE_TYPE_UNKOWN.getNumber())
		 {
			 output.writeEnum(10, roleType_);
		 }
		 // Unknown fields kept from parsing are written last, so fields this class does not know
		 // pass through unchanged.
		 getUnknownFields().writeTo(output);
	 }

	 @Override
	 public int getSerializedSize()
	 {
		 // -1 marks "not computed". The cached size stays valid because a built message's field
		 // values never change.
		 int size = memoizedSize;
		 if (size != -1) return size;

		 size = 0;
		 if (((bitField0_ & 0x00000001) != 0))
		 {
			 // Sizes include the tag. For example, computeInt64Size(2, 300) is 1 tag byte plus 2
			 // varint bytes, giving 3. Any negative int64 costs 10 varint bytes.
			 size += CodedOutputStream.computeMessageSize(1, getUser());
		 }
		 if (linkmicId_ != 0L)
		 {
			 size += CodedOutputStream
				 .computeInt64Size(2, linkmicId_);
		 }
		 if (!GeneratedMessage.isStringEmpty(linkmicIdStr_))
		 {
			 size += GeneratedMessage.computeStringSize(3, linkmicIdStr_);
		 }
		 if (linkStatus_ != LinkmicRoleType.LINKMIC_ROLE_TYPE_ROLE_TYPE_UNKOWN
			 .getNumber())
		 {
			 size += CodedOutputStream
				 .computeEnumSize(4, linkStatus_);
		 }
		 if (linkType_ != LinkType.LINK_TYPE_TYPE_UNKNOWN.getNumber())
		 {
			 size += CodedOutputStream
				 .computeEnumSize(5, linkType_);
		 }
		 if (userPosition_ != 0)
		 {
			 size += CodedOutputStream
				 .computeInt32Size(6, userPosition_);
		 }
		 if (silenceStatus_ != LinkSilenceStatus
			 .LINK_SILENCE_STATUS_STATUS_UN_SILENCE.getNumber())
		 {
			 size += CodedOutputStream
				 .computeEnumSize(7, silenceStatus_);
		 }
		 if (modifyTime_ != 0L)
		 {
			 size += CodedOutputStream
				 .computeInt64Size(8, modifyTime_);
		 }
		 if (linkerId_ != 0L)
		 {
			 size += CodedOutputStream
				 .computeInt64Size(9, linkerId_);
		 }
		 if (roleType_ != LinkRoleType
			 .LINK_ROLE_TYPE_TYPE_ROLE_TYPE_UNKOWN.getNumber())
		 {
			 size += CodedOutputStream
				 .computeEnumSize(10, roleType_);
		 }
		 size += getUnknownFields().getSerializedSize();
		 memoizedSize = size;
		 return size;
	 }

	 @Override
	 public boolean equals(final Object obj)
	 {
		 if (obj == this)
		 {
			 return true;
		 }
		 // For objects that are not a ListUser, the result is left to the superclass's equality.
		 if (!(obj instanceof ListUser))
		 {
			 return super.equals(obj);
		 }
		 ListUser other = (ListUser) obj;

		 // Presence is compared first, so an absent user and an explicitly set empty User make two
		 // messages unequal.
		 if (hasUser() != other.hasUser()) return false;
		 if (hasUser())
		 {
			 if (!getUser()
				 .equals(other.getUser())) return false;
		 }
		 if (getLinkmicId() != other.getLinkmicId()) return false;
		 if (!getLinkmicIdStr()
			 .equals(other.getLinkmicIdStr())) return false;
		 // Raw enum numbers are compared, so two different unrecognized numbers stay unequal even
		 // though both read as UNRECOGNIZED.
		 if (linkStatus_ != other.linkStatus_) return false;
		 if (linkType_ != other.linkType_) return false;
		 if (getUserPosition() != other.getUserPosition()) return false;
		 if (silenceStatus_ != other.silenceStatus_) return false;
		 if (getModifyTime() != other.getModifyTime()) return false;
		 if (getLinkerId() != other.getLinkerId()) return false;
		 if (roleType_ != other.roleType_) return false;
		 if (!getUnknownFields()
			 .equals(other.getUnknownFields())) return false;
		 return true;
	 }

	 @Override
	 public int hashCode()
	 {
		 // 0 means "not yet computed", so a hash that happens to come out as 0 is recomputed on
		 // every call.
		 if (memoizedHashCode != 0)
		 {
			 return memoizedHashCode;
		 }
		 // The mix starts at 41 and folds in the descriptor with 19. Each field then adds 37 times
		 // its field number and 53 times its value, and unknown fields come in last with 29. user
		 // is mixed in only when present, matching equals.
		 int hash = 41;
		 hash = (19 * hash) + getDescriptor().hashCode();
		 if (hasUser())
		 {
			 hash = (37 * hash) + USER_FIELD_NUMBER;
			 hash = (53 * hash) + getUser().hashCode();
		 }
		 hash = (37 * hash) + LINKMICID_FIELD_NUMBER;
		 // hashLong folds the 64-bit value into an int.
		 hash = (53 * hash) + Internal
			 .hashLong(getLinkmicId());
		 hash = (37 * hash) + LINKMICIDSTR_FIELD_NUMBER;
		 hash = (53 * hash) + getLinkmicIdStr().hashCode();
		 hash = (37 * hash) + LINKSTATUS_FIELD_NUMBER;
		 hash = (53 * hash) + linkStatus_;
		 hash = (37 * hash) + LINKTYPE_FIELD_NUMBER;
		 hash = (53 * hash) + linkType_;
		 hash = (37 * hash) + USERPOSITION_FIELD_NUMBER;
		 hash = (53 * hash) + getUserPosition();
		 hash = (37 * hash) + SILENCESTATUS_FIELD_NUMBER;
		 hash = (53 * hash) + silenceStatus_;
		 hash = (37 * hash) + MODIFYTIME_FIELD_NUMBER;
		 hash = (53 * hash) + Internal
			 .hashLong(getModifyTime());
		 hash = (37 * hash) + LINKERID_FIELD_NUMBER;
		 hash = (53 * hash) + Internal
			 .hashLong(getLinkerId());
		 hash = (37 * hash) + ROLETYPE_FIELD_NUMBER;
		 hash = (53 * hash) + roleType_;
		 hash = (29 * hash) + getUnknownFields().hashCode();
		 memoizedHashCode = hash;
		 return hash;
	 }

	 public static ListUser parseFrom(
		 java.nio.ByteBuffer data)
		 throws InvalidProtocolBufferException
	 {
		 // Each parseFrom overload hands its input to PARSER and throws
		 // InvalidProtocolBufferException on malformed data.
		 return PARSER.parseFrom(data);
	 }

	 public static ListUser parseFrom(
		 java.nio.ByteBuffer data,
		 ExtensionRegistryLite extensionRegistry)
		 throws InvalidProtocolBufferException
	 {
		 return PARSER.parseFrom(data, extensionRegistry);
	 }

	 public static ListUser parseFrom(
		 ByteString data)
		 throws InvalidProtocolBufferException
	 {
		 return PARSER.parseFrom(data);
	 }

	 public static ListUser parseFrom(
		 ByteString data,
		 ExtensionRegistryLite extensionRegistry)
		 throws InvalidProtocolBufferException
	 {
		 return PARSER.parseFrom(data, extensionRegistry);
	 }

	 public static ListUser parseFrom(byte[] data)
		 throws InvalidProtocolBufferException
	 {
		 return PARSER.parseFrom(data);
	 }

	 public static ListUser parseFrom(
		 byte[] data,
		 ExtensionRegistryLite extensionRegistry)
		 throws InvalidProtocolBufferException
	 {
		 return PARSER.parseFrom(data, extensionRegistry);
	 }

	 public static ListUser parseFrom(InputStream input)
		 throws IOException
	 {
		// parseWithIOException unwraps parse failures so that I/O errors from the stream come
		// through as plain IOExceptions.
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	 }

	 public static ListUser parseFrom(
		 InputStream input,
		 ExtensionRegistryLite extensionRegistry)
		 throws IOException
	 {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	 }

	 public static ListUser parseDelimitedFrom(
			InputStream input)
			throws IOException
	{
		// Reads a varint length prefix, then exactly that many bytes as one message; it returns
		// null when the stream is already at its end.
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input);
	}

	public static ListUser parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException
	{
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	 public static ListUser parseFrom(
		CodedInputStream input)
		throws IOException
	 {
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	 }

	 public static ListUser parseFrom(
		CodedInputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException
	 {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	 }

	 @Override
	 public Builder newBuilderForType()
	 {
		 return newBuilder();
	 }

	 public static Builder newBuilder()
	 {
		 // New builders start from the default instance and so begin with every field unset.
		 return DEFAULT_INSTANCE.toBuilder();
	 }

	 public static Builder newBuilder(ListUser prototype)
	 {
		 // The prototype is merged in, so only its non-default fields are set in the new builder.
		 return DEFAULT_INSTANCE.toBuilder()
			 .mergeFrom(prototype);
	 }

	 @Override
	 public Builder toBuilder()
	 {
		 // The default instance has nothing to copy, so it skips the merge.
		 return this == DEFAULT_INSTANCE ?
			 new Builder() : new Builder()
			 .mergeFrom(this);
	 }

	 @Override
	 protected Builder newBuilderForType(
		 AbstractMessage.BuilderParent parent)
	 {
		 // A builder created with a parent notifies that parent whenever it changes, so an
		 // enclosing builder sees edits to this nested one.
		 Builder builder = new Builder(parent);
		 return builder;
	 }

	 /**
	  * Protobuf type {@code TikTok.ListUser}
	  */
	 public static final class Builder extends
		 GeneratedMessage.Builder<Builder> implements
		 // @@protoc_insertion_point(builder_implements:TikTok.ListUser)
		 ListUserOrBuilder
	 {
		 public static final Descriptors.Descriptor
		 getDescriptor()
		 {
			 return Data.internal_static_TikTok_ListUser_descriptor;
		 }

		 @Override
		 protected GeneratedMessage.FieldAccessorTable
		 internalGetFieldAccessorTable()
		 {
			 return Data.internal_static_TikTok_ListUser_fieldAccessorTable
				 .ensureFieldAccessorsInitialized(
					 ListUser.class, ListUser.Builder.class);
		 }

		 private Builder()
		 {
			 // Constructors run this before returning, so the optional eager setup of the user
			 // sub-builder applies to every builder.
			 maybeForceBuilderInitialization();
		 }

		 private Builder(
			 AbstractMessage.BuilderParent parent)
		 {
			 super(parent);
			 maybeForceBuilderInitialization();
		 }

		 private void maybeForceBuilderInitialization()
		 {
			 // When the library's alwaysUseFieldBuilders flag is on, the user sub-builder is
			 // created up front instead of on first use.
			 if (ListUser.alwaysUseFieldBuilders)
			 {
				 getUserFieldBuilder();
			 }
		 }

		 @Override
		 public Builder clear()
		 {
			 // super.clear drops the unknown fields. Every field and every presence bit is then
			 // reset here.
			 super.clear();
			 bitField0_ = 0;
			 user_ = null;
			 if (userBuilder_ != null)
			 {
				 // Disposing detaches the sub-builder from this parent before it is dropped, so
				 // later edits to a reference someone kept no longer mark this builder changed.
				 userBuilder_.dispose();
				 userBuilder_ = null;
			 }
			 linkmicId_ = 0L;
			 linkmicIdStr_ = "";
			 linkStatus_ = 0;
			 linkType_ = 0;
			 userPosition_ = 0;
			 silenceStatus_ = 0;
			 modifyTime_ = 0L;
			 linkerId_ = 0L;
			 roleType_ = 0;
			 return this;
		 }

		 @Override
		 public Descriptors.Descriptor
		 getDescriptorForType()
		 {
			 return Data.internal_static_TikTok_ListUser_descriptor;
		 }

		 @Override
		 public ListUser getDefaultInstanceForType()
		 {
			 return ListUser.getDefaultInstance();
		 }

		 @Override
		 public ListUser build()
		 {
			 // isInitialized on this message type always ends up true, so build behaves like
			 // buildPartial and does not throw here.
			 ListUser result = buildPartial();
			 if (!result.isInitialized())
			 {
				 throw newUninitializedMessageException(result);
			 }
			 return result;
		 }

		 @Override
		 public ListUser buildPartial()
		 {
			 // The builder stays usable after this call; later edits do not reach the returned
			 // message because fields are copied by value.
			 ListUser result = new ListUser(this);
			 // With no bits set there is nothing to copy, and the result keeps its
			 // field-initializer defaults.
			 if (bitField0_ != 0)
			 {
				 buildPartial0(result);
			 }
			 onBuilt();
			 return result;
		 }

		 private void buildPartial0(ListUser result)
		 {
			 // Of all the bits, only user's presence bit is carried into the result; the other
			 // fields are represented by their values alone.
			 int from_bitField0_ = bitField0_;
			 int to_bitField0_ = 0;
			 if (((from_bitField0_ & 0x00000001) != 0))
			 {
				 // If the sub-builder is in use, its build() produces the current User; otherwise
				 // the stored message is used as is.
				 result.user_ = userBuilder_ == null
					 ? user_ : userBuilder_.build();
				 to_bitField0_ |= 0x00000001;
			 }
			 if (((from_bitField0_ & 0x00000002) != 0))
			 {
				 result.linkmicId_ = linkmicId_;
			 }
			 if (((from_bitField0_ & 0x00000004) != 0))
			 {
				 result.linkmicIdStr_ = linkmicIdStr_;
			 }
			 if (((from_bitField0_ & 0x00000008) != 0))
			 {
				 result.linkStatus_ = linkStatus_;
			 }
			 if (((from_bitField0_ & 0x00000010) != 0))
			 {
				 result.linkType_ = linkType_;
			 }
			 if (((from_bitField0_ & 0x00000020) != 0))
			 {
				 result.userPosition_ = userPosition_;
			 }
			 if (((from_bitField0_ & 0x00000040) != 0))
			 {
				 result.silenceStatus_ = silenceStatus_;
			 }
			 if (((from_bitField0_ & 0x00000080) != 0))
			 {
				 result.modifyTime_ = modifyTime_;
			 }
			 if (((from_bitField0_ & 0x00000100) != 0))
			 {
				 result.linkerId_ = linkerId_;
			 }
			 if (((from_bitField0_ & 0x00000200) != 0))
			 {
				 result.roleType_ = roleType_;
			 }
			 result.bitField0_ |= to_bitField0_;
		 }

		 @Override
		 public Builder mergeFrom(Message other)
		 {
			 // Messages of other types are merged reflectively by the superclass, field by field
			 // through descriptors.
			 if (other instanceof ListUser)
			 {
				 return mergeFrom((ListUser) other);
			 } else
			 {
				 super.mergeFrom(other);
				 return this;
			 }
		 }

		 public Builder mergeFrom(ListUser other)
		 {
			 // Identity check against the shared default instance: nothing in it can change this
			 // builder.
			 if (other == ListUser.getDefaultInstance()) return this;
			 if (other.hasUser())
			 {
				 // mergeUser combines the nested fields rather than replacing the whole User.
				 mergeUser(other.getUser());
			 }
			 // Zero and empty values are skipped, so a merge can never reset a field to its
			 // default; use the clear methods for that.
			 if (other.getLinkmicId() != 0L)
			 {
				 setLinkmicId(other.getLinkmicId());
			 }
			 if (!other.getLinkmicIdStr()
				 .isEmpty())
			 {
				 // The raw stored object is copied, keeping whichever form (String or bytes) the
				 // other message holds, without converting it.
				 linkmicIdStr_ = other.linkmicIdStr_;
				 bitField0_ |= 0x00000004;
				 onChanged();
			 }
			 if (other.linkStatus_ != 0)
			 {
				 setLinkStatusValue(other.getLinkStatusValue());
			 }
			 if (other.linkType_ != 0)
			 {
				 setLinkTypeValue(other.getLinkTypeValue());
			 }
			 if (other.getUserPosition() != 0)
			 {
				 setUserPosition(other.getUserPosition());
			 }
			 if (other.silenceStatus_ != 0)
			 {
				 setSilenceStatusValue(other.getSilenceStatusValue());
			 }
			 if (other.getModifyTime() != 0L)
			 {
				 setModifyTime(other.getModifyTime());
			 }
			 if (other.getLinkerId() != 0L)
			 {
				 setLinkerId(other.getLinkerId());
			 }
			 if (other.roleType_ != 0)
			 {
				 setRoleTypeValue(other.getRoleTypeValue());
			 }
			 // The other message's unknown fields are appended to this builder's.
			 this.mergeUnknownFields(other.getUnknownFields());
			 onChanged();
			 return this;
		 }

		 @Override
		 public final boolean isInitialized()
		 {
			 return true;
		 }

		 @Override
		 public Builder mergeFrom(
			 CodedInputStream input,
			 ExtensionRegistryLite extensionRegistry)
			 throws IOException
		 {
			 // A registry is required even though this message declares no extensions.
			 if (extensionRegistry == null)
			 {
				 throw new NullPointerException();
			 }
			 try
			 {
				 boolean done = false;
				 while (!done)
				 {
					 // A tag is (field number << 3) | wire type. For example, 26 = 3<<3 | 2 is
					 // linkmicIdStr as length-delimited data, and 48 = 6<<3 | 0 is userPosition as
					 // a varint. readTag returns 0 at the end of input.
					 int tag = input.readTag();
					 switch (tag)
					 {
						 case 0:
							 done = true;
							 break;
						 case 10:
						 {
							 // Reading into the sub-builder means repeated occurrences of field 1
							 // merge into one User instead of the last one winning.
							 input.readMessage(
								 getUserFieldBuilder().getBuilder(),
								 extensionRegistry);
							 bitField0_ |= 0x00000001;
							 break;
						 } // case 10
						 case 16:
						 {
							 // For scalar fields the last occurrence on the wire wins, overwriting
							 // any earlier value.
							 linkmicId_ = input.readInt64();
							 bitField0_ |= 0x00000002;
							 break;
						 } // case 16
						 case 26:
						 {
							 // Bytes that are not valid UTF-8 make this throw
							 // InvalidProtocolBufferException, so the stored string is always
							 // valid text.
							 linkmicIdStr_ = input.readStringRequireUtf8();
							 bitField0_ |= 0x00000004;
							 break;
						 } // case 26
						 case 32:
						 {
							 // readEnum returns the number as is, so unknown enum values are
							 // stored rather than dropped.
							 linkStatus_ = input.readEnum();
							 bitField0_ |= 0x00000008;
							 break;
						 } // case 32
						 case 40:
						 {
							 linkType_ = input.readEnum();
							 bitField0_ |= 0x00000010;
							 break;
						 } // case 40
						 case 48:
						 {
							 userPosition_ = input.readInt32();
							 bitField0_ |= 0x00000020;
							 break;
						 } // case 48
						 case 56:
						 {
							 silenceStatus_ = input.readEnum();
							 bitField0_ |= 0x00000040;
							 break;
						 } // case 56
						 case 64:
						 {
							 modifyTime_ = input.readInt64();
							 bitField0_ |= 0x00000080;
							 break;
						 } // case 64
						 case 72:
						 {
							 linkerId_ = input.readInt64();
							 bitField0_ |= 0x00000100;
							 break;
						 } // case 72
						 case 80:
						 {
							 roleType_ = input.readEnum();
							 bitField0_ |= 0x00000200;
							 break;
						 } // case 80
						 // Unexpected tags land here, including a known field number with an
						 // unexpected wire type. For example, tag 17 (field 2, wire type 1) is
						 // kept as an unknown field, not read into linkmicId_.
						 default:
						 {
							 // parseUnknownField returns false only on an end-group tag, which
							 // ends this message.
							 if (!super.parseUnknownField(input,
								 extensionRegistry, tag))
							 {
								 done = true; // was an endgroup tag
							 }
							 break;
						 } // default:
					 } // switch (tag)
				 } // while (!done)
			 } catch (InvalidProtocolBufferException e)
			 {
				 // If the parse exception wraps a stream IOException, that original exception is
				 // rethrown instead.
				 throw e.unwrapIOException();
			 } finally
			 {
				 // Runs even when parsing stops part-way, so parent builders are told about the
				 // values already read, which stay in this builder.
				 onChanged();
			 } // finally
			 return this;
		 }

		 /**
		  * One presence bit per field, in field-number order: 0x1 user, 0x2 linkmicId, 0x4
		  * linkmicIdStr, up to 0x200 roleType. A set bit is what makes buildPartial0 copy that
		  * field.
		  */
		 private int bitField0_;

		 /**
		  * user_ and userBuilder_ hold the value in turn: once the sub-builder exists, user_ is
		  * set to null and the sub-builder holds the value.
		  */
		 private User user_;
		 private SingleFieldBuilder<
				User, User.Builder, UserOrBuilder>
			 userBuilder_;

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  *
		  * @return Whether the user field is set.
		  */
		 public boolean hasUser()
		 {
			 return ((bitField0_ & 0x00000001) != 0);
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  *
		  * @return The user.
		  */
		 public User getUser()
		 {
			 // Reads from whichever holder is active and falls back to the empty User, so the
			 // result is never null.
			 if (userBuilder_ == null)
			 {
				 return user_ == null ? User.getDefaultInstance() : user_;
			 } else
			 {
				 return userBuilder_.getMessage();
			 }
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  */
		 public Builder setUser(User value)
		 {
			 // A null argument is rejected here before it is stored in user_.
			 if (userBuilder_ == null)
			 {
				 if (value == null)
				 {
					 throw new NullPointerException();
				 }
				 user_ = value;
			 } else
			 {
				 userBuilder_.setMessage(value);
			 }
			 bitField0_ |= 0x00000001;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  */
		 public Builder setUser(
			 User.Builder builderForValue)
		 {
			 if (userBuilder_ == null)
			 {
				 // The argument is built right away, so later edits to builderForValue do not
				 // reach this builder.
				 user_ = builderForValue.build();
			 } else
			 {
				 userBuilder_.setMessage(builderForValue.build());
			 }
			 bitField0_ |= 0x00000001;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  */
		 public Builder mergeUser(User value)
		 {
			 if (userBuilder_ == null)
			 {
				 // The two values are combined only when a real, non-default user is already
				 // present; otherwise the argument replaces it. For example, on a fresh builder
				 // mergeUser(u) simply stores u.
				 if (((bitField0_ & 0x00000001) != 0) &&
					 user_ != null &&
					 user_ != User.getDefaultInstance())
				 {
					 // getUserBuilder switches to sub-builder mode and marks user present; the
					 // merge then proceeds field by field.
					 getUserBuilder().mergeFrom(value);
				 } else
				 {
					 user_ = value;
				 }
			 } else
			 {
				 userBuilder_.mergeFrom(value);
			 }
			 if (user_ != null)
			 {
				 bitField0_ |= 0x00000001;
				 onChanged();
			 }
			 return this;
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  */
		 public Builder clearUser()
		 {
			 // Clears the bit and drops both holders, so the next access starts again from the
			 // empty User.
			 bitField0_ = (bitField0_ & ~0x00000001);
			 user_ = null;
			 if (userBuilder_ != null)
			 {
				 userBuilder_.dispose();
				 userBuilder_ = null;
			 }
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  */
		 public User.Builder getUserBuilder()
		 {
			 // Just asking for the sub-builder marks user present, so an untouched empty User is
			 // still written on output.
			 bitField0_ |= 0x00000001;
			 onChanged();
			 return getUserFieldBuilder().getBuilder();
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  */
		 public UserOrBuilder getUserOrBuilder()
		 {
			 if (userBuilder_ != null)
			 {
				 return userBuilder_.getMessageOrBuilder();
			 } else
			 {
				 return user_ == null ?
					 User.getDefaultInstance() : user_;
			 }
		 }

		 /**
		  * <code>.TikTok.User user = 1;</code>
		  */
		 private SingleFieldBuilder<
			 User, User.Builder, UserOrBuilder>
		 getUserFieldBuilder()
		 {
			 if (userBuilder_ == null)
			 {
				 // getUser() runs before userBuilder_ is assigned, so the sub-builder is seeded
				 // from user_. user_ is then set to null, which leaves the sub-builder as the only
				 // holder.
				 userBuilder_ = new SingleFieldBuilder<>(
					 getUser(),
					 getParentForChildren(),
					 isClean());
				 user_ = null;
			 }
			 return userBuilder_;
		 }

		 private long linkmicId_;

		 /**
		  * <code>int64 linkmicId = 2;</code>
		  *
		  * @return The linkmicId.
		  */
		 @Override
		 public long getLinkmicId()
		 {
			 return linkmicId_;
		 }

		 /**
		  * <code>int64 linkmicId = 2;</code>
		  *
		  * @param value The linkmicId to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkmicId(long value)
		 {

			 // Setting 0 still sets the bit, but writeTo omits a zero, so on the wire the result
			 // is the same as never setting it.
			 linkmicId_ = value;
			 bitField0_ |= 0x00000002;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>int64 linkmicId = 2;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearLinkmicId()
		 {
			 bitField0_ = (bitField0_ & ~0x00000002);
			 linkmicId_ = 0L;
			 onChanged();
			 return this;
		 }

		 private Object linkmicIdStr_ = "";

		 /**
		  * <code>string linkmicIdStr = 3;</code>
		  *
		  * @return The linkmicIdStr.
		  */
		 public String getLinkmicIdStr()
		 {
			 // Mirrors the message getter: decodes stored bytes once and caches the String.
			 Object ref = linkmicIdStr_;
			 if (!(ref instanceof String))
			 {
				 com.google.protobuf.ByteString bs =
					 (com.google.protobuf.ByteString) ref;
				 String s = bs.toStringUtf8();
				 linkmicIdStr_ = s;
				 return s;
			 } else
			 {
				 return (String) ref;
			 }
		 }

		 /**
		  * <code>string linkmicIdStr = 3;</code>
		  *
		  * @return The bytes for linkmicIdStr.
		  */
		 @Override
		 public com.google.protobuf.ByteString
		 getLinkmicIdStrBytes()
		 {
			 Object ref = linkmicIdStr_;
			 if (ref instanceof String)
			 {
				 com.google.protobuf.ByteString b =
					 com.google.protobuf.ByteString.copyFromUtf8(
						 (String) ref);
				 linkmicIdStr_ = b;
				 return b;
			 } else
			 {
				 return (com.google.protobuf.ByteString) ref;
			 }
		 }

		 /**
		  * <code>string linkmicIdStr = 3;</code>
		  *
		  * @param value The linkmicIdStr to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkmicIdStr(
			 String value)
		 {
			 // Null is rejected; an empty string is accepted and later treated as unset by
			 // writeTo.
			 if (value == null)
			 {
				 throw new NullPointerException();
			 }
			 linkmicIdStr_ = value;
			 bitField0_ |= 0x00000004;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>string linkmicIdStr = 3;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearLinkmicIdStr()
		 {
			 // Takes the default instance's value, so a cleared field matches the default exactly.
			 linkmicIdStr_ = getDefaultInstance().getLinkmicIdStr();
			 bitField0_ = (bitField0_ & ~0x00000004);
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>string linkmicIdStr = 3;</code>
		  *
		  * @param value The bytes for linkmicIdStr to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkmicIdStrBytes(
			 com.google.protobuf.ByteString value)
		 {
			 if (value == null)
			 {
				 throw new NullPointerException();
			 }
			 // Rejects bytes that are not valid UTF-8 before storing them, so getLinkmicIdStr can
			 // decode them later without error.
			 checkByteStringIsUtf8(value);
			 linkmicIdStr_ = value;
			 bitField0_ |= 0x00000004;
			 onChanged();
			 return this;
		 }

		 private int linkStatus_ = 0;

		 /**
		  * <code>.TikTok.LinkmicRoleType linkStatus =
		  * 4;</code>
		  *
		  * @return The enum numeric value on the wire for linkStatus.
		  */
		 @Override public int getLinkStatusValue()
		 {
			 return linkStatus_;
		 }

		 /**
		  * <code>.TikTok.LinkmicRoleType linkStatus =
		  * 4;</code>
		  *
		  * @param value The enum numeric value on the wire for linkStatus to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkStatusValue(int value)
		 {
			 // Any int is accepted, including numbers with no matching constant; they are stored
			 // and written as given.
			 linkStatus_ = value;
			 bitField0_ |= 0x00000008;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkmicRoleType linkStatus =
		  * 4;</code>
		  *
		  * @return The linkStatus.
		  */
		 @Override
		 public LinkmicRoleType getLinkStatus()
		 {
			 // Same UNRECOGNIZED mapping as the message getter, applied to the value currently
			 // held by the builder.
			 LinkmicRoleType result = LinkmicRoleType.forNumber(linkStatus_);
			 return result == null ? LinkmicRoleType.UNRECOGNIZED : result;
		 }

		 /**
		  * <code>.TikTok.LinkmicRoleType linkStatus =
		  * 4;</code>
		  *
		  * @param value The linkStatus to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkStatus(LinkmicRoleType value)
		 {
			 // Null is rejected before the presence bit is touched, so a failed call leaves the
			 // builder unchanged.
			 if (value == null)
			 {
				 throw new NullPointerException();
			 }
			 bitField0_ |= 0x00000008;
			 linkStatus_ = value.getNumber();
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkmicRoleType linkStatus =
		  * 4;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearLinkStatus()
		 {
			 bitField0_ = (bitField0_ & ~0x00000008);
			 // Resets the raw number to 0, which is also the number mergeFrom treats as unset.
			 linkStatus_ = 0;
			 onChanged();
			 return this;
		 }

		 private int linkType_ = 0;

		 /**
		  * <code>.TikTok.LinkType linkType = 5;</code>
		  *
		  * @return The enum numeric value on the wire for linkType.
		  */
		 @Override public int getLinkTypeValue()
		 {
			 return linkType_;
		 }

		 /**
		  * <code>.TikTok.LinkType linkType = 5;</code>
		  *
		  * @param value The enum numeric value on the wire for linkType to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkTypeValue(int value)
		 {
			 // Stores the raw number unchecked, like the other Value setters.
			 linkType_ = value;
			 bitField0_ |= 0x00000010;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkType linkType = 5;</code>
		  *
		  * @return The linkType.
		  */
		 @Override
		 public LinkType getLinkType()
		 {
			 LinkType result = LinkType.forNumber(linkType_);
			 return result == null ? LinkType.UNRECOGNIZED : result;
		 }

		 /**
		  * <code>.TikTok.LinkType linkType = 5;</code>
		  *
		  * @param value The linkType to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkType(LinkType value)
		 {
			 if (value == null)
			 {
				 throw new NullPointerException();
			 }
			 bitField0_ |= 0x00000010;
			 linkType_ = value.getNumber();
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkType linkType = 5;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearLinkType()
		 {
			 bitField0_ = (bitField0_ & ~0x00000010);
			 linkType_ = 0;
			 onChanged();
			 return this;
		 }

		 private int userPosition_;

		 /**
		  * <code>int32 userPosition = 6;</code>
		  *
		  * @return The userPosition.
		  */
		 @Override
		 public int getUserPosition()
		 {
			 return userPosition_;
		 }

		 /**
		  * <code>int32 userPosition = 6;</code>
		  *
		  * @param value The userPosition to set.
		  * @return This builder for chaining.
		  */
		 public Builder setUserPosition(int value)
		 {

			 // Any int32 is stored; negative values cost 10 bytes on the wire because int32 is
			 // written as a sign-extended varint.
			 userPosition_ = value;
			 bitField0_ |= 0x00000020;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>int32 userPosition = 6;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearUserPosition()
		 {
			 bitField0_ = (bitField0_ & ~0x00000020);
			 userPosition_ = 0;
			 onChanged();
			 return this;
		 }

		 private int silenceStatus_ = 0;

		 /**
		  * <code>.TikTok.LinkSilenceStatus silenceStatus =
		  * 7;</code>
		  *
		  * @return The enum numeric value on the wire for silenceStatus.
		  */
		 @Override public int getSilenceStatusValue()
		 {
			 return silenceStatus_;
		 }

		 /**
		  * <code>.TikTok.LinkSilenceStatus silenceStatus =
		  * 7;</code>
		  *
		  * @param value The enum numeric value on the wire for silenceStatus to
		  *              set.
		  * @return This builder for chaining.
		  */
		 public Builder setSilenceStatusValue(int value)
		 {
			 // Stores the raw number unchecked; getSilenceStatus maps unknown numbers to
			 // UNRECOGNIZED.
			 silenceStatus_ = value;
			 bitField0_ |= 0x00000040;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkSilenceStatus silenceStatus =
		  * 7;</code>
		  *
		  * @return The silenceStatus.
		  */
		 @Override
		 public LinkSilenceStatus getSilenceStatus()
		 {
			 LinkSilenceStatus result = LinkSilenceStatus.forNumber(silenceStatus_);
			 return result == null ? LinkSilenceStatus.UNRECOGNIZED : result;
		 }

		 /**
		  * <code>.TikTok.LinkSilenceStatus silenceStatus =
		  * 7;</code>
		  *
		  * @param value The silenceStatus to set.
		  * @return This builder for chaining.
		  */
		 public Builder setSilenceStatus(LinkSilenceStatus value)
		 {
			 if (value == null)
			 {
				 throw new NullPointerException();
			 }
			 bitField0_ |= 0x00000040;
			 silenceStatus_ = value.getNumber();
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkSilenceStatus silenceStatus =
		  * 7;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearSilenceStatus()
		 {
			 bitField0_ = (bitField0_ & ~0x00000040);
			 silenceStatus_ = 0;
			 onChanged();
			 return this;
		 }

		 private long modifyTime_;

		 /**
		  * <code>int64 modifyTime = 8;</code>
		  *
		  * @return The modifyTime.
		  */
		 @Override
		 public long getModifyTime()
		 {
			 return modifyTime_;
		 }

		 /**
		  * <code>int64 modifyTime = 8;</code>
		  *
		  * @param value The modifyTime to set.
		  * @return This builder for chaining.
		  */
		 public Builder setModifyTime(long value)
		 {

			 // The value is stored as given; writeTo omits it only when it is 0.
			 modifyTime_ = value;
			 bitField0_ |= 0x00000080;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>int64 modifyTime = 8;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearModifyTime()
		 {
			 bitField0_ = (bitField0_ & ~0x00000080);
			 modifyTime_ = 0L;
			 onChanged();
			 return this;
		 }

		 private long linkerId_;

		 /**
		  * <code>int64 linkerId = 9;</code>
		  *
		  * @return The linkerId.
		  */
		 @Override
		 public long getLinkerId()
		 {
			 return linkerId_;
		 }

		 /**
		  * <code>int64 linkerId = 9;</code>
		  *
		  * @param value The linkerId to set.
		  * @return This builder for chaining.
		  */
		 public Builder setLinkerId(long value)
		 {

			 // Same pattern as setModifyTime: store the value, set bit 0x100, then notify the
			 // parent.
			 linkerId_ = value;
			 bitField0_ |= 0x00000100;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>int64 linkerId = 9;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearLinkerId()
		 {
			 bitField0_ = (bitField0_ & ~0x00000100);
			 linkerId_ = 0L;
			 onChanged();
			 return this;
		 }

		 private int roleType_ = 0;

		 /**
		  * <code>.TikTok.LinkRoleType roleType = 10;</code>
		  *
		  * @return The enum numeric value on the wire for roleType.
		  */
		 @Override public int getRoleTypeValue()
		 {
			 return roleType_;
		 }

		 /**
		  * <code>.TikTok.LinkRoleType roleType = 10;</code>
		  *
		  * @param value The enum numeric value on the wire for roleType to set.
		  * @return This builder for chaining.
		  */
		 public Builder setRoleTypeValue(int value)
		 {
			 // Stores the raw number unchecked, like the other Value setters.
			 roleType_ = value;
			 bitField0_ |= 0x00000200;
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkRoleType roleType = 10;</code>
		  *
		  * @return The roleType.
		  */
		 @Override
		 public LinkRoleType getRoleType()
		 {
			 // forNumber yields null for unknown numbers, which is mapped to UNRECOGNIZED.
			 LinkRoleType result = LinkRoleType.forNumber(roleType_);
			 return result == null ? LinkRoleType.UNRECOGNIZED : result;
		 }

		 /**
		  * <code>.TikTok.LinkRoleType roleType = 10;</code>
		  *
		  * @param value The roleType to set.
		  * @return This builder for chaining.
		  */
		 public Builder setRoleType(LinkRoleType value)
		 {
			 if (value == null)
			 {
				 throw new NullPointerException();
			 }
			 // The bit is set before the number is stored; both happen only after the null check
			 // passes.
			 bitField0_ |= 0x00000200;
			 roleType_ = value.getNumber();
			 onChanged();
			 return this;
		 }

		 /**
		  * <code>.TikTok.LinkRoleType roleType = 10;</code>
		  *
		  * @return This builder for chaining.
		  */
		 public Builder clearRoleType()
		 {
			 // Resetting to 0 and clearing bit 0x200 makes buildPartial0 leave the result's
			 // roleType_ at its default.
			 bitField0_ = (bitField0_ & ~0x00000200);
			 roleType_ = 0;
			 onChanged();
			 return this;
		 }
	 }

	 // @@protoc_insertion_point(class_scope:TikTok.ListUser)
	 private static final ListUser DEFAULT_INSTANCE;

	 static
	 {
		 // Checks the protobuf runtime against the version this class expects when the class
		 // loads; a mismatch throws and class initialization fails before any instance exists.
		 RuntimeVersion.validateProtobufGencodeVersion(
			 RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
			 ListUser.class.getName());
		 // Created after the version check, so the shared default exists only once the runtime has
		 // been accepted.
		 DEFAULT_INSTANCE = new ListUser();
	 }

	 /**
	  * The shared instance with every field at its default; it is what getUser-style accessors of
	  * enclosing messages fall back to.
	  */
	 public static ListUser getDefaultInstance()
	 {
		 return DEFAULT_INSTANCE;
	 }

	 private static final Parser<ListUser>
		 PARSER = new AbstractParser<>()
	 {
		 @Override
		 public ListUser parsePartialFrom(
			 CodedInputStream input,
			 ExtensionRegistryLite extensionRegistry)
			 throws InvalidProtocolBufferException
		 {
			 // Each parse uses a fresh builder, so nothing carries over from a previous parse.
			 Builder builder = newBuilder();
			 try
			 {
				 builder.mergeFrom(input, extensionRegistry);
			 } catch (InvalidProtocolBufferException e)
			 {
				 // The partly read message is attached to the exception so callers can inspect
				 // what was decoded before the failure.
				 throw e.setUnfinishedMessage(builder.buildPartial());
			 } catch (UninitializedMessageException e)
			 {
				 // Initialization failures are turned into a parse exception carrying the partial
				 // message.
				 throw e.asInvalidProtocolBufferException()
					 .setUnfinishedMessage(builder.buildPartial());
			 } catch (IOException e)
			 {
				 // Other I/O failures are wrapped the same way, so this method throws only
				 // InvalidProtocolBufferException.
				 throw new InvalidProtocolBufferException(e)
					 .setUnfinishedMessage(builder.buildPartial());
			 }
			 // buildPartial skips the initialization check; the parseFrom wrappers of the parser
			 // perform it after this returns.
			 return builder.buildPartial();
		 }
	 };

	 /**
	  * Returns the single shared parser; it holds no per-parse state, so one instance serves every
	  * call.
	  */
	 public static Parser<ListUser> parser()
	 {
		 return PARSER;
	 }

	 @Override
	 public Parser<ListUser> getParserForType()
	 {
		 // Instance-level access to the same shared PARSER, for code that holds only a message.
		 return PARSER;
	 }

	 @Override
	 public ListUser getDefaultInstanceForType()
	 {
		 // Same shared default as getDefaultInstance, reachable from any instance.
		 return DEFAULT_INSTANCE;
	 }

 }
