package com.telsanix.render;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.ChatMessageQueue;
import com.telsanix.chat.HypeState;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.TelsaNixConfig;
import com.telsanix.config.OverlayConfig;
import com.telsanix.model.MessageType;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.screen.CountdownPositionScreen;
import com.telsanix.screen.DonationGoalPositionScreen;
import com.telsanix.screen.MusicPositionScreen;
import com.telsanix.screen.OverlayPositionScreen;
import com.telsanix.screen.PollPositionScreen;
import com.telsanix.screen.ViewCounterPositionScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

public class ChatOverlayRenderer {

    public static final ChatOverlayRenderer INSTANCE = new ChatOverlayRenderer();

    // Reutilizadas cada frame para evitar allocations en la cola de mensajes
    private final List<UnifiedChatMessage> scratch = new ArrayList<>(64);
    private int[] heightBuf = new int[64];

    private ChatOverlayRenderer() {}

    public void extractRenderState(GuiGraphicsExtractor context, DeltaTracker tickCounter) {
        TelsaNixConfig nexusCfg = ConfigManager.get();
        OverlayConfig cfg = nexusCfg.overlay;

        // Actualiza el contador de "mensajes nuevos" según visibilidad y foco de la ventana
        NewMessagesTracker.INSTANCE.tick(cfg.visible, Minecraft.getInstance().getWindow().isFocused());

        // Streamer mode watermark — visible even when overlay hidden so streamer knows
        if (nexusCfg.streamerMode) {
            Minecraft mcAll = Minecraft.getInstance();
            if (mcAll != null) {
                context.text(mcAll.font,
                        net.minecraft.network.chat.Component.literal("§c[STREAM MODE]"),
                        2, 2, 0xFFFFFFFF);
            }
        }

        if (!cfg.visible) {
            OverlayScrollState.reportRenderRect(0, 0, 0, 0);
            return;
        }

        // Hidden while the overlay position editor is open
        Minecraft mcCheck = Minecraft.getInstance();
        if (mcCheck != null && mcCheck.gui.screen() instanceof OverlayPositionScreen) {
            OverlayScrollState.reportRenderRect(0, 0, 0, 0);
            return;
        }

        // Suppress the live poll bar while the PollPositionScreen is open.
        boolean pollScreenOpen = mcCheck != null
                && mcCheck.gui.screen() instanceof PollPositionScreen;

        // Mismo patrón para el editor de música.
        boolean musicScreenOpen = mcCheck != null
                && mcCheck.gui.screen() instanceof MusicPositionScreen;

        // Mismo patrón para view counter.
        boolean viewCounterScreenOpen = mcCheck != null
                && mcCheck.gui.screen() instanceof ViewCounterPositionScreen;

        // Mismo patrón para countdown.
        boolean countdownScreenOpen = mcCheck != null
                && mcCheck.gui.screen() instanceof CountdownPositionScreen;

        // Donation goal que se está editando, si hay; no se dibuja en vivo.
        OverlayConfig.DonationGoalWidgetConfig editingGoal = null;
        if (mcCheck != null && mcCheck.gui.screen() instanceof DonationGoalPositionScreen dgps) {
            editingGoal = dgps.config();
        }

        // Pinned message bar renders above the chat overlay.
        renderPinnedMessageBar(context, (int) cfg.x, (int) cfg.y, cfg.width);

        ChatMessageQueue queue = ChatMessageDispatcher.INSTANCE.getQueue();
        if (queue == null) {
            OverlayScrollState.reportRenderRect(0, 0, 0, 0);
            return;
        }

        // Offset de scroll; se corrige abajo si excede el máximo válido
        int rawOffset = OverlayScrollState.offset();
        // Fills scratch with at most maxMessages matching messages starting rawOffset back, and
        // returns how many messages pass the filter in total, which the clamp below needs.
        int totalFiltered = queue.drainWindowFiltered(
                cfg.maxMessages, rawOffset,
                msg -> {
                    // The switch has no default, so a new platform value must be added here or
                    // this stops compiling.
                    boolean platformOk = switch (msg.platform()) {
                        case TWITCH   -> cfg.showTwitch;
                        case YOUTUBE  -> cfg.showYoutube;
                        case KICK     -> cfg.showKick;
                        case TIKTOK   -> cfg.showTiktok;
                    };
                    if (!platformOk) return false;
                    // Team-only is checked before the mentions filter, so with both enabled a
                    // message must come from the team and also be a mention.
                    if (cfg.onlyTeam && !isTeamMember(msg)) return false;
                    // Mentions filter
                    if (cfg.onlyMentions) {
                        // When the mentions filter is on, the text filter below is never applied.
                        return ChatMessageDispatcher.isMention(msg)
                                || ChatMessageDispatcher.isStreamerMention(msg);
                    }
                    // Chat filter — case-insensitive substring en author o content
                    String f = com.telsanix.chat.ChatFilter.get();
                    // Lower-casing both sides makes the match case-insensitive; a null author or
                    // display name matches as an empty string, so only the content can match.
                    if (!f.isEmpty()) {
                        String lc = f.toLowerCase();
                        String author = msg.author() != null && msg.author().displayName() != null
                                ? msg.author().displayName().toLowerCase() : "";
                        String content = ChatMessageDispatcher.strippedContent(msg).toLowerCase();
                        return author.contains(lc) || content.contains(lc);
                    }
                    return true;
                },
                scratch
        );

        // Clamp del offset al máximo válido
        int maxOffset = Math.max(0, totalFiltered - cfg.maxMessages);
        if (rawOffset > maxOffset) {
            // Moves the stored offset back by the excess (for example raw 14 and max 10 gives -4);
            // this frame still uses rawOffset, so the drawn window and the scroll chip reflect the
            // old value until the next frame.
            OverlayScrollState.scrollBy(maxOffset - rawOffset, maxOffset);
        }
        int n = scratch.size();
        if (n == 0) {
            OverlayScrollState.reportRenderRect(0, 0, 0, 0);
            return; // Nada que dibujar
        }

        // Grows by at least doubling so repeated small increases in n do not reallocate every
        // frame; the buffer never shrinks, and only the first n entries are valid for this frame.
        if (heightBuf.length < n) heightBuf = new int[Math.max(heightBuf.length * 2, n)];
        for (int i = 0; i < n; i++) {
            heightBuf[i] = MessageRenderer.calculateHeight(scratch.get(i), cfg.width);
        }

        // Combo detection: cadenas de 2+ mensajes consecutivos que son SOLO el mismo emote.
        // Cada combo muestra un badge "xN" en el primer mensaje y se omiten los siguientes.
        boolean[] comboSkip = new boolean[n];
        int[] comboExtra    = new int[n];
        {
            // A run starts at the first message of any kind; a null name (not a pure emote) also
            // becomes the run name, but null never equals anything, so non-emote messages never
            // form combos.
            int anchor = -1; String runName = null;
            for (int i = 0; i < n; i++) {
                String name = pureEmoteName(scratch.get(i));
                if (name != null && name.equals(runName)) {
                    comboSkip[i] = true;
                    // The anchor is always set before a skip can happen, because a match requires
                    // runName to be non-null, which only the else branch assigns.
                    comboExtra[anchor]++;
                } else {
                    anchor = i; runName = name;
                }
            }
        }

        // Overlay scale — applied around the render origin, clamped to [0.5, 3], times the text
        // size (textScale, AyudaScreen's A- / A / A+).
        float scale = Math.max(0.5f, Math.min(cfg.scale, 3.0f)) * cfg.textScale;
        int renderX = (int) cfg.x;
        int startY = (int) cfg.y;

        // Interactive layer — cleared and given the current transform each frame.
        InteractiveLayer.clear();
        // Receives the same origin and scale as the matrix below, so that hit areas registered
        // during the message render line up with what is drawn.
        InteractiveLayer.setTransform(renderX, startY, scale);

        // Scales around (renderX, startY): translate to the origin, scale, then translate back, so
        // the overlay's top-left corner stays fixed while its size changes.
        Matrix3x2fStack matrices = context.pose();
        matrices.pushMatrix();
        matrices.translate(renderX, startY);
        matrices.scale(scale, scale);
        matrices.translate(-renderX, -startY);

        int currentY = startY;
        long now = System.currentTimeMillis();
        // Al scrollear hacia atrás se pausan el fade y las animaciones
        boolean scrolledBack = rawOffset > 0;
        int verticalGap = 3; // Espacio entre mensajes
        long newMsgBoundary = NewMessagesTracker.INSTANCE.activeBoundaryMs();
        // With no active boundary (a negative value) the divider counts as already drawn and is
        // never shown.
        boolean newMsgDividerDrawn = newMsgBoundary < 0L; // Sin límite activo no hay divisor
        for (int i = 0; i < n; i++) {
            if (comboSkip[i]) continue; // Emote puro; el extra entra como badge en el anchor

            UnifiedChatMessage msg = scratch.get(i);
            int msgHeight = heightBuf[i];
            // Cuando se scrollea arriba todos los mensajes se renderean a α=1 (lifetime paused)
            OverlayConfig msgCfg = ConfigManager.overlayFor(msg.platform());
            float alpha = scrolledBack ? 1f : computeAlpha(msg, now, msgCfg);
            // Hidden messages are not followed by the vertical gap, unlike visible ones.
            if (alpha <= 0f) {
                // Fed the height so currentY math stays correct even when hidden
                currentY += msgHeight;
                continue;
            }

            // Sin slide-in mientras se scrollea hacia atrás
            int slideOffsetX = scrolledBack ? 0 : computeSlideOffset(msg, now, msgCfg);

            // Divider above the first message newer than the new-messages boundary.
            if (!newMsgDividerDrawn && msg.timestamp() > newMsgBoundary) {
                // n - i counts every message from this index to the end of the window, including
                // ones later skipped as combo repeats or faded out.
                renderNewMessagesDivider(context, renderX, currentY, cfg.width, n - i);
                // The divider adds 10 units to the layout height, so contentHeightLocal and the
                // reported rect include it.
                currentY += 10;
                newMsgDividerDrawn = true;
            }

            if (msgCfg.backgroundEnabled) {
                // For example, opacity 0.5 at alpha 1 gives 127; the value is expected to stay
                // within 0 to 255 so the shift only fills the alpha byte.
                int bgAlpha = (int) (msgCfg.opacity * alpha * 255f);
                int bgRgb = msgCfg.theme.resolvedBg(msgCfg.backgroundColor);
                int finalBg = (bgAlpha << 24) | (bgRgb & 0x00FFFFFF);
                if (msgCfg.theme == OverlayConfig.OverlayTheme.PREMIUM_GLASS) {
                    com.telsanix.render.PremiumUI.drawGlassPanel(context,
                            renderX + slideOffsetX, currentY, cfg.width, msgHeight, finalBg);
                } else {
                    context.fill(renderX + slideOffsetX, currentY,
                            renderX + slideOffsetX + cfg.width,
                            currentY + msgHeight, finalBg);
                }
            }
            // Rail de plataforma en el borde izquierdo durante la entrada; no al scrollear hacia atrás.
            if (!scrolledBack) {
                renderPlatformEntryAccent(context, renderX + slideOffsetX, currentY, msgHeight,
                        msg, msgCfg, now);
            }
                MessageRenderer.render(context, msg, renderX + slideOffsetX, currentY, msgCfg, alpha, msgHeight);

            // Combo badge con "xN" si hay extras detectados; se aplica después del render de contenido
            if (comboExtra[i] > 0) {
                renderComboBadge(context, renderX + slideOffsetX, currentY, cfg.width, msgHeight,
                        comboExtra[i], alpha);
            }
            currentY += msgHeight + verticalGap;
        }

        // Everything after this point draws in unscaled screen space, so only the rect size is
        // multiplied by the scale.
        matrices.popMatrix();

        // Report the scaled on-screen rect of the overlay.
        int contentHeightLocal = currentY - startY; // already includes per-message gap
        // Rounds up so the reported rect fully covers the scaled content; width 200 at scale 1.25
        // gives 250.
        int screenW = (int) Math.ceil(cfg.width * scale);
        int screenH = (int) Math.ceil(contentHeightLocal * scale);
        // Every early return above reports an empty rect, so the scroll state never keeps a stale
        // area from an earlier frame.
        OverlayScrollState.reportRenderRect(renderX, startY, screenW, screenH);

        // Chips and badges operate in post-matrix screen-space (matrix popped):
        // they must NOT apply the scale transform or they'd be scaled twice.
        if (rawOffset > 0) {
            renderScrollChip(context, renderX, startY, screenW, screenH, rawOffset, maxOffset);
        }
        // Reconnect badge — solo mientras alguna plataforma conecta o reintenta; anclado sobre el overlay
        renderReconnectBadge(context, renderX, startY, cfg);
        // Active filter badge — top-right, above the overlay
        if (com.telsanix.chat.ChatFilter.isActive()) {
            renderFilterBadge(context, renderX, startY, screenW, cfg);
        }
        // Twitch room-state badge below the overlay.
        com.telsanix.platform.twitch.TwitchRoomState rs = com.telsanix.platform.twitch.TwitchRoomState.INSTANCE;
        if (rs.hasActiveState()) {
            renderRoomStateBadge(context, renderX, startY + screenH + 2, rs.label());
        }
        // TTS queue/current-speaking badge — solo cuando algo está en cola o hablando;
        // sits below the main overlay so the chat messages are not visually displaced.
        renderTtsQueueBadge(context, renderX, startY + screenH + 16);

        // Twitch live preview thumbnail, drawn above the overlay.
        if (cfg.showStreamPreview) {
            renderStreamPreview(context, renderX, startY, cfg);
        }

        // Twitch Poll / Predictions mini-bar — anchored to its configured location.
        // Suppressed while the editor is open.
        if (!pollScreenOpen) renderPollBar(context, cfg);

        // Music / Song Request widget — suppressed while the music editor is open.
        if (cfg.music.enabled && !musicScreenOpen) {
            MusicWidgetRenderer.render(context, cfg.music);
        }

        // View counter — suppressed while the view counter editor is open.
        if (cfg.viewCounter.enabled && !viewCounterScreenOpen) {
            ViewCounterWidgetRenderer.render(context, cfg.viewCounter);
        }

        // Donation goals — cada barra activa se renderiza sola; la que se está editando se omite.
        // Iteramos la lista y clampeamos coords a los bounds del HUD igual que el countdown.
        for (OverlayConfig.DonationGoalWidgetConfig goal : cfg.donationGoals) {
            if (!goal.enabled) continue;
            // Compared by reference, so only the exact config object the editor holds is skipped.
            if (goal == editingGoal) continue;
            int w = (int) (goal.width * goal.scale);
            int h = (int) (DonationGoalWidgetRenderer.widgetHeight() * goal.scale);
            // Writes the clamped position back into the config, so a widget left off-screen after
            // a resize is moved for good, not only for this frame.
            goal.x = clampCoord(goal.x, screenW(),  w);
            goal.y = clampCoord(goal.y, screenH(), h);
            DonationGoalWidgetRenderer.render(context, goal);
        }

        // Countdown widget — suprimido mientras el editor de countdown está abierto.
        if (cfg.countdown.enabled && !countdownScreenOpen) {
            // 160 is used as the countdown widget's unscaled width for clamping.
            int w = (int) (160 * cfg.countdown.scale);
            int h = (int) (CountdownWidgetRenderer.widgetHeight() * cfg.countdown.scale);
            cfg.countdown.x = clampCoord(cfg.countdown.x, screenW(), w);
            cfg.countdown.y = clampCoord(cfg.countdown.y, screenH(), h);
            CountdownWidgetRenderer.render(context, cfg.countdown);
        }

        if (HypeState.INSTANCE.isActive()) {
            renderHypeBadge(context, renderX, startY);
        }
    }

