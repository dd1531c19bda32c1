/*
 * Implements a visual layout editor for the overlay widgets. It draws live previews of the chat,
 * poll, music and view-counter widgets from fixed sample data, using the shared OverlayConfig
 * objects. A left click on a preview selects that widget and starts a drag or a chat resize;
 * mouseDragged writes the new positions straight into the config. Each change of selection
 * rebuilds the side panel's buttons, which nudge, scale and toggle the same config fields. The
 * screen changes the config objects in place, and the Guardar button persists them through
 * ConfigManager.save.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.music.NowPlayingState;
import com.telsanix.platform.twitch.TwitchPollState;
import com.telsanix.render.ChatOverlayRenderer;
import com.telsanix.render.MessageRenderer;
import com.telsanix.render.MusicWidgetRenderer;
import com.telsanix.render.ViewCounterWidgetRenderer;
import com.telsanix.screen.widget.DraggableHandle;
import com.telsanix.util.ChatNotifier;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

/**
 * Modo de edicion visual: el usuario clickea un widget y lo arrastra.
 * Solo 1 seleccionado a la vez.
 */
public class DesignModeScreen extends AbstractNexusScreen {

    /**
     * Side panel geometry in GUI pixels. With PANEL_PAD 8, each row of buttons sits inside an
     * inner width of 190 - 16 = 174.
     */
    private static final int PANEL_W      = 190;
    private static final int PANEL_PAD    = 8;
    private static final int ROW_H        = 18;
    private static final int BTN_SM       = 18;
    /**
     * Outline colours in ARGB. A selected widget gets an opaque border; the others get a
     * translucent grey one.
     */
    private static final int ACCENT_SELECTED   = 0xFF00FFAA;
    private static final int ACCENT_UNSELECTED = 0x66AAAAAA;
    private static final int ACCENT_POLL       = 0xFF9146FF;

    /**
     * Tracks which preview is being edited. It drives both the outline colour and which button
     * group rebuildDesignWidgets creates.
     */
    private enum Selected { NONE, CHAT, POLL, MUSIC, VIEWCOUNTER }

    /**
     * Fixed track shown in the music preview, so the widget can be placed without anything
     * playing.
     */
    private static final NowPlayingState.Snapshot MUSIC_SAMPLE =
            new NowPlayingState.Snapshot(
                    "Canción de ejemplo",
                    "Artista de ejemplo, Otro artista",
                    "Paused",
                    49.0, 195.0,
                    "preview", "preview", 0L
            );
    /**
     * Sample viewer total. It is also fed to widgetWidth, so the view-counter outline and hit box
     * match the width of this number.
     */
    private static final int VIEWCOUNTER_SAMPLE_TOTAL = 1234;
    /**
     * Poll choices for the preview. Their count sets the poll panel height used for rendering, hit
     * testing and clamping.
     */
    private static final java.util.List<TwitchPollState.Choice> POLL_PREVIEW_CHOICES =
            java.util.List.of(
                    new TwitchPollState.Choice("Opción A", 65),
                    new TwitchPollState.Choice("Opción B", 35)
            );
    /**
     * Three sample messages, one for each platform, stacked to preview the chat box.
     * chatPreviewHeight sums their heights at the current overlay width.
     */
    private static final java.util.List<UnifiedChatMessage> CHAT_PREVIEW = java.util.List.of(
            UnifiedChatMessage.chat(
                    Platform.TWITCH,
                    new UserProfile("1", "xQcOW", "", 0xFFFF4500),
                    "LULW bro que estas haciendo xd",
                    java.util.List.of(new MessageSegment.TextSegment("LULW bro que estas haciendo xd")),
                    java.util.List.of(new com.telsanix.model.ChatBadge("moderator/1","mod","",0))
            ),
            UnifiedChatMessage.chat(
                    Platform.YOUTUBE,
                    new UserProfile("2", "Rubius", "", Platform.YOUTUBE.brandColor),
                    "ya vi en el stream esto va estar brutal",
                    java.util.List.of(new MessageSegment.TextSegment("ya vi en el stream esto va estar brutal")),
                    java.util.List.of()
            ),
            UnifiedChatMessage.chat(
                    Platform.KICK,
                    new UserProfile("3", "ibai", "", Platform.KICK.brandColor),
                    "gg wp gg wp",
                    java.util.List.of(new MessageSegment.TextSegment("gg wp gg wp")),
                    java.util.List.of()
            )
    );

