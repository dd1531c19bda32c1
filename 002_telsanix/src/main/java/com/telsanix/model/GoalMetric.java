package com.telsanix.model;

/** What kind of event counts toward the stream goal widget. */
public enum GoalMetric {
    DONATIONS("Donaciones", false, "USD"),
    KICKS("Kicks de Kick", true, "Kicks"),
    SUPERCHATS("Super Chats de YouTube", false, "USD"),
    TIKTOK_COINS("Monedas de TikTok", true, "monedas"),
    SUBS("Suscripciones", true, "subs"),
    FOLLOWERS("Seguidores nuevos", true, "seguidores");

    /** Display label of the metric. */
    public final String label;
    /** If true the goal is counted in whole units; if false, in fractional amounts. */
    public final boolean wholeNumber;
    /** Unit word shown with the amount, e.g. "Kicks" / "seguidores". */
    public final String unit;

    /**
     * wholeNumber only records how amounts are counted; label and unit are display text.
     */
    GoalMetric(String label, boolean wholeNumber, String unit) {
        this.label = label;
        this.wholeNumber = wholeNumber;
        this.unit = unit;
    }

    /** Cycles to the next metric (wraps around). */
    public GoalMetric next() {
        GoalMetric[] values = GoalMetric.values();
        // Wraps from the last constant back to the first: FOLLOWERS.next() is (5 + 1) % 6 = 0,
        // DONATIONS. Reordering or adding constants changes this cycle order.
        return values[(this.ordinal() + 1) % values.length];
    }
}
