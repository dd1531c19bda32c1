/*
 * Draws the 10x10 logo texture for a chat platform at a given screen position. It picks one of
 * four fixed textures in the telsanix namespace according to the Platform value.
 */
package com.telsanix.render;

import com.telsanix.model.Platform;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class PlatformIconRenderer {

    public static final int ICON_SIZE = 10;

    private static final Identifier TWITCH_TEX  = Identifier.fromNamespaceAndPath("telsanix", "textures/platform/twitch.png");
    private static final Identifier YOUTUBE_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/platform/youtube.png");
    private static final Identifier KICK_TEX    = Identifier.fromNamespaceAndPath("telsanix", "textures/platform/kick.png");
    private static final Identifier TIKTOK_TEX  = Identifier.fromNamespaceAndPath("telsanix", "textures/platform/tiktok.png");

    private PlatformIconRenderer() {}

    public static void render(GuiGraphicsExtractor context, Platform platform, int x, int y) {
        // The switch has no default, so it must cover every Platform constant; adding a platform
        // without a texture case here stops compilation.
        Identifier tex = switch (platform) {
            case TWITCH -> TWITCH_TEX;
            case YOUTUBE -> YOUTUBE_TEX;
            case KICK -> KICK_TEX;
            case TIKTOK -> TIKTOK_TEX;
        };

        if (tex != null) {
            // Region size and texture size are both ICON_SIZE, so the whole texture is drawn once
            // at 10x10 starting from its top-left corner.
            context.blit(RenderPipelines.GUI_TEXTURED, tex, x, y,
                    0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
        }
    }
}
