/*
 * Polls YouTube's live chat, with each step run on the IO pool after a delay on the shared
 * scheduler. Each poll fetches the page for the current continuation, turns every
 * addChatItemAction item into a UnifiedChatMessage and dispatches it. It then stores the next
 * continuation and schedules the following poll. The running flag, the current continuation and
 * the last scheduled task are shared between start, stop and the poll threads. start must be
 * called for anything to happen, and stop only cancels.
 */
package com.telsanix.platform.youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.DonationGoalState;
import com.telsanix.config.SpecialUserResolver;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.platform.PlatformLog;
import com.telsanix.util.EmojiPreprocessor;
import com.telsanix.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sondea el chat en vivo de YouTube con la continuation, al ritmo que pide cada respuesta
 * (timeoutMs), y despacha cada mensaje nuevo. Llama a onEnd una sola vez cuando el directo o su
 * chat terminan (respuesta sin continuation o petición fallida).
 */
public class YouTubeLiveChatPoller {

    /** Espera cuando la respuesta no indica timeoutMs (p. ej. reloadContinuationData). */
    private static final long DEFAULT_INTERVAL_MS = 5000;

    private final YouTubeInnerTubeClient client;
    private final Runnable onEnd;
    /**
     * Replaced after every page, and read by the next poll, which may run on a different IO pool
     * thread.
     */
    private volatile String continuation;

    /**
     * Guards start against scheduling a second poll chain and lets a poll already in flight
     * discard its page after stop.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Separate from running because start may be called again after end; a later end then finds
     * this already true and does not run onEnd a second time.
     */
    private final AtomicBoolean ended = new AtomicBoolean(false);
    /**
     * Only the most recent scheduled step, which is what stop cancels.
     */
    private volatile ScheduledFuture<?> task;

    public YouTubeLiveChatPoller(YouTubeInnerTubeClient client, String continuation, Runnable onEnd) {
        this.client = client;
        this.continuation = continuation;
        this.onEnd = onEnd;
    }

    public void start() {
        // A second start while running is a no-op, so only one chain of polls exists.
        if (!running.compareAndSet(false, true)) return;
        schedule(0);
    }

    /** Para el sondeo sin llamar a onEnd. */
    public void stop() {
        // Cleared before cancelling, so a poll already submitted to the IO pool returns at its
        // running checks instead of dispatching or rescheduling.
        running.set(false);
        ScheduledFuture<?> t = task;
        // cancel(false) never interrupts a request that has already started; the running checks in
        // poll cover that case.
        if (t != null) t.cancel(false);
    }

    public boolean isRunning() {
        return running.get();
    }

    private void schedule(long delayMs) {
        // The scheduler is a single shared thread, so the request itself runs on the IO pool.
        task = ThreadUtil.SCHEDULER.schedule(() -> ThreadUtil.IO_POOL.submit(this::poll),
                delayMs, TimeUnit.MILLISECONDS);
    }

    private void poll() {
        if (!running.get()) return;
        try {
            JsonObject page = client.fetchChatPage(continuation);
            // Re-checked after the blocking request, because stop may have been called while it
            // ran.
            if (!running.get()) return;
            JsonObject chat = YouTubeInnerTubeClient.obj(
                    YouTubeInnerTubeClient.obj(page, "continuationContents"), "liveChatContinuation");
            // A failed request returns null and obj passes null through, so a failed fetch and a
            // page without liveChatContinuation both end the chat here.
            if (chat == null) { end(); return; }

            JsonArray actions = chat.getAsJsonArray("actions");
            if (actions != null) {
                for (JsonElement a : actions) {
                    JsonObject item = YouTubeInnerTubeClient.obj(
                            YouTubeInnerTubeClient.obj(a.getAsJsonObject(), "addChatItemAction"), "item");
                    if (item == null) continue;
                    // Each item has its own try, so one malformed item is logged and skipped
                    // rather than ending the whole chat.
                    try {
                        UnifiedChatMessage msg = toMessage(item);
                        if (msg != null) ChatMessageDispatcher.INSTANCE.dispatch(msg);
                    } catch (Exception e) {
                        PlatformLog.warn("YouTube: skipped chat item: {}", e.getMessage());
                    }
                }
            }

            JsonObject next = YouTubeInnerTubeClient.continuationData(chat.getAsJsonArray("continuations"));
            // No usable continuation means YouTube has no further page to give, so the chat ends
            // instead of polling the old token again.
            if (next == null || !next.has("continuation")) { end(); return; }
            continuation = next.get("continuation").getAsString();
            // For example, a timedContinuationData with timeoutMs 3000 schedules the next poll 3
            // seconds later; a reloadContinuationData without it waits 5 seconds.
            schedule(next.has("timeoutMs") ? next.get("timeoutMs").getAsLong() : DEFAULT_INTERVAL_MS);
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("YouTube: chat poll failed: {}", e.getMessage());
            end();
        }
    }