    /** @return lower-cased emote name if the message is a chat message whose ONLY segment is a non-zero-width emote. */
    private static String pureEmoteName(UnifiedChatMessage msg) {
        if (msg.type() != MessageType.CHAT) return null;
        java.util.List<com.telsanix.model.MessageSegment> segs = msg.segments();
        // A message with zero segments or with text beside the emote is not a pure emote;
        // zero-width emotes are excluded because they overlay another emote and do not stand
        // alone.
        if (segs == null || segs.size() != 1) return null;
        if (segs.get(0) instanceof com.telsanix.model.MessageSegment.EmoteSegment es) {
            if (es.zeroWidth()) return null;
            String name = es.name();
            // Names are trimmed and lower-cased so that spacing or case differences still continue
            // the same combo.
            return name == null ? null : name.trim().toLowerCase();
        }
        return null;
    }

    /** Combo badge: chip "xN" en el borde derecho del mensaje, centrado en vertical. */
    private void renderComboBadge(GuiGraphicsExtractor ctx, int x, int y, int width, int msgHeight,
                                  int extra, float alpha) {
        Font tr = Minecraft.getInstance().font;
        // extra counts only the skipped repeats, so the badge shows the full run: one anchor plus
        // two repeats reads "x3".
        String label = "x" + (extra + 1);
        int pad = 3;
        int chipW = tr.width(label) + pad * 2;
        int chipH = tr.lineHeight + pad * 2 - 2;
        int chipX = x + width - chipW - 2;
        int chipY = y + Math.max(0, (msgHeight - chipH) / 2);
        // 0xEE at full alpha; the badge fades along with its message.
        int a = (int) (0xEE * alpha);
        ctx.fill(chipX, chipY, chipX + chipW, chipY + chipH, (a << 24) | 0x9146FF); // Twitch purple accent
        ctx.text(tr, Component.literal("§f§l" + label), chipX + pad, chipY + pad - 1, 0xFFFFFFFF);
    }

