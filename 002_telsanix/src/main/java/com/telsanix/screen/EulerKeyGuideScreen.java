/*
 * Shows a fixed six-step guide for obtaining an EulerStream API key inside a centred 390 by 290
 * panel, with a button that opens the service's site and a back button to the parent screen. init
 * places the buttons and extractRenderState recomputes the same panel origin each frame to draw
 * text around them.
 */
package com.telsanix.screen;

import com.telsanix.util.ColorUtil;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * First-time setup guide for the eulerstream.com API key.
 *
 * <p>Shows a numbered visual step-by-step list and two actions:
 * <ul>
 *   <li><b>Abrir eulerstream.com →</b> opens the site in the default browser.</li>
 *   <li>A back button that returns to the parent screen.</li>
 * </ul>
 */
public class EulerKeyGuideScreen extends AbstractNexusScreen {

    private static final int PANEL_W = 390;
    private static final int PANEL_H = 290;
    private static final int ACCENT  = 0xFFEE1D52;

    private static final String EULER_URL = "https://eulerstream.com";

    private final Screen parent;

    public EulerKeyGuideScreen(Screen parent) {
        super(Component.literal("API Key de EulerStream"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The panel origin is recomputed identically in extractRenderState, so both methods stay
        // aligned after a resize.
        int px = (width  - PANEL_W) / 2;
        int py = (height - PANEL_H) / 2;

        // Sits 52 pixels above the panel bottom with a 10-pixel inset on each side. The back
        // button goes 26 pixels above the bottom, centred at px + 150 with width 90.
        standardButton(Component.literal("Abrir eulerstream.com →"),
                px + 10, py + PANEL_H - 52, PANEL_W - 20,
                btn -> {
                    try {
                        // When the desktop API is unavailable, or browsing throws, the click does
                        // nothing and shows no message.
                        if (Desktop.isDesktopSupported())
                            Desktop.getDesktop().browse(URI.create(EULER_URL));
                    } catch (Exception ignored) {}
                });

        backButton(parent, px + PANEL_W / 2 - 45, py + PANEL_H - 26, 90);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        int px = (width  - PANEL_W) / 2;
        int py = (height - PANEL_H) / 2;

        drawTitle(ctx, py + 10);

        ctx.centeredText(font,
                Component.literal("§7EulerStream ofrece 1000 peticiones §agratis §7al mes"),
                px + PANEL_W / 2, py + 32, 0xFFAAAAAA);

        String[][] steps = {
                { "1", "Ve a eulerstream.com",          "Necesitas una cuenta gratuita." },
                { "2", "Crea tu cuenta",                 "Pulsa Sign Up e introduce tu email." },
                { "3", "Abre el Dashboard",              "Inicia sesión y ve al panel principal." },
                { "4", "Ve a API Keys",                  "Busca la sección «API Keys» o «Tokens»." },
                { "5", "Crea y copia la clave",          "Pulsa Create API Key y cópiala." },
                { "6", "Pégala en la config",            "Vuelve a TikTok → campo API Key → Guardar." }
        };

        // Six steps 28 pixels apart start at py + 48, so the last one begins at py + 188. That
        // leaves it above the privacy note at py + 222 and the buttons below it.
        int sy = py + 48;
        for (String[] step : steps) {
            drawStep(ctx, px + 14, sy, step[0], step[1], step[2]);
            sy += 28;
        }

        ctx.centeredText(font,
                Component.literal("§8La clave es personal · no la compartas con nadie"),
                px + PANEL_W / 2, py + PANEL_H - 68, 0xFF666666);

        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    /**
     * Draws one step as a numbered badge, then a bold title with a grey description 10 pixels
     * below it, both to the right of the badge.
     */
    private void drawStep(GuiGraphicsExtractor ctx, int x, int y,
                          String num, String title, String desc) {
        int circleR = 8;
        int cx = x + circleR, cy = y + circleR - 1;
        // Despite the radius naming, this fills a 16 by 16 square centred on (cx, cy) with the
        // accent colour at 0.85 alpha.
        ctx.fill(cx - circleR, cy - circleR, cx + circleR, cy + circleR,
                ColorUtil.withAlpha(ACCENT, 0.85f));
        ctx.centeredText(font, Component.literal("§l" + num), cx, cy - 4, 0xFFFFFFFF);
        // Text starts 22 pixels right of x, the badge width plus a 6-pixel gap.
        ctx.text(font, Component.literal("§f§l" + title), x + circleR * 2 + 6, y,      0xFFFFFFFF);
        ctx.text(font, Component.literal("§7" + desc),    x + circleR * 2 + 6, y + 10, 0xFFAAAAAA);
    }

    @Override public boolean shouldCloseOnEsc() { return true; }
    @Override public void onClose() { minecraft.gui.setScreen(parent); }
}
