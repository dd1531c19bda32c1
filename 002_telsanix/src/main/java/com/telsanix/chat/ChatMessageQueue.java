package com.telsanix.chat;

import com.telsanix.model.UnifiedChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.function.Predicate;

public class ChatMessageQueue {

    /** Default history retention = maxMessages × this multiplier. */
    private static final int DEFAULT_MULTIPLIER = 10;

    /** Minimum history size. */
    private static final int MIN_HISTORY = 100;

    private final LinkedBlockingDeque<UnifiedChatMessage> deque;
    private volatile int maxSize;
    private volatile int capacity;
    private volatile int historyMultiplier;

    public ChatMessageQueue(int maxMessages) {
        this(maxMessages, DEFAULT_MULTIPLIER);
    }

    public ChatMessageQueue(int maxMessages, int historyMult) {
        this.maxSize           = maxMessages;
        this.historyMultiplier = Math.max(1, historyMult);
        this.capacity          = Math.max(MIN_HISTORY, maxMessages * this.historyMultiplier);
        // Unbounded; add() enforces the (resizable) capacity.
        this.deque             = new LinkedBlockingDeque<>();
    }

    public void add(UnifiedChatMessage message) {
        // Oldest messages are evicted when the history capacity is reached.
        while (deque.size() >= capacity) {
            deque.pollFirst();
        }
        deque.addLast(message);
    }

    public List<UnifiedChatMessage> getSnapshot() {
        return Collections.unmodifiableList(new ArrayList<>(deque));
    }

    /** Fills {@code out} with the newest {@code limit} messages accepted by {@code keep}. */
    public void drainTailFiltered(int limit, Predicate<UnifiedChatMessage> keep, List<UnifiedChatMessage> out) {
        drainWindowFiltered(limit, 0, keep, out);
    }

    /**
     * Fills {@code out} (oldest-first) with up to {@code limit} messages accepted by {@code keep},
     * skipping the newest {@code skipFromEnd} accepted ones. Returns the total number of
     * accepted messages.
     */
    public int drainWindowFiltered(int limit, int skipFromEnd,
                                   Predicate<UnifiedChatMessage> keep,
                                   List<UnifiedChatMessage> out) {
        out.clear();
        if (limit <= 0 && skipFromEnd <= 0) {
            // Caller wants a total count only — iterate once.
            return countFiltered(keep);
        }

        int totalFiltered = 0;
        int skipped       = 0;

        // Backward walk from newest over the whole deque so the total is also known.
        var it = deque.descendingIterator();
        while (it.hasNext()) {
            UnifiedChatMessage m = it.next();
            if (!keep.test(m)) continue;
            totalFiltered++;
            if (skipped < skipFromEnd) {
                skipped++;
                continue;
            }
            if (out.size() < limit) {
                out.add(m);
            }
        }

        // Backward walk produced newest-first — flip to oldest-first for
        // sequential drawing.
        Collections.reverse(out);
        return totalFiltered;
    }

    private int countFiltered(Predicate<UnifiedChatMessage> keep) {
        int n = 0;
        for (var m : deque) if (keep.test(m)) n++;
        return n;
    }

    public void clear() {
        deque.clear();
    }

    public int size() {
        return deque.size();
    }

    /**
     * Resize the on-screen budget. History capacity is recomputed as
     * {@code max(MIN_HISTORY, newMax × historyMult)}.
     */
    public void setMaxSize(int newMax, int historyMult) {
        this.maxSize  = newMax;
        this.historyMultiplier = Math.max(1, historyMult);
        this.capacity = Math.max(MIN_HISTORY, newMax * historyMultiplier);
    }

    public int getMaxSize() {
        return maxSize;
    }
}
