/*
 * Keeps one shared TelsaNixConfig in memory and moves it to and from config.json under the Fabric
 * config directory. load() first runs any pending save, then parses the file, fills missing
 * sections with defaults, restores credentials from SecureTokenStore (migrating older files) and
 * clamps numeric settings. save() only schedules doSave() 200 ms later on one daemon thread, so
 * rapid calls collapse into one write. doSave() pushes credentials to the store and blanks them in
 * the JSON only when the store confirms; otherwise it encrypts them in place. Timestamped backups
 * are pruned to five, and a watcher thread reloads the config when config.json changes outside a
 * save.
 */
package com.telsanix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telsanix.TelsaNix;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.model.Platform;
import com.telsanix.platform.auth.SecureTokenStore;
import com.telsanix.util.SecretsCodec;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the single process-wide TelsaNixConfig and owns how it moves to and from disk. Saves are
 * debounced onto one daemon thread, credentials are moved into SecureTokenStore when it confirms
 * the write, and changes to config.json made outside the game trigger a reload.
 */
public class ConfigManager {

    /**
     * Pretty printing keeps config.json readable; overlayFor also uses this instance to deep-copy
     * an OverlayConfig through a JSON round trip.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir().resolve("telsanix").resolve("config.json");

    /**
     * Volatile because load() replaces the whole object while the watcher, saver and game threads
     * read it; other code mutates fields of the current object in place.
     */
    private static volatile TelsaNixConfig instance = new TelsaNixConfig();
    /**
     * Written by doSave() and read by the watcher thread; the initial 0 means the 2000 ms
     * self-save check never skips an event before the first save.
     */
    private static volatile long lastSaveMs = 0;
    
