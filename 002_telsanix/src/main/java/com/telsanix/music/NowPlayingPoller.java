/*
 * Finds the current Windows media session on a fixed schedule and publishes it to NowPlayingState.
 * start() schedules poll(), which calls query() to write "GET" to one long-lived PowerShell
 * process and then waits on a one-slot queue that a daemon thread fills from the process's stdout.
 * poll() parses that JSON line into a snapshot, swaps in Spotify data when the session's app id
 * mentions Spotify and a fetch succeeds, and hands the snapshot with the album-art bytes to
 * NowPlayingState; empty or title-less replies mark the state inactive instead. The process, its
 * writer and the queue are shared fields, created by startProcess() and reset together by
 * killProcess(), both under the class monitor.
 */
package com.telsanix.music;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.platform.spotify.SpotifyNowPlayingFetcher;
import com.telsanix.util.ModLogger;
import com.telsanix.util.ThreadUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Polls Windows System Media Transport Controls on a fixed interval to discover what is
 * playing along with its album art.
 *
 * One persistent PowerShell process is kept alive instead of starting a new one on every tick.
 * Each poll writes a single "GET" line to stdin and reads back one line of JSON (with album-art
 * bytes base64 inlined).
 */
public final class NowPlayingPoller {

    /**
     * Single shared instance; killProcess() reaches the process fields through it because that
     * method is static.
     */
    public static final NowPlayingPoller INSTANCE = new NowPlayingPoller();

    /**
     * Computed once at construction; when false, start() returns at once, so no schedule is set up
     * and no PowerShell process is ever spawned.
     */
    private final boolean windows = System.getProperty("os.name", "").toLowerCase().contains("win");

    /**
     * Handle of the scheduled poll loop, kept so stop() can cancel it; volatile so a reassignment
     * by start() or stop() is seen by other threads.
     */
    private volatile ScheduledFuture<?> task;

    // ── Persistent PowerShell process ─────────────────────────────────────────
    // Started under the class lock in query(); reset by killProcess().
    private volatile Process winProcess;
    /**
     * Writes commands to the process's stdin; null when there is no process or it failed to start,
     * which query() treats as no answer.
     */
    private volatile PrintWriter winWriter;
    /**
     * Capacity is one and the reader thread uses offer(), so a line arriving while an earlier one
     * is still unread is dropped instead of blocking the reader.
     */
    private volatile ArrayBlockingQueue<String> respQueue; // background reader → poll thread
    /**
     * Upper bound on one poll's wait; with a fixed-delay schedule a silent process can push the
     * next poll back by up to 4 seconds beyond the interval, after which the process is killed and
     * restarted.
     */
    private static final int RESPONSE_TIMEOUT_SEC = 4;

