package com.telsanix.util;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Envía mensajes al chat del cliente con el prefijo {@code [TelsaNix]} y color.
 * Siempre marshallea al thread cliente — seguro invocarlo desde hilos de red.
 */
public final class ChatNotifier {

    /**
     * Static-only holder; never instantiated.
     */
    private ChatNotifier() {}

    /**
     * Callable from any thread: the body runs later on the client thread, so a message sent before
     * a player exists, or after it leaves, is dropped without error.
     */
    public static void send(Component message) {
        Minecraft mc = Minecraft.getInstance();
        mc.execute(() -> {
            if (mc.player != null) {
                mc.player.sendSystemMessage(message);
            }
        });
    }

    public static void send(String message) {
        send(Component.literal(message));
    }

    /** Info: §7[TelsaNix]§r — para mensajes informativos generales */
    public static void info(String message) {
        // The prefix color code is §7 and §r resets formatting, so the caller's text starts
        // unstyled after the tag.
        send(Component.literal("§7[TelsaNix]§r " + message));
    }

    /** OK: §a[TelsaNix]§r — para confirmaciones de éxito */
    public static void ok(String message) {
        send(Component.literal("§a[TelsaNix]§r " + message));
    }

    /** Error: §c[TelsaNix]§r — para errores */
    public static void error(String message) {
        send(Component.literal("§c[TelsaNix]§r " + message));
    }

    /** Warn: §e[TelsaNix]§r — para advertencias */
    public static void warn(String message) {
        send(Component.literal("§e[TelsaNix]§r " + message));
    }
}
