/*
 * Holds one decoded link-layer event as an immutable protocol buffer message and converts it to
 * and from the wire format. Seven scalar header fields (two 64-bit ids, two enums held as raw
 * numbers, two strings) sit beside a common-data sub-message and nineteen optional content
 * sub-messages numbered 100, 102 to 118 and 200. Apart from the shared default instance, messages
 * come from the nested Builder: its tag loop or its setters fill builder fields and a 26-bit
 * presence mask, and buildPartial0 copies them into a new message whose own 20-bit mask records
 * only which sub-messages are present. The message then serializes, sizes, compares and hashes
 * itself from that mask plus non-default checks for scalars, caching size and hash because it
 * never changes after being built. The static PARSER, the parseFrom overloads and DEFAULT_INSTANCE
 * connect these paths.
 */
package io.github.bribevik.tiktok.messages.webcast;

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

import io.github.bribevik.tiktok.messages.data.ApplyContent;
import io.github.bribevik.tiktok.messages.data.ApplyContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.BusinessContent;
import io.github.bribevik.tiktok.messages.data.BusinessContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CancelApplyContent;
import io.github.bribevik.tiktok.messages.data.CancelApplyContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CancelInviteContent;
import io.github.bribevik.tiktok.messages.data.CancelInviteContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CancelJoinGroupContent;
import io.github.bribevik.tiktok.messages.data.CancelJoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.CommonMessageData;
import io.github.bribevik.tiktok.messages.data.CommonMessageDataOrBuilder;
import io.github.bribevik.tiktok.messages.data.CreateChannelContent;
import io.github.bribevik.tiktok.messages.data.CreateChannelContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.FinishChannelContent;
import io.github.bribevik.tiktok.messages.data.FinishChannelContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.GroupChangeContent;
import io.github.bribevik.tiktok.messages.data.GroupChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.InviteContent;
import io.github.bribevik.tiktok.messages.data.InviteContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.JoinDirectContent;
import io.github.bribevik.tiktok.messages.data.JoinDirectContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.JoinGroupContent;
import io.github.bribevik.tiktok.messages.data.JoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.KickOutContent;
import io.github.bribevik.tiktok.messages.data.KickOutContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LeaveContent;
import io.github.bribevik.tiktok.messages.data.LeaveContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.LeaveJoinGroupContent;
import io.github.bribevik.tiktok.messages.data.LeaveJoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.ListChangeContent;
import io.github.bribevik.tiktok.messages.data.ListChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.P2PGroupChangeContent;
import io.github.bribevik.tiktok.messages.data.P2PGroupChangeContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.PermitApplyContent;
import io.github.bribevik.tiktok.messages.data.PermitApplyContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.PermitJoinGroupContent;
import io.github.bribevik.tiktok.messages.data.PermitJoinGroupContentOrBuilder;
import io.github.bribevik.tiktok.messages.data.ReplyInviteContent;
import io.github.bribevik.tiktok.messages.data.ReplyInviteContentOrBuilder;
import io.github.bribevik.tiktok.messages.enums.MessageType;
import io.github.bribevik.tiktok.messages.enums.Scene;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable value type: every field is fixed once buildPartial0 has filled it, which is what lets
 * getSerializedSize and hashCode cache their results in memoizedSize and memoizedHashCode. Read
 * access goes through the WebcastLinkLayerMessageOrBuilder methods, which the Builder implements
 * as well, so code that only reads can accept either a finished message or a builder still being
 * filled.
 */
