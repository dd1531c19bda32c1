/*
 * Takes each chat event from the platform connectors, passes it through a filter, a per-user
 * throttle and a duplicate check, and then fans it out to mention highlighting, text-to-speech,
 * goal counters, toasts, OBS scene switching, the display queue, the exporter and hype stats. One
 * shared instance holds the throttle and duplicate maps. dispatch and the periodic sweep are both
 * synchronized on it, so the sweep never edits those maps in the middle of a dispatch. init or
 * reload must run before dispatch, because dispatch appends to the queue they create. Mentions are
 * tagged by prefixing rawContent with a NUL-bounded marker, which isMention, isStreamerMention and
 * strippedContent recognize later.
 */
package com.telsanix.chat;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.config.OBSConfig;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.GoalMetric;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.platform.obs.OBSWebSocketClient;
import com.telsanix.render.NameMeasureCache;
import com.telsanix.render.OverlayScrollState;
import com.telsanix.texture.TextureCache;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.NotificationSounds;
import com.telsanix.util.ThreadUtil;
import com.telsanix.util.TtsUtil;
import com.telsanix.util.UrlDetector;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;

public class ChatMessageDispatcher {

    public static final ChatMessageDispatcher INSTANCE = new ChatMessageDispatcher();

    /**
     * Volatile so that threads calling getQueue see the queue once init or reload has assigned it.
     */
    private volatile ChatMessageQueue queue;
    private final ChatMessageFilter filter = new ChatMessageFilter();
    /**
     * Both maps are keyed by the lowercased, trimmed raw content. This map holds the time the text
     * first appeared in its current window; duplicates do not refresh it, so the window runs from
     * the first copy.
     */
    private final Map<String, Long>   duplicateTimestamps = new HashMap<>();
    /**
     * Present only while copies are arriving; the first repeat stores 2, and a missing key means
     * the count is 1.
     */
    private final Map<String, Integer> duplicateCounts    = new HashMap<>();

    /** Seguimiento de mensajes recientes por autor para el throttle de usuario. */
    private final Map<String, Deque<Long>> userTimestamps = new HashMap<>();

    // Markers start and end with NUL, which no chat text carries; strippedContent cuts them off.
    private static final String MENTION_MARKER = "\0MENTION\0";
    private static final String STREAMER_MARKER = "\0STREAMER\0";

    private ChatMessageDispatcher() {}

    public void init() {
        TelsaNixConfig cfg = ConfigManager.get();
        // The queue size comes from the overlay message limit and the history multiplier, which
        // are the same inputs reload uses to resize it.
        queue = new ChatMessageQueue(cfg.overlay.maxMessages, cfg.historyMultiplier);
        scheduleSweep();
        if (cfg.overlay.continuousExport) {
            ContinuousExporter.INSTANCE.start();
        }
    }

    /** Schedules a background cleanup of stale duplicate/user-throttle entries. */
    private void scheduleSweep() {
        // The sweep runs every 60 seconds on the shared scheduler. Exceptions are swallowed so
        // that one failure does not cancel later runs, which scheduleAtFixedRate would otherwise
        // do.
        ThreadUtil.SCHEDULER.scheduleAtFixedRate(() -> {
            try { sweepOldEntries(); } catch (Exception ignored) {}
        }, 60, 60, TimeUnit.SECONDS);
    }

