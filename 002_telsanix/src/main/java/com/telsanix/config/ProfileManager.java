package com.telsanix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.auth.SecureTokenStore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gestor de perfiles de overlay con nombre.
 *
 * <p>Cada perfil guarda un conjunto de preferencias de presentación del overlay
 * (modo de visualización, tema, escala, filtros, máscara de plataformas…) y,
 * opcionalmente, una identidad de plataformas cuyos secretos viven en
 * SecureTokenStore. Al activar un perfil con identidad guardada se aplican
 * también sus credenciales y se recargan las conexiones.
 *
 * <p>Todas las operaciones que involucran disco pasan por {@link ConfigManager#save()}.
 */
public final class ProfileManager {

    /**
     * Pretty printing makes exported profile JSON readable; the same instance is also used for
     * deep copies.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final int MAX_NAME_LEN = 32;

    /** Nombre canónico del perfil por defecto al primer arranque. */
    private static final String DEFAULT_NAME = "default";

    /**
     * Static-only utility; not meant to be instantiated.
     */
    private ProfileManager() {}

    // ── Lectura del estado ────────────────────────────────────────────────────

    /** Lista los nombres en orden de inserción (para mostrar en la UI). */
    public static List<String> names() {
        // Repairs the map first so the list always holds at least one name.
        ensureDefaultExists();
        return new ArrayList<>(ConfigManager.get().overlayProfiles.keySet());
    }

    /** Nombre del perfil actualmente activo. */
    public static String activeName() {
        ensureDefaultExists();
        return ConfigManager.get().activeProfile;
    }

    // ── Activación / CRUD ────────────────────────────────────────────────────

    /**
     * Activa un perfil por nombre: copia sus campos dentro de
     * {@link ConfigManager#get()}.{@code overlay} y persiste.
     * No hace nada si el perfil no existe.
     */
    public static void activate(String name) {
        TelsaNixConfig cfg = ConfigManager.get();
        // Unknown, empty or null names leave the active profile and the overlay untouched.
        if (name == null || name.isEmpty() || !cfg.overlayProfiles.containsKey(name)) return;
        // Persistimos lo que sea que esté activo en memoria antes de conmutar
        // (por si el usuario tiene cambios sin guardar al perfil anterior).
        cfg.overlayProfiles.put(cfg.activeProfile, snapshot(cfg.overlay));
        // Conmutar.
        cfg.activeProfile = name;
        // Fields are copied into the existing overlay object, so holders of cfg.overlay see the
        // new values.
        applyInto(cfg.overlay, cfg.overlayProfiles.get(name));
        // Credentials are applied before saving so the persisted config and the reload read the
        // same identity.
        boolean credentialsChanged = applyCredentials(cfg, name);
        ConfigManager.save();
        // Reload runs only when the target profile had a saved identity; a profile without one
        // keeps the current connections.
        if (credentialsChanged) PlatformManager.INSTANCE.reload();
    }

    /**
     * Guarda la identidad de plataformas actual en el perfil indicado.
     *
     * @return {@code true} si los 4 tokens sensibles se guardaron en
     *         SecureTokenStore; {@code false} si alguno no fue posible
     *         (los canales/handles sí se guardaron siempre).
     */
    public static boolean saveCredentials(String profileName) {
        TelsaNixConfig cfg = ConfigManager.get();
        // A name that is not a profile stores nothing and reports false.
        if (profileName == null || !cfg.overlayProfiles.containsKey(profileName)) return false;

        // Campos públicos → perfil
        ProfilePlatformIdentity id = new ProfilePlatformIdentity();
        id.twitchEnabled       = cfg.twitch.enabled;
        id.twitchChannelName   = cfg.twitch.channelName;
        id.twitchUsername      = cfg.twitch.username;
        id.twitchClientId      = cfg.twitch.twitchClientId;
        id.youtubeEnabled      = cfg.youtube.enabled;
        id.youtubeChannelHandle = cfg.youtube.channelHandle;
        id.kickEnabled         = cfg.kick.enabled;
        id.kickChannelName     = cfg.kick.channelName;
        id.tiktokEnabled       = cfg.tiktok.enabled;
        id.tiktokChannelName   = cfg.tiktok.channelName;
        // Replaces any earlier identity of this profile; the public fields are stored even if the
        // secrets below fail.
        cfg.profileCredentials.put(profileName, id);

        // Secretos → SecureTokenStore.
        String base = credentialKeyBase(profileName);
        // Insertion order keeps the four secret keys in a stable sequence for putAll.
        Map<String, String> secrets = new LinkedHashMap<>();
        secrets.put(base + ".twitch.oauth_token",   cfg.twitch.oauthToken);
        secrets.put(base + ".tiktok.session_id",     cfg.tiktok.sessionId);
        secrets.put(base + ".tiktok.tt_target_idc",  cfg.tiktok.ttTargetIdc);
        secrets.put(base + ".tiktok.api_key",        cfg.tiktok.apiKey);
        // The result only reflects the secret write; the config is saved regardless.
        boolean stored = SecureTokenStore.INSTANCE.putAll(secrets);

        ConfigManager.save();
        return stored;
    }

    /**
     * Carga la identidad del perfil: hidrata los campos públicos de cada
     * plataforma y recupera los secretos desde SecureTokenStore directamente
     * en {@code cfg} (que luego se usará para reconstruir conexiones).
     *
     * @return {@code true} si el perfil tenía credenciales guardadas.
     */
    private static boolean applyCredentials(TelsaNixConfig cfg, String profileName) {
        // Returns false for profiles that never saved credentials, leaving cfg's platform fields
        // as they were.
        ProfilePlatformIdentity id = cfg.profileCredentials.get(profileName);
        if (id == null) return false;

        // Campos públicos
        cfg.twitch.enabled         = id.twitchEnabled;
        cfg.twitch.channelName     = id.twitchChannelName;
        cfg.twitch.username        = id.twitchUsername;
        cfg.twitch.twitchClientId  = id.twitchClientId;
        cfg.youtube.enabled        = id.youtubeEnabled;
        cfg.youtube.channelHandle  = id.youtubeChannelHandle;
        cfg.kick.enabled           = id.kickEnabled;
        cfg.kick.channelName       = id.kickChannelName;
        cfg.tiktok.enabled         = id.tiktokEnabled;
        cfg.tiktok.channelName     = id.tiktokChannelName;

        // Secretos desde SecureTokenStore
        String base = credentialKeyBase(profileName);
        SecureTokenStore store = SecureTokenStore.INSTANCE;
        // A missing secret becomes an empty string, never null, so later code can read these
        // fields without null checks.
        cfg.twitch.oauthToken  = store.get(base + ".twitch.oauth_token").orElse("");
        cfg.tiktok.sessionId   = store.get(base + ".tiktok.session_id").orElse("");
        cfg.tiktok.ttTargetIdc = store.get(base + ".tiktok.tt_target_idc").orElse("");
        cfg.tiktok.apiKey      = store.get(base + ".tiktok.api_key").orElse("");
        return true;
    }

    /** @return {@code true} si el perfil tiene credenciales guardadas. */
    public static boolean hasCredentials(String name) {
        return ConfigManager.get().profileCredentials.containsKey(name);
    }

    /**
     * Clave base SecureTokenStore que aisla los secretos de cada perfil.
     * Usa los primeros 8 bytes del SHA-256 del nombre en hexadecimal, de modo
     * que la clave no depende de los caracteres del nombre.
     */
    private static String credentialKeyBase(String profileName) {
        // The key depends only on the name's hash, so renaming a profile changes its key and its
        // secrets must be moved.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(profileName.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("profile.");
            // Eight bytes give 16 hex characters; for example, bytes 0xa1 0xb2 … become "a1b2…".
            for (int i = 0; i < 8; i++) sb.append(String.format("%02x", hash[i]));
            return sb.toString(); // p.ej. "profile.a1b2c3d4e5f6a7b8"
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e); // inalcanzable — SHA-256 siempre disponible
        }
    }

    /** Migra secretos en SecureTokenStore al cambiar la clave de un perfil. */
    private static void moveCredentialSecrets(String oldName, String newName) {
        SecureTokenStore store = SecureTokenStore.INSTANCE;
        String oldBase = credentialKeyBase(oldName);
        String newBase = credentialKeyBase(newName);
        String[] suffixes = {
                ".twitch.oauth_token", ".tiktok.session_id",
                ".tiktok.tt_target_idc", ".tiktok.api_key"
        };
        // Only secrets that exist are carried over; absent ones stay absent under the new key.
        Map<String, String> moved = new LinkedHashMap<>();
        for (String suffix : suffixes) {
            store.get(oldBase + suffix).ifPresent(v -> moved.put(newBase + suffix, v));
        }
        // New keys are written before the old ones are removed, so a failure partway leaves a copy
        // under the old key.
        if (!moved.isEmpty()) store.putAll(moved);
        for (String suffix : suffixes) store.remove(oldBase + suffix);
    }

    /** Copia secretos de un perfil a otro en SecureTokenStore (para duplicar). */
    private static void copyCredentialSecrets(String sourceName, String targetName) {
        SecureTokenStore store = SecureTokenStore.INSTANCE;
        String srcBase = credentialKeyBase(sourceName);
        String dstBase = credentialKeyBase(targetName);
        String[] suffixes = {
                ".twitch.oauth_token", ".tiktok.session_id",
                ".tiktok.tt_target_idc", ".tiktok.api_key"
        };
        // The source keys are kept; duplicating never removes the original profile's secrets.
        Map<String, String> copied = new LinkedHashMap<>();
        for (String suffix : suffixes) {
            store.get(srcBase + suffix).ifPresent(v -> copied.put(dstBase + suffix, v));
        }
        if (!copied.isEmpty()) store.putAll(copied);
    }

    /** Elimina todos los secretos de un perfil en SecureTokenStore. */
    private static void purgeCredentialSecrets(String profileName) {
        SecureTokenStore store = SecureTokenStore.INSTANCE;
        String base = credentialKeyBase(profileName);
        for (String suffix : new String[]{
                ".twitch.oauth_token", ".tiktok.session_id",
                ".tiktok.tt_target_idc", ".tiktok.api_key"
        }) store.remove(base + suffix);
    }

    /**
     * Renombra un perfil. Si el destino ya existe, devuelve error.
     * @return mensaje de error o {@code null} si OK.
     */
    public static String rename(String oldName, String newName) {
        TelsaNixConfig cfg = ConfigManager.get();
        // Passing oldName lets a rename to the same name pass the duplicate check.
        String err = validateName(newName, oldName);
        if (err != null) return err;
        if (!cfg.overlayProfiles.containsKey(oldName)) return "El perfil no existe.";
        // Same name: nothing changes and nothing is saved.
        if (oldName.equals(newName)) return null;
        // LinkedHashMap no tiene renombrado in-place: re-construir conservando orden.
        LinkedHashMap<String, OverlayConfig> rebuilt = new LinkedHashMap<>();
        for (Map.Entry<String, OverlayConfig> e : cfg.overlayProfiles.entrySet()) {
            // The value object is reused, not copied; only the key changes, and its position is
            // kept.
            rebuilt.put(e.getKey().equals(oldName) ? newName : e.getKey(), e.getValue());
        }
        cfg.overlayProfiles = rebuilt;
        // Keeps activeProfile pointing at an existing key after the rename.
        if (cfg.activeProfile.equals(oldName)) cfg.activeProfile = newName;
        // The identity and its secrets follow the new name; a profile without an identity skips
        // the secret move.
        ProfilePlatformIdentity id = cfg.profileCredentials.remove(oldName);
        if (id != null) {
            cfg.profileCredentials.put(newName, id);
            moveCredentialSecrets(oldName, newName);
        }
        ConfigManager.save();
        return null;
    }

    /**
     * Duplica un perfil. El nombre del duplicado se genera como
     * {@code "<nombre> (copia)"}; si ya existe, añade un sufijo numérico.
     *
     * @return el nombre del nuevo perfil creado, o {@code null} si falló.
     */
    public static String duplicate(String sourceName) {
        TelsaNixConfig cfg = ConfigManager.get();
        OverlayConfig src = cfg.overlayProfiles.get(sourceName);
        if (src == null) return null;
        String base = sourceName + " (copia)";
        String candidate = base;
        int suffix = 2;
        // Numbering starts at 2: "x (copia)", "x (copia) 2", "x (copia) 3", and so on.
        while (cfg.overlayProfiles.containsKey(candidate)) {
            // The suffix counts up until a free name is found.
            String tail = " " + (suffix++);
            // Recorta la base para que el sufijo numérico quede siempre dentro del límite.
            candidate = base.length() + tail.length() > MAX_NAME_LEN
                    ? base.substring(0, MAX_NAME_LEN - tail.length()) + tail
                    : base + tail;
        }
        // The copy is deep, so editing the duplicate does not change the source.
        cfg.overlayProfiles.put(candidate, snapshot(src));
        // Copiar también la identidad de plataformas del perfil origen.
        ProfilePlatformIdentity srcId = cfg.profileCredentials.get(sourceName);
        if (srcId != null) {
            // A JSON round trip gives the duplicate its own identity object.
            ProfilePlatformIdentity copy = GSON.fromJson(
                    GSON.toJson(srcId), ProfilePlatformIdentity.class);
            cfg.profileCredentials.put(candidate, copy);
            copyCredentialSecrets(sourceName, candidate);
        }
        ConfigManager.save();
        return candidate;
    }

    /**
     * Borra un perfil. No se permite borrar el único perfil restante ni
     * el activo (en ese caso el llamador debe activar otro perfil primero).
     */
    public static String delete(String name) {
        TelsaNixConfig cfg = ConfigManager.get();
        if (!cfg.overlayProfiles.containsKey(name)) return "El perfil no existe.";
        // At least one profile must always remain.
        if (cfg.overlayProfiles.size() <= 1) return "No puedes borrar el único perfil.";
        // Deleting the active profile would leave activeProfile pointing at a missing key.
        if (cfg.activeProfile.equals(name)) return "Activa otro perfil antes de borrar este.";
        cfg.overlayProfiles.remove(name);
        // Secrets are purged only when the profile had a saved identity.
        if (cfg.profileCredentials.remove(name) != null) purgeCredentialSecrets(name);
        ConfigManager.save();
        return null;
    }

    /** Crea un nuevo perfil copiando los valores actuales del overlay. */
    public static String create(String name) {
        TelsaNixConfig cfg = ConfigManager.get();
        String err = validateName(name, null);
        // Unlike rename, this returns null on failure and drops the error message.
        if (err != null) return null;
        if (cfg.overlayProfiles.containsKey(name)) return null;
        // The new profile starts as a deep copy of the current overlay; it does not become active.
        cfg.overlayProfiles.put(name, snapshot(cfg.overlay));
        ConfigManager.save();
        return name;
    }

    // ── Importar / Exportar ──────────────────────────────────────────────────

    /** Devuelve el JSON pretty-printed del perfil exportable. */
    public static String exportJson(String name) {
        OverlayConfig src = ConfigManager.get().overlayProfiles.get(name);
        if (src == null) return null;
        // Only overlay preferences are exported; the identity and secrets are never included.
        return GSON.toJson(src);
    }

    /**
     * Importa un OverlayConfig desde un JSON. Si el nombre destino colisiona,
     * añade sufijo numérico. Devuelve el nombre final del perfil creado o
     * {@code null} si el JSON no se pudo parsear.
     *
     * @param json      cuerpo del JSON a importar
     * @param desiredName nombre deseado (o {@code null} para derivar uno por defecto)
     */
    public static String importJson(String json, String desiredName) {
        if (json == null || json.isBlank()) return null;
        OverlayConfig parsed;
        try {
            // Only syntax errors are caught; other Gson failures reach the caller.
            parsed = GSON.fromJson(json, OverlayConfig.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
        // Gson may return null for input such as the JSON literal null.
        if (parsed == null) return null;
        // Saneo: los enums pueden faltar en el JSON importado.
        if (parsed.displayMode == null) parsed.displayMode = OverlayConfig.DisplayMode.FULL;
        if (parsed.theme == null) parsed.theme = OverlayConfig.OverlayTheme.DEFAULT;
        TelsaNixConfig cfg = ConfigManager.get();
        // The desired name is trimmed and made unique; with no name given, "importado" is used.
        String name = desiredName != null && !desiredName.isBlank()
                ? uniqueName(desiredName.trim())
                : uniqueName("importado");
        // Comprobación final por si el desiredName tenía caracteres inválidos.
        if (validateName(name, null) != null) return null;
        // The parsed object is stored directly, without a snapshot.
        cfg.overlayProfiles.put(name, parsed);
        ConfigManager.save();
        return name;
    }

    /** Devuelve el perfil por nombre sin activarlo, o {@code null}. */
    public static OverlayConfig peek(String name) {
        // Returns the stored object itself, so changes made to it change the profile.
        return ConfigManager.get().overlayProfiles.get(name);
    }

    // ── Validación y ayudas ───────────────────────────────────────────────────

    /**
     * Valida un nombre candidato.
     * @param name           nombre a validar
     * @param allowedExisting nombre actual (para casos rename donde sí puede coincidir con sí mismo)
     * @return mensaje de error o {@code null} si vale.
     */
    public static String validateName(String name, String allowedExisting) {
        if (name == null || name.isBlank()) return "El nombre no puede estar vacío.";
        // Length is counted in UTF-16 chars, not code points.
        if (name.length() > MAX_NAME_LEN) return "Máximo " + MAX_NAME_LEN + " caracteres.";
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Rejects C0 control characters and DEL; all other characters are allowed.
            if (c < 0x20 || c == 0x7F) return "Carácter no permitido.";
        }
        Map<String, OverlayConfig> map = ConfigManager.get().overlayProfiles;
        if (map.containsKey(name) && !name.equals(allowedExisting)) {
            return "Ya existe un perfil con ese nombre.";
        }
        return null;
    }

    // ── Internos ──────────────────────────────────────────────────────────────

    /**
     * Garantiza que existe al menos un perfil (el "activo") y que {@code activeProfile}
     * apunta a uno existente. Se invoca desde los accesores públicos.
     */
    private static void ensureDefaultExists() {
        TelsaNixConfig cfg = ConfigManager.get();
        if (cfg.overlayProfiles == null) cfg.overlayProfiles = new LinkedHashMap<>();
        // Also covers an activeProfile that names a missing profile, which is then recreated from
        // the current overlay.
        if (cfg.overlayProfiles.isEmpty() || !cfg.overlayProfiles.containsKey(cfg.activeProfile)) {
            // A null or blank active name falls back to "default".
            String key = cfg.activeProfile != null && !cfg.activeProfile.isBlank()
                    ? cfg.activeProfile : DEFAULT_NAME;
            cfg.overlayProfiles.put(key, snapshot(cfg.overlay));
            cfg.activeProfile = key;
        }
    }

    /** Devuelve {@code desired} si está libre; si no, le añade sufijo numérico. */
    private static String uniqueName(String desired) {
        Map<String, OverlayConfig> map = ConfigManager.get().overlayProfiles;
        // Cut to the limit first so any suffix is added to at most 32 characters.
        String trimmed = desired.length() > MAX_NAME_LEN ? desired.substring(0, MAX_NAME_LEN) : desired;
        if (!map.containsKey(trimmed)) return trimmed;
        for (int i = 2; i < 1000; i++) {
            String candidate = trimmed + " " + i;
            // At the length limit the suffix itself can be cut; the name is then checked only for
            // being free.
            if (candidate.length() > MAX_NAME_LEN) candidate = candidate.substring(0, MAX_NAME_LEN);
            if (!map.containsKey(candidate)) return candidate;
        }
        // Fallback after 997 tries; this name can be longer than MAX_NAME_LEN.
        return trimmed + System.currentTimeMillis();
    }

    /**
     * Clona profundamente un {@link OverlayConfig} por serialización GSON.
     * Garantiza que el perfil guardado no comparte referencias con el overlay
     * activo (cualquier cambio futuro del usuario en el overlay NO modifica el
     * perfil ya guardado, y viceversa).
     */
    private static OverlayConfig snapshot(OverlayConfig src) {
        // Deep copy through JSON; only fields Gson serializes are kept.
        return GSON.fromJson(GSON.toJson(src), OverlayConfig.class);
    }

    /**
     * Copia campo a campo los valores del perfil en el overlay activo (en
     * lugar de sustituir la referencia). De este modo cualquier código que
     * mantenga la referencia a {@code cfg.overlay} siga viendo los nuevos
     * valores sin necesidad de re-leer la referencia.
     */
    private static void applyInto(OverlayConfig dst, OverlayConfig src) {
        // A null source leaves the overlay unchanged.
        if (src == null) return;
        // Copying from a snapshot keeps mutable fields such as lists or objects from being shared
        // with the stored profile.
        OverlayConfig copy = snapshot(src);
        dst.x                 = copy.x;
        dst.y                 = copy.y;
        dst.width             = copy.width;
        dst.opacity           = copy.opacity;
        dst.maxMessages       = copy.maxMessages;
        dst.visible           = copy.visible;
        dst.scale             = copy.scale;
        dst.showTwitch        = copy.showTwitch;
        dst.showYoutube       = copy.showYoutube;
        dst.showKick          = copy.showKick;
        dst.messageLifetimeMs = copy.messageLifetimeMs;
        dst.messageFadeMs     = copy.messageFadeMs;
        dst.messageSlideIn    = copy.messageSlideIn;
        dst.backgroundColor   = copy.backgroundColor;
        dst.backgroundEnabled = copy.backgroundEnabled;
        // Null enums from old or edited data fall back to the same defaults import uses.
        dst.displayMode       = copy.displayMode != null ? copy.displayMode : OverlayConfig.DisplayMode.FULL;
        dst.textScale         = copy.textScale;
        dst.theme             = copy.theme != null ? copy.theme : OverlayConfig.OverlayTheme.DEFAULT;
        dst.highlightMentions   = copy.highlightMentions;
        dst.notifySubscriptions = copy.notifySubscriptions;
        dst.notifyDonations     = copy.notifyDonations;
        dst.duplicateThresholdSec = copy.duplicateThresholdSec;
        dst.mentionSound      = copy.mentionSound;
        dst.mentionVolume     = copy.mentionVolume;
        dst.mentionSoundId    = copy.mentionSoundId;
        dst.subSoundId        = copy.subSoundId;
        dst.donationSoundId   = copy.donationSoundId;
        dst.subSound          = copy.subSound;
        dst.donationSound     = copy.donationSound;
        dst.enableBttv        = copy.enableBttv;
        dst.enableFfz         = copy.enableFfz;
        dst.reduceMotion      = copy.reduceMotion;
        dst.highlightRoles        = copy.highlightRoles;
        dst.roleColorBroadcaster  = copy.roleColorBroadcaster;
        dst.roleColorModerator    = copy.roleColorModerator;
        dst.roleColorVip          = copy.roleColorVip;
        dst.roleColorSubscriber   = copy.roleColorSubscriber;
        dst.roleEnabledBroadcaster = copy.roleEnabledBroadcaster;
        dst.roleEnabledModerator   = copy.roleEnabledModerator;
        dst.roleEnabledVip         = copy.roleEnabledVip;
        dst.roleEnabledSubscriber  = copy.roleEnabledSubscriber;
    }

    /** Conveniencia para mostrar un resumen breve: "FULL · DEFAULT · 1.0x · 10 msgs · TYK". */
    public static String summary(OverlayConfig c) {
        // A null config gives a placeholder instead of throwing.
        if (c == null) return "(vacío)";
        StringBuilder sb = new StringBuilder();
        sb.append(c.displayMode != null ? c.displayMode.name() : "FULL");
        sb.append(" · ").append(c.theme != null ? c.theme.name() : "DEFAULT");
        // One decimal place, for example scale 1.25 prints as "1.3x" under the default locale.
        sb.append(" · ").append(String.format("%.1fx", c.scale));
        sb.append(" · ").append(c.maxMessages).append(" msgs");
        sb.append(" · ").append(plats(c));
        return sb.toString();
    }

    /**
     * Builds the platform letters; for example Twitch and Kick give "TK", and none gives "—".
     */
    private static String plats(OverlayConfig c) {
        StringBuilder p = new StringBuilder();
        if (c.showTwitch)  p.append("T");
        if (c.showYoutube) p.append("Y");
        if (c.showKick)    p.append("K");
        return p.length() == 0 ? "—" : p.toString();
    }
}
