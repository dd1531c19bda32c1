package com.telsanix.render;

/**
 * Tracks when the overlay goes from active to away (not visible or not focused), and
 * exposes the boundary timestamp so a "new messages" separator can be drawn.
 *
 * <p>The marker is only shown for up to {@value MARKER_DISPLAY_MS} ms after the overlay
 * becomes active again — it is anchored to that wall-clock instant.
 */
public final class NewMessagesTracker {

	public static final NewMessagesTracker INSTANCE = new NewMessagesTracker();

	private NewMessagesTracker() {}

	/** How long the separator line stays visible after the overlay becomes active again. */
	private static final long MARKER_DISPLAY_MS = 10_000L;

	/**
	 * These two fields are only read and written in tick, so tick is expected to be called from
	 * one thread.
	 */
	private boolean wasAway = false;
	private long awayStartMs = 0L;
	/** Boundary timestamp of the current marker. -1 = no active marker. */
	private volatile long markerBoundaryMs = -1L;
	/** Wall-clock time when the current {@link #markerBoundaryMs} was set. Used for the expiry timer. */
	private volatile long markerShownAtMs = 0L;

	/** Detects transitions between away and active. */
	public void tick(boolean visible, boolean focused) {
		boolean away = !visible || !focused;
		// Only the edge into away records a start time; staying away keeps the first timestamp.
		if (away && !wasAway) {
			awayStartMs = System.currentTimeMillis();
		} else if (!away && wasAway) {
			// The boundary is the moment the overlay went away, so messages newer than it count as
			// new.
			markerBoundaryMs = awayStartMs;
			markerShownAtMs = System.currentTimeMillis();
		}
		wasAway = away;
	}

	/**
	 * Returns the boundary timestamp for drawing the "new messages" separator, or -1 if no
	 * marker should be shown (not set, or expired after {@value MARKER_DISPLAY_MS} ms).
	 * Auto-clears itself once the display window has passed.
	 */
	public long activeBoundaryMs() {
		if (markerBoundaryMs < 0) return -1L;
		// Expiry counts from when the overlay became active again, not from the boundary; a long
		// absence still shows the marker for the full 10 s.
		if (System.currentTimeMillis() - markerShownAtMs > MARKER_DISPLAY_MS) {
			markerBoundaryMs = -1L;
			return -1L;
		}
		return markerBoundaryMs;
	}

	/** Manually remove the marker. */
	public void clear() {
		markerBoundaryMs = -1L;
	}
}
