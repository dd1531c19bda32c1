/*
 * Registers two client-side command trees through the Fabric client command event: "/conectar"
 * opens a local web connection wizard for a streaming platform, and "/telsanix" covers config and
 * auth screens, synthetic test traffic, transcript export, event simulations, overlay profiles,
 * bug reports and poll dismissal. Each command node's executes lambda calls one private static
 * helper and returns 1. Chat simulations go through the shared ChatMessageDispatcher singleton or
 * straight into its queue, and poll or prediction simulations write into the TwitchPollState
 * singleton. Profile commands change the config object from ConfigManager and then save it. Screen
 * changes are routed through openScreen, while the browser launch and the update lookup run on
 * ThreadUtil.IO_POOL.
 */
package com.telsanix.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.ChatMessageQueue;
import com.telsanix.config.SpecialUserResolver;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.platform.twitch.TwitchPollState;
import com.telsanix.report.BugReportSender;
import com.telsanix.screen.KickAuthScreen;
import com.telsanix.screen.MainConfigScreen;
import com.telsanix.screen.TikTokAuthScreen;
import com.telsanix.screen.TwitchAuthScreen;
import com.telsanix.screen.YouTubeAuthScreen;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.ReportReminder;
import com.telsanix.util.ThreadUtil;

import java.net.URI;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

/**
 * Comandos client-side de TelsaNix: conexión de plataformas, pantallas,
 * pruebas, export de transcript y perfiles de overlay.
 */
public final class TelsaNixClientCommands {

    /**
     * Private constructor: the class only holds static members, so it is never instantiated.
     */
    private TelsaNixClientCommands() {}

