/*
 * Builds the mod's main settings menu as two columns of buttons that open sub-screens or toggle
 * config flags, plus a row of fixed icon buttons in the top-right corner and a search box. Each
 * time init runs it may first send the user to a migration notice, a what's-new page, an update
 * popup or the onboarding wizard. Only when none of those applies does it compute a scale factor
 * and lay out the widgets. The layout positions that init stores in fields are read again by
 * extractRenderState to draw the title, the group headers and the connection labels, which it
 * refreshes every frame. Typing in the search box filters a fixed index of entries,
 * extractRenderState draws the matches as rows under the box, and mouseClicked turns a left click
 * on a row into that entry's screen.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.config.ProfileManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.update.ModrinthUpdateChecker;
import com.telsanix.update.WhatsNewLoader;
import com.telsanix.util.ModInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

/**
 * Holds layout numbers and widget references that init fills in and that the render and click
 * handlers read back, so those handlers rely on init having got past its early redirects.
 */
public class MainConfigScreen extends AbstractNexusScreen {

    /**
     * Each of these addresses is used three ways by its top-right button: opened in the browser on
     * the IO pool, set as the open-link target of one chat line, and set as the copy-to-clipboard
     * text of a second chat line.
     */
    private static final String WIKI_URL = "https://wiki.example/";
    private static final String DISCORD_URL = "https://community.example/invite";

    // ── Índice de búsqueda ────────────────────────────────────────────────────
    // Cada entrada: { etiqueta visible, palabras clave adicionales, factoría }
    private record SearchEntry(String label, String keywords,
                               Function<Screen, Screen> open) {}

    /**
     * Results appear in the order of this array, because updateSearch walks it front to back. The
     * label is both shown and matched, while keywords are only matched. Each factory receives the
     * screen to return to, and mouseClicked passes this menu. Several entries reach the same
     * screens as the buttons built in init, so adding a sub-screen usually means touching both
     * places.
     */
    private static final SearchEntry[] SEARCH_ENTRIES = {
        // ── Conexiones ──────────────────────────────────────────────────────────
        new SearchEntry("Twitch",          "conectar canal oauth token moderacion",    p -> new TwitchAuthScreen(p)),
        new SearchEntry("YouTube",         "conectar canal handle",                    p -> new YouTubeAuthScreen(p)),
        new SearchEntry("Kick",            "conectar canal",                           p -> new KickAuthScreen(p)),
        new SearchEntry("TikTok",          "conectar canal eulerstream apikey",        p -> new TikTokAuthScreen(p)),
        // ── Perfiles y herramientas ─────────────────────────────────────────────
        new SearchEntry("Perfiles",        "perfil overlay guardar cargar duplicar",   p -> new ProfilesScreen(p)),
        new SearchEntry("Estadísticas",    "stats chatters emotes mensajes por minuto", p -> new ChatStatsScreen(p)),
        new SearchEntry("Historial",       "history mensajes pasados sesion",          p -> new HistoryScreen(p)),
        // ── Overlay ─────────────────────────────────────────────────────────────
        new SearchEntry("Posición y tamaño","overlay mover tamaño escala x y width",   p -> new OverlayPositionScreen(p)),
        new SearchEntry("Posición de la Encuesta","poll encuesta prediction posicion mover", p -> new PollPositionScreen(p)),
        new SearchEntry("Widgets",         "widgets chat encuesta musica activar desactivar mover", p -> new WidgetsScreen(p)),
        // ── Música ──────────────────────────────────────────────────────────────
        new SearchEntry("Spotify",                  "spotify conectar musica artistas api oauth",  p -> new SpotifyAuthScreen(p)),
        // ── Usuarios ────────────────────────────────────────────────────────────
        new SearchEntry("Usuarios especiales (grupo 1)",   "zeres destacados badge",   p -> new SpecialUsersScreen(p, "zeres")),
        new SearchEntry("Usuarios especiales (grupo 2)",   "wanted alerta badge",      p -> new SpecialUsersScreen(p, "wanted")),
        new SearchEntry("Bloqueo",         "blocklist palabras usuarios bloqueados",   p -> new BlocklistScreen(p)),
        new SearchEntry("Equipo",          "team solo mi equipo confianza",            p -> new TeamUsersScreen(p)),
        // ── Estilos y más ──────────────────────────────────────────────────────
        new SearchEntry("Text-to-Speech",   "tts voz hablar leer permisos",            p -> new TtsConfigScreen(p)),
        new SearchEntry("Notificaciones",  "sonido volumen mencion sub dono",          p -> new NotificationsScreen(p)),
        new SearchEntry("Colores de Rol",  "role colors mod vip sub streamer",         p -> new RoleColorsScreen(p)),
        new SearchEntry("Ayuda",           "help atajos accesibilidad alto contraste", p -> new AyudaScreen(p)),
        new SearchEntry("Alertas Streamlabs/StreamElements", "streamlabs streamelements donacion tip jwt token", p -> new AlertsBridgeScreen(p)),
        // ── Testing ─────────────────────────────────────────────────────────────
        new SearchEntry("Sesión de prueba","simulacion simulate chat sub dono test prueba", p -> new SimulationScreen(p)),
    };

    /**
     * Screen that the save button returns to; the overlay reset rebuilds the menu with this same
     * parent, so the way back is kept.
     */
    private final Screen parent;

    // Referencias para actualizar los rótulos de estado en cada frame
    private Button twitchButton, youtubeButton, kickButton, tiktokButton;
    // Rótulos con estado dinámico
    private Button profileBtn;
    /** Botón [S] del ángulo superior derecho. */
    private net.minecraft.client.gui.components.Button streamerBtn;