    /**
     * The PowerShell script run once as the persistent session. Response protocol:
     *  - stdin line  : "GET"
     *  - stdout line : compressed JSON { title, artist, appId, status, positionSec, durationSec, thumbnailBase64 }
     *                  or "{}" when no media session is active.
     */
    private static final String SCRIPT = String.join("\n",
            "[Console]::InputEncoding=[System.Text.Encoding]::UTF8",
            "[Console]::OutputEncoding=[System.Text.Encoding]::UTF8",
            "Add-Type -AssemblyName System.Runtime.WindowsRuntime",
            "$asTaskGeneric = ([System.WindowsRuntimeSystemExtensions].GetMethods() | Where-Object { $_.Name -eq 'AsTask' -and $_.GetParameters().Count -eq 1 -and $_.GetParameters()[0].ParameterType.Name -eq 'IAsyncOperation`1' })[0]",
            "function Await($WinRtTask, $ResultType) {",
            "    $asTask = $asTaskGeneric.MakeGenericMethod($ResultType)",
            "    $netTask = $asTask.Invoke($null, @($WinRtTask))",
            "    $netTask.Wait(-1) | Out-Null",
            "    $netTask.Result",
            "}",
            "[Windows.Media.Control.GlobalSystemMediaTransportControlsSessionManager,Windows.Media.Control,ContentType=WindowsRuntime] | Out-Null",
            "",
            "function Get-NowPlaying {",
            "    try {",
            "        $mgr = Await ([Windows.Media.Control.GlobalSystemMediaTransportControlsSessionManager]::RequestAsync()) ([Windows.Media.Control.GlobalSystemMediaTransportControlsSessionManager])",
            "",
            "        # GetCurrentSession() no siempre es \"lo que suena ahora\" \u2014 Windows la deja",
            "        # pegada a la \u00faltima app con la que interactuaste (ej. Spotify en pausa)",
            "        # aunque haya otra sesi\u00f3n (ej. una pesta\u00f1a del navegador) reproduciendo de",
            "        # verdad. Por eso recorremos TODAS las sesiones y priorizamos la que est\u00e9",
            "        # realmente en estado Playing; solo si ninguna lo est\u00e1, caemos a",
            "        # GetCurrentSession() (para seguir mostrando algo pausado en vez de nada).",
            "        $session = $null",
            "        foreach ($s in $mgr.GetSessions()) {",
            "            try {",
            "                if ($s.GetPlaybackInfo().PlaybackStatus -eq [Windows.Media.Control.GlobalSystemMediaTransportControlsSessionPlaybackStatus]::Playing) {",
            "                    $session = $s",
            "                    break",
            "                }",
            "            } catch {}",
            "        }",
            "        if (-not $session) { $session = $mgr.GetCurrentSession() }",
            "        if (-not $session) { return '{}' }",
            "        $props = Await ($session.TryGetMediaPropertiesAsync()) ([Windows.Media.Control.GlobalSystemMediaTransportControlsSessionMediaProperties])",
            "        $timeline = $session.GetTimelineProperties()",
            "        $playback = $session.GetPlaybackInfo()",
            "        $thumbBase64 = $null",
            "        try {",
            "            $thumbRef = $props.Thumbnail",
            "            if ($thumbRef) {",
            "                $stream = Await ($thumbRef.OpenReadAsync()) ([Windows.Storage.Streams.IRandomAccessStreamWithContentType])",
            "                $size = [int]$stream.Size",
            "                if ($size -gt 0 -and $size -lt 2000000) {",
            "                    $streamReader = New-Object Windows.Storage.Streams.DataReader($stream)",
            "                    Await ($streamReader.LoadAsync($size)) ([uint32]) | Out-Null",
            "                    $bytes = New-Object byte[] $size",
            "                    $streamReader.ReadBytes($bytes)",
            "                    $thumbBase64 = [Convert]::ToBase64String($bytes)",
            "                }",
            "            }",
            "        } catch {}",
            "        $obj = [ordered]@{",
            "            title = $props.Title",
            "            artist = $props.Artist",
            "            appId = $session.SourceAppUserModelId",
            "            status = $playback.PlaybackStatus.ToString()",
            "            positionSec = [math]::Round($timeline.Position.TotalSeconds, 1)",
            "            durationSec = [math]::Round($timeline.EndTime.TotalSeconds, 1)",
            "            thumbnailBase64 = $thumbBase64",
            "        }",
            "        return ($obj | ConvertTo-Json -Compress)",
            "    } catch {",
            "        return '{}'",
            "    }",
            "}",
            "",
            "while ($null -ne ($line = [Console]::ReadLine())) {",
            "    if ($line -eq 'GET') {",
            "        Write-Output (Get-NowPlaying)",
            "        [Console]::Out.Flush()",
            "    }",
            "}",
            ""
    );

    /**
     * Private so INSTANCE stays the only poller and the only owner of the PowerShell process.
     */
    private NowPlayingPoller() {
    }

    public void start() {
        if (!windows) {
            return;
        }
        // Stopping first makes a second start() replace the scheduled task rather than add
        // another, and it also kills the old process and empties the shared state.
        stop();
        // Clamped to at least one second, so a config value of 0 or a negative number gives a
        // 1-second interval; it is read only here, so a changed interval applies on the next
        // start().
        int interval = Math.max(1, ConfigManager.get().overlay.music.pollIntervalSec);
        // An initial delay of 0 runs the first poll at once; the fixed delay counts from the end
        // of each poll, so a poll blocked in query() never overlaps the next one.
        this.task = ThreadUtil.SCHEDULER.scheduleWithFixedDelay(this::poll, 0L, interval, TimeUnit.SECONDS);
    }

    public void stop() {
        ScheduledFuture<?> current = this.task;
        if (current != null) {
            // cancel(false) does not interrupt a poll already in progress; that poll is left to
            // finish.
            current.cancel(false);
            this.task = null;
        }
        // Killing the process and clearing the state hides the widget and releases the album-art
        // texture right away instead of waiting out the inactive grace period.
        killProcess();
        NowPlayingState.INSTANCE.clear();
    }

