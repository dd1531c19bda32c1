/*
 * Edits the OBS WebSocket connection settings. init fills four text boxes from
 * ConfigManager.get().obs, and applyFields copies them back. The enable toggle flips obs.enabled,
 * connects or disconnects the shared client and saves, without copying the text boxes first.
 * Conectar copies the boxes and connects but does not save. Only Guardar both copies and saves. A
 * status line redrawn every frame shows whether the client is connected.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.config.OBSConfig;
import com.telsanix.platform.obs.OBSWebSocketClient;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Configuración de conexión WebSocket con OBS. */
public class OBSConfigScreen extends AbstractNexusScreen {

    private final Screen parent;
    private EditBox hostField, portField, passField, cmdField;

    public OBSConfigScreen(Screen parent) {
        super(Component.literal("OBS WebSocket"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int y  = this.height / 2 - 80;
        int w  = 200, fh = 20;

        hostField = addRenderableWidget(new EditBox(this.font, cx - 100, y, w, fh, Component.literal("Host")));
        hostField.setMaxLength(128);
        hostField.setValue(ConfigManager.get().obs.host);

        portField = addRenderableWidget(new EditBox(this.font, cx - 100, y + 26, w, fh, Component.literal("Puerto")));
        // Five characters are enough for any port up to 65535.
        portField.setMaxLength(5);
        portField.setValue(String.valueOf(ConfigManager.get().obs.port));

        passField = addRenderableWidget(new EditBox(this.font, cx - 100, y + 52, w, fh, Component.literal("Contraseña")));
        passField.setMaxLength(128);
        passField.setValue(ConfigManager.get().obs.password);

        cmdField = addRenderableWidget(new EditBox(this.font, cx - 100, y + 78, w, fh, Component.literal("Comando de escena")));
        cmdField.setMaxLength(32);
        cmdField.setValue(ConfigManager.get().obs.sceneCommand);

        var obs = ConfigManager.get().obs;
        addRenderableWidget(Button.builder(
                Component.literal(obs.enabled ? "§aOBS Activado" : "OBS Desactivado"),
                btn -> {
                    var o = ConfigManager.get().obs;
                    o.enabled = !o.enabled;
                    btn.setMessage(Component.literal(o.enabled ? "§aOBS Activado" : "OBS Desactivado"));
                    // The toggle connects or disconnects the client straight away and then saves
                    // only the flag and whatever applyFields stored earlier.
                    if (o.enabled) OBSWebSocketClient.INSTANCE.connect();
                    else           OBSWebSocketClient.INSTANCE.disconnect();
                    ConfigManager.save();
                }).bounds(cx - 100, y + 108, 95, 20).build());

        addRenderableWidget(Button.builder(
                Component.literal(OBSWebSocketClient.INSTANCE.isConnected() ? "§2Conectado" : "Conectar"),
                btn -> {
                    // Copies the edited values into the config before connecting, so the
                    // connection attempt sees the current text. They reach disk only through
                    // Guardar.
                    applyFields();
                    OBSWebSocketClient.INSTANCE.connect();
                    // Set once on click. The screen never changes this label again, so the live
                    // state is shown by the status line.
                    btn.setMessage(Component.literal("Conectando..."));
                }).bounds(cx + 5, y + 108, 95, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Guardar y cerrar"), btn -> {
            applyFields();
            ConfigManager.save();
            minecraft.gui.setScreen(parent);
        }).bounds(cx - 100, y + 136, 200, 20).build());
    }

    private void applyFields() {
        OBSConfig o = ConfigManager.get().obs;
        // Host and command are trimmed, but the password is stored exactly as typed, keeping any
        // spaces.
        o.host = hostField.getValue().trim();
        o.password = passField.getValue();
        o.sceneCommand = cmdField.getValue().trim();
        // A port that does not parse, such as "abc" or an empty box, is stored as 4455.
        try { o.port = Integer.parseInt(portField.getValue().trim()); } catch (NumberFormatException ignored) { o.port = 4455; }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mx, int my, float delta) {
        int cx = this.width / 2;
        int y  = this.height / 2 - 100;

        drawTitle(ctx, y);

        int labelColor = 0xAAAAAA;
        // Each label is drawn 13px above its text box. For example, the host box is at height/2-80
        // and its label at height/2-93.
        ctx.text(this.font, Component.literal("Host:"),            cx - 100, this.height / 2 - 93, labelColor);
        ctx.text(this.font, Component.literal("Puerto:"),          cx - 100, this.height / 2 - 67, labelColor);
        ctx.text(this.font, Component.literal("Contraseña:"),      cx - 100, this.height / 2 - 41, labelColor);
        ctx.text(this.font, Component.literal("Comando (!escena):"), cx - 100, this.height / 2 - 15, labelColor);

        // Reads the connection state on every frame, so the line changes as soon as the client
        // connects or drops.
        String status = OBSWebSocketClient.INSTANCE.isConnected() ? "§aConectado" : "§cDesconectado";
        ctx.centeredText(this.font, Component.literal(status), cx, this.height / 2 + 86, 0xFFFFFFFF);

        super.extractRenderState(ctx, mx, my, delta);
    }
}
