package com.telsanix.screen;

import com.telsanix.update.ModrinthUpdateChecker;
import com.telsanix.update.UpdateInstaller;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ModInfo;
import com.telsanix.util.ThreadUtil;
import com.telsanix.web.WebUtil;

import java.net.URI;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

/**
 * "Nueva versión disponible" — también se abre por /telsanix simulate update.
 *
 * Botón principal = auto-descarga (UpdateInstaller); la opción manual
 * (Modrinth) queda secundaria. En modo "preview" (simulate) los
 * botones son inertes, así que se puede ver cómo queda la pantalla sin tocar
 * nada.
 */
public class UpdateAvailableScreen extends AbstractNexusScreen {

    /**
     * Screen shown again by close() and by every exit path; preview mode never changes update or
     * dismiss state.
     */
    private final Screen parent;
    private final String latest;
    private final boolean preview;
    private Button updateBtn;

    /** Uso real — aplica "más tarde" de verdad. */
    public UpdateAvailableScreen(Screen parent) {
        // Real-use constructor: the version comes from the checker and preview is false, so "Más
        // tarde" dismisses the update for real.
        this(parent, ModrinthUpdateChecker.latestVersion(), false);
    }

    /** Vista previa con versión simulada — botones inertes, no toca nada. */
    public UpdateAvailableScreen(Screen parent, String simulatedVersion) {
        // Simulation constructor: preview is true, so the download button does nothing and closing
        // does not dismiss.
        this(parent, simulatedVersion, true);
    }

    private UpdateAvailableScreen(Screen parent, String latest, boolean preview) {
        super(Component.literal("Actualización disponible"));
        this.parent = parent;
        this.latest = latest;
        this.preview = preview;
    }

    private static final int BTN_W = 220;
    private static final int BTN_H = 20;
    private static final int BTN_GAP = 6;
    private static final int CENTER_Y_OFFSET = 20;

    @Override
    protected void init() {
        int cx = this.width / 2;
        int cy = this.height / 2;

        // Principal: auto-descarga. En preview muestra el estado real pero no hace nada.
        updateBtn = standardButton(Component.literal(updateButtonLabel()), cx - BTN_W / 2, cy + CENTER_Y_OFFSET, BTN_W, btn -> {
            // In preview the click is ignored, but the label still shows the installer's real
            // state, so a preview can show a download that is already running.
            if (!preview) UpdateInstaller.downloadAndSchedule();
        });
        // Manual (respaldo): abre la página de Modrinth en el navegador del
        // sistema y además deja el enlace en el chat (clic para abrir o copiar).
        standardButton(Component.literal("↗ Abrir Modrinth"), cx - BTN_W / 2, cy + CENTER_Y_OFFSET + BTN_H + BTN_GAP, BTN_W, btn -> {
            String url = ModrinthUpdateChecker.modrinthPageUrl();
            // The browser is opened on the IO pool so a slow system handler cannot freeze the
            // render thread; the chat links below are sent right away as a fallback.
            ThreadUtil.IO_POOL.submit(() -> WebUtil.openInBrowser(url));
            ChatNotifier.send(Component.literal("§bSi no se abrió el navegador solo, hacé clic acá para descargar la actualización:")
                    .setStyle(Style.EMPTY.withColor(ChatFormatting.AQUA)
                            .withClickEvent(new ClickEvent.OpenUrl(URI.create(url)))
                            .withHoverEvent(new HoverEvent.ShowText(Component.literal("Abrir en el navegador")))));
            ChatNotifier.send(Component.literal("  §7" + url)
                    .setStyle(Style.EMPTY.withColor(ChatFormatting.GRAY)
                            .withClickEvent(new ClickEvent.CopyToClipboard(url))
                            .withHoverEvent(new HoverEvent.ShowText(Component.literal("Copiar enlace")))));
        });
        // Half width (120 px) and centred on cx, two button rows (2 × 26 px) below the download
        // button.
        standardButton(Component.literal("Más tarde"), cx - 60, cy + CENTER_Y_OFFSET + (BTN_H + BTN_GAP) * 2, 120, btn -> close());
    }

    private String updateButtonLabel() {
        // Every installer state gets a label; a new State constant makes this switch fail to
        // compile until it is handled here.
        return switch (UpdateInstaller.state()) {
            case DOWNLOADING -> "⏳ Descargando y verificando...";
            case READY       -> "✓ Se instalará al cerrar el juego";
            case ERROR       -> "⚠ Error — reintentar descarga";
            case NONE        -> "⬇ Descargar y aplicar al cerrar";
        };
    }

    private void close() {
        // Only a real screen records the dismissal; a preview leaves the checker untouched.
        if (!preview) ModrinthUpdateChecker.dismiss();
        this.minecraft.gui.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = this.width / 2;
        int cy = this.height / 2;
        ctx.centeredText(this.font, Component.literal("🔔 Actualización disponible"), cx, cy - 40, 0xFFFFFFFF);
        ctx.centeredText(this.font, Component.literal("§fNueva versión: §a" + latest + "§f  (tenés §7v" + ModInfo.version() + "§f)"), cx, cy - 20, 0xFFFFFFFF);
        ctx.centeredText(this.font, Component.literal("§7Se aplica sola la próxima vez que cierres el juego."), cx, cy - 6, 0xFFAAAAAA);
        // Refresca el rótulo cada frame para reflejar el estado async de la descarga.
        if (updateBtn != null) updateBtn.setMessage(Component.literal(updateButtonLabel()));
        UpdateInstaller.State state = UpdateInstaller.state();
        if (state == UpdateInstaller.State.ERROR) {
            // Drawn at cy + 100, below the third button (cy + 72 .. cy + 92).
            ctx.centeredText(this.font, Component.literal("§c" + UpdateInstaller.errorMessage()), cx, cy + 100, 0xFFFF5555);
        }
        if (preview) {
            ctx.centeredText(this.font, Component.literal("§8(simulación — /telsanix simulate update)"), cx, cy + 114, 0xFF555555);
        }
        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    /**
     * Esc goes through close() as well, so it counts as "más tarde".
     */
    @Override
    public void onClose() { close(); }
}