    /** Screen width en GUI-scaled units; fallback a 1920 si la window es null. */
    private static int screenW() {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        com.mojang.blaze3d.platform.Window win = mc.getWindow();
        return win != null ? win.getGuiScaledWidth() : 1920;
    }

    private static int screenH() {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        com.mojang.blaze3d.platform.Window win = mc.getWindow();
        return win != null ? win.getGuiScaledHeight() : 1080;
    }

    /**
     * Clampea una coordenada X/Y para que un widget de tamaño (w,h) nunca supere
     * el borde de la pantalla. Si la coordenada actual ya cabe, se devuelve sin cambios;
     * si excede el borde, se aplica en el máximo.
     */
    private static float clampCoord(float value, int screenDim, int widgetDim) {
        // If the widget is wider than the screen, max becomes 0 and the widget is pinned to the
        // left or top edge.
        int max = Math.max(0, screenDim - widgetDim);
        return Math.max(0, Math.min(value, max));
    }

    /** Chip naranja visible solo mientras {@link HypeState} está activo. */
    private void renderHypeBadge(GuiGraphicsExtractor ctx, int x, int y) {
        Font tr = Minecraft.getInstance().font;
        String label = "🔥 ¡Chat on fire!";
        int pad = 4;
        int chipW = tr.width(label) + pad * 2;
        int chipH = tr.lineHeight + pad * 2;
        // Drawn 40 units higher than a normal chip above the overlay so it does not overlap the
        // reconnect and filter chips placed there.
        int chipY = y - chipH - 40; // Arriba de donde estarían los otros badges
        ctx.fill(x, chipY, x + chipW, chipY + chipH, 0xEEFF4400);
        ctx.text(tr, Component.literal("§f§l" + label), x + pad, chipY + pad, 0xFFFFFFFF);
    }

