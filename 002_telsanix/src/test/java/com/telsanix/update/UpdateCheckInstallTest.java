/*
 * Tests the mod's update check and installer against recorded HTTP answers from the StandIn
 * services. modrinthLatest records a version list with one version, whose single primary file
 * points at JAR and carries a given SHA-512. Each test then starts the checker or the installer
 * and polls with waitFor, because both finish on another thread. The services start once for the
 * class and log every URL requested. Config values and the checker's latest version are static
 * state shared by both tests, so each test sets what it relies on first.
 */
package com.telsanix.update;

import com.telsanix.StandIn;
import static com.telsanix.StandIn.waitFor;
import static com.telsanix.StandIn.answer;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.ModInfo;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.services.Services;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

import static org.junit.jupiter.api.Assertions.*;

/** Modrinth update check, dismissal and the installer's download. */
class UpdateCheckInstallTest {

    /**
     * Path of the version list: it keys the recorded answer and, with its query added, is looked
     * for in the services log.
     */
    static final String VERSIONS = "api.modrinth.com/v2/project/telsanix/version";
    static final String JAR = "cdn.modrinth.com/data/telsanix/versions/v99/telsanix-99.0.0.jar";

    @TempDir static Path answers;
    static Services services;

    @BeforeAll
    static void start() throws Exception {
        services = StandIn.start(answers);
    }

    @AfterAll
    static void stop() {
        services.close();
    }

    /**
     * Each call records a new answer under VERSIONS; the first test relies on its second call
     * replacing the first one.
     */
    static void modrinthLatest(String version, String sha512) throws Exception {
        answer(answers, VERSIONS, ("[{\"version_number\":\"" + version + "\",\"files\":[{\"url\":\"https://" + JAR + "\","
                + "\"filename\":\"telsanix-99.0.0.jar\",\"primary\":true,\"hashes\":{\"sha512\":\"" + sha512 + "\"}}]}]").getBytes());
    }

    @Test
    void newerVersionShowsPopupUntilDismissed() throws Exception {
        ConfigManager.get().checkForUpdates = true;
        // Clears any earlier dismissal, which could otherwise hide the popup.
        ConfigManager.get().lastDismissedUpdateVersion = "";

        modrinthLatest(ModInfo.version(), "x");
        ModrinthUpdateChecker.checkAsync();
        // checkAsync returns before the answer is read, so the test polls until latestVersion
        // shows the recorded version.
        waitFor(() -> ModInfo.version().equals(ModrinthUpdateChecker.latestVersion()));
        // The log is locked while streamed, since requests may be logged from another thread at
        // the same time.
        synchronized (services.log()) { // asked for the game's version
            // The query is URL-encoded JSON: loaders=["fabric"] and game_versions=["26.1"].
            assertTrue(services.log().stream().anyMatch(l -> l.contains(VERSIONS + "?loaders=%5B%22fabric%22%5D&game_versions=%5B%2226.1%22%5D")));
        }
        assertFalse(ModrinthUpdateChecker.shouldShowPopup(), "same version as installed");

        modrinthLatest("99.0.0", "x");
        ModrinthUpdateChecker.checkAsync();
        waitFor(() -> "99.0.0".equals(ModrinthUpdateChecker.latestVersion()));
        assertTrue(ModrinthUpdateChecker.shouldShowPopup());

        ModrinthUpdateChecker.dismiss();
        assertFalse(ModrinthUpdateChecker.shouldShowPopup());
        assertEquals("99.0.0", ConfigManager.get().lastDismissedUpdateVersion);
    }

    @Test
    void failedDownloadIsAnErrorAndRetryInstallsTheJar() throws Exception {
        Path mods = FabricLoader.getInstance().getGameDir().resolve("mods");
        Path jar = mods.resolve("telsanix-99.0.0.jar");
        Files.deleteIfExists(jar);
        byte[] jarBytes = "new jar".getBytes();
        // The listed hash is the hex SHA-512 of the bytes served later, so it matches what the
        // retried download receives.
        modrinthLatest("99.0.0", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest(jarBytes)));

        // no answer for the jar: the download gets a 404
        UpdateInstaller.downloadAndSchedule();
        // Polls until the state leaves DOWNLOADING, which here ends in either ERROR or READY.
        waitFor(() -> UpdateInstaller.state() != UpdateInstaller.State.DOWNLOADING);
        assertEquals(UpdateInstaller.State.ERROR, UpdateInstaller.state());
        assertTrue(UpdateInstaller.errorMessage().contains("404"), UpdateInstaller.errorMessage());
        assertFalse(Files.exists(jar));
        // A failed download leaves neither the jar nor its .part file behind.
        assertFalse(Files.exists(mods.resolve("telsanix-99.0.0.jar.part")));

        answer(answers, JAR, jarBytes);
        UpdateInstaller.downloadAndSchedule();
        waitFor(() -> UpdateInstaller.state() != UpdateInstaller.State.DOWNLOADING);
        assertEquals(UpdateInstaller.State.READY, UpdateInstaller.state());
        assertArrayEquals(jarBytes, Files.readAllBytes(jar));
    }
}