    private synchronized void sweepOldEntries() {
        long now = System.currentTimeMillis();
        TelsaNixConfig cfg = ConfigManager.get();

        // Entries are kept for twice the duplicate window so that none is dropped while it can
        // still match. Math.max keeps the window at least 2 ms when the threshold is 0.
        long dupWindowMs = Math.max(1, cfg.overlay.duplicateThresholdSec * 1000L) * 2;
        duplicateTimestamps.entrySet().removeIf(e -> now - e.getValue() > dupWindowMs);
        // A count whose timestamp has just expired is removed with it, so the two maps stay in
        // step.
        duplicateCounts.keySet().removeIf(k -> !duplicateTimestamps.containsKey(k));

        long userWindowMs = Math.max(1, cfg.overlay.userThrottleWindowSec * 1000L) * 2;
        // Expired times are trimmed from the front of each user's deque, which is in time order,
        // and a user whose deque empties is removed from the map.
        userTimestamps.entrySet().removeIf(e -> {
            Deque<Long> ts = e.getValue();
            while (!ts.isEmpty() && now - ts.peekFirst() > userWindowMs) ts.pollFirst();
            return ts.isEmpty();
        });

        TelsaNix.LOGGER.debug("[Dispatcher] Sweep: dup={} user={}",
                duplicateTimestamps.size(), userTimestamps.size());
    }

