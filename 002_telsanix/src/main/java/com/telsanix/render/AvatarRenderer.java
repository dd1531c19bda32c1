package com.telsanix.render;

import com.telsanix.model.Platform;
import com.telsanix.texture.RemoteTexture;
import com.telsanix.texture.TextureCache;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;

/**
 * Renders chat avatars scaled to a fixed AVATAR_SIZE × AVATAR_SIZE square.
 * <p>
 * Textures are drawn at their intrinsic pixel size and scaled via the pose
 * matrix so that they always occupy AVATAR_SIZE GUI pixels.
 */
public class AvatarRenderer {

    /** Target render size for all avatars (both width and height, in GUI pixels). */
    public static final int AVATAR_SIZE = 16;

    /**
     * Static helpers only; not instantiable.
     */
    private AvatarRenderer() {}

    /**
     * Renders an avatar from a remote URL at a fixed size.
     * Returns the width used (AVATAR_SIZE) or 0 if not available.
     */
    public static int render(GuiGraphicsExtractor context, String avatarUrl, Platform platform, int x, int y) {
        if (avatarUrl == null || avatarUrl.isEmpty()) return 0;

        RemoteTexture remote = TextureCache.INSTANCE.getOrLoad(avatarUrl, platform);
        if (remote == null || !remote.isReady()) return 0;

        int w = remote.getWidth();
        int h = remote.getHeight();
        // Falls back to a 1:1 scale when the texture reports no size, avoiding division by zero
        // below.
        if (w <= 0 || h <= 0) { w = AVATAR_SIZE; h = AVATAR_SIZE; }

        // Non-square images are stretched, not letterboxed; e.g. a 64×32 texture scales by 0.25 ×
        // 0.5.
        float scaleX = (float) AVATAR_SIZE / w;
        float scaleY = (float) AVATAR_SIZE / h;

        context.pose().pushMatrix();
        context.pose().translate(x, y);
        context.pose().scale(scaleX, scaleY);
        // Drawn at local 0,0 because translate already moved the origin to x,y.
        context.blit(RenderPipelines.GUI_TEXTURED, remote.getTextureId(),
                0, 0, 0f, 0f, w, h, w, h);
        context.pose().popMatrix();

        return AVATAR_SIZE;
    }
}