    /**
     * Screen restored by the Cerrar button.
     */
    private final Screen parent;
    /**
     * Held by reference from ConfigManager. Every button and drag mutates these objects directly,
     * and the previews read them back on the next frame.
     */
    private final OverlayConfig overlay;
    private final OverlayConfig.MusicWidgetConfig music;
    private final OverlayConfig.ViewCounterWidgetConfig viewCounter;

    private Selected selected = Selected.NONE;

    // Drag state per widget
    private final DraggableHandle chatHandle     = new DraggableHandle();
    private final DraggableHandle musicHandle    = new DraggableHandle();
    private final DraggableHandle viewCounterHandle = new DraggableHandle();
    /**
     * The poll has no DraggableHandle. It keeps its own drag flag and pointer offset, measured
     * from its bottom-left anchor.
     */
    private boolean pollDragging = false;
    private float pollDragOffsetX, pollDragOffsetY;

    public DesignModeScreen(Screen parent) {
        super(Component.literal("Modo Diseño"));
        this.parent = parent;
        // References are captured once at construction. Later edits go to whatever objects
        // ConfigManager.get() returned at that moment.
        this.overlay = ConfigManager.get().overlay;
        this.music = overlay.music;
        this.viewCounter = overlay.viewCounter;
    }

    /* ---------------------------------------------------------------- */
    /* Preview helpers                                                   */
    /* ---------------------------------------------------------------- */

    private int chatPreviewHeight() {
        // The total depends on overlay.width, so a resize changes the chat hit box height as well.
        int h = 0;
        for (UnifiedChatMessage msg : CHAT_PREVIEW) {
            h += MessageRenderer.calculateHeight(msg, overlay.width);
        }
        return h;
    }

    private int pollPreviewHeight() {
        // Unscaled height of the poll panel for the sample choices. Callers multiply it by
        // pollScale when they need screen space.
        return ChatOverlayRenderer.pollPanelHeight(this.font, POLL_PREVIEW_CHOICES.size());
    }

    private void select(Selected s) {
        // Re-selecting the current widget returns early. This keeps its buttons from being rebuilt
        // in the middle of a click.
        if (selected == s) return;
        selected = s;
        rebuildDesignWidgets();
    }

    @Override
    protected void init() {
        // init runs when the screen opens and again when the window is resized. The panel is
        // therefore laid out against the current width and height.
        rebuildDesignWidgets();
    }

