/*
 * Builds a two-by-two grid of notification settings cards. Three of them come from
 * buildToggleCard, which binds each button to an OverlayConfig field through getter and setter
 * lambdas. The fourth card holds a volume slider that is drawn each frame and driven by the click,
 * drag and release handlers, all of which write mentionVolume. init must run before any frame
 * because it fills the layout cache and button references that extractRenderState reads. Every
 * frame rewrites the button labels from the current config. The config is saved by the save
 * button, by Esc through onClose, and when a slider drag is released.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.util.NotificationSounds;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Hub de configuración de notificaciones. Cuatro cards en grid 2x2:
 * <ul>
 *   <li><b>Menciones</b> — toggle "Resaltado", toggle "Sonar" y fila de
 *       selección de sonido [◀][sonido actual][▶].</li>
 *   <li><b>Suscripciones</b> — toggle "Notificar", toggle "Sonar" y fila de sonido.</li>
 *   <li><b>Donaciones</b> — toggle "Notificar", toggle "Sonar" y fila de sonido.</li>
 *   <li><b>Volumen</b> — slider horizontal 0–100% y botón "▶ Probar"; el
 *       volumen se usa para todos los sonidos de notificación.</li>
 * </ul>
 */
public class NotificationsScreen extends AbstractNexusScreen {

    /** Card dims — 195×110 cada una. */
    private static final int CARD_W  = 195;
    private static final int CARD_H  = 110;
    private static final int GAP     = 8;
    /**
     * Row geometry inside a card: row 1 starts at offset 18+4=22, row 2 at 44 and row 3 at 66.
     * With 20px buttons the last row ends at 86, inside the 110px card.
     */
    private static final int HEADER_H = 18;
    private static final int ROW_H   = 22;
    private static final int BTN_H   = 20;

    // Accents
    private static final int ACC_MENT = 0xFFFFAA00;
    private static final int ACC_SUBS = 0xFFFF55AA;
    private static final int ACC_DONO = 0xFFFF5555;
    private static final int ACC_VOL  = 0xFF55CCFF;

    private final Screen parent;

    // Toggles que se relabelan en extractRenderState
    private Button highlightBtn, soundBtn;
    private Button subNotifBtn, donoNotifBtn, subSoundBtn, donoSoundBtn;
    private Button mentionSoundCycle, subSoundCycle, donoSoundCycle;

    // Layout cache
    private int gridX, gridY;
    /**
     * Top-left corners of the four cards, computed in init and reused by extractRenderState to
     * draw the borders and headers in the same place as the widgets.
     */
    private int cellMentX, cellMentY;
    private int cellSubsX, cellSubsY;
    private int cellDonoX, cellDonoY;
    private int cellVolX,  cellVolY;

    // Volume slider state
    private int volX, volY, volW, volH;
    /**
     * Set by a left click on the slider and cleared by a left release. While it is true, drags
     * change the volume and the slider keeps its highlighted colours even after the pointer leaves
     * the track.
     */
    private boolean draggingVolume = false;

