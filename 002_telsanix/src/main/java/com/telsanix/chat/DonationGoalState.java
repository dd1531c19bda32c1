package com.telsanix.chat;

import com.telsanix.model.GoalMetric;

import java.util.EnumMap;
import java.util.Map;

/**
 * Singleton that accumulates donation amounts per {@link GoalMetric} in memory.
 */
public final class DonationGoalState {

    public static final DonationGoalState INSTANCE = new DonationGoalState();

    /**
     * Every metric is filled with 0.0 at construction, so the map always holds a value for each
     * metric.
     */
    private final Map<GoalMetric, Double> totals = new EnumMap<>(GoalMetric.class);

    private DonationGoalState() {
        for (GoalMetric m : GoalMetric.values()) {
            totals.put(m, 0.0);
        }
    }

    /**
     * Adds {@code amount} to the accumulator for {@code metric}.
     * Silently ignores non-positive, NaN and infinite values.
     */
    public synchronized void add(GoalMetric metric, double amount) {
        // Rejecting NaN and infinities keeps one bad amount from permanently poisoning a running
        // total.
        if (amount <= 0 || Double.isNaN(amount) || Double.isInfinite(amount)) return;
        totals.merge(metric, amount, Double::sum);
    }

    /**
     * Returns the current accumulated total for {@code metric}.
     */
    public synchronized double total(GoalMetric metric) {
        // The default is never hit for a non-null metric, since every key is filled.
        return totals.getOrDefault(metric, 0.0);
    }

    /**
     * Resets the accumulator for a single metric back to zero.
     */
    public synchronized void reset(GoalMetric metric) {
        totals.put(metric, 0.0);
    }

    /**
     * Resets all accumulators back to zero.
     */
    public synchronized void resetAll() {
        for (GoalMetric m : GoalMetric.values()) {
            totals.put(m, 0.0);
        }
    }
}
