package com.telsanix.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TelsaNixConfig {

    /**
     * Each field below is created with its default, so a config file that leaves out a section
     * still loads with usable values.
     */
    public OverlayConfig overlay = new OverlayConfig();
    public TwitchPlatformConfig twitch = new TwitchPlatformConfig();
    public YouTubePlatformConfig youtube = new YouTubePlatformConfig();
    public KickPlatformConfig kick = new KickPlatformConfig();
    public TikTokPlatformConfig tiktok = new TikTokPlatformConfig();

    // User-managed special user lists
    public List<SpecialUser> specialUsers = new ArrayList<>();   // Badge 1
    public List<SpecialUser> wantedUsers  = new ArrayList<>();  // Badge 2
    public List<SpecialUser> teamUsers    = new ArrayList<>();  // Equipo: streamers + (opt.) moderadores

    /** Grupo del badge 1. */
    public SpecialGroup zeresGroup = new SpecialGroup("Badge1", "");
    /** Grupo del badge 2. */
    public SpecialGroup wantedGroup = new SpecialGroup("Badge2", "");

    /** Palabras bloqueadas. */
    public List<String> blockedWords = new ArrayList<>();

    /** Usuarios bloqueados. */
    public List<String> blockedUsers = new ArrayList<>();

    /** Si es true, el equipo saltea la lista de bloqueo. */
    public boolean teamBypassesBlocklist = false;

    // Overlay profiles — each profile has its own positions/dimensions/look
    public Map<String, OverlayConfig> overlayProfiles = new LinkedHashMap<>();
    /**
     * This should name a key in overlayProfiles. Keep the two in step when renaming or deleting
     * profiles.
     */
    public String activeProfile = "default";

    /** Per-profile platform identities. */
    public Map<String, ProfilePlatformIdentity> profileCredentials = new LinkedHashMap<>();

    // Per-platform overlay style overrides.
    public Map<String, OverlayConfig.PlatformOverride> platformOverrides = new LinkedHashMap<>();

    // User-defined chat-name color overrides, keyed by username; value is the RGB int.
    public Map<String, Integer> usernameColorOverrides = new LinkedHashMap<>();

    /**
     * Cached textures older than this many days are treated as stale.
     */
    public int textureCacheTtlDays = 7;

    /** User-chosen multiplier for the backscroll history depth. */
    public int historyMultiplier = 10;

    public boolean debugLogging = false;
    public boolean enableHistory = false;
    public boolean streamerMode = false;

    public OBSConfig obs = new OBSConfig();
    public StreamlabsConfig streamlabs = new StreamlabsConfig();
    public StreamElementsConfig streamElements = new StreamElementsConfig();

    /** Highest version the user has already dismissed via the "What's new" popup. */
    public String lastSeenWhatsNewVersion = "";

    /** Comprueba si hay versiones nuevas. */
    public boolean checkForUpdates = true;

    /** Última versión que el usuario descartó manualmente en el aviso de actualización. */
    public String lastDismissedUpdateVersion = "";

    /** Muestra recordatorios para reportar bugs. */
    public boolean showReportReminders = true;

    public SpotifyConfig spotify = new SpotifyConfig();

    /** Tracks config schema version for migrations. */
    public int configVersion = 1;

    /** Set when a config migration ran and the user has not been notified yet. */
    public boolean configMigrationNoticePending = false;

    /** Broadcaster finished the onboarding guide. */
    public boolean onboardingSeen = false;
}
