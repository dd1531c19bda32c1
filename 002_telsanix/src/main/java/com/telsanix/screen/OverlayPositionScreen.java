/*
 * Lets the user place and style the chat overlay, showing a live preview of five fixed sample
 * messages beside a right-anchored control panel. The panel's buttons and the mouse handlers all
 * write straight into the shared OverlayConfig object, so every change shows on the next frame.
 * init lays widgets out top-down with a running cy, and renderPanel draws the matching labels with
 * the same step sizes, so both must change together. Dragging moves the preview, dragging its
 * right edge sets the width, and scrolling over it sets the scale; only Guardar calls
 * ConfigManager.save.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.render.MessageRenderer;
import com.telsanix.util.ColorUtil;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Screen opened from a parent screen; both exit buttons hand control back to that parent.
 */
public class OverlayPositionScreen extends AbstractNexusScreen {

    // ── Panel dims ────────────────────────────────────────────────────────────
    private static final int PANEL_W   = 164;
    /**
     * Inner padding on each side, so the usable inner width is 164 - 2*8 = 148.
     */
    private static final int PANEL_PAD = 8;
    /**
     * Every row advances ROW_H + 3 = 21 pixels, in init and in drawValueRow alike.
     */
    private static final int ROW_H     = 18;  // row height
    private static final int BTN_SM    = 18;
    private static final int SEC_GAP   = 10;  // gap between sections

    /**
     * Value colours for each section: position, style, theme.
     */
    private static final int ACCENT_POS   = 0xFF00AAFF;
    private static final int ACCENT_STYLE = 0xFFFFAA00;
    private static final int ACCENT_THEME = 0xFFAA44FF;

    // ── Mock preview messages ─────────────────────────────────────────────────
    private static final List<UnifiedChatMessage> PREVIEW = List.of(
        UnifiedChatMessage.chat(Platform.TWITCH,
            new UserProfile("1", "NightOwl", "", 0xFFFF4500), "LULW bro que estas haciendo xd",
            List.of(new MessageSegment.TextSegment("LULW bro que estas haciendo xd")),
            List.of(new ChatBadge("moderator/1", "mod", "", 0))),

        UnifiedChatMessage.chat(Platform.YOUTUBE,
            new UserProfile("2", "PixelRider", "", Platform.YOUTUBE.brandColor), "ya vi en el stream esto va estar brutal",
            List.of(new MessageSegment.TextSegment("ya vi en el stream esto va estar brutal")),
            List.of()),

        UnifiedChatMessage.chat(Platform.KICK,
            new UserProfile("3", "LunaCast", "", Platform.KICK.brandColor), "gg wp gg wp",
            List.of(new MessageSegment.TextSegment("gg wp gg wp")),
            List.of()),

        UnifiedChatMessage.chat(Platform.TWITCH,
            new UserProfile("4", "ByteKnight", "", 0xFF9900FF), "OMEGALUL me parto",
            List.of(new MessageSegment.TextSegment("OMEGALUL me parto")),
            List.of(new ChatBadge("subscriber/12", "sub", "", 1))),

        UnifiedChatMessage.chat(Platform.YOUTUBE,
            new UserProfile("5", "MossyFox", "", Platform.YOUTUBE.brandColor), "que crack tio vamos",
            List.of(new MessageSegment.TextSegment("que crack tio vamos")),
            List.of())
    );

    // ── Panel position (right side, anchored) ─────────────────────────────────
    private int panelX()  { return width - PANEL_W - 6; }
    /**
     * Sits 6px from the top unless the screen is too short; a 300px-tall screen gives min(6,
     * 300-337-6) = -43, pushing the panel partly off-screen.
     */
    private int panelY()  { return Math.min(6, height - panelH() - 6); }

    /**
     * Hard-coded rather than computed from the layout, so adding rows in init means updating this
     * number by hand.
     */
    private int panelH() {
        // Fixed height covering all three sections and the bottom buttons
        return 337;
    }

    // ── State ─────────────────────────────────────────────────────────────────
    private final Screen       parent;
    private final OverlayConfig config;

    /**
     * Drag and resize are separate modes; mouseClicked sets at most one of them and mouseReleased
     * clears both.
     */
    private boolean isDragging       = false;
    private float dragOffsetX, dragOffsetY;
    private boolean isResizingWidth  = false;
    /**
     * Resize start values let mouseDragged compute width from the original press, not
     * incrementally.
     */
    private float resizeStartMouseX;
    private int   resizeStartWidth;

    // ── Buttons ───────────────────────────────────────────────────────────────
    private Button scaleMinus, scalePlus;
    private Button opaMinus,   opaPlus;
    private Button msgMinus,   msgPlus;
    private Button bgToggle;
    private Button themeBtn;