    /**
     * A single worker thread means debounced saves never overlap each other; as a daemon it does
     * not keep the JVM alive at shutdown.
     */
    private static final ScheduledExecutorService SAVE_EXEC =
        Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "telsanix-config-saver"); t.setDaemon(true); return t; });
    /**
     * Guarded by the ConfigManager.class monitor: save() is static synchronized, and
     * flushPendingSaveIfAny() and doSave() lock the same class object.
     */
    private static ScheduledFuture<?> pendingSave = null;

    public static TelsaNixConfig get() { return instance; }

    public static boolean debugLogging() { return instance != null && instance.debugLogging; }

    // Returns merged config for a platform: base overlay + per-platform override (if present)
    private static final Map<Platform, OverlayConfig> platformOverrideCache = new ConcurrentHashMap<>();

    /**
     * Overrides are looked up by the lowercased enum name, so a constant FOO reads
     * platformOverrides.get("foo"); toLowerCase() here follows the default locale.
     */
    public static OverlayConfig overlayFor(Platform platform) {
        // Entries stay cached until load() or save() clears the map, so a change to
        // instance.overlay or platformOverrides shows once it is saved.
        OverlayConfig cached = platformOverrideCache.get(platform);
        if (cached != null) return cached;

        OverlayConfig.PlatformOverride over = instance.platformOverrides != null
                ? instance.platformOverrides.get(platform.name().toLowerCase())
                : null;
        // Without an override the live instance.overlay object itself is cached and returned, so
        // changes made through it change the shared config.
        if (over == null) {
            platformOverrideCache.put(platform, instance.overlay);
            return instance.overlay;
        }

        // The JSON round trip gives an independent copy, so assigning the five override fields
        // below leaves instance.overlay untouched; every other field comes from the base overlay.
        OverlayConfig merged = GSON.fromJson(GSON.toJson(instance.overlay), OverlayConfig.class);
        merged.backgroundColor   = over.backgroundColor;
        merged.backgroundEnabled = over.backgroundEnabled;
        merged.opacity           = over.opacity;
        merged.messageLifetimeMs = over.messageLifetimeMs;
        merged.messageFadeMs     = over.messageFadeMs;
        platformOverrideCache.put(platform, merged);
        return merged;
    }

    public static void load() {
        // Writes edits not yet on disk first, so they are read back below instead of being lost
        // when instance is replaced.
        flushPendingSaveIfAny();
        TelsaNixConfig previous = instance;
        if (!Files.exists(CONFIG_PATH)) {
            // A fresh default config gets the current format version so the next load does not
            // treat it as a legacy file and run the credential migration.
            instance.configVersion = SECRETS_FORMAT_VERSION;
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            TelsaNixConfig loaded = GSON.fromJson(reader, TelsaNixConfig.class);
            // Gson returns null for an empty file; in that case the current settings stay and
            // nothing is logged.
            if (loaded != null) {
                instance = loaded;
                // Defaults must come before hydrateSecrets and validateConfig, because both
                // dereference nested sections such as twitch, tiktok and overlay.
                ensureDefaults();
                hydrateSecrets(instance);
                validateConfig();
                // Cleared after the swap so overlayFor rebuilds merged overlays from the new
                // instance.
                platformOverrideCache.clear();
            }
        } catch (Exception e) {
            TelsaNix.LOGGER.error("Failed to load TelsaNix config, keeping current settings", e);
            // Any parse or hydration failure keeps the settings held before this load, and a copy
            // of the unreadable file is kept in backups/.
            doBackup("config.json ilegible");
            // instance may already point at the loaded object when hydration or validation throws,
            // so it is set back to the object held before this call.
            instance = previous;
            platformOverrideCache.clear();
        }
    }

    public static Path configFilePath() { return CONFIG_PATH; }

    /**
     * Example: save() at t=0 and again at t=150 cancels the first task and leaves one write at
     * t=350; cancel(false) never interrupts a write already running.
     */
    public static synchronized void save() {
        platformOverrideCache.clear();
        if (pendingSave != null) pendingSave.cancel(false);
        pendingSave = SAVE_EXEC.schedule(ConfigManager::doSave, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Writes on the caller's thread right away and does not cancel a debounced save that is still
     * pending.
     */
    public static void saveNow() { doSave(); }
    
    /**
     * The flag is taken under the lock, but doSave() runs after the lock is released so file I/O
     * never holds the class monitor; nothing is written if no save was pending.
     */
    private static void flushPendingSaveIfAny() {
        boolean hadPending;
        synchronized (ConfigManager.class) {
            hadPending = pendingSave != null;
            if (hadPending) {
                pendingSave.cancel(false);
                pendingSave = null;
            }
        }
        if (hadPending) doSave();
    }
    
    private static void doSave() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            // Serialize first, then sync credentials to the secure store and only strip them
            // from the JSON if the store confirmed the write. Otherwise they stay encrypted
            // inside config.json for this save.
            JsonObject tree = GSON.toJsonTree(instance).getAsJsonObject();
            // Mutates only the JSON tree, so the in-memory config keeps its plaintext credentials
            // for the rest of the session.
            syncAndStripSecrets(tree);
            // The hot-reload watcher compares against this timestamp to ignore the filesystem
            // events from its own write, so it is set before the write starts.
            lastSaveMs = System.currentTimeMillis();
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(tree, writer);
            }
        } catch (IOException e) {
            TelsaNix.LOGGER.error("Failed to save TelsaNix config", e);
        } finally {
            // Runs on success and on I/O failure alike, so a later flush does not write again for
            // a save that has already finished.
            synchronized (ConfigManager.class) { pendingSave = null; }
        }
    }

    // Maps each in-memory credential field to its key in SecureTokenStore.
    private record SecretField(String storeKey,
                                 Supplier<String> getter,
                                 Consumer<String> setter) {}

    /**
     * The lambdas capture cfg, so each getter and setter reads or writes that object's nested
     * section when called; those sections must be non-null by then, and the list order sets the
     * order of the snapshot maps.
     */
    private static List<SecretField> secretFields(TelsaNixConfig cfg) {
        return List.of(
            new SecretField("twitch.oauth_token", () -> cfg.twitch.oauthToken, v -> cfg.twitch.oauthToken = v),
            new SecretField("tiktok.session_id", () -> cfg.tiktok.sessionId, v -> cfg.tiktok.sessionId = v),
            new SecretField("tiktok.tt_target_idc", () -> cfg.tiktok.ttTargetIdc, v -> cfg.tiktok.ttTargetIdc = v),
            new SecretField("tiktok.api_key", () -> cfg.tiktok.apiKey, v -> cfg.tiktok.apiKey = v),
            new SecretField("obs.password", () -> cfg.obs.password, v -> cfg.obs.password = v),
            new SecretField("streamlabs.token", () -> cfg.streamlabs.token, v -> cfg.streamlabs.token = v),
            new SecretField("streamelements.jwt_token", () -> cfg.streamElements.jwtToken, v -> cfg.streamElements.jwtToken = v),
            new SecretField("spotify.access_token", () -> cfg.spotify.accessToken, v -> cfg.spotify.accessToken = v),
            new SecretField("spotify.refresh_token", () -> cfg.spotify.refreshToken, v -> cfg.spotify.refreshToken = v)
        );
    }

    /**
     * Configs with a lower configVersion still keep credentials inside config.json and go through
     * the migration branch of hydrateSecrets.
     */
    private static final int SECRETS_FORMAT_VERSION = 2;

    // Snapshot of the secrets the store last confirmed writing, so saves can skip rewriting the
    // store when nothing sensitive changed. null = unknown; the next save writes and verifies.
    private static volatile Map<String, String> lastSyncedSecrets = null;

    // After loading config.json, fill the credential fields from the secure store, migrating
    // legacy credentials kept inside config.json when the config predates the store.
    private static void hydrateSecrets(TelsaNixConfig cfg) {
        List<SecretField> fields = secretFields(cfg);
        boolean migrate = cfg.configVersion < SECRETS_FORMAT_VERSION;

        if (migrate) {
            // Store unusable right now: leave configVersion untouched so the migration runs
            // again on a later start, and just decrypt the legacy values for this session.
            if (!SecureTokenStore.INSTANCE.isAvailable()) {
                TelsaNix.LOGGER.warn("[Config] secrets.dat no disponible ahora mismo; se pospone la migración de credenciales al próximo arranque (config.json sigue funcionando como antes).");
                for (SecretField f : fields) {
                    // The decrypted values live only in memory; configVersion stays below 2, so
                    // the next load tries the migration again.
                    f.setter().accept(SecretsCodec.decrypt(f.getter().get()));
                }
                return;
            }

            // Keep a copy of the old config before moving credentials into the store.
            backupConfigFile();
            for (SecretField f : fields) {
                String legacyPlain = SecretsCodec.decrypt(f.getter().get());
                // Each field is decrypted from its legacy form and handed to the store under its
                // store key.
                String migrated = SecureTokenStore.INSTANCE.migrate(f.storeKey(), legacyPlain);
                // If the store returned nothing, keep the decrypted legacy value in memory.
                f.setter().accept(migrated.isBlank() && !legacyPlain.isBlank() ? legacyPlain : migrated);
            }
            cfg.configVersion = SECRETS_FORMAT_VERSION;
            cfg.configMigrationNoticePending = true;
            TelsaNix.LOGGER.info("[Config] Migración de credenciales a secrets.dat (DPAPI) completada; backup de la config anterior guardado antes de tocar nada.");
            // load() has already assigned cfg to instance, so this immediate save writes the new
            // version and notice flag and syncs the migrated credentials to the store.
            saveNow();
        } else {
            boolean fromFile = false;
            for (SecretField f : fields) {
                // An encrypted value kept in config.json (store write not confirmed) wins over the
                // store. A key missing from both becomes "", never null.
                String fallback = SecretsCodec.decrypt(f.getter().get());
                if (!fallback.isBlank()) fromFile = true;
                f.setter().accept(fallback.isBlank() ? SecureTokenStore.INSTANCE.get(f.storeKey()).orElse("") : fallback);
            }
            // When only the store was read, the next save can skip rewriting it if nothing changes.
            if (!fromFile) markSecretsSynced(fields);
        }
    }

    private static void markSecretsSynced(List<SecretField> fields) {
        Map<String, String> snapshot = new LinkedHashMap<>();
        // Nulls become "" so the snapshot compares equal to the map that syncAndStripSecrets
        // builds the same way.
        for (SecretField f : fields) snapshot.put(f.storeKey(), nullToEmpty(f.getter().get()));
        lastSyncedSecrets = snapshot;
    }

    private static String nullToEmpty(String s) { return s == null ? "" : s; }

    private static void syncAndStripSecrets(JsonObject root) {
        List<SecretField> fields = secretFields(instance);
        Map<String, String> current = new LinkedHashMap<>();
        for (SecretField f : fields) current.put(f.storeKey(), nullToEmpty(f.getter().get()));

        // Only write to the store when the secrets changed since the last confirmed write.
        boolean confirmedInStore = current.equals(lastSyncedSecrets);
        if (!confirmedInStore) {
            confirmedInStore = SecureTokenStore.INSTANCE.putAll(current);
            // The snapshot moves forward only on a confirmed write, so a failed putAll is retried
            // on every later save.
            if (confirmedInStore) lastSyncedSecrets = current;
        }
        if (confirmedInStore) {
            // Credentials live in the store; config.json keeps empty values.
            stripField(root.getAsJsonObject("twitch"), "oauthToken");
            stripField(root.getAsJsonObject("tiktok"), "sessionId");
            stripField(root.getAsJsonObject("tiktok"), "ttTargetIdc");
            stripField(root.getAsJsonObject("tiktok"), "apiKey");
            stripField(root.getAsJsonObject("obs"), "password");
            stripField(root.getAsJsonObject("streamlabs"), "token");
            stripField(root.getAsJsonObject("streamElements"), "jwtToken");
            stripField(root.getAsJsonObject("spotify"), "accessToken");
            stripField(root.getAsJsonObject("spotify"), "refreshToken");
        } else {
            // Store not confirmed: keep the credentials encrypted inside config.json for this
            // save instead of dropping them.
            TelsaNix.LOGGER.warn("[Config] secrets.dat no disponible al guardar; las credenciales quedan cifradas dentro de config.json por esta vez (se reintentará el próximo guardado).");
            // The tree holds the plaintext values from instance at this point; each non-blank one
            // is replaced with its SecretsCodec encryption, which hydrateSecrets decrypts on the
            // next load.
            encryptFieldFallback(root.getAsJsonObject("twitch"), "oauthToken");
            encryptFieldFallback(root.getAsJsonObject("tiktok"), "sessionId");
            encryptFieldFallback(root.getAsJsonObject("tiktok"), "ttTargetIdc");
            encryptFieldFallback(root.getAsJsonObject("tiktok"), "apiKey");
            encryptFieldFallback(root.getAsJsonObject("obs"), "password");
            encryptFieldFallback(root.getAsJsonObject("streamlabs"), "token");
            encryptFieldFallback(root.getAsJsonObject("streamElements"), "jwtToken");
            encryptFieldFallback(root.getAsJsonObject("spotify"), "accessToken");
            encryptFieldFallback(root.getAsJsonObject("spotify"), "refreshToken");
        }
    }

    private static void stripField(JsonObject obj, String field) {
        // A section that is null in the config has no object in the tree, because Gson leaves null
        // fields out by default.
        if (obj == null) return;
        // keep the key but empty the value
        obj.addProperty(field, "");
    }

    private static void encryptFieldFallback(JsonObject obj, String field) {
        // Absent, JSON-null and blank values are left as they are, so only real values get
        // encrypted.
        if (obj == null || !obj.has(field) || obj.get(field).isJsonNull()) return;
        String plain = obj.get(field).getAsString();
        if (plain.isBlank()) return; // blank values are left as they are
        obj.addProperty(field, SecretsCodec.encrypt(plain));
    }

    // Backups of config.json (before migration and on player export) share the `backups/`
    // folder, which is kept to MAX_CONFIG_BACKUPS files.
    private static final int MAX_CONFIG_BACKUPS = 5;

    private static void backupConfigFile() {
        doBackup("antes de migrar");
    }

    // Flush any pending debounced save first so the exported copy reflects the current settings.
    public static Path exportConfigNow() {
        flushPendingSaveIfAny();
        // Returns null when config.json does not exist yet or the copy fails.
        return doBackup("a pedido del jugador");
    }

    private static Path doBackup(String reason) {
        try {
            if (!Files.exists(CONFIG_PATH)) return null;
            Path backupDir = CONFIG_PATH.getParent().resolve("backups");
            Files.createDirectories(backupDir);
            // Names have one-second resolution; a second backup in the same second hits an
            // existing file, Files.copy throws FileAlreadyExistsException, and the method logs a
            // warning and returns null.
            String ts = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss").format(LocalDateTime.now());
            Path backupPath = backupDir.resolve("config-" + ts + ".json");
            // COPY_ATTRIBUTES keeps the source's modification time on the backup file.
            Files.copy(CONFIG_PATH, backupPath, StandardCopyOption.COPY_ATTRIBUTES);
            TelsaNix.LOGGER.info("[Config] Backup ({}): {}", reason, backupPath);
            pruneOldBackups(backupDir);
            return backupPath;
        } catch (IOException e) {
            TelsaNix.LOGGER.warn("[Config] No se pudo hacer backup de config.json ({}): {}", reason, e.getMessage());
            return null;
        }
    }

    // Keep only the most recent MAX_CONFIG_BACKUPS backups.
    // Timestamp-sorted names (yyyyMMdd-HHmmss) sort chronologically as plain strings.
    private static void pruneOldBackups(Path backupDir) {
        try (Stream<Path> stream = Files.list(backupDir)) {
            List<Path> backups = stream
                    .filter(p -> p.getFileName().toString().startsWith("config-") && p.getFileName().toString().endsWith(".json"))
                    .sorted(Comparator.comparing(p -> p.getFileName().toString()))
                    .toList();
            // Example: seven backups give a bound of 2, so the two oldest are deleted; with five
            // or fewer the bound is zero or negative and nothing is deleted.
            for (int i = 0; i < backups.size() - MAX_CONFIG_BACKUPS; i++) {
                Files.deleteIfExists(backups.get(i));
            }
        } catch (IOException ignored) {}
    }

    public static Path configBackupsDir() {
        return CONFIG_PATH.getParent().resolve("backups");
    }

    public static void startHotReload() {
        Thread t = new Thread(() -> {
            try {
                Path parent = CONFIG_PATH.getParent();
                if (parent == null) return;
                Files.createDirectories(parent);
                // Files last modified before the watcher started are skipped, so a write made
                // before this point does not trigger a reload.
                long watcherRegisteredAt = System.currentTimeMillis();
                WatchService watchService = parent.getFileSystem().newWatchService();
                // WatchService watches directories, so the whole config folder is registered and
                // events are filtered by file name below.
                parent.register(watchService, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_CREATE);
                String target = CONFIG_PATH.getFileName().toString();
                while (!Thread.currentThread().isInterrupted()) {
                    WatchKey key;
                    // take() blocks until events arrive; interrupting the thread ends the loop.
                    try { key = watchService.take(); } catch (InterruptedException ie) { break; }
                    for (WatchEvent<?> event : key.pollEvents()) {
                        Object ctx = event.context();
                        if (ctx == null || !target.equals(ctx.toString())) continue;
                        // If the modification time cannot be read, for example because the file
                        // was just deleted, this check is skipped and the event still goes
                        // through.
                        try { if (Files.getLastModifiedTime(CONFIG_PATH).toMillis() < watcherRegisteredAt) continue; } catch (IOException ignored) {}
                        // ignore changes caused by our own recent save
                        if (System.currentTimeMillis() - lastSaveMs < 2000) continue;
                        TelsaNix.LOGGER.info("[Config] Cambio externo detectado, recargando...");
                        // Runs on the watcher thread: the config is reloaded first, then the chat
                        // dispatcher is reloaded so it uses the new settings.
                        load();
                        ChatMessageDispatcher.INSTANCE.reload();
                    }
                    // Without reset() the key stops queuing events and the watcher would see no
                    // further changes.
                    key.reset();
                }
            } catch (Exception e) {
                TelsaNix.LOGGER.warn("[Config] WatchService falló: {}", e.getMessage());
            }
        }, "telsanix-config-watcher");
        t.setDaemon(true);
        t.start();
    }

    private static void validateConfig() {
        OverlayConfig o = instance.overlay;
        // Out-of-range values are pulled to the nearest bound, e.g. an opacity of 1.4 becomes 1.0
        // and a width of 40 becomes 80.
        o.opacity        = clamp(o.opacity, 0f, 1f);
        o.scale          = clamp(o.scale, 0.5f, 3.0f);
        o.textScale      = clamp(o.textScale, 0.5f, 3.0f);
        o.maxMessages    = clampI(o.maxMessages, 1, 200);
        o.width          = clampI(o.width, 80, 1920);
        o.mentionVolume  = clamp(o.mentionVolume, 0f, 1f);
        o.messageLifetimeMs = Math.max(0, o.messageLifetimeMs);
        o.messageFadeMs  = Math.max(0, o.messageFadeMs);
        o.duplicateThresholdSec = Math.max(0, o.duplicateThresholdSec);
        o.duplicateMaxVisible   = Math.max(0, o.duplicateMaxVisible);
        o.userThrottleMax       = Math.max(0, o.userThrottleMax);
        // The window floor is 1 second, while the other counters below may be 0.
        o.userThrottleWindowSec = Math.max(1, o.userThrottleWindowSec);
        o.ttsPitch       = clampI(o.ttsPitch, -10, 10);
        o.ttsModeTwitch  = clampI(o.ttsModeTwitch,  0, 3);
        o.ttsModeYoutube = clampI(o.ttsModeYoutube, 0, 3);
        o.ttsModeKick    = clampI(o.ttsModeKick,    0, 3);
        o.ttsModeTiktok  = clampI(o.ttsModeTiktok,  0, 3);
        // Zero or negative stays 0; any positive value is clamped, e.g. 3 becomes 5 and 5000
        // becomes 2000.
        o.hypeThresholdPerMin = o.hypeThresholdPerMin <= 0 ? 0 : clampI(o.hypeThresholdPerMin, 5, 2000);
        instance.textureCacheTtlDays = clampI(instance.textureCacheTtlDays, 1, 365);
        instance.historyMultiplier   = clampI(instance.historyMultiplier, 1, 50);
        if (instance.enableHistory) {
            instance.historyMultiplier = Math.max(instance.historyMultiplier, 334);
        }
    }

    private static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    private static int clampI(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }

    /**
     * Runs on a freshly parsed config, where sections or lists missing from the JSON are null;
     * each is replaced with an empty default so later code can dereference it.
     */
    private static void ensureDefaults() {
        if (instance.overlay     == null) instance.overlay      = new OverlayConfig();
        if (instance.twitch      == null) instance.twitch       = new TwitchPlatformConfig();
        if (instance.youtube     == null) instance.youtube      = new YouTubePlatformConfig();
        if (instance.kick        == null) instance.kick         = new KickPlatformConfig();
        if (instance.tiktok      == null) instance.tiktok       = new TikTokPlatformConfig();
        if (instance.specialUsers == null) instance.specialUsers = new ArrayList<>();
        if (instance.wantedUsers  == null) instance.wantedUsers  = new ArrayList<>();
        if (instance.teamUsers   == null) instance.teamUsers   = new ArrayList<>();
        if (instance.zeresGroup     == null) instance.zeresGroup     = new SpecialGroup("Badge1", "");
        if (instance.wantedGroup == null) instance.wantedGroup = new SpecialGroup("Badge2", "");
        // Blank labels are reset as well as null ones, while a null icon URL only becomes "".
        if (instance.zeresGroup.label == null || instance.zeresGroup.label.isBlank()) instance.zeresGroup.label = "Badge1";
        if (instance.wantedGroup.label == null || instance.wantedGroup.label.isBlank()) instance.wantedGroup.label = "Badge2";
        if (instance.zeresGroup.iconUrl     == null) instance.zeresGroup.iconUrl     = "";
        if (instance.wantedGroup.iconUrl == null) instance.wantedGroup.iconUrl = "";
        if (instance.kick.pusherAppKey == null || instance.kick.pusherAppKey.isEmpty())
            instance.kick.pusherAppKey = "YOUR_PUSHER_APP_KEY";
        if (instance.twitch.extraChannelNames == null) instance.twitch.extraChannelNames = new ArrayList<>();
        // Migration: ttsModOnly (old) → ttsAllowAll + ttsAllowMod (new)
        if (instance.overlay.ttsModOnly && instance.overlay.ttsAllowAll) {
            instance.overlay.ttsAllowAll = false;
            instance.overlay.ttsAllowMod = true;
            instance.overlay.ttsModOnly  = false;
        }
        if (instance.overlay.ttsAllowedUsers == null) instance.overlay.ttsAllowedUsers = new ArrayList<>();
        if (instance.overlay.ttsBlockedWords == null) instance.overlay.ttsBlockedWords = new ArrayList<>();
        if (instance.blockedWords == null) instance.blockedWords = new ArrayList<>();
        if (instance.blockedUsers == null) instance.blockedUsers = new ArrayList<>();
        if (instance.overlayProfiles == null) instance.overlayProfiles = new LinkedHashMap<>();
        if (instance.activeProfile == null || instance.activeProfile.isEmpty()) instance.activeProfile = "default";
        if (instance.platformOverrides == null) instance.platformOverrides = new LinkedHashMap<>();
        if (instance.usernameColorOverrides == null) instance.usernameColorOverrides = new LinkedHashMap<>();
        if (instance.obs == null) instance.obs = new OBSConfig();
        if (instance.streamlabs == null) instance.streamlabs = new StreamlabsConfig();
        if (instance.streamElements == null) instance.streamElements = new StreamElementsConfig();
        if (instance.lastSeenWhatsNewVersion == null) instance.lastSeenWhatsNewVersion = "";
        if (instance.overlay.music == null) instance.overlay.music = new OverlayConfig.MusicWidgetConfig();
        if (instance.overlay.music.style == null) instance.overlay.music.style = OverlayConfig.MusicWidgetConfig.Style.COMPACT;
        if (instance.overlay.viewCounter == null) instance.overlay.viewCounter = new OverlayConfig.ViewCounterWidgetConfig();
        if (instance.spotify == null) instance.spotify = new SpotifyConfig();
        if (instance.overlay.displayMode == null) instance.overlay.displayMode = OverlayConfig.DisplayMode.FULL;
        if (instance.overlay.theme == null) instance.overlay.theme = OverlayConfig.OverlayTheme.DEFAULT;
        // Missing or empty sound IDs fall back to the defaults.
        if (instance.overlay.mentionSoundId == null || instance.overlay.mentionSoundId.isEmpty())
            instance.overlay.mentionSoundId = "minecraft:block.note_block.bell";
        if (instance.overlay.subSoundId == null || instance.overlay.subSoundId.isEmpty())
            instance.overlay.subSoundId = "minecraft:entity.player.levelup";
        if (instance.overlay.donationSoundId == null || instance.overlay.donationSoundId.isEmpty())
            instance.overlay.donationSoundId = "minecraft:entity.experience_orb.pickup";
    }
}