    private void poll() {
        try {
            // Checked on every tick, so turning music off in the config stops the queries without
            // stopping the schedule; the state is left as it was rather than marked inactive.
            if (!ConfigManager.get().overlay.music.enabled) {
                return;
            }
            String json = query();
            // null covers a failed start, a timeout or an interrupt inside query(); each counts as
            // no session and starts the grace period before the widget hides.
            if (json == null || json.isBlank()) {
                ModLogger.debug("[Music] SMTC no devolvi\u00f3 ninguna sesi\u00f3n este poll.");
                NowPlayingState.INSTANCE.markInactive();
                return;
            }
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            // The script answers "{}" when there is no session or it hit an error, which lands
            // here: with no title key the session is treated as inactive.
            if (!obj.has("title") || obj.get("title").isJsonNull()) {
                ModLogger.debug("[Music] SMTC devolvi\u00f3 sesi\u00f3n sin t\u00edtulo (appId={}), se ignora: {}", str(obj, "appId"), json);
                NowPlayingState.INSTANCE.markInactive();
                return;
            }
            String title = obj.get("title").getAsString();
            String artist = str(obj, "artist");
            String status = str(obj, "status");
            String appId = str(obj, "appId");
            ModLogger.debug("[Music] SMTC: appId={} status={} title={}", appId, status, title);
            // Missing or JSON-null timing fields default to 0.0; a duration of 0 later means
            // livePositionSec() applies no cap.
            double pos = obj.has("positionSec") && !obj.get("positionSec").isJsonNull() ? obj.get("positionSec").getAsDouble() : 0.0D;
            double dur = obj.has("durationSec") && !obj.get("durationSec").isJsonNull() ? obj.get("durationSec").getAsDouble() : 0.0D;
            byte[] thumb = null;
            // A thumbnail that is not valid base64 is dropped silently, leaving thumb null so
            // update() clears any album art on screen.
            if (obj.has("thumbnailBase64") && !obj.get("thumbnailBase64").isJsonNull()) {
                try {
                    thumb = Base64.getDecoder().decode(obj.get("thumbnailBase64").getAsString());
                } catch (Exception ignored) {
                }
            }
            // One timestamp is shared by whichever snapshot gets stored and becomes the baseline
            // from which livePositionSec() extrapolates.
            long capturedAtMs = System.currentTimeMillis();
            // Tagged "smtc" as its source; this snapshot is stored only when the Spotify branch
            // below does not return first.
            NowPlayingState.Snapshot snap = new NowPlayingState.Snapshot(title, artist, status, pos, dur, appId, "smtc", capturedAtMs);

            // When Spotify is the detected source and a Spotify account is linked, prefer the
            // Spotify data (falling back to the SMTC thumbnail if it has no album art). Falls
            // through to the plain SMTC snapshot when the fetcher returns nothing.
            if (appId != null && appId.toLowerCase().contains("spotify")) {
                SpotifyNowPlayingFetcher.Snapshot spotifySnap = SpotifyNowPlayingFetcher.fetchIfConnected();
                if (spotifySnap != null) {
                    // The playing flag becomes "Playing" or "Paused", the same words
                    // PlaybackStatus.ToString() yields in the script, so livePositionSec() treats
                    // both sources alike; the SMTC appId is kept while the source tag becomes
                    // "spotify".
                    NowPlayingState.INSTANCE.update(
                            new NowPlayingState.Snapshot(
                                    spotifySnap.title(),
                                    spotifySnap.artists(),
                                    spotifySnap.isPlaying() ? "Playing" : "Paused",
                                    spotifySnap.positionSec(),
                                    spotifySnap.durationSec(),
                                    appId,
                                    "spotify",
                                    capturedAtMs
                            ),
                            spotifySnap.albumArt() != null ? spotifySnap.albumArt() : thumb);
                    // Returns so the SMTC snapshot built above is not stored over the Spotify one.
                    return;
                }
            }

            // Reached for any app whose id does not mention Spotify, or when the Spotify fetch
            // gave nothing.
            NowPlayingState.INSTANCE.update(snap, thumb);
        } catch (Exception e) {
            // Catching every exception, including a parse failure on a malformed line, keeps the
            // scheduleWithFixedDelay task alive, since a periodic task that throws is not run
            // again.
            ModLogger.debug("[Music] Poll error: {}", e.getMessage());
        }
    }

    /**
     * Returns "" rather than null for an absent or JSON-null key, so the string fields filled from
     * it are never null.
     */
    private static String str(JsonObject obj, String key) {
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : "";
    }

