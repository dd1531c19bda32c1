package com.telsanix.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** Hot reload: the watcher reloads an outside edit of config.json, not the mod's own saves. */
class ConfigHotReloadTest {

    @Test
    void ownSaveIsNotReloadedButAnOutsideEditIs() throws Exception {
        Path config = ConfigManager.configFilePath();
        ConfigManager.load();
        ConfigManager.startHotReload();
        // Any save made by an earlier test or class must be older than 2 s, so it cannot hide the
        // checks below.
        Thread.sleep(2100); // past the 2 s window of any earlier save

        TelsaNixConfig mine = ConfigManager.get();
        int before = mine.overlay.maxMessages;
        mine.overlay.maxMessages = 42;
        // The 500 ms wait gives the watcher time to reload the mod's own save if it wrongly took
        // it for an outside edit.
        ConfigManager.saveNow();
        Thread.sleep(500);
        assertSame(mine, ConfigManager.get(), "the mod's own save was reloaded as an outside edit");

        // 500 ms plus 2000 ms makes 2.5 s since the save, past the 2 s window, so the next write
        // counts as an outside edit.
        Thread.sleep(2000);
        // This replace needs the saved file to read "maxMessages": 42 with one space. With other
        // formatting the write changes nothing and the wait below times out.
        Files.writeString(config, Files.readString(config).replace("\"maxMessages\": 42", "\"maxMessages\": 7"));
        long deadline = System.currentTimeMillis() + 5000;
        while (ConfigManager.get() == mine && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertEquals(7, ConfigManager.get().overlay.maxMessages);
        // every watcher (the game's and this one) loads the edit, some twice: let the last load land before restoring
        for (TelsaNixConfig seen = null; seen != ConfigManager.get(); Thread.sleep(200)) seen = ConfigManager.get();

        // an edit that no longer parses keeps the settings held, and a copy of the file stays in backups/
        String broken = "{\"overlay\": {\"maxMessages\": ";
        Files.writeString(config, broken);
        deadline = System.currentTimeMillis() + 5000;
        while (!backedUp(broken) && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertTrue(backedUp(broken));
        // It still holds 7, so the unparsable file was not applied.
        assertEquals(7, ConfigManager.get().overlay.maxMessages);
        ConfigManager.get().overlay.maxMessages = before;
        ConfigManager.saveNow();
    }

    /**
     * True when some file in the backups directory holds exactly this text. A missing directory
     * means no backup was made yet.
     */
    private static boolean backedUp(String text) throws Exception {
        Path dir = ConfigManager.configBackupsDir();
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files::iterator) if (text.equals(Files.readString(f))) return true;
        }
        return false;
    }
}
