package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.platform.twitch.TwitchExtraChannelRegistry;
import com.telsanix.platform.twitch.TwitchModActions;
import com.telsanix.render.PinnedMessageState;
import com.telsanix.util.ThreadUtil;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Popup de acciones de moderación sobre un usuario.
 *
 * Botones: Timeout 60s / 10min / 1h | Ban | Eliminar mensaje | VIP | Mod
 * Se cierra al hacer clic fuera del popup.
 */
public class ModActionScreen extends AbstractNexusScreen {

    private static final int W           = 180;
    private static final int PAD         = 8;
    private static final int BTN_H       = 18;
    private static final int BTN_GAP     = 3;
    /** Altura completa con las acciones de mod. */
    private static final int H_FULL      = 284;
    /** Altura de aviso cuando faltan permisos (sin token o canal adicional). */
    private static final int H_NOTOKEN = 160;

    /** Altura vigente según si se muestran las acciones de mod o el aviso restringido. */
    private int h() { return restricted ? H_NOTOKEN : H_FULL; }

    private final Screen  parent;
    private final String  displayName;
    private final String  platformUserId;
    private final String  messageId;
    /** Mensaje completo — necesario para fijarlo. Puede ser null si se creó con los constructores cortos. */
    private final UnifiedChatMessage fullMsg;
    private final Platform platform;
    private final int     anchorX;
    private final int     anchorY;
    /** true = no hay token de Twitch (no está conectado a OAuth). */
    private final boolean noToken;
    /**
     * true = el mensaje viene de un canal adicional que el usuario no modera.
     * Las acciones de mod se reemplazan por un aviso.
     */
    private final boolean fromExtraChannel;
    /** true = mostrar aviso restringido en vez de los botones de acción de mod. */
    private final boolean restricted;

    // ── Estado ────────────────────────────────────────────────────────────────
    private String  statusText  = "";
    private int     statusColor = 0xFFFFFFFF;
    private boolean working     = false;
    private Button  banBtn;
    private boolean banArmed    = false;
    private long    banArmedUntil = 0;
    private Button  pinBtn;

    // ── Posición calculada ────────────────────────────────────────────────────
    private int px() { return minecraft == null ? anchorX : Math.min(anchorX, width  - W - 4); }
    private int py() { return minecraft == null ? anchorY : Math.min(anchorY, height - h() - 4); }

    /** Constructor sin messageId. */
    public ModActionScreen(Screen parent, String displayName, String platformUserId,
                           Platform platform, int ax, int ay) {
        this(parent, displayName, platformUserId, null, null, platform, ax, ay);
    }

    /** Constructor con messageId (para borrar mensajes). */
    public ModActionScreen(Screen parent, String displayName, String platformUserId,
                           String messageId, Platform platform, int ax, int ay) {
        this(parent, displayName, platformUserId, messageId, null, platform, ax, ay);
    }

    /** Constructor completo con UnifiedChatMessage (habilita el botón de fijar). */
    public ModActionScreen(Screen parent, String displayName, String platformUserId,
                           String messageId, UnifiedChatMessage fullMsg,
                           Platform platform, int ax, int ay) {
        super(Component.literal("Acciones de moderación"));
        this.parent         = parent;
        this.displayName    = displayName;
        this.platformUserId = platformUserId;
        this.messageId      = messageId;
        this.fullMsg        = fullMsg;
        this.platform       = platform;
        this.anchorX        = ax;
        this.anchorY        = ay;
        // Sin token Twitch → no puede moderar
        String tok = ConfigManager.get().twitch.oauthToken;
        // Only Twitch is gated on the token. Other platforms never count as restricted, so they
        // show the copy-name button.
        this.noToken = (platform == Platform.TWITCH && (tok == null || tok.isBlank()));
        // Canal adicional → tiene token pero no es mod de ese canal
        this.fromExtraChannel = (platform == Platform.TWITCH && !noToken
                && messageId != null
                && TwitchExtraChannelRegistry.INSTANCE.channelOf(messageId) != null);
        this.restricted = noToken || fromExtraChannel;
    }