    private void end() {
        // getAndSet makes end a no-op once stopped, so stop followed by a failing poll never
        // reaches onEnd.
        if (!running.getAndSet(false)) return;
        if (ended.compareAndSet(false, true)) {
            TelsaNix.LOGGER.info("YouTube: live chat ended");
            onEnd.run();
        }
    }

    /** Un item de addChatItemAction como mensaje, o null si no es un tipo que se muestre. */
    private static UnifiedChatMessage toMessage(JsonObject item) {
        JsonObject r;
        MessageType type;
        String systemMsg = "";
        // The assignment inside each condition keeps the matched renderer in r, and the first
        // matching key decides the type.
        if ((r = YouTubeInnerTubeClient.obj(item, "liveChatTextMessageRenderer")) != null) {
            type = MessageType.CHAT;
        } else if ((r = YouTubeInnerTubeClient.obj(item, "liveChatPaidMessageRenderer")) != null) {
            type = MessageType.DONATION;
            systemMsg = "Super Chat " + text(r.getAsJsonObject("purchaseAmountText"));
        } else if ((r = YouTubeInnerTubeClient.obj(item, "liveChatPaidStickerRenderer")) != null) {
            type = MessageType.DONATION;
            systemMsg = "Super Sticker " + text(r.getAsJsonObject("purchaseAmountText"));
        } else if ((r = YouTubeInnerTubeClient.obj(item, "liveChatMembershipItemRenderer")) != null) {
            type = MessageType.SUBSCRIPTION;
            String sub = text(r.getAsJsonObject("headerSubtext"));
            systemMsg = sub.isBlank() ? "Nuevo miembro" : sub;
        } else {
            return null;
        }

        // Paid messages and paid stickers both count toward the SUPERCHATS goal, using the amount
        // parsed from purchaseAmountText.
        if (type == MessageType.DONATION) {
            DonationGoalState.INSTANCE.add(GoalMetric.SUPERCHATS,
                    parseAmount(text(r.getAsJsonObject("purchaseAmountText"))));
        }

        // Los nombres llegan como "@handle"; sin la arroba coinciden con channelHandle.
        String name = text(r.getAsJsonObject("authorName"));
        if (name.startsWith("@")) name = name.substring(1);
        if (name.isBlank()) name = "unknown";
        // Authors without an external channel ID all share the ID "0".
        String userId = r.has("authorExternalChannelId") ? r.get("authorExternalChannelId").getAsString() : "0";
        UserProfile author = new UserProfile(userId, name, lastThumbnail(r.getAsJsonObject("authorPhoto")),
                Platform.YOUTUBE.brandColor);

        // Special users are looked up by the name with its "@" already removed.
        List<ChatBadge> badges = SpecialUserResolver.injectIfSpecial(badges(r), name, Platform.YOUTUBE);

        // Collects the plain text of the message while segments are built, so messageText matches
        // the segments.
        StringBuilder raw = new StringBuilder();
        List<MessageSegment> segments = EmojiPreprocessor.expand(
                segments(r.getAsJsonObject("message"), raw), Platform.YOUTUBE);
        String messageText = raw.toString().trim();

        // Como en Twitch: los eventos llevan su texto de sistema como prefijo.
        if (type != MessageType.CHAT) {
            List<MessageSegment> withPrefix = new ArrayList<>();
            // For a Super Chat of "$5.00" with message "hi", the prefix is "§7Super Chat $5.00: "
            // followed by the message segments; with no message, the colon is dropped and
            // messageText becomes "Super Chat $5.00".
            withPrefix.add(new MessageSegment.TextSegment("§7" + systemMsg + (messageText.isBlank() ? "" : ": ")));
            withPrefix.addAll(segments);
            segments = withPrefix;
            if (messageText.isBlank()) messageText = systemMsg;
        }

        // YouTube's item id is reused when present; otherwise each message gets a fresh random
        // one.
        String id = r.has("id") ? r.get("id").getAsString() : UUID.randomUUID().toString();
        return new UnifiedChatMessage(id, Platform.YOUTUBE, System.currentTimeMillis(), author,
                messageText, segments, badges, type);
    }