    /**
     * Draws Twitch Poll / Predictions as a tight bar(s) just above the
     * configured (pollX, pollY) anchor. Each entry stacks upward so an
     * active poll sits above a concurrent prediction without overlap.
     * Renders nothing when both are empty.
     */
    private void renderPollBar(GuiGraphicsExtractor ctx, OverlayConfig cfg) {
        // The poll bar has its own enable flag.
        if (!cfg.pollWidgetEnabled) return;
        com.telsanix.platform.twitch.TwitchPollState.Snapshot pollSnap = com.telsanix.platform.twitch.TwitchPollState.INSTANCE.visiblePoll();
        com.telsanix.platform.twitch.TwitchPollState.Snapshot predSnap = com.telsanix.platform.twitch.TwitchPollState.INSTANCE.visiblePrediction();
        if (pollSnap == null && predSnap == null) return;

        Font tr = Minecraft.getInstance().font;
        int x = (int) cfg.pollX;
        int barBottomY = (int) cfg.pollY;

        // Same [0.5, 3] clamp as the overlay scale, applied around the anchor point (pollX,
        // pollY).
        float scale = Math.max(0.5f, Math.min(cfg.pollScale, 3.0f));
        Matrix3x2fStack matrices = ctx.pose();
        matrices.pushMatrix();
        matrices.translate(x, barBottomY);
        matrices.scale(scale, scale);
        matrices.translate(-x, -barBottomY);

        // Predictions (pink accent) are drawn first at the anchor; polls
        // (purple accent) stack above them.
        if (predSnap != null) {
            // The returned height includes a 4-unit gap; subtracting it moves the bottom edge up
            // so the poll panel sits above the prediction panel.
            barBottomY -= drawPollPanel(ctx, tr, x, barBottomY, cfg.pollWidth,
                    "🔮 " + predSnap.title(), predSnap.choices(), 0xFFFF66CC);
        }
        if (pollSnap != null) {
            barBottomY -= drawPollPanel(ctx, tr, x, barBottomY, cfg.pollWidth,
                    "📊 " + pollSnap.title(), pollSnap.choices(), 0xFF9146FF);
        }

        matrices.popMatrix();
    }