    @Override
    protected void init() {
        int x = px(), y = py();
        int bx = x + PAD, bw = W - PAD * 2;
        int cy = y + PAD + 22;

        if (restricted) {
            // Dejar espacio para el aviso debajo del título.
            cy += 40;
            if (noToken) {
                addBtn(bx, cy, bw, "§eAbrir config de Twitch", () -> {
                    if (minecraft != null) minecraft.gui.setScreen(new TwitchAuthScreen(this));
                });
            } else {
                // Solo copiar nombre como alternativa.
                addBtn(bx, cy, bw, "§7Copiar nombre", () -> {
                    if (minecraft != null) minecraft.keyboardHandler.setClipboard(displayName);
                    setStatus("Copiado", 0xFF55FF55);
                });
            }
            cy += BTN_H + BTN_GAP;
        } else if (platform == Platform.TWITCH) {
            addBtn(bx, cy, bw, "§eTimeout 60s",          () -> doAction("timeout60"));
            cy += BTN_H + BTN_GAP;
            addBtn(bx, cy, bw, "§eTimeout 10m",          () -> doAction("timeout600"));
            cy += BTN_H + BTN_GAP;
            addBtn(bx, cy, bw, "§eTimeout 1h",           () -> doAction("timeout3600"));
            cy += BTN_H + BTN_GAP;
            banBtn = addBtn(bx, cy, bw, "§cBan", this::onBanClicked);
            cy += BTN_H + BTN_GAP;
            addBtn(bx, cy, bw, "§4Eliminar mensaje",     () -> doAction("delete"));
            cy += BTN_H + BTN_GAP;
            addBtn(bx, cy, bw, "§bVIP",                  () -> doAction("vip"));
            cy += BTN_H + BTN_GAP;
            addBtn(bx, cy, bw, "§aMod",                  () -> doAction("mod"));
            cy += BTN_H + BTN_GAP;
        } else {
            // Otras plataformas: solo copiar el nombre de usuario
            addBtn(bx, cy, bw, "§7Copiar nombre", () -> {
                if (minecraft != null) minecraft.keyboardHandler.setClipboard(displayName);
                setStatus("Copiado", 0xFF55FF55);
            });
            cy += BTN_H + BTN_GAP;
        }

        // ── Sección de opciones no-mod (siempre visible) ──────────────────
        // Fijar mensaje
        pinBtn = addBtn(bx, cy, bw, pinLabel(), this::togglePin);
        cy += BTN_H + BTN_GAP;
        // Ignorar usuario
        addBtn(bx, cy, bw, "§6🚫 Ignorar", this::ignoreUser);
        cy += BTN_H + BTN_GAP;

        // Separador visual antes de Cerrar
        if (!restricted) cy += 14;
        addBtn(bx, cy, bw, "§7Cerrar", this::onClose);
    }

    private Button addBtn(int x, int y, int w, String label, Runnable action) {
        return addRenderableWidget(Button.builder(Component.literal(label),
                        btn -> action.run())
                .bounds(x, y, w, BTN_H).build());
    }

    // ── Ban con confirmación de doble clic ───────────────────────────────────

    private void onBanClicked() {
        long now = System.currentTimeMillis();
        // A second click only counts if it comes within 3 seconds of arming. A later click arms
        // the button again instead of banning.
        if (banArmed && now < banArmedUntil) {
            // Segundo clic dentro de la ventana → confirmado
            banArmed = false;
            if (banBtn != null) banBtn.setMessage(Component.literal("§cBan"));
            doAction("ban");
        } else {
            banArmed      = true;
            banArmedUntil = now + 3_000L;
            if (banBtn != null) banBtn.setMessage(Component.literal("§c¿Confirmar Ban?"));
        }
    }

    // ── Fijar mensaje ────────────────────────────────────────────────────────

    private String pinLabel() {
        if (fullMsg == null) return "§8📌 Fijar (no disponible)";
        // The pin state is checked by messageId, so with the short constructors the label shows
        // "not available" even when an id was given.
        return PinnedMessageState.INSTANCE.isPinned(messageId)
                ? "§d📌 Quitar fijado"
                : "§d📌 Fijar mensaje";
    }

    private void togglePin() {
        if (fullMsg == null) return;
        if (PinnedMessageState.INSTANCE.isPinned(messageId)) {
            PinnedMessageState.INSTANCE.unpin();
            setStatus("Mensaje desfijado", 0xFFAAAAAA);
        } else {
            PinnedMessageState.INSTANCE.pin(fullMsg);
            setStatus("✓ Mensaje fijado", 0xFF55FF55);
        }
        if (pinBtn != null) pinBtn.setMessage(Component.literal(pinLabel()));
    }

    // ── Ignorar usuario ───────────────────────────────────────────────────────

    private void ignoreUser() {
        List<String> blocked = ConfigManager.get().blockedUsers;
        // The comparison ignores case, so names that differ only in capitals do not get added
        // twice. The config is saved only when the list actually changes.
        boolean already = blocked.stream().anyMatch(u -> u.equalsIgnoreCase(displayName));
        if (!already) {
            blocked.add(displayName);
            com.telsanix.config.ConfigManager.save();
        }
        setStatus(already ? "Ya estaba ignorado" : "✓ Ignorado: " + displayName, 0xFF55FF55);
    }