    /** Runs de texto y emojis; los emojis propios del canal son emotes, los Unicode quedan como texto. */
    private static List<MessageSegment> segments(JsonObject message, StringBuilder raw) {
        List<MessageSegment> out = new ArrayList<>();
        // A message without runs yields no segments and leaves raw empty.
        if (message == null || !message.has("runs")) return out;
        for (JsonElement e : message.getAsJsonArray("runs")) {
            JsonObject run = e.getAsJsonObject();
            if (run.has("text")) {
                String t = run.get("text").getAsString();
                raw.append(t);
                out.add(new MessageSegment.TextSegment(t));
            } else if (run.has("emoji")) {
                JsonObject emoji = run.getAsJsonObject("emoji");
                String emojiId = emoji.has("emojiId") ? emoji.get("emojiId").getAsString() : "";
                boolean custom = emoji.has("isCustomEmoji") && emoji.get("isCustomEmoji").getAsBoolean();
                if (custom) {
                    JsonArray shortcuts = emoji.getAsJsonArray("shortcuts");
                    // The first shortcut names the emote, falling back to the emoji ID when there
                    // are no shortcuts.
                    String name = shortcuts != null && !shortcuts.isEmpty() ? shortcuts.get(0).getAsString() : emojiId;
                    raw.append(name);
                    out.add(new MessageSegment.EmoteSegment(emojiId,
                            lastThumbnail(emoji.getAsJsonObject("image")), name, Platform.YOUTUBE));
                } else {
                    // Non-custom emojis use emojiId as their text.
                    raw.append(emojiId);
                    out.add(new MessageSegment.TextSegment(emojiId));
                }
            }
        }
        return out;
    }

    /** Insignias de autor con las etiquetas que BadgeRenderer conoce. */
    private static List<ChatBadge> badges(JsonObject r) {
        List<ChatBadge> out = new ArrayList<>();
        JsonArray arr = r.getAsJsonArray("authorBadges");
        if (arr == null) return out;
        // Priority counts only kept badges, so they stay in YouTube's order starting at 0.
        int priority = 0;
        for (JsonElement e : arr) {
            JsonObject b = YouTubeInnerTubeClient.obj(e.getAsJsonObject(), "liveChatAuthorBadgeRenderer");
            if (b == null) continue;
            JsonObject icon = b.getAsJsonObject("icon");
            String iconType = icon != null && icon.has("iconType") ? icon.get("iconType").getAsString() : "";
            String label = switch (iconType) {
                case "OWNER" -> "broadcaster";
                case "MODERATOR" -> "moderator";
                case "VERIFIED" -> "verified";
                // Sin icono: insignia de miembro con la imagen del canal.
                default -> b.has("customThumbnail") ? "subscriber" : null;
            };
            if (label == null) continue;
            out.add(new ChatBadge(label, label, lastThumbnail(b.getAsJsonObject("customThumbnail")), priority++));
        }
        return out;
    }

    /** simpleText o la unión de los runs de un texto de YouTube. */
    private static String text(JsonObject t) {
        if (t == null) return "";
        // simpleText takes precedence; runs are only joined when it is absent.
        if (t.has("simpleText")) return t.get("simpleText").getAsString();
        StringBuilder sb = new StringBuilder();
        if (t.has("runs")) {
            for (JsonElement e : t.getAsJsonArray("runs")) {
                JsonObject run = e.getAsJsonObject();
                if (run.has("text")) sb.append(run.get("text").getAsString());
            }
        }
        return sb.toString();
    }

    /** URL de la miniatura más grande (la última), o "" si no hay. */
    private static String lastThumbnail(JsonObject image) {
        if (image == null || !image.has("thumbnails")) return "";
        JsonArray th = image.getAsJsonArray("thumbnails");
        if (th.isEmpty()) return "";
        // Thumbnails are assumed to be ordered by size, so the last entry is taken.
        JsonObject last = th.get(th.size() - 1).getAsJsonObject();
        return last.has("url") ? last.get("url").getAsString() : "";
    }

    /**
     * Importe de un texto como "$5.00", "5,00 €" o "¥1,000": el último separador es decimal si le
     * siguen 1 o 2 cifras; los demás son de miles.
     */
    static double parseAmount(String text) {
        // Currency symbols, spaces and letters are removed first, e.g. "5,00 €" becomes "5,00".
        String s = text.replaceAll("[^0-9.,]", "");
        if (s.isEmpty()) return 0;
        int sep = Math.max(s.lastIndexOf('.'), s.lastIndexOf(','));
        // The trailing "0" lets a separator with no digits after it still parse: "5." gives "5.0",
        // and "5,00" gives "5.000", which is 5.0.
        if (sep >= 0 && s.length() - sep - 1 <= 2) {
            String whole = s.substring(0, sep).replaceAll("[.,]", "");
            return Double.parseDouble((whole.isEmpty() ? "0" : whole) + "." + s.substring(sep + 1) + "0");
        }
        // Three or more digits after the last separator means thousands, e.g. "¥1,000" becomes
        // "1000", which is 1000.0.
        return Double.parseDouble(s.replaceAll("[.,]", ""));
    }
}
