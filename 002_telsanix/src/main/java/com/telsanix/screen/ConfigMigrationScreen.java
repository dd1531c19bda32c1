/*
 * Tells the user that stored credentials were moved out of config.json and that a copy of the
 * earlier config was kept. One button tries to open the config backups directory with the system
 * file browser and falls back to printing its path in chat. Continue and Esc both go through
 * onClose, which clears the persisted configMigrationNoticePending flag and saves before returning
 * to the parent screen.
 */
package com.telsanix.screen;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;
import com.telsanix.util.ChatNotifier;

import java.awt.Desktop;
import java.nio.file.Path;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Diálogo que avisa de que las credenciales guardadas se movieron fuera de
 * config.json y ofrece abrir la carpeta donde se guardó el backup de la config.
 */
public class ConfigMigrationScreen extends AbstractNexusScreen {

    private final Screen parent;

    public ConfigMigrationScreen(Screen parent) {
        super(Component.literal("Config migrada"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = width / 2;
        int cy = height / 2;

        standardButton(Component.literal("📁 Abrir carpeta de backups"), cx - 110, cy + 34, 220,
                btn -> {
                    // The directory is looked up on each click.
                    Path dir = ConfigManager.configBackupsDir();
                    try {
                        // When Desktop or its OPEN action is not supported, the path is shown in
                        // chat instead.
                        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                            Desktop.getDesktop().open(dir.toFile());
                        } else {
                            ChatNotifier.info("Backup guardado en: " + dir);
                        }
                    } catch (Exception e) {
                        // If opening fails, it is logged and the same chat fallback runs, so the
                        // user still learns where the backup is.
                        TelsaNix.LOGGER.warn("[ConfigMigrationScreen] No se pudo abrir la carpeta de backups: {}", e.getMessage());
                        ChatNotifier.info("Backup guardado en: " + dir);
                    }
                });

        // Goes through onClose, so Continue clears the flag just as Esc does.
        standardButton(Component.literal("Continuar"), cx - 60, cy + 60, 120,
                btn -> onClose());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = width / 2;
        int cy = height / 2;

        ctx.centeredText(font, Component.literal("🔒 Tus credenciales quedaron más seguras"), cx, cy - 60, 0xFFFFFFFF);
        ctx.centeredText(font, Component.literal("§fTus tokens y contraseñas guardados (Twitch, TikTok, OBS,"), cx, cy - 38, 0xFFFFFFFF);
        ctx.centeredText(font, Component.literal("§fStreamlabs, StreamElements, Spotify) se movieron de §7config.json"), cx, cy - 24, 0xFFFFFFFF);
        ctx.centeredText(font, Component.literal("§fa un archivo aparte, protegido a nivel de sistema operativo."), cx, cy - 10, 0xFFFFFFFF);
        ctx.centeredText(font, Component.literal("§7Antes de tocar nada se guardó una copia de tu config anterior."), cx, cy + 10, 0xFFAAAAAA);

        super.extractRenderState(ctx, mx, my, delta);
    }

    @Override
    public boolean shouldCloseOnEsc() { return true; }

    @Override
    public void onClose() {
        // Solo se muestra una vez: en cuanto el usuario confirma, apagamos el flag persistido.
        ConfigManager.get().configMigrationNoticePending = false;
        // Saved before switching screens, so the cleared flag is written to disk straight away.
        ConfigManager.save();
        minecraft.gui.setScreen(parent);
    }
}
