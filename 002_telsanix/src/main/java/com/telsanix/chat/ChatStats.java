package com.telsanix.chat;

import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.UnifiedChatMessage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Accumulates rolling chat statistics for an active session:
 *
 * <ul>
 *   <li>Message rate over rolling 10 s buckets covering the last 10 minutes</li>
 *   <li>Top chatters by total message count</li>
 *   <li>Top emotes by total usage count</li>
 * </ul>
 *
 * <p>All counting is driven by {@link #record(UnifiedChatMessage)}. State is kept in
 * atomic and concurrent structures so the accessor methods can be read from another
 * thread without extra synchronisation.
 *
 * <p>Call {@link #reset()} at the start of a new chat session (or when the user resets
 * the stats manually).
 */
public final class ChatStats {

    public static final ChatStats INSTANCE = new ChatStats();

    // ── Session ──────────────────────────────────────────────────────────────

    private final AtomicLong sessionStartMs  = new AtomicLong(System.currentTimeMillis());
    private final AtomicInteger totalMessages = new AtomicInteger();

    // ── Per-user / per-emote counts ────────────────────────────────────────────

    private final ConcurrentHashMap<String, AtomicInteger> perUser  = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, AtomicInteger> perEmote = new ConcurrentHashMap<>();

    // ── Rolling message-per-minute buckets ────────────────────────────────────
    //
    // 60 buckets × 10 s = 10-minute rolling window.
    // recentRatePerMinute(windowSec=60) sums the 6 most recent buckets and divides by 1 minute.

    private static final int  BUCKET_MS    = 10_000;
    private static final int  BUCKET_COUNT = 60;
    private final AtomicIntegerArray buckets = new AtomicIntegerArray(BUCKET_COUNT);
    private volatile long lastBucketSlot   = System.currentTimeMillis() / BUCKET_MS;

    // ── Hype detection ────────────────────────────────────────────────────────
    //
    // Triggered when recent rate exceeds the user-set threshold.
    // A cooldown of HYPE_COOLDOWN_MS prevents rapid repeated triggers.

    private static final long HYPE_COOLDOWN_MS = 60_000L; // 60 s between triggers
    private volatile long lastHypeTriggerMs = 0L;

    private ChatStats() {}

    // ── Recording ─────────────────────────────────────────────────────────────

    /**
     * Records a message into the stats accumulators.
     * Non-CHAT messages are ignored.
     */
    public void record(UnifiedChatMessage msg) {
        if (msg.type() != MessageType.CHAT) return;

        totalMessages.incrementAndGet();

        if (msg.author() != null && msg.author().displayName() != null) {
            perUser.computeIfAbsent(msg.author().displayName(), k -> new AtomicInteger())
                    .incrementAndGet();
        }

        if (msg.segments() != null) {
            for (MessageSegment seg : msg.segments()) {
                if (seg instanceof MessageSegment.EmoteSegment es) {
                    perEmote.computeIfAbsent(es.name(), k -> new AtomicInteger()).incrementAndGet();
                }
            }
        }

        recordBucket();
    }

    private void recordBucket() {
        long nowSlot = System.currentTimeMillis() / BUCKET_MS;
        maintainBuckets(nowSlot);
        // Increment is outside the lock: a message landing just as another thread rolls the slot
        // may be counted in the bucket being cleared and lost, which only costs one message of
        // rate accuracy.
        buckets.incrementAndGet(floorModInt(nowSlot, BUCKET_COUNT));
    }

    /** Zero out any buckets that have scrolled off the 10-minute window. */
    private synchronized void maintainBuckets(long nowSlot) {
        // A slot that has not advanced, or a clock that stepped backwards, leaves the ring
        // untouched so counts already in the current bucket are kept.
        if (nowSlot <= lastBucketSlot) return;

        // Start after the last slot already cleared, but never more than one full ring back: after
        // a gap of over 10 minutes every bucket is zeroed once instead of looping over every
        // missed slot.
        long from = Math.max(lastBucketSlot + 1, nowSlot - BUCKET_COUNT + 1);
        for (long s = from; s <= nowSlot; s++) {
            buckets.set(floorModInt(s, BUCKET_COUNT), 0);
        }
        lastBucketSlot = nowSlot;
    }

    private static int floorModInt(long slot, int mod) {
        // floorMod keeps the index in 0..59 even for negative slots, where % would give a negative
        // array index.
        return (int) Math.floorMod(slot, (long) mod);
    }

    // ── Bucket access (sparkline graph) ──────────────────────────────────────

    /**
     * Returns the {@code n} most-recent 10-second message-count buckets,
     * oldest first (index 0) and newest last (index n-1).
     *
     * @param n number of buckets to return (max 60 = 10-minute window)
     */
    public int[] recentBuckets(int n) {
        maintainBuckets(System.currentTimeMillis() / BUCKET_MS);
        n = Math.min(n, BUCKET_COUNT);
        // The clock is read again after the maintain call, so near a 10 s boundary the current
        // slot may be one not yet zeroed and still hold counts from ten minutes ago.
        long nowSlot = System.currentTimeMillis() / BUCKET_MS;
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            // Index 0 is the slot n-1 steps back, index n-1 is the current slot; a zero or
            // negative n returns an empty array.
            long slot = nowSlot - (n - 1 - i);
            result[i] = buckets.get(floorModInt(slot, BUCKET_COUNT));
        }
        return result;
    }

    // ── Rate ──────────────────────────────────────────────────────────────────

    /**
     * Estimated messages-per-minute over the last {@code windowSec} seconds.
     *
     * @param windowSec lookback window (max 600 = full 10-minute rolling window)
     */
    public double recentRatePerMinute(int windowSec) {
        maintainBuckets(System.currentTimeMillis() / BUCKET_MS);
        // Window is rounded down to whole 10 s buckets and clamped to 1..60; for example 15 s
        // gives 1 bucket, 60 s gives 6, and 0 or negative still reads 1 bucket.
        int nBuckets = Math.max(1, Math.min(BUCKET_COUNT, (windowSec * 1000) / BUCKET_MS));
        int[] recent = recentBuckets(nBuckets);
        int sum = 0;
        for (int v : recent) sum += v;
        // Divides by the bucket span actually summed, not the requested window, so 1 bucket
        // holding 5 messages yields 5 / (10 / 60) = 30 per minute.
        double actualWindowSec = nBuckets * (BUCKET_MS / 1000.0);
        // Convert from messages-in-actualWindowSec to messages-per-minute
        return sum / (actualWindowSec / 60.0);
    }

    // ── Hype check ────────────────────────────────────────────────────────────

    /**
     * Checks whether the current message rate has crossed {@code thresholdPerMin}.
     * If so (and the cooldown has elapsed) updates the hype trigger timestamp and
     * returns {@code true} — the caller should then trigger visual/audio feedback.
     */
    public boolean checkHype(int thresholdPerMin) {
        if (thresholdPerMin <= 0) return false;
        long now = System.currentTimeMillis();
        // Cooldown is checked before the rate, so no trigger happens within 60 s of the last one
        // whatever the rate.
        if (now - lastHypeTriggerMs < HYPE_COOLDOWN_MS) return false;
        // A 15 s request reads only the current 10 s bucket, which may have just started, so the
        // reported rate can swing sharply.
        if (recentRatePerMinute(15) >= thresholdPerMin) {
            lastHypeTriggerMs = now;
            return true;
        }
        return false;
    }

    // ── Maintenance ───────────────────────────────────────────────────────────

    /**
     * Resets all accumulators and the rolling bucket window.
     * Call when a new chat session starts.
     */
    public void reset() {
        sessionStartMs.set(System.currentTimeMillis());
        totalMessages.set(0);
        perUser.clear();
        perEmote.clear();
        for (int i = 0; i < BUCKET_COUNT; i++) buckets.set(i, 0);
        lastBucketSlot  = System.currentTimeMillis() / BUCKET_MS;
        lastHypeTriggerMs = 0;
    }

    // ── Public read accessors ─────────────────────────────────────────────────

    /** Total number of messages recorded in this session. */
    public int totalMessages() { return totalMessages.get(); }

    /** Session-average message rate (msgs / minute elapsed since session start). */
    public double messagesPerMinute() {
        long elapsed = System.currentTimeMillis() - sessionStartMs.get();
        // Under one second of elapsed time returns 0 so the per-minute division never blows up on
        // a near-zero elapsed time.
        if (elapsed < 1_000) return 0.0;
        return totalMessages.get() / (elapsed / 60_000.0);
    }

    public long sessionStartMs() { return sessionStartMs.get(); }

    /**
     * Returns the top {@code n} chatters sorted by message count (descending).
     */
    public List<Map.Entry<String, AtomicInteger>> topChatters(int n) {
        return topN(perUser, n);
    }

    /**
     * Returns the top {@code n} emotes sorted by usage count (descending).
     */
    public List<Map.Entry<String, AtomicInteger>> topEmotes(int n) {
        return topN(perEmote, n);
    }

    private static List<Map.Entry<String, AtomicInteger>> topN(
            ConcurrentHashMap<String, AtomicInteger> map, int n) {
        List<Map.Entry<String, AtomicInteger>> list = new ArrayList<>(map.entrySet());
        // Negating the count sorts descending; ties keep map iteration order, which is
        // unspecified.
        list.sort(Comparator.comparingInt(e -> -e.getValue().get()));
        // The list returned is a view onto a fresh copy, but its entries hold the live counters,
        // so the counts shown can keep changing after return.
        return list.subList(0, Math.min(n, list.size()));
    }
}