    private void rebuildDesignWidgets() {
        // The previous selection's buttons are removed first, so repeated rebuilds never stack
        // duplicate widgets.
        clearWidgets();

        int px = panelX() + PANEL_PAD;
        int innerW = PANEL_W - PANEL_PAD * 2;
        int btnRight = px + innerW - BTN_SM;
        // The first row starts below the panel header and the selection label that renderPanel
        // draws. With panelY 6, cy = 6 + 8 + 11 + 4 + 11 + 4 = 44. These offsets must stay in step
        // with renderPanel.
        int cy = panelY() + PANEL_PAD + 11 + 4 + 11 + 4; // padding + header + selection label

        switch (selected) {
            case CHAT -> {
                // Six buttons on three rows: x, y and width. Each press steps the value by 10 px.
                // Position stays within 0..screen-1 and chat width within 80..screen width.
                cy = addXYW(px, btnRight, innerW, cy,
                        () -> overlay.x = Math.max(0, overlay.x - 10),
                        () -> overlay.x = Math.min(width - 1, overlay.x + 10),
                        () -> overlay.y = Math.max(0, overlay.y - 10),
                        () -> overlay.y = Math.min(height - 1, overlay.y + 10),
                        () -> overlay.width = Math.max(80, overlay.width - 10),
                        () -> overlay.width = Math.min(width, overlay.width + 10));
                // Scale steps by 0.1 within 0.3..4.0, and opacity by 0.05 within 0.05..1.0. Chat
                // rows end at cy = 44 + 6 × 21 = 170 before the toggles.
                cy = addRow(px, btnRight, innerW, cy,
                        () -> overlay.scale = clampF(overlay.scale - 0.1f, 0.3f, 4.0f),
                        () -> overlay.scale = clampF(overlay.scale + 0.1f, 0.3f, 4.0f));
                cy = addRow(px, btnRight, innerW, cy,
                        () -> overlay.opacity = clampF(overlay.opacity - 0.05f, 0.05f, 1.0f),
                        () -> overlay.opacity = clampF(overlay.opacity + 0.05f, 0.05f, 1.0f));
                // maxMessages steps by 1 within 1..30.
                cy = addRow(px, btnRight, innerW, cy,
                        () -> overlay.maxMessages = Math.max(1, overlay.maxMessages - 1),
                        () -> overlay.maxMessages = Math.min(30, overlay.maxMessages + 1));
                // The extra 4 px separates the nudge rows from the full-width toggle buttons.
                cy += 4;
                addRenderableWidget(toggleButton(px, cy, innerW,
                        () -> overlay.backgroundEnabled,
                        v -> overlay.backgroundEnabled = v,
                        "Fondo ON", "Fondo OFF"));
                cy += BTN_SM + 3;
                addRenderableWidget(cycleButton(px, cy, innerW,
                        "Tema: " + overlay.theme.name(),
                        b -> { overlay.theme = overlay.theme.next();
                               if (overlay.theme != OverlayConfig.OverlayTheme.CUSTOM)
                                   overlay.backgroundColor = overlay.theme.bgColor;
                               b.setMessage(Component.literal("Tema: " + overlay.theme.name())); }));
                cy += BTN_SM + 3;
            }
            case POLL -> {
                // pollY is the bottom edge of the poll. The minus button keeps it at least one
                // unscaled panel height from the top of the screen.
                cy = addXYW(px, btnRight, innerW, cy,
                        () -> overlay.pollX = Math.max(0, overlay.pollX - 10),
                        () -> overlay.pollX = Math.min(width - 1, overlay.pollX + 10),
                        () -> overlay.pollY = Math.max(pollPreviewHeight(), overlay.pollY - 10),
                        () -> overlay.pollY = Math.min(height - 1, overlay.pollY + 10),
                        () -> overlay.pollWidth = Math.max(80, overlay.pollWidth - 10),
                        () -> overlay.pollWidth = Math.min(width, overlay.pollWidth + 10));
                cy = addRow(px, btnRight, innerW, cy,
                        () -> overlay.pollScale = clampF(overlay.pollScale - 0.1f, 0.5f, 3.0f),
                        () -> overlay.pollScale = clampF(overlay.pollScale + 0.1f, 0.5f, 3.0f));
            }
            case MUSIC -> {
                // The music widget has a larger minimum width (140) than chat or poll (80).
                cy = addXYW(px, btnRight, innerW, cy,
                        () -> music.x = Math.max(0, music.x - 10),
                        () -> music.x = Math.min(width - 1, music.x + 10),
                        () -> music.y = Math.max(0, music.y - 10),
                        () -> music.y = Math.min(height - 1, music.y + 10),
                        () -> music.width = Math.max(140, music.width - 10),
                        () -> music.width = Math.min(width, music.width + 10));
                cy = addRow(px, btnRight, innerW, cy,
                        () -> music.scale = clampF(music.scale - 0.1f, 0.5f, 3.0f),
                        () -> music.scale = clampF(music.scale + 0.1f, 0.5f, 3.0f));
                cy += 4;
                addRenderableWidget(cycleButton(px, cy, innerW,
                        "Estilo: " + music.style.name(),
                        b -> { music.style = music.style == OverlayConfig.MusicWidgetConfig.Style.COMPACT
                                ? OverlayConfig.MusicWidgetConfig.Style.EXPANDED
                                : OverlayConfig.MusicWidgetConfig.Style.COMPACT;
                               b.setMessage(Component.literal("Estilo: " + music.style.name())); }));
                cy += BTN_SM + 3;
            }
            // The view counter's width comes from the sample total, so there is no width row, only
            // x, y and scale.
            case VIEWCOUNTER -> {
                cy = addRow(px, btnRight, innerW, cy,
                        () -> viewCounter.x = Math.max(0, viewCounter.x - 10),
                        () -> viewCounter.x = Math.min(width - 1, viewCounter.x + 10));
                cy = addRow(px, btnRight, innerW, cy,
                        () -> viewCounter.y = Math.max(0, viewCounter.y - 10),
                        () -> viewCounter.y = Math.min(height - 1, viewCounter.y + 10));
                cy = addRow(px, btnRight, innerW, cy,
                        () -> viewCounter.scale = clampF(viewCounter.scale - 0.1f, 0.5f, 3.0f),
                        () -> viewCounter.scale = clampF(viewCounter.scale + 0.1f, 0.5f, 3.0f));
                cy += 4;
                // One toggle per platform. Each returns the next cy, so the four stack at 21 px
                // intervals.
                cy = addPlatformToggle(px, cy, innerW, "Twitch",
                        () -> viewCounter.twitch, v -> viewCounter.twitch = v);
                cy = addPlatformToggle(px, cy, innerW, "Kick",
                        () -> viewCounter.kick, v -> viewCounter.kick = v);
                cy = addPlatformToggle(px, cy, innerW, "YouTube",
                        () -> viewCounter.youtube, v -> viewCounter.youtube = v);
                cy = addPlatformToggle(px, cy, innerW, "TikTok",
                        () -> viewCounter.tiktok, v -> viewCounter.tiktok = v);
            }
        }

        // The common buttons follow the selection-specific ones. With nothing selected they start
        // at cy = 44 + 10 = 54.
        cy += 10;

        addRenderableWidget(Button.builder(
                Component.literal("\uD83D\uDCCB Copiar defaults"),
                b -> copyDefaultsToClipboard()
        ).bounds(px, cy, innerW, BTN_SM).build());
        cy += BTN_SM + 3;

        addRenderableWidget(Button.builder(
                Component.literal("§aGuardar"),
                b -> { ConfigManager.save(); ChatNotifier.ok("Config guardada."); }
        ).bounds(px, cy, innerW, BTN_SM).build());
        cy += BTN_SM + 3;

        addRenderableWidget(Button.builder(
                Component.literal("< Cerrar"),
                b -> minecraft.gui.setScreen(parent)
        ).bounds(px, cy, innerW, BTN_SM).build());
    }

