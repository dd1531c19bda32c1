/*
 * Builds a test screen whose buttons inject fake events into the mod's live chat and overlay
 * pipeline, so the display can be checked without a real stream. The four left-column buttons
 * create Twitch-platform messages through buildMessage and pass them to ChatMessageDispatcher. The
 * right-column buttons instead act directly on shared singletons: the poll and prediction state,
 * the hype state, and the extra-channel registry. The screen keeps no state of its own beyond the
 * parent it returns to, and each click takes effect at once.
 */
package com.telsanix.screen;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.HypeState;
import com.telsanix.config.ConfigManager;
import com.telsanix.model.ChatBadge;
import com.telsanix.model.MessageSegment;
import com.telsanix.model.MessageType;
import com.telsanix.model.Platform;
import com.telsanix.model.UnifiedChatMessage;
import com.telsanix.model.UserProfile;
import com.telsanix.platform.twitch.TwitchExtraChannelRegistry;
import com.telsanix.platform.twitch.TwitchPollState;
import com.telsanix.util.ChatNotifier;
import com.telsanix.util.NotificationSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SimulationScreen extends AbstractNexusScreen {
    private final Screen parent;

    public SimulationScreen(Screen parent) {
        super(Component.literal("Sesión de Prueba"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int cy = this.height / 2;
        // With btnW 200 and colGap 10, the left column starts at cx - 205 and the right column at
        // cx + 5, leaving a 10 px gap centred on the screen. Each row begins at cy - 60 and steps
        // down by gap 24, which is the 20 px button height plus 4 px of space.
        int btnW = 200, btnH = 20, gap = 24;
        int colGap = 10;
        int leftColX = cx - btnW - colGap / 2;
        int rightColX = cx + colGap / 2;

        this.addRenderableWidget(Button.builder(Component.literal("Simular Subscripción"), btn ->
                simulate(MessageType.SUBSCRIPTION, "SuscriptorPrueba", "¡Se ha suscrito al canal!"))
                .bounds(leftColX, cy - 60, btnW, btnH).build());

        // The author name is read from the config when the click happens, not when the screen is
        // built. It uses zeresGroup.label only when both the group and its label are non-null, and
        // otherwise falls back to a fixed name.
        this.addRenderableWidget(Button.builder(Component.literal("Simular Donación"), btn ->
                simulate(MessageType.DONATION,
                        ConfigManager.get().zeresGroup != null
                                && ConfigManager.get().zeresGroup.label != null
                                ? ConfigManager.get().zeresGroup.label : "DonantePrueba",
                        "¡Ha donado 100 bits!"))
                .bounds(leftColX, cy - 60 + gap, btnW, btnH).build());

        this.addRenderableWidget(Button.builder(Component.literal("Simular Recompensa"), btn ->
                simulate(MessageType.REWARD, "TelsaNixUser", "Ha canjeado: Destacar Mensaje"))
                .bounds(leftColX, cy - 60 + gap * 2, btnW, btnH).build());

        this.addRenderableWidget(Button.builder(Component.literal("Simular Chat Normal"), btn ->
                simulate(MessageType.CHAT, "Viewer", "¡Hola! Qué buen mod."))
                .bounds(leftColX, cy - 60 + gap * 3, btnW, btnH).build());

        this.addRenderableWidget(Button.builder(Component.literal("Simular Encuesta"), btn -> simulatePoll())
                .bounds(rightColX, cy - 60, btnW, btnH).build());

        this.addRenderableWidget(Button.builder(Component.literal("Simular Predicción"), btn -> simulatePrediction())
                .bounds(rightColX, cy - 60 + gap, btnW, btnH).build());

        this.addRenderableWidget(Button.builder(Component.literal("Simular Hype/Raid"), btn -> simulateHype())
                .bounds(rightColX, cy - 60 + gap * 2, btnW, btnH).build());

        this.addRenderableWidget(Button.builder(Component.literal("Simular canal extra"), btn -> simulateExtraChannel())
                .bounds(rightColX, cy - 60 + gap * 3, btnW, btnH).build());

        // The back button is centred at cx - 100, cy + 50. That places it below the last row,
        // which ends at cy - 60 + 72 + 20 = cy + 32.
        this.addRenderableWidget(Button.builder(Component.literal("Regresar"), btn ->
                this.minecraft.gui.setScreen(parent))
                .bounds(cx - btnW / 2, cy + 50, btnW, btnH).build());
    }

    private void simulate(MessageType type, String name, String content) {
        ChatMessageDispatcher.INSTANCE.dispatch(buildMessage(type, name, content));
    }

    private UnifiedChatMessage buildMessage(MessageType type, String name, String content) {
        Platform p = Platform.TWITCH;
        // Each call makes a fresh random author id with a "sim_" prefix, so repeated clicks never
        // share an author id.
        UserProfile author = new UserProfile("sim_" + UUID.randomUUID(), name, "", -1);
        List<MessageSegment> segments = List.of(new MessageSegment.TextSegment(content));

        // Los mensajes de suscripción simulados llevan la insignia de suscriptor
        List<ChatBadge> badges = new ArrayList<>();
        // Only subscription messages get a badge; every other type is built with an empty badge
        // list.
        if (type == MessageType.SUBSCRIPTION) {
            badges.add(new ChatBadge("subscriber/1", "subscriber", "", 0));
        }

        // The message id is a second random UUID, and the timestamp is the current time. The
        // content is passed both as the raw text and as the single text segment built above.
        return new UnifiedChatMessage(UUID.randomUUID().toString(), p, System.currentTimeMillis(),
                author, content, segments, badges, type);
    }

    private void simulatePoll() {
        List<TwitchPollState.Choice> choices = List.of(
                new TwitchPollState.Choice("Opción A", 65),
                new TwitchPollState.Choice("Opción B", 35));
        // Sets the poll state with a fixed question and two choices. The notice tells the user
        // where to look on the overlay.
        TwitchPollState.INSTANCE.updatePoll(
                new TwitchPollState.Snapshot("¿Cuál prefieres?", choices));
        ChatNotifier.ok("Encuesta simulada — mira la barra sobre el overlay");
    }

    private void simulatePrediction() {
        List<TwitchPollState.Choice> choices = List.of(
                new TwitchPollState.Choice("Gana", 55),
                new TwitchPollState.Choice("Pierde", 45));
        TwitchPollState.INSTANCE.updatePrediction(
                new TwitchPollState.Snapshot("¿Gana la partida?", choices));
        ChatNotifier.ok("Predicción simulada — mira la barra sobre el overlay");
    }

    private void simulateHype() {
        // Starts the hype state and also posts a chat notice and plays the configured subscription
        // sound. All three happen on every click.
        HypeState.INSTANCE.trigger();
        ChatNotifier.ok("🔥 ¡Chat on fire! (simulado)");
        NotificationSounds.play(ConfigManager.get().overlay.subSoundId, 0.8f, 1.0f);
    }

    private void simulateExtraChannel() {
        UnifiedChatMessage msg = buildMessage(MessageType.CHAT, "ViewerDeOtroCanal", "¡Hola desde el canal del raid!");
        // The message id is tagged in the registry before dispatch, so the tag already exists
        // while the dispatcher handles the message.
        TwitchExtraChannelRegistry.INSTANCE.tag(msg.id(), "canal_ejemplo");
        ChatMessageDispatcher.INSTANCE.dispatch(msg);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        int cx = this.width / 2;
        int cy = this.height / 2;

        // The title is drawn at cy - 100 and the header at cy - 75, so both sit above the first
        // button row at cy - 60.
        drawTitle(ctx, cy - 100);
        drawSectionHeader(ctx, "HERRAMIENTAS DE PRUEBA", cx - 100, cy - 75);

        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }
}
