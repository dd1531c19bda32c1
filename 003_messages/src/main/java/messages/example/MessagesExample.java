/*
 * Command-line example: builds a rank update, a link layer message and a goal from seven
 * arguments, then writes each to bytes and parses it back. It prints each message's type name, its
 * size in bytes and whether the parsed copy equals the built one, followed by the text form. For
 * example, "3 hourly 7001 s rosas 1200 ana" gives owner rank 3, channel 7001 and 1200 coins. A
 * non-numeric ownerRank, channelId or goalCoins makes Long.parseLong throw out of main.
 */
package messages.example;

import com.google.protobuf.Message;
import io.github.bribevik.tiktok.messages.data.Goal;
import io.github.bribevik.tiktok.messages.data.LeaveContent;
import io.github.bribevik.tiktok.messages.webcast.WebcastLinkLayerMessage;
import io.github.bribevik.tiktok.messages.webcast.WebcastRankUpdateMessage;

/**
 * Ejemplo: construye tres mensajes con los valores de la línea de comandos, los escribe a bytes,
 * los vuelve a leer e imprime lo leído.
 * Uso: MessagesExample ownerRank rankTitle channelId source goalDescription goalCoins contributor
 */
public final class MessagesExample {

    public static void main(String[] args) throws Exception {
        // Exits with status 2 on a wrong count, before any argument is parsed.
        if (args.length != 7) {
            System.err.println("uso: MessagesExample <ownerRank> <rankTitle> <channelId> <source>"
                    + " <goalDescription> <goalCoins> <contributor>");
            System.exit(2);
        }
        WebcastRankUpdateMessage rank = WebcastRankUpdateMessage.newBuilder()
                .addUpdatesList(WebcastRankUpdateMessage.RankUpdate.newBuilder()
                        .setRankType(1)
                        .setOwnerRank(Long.parseLong(args[0]))
                        .setOwneronrank(true))
                .addTabsList(WebcastRankUpdateMessage.RankTabInfo.newBuilder().setTitle(args[1]))
                .build();
        WebcastLinkLayerMessage link = WebcastLinkLayerMessage.newBuilder()
                .setChannelId(Long.parseLong(args[2]))
                .setSource(args[3])
                .setLeaveContent(LeaveContent.newBuilder().setLeaveReason(1).addLinkedUserUiPositions(args[3]))
                .build();
        Goal goal = Goal.newBuilder()
                .setDescription(args[4])
                .setStats(Goal.GoalStats.newBuilder().setTotalCoins(Long.parseLong(args[5])).setTotalContributor(1))
                .addContributorsList(Goal.GoalContributor.newBuilder()
                        .setDisplayId(args[6])
                        .setScore(Long.parseLong(args[5])))
                .build();

        print(WebcastRankUpdateMessage.parseFrom(rank.toByteArray()), rank);
        print(WebcastLinkLayerMessage.parseFrom(link.toByteArray()), link);
        print(Goal.parseFrom(goal.toByteArray()), goal);
    }

    private static void print(Message parsed, Message built) {
        // The size is that of the built message. Equality compares every field and any unknown
        // fields, so a lossless round trip prints "igual al construido".
        System.out.println(parsed.getDescriptorForType().getName() + " (" + built.getSerializedSize()
                + " bytes, " + (parsed.equals(built) ? "igual al construido" : "DISTINTO del construido") + ")");
        System.out.println(parsed);
    }
}