    // Helpers to reduce lambda boilerplate
    private int addXYW(int px, int btnRight, int innerW, int cy,
                       Runnable xMinus, Runnable xPlus,
                       Runnable yMinus, Runnable yPlus,
                       Runnable wMinus, Runnable wPlus) {
        // Three stacked minus/plus rows. Each addRow advances cy by BTN_SM + 3 = 21, so the group
        // takes 63 px.
        cy = addRow(px, btnRight, innerW, cy, xMinus, xPlus);
        cy = addRow(px, btnRight, innerW, cy, yMinus, yPlus);
        cy = addRow(px, btnRight, innerW, cy, wMinus, wPlus);
        return cy;
    }

    private int addRow(int px, int btnRight, int innerW, int cy,
                       Runnable minus, Runnable plus) {
        // The minus button sits at the left edge of the inner area and the plus button at its
        // right edge. The space between them stays empty.
        addBtn(px, cy, BTN_SM, BTN_SM, "-", minus);
        addBtn(btnRight, cy, BTN_SM, BTN_SM, "+", plus);
        return cy + BTN_SM + 3;
    }

    private int addPlatformToggle(int x, int y, int w, String label,
                                   java.util.function.BooleanSupplier getter,
                                   java.util.function.Consumer<Boolean> setter) {
        // The ON/OFF text uses Minecraft's § colour codes: §a (green) for on, §c (red) for off.
        addRenderableWidget(Button.builder(
                Component.literal(label + ": " + (getter.getAsBoolean() ? "§aON" : "§cOFF")),
                b -> { boolean newVal = !getter.getAsBoolean(); setter.accept(newVal);
                       b.setMessage(Component.literal(label + ": " + (newVal ? "§aON" : "§cOFF"))); }
        ).bounds(x, y, w, BTN_SM).build());
        return y + BTN_SM + 3;
    }