    /** Height of a single poll/prediction panel. */
    public static int pollPanelHeight(Font tr, int choicesCount) {
        int rowH = 12;
        int titleH = tr.lineHeight + 4;
        return titleH + choicesCount * rowH + 3;
    }

    /**
     * Renders one poll/prediction panel bottom-aligned at (x, bottomY). The
     * panel grows UPWARD from bottomY. Returns the panel height plus a gap so
     * the caller can move the cursor up for the next entry.
     */
    public int drawPollPanel(GuiGraphicsExtractor ctx, Font tr, int x, int bottomY, int w,
                              String title,
                              java.util.List<com.telsanix.platform.twitch.TwitchPollState.Choice> choices,
                              int accentArgb) {
        int rowH = 12;
        int titleH = tr.lineHeight + 4;
        int panelH = titleH + choices.size() * rowH + 3;
        int topY = bottomY - panelH;
        ctx.fill(x, topY, x + w, bottomY, 0xDD101010);
        ctx.fill(x, topY, x + w, topY + 2, accentArgb);

        ctx.text(tr, Component.literal("§f" + title), x + 4, topY + 3, 0xFFFFFFFF);

        int ry = topY + titleH;
        int barMaxW = w - 8;
        for (com.telsanix.platform.twitch.TwitchPollState.Choice c : choices) {
            // Percent is assumed to be in 0 to 100; with a 200-wide panel the bar track is 192
            // wide, so 25% gives 48.
            int barW = (int) (barMaxW * (c.percent() / 100.0));
            ctx.fill(x + 4, ry + 1, x + 4 + barMaxW, ry + rowH - 2, 0x33FFFFFF);
            // The filled bar is at least 1 unit wide, so a 0% choice still shows a sliver of the
            // accent color.
            ctx.fill(x + 4, ry + 1, x + 4 + Math.max(1, barW), ry + rowH - 2, accentArgb);

            String label = c.name() + " " + c.percent() + "%";
            ctx.text(tr, Component.literal("§f" + label), x + 6, ry + 2, 0xFFFFFFFF);
            ry += rowH;
        }
        return panelH + 4; // 4-px gap below the panel before the next stacks on top
    }

