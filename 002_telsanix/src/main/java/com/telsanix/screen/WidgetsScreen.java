/*
 * Lays out the overlay widgets as cards in a centred grid of up to three columns. Each card has an
 * ON/OFF toggle and a button that opens that widget's position screen, except one card that opens
 * the donation goal list. init builds the row list and adds the buttons for each card;
 * extractRenderState repeats the same grid math to draw the borders and labels behind them, so the
 * two must use matching formulas. Toggles write to ConfigManager's overlay config and save right
 * away.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla Widgets: layout de 3 columnas en grilla centrada.
 */
public class WidgetsScreen extends AbstractNexusScreen {

    private static final int COLS   = 3;
    private static final int CARD_W = 108;
    private static final int CARD_H = 66;
    private static final int GAP_X  = 10;
    private static final int GAP_Y  = 12;
    private static final int CARD_PAD = 6;
    private static final int BTN_H  = 18;
    private static final int BTN_GAP = 3;

    private final Screen parent;
    private int gridX;
    private int gridY;

    /**
     * One card: either a toggle with a position screen (first constructor) or a single link button
     * with a fixed label (second constructor, whose getter and setter do nothing).
     */
    private static final class WidgetRow {
        final String label;
        final BooleanSupplier getter;
        final Consumer<Boolean> setter;
        /**
         * Creates a new target screen, with this screen as its parent, on each click.
         */
        final Supplier<Screen> openPosition;
        final boolean manageButton;
        final String manageBtnLabel;

        WidgetRow(String label, BooleanSupplier getter, Consumer<Boolean> setter,
                  Supplier<Screen> openPosition) {
            this.label = label; this.getter = getter; this.setter = setter;
            this.openPosition = openPosition; this.manageButton = false; this.manageBtnLabel = null;
        }
        WidgetRow(String label, String manageBtnLabel, Supplier<Screen> openList) {
            this.label = label; this.getter = () -> false; this.setter = v -> {};
            this.openPosition = openList; this.manageButton = true; this.manageBtnLabel = manageBtnLabel;
        }
    }

    private List<WidgetRow> rows;

    public WidgetsScreen(Screen parent) {
        super(Component.literal("Widgets"));
        this.parent = parent;
    }

    private List<WidgetRow> buildRows() {
        OverlayConfig cfg = ConfigManager.get().overlay;
        // Counted once per buildRows call, so the Metas label reflects the goal list as it was at
        // the last init.
        long activeGoals = cfg.donationGoals.stream().filter(g -> g.enabled).count();
        // The Metas label reads, for example, "1 activa →" or "3 activas →".
        return List.of(
                new WidgetRow("Chat",     () -> cfg.visible,                v -> cfg.visible = v,              () -> new OverlayPositionScreen(this)),
                new WidgetRow("Encuesta", () -> cfg.pollWidgetEnabled,      v -> cfg.pollWidgetEnabled = v,    () -> new PollPositionScreen(this)),
                new WidgetRow("Música",   () -> cfg.music.enabled,          v -> cfg.music.enabled = v,        () -> new MusicPositionScreen(this)),
                new WidgetRow("Vistas",   () -> cfg.viewCounter.enabled,    v -> cfg.viewCounter.enabled = v,  () -> new ViewCounterPositionScreen(this)),
                new WidgetRow("Countdown",() -> cfg.countdown.enabled,      v -> cfg.countdown.enabled = v,    () -> new CountdownPositionScreen(this)),
                new WidgetRow("Metas",    activeGoals + " activa" + (activeGoals == 1 ? "" : "s") + " →",
                                                                            () -> new DonationGoalsListScreen(this))
        );
    }

