/*
 * Resolves the texture to draw for a user avatar. A null or empty URL, or a texture that is not
 * ready yet, yields the platform's bundled icon; otherwise the cached remote texture is used. The
 * first request for a URL starts its download through TextureCache, so callers get the placeholder
 * until it finishes.
 */
package com.telsanix.texture;

import com.telsanix.model.Platform;

import net.minecraft.resources.Identifier;

public class AvatarTextureManager {

    public static final Identifier PLACEHOLDER_TWITCH =
            Identifier.fromNamespaceAndPath("telsanix", "platform/twitch");
    public static final Identifier PLACEHOLDER_YOUTUBE =
            Identifier.fromNamespaceAndPath("telsanix", "platform/youtube");
    public static final Identifier PLACEHOLDER_KICK =
            Identifier.fromNamespaceAndPath("telsanix", "platform/kick");
    public static final Identifier PLACEHOLDER_TIKTOK =
            Identifier.fromNamespaceAndPath("telsanix", "platform/tiktok");

    /**
     * Only static members exist, so no instances are made.
     */
    private AvatarTextureManager() {}

    /** Devuelve el Identifier de la textura si está cargada, o el placeholder si no. */
    public static Identifier getAvatar(String avatarUrl, Platform platform) {
        if (avatarUrl == null || avatarUrl.isEmpty()) return getPlaceholder(platform);
        // Repeat calls for the same URL reuse the same cache entry instead of starting a new
        // download.
        RemoteTexture texture = TextureCache.INSTANCE.getOrLoad(avatarUrl, platform);
        if (texture != null && texture.isReady()) return texture.getTextureId();
        return getPlaceholder(platform);
    }

    public static Identifier getPlaceholder(Platform platform) {
        return switch (platform) {
            case TWITCH  -> PLACEHOLDER_TWITCH;
            case YOUTUBE -> PLACEHOLDER_YOUTUBE;
            case KICK    -> PLACEHOLDER_KICK;
            case TIKTOK  -> PLACEHOLDER_TIKTOK;
        };
    }
}