    /**
     * Chip con el número de mensajes nuevos bajo el overlay escalado, en
     * coordenadas de pantalla; fondo oscuro con una línea de acento azul.
     */
    private void renderScrollChip(GuiGraphicsExtractor context, int x, int y, int w, int h, int offset, int maxOffset) {
        // The hint for returning is shown only when the window could actually scroll.
        String label = "↓ " + offset + " nuevo" + (offset == 1 ? "" : "s")
                + (maxOffset > 0 ? "  [clic / rueda ↓ para volver]" : "");
        Font tr = Minecraft.getInstance().font;
        int pad = 3;
        int tw = tr.width(label);
        int chipW = tw + pad * 2;
        int chipH = tr.lineHeight + pad * 2;
        int chipX = x + w - chipW - 2;
        int chipY = y + h + 2;
        context.fill(chipX, chipY, chipX + chipW, chipY + chipH, 0xD0202020);
        context.fill(chipX, chipY, chipX + chipW, chipY + 1, 0xFF55AAFF); // accent line
        context.text(tr, Component.literal(label), chipX + pad, chipY + pad, 0xFFFFFFFF);
    }

    /**
     * Computa el alpha de un mensaje según su edad y la config de lifetime + fade.
     * Lifetime ≤ 0 desactiva el fade totalmente; edades ≥ lifetime dan 0
     * (la entry es skipeada pero su altura preservada); dentro del fade window decae linealmente a 0.
     */
    private float computeAlpha(UnifiedChatMessage msg, long now, OverlayConfig cfg) {
        // A lifetime of 0 or less keeps messages visible forever.
        if (cfg.messageLifetimeMs <= 0) return 1f;
        // A timestamp in the future gives a negative age, which is below every threshold, so alpha
        // is 1.
        long age = now - msg.timestamp();
        if (age >= cfg.messageLifetimeMs) return 0f;
        if (cfg.messageFadeMs > 0) {
            // With a lifetime of 10000 and a fade of 2000, fading starts at age 8000; age 9000
            // gives alpha 0.5.
            long fadeStart = cfg.messageLifetimeMs - cfg.messageFadeMs;
            if (age > fadeStart) {
                // Linear ramp from 1 at fadeStart down to 0 at lifetime
                return 1f - (float) (age - fadeStart) / (float) cfg.messageFadeMs;
            }
        }
        return 1f;
    }

    /** True si el autor coincide con alguna entrada de {@code config.teamUsers}. */
    private static boolean isTeamMember(UnifiedChatMessage msg) {
        if (msg.author() == null || msg.author().displayName() == null) return false;
        java.util.List<com.telsanix.config.SpecialUser> team = ConfigManager.get().teamUsers;
        if (team == null) return false;
        for (com.telsanix.config.SpecialUser su : team) {
            if (com.telsanix.config.SpecialUserResolver.matches(su, msg.author().displayName(), msg.platform())) return true;
        }
        return false;
    }

    /**
     * Slides the message in from the left edge (-width → 0) over ~200 ms when
     * {@code cfg.messageSlideIn} is on. Returns 0 when the effect is disabled or
     * after the animation has settled (≥ 200 ms post-spawn) so the message
     * stays put for the rest of its lifetime.
     */
    private int computeSlideOffset(UnifiedChatMessage msg, long now, OverlayConfig cfg) {
        // reduceMotion overrides messageSlideIn.
        if (!cfg.messageSlideIn || cfg.reduceMotion) return 0;
        long age = now - msg.timestamp();
        if (age >= 200) return 0;
        // age 100 gives progress 0.5 and an offset of minus half the width; a negative age would
        // push the message further left than its full width.
        float progress = age / 200f;
        return (int) (-(1f - progress) * cfg.width);
    }

    /**
     * Dibuja una rail vertical de 3 px con el color de la plataforma en el borde izquierdo
     * del mensaje entrante, con alpha que se desvanece junto con la animación de slide
     * durante los primeros 200 ms.
     */
    private void renderPlatformEntryAccent(GuiGraphicsExtractor ctx, int x, int y, int msgHeight,
                                            UnifiedChatMessage msg, OverlayConfig cfg, long now) {
        // Uses the same conditions and 200 ms window as computeSlideOffset, so the rail is only
        // visible while the slide is running.
        if (!cfg.messageSlideIn || cfg.reduceMotion) return;
        long age = now - msg.timestamp();
        if (age >= 200) return;
        float progress = age / 200f;
        int barW = 3;
        int color = com.telsanix.util.ColorUtil.withAlpha(msg.platform().brandColor, 1f - progress);
        ctx.fill(x, y, x + barW, y + msgHeight, color);
    }

