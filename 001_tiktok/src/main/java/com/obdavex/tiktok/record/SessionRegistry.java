/*
 * Tracks sessions by sessionId and runs each session's start on a cached pool of daemon threads,
 * so a slow connect does not hold the caller. A session that stops by itself stays mapped, and a
 * later START with the same id may take its slot only then. stop and stopAll remove entries and
 * disconnect them, and shutdown also stops the pool.
 */
package com.obdavex.tiktok.record;

import com.obdavex.tiktok.protocol.RecorderMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionRegistry {
    private static final Logger log = LoggerFactory.getLogger(SessionRegistry.class);

    private final Map<String, TiktokLiveSession> sessions = new ConcurrentHashMap<>();
    /**
     * Daemon threads do not keep the JVM alive, so pending connects never block process exit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "tiktok-live-session");
        thread.setDaemon(true);
        return thread;
    });

    public void start(RecorderMessage start, Consumer<RecorderMessage> eventSink) {
        String sessionId = start.sessionId;
        if (sessionId == null || sessionId.isBlank()) {
            // The error frame may carry a null sessionId here.
            eventSink.accept(RecorderMessage.error(sessionId, "sessionId is required"));
            return;
        }

        TiktokLiveSession session = new TiktokLiveSession(sessionId, eventSink);
        // Registered before connecting so a STOP arriving during the connect still finds and stops
        // it; putIfAbsent also turns away an id already running, even when two STARTs race. A
        // session that stopped by itself (live ended, disconnected) gives its id to the new one.
        TiktokLiveSession previous = sessions.putIfAbsent(sessionId, session);
        // Example: id a is mapped to a running session, so isStopped is false and the START is
        // refused. If that session had ended, replace swaps in the new one only if the map still
        // holds that same instance.
        if (previous != null && !(previous.isStopped() && sessions.replace(sessionId, previous, session))) {
            eventSink.accept(RecorderMessage.error(sessionId, "session already started: " + sessionId));
            return;
        }
        executor.submit(() -> {
            try {
                session.start(start);
            } catch (Exception e) {
                log.error("start session fail: {}", sessionId, e);
                // Two-argument remove drops only this instance and leaves a newer session under
                // the same id untouched.
                sessions.remove(sessionId, session);
                eventSink.accept(RecorderMessage.error(sessionId, e.getMessage()));
            }
        });
    }

    public void stop(String sessionId) {
        // A STOP with no sessionId stops every session.
        if (sessionId == null) {
            stopAll();
            return;
        }
        TiktokLiveSession session = sessions.remove(sessionId);
        if (session != null) {
            session.stop();
        }
    }

    public void stopAll() {
        sessions.values().forEach(TiktokLiveSession::stop);
        sessions.clear();
    }

    public boolean isEmpty() {
        return sessions.isEmpty();
    }

    public void shutdown() {
        stopAll();
        // shutdownNow also tries to interrupt start calls still running on the pool.
        executor.shutdownNow();
    }
}