    // ── Barra de búsqueda ─────────────────────────────────────────────────────
    private EditBox searchField;
    /**
     * Filled by updateSearch and read in order by both the result drawing and the click hit test,
     * so index i is the same row in each.
     */
    private final List<SearchEntry> searchResults = new ArrayList<>();
    /**
     * Drawing and clicking both place row i at y 38 + i*14, so the visible rows and the clickable
     * rows line up only while both use this constant.
     */
    private static final int RESULT_H = 14;  // altura por opción de resultado

    // Layout de dos columnas
    private int leftX, rightX, leftW, rightW, conY, profY, toolY, overY, socY, notifY, halfL, halfR;

    // ── Layout responsivo ────────────────────────────────────────────────────
    // Las posiciones de diseño (dentro de un canvas de 460x314 px a escala 1.0)
    // se multiplican por un factor global recalculado en cada resize. En
    // pantallas menores a 460x314 el factor baja y todo se compacta,
    // incluyendo alto de filas y separaciones verticales.
    private static final float DESIGN_W              = 460f;                                    // ancho de diseño
    private static final float DESIGN_TOP_OFFSET     = 144f;                                    // desde el tope del contenido hasta cy
    private static final float DESIGN_BOTTOM_OFFSET  = 170f;                                    // desde cy hasta el fondo del contenido
    private static final float DESIGN_CONTENT_H      = DESIGN_TOP_OFFSET + DESIGN_BOTTOM_OFFSET; // alto natural total de diseno
    private static final int   TOP_MARGIN            = 44;   // deja libre titulo/busqueda arriba
    private static final int   BOTTOM_MARGIN         = 8;    // margen minimo abajo
    /**
     * Below this floor uiScale stops shrinking, so on very small windows the scaled content can be
     * taller than the space between the two margins.
     */
    private static final float MIN_UI_SCALE          = 0.50f; // escala minima permitida

    /**
     * Recomputed on every init; a value of 1 means the design pixels are used unchanged.
     */
    private float uiScale = 1f;
    /**
     * Math.round rounds halves up, so at 0.5 s(215) gives 108 and s(5) gives 3; scaled offsets can
     * therefore drift a pixel from the exact design proportions.
     */
    private int s(int designPx) { return Math.round(designPx * uiScale); }

    /** Centro X de la barra de búsqueda, clampeado para que NUNCA se salga de la pantalla (o quede pegado al borde). */
    private int searchCx() {
        // For width 400 the margin is 85 and the result is the plain center, 200. For width 150
        // the inner min gives 65, and the outer max lifts it back to 85, so the 160-px box starts
        // at x 5 and not off the left edge.
        int searchW = 160;
        int margin  = (searchW / 2) + 5; // mitad del ancho + un poco de aire respecto del borde
        return Math.max(margin, Math.min(width / 2, width - margin));
    }

    /**
     * Only stores the parent; every widget and layout value is built in init.
     */
    public MainConfigScreen(Screen parent) {
        super(Component.translatable("telsanix.screen.config.title"));
        this.parent = parent;
    }