    private net.minecraft.client.gui.components.Button toggleButton(int x, int y, int w,
                                                                     java.util.function.BooleanSupplier getter,
                                                                     java.util.function.Consumer<Boolean> setter,
                                                                     String onLabel, String offLabel) {
        // The label is built from the value at creation time. After a click it is rewritten from
        // the value that was just set.
        return Button.builder(Component.literal(getter.getAsBoolean() ? "§a" + onLabel : "§c" + offLabel),
                b -> { boolean newVal = !getter.getAsBoolean(); setter.accept(newVal);
                       b.setMessage(Component.literal(newVal ? "§a" + onLabel : "§c" + offLabel)); })
                .bounds(x, y, w, BTN_SM).build();
    }

    private net.minecraft.client.gui.components.Button cycleButton(int x, int y, int w, String label,
                                                                    net.minecraft.client.gui.components.Button.OnPress onPress) {
        // The caller's onPress handles both the change and the label refresh.
        return Button.builder(Component.literal(label), onPress).bounds(x, y, w, BTN_SM).build();
    }

    private void addBtn(int x, int y, int w, int h, String label, Runnable action) {
        addRenderableWidget(Button.builder(Component.literal(label), b -> action.run())
                .bounds(x, y, w, h).build());
    }

    private static float clampF(float v, float min, float max) {
        // Clamps v into [min, max]. For example, clampF(4.05, 0.3, 4.0) returns 4.0.
        return Math.max(min, Math.min(max, v));
    }

    /* ---------------------------------------------------------------- */
    /* Layout helpers                                                    */
    /* ---------------------------------------------------------------- */

    private int panelX() { return width - PANEL_W - 6; }
    /**
     * The panel's top inset is fixed. Its left edge is 6 px in from the right side of the screen.
     */
    private int panelY() { return 6; }

    /* ---------------------------------------------------------------- */
    /* Render                                                            */
    /* ---------------------------------------------------------------- */

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        // Draw order sets layering: grid, then the four previews, then outlines, panel and hints.
        // The super call comes last so the panel buttons are drawn over everything else.
        drawGrid(ctx);

        // Preview chat
        renderChatPreview(ctx);

        // Preview poll
        renderPollPreview(ctx);

        // Preview music
        MusicWidgetRenderer.renderSnapshot(ctx, music, MUSIC_SAMPLE);

        // Preview viewcounter
        ViewCounterWidgetRenderer.renderSnapshot(ctx, viewCounter, VIEWCOUNTER_SAMPLE_TOTAL);

        // Selections
        drawSelectionOutline(ctx, Selected.MUSIC, music.x, music.y,
                music.width, MusicWidgetRenderer.widgetHeight(music), music.scale);
        drawSelectionOutline(ctx, Selected.VIEWCOUNTER, viewCounter.x, viewCounter.y,
                ViewCounterWidgetRenderer.widgetWidth(VIEWCOUNTER_SAMPLE_TOTAL),
                ViewCounterWidgetRenderer.widgetHeight(), viewCounter.scale);

        // Panel lateral
        renderPanel(ctx);

        // Hints
        renderHints(ctx);

        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    private void renderChatPreview(GuiGraphicsExtractor ctx) {
        // The 0.3 floor matches the minimum that the scale buttons allow.
        float s  = Math.max(0.3f, overlay.scale);
        int   rx = (int) overlay.x;
        int   ry = (int) overlay.y;

        Matrix3x2fStack m = ctx.pose();
        // The translate-scale-translate-back sequence scales around (rx, ry). The top-left corner
        // stays where the config says while the content grows or shrinks.
        m.pushMatrix();
        m.translate(rx, ry);
        m.scale(s, s);
        m.translate(-rx, -ry);

        int currentY = ry;
        for (UnifiedChatMessage msg : CHAT_PREVIEW) {
            int h = MessageRenderer.calculateHeight(msg, overlay.width);
            if (overlay.backgroundEnabled) {
                // Opacity is mapped to an alpha byte. For 0.5, (int)(0.5 × 255) = 127 = 0x7F.
                int bgAlpha = (int)(overlay.opacity * 0xFF);
                // The theme decides the colour, which may be the stored backgroundColor. Its RGB
                // part is then combined with the computed alpha.
                int bgRgb   = overlay.theme.resolvedBg(overlay.backgroundColor);
                ctx.fill(rx, currentY, rx + overlay.width, currentY + h,
                        (bgAlpha << 24) | (bgRgb & 0x00FFFFFF));
            }
            MessageRenderer.render(ctx, msg, rx, currentY, overlay);
            currentY += h;
        }
        int totalH = currentY - ry;

        // Outline
        AbstractPlatformAuthScreen.drawBorder(ctx, rx - 1, ry - 1, overlay.width + 2, totalH + 2,
                selected == Selected.CHAT ? ACCENT_SELECTED : ACCENT_UNSELECTED);
        ctx.text(font, Component.literal("§7[chat]"), rx, ry - 10, 0xFFFFFFFF);

        // Restores the pose so that the scaling does not leak into later drawing.
        m.popMatrix();
    }

