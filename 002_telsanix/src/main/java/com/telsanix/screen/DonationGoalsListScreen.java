/*
 * Lists each donation goal from the shared overlay config as a row with an on/off toggle, an Edit
 * button and a two-step delete button, plus an add button and a back button. init lays rows and
 * buttons out from the live list, and extractRenderState draws each goal's description at the same
 * row positions, so the two must step y identically. Every change to the list or a goal is saved
 * at once through ConfigManager. Adding or deleting a goal replaces this screen, so the rows are
 * rebuilt from the current list.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Custom list screen for the creator's donation goal widgets.
 *
 * <p>Toggle ON/OFF ----- [Editar] [🗑] per goal.<br>
 * + Añadir meta · < Volver
 */
public class DonationGoalsListScreen extends AbstractNexusScreen {

    private static final int PANEL_W = 360;
    private static final int ROW_H = 22;
    private static final int GAP = 6;
    private static final int TOGGLE_W = 60;
    private static final int EDIT_W = 70;
    private static final int DEL_W = 24;

    private final Screen parent;
    private int panelX;
    private int firstRowY;

    private Button armedDeleteBtn;
    private long armedDeleteUntil;

    public DonationGoalsListScreen(Screen parent) {
        super(Component.literal("Metas de donación"));
        this.parent = parent;
    }

    private List<OverlayConfig.DonationGoalWidgetConfig> goals() {
        return ConfigManager.get().overlay.donationGoals;
    }

    @Override
    protected void init() {
        // For example, on an 800-wide screen the 360-wide panel starts at x = 220.
        panelX = (width - PANEL_W) / 2;

        List<OverlayConfig.DonationGoalWidgetConfig> list = goals();
        // An empty list still reserves one row so the placeholder text has room. For example, 3
        // goals give totalH = 3 * 28 + 56 = 140, and the block is centred by starting 70 above
        // mid-height.
        int rows = Math.max(1, list.size());
        int totalH = rows * (ROW_H + GAP) + 56;
        firstRowY = height / 2 - totalH / 2;
        int y = firstRowY;

        for (int i = 0; i < list.size(); i++) {
            addGoalRow(y, list.get(i), i);
            y += ROW_H + GAP;
        }
        // Skips the placeholder row left empty by the loop, matching the slot counted in rows.
        if (list.isEmpty()) y += ROW_H + GAP;
        y += 4;

        addRenderableWidget(
                Button.builder(Component.literal("§a+ Añadir meta nueva"), btn -> addGoal())
                        .bounds(panelX, y, PANEL_W, ROW_H)
                        .build());
        y += ROW_H + 12;

        standardButton(
                Component.literal("< Volver"),
                panelX,
                y,
                PANEL_W,
                btn -> minecraft.gui.setScreen(parent));
    }

    /**
     * Each row's handlers capture this goal object and its list index. The Edit button relies on
     * that index still matching the list, which holds because any add or delete opens a new
     * screen.
     */
    private void addGoalRow(int y, OverlayConfig.DonationGoalWidgetConfig goal, int index) {
        Button toggle = Button.builder(
                        Component.literal(goal.enabled ? "§aON" : "§cOFF"),
                        btn -> {
                            // Mutates the shared config object in place and saves at once. The
                            // button label is refreshed by hand because it was fixed when the row
                            // was built.
                            goal.enabled = !goal.enabled;
                            ConfigManager.save();
                            btn.setMessage(Component.literal(goal.enabled ? "§aON" : "§cOFF"));
                        })
                .bounds(panelX, y, TOGGLE_W, ROW_H)
                .build();
        addRenderableWidget(toggle);

        // Right-aligns Edit just left of the delete button, with a GAP between them: panelX + 360
        // - 70 - 24 - 6 = panelX + 260. The delete button sits at panelX + 336.
        int editX = panelX + PANEL_W - EDIT_W - DEL_W - GAP;
        Button edit = Button.builder(
                        Component.literal("Editar"),
                        btn -> minecraft.gui.setScreen(new DonationGoalPositionScreen(this, index)))
                .bounds(editX, y, EDIT_W, ROW_H)
                .build();
        addRenderableWidget(edit);

        int delX = panelX + PANEL_W - DEL_W;
        Button deleteBtn = Button.builder(
                        Component.literal("§c🗑"),
                        btn -> onDeleteClicked(btn, goal))
                .bounds(delX, y, DEL_W, ROW_H)
                .build();
        addRenderableWidget(deleteBtn);
    }

    // First click arms the button; a second click on it within 3 seconds deletes the goal.
    private void onDeleteClicked(Button btn, OverlayConfig.DonationGoalWidgetConfig goal) {
        long now = System.currentTimeMillis();
        // The confirmation only counts for the same button object within the window. Clicking
        // another row's delete button arms that one instead.
        if (armedDeleteBtn == btn && now < armedDeleteUntil) {
            goals().remove(goal);
            ConfigManager.save();
            // Opens a fresh instance rather than editing widgets in place, so rows and their
            // captured indexes line up with the shortened list.
            minecraft.gui.setScreen(new DonationGoalsListScreen(parent));
        } else {
            armedDeleteBtn = btn;
            armedDeleteUntil = now + 3000L;
            btn.setMessage(Component.literal("§c¿Seguro?"));
        }
    }

    private void addGoal() {
        List<OverlayConfig.DonationGoalWidgetConfig> list = goals();
        // The new default goal is appended, so its index is size - 1. That index is what the
        // position editor receives, with this screen as its parent.
        list.add(new OverlayConfig.DonationGoalWidgetConfig());
        ConfigManager.save();
        minecraft.gui.setScreen(new DonationGoalPositionScreen(this, list.size() - 1));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        drawTitle(ctx, firstRowY - 24);

        List<OverlayConfig.DonationGoalWidgetConfig> list = goals();
        int y = firstRowY;
        if (list.isEmpty()) {
            // (ROW_H - 9) / 2 = 6 centres a 9-pixel text line inside the 22-pixel row.
            ctx.centeredText(
                    font,
                    Component.literal("§7Sin metas todavía — creá una con el botón de abajo"),
                    width / 2,
                    y + (ROW_H - 9) / 2,
                    0xFFAAAAAA);
        } else {
            for (OverlayConfig.DonationGoalWidgetConfig goal : list) {
                // Whole-number metrics show no decimals, e.g. 1500.0 becomes "1500". Other metrics
                // keep two, giving "1500.00".
                String amount = goal.metric.wholeNumber
                        ? String.format("%.0f", goal.goalAmount)
                        : String.format("%.2f", goal.goalAmount);
                String desc = goal.metric.label + " — " + amount + " " + goal.metric.unit;
                ctx.text(
                        font,
                        Component.literal("§f" + desc),
                        panelX + TOGGLE_W + 8,
                        y + (ROW_H - 9) / 2,
                        0xFFFFFFFF);
                y += ROW_H + GAP;
            }
        }

        // Called after the text so the widgets are added on top of the row labels.
        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }
}
