/*
 * Full-screen pre-stream waiting view, redrawn every frame: a countdown label built from the
 * current time, shown at four times its size in the upper third, with the music widget centred
 * below it. The music widget draws from a fresh copy of the user's music settings with its scale
 * and position overridden, so the stored overlay config is not changed. ESC closes the screen
 * straight back to the game.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.render.CountdownWidgetRenderer;
import com.telsanix.render.MusicWidgetRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

/**
 * Pantalla de espera pre-stream: muestra el countdown en grande y el widget de
 * música debajo. Se cierra con ESC.
 */
public class PreStreamWaitingScreen extends AbstractNexusScreen {

    private static final float BIG_SCALE = 4.0f;
    private static final float MUSIC_SCALE = 1.8f;
    private static final int GAP = 26;

    public PreStreamWaitingScreen() {
        super(Component.literal("Pre-stream"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        OverlayConfig cfg = ConfigManager.get().overlay;

        int cx = width / 2;
        int labelY = height / 3;
        String label = CountdownWidgetRenderer.buildLabel(cfg.countdown, System.currentTimeMillis());
        Matrix3x2fStack matrices = ctx.pose();
        matrices.pushMatrix();
        matrices.translate(cx, labelY);
        matrices.scale(BIG_SCALE, BIG_SCALE);
        matrices.translate(-cx, -labelY);
        ctx.centeredText(font, Component.literal(label), cx, labelY, 0xFFFFFFFF);
        matrices.popMatrix();

        // For example, at height 300, labelY is 100 and musicY is 100 + 36 + 26 = 162.
        int musicY = labelY + (int) (9 * BIG_SCALE) + GAP;
        OverlayConfig.MusicWidgetConfig musicCfg = new OverlayConfig.MusicWidgetConfig();
        musicCfg.style = cfg.music.style;
        musicCfg.accentColor = cfg.music.accentColor;
        musicCfg.backgroundColor = cfg.music.backgroundColor;
        musicCfg.width = cfg.music.width;
        musicCfg.scale = MUSIC_SCALE;
        // Subtracts half the scaled width, so the widget is centred on cx.
        musicCfg.x = cx - (int) (musicCfg.width * MUSIC_SCALE) / 2;
        int musicH = (int) (MusicWidgetRenderer.widgetHeight(musicCfg) * MUSIC_SCALE);
        // Lifts the widget so it ends 24 pixels above the bottom, keeping the hint line clear, but
        // never higher than labelY + 10. At height 200 with musicH 90: labelY is 66, musicY is
        // 128, and height - 24 - musicH is 86, so y = min(128, max(76, 86)) = 86.
        musicCfg.y = Math.min(musicY, Math.max(labelY + 10, height - 24 - musicH));
        MusicWidgetRenderer.render(ctx, musicCfg);

        ctx.centeredText(font, Component.literal("§7ESC para volver"), cx, height - 20, 0xFFAAAAAA);

        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    @Override
    public void onClose() {
        // Sets no screen rather than returning to a parent, which closes the menu entirely.
        if (minecraft != null) minecraft.gui.setScreen(null);
    }
}
