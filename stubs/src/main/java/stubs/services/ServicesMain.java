// Stand-in for the outside services, as a program: starts Services (HTTPS/WSS on 127.0.0.1:443,
// plain WS on the OBS port) and sends each stdin line "<host> <frame text>" to that host's
// open WebSockets. Key store: -Dstandin.p12, else standin.p12 in this build's target folder.
package stubs.services;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class ServicesMain {

    private ServicesMain() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: ServicesMain <answersDir> [obsPort]");
            System.exit(2);
        }
        Path answers = Path.of(args[0]).toAbsolutePath();
        int obsPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        String p12 = System.getProperty("standin.p12");
        // target.../classes → target.../standin.p12
        Path store = p12 != null ? Path.of(p12) : Path.of(ServicesMain.class.getProtectionDomain()
                .getCodeSource().getLocation().toURI()).getParent().resolve("standin.p12");
        Services s = Services.start(answers, store, obsPort);
        System.out.println("services stand-in: https/wss 127.0.0.1:443"
                + (obsPort > 0 ? ", ws 127.0.0.1:" + obsPort : "") + ", answers " + answers
                + "; type <host> <frame text>");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            int sp = line.indexOf(' ');
            if (sp <= 0) {
                if (!line.isBlank()) System.out.println("? <host> <frame text>");
                continue;
            }
            s.send(line.substring(0, sp), line.substring(sp + 1));
        }
        // stdin closed (e.g. started in the background): keep serving until killed
        Thread.currentThread().join();
    }
}