public final class WebcastLinkLayerMessage extends GeneratedMessage
		implements WebcastLinkLayerMessageOrBuilder {
	private static final long serialVersionUID = 0L;
	/**
	 * Presence mask for the message-typed fields only: bit 0x1 is common and bits 0x2 through
	 * 0x80000 are the nineteen content fields in field-number order, twenty bits in all. Scalar
	 * fields have no bit here; whether they are written is decided by comparing them with their
	 * default value. The Builder uses a wider layout, and buildPartial0 translates from one to the
	 * other.
	 */
	private int bitField0;
	public static final int COMMON_FIELD_NUMBER = 1;
	/**
	 * Stays null when the field was never set; every getter below substitutes
	 * CommonMessageData.getDefaultInstance(), so callers never see null and must use hasCommon to
	 * tell an absent field from an empty one.
	 */
	private CommonMessageData common;
	public static final int MESSAGETYPE_FIELD_NUMBER = 2;
	/**
	 * Held as the raw wire number rather than as the enum, so a number with no MessageType
	 * constant is kept and written back out unchanged; getMessageType maps such a number to
	 * UNRECOGNIZED while getMessageTypeValue still returns it.
	 */
	private int messageType = 0;
	public static final int CHANNELID_FIELD_NUMBER = 3;
	/**
	 * Signed 64-bit value written as an int64 varint, so a negative id costs ten bytes on the wire
	 * while a small positive one such as 5 costs a single byte after its tag.
	 */
	private long channelId = 0L;
	public static final int SCENE_FIELD_NUMBER = 4;
	private int scene = 0;
	public static final int SOURCE_FIELD_NUMBER = 5;
	/**
	 * Holds either a String or a UTF-8 ByteString, whichever form was produced last: parsing
	 * stores a String, setSourceBytes stores bytes, and each getter swaps in the other form once
	 * it has converted it. The field is volatile so a thread reading the swapped reference sees a
	 * complete object; two threads racing here only repeat the conversion.
	 */
	private volatile Object source = "";
	public static final int CENTERIZED_IDC_FIELD_NUMBER = 6;
	/**
	 * Same String-or-ByteString scheme as source, under field number 6, with its own independent
	 * cache.
	 */
	private volatile Object centerizedIdc = "";
	public static final int RTC_ROOM_ID_FIELD_NUMBER = 7;
	/**
	 * Field 7, a second signed 64-bit id that, like channelId, is left out of the output whenever
	 * it is zero.
	 */
	private long rtcRoomId = 0L;
	/**
	 * Content fields start at 100, so their wire tags no longer fit in one varint byte: field 100
	 * with wire type 2 gives tag 100*8+2 = 802, which takes two bytes, against one byte for each
	 * of the header fields 1 to 7.
	 */
	public static final int CREATECHANNELCONTENT_FIELD_NUMBER = 100;
	private CreateChannelContent createChannelContent;
	public static final int LISTCHANGECONTENT_FIELD_NUMBER = 102;
	private ListChangeContent listChangeContent;
	public static final int INVITECONTENT_FIELD_NUMBER = 103;
	private InviteContent inviteContent;
	public static final int APPLYCONTENT_FIELD_NUMBER = 104;
	private ApplyContent applyContent;
	public static final int PERMITAPPLYCONTENT_FIELD_NUMBER = 105;
	private PermitApplyContent permitApplyContent;
	public static final int REPLYINVITECONTENT_FIELD_NUMBER = 106;
	private ReplyInviteContent replyInviteContent;
	public static final int KICKOUTCONTENT_FIELD_NUMBER = 107;
	private KickOutContent kickOutContent;
	public static final int CANCELAPPLYCONTENT_FIELD_NUMBER = 108;
	private CancelApplyContent cancelApplyContent;
	public static final int CANCELINVITECONTENT_FIELD_NUMBER = 109;
	private CancelInviteContent cancelInviteContent;
	public static final int LEAVECONTENT_FIELD_NUMBER = 110;
	private LeaveContent leaveContent;
	public static final int FINISHCONTENT_FIELD_NUMBER = 111;
	private FinishChannelContent finishContent;
	public static final int JOINDIRECTCONTENT_FIELD_NUMBER = 112;
	private JoinDirectContent joinDirectContent;
	public static final int JOINGROUPCONTENT_FIELD_NUMBER = 113;
	private JoinGroupContent joinGroupContent;
	public static final int PERMITGROUPCONTENT_FIELD_NUMBER = 114;
	private PermitJoinGroupContent permitGroupContent;
	public static final int CANCELGROUPCONTENT_FIELD_NUMBER = 115;
	private CancelJoinGroupContent cancelGroupContent;
	public static final int LEAVEGROUPCONTENT_FIELD_NUMBER = 116;
	private LeaveJoinGroupContent leaveGroupContent;
	public static final int P2PGROUPCHANGECONTENT_FIELD_NUMBER = 117;
	private P2PGroupChangeContent p2PGroupChangeContent;
	public static final int GROUP_CHANGE_CONTENT_FIELD_NUMBER = 118;
	private GroupChangeContent groupChangeContent;
	/**
	 * The highest field number here; its tag is 200*8+2 = 1602, still a two-byte varint because it
	 * is below 16384.
	 */
	public static final int BUSINESSCONTENT_FIELD_NUMBER = 200;
	private BusinessContent businessContent;

	/**
	 * Used by buildPartial; the super call takes over the builder's unknown fields, and every
	 * declared field keeps its initializer value until buildPartial0 copies the builder state
	 * across.
	 */
	private WebcastLinkLayerMessage(GeneratedMessage.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Only the static initializer calls this, to create DEFAULT_INSTANCE; the assignments repeat
	 * the field initializers, so the default instance has every scalar at zero or empty and every
	 * sub-message null.
	 */
	private WebcastLinkLayerMessage() {
		messageType = 0;
		scene = 0;
		source = "";
		centerizedIdc = "";
	}

	/**
	 * Schema descriptor kept by the Webcast outer class; reflection-based helpers use it and
	 * hashCode mixes its hash into every result.
	 */
	public static final Descriptors.Descriptor getDescriptor() {
		return Webcast.internal_static_TikTok_WebcastLinkLayerMessage_descriptor;
	}

	/**
	 * Binds the descriptor's fields to this class and its Builder for reflective access;
	 * ensureFieldAccessorsInitialized fills the table on first use and hands back the same table
	 * on later calls.
	 */
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return Webcast.internal_static_TikTok_WebcastLinkLayerMessage_fieldAccessorTable
				.ensureFieldAccessorsInitialized(WebcastLinkLayerMessage.class,
						WebcastLinkLayerMessage.Builder.class);
	}

	@Override
	public boolean hasCommon() {
		// Tests bit 0x1 of the message mask, which buildPartial0 sets only when the builder had
		// its own bit 0x1, so a message built without touching common reports false even though
		// getCommon still returns a usable default.
		return (bitField0 & 0x00000001) != 0;
	}

	@Override
	public CommonMessageData getCommon() {
		// Never returns null: an unset field yields the shared default instance, which is why
		// writeTo, equals and hashCode can call this without a null check.
		return common == null ? CommonMessageData.getDefaultInstance() : common;
	}

	@Override
	public CommonMessageDataOrBuilder getCommonOrBuilder() {
		return common == null ? CommonMessageData.getDefaultInstance() : common;
	}

	@Override
	public int getMessageTypeValue() {
		return messageType;
	}

	@Override
	public MessageType getMessageType() {
		// forNumber returns null for a number with no constant, so such a stored value reads as
		// UNRECOGNIZED here, while the raw number stays available from getMessageTypeValue and is
		// what writeTo emits.
		MessageType result = MessageType.forNumber(messageType);
		return result == null ? MessageType.UNRECOGNIZED : result;
	}

	@Override
	public long getChannelId() {
		return channelId;
	}

	@Override
	public int getSceneValue() {
		return scene;
	}

	@Override
	public Scene getScene() {
		// Same mapping for scene; an unknown number reads as Scene.UNRECOGNIZED but survives
		// serialization because writeTo uses the raw field.
		Scene result = Scene.forNumber(scene);
		return result == null ? Scene.UNRECOGNIZED : result;
	}

	@Override
	public String getSource() {
		// Fast path when the cached form is already a String; otherwise the ByteString is decoded
		// as UTF-8 and the String stored back so later calls skip the decoding.
		Object ref = source;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			// Replacing the cached ByteString means a following getSourceBytes call has to encode
			// again; the two getters alternate the cached form rather than keeping both.
			source = s;
			return s;
		}
	}

	@Override
	public ByteString getSourceBytes() {
		Object ref = source;
		if (ref instanceof String) {
			// Encodes the String to UTF-8 once and caches the bytes in place of the String, the
			// converse of getSource; writeTo and getSerializedSize accept either form through
			// GeneratedMessage helpers, so neither getter is needed for output.
			ByteString b = ByteString.copyFromUtf8((String) ref);
			source = b;
			return b;
		}
		return (ByteString) ref;
	}

	@Override
	public String getCenterizedIdc() {
		// Same caching logic as getSource, applied to centerizedIdc.
		Object ref = centerizedIdc;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			centerizedIdc = s;
			return s;
		}
	}

	@Override
	public ByteString getCenterizedIdcBytes() {
		// Converse of getCenterizedIdc, caching the UTF-8 bytes in the field in place of the
		// String.
		Object ref = centerizedIdc;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			centerizedIdc = b;
			return b;
		}
		return (ByteString) ref;
	}

	@Override
	public long getRtcRoomId() {
		return rtcRoomId;
	}

	@Override
	public boolean hasCreateChannelContent() {
		// Bit 0x2 in the message corresponds to bit 0x80 in the Builder; buildPartial0 moves each
		// content field down by six bit positions in this way, because the Builder spends bits 0x2
		// to 0x40 on the seven scalars.
		return (bitField0 & 0x00000002) != 0;
	}

	@Override
	public CreateChannelContent getCreateChannelContent() {
		// Returns the default instance when the field is null, so the result is never null, and
		// hasCreateChannelContent is the only way to learn whether field 100 was actually present.
		return createChannelContent == null ? CreateChannelContent
				.getDefaultInstance() : createChannelContent;
	}

	@Override
	public CreateChannelContentOrBuilder getCreateChannelContentOrBuilder() {
		return createChannelContent == null ? CreateChannelContent
				.getDefaultInstance() : createChannelContent;
	}

	@Override
	public boolean hasListChangeContent() {
		// Message bit 0x4 marks field 102; buildPartial0 sets it from Builder bit 0x100.
		return (bitField0 & 0x00000004) != 0;
	}

	@Override
	public ListChangeContent getListChangeContent() {
		return listChangeContent == null ? ListChangeContent
				.getDefaultInstance() : listChangeContent;
	}

	@Override
	public ListChangeContentOrBuilder getListChangeContentOrBuilder() {
		return listChangeContent == null ? ListChangeContent.getDefaultInstance()
				: listChangeContent;
	}

	@Override
	public boolean hasInviteContent() {
		// Message bit 0x8 marks field 103; buildPartial0 sets it from Builder bit 0x200.
		return (bitField0 & 0x00000008) != 0;
	}

	@Override
	public InviteContent getInviteContent() {
		return inviteContent == null ? InviteContent.getDefaultInstance() : inviteContent;
	}

	@Override
	public InviteContentOrBuilder getInviteContentOrBuilder() {
		return inviteContent == null ? InviteContent.getDefaultInstance() : inviteContent;
	}

	@Override
	public boolean hasApplyContent() {
		return (bitField0 & 0x00000010) != 0;
	}

	@Override
	public ApplyContent getApplyContent() {
		// Like every content getter here, an absent ApplyContent reads as its default instance
		// rather than null.
		return applyContent == null ? ApplyContent.getDefaultInstance() : applyContent;
	}

	@Override
	public ApplyContentOrBuilder getApplyContentOrBuilder() {
		return applyContent == null ? ApplyContent.getDefaultInstance() : applyContent;
	}

	@Override
	public boolean hasPermitApplyContent() {
		return (bitField0 & 0x00000020) != 0;
	}

	@Override
	public PermitApplyContent getPermitApplyContent() {
		return permitApplyContent == null ? PermitApplyContent.getDefaultInstance()
				: permitApplyContent;
	}

	@Override
	public PermitApplyContentOrBuilder getPermitApplyContentOrBuilder() {
		return permitApplyContent == null ? PermitApplyContent.getDefaultInstance()
				: permitApplyContent;
	}

	@Override
	public boolean hasReplyInviteContent() {
		return (bitField0 & 0x00000040) != 0;
	}

	@Override
	public ReplyInviteContent getReplyInviteContent() {
		return replyInviteContent == null ? ReplyInviteContent.getDefaultInstance()
				: replyInviteContent;
	}

	@Override
	public ReplyInviteContentOrBuilder getReplyInviteContentOrBuilder() {
		return replyInviteContent == null ? ReplyInviteContent.getDefaultInstance()
				: replyInviteContent;
	}

	@Override
	public boolean hasKickOutContent() {
		return (bitField0 & 0x00000080) != 0;
	}

	@Override
	public KickOutContent getKickOutContent() {
		return kickOutContent == null ? KickOutContent.getDefaultInstance()
				: kickOutContent;
	}

	@Override
	public KickOutContentOrBuilder getKickOutContentOrBuilder() {
		return kickOutContent == null ? KickOutContent.getDefaultInstance()
				: kickOutContent;
	}

	@Override
	public boolean hasCancelApplyContent() {
		return (bitField0 & 0x00000100) != 0;
	}

	@Override
	public CancelApplyContent getCancelApplyContent() {
		return cancelApplyContent == null ? CancelApplyContent.getDefaultInstance()
				: cancelApplyContent;
	}

	@Override
	public CancelApplyContentOrBuilder getCancelApplyContentOrBuilder() {
		return cancelApplyContent == null ? CancelApplyContent.getDefaultInstance()
				: cancelApplyContent;
	}

	@Override
	public boolean hasCancelInviteContent() {
		return (bitField0 & 0x00000200) != 0;
	}

	@Override
	public CancelInviteContent getCancelInviteContent() {
		return cancelInviteContent == null ? CancelInviteContent.getDefaultInstance()
				: cancelInviteContent;
	}

	@Override
	public CancelInviteContentOrBuilder getCancelInviteContentOrBuilder() {
		return cancelInviteContent == null ? CancelInviteContent.getDefaultInstance()
				: cancelInviteContent;
	}

	@Override
	public boolean hasLeaveContent() {
		return (bitField0 & 0x00000400) != 0;
	}

	@Override
	public LeaveContent getLeaveContent() {
		return leaveContent == null ? LeaveContent.getDefaultInstance() : leaveContent;
	}

	@Override
	public LeaveContentOrBuilder getLeaveContentOrBuilder() {
		return leaveContent == null ? LeaveContent.getDefaultInstance() : leaveContent;
	}

	@Override
	public boolean hasFinishContent() {
		// Message bit 0x800 marks field 111, whose accessors are named finishContent although its
		// type is FinishChannelContent; the Builder keeps the same fact in bit 0x20000.
		return (bitField0 & 0x00000800) != 0;
	}

	@Override
	public FinishChannelContent getFinishContent() {
		return finishContent == null ? FinishChannelContent.getDefaultInstance()
				: finishContent;
	}

	@Override
	public FinishChannelContentOrBuilder getFinishContentOrBuilder() {
		return finishContent == null ? FinishChannelContent.getDefaultInstance()
				: finishContent;
	}

	@Override
	public boolean hasJoinDirectContent() {
		return (bitField0 & 0x00001000) != 0;
	}

	@Override
	public JoinDirectContent getJoinDirectContent() {
		return joinDirectContent == null ? JoinDirectContent.getDefaultInstance()
				: joinDirectContent;
	}

	@Override
	public JoinDirectContentOrBuilder getJoinDirectContentOrBuilder() {
		return joinDirectContent == null ? JoinDirectContent.getDefaultInstance()
				: joinDirectContent;
	}

	@Override
	public boolean hasJoinGroupContent() {
		return (bitField0 & 0x00002000) != 0;
	}

	@Override
	public JoinGroupContent getJoinGroupContent() {
		return joinGroupContent == null ? JoinGroupContent.getDefaultInstance()
				: joinGroupContent;
	}

	@Override
	public JoinGroupContentOrBuilder getJoinGroupContentOrBuilder() {
		return joinGroupContent == null ? JoinGroupContent.getDefaultInstance()
				: joinGroupContent;
	}

	@Override
	public boolean hasPermitGroupContent() {
		return (bitField0 & 0x00004000) != 0;
	}

	@Override
	public PermitJoinGroupContent getPermitGroupContent() {
		return permitGroupContent == null ? PermitJoinGroupContent
				.getDefaultInstance() : permitGroupContent;
	}

	@Override
	public PermitJoinGroupContentOrBuilder getPermitGroupContentOrBuilder() {
		return permitGroupContent == null ? PermitJoinGroupContent
				.getDefaultInstance() : permitGroupContent;
	}

	@Override
	public boolean hasCancelGroupContent() {
		return (bitField0 & 0x00008000) != 0;
	}

	@Override
	public CancelJoinGroupContent getCancelGroupContent() {
		return cancelGroupContent == null ? CancelJoinGroupContent
				.getDefaultInstance() : cancelGroupContent;
	}

	@Override
	public CancelJoinGroupContentOrBuilder getCancelGroupContentOrBuilder() {
		return cancelGroupContent == null ? CancelJoinGroupContent
				.getDefaultInstance() : cancelGroupContent;
	}

	@Override
	public boolean hasLeaveGroupContent() {
		return (bitField0 & 0x00010000) != 0;
	}

	@Override
	public LeaveJoinGroupContent getLeaveGroupContent() {
		return leaveGroupContent == null ? LeaveJoinGroupContent
				.getDefaultInstance() : leaveGroupContent;
	}

	@Override
	public LeaveJoinGroupContentOrBuilder getLeaveGroupContentOrBuilder() {
		return leaveGroupContent == null ? LeaveJoinGroupContent
				.getDefaultInstance() : leaveGroupContent;
	}

	@Override
	public boolean hasP2PGroupChangeContent() {
		return (bitField0 & 0x00020000) != 0;
	}

	@Override
	public P2PGroupChangeContent getP2PGroupChangeContent() {
		return p2PGroupChangeContent == null ? P2PGroupChangeContent
				.getDefaultInstance() : p2PGroupChangeContent;
	}

	@Override
	public P2PGroupChangeContentOrBuilder getP2PGroupChangeContentOrBuilder() {
		return p2PGroupChangeContent == null ? P2PGroupChangeContent
				.getDefaultInstance() : p2PGroupChangeContent;
	}

	@Override
	public boolean hasGroupChangeContent() {
		return (bitField0 & 0x00040000) != 0;
	}

	@Override
	public GroupChangeContent getGroupChangeContent() {
		return groupChangeContent == null ? GroupChangeContent.getDefaultInstance()
				: groupChangeContent;
	}

	@Override
	public GroupChangeContentOrBuilder getGroupChangeContentOrBuilder() {
		return groupChangeContent == null ? GroupChangeContent.getDefaultInstance()
				: groupChangeContent;
	}

	@Override
	public boolean hasBusinessContent() {
		// The top message bit, 0x80000, marks field 200; twenty bits cover common plus the
		// nineteen content fields.
		return (bitField0 & 0x00080000) != 0;
	}

	@Override
	public BusinessContent getBusinessContent() {
		return businessContent == null ? BusinessContent.getDefaultInstance()
				: businessContent;
	}

	@Override
	public BusinessContentOrBuilder getBusinessContentOrBuilder() {
		return businessContent == null ? BusinessContent.getDefaultInstance()
				: businessContent;
	}

	/**
	 * Tri-state cache: -1 means not yet checked, 0 means known uninitialized, 1 means known
	 * initialized.
	 */
	private byte memoizedIsInitialized = -1;
	public final boolean isInitialized() {
		// No field of this message is required, so the first call ends by storing 1 and every
		// later call returns true from the first test.
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Fields go out in ascending field-number order, 1 through 7, then 100 to 200, then
		// unknown fields; a sub-message is written whenever its mask bit is set, even if its
		// content equals the default instance, so an explicitly set empty sub-message still
		// produces a tag and a zero length.
		if ((bitField0 & 0x00000001) != 0) {
			output.writeMessage(1, getCommon());
		}
		// The enum is written only when its raw number differs from the number of
		// MESSAGETYPE_SUBSUCCESS; a message holding exactly that number carries no field 2 at all.
		if (messageType != MessageType.MESSAGETYPE_SUBSUCCESS.getNumber()) {
			output.writeEnum(2, messageType);
		}
		// Zero is the int64 default and is omitted; a value such as 5 is written as the tag byte
		// 24 followed by the varint byte 5, two bytes in all.
		if (channelId != 0L) {
			output.writeInt64(3, channelId);
		}
		// scene is written only when its raw number differs from that of Scene.SCENE_UNKNOWN,
		// following the same rule as messageType.
		if (scene != Scene.SCENE_UNKNOWN.getNumber()) {
			output.writeEnum(4, scene);
		}
		// isStringEmpty and writeString accept the field in either its String or its ByteString
		// form, so serializing never forces a conversion of the cached representation.
		if (!GeneratedMessage.isStringEmpty(source)) {
			GeneratedMessage.writeString(output, 5, source);
		}
		if (!GeneratedMessage.isStringEmpty(centerizedIdc)) {
			GeneratedMessage.writeString(output, 6, centerizedIdc);
		}
		// Field 7 uses tag 56 and is omitted when zero, like channelId.
		if (rtcRoomId != 0L) {
			output.writeInt64(7, rtcRoomId);
		}
		// Content sub-messages are written as length-delimited records with two-byte tags, for
		// example field 100 as tag 802, then the varint length of the nested message, then its
		// bytes.
		if ((bitField0 & 0x00000002) != 0) {
			output.writeMessage(100, getCreateChannelContent());
		}
		if ((bitField0 & 0x00000004) != 0) {
			output.writeMessage(102, getListChangeContent());
		}
		if ((bitField0 & 0x00000008) != 0) {
			output.writeMessage(103, getInviteContent());
		}
		if ((bitField0 & 0x00000010) != 0) {
			output.writeMessage(104, getApplyContent());
		}
		if ((bitField0 & 0x00000020) != 0) {
			output.writeMessage(105, getPermitApplyContent());
		}
		if ((bitField0 & 0x00000040) != 0) {
			output.writeMessage(106, getReplyInviteContent());
		}
		if ((bitField0 & 0x00000080) != 0) {
			output.writeMessage(107, getKickOutContent());
		}
		if ((bitField0 & 0x00000100) != 0) {
			output.writeMessage(108, getCancelApplyContent());
		}
		if ((bitField0 & 0x00000200) != 0) {
			output.writeMessage(109, getCancelInviteContent());
		}
		if ((bitField0 & 0x00000400) != 0) {
			output.writeMessage(110, getLeaveContent());
		}
		if ((bitField0 & 0x00000800) != 0) {
			output.writeMessage(111, getFinishContent());
		}
		if ((bitField0 & 0x00001000) != 0) {
			output.writeMessage(112, getJoinDirectContent());
		}
		if ((bitField0 & 0x00002000) != 0) {
			output.writeMessage(113, getJoinGroupContent());
		}
		if ((bitField0 & 0x00004000) != 0) {
			output.writeMessage(114, getPermitGroupContent());
		}
		if ((bitField0 & 0x00008000) != 0) {
			output.writeMessage(115, getCancelGroupContent());
		}
		if ((bitField0 & 0x00010000) != 0) {
			output.writeMessage(116, getLeaveGroupContent());
		}
		if ((bitField0 & 0x00020000) != 0) {
			output.writeMessage(117, getP2PGroupChangeContent());
		}
		if ((bitField0 & 0x00040000) != 0) {
			output.writeMessage(118, getGroupChangeContent());
		}
		if ((bitField0 & 0x00080000) != 0) {
			output.writeMessage(200, getBusinessContent());
		}
		// Fields read under tags this class has no case for were kept by the Builder's parser;
		// writing them last lets a message pass through parse and reserialize without losing them.
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize starts at -1; since the message cannot change, the first computed total is
		// reused by every later call, including those made while writing.
		int size = memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((bitField0 & 0x00000001) != 0) {
			// computeMessageSize counts the tag, the varint length prefix and the nested message's
			// own size; an empty common message still costs two bytes, one for tag 10 and one for
			// length 0.
			size += CodedOutputStream.computeMessageSize(1, getCommon());
		}
		if (messageType != MessageType.MESSAGETYPE_SUBSUCCESS.getNumber()) {
			size += CodedOutputStream.computeEnumSize(2, messageType);
		}
		if (channelId != 0L) {
			// Example: channelId 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all; any
			// negative id costs 1 plus 10 bytes.
			size += CodedOutputStream.computeInt64Size(3, channelId);
		}
		if (scene != Scene.SCENE_UNKNOWN.getNumber()) {
			size += CodedOutputStream.computeEnumSize(4, scene);
		}
		if (!GeneratedMessage.isStringEmpty(source)) {
			size += GeneratedMessage.computeStringSize(5, source);
		}
		if (!GeneratedMessage.isStringEmpty(centerizedIdc)) {
			size += GeneratedMessage.computeStringSize(6, centerizedIdc);
		}
		if (rtcRoomId != 0L) {
			size += CodedOutputStream.computeInt64Size(7, rtcRoomId);
		}
		if ((bitField0 & 0x00000002) != 0) {
			// Because field 100 needs a two-byte tag, even an empty CreateChannelContent adds
			// three bytes: two for tag 802 and one for length 0.
			size += CodedOutputStream.computeMessageSize(100, getCreateChannelContent());
		}
		if ((bitField0 & 0x00000004) != 0) {
			size += CodedOutputStream.computeMessageSize(102, getListChangeContent());
		}
		if ((bitField0 & 0x00000008) != 0) {
			size += CodedOutputStream.computeMessageSize(103, getInviteContent());
		}
		if ((bitField0 & 0x00000010) != 0) {
			size += CodedOutputStream.computeMessageSize(104, getApplyContent());
		}
		if ((bitField0 & 0x00000020) != 0) {
			size += CodedOutputStream.computeMessageSize(105, getPermitApplyContent());
		}
		if ((bitField0 & 0x00000040) != 0) {
			size += CodedOutputStream.computeMessageSize(106, getReplyInviteContent());
		}
		if ((bitField0 & 0x00000080) != 0) {
			size += CodedOutputStream.computeMessageSize(107, getKickOutContent());
		}
		if ((bitField0 & 0x00000100) != 0) {
			size += CodedOutputStream.computeMessageSize(108, getCancelApplyContent());
		}
		if ((bitField0 & 0x00000200) != 0) {
			size += CodedOutputStream.computeMessageSize(109, getCancelInviteContent());
		}
		if ((bitField0 & 0x00000400) != 0) {
			size += CodedOutputStream.computeMessageSize(110, getLeaveContent());
		}
		if ((bitField0 & 0x00000800) != 0) {
			size += CodedOutputStream.computeMessageSize(111, getFinishContent());
		}
		if ((bitField0 & 0x00001000) != 0) {
			size += CodedOutputStream.computeMessageSize(112, getJoinDirectContent());
		}
		if ((bitField0 & 0x00002000) != 0) {
			size += CodedOutputStream.computeMessageSize(113, getJoinGroupContent());
		}
		if ((bitField0 & 0x00004000) != 0) {
			size += CodedOutputStream.computeMessageSize(114, getPermitGroupContent());
		}
		if ((bitField0 & 0x00008000) != 0) {
			size += CodedOutputStream.computeMessageSize(115, getCancelGroupContent());
		}
		if ((bitField0 & 0x00010000) != 0) {
			size += CodedOutputStream.computeMessageSize(116, getLeaveGroupContent());
		}
		if ((bitField0 & 0x00020000) != 0) {
			size += CodedOutputStream.computeMessageSize(117, getP2PGroupChangeContent());
		}
		if ((bitField0 & 0x00040000) != 0) {
			size += CodedOutputStream.computeMessageSize(118, getGroupChangeContent());
		}
		if ((bitField0 & 0x00080000) != 0) {
			size += CodedOutputStream.computeMessageSize(200, getBusinessContent());
		}
		// Unknown fields are counted because writeTo emits them as well; leaving them out would
		// give a size smaller than the bytes actually written.
		size += getUnknownFields().getSerializedSize();
		// Caching is correct only because nothing can change the message after it is built.
		memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		// Identity check first: an instance always equals itself without any field comparison.
		if (obj == this) {
			return true;
		}
		// Anything that is not a WebcastLinkLayerMessage goes to the superclass comparison; the
		// pattern variable other is bound only when the test succeeds.
		if (!(obj instanceof WebcastLinkLayerMessage other)) {
			return super.equals(obj);
		}

		// Presence is compared before content, so a message with common set to an empty value is
		// not equal to one with common absent, even though both return the same getCommon().
		if (hasCommon() != other.hasCommon())
			return false;
		if (hasCommon()) {
			if (!getCommon()
					.equals(other.getCommon()))
				return false;
		}
		// Raw enum numbers are compared, so two unknown values are equal only when their numbers
		// match, not merely because both read as UNRECOGNIZED.
		if (messageType != other.messageType)
			return false;
		if (getChannelId() != other.getChannelId())
			return false;
		if (scene != other.scene)
			return false;
		// Comparing through getSource decodes a cached ByteString when needed, so a message
		// holding bytes and one holding the equal String compare as equal.
		if (!getSource()
				.equals(other.getSource()))
			return false;
		if (!getCenterizedIdc()
				.equals(other.getCenterizedIdc()))
			return false;
		if (getRtcRoomId() != other.getRtcRoomId())
			return false;
		// Each content field repeats the presence-then-value pattern, in field-number order, down
		// to field 200.
		if (hasCreateChannelContent() != other.hasCreateChannelContent())
			return false;
		if (hasCreateChannelContent()) {
			if (!getCreateChannelContent()
					.equals(other.getCreateChannelContent()))
				return false;
		}
		if (hasListChangeContent() != other.hasListChangeContent())
			return false;
		if (hasListChangeContent()) {
			if (!getListChangeContent()
					.equals(other.getListChangeContent()))
				return false;
		}
		if (hasInviteContent() != other.hasInviteContent())
			return false;
		if (hasInviteContent()) {
			if (!getInviteContent()
					.equals(other.getInviteContent()))
				return false;
		}
		if (hasApplyContent() != other.hasApplyContent())
			return false;
		if (hasApplyContent()) {
			if (!getApplyContent()
					.equals(other.getApplyContent()))
				return false;
		}
		if (hasPermitApplyContent() != other.hasPermitApplyContent())
			return false;
		if (hasPermitApplyContent()) {
			if (!getPermitApplyContent()
					.equals(other.getPermitApplyContent()))
				return false;
		}
		if (hasReplyInviteContent() != other.hasReplyInviteContent())
			return false;
		if (hasReplyInviteContent()) {
			if (!getReplyInviteContent()
					.equals(other.getReplyInviteContent()))
				return false;
		}
		if (hasKickOutContent() != other.hasKickOutContent())
			return false;
		if (hasKickOutContent()) {
			if (!getKickOutContent()
					.equals(other.getKickOutContent()))
				return false;
		}
		if (hasCancelApplyContent() != other.hasCancelApplyContent())
			return false;
		if (hasCancelApplyContent()) {
			if (!getCancelApplyContent()
					.equals(other.getCancelApplyContent()))
				return false;
		}
		if (hasCancelInviteContent() != other.hasCancelInviteContent())
			return false;
		if (hasCancelInviteContent()) {
			if (!getCancelInviteContent()
					.equals(other.getCancelInviteContent()))
				return false;
		}
		if (hasLeaveContent() != other.hasLeaveContent())
			return false;
		if (hasLeaveContent()) {
			if (!getLeaveContent()
					.equals(other.getLeaveContent()))
				return false;
		}
		if (hasFinishContent() != other.hasFinishContent())
			return false;
		if (hasFinishContent()) {
			if (!getFinishContent()
					.equals(other.getFinishContent()))
				return false;
		}
		if (hasJoinDirectContent() != other.hasJoinDirectContent())
			return false;
		if (hasJoinDirectContent()) {
			if (!getJoinDirectContent()
					.equals(other.getJoinDirectContent()))
				return false;
		}
		if (hasJoinGroupContent() != other.hasJoinGroupContent())
			return false;
		if (hasJoinGroupContent()) {
			if (!getJoinGroupContent()
					.equals(other.getJoinGroupContent()))
				return false;
		}
		if (hasPermitGroupContent() != other.hasPermitGroupContent())
			return false;
		if (hasPermitGroupContent()) {
			if (!getPermitGroupContent()
					.equals(other.getPermitGroupContent()))
				return false;
		}
		if (hasCancelGroupContent() != other.hasCancelGroupContent())
			return false;
		if (hasCancelGroupContent()) {
			if (!getCancelGroupContent()
					.equals(other.getCancelGroupContent()))
				return false;
		}
		if (hasLeaveGroupContent() != other.hasLeaveGroupContent())
			return false;
		if (hasLeaveGroupContent()) {
			if (!getLeaveGroupContent()
					.equals(other.getLeaveGroupContent()))
				return false;
		}
		if (hasP2PGroupChangeContent() != other.hasP2PGroupChangeContent())
			return false;
		if (hasP2PGroupChangeContent()) {
			if (!getP2PGroupChangeContent()
					.equals(other.getP2PGroupChangeContent()))
				return false;
		}
		if (hasGroupChangeContent() != other.hasGroupChangeContent())
			return false;
		if (hasGroupChangeContent()) {
			if (!getGroupChangeContent()
					.equals(other.getGroupChangeContent()))
				return false;
		}
		if (hasBusinessContent() != other.hasBusinessContent())
			return false;
		if (hasBusinessContent()) {
			if (!getBusinessContent()
					.equals(other.getBusinessContent()))
				return false;
		}
		// Unknown fields take part, so two messages that differ only in fields this class has no
		// name for are still unequal.
		if (!getUnknownFields().equals(other.getUnknownFields()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Zero doubles as "not computed", so a message whose hash happens to come out as 0
		// recomputes it on each call; the value returned is still the same every time.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		// Mixing scheme: start at 41, fold in the descriptor with factor 19, then for each
		// included field multiply by 37 and add the field number, multiply by 53 and add the
		// value's hash, and finish with factor 29 for unknown fields; all arithmetic wraps on int
		// overflow.
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		if (hasCommon()) {
			hash = (37 * hash) + COMMON_FIELD_NUMBER;
			hash = (53 * hash) + getCommon().hashCode();
		}
		// Scalars are always mixed in, default or not, while sub-messages are mixed in only when
		// present, which keeps the hash in step with equals.
		hash = (37 * hash) + MESSAGETYPE_FIELD_NUMBER;
		hash = (53 * hash) + messageType;
		hash = (37 * hash) + CHANNELID_FIELD_NUMBER;
		// Internal.hashLong folds the 64-bit id into an int so that both its upper and lower
		// halves affect the result.
		hash = (53 * hash) + Internal.hashLong(
				getChannelId());
		hash = (37 * hash) + SCENE_FIELD_NUMBER;
		hash = (53 * hash) + scene;
		hash = (37 * hash) + SOURCE_FIELD_NUMBER;
		// Hashing the String form gives the same result whether the field currently caches a
		// String or a ByteString, as equals requires.
		hash = (53 * hash) + getSource().hashCode();
		hash = (37 * hash) + CENTERIZED_IDC_FIELD_NUMBER;
		hash = (53 * hash) + getCenterizedIdc().hashCode();
		hash = (37 * hash) + RTC_ROOM_ID_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashLong(
				getRtcRoomId());
		if (hasCreateChannelContent()) {
			hash = (37 * hash) + CREATECHANNELCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getCreateChannelContent().hashCode();
		}
		if (hasListChangeContent()) {
			hash = (37 * hash) + LISTCHANGECONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getListChangeContent().hashCode();
		}
		if (hasInviteContent()) {
			hash = (37 * hash) + INVITECONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getInviteContent().hashCode();
		}
		if (hasApplyContent()) {
			hash = (37 * hash) + APPLYCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getApplyContent().hashCode();
		}
		if (hasPermitApplyContent()) {
			hash = (37 * hash) + PERMITAPPLYCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getPermitApplyContent().hashCode();
		}
		if (hasReplyInviteContent()) {
			hash = (37 * hash) + REPLYINVITECONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getReplyInviteContent().hashCode();
		}
		if (hasKickOutContent()) {
			hash = (37 * hash) + KICKOUTCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getKickOutContent().hashCode();
		}
		if (hasCancelApplyContent()) {
			hash = (37 * hash) + CANCELAPPLYCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getCancelApplyContent().hashCode();
		}
		if (hasCancelInviteContent()) {
			hash = (37 * hash) + CANCELINVITECONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getCancelInviteContent().hashCode();
		}
		if (hasLeaveContent()) {
			hash = (37 * hash) + LEAVECONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getLeaveContent().hashCode();
		}
		if (hasFinishContent()) {
			hash = (37 * hash) + FINISHCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getFinishContent().hashCode();
		}
		if (hasJoinDirectContent()) {
			hash = (37 * hash) + JOINDIRECTCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getJoinDirectContent().hashCode();
		}
		if (hasJoinGroupContent()) {
			hash = (37 * hash) + JOINGROUPCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getJoinGroupContent().hashCode();
		}
		if (hasPermitGroupContent()) {
			hash = (37 * hash) + PERMITGROUPCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getPermitGroupContent().hashCode();
		}
		if (hasCancelGroupContent()) {
			hash = (37 * hash) + CANCELGROUPCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getCancelGroupContent().hashCode();
		}
		if (hasLeaveGroupContent()) {
			hash = (37 * hash) + LEAVEGROUPCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getLeaveGroupContent().hashCode();
		}
		if (hasP2PGroupChangeContent()) {
			hash = (37 * hash) + P2PGROUPCHANGECONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getP2PGroupChangeContent().hashCode();
		}
		if (hasGroupChangeContent()) {
			hash = (37 * hash) + GROUP_CHANGE_CONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getGroupChangeContent().hashCode();
		}
		if (hasBusinessContent()) {
			hash = (37 * hash) + BUSINESSCONTENT_FIELD_NUMBER;
			hash = (53 * hash) + getBusinessContent().hashCode();
		}
		hash = (29 * hash) + getUnknownFields().hashCode();
		// Stored only after the full computation, so a concurrent reader sees either 0 and
		// recomputes, or the finished value.
		memoizedHashCode = hash;
		return hash;
	}

	public static WebcastLinkLayerMessage parseFrom(
			ByteBuffer data)
			throws InvalidProtocolBufferException {
		// Each byte-source overload delegates to PARSER, which reports malformed input as
		// InvalidProtocolBufferException with the part read before the error attached.
		return PARSER.parseFrom(data);
	}
	public static WebcastLinkLayerMessage parseFrom(
			ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static WebcastLinkLayerMessage parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static WebcastLinkLayerMessage parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static WebcastLinkLayerMessage parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static WebcastLinkLayerMessage parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static WebcastLinkLayerMessage parseFrom(
			InputStream input)
			throws IOException {
		// Stream overloads go through parseWithIOException so that a failure of the stream itself
		// reaches the caller as the IOException it threw rather than wrapped in a protocol
		// exception.
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}
	public static WebcastLinkLayerMessage parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static WebcastLinkLayerMessage parseDelimitedFrom(InputStream input)
			throws IOException {
		// Reads a varint length prefix first and then exactly that many bytes, so several messages
		// can be read one after another from the same stream; a stream already at its end yields
		// null.
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input);
	}

	public static WebcastLinkLayerMessage parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}
	public static WebcastLinkLayerMessage parseFrom(
			CodedInputStream input)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}
	public static WebcastLinkLayerMessage parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() { return newBuilder(); }
	public static Builder newBuilder() {
		// toBuilder on DEFAULT_INSTANCE takes its short path and returns a fresh, empty Builder.
		return DEFAULT_INSTANCE.toBuilder();
	}
	public static Builder newBuilder(WebcastLinkLayerMessage prototype) {
		// Starts from an empty Builder and merges the prototype, which copies only its non-default
		// scalars, its present sub-messages and its unknown fields.
		return DEFAULT_INSTANCE.toBuilder()
				.mergeFrom(prototype);
	}
	@Override
	public Builder toBuilder() {
		// Merging the default instance would change nothing, so it is skipped; any other message
		// is merged into a new Builder field by field.
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder()
						.mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			AbstractMessage.BuilderParent parent) {
		// Used when this message is being built as a field of an enclosing builder; the parent
		// hears of changes through onChanged.
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * Mutable counterpart used to assemble or parse a message; each sub-message field lives either
	 * as a plain value or, once its nested builder has been requested, inside a
	 * SingleFieldBuilder, never both at the same time.
	 */
	public static final class Builder
			extends GeneratedMessage.Builder<Builder>
			implements WebcastLinkLayerMessageOrBuilder {
		/**
		 * Builder presence mask, one bit per field in declaration order: 0x1 common, 0x2
		 * messageType, 0x4 channelId, 0x8 scene, 0x10 source, 0x20 centerizedIdc, 0x40 rtcRoomId,
		 * then 0x80 through 0x2000000 for the nineteen content fields, 26 bits in all. Setters,
		 * clear methods and the parse loop write it; buildPartial0 reads it.
		 */
		private int bitField0;
		private CommonMessageData common;
		/**
		 * Created lazily by getCommonFieldBuilder; while it exists, common is null and this object
		 * holds the current value.
		 */
		private SingleFieldBuilder<
				CommonMessageData, CommonMessageData.Builder, CommonMessageDataOrBuilder> commonBuilder;
		public static final Descriptors.Descriptor getDescriptor() {
			return Webcast.internal_static_TikTok_WebcastLinkLayerMessage_descriptor;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return Webcast.internal_static_TikTok_WebcastLinkLayerMessage_fieldAccessorTable
					.ensureFieldAccessorsInitialized(WebcastLinkLayerMessage.class,
							Builder.class);
		}

		private Builder() {
			// Constructor used by newBuilder and toBuilder, with no parent to notify.
			maybeForceBuilderInitialization();
		}

		private Builder(
				AbstractMessage.BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}
		private void maybeForceBuilderInitialization() {
			// When the superclass flag alwaysUseFieldBuilders is set, every nested field builder
			// is created during construction, so each sub-message is held in its
			// SingleFieldBuilder from the start instead of as a plain value.
			if (WebcastLinkLayerMessage.alwaysUseFieldBuilders) {
				getCommonFieldBuilder();
				getCreateChannelContentFieldBuilder();
				getListChangeContentFieldBuilder();
				getInviteContentFieldBuilder();
				getApplyContentFieldBuilder();
				getPermitApplyContentFieldBuilder();
				getReplyInviteContentFieldBuilder();
				getKickOutContentFieldBuilder();
				getCancelApplyContentFieldBuilder();
				getCancelInviteContentFieldBuilder();
				getLeaveContentFieldBuilder();
				getFinishContentFieldBuilder();
				getJoinDirectContentFieldBuilder();
				getJoinGroupContentFieldBuilder();
				getPermitGroupContentFieldBuilder();
				getCancelGroupContentFieldBuilder();
				getLeaveGroupContentFieldBuilder();
				getP2PGroupChangeContentFieldBuilder();
				getGroupChangeContentFieldBuilder();
				getBusinessContentFieldBuilder();
			}
		}
		@Override
		public Builder clear() {
			// super.clear discards unknown fields; the lines below return each declared field to
			// its initial value and the mask to zero.
			super.clear();
			bitField0 = 0;
			common = null;
			// Disposing a nested builder detaches it from this builder, so edits made later
			// through a child builder handed out earlier no longer mark this one changed; dropping
			// the reference makes the next access start a new nested builder.
			if (commonBuilder != null) {
				commonBuilder.dispose();
				commonBuilder = null;
			}
			messageType = 0;
			channelId = 0L;
			scene = 0;
			source = "";
			centerizedIdc = "";
			rtcRoomId = 0L;
			createChannelContent = null;
			if (createChannelContentBuilder != null) {
				createChannelContentBuilder.dispose();
				createChannelContentBuilder = null;
			}
			listChangeContent = null;
			if (listChangeContentBuilder != null) {
				listChangeContentBuilder.dispose();
				listChangeContentBuilder = null;
			}
			inviteContent = null;
			if (inviteContentBuilder != null) {
				inviteContentBuilder.dispose();
				inviteContentBuilder = null;
			}
			applyContent = null;
			if (applyContentBuilder != null) {
				applyContentBuilder.dispose();
				applyContentBuilder = null;
			}
			permitApplyContent = null;
			if (permitApplyContentBuilder != null) {
				permitApplyContentBuilder.dispose();
				permitApplyContentBuilder = null;
			}
			replyInviteContent = null;
			if (replyInviteContentBuilder != null) {
				replyInviteContentBuilder.dispose();
				replyInviteContentBuilder = null;
			}
			kickOutContent = null;
			if (kickOutContentBuilder != null) {
				kickOutContentBuilder.dispose();
				kickOutContentBuilder = null;
			}
			cancelApplyContent = null;
			if (cancelApplyContentBuilder != null) {
				cancelApplyContentBuilder.dispose();
				cancelApplyContentBuilder = null;
			}
			cancelInviteContent = null;
			if (cancelInviteContentBuilder != null) {
				cancelInviteContentBuilder.dispose();
				cancelInviteContentBuilder = null;
			}
			leaveContent = null;
			if (leaveContentBuilder != null) {
				leaveContentBuilder.dispose();
				leaveContentBuilder = null;
			}
			finishContent = null;
			if (finishContentBuilder != null) {
				finishContentBuilder.dispose();
				finishContentBuilder = null;
			}
			joinDirectContent = null;
			if (joinDirectContentBuilder != null) {
				joinDirectContentBuilder.dispose();
				joinDirectContentBuilder = null;
			}
			joinGroupContent = null;
			if (joinGroupContentBuilder != null) {
				joinGroupContentBuilder.dispose();
				joinGroupContentBuilder = null;
			}
			permitGroupContent = null;
			if (permitGroupContentBuilder != null) {
				permitGroupContentBuilder.dispose();
				permitGroupContentBuilder = null;
			}
			cancelGroupContent = null;
			if (cancelGroupContentBuilder != null) {
				cancelGroupContentBuilder.dispose();
				cancelGroupContentBuilder = null;
			}
			leaveGroupContent = null;
			if (leaveGroupContentBuilder != null) {
				leaveGroupContentBuilder.dispose();
				leaveGroupContentBuilder = null;
			}
			p2PGroupChangeContent = null;
			if (p2PGroupChangeContentBuilder != null) {
				p2PGroupChangeContentBuilder.dispose();
				p2PGroupChangeContentBuilder = null;
			}
			groupChangeContent = null;
			if (groupChangeContentBuilder != null) {
				groupChangeContentBuilder.dispose();
				groupChangeContentBuilder = null;
			}
			businessContent = null;
			if (businessContentBuilder != null) {
				businessContentBuilder.dispose();
				businessContentBuilder = null;
			}
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return Webcast.internal_static_TikTok_WebcastLinkLayerMessage_descriptor;
		}

		@Override
		public WebcastLinkLayerMessage getDefaultInstanceForType() {
			// Returns the shared DEFAULT_INSTANCE, not a new object.
			return WebcastLinkLayerMessage.getDefaultInstance();
		}

		@Override
		public WebcastLinkLayerMessage build() {
			WebcastLinkLayerMessage result = buildPartial();
			// isInitialized on the message always ends up true, so build behaves like buildPartial
			// and this branch does not throw for this type.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public WebcastLinkLayerMessage buildPartial() {
			// The new message takes over the builder's unknown fields through its constructor; its
			// declared fields stay at their initializer values unless some mask bit is set.
			WebcastLinkLayerMessage result = new WebcastLinkLayerMessage(this);
			// With an empty mask nothing was set, so buildPartial0 is skipped and the result has
			// the same content as the default instance while being a separate object.
			if (bitField0 != 0) { buildPartial0(result); }
			// Marks the builder clean so that a parent builder is notified again at the next
			// change.
			onBuilt();
			return result;
		}

		private void buildPartial0(WebcastLinkLayerMessage result) {
			// from_bitField0_ is the Builder mask and to_bitField0_ the message mask being
			// assembled; only sub-message bits are carried over, renumbered, while scalar bits
			// only decide whether a value is copied.
			int from_bitField0_ = bitField0;
			int to_bitField0_ = 0;
			if ((from_bitField0_ & 0x00000001) != 0) {
				// Takes the value from the nested builder when one exists, since the plain field
				// is null in that case.
				result.common = commonBuilder == null
						? common : commonBuilder.build();
				// common keeps bit 0x1 in both layouts; it is the only field whose bit does not
				// move.
				to_bitField0_ |= 0x00000001;
			}
			if ((from_bitField0_ & 0x00000002) != 0) {
				// Scalars are copied only when their bit is set; an unset scalar keeps the
				// message's initializer, zero or empty, which writeTo omits anyway.
				result.messageType = messageType;
			}
			if ((from_bitField0_ & 0x00000004) != 0) {
				result.channelId = channelId;
			}
			if ((from_bitField0_ & 0x00000008) != 0) {
				result.scene = scene;
			}
			if ((from_bitField0_ & 0x00000010) != 0) {
				// Copies the reference in whatever form the builder holds, String or ByteString,
				// without converting it.
				result.source = source;
			}
			if ((from_bitField0_ & 0x00000020) != 0) {
				result.centerizedIdc = centerizedIdc;
			}
			if ((from_bitField0_ & 0x00000040) != 0) {
				result.rtcRoomId = rtcRoomId;
			}
			if ((from_bitField0_ & 0x00000080) != 0) {
				// Builder bit 0x80 becomes message bit 0x2; the same six-position shift applies to
				// all nineteen content fields, ending with 0x2000000 becoming 0x80000.
				result.createChannelContent = createChannelContentBuilder == null
						? createChannelContent : createChannelContentBuilder.build();
				to_bitField0_ |= 0x00000002;
			}
			if ((from_bitField0_ & 0x00000100) != 0) {
				result.listChangeContent = listChangeContentBuilder == null
						? listChangeContent : listChangeContentBuilder.build();
				to_bitField0_ |= 0x00000004;
			}
			if ((from_bitField0_ & 0x00000200) != 0) {
				result.inviteContent = inviteContentBuilder == null
						? inviteContent : inviteContentBuilder.build();
				to_bitField0_ |= 0x00000008;
			}
			if ((from_bitField0_ & 0x00000400) != 0) {
				result.applyContent = applyContentBuilder == null
						? applyContent : applyContentBuilder.build();
				to_bitField0_ |= 0x00000010;
			}
			if ((from_bitField0_ & 0x00000800) != 0) {
				result.permitApplyContent = permitApplyContentBuilder == null
						? permitApplyContent : permitApplyContentBuilder.build();
				to_bitField0_ |= 0x00000020;
			}
			if ((from_bitField0_ & 0x00001000) != 0) {
				result.replyInviteContent = replyInviteContentBuilder == null
						? replyInviteContent : replyInviteContentBuilder.build();
				to_bitField0_ |= 0x00000040;
			}
			if ((from_bitField0_ & 0x00002000) != 0) {
				result.kickOutContent = kickOutContentBuilder == null
						? kickOutContent : kickOutContentBuilder.build();
				to_bitField0_ |= 0x00000080;
			}
			if ((from_bitField0_ & 0x00004000) != 0) {
				result.cancelApplyContent = cancelApplyContentBuilder == null
						? cancelApplyContent : cancelApplyContentBuilder.build();
				to_bitField0_ |= 0x00000100;
			}
			if ((from_bitField0_ & 0x00008000) != 0) {
				result.cancelInviteContent = cancelInviteContentBuilder == null
						? cancelInviteContent : cancelInviteContentBuilder.build();
				to_bitField0_ |= 0x00000200;
			}
			if ((from_bitField0_ & 0x00010000) != 0) {
				result.leaveContent = leaveContentBuilder == null
						? leaveContent : leaveContentBuilder.build();
				to_bitField0_ |= 0x00000400;
			}
			if ((from_bitField0_ & 0x00020000) != 0) {
				result.finishContent = finishContentBuilder == null
						? finishContent : finishContentBuilder.build();
				to_bitField0_ |= 0x00000800;
			}
			if ((from_bitField0_ & 0x00040000) != 0) {
				result.joinDirectContent = joinDirectContentBuilder == null
						? joinDirectContent : joinDirectContentBuilder.build();
				to_bitField0_ |= 0x00001000;
			}
			// Worked shift: Builder bit 0x80000 for joinGroupContent becomes message bit 0x2000,
			// since 0x80000 >> 6 = 0x2000.
			if ((from_bitField0_ & 0x00080000) != 0) {
				result.joinGroupContent = joinGroupContentBuilder == null
						? joinGroupContent : joinGroupContentBuilder.build();
				to_bitField0_ |= 0x00002000;
			}
			if ((from_bitField0_ & 0x00100000) != 0) {
				result.permitGroupContent = permitGroupContentBuilder == null
						? permitGroupContent : permitGroupContentBuilder.build();
				to_bitField0_ |= 0x00004000;
			}
			if ((from_bitField0_ & 0x00200000) != 0) {
				result.cancelGroupContent = cancelGroupContentBuilder == null
						? cancelGroupContent : cancelGroupContentBuilder.build();
				to_bitField0_ |= 0x00008000;
			}
			if ((from_bitField0_ & 0x00400000) != 0) {
				result.leaveGroupContent = leaveGroupContentBuilder == null
						? leaveGroupContent : leaveGroupContentBuilder.build();
				to_bitField0_ |= 0x00010000;
			}
			if ((from_bitField0_ & 0x00800000) != 0) {
				result.p2PGroupChangeContent = p2PGroupChangeContentBuilder == null
						? p2PGroupChangeContent : p2PGroupChangeContentBuilder.build();
				to_bitField0_ |= 0x00020000;
			}
			if ((from_bitField0_ & 0x01000000) != 0) {
				result.groupChangeContent = groupChangeContentBuilder == null
						? groupChangeContent : groupChangeContentBuilder.build();
				to_bitField0_ |= 0x00040000;
			}
			if ((from_bitField0_ & 0x02000000) != 0) {
				result.businessContent = businessContentBuilder == null
						? businessContent : businessContentBuilder.build();
				to_bitField0_ |= 0x00080000;
			}
			// ORed into the result's mask rather than assigned, so nothing already in it is lost;
			// a newly constructed message starts at zero.
			result.bitField0 |= to_bitField0_;
		}

		@Override
		public Builder mergeFrom(Message other) {
			// Dispatches to the typed merge when the argument is this type; any other Message goes
			// to the superclass merge.
			if (other instanceof WebcastLinkLayerMessage) {
				return mergeFrom((WebcastLinkLayerMessage) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(WebcastLinkLayerMessage other) {
			// Merging the shared default instance cannot change anything and returns at once;
			// other empty instances still run through the checks below.
			if (other == WebcastLinkLayerMessage.getDefaultInstance()) return this;
			if (other.hasCommon()) {
				mergeCommon(other.getCommon());
			}
			// Scalars from other override this builder only when other holds a nonzero or nonempty
			// value, so merging a message with channelId 0 leaves an existing channelId of 5 in
			// place.
			if (other.messageType != 0) {
				setMessageTypeValue(other.getMessageTypeValue());
			}
			if (other.getChannelId() != 0L) {
				setChannelId(other.getChannelId());
			}
			if (other.scene != 0) {
				setSceneValue(other.getSceneValue());
			}
			if (!other.getSource().isEmpty()) {
				// Copies the raw reference instead of calling setSource, so a ByteString form is
				// taken over without decoding; getSource above served only to test emptiness.
				source = other.source;
				bitField0 |= 0x00000010;
				onChanged();
			}
			if (!other.getCenterizedIdc().isEmpty()) {
				centerizedIdc = other.centerizedIdc;
				bitField0 |= 0x00000020;
				onChanged();
			}
			if (other.getRtcRoomId() != 0L) {
				setRtcRoomId(other.getRtcRoomId());
			}
			if (other.hasCreateChannelContent()) {
				// Sub-message fields merge recursively, so fields set inside other's content are
				// combined with this builder's content rather than replacing the whole
				// sub-message.
				mergeCreateChannelContent(other.getCreateChannelContent());
			}
			if (other.hasListChangeContent()) {
				mergeListChangeContent(other.getListChangeContent());
			}
			if (other.hasInviteContent()) {
				mergeInviteContent(other.getInviteContent());
			}
			if (other.hasApplyContent()) {
				mergeApplyContent(other.getApplyContent());
			}
			if (other.hasPermitApplyContent()) {
				mergePermitApplyContent(other.getPermitApplyContent());
			}
			if (other.hasReplyInviteContent()) {
				mergeReplyInviteContent(other.getReplyInviteContent());
			}
			if (other.hasKickOutContent()) {
				mergeKickOutContent(other.getKickOutContent());
			}
			if (other.hasCancelApplyContent()) {
				mergeCancelApplyContent(other.getCancelApplyContent());
			}
			if (other.hasCancelInviteContent()) {
				mergeCancelInviteContent(other.getCancelInviteContent());
			}
			if (other.hasLeaveContent()) {
				mergeLeaveContent(other.getLeaveContent());
			}
			if (other.hasFinishContent()) {
				mergeFinishContent(other.getFinishContent());
			}
			if (other.hasJoinDirectContent()) {
				mergeJoinDirectContent(other.getJoinDirectContent());
			}
			if (other.hasJoinGroupContent()) {
				mergeJoinGroupContent(other.getJoinGroupContent());
			}
			if (other.hasPermitGroupContent()) {
				mergePermitGroupContent(other.getPermitGroupContent());
			}
			if (other.hasCancelGroupContent()) {
				mergeCancelGroupContent(other.getCancelGroupContent());
			}
			if (other.hasLeaveGroupContent()) {
				mergeLeaveGroupContent(other.getLeaveGroupContent());
			}
			if (other.hasP2PGroupChangeContent()) {
				mergeP2PGroupChangeContent(other.getP2PGroupChangeContent());
			}
			if (other.hasGroupChangeContent()) {
				mergeGroupChangeContent(other.getGroupChangeContent());
			}
			if (other.hasBusinessContent()) {
				mergeBusinessContent(other.getBusinessContent());
			}
			// Unknown fields from other are merged into this builder's own set.
			this.mergeUnknownFields(other.getUnknownFields());
			// A final onChanged after the per-field setters, which have already called it for each
			// field they changed.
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
			// The registry is only passed on to the nested readMessage calls, but a null is
			// rejected before any input is consumed.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				// Reads one tag per pass until the input ends, an end-group tag appears, or an
				// exception escapes.
				while (!done) {
					// Each tag is field number times 8 plus wire type, 0 for varints and 2 for
					// length-delimited data; readTag returns 0 at the end of the input, which ends
					// the loop.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 = 1*8+2: common as a length-delimited message, read straight into
						// the nested builder so a second occurrence merges with the first instead
						// of replacing it.
						case 10: {
							input.readMessage(
									getCommonFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00000001;
							break;
						} // case 10
						// Tag 16 = 2*8+0: messageType as a varint; readEnum returns the raw
						// number, so values without a constant are kept.
						case 16: {
							messageType = input.readEnum();
							bitField0 |= 0x00000002;
							break;
						} // case 16
						// Tag 24 = 3*8+0: channelId; a later occurrence of the same field
						// overwrites an earlier one.
						case 24: {
							channelId = input.readInt64();
							bitField0 |= 0x00000004;
							break;
						} // case 24
						// Tag 32 = 4*8+0: scene, stored raw like messageType.
						case 32: {
							scene = input.readEnum();
							bitField0 |= 0x00000008;
							break;
						} // case 32
						// Tag 42 = 5*8+2: source; readStringRequireUtf8 fails the whole parse with
						// an InvalidProtocolBufferException on bytes that are not valid UTF-8.
						case 42: {
							source = input.readStringRequireUtf8();
							bitField0 |= 0x00000010;
							break;
						} // case 42
						// Tag 50 = 6*8+2: centerizedIdc, with the same UTF-8 requirement as
						// source.
						case 50: {
							centerizedIdc = input.readStringRequireUtf8();
							bitField0 |= 0x00000020;
							break;
						} // case 50
						// Tag 56 = 7*8+0: rtcRoomId, read as a signed 64-bit varint.
						case 56: {
							rtcRoomId = input.readInt64();
							bitField0 |= 0x00000040;
							break;
						} // case 56
						// Tag 802 = 100*8+2: createChannelContent, merged into its nested builder
						// and recorded in Builder bit 0x80.
						case 802: {
							input.readMessage(
									getCreateChannelContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00000080;
							break;
						} // case 802
						// Tag 818 = 102*8+2: listChangeContent, Builder bit 0x100.
						case 818: {
							input.readMessage(
									getListChangeContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00000100;
							break;
						} // case 818
						// Tag 826 = 103*8+2: inviteContent, Builder bit 0x200.
						case 826: {
							input.readMessage(
									getInviteContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00000200;
							break;
						} // case 826
						// Tag 834 = 104*8+2: applyContent, Builder bit 0x400.
						case 834: {
							input.readMessage(
									getApplyContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00000400;
							break;
						} // case 834
						// Tag 842 = 105*8+2: permitApplyContent, Builder bit 0x800.
						case 842: {
							input.readMessage(
									getPermitApplyContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00000800;
							break;
						} // case 842
						// Tag 850 = 106*8+2: replyInviteContent, Builder bit 0x1000.
						case 850: {
							input.readMessage(
									getReplyInviteContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00001000;
							break;
						} // case 850
						// Tag 858 = 107*8+2: kickOutContent, Builder bit 0x2000.
						case 858: {
							input.readMessage(
									getKickOutContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00002000;
							break;
						} // case 858
						// Tag 866 = 108*8+2: cancelApplyContent, Builder bit 0x4000.
						case 866: {
							input.readMessage(
									getCancelApplyContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00004000;
							break;
						} // case 866
						// Tag 874 = 109*8+2: cancelInviteContent, Builder bit 0x8000.
						case 874: {
							input.readMessage(
									getCancelInviteContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00008000;
							break;
						} // case 874
						// Tag 882 = 110*8+2: leaveContent, Builder bit 0x10000.
						case 882: {
							input.readMessage(
									getLeaveContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00010000;
							break;
						} // case 882
						// Tag 890 = 111*8+2: finishContent, Builder bit 0x20000.
						case 890: {
							input.readMessage(
									getFinishContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00020000;
							break;
						} // case 890
						// Tag 898 = 112*8+2: joinDirectContent, Builder bit 0x40000.
						case 898: {
							input.readMessage(
									getJoinDirectContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00040000;
							break;
						} // case 898
						// Tag 906 = 113*8+2: joinGroupContent, Builder bit 0x80000.
						case 906: {
							input.readMessage(
									getJoinGroupContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00080000;
							break;
						} // case 906
						// Tag 914 = 114*8+2: permitGroupContent, Builder bit 0x100000.
						case 914: {
							input.readMessage(
									getPermitGroupContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00100000;
							break;
						} // case 914
						// Tag 922 = 115*8+2: cancelGroupContent, Builder bit 0x200000.
						case 922: {
							input.readMessage(
									getCancelGroupContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00200000;
							break;
						} // case 922
						// Tag 930 = 116*8+2: leaveGroupContent, Builder bit 0x400000.
						case 930: {
							input.readMessage(
									getLeaveGroupContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00400000;
							break;
						} // case 930
						// Tag 938 = 117*8+2: p2PGroupChangeContent, Builder bit 0x800000.
						case 938: {
							input.readMessage(
									getP2PGroupChangeContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x00800000;
							break;
						} // case 938
						// Tag 946 = 118*8+2: groupChangeContent, Builder bit 0x1000000.
						case 946: {
							input.readMessage(
									getGroupChangeContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x01000000;
							break;
						} // case 946
						// Tag 1602 = 200*8+2: businessContent, Builder bit 0x2000000, the highest
						// bit the Builder uses.
						case 1602: {
							input.readMessage(
									getBusinessContentFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 0x02000000;
							break;
						} // case 1602
						default: {
							// Tags without a case, including known field numbers sent with another
							// wire type such as tag 8 for field 1 as a varint, are stored among
							// the unknown fields; parseUnknownField returns false only for an
							// end-group tag.
							if (!super.parseUnknownField(input, extensionRegistry, tag)) {
								done = true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
			} catch (InvalidProtocolBufferException e) {
				// Unwraps an exception that only carries an underlying IOException, so stream
				// errors reach the caller as the original IOException.
				throw e.unwrapIOException();
			} finally {
				// Runs on success and on failure alike, so a parent builder learns of fields read
				// before an error.
				onChanged();
			} // finally
			return this;
		}
		@Override
		public boolean hasCommon() {
			return (bitField0 & 0x00000001) != 0;
		}

		@Override
		public CommonMessageData getCommon() {
			// Reads from the nested builder when it exists, since the plain field has been nulled
			// by then.
			if (commonBuilder == null) {
				return common == null
						? CommonMessageData.getDefaultInstance()
						: common;
			} else {
				return commonBuilder.getMessage();
			}
		}

		public Builder setCommon(CommonMessageData value) {
			if (commonBuilder == null) {
				// Without a nested builder the null check happens here; with one, the value goes
				// to its setMessage instead.
				if (value == null) {
					throw new NullPointerException();
				}
				common = value;
			} else {
				commonBuilder.setMessage(value);
			}
			// The bit is set even for an empty CommonMessageData, so hasCommon becomes true and
			// writeTo emits field 1 with length 0.
			bitField0 |= 0x00000001;
			onChanged();
			return this;
		}

		public Builder setCommon(
				CommonMessageData.Builder builderForValue) {
			if (commonBuilder == null) {
				// The given builder is built at once, so later changes made through
				// builderForValue do not reach this field.
				common = builderForValue.build();
			} else {
				commonBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00000001;
			onChanged();
			return this;
		}

		public Builder mergeCommon(CommonMessageData value) {
			if (commonBuilder == null) {
				// Merges only into a real value: if the field is unset, null or the shared
				// default, the argument simply replaces it. Example: with common unset,
				// mergeCommon(x) stores x itself; with common already holding y, the result is y
				// merged with x, where values set in x take over.
				if (((bitField0 & 0x00000001) != 0) &&
						common != null &&
						common != CommonMessageData.getDefaultInstance()) {
					// getCommonBuilder moves the current value into a nested builder and the merge
					// happens there, so from then on common itself is null.
					getCommonBuilder().mergeFrom(value);
				} else {
					common = value;
				}
			} else {
				commonBuilder.mergeFrom(value);
			}
			// The bit and onChanged follow only when the plain field is non-null after the
			// branches above.
			if (common != null) {
				bitField0 |= 0x00000001;
				onChanged();
			}
			return this;
		}

		public Builder clearCommon() {
			// Clears the presence bit together with both storage forms of the value.
			bitField0 = (bitField0 & ~0x00000001);
			common = null;
			if (commonBuilder != null) {
				commonBuilder.dispose();
				commonBuilder = null;
			}
			onChanged();
			return this;
		}

		public CommonMessageData.Builder getCommonBuilder() {
			// Asking for the nested builder counts as setting the field: the bit is set before
			// anything is edited, so even an untouched builder yields hasCommon true and an empty
			// field 1 in the output.
			bitField0 |= 0x00000001;
			onChanged();
			return getCommonFieldBuilder().getBuilder();
		}
		@Override
		public CommonMessageDataOrBuilder getCommonOrBuilder() {
			// While a nested builder exists, getMessageOrBuilder returns a view of its current
			// state without building a message.
			if (commonBuilder != null) {
				return commonBuilder.getMessageOrBuilder();
			} else {
				return common == null ?
						CommonMessageData.getDefaultInstance() : common;
			}
		}

		private SingleFieldBuilder<
				CommonMessageData, CommonMessageData.Builder, CommonMessageDataOrBuilder>
				getCommonFieldBuilder() {
			if (commonBuilder == null) {
				// The current value, or the default instance when unset, seeds the nested builder,
				// which also receives this builder as parent and its clean state.
				commonBuilder = new SingleFieldBuilder<>(
						getCommon(),
						getParentForChildren(),
						isClean());
				// From here on the nested builder alone owns the value; every accessor above
				// checks it first.
				common = null;
			}
			return commonBuilder;
		}

		private int messageType = 0;
		@Override
		public int getMessageTypeValue() {
			return messageType;
		}
		/**
		 * Accepts any int, including numbers with no MessageType constant, and marks the field
		 * set.
		 */
		public Builder setMessageTypeValue(int value) {
			messageType = value;
			bitField0 |= 0x00000002;
			onChanged();
			return this;
		}

		@Override
		public MessageType getMessageType() {
			MessageType result = MessageType.forNumber(messageType);
			return result == null ? MessageType.UNRECOGNIZED : result;
		}
		/**
		 * Null is rejected before the mask or the field changes, so a failed call leaves the
		 * builder as it was.
		 */
		public Builder setMessageType(MessageType value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0 |= 0x00000002;
			messageType = value.getNumber();
			onChanged();
			return this;
		}

		public Builder clearMessageType() {
			bitField0 = (bitField0 & ~0x00000002);
			// Back to 0 with the bit cleared; buildPartial0 then leaves the message's messageType
			// at its initializer.
			messageType = 0;
			onChanged();
			return this;
		}

		private long channelId;

		@Override
		public long getChannelId() {
			return channelId;
		}
		public Builder setChannelId(long value) {

			// Sets the bit even for 0; buildPartial0 copies the 0 and writeTo still omits it, so
			// setting 0 and never setting it produce the same bytes.
			channelId = value;
			bitField0 |= 0x00000004;
			onChanged();
			return this;
		}

		public Builder clearChannelId() {
			bitField0 = (bitField0 & ~0x00000004);
			channelId = 0L;
			onChanged();
			return this;
		}

		private int scene = 0;

		@Override
		public int getSceneValue() {
			return scene;
		}
		public Builder setSceneValue(int value) {
			// Like setMessageTypeValue, stores the raw number without checking it against Scene.
			scene = value;
			bitField0 |= 0x00000008;
			onChanged();
			return this;
		}

		@Override
		public Scene getScene() {
			Scene result = Scene.forNumber(scene);
			return result == null ? Scene.UNRECOGNIZED : result;
		}
		public Builder setScene(Scene value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0 |= 0x00000008;
			scene = value.getNumber();
			onChanged();
			return this;
		}

		public Builder clearScene() {
			bitField0 = (bitField0 & ~0x00000008);
			scene = 0;
			onChanged();
			return this;
		}

		private Object source = "";

		@Override
		public String getSource() {
			// Decodes a ByteString left by setSourceBytes or a merge and caches the resulting
			// String.
			Object ref = source;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				source = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		@Override
		public ByteString getSourceBytes() {
			Object ref = source;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8(
								(String) ref);
				source = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		public Builder setSource(
				String value) {
			if (value == null) { throw new NullPointerException(); }
			// Replaces any cached ByteString form with the new String and marks bit 0x10.
			source = value;
			bitField0 |= 0x00000010;
			onChanged();
			return this;
		}

		public Builder clearSource() {
			// Takes the default instance's value and clears bit 0x10, so the built message writes
			// no field 5.
			source = getDefaultInstance().getSource();
			bitField0 = (bitField0 & ~0x00000010);
			onChanged();
			return this;
		}

		public Builder setSourceBytes(
				ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so only
			// decodable bytes are stored and getSource can always convert them.
			checkByteStringIsUtf8(value);
			source = value;
			bitField0 |= 0x00000010;
			onChanged();
			return this;
		}

		private Object centerizedIdc = "";

		@Override
		public String getCenterizedIdc() {
			Object ref = centerizedIdc;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				centerizedIdc = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		@Override
		public ByteString getCenterizedIdcBytes() {
			Object ref = centerizedIdc;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8(
								(String) ref);
				centerizedIdc = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		public Builder setCenterizedIdc(
				String value) {
			if (value == null) { throw new NullPointerException(); }
			centerizedIdc = value;
			bitField0 |= 0x00000020;
			onChanged();
			return this;
		}

		public Builder clearCenterizedIdc() {
			centerizedIdc = getDefaultInstance().getCenterizedIdc();
			bitField0 = (bitField0 & ~0x00000020);
			onChanged();
			return this;
		}

		public Builder setCenterizedIdcBytes(
				ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Same UTF-8 check as setSourceBytes before the bytes are stored.
			checkByteStringIsUtf8(value);
			centerizedIdc = value;
			bitField0 |= 0x00000020;
			onChanged();
			return this;
		}

		private long rtcRoomId;

		@Override
		public long getRtcRoomId() {
			return rtcRoomId;
		}
		public Builder setRtcRoomId(long value) {

			// Sets bit 0x40 whatever the value, as setChannelId does for its field.
			rtcRoomId = value;
			bitField0 |= 0x00000040;
			onChanged();
			return this;
		}

		public Builder clearRtcRoomId() {
			bitField0 = (bitField0 & ~0x00000040);
			rtcRoomId = 0L;
			onChanged();
			return this;
		}

		/**
		 * Plain value of field 100; null whenever the field is unset or whenever
		 * createChannelContentBuilder below exists.
		 */
		private CreateChannelContent createChannelContent;
		private SingleFieldBuilder<
				CreateChannelContent, CreateChannelContent.Builder, CreateChannelContentOrBuilder>
				createChannelContentBuilder;
		@Override
		public boolean hasCreateChannelContent() {
			// Builder bit 0x80; the built message reports the same fact through its bit 0x2.
			return (bitField0 & 0x00000080) != 0;
		}

		@Override
		public CreateChannelContent getCreateChannelContent() {
			if (createChannelContentBuilder == null) {
				return createChannelContent == null
						? CreateChannelContent.getDefaultInstance()
						: createChannelContent;
			} else {
				return createChannelContentBuilder.getMessage();
			}
		}

		public Builder setCreateChannelContent(CreateChannelContent value) {
			if (createChannelContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				createChannelContent = value;
			} else {
				createChannelContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00000080;
			onChanged();
			return this;
		}

		public Builder setCreateChannelContent(
				CreateChannelContent.Builder builderForValue) {
			if (createChannelContentBuilder == null) {
				// builderForValue.build() runs immediately, so the stored value is a snapshot of
				// that builder at this moment.
				createChannelContent = builderForValue.build();
			} else {
				createChannelContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00000080;
			onChanged();
			return this;
		}

		public Builder mergeCreateChannelContent(CreateChannelContent value) {
			if (createChannelContentBuilder == null) {
				// Same merge rule as mergeCommon: only a set, non-null, non-default value is
				// merged into; otherwise the argument replaces the field.
				if (((bitField0 & 0x00000080) != 0) &&
						createChannelContent != null &&
						createChannelContent != CreateChannelContent.getDefaultInstance()) {
					getCreateChannelContentBuilder().mergeFrom(value);
				} else {
					createChannelContent = value;
				}
			} else {
				createChannelContentBuilder.mergeFrom(value);
			}
			if (createChannelContent != null) {
				bitField0 |= 0x00000080;
				onChanged();
			}
			return this;
		}

		public Builder clearCreateChannelContent() {
			bitField0 = (bitField0 & ~0x00000080);
			createChannelContent = null;
			if (createChannelContentBuilder != null) {
				createChannelContentBuilder.dispose();
				createChannelContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public CreateChannelContent.Builder getCreateChannelContentBuilder() {
			// Sets bit 0x80 before returning the nested builder, so requesting it alone makes
			// field 100 present in the built message.
			bitField0 |= 0x00000080;
			onChanged();
			return getCreateChannelContentFieldBuilder().getBuilder();
		}
		@Override
		public CreateChannelContentOrBuilder getCreateChannelContentOrBuilder() {
			if (createChannelContentBuilder != null) {
				return createChannelContentBuilder.getMessageOrBuilder();
			} else {
				return createChannelContent == null ?
						CreateChannelContent.getDefaultInstance() : createChannelContent;
			}
		}

		private SingleFieldBuilder<
				CreateChannelContent, CreateChannelContent.Builder, CreateChannelContentOrBuilder>
				getCreateChannelContentFieldBuilder() {
			if (createChannelContentBuilder == null) {
				// Seeds the nested builder with the current value and nulls the plain field, after
				// which the setters route through setMessage on the nested builder.
				createChannelContentBuilder = new SingleFieldBuilder<>(
						getCreateChannelContent(),
						getParentForChildren(),
						isClean());
				createChannelContent = null;
			}
			return createChannelContentBuilder;
		}

		/**
		 * Field 102 is stored the same way: Builder bit 0x100, message bit 0x4, tag 818.
		 */
		private ListChangeContent listChangeContent;
		private SingleFieldBuilder<
				ListChangeContent, ListChangeContent.Builder, ListChangeContentOrBuilder>
				listChangeContentBuilder;
		@Override
		public boolean hasListChangeContent() {
			return (bitField0 & 0x00000100) != 0;
		}

		@Override
		public ListChangeContent getListChangeContent() {
			if (listChangeContentBuilder == null) {
				return listChangeContent == null
						? ListChangeContent.getDefaultInstance()
						: listChangeContent;
			} else {
				return listChangeContentBuilder.getMessage();
			}
		}

		public Builder setListChangeContent(ListChangeContent value) {
			if (listChangeContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				listChangeContent = value;
			} else {
				listChangeContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00000100;
			onChanged();
			return this;
		}

		public Builder setListChangeContent(
				ListChangeContent.Builder builderForValue) {
			if (listChangeContentBuilder == null) {
				listChangeContent = builderForValue.build();
			} else {
				listChangeContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00000100;
			onChanged();
			return this;
		}

		public Builder mergeListChangeContent(ListChangeContent value) {
			if (listChangeContentBuilder == null) {
				// Merges into the existing ListChangeContent only when bit 0x100 is set and the
				// value is neither null nor the shared default.
				if (((bitField0 & 0x00000100) != 0) &&
						listChangeContent != null &&
						listChangeContent != ListChangeContent.getDefaultInstance()) {
					getListChangeContentBuilder().mergeFrom(value);
				} else {
					listChangeContent = value;
				}
			} else {
				listChangeContentBuilder.mergeFrom(value);
			}
			if (listChangeContent != null) {
				bitField0 |= 0x00000100;
				onChanged();
			}
			return this;
		}

		public Builder clearListChangeContent() {
			bitField0 = (bitField0 & ~0x00000100);
			listChangeContent = null;
			if (listChangeContentBuilder != null) {
				listChangeContentBuilder.dispose();
				listChangeContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public ListChangeContent.Builder getListChangeContentBuilder() {
			bitField0 |= 0x00000100;
			onChanged();
			return getListChangeContentFieldBuilder().getBuilder();
		}
		@Override
		public ListChangeContentOrBuilder getListChangeContentOrBuilder() {
			if (listChangeContentBuilder != null) {
				return listChangeContentBuilder.getMessageOrBuilder();
			} else {
				return listChangeContent == null ?
						ListChangeContent.getDefaultInstance() : listChangeContent;
			}
		}

		private SingleFieldBuilder<
				ListChangeContent, ListChangeContent.Builder, ListChangeContentOrBuilder>
				getListChangeContentFieldBuilder() {
			if (listChangeContentBuilder == null) {
				listChangeContentBuilder = new SingleFieldBuilder<>(
						getListChangeContent(),
						getParentForChildren(),
						isClean());
				listChangeContent = null;
			}
			return listChangeContentBuilder;
		}

		/**
		 * Field 103: Builder bit 0x200, which buildPartial0 turns into message bit 0x8; tag 826.
		 */
		private InviteContent inviteContent;
		private SingleFieldBuilder<
				InviteContent, InviteContent.Builder, InviteContentOrBuilder>
				inviteContentBuilder;
		@Override
		public boolean hasInviteContent() {
			return (bitField0 & 0x00000200) != 0;
		}

		@Override
		public InviteContent getInviteContent() {
			if (inviteContentBuilder == null) {
				return inviteContent == null
						? InviteContent.getDefaultInstance()
						: inviteContent;
			} else {
				return inviteContentBuilder.getMessage();
			}
		}

		public Builder setInviteContent(InviteContent value) {
			if (inviteContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				inviteContent = value;
			} else {
				inviteContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00000200;
			onChanged();
			return this;
		}

		public Builder setInviteContent(
				InviteContent.Builder builderForValue) {
			if (inviteContentBuilder == null) {
				inviteContent = builderForValue.build();
			} else {
				inviteContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00000200;
			onChanged();
			return this;
		}

		public Builder mergeInviteContent(InviteContent value) {
			if (inviteContentBuilder == null) {
				// An InviteContent that was set to the shared default instance is treated like an
				// unset one here, so a merge replaces it outright.
				if (((bitField0 & 0x00000200) != 0) &&
						inviteContent != null &&
						inviteContent != InviteContent.getDefaultInstance()) {
					getInviteContentBuilder().mergeFrom(value);
				} else {
					inviteContent = value;
				}
			} else {
				inviteContentBuilder.mergeFrom(value);
			}
			if (inviteContent != null) {
				bitField0 |= 0x00000200;
				onChanged();
			}
			return this;
		}

		public Builder clearInviteContent() {
			bitField0 = (bitField0 & ~0x00000200);
			inviteContent = null;
			if (inviteContentBuilder != null) {
				inviteContentBuilder.dispose();
				inviteContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public InviteContent.Builder getInviteContentBuilder() {
			bitField0 |= 0x00000200;
			onChanged();
			return getInviteContentFieldBuilder().getBuilder();
		}
		@Override
		public InviteContentOrBuilder getInviteContentOrBuilder() {
			if (inviteContentBuilder != null) {
				return inviteContentBuilder.getMessageOrBuilder();
			} else {
				return inviteContent == null ?
						InviteContent.getDefaultInstance() : inviteContent;
			}
		}

		private SingleFieldBuilder<
				InviteContent, InviteContent.Builder, InviteContentOrBuilder>
				getInviteContentFieldBuilder() {
			if (inviteContentBuilder == null) {
				inviteContentBuilder = new SingleFieldBuilder<>(
						getInviteContent(),
						getParentForChildren(),
						isClean());
				inviteContent = null;
			}
			return inviteContentBuilder;
		}

		/**
		 * Field 104: Builder bit 0x400, message bit 0x10, tag 834.
		 */
		private ApplyContent applyContent;
		private SingleFieldBuilder<
				ApplyContent, ApplyContent.Builder, ApplyContentOrBuilder>
				applyContentBuilder;
		@Override
		public boolean hasApplyContent() {
			return (bitField0 & 0x00000400) != 0;
		}

		@Override
		public ApplyContent getApplyContent() {
			if (applyContentBuilder == null) {
				return applyContent == null
						? ApplyContent.getDefaultInstance()
						: applyContent;
			} else {
				return applyContentBuilder.getMessage();
			}
		}

		public Builder setApplyContent(ApplyContent value) {
			if (applyContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				applyContent = value;
			} else {
				applyContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00000400;
			onChanged();
			return this;
		}

		public Builder setApplyContent(
				ApplyContent.Builder builderForValue) {
			if (applyContentBuilder == null) {
				applyContent = builderForValue.build();
			} else {
				applyContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00000400;
			onChanged();
			return this;
		}

		public Builder mergeApplyContent(ApplyContent value) {
			if (applyContentBuilder == null) {
				if (((bitField0 & 0x00000400) != 0) &&
						applyContent != null &&
						applyContent != ApplyContent.getDefaultInstance()) {
					getApplyContentBuilder().mergeFrom(value);
				} else {
					applyContent = value;
				}
			} else {
				applyContentBuilder.mergeFrom(value);
			}
			if (applyContent != null) {
				bitField0 |= 0x00000400;
				onChanged();
			}
			return this;
		}

		public Builder clearApplyContent() {
			bitField0 = (bitField0 & ~0x00000400);
			applyContent = null;
			if (applyContentBuilder != null) {
				applyContentBuilder.dispose();
				applyContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public ApplyContent.Builder getApplyContentBuilder() {
			// Marks bit 0x400 before handing out the nested builder, so the field counts as
			// present even if nothing is edited.
			bitField0 |= 0x00000400;
			onChanged();
			return getApplyContentFieldBuilder().getBuilder();
		}
		@Override
		public ApplyContentOrBuilder getApplyContentOrBuilder() {
			if (applyContentBuilder != null) {
				return applyContentBuilder.getMessageOrBuilder();
			} else {
				return applyContent == null ?
						ApplyContent.getDefaultInstance() : applyContent;
			}
		}

		private SingleFieldBuilder<
				ApplyContent, ApplyContent.Builder, ApplyContentOrBuilder>
				getApplyContentFieldBuilder() {
			if (applyContentBuilder == null) {
				applyContentBuilder = new SingleFieldBuilder<>(
						getApplyContent(),
						getParentForChildren(),
						isClean());
				applyContent = null;
			}
			return applyContentBuilder;
		}

		/**
		 * Field 105: Builder bit 0x800, message bit 0x20, tag 842.
		 */
		private PermitApplyContent permitApplyContent;
		private SingleFieldBuilder<
				PermitApplyContent, PermitApplyContent.Builder, PermitApplyContentOrBuilder>
				permitApplyContentBuilder;
		@Override
		public boolean hasPermitApplyContent() {
			return (bitField0 & 0x00000800) != 0;
		}

		@Override
		public PermitApplyContent getPermitApplyContent() {
			if (permitApplyContentBuilder == null) {
				return permitApplyContent == null
						? PermitApplyContent.getDefaultInstance()
						: permitApplyContent;
			} else {
				return permitApplyContentBuilder.getMessage();
			}
		}

		public Builder setPermitApplyContent(PermitApplyContent value) {
			if (permitApplyContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				permitApplyContent = value;
			} else {
				permitApplyContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00000800;
			onChanged();
			return this;
		}

		public Builder setPermitApplyContent(
				PermitApplyContent.Builder builderForValue) {
			if (permitApplyContentBuilder == null) {
				permitApplyContent = builderForValue.build();
			} else {
				permitApplyContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00000800;
			onChanged();
			return this;
		}

		public Builder mergePermitApplyContent(PermitApplyContent value) {
			if (permitApplyContentBuilder == null) {
				if (((bitField0 & 0x00000800) != 0) &&
						permitApplyContent != null &&
						permitApplyContent != PermitApplyContent.getDefaultInstance()) {
					getPermitApplyContentBuilder().mergeFrom(value);
				} else {
					permitApplyContent = value;
				}
			} else {
				permitApplyContentBuilder.mergeFrom(value);
			}
			if (permitApplyContent != null) {
				bitField0 |= 0x00000800;
				onChanged();
			}
			return this;
		}

		public Builder clearPermitApplyContent() {
			bitField0 = (bitField0 & ~0x00000800);
			permitApplyContent = null;
			if (permitApplyContentBuilder != null) {
				permitApplyContentBuilder.dispose();
				permitApplyContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public PermitApplyContent.Builder getPermitApplyContentBuilder() {
			bitField0 |= 0x00000800;
			onChanged();
			return getPermitApplyContentFieldBuilder().getBuilder();
		}
		@Override
		public PermitApplyContentOrBuilder getPermitApplyContentOrBuilder() {
			if (permitApplyContentBuilder != null) {
				return permitApplyContentBuilder.getMessageOrBuilder();
			} else {
				return permitApplyContent == null ?
						PermitApplyContent.getDefaultInstance() : permitApplyContent;
			}
		}

		private SingleFieldBuilder<
				PermitApplyContent, PermitApplyContent.Builder, PermitApplyContentOrBuilder>
				getPermitApplyContentFieldBuilder() {
			if (permitApplyContentBuilder == null) {
				permitApplyContentBuilder = new SingleFieldBuilder<>(
						getPermitApplyContent(),
						getParentForChildren(),
						isClean());
				permitApplyContent = null;
			}
			return permitApplyContentBuilder;
		}

		/**
		 * Field 106: Builder bit 0x1000, message bit 0x40, tag 850.
		 */
		private ReplyInviteContent replyInviteContent;
		private SingleFieldBuilder<
				ReplyInviteContent, ReplyInviteContent.Builder, ReplyInviteContentOrBuilder>
				replyInviteContentBuilder;
		@Override
		public boolean hasReplyInviteContent() {
			return (bitField0 & 0x00001000) != 0;
		}

		@Override
		public ReplyInviteContent getReplyInviteContent() {
			if (replyInviteContentBuilder == null) {
				return replyInviteContent == null
						? ReplyInviteContent.getDefaultInstance()
						: replyInviteContent;
			} else {
				return replyInviteContentBuilder.getMessage();
			}
		}

		public Builder setReplyInviteContent(ReplyInviteContent value) {
			if (replyInviteContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				replyInviteContent = value;
			} else {
				replyInviteContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00001000;
			onChanged();
			return this;
		}

		public Builder setReplyInviteContent(
				ReplyInviteContent.Builder builderForValue) {
			if (replyInviteContentBuilder == null) {
				replyInviteContent = builderForValue.build();
			} else {
				replyInviteContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00001000;
			onChanged();
			return this;
		}

		public Builder mergeReplyInviteContent(ReplyInviteContent value) {
			if (replyInviteContentBuilder == null) {
				if (((bitField0 & 0x00001000) != 0) &&
						replyInviteContent != null &&
						replyInviteContent != ReplyInviteContent.getDefaultInstance()) {
					getReplyInviteContentBuilder().mergeFrom(value);
				} else {
					replyInviteContent = value;
				}
			} else {
				replyInviteContentBuilder.mergeFrom(value);
			}
			if (replyInviteContent != null) {
				bitField0 |= 0x00001000;
				onChanged();
			}
			return this;
		}

		public Builder clearReplyInviteContent() {
			bitField0 = (bitField0 & ~0x00001000);
			replyInviteContent = null;
			if (replyInviteContentBuilder != null) {
				replyInviteContentBuilder.dispose();
				replyInviteContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public ReplyInviteContent.Builder getReplyInviteContentBuilder() {
			bitField0 |= 0x00001000;
			onChanged();
			return getReplyInviteContentFieldBuilder().getBuilder();
		}
		@Override
		public ReplyInviteContentOrBuilder getReplyInviteContentOrBuilder() {
			if (replyInviteContentBuilder != null) {
				return replyInviteContentBuilder.getMessageOrBuilder();
			} else {
				return replyInviteContent == null ?
						ReplyInviteContent.getDefaultInstance() : replyInviteContent;
			}
		}

		private SingleFieldBuilder<
				ReplyInviteContent, ReplyInviteContent.Builder, ReplyInviteContentOrBuilder>
				getReplyInviteContentFieldBuilder() {
			if (replyInviteContentBuilder == null) {
				replyInviteContentBuilder = new SingleFieldBuilder<>(
						getReplyInviteContent(),
						getParentForChildren(),
						isClean());
				replyInviteContent = null;
			}
			return replyInviteContentBuilder;
		}

		/**
		 * Field 107: Builder bit 0x2000, message bit 0x80, tag 858.
		 */
		private KickOutContent kickOutContent;
		private SingleFieldBuilder<
				KickOutContent, KickOutContent.Builder, KickOutContentOrBuilder>
				kickOutContentBuilder;
		@Override
		public boolean hasKickOutContent() {
			return (bitField0 & 0x00002000) != 0;
		}

		@Override
		public KickOutContent getKickOutContent() {
			if (kickOutContentBuilder == null) {
				return kickOutContent == null
						? KickOutContent.getDefaultInstance()
						: kickOutContent;
			} else {
				return kickOutContentBuilder.getMessage();
			}
		}

		public Builder setKickOutContent(KickOutContent value) {
			if (kickOutContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				kickOutContent = value;
			} else {
				kickOutContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00002000;
			onChanged();
			return this;
		}

		public Builder setKickOutContent(
				KickOutContent.Builder builderForValue) {
			if (kickOutContentBuilder == null) {
				kickOutContent = builderForValue.build();
			} else {
				kickOutContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00002000;
			onChanged();
			return this;
		}

		public Builder mergeKickOutContent(KickOutContent value) {
			if (kickOutContentBuilder == null) {
				if (((bitField0 & 0x00002000) != 0) &&
						kickOutContent != null &&
						kickOutContent != KickOutContent.getDefaultInstance()) {
					getKickOutContentBuilder().mergeFrom(value);
				} else {
					kickOutContent = value;
				}
			} else {
				kickOutContentBuilder.mergeFrom(value);
			}
			if (kickOutContent != null) {
				bitField0 |= 0x00002000;
				onChanged();
			}
			return this;
		}

		public Builder clearKickOutContent() {
			bitField0 = (bitField0 & ~0x00002000);
			kickOutContent = null;
			if (kickOutContentBuilder != null) {
				kickOutContentBuilder.dispose();
				kickOutContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public KickOutContent.Builder getKickOutContentBuilder() {
			bitField0 |= 0x00002000;
			onChanged();
			return getKickOutContentFieldBuilder().getBuilder();
		}
		@Override
		public KickOutContentOrBuilder getKickOutContentOrBuilder() {
			if (kickOutContentBuilder != null) {
				return kickOutContentBuilder.getMessageOrBuilder();
			} else {
				return kickOutContent == null ?
						KickOutContent.getDefaultInstance() : kickOutContent;
			}
		}

		private SingleFieldBuilder<
				KickOutContent, KickOutContent.Builder, KickOutContentOrBuilder>
				getKickOutContentFieldBuilder() {
			if (kickOutContentBuilder == null) {
				kickOutContentBuilder = new SingleFieldBuilder<>(
						getKickOutContent(),
						getParentForChildren(),
						isClean());
				kickOutContent = null;
			}
			return kickOutContentBuilder;
		}

		/**
		 * Field 108: Builder bit 0x4000, message bit 0x100, tag 866.
		 */
		private CancelApplyContent cancelApplyContent;
		private SingleFieldBuilder<
				CancelApplyContent, CancelApplyContent.Builder, CancelApplyContentOrBuilder>
				cancelApplyContentBuilder;
		@Override
		public boolean hasCancelApplyContent() {
			return (bitField0 & 0x00004000) != 0;
		}

		@Override
		public CancelApplyContent getCancelApplyContent() {
			if (cancelApplyContentBuilder == null) {
				return cancelApplyContent == null
						? CancelApplyContent.getDefaultInstance()
						: cancelApplyContent;
			} else {
				return cancelApplyContentBuilder.getMessage();
			}
		}

		public Builder setCancelApplyContent(CancelApplyContent value) {
			if (cancelApplyContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				cancelApplyContent = value;
			} else {
				cancelApplyContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00004000;
			onChanged();
			return this;
		}

		public Builder setCancelApplyContent(
				CancelApplyContent.Builder builderForValue) {
			if (cancelApplyContentBuilder == null) {
				cancelApplyContent = builderForValue.build();
			} else {
				cancelApplyContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00004000;
			onChanged();
			return this;
		}

		public Builder mergeCancelApplyContent(CancelApplyContent value) {
			if (cancelApplyContentBuilder == null) {
				if (((bitField0 & 0x00004000) != 0) &&
						cancelApplyContent != null &&
						cancelApplyContent != CancelApplyContent.getDefaultInstance()) {
					getCancelApplyContentBuilder().mergeFrom(value);
				} else {
					cancelApplyContent = value;
				}
			} else {
				cancelApplyContentBuilder.mergeFrom(value);
			}
			if (cancelApplyContent != null) {
				bitField0 |= 0x00004000;
				onChanged();
			}
			return this;
		}

		public Builder clearCancelApplyContent() {
			bitField0 = (bitField0 & ~0x00004000);
			cancelApplyContent = null;
			if (cancelApplyContentBuilder != null) {
				cancelApplyContentBuilder.dispose();
				cancelApplyContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public CancelApplyContent.Builder getCancelApplyContentBuilder() {
			bitField0 |= 0x00004000;
			onChanged();
			return getCancelApplyContentFieldBuilder().getBuilder();
		}
		@Override
		public CancelApplyContentOrBuilder getCancelApplyContentOrBuilder() {
			if (cancelApplyContentBuilder != null) {
				return cancelApplyContentBuilder.getMessageOrBuilder();
			} else {
				return cancelApplyContent == null ?
						CancelApplyContent.getDefaultInstance() : cancelApplyContent;
			}
		}

		private SingleFieldBuilder<
				CancelApplyContent, CancelApplyContent.Builder, CancelApplyContentOrBuilder>
				getCancelApplyContentFieldBuilder() {
			if (cancelApplyContentBuilder == null) {
				cancelApplyContentBuilder = new SingleFieldBuilder<>(
						getCancelApplyContent(),
						getParentForChildren(),
						isClean());
				cancelApplyContent = null;
			}
			return cancelApplyContentBuilder;
		}

		/**
		 * Field 109: Builder bit 0x8000, message bit 0x200, tag 874.
		 */
		private CancelInviteContent cancelInviteContent;
		private SingleFieldBuilder<
				CancelInviteContent, CancelInviteContent.Builder, CancelInviteContentOrBuilder>
				cancelInviteContentBuilder;
		@Override
		public boolean hasCancelInviteContent() {
			return (bitField0 & 0x00008000) != 0;
		}

		@Override
		public CancelInviteContent getCancelInviteContent() {
			if (cancelInviteContentBuilder == null) {
				return cancelInviteContent == null
						? CancelInviteContent.getDefaultInstance()
						: cancelInviteContent;
			} else {
				return cancelInviteContentBuilder.getMessage();
			}
		}

		public Builder setCancelInviteContent(CancelInviteContent value) {
			if (cancelInviteContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				cancelInviteContent = value;
			} else {
				cancelInviteContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00008000;
			onChanged();
			return this;
		}

		public Builder setCancelInviteContent(
				CancelInviteContent.Builder builderForValue) {
			if (cancelInviteContentBuilder == null) {
				cancelInviteContent = builderForValue.build();
			} else {
				cancelInviteContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00008000;
			onChanged();
			return this;
		}

		public Builder mergeCancelInviteContent(CancelInviteContent value) {
			if (cancelInviteContentBuilder == null) {
				if (((bitField0 & 0x00008000) != 0) &&
						cancelInviteContent != null &&
						cancelInviteContent != CancelInviteContent.getDefaultInstance()) {
					getCancelInviteContentBuilder().mergeFrom(value);
				} else {
					cancelInviteContent = value;
				}
			} else {
				cancelInviteContentBuilder.mergeFrom(value);
			}
			if (cancelInviteContent != null) {
				bitField0 |= 0x00008000;
				onChanged();
			}
			return this;
		}

		public Builder clearCancelInviteContent() {
			bitField0 = (bitField0 & ~0x00008000);
			cancelInviteContent = null;
			if (cancelInviteContentBuilder != null) {
				cancelInviteContentBuilder.dispose();
				cancelInviteContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public CancelInviteContent.Builder getCancelInviteContentBuilder() {
			bitField0 |= 0x00008000;
			onChanged();
			return getCancelInviteContentFieldBuilder().getBuilder();
		}
		@Override
		public CancelInviteContentOrBuilder getCancelInviteContentOrBuilder() {
			if (cancelInviteContentBuilder != null) {
				return cancelInviteContentBuilder.getMessageOrBuilder();
			} else {
				return cancelInviteContent == null ?
						CancelInviteContent.getDefaultInstance() : cancelInviteContent;
			}
		}

		private SingleFieldBuilder<
				CancelInviteContent, CancelInviteContent.Builder, CancelInviteContentOrBuilder>
				getCancelInviteContentFieldBuilder() {
			if (cancelInviteContentBuilder == null) {
				cancelInviteContentBuilder = new SingleFieldBuilder<>(
						getCancelInviteContent(),
						getParentForChildren(),
						isClean());
				cancelInviteContent = null;
			}
			return cancelInviteContentBuilder;
		}

		/**
		 * Field 110: Builder bit 0x10000, message bit 0x400, tag 882.
		 */
		private LeaveContent leaveContent;
		private SingleFieldBuilder<
				LeaveContent, LeaveContent.Builder, LeaveContentOrBuilder>
				leaveContentBuilder;
		@Override
		public boolean hasLeaveContent() {
			return (bitField0 & 0x00010000) != 0;
		}

		@Override
		public LeaveContent getLeaveContent() {
			if (leaveContentBuilder == null) {
				return leaveContent == null
						? LeaveContent.getDefaultInstance()
						: leaveContent;
			} else {
				return leaveContentBuilder.getMessage();
			}
		}

		public Builder setLeaveContent(LeaveContent value) {
			if (leaveContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				leaveContent = value;
			} else {
				leaveContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00010000;
			onChanged();
			return this;
		}

		public Builder setLeaveContent(
				LeaveContent.Builder builderForValue) {
			if (leaveContentBuilder == null) {
				leaveContent = builderForValue.build();
			} else {
				leaveContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00010000;
			onChanged();
			return this;
		}

		public Builder mergeLeaveContent(LeaveContent value) {
			if (leaveContentBuilder == null) {
				if (((bitField0 & 0x00010000) != 0) &&
						leaveContent != null &&
						leaveContent != LeaveContent.getDefaultInstance()) {
					getLeaveContentBuilder().mergeFrom(value);
				} else {
					leaveContent = value;
				}
			} else {
				leaveContentBuilder.mergeFrom(value);
			}
			if (leaveContent != null) {
				bitField0 |= 0x00010000;
				onChanged();
			}
			return this;
		}

		public Builder clearLeaveContent() {
			bitField0 = (bitField0 & ~0x00010000);
			leaveContent = null;
			if (leaveContentBuilder != null) {
				leaveContentBuilder.dispose();
				leaveContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public LeaveContent.Builder getLeaveContentBuilder() {
			bitField0 |= 0x00010000;
			onChanged();
			return getLeaveContentFieldBuilder().getBuilder();
		}
		@Override
		public LeaveContentOrBuilder getLeaveContentOrBuilder() {
			if (leaveContentBuilder != null) {
				return leaveContentBuilder.getMessageOrBuilder();
			} else {
				return leaveContent == null ?
						LeaveContent.getDefaultInstance() : leaveContent;
			}
		}

		private SingleFieldBuilder<
				LeaveContent, LeaveContent.Builder, LeaveContentOrBuilder>
				getLeaveContentFieldBuilder() {
			if (leaveContentBuilder == null) {
				leaveContentBuilder = new SingleFieldBuilder<>(
						getLeaveContent(),
						getParentForChildren(),
						isClean());
				leaveContent = null;
			}
			return leaveContentBuilder;
		}

		/**
		 * Field 111, stored under the name finishContent with type FinishChannelContent: Builder
		 * bit 0x20000, message bit 0x800, tag 890.
		 */
		private FinishChannelContent finishContent;
		private SingleFieldBuilder<
				FinishChannelContent, FinishChannelContent.Builder, FinishChannelContentOrBuilder>
				finishContentBuilder;
		@Override
		public boolean hasFinishContent() {
			return (bitField0 & 0x00020000) != 0;
		}

		@Override
		public FinishChannelContent getFinishContent() {
			if (finishContentBuilder == null) {
				return finishContent == null
						? FinishChannelContent.getDefaultInstance()
						: finishContent;
			} else {
				return finishContentBuilder.getMessage();
			}
		}

		public Builder setFinishContent(FinishChannelContent value) {
			if (finishContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				finishContent = value;
			} else {
				finishContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00020000;
			onChanged();
			return this;
		}

		public Builder setFinishContent(
				FinishChannelContent.Builder builderForValue) {
			if (finishContentBuilder == null) {
				finishContent = builderForValue.build();
			} else {
				finishContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00020000;
			onChanged();
			return this;
		}

		public Builder mergeFinishContent(FinishChannelContent value) {
			if (finishContentBuilder == null) {
				if (((bitField0 & 0x00020000) != 0) &&
						finishContent != null &&
						finishContent != FinishChannelContent.getDefaultInstance()) {
					getFinishContentBuilder().mergeFrom(value);
				} else {
					finishContent = value;
				}
			} else {
				finishContentBuilder.mergeFrom(value);
			}
			if (finishContent != null) {
				bitField0 |= 0x00020000;
				onChanged();
			}
			return this;
		}

		public Builder clearFinishContent() {
			bitField0 = (bitField0 & ~0x00020000);
			finishContent = null;
			if (finishContentBuilder != null) {
				finishContentBuilder.dispose();
				finishContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public FinishChannelContent.Builder getFinishContentBuilder() {
			bitField0 |= 0x00020000;
			onChanged();
			return getFinishContentFieldBuilder().getBuilder();
		}
		@Override
		public FinishChannelContentOrBuilder getFinishContentOrBuilder() {
			if (finishContentBuilder != null) {
				return finishContentBuilder.getMessageOrBuilder();
			} else {
				return finishContent == null ?
						FinishChannelContent.getDefaultInstance() : finishContent;
			}
		}

		private SingleFieldBuilder<
				FinishChannelContent, FinishChannelContent.Builder, FinishChannelContentOrBuilder>
				getFinishContentFieldBuilder() {
			if (finishContentBuilder == null) {
				finishContentBuilder = new SingleFieldBuilder<>(
						getFinishContent(),
						getParentForChildren(),
						isClean());
				finishContent = null;
			}
			return finishContentBuilder;
		}

		/**
		 * Field 112: Builder bit 0x40000, message bit 0x1000, tag 898.
		 */
		private JoinDirectContent joinDirectContent;
		private SingleFieldBuilder<
				JoinDirectContent, JoinDirectContent.Builder, JoinDirectContentOrBuilder>
				joinDirectContentBuilder;
		@Override
		public boolean hasJoinDirectContent() {
			return (bitField0 & 0x00040000) != 0;
		}

		@Override
		public JoinDirectContent getJoinDirectContent() {
			if (joinDirectContentBuilder == null) {
				return joinDirectContent == null
						? JoinDirectContent.getDefaultInstance()
						: joinDirectContent;
			} else {
				return joinDirectContentBuilder.getMessage();
			}
		}

		public Builder setJoinDirectContent(JoinDirectContent value) {
			if (joinDirectContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				joinDirectContent = value;
			} else {
				joinDirectContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00040000;
			onChanged();
			return this;
		}

		public Builder setJoinDirectContent(
				JoinDirectContent.Builder builderForValue) {
			if (joinDirectContentBuilder == null) {
				joinDirectContent = builderForValue.build();
			} else {
				joinDirectContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00040000;
			onChanged();
			return this;
		}

		public Builder mergeJoinDirectContent(JoinDirectContent value) {
			if (joinDirectContentBuilder == null) {
				if (((bitField0 & 0x00040000) != 0) &&
						joinDirectContent != null &&
						joinDirectContent != JoinDirectContent.getDefaultInstance()) {
					getJoinDirectContentBuilder().mergeFrom(value);
				} else {
					joinDirectContent = value;
				}
			} else {
				joinDirectContentBuilder.mergeFrom(value);
			}
			if (joinDirectContent != null) {
				bitField0 |= 0x00040000;
				onChanged();
			}
			return this;
		}

		public Builder clearJoinDirectContent() {
			bitField0 = (bitField0 & ~0x00040000);
			joinDirectContent = null;
			if (joinDirectContentBuilder != null) {
				joinDirectContentBuilder.dispose();
				joinDirectContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public JoinDirectContent.Builder getJoinDirectContentBuilder() {
			bitField0 |= 0x00040000;
			onChanged();
			return getJoinDirectContentFieldBuilder().getBuilder();
		}
		@Override
		public JoinDirectContentOrBuilder getJoinDirectContentOrBuilder() {
			if (joinDirectContentBuilder != null) {
				return joinDirectContentBuilder.getMessageOrBuilder();
			} else {
				return joinDirectContent == null ?
						JoinDirectContent.getDefaultInstance() : joinDirectContent;
			}
		}

		private SingleFieldBuilder<
				JoinDirectContent, JoinDirectContent.Builder, JoinDirectContentOrBuilder>
				getJoinDirectContentFieldBuilder() {
			if (joinDirectContentBuilder == null) {
				joinDirectContentBuilder = new SingleFieldBuilder<>(
						getJoinDirectContent(),
						getParentForChildren(),
						isClean());
				joinDirectContent = null;
			}
			return joinDirectContentBuilder;
		}

		/**
		 * Field 113: Builder bit 0x80000, message bit 0x2000, tag 906.
		 */
		private JoinGroupContent joinGroupContent;
		private SingleFieldBuilder<
				JoinGroupContent, JoinGroupContent.Builder, JoinGroupContentOrBuilder>
				joinGroupContentBuilder;
		@Override
		public boolean hasJoinGroupContent() {
			return (bitField0 & 0x00080000) != 0;
		}

		@Override
		public JoinGroupContent getJoinGroupContent() {
			if (joinGroupContentBuilder == null) {
				return joinGroupContent == null
						? JoinGroupContent.getDefaultInstance()
						: joinGroupContent;
			} else {
				return joinGroupContentBuilder.getMessage();
			}
		}

		public Builder setJoinGroupContent(JoinGroupContent value) {
			if (joinGroupContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				joinGroupContent = value;
			} else {
				joinGroupContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00080000;
			onChanged();
			return this;
		}

		public Builder setJoinGroupContent(
				JoinGroupContent.Builder builderForValue) {
			if (joinGroupContentBuilder == null) {
				joinGroupContent = builderForValue.build();
			} else {
				joinGroupContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00080000;
			onChanged();
			return this;
		}

		public Builder mergeJoinGroupContent(JoinGroupContent value) {
			if (joinGroupContentBuilder == null) {
				if (((bitField0 & 0x00080000) != 0) &&
						joinGroupContent != null &&
						joinGroupContent != JoinGroupContent.getDefaultInstance()) {
					getJoinGroupContentBuilder().mergeFrom(value);
				} else {
					joinGroupContent = value;
				}
			} else {
				joinGroupContentBuilder.mergeFrom(value);
			}
			if (joinGroupContent != null) {
				bitField0 |= 0x00080000;
				onChanged();
			}
			return this;
		}

		public Builder clearJoinGroupContent() {
			bitField0 = (bitField0 & ~0x00080000);
			joinGroupContent = null;
			if (joinGroupContentBuilder != null) {
				joinGroupContentBuilder.dispose();
				joinGroupContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public JoinGroupContent.Builder getJoinGroupContentBuilder() {
			bitField0 |= 0x00080000;
			onChanged();
			return getJoinGroupContentFieldBuilder().getBuilder();
		}
		@Override
		public JoinGroupContentOrBuilder getJoinGroupContentOrBuilder() {
			if (joinGroupContentBuilder != null) {
				return joinGroupContentBuilder.getMessageOrBuilder();
			} else {
				return joinGroupContent == null ?
						JoinGroupContent.getDefaultInstance() : joinGroupContent;
			}
		}

		private SingleFieldBuilder<
				JoinGroupContent, JoinGroupContent.Builder, JoinGroupContentOrBuilder>
				getJoinGroupContentFieldBuilder() {
			if (joinGroupContentBuilder == null) {
				joinGroupContentBuilder = new SingleFieldBuilder<>(
						getJoinGroupContent(),
						getParentForChildren(),
						isClean());
				joinGroupContent = null;
			}
			return joinGroupContentBuilder;
		}

		/**
		 * Field 114: Builder bit 0x100000, message bit 0x4000, tag 914.
		 */
		private PermitJoinGroupContent permitGroupContent;
		private SingleFieldBuilder<
				PermitJoinGroupContent, PermitJoinGroupContent.Builder, PermitJoinGroupContentOrBuilder>
				permitGroupContentBuilder;
		@Override
		public boolean hasPermitGroupContent() {
			return (bitField0 & 0x00100000) != 0;
		}

		@Override
		public PermitJoinGroupContent getPermitGroupContent() {
			if (permitGroupContentBuilder == null) {
				return permitGroupContent == null
						? PermitJoinGroupContent.getDefaultInstance()
						: permitGroupContent;
			} else {
				return permitGroupContentBuilder.getMessage();
			}
		}

		public Builder setPermitGroupContent(PermitJoinGroupContent value) {
			if (permitGroupContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				permitGroupContent = value;
			} else {
				permitGroupContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00100000;
			onChanged();
			return this;
		}

		public Builder setPermitGroupContent(
				PermitJoinGroupContent.Builder builderForValue) {
			if (permitGroupContentBuilder == null) {
				permitGroupContent = builderForValue.build();
			} else {
				permitGroupContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00100000;
			onChanged();
			return this;
		}

		public Builder mergePermitGroupContent(PermitJoinGroupContent value) {
			if (permitGroupContentBuilder == null) {
				if (((bitField0 & 0x00100000) != 0) &&
						permitGroupContent != null &&
						permitGroupContent != PermitJoinGroupContent.getDefaultInstance()) {
					getPermitGroupContentBuilder().mergeFrom(value);
				} else {
					permitGroupContent = value;
				}
			} else {
				permitGroupContentBuilder.mergeFrom(value);
			}
			if (permitGroupContent != null) {
				bitField0 |= 0x00100000;
				onChanged();
			}
			return this;
		}

		public Builder clearPermitGroupContent() {
			bitField0 = (bitField0 & ~0x00100000);
			permitGroupContent = null;
			if (permitGroupContentBuilder != null) {
				permitGroupContentBuilder.dispose();
				permitGroupContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public PermitJoinGroupContent.Builder getPermitGroupContentBuilder() {
			bitField0 |= 0x00100000;
			onChanged();
			return getPermitGroupContentFieldBuilder().getBuilder();
		}
		@Override
		public PermitJoinGroupContentOrBuilder getPermitGroupContentOrBuilder() {
			if (permitGroupContentBuilder != null) {
				return permitGroupContentBuilder.getMessageOrBuilder();
			} else {
				return permitGroupContent == null ?
						PermitJoinGroupContent.getDefaultInstance() : permitGroupContent;
			}
		}

		private SingleFieldBuilder<
				PermitJoinGroupContent, PermitJoinGroupContent.Builder, PermitJoinGroupContentOrBuilder>
				getPermitGroupContentFieldBuilder() {
			if (permitGroupContentBuilder == null) {
				permitGroupContentBuilder = new SingleFieldBuilder<>(
						getPermitGroupContent(),
						getParentForChildren(),
						isClean());
				permitGroupContent = null;
			}
			return permitGroupContentBuilder;
		}

		/**
		 * Field 115: Builder bit 0x200000, message bit 0x8000, tag 922.
		 */
		private CancelJoinGroupContent cancelGroupContent;
		private SingleFieldBuilder<
				CancelJoinGroupContent, CancelJoinGroupContent.Builder, CancelJoinGroupContentOrBuilder>
				cancelGroupContentBuilder;
		@Override
		public boolean hasCancelGroupContent() {
			return (bitField0 & 0x00200000) != 0;
		}

		@Override
		public CancelJoinGroupContent getCancelGroupContent() {
			if (cancelGroupContentBuilder == null) {
				return cancelGroupContent == null
						? CancelJoinGroupContent.getDefaultInstance()
						: cancelGroupContent;
			} else {
				return cancelGroupContentBuilder.getMessage();
			}
		}

		public Builder setCancelGroupContent(CancelJoinGroupContent value) {
			if (cancelGroupContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				cancelGroupContent = value;
			} else {
				cancelGroupContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00200000;
			onChanged();
			return this;
		}

		public Builder setCancelGroupContent(
				CancelJoinGroupContent.Builder builderForValue) {
			if (cancelGroupContentBuilder == null) {
				cancelGroupContent = builderForValue.build();
			} else {
				cancelGroupContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00200000;
			onChanged();
			return this;
		}

		public Builder mergeCancelGroupContent(CancelJoinGroupContent value) {
			if (cancelGroupContentBuilder == null) {
				if (((bitField0 & 0x00200000) != 0) &&
						cancelGroupContent != null &&
						cancelGroupContent != CancelJoinGroupContent.getDefaultInstance()) {
					getCancelGroupContentBuilder().mergeFrom(value);
				} else {
					cancelGroupContent = value;
				}
			} else {
				cancelGroupContentBuilder.mergeFrom(value);
			}
			if (cancelGroupContent != null) {
				bitField0 |= 0x00200000;
				onChanged();
			}
			return this;
		}

		public Builder clearCancelGroupContent() {
			bitField0 = (bitField0 & ~0x00200000);
			cancelGroupContent = null;
			if (cancelGroupContentBuilder != null) {
				cancelGroupContentBuilder.dispose();
				cancelGroupContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public CancelJoinGroupContent.Builder getCancelGroupContentBuilder() {
			bitField0 |= 0x00200000;
			onChanged();
			return getCancelGroupContentFieldBuilder().getBuilder();
		}
		@Override
		public CancelJoinGroupContentOrBuilder getCancelGroupContentOrBuilder() {
			if (cancelGroupContentBuilder != null) {
				return cancelGroupContentBuilder.getMessageOrBuilder();
			} else {
				return cancelGroupContent == null ?
						CancelJoinGroupContent.getDefaultInstance() : cancelGroupContent;
			}
		}

		private SingleFieldBuilder<
				CancelJoinGroupContent, CancelJoinGroupContent.Builder, CancelJoinGroupContentOrBuilder>
				getCancelGroupContentFieldBuilder() {
			if (cancelGroupContentBuilder == null) {
				cancelGroupContentBuilder = new SingleFieldBuilder<>(
						getCancelGroupContent(),
						getParentForChildren(),
						isClean());
				cancelGroupContent = null;
			}
			return cancelGroupContentBuilder;
		}

		/**
		 * Field 116: Builder bit 0x400000, message bit 0x10000, tag 930.
		 */
		private LeaveJoinGroupContent leaveGroupContent;
		private SingleFieldBuilder<
				LeaveJoinGroupContent, LeaveJoinGroupContent.Builder, LeaveJoinGroupContentOrBuilder>
				leaveGroupContentBuilder;
		@Override
		public boolean hasLeaveGroupContent() {
			return (bitField0 & 0x00400000) != 0;
		}

		@Override
		public LeaveJoinGroupContent getLeaveGroupContent() {
			if (leaveGroupContentBuilder == null) {
				return leaveGroupContent == null
						? LeaveJoinGroupContent.getDefaultInstance()
						: leaveGroupContent;
			} else {
				return leaveGroupContentBuilder.getMessage();
			}
		}

		public Builder setLeaveGroupContent(LeaveJoinGroupContent value) {
			if (leaveGroupContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				leaveGroupContent = value;
			} else {
				leaveGroupContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00400000;
			onChanged();
			return this;
		}

		public Builder setLeaveGroupContent(
				LeaveJoinGroupContent.Builder builderForValue) {
			if (leaveGroupContentBuilder == null) {
				leaveGroupContent = builderForValue.build();
			} else {
				leaveGroupContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00400000;
			onChanged();
			return this;
		}

		public Builder mergeLeaveGroupContent(LeaveJoinGroupContent value) {
			if (leaveGroupContentBuilder == null) {
				if (((bitField0 & 0x00400000) != 0) &&
						leaveGroupContent != null &&
						leaveGroupContent != LeaveJoinGroupContent.getDefaultInstance()) {
					getLeaveGroupContentBuilder().mergeFrom(value);
				} else {
					leaveGroupContent = value;
				}
			} else {
				leaveGroupContentBuilder.mergeFrom(value);
			}
			if (leaveGroupContent != null) {
				bitField0 |= 0x00400000;
				onChanged();
			}
			return this;
		}

		public Builder clearLeaveGroupContent() {
			bitField0 = (bitField0 & ~0x00400000);
			leaveGroupContent = null;
			if (leaveGroupContentBuilder != null) {
				leaveGroupContentBuilder.dispose();
				leaveGroupContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public LeaveJoinGroupContent.Builder getLeaveGroupContentBuilder() {
			bitField0 |= 0x00400000;
			onChanged();
			return getLeaveGroupContentFieldBuilder().getBuilder();
		}
		@Override
		public LeaveJoinGroupContentOrBuilder getLeaveGroupContentOrBuilder() {
			if (leaveGroupContentBuilder != null) {
				return leaveGroupContentBuilder.getMessageOrBuilder();
			} else {
				return leaveGroupContent == null ?
						LeaveJoinGroupContent.getDefaultInstance() : leaveGroupContent;
			}
		}

		private SingleFieldBuilder<
				LeaveJoinGroupContent, LeaveJoinGroupContent.Builder, LeaveJoinGroupContentOrBuilder>
				getLeaveGroupContentFieldBuilder() {
			if (leaveGroupContentBuilder == null) {
				leaveGroupContentBuilder = new SingleFieldBuilder<>(
						getLeaveGroupContent(),
						getParentForChildren(),
						isClean());
				leaveGroupContent = null;
			}
			return leaveGroupContentBuilder;
		}

		/**
		 * Field 117: Builder bit 0x800000, message bit 0x20000, tag 938.
		 */
		private P2PGroupChangeContent p2PGroupChangeContent;
		private SingleFieldBuilder<
				P2PGroupChangeContent, P2PGroupChangeContent.Builder, P2PGroupChangeContentOrBuilder>
				p2PGroupChangeContentBuilder;
		@Override
		public boolean hasP2PGroupChangeContent() {
			return (bitField0 & 0x00800000) != 0;
		}

		@Override
		public P2PGroupChangeContent getP2PGroupChangeContent() {
			if (p2PGroupChangeContentBuilder == null) {
				return p2PGroupChangeContent == null
						? P2PGroupChangeContent.getDefaultInstance()
						: p2PGroupChangeContent;
			} else {
				return p2PGroupChangeContentBuilder.getMessage();
			}
		}

		public Builder setP2PGroupChangeContent(P2PGroupChangeContent value) {
			if (p2PGroupChangeContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				p2PGroupChangeContent = value;
			} else {
				p2PGroupChangeContentBuilder.setMessage(value);
			}
			bitField0 |= 0x00800000;
			onChanged();
			return this;
		}

		public Builder setP2PGroupChangeContent(
				P2PGroupChangeContent.Builder builderForValue) {
			if (p2PGroupChangeContentBuilder == null) {
				p2PGroupChangeContent = builderForValue.build();
			} else {
				p2PGroupChangeContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x00800000;
			onChanged();
			return this;
		}

		public Builder mergeP2PGroupChangeContent(P2PGroupChangeContent value) {
			if (p2PGroupChangeContentBuilder == null) {
				if (((bitField0 & 0x00800000) != 0) &&
						p2PGroupChangeContent != null &&
						p2PGroupChangeContent != P2PGroupChangeContent.getDefaultInstance()) {
					getP2PGroupChangeContentBuilder().mergeFrom(value);
				} else {
					p2PGroupChangeContent = value;
				}
			} else {
				p2PGroupChangeContentBuilder.mergeFrom(value);
			}
			if (p2PGroupChangeContent != null) {
				bitField0 |= 0x00800000;
				onChanged();
			}
			return this;
		}

		public Builder clearP2PGroupChangeContent() {
			bitField0 = (bitField0 & ~0x00800000);
			p2PGroupChangeContent = null;
			if (p2PGroupChangeContentBuilder != null) {
				p2PGroupChangeContentBuilder.dispose();
				p2PGroupChangeContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public P2PGroupChangeContent.Builder getP2PGroupChangeContentBuilder() {
			bitField0 |= 0x00800000;
			onChanged();
			return getP2PGroupChangeContentFieldBuilder().getBuilder();
		}
		@Override
		public P2PGroupChangeContentOrBuilder getP2PGroupChangeContentOrBuilder() {
			if (p2PGroupChangeContentBuilder != null) {
				return p2PGroupChangeContentBuilder.getMessageOrBuilder();
			} else {
				return p2PGroupChangeContent == null ?
						P2PGroupChangeContent.getDefaultInstance() : p2PGroupChangeContent;
			}
		}

		private SingleFieldBuilder<
				P2PGroupChangeContent, P2PGroupChangeContent.Builder, P2PGroupChangeContentOrBuilder>
				getP2PGroupChangeContentFieldBuilder() {
			if (p2PGroupChangeContentBuilder == null) {
				p2PGroupChangeContentBuilder = new SingleFieldBuilder<>(
						getP2PGroupChangeContent(),
						getParentForChildren(),
						isClean());
				p2PGroupChangeContent = null;
			}
			return p2PGroupChangeContentBuilder;
		}

		/**
		 * Field 118: Builder bit 0x1000000, message bit 0x40000, tag 946.
		 */
		private GroupChangeContent groupChangeContent;
		private SingleFieldBuilder<
				GroupChangeContent, GroupChangeContent.Builder, GroupChangeContentOrBuilder>
				groupChangeContentBuilder;
		@Override
		public boolean hasGroupChangeContent() {
			return (bitField0 & 0x01000000) != 0;
		}

		@Override
		public GroupChangeContent getGroupChangeContent() {
			if (groupChangeContentBuilder == null) {
				return groupChangeContent == null
						? GroupChangeContent.getDefaultInstance()
						: groupChangeContent;
			} else {
				return groupChangeContentBuilder.getMessage();
			}
		}

		public Builder setGroupChangeContent(GroupChangeContent value) {
			if (groupChangeContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				groupChangeContent = value;
			} else {
				groupChangeContentBuilder.setMessage(value);
			}
			bitField0 |= 0x01000000;
			onChanged();
			return this;
		}

		public Builder setGroupChangeContent(
				GroupChangeContent.Builder builderForValue) {
			if (groupChangeContentBuilder == null) {
				groupChangeContent = builderForValue.build();
			} else {
				groupChangeContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x01000000;
			onChanged();
			return this;
		}

		public Builder mergeGroupChangeContent(GroupChangeContent value) {
			if (groupChangeContentBuilder == null) {
				if (((bitField0 & 0x01000000) != 0) &&
						groupChangeContent != null &&
						groupChangeContent != GroupChangeContent.getDefaultInstance()) {
					getGroupChangeContentBuilder().mergeFrom(value);
				} else {
					groupChangeContent = value;
				}
			} else {
				groupChangeContentBuilder.mergeFrom(value);
			}
			if (groupChangeContent != null) {
				bitField0 |= 0x01000000;
				onChanged();
			}
			return this;
		}

		public Builder clearGroupChangeContent() {
			bitField0 = (bitField0 & ~0x01000000);
			groupChangeContent = null;
			if (groupChangeContentBuilder != null) {
				groupChangeContentBuilder.dispose();
				groupChangeContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public GroupChangeContent.Builder getGroupChangeContentBuilder() {
			bitField0 |= 0x01000000;
			onChanged();
			return getGroupChangeContentFieldBuilder().getBuilder();
		}
		@Override
		public GroupChangeContentOrBuilder getGroupChangeContentOrBuilder() {
			if (groupChangeContentBuilder != null) {
				return groupChangeContentBuilder.getMessageOrBuilder();
			} else {
				return groupChangeContent == null ?
						GroupChangeContent.getDefaultInstance() : groupChangeContent;
			}
		}

		private SingleFieldBuilder<
				GroupChangeContent, GroupChangeContent.Builder, GroupChangeContentOrBuilder>
				getGroupChangeContentFieldBuilder() {
			if (groupChangeContentBuilder == null) {
				groupChangeContentBuilder = new SingleFieldBuilder<>(
						getGroupChangeContent(),
						getParentForChildren(),
						isClean());
				groupChangeContent = null;
			}
			return groupChangeContentBuilder;
		}

		/**
		 * Field 200: Builder bit 0x2000000, the highest in use, which becomes message bit 0x80000;
		 * tag 1602.
		 */
		private BusinessContent businessContent;
		private SingleFieldBuilder<
				BusinessContent, BusinessContent.Builder, BusinessContentOrBuilder>
				businessContentBuilder;
		@Override
		public boolean hasBusinessContent() {
			return (bitField0 & 0x02000000) != 0;
		}

		@Override
		public BusinessContent getBusinessContent() {
			if (businessContentBuilder == null) {
				return businessContent == null
						? BusinessContent.getDefaultInstance()
						: businessContent;
			} else {
				return businessContentBuilder.getMessage();
			}
		}

		public Builder setBusinessContent(BusinessContent value) {
			if (businessContentBuilder == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				businessContent = value;
			} else {
				businessContentBuilder.setMessage(value);
			}
			bitField0 |= 0x02000000;
			onChanged();
			return this;
		}

		public Builder setBusinessContent(
				BusinessContent.Builder builderForValue) {
			if (businessContentBuilder == null) {
				businessContent = builderForValue.build();
			} else {
				businessContentBuilder.setMessage(builderForValue.build());
			}
			bitField0 |= 0x02000000;
			onChanged();
			return this;
		}

		public Builder mergeBusinessContent(BusinessContent value) {
			// Only a present, non-null, non-default BusinessContent is merged into; anything else
			// is replaced by the argument.
			if (businessContentBuilder == null) {
				if (((bitField0 & 0x02000000) != 0) &&
						businessContent != null &&
						businessContent != BusinessContent.getDefaultInstance()) {
					getBusinessContentBuilder().mergeFrom(value);
				} else {
					businessContent = value;
				}
			} else {
				businessContentBuilder.mergeFrom(value);
			}
			if (businessContent != null) {
				bitField0 |= 0x02000000;
				onChanged();
			}
			return this;
		}

		public Builder clearBusinessContent() {
			bitField0 = (bitField0 & ~0x02000000);
			businessContent = null;
			if (businessContentBuilder != null) {
				businessContentBuilder.dispose();
				businessContentBuilder = null;
			}
			onChanged();
			return this;
		}

		public BusinessContent.Builder getBusinessContentBuilder() {
			// Sets bit 0x2000000 first, so an untouched nested builder still puts an empty field
			// 200 into the built message.
			bitField0 |= 0x02000000;
			onChanged();
			return getBusinessContentFieldBuilder().getBuilder();
		}
		@Override
		public BusinessContentOrBuilder getBusinessContentOrBuilder() {
			if (businessContentBuilder != null) {
				return businessContentBuilder.getMessageOrBuilder();
			} else {
				return businessContent == null ?
						BusinessContent.getDefaultInstance() : businessContent;
			}
		}

		private SingleFieldBuilder<
				BusinessContent, BusinessContent.Builder, BusinessContentOrBuilder>
				getBusinessContentFieldBuilder() {
			// Last of the lazily created nested builders; once it exists, businessContent stays
			// null until clearBusinessContent or clear disposes it.
			if (businessContentBuilder == null) {
				businessContentBuilder = new SingleFieldBuilder<>(
						getBusinessContent(),
						getParentForChildren(),
						isClean());
				businessContent = null;
			}
			return businessContentBuilder;
		}
	}

	/**
	 * Shared empty instance returned by getDefaultInstance and the starting point of every
	 * newBuilder call; toBuilder and the typed mergeFrom recognise it by identity.
	 */
	private static final WebcastLinkLayerMessage DEFAULT_INSTANCE;
	static {
		// Checks during class initialization that the protobuf runtime on the classpath is
		// compatible with this class; an incompatible runtime fails initialization before
		// DEFAULT_INSTANCE is created.
		RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "",
				WebcastLinkLayerMessage.class.getName());
		// Created after the runtime check, using the no-argument constructor, so it has no mask
		// bits and no sub-messages.
		DEFAULT_INSTANCE = new WebcastLinkLayerMessage();
	}

	public static WebcastLinkLayerMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Single shared parser; it keeps no state between calls, because each parse builds into a
	 * Builder of its own.
	 */
	private static final Parser<WebcastLinkLayerMessage>
			PARSER = new AbstractParser<WebcastLinkLayerMessage>() {
		@Override
		public WebcastLinkLayerMessage parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// A fresh Builder per parse, so concurrent parses on the shared PARSER touch no common
			// mutable state.
			Builder builder = newBuilder();
			try {
				// Runs the tag loop in Builder.mergeFrom over the whole input.
				builder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// The message built from whatever was read before the failure is attached, so
				// callers can inspect it through getUnfinishedMessage.
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (UninitializedMessageException e) {
				// Converted so callers only need to handle InvalidProtocolBufferException, again
				// with the partial message attached.
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				// Any other I/O failure is wrapped the same way, with the partial message
				// attached.
				throw new InvalidProtocolBufferException(e)
						.setUnfinishedMessage(builder.buildPartial());
			}
			// buildPartial skips the initialization check, which makes no difference for this type
			// since isInitialized is always true.
			return builder.buildPartial();
		}
	};

	/**
	 * Public access to the same parser instance for code that works with Parser objects
	 * generically.
	 */
	public static Parser<WebcastLinkLayerMessage> parser() {
		return PARSER;
	}

	@Override
	public Parser<WebcastLinkLayerMessage> getParserForType() {
		return PARSER;
	}

	@Override
	public WebcastLinkLayerMessage getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