    /** Receives a message from any chat connector. */
    public synchronized void dispatch(UnifiedChatMessage message) {
        // Rejected messages return before any texture loading or state change.
        if (!filter.accept(message)) return;

        // Preload author avatar and badge images.
        if (message.author() != null && message.author().avatarUrl() != null && !message.author().avatarUrl().isEmpty()) {
            // The avatar texture is requested early so that it is likely cached when the overlay
            // draws the message.
            TextureCache.INSTANCE.getOrLoad(message.author().avatarUrl(), message.platform());
        }
        for (ChatBadge badge : message.badges()) {
            if (badge.imageUrl() != null && !badge.imageUrl().isEmpty()) {
                TextureCache.INSTANCE.getOrLoad(badge.imageUrl(), message.platform());
            }
        }

        // Per-user throttle: limit how many messages any single viewer can produce in a time window.
        OverlayConfig cfg = ConfigManager.get().overlay;
        // Only CHAT messages with an author are throttled, and only when both the limit and the
        // window are positive; events such as subs are never throttled.
        if (cfg.userThrottleMax > 0 && cfg.userThrottleWindowSec > 0
                && message.type() == MessageType.CHAT && message.author() != null) {
            String dn = message.author().displayName();
            // The key is the platform name plus the lowercased display name, so the same name on
            // two platforms is counted separately. Authors without a display name share one bucket
            // per platform.
            String userKey = message.platform().name() + ":" + (dn != null ? dn.toLowerCase() : "");
            long now      = System.currentTimeMillis();
            long windowMs = cfg.userThrottleWindowSec * 1000L;
            Deque<Long> ts = userTimestamps.computeIfAbsent(userKey, k -> new ArrayDeque<>());
            // Eliminar entradas expiradas desde el frente
            var it = ts.iterator();
            while (it.hasNext() && now - it.next() > windowMs) it.remove();
            // A throttled message is dropped without being recorded. For example, with a limit of
            // 3 in 10 s, a fourth message 4 s after the first returns here, and a message at 11 s
            // is accepted again.
            if (ts.size() >= cfg.userThrottleMax) return;
            ts.addLast(now);
        }

        // Duplicate consolidation: if the same message was posted recently, increment its counter.
        int thresholdSec = cfg.duplicateThresholdSec;
        if (thresholdSec > 0 && message.type() == MessageType.CHAT) {
            // The key is computed from rawContent before any mention marker is added, and
            // getDuplicateCount normalizes the same way, so the two must stay in step.
            String key  = message.rawContent().toLowerCase().trim();
            long   now  = System.currentTimeMillis();
            Long   last = duplicateTimestamps.get(key);
            if (last != null && now - last < thresholdSec * 1000L) {
                // The first repeat inserts 2 and each later repeat adds 1. With a visible cap of
                // 5, a seventh copy still shows 5. The repeat is never queued; only the counter of
                // the earlier message grows.
                int next = duplicateCounts.merge(key, 2, (a, b) -> a + 1);
                if (cfg.duplicateMaxVisible > 0 && next > cfg.duplicateMaxVisible) {
                    duplicateCounts.put(key, cfg.duplicateMaxVisible);
                }
                return;
            }
            // A first copy, or a copy outside the window, starts a new window and resets the
            // count.
            duplicateTimestamps.put(key, now);
            duplicateCounts.remove(key);
        }

        // Highlight + sound the player when their handle or the channel name is mentioned.
        if (ConfigManager.get().overlay.highlightMentions) {
            Minecraft mc = Minecraft.getInstance();
            String lc = message.rawContent().toLowerCase();
            boolean matched = false;

            // The channel-name check comes first. When it matches, the player name is not checked,
            // so a message carries at most one of the two markers.
            if (containsStreamerName(lc)) {
                message = withStreamerMentionFlag(message);
                matched = true;
            } else if (mc.player != null) {
                String playerName = mc.player.getName().getString().toLowerCase();
                if (!playerName.isEmpty() && lc.contains(playerName)) {
                    message = withMentionFlag(message);
                    matched = true;
                }
            }

            if (matched && ConfigManager.get().overlay.mentionSound) {
                // The volume is clamped to 0–1. The subscription and donation sounds below also
                // use this mention volume.
                float vol = Math.max(0f, Math.min(1f, ConfigManager.get().overlay.mentionVolume));
                NotificationSounds.play(ConfigManager.get().overlay.mentionSoundId, vol, 1.2f);
            }
            // Usuario con badge TelsaNix: siempre lee la mención en voz alta independientemente de la configuración TTS.
            boolean nexusBadgeMention = hasTelsaNixBadge(message);
            // A TelsaNix badge makes a matched mention speak even when TTS or the platform's
            // mention mode is off.
            if (matched && (nexusBadgeMention
                    || (ConfigManager.get().overlay.ttsEnabled
                    && isTtsMentionEnabled(message, ConfigManager.get().overlay)))) {
                // The message is copied to an effectively final local because message is
                // reassigned, and the lambda needs a fixed value.
                UnifiedChatMessage mentionMsg = message;
                ThreadUtil.IO_POOL.submit(() -> {
                    String author = mentionMsg.author() != null ? mentionMsg.author().displayName() : "alguien";
                    // strippedContent removes the marker so that it is not spoken.
                    String toSpeak = author + " dice: " + strippedContent(mentionMsg);
                    if (!isTtsBlockedText(toSpeak)) {
                        TtsUtil.speak(toSpeak, true);
                    }
                });
            }
        }

        // Read every non-mention chat message when per-platform mode is enabled.
        OverlayConfig ttsAllCfg = ConfigManager.get().overlay;
        // Mentions are excluded here because the branch above already handles speaking them, so
        // they are not read twice.
        if (message.type() == MessageType.CHAT
                && !isMention(message) && !isStreamerMention(message)
                && isTtsReadAllEnabled(message, ttsAllCfg)) {
            UnifiedChatMessage chatMsg = message;
            ThreadUtil.IO_POOL.submit(() -> {
                String text = strippedContent(chatMsg);
                if (text.isBlank()) return;
                String author = chatMsg.author() != null && chatMsg.author().displayName() != null
                        ? chatMsg.author().displayName() : "alguien";
                String toSpeak = ttsAllCfg.ttsReadAuthor ? author + " dice: " + text : text;
                if (!isTtsBlockedText(toSpeak)) TtsUtil.speak(toSpeak);
            });
        }

        // Feed sub/follower goals.
        if (message.type() == MessageType.SUBSCRIPTION) {
            // Each subscription or follow event adds exactly one unit to its goal.
            DonationGoalState.INSTANCE.add(GoalMetric.SUBS, 1.0);
        } else if (message.type() == MessageType.FOLLOW) {
            DonationGoalState.INSTANCE.add(GoalMetric.FOLLOWERS, 1.0);
        }

        // Notificaciones toast para subs y donaciones.
        if (message.type() == MessageType.SUBSCRIPTION && ConfigManager.get().overlay.notifySubscriptions) {
            String name = message.author() != null ? message.author().displayName() : "Alguien";
            ChatNotifier.ok("" + name + " se ha suscrito (" + message.platform().shortTag + ")");
            if (ConfigManager.get().overlay.subSound) {
                float vol = Math.max(0f, Math.min(1f, ConfigManager.get().overlay.mentionVolume));
                NotificationSounds.play(ConfigManager.get().overlay.subSoundId, vol, 1.0f);
            }
        } else if (message.type() == MessageType.DONATION && ConfigManager.get().overlay.notifyDonations) {
            String name = message.author() != null ? message.author().displayName() : "Alguien";
            ChatNotifier.ok("" + name + " ha donado (" + message.platform().shortTag + ")");
            if (ConfigManager.get().overlay.donationSound) {
                float vol = Math.max(0f, Math.min(1f, ConfigManager.get().overlay.mentionVolume));
                NotificationSounds.play(ConfigManager.get().overlay.donationSoundId, vol, 1.0f);
            }
        }

        // Re-tokenize plain-text segments to detect URLs not parsed by the platform connector.
        java.util.List<MessageSegment> segs = message.segments();
        if (segs != null && !segs.isEmpty()) {
            java.util.List<MessageSegment> tokenized = UrlDetector.tokenize(segs);
            // The message is rebuilt only when tokenize returns a different list instance, and the
            // rebuild keeps rawContent with any mention marker.
            if (tokenized != segs) {
                message = new UnifiedChatMessage(message.id(), message.platform(), message.timestamp(),
                        message.author(), message.rawContent(), tokenized, message.badges(), message.type());
            }
        }

        // Si OBS está habilitado y un viewer envía el comando de escena configurado, cambiar la escena.
        OBSConfig obsCfg = ConfigManager.get().obs;
        if (obsCfg != null && obsCfg.enabled
                && obsCfg.sceneCommand != null && !obsCfg.sceneCommand.isBlank()
                && message.type() == MessageType.CHAT) {
            String stripped = strippedContent(message).strip();
            String cmd = obsCfg.sceneCommand.strip().toLowerCase();
            // The command must be followed by a space. For example, with the command "!scene",
            // "!Scene Main Cam" switches to "Main Cam" with its case kept, while "!scene" alone
            // does nothing.
            if (stripped.toLowerCase().startsWith(cmd + " ")) {
                String scene = stripped.substring(cmd.length()).strip();
                if (!scene.isBlank()) OBSWebSocketClient.INSTANCE.setScene(scene);
            }
        }

        // TTS por comando: usuarios con badge TelsaNix siempre pueden usarlo.
        OverlayConfig ttsCfg = ConfigManager.get().overlay;
        boolean nexusBadgeCmd = hasTelsaNixBadge(message);
        // A TelsaNix badge skips the global command switch, the platform mode and the per-user
        // allow list.
        if ((nexusBadgeCmd || ttsCfg.ttsCommandEnabled)
                && message.type() == MessageType.CHAT
                && (nexusBadgeCmd || isTtsCommandEnabled(message, ttsCfg))) {
            String stripped = strippedContent(message).strip();
            if (stripped.toLowerCase().startsWith("!tts ")) {
                // 5 is the length of "!tts ".
                String ttsText = stripped.substring(5).strip();
                if (!ttsText.isBlank() && (nexusBadgeCmd || isTtsAllowed(message, ttsCfg))) {
                    String author = message.author() != null && message.author().displayName() != null
                            ? message.author().displayName() : "alguien";
                    String toSpeak = ttsCfg.ttsReadAuthor ? author + " dice: " + ttsText : ttsText;
                    if (!isTtsBlockedText(toSpeak)) {
                        if (nexusBadgeCmd) {
                            // Badge holders go through speakNext, and everyone else through speak.
                            ThreadUtil.IO_POOL.submit(() -> TtsUtil.speakNext(toSpeak));
                        } else {
                            ThreadUtil.IO_POOL.submit(() -> TtsUtil.speak(toSpeak));
                        }
                    }
                }
            }
        }

        // Only messages that passed the filter, throttle and duplicate checks reach the queue, the
        // exporter and the stats.
        queue.add(message);
        OverlayScrollState.onMessageAppended();

        // Continuous log export: pass every accepted message to the exporter.
        if (ConfigManager.get().overlay.continuousExport) {
            ContinuousExporter.INSTANCE.offer(message);
        }

        // Stats tracking + hype detection.
        ChatStats.INSTANCE.record(message);
        int hypeThreshold = ConfigManager.get().overlay.hypeThresholdPerMin;
        // The hype alert reuses the subscription sound at a fixed 0.8 volume.
        if (hypeThreshold > 0 && ChatStats.INSTANCE.checkHype(hypeThreshold)) {
            HypeState.INSTANCE.trigger();
            ChatNotifier.ok("🔥 ¡Chat on fire!");
            NotificationSounds.play(ConfigManager.get().overlay.subSoundId, 0.8f, 1.0f);
        }
    }

