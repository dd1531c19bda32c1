/*
 * Links the Kick chat by channel name or by a hand-entered chatroom ID, and toggles the platform
 * on or off. Automatic lookup runs on the IO pool and hands its result back to the render thread.
 * Both paths end in finishConnection, which stores the ID, enables Kick, saves and asks
 * PlatformManager to reconnect. The channel name is written back to config on every lookup and
 * again when the screen is removed, so it persists even without a successful connection.
 */
package com.telsanix.screen;

import com.telsanix.config.ConfigManager;
import com.telsanix.model.Platform;
import com.telsanix.platform.PlatformManager;
import com.telsanix.platform.kick.KickAuthProvider;
import com.telsanix.screen.widget.TokenInputWidget;
import com.telsanix.util.ThreadUtil;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class KickAuthScreen extends AbstractPlatformAuthScreen {

    private TokenInputWidget channelField;
    private TokenInputWidget manualIdField;
    private Button toggleBtn;
    /**
     * Guards connectAuto against a second lookup while one is running. It is only read and cleared
     * on the render thread.
     */
    private boolean connecting = false;

    public KickAuthScreen(Screen parent) {
        super(Component.translatable("telsanix.screen.kick.title"), parent, 300, 230, 0xFF53FC18);
    }

    @Override
    protected void init() {
        int cx = width / 2;
        int pt = panelTop();
        int fx = fieldX();
        int fw = fieldW();

        // Panel size, accent colour and field geometry come from the base auth screen's panelTop,
        // fieldX and fieldW.
        channelField = new TokenInputWidget(fx, pt + 52, fw, 20,
                Component.literal("canal"));
        channelField.setMasked(false);
        channelField.setMaxLength(50);
        channelField.setValue(ConfigManager.get().kick.channelName);
        channelField.setHint(Component.literal("Tu usuario de Kick..."));
        channelField.setResponder(s -> updateValidation());
        addRenderableWidget(channelField);

        addRenderableWidget(Button.builder(Component.literal("⚡ Conexión Automática"), btn -> connectAuto())
                .tooltip(Tooltip.create(Component.translatable("telsanix.tooltip.kick.auto")))
                .bounds(fx, pt + 76, fw, 20).build());

        manualIdField = new TokenInputWidget(fx, pt + 118, fw - 76, 18,
                Component.literal("id manual"));
        manualIdField.setMasked(false);
        manualIdField.setMaxLength(20);
        long savedId = ConfigManager.get().kick.chatroomId;
        if (savedId > 0) manualIdField.setValue(String.valueOf(savedId));
        manualIdField.setHint(Component.literal("ID de Chatroom..."));
        // Colours the ID as typed: one colour when empty, another when it parses as a long, a
        // third when it does not. Nothing is saved until connectManual.
        manualIdField.setResponder(s -> {
            if (s.isEmpty()) manualIdField.setTextColor(0xFFFFFFFF);
            else try { Long.parseLong(s); manualIdField.setTextColor(0xFF55FF55); } 
            catch (NumberFormatException e) { manualIdField.setTextColor(0xFFFF5555); }
        });
        addRenderableWidget(manualIdField);

        addRenderableWidget(Button.builder(Component.literal("🔍 Obtener"), btn -> openIdWizard())
                .tooltip(Tooltip.create(Component.translatable("telsanix.tooltip.kick.get_id")))
                .bounds(fx + fw - 72, pt + 118, 72, 18).build());

        addRenderableWidget(Button.builder(Component.literal("Usar ID Manual"), btn -> connectManual())
                .tooltip(Tooltip.create(Component.translatable("telsanix.tooltip.kick.manual")))
                .bounds(fx, pt + 140, fw, 18).build());

        boolean enabled = ConfigManager.get().kick.enabled;
        toggleBtn = Button.builder(Component.literal(enabled ? "§a● Kick ONLINE" : "§c○ Kick OFFLINE"), 
                btn -> {
                    // The flag is flipped and saved before the platform is told to disconnect or
                    // reconnect, so the manager sees the new setting.
                    ConfigManager.get().kick.enabled = !ConfigManager.get().kick.enabled;
                    updateToggleButton();
                    ConfigManager.save();
                    if (!ConfigManager.get().kick.enabled) PlatformManager.INSTANCE.disconnect(Platform.KICK);
                    else PlatformManager.INSTANCE.reconnect(Platform.KICK);
                })
                .bounds(fx, pt + 164, fw, 20).build();
        addRenderableWidget(toggleBtn);

        addRenderableWidget(Button.builder(Component.literal("← Volver"), btn -> minecraft.gui.setScreen(parent))
                .bounds(cx - 50, Math.min(pt + panelH + 5, height - 25), 100, 20).build());

        // In streamer mode both fields are force-hidden, including any prefilled channel name or
        // ID.
        if (ConfigManager.get().streamerMode) {
            channelField.setForceHidden(true);
            manualIdField.setForceHidden(true);
        }
        // Colours the prefilled channel name once, since the responder only fires on later edits.
        updateValidation();
    }

    private void updateValidation() {
        // Returns early if called before init has created the field.
        if (channelField == null) return;
        String ch = channelField.getValue().trim();
        channelField.setTextColor(ch.isEmpty() ? 0xFFFF5555 : 0xFF55FF55);
    }

    private void updateToggleButton() {
        if (toggleBtn != null) {
            boolean now = ConfigManager.get().kick.enabled;
            toggleBtn.setMessage(Component.literal(now ? "§a● Kick ONLINE" : "§c○ Kick OFFLINE"));
        }
    }

    /**
     * Opens the channel's public API page in a browser and tells the user where the ID appears. An
     * empty channel name stops with an error before any browser call.
     */
    private void openIdWizard() {
        String channel = channelField.getValue().trim();
        if (channel.isEmpty()) { setStatusError("✗ Nombre de usuario requerido"); return; }
        String url = "https://kick.com/api/v1/channels/" + channel;
        try { if (Desktop.isDesktopSupported()) Desktop.getDesktop().browse(URI.create(url)); } catch (Exception ignored) {}
        setStatusWarn("ID está junto a \"id\": en la web");
    }

    private void connectAuto() {
        if (connecting) return;
        String channel = channelField.getValue().trim();
        if (channel.isEmpty()) { setStatusError("✗ Escribe tu usuario"); return; }
        // The trimmed name goes into config before the lookup, but is only saved by
        // finishConnection or removed().
        ConfigManager.get().kick.channelName = channel;
        connecting = true;
        setStatusWarn("Localizando canal...");
        ThreadUtil.IO_POOL.submit(() -> {
            KickAuthProvider.ResolveResult result = KickAuthProvider.resolveChatroom(channel);
            // The result is applied on the render thread, where the widgets and the connecting
            // flag are touched. The flag is cleared even when the lookup fails; a non-positive ID
            // counts as failure.
            ThreadUtil.onRenderThread(() -> {
                connecting = false;
                long id = result.chatroomId();
                if (id > 0) finishConnection(id, "✓ Canal vinculado exitosamente");
                else setStatusError("✗ Bloqueo detectado. Usa modo manual.");
            });
        });
    }

    private void connectManual() {
        String raw = manualIdField.getValue().trim();
        if (raw.isEmpty()) { setStatusError("✗ Introduce el ID de Kick"); return; }
        try {
            long id = Long.parseLong(raw);
            ConfigManager.get().kick.channelName = channelField.getValue().trim();
            // A hand-typed ID is resolved for no channel, so KickPlatform keeps it when the lookup fails.
            ConfigManager.get().kick.chatroomResolvedForChannel = "";
            // Zeroing channelId as well leaves only the typed chatroom ID for the reconnect to
            // use.
            ConfigManager.get().kick.channelId = 0;
            finishConnection(id, "✓ ID Manual aplicado");
        } catch (Exception e) { setStatusError("✗ ID no numérico"); }
    }

    /**
     * The ID is stored and saved before reconnect is requested, so PlatformManager reads the new
     * chatroom. The toggle label is refreshed because enabled is forced on here.
     */
    private void finishConnection(long id, String msg) {
        ConfigManager.get().kick.chatroomId = id;
        ConfigManager.get().kick.enabled = true;
        ConfigManager.save();
        setStatusOk(msg);
        updateToggleButton();
        PlatformManager.INSTANCE.reconnect(Platform.KICK);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        int cx = width / 2, pt = panelTop(), pl = panelLeft(), fx = fieldX();
        context.centeredText(font, Component.literal("§lKick Chat Integration"), cx, pt + 10, 0xFF53FC18);
        context.text(font, Component.literal("§7PASO 1: USUARIO"), pl + 10, pt + 38, 0xFFFFFFFF);
        context.text(font, Component.literal("§7PASO 2: ID MANUAL"), pl + 10, pt + 104, 0xFFFFFFFF);
        // Draws the status set by the setStatus calls, using the base class.
        drawStatusLine(context);
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    @Override
    public void removed() {
        // Saves the trimmed channel name whenever the screen is removed, including the back button
        // and Escape.
        if (channelField != null) { ConfigManager.get().kick.channelName = channelField.getValue().trim(); ConfigManager.save(); }
    }
}
