/*
 * Tests the generated protobuf classes for TikTok webcast messages. Every sample message must
 * survive a binary round trip and a round trip through text format. Fields the schema does not
 * know must be kept byte for byte through parse and write. The text round trip prints a parsed
 * copy with toString and merges that text into a fresh builder. It only succeeds if the printed
 * field names are ones the schema accepts when parsing.
 */
package io.github.bribevik.tiktok.messages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import io.github.bribevik.tiktok.messages.data.ContentPosition;
import io.github.bribevik.tiktok.messages.data.Goal;
import io.github.bribevik.tiktok.messages.data.GroupChannelAllUser;
import io.github.bribevik.tiktok.messages.data.GroupChannelUser;
import io.github.bribevik.tiktok.messages.data.JoinGroupContent;
import io.github.bribevik.tiktok.messages.data.ListChangeContent;
import io.github.bribevik.tiktok.messages.data.ListUser;
import io.github.bribevik.tiktok.messages.data.MultiLiveAnchorPanelSettings;
import io.github.bribevik.tiktok.messages.data.TimeStampContainer;
import io.github.bribevik.tiktok.messages.webcast.WebcastLinkLayerMessage;
import io.github.bribevik.tiktok.messages.webcast.WebcastRankUpdateMessage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class WebcastMessagesSchemaTest {

    /** Build, write, parse, compare; the text form goes through the schema's field names. */
    @Test
    void presentMessagesRoundTrip() throws Exception {
        // The samples cover nested messages, repeated fields, booleans, string and numeric ids,
        // and negative values such as rtcRoomId -1 and timestamp1 -1.
        List<Message> messages = List.of(
                WebcastRankUpdateMessage.newBuilder()
                        .addUpdatesList(WebcastRankUpdateMessage.RankUpdate.newBuilder().setOwnerRank(3).setCountdown(60))
                        .addTabsList(WebcastRankUpdateMessage.RankTabInfo.newBuilder().setTitle("hourly").setListLynxType(2))
                        .addUnionAnimation(WebcastRankUpdateMessage.UnionAnimationInfo.newBuilder().setSupportedVersion(4))
                        .addTabInfo(WebcastRankUpdateMessage.RankListTabInfo.newBuilder().setSupportedVersion(5))
                        .setPriority(9).setIsAnimationLoopPlay(true).build(),
                WebcastLinkLayerMessage.newBuilder()
                        .setChannelId(7001).setSource("s").setCenterizedIdc("idc").setRtcRoomId(-1)
                        .setListChangeContent(ListChangeContent.newBuilder().setListChangeType(2)
                                .addContentPos(ContentPosition.newBuilder().setContentID("c1").setStartTimeNano(8)))
                        .setJoinGroupContent(JoinGroupContent.newBuilder().setGroupUser(GroupChannelAllUser.newBuilder()
                                .setContentVersion(3)
                                .addUserList(GroupChannelUser.newBuilder().setChannelId(1).setGroupLinkmicId("g1"))))
                        .build(),
                Goal.newBuilder().setId(55).setIdStr("55").setDescription("rosas")
                        .setStats(Goal.GoalStats.newBuilder().setTotalCoins(1200))
                        .addContributorsList(Goal.GoalContributor.newBuilder().setDisplayId("ana").setIsFistContribute(true))
                        .build(),
                ListUser.newBuilder().setLinkmicId(4).setLinkmicIdStr("4").setUserPosition(2).build(),
                MultiLiveAnchorPanelSettings.newBuilder().setUserId(1).setEnableShowMultiGuestLayout(1).build(),
                TimeStampContainer.newBuilder().setTimestamp1(-1L).setTimestamp3(3).build());
        for (Message m : messages) {
            // getParserForType and newBuilderForType let one loop handle every message type
            // without casts.
            Message parsed = m.getParserForType().parseFrom(m.toByteArray());
            assertEquals(m, parsed);
            Message.Builder fromText = m.newBuilderForType();
            // Parses the text of the parsed copy, not of the original, so both the binary and the
            // text steps must be lossless for the final equality to hold.
            TextFormat.merge(parsed.toString(), fromText);
            assertEquals(m, fromText.build());
        }
    }

    /** Fields the schema does not know survive parse and write, in new and in 3.x gencode. */
    @Test
    void parseKeepsUnknownFields() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Tag 3 with varint wire type is byte 0x18; 7001 encodes as 0xD9 0x36, so this field takes
        // three bytes.
        out.writeInt64(3, 7001);          // channelId in WebcastLinkLayerMessage
        // Tag 101 with length-delimited wire type is the varint 810 (0xAA 0x06), followed by
        // length 7 and the seven characters; the whole buffer is 13 bytes.
        out.writeString(101, "unknown");  // no field 101 in either message
        // CodedOutputStream buffers internally, so bytes would still be empty without this flush.
        out.flush();
        byte[] wire = bytes.toByteArray();

        WebcastLinkLayerMessage link = WebcastLinkLayerMessage.parseFrom(wire);
        assertEquals(7001, link.getChannelId());
        assertTrue(link.getUnknownFields().hasField(101));
        // The known field 3 is written before the unknown field 101, which is the original order,
        // so the output is byte-identical.
        assertArrayEquals(wire, link.toByteArray());

        Goal goal = Goal.parseFrom(wire);  // field 3 is not in Goal either
        assertTrue(goal.getUnknownFields().hasField(3) && goal.getUnknownFields().hasField(101));
        // With both fields unknown to Goal, they are written back in field-number order, 3 then
        // 101, which again matches the input.
        assertArrayEquals(wire, goal.toByteArray());
    }
}
