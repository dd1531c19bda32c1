package com.telsanix.util;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Motor TTS de TelsaNix.
 *
 * Un hilo orquestador saca los textos de la cola y los sintetiza uno a uno,
 * con una pausa configurable entre frases:
 *   - Windows: un proceso PowerShell persistente (System.Speech) que recibe
 *     una frase por línea y responde "OK" al terminarla.
 *   - macOS: {@code say}.
 *   - Linux: {@code espeak}.
 */
public final class TtsUtil {

    private TtsUtil() {
    }

    private static final int MAX_LEN = 200;
    /**
     * Bounded to 64 entries. offer and offerFirst return false when the deque is full, and that
     * text is dropped without notice.
     */
    private static final LinkedBlockingDeque<String> QUEUE = new LinkedBlockingDeque<>(64);
    private static final AtomicBoolean RUNNING = new AtomicBoolean(false);
    /**
     * Wakes the orchestrator early from the pause between phrases, also when it is set while a
     * phrase is still being spoken. It is cleared when a phrase starts and after each pause, so one
     * request skips at most one pause.
     */
    private static volatile boolean skipGap = false;
    /** Texto que se está sintetizando ahora mismo (vacío si está libre). */
    private static volatile String currentText = "";

    /** Proceso PowerShell persistente que sintetiza en Windows. */
    private static volatile Process winProcess;
    private static volatile PrintWriter winWriter;
    private static volatile BufferedReader winReader;
    /** Recibe la respuesta que PowerShell escribe al terminar cada frase. */
    private static volatile ArrayBlockingQueue<String> ackQueue;

    // ── API ───────────────────────────────────────────────────────────────────

    /** Encola el texto sin interrumpir lo que se esté diciendo. */
    public static void speak(final String rawText) {
        speak(rawText, false);
    }

    /** @param priority true → vacía la cola e interrumpe lo que se esté diciendo. */
    public static void speak(final String rawText, final boolean priority) {
        if (rawText == null || rawText.isBlank()) return;
        final String clean = sanitize(rawText);
        if (clean.isBlank()) return;
        // Clearing the queue and killing the process makes the ack reader post "" on end of
        // stream. The orchestrator stops waiting at once and takes the new text.
        if (priority) {
            QUEUE.clear();
            killWinProcess();
            skipGap = true;
        }
        QUEUE.offer(clean);
        ensureRunning();
    }

    /** Pone el mensaje AL FRENTE de la cola — el siguiente en hablarse. */
    public static void speakNext(final String rawText) {
        if (rawText == null || rawText.isBlank()) return;
        final String clean = sanitize(rawText);
        if (clean.isBlank()) return;
        QUEUE.offerFirst(clean);
        // Set after the insert, so the pause that follows the current phrase is cut short and this
        // text is spoken next.
        skipGap = true; // sin silencio de pausa antes de él
        ensureRunning();
    }

    public static void stop() {
        QUEUE.clear();
        killWinProcess();
        skipGap = true;
    }

    /** Interrumpe SOLO lo que se está diciendo y sigue con el siguiente de la cola
     *  (a diferencia de {@link #stop()}, que vacía la cola). */
    public static void skipCurrent() {
        killWinProcess();
        skipGap = true;
    }

    public static int getQueueSize() {
        return QUEUE.size();
    }

    /** Texto sintetizándose ahora mismo (vacío si está libre). */
    public static String getCurrentText() {
        return currentText;
    }

    /** Cola pendiente en orden. No incluye la voz en curso. */
    public static List<String> snapshotQueue() {
        return new ArrayList<>(QUEUE);
    }

    /** Cierra el proceso PowerShell; la próxima frase lo arranca con los ajustes actuales. */
    public static void resetProcess() {
        killWinProcess();
    }

    /** Voces instaladas en el sistema (Windows y macOS). */
    public static List<String> listInstalledVoices() {
        final String os = System.getProperty("os.name", "").toLowerCase();
        if (os.contains("win")) return listWindowsVoices();
        if (os.contains("mac")) return listMacVoices();
        return Collections.emptyList(); // en Linux el ajuste no aplica
    }

    // ── Hilo de cola (orquestador) ────────────────────────────────────────────