    public ChatMessageQueue getQueue() { return queue; }

    public void reload() {
        TelsaNixConfig cfg = ConfigManager.get();
        int maxMessages = cfg.overlay.maxMessages;
        // A null queue here means init never ran, so reload creates the queue. Otherwise it only
        // resizes the existing queue and keeps its messages.
        if (queue == null) {
            queue = new ChatMessageQueue(maxMessages, cfg.historyMultiplier);
        } else {
            queue.setMaxSize(maxMessages, cfg.historyMultiplier);
        }
        // The cached name measurements are cleared so that layout is recomputed under the new
        // config.
        NameMeasureCache.invalidateAll();
    }
    /** Returns the current duplicate count for {@code content}, or 1 if not tracked. */
    public int getDuplicateCount(String content) {
        // Untracked text returns 1, and consolidated text returns 2 or more.
        return duplicateCounts.getOrDefault(content.toLowerCase().trim(), 1);
    }

    private static UnifiedChatMessage withMentionFlag(UnifiedChatMessage msg) {
        // The marker goes in front of rawContent, while segments are passed on unchanged.
        String flagged = MENTION_MARKER + msg.rawContent();
        return new UnifiedChatMessage(msg.id(), msg.platform(), msg.timestamp(), msg.author(),
                flagged, msg.segments(), msg.badges(), msg.type());
    }