    private void doAction(String type) {
        // Only one request can be in flight at a time. Clicks made while one is running are
        // dropped, not queued.
        if (working) return;
        working = true;
        setStatus("Aplicando...", 0xFFFFAA00);

        // The network call runs on the IO pool so the render thread does not block. The screen
        // state is only changed again inside onRenderThread.
        ThreadUtil.IO_POOL.submit(() -> {
            TwitchModActions.Result result = switch (type) {
                case "timeout60"   -> TwitchModActions.timeout(platformUserId, 60,   null);
                case "timeout600"  -> TwitchModActions.timeout(platformUserId, 600,  null);
                case "timeout3600" -> TwitchModActions.timeout(platformUserId, 3600, null);
                case "ban"         -> TwitchModActions.ban(platformUserId, null);
                case "delete"      -> TwitchModActions.deleteMessage(messageId);
                case "vip"         -> TwitchModActions.addVip(platformUserId);
                case "mod"         -> TwitchModActions.addMod(platformUserId);
                // The type strings must match the lambdas in init exactly. Any other string
                // becomes an error result and no request is sent.
                default            -> TwitchModActions.Result.error("Desconocido");
            };

            ThreadUtil.onRenderThread(() -> {
                // The working flag is cleared on the render thread, the same thread that checks it
                // in doAction, so it is never read and written from two threads.
                working = false;
                if (result.success()) {
                    setStatus("✓ " + result.message(), 0xFF55FF55);
                } else {
                    setStatus("✗ " + result.message(), 0xFFFF5555);
                }
            });
        });
    }

    private void setStatus(String text, int color) {
        statusText  = text;
        statusColor = color;
    }

    // ── Render ────────────────────────────────────────────────────────────────

    @Override
    public void extractBackground(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        // Sin fondo — dejamos ver el HUD y el chat debajo
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        // Tick del estado armed del botón de ban
        if (banArmed && System.currentTimeMillis() >= banArmedUntil) {
            banArmed = false;
            if (banBtn != null) banBtn.setMessage(Component.literal("§cBan"));
        }
        int x = px(), y = py();

        // Panel de fondo
        ctx.fill(x, y, x + W, y + h(), 0x90101010);
        // Borde superior con color de plataforma
        ctx.fill(x, y, x + W, y + 2, platform.brandColor);

        // Header
        ctx.centeredText(font,
                Component.literal("§f" + displayName + " §8[" + platform.shortTag + "]"),
                x + W / 2, y + PAD, 0xFFFFFFFF);

        if (restricted) {
            int warnY = y + PAD + 22 + 4;
            if (noToken) {
                ctx.centeredText(font,
                        Component.literal("§eConecta Twitch con OAuth"),
                        x + W / 2, warnY, 0xFFFFAA00);
                ctx.centeredText(font,
                        Component.literal("§7para usar acciones de mod"),
                        x + W / 2, warnY + 12, 0xFFAAAAAA);
            } else {
                ctx.centeredText(font,
                        Component.literal("§eCanal adicional (multi-canal)"),
                        x + W / 2, warnY, 0xFFFFAA00);
                ctx.centeredText(font,
                        Component.literal("§7no eres mod aquí"),
                        x + W / 2, warnY + 12, 0xFFAAAAAA);
            }
        } else if (!statusText.isEmpty()) {
            // Counts the buttons above the status line. Twitch has 7 action buttons (three
            // timeouts, Ban, delete, VIP, Mod), other platforms have 1 (copy name), and the +2
            // covers Pin and Ignore. If buttons are added in init, this count has to change with
            // them or the status text will overlap a button.
            int n = (platform == Platform.TWITCH ? 7 : 1) + 2; // botones de acción + Fijar + Ignorar
            // Same origin as cy in init: title offset PAD + 22, then one BTN_H + BTN_GAP (21 px)
            // per button. For Twitch, 9 * 21 = 189, so the status sits in the extra 14 px gap that
            // init leaves before Close.
            int cy = y + PAD + 22 + n * (BTN_H + BTN_GAP);
            ctx.centeredText(font,
                    Component.literal(statusText).withColor(statusColor),
                    x + W / 2, cy + 3, statusColor);
        }

        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x();
        double mouseY = event.y();
        // Cerrar si se hace clic fuera del popup
        int x = px(), y = py();
        // Clicks on the border count as inside, and any click outside closes the popup, including
        // right clicks.
        if (mouseX < x || mouseX > x + W || mouseY < y || mouseY > y + h()) {
            onClose();
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void onClose() {
        // Closing returns to the parent screen instead of clearing the screen.
        if (minecraft != null) minecraft.gui.setScreen(parent);
    }

    @Override
    public boolean shouldPause() { return false; }
}
