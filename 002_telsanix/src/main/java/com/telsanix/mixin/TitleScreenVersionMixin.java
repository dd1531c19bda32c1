/*
 * Adds a square button, left of the title screen's friends button, that opens the main config
 * screen with a null parent. A render hook then draws the mod icon over that button. The init hook
 * stores the button position in two fields that the render hook reads, so the icon follows the
 * button after every init.
 */
package com.telsanix.mixin;

import com.telsanix.screen.MainConfigScreen;
import com.telsanix.util.ModInfo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenVersionMixin {

    /**
     * Used both for the button bounds and to derive the drawn icon size, so changing it resizes
     * both together.
     */
    private static final int BTN_SIZE = 20;
    private static final int GAP      = 4;

    // Textura del ícono del mod que se dibuja sobre el botón.
    private static final Identifier ICON_TEX =
            Identifier.fromNamespaceAndPath("telsanix", "icon.png");

    /**
     * Shadows the title screen's own friends button, whose position anchors the new button.
     */
    @Shadow private FriendsButton friends;

    /**
     * Recomputed on every init and read on every render, so the icon is drawn where the button
     * currently is.
     */
    @Unique private int telsanix$btnX;
    @Unique private int telsanix$btnY;

    /** Botón clickeable con el ícono del mod, alineado a la izquierda del botón Amigos. */
    @Inject(method = "init()V", at = @At("TAIL"))
    private void telsanix$addConfigButton(CallbackInfo ci) {
        // For example, with the friends button at x 200: 200 - 20 - 4 = 176, leaving a 4 px gap.
        telsanix$btnX = friends.getX() - BTN_SIZE - GAP;
        telsanix$btnY = friends.getY();

        ((ScreenAccessor) (Object) this).invokeAddRenderableWidget(
                Button.builder(
                        Component.literal(""),
                        btn -> Minecraft.getInstance().gui.setScreen(new MainConfigScreen(null))
                )
                .tooltip(Tooltip.create(Component.literal(
                        "§5TelsaNix §7" + ModInfo.version() + "\n§7Abrir configuración del mod")))
                .bounds(telsanix$btnX, telsanix$btnY, BTN_SIZE, BTN_SIZE)
                .build()
        );
    }

    /**
     * Dibuja el ícono sobre el botón, escalado a `BTN_SIZE-4` px
     * de lado para dejar 2px de padding por dentro del botón.
     */
    @Inject(
        method = "extractRenderState(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIF)V",
        at = @At("TAIL")
    )
    private void telsanix$drawLogo(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // With BTN_SIZE 20 the icon is 20 - 2 * 2 = 16 px, drawn from the top-left of a 16 by 16
        // texture, so it is not scaled.
        int inset = 2;
        int size  = BTN_SIZE - inset * 2;
        ctx.blit(RenderPipelines.GUI_TEXTURED, ICON_TEX,
                telsanix$btnX + inset, telsanix$btnY + inset,
                0F, 0F, size, size, 16, 16);
    }
}
