/*
 * Settings screen for two alert services, each with a token field, an on/off toggle and a connect
 * button, plus a save-and-return button. Every button first copies both fields into the shared
 * ConfigManager config with applyFields and then saves. Toggles flip the enabled flag and connect
 * or disconnect the matching client singleton. Rendering reads each client's connection state
 * every frame to show its status. Init and extractRenderState both compute the same anchor,
 * height/2 - 110, and the same offsets from it, so the two must change together.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.StreamElementsConfig;
import com.telsanix.config.StreamlabsConfig;
import com.telsanix.platform.alerts.StreamElementsClient;
import com.telsanix.platform.alerts.StreamlabsClient;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Panel de conexiones de alertas: Streamlabs y StreamElements. */
public class AlertsBridgeScreen extends AbstractNexusScreen {

    private final Screen parent;

    private EditBox slTokenField;
    private EditBox seJwtField;

    public AlertsBridgeScreen(Screen parent) {
        super(Component.translatable("telsanix.screen.alerts.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = width / 2;
        // This anchor is recomputed identically in extractRenderState, so any layout change has to
        // be made in both places.
        int y = height / 2 - 110;
        // A 260-wide column starting at cx-130 is centered; two 125-wide buttons with a 10-pixel
        // gap fill it exactly.
        int w = 260;
        int fh = 20;

        // --- Streamlabs ---
        slTokenField = addRenderableWidget(new EditBox(font, cx - 130, y + 22, w, fh,
                Component.literal("Streamlabs Token")));
        slTokenField.setMaxLength(256);
        // Each init fills the field from the saved config.
        slTokenField.setValue(ConfigManager.get().streamlabs.token);

        StreamlabsConfig sl = ConfigManager.get().streamlabs;
        addRenderableWidget(Button.builder(
                Component.literal(sl.enabled ? "§aStreamlabs ON" : "Streamlabs OFF"), btn -> {
                    StreamlabsConfig c = ConfigManager.get().streamlabs;
                    // The live config object is flipped directly; applyFields then copies the
                    // token field, so the save writes both together.
                    c.enabled = !c.enabled;
                    btn.setMessage(Component.literal(c.enabled ? "§aStreamlabs ON" : "Streamlabs OFF"));
                    applyFields();
                    ConfigManager.save();
                    // The connection follows the new flag immediately.
                    if (c.enabled) StreamlabsClient.INSTANCE.connect();
                    else StreamlabsClient.INSTANCE.disconnect();
                }).bounds(cx - 130, y + 48, 125, fh).build());

        // Connect leaves the enabled flag unchanged. The "Conectando..." text is not linked to the
        // real connection state, which is shown by the status text drawn in extractRenderState.
        addRenderableWidget(Button.builder(Component.literal("Conectar"), btn -> {
            applyFields();
            ConfigManager.save();
            StreamlabsClient.INSTANCE.connect();
            btn.setMessage(Component.literal("Conectando..."));
        }).bounds(cx + 5, y + 48, 125, fh).build());

        // --- StreamElements ---
        int y2 = y + 90;
        seJwtField = addRenderableWidget(new EditBox(font, cx - 130, y2 + 22, w, fh,
                Component.literal("StreamElements JWT")));
        // The JWT field accepts up to 1024 characters, against 256 for the Streamlabs token.
        seJwtField.setMaxLength(1024);
        seJwtField.setValue(ConfigManager.get().streamElements.jwtToken);

        StreamElementsConfig se = ConfigManager.get().streamElements;
        addRenderableWidget(Button.builder(
                Component.literal(se.enabled ? "§aStreamElements ON" : "StreamElements OFF"), btn -> {
                    StreamElementsConfig c = ConfigManager.get().streamElements;
                    c.enabled = !c.enabled;
                    btn.setMessage(Component.literal(c.enabled ? "§aStreamElements ON" : "StreamElements OFF"));
                    applyFields();
                    ConfigManager.save();
                    if (c.enabled) StreamElementsClient.INSTANCE.connect();
                    else StreamElementsClient.INSTANCE.disconnect();
                }).bounds(cx - 130, y2 + 48, 125, fh).build());

        addRenderableWidget(Button.builder(Component.literal("Conectar"), btn -> {
            applyFields();
            ConfigManager.save();
            StreamElementsClient.INSTANCE.connect();
            btn.setMessage(Component.literal("Conectando..."));
        }).bounds(cx + 5, y2 + 48, 125, fh).build());

        // --- Guardar y volver ---
        addRenderableWidget(Button.builder(
                Component.translatable("telsanix.screen.config.btn.save_return"), btn -> {
                    // Fields are applied here too, so edits typed without pressing any other
                    // button are still saved.
                    applyFields();
                    ConfigManager.save();
                    minecraft.gui.setScreen(parent);
                }).bounds(cx - 130, y2 + 84, 260, 20).build());
    }

    private void applyFields() {
        // Trimming removes spaces pasted around a token.
        ConfigManager.get().streamlabs.token = slTokenField.getValue().trim();
        ConfigManager.get().streamElements.jwtToken = seJwtField.getValue().trim();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = width / 2;
        int y = height / 2 - 110;
        drawTitle(ctx, y - 15);

        // Streamlabs label + estado
        drawSectionHeader(ctx, "Streamlabs", cx - 130, y + 5);
        // The status is polled every frame and drawn at cx+138, just right of the connect button,
        // which ends at cx+130.
        String slStatus = StreamlabsClient.INSTANCE.isConnected() ? "§aConectado" : "§7Desconectado";
        ctx.text(font, Component.literal(slStatus), cx + 138, y + 52, 0xFFFFFFFF);

        // StreamElements label + estado
        int y2 = y + 90;
        drawSectionHeader(ctx, "StreamElements", cx - 130, y2 + 5);
        String seStatus = StreamElementsClient.INSTANCE.isConnected() ? "§aConectado" : "§7Desconectado";
        ctx.text(font, Component.literal(seStatus), cx + 138, y2 + 52, 0xFFFFFFFF);

        drawHint(ctx, "Solo se reenvían donaciones/tips (subs y bits ya llegan por el chat nativo).",
                cx - 130, y2 + 108);

        // The base class applies bound labels, draws the dev grid and then renders the widgets.
        super.extractRenderState(ctx, mx, my, delta);
    }
}