    private void renderPollPreview(GuiGraphicsExtractor ctx) {
        int   x       = (int) overlay.pollX;
        // The poll is anchored at its bottom edge. drawPollPanel receives bottomY, and scaling is
        // done around the bottom-left corner.
        int   bottomY = (int) overlay.pollY;
        float s       = overlay.pollScale;

        Matrix3x2fStack m = ctx.pose();
        m.pushMatrix();
        m.translate(x, bottomY);
        m.scale(s, s);
        m.translate(-x, -bottomY);
        ChatOverlayRenderer.INSTANCE.drawPollPanel(
                ctx, font, x, bottomY, overlay.pollWidth,
                "📊 ¿Cuál preferís?", POLL_PREVIEW_CHOICES, ACCENT_POLL
        );
        m.popMatrix();

        // The outline is drawn after popMatrix, so it is computed by hand. For example, with pollH
        // 60 and scale 1.5, the top is at bottomY - 90 and the height is 90.
        int pollH = pollPreviewHeight();
        // Outline (after popMatrix, so use computed coords in screen space)
        AbstractPlatformAuthScreen.drawBorder(ctx,
                x - 1, (int)(bottomY - pollH * s) - 1,
                (int)(overlay.pollWidth * s) + 2, (int)(pollH * s) + 2,
                selected == Selected.POLL ? ACCENT_SELECTED : ACCENT_UNSELECTED);
        ctx.text(font, Component.literal("§7[encuesta]"), x, (int)(bottomY - pollH * s) - 10, 0xFFFFFFFF);
    }

    private void drawSelectionOutline(GuiGraphicsExtractor ctx, Selected who, float x, float y, int w, int h, float scale) {
        int rx = (int) x, ry = (int) y;
        // Width and height are scaled, but the origin is not, which matches scaling around the
        // top-left corner. For example, w 150 at scale 1.2 gives rw 180.
        int rw = (int)(w * scale), rh = (int)(h * scale);
        AbstractPlatformAuthScreen.drawBorder(ctx, rx - 1, ry - 1, rw + 2, rh + 2,
                selected == who ? ACCENT_SELECTED : ACCENT_UNSELECTED);
    }

    /* ---------------------------------------------------------------- */
    /* Panel lateral                                                     */
    /* ---------------------------------------------------------------- */

    private void renderPanel(GuiGraphicsExtractor ctx) {
        int px = panelX(), py = panelY();
        // The panel runs to 30 px above the bottom of the screen. This leaves room for the hint
        // bar.
        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, PANEL_W, height - py - 30, 0xFF888888);

        int inner = px + PANEL_PAD;
        int cy = py + PANEL_PAD;

