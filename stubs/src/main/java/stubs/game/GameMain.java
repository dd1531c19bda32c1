// Stand-in game's main: runs the stand-in client with the mods on the class path (not the real game).
package stubs.game;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import stubs.game.mixin.MixinLauncher;

/**
 * Starts the game (mods' entrypoints, title screen), ticks 20 times a second, draws a frame each
 * tick, and reads the player's actions from standard input, one per line:
 * <pre>
 * /telsanix ...          run a chat command (any line starting with /)
 * say TEXT               send a chat message
 * key NAME               press a key mapping (full name or last part, e.g. open_config)
 * press KEY              press a keyboard key (ENTER, ESCAPE, BACKSPACE, TAB, UP, A, F2, ctrl+V, ...)
 * esc                    press Escape
 * type TEXT              type text into the focused field
 * click X Y [right|middle]   click at GUI coordinates
 * drag X1 Y1 X2 Y2       drag with the left button
 * scroll X Y AMOUNT      mouse wheel at (X, Y), positive = up
 * move X Y               move the mouse (hover)
 * join                   enter the world (as the title screen's Singleplayer button)
 * wait MS                do nothing for MS milliseconds (the game keeps ticking)
 * save FILE.png          save the current frame
 * quit                   stop the game (end of input does the same)
 * </pre>
 */
public final class GameMain {
    private static final Map<String, Integer> KEYS = Map.ofEntries(
            Map.entry("ENTER", 257), Map.entry("RETURN", 257), Map.entry("ESCAPE", 256), Map.entry("ESC", 256),
            Map.entry("BACKSPACE", 259), Map.entry("DELETE", 261), Map.entry("TAB", 258), Map.entry("SPACE", 32),
            Map.entry("UP", 265), Map.entry("DOWN", 264), Map.entry("LEFT", 263), Map.entry("RIGHT", 262),
            Map.entry("HOME", 268), Map.entry("END", 269), Map.entry("KP_ENTER", 335), Map.entry("SLASH", 47),
            Map.entry("F1", 290), Map.entry("F2", 291), Map.entry("F3", 292));

    private GameMain() {}

    public static void main(String[] args) throws Exception {
        // the game runs in the woven class loader, with the mods' mixins applied
        if (MixinLauncher.loader() != GameMain.class.getClassLoader()) { MixinLauncher.launch(GameMain.class.getName(), args); return; }
        System.setProperty("java.awt.headless", "true");
        Minecraft mc = Minecraft.getInstance();
        mc.setGameThread(Thread.currentThread());
        mc.start();

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) lines.add(line);
            } catch (Exception e) {
                System.err.println("[game] stdin: " + e);
            }
            lines.add("quit");
        }, "stdin");
        reader.setDaemon(true);
        reader.start();

        long next = System.nanoTime();
        long waitUntil = 0;
        while (mc.isRunning()) {
            mc.tick();
            // A frame is drawn once per tick here, so anything the game would move smoothly
            // between ticks moves here in 50 ms steps.
            mc.frame();
            // one action per tick, so each one sees what the ticks before it did
            String line;
            if (System.currentTimeMillis() >= waitUntil && (line = lines.poll()) != null) {
                long w = handle(mc, line.strip());
                if (w > 0) waitUntil = System.currentTimeMillis() + w;
            }
            next += 50_000_000L;
            long sleep = next - System.nanoTime();
            // A late tick's missed time is dropped, not made up; the game's own timer runs several
            // ticks in one frame to catch up.
            if (sleep > 0) TimeUnit.NANOSECONDS.sleep(sleep);
            else next = System.nanoTime();
        }
        mc.runTasks();
        mc.shutdown();
        System.out.println("[game] stopped");
        System.exit(0);
    }

    /** Carries out one action line; returns how long to wait before the next one (ms). */
    static long handle(Minecraft mc, String line) {
        if (line.isEmpty() || line.startsWith("#")) return 0;
        System.out.println("> " + line);
        try {
            if (line.startsWith("/")) {
                mc.sendChatLine(line);
                return 0;
            }
            String[] p = line.split(" ", 2);
            String verb = p[0].toLowerCase(Locale.ROOT);
            String rest = p.length > 1 ? p[1] : "";
            String[] a = rest.isEmpty() ? new String[0] : rest.split("\\s+");
            switch (verb) {
                case "say" -> mc.sendChatLine(rest);
                case "key" -> {
                    if (!mc.pressKeyMapping(rest.trim())) System.out.println("[game] no key mapping named " + rest);
                }
                case "press" -> pressKey(mc, rest.trim());
                case "esc", "escape" -> mc.pressKey(256, 0);
                case "type" -> mc.type(rest);
                case "click" -> mc.click(Integer.parseInt(a[0]), Integer.parseInt(a[1]),
                        a.length > 2 ? (a[2].equalsIgnoreCase("right") ? 1 : a[2].equalsIgnoreCase("middle") ? 2 : 0) : 0);
                case "drag" -> mc.drag(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]),
                        Integer.parseInt(a[3]), 0);
                case "scroll" -> mc.scroll(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Double.parseDouble(a[2]));
                case "move" -> mc.moveMouse(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
                case "join" -> mc.enterWorld();
                case "wait" -> { return Long.parseLong(rest.trim()); }
                case "save" -> {
                    mc.runTasks();
                    BufferedImage img = mc.frame();
                    File f = new File(rest.isEmpty() ? "frame.png" : rest.trim());
                    if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
                    ImageIO.write(img, "png", f);
                    System.out.println("[game] saved frame " + f.getAbsolutePath());
                }
                case "quit", "exit" -> mc.stop();
                default -> System.out.println("[game] unknown action: " + line);
            }
        } catch (RuntimeException | java.io.IOException e) {
            System.out.println("[game] bad action '" + line + "': " + e);
        }
        return 0;
    }

    private static void pressKey(Minecraft mc, String spec) {
        int mods = 0;
        String k = spec.toUpperCase(Locale.ROOT);
        while (k.contains("+") && k.length() > 1) {
            String m = k.substring(0, k.indexOf('+'));
            k = k.substring(k.indexOf('+') + 1);
            if (m.equals("SHIFT")) mods |= 0x1;
            else if (m.equals("CTRL")) mods |= 0x2;
            else if (m.equals("ALT")) mods |= 0x4;
        }
        Integer code = KEYS.get(k);
        if (code == null && k.length() == 1) code = (int) k.charAt(0);
        if (code == null) {
            System.out.println("[game] unknown key " + spec);
            return;
        }
        mc.pressKey(code, mods);
    }
}
