package com.telsanix.render;

import com.telsanix.model.ChatBadge;
import com.telsanix.model.Platform;
import com.telsanix.texture.RemoteTexture;
import com.telsanix.texture.TextureCache;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * Renders chat badges as 10×10 GUI-pixel icons (slightly smaller than text).
 * Supports:
 * <ul>
 *   <li>Bundled PNG textures for known Twitch, Kick and TikTok badge labels</li>
 *   <li>Remote badge images via TextureCache (uses GUI_TEXTURED pipeline)</li>
 *   <li>A hand-drawn "B" for the betatester label</li>
 * </ul>
 */
public class BadgeRenderer {

    /** All badge icons are rendered at this GUI-pixel size. */
    public static final int BADGE_SIZE = 10;
    /**
     * Horizontal space after each badge; every non-zero return adds it.
     */
    public static final int BADGE_GAP = 2;

    private static final Identifier SUB_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/sub.png");
    private static final Identifier MOD_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/mod.png");
    private static final Identifier VIP_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/vip.png");
    private static final Identifier STREAMERS_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/streamers.png");
    private static final Identifier VERIFICADO_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/verificado.png");
    private static final Identifier WANTED_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/wanted.png");
    private static final Identifier KICK_MOD_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/kick_moderator.png");
    private static final Identifier KICK_VIP_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/kick_vip.png");
    private static final Identifier KICK_SUB_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/sub_kick.png");
    private static final Identifier KICK_STREAM_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/streamers_kick.png");
    private static final Identifier KICK_VERIFIED_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/verificado_kick.png");
    private static final Identifier TELSANIX_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/telsanix.png");
    private static final Identifier ZERES_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/zeres.png");
    // Label del badge de betatester, dibujado a mano en todas las plataformas.
    private static final String BETATESTER_LABEL = "betatester";
    private static final Identifier ARTISTA_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/artista.png");
    private static final Identifier BOT_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/bot.png");
    private static final Identifier FOUNDER_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/founder.png");
    private static final Identifier HEAD_MOD_TEX = Identifier.fromNamespaceAndPath("telsanix", "textures/badge/head_mod.png");

    private BadgeRenderer() {}

    /**
     * Returns the render width for a badge including gap (BADGE_SIZE + BADGE_GAP), or 0 if unavailable.
     */
    public static int width(ChatBadge badge, Platform platform) {
        // BetaTester: letra "B" dibujada a mano. Va antes de resolveTex(), que no la conoce:
        // si no, aquí devuelve 0 y el badge se oculta.
        if (BETATESTER_LABEL.equalsIgnoreCase(badge.label())) return BADGE_SIZE + BADGE_GAP;
        // width() must follow the same order and checks as render() so the layout reserves exactly
        // the space the badge draws.
        if (resolveBuiltinTex(badge, platform) != null) return BADGE_SIZE + BADGE_GAP;
        if (hasRemoteIcon(badge)) {
            RemoteTexture rt = TextureCache.INSTANCE.getOrLoad(badge.imageUrl(), platform);
            // Zero until the remote texture is loaded, so the line reflows once the image arrives.
            return (rt != null && rt.isReady()) ? (BADGE_SIZE + BADGE_GAP) : 0;
        }
        return 0;
    }

    /**
     * Renders a badge at position (x, y) in GUI pixels.
     * Returns the width consumed including gap, or 0 if not rendered.
     */
    public static int render(GuiGraphicsExtractor context, ChatBadge badge, Platform platform, int x, int y) {
        // BetaTester: letra "B" blanca centrada en el hueco del badge, dibujada a mano (no depende
        // de un asset).
        if (BETATESTER_LABEL.equalsIgnoreCase(badge.label())) {
            Font f = Minecraft.getInstance().font;
            String ch = "B";
            // Centers the glyph in the 10px box; max(0) keeps it at the left or top edge if the
            // font is larger.
            int tx = x + Math.max(0, (BADGE_SIZE - f.width(ch)) / 2);
            int ty = y + Math.max(0, (BADGE_SIZE - f.lineHeight) / 2);
            // Blanca, sin sombra.
            context.text(f, ch, tx, ty, 0xFFFFFFFF, false);
            return BADGE_SIZE + BADGE_GAP;
        }
        // Try bundled texture first (no network needed) — branch on platform
        // so Kick and TikTok labels don't collide with Twitch's ones:
        //   - Twitch: "moderator", "vip", "broadcaster", "sub", …
        //   - Kick:   "mod", "vip", "broadcaster", "subscriber", "founder", "og",
        //             "partner"
        //   - TikTok: "moderator", "mod", "wanted", "zeres", "telsanix"
        Identifier tex = resolveBuiltinTex(badge, platform);
        if (tex != null) {
            // Bundled textures are drawn straight to 10×10, sampling the full texture.
            context.blit(RenderPipelines.GUI_TEXTURED, tex,
                    x, y, 0, 0, BADGE_SIZE, BADGE_SIZE, BADGE_SIZE, BADGE_SIZE);
            return BADGE_SIZE + BADGE_GAP;
        }

        // Try remote texture (any platform, via TextureCache)
        if (hasRemoteIcon(badge)) {
            RemoteTexture rt = TextureCache.INSTANCE.getOrLoad(badge.imageUrl(), platform);
            if (rt != null && rt.isReady()) {
                int w = rt.getWidth(), h = rt.getHeight();
                // Zero-size textures fall back to a 1:1 scale to avoid division by zero.
                if (w <= 0 || h <= 0) { w = BADGE_SIZE; h = BADGE_SIZE; }
                float scaleX = (float) BADGE_SIZE / w;
                float scaleY = (float) BADGE_SIZE / h;
                // Scale is applied around the translated origin so the badge stays at x,y whatever
                // the source size.
                context.pose().pushMatrix();
                context.pose().translate(x, y);
                context.pose().scale(scaleX, scaleY);
                context.blit(RenderPipelines.GUI_TEXTURED, rt.getTextureId(),
                        0, 0, 0f, 0f, w, h, w, h);
                context.pose().popMatrix();
                return BADGE_SIZE + BADGE_GAP;
            }
        }

        return 0;
    }