    /** Returns true if the message was flagged as a mention by {@link #withMentionFlag}. */
    public static boolean isMention(UnifiedChatMessage msg) {
        return msg.rawContent().startsWith(MENTION_MARKER);
    }

    private static UnifiedChatMessage withStreamerMentionFlag(UnifiedChatMessage msg) {
        return new UnifiedChatMessage(msg.id(), msg.platform(), msg.timestamp(), msg.author(),
                STREAMER_MARKER + msg.rawContent(), msg.segments(), msg.badges(), msg.type());
    }

    /** Returns true if the message was flagged as a streamer mention by {@link #withStreamerMentionFlag}. */
    public static boolean isStreamerMention(UnifiedChatMessage msg) {
        return msg.rawContent().startsWith(STREAMER_MARKER);
    }

    /**
     * Returns true if the message content contains the configured Twitch, Kick or YouTube
     * channel name, with any "@" removed.
     */
    private static boolean containsStreamerName(String lcContent) {
        TelsaNixConfig cfg = ConfigManager.get();
        return anyContains(lcContent, cfg.twitch  != null ? cfg.twitch.channelName  : null)
            || anyContains(lcContent, cfg.kick    != null ? cfg.kick.channelName     : null)
            || anyContains(lcContent, cfg.youtube != null ? cfg.youtube.channelHandle : null);
    }

    private static boolean anyContains(String lcContent, String candidate) {
        if (candidate == null) return false;
        // Channel names are compared lowercased, trimmed and without "@", so "@Foo" matches "hey
        // foo". A name that is empty after this never matches.
        String norm = candidate.toLowerCase().replace("@", "").trim();
        return !norm.isEmpty() && lcContent.contains(norm);
    }

