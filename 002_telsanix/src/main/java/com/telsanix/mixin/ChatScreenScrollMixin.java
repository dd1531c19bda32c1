package com.telsanix.mixin;

import com.telsanix.chat.ChatMessageDispatcher;
import com.telsanix.chat.ChatMessageQueue;
import com.telsanix.config.ConfigManager;
import com.telsanix.config.OverlayConfig;
import com.telsanix.render.InteractiveLayer;
import com.telsanix.render.OverlayInteraction;
import com.telsanix.render.OverlayScrollState;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepta mouseScrolled en ChatScreen para scrollear el historial del overlay.
 * Si el cursor está sobre el overlay, el scroll NO hace scroll en el chat del juego.
 */
@Mixin(ChatScreen.class)
public class ChatScreenScrollMixin {

    /**
     * The layer is switched back off in removed(), so it is only active while chat is open.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void telsanix$onInit(CallbackInfo ci) {
        // ChatScreen is open → enable the interactive overlay layer.
        InteractiveLayer.setEnabled(true);
    }

    @Inject(
        method = "mouseScrolled(DDDD)Z",
        at = @At("HEAD"),
        cancellable = true
    )
    private void telsanix$onScroll(
        double mouseX, double mouseY,
        double horizontalAmount, double verticalAmount,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // Scrolling outside the overlay is left to the game's chat.
        if (!OverlayScrollState.hitTest(mouseX, mouseY)) return;
        if (verticalAmount == 0) return;

        // The limit is read on every scroll, so messages that arrived since the last scroll are
        // counted too.
        int maxOffset = computeMaxOffset();
        // Cada "tick" de rueda = 1 mensaje. Scroll up (vertical > 0) sube el offset.
        int delta = verticalAmount > 0 ? 1 : -1;
        OverlayScrollState.scrollBy(delta, maxOffset);

        // Returning true cancels the game's own chat scroll for this event.
        cir.setReturnValue(true);
    }

    @Inject(
        method = "mouseClicked(Lnet/minecraft/client/input/MouseButtonEvent;Z)Z",
        at = @At("HEAD"),
        cancellable = true
    )
    private void telsanix$onClick(
        MouseButtonEvent event,
        boolean doubleClick,
        CallbackInfoReturnable<Boolean> cir
    ) {
        double mouseX = event.x();
        double mouseY = event.y();
        int button = event.button();

        // Right-click siempre se pasa a OverlayInteraction.
        if (button == 1) {
            // The right-click is only consumed if OverlayInteraction handled it. Otherwise
            // ChatScreen gets it.
            if (OverlayInteraction.handleRightClick(mouseX, mouseY)) {
                cir.setReturnValue(true);
            }
            return;
        }

        // Solo procesamos left-click para el resto
        if (button != 0) return;

        // 1. Si OverlayInteraction maneja el click, lo consumimos
        if (OverlayInteraction.handleClick(mouseX, mouseY)) {
            cir.setReturnValue(true);
            return;
        }

        // 2. Si está scrolleado y el click cae sobre el overlay → volver al live
        if (OverlayScrollState.offset() > 0 && OverlayScrollState.hitTest(mouseX, mouseY)) {
            OverlayScrollState.reset();
            cir.setReturnValue(true);
        }
    }

    /**
     * Hover del overlay en TAIL de render — se dibuja encima de lo que ya
     * dibujó el chat del juego.
     */
    @Inject(
        method = "extractRenderState(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIF)V",
        at = @At("TAIL")
    )
    private void telsanix$onRender(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        OverlayInteraction.renderHover(context, mouseX, mouseY);
    }

    @Inject(method = "removed", at = @At("HEAD"))
    private void telsanix$onClose(CallbackInfo ci) {
        // Closing chat resets the scroll and clears the interactive layer, so the overlay is live
        // and not interactive again.
        OverlayScrollState.reset();
        InteractiveLayer.setEnabled(false);
        InteractiveLayer.clear();
    }

    /**
     * Max valid scroll offset = number of messages that don't fit in the overlay
     * window.
     */
    private static int computeMaxOffset() {
        OverlayConfig cfg = ConfigManager.get().overlay;
        ChatMessageQueue q = ChatMessageDispatcher.INSTANCE.getQueue();
        if (q == null) return 0;
        // Same filter and count as in TelsaNixKeybinds, so wheel and key scrolling share one
        // limit. Change both together.
        int total = q.drainWindowFiltered(0, 0, msg -> switch (msg.platform()) {
            case TWITCH  -> cfg.showTwitch;
            case YOUTUBE -> cfg.showYoutube;
            case KICK    -> cfg.showKick;
            case TIKTOK  -> cfg.showTiktok;
        }, new ArrayList<>(0));
        return Math.max(0, total - cfg.maxMessages);
    }
}
