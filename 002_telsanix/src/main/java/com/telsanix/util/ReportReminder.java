package com.telsanix.util;

import com.telsanix.TelsaNix;
import com.telsanix.config.ConfigManager;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

/**
 * Cada 60 minutos muestra en el chat un aviso no-intrusivo con el comando
 * para reportar errores y el link del Discord.
 *
 * <p>El aviso es local (solo lo ve el usuario) y se envía vía
 * {@link ChatNotifier}, que lo pasa al hilo cliente.
 *
 * <p>Se activa/desactiva con la opción {@code showReportReminders}.
 * El scheduler corre todo el tiempo pero chequea la flag en cada disparo,
 * así el toggle se aplica al instante sin tener que reiniciar el loop.
 */
public final class ReportReminder {

    /** Discord del proyecto. */
    private static final String DISCORD_URL = "https://discord.gg/example";

    /** Intervalo entre avisos, en minutos. */
    private static final long INTERVAL_MIN = 60L;

    /** Demora antes del primer aviso, en minutos. */
    private static final long INITIAL_DELAY_MIN = 5L;

    private static volatile boolean started = false;

    private ReportReminder() {}

    /** Idempotente — un segundo llamado es no-op. */
    public static void start() {
        // The check-then-set is not atomic; simultaneous first calls could schedule twice.
        if (started) return;
        started = true;
        // First notice after 5 minutes, then every 60; the flag is checked on each run, not here.
        ThreadUtil.SCHEDULER.scheduleAtFixedRate(
            ReportReminder::safeRemind,
            INITIAL_DELAY_MIN, INTERVAL_MIN, TimeUnit.MINUTES);
    }

    /** Fuerza un aviso ahora (ignora la flag). Para tests / devtools. */
    public static void simulate() {
        doRemind();
    }

    /**
     * An exception escaping a scheduleAtFixedRate task cancels all later runs, so it is caught and
     * logged here.
     */
    private static void safeRemind() {
        try {
            remind();
        } catch (Exception e) {
            TelsaNix.LOGGER.warn("[ReportReminder] fallo al mostrar el aviso", e);
        }
    }

    private static void remind() {
        // Read on each run so toggling the option takes effect without rescheduling.
        if (!ConfigManager.get().showReportReminders) return;
        doRemind();
    }

    private static void doRemind() {
        // SuggestCommand only fills the chat box; the user still has to add the message and send
        // it.
        ChatNotifier.send(Component.literal("§7[TelsaNix]§r Si algo no anda bien, mandá ")
            .append(Component.literal("/telsanix report <mensaje>")
                .setStyle(Style.EMPTY
                    .withColor(ChatFormatting.AQUA)
                    .withClickEvent(new ClickEvent.SuggestCommand("/telsanix report "))
                    .withHoverEvent(new HoverEvent.ShowText(
                        Component.literal("Clic para autocompletar el comando")))))
            .append(Component.literal(" §7· ¿Dudas? Unite al Discord:"))
            .append(Component.literal(" " + DISCORD_URL)
                .setStyle(Style.EMPTY
                    .withColor(ChatFormatting.AQUA)
                    .withClickEvent(new ClickEvent.OpenUrl(URI.create(DISCORD_URL)))
                    .withHoverEvent(new HoverEvent.ShowText(
                        Component.literal("Abrir en el navegador"))))));
    }
}
