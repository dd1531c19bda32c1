// Stand-in for a Windows machine: runs a program's main class with os.name "Windows 10", so the
// mod's Windows-only paths (now-playing poller, TTS) run here against stubs/bin/powershell
// (PATH=stubs/bin:$PATH). Usage: stubs.services.AsWindows <main class> [args...]
package stubs.services;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class AsWindows {

    private AsWindows() {
    }

    public static void main(String[] args) throws Throwable {
        // This JDK's process launcher, socket options and font machinery read os.name once, when
        // first loaded, and fail for another OS than their own (so -Dos.name=Windows... can't be
        // used): load them first (the fonts by drawing a string off-screen).
        Class.forName("java.lang.ProcessImpl");
        Class.forName("jdk.net.ExtendedSocketOptions");
        Class.forName("sun.nio.ch.Net");
        new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB)
                .createGraphics().drawString("a", 0, 0);
        // Redirect.DISCARD names its file from os.name when first used ("NUL" on Windows), so it
        // is made here first, as /dev/null.
        ProcessBuilder.Redirect.DISCARD.file();
        // Only os.name changes; File.separator and line separators stay this system's, unlike real
        // Windows.
        System.setProperty("os.name", System.getProperty("standin.osName", "Windows 10"));
        try {
            Class.forName(args[0]).getMethod("main", String[].class)
                    .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