    // ─────────────────────────────────────────────────────────────────────────

    public OverlayPositionScreen(Screen parent) {
        super(Component.literal("Posición del Overlay"));
        this.parent = parent;
        // Holds the config object itself, so every edit below writes through to whatever else
        // reads ConfigManager.get().overlay.
        this.config = ConfigManager.get().overlay;
    }

    // ── UI Setup ──────────────────────────────────────────────────────────────

    @Override
    protected void init() {
        // px is the left column for '-' buttons and br the right column for '+'; on an 854px-wide
        // screen panelX is 684, px 692 and br 822.
        int px  = panelX() + PANEL_PAD;
        int inW = PANEL_W - PANEL_PAD * 2;       // 148px
        int cx  = px + (inW - BTN_SM) / 2;
        int br  = px + inW - BTN_SM;            // left x of '+' button
        int cy  = panelY() + PANEL_PAD;

        // Skips the header line that renderPanel draws; these offsets must match renderPanel's cy
        // steps or labels drift from buttons.
        cy += 15; // header row (drawn in render, no widget)

        // ── Posición ──────────────────────────────────────────────────────────
        addBtn(px,  cy, BTN_SM, BTN_SM, "-", () -> config.x = Math.max(0, config.x - 10));
        // X moves in steps of 10 and is clamped to [0, width-1].
        addBtn(br,  cy, BTN_SM, BTN_SM, "+", () -> config.x = Math.min(width - 1, config.x + 10));
        cy += ROW_H + 3;

        addBtn(px,  cy, BTN_SM, BTN_SM, "-", () -> config.y = Math.max(0, config.y - 10));
        addBtn(br,  cy, BTN_SM, BTN_SM, "+", () -> config.y = Math.min(height - 1, config.y + 10));
        cy += ROW_H + 3;

        // Width stays between 80 and the full screen width, the same bounds mouseDragged enforces.
        addBtn(px,  cy, BTN_SM, BTN_SM, "-", () -> config.width = Math.max(80, config.width - 10));
        addBtn(br,  cy, BTN_SM, BTN_SM, "+", () -> config.width = Math.min(width, config.width + 10));
        cy += ROW_H + 3;

        // 10 + 15 matches renderPanel's SEC_GAP plus header step.
        cy += SEC_GAP + 15;  // section gap + header row — drawn in render

        // ── Estilo ────────────────────────────────────────────────────────────
        scaleMinus = addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.scale = Math.max(0.3f, Math.round((config.scale - 0.1f) * 10f) / 10f));
        scalePlus  = addBtn(br, cy, BTN_SM, BTN_SM, "+", () -> config.scale = Math.min(4f,   Math.round((config.scale + 0.1f) * 10f) / 10f));
        cy += ROW_H + 3;

