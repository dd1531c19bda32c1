package com.telsanix.platform.twitch;

import java.util.List;

/**
 * Estado en memoria de la encuesta / predicción de Twitch en el canal actual.
 *
 * <p>Singleton — siempre hay a lo sumo una encuesta activa por canal.</p>
 */
public final class TwitchPollState {
    public static final TwitchPollState INSTANCE = new TwitchPollState();

    /** Opción de encuesta o resultado de predicción. */
    public record Choice(String name, int percent) {}

    /** Datos de encuesta o predicción activa. */
    public record Snapshot(String title, List<Choice> choices) {}

    private static final long FADE_MS = 8_000L;

    private volatile Snapshot poll       = null;
    /** Epoch-ms en que la encuesta dejó de estar activa. 0 = sigue activa. */
    private volatile long     pollInactiveSinceMs = 0;
    /** Título de la encuesta que el usuario descartó manualmente. */
    private volatile String   dismissedPollTitle  = null;

    private volatile Snapshot prediction  = null;
    private volatile long     predictionInactiveSinceMs = 0;
    private volatile String   dismissedPredictionTitle  = null;

    private TwitchPollState() {}

    // ── Encuesta ──────────────────────────────────────────────────────────────

    public void updatePoll(Snapshot s) {
        // A dismissed title blocks only an update with that exact title; a different title
        // replaces the snapshot and stays visible. A null snapshot throws here, so callers clear
        // with clearPoll() instead.
        if (dismissedPollTitle != null && dismissedPollTitle.equals(s.title())) return;
        poll = s;
        pollInactiveSinceMs = 0; // reactivada
    }

    /** Llama esto cuando la encuesta terminó. El contenido permanece
     *  visible durante {@value #FADE_MS} ms. */
    public void markPollInactive() {
        // Only the first call stamps the time, so repeated "ended" events do not push the fade
        // window back. updatePoll resets the stamp to 0.
        if (pollInactiveSinceMs == 0) pollInactiveSinceMs = System.currentTimeMillis();
    }

    /** Oculta la encuesta sin mostrar fade-out. */
    public void clearPoll() {
        // Unlike dismissPoll, this also clears the dismissed title, so any later title is accepted
        // again.
        poll = null;
        pollInactiveSinceMs = 0;
        dismissedPollTitle = null;
    }

    /** Oculta la encuesta actual manualmente.
     *  Las actualizaciones posteriores con el mismo título son ignoradas hasta
     *  que se limpie el estado o llegue una encuesta con título distinto. */
    public void dismissPoll() {
        // The title is remembered before the snapshot is dropped, and only while a snapshot
        // exists, so a second dismiss keeps the earlier title.
        if (poll != null) dismissedPollTitle = poll.title();
        poll = null;
        pollInactiveSinceMs = 0;
    }

    // ── Predicción ────────────────────────────────────────────────────────────

    public void updatePrediction(Snapshot s) {
        // Same title filter as updatePoll. An update with that exact title after a dismiss is
        // ignored.
        if (dismissedPredictionTitle != null && dismissedPredictionTitle.equals(s.title())) return;
        prediction = s;
        predictionInactiveSinceMs = 0;
    }

    public void markPredictionInactive() {
        if (predictionInactiveSinceMs == 0) predictionInactiveSinceMs = System.currentTimeMillis();
    }

    public void clearPrediction() {
        prediction = null;
        predictionInactiveSinceMs = 0;
        dismissedPredictionTitle = null;
    }

    /**
     * Same rules as dismissPoll, applied to the prediction fields.
     */
    public void dismissPrediction() {
        if (prediction != null) dismissedPredictionTitle = prediction.title();
        prediction = null;
        predictionInactiveSinceMs = 0;
    }

    // ── Accessors con auto-fade ────────────────────────────────────────────────

    /** Devuelve la encuesta activa, o null si no hay ninguna o ya se fue el fade. */
    public Snapshot visiblePoll() {
        // Expires only once more than FADE_MS has passed. With the end stamped at 10,000 ms, a
        // read at 18,000 still returns the poll and a read at 18,001 clears it.
        if (poll != null && pollInactiveSinceMs != 0 &&
                System.currentTimeMillis() - pollInactiveSinceMs > FADE_MS) {
            // The lazy expiry also drops the dismissed title, so after a fade a later poll with
            // the same title shows again.
            poll = null; pollInactiveSinceMs = 0; dismissedPollTitle = null;
        }
        return poll;
    }

    /** Devuelve la predicción activa, o null si no hay ninguna o ya se fue el fade. */
    public Snapshot visiblePrediction() {
        if (prediction != null && predictionInactiveSinceMs != 0 &&
                System.currentTimeMillis() - predictionInactiveSinceMs > FADE_MS) {
            prediction = null; predictionInactiveSinceMs = 0; dismissedPredictionTitle = null;
        }
        return prediction;
    }
}