    /** True if the badge carries a real image URL we'd actually fetch as a texture. */
    private static boolean hasRemoteIcon(ChatBadge badge) {
        String url = badge.imageUrl();
        if (url == null || url.isEmpty()) return false;
        // Any other string, such as a bare name or relative path, counts as no icon and yields
        // width 0.
        return url.startsWith("http://")
            || url.startsWith("https://")
            || url.startsWith("file://")
            || isLocalPath(url);
    }

    /**
     * True if `s` looks like an absolute local filesystem path: Windows
     * (`C:\...`, `D:/...`) or POSIX (`/...`).
     */
    private static boolean isLocalPath(String s) {
        // Drive-letter form: a letter, a colon, then either slash, e.g. "C:\img.png" or
        // "d:/img.png".
        if (s.length() >= 3
            && s.charAt(1) == ':'
            && (s.charAt(2) == '\\' || s.charAt(2) == '/')) {
            char c = s.charAt(0);
            return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
        }
        // POSIX absolute path; this also accepts a protocol-relative URL like "//host/x".
        return s.startsWith("/");
    }

    // ---- Platform-aware built-in texture lookup ----

    /**
     * Dispatch to the per-platform resolver. Kick and TikTok use their own
     * tables so a "mod" on one platform never paints the other's mod icon;
     * every other platform uses the Twitch table.
     */
    private static Identifier resolveBuiltinTex(ChatBadge badge, Platform platform) {
        // Lookups are case-sensitive, unlike the betatester check, so "MOD" finds no bundled icon.
        if (platform == Platform.KICK)    return resolveKickTexQuiet(badge.label());
        if (platform == Platform.TIKTOK)  return resolveTiktokTexQuiet(badge.label());
        // Any platform other than Kick or TikTok, including YouTube, uses the Twitch table.
        return resolveTex(badge.label());
    }

    /**
     * Lookup for TikTok-style badge labels. Returns null for unknown labels.
     */
    private static Identifier resolveTiktokTexQuiet(String setId) {
        if (setId == null) return null;
        return switch (setId) {
            case "moderator", "mod" -> MOD_TEX;
            case "wanted", "wanted/1" -> WANTED_TEX;
            case "zeres", "zeres/1" -> ZERES_TEX;
            case "telsanix" -> TELSANIX_TEX;
            default -> null;
        };
    }

    /**
     * Lookup helper for Kick-style badge setIds. Mapea los badges que Kick
     * devuelve a sus iconos propios de Kick (más los compartidos wanted,
     * zeres y telsanix).
     */
    private static Identifier resolveKickTexQuiet(String setId) {
        if (setId == null) return null;
        return switch (setId) {
            // On Kick "founder" shares the subscriber icon, while in the Twitch table it has its
            // own texture.
            case "subscriber", "sub", "founder" -> KICK_SUB_TEX;  // Kick aliases founder→subscriber
            case "moderator", "mod"             -> KICK_MOD_TEX;
            case "vip"                          -> KICK_VIP_TEX;
            case "broadcaster", "streamer",
                 "og", "channel_owner"          -> KICK_STREAM_TEX;
            // Kick has no "/1"-suffixed wanted alias, unlike the Twitch and TikTok tables.
            case "partner", "verified", "verificado" -> KICK_VERIFIED_TEX;
            case "wanted"                       -> WANTED_TEX;
            case "zeres", "zeres/1"             -> ZERES_TEX;
            case "telsanix"                    -> TELSANIX_TEX;
            default                             -> null;
        };
    }

    /**
     * Maps known Twitch badge setIds to bundled texture resources.
     */
    private static Identifier resolveTex(String setId) {
        if (setId == null) return null;
        return switch (setId) {
            // This table is tried after the betatester check, so "betatester" never reaches it.
            case "founder" -> FOUNDER_TEX;
            case "subscriber", "sub" -> SUB_TEX;
            // Diferenciamos "head moderator" del "moderator" regular, con
            // varios alias del mismo label.
            case "head_mod", "head-moderator", "headmoderator", "lead_moderator", "leadmoderator" -> HEAD_MOD_TEX;
            // Head-moderator aliases are matched separately above and get their own icon.
            case "moderator", "mod" -> MOD_TEX;
            case "vip" -> VIP_TEX;
            case "broadcaster", "streamer" -> STREAMERS_TEX;
            case "partner", "verified", "verificado" -> VERIFICADO_TEX;
            case "wanted", "wanted/1" -> WANTED_TEX;
            case "zeres", "zeres/1" -> ZERES_TEX;
            case "telsanix" -> TELSANIX_TEX;
            // artista: cubre los labels "artist-badge"/"artist" y el alias "artista".
            case "artist-badge", "artist", "artista" -> ARTISTA_TEX;
            case "bot" -> BOT_TEX;
            default -> null;
        };
    }
}
