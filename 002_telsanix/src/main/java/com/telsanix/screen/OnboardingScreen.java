package com.telsanix.screen;

import com.telsanix.config.ConfigManager;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de bienvenida de TelsaNix.
 *
 * Cuatro accesos rápidos a las pantallas de auth de cada plataforma (Twitch,
 * YouTube, Kick, TikTok).
 *
 * El botón "Saltar por ahora" descarta la pantalla y vuelve al menú principal;
 * al salir, setea `ConfigManager.onboardingSeen = true` y persiste para que el
 * usuario no vuelva a verla.
 */
public class OnboardingScreen extends AbstractNexusScreen {

    private static final int TOP = -95;

    private final MainConfigScreen mainMenu;

    public OnboardingScreen(MainConfigScreen mainMenu) {
        super(Component.literal("Bienvenido a TelsaNix"));
        this.mainMenu = mainMenu;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int top = this.height / 2 + TOP;
        int btnW = 180;
        int gap = 8;

        // Botones de plataforma en grilla 2×2.
        standardButton(Component.literal("Twitch"),
                cx - btnW - gap / 2, top + 62, btnW,
                btn -> connect(new TwitchAuthScreen(mainMenu)));
        standardButton(Component.literal("YouTube"),
                cx + gap / 2, top + 62, btnW,
                btn -> connect(new YouTubeAuthScreen(mainMenu)));
        standardButton(Component.literal("Kick"),
                cx - btnW - gap / 2, top + 86, btnW,
                btn -> connect(new KickAuthScreen(mainMenu)));
        standardButton(Component.literal("TikTok"),
                cx + gap / 2, top + 86, btnW,
                btn -> connect(new TikTokAuthScreen(mainMenu)));

        // Saltar: vuelve al menú principal.
        standardButton(Component.literal("Saltar por ahora"),
                cx - 90, top + 118, 180,
                btn -> finish(mainMenu));
    }

    /**
     * The screen is marked seen before leaving for an auth screen, so backing out of that screen
     * does not bring the onboarding back.
     */
    private void connect(Screen authScreen) {
        // Salir del onboarding + marcarlo como visto para no volver a mostrarlo.
        // El usuario va al auth screen de la plataforma que eligió.
        markSeen();
        this.minecraft.gui.setScreen(authScreen);
    }

    private void finish(Screen next) {
        markSeen();
        this.minecraft.gui.setScreen(next);
    }

    private void markSeen() {
        // Saved at once so the flag survives a restart even if no other setting is saved.
        ConfigManager.get().onboardingSeen = true;
        ConfigManager.save();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = this.width / 2;
        int top = this.height / 2 + TOP;

        // Fondo translúcido para que el texto y los botones se lean sobre cualquier bg.
        int pw = 420, ph = 165;
        // The panel begins 15 px above the title and is 165 px tall, which covers the last button
        // row at top + 118 plus its 20 px height.
        int px = cx - pw / 2, py = top - 15;
        ctx.fill(px, py, px + pw, py + ph, 0xE0101010);

        // Título grande centrado
        ctx.centeredText(this.font, Component.literal("§l¡Bienvenido a TelsaNix!"),
                cx, top, 0xFFFFFFFF);

        // Subtítulo
        ctx.centeredText(this.font, Component.literal("§7Unifica el chat de Twitch, YouTube, Kick y TikTok en el juego."),
                cx, top + 18, 0xFFAAAAAA);
        ctx.centeredText(this.font, Component.literal("§7Para empezar, conectá al menos una plataforma:"),
                cx, top + 42, 0xFFAAAAAA);

        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() { return false; /* Onboarding obliga a elegir plataforma o "Saltar" */ }

    @Override
    public void onClose() { finish(mainMenu); }
}
