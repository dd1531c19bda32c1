// Stand-in for the outside services' certificates: a self-signed key store, made with the JDK's
// keytool, naming every host of stubs/hosts, used by the stand-in server and trusted by the
// JVMs of the mod, the recorder and their tests (-Djavax.net.ssl.trustStore).
package stubs.services;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class StandInCertificate {

    public static final String PASSWORD = "changeit";
    public static final String ALIAS = "standin";

    private StandInCertificate() {
    }

    /** Build step: StandInCertificate <p12> [hostsFile]. */
    public static void main(String[] args) throws Exception {
        Path p12 = Path.of(args[0]);
        ensure(p12, args.length > 1 ? Path.of(args[1]) : hostsFile(p12));
    }

    /** Makes the key store if it is missing or older than the hosts file (stubs/hosts). */
    public static void ensure(Path p12) throws IOException {
        ensure(p12, hostsFile(p12));
    }

    /** stubs/target.../standin.p12 → stubs/hosts, else the hosts file of this JVM. */
    static Path hostsFile(Path p12) {
        Path parent = p12.toAbsolutePath().getParent();
        Path beside = parent == null || parent.getParent() == null ? null : parent.getParent().resolve("hosts");
        if (beside != null && Files.isRegularFile(beside)) return beside;
        String prop = System.getProperty("jdk.net.hosts.file");
        return prop != null ? Path.of(prop) : null;
    }

    public static synchronized void ensure(Path p12, Path hosts) throws IOException {
        if (Files.exists(p12) && (hosts == null
                || Files.getLastModifiedTime(p12).compareTo(Files.getLastModifiedTime(hosts)) >= 0)) {
            return;
        }
        Set<String> names = new LinkedHashSet<>();
        names.add("localhost");
        if (hosts != null) names.addAll(hostNames(hosts));
        StringBuilder san = new StringBuilder("SAN=");
        for (String n : names) san.append("dns:").append(n).append(',');
        san.append("ip:127.0.0.1");

        Path abs = p12.toAbsolutePath();
        Files.createDirectories(abs.getParent());
        Path tmp = abs.resolveSibling(abs.getFileName() + ".tmp");
        Files.deleteIfExists(tmp);
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        run(List.of(keytool, "-genkeypair", "-keystore", tmp.toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD, "-alias", ALIAS, "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=services stand-in",
                "-ext", san.toString()));
        Files.move(tmp, abs, java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    /** Every name after the address on each line of a hosts file ('#' starts a comment). */
    public static List<String> hostNames(Path hosts) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(hosts)) {
            int hash = line.indexOf('#');
            if (hash >= 0) line = line.substring(0, hash);
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) out.add(parts[i].toLowerCase());
        }
        return out;
    }

    private static void run(List<String> cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("keytool interrupted", e);
        }
    }
}