    /**
     * Draws a thin horizontal line with a centered "── N mensajes nuevos ──"
     * label above the first message newer than the new-messages boundary.
     */
    private void renderNewMessagesDivider(GuiGraphicsExtractor ctx, int x, int y, int w, int count) {
        Font tr = Minecraft.getInstance().font;
        String label = "── " + count + " mensaje" + (count == 1 ? "" : "s") + " nuevo" + (count == 1 ? "" : "s") + " ──";
        int tw = tr.width(label);
        ctx.fill(x, y + 4, x + w, y + 5, 0xFF55AAFF);
        ctx.text(tr, Component.literal("§b" + label), x + Math.max(0, (w - tw) / 2), y, 0xFFFFFFFF);
    }

    /**
     * Pinned message banner, drawn above {@code (overlay.x, overlay.y)}.
     * Only rendered while {@link PinnedMessageState} has an active pin.
     */
    private void renderPinnedMessageBar(GuiGraphicsExtractor ctx, int x, int y, int width) {
        com.telsanix.model.UnifiedChatMessage msg = PinnedMessageState.INSTANCE.active();
        if (msg == null) return;

        Font tr = Minecraft.getInstance().font;
        String author = msg.author() != null && msg.author().displayName() != null
                ? msg.author().displayName() : "?";
        String text = ChatMessageDispatcher.strippedContent(msg);
        // At least 20 units are kept for text, even if the author name nearly fills the bar.
        int maxTextW = Math.max(20, width - tr.width(author) - 40);
        String clipped = trimToWidth(tr, text, maxTextW);

        int pad = 3;
        int barH = tr.lineHeight + pad * 2;
        int barY = y - barH - 4;
        // Background: dark with platform-brand accent strip on top
        ctx.fill(x, barY, x + width, barY + barH, 0xEE202020);
        ctx.fill(x, barY, x + width, barY + 2, msg.platform().brandColor);

        String label = "§d📌 §f" + author + "§7: §f" + clipped + "  §8(" + PinnedMessageState.INSTANCE.secondsLeft() + "s)";
        ctx.text(tr, Component.literal(label), x + pad, barY + pad, 0xFFFFFFFF);
    }

    /** Truncates {@code s} so {@code tr.width(s)} ≤ {@code maxWidth}, adding "…" when truncated. */
    private static String trimToWidth(Font tr, String s, int maxWidth) {
        if (s == null) return "";
        if (tr.width(s) <= maxWidth) return s;
        String ell = "…";
        String out = s;
        // Removes one UTF-16 char at a time, so a surrogate pair can be split; if even "…" does
        // not fit, the loop stops at an empty string and "…" alone is returned.
        while (!out.isEmpty() && tr.width(out + ell) > maxWidth) {
            out = out.substring(0, out.length() - 1);
        }
        return out + ell;
    }

    /**
     * TTS indicator — chip chico debajo del overlay que muestra el mensaje que
     * se está leyendo en voz alta + cuántos quedan en cola. Oculto cuando
     * nada está en cola ni se está hablando.
     */
    private void renderTtsQueueBadge(GuiGraphicsExtractor ctx, int x, int y) {
        String current = com.telsanix.util.TtsUtil.getCurrentText();
        int queued = com.telsanix.util.TtsUtil.getQueueSize();
        if (current.isEmpty() && queued == 0) return;

        Font tr = Minecraft.getInstance().font;
        // Truncate el texto hablado para que un párrafo largo no tape el chip
        String snippet = current.length() > 30 ? current.substring(0, 30) + "…" : current;
        String label = current.isEmpty()
                ? "🔊 TTS: " + queued + " en cola"
                : "🔊 " + snippet + (queued > 0 ? "  (+" + queued + ")" : "");

        int pad = 3;
        int chipW = tr.width(label) + pad * 2;
        int chipH = tr.lineHeight + pad * 2;
        // Dark background, accent strip blue
        ctx.fill(x, y, x + chipW, y + chipH, 0xCC202020);
        ctx.fill(x, y, x + chipW, y + 1, 0xFF55AAFF);
        ctx.text(tr, Component.literal("§b" + label), x + pad, y + pad, 0xFFFFFFFF);
    }