    public NotificationsScreen(Screen parent) {
        super(Component.literal("Notificaciones"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        OverlayConfig c = ConfigManager.get().overlay;

        int cx = this.width / 2;
        int totalW = CARD_W * 2 + GAP;
        int totalH = CARD_H * 2 + GAP;

        // Vertical centering
        int titleH = 14;
        int saveH  = 22;
        // Height of the title, grid and save row stacked with their gaps. With the 228px grid this
        // is 14+6+228+10+22=280.
        int contentBlockH = titleH + 6 + totalH + 10 + saveH;
        gridX = cx - totalW / 2;
        // Centers the whole block and then skips past the title. At height 300 this gives
        // (300-280)/2+20=30.
        gridY = (this.height - contentBlockH) / 2 + titleH + 6;
        // Keeps at least 28px above the grid so the title, drawn at gridY-14, stays on screen.
        if (gridY < titleH + 14) gridY = titleH + 14;
        int saveYCeiling = this.height - 6 - saveH;
        // Runs after the top clamp, so on short windows it wins. At height 240 the top clamp sets
        // 28, the ceiling is 212, and since 28+228 exceeds 204, gridY becomes 204-228=-24.
        if (gridY + totalH > saveYCeiling - 8) gridY = saveYCeiling - 8 - totalH;

        // 4 cards en grid 2×2
        cellMentX = gridX;                  cellMentY = gridY;
        cellSubsX = gridX + CARD_W + GAP;   cellSubsY = gridY;
        cellDonoX = gridX;                  cellDonoY = gridY + CARD_H + GAP;
        cellVolX  = gridX + CARD_W + GAP;   cellVolY  = gridY + CARD_H + GAP;

        // ============ [MENCIONES] top-left ============
        // Filas 1-2: 2 botones toggle (Resaltado + Sonar)
        // Fila 3: [◀][Sonido actual cycle][▶ Probar]
        buildToggleCard(c, cellMentX, cellMentY, true,
                () -> c.mentionSound, v -> c.mentionSound = v,
                () -> c.mentionSoundId, v -> c.mentionSoundId = v,
                "♪", 1.2f,
                () -> c.highlightMentions, v -> c.highlightMentions = v,
                "Resaltado al ser mencionado",
                "Sonar al ser mencionado",
                Slot.MENTION);

        // ============ [SUSCRIPCIONES] top-right ============
        buildToggleCard(c, cellSubsX, cellSubsY, false,
                () -> c.subSound, v -> c.subSound = v,
                () -> c.subSoundId, v -> c.subSoundId = v,
                "★", 1.0f,
                () -> c.notifySubscriptions, v -> c.notifySubscriptions = v,
                "Notificar suscripciones en chat",
                "Sonar al recibir una nueva suscripción",
                Slot.SUB);

        // ============ [DONACIONES] bottom-left ============
        buildToggleCard(c, cellDonoX, cellDonoY, false,
                () -> c.donationSound, v -> c.donationSound = v,
                () -> c.donationSoundId, v -> c.donationSoundId = v,
                "❤", 1.0f,
                () -> c.notifyDonations, v -> c.notifyDonations = v,
                "Notificar donaciones en chat",
                "Sonar al recibir donación / bits / Super Chat",
                Slot.DONO);

        // ============ [VOLUMEN] bottom-right — slider + Probar button ============
        // Layout: slider arriba, [▶ Probar] debajo.
        volX = cellVolX + 12;
        // Places the slider 46px into the card. That clears the 18px header and leaves room for
        // the thumb, which reaches 2px above the track.
        volY = cellVolY + HEADER_H + 28;   // bajado para no pisar el header
        // Gives a 133px track starting 12px into the card. The percentage text starts 6px past the
        // track's end, at card offset 151.
        volW = CARD_W - 62;                // deja espacio para el texto "100%"
        volH = 12;

        int playW = 110;
        // Previews the mention sound at pitch 1.2, the same sound and pitch the release handler
        // plays. The volume on this card is mentionVolume, which every card's preview buttons also
        // use.
        addRenderableWidget(Button.builder(
                Component.literal("▶ Probar"),
                btn -> NotificationSounds.play(c.mentionSoundId, clampVol(c.mentionVolume), 1.2f))
                .tooltip(Tooltip.create(Component.literal("Reproduce el sonido de mención al volumen actual.")))
                .bounds(cellVolX + (CARD_W - playW) / 2, cellVolY + CARD_H - BTN_H - 10, playW, BTN_H).build());

        // Save button row (debajo del grid)
        int saveY = this.height - 6 - saveH;
        // Saves before switching back, so every toggle change made on this screen is persisted in
        // one write.
        addRenderableWidget(Button.builder(Component.literal("Guardar y volver"),
                btn -> {
                    ConfigManager.save();
                    this.minecraft.gui.setScreen(parent);
                })
                .bounds(cx - 90, saveY, 180, 20).build());
    }

    /**
     * Chooses which group of reference fields receives a card's buttons at the end of
     * buildToggleCard.
     */
    private enum Slot { MENTION, SUB, DONO }

    /**
     * Builder genérico: card de notificación con 3 filas en layout vertical:
     *  1. Toggle "notificar" / "resaltar"
     *  2. Toggle "sonar"
     *  3. Row combinado: [◀][Sonido cycle con label actual][▶ Probar]
     *
     * Cambiar de sonido con ◀ o con el cycle reproduce el nuevo sonido.
     *
     * Actualiza el reference específico del slot (highlightBtn/subNotifBtn/etc)
     * para que {@link #extractRenderState} lo refresque en vivo.
     */
    private void buildToggleCard(OverlayConfig c, int cx0, int cy0,
                                 boolean isMention,
                                 BooleanSupplier sndGet,
                                 Consumer<Boolean> sndSet,
                                 Supplier<String> idGet,
                                 Consumer<String> idSet,
                                 String glyph,
                                 float pitch,
                                 BooleanSupplier topGet,
                                 Consumer<Boolean> topSet,
                                 String topTip,
                                 String sndTip,
                                 Slot slot) {
        // The content width leaves 8px of padding on each side of the 195px card, which gives
        // 179px.
        int innerW = CARD_W - 16;
        int row1Y = cy0 + HEADER_H + 4;
        int row2Y = row1Y + ROW_H;
        int row3Y = row2Y + ROW_H;

        // Toggle 1 — full-width
        Button topBtn = Button.builder(
                Component.literal(onOff(topGet.getAsBoolean())),
                btn -> {
                    // Flips the value by reading it through the getter and writing the inverse
                    // through the setter. It then rereads the getter, so the label shows the
                    // stored value rather than a local copy.
                    topSet.accept(!topGet.getAsBoolean());
                    btn.setMessage(Component.literal(onOff(topGet.getAsBoolean())));
                })
                .tooltip(Tooltip.create(Component.literal(topTip)))
                .bounds(cx0 + 8, row1Y, innerW, BTN_H).build();
        addRenderableWidget(topBtn);

        // Toggle 2 — full-width
        Button sndBtn = Button.builder(
                Component.literal(onOff(sndGet.getAsBoolean())),
                btn -> {
                    sndSet.accept(!sndGet.getAsBoolean());
                    btn.setMessage(Component.literal(onOff(sndGet.getAsBoolean())));
                })
                .tooltip(Tooltip.create(Component.literal(sndTip)))
                .bounds(cx0 + 8, row2Y, innerW, BTN_H).build();
        addRenderableWidget(sndBtn);

        // Row 3 — 3 buttons: [◀] [Cycle ancho] [▶ Probar]
        int leftW = 16;
        int playW = 22;
        // Splits row 3 so the three buttons fill innerW exactly. nameW is 179-16-22-4=137. The
        // buttons start at cx0+8, cx0+26 and cx0+165, and the last one ends at cx0+187, which is
        // cx0+8+179.
        int nameW = innerW - leftW - playW - 4;
        int xCycleL = cx0 + 8;
        int xCycleN = xCycleL + leftW + 2;
        int xCycleR = xCycleN + nameW + 2;

        // Botón ◀ — anterior sonido + auto-play
        addRenderableWidget(Button.builder(
                Component.literal("<"),
                btn -> {
                    // Steps one sound back and plays it, but does not relabel the centre button.
                    // That label is corrected on the next frame by extractRenderState.
                    idSet.accept(NotificationSounds.cycle(idGet.get(), -1));
                    // Every card previews at mentionVolume and only its own pitch differs: 1.2 for
                    // mentions and 1.0 for subscriptions and donations.
                    NotificationSounds.play(idGet.get(),
                            clampVol(ConfigManager.get().overlay.mentionVolume), pitch);
                })
                .tooltip(Tooltip.create(Component.literal("Sonido anterior")))
                .bounds(xCycleL, row3Y, leftW, BTN_H).build());

        // Botón cycle central — siguiente sonido + auto-play.
        Button cycleBtn = Button.builder(
                Component.literal("§e" + glyph + " " + NotificationSounds.labelOf(idGet.get())),
                btn -> {
                    // Steps one sound forward, then relabels at once from the newly stored id,
                    // then plays it.
                    idSet.accept(NotificationSounds.cycle(idGet.get(), 1));
                    btn.setMessage(Component.literal("§e" + glyph + " " + NotificationSounds.labelOf(idGet.get())));
                    NotificationSounds.play(idGet.get(),
                            clampVol(ConfigManager.get().overlay.mentionVolume), pitch);
                })
                .tooltip(Tooltip.create(Component.literal("Click: siguiente sonido (también suena al cambiar).")))
                .bounds(xCycleN, row3Y, nameW, BTN_H).build();
        addRenderableWidget(cycleBtn);

        // Botón ▶ Probar
        addRenderableWidget(Button.builder(
                Component.literal("▶"),
                btn -> NotificationSounds.play(idGet.get(),
                        clampVol(ConfigManager.get().overlay.mentionVolume), pitch))
                .tooltip(Tooltip.create(Component.literal("Probar al volumen actual.")))
                .bounds(xCycleR, row3Y, playW, BTN_H).build());

        // Asignar refs específicos del slot
        switch (slot) {
            // Hands the card's toggle, sound toggle and cycle buttons to the fields of its slot.
            // All three enum values are covered, so the default branch is never taken.
            case MENTION -> { highlightBtn = topBtn; soundBtn = sndBtn; mentionSoundCycle = cycleBtn; }
            case SUB     -> { subNotifBtn  = topBtn; subSoundBtn = sndBtn; subSoundCycle  = cycleBtn; }
            case DONO    -> { donoNotifBtn = topBtn; donoSoundBtn = sndBtn; donoSoundCycle = cycleBtn; }
            default -> {}
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        OverlayConfig c = ConfigManager.get().overlay;

        // Title
        context.centeredText(this.font, this.title, this.width / 2, gridY - 14, 0xFFFFFFFF);

        // 4 cards
        drawBrandedCard(context, cellMentX, cellMentY, ACC_MENT, "♪ MENCIONES");
        drawBrandedCard(context, cellSubsX, cellSubsY, ACC_SUBS, "★ SUSCRIPCIONES");
        drawBrandedCard(context, cellDonoX, cellDonoY, ACC_DONO, "❤ DONACIONES");
        drawBrandedCard(context, cellVolX,  cellVolY,  ACC_VOL,  "♫ VOLUMEN");

        // Slider de volumen + labels
        drawVolumeSlider(context, c.mentionVolume, mouseX, mouseY);

        // Refresh toggles en vivo
        if (highlightBtn != null) highlightBtn.setMessage(Component.literal(onOff(c.highlightMentions)));
        if (soundBtn != null)     soundBtn.setMessage(Component.literal(onOff(c.mentionSound)));
        if (subNotifBtn != null)  subNotifBtn.setMessage(Component.literal(onOff(c.notifySubscriptions)));
        if (donoNotifBtn != null) donoNotifBtn.setMessage(Component.literal(onOff(c.notifyDonations)));
        if (subSoundBtn != null)  subSoundBtn.setMessage(Component.literal(onOff(c.subSound)));
        if (donoSoundBtn != null) donoSoundBtn.setMessage(Component.literal(onOff(c.donationSound)));
        // Cycle buttons — refrescan label con el ID guardado tras cada click.
        if (mentionSoundCycle != null) mentionSoundCycle.setMessage(Component.literal(
                "§e♪ " + NotificationSounds.labelOf(c.mentionSoundId)));
        if (subSoundCycle != null)  subSoundCycle.setMessage(Component.literal(
                "§e★ " + NotificationSounds.labelOf(c.subSoundId)));
        if (donoSoundCycle != null) donoSoundCycle.setMessage(Component.literal(
                "§e❤ " + NotificationSounds.labelOf(c.donationSoundId)));

        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    private void drawBrandedCard(GuiGraphicsExtractor ctx, int x, int y, int accent, String label) {
        AbstractPlatformAuthScreen.drawBorder(ctx, x, y, CARD_W, CARD_H, 0xFF555555);
        // Places the section label 8px in from the card's left edge and 5px below its top, inside
        // the 18px header band.
        drawSectionHeader(ctx, label, x + 8, y + 5);
    }

    /**
     * Slider horizontal de volumen. Track gris oscuro, fill dorado,
     * thumb blanco, valor porcentual a la derecha.
     */
    private void drawVolumeSlider(GuiGraphicsExtractor ctx, float vol, int mouseX, int mouseY) {
        // The hover test uses the exact track bounds. The click test in mouseClicked adds 4px
        // above and below.
        boolean hover = mouseX >= volX && mouseX < volX + volW
                && mouseY >= volY && mouseY < volY + volH;

        // Track background
        ctx.fill(volX, volY, volX + volW, volY + volH, 0xFF1A1A1A);

        // Fill
        int fillW = Math.round(clampVol(vol) * volW);
        int fillColor = hover || draggingVolume ? 0xFFFFD24A : 0xFFE6B800;
        ctx.fill(volX, volY, volX + fillW, volY + volH, fillColor);

        // Thumb
        int thumbX = volX + fillW;
        // Draws a 4px white thumb centred on the end of the fill. It reaches 2px above and below
        // the track.
        ctx.fill(thumbX - 2, volY - 2, thumbX + 2, volY + volH + 2, 0xFFFFFFFF);

        // Border del track
        int border = hover || draggingVolume ? 0xFFFFFFFF : 0x99FFFFFF;
        // Draws a 1px frame just outside the track as four strips: top, bottom, left and right.
        ctx.fill(volX - 1, volY - 1, volX + volW + 1, volY, border);
        ctx.fill(volX - 1, volY + volH, volX + volW + 1, volY + volH + 1, border);
        ctx.fill(volX - 1, volY, volX, volY + volH, border);
        ctx.fill(volX + volW, volY, volX + volW + 1, volY + volH, border);

        // Valor porcentual a la derecha del slider
        String pct = String.format("§e%.0f%%", vol * 100f);
        ctx.text(this.font, Component.literal(pct), volX + volW + 6, volY + 2, 0xFFFFFFFF);
    }

    // ── Input handlers ────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x(); double mouseY = event.y(); int button = event.button();
        if (button == 0) {
            int mx = (int) mouseX, my = (int) mouseY;
            // Slider hit-test (con margen vertical generoso para no exigir cliquear exacto al track)
            if (mx >= volX && mx < volX + volW && my >= volY - 4 && my < volY + volH + 4) {
                draggingVolume = true;
                applyVolumeFromMouse(mouseX);
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        double mouseX = event.x(); double mouseY = event.y(); int button = event.button();
        // Only the horizontal position is used, so moving the pointer off the track vertically
        // during a drag still changes the volume.
        if (draggingVolume && button == 0) {
            applyVolumeFromMouse(mouseX);
            return true;
        }
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        int button = event.button();
        if (draggingVolume && button == 0) {
            // Ends the drag, previews the mention sound at the new volume and saves. It consumes
            // the release only when a drag was active.
            draggingVolume = false;
            // Auto-play preview del sonido actual al soltar el slider, para escuchar el volumen real.
            OverlayConfig c = ConfigManager.get().overlay;
            NotificationSounds.play(c.mentionSoundId, clampVol(c.mentionVolume), 1.2f);
            ConfigManager.save();
            return true;
        }
        return super.mouseReleased(event);
    }

    private void applyVolumeFromMouse(double mx) {
        OverlayConfig c = ConfigManager.get().overlay;
        // Maps the pointer to a 0–1 fraction of the track and rounds it to hundredths. At 100px
        // into the 133px track, 0.7519 becomes 75/100=0.75. Positions left or right of the track
        // clamp to 0 or 1.
        float t = (float) ((mx - volX) / volW);
        // Granularidad 1%.
        c.mentionVolume = clampVol(Math.round(t * 100) / 100f);
    }

    /**
     * Limits the volume to the 0–1 range. It is used both when storing the value and before every
     * playback.
     */
    private static float clampVol(float v) { return Math.max(0f, Math.min(1f, v)); }

    /**
     * The § codes colour the label green for on and red for off.
     */
    private static String onOff(boolean v) { return v ? "§a✓ Activado" : "§c✗ Desactivado"; }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    @Override
    public void onClose() {
        // With shouldCloseOnEsc returning true, Esc ends here. It saves exactly as the save button
        // does and returns to the parent.
        ConfigManager.save();
        this.minecraft.gui.setScreen(parent);
    }
}