        drawSectionHeader(ctx, "MODO DISEÑO", inner, cy);
        // Advances past the header. The selection label lands at the offset that
        // rebuildDesignWidgets assumes for its first row.
        cy += 11 + 4;
        String label = switch (selected) {
            case NONE     -> "§7Clickeá un widget →";
            case CHAT        -> "§bChat";
            case POLL        -> "§dEncuesta";
            case MUSIC       -> "§6Música";
            case VIEWCOUNTER -> "§aContador de vistas";
        };
        ctx.text(font, Component.literal(label), inner, cy, 0xFFFFFFFF);
    }

    private void renderHints(GuiGraphicsExtractor ctx) {
        String hint = "§e◀▶ Clickeá y arrastrá cualquier widget para editarlo";
        // The hint bar covers only the area to the left of the panel. The text is centred in that
        // strip.
        int barW = panelX();  // area izquierda de todos los paneles
        int cx = barW / 2;
        ctx.fill(0, height - 22, barW, height, 0xAA000000);
        ctx.centeredText(font, Component.literal(hint), cx, height - 14, 0xFFFFFFFF);
    }

    private void copyDefaultsToClipboard() {
        StringBuilder sb = new StringBuilder();
        sb.append("// === OverlayConfig defaults (Modo Diseño) ===\n");
        // Locale.ROOT forces a '.' decimal separator, so the output stays a valid Java float
        // literal. The %.2ff pattern prints, for example, 12.5 as "12.50f".
        sb.append(String.format(Locale.ROOT,
                "x = %.2ff; y = %.2ff; width = %d; scale = %.2ff; opacity = %.2ff; maxMessages = %d;%n",
                overlay.x, overlay.y, overlay.width, overlay.scale, overlay.opacity, overlay.maxMessages));
        sb.append(String.format(Locale.ROOT,
                "messageLifetimeMs = %d; messageFadeMs = %d; backgroundEnabled = %b; theme = OverlayTheme.%s;%n",
                overlay.messageLifetimeMs, overlay.messageFadeMs, overlay.backgroundEnabled, overlay.theme.name()));
        sb.append(String.format(Locale.ROOT,
                "pollX = %.2ff; pollY = %.2ff; pollWidth = %d; pollScale = %.2ff;%n",
                overlay.pollX, overlay.pollY, overlay.pollWidth, overlay.pollScale));
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six hex digits. For
        // example, 0xFF00FFAA becomes "0x00FFAA".
        sb.append(String.format(Locale.ROOT,
                "music.x = %.2ff; music.y = %.2ff; music.width = %d; music.scale = %.2ff; "
                        + "music.style = MusicWidgetConfig.Style.%s; music.accentColor = 0x%06X; "
                        + "music.backgroundColor = 0x%06X;%n",
                music.x, music.y, music.width, music.scale,
                music.style.name(), music.accentColor & 0xFFFFFF, music.backgroundColor & 0xFFFFFF));
        sb.append(String.format(Locale.ROOT,
                "viewCounter.x = %.2ff; viewCounter.y = %.2ff; viewCounter.scale = %.2ff; "
                        + "viewCounter.twitch = %b; viewCounter.kick = %b; "
                        + "viewCounter.youtube = %b; viewCounter.tiktok = %b;%n",
                viewCounter.x, viewCounter.y, viewCounter.scale,
                viewCounter.twitch, viewCounter.kick, viewCounter.youtube, viewCounter.tiktok));
        // Puts the generated Java assignments on the system clipboard through Minecraft's keyboard
        // handler.
        Minecraft.getInstance().keyboardHandler.setClipboard(sb.toString());
        ChatNotifier.ok("Defaults copiados al portapapeles — pegalos sobre OverlayConfig.java.");
    }

    /* ---------------------------------------------------------------- */
    /* Drag-n-drop                                                       */
    /* ---------------------------------------------------------------- */

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left button starts a selection or drag. Other buttons go straight to the
        // inherited handling, so panel buttons still get their clicks.
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);
        double mx = event.x(), my = event.y();

        // Chat widget
        float chatY0 = overlay.y - 12 * overlay.scale;
        int   chatH  = chatPreviewHeight() + 12;
        // The right-edge test runs before the body test. Otherwise a click on the edge would start
        // a move instead of a resize.
        if (chatHandle.onRightEdge(mx, my, overlay.x, chatY0, overlay.width, chatH, overlay.scale)) {
            select(Selected.CHAT);
            chatHandle.beginResize(mx, overlay.width);
            return true;
        }
        if (chatHandle.contains(mx, my, overlay.x, chatY0, overlay.width, chatH, overlay.scale)) {
            select(Selected.CHAT);
            // Passes the pointer and the current origin, so the drag keeps the same grab offset
            // instead of snapping the corner to the cursor.
            chatHandle.beginDrag(mx, my, overlay.x, overlay.y);
            return true;
        }

        // Poll
        int   pollH = pollPreviewHeight();
        // The poll box spans from pollY minus the scaled height up to pollY. This matches the
        // outline drawn in renderPollPreview.
        float pollTop = overlay.pollY - pollH * overlay.pollScale;
        if (mx >= overlay.pollX && mx <= overlay.pollX + overlay.pollWidth * overlay.pollScale
                && my >= pollTop && my <= overlay.pollY) {
            select(Selected.POLL);
            pollDragging = true;
            // The pointer offset is taken from the bottom-left anchor. mouseDragged subtracts it,
            // so the panel moves without jumping.
            pollDragOffsetX = (float) mx - overlay.pollX;
            pollDragOffsetY = (float) my - overlay.pollY;
            return true;
        }

        // Music
        int mH = MusicWidgetRenderer.widgetHeight(music);
        if (musicHandle.contains(mx, my, music.x, music.y, music.width, mH, music.scale)) {
            select(Selected.MUSIC);
            musicHandle.beginDrag(mx, my, music.x, music.y);
            return true;
        }

        // ViewCounter
        int vcW = ViewCounterWidgetRenderer.widgetWidth(VIEWCOUNTER_SAMPLE_TOTAL);
        int vcH = ViewCounterWidgetRenderer.widgetHeight();
        if (viewCounterHandle.contains(mx, my, viewCounter.x, viewCounter.y, vcW, vcH, viewCounter.scale)) {
            select(Selected.VIEWCOUNTER);
            viewCounterHandle.beginDrag(mx, my, viewCounter.x, viewCounter.y);
            return true;
        }

        // A click on empty space leaves the current selection unchanged. It is passed on, which
        // lets panel buttons receive it.
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        double mx = event.x(), my = event.y();

        // A resize has priority over a drag. Width stays between 80 and the screen width, with the
        // current scale given to the handle.
        if (chatHandle.isResizing()) {
            overlay.width = chatHandle.resizeWidth(mx, overlay.scale, 80, width);
            return true;
        }
        if (chatHandle.isDragging()) {
            // The right limit subtracts the scaled width, so the chat cannot be dragged past the
            // right edge. The y limit only keeps the top 10 px above the bottom of the screen.
            overlay.x = snapToGrid(chatHandle.dragX(mx, width - overlay.width * overlay.scale));
            overlay.y = snapToGrid(chatHandle.dragY(my, height - 10));
            return true;
        }
        if (pollDragging) {
            int pollH = pollPreviewHeight();
            overlay.pollX = snapToGrid(Math.max(0, Math.min((float) mx - pollDragOffsetX, width - overlay.pollWidth * overlay.pollScale)));
            // Because pollY is the bottom edge, its lower bound is the scaled panel height. This
            // keeps the top of the poll from leaving the screen.
            overlay.pollY = snapToGrid(Math.max(pollH * overlay.pollScale, Math.min((float) my - pollDragOffsetY, height - 10)));
            return true;
        }
        if (musicHandle.isDragging()) {
            int mH = MusicWidgetRenderer.widgetHeight(music);
            music.x = snapToGrid(musicHandle.dragX(mx, width - music.width * music.scale));
            // The music and view-counter widgets are clamped by their scaled size on both axes, so
            // they stay fully visible.
            music.y = snapToGrid(musicHandle.dragY(my, height - mH * music.scale));
            return true;
        }
        if (viewCounterHandle.isDragging()) {
            int vcW = ViewCounterWidgetRenderer.widgetWidth(VIEWCOUNTER_SAMPLE_TOTAL);
            int vcH = ViewCounterWidgetRenderer.widgetHeight();
            viewCounter.x = snapToGrid(viewCounterHandle.dragX(mx, width - vcW * viewCounter.scale));
            viewCounter.y = snapToGrid(viewCounterHandle.dragY(my, height - vcH * viewCounter.scale));
            return true;
        }

        return super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (event.button() == 0) {
            // Every drag state is cleared on any left release. The next drag event then finds
            // nothing active and falls through to the inherited handler.
            chatHandle.release();
            musicHandle.release();
            viewCounterHandle.release();
            pollDragging = false;
        }
        return super.mouseReleased(event);
    }

    /**
     * Esc closes this screen through the inherited close handling. The Cerrar button instead sets
     * the parent screen explicitly.
     */
    @Override
    public boolean shouldCloseOnEsc() { return true; }
}