    /**
     * Sends one "GET" to the persistent PowerShell process and waits for the single JSON line
     * it responds with. Restarts the process transparently if it crashed or never started.
     * Returns null on timeout (which also kills the process so the next call restarts it).
     */
    private String query() {
        // Local copy of the queue, taken under the lock, because killProcess() may null the field
        // while this thread waits.
        ArrayBlockingQueue<String> queue;
        // This monitor is the one killProcess() locks, so starting, writing and killing never
        // interleave; the wait below runs outside it so stop() is not held up for the full
        // timeout.
        synchronized (NowPlayingPoller.class) {
            // Covers both the first call and a process that exited on its own; killProcess() first
            // clears any stale writer and queue.
            if (winProcess == null || !winProcess.isAlive()) {
                killProcess();
                startProcess();
            }
            // Still null only when startProcess() failed; the poll then counts as no session and
            // the next call tries to start the process again.
            if (winWriter == null) {
                return null;
            }
            // The script ignores any line other than "GET"; the flush is needed because the writer
            // was built without autoflush, so the command would otherwise stay in the buffer.
            winWriter.println("GET");
            winWriter.flush();
            queue = respQueue;
        }
        try {
            // Blocks up to RESPONSE_TIMEOUT_SEC seconds; a null queue means the process was killed
            // in between, which returns null just like a timeout.
            String resp = queue != null ? queue.poll(RESPONSE_TIMEOUT_SEC, TimeUnit.SECONDS) : null;
            if (resp == null) {
                ModLogger.debug("[Music] SMTC no respondi\u00f3 en {}s, reiniciando proceso", RESPONSE_TIMEOUT_SEC);
                // Killing the silent process makes the next query() start a fresh one instead of
                // waiting on it again.
                killProcess();
            }
            return resp;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the thread running the poll still sees the
            // interruption.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private void startProcess() {
        try {
            // The whole script is passed as one -Command argument; it then loops reading stdin, so
            // the process lives until it is killed or its stdin closes.
            ProcessBuilder pb = new ProcessBuilder("powershell", "-NoProfile", "-NonInteractive", "-Command", SCRIPT);
            // Stderr stays apart from stdout so error text never reaches the response queue posing
            // as a JSON line.
            pb.redirectErrorStream(false);
            winProcess = pb.start();
            // Built without autoflush, so query() must flush after every command it writes.
            winWriter = new PrintWriter(
                    new BufferedWriter(new OutputStreamWriter(winProcess.getOutputStream(), StandardCharsets.UTF_8)),
                    /*autoFlush*/ false);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(winProcess.getInputStream(), StandardCharsets.UTF_8));
            // Created before the reader thread starts, because that thread offers each line into
            // this field.
            respQueue = new ArrayBlockingQueue<>(1);
            // Reads stdout line by line and hands each line to the queue; the loop ends when the
            // stream closes or throws, as it does after the process is destroyed.
            Thread readerThread = new Thread(() -> {
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        respQueue.offer(line);
                    }
                } catch (Exception ignored) {
                }
            }, "telsanix-music-smtc-out");
            // Daemon threads, so neither reader keeps the JVM running.
            readerThread.setDaemon(true);
            readerThread.start();
            // Drain stderr so the process never blocks on a full error pipe.
            Process process = this.winProcess;
            // Drains the captured local process, so it keeps reading that process's stderr even
            // after killProcess() nulls the field.
            Thread errDrain = new Thread(() -> {
                try {
                    process.getErrorStream().transferTo(OutputStream.nullOutputStream());
                } catch (Exception ignored) {
                }
            }, "telsanix-music-smtc-err");
            errDrain.setDaemon(true);
            errDrain.start();
            TelsaNix.LOGGER.info("[Music] Proceso SMTC iniciado (PID {})", winProcess.pid());
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[Music] No se pudo iniciar el proceso SMTC: {}", e.getMessage());
            // Resetting all three fields makes query() return null now and try a fresh start on
            // the next poll, since winProcess is null.
            winProcess = null;
            winWriter = null;
            respQueue = null;
        }
    }

    /**
     * Static synchronized, so it takes the same class monitor as the block in query(); calling it
     * from inside that block works because the monitor is reentrant.
     */
    private static synchronized void killProcess() {
        NowPlayingPoller self = INSTANCE;
        if (self.winProcess != null) {
            try {
                // Force-kills the process; its stdout then closes, which ends the reader thread.
                self.winProcess.destroyForcibly();
            } catch (Exception ignored) {
            }
            // All three fields are reset together so the next query() sees no process and builds a
            // new set.
            self.winProcess = null;
            self.winWriter = null;
            self.respQueue = null;
        }
    }
}