    /**
     * Each registration adds its own root literal; the bare "/conectar" and bare "/telsanix"
     * nodes have their own executes, so typing the root alone shows help or opens the main screen
     * rather than failing.
     */
    public static void register() {
        // Ayuda + cada plataforma. "/conectar" solo, sin subcomando,
        // tira el menu de help via el .executes fallback.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                ClientCommands.literal("conectar")
                        .then(ClientCommands.literal("twitch").executes(ctx -> { sendTwitchLink(); return 1; }))
                        .then(ClientCommands.literal("youtube").executes(ctx -> { sendYouTubeLink(); return 1; }))
                        .then(ClientCommands.literal("kick").executes(ctx -> { sendKickLink(); return 1; }))
                        .then(ClientCommands.literal("tiktok").executes(ctx -> { sendTiktokLink(); return 1; }))
                        .executes(ctx -> { showHelp(); return 1; })
        ));

        // Pantallas, pruebas, export, perfiles y reportes
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                ClientCommands.literal("telsanix")
                        .executes(ctx -> { openScreen(new MainConfigScreen(null)); return 1; })
                        .then(ClientCommands.literal("twitch").executes(ctx -> { openScreen(new TwitchAuthScreen(null)); return 1; }))
                        .then(ClientCommands.literal("youtube").executes(ctx -> { openScreen(new YouTubeAuthScreen(null)); return 1; }))
                        .then(ClientCommands.literal("kick").executes(ctx -> { openScreen(new KickAuthScreen(null)); return 1; }))
                        .then(ClientCommands.literal("tiktok").executes(ctx -> { openScreen(new TikTokAuthScreen(null)); return 1; }))
                        .then(ClientCommands.literal("test").executes(ctx -> {
                            // Unlike the "simulate" branch, this adds messages straight to the
                            // queue instead of calling dispatch, and it prints its own
                            // confirmation rather than one from the command lambda.
                            injectTestMessages();
                            return 1;
                        }))
                        .then(ClientCommands.literal("export")
                                .executes(ctx -> { exportTranscript(100); return 1; })
                                .then(ClientCommands.argument("n", IntegerArgumentType.integer(1, 100_000))
                                        .executes(ctx -> {
                                            // Brigadier enforces the 1 to 100000 range while
                                            // parsing, so exportTranscript never receives zero or
                                            // a negative limit from this path. The bare "export"
                                            // node passes a fixed 100 instead.
                                            int n = IntegerArgumentType.getInteger(ctx, "n");
                                            exportTranscript(n);
                                            return 1;
                                        })))
                        .then(ClientCommands.literal("simulate")
                                .then(ClientCommands.literal("chat").executes(ctx -> { simulateChat(); ChatNotifier.ok("Simulando mensaje de chat..."); return 1; }))
                                .then(ClientCommands.literal("reward").executes(ctx -> { simulateReward(); ChatNotifier.ok("Simulando recompensa..."); return 1; }))
                                .then(ClientCommands.literal("sub").executes(ctx -> { simulateSub(); ChatNotifier.ok("Simulando suscripción..."); return 1; }))
                                .then(ClientCommands.literal("donation").executes(ctx -> { simulateDonation(); ChatNotifier.ok("Simulando donación..."); return 1; }))
                                .then(ClientCommands.literal("poll").executes(ctx -> { simulatePoll(); ChatNotifier.ok("Simulando encuesta en vivo..."); return 1; }))
                                .then(ClientCommands.literal("prediction").executes(ctx -> { simulatePrediction(); ChatNotifier.ok("Simulando predicción en vivo..."); return 1; }))
                                .then(ClientCommands.literal("hype").executes(ctx -> { simulateHype(); ChatNotifier.ok("Simulando pico de hype..."); return 1; }))
                                .then(ClientCommands.literal("update")
                                        .requires(src -> SpecialUserResolver.isDevTeam())
                                        .executes(ctx -> { simulateUpdatePopup(); return 1; }))
                                .then(ClientCommands.literal("onboarding")
                                        .requires(src -> SpecialUserResolver.isDevTeam())
                                        .executes(ctx -> { simulateOnboarding(); return 1; }))
                                .then(ClientCommands.literal("reportreminder")
                                        .requires(src -> SpecialUserResolver.isDevTeam())
                                        .executes(ctx -> { ReportReminder.simulate(); return 1; })))
                        .then(ClientCommands.literal("profile")
                                .then(ClientCommands.literal("list").executes(ctx -> { listProfiles(); return 1; }))
                                .then(ClientCommands.argument("name", StringArgumentType.greedyString())
                                        .executes(ctx -> { switchProfile(StringArgumentType.getString(ctx, "name")); return 1; })))
                        .then(ClientCommands.literal("report")
                                .then(ClientCommands.argument("mensaje", StringArgumentType.greedyString())
                                        .executes(ctx -> { submitBugReport(StringArgumentType.getString(ctx, "mensaje")); return 1; })))
                        .then(ClientCommands.literal("poll")
                                .then(ClientCommands.literal("dismiss")
                                        .executes(ctx -> { dismissPoll(); return 1; })))
        ));
    }

    /** Quita a mano la encuesta/prediccion visible del overlay. */
    private static void dismissPoll() {
        // hadSomething is read before both dismiss calls, so the chat reply reflects whether
        // anything was on the overlay before clearing. Both dismiss calls run in either case.
        TwitchPollState state = TwitchPollState.INSTANCE;
        boolean hadSomething = state.visiblePoll() != null || state.visiblePrediction() != null;
        state.dismissPoll();
        state.dismissPrediction();
        if (hadSomething) {
            ChatNotifier.ok("Encuesta/predicción quitada del overlay.");
        } else {
            ChatNotifier.warn("No hay ninguna encuesta o predicción visible ahora mismo.");
        }
    }

    /** Manda el reporte de bug con el mensaje del usuario. */
    private static void submitBugReport(String message) {
        // The whole greedy-string argument after "report" arrives here unchanged. Sending, and any
        // failure handling, are left to BugReportSender.
        BugReportSender.report(message);
    }

    /**
     * Inyecta 5 mensajes sintéticos en la cola para prueba de render end-to-end
     * SIN tocar las plataformas.
     */
    private static void injectTestMessages() {
        // Every test message is tagged as Twitch and uses the Twitch brand color for its author.
        // Authors get ids "t1" through "t5" and names "Test1" through "Test5", so the five entries
        // are distinct.
        Platform fake = Platform.TWITCH;
        ChatMessageQueue q = ChatMessageDispatcher.INSTANCE.getQueue();
        // getQueue can return null if the dispatcher has not been set up yet. In that case the
        // command reports an error in chat and adds nothing.
        if (q == null) {
            ChatNotifier.error("Queue nula — dispatcher no init");
            return;
        }
        for (int i = 1; i <= 5; i++) {
            // Each message carries the same string twice: once as raw content and once as a single
            // text segment. The final list argument is empty.
            q.add(UnifiedChatMessage.chat(
                    fake,
                    new UserProfile("t" + i, "Test" + i, "", Platform.TWITCH.brandColor),
                    "Mensaje de prueba numero " + i,
                    java.util.List.of(new com.telsanix.model.MessageSegment.TextSegment("Mensaje de prueba numero " + i)),
                    java.util.List.of()
            ));
        }
        // The count in this message is fixed text. It matches the loop bound of 5, so both must
        // change together.
        ChatNotifier.ok("5 mensajes de prueba inyectados — deberian verse en el overlay");
    }

    /** Dumpea los últimos N mensajes del buffer a un .txt en `gamedir/telsanix/transcripts/`. */
    private static void exportTranscript(int limit) {
        // Export works on a snapshot list taken from the queue, so later changes to the queue do
        // not affect the loop below.
        ChatMessageQueue q = ChatMessageDispatcher.INSTANCE.getQueue();
        if (q == null) { ChatNotifier.error("Queue nula — dispatcher no init"); return; }
        java.util.List<com.telsanix.model.UnifiedChatMessage> snap = q.getSnapshot();
        // An empty buffer stops the export before any directory or file is created.
        if (snap.isEmpty()) { ChatNotifier.warn("No hay mensajes que exportar"); return; }

        // from is the index of the first message to export, so only the newest "limit" entries are
        // written. For example, 250 buffered messages with a limit of 100 give from = 150, which
        // writes indices 150 to 249. With 40 messages, max(0, 40 - 100) clamps from to 0 and all
        // 40 are written.
        int from = Math.max(0, snap.size() - limit);
        try {
            java.nio.file.Path dir = net.minecraft.client.Minecraft.getInstance()
                    .gameDirectory.toPath().resolve("telsanix").resolve("transcripts");
            // createDirectories also creates any missing parent folders and does nothing if the
            // folder already exists, so repeated exports do not fail here.
            java.nio.file.Files.createDirectories(dir);
            // The stamp has one-second resolution and appears in both the file name and the header
            // line. Two exports within the same second resolve to the same path, and writeString's
            // default options replace the earlier file.
            String stamp = new java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new java.util.Date());
            java.nio.file.Path file = dir.resolve("chat-" + stamp + ".txt");
            StringBuilder sb = new StringBuilder();
            // The header count is snap.size() - from. With the 250/100 example above, that is 100.
            sb.append("# TelsaNix transcript — ").append(stamp).append("\n")
              .append("# Exported ").append(snap.size() - from).append(" messages\n\n");
            java.text.SimpleDateFormat tf = new java.text.SimpleDateFormat("HH:mm:ss");
            for (int i = from; i < snap.size(); i++) {
                var m = snap.get(i);
                // Each line shows the message timestamp as a local time of day, the platform's
                // short tag, the author's display name, and the content with formatting removed by
                // ChatMessageDispatcher.strippedContent. A null author is printed as "?".
                sb.append('[').append(tf.format(new java.util.Date(m.timestamp()))).append("] ")
                  .append('[').append(m.platform().shortTag).append("] ")
                  .append(m.author() != null ? m.author().displayName() : "?")
                  .append(": ")
                  .append(com.telsanix.chat.ChatMessageDispatcher.strippedContent(m))
                  .append('\n');
            }
            // The whole transcript is built in memory and written with a single call.
            java.nio.file.Files.writeString(file, sb.toString());
            ChatNotifier.ok("Transcript guardado en " + file.toAbsolutePath());
        } catch (Exception e) {
            ChatNotifier.error("Error exportando: " + e.getMessage());
        }
    }

    // ── Wizard web: cada comando abre el browser ────────────────────────────

    /** Abre el browser en el panel local de conexión de la plataforma indicada. */
    private static void openWebWizard(String platformId, String platformLabel, String colorCode) {
        // The platform id becomes the last path segment, so each "/conectar" subcommand only
        // differs by the id, label and color prefix it passes.
        String url = "http://localhost:7654/connect/" + platformId;
        // Lanza el browser, imprime el link clickable como fallback
        ThreadUtil.IO_POOL.submit(() -> com.telsanix.web.WebUtil.openInBrowser(url));
        // colorCode is placed before the square glyph and reset right after it, so only the marker
        // takes the platform color and the label uses the header's default.
        ChatNotifier.send(header(colorCode + "■ §r" + platformLabel));
        ChatNotifier.send(linkUrl("§b§l[ ⇒ Abrir panel de conexión en el navegador ]", url));
        // This third line shows the raw URL in gray. Clicking it copies the URL instead of opening
        // it, which helps when no browser can be launched.
        ChatNotifier.send(Component.literal("  §7" + url)
                .setStyle(Style.EMPTY.withColor(ChatFormatting.GRAY)
                        .withClickEvent(new ClickEvent.CopyToClipboard(url))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("§7Click para copiar al portapapeles")))));
    }

    /**
     * The four "/conectar" subcommands map to these wrappers, each pairing a platform id, a
     * display label and a formatting prefix for openWebWizard.
     */
    private static void sendTwitchLink()   { openWebWizard("twitch",   "Twitch",   "§9§l"); }
    private static void sendYouTubeLink()  { openWebWizard("youtube",  "YouTube",  "§c§l"); }
    private static void sendKickLink()     { openWebWizard("kick",     "Kick",     "§2§l"); }
    private static void sendTiktokLink()   { openWebWizard("tiktok",   "TikTok",   "§f§l"); }

    /**
     * This is the fallback for a bare "/conectar". Every entry uses linkCmd, so clicking only
     * fills the chat input with the command and does not run it.
     */
    private static void showHelp() {
        ChatNotifier.send(Component.literal("§6■ §eTelsaNix §7— Comandos:"));
        ChatNotifier.send(linkCmd("§b /conectar twitch",    "/conectar twitch"));
        ChatNotifier.send(linkCmd("§c /conectar youtube",   "/conectar youtube"));
        ChatNotifier.send(linkCmd("§a /conectar kick",      "/conectar kick"));
        ChatNotifier.send(linkCmd("§f /conectar tiktok",    "/conectar tiktok"));
        // Only the bare "/telsanix" root is listed. Its subcommands do not appear in this help.
        ChatNotifier.send(linkCmd("§e /telsanix",          "/telsanix"));
    }

    /**
     * The screen change is queued with Minecraft.execute rather than applied inside the command
     * callback, so setScreen runs as a client-thread task. Callers already on the render thread,
     * such as simulateUpdatePopup, still go through this queue.
     */
    private static void openScreen(net.minecraft.client.gui.screens.Screen screen) {
        Minecraft.getInstance().execute(() -> Minecraft.getInstance().gui.setScreen(screen));
    }

    // ── Helpers de formato ──────────────────────────────────────────────────

    private static Component header(String title) {
        // The title can carry its own formatting codes. The closing separator repeats the gray
        // code so it does not inherit the title's color.
        return Component.literal("§8━━ " + title + " §8━━");
    }

    /**
     * URI.create parses the URL when the component is built, so a string that is not a valid URI
     * throws here instead of producing a broken click event.
     */
    private static Component linkUrl(String label, String url) {
        return Component.literal("  " + label)
                .setStyle(Style.EMPTY
                        .withColor(ChatFormatting.AQUA)
                        .withClickEvent(new ClickEvent.OpenUrl(URI.create(url)))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("§7Click para abrir en el navegador\n§b" + url))));
    }

    /**
     * SuggestCommand places the command text in the chat box for the user to confirm, unlike
     * linkUrl, which opens a URL.
     */
    private static Component linkCmd(String label, String command) {
        return Component.literal("  " + label)
                .setStyle(Style.EMPTY
                        .withColor(ChatFormatting.YELLOW)
                        .withClickEvent(new ClickEvent.SuggestCommand(command))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("§7Click para escribir el comando"))));
    }

    /**
     * A random UUID gives each simulated message a fresh id, so repeating the command produces
     * distinct messages. The content has two segments, plain text followed by an emote segment, to
     * exercise emote rendering in the overlay.
     */
    private static void simulateChat() {
        com.telsanix.model.UserProfile author = new com.telsanix.model.UserProfile("sim-1", "TestUser", "", 0xFF00FF00);
        com.telsanix.model.UnifiedChatMessage msg = new com.telsanix.model.UnifiedChatMessage(
                java.util.UUID.randomUUID().toString(), 
                com.telsanix.model.Platform.TWITCH, 
                System.currentTimeMillis(), 
                author, 
                "Este es un mensaje de prueba con un emote Kappa", 
                java.util.List.of(
                        new com.telsanix.model.MessageSegment.TextSegment("Este es un mensaje de prueba con un emote "),
                        new com.telsanix.model.MessageSegment.EmoteSegment("25", "https://static-cdn.jtvnw.net/emoticons/v2/25/default/dark/1.0", "Kappa", com.telsanix.model.Platform.TWITCH)),
                java.util.List.of(), 
                com.telsanix.model.MessageType.CHAT
        );
        // Unlike injectTestMessages, this goes through dispatch, so the message follows the
        // dispatcher's normal handling instead of being added to the queue directly.
        com.telsanix.chat.ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }

    /**
     * The first text segment starts with a formatting code and holds the redemption line. The
     * second holds the user's text, which also serves as the raw content.
     */
    private static void simulateReward() {
        com.telsanix.model.UserProfile author = new com.telsanix.model.UserProfile("sim-2", "LuckyUser", "", 0xFFFFFF00);
        com.telsanix.model.UnifiedChatMessage msg = new com.telsanix.model.UnifiedChatMessage(
                java.util.UUID.randomUUID().toString(), 
                com.telsanix.model.Platform.TWITCH, 
                System.currentTimeMillis(), 
                author, 
                "¡Me gustaría una hidratación!", 
                java.util.List.of(new com.telsanix.model.MessageSegment.TextSegment("§7LuckyUser ha canjeado Hidratación: "), 
                                  new com.telsanix.model.MessageSegment.TextSegment("¡Me gustaría una hidratación!")),
                java.util.List.of(), 
                com.telsanix.model.MessageType.REWARD
        );
        com.telsanix.chat.ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }

    /**
     * Here the raw content and the single displayed segment differ, so anything reading the
     * content string sees different text from the overlay.
     */
    private static void simulateSub() {
        com.telsanix.model.UserProfile author = new com.telsanix.model.UserProfile("sim-3", "NewSub", "", 0xFF00FFFF);
        com.telsanix.model.UnifiedChatMessage msg = new com.telsanix.model.UnifiedChatMessage(
                java.util.UUID.randomUUID().toString(), 
                com.telsanix.model.Platform.TWITCH, 
                System.currentTimeMillis(), 
                author, 
                "¡Nueva suscripción!", 
                java.util.List.of(new com.telsanix.model.MessageSegment.TextSegment("§7NewSub se ha suscrito con Prime!")),
                java.util.List.of(), 
                com.telsanix.model.MessageType.SUBSCRIPTION
        );
        com.telsanix.chat.ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }
    
    /**
     * A DONATION-typed message that uses the same string for content and its only segment.
     */
    private static void simulateDonation() {
        com.telsanix.model.UserProfile author = new com.telsanix.model.UserProfile("sim-4", "Zeres", "", 0xFFFF66CC);
        com.telsanix.model.UnifiedChatMessage msg = new com.telsanix.model.UnifiedChatMessage(
                java.util.UUID.randomUUID().toString(), 
                com.telsanix.model.Platform.TWITCH, 
                System.currentTimeMillis(), 
                author,
                "¡Ha donado 100 bits!", 
                java.util.List.of(new com.telsanix.model.MessageSegment.TextSegment("¡Ha donado 100 bits!")),
                java.util.List.of(), 
                com.telsanix.model.MessageType.DONATION
        );
        com.telsanix.chat.ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }

    /**
     * The two choice values add up to 100 (65 + 35). updatePoll takes a single Snapshot made of
     * the question and the choice list.
     */
    private static void simulatePoll() {
        java.util.List<com.telsanix.platform.twitch.TwitchPollState.Choice> choices = java.util.List.of(
                new com.telsanix.platform.twitch.TwitchPollState.Choice("Opción A", 65),
                new com.telsanix.platform.twitch.TwitchPollState.Choice("Opción B", 35)
        );
        com.telsanix.platform.twitch.TwitchPollState.INSTANCE.updatePoll(
                new com.telsanix.platform.twitch.TwitchPollState.Snapshot("¿Cuál prefieres?", choices)
        );
    }

    /**
     * Mirrors simulatePoll but calls updatePrediction. Poll and prediction are separate slots in
     * TwitchPollState, and "/telsanix poll dismiss" clears both.
     */
    private static void simulatePrediction() {
        java.util.List<com.telsanix.platform.twitch.TwitchPollState.Choice> choices = java.util.List.of(
                new com.telsanix.platform.twitch.TwitchPollState.Choice("Gana", 55),
                new com.telsanix.platform.twitch.TwitchPollState.Choice("Pierde", 45)
        );
        com.telsanix.platform.twitch.TwitchPollState.INSTANCE.updatePrediction(
                new com.telsanix.platform.twitch.TwitchPollState.Snapshot("¿Gana la partida?", choices)
        );
    }

    /**
     * Only reachable by dev-team users because of the requires check on its node. The lookup runs
     * on the IO pool, and its result is handed back to the render thread before any chat message
     * or screen is shown.
     */
    private static void simulateUpdatePopup() {
        ChatNotifier.ok("Consultando Modrinth...");
        com.telsanix.util.ThreadUtil.IO_POOL.submit(() -> {
            String latest = com.telsanix.update.ModrinthUpdateChecker.fetchLatestVersionNumber();
            com.telsanix.util.ThreadUtil.onRenderThread(() -> {
                // A null version means the lookup failed. The user is pointed to the log and no
                // screen is opened.
                if (latest == null) {
                    ChatNotifier.error("No se pudo consultar Modrinth (revisa el log).");
                    return;
                }
                // The update screen receives a new main config screen as its parent.
                openScreen(new com.telsanix.screen.UpdateAvailableScreen(new com.telsanix.screen.MainConfigScreen(null), latest));
            });
        });
    }

    /**
     * Dev-team only. Opens the onboarding screen with a main config screen as its parent, without
     * changing any config state.
     */
    private static void simulateOnboarding() {
        openScreen(new com.telsanix.screen.OnboardingScreen(new com.telsanix.screen.MainConfigScreen(null)));
    }

    /**
     * Triggers the shared hype state and plays a sound. The sound id is read from the overlay
     * config's subscription sound setting at call time, so changing that setting changes this
     * sound too.
     */
    private static void simulateHype() {
        com.telsanix.chat.HypeState.INSTANCE.trigger();
        // El ID de sonido sale del config (el de subs) en vez de estar hardcodeado.
        com.telsanix.util.NotificationSounds.play(
                com.telsanix.config.ConfigManager.get().overlay.subSoundId, 0.8f, 1.0f);
    }

    // ── Perfiles ────────────────────────────────────────────────────────────
    private static void listProfiles() {
        // "default" is always listed first, even though it is not a key in overlayProfiles, and is
        // marked "(activo)" when active. The named profiles that follow show the active one in a
        // different color instead of a suffix.
        com.telsanix.config.TelsaNixConfig config = com.telsanix.config.ConfigManager.get();
        ChatNotifier.send(Component.literal("§bPerfiles disponibles:"));
        ChatNotifier.send(Component.literal("§7- default" + ("default".equals(config.activeProfile) ? " (activo)" : "")));
        config.overlayProfiles.keySet().forEach(name -> {
            String color = name.equals(config.activeProfile) ? "§a" : "§7";
            ChatNotifier.send(Component.literal(color + "- " + name));
        });
    }

    /**
     * "default" is always accepted. Any other name must already be a key in overlayProfiles,
     * otherwise an error is shown and nothing changes.
     */
    private static void switchProfile(String name) {
        com.telsanix.config.TelsaNixConfig config = com.telsanix.config.ConfigManager.get();
        if (!name.equals("default") && !config.overlayProfiles.containsKey(name)) {
            ChatNotifier.error("El perfil '" + name + "' no existe.");
            return;
        }
        // activeProfile is set and confirmed in chat before ConfigManager.save runs, so the choice
        // applies in memory even if saving fails.
        config.activeProfile = name;
        ChatNotifier.ok("Perfil cambiado a: " + name);
        com.telsanix.config.ConfigManager.save();
    }
}