    private static void ensureRunning() {
        // Only the caller that flips RUNNING from false to true starts a thread, so at most one
        // orchestrator runs. RUNNING goes back to false only when that thread is interrupted.
        if (RUNNING.compareAndSet(false, true)) {
            final Thread t = new Thread(TtsUtil::loop, "telsanix-tts");
            t.setDaemon(true);
            t.start();
        }
    }

    /** Saca el siguiente texto, lo sintetiza hasta el final y espera la pausa entre frases. */
    private static void loop() {
        while (true) {
            try {
                final String text = QUEUE.take();
                // currentText is cleared in the normal path and on interrupt. If another exception
                // escapes, it keeps the old text until the next take.
                currentText = text;
                skipGap = false;
                exec(text);
                currentText = "";
                awaitGap();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                currentText = "";
                RUNNING.set(false);
                return;
            } catch (Exception e) {
                ModLogger.debug("[TTS] error en loop: {}", e.getMessage());
            }
        }
    }

    /**
     * Pausa configurable (ajustes, en segundos) antes de la siguiente frase.
     * Sale antes si se enciende {@code skipGap}.
     */
    private static void awaitGap() throws InterruptedException {
        int gapSec = ConfigManager.get().overlay.ttsGapSeconds;
        if (gapSec <= 0) return;
        // Polls every 100 ms, so a skip request ends the pause within about 100 ms. Example: a 3 s
        // gap waits at most 3000 ms.
        long deadline = System.currentTimeMillis() + gapSec * 1000L;
        while (!skipGap && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        skipGap = false;
    }

    // ── Ejecución por SO ──────────────────────────────────────────────────────

    private static void exec(final String text) {
        try {
            final OverlayConfig cfg = ConfigManager.get().overlay;
            // Clamped to the ranges the platform commands expect: volume 0..100, pitch and rate
            // -10..10.
            final int vol = Math.max(0, Math.min(100, cfg.ttsVolume));
            final int pitch = Math.max(-10, Math.min(10, cfg.ttsPitch));
            final int rate = Math.max(-10, Math.min(10, cfg.ttsRate));
            final String os = System.getProperty("os.name", "").toLowerCase();

            if (os.contains("win")) {
                execWindows(text, vol, pitch, rate);
            } else if (os.contains("mac")) {
                execMac(text, rate);
            } else {
                execLinux(text, vol, rate);
            }
        } catch (Exception e) {
            ModLogger.debug("[TTS] exec error: {}", e.getMessage());
        }
    }

    // ── Windows: SpeechSynthesizer en un PowerShell persistente ───────────────

    /**
     * Envía la frase al proceso PowerShell (arrancándolo si hace falta) y espera
     * su respuesta. Si no llega a tiempo, se mata el proceso y la próxima frase
     * arranca uno nuevo.
     */
    private static void execWindows(final String text, final int vol, final int pitch, final int rate) throws Exception {
        final ArrayBlockingQueue<String> aq;
        // Start-up and the write share the class lock with killWinProcess. The ack queue is
        // captured here because a concurrent kill sets the field to null.
        synchronized (TtsUtil.class) {
            if (winProcess == null || !winProcess.isAlive()) {
                killWinProcess();
                startWinProcess();
            }
            // Returns without speaking when PowerShell could not be started; the next phrase tries
            // again.
            if (winWriter == null) return;
            // Una línea por frase: volumen, tono, velocidad y texto separados por tabulador.
            winWriter.println(vol + "\t" + pitch + "\t" + rate + "\t" + text);
            winWriter.flush();
            aq = ackQueue;
        }
        // Plazo proporcional a la longitud del texto, entre 8 y 60 s.
        final int timeoutSec = Math.min(60, Math.max(8, 5 + text.length() / 6));
        // An empty line also counts as an answer: it arrives when the process ends, for example
        // after a skip. Only a missing answer leads to a kill.
        final String ack = aq != null ? aq.poll(timeoutSec, TimeUnit.SECONDS) : null;
        if (ack == null) {
            killWinProcess();
        }
    }

    private static String buildWinScript() {
        final String voice = ConfigManager.get().overlay.ttsVoice;
        // Comillas simples (incluidas las tipográficas, que PowerShell también acepta)
        // duplicadas para no salir de la cadena.
        final String voiceSelect = voice != null && !voice.isBlank()
                ? "try{$s.SelectVoice('" + voice.replaceAll("['\u2018\u2019\u201A\u201B]", "$0$0") + "')}catch{};" : "";
        // The script splits each line into at most 4 parts on tab, so tabs inside the text stay in
        // the text. It escapes &, < and > before building SSML and falls back to plain Speak if
        // SSML fails. It answers "OK" after every line, including lines with fewer than 4 fields.
        return "[Console]::InputEncoding=[System.Text.Encoding]::UTF8;[Console]::OutputEncoding=[System.Text.Encoding]::UTF8;Add-Type -AssemblyName System.Speech;$s=New-Object System.Speech.Synthesis.SpeechSynthesizer;"
                + voiceSelect
                + "while($null -ne ($line=[Console]::ReadLine())){$p=$line.Split([char]9,4);if($p.Count -ge 4){try{$s.Volume=[Math]::Max(0,[Math]::Min(100,[int]$p[0]))}catch{};try{$s.Rate=[Math]::Max(-10,[Math]::Min(10,[int]$p[2]))}catch{};$pitch=[int]$p[1];if($pitch -ge 0){$sign='+'}else{$sign=''};$txt=$p[3] -replace '&','&amp;' -replace '<','&lt;' -replace '>','&gt;';$q=[char]39;$ssml='<speak version='+$q+'1.0'+$q+' xmlns='+$q+'http://www.w3.org/2001/10/synthesis'+$q+'><prosody pitch='+$q+$sign+$pitch+'st'+$q+'>'+$txt+'</prosody></speak>';try{$s.SpeakSsml($ssml)}catch{$s.Speak($p[3])}};[Console]::Out.WriteLine('OK');[Console]::Out.Flush()}";
    }

    private static void startWinProcess() {
        try {
            final ProcessBuilder pb = new ProcessBuilder("powershell", "-NoProfile", "-NonInteractive", "-Command",
                    buildWinScript());
            pb.redirectErrorStream(false);
            winProcess = pb.start();
            winWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(winProcess.getOutputStream(),
                    StandardCharsets.UTF_8)), false);
            winReader = new BufferedReader(new InputStreamReader(winProcess.getInputStream(), StandardCharsets.UTF_8));
            // Each new process gets its own ack queue and reader. The threads hold local
            // references, so a process that was replaced can only signal its own queue.
            ackQueue = new ArrayBlockingQueue<>(1);
            final BufferedReader readerRef = winReader;
            final ArrayBlockingQueue<String> ackRef = ackQueue;
            // Reenvía cada línea de salida de PowerShell a la cola de respuestas.
            final Thread ackThread = new Thread(() -> {
                try {
                    String line;
                    while ((line = readerRef.readLine()) != null) {
                        ackRef.offer(line);
                    }
                } catch (Exception ignored) {
                } finally {
                    // Al morir el proceso se despierta a quien espera la respuesta.
                    ackRef.offer("");
                }
            }, "telsanix-tts-ack");
            ackThread.setDaemon(true);
            ackThread.start();
            // Descarta stderr para que no se llene el búfer del proceso.
            final Thread err = new Thread(() -> {
                try {
                    winProcess.getErrorStream().transferTo(OutputStream.nullOutputStream());
                } catch (Exception ignored) {
                }
            }, "telsanix-tts-err");
            err.setDaemon(true);
            err.start();
            ModLogger.debug("[TTS] PowerShell iniciado (PID {}, voz='{}', tono={})", winProcess.pid(),
                    ConfigManager.get().overlay.ttsVoice, ConfigManager.get().overlay.ttsPitch);
        } catch (Exception e) {
            ModLogger.debug("[TTS] No se pudo iniciar PowerShell: {}", e.getMessage());
            winProcess = null;
            winWriter = null;
            winReader = null;
            ackQueue = null;
        }
    }

    /**
     * Destroys the process and clears all its handles. The next execWindows call then starts a
     * fresh process, with the voice read again from config.
     */
    private static synchronized void killWinProcess() {
        if (winProcess != null) {
            try {
                winProcess.destroyForcibly();
            } catch (Exception ignored) {
            }
            winProcess = null;
            winWriter = null;
            winReader = null;
            ackQueue = null;
        }
    }

    private static List<String> listWindowsVoices() {
        List<String> result = new ArrayList<>();
        try {
            Process p = new ProcessBuilder("powershell", "-NoProfile", "-NonInteractive", "-Command",
                    "Add-Type -AssemblyName System.Speech;$s=New-Object System.Speech.Synthesis.SpeechSynthesizer;$s.GetInstalledVoices()|ForEach-Object{$_.VoiceInfo.Name}")
                    .redirectErrorStream(true).start();
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) {
                    String t = line.trim();
                    if (!t.isEmpty()) result.add(t);
                }
            }
            p.waitFor();
        } catch (Exception e) {
            ModLogger.debug("[TTS] No se pudieron listar voces Windows: {}", e.getMessage());
        }
        return result;
    }

    // ── macOS: say ────────────────────────────────────────────────────────────

    /**
     * {@code say -r} mide palabras por minuto, así que el ajuste de velocidad
     * (-10..+10) se mapea a 175 WPM ± 12 WPM por paso.
     */
    private static void execMac(final String text, final int rate) throws Exception {
        // Example: rate -10 gives 55 WPM and +10 gives 295 WPM.
        final int wpm = 175 + rate * 12;
        final String voice = ConfigManager.get().overlay.ttsVoice;
        // Passed as separate arguments with no shell, so the text and voice are never parsed as
        // commands.
        final List<String> cmd = new ArrayList<>(List.of("say", "-r", String.valueOf(wpm)));
        if (voice != null && !voice.isBlank()) {
            cmd.add("-v");
            cmd.add(voice);
        }
        cmd.add(text);
        new ProcessBuilder(cmd).inheritIO().start().waitFor();
    }

    private static List<String> listMacVoices() {
        List<String> result = new ArrayList<>();
        try {
            Process p = new ProcessBuilder("say", "-v", "?")
                    .redirectErrorStream(true).start();
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // Splits each output line on runs of two or more spaces, so voice names with
                    // single spaces stay whole. Lines with no such gap are skipped.
                    String[] parts = line.split("\\s{2,}");
                    if (parts.length >= 2) {
                        String name = parts[0].trim();
                        if (!name.isEmpty()) result.add(name);
                    }
                }
            }
            p.waitFor();
        } catch (Exception e) {
            ModLogger.debug("[TTS] No se pudieron listar voces macOS: {}", e.getMessage());
        }
        return result;
    }

    // ── Linux: espeak ─────────────────────────────────────────────────────────

    /**
     * La amplitud de espeak va de 0 a 200, así que el volumen del slider
     * (0–100) se mapea al rango completo (amp = 2·vol). La velocidad parte
     * de 175 WPM y varía 14 WPM por paso de ajuste.
     */
    private static void execLinux(final String text, int vol, int rate) throws Exception {
        int amp = vol * 2; // 0–200
        int speed = 175 + rate * 14; // 175 WPM = normal; el slider baja hasta ~35 o sube hasta ~315
        new ProcessBuilder("espeak", "-a", String.valueOf(amp),
                "-s", String.valueOf(speed), text)
                .inheritIO().start().waitFor();
    }

    /**
     * Prepara el texto para la voz: quita códigos de color, reemplaza URLs,
     * elimina emojis y símbolos, acorta repeticiones, convierte saltos de línea
     * y tabuladores en espacios y limita la longitud a {@code MAX_LEN}
     * (cortando en un espacio si es posible).
     */
    private static String sanitize(final String raw) {
        String s = raw.replaceAll("§[0-9a-fk-orA-FK-OR]", "");  // códigos de color Minecraft
        s = s.replaceAll("https?://\\S+", "[enlace]");           // URLs
        // Removing the whole surrogate range drops every character outside the BMP, not only
        // emoji.
        s = s.replaceAll("[\\u2600-\\u27BF\\uD800-\\uDFFF]", ""); // emojis y símbolos
        // Example: "aaaaaa" becomes "aaa"; runs of 3 or fewer stay as they are.
        s = s.replaceAll("(.)\\1{3,}", "$1$1$1");               // repeticiones excesivas → 3
        s = s.replaceAll("[\t\n\r]", " ").strip();
        if (s.length() > MAX_LEN) {
            // Cuts at the last space only if it lies past position 100. Otherwise it hard-cuts at
            // 200, to avoid losing most of the text.
            final int cut = s.lastIndexOf(' ', MAX_LEN);
            s = cut > MAX_LEN / 2 ? s.substring(0, cut) : s.substring(0, MAX_LEN);
        }
        return s;
    }
}