    /**
     * Returns the message content with any mention/streamer-mention prefix removed.
     */
    public static String strippedContent(UnifiedChatMessage msg) {
        String raw = msg.rawContent();
        // 9 is the length of MENTION_MARKER, one NUL, seven letters and one NUL, so this cuts off
        // exactly the marker.
        if (raw.startsWith(MENTION_MARKER)) return raw.substring(9);
        if (raw.startsWith(STREAMER_MARKER)) return raw.substring(STREAMER_MARKER.length());
        return raw;
    }

    /** Returns true if the message author has a TelsaNix badge. */
    private static boolean hasTelsaNixBadge(UnifiedChatMessage msg) {
        if (msg.badges() == null) return false;
        for (ChatBadge b : msg.badges()) {
            if (b.label() != null && b.label().equalsIgnoreCase("telsanix")) return true;
        }
        return false;
    }

    private static boolean isTtsAllowed(UnifiedChatMessage msg, OverlayConfig cfg) {
        // ttsAllowAll admits everyone. Otherwise the author is admitted by a case-insensitive name
        // match in the allow list, or by a mod, broadcaster, VIP or subscriber badge when that
        // group is enabled.
        if (cfg.ttsAllowAll) return true;
        String nick = msg.author() != null ? msg.author().displayName() : "";
        if (!cfg.ttsAllowedUsers.isEmpty()) {
            for (String u : cfg.ttsAllowedUsers) {
                if (u.equalsIgnoreCase(nick)) return true;
            }
        }
        if (msg.badges() != null) {
            for (ChatBadge b : msg.badges()) {
                String lbl = b.label() != null ? b.label().toLowerCase() : "";
                if (cfg.ttsAllowMod && (lbl.equals("moderator") || lbl.equals("mod") || lbl.equals("broadcaster"))) return true;
                if (cfg.ttsAllowVip && lbl.equals("vip")) return true;
                // Any label beginning with "subscriber" counts, so labels with a suffix also
                // match.
                if (cfg.ttsAllowSub && (lbl.equals("subscriber") || lbl.startsWith("subscriber"))) return true;
            }
        }
        return false;
    }

    private static int getPlatMode(UnifiedChatMessage msg, OverlayConfig cfg) {
        // The modes are cumulative: 1 allows commands, 2 adds mentions and 3 adds reading every
        // message. An unknown platform or a null platform gets mode 1.
        return switch (msg.platform() != null ? msg.platform().name() : "") {
            case "TWITCH"  -> cfg.ttsModeTwitch;
            case "YOUTUBE" -> cfg.ttsModeYoutube;
            case "KICK"    -> cfg.ttsModeKick;
            case "TIKTOK"  -> cfg.ttsModeTiktok;
            default        -> 1;
        };
    }

    /** Mode 2 or higher — reads mentions aloud. */
    private static boolean isTtsMentionEnabled(UnifiedChatMessage msg, OverlayConfig cfg) {
        return getPlatMode(msg, cfg) >= 2;
    }

    /** Mode 1 or higher — allows TTS commands. */
    private static boolean isTtsCommandEnabled(UnifiedChatMessage msg, OverlayConfig cfg) {
        return getPlatMode(msg, cfg) >= 1;
    }

    /** Mode 3 or higher — reads every chat message aloud. */
    private static boolean isTtsReadAllEnabled(UnifiedChatMessage msg, OverlayConfig cfg) {
        return getPlatMode(msg, cfg) >= 3;
    }

    private static boolean isTtsBlockedText(String text) {
        if (text == null) return false;
        List<String> blocked = ConfigManager.get().overlay.ttsBlockedWords;
        // A null or empty list blocks nothing.
        if (blocked == null || blocked.isEmpty()) return false;
        String lc = text.toLowerCase();
        for (String w : blocked) {
            if (w == null || w.isBlank()) continue;
            // Matching is a case-insensitive substring test, so a blocked word also blocks longer
            // words that contain it. Blank entries are skipped so that they never block every
            // text.
            if (lc.contains(w.toLowerCase())) return true;
        }
        return false;
    }
}