    @Override
    protected void init() {
        rows = buildRows();
        // With six rows: cols is 3, rowCount is 2 (ceiling division), totalW is 3*108 + 2*10 = 344
        // and totalH is 2*66 + 12 = 144.
        int cols = Math.min(COLS, rows.size());
        int rowCount = (rows.size() + cols - 1) / cols;
        int totalW = cols * CARD_W + (cols - 1) * GAP_X;
        int totalH = rowCount * CARD_H + (rowCount - 1) * GAP_Y;

        // Centres the grid; gridX and gridY are kept in fields so extractRenderState can reuse
        // them.
        gridX = (width - totalW) / 2;
        gridY = height / 2 - totalH / 2;

        for (int i = 0; i < rows.size(); i++) {
            // Cards fill left to right and then wrap, so index 4 lands in column 1 of the second
            // row.
            int col = i % cols;
            int rowIdx = i / cols;
            int cx = gridX + col * (CARD_W + GAP_X);
            int cy = gridY + rowIdx * (CARD_H + GAP_Y);
            addCardButtons(cx, cy, rows.get(i));
        }

        // Botón volver
        int backY = gridY + totalH + 16;
        // The back button spans the whole grid width, 16 px below the last row.
        standardButton(Component.literal("< Volver"), gridX, backY, totalW, btn -> minecraft.gui.setScreen(parent));
    }

    private void addCardButtons(int cx, int cy, WidgetRow row) {
        int bx = cx + CARD_PAD;
        int bw = CARD_W - CARD_PAD * 2;
        // An 11 px title line plus padding; drawCard draws the title at cy + 6.
        int blockTop = cy + 11 + CARD_PAD; // debajo del título

        if (row.manageButton) {
            // The single link button sits 10 px lower than a toggle would, and the method returns
            // before any toggle or Posición button is added.
            int by = blockTop + 10;
            addRenderableWidget(Button.builder(Component.literal("§b" + row.manageBtnLabel),
                    btn -> minecraft.gui.setScreen(row.openPosition.get()))
                    .bounds(bx, by, bw, BTN_H).build());
            return;
        }

        int by = blockTop;

        addRenderableWidget(Button.builder(
                Component.literal(row.getter.getAsBoolean() ? "§aON" : "§cOFF"),
                btn -> {
                    // Reads the current value rather than the one shown at init, flips it and
                    // saves immediately.
                    boolean newVal = !row.getter.getAsBoolean();
                    row.setter.accept(newVal);
                    ConfigManager.save();
                    btn.setMessage(Component.literal(newVal ? "§aON" : "§cOFF"));
                }).bounds(bx, by, bw, BTN_H).build());

        by += BTN_H + BTN_GAP;
        // Opens the position screen without saving, since each toggle has already saved.
        addRenderableWidget(Button.builder(Component.literal("Posición"),
                btn -> minecraft.gui.setScreen(row.openPosition.get()))
                .bounds(bx, by, bw, BTN_H).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        // Relies on rows built by init, so it must run after init.
        int cols = Math.min(COLS, rows.size());
        int totalW = cols * CARD_W + (cols - 1) * GAP_X;

        // The title is placed 20 px above the top of the grid.
        drawTitle(ctx, gridY - 20);

        for (int i = 0; i < rows.size(); i++) {
            int col = i % cols;
            int rowIdx = i / cols;
            int cx = gridX + col * (CARD_W + GAP_X);
            int cy = gridY + rowIdx * (CARD_H + GAP_Y);
            drawCard(ctx, cx, cy, rows.get(i));
        }

        super.extractRenderState(ctx, mx, my, delta);
    }

    private void drawCard(GuiGraphicsExtractor ctx, int cx, int cy, WidgetRow row) {
        // Only the border and label are drawn here; the buttons inside each card come from init.
        AbstractPlatformAuthScreen.drawBorder(ctx, cx, cy, CARD_W, CARD_H, 0xFF555555);
        ctx.centeredText(font, Component.literal("§f" + row.label),
                cx + CARD_W / 2, cy + 6, 0xFFFFFFFF);
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    /**
     * Nothing needs saving on close because each toggle saves when clicked.
     */
    @Override
    public void onClose() { minecraft.gui.setScreen(parent); }
}