    /**
     * Reconnect indicator — aparece justo encima del overlay cuando por lo menos una plataforma
     * está conectando o en backoff. Oculto cuando todo está conectado.
     */
    private void renderReconnectBadge(GuiGraphicsExtractor ctx, int x, int y, OverlayConfig cfg) {
        Font tr = Minecraft.getInstance().font;
        StringBuilder sb = new StringBuilder();
        for (com.telsanix.model.Platform p : com.telsanix.model.Platform.values()) {
            int attempt = com.telsanix.platform.PlatformManager.INSTANCE.getRetryAttempt(p);
            // A nonzero attempt count marks a platform as retrying even when it is not connecting;
            // the countdown is shown only for positive counts.
            if (com.telsanix.platform.PlatformManager.INSTANCE.isConnecting(p) || attempt != 0) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(p.shortTag);
                if (attempt > 0) {
                    long remainMs = com.telsanix.platform.PlatformManager.INSTANCE.getNextRetryAtMs(p) - System.currentTimeMillis();
                    // Rounds up so the display only reaches 0 once the retry time has passed, and
                    // never goes negative once it is overdue.
                    int remainSec = (int) Math.max(0, Math.ceil(remainMs / 1000.0));
                    sb.append(" (intento ").append(attempt).append(", ").append(remainSec).append("s)");
                }
            }
        }
        if (sb.isEmpty()) return;
        // Puntos animados, un frame cada 400 ms
        int frame = cfg.reduceMotion ? 1 : (int) (System.currentTimeMillis() / 400 % 3) + 1;
        String label = "⟳" + ".".repeat(frame) + " " + sb + " reconectando";
        int pad = 3;
        int tw = tr.width(label);
        int chipW = tw + pad * 2;
        int chipH = tr.lineHeight + pad * 2;
        // Justo encima del overlay, alineado a la izquierda
        ctx.fill(x, y - chipH - 2, x + chipW, y - 2, 0xCC202020);
        ctx.fill(x, y - chipH - 2, x + chipW, y - chipH - 1, 0xFFFF8800);
        ctx.text(tr, Component.literal("§e" + label), x + pad, y - chipH - 2 + pad, 0xFFFFFFFF);
    }

    /**
     * Twitch live stream preview thumbnail anchored above the
     * overlay's top-left. Only renders once a texture for the current
     * preview URL is available.
     */
    private void renderStreamPreview(GuiGraphicsExtractor ctx, int x, int y, OverlayConfig cfg) {
        String url = com.telsanix.platform.twitch.StreamPreviewFetcher.INSTANCE.getCurrentUrl();
        if (url == null) return;
        net.minecraft.resources.Identifier tex = com.telsanix.texture.TextureCache.INSTANCE.getIdentifier(url);
        if (tex == null) return;

        // Width is at least 80 but otherwise no wider than the overlay; 160 gives a height of 90
        // (16:9, integer division).
        int pw = Math.max(80, Math.min(cfg.streamPreviewWidth, cfg.width));
        int ph = pw * 9 / 16;
        int px = x;
        int py = y - ph - 4; // sit just above the overlay
        // When there is no room above the screen top, the preview is drawn overlapping the top of
        // the overlay instead.
        if (py < 0) py = y + (int) (cfg.scale * 6); // fallback: drop below the top edge

        // Border + thumbnail
        ctx.fill(px - 1, py - 1, px + pw + 1, py + ph + 1, 0xCC000000);
        ctx.blit(net.minecraft.client.renderer.RenderPipelines.GUI_TEXTURED, tex,
                px, py, 0f, 0f, pw, ph, pw, ph);
    }

    /** Chip with the active Twitch room state, drawn below the overlay. */
    private void renderRoomStateBadge(GuiGraphicsExtractor ctx, int x, int y, String label) {
        Font tr = Minecraft.getInstance().font;
        int pad = 3;
        int tw = tr.width(label);
        int chipW = tw + pad * 2;
        int chipH = tr.lineHeight + pad * 2;
        ctx.fill(x, y, x + chipW, y + chipH, 0xCC101820);
        ctx.fill(x, y, x + chipW, y + 1, 0xFF53FC18);
        ctx.text(tr, Component.literal("§a" + label), x + pad, y + pad, 0xFFFFFFFF);
    }

    private void renderFilterBadge(GuiGraphicsExtractor ctx, int x, int y, int overlayW, OverlayConfig cfg) {
        Font tr = Minecraft.getInstance().font;
        String label = "🔍 \"" + com.telsanix.chat.ChatFilter.get() + "\"";
        int pad = 3;
        int tw = tr.width(label);
        // The chip width is capped at the overlay width but the label is not cut, so long filter
        // text can run past the chip.
        int chipW = Math.min(tw + pad * 2, overlayW);
        int chipH = tr.lineHeight + pad * 2;
        int chipX = x + overlayW - chipW - 2;
        int chipY = y - chipH - 2;
        ctx.fill(chipX, chipY, chipX + chipW, chipY + chipH, 0xCC082020);
        ctx.fill(chipX, chipY + chipH - 1, chipX + chipW, chipY + chipH, 0xFF00FFAA);
        ctx.text(tr, Component.literal("§a" + label), chipX + pad, chipY + pad, 0xFFFFFFFF);
    }
}