        // Multiplying by 20 snaps opacity to 0.05 steps: 0.5 + 0.05 rounds to 11, then 11/20 =
        // 0.55; range [0.05, 1].
        opaMinus = addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.opacity = Math.max(0.05f, Math.round((config.opacity - 0.05f) * 20f) / 20f));
        opaPlus  = addBtn(br, cy, BTN_SM, BTN_SM, "+", () -> config.opacity = Math.min(1f,    Math.round((config.opacity + 0.05f) * 20f) / 20f));
        cy += ROW_H + 3;

        // Message count is clamped to 1..30.
        msgMinus = addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.maxMessages = Math.max(1, config.maxMessages - 1));
        msgPlus  = addBtn(br, cy, BTN_SM, BTN_SM, "+", () -> config.maxMessages = Math.min(30, config.maxMessages + 1));
        cy += ROW_H + 3;

        // message lifetime
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.messageLifetimeMs = Math.max(0, config.messageLifetimeMs - 1000));
        addBtn(br, cy, BTN_SM, BTN_SM, "+", () -> config.messageLifetimeMs = Math.min(120000, config.messageLifetimeMs + 1000));
        cy += ROW_H + 3;

        // fade duration
        addBtn(px, cy, BTN_SM, BTN_SM, "-", () -> config.messageFadeMs = Math.max(0, config.messageFadeMs - 1000));
        addBtn(br, cy, BTN_SM, BTN_SM, "+", () -> {
            // Fade is capped by the lifetime, or by 30000 ms when lifetime is OFF. The cap applies
            // only when '+' is pressed, so lowering the lifetime later leaves a longer fade in
            // place.
            int maxFade = config.messageLifetimeMs > 0 ? config.messageLifetimeMs : 30000;
            config.messageFadeMs = Math.min(maxFade, config.messageFadeMs + 1000);
        });
        cy += ROW_H + 3;

        cy += SEC_GAP + 15;  // section gap + header row — drawn in render

        // ── Background toggle (row, width) ────────────────────────────────────
        bgToggle = Button.builder(Component.literal(config.backgroundEnabled ? "\u00a7aFondo ON" : "\u00a7cFondo OFF"), btn -> {
            config.backgroundEnabled = !config.backgroundEnabled;
            btn.setMessage(Component.literal(config.backgroundEnabled ? "\u00a7aFondo ON" : "\u00a7cFondo OFF"));
        }).tooltip(Tooltip.create(Component.literal("Activar/desactivar fondo del overlay")))
          .bounds(px, cy, inW, BTN_SM).build();
        addRenderableWidget(bgToggle);
        cy += ROW_H + 3;

        // ── Theme cycle (row, width) ──────────────────────────────────────────
        themeBtn = Button.builder(Component.literal("Tema: " + config.theme.name()), btn -> {
            // Non-custom themes overwrite backgroundColor with their preset; cycling onto CUSTOM
            // keeps whatever colour was last set.
            config.theme = config.theme.next();
            if (config.theme != OverlayConfig.OverlayTheme.CUSTOM) config.backgroundColor = config.theme.bgColor;
            btn.setMessage(Component.literal("Tema: " + config.theme.name()));
        }).tooltip(Tooltip.create(Component.literal("Cambiar tema de colores")))
          .bounds(px, cy, inW, BTN_SM).build();
        addRenderableWidget(themeBtn);
        cy += ROW_H + 3;

        cy += SEC_GAP;

        // ── Guardar & Volver (width) ──────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("\u00a7aGuardar"), btn -> {
            // Persists the config before returning to the parent.
            ConfigManager.save();
            minecraft.gui.setScreen(parent);
        }).bounds(px, cy, inW, BTN_SM).build());
        cy += ROW_H + 3;

        // Returns without saving, but edits already made stay in the in-memory config object.
        addRenderableWidget(Button.builder(Component.literal("< Volver"), btn -> minecraft.gui.setScreen(parent))
            .bounds(px, cy, inW, BTN_SM).build());
    }

    /**
     * Wraps a Runnable as a click handler, registers the button and returns it so init can keep a
     * reference.
     */
    private Button addBtn(int x, int y, int w, int h, String label, Runnable action) {
        Button btn = Button.builder(Component.literal(label), b -> action.run())
            .bounds(x, y, w, h).build();
        addRenderableWidget(btn);
        return btn;
    }

    // ── Rendering ─────────────────────────────────────────────────────────────

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // Preview and panel are drawn first so that super, which draws the widgets, paints the
        // buttons on top.
        renderPreview(context);
        renderPanel(context);
        renderHints(context);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void renderPanel(GuiGraphicsExtractor ctx) {
        int px  = panelX();
        int py  = panelY();
        int ph  = panelH();

        // The panel is only outlined, with no fill behind it.
        AbstractPlatformAuthScreen.drawBorder(ctx, px, py, PANEL_W, ph, 0xFF888888);

        int inner = px + PANEL_PAD;
        int inW   = PANEL_W - PANEL_PAD * 2;
        // Centre between the two button columns: inner + 18 + (148 - 36)/2 = inner + 74, the
        // middle of the 148px inner width.
        int cx    = inner + BTN_SM + (inW - BTN_SM * 2) / 2;
        int cy    = py + PANEL_PAD;

        // Each row: [gray label @ inner+21] [value centered @ cx in accent color] ...buttons
        drawSectionHeader(ctx, "POSICIÓN", inner, cy);
        // Same 15px header step as init, keeping label rows aligned with their buttons.
        cy += 15;
        // x and y are floats here, so they are formatted without decimals.
        cy = drawValueRow(ctx, "X",     String.format("%.0f", config.x),   inner, cx, cy, inW, ACCENT_POS);
        cy = drawValueRow(ctx, "Y",     String.format("%.0f", config.y),   inner, cx, cy, inW, ACCENT_POS);
        cy = drawValueRow(ctx, "W",     String.valueOf(config.width),      inner, cx, cy, inW, ACCENT_POS);

        cy += SEC_GAP;
        drawSectionHeader(ctx, "ESTILO", inner, cy);
        cy += 15;
        cy = drawValueRow(ctx, "Tam",   String.format("%.1fx", config.scale),      inner, cx, cy, inW, ACCENT_STYLE);
        // Opacity is shown as a percentage, e.g. 0.55 becomes "55%".
        cy = drawValueRow(ctx, "Opa",   String.format("%.0f%%", config.opacity*100), inner, cx, cy, inW, ACCENT_STYLE);
        cy = drawValueRow(ctx, "Msg",   String.valueOf(config.maxMessages),         inner, cx, cy, inW, ACCENT_STYLE);
        // Integer division truncates: 15500 ms shows as "15s".
        cy = drawValueRow(ctx, "Vida",  config.messageLifetimeMs <= 0 ? "OFF" : (config.messageLifetimeMs / 1000) + "s", inner, cx, cy, inW, ACCENT_STYLE);
        cy = drawValueRow(ctx, "Fade",  config.messageFadeMs <= 0 ? "OFF" : (config.messageFadeMs / 1000) + "s",   inner, cx, cy, inW, ACCENT_STYLE);

        // Background and Theme toggles don't have value rows, just fall through to buttons
        cy += SEC_GAP;
        // Only the header is drawn for this section; its two buttons fill the rows below.
        drawSectionHeader(ctx, "TEMA", inner, cy);
    }

    /** Draws "Label  <value>" — label just right of the '-' button, value centered. */
    private int drawValueRow(GuiGraphicsExtractor ctx, String label, String value,
                             int rowX, int valueCX, int rowY, int innerW, int accent) {
        // Label: starts just after the '-' button at rowX+BTN_SM
        int labelX = rowX + BTN_SM + 3;
        // §7 makes the label grey; the y offset centres the text vertically in the 18px row.
        ctx.text(font, Component.literal("\u00a77" + label), labelX,
            rowY + (ROW_H - font.lineHeight) / 2, 0xFFFFFFFF);
        // Value: centered in the middle zone
        int vc = ColorUtil.withAlpha(accent, 1.0f);
        ctx.centeredText(font, Component.literal("\u00a7e" + value),
            valueCX, rowY + (ROW_H - font.lineHeight) / 2, vc);
        // Returns the next row's y, 21px below, so calls can be chained.
        return rowY + ROW_H + 3;
    }

    /**
     * Draws the sample messages exactly as the overlay would, using the current config, with a
     * border, a resize handle and a caption.
     */
    private void renderPreview(GuiGraphicsExtractor context) {
        // Floors the scale at 0.3 even if the config holds something smaller.
        float scale = Math.max(0.3f, config.scale);
        int rx = (int) config.x, ry = (int) config.y;

        // ── Apply scale transform (scales outward from the overlay origin) ────
        var matrices = context.pose();
        // Translate, scale, translate back scales around (rx, ry), so the overlay's top-left
        // corner stays put; this push is paired with the pop at the end.
        matrices.pushMatrix();
        matrices.translate(rx, ry);
        matrices.scale(scale, scale);
        matrices.translate(-rx, -ry);

        // Messages stack downward in unscaled coordinates; the transform scales the whole column.
        int currentY = ry;
        for (UnifiedChatMessage msg : PREVIEW) {
            int h = MessageRenderer.calculateHeight(msg, config.width);
            if (config.backgroundEnabled) {
                // Opacity maps to the alpha byte, e.g. 0.5 gives 127, which replaces the top byte
                // of the theme's resolved RGB.
                int bgAlpha = (int)(config.opacity * 255);
                int bgRgb = config.theme.resolvedBg(config.backgroundColor);
                context.fill(rx, currentY, rx + config.width, currentY + h,
                    (bgAlpha << 24) | (bgRgb & 0x00FFFFFF));
            }
            MessageRenderer.render(context, msg, rx, currentY, config);
            currentY += h;
        }

        int totalH = currentY - ry;

        // The border is drawn in unscaled space and grows with the transform.
        AbstractPlatformAuthScreen.drawBorder(context, rx - 1, ry - 1, config.width + 2, totalH + 2, 0xAAFFFFFF);

        // Resize handle on right edge
        int handleX = rx + config.width;
        // The handle changes colour while a width resize is active.
        int handleCol = isResizingWidth ? 0xFF00FFAA : 0xFFFFAA00;
        // A dotted line of 2x2 squares every 4px down the right edge.
        for (int hy = 0; hy < totalH; hy += 4) {
            context.fill(handleX, ry + hy, handleX + 2, ry + hy + 2, handleCol);
        }

        // The caption sits 10px above the origin, which is why the hit tests extend 12*s above ry.
        context.text(font, Component.literal("\u00a77[preview]"), rx, ry - 10, 0xFFFFFFFF);

        // ── Restore transform ─────────────────────────────────────────────────
        matrices.popMatrix();
    }

    /**
     * Draws a bottom bar with the controls legend.
     */
    private void renderHints(GuiGraphicsExtractor context) {
        String hint = "\u00a7e\u25c0\u25b6 Arrastrar  \u00a7r|\u00a7b \u2194 Borde derecho = Ancho  \u00a7r|\u00a7a \u2191\u2193 Scroll = Escala";
        int hw = font.width(hint.replaceAll("§.", ""));
        // Left-aligned bar occupying exactly panelX() wide
        int barW  = panelX();
        int cx    = barW / 2;
        context.fill(0, height - 22, barW, height, 0xAA000000);
        // A 1px half-transparent accent line above the bar.
        context.fill(0, height - 23, barW, height - 22, ColorUtil.withAlpha(0xFF00AAFF, 0.5f));
        context.centeredText(font, Component.literal(hint), cx, height - 14, 0xFFFFFFFF);
    }

    /**
     * Unscaled height of all preview messages, equal to totalH in renderPreview; the callers
     * multiply it by the scale.
     */
    private int totalPreviewH() {
        int h = 0;
        for (UnifiedChatMessage msg : PREVIEW) h += MessageRenderer.calculateHeight(msg, config.width);
        return h;
    }

    // ── Input ─────────────────────────────────────────────────────────────────

    @Override
    public boolean mouseScrolled(double mx, double my, double hScroll, double vScroll) {
        int rx = (int) config.x, ry = (int) config.y;
        float s = config.scale;
        int rh = totalPreviewH();
        // The hit box is in screen space, so width and height are scaled: at scale 2 and width
        // 200, x runs from rx to rx + 400.
        if (mx >= rx && mx <= rx + config.width * s
                && my >= ry - 12 * s && my <= ry + rh * s) {
            // Scrolling up enlarges, anything else shrinks, with the same tenth-step rounding and
            // clamps as the buttons.
            if (vScroll > 0) config.scale = Math.min(4f,   Math.round((config.scale + 0.1f) * 10f) / 10f);
            else             config.scale = Math.max(0.3f, Math.round((config.scale - 0.1f) * 10f) / 10f);
            return true;
        }
        return super.mouseScrolled(mx, my, hScroll, vScroll);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        int button = event.button();
        // Only the left button starts a drag or resize; other buttons fall through.
        if (button != 0) return super.mouseClicked(event, doubleClick);
        // Buttons drawn over the widget take the click before the widget drag does.
        if (super.mouseClicked(event, doubleClick)) return true;

        // The fields below are compared in screen space, with the scale applied.
        double mx = event.x(), my = event.y();
        int rx = (int) config.x, ry = (int) config.y;
        float s = config.scale;
        int rh = totalPreviewH();
        float rightEdge = rx + config.width * s;

        // The edge zone is tested before the move box because they overlap at the right edge; it
        // reaches 6*s pixels on either side of the scaled edge.
        if (Math.abs(mx - rightEdge) <= 6f * s && my >= ry - 12 * s && my <= ry + rh * s) {
            isResizingWidth = true;
            resizeStartMouseX = (float) mx;
            resizeStartWidth  = config.width;
            return true;
        }

        if (mx >= rx && mx <= rightEdge && my >= ry - 12 * s && my <= ry + rh * s) {
            isDragging = true;
            // The offset keeps the grabbed point under the cursor instead of snapping the corner
            // to it.
            dragOffsetX = (float) mx - config.x;
            dragOffsetY = (float) my - config.y;
            return true;
        }

        // Clicks outside the preview and the widgets are not consumed.
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        double mx = event.x(), my = event.y();
        if (isResizingWidth) {
            float scale = config.scale;
            // Dividing by scale turns screen pixels into unscaled width: at scale 2, a 40px mouse
            // move adds 20.
            float delta = ((float) mx - resizeStartMouseX) / scale;
            // Same 80..screen-width bounds as the width buttons.
            config.width = Math.max(80, Math.min(width, resizeStartWidth + (int) delta));
            return true;
        }
        if (isDragging) {
            float s  = config.scale;
            // X is clamped so the scaled right edge stays on-screen; if the scaled width exceeds
            // the screen, max makes x 0. Y keeps at least 10px above the bottom.
            config.x = Math.max(0, Math.min((float) mx - dragOffsetX, width - config.width * s));
            config.y = Math.max(0, Math.min((float) my - dragOffsetY, height - 10));
            return true;
        }
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Releasing the left button ends either mode; other releases go to the default handling.
        if (event.button() == 0 && (isDragging || isResizingWidth)) {
            isDragging = false;
            isResizingWidth = false;
            return true;
        }
        return super.mouseReleased(event);
    }
}