    /**
     * Rebuilds all widgets from scratch. The game calls this when the screen is first shown and
     * again after a resize, which is why the scale and every position are recomputed here and not
     * in the constructor.
     */
    @Override
    protected void init() {
        // The redirects are checked in a fixed priority: migration notice, what's new, update
        // popup, onboarding. Each opens its screen with this menu as parent and returns before any
        // widget or layout field is set. The menu builds its own layout only when none of them
        // applies.
        if (ConfigManager.get().configMigrationNoticePending) {
            minecraft.gui.setScreen(new ConfigMigrationScreen(this));
            return;
        }
        // Se houver novidades ainda nao vistas, mostra a tela do que ha de novo.
        if (WhatsNewLoader.hasUnseenUpdate()) {
            minecraft.gui.setScreen(new WhatsNewScreen(this));
            return;
        }
        // Se existe una nueva versión en Modrinth, mostrar popup antes del menú
        if (ModrinthUpdateChecker.shouldShowPopup()) {
            minecraft.gui.setScreen(new UpdateAvailableScreen(this));
            return;
        }
        // Onboarding: wizard enquanto nao foi visto e nenhuma plataforma
        // estiver habilitada.
        TelsaNixConfig cfg = ConfigManager.get();
        // Onboarding shows only while both conditions hold: the wizard has not been seen and none
        // of the four platforms is enabled. Enabling any platform skips it even if it was never
        // seen.
        boolean anyEnabled = cfg.twitch.enabled    || cfg.youtube.enabled
                             || cfg.kick.enabled     || cfg.tiktok.enabled;
        if (!cfg.onboardingSeen && !anyEnabled) {
            minecraft.gui.setScreen(new OnboardingScreen(this));
            return;
        }
        // Horizontal anchor for both columns, the title line and the save button.
        int cx = this.width / 2;

        // ── Layout responsivo ────────────────────────────────────────────────
        // Factor global (uiScale) que achica todo el layout proporcionalmente
        // solo cuando la pantalla no da abasto, centrando el contenido de
        // forma segura dentro de los margenes.
        int availW = this.width;
        int availH = this.height - TOP_MARGIN - BOTTOM_MARGIN;
        // For a 400x300 window, availH is 300-44-8=248, the width ratio is 400/460≈0.870 and the
        // height ratio is 248/314≈0.790, so uiScale is about 0.790. On any window at least 460
        // wide and 366 tall both ratios reach 1, and the outer min keeps the scale at 1.
        uiScale = Math.min(1.0f, Math.min(availW / DESIGN_W, availH / DESIGN_CONTENT_H));
        uiScale = Math.max(MIN_UI_SCALE, uiScale);

        int contentH     = Math.round(DESIGN_CONTENT_H * uiScale);
        // Centers the scaled block vertically but never lets it start above TOP_MARGIN. In the
        // 400x300 case contentH is 248, (300-248)/2=26 is lifted to 44, and cy becomes
        // 44+s(144)=44+114=158.
        int topOfContent = Math.max(TOP_MARGIN, (this.height - contentH) / 2);
        int cy           = topOfContent + s((int) DESIGN_TOP_OFFSET); // centro vertical del bloque escalado

        // ── Dos columnas (centradas) ─────────────────────────────────────────
        leftX      = cx - s(215);          // columna izquierda
        // In design pixels the left column spans cx-215 to cx-5 and the right one cx+5 to cx+215,
        // leaving a 10-px gap on the center line.
        leftW      = s(210);
        rightX     = cx + s(5);            // columna derecha
        rightW     = s(210);
        // The two half buttons sit at offsets 5 and 10+half, so subtracting 15 leaves a 5-px outer
        // margin on each side and a 5-px gap between them. At scale 1 each half is 97 px and the
        // pair spans 5 to 204 of the 210-px column.
        halfL      = (leftW  - s(15)) / 2; // ancho de cada mitad en izquierda
        halfR      = (rightW - s(15)) / 2; // ancho de cada mitad en derecha

        // Y base de cada grupo
        conY   = cy - s(120);  // Conexiones
        // Connections and Overlay share the top row at cy-120, and the other groups are staggered
        // per column. Each header is drawn at its base+5, with the first buttons about 20 scaled
        // px lower.
        profY  = cy - s(30);   // Perfiles  (+…)
        toolY  = cy + s(28);   // Herramientas
        overY  = cy - s(120);  // Overlay
        socY   = cy - s(62);   // Usuarios
        notifY = cy + s(26);   // Notificaciones

        // Altura estándar de cada botón de fila (mínimo 8px)
        int rowH = Math.max(8, s(20));

        // ══ COLUMNA IZQUIERDA ════════════════════════════════════════════════

        // ── Grupo: Conexiones ─────────────────────────────────────────────────
        int cy0 = conY; int rH = rowH;
        // Labels set here are overwritten every frame by extractRenderState, so this text only
        // matters for the first frame.
        twitchButton = addRenderableWidget(Button.builder(
                Component.literal("Twitch " + connectionStatus(Platform.TWITCH)),
                btn -> minecraft.gui.setScreen(new TwitchAuthScreen(this))
        ).bounds(leftX + s(5), cy0 + s(22), halfL, rH).build());

        youtubeButton = addRenderableWidget(Button.builder(
                Component.literal("YouTube " + connectionStatus(Platform.YOUTUBE)),
                btn -> minecraft.gui.setScreen(new YouTubeAuthScreen(this))
        ).bounds(leftX + s(10) + halfL, cy0 + s(22), halfL, rH).build());

        kickButton = addRenderableWidget(Button.builder(
                Component.literal("Kick " + connectionStatus(Platform.KICK)),
                btn -> minecraft.gui.setScreen(new KickAuthScreen(this))
        ).bounds(leftX + s(5), cy0 + s(50), halfL, rH).build());

        tiktokButton = addRenderableWidget(Button.builder(
                Component.literal("TikTok " + connectionStatus(Platform.TIKTOK)),
                btn -> minecraft.gui.setScreen(new TikTokAuthScreen(this))
        ).bounds(leftX + s(10) + halfL, cy0 + s(50), halfL, rH).build());

        // ── Grupo: Perfiles ───────────────────────────────────────────────────
        int py0 = profY; int pH = rowH;

        // Names longer than 14 characters are cut by truncate. At scale 1 this button covers
        // leftX+5 to leftX+177 and the reset button leftX+182 to leftX+205, sharing the row with a
        // 5-px gap.
        String activeProf = ProfileManager.activeName();
        profileBtn = addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.profile", truncate(activeProf, 14)),
                btn -> minecraft.gui.setScreen(new ProfilesScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.profiles")))
         .bounds(leftX + s(5), py0 + s(22), leftW - s(38), pH).build());

        // Botón de restablecer layout del overlay (posición y tamaño)
        addRenderableWidget(Button.builder(
                Component.literal("↻"),
                btn -> {
                    // Replacing the whole overlay object sets every overlay field to what a new
                    // OverlayConfig holds, not only position and size. That includes the export,
                    // visibility, mentions-only and team-only flags this menu shows.
                    com.telsanix.config.ConfigManager.get().overlay =
                            new com.telsanix.config.OverlayConfig();
                    com.telsanix.config.ConfigManager.save();
                    // Opens a fresh menu instead of relabeling in place, because the visibility,
                    // export, mentions and team buttons read their labels from the overlay only
                    // when init builds them.
                    minecraft.gui.setScreen(new MainConfigScreen(this.parent));
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.reset_overlay")))
         .bounds(leftX + leftW - s(28), py0 + s(22), s(23), pH).build());

        // ── Grupo: Herramientas ───────────────────────────────────────────────
        int ly0 = toolY; int lH = rowH;

        // Tools rows are 24 design px apart (20, 44, 68, 92). The first and last rows are full
        // width, and the middle two are split into halves.
        addRenderableWidget(Button.builder(
                Component.literal("▣ Stats"),
                btn -> minecraft.gui.setScreen(new ChatStatsScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.stats")))
         .bounds(leftX + s(5), ly0 + s(20), leftW - s(10), lH).build());

        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.history"),
                btn -> minecraft.gui.setScreen(new HistoryScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.history")))
         .bounds(leftX + s(5), ly0 + s(44), halfL, lH).build());

        // This captured value only picks the first label. The handler re-reads the config on each
        // click, so repeated clicks keep toggling from the stored state.
        boolean contExp = com.telsanix.config.ConfigManager.get().overlay.continuousExport;
        addRenderableWidget(Button.builder(
                Component.literal(contExp ? "§aExport ON" : "Export OFF"),
                btn -> {
                    boolean cur = com.telsanix.config.ConfigManager.get().overlay.continuousExport;
                    com.telsanix.config.ConfigManager.get().overlay.continuousExport = !cur;
                    // The new label is derived from !cur, the value just stored, before the save
                    // call writes the file.
                    btn.setMessage(Component.literal(!cur ? "§aExport ON" : "Export OFF"));
                    if (!cur) com.telsanix.chat.ContinuousExporter.INSTANCE.start();
                    com.telsanix.config.ConfigManager.save();
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.continuous_export")))
         .bounds(leftX + s(10) + halfL, ly0 + s(44), halfL, lH).build());

        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.clear_cache"),
                btn -> {
                    // clear returns a count, which is shown in this button's own label through the
                    // result translation key. The label stays until the menu is rebuilt.
                    int n = com.telsanix.texture.TextureDiskCache.clear();
                    btn.setMessage(Component.translatable("telsanix.screen.config.btn.clear_cache_result", n));
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.clear_cache")))
         .bounds(leftX + s(5), ly0 + s(68), halfL, lH).build());

        // The help screen opened here is the same one the "?" icon in the top-right corner opens.
        premiumButton(Component.literal("? Ayuda"),
                leftX + s(10) + halfL, ly0 + s(68), halfL,
                Component.translatable("telsanix.screen.config.tooltip.help").getString(),
                btn -> minecraft.gui.setScreen(new AyudaScreen(this)));

        // Sesión de prueba: simula eventos para probar el overlay.
        premiumButton(Component.literal("Sesión de prueba"),
                leftX + s(5), ly0 + s(92), leftW - s(10),
                "Simular chat, sub, donación, encuesta, etc. para probar el overlay",
                btn -> minecraft.gui.setScreen(new SimulationScreen(this)));

        // Overlay row: a 120-px widgets button, then a visibility toggle filling the rest, from
        // rightX+130 to rightX+205 at scale 1.
        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.widgets"),
                btn -> minecraft.gui.setScreen(new WidgetsScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.widgets")))
         .bounds(rightX + s(5), overY + s(22), s(120), rowH).build());

        boolean visible = com.telsanix.config.ConfigManager.get().overlay.visible;
        addRenderableWidget(Button.builder(
                Component.literal(visibleLabel(visible)),
                btn -> {
                    // Negates the stored value directly and derives the label from what was
                    // stored, so the label and the config agree after each click; the file is
                    // saved at once.
                    com.telsanix.config.ConfigManager.get().overlay.visible =
                            !com.telsanix.config.ConfigManager.get().overlay.visible;
                    btn.setMessage(Component.literal(
                            visibleLabel(com.telsanix.config.ConfigManager.get().overlay.visible)));
                    com.telsanix.config.ConfigManager.save();
                }
        ).bounds(rightX + s(130), overY + s(22), rightW - s(135), rowH).build());

        // ── Grupo: Usuarios ───────────────────────────────────────────────────
        // Etiquetas con nombre de grupo clampeado al ancho disponible (ellipsis si excede)
        // para no desbordar ni pisarse con el botón adyacente.
        int sy0 = socY; int sH = s(22);

        String zeresFull  = com.telsanix.config.ConfigManager.get().zeresGroup.label;
        String wantedFull = com.telsanix.config.ConfigManager.get().wantedGroup.label;
        // At design scale 210-15 gives 195, and (195-5)/2 gives 95 per half, so the halves start
        // at 5 and 105 within the column with a 5-px gap. The text limit of halfSoc-4, 91 px,
        // keeps a small pad inside each button.
        int socAvail = rightW - s(15);          // ancho disponible en la columna derecha
        int halfSoc  = (socAvail - s(5)) / 2;   // cada mitad con gap de 5px

        // This group uses s(22)-tall buttons instead of rowH, with its two rows 28 design px
        // apart.
        int sbx = rightX + s(5);

        // The button shows the clipped label while the tooltip gets the full name, so a long group
        // name stays readable on hover. The key string passed here is the same one the search
        // index uses for this group.
        addRenderableWidget(Button.builder(
                Component.literal(fitText(zeresFull, halfSoc - 4)),
                btn -> minecraft.gui.setScreen(new SpecialUsersScreen(this, "zeres"))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.edit_group", zeresFull)))
         .bounds(sbx, sy0 + s(20), halfSoc, sH).build());

        addRenderableWidget(Button.builder(
                Component.literal(fitText(wantedFull, halfSoc - 4)),
                btn -> minecraft.gui.setScreen(new SpecialUsersScreen(this, "wanted"))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.edit_group", wantedFull)))
         .bounds(sbx + halfSoc + s(5), sy0 + s(20), halfSoc, sH).build());

        // Bloqueo — col izq del grupo Usuarios (fila 2)
        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.blocklist"),
                btn -> minecraft.gui.setScreen(new BlocklistScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.blocklist")))
         .bounds(sbx, sy0 + s(48), halfSoc, sH).build());

        // Equipo — col der del grupo Usuarios (empareja con Bloqueo)
        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.team"),
                btn -> minecraft.gui.setScreen(new TeamUsersScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.team")))
         .bounds(sbx + halfSoc + s(5), sy0 + s(48), halfSoc, sH).build());

        // ══ COLUMNA DERECHA ══════════════════════════════════════════════════

        // ── Grupo: Estilo y notificaciones ────────────────────────────────────
        int ny0 = notifY; int nH = rowH;

        // TTS — 1era fila, ancho completo
        addRenderableWidget(Button.builder(
                Component.literal("♫ TTS"),
                btn -> minecraft.gui.setScreen(new TtsConfigScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.tts")))
         .bounds(rightX + s(5), ny0 + s(20), rightW - s(10), nH).build());

        // Style and notification rows follow the same 24-px steps as the tools group: full-width
        // TTS, then two rows of halves.
        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.notifications"),
                btn -> minecraft.gui.setScreen(new NotificationsScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.notifications")))
         .bounds(rightX + s(5), ny0 + s(44), halfR, nH).build());

        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.role_colors"),
                btn -> minecraft.gui.setScreen(new RoleColorsScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.role_colors")))
         .bounds(rightX + s(10) + halfR, ny0 + s(44), halfR, nH).build());

        // Same toggle pattern as the visibility button. The first label comes from the stored
        // flag, and each click flips the config value, swaps between the on and off keys, and
        // saves at once.
        boolean onlyM = com.telsanix.config.ConfigManager.get().overlay.onlyMentions;
        addRenderableWidget(Button.builder(
                onlyM ? Component.translatable("telsanix.screen.config.btn.mentions_on") : Component.translatable("telsanix.screen.config.btn.mentions_off"),
                btn -> {
                    boolean cur = com.telsanix.config.ConfigManager.get().overlay.onlyMentions;
                    com.telsanix.config.ConfigManager.get().overlay.onlyMentions = !cur;
                    btn.setMessage(!cur ? Component.translatable("telsanix.screen.config.btn.mentions_on") : Component.translatable("telsanix.screen.config.btn.mentions_off"));
                    com.telsanix.config.ConfigManager.save();
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.only_mentions")))
         .bounds(rightX + s(5), ny0 + s(68), halfR, nH).build());

        // Mirrors the mentions-only toggle for the team-only flag, on the right half of the same
        // row.
        boolean onlyT = com.telsanix.config.ConfigManager.get().overlay.onlyTeam;
        addRenderableWidget(Button.builder(
                onlyT ? Component.translatable("telsanix.screen.config.btn.team_on") : Component.translatable("telsanix.screen.config.btn.team_off"),
                btn -> {
                    boolean cur = com.telsanix.config.ConfigManager.get().overlay.onlyTeam;
                    com.telsanix.config.ConfigManager.get().overlay.onlyTeam = !cur;
                    btn.setMessage(!cur ? Component.translatable("telsanix.screen.config.btn.team_on") : Component.translatable("telsanix.screen.config.btn.team_off"));
                    com.telsanix.config.ConfigManager.save();
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.only_team")))
         .bounds(rightX + s(10) + halfR, ny0 + s(68), halfR, nH).build());

        // ── Botón guardar (centrado) ──────────────────────────────────────────
        // Siempre dentro del canvas (acotado al alto de pantalla), nunca se
        // sale por abajo aunque el layout ya fue achicado con uiScale.
        int footerY = Math.min(cy + s(148), this.height - s(22) - 4);
        // In the 400x300 case cy+s(148) is 158+117=275 and the screen bound is 300-17-4=279, so
        // the design position wins. On shorter windows the bound pulls the button up.
        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.save_return"),
                btn -> {
                    // Within this menu only this button runs the platform reload. The individual
                    // toggles and the overlay reset save the config but do not reload.
                    com.telsanix.config.ConfigManager.save();
                    com.telsanix.platform.PlatformManager.INSTANCE.reload();
                    minecraft.gui.setScreen(parent);
                }
        ).bounds(cx - s(90), footerY, s(180), s(22)).build());

        // ── Botones de la esquina superior derecha ────────────────────────────
        markPremium(addRenderableWidget(Button.builder(
                Component.literal("?"),
                btn -> minecraft.gui.setScreen(new AyudaScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.help")))
         .bounds(width - 30, 10, 20, 20).build()));

        // The top-right icons are fixed 20x20 buttons placed 25 px apart, from width-30 leftward
        // to width-205, eight in all. Unlike the columns, they are not scaled by uiScale.
        boolean sm = com.telsanix.config.ConfigManager.get().streamerMode;
        streamerBtn = addRenderableWidget(Button.builder(
                Component.literal(sm ? "§c[S]" : "§7[S]"),
                btn -> {
                    // Computes the new value once and uses it for both the config and the label.
                    // The red or gray formatting code in the label is this menu's only sign of the
                    // current mode.
                    boolean now = !com.telsanix.config.ConfigManager.get().streamerMode;
                    com.telsanix.config.ConfigManager.get().streamerMode = now;
                    com.telsanix.config.ConfigManager.save();
                    btn.setMessage(Component.literal(now ? "§c[S]" : "§7[S]"));
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.streamer_mode")))
         .bounds(width - 55, 10, 20, 20).build());
        markPremium(streamerBtn);

        markPremium(addRenderableWidget(Button.builder(
                Component.literal("[W]"),
                btn -> {
                    // The browser open is handed to the IO pool, so the click handler returns
                    // without waiting for it, and the two chat lines are sent right away in every
                    // case.
                    com.telsanix.util.ThreadUtil.IO_POOL.submit(
                            () -> com.telsanix.web.WebUtil.openInBrowser(WIKI_URL));
                    // The first line opens the link on click and shows the address on hover. The
                    // second line, in gray, copies the same address to the clipboard.
                    com.telsanix.util.ChatNotifier.send(
                            Component.translatable("telsanix.screen.config.chat.wiki_link")
                                    .setStyle(Style.EMPTY
                                            .withColor(ChatFormatting.AQUA)
                                            .withClickEvent(new ClickEvent.OpenUrl(URI.create(WIKI_URL)))
                                            .withHoverEvent(new HoverEvent.ShowText(Component.translatable("telsanix.screen.config.chat.wiki_link_hover", WIKI_URL)))));
                    com.telsanix.util.ChatNotifier.send(
                            Component.literal("  §7" + WIKI_URL)
                                    .setStyle(Style.EMPTY
                                            .withColor(ChatFormatting.GRAY)
                                            .withClickEvent(new ClickEvent.CopyToClipboard(WIKI_URL))
                                            .withHoverEvent(new HoverEvent.ShowText(Component.translatable("telsanix.screen.config.chat.wiki_copy_hover")))));
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.wiki")))
         .bounds(width - 80, 10, 20, 20).build()));

        // Streamlabs/StreamElements — pantalla del puente de alertas.
        markPremium(addRenderableWidget(Button.builder(
                Component.literal("\uD83D\uDD14"), // 🔔
                btn -> minecraft.gui.setScreen(new AlertsBridgeScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.alerts_bridge")))
         .bounds(width - 105, 10, 20, 20).build()));

        // Reportar bug.
        markPremium(addRenderableWidget(Button.builder(
                Component.literal("\uD83D\uDC1E"), // 🐞
                btn -> minecraft.gui.setScreen(new ReportBugScreen(this))
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.report_bug")))
         .bounds(width - 130, 10, 20, 20).build()));

        // [💬] Discord
        markPremium(addRenderableWidget(Button.builder(
                Component.literal("\uD83D\uDCAC"), // 💬
                btn -> {
                    // Same three steps as the wiki button, but with literal texts instead of
                    // translation keys.
                    com.telsanix.util.ThreadUtil.IO_POOL.submit(
                            () -> com.telsanix.web.WebUtil.openInBrowser(DISCORD_URL));
                    // Link clickeable en el chat por si el navegador no se abre solo,
                    // como el de [W] de al lado.
                    com.telsanix.util.ChatNotifier.send(
                            Component.literal("§bSi no se abrió el navegador solo, hacé clic acá para unirte al Discord:")
                                    .setStyle(Style.EMPTY
                                            .withColor(ChatFormatting.AQUA)
                                            .withClickEvent(new ClickEvent.OpenUrl(URI.create(DISCORD_URL)))
                                            .withHoverEvent(new HoverEvent.ShowText(Component.literal("Abrir en el navegador")))));
                    com.telsanix.util.ChatNotifier.send(
                            Component.literal("  §7" + DISCORD_URL)
                                    .setStyle(Style.EMPTY
                                            .withColor(ChatFormatting.GRAY)
                                            .withClickEvent(new ClickEvent.CopyToClipboard(DISCORD_URL))
                                            .withHoverEvent(new HoverEvent.ShowText(Component.literal("Copiar enlace")))));
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.discord")))
         .bounds(width - 155, 10, 20, 20).build()));

        // [🌐] Dashboard web local — acceso rápido al panel en
        // http://localhost:<puerto>/. El puerto se lee en vivo (getPort()).
        markPremium(addRenderableWidget(Button.builder(
                Component.literal("\uD83C\uDF10"), // 🌐
                btn -> {
                    // The port is asked from the web server at click time, so the link follows the
                    // port in use then, not one captured when the menu was built.
                    String dashboardUrl = "http://localhost:" + com.telsanix.web.TelsaNixWebServer.get().getPort() + "/";
                    com.telsanix.util.ThreadUtil.IO_POOL.submit(
                            () -> com.telsanix.web.WebUtil.openInBrowser(dashboardUrl));
                    com.telsanix.util.ChatNotifier.send(
                            Component.translatable("telsanix.screen.config.chat.dashboard_link")
                                    .setStyle(Style.EMPTY
                                            .withColor(ChatFormatting.AQUA)
                                            .withClickEvent(new ClickEvent.OpenUrl(URI.create(dashboardUrl)))
                                            .withHoverEvent(new HoverEvent.ShowText(Component.translatable("telsanix.screen.config.chat.dashboard_link_hover", dashboardUrl)))));
                    com.telsanix.util.ChatNotifier.send(
                            Component.literal("  §7" + dashboardUrl)
                                    .setStyle(Style.EMPTY
                                            .withColor(ChatFormatting.GRAY)
                                            .withClickEvent(new ClickEvent.CopyToClipboard(dashboardUrl))
                                            .withHoverEvent(new HoverEvent.ShowText(Component.translatable("telsanix.screen.config.chat.dashboard_copy_hover")))));
                }
        ).tooltip(Tooltip.create(Component.translatable("telsanix.screen.config.tooltip.dashboard")))
         .bounds(width - 180, 10, 20, 20).build()));

        // [💾] Exportar una copia de la config actual ahora mismo, a demanda.
        markPremium(addRenderableWidget(Button.builder(
                Component.literal("\uD83D\uDCBE"), // 💾
                btn -> {
                    // A non-null result is printed as the export location, and null is reported in
                    // chat as a failure.
                    java.nio.file.Path exported = ConfigManager.exportConfigNow();
                    if (exported != null) {
                        com.telsanix.util.ChatNotifier.ok("Config exportada a: " + exported);
                    } else {
                        com.telsanix.util.ChatNotifier.error("No se pudo exportar la config — revisá mod.log.");
                    }
                }
        ).tooltip(Tooltip.create(Component.literal("Guardar una copia de config.json en config/telsanix/backups/ ahora mismo")))
         .bounds(width - 205, 10, 20, 20).build()));

        // ── Barra de búsqueda (centro superior, fuera de las dos columnas) ───
        // Al escribir, aparecen entradas filtradas — clic navega directamente.
        searchResults.clear();
        // The match list is cleared just before this because init runs again on resize and creates
        // a new, empty box. Stale matches would otherwise be drawn under an empty field.
        searchField = addRenderableWidget(new EditBox(
                this.font, searchCx() - 80, 20, 160, 16,
                Component.literal("buscar")));
        searchField.setHint(Component.translatable("telsanix.screen.config.hint.search"));
        // Input is capped at 40 characters, and every edit calls updateSearch with the whole
        // current text.
        searchField.setMaxLength(40);
        searchField.setResponder(this::updateSearch);
        // The box starts unfocused each time the menu is built.
        searchField.setFocused(false);
    }

    // ── Actualiza los resultados de búsqueda al cambiar el texto ─────────────

    private void updateSearch(String query) {
        // Rebuilds the match list from nothing on each call. A null, empty or whitespace-only
        // query leaves the list empty, which hides the result rows.
        searchResults.clear();
        if (query == null || query.isBlank()) return;

        // Matching is a case-insensitive substring test on the label or the keywords. For example,
        // "voz" matches only the Text-to-Speech entry through its keywords, while "canal" matches
        // all four connection entries. The list is not capped, and each match adds one 14-px row.
        String lc = query.toLowerCase();
        for (SearchEntry e : SEARCH_ENTRIES) {
            if (e.label().toLowerCase().contains(lc) || e.keywords().toLowerCase().contains(lc)) {
                searchResults.add(e);
            }
        }
    }

    // ── Renderizado ───────────────────────────────────────────────────────────

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        int cx = this.width / 2;

        // Etiqueta sobre la barra de búsqueda
        context.centeredText(this.font, Component.literal("§7🔍 Buscar ajuste"), searchCx(), 10, 0xFFAAAAAA);

        // Título y subtítulo
        context.centeredText(this.font,
                Component.literal("§l").append(this.title), cx, conY - s(24), 0xFFFFFFFF);
        // The status message is picked by count: one key for zero, one for exactly one, and a key
        // taking the count as an argument for two or more.
        String vStr   = "§8v" + ModInfo.version();
        int    n      = connectedCount();
        Component cStr = n == 0 ? Component.translatable("telsanix.screen.config.status.no_connections")
                       : n == 1 ? Component.translatable("telsanix.screen.config.status.one_connected")
                       : Component.translatable("telsanix.screen.config.status.n_connected", n);
        context.centeredText(this.font,
                Component.literal(vStr + "  §8│  ").append(cStr), cx, conY - s(13), 0xFF888888);

        // Encabezados de los 6 grupos (3 por columna)
        drawSectionHeader(context, Component.translatable("telsanix.screen.config.section.connections").getString(),  leftX  + s(7), conY   + s(5));
        drawSectionHeader(context, Component.translatable("telsanix.screen.config.section.profiles").getString(),     leftX  + s(7), profY  + s(5));
        drawSectionHeader(context, Component.translatable("telsanix.screen.config.section.tools").getString(), leftX  + s(7), toolY  + s(5));
        drawSectionHeader(context, Component.translatable("telsanix.screen.config.section.overlay").getString(),        rightX + s(7), overY  + s(5));
        drawSectionHeader(context, Component.translatable("telsanix.screen.config.section.social").getString(),         rightX + s(7), socY   + s(5));
        drawSectionHeader(context, Component.translatable("telsanix.screen.config.section.style_notif").getString(),   rightX + s(7), notifY + s(5));

        // Estados dinámicos de conexión
        if (twitchButton  != null) twitchButton.setMessage(Component.literal("Twitch "   + connectionStatus(Platform.TWITCH)));
        // Refreshed every frame so the connecting animation and connect or disconnect changes show
        // without rebuilding the menu. The null checks cover frames where init returned early
        // through a redirect before creating these buttons.
        if (youtubeButton != null) youtubeButton.setMessage(Component.literal("YouTube " + connectionStatus(Platform.YOUTUBE)));
        if (kickButton    != null) kickButton.setMessage(Component.literal("Kick "    + connectionStatus(Platform.KICK)));
        if (tiktokButton  != null) tiktokButton.setMessage(Component.literal("TikTok "  + connectionStatus(Platform.TIKTOK)));

        // Widgets are drawn by the parent call after the text above. The search rows come after it
        // so they cover any buttons lying under the search box.
        super.extractRenderState(context, mouseX, mouseY, delta);

        // ── Resultados de búsqueda (encima de todo, incluido el fondo del EditBox) ──
        if (!searchResults.isEmpty()) {
            int rx = searchCx() - 80;
            int ry = 38;
            int rw = 160;
            int rh = RESULT_H;

            for (int i = 0; i < searchResults.size(); i++) {
                int rowY = ry + i * rh;
                // Edges are inclusive, so a point on the line shared by two rows counts as hovered
                // for both. The click handler opens the upper row because it stops at its first
                // match.
                boolean hovered = mouseX >= rx && mouseX <= rx + rw
                               && mouseY >= rowY && mouseY <= rowY + rh;
                int bg = hovered ? 0xEE3A3A3A : 0xEE202020;
                context.fill(rx, rowY, rx + rw, rowY + rh, bg);
                // Text is inset 3 px into each 14-px row.
                context.text(this.font, Component.literal("§f" + searchResults.get(i).label()),
                        rx + 3, rowY + 3, 0xFFFFFFFF);
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private int connectedCount() {
        // Counts connected platforms over every Platform value, so this count needs no change when
        // the enum grows.
        int n = 0;
        for (Platform p : Platform.values())
            if (PlatformManager.INSTANCE.isConnected(p)) n++;
        return n;
    }

    /** Etiqueta de estado ([ON]/[OFF]/"[...n]") para un botón de plataforma. */
    private String connectionStatus(Platform platform) {
        // Precedence: connected first, then connecting, and only then does the enabled flag choose
        // between the yellow and red OFF labels.
        if (PlatformManager.INSTANCE.isConnected(platform)) return "[§a●ON§r]";
        if (PlatformManager.INSTANCE.isConnecting(platform)) {
            if (ConfigManager.get().overlay.reduceMotion) return "[§e⟳…§r]";
            // The frame index cycles 0, 1, 2 every 400 ms, giving one to three dots in a
            // 1.2-second loop. For example, at 1000 ms, 1000/400=2 and 2%3=2, which gives three
            // dots. With reduceMotion a fixed ellipsis is shown instead.
            int frame = (int) ((System.currentTimeMillis() / 400L) % 3);
            return "[§e⟳" + ".".repeat(frame + 1) + "§r]";
        }
        // As a switch expression over the enum with no default, it must name every constant, so
        // adding a Platform value fails to compile until a case is added here.
        boolean on = switch (platform) {
            case TWITCH  -> ConfigManager.get().twitch.enabled;
            case YOUTUBE -> ConfigManager.get().youtube.enabled;
            case KICK    -> ConfigManager.get().kick.enabled;
            case TIKTOK  -> ConfigManager.get().tiktok.enabled;
        };
        return on ? "[§e○OFF§r]" : "[§c✗OFF§r]";
    }

    /**
     * Resolves the translation to a plain string because the visibility button is built with a
     * literal component.
     */
    private static String visibleLabel(boolean visible) {
        return visible ? Component.translatable("telsanix.screen.config.label.visible").getString()
                       : Component.translatable("telsanix.screen.config.label.hidden").getString();
    }

    /**
     * Character-based cut used for the profile name. With max 14, a 15-character name becomes its
     * first 13 characters plus "…", 14 in all; null or empty becomes "?".
     */
    private static String truncate(String s, int max) {
        if (s == null || s.isEmpty()) return "?";
        return s.length() <= max ? s : s.substring(0, max - 1) + "…";
    }

    /**
     * Corta {@code s} con "…" si su ancho en píxeles supera {@code maxPx}.
     * Evita desbordar los límites del grupo al pintar etiquetas de grupo de
     * usuarios en botones de media-ancho.
     */
    private String fitText(String s, int maxPx) {
        // Pixel-based counterpart of truncate. It grows a prefix one character at a time and stops
        // at the first character whose width plus the ellipsis passes maxPx, dropping that
        // character. If even the first character does not fit, the result is the ellipsis alone.
        // Null or empty gives "?" as in truncate.
        if (s == null || s.isEmpty()) return "?";
        if (this.font.width(s) <= maxPx) return s;
        String ell  = "…";
        int ellW    = this.font.width(ell);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            sb.append(s.charAt(i));
            if (this.font.width(sb.toString()) + ellW > maxPx) { sb.deleteCharAt(sb.length() - 1); break; }
        }
        return sb.append(ell).toString();
    }

    // ── Manejo de clics ───────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(MouseButtonEvent event,
                                boolean doubleClick) {
        // Clic en un resultado de búsqueda
        if (!searchResults.isEmpty() && event.button() == 0) {
            // Only left clicks are tested, and before the parent handler, so a click on a result
            // row opens its screen and is consumed even when a button lies underneath. The
            // geometry repeats the drawing code, so the clickable area matches the drawn rows.
            int rx = searchCx() - 80;
            int ry = 38;
            int rw = 160;
            int rh = RESULT_H;
            double mx = event.x(), my = event.y();
            for (int i = 0; i < searchResults.size(); i++) {
                int rowY = ry + i * rh;
                if (mx >= rx && mx <= rx + rw && my >= rowY && my <= rowY + rh) {
                    SearchEntry entry = searchResults.get(i);
                    // The factory receives this menu as the parent of the screen it builds.
                    minecraft.gui.setScreen(entry.open().apply(this));
                    return true;
                }
            }
        }
        // Clicks outside every row, clicks with other buttons, and clicks while the list is empty
        // fall through to normal widget handling.
        return super.mouseClicked(event, doubleClick);
    }

    // ── Comportamiento de Esc ─────────────────────────────────────────────────

    @Override
    public boolean shouldCloseOnEsc() { return true; }
}
