/*
 * Turns mouse input over overlay hot spots into actions: each method asks InteractiveLayer.findAt
 * for the region under the cursor and switches on its kind. Left clicks open links or copy names
 * and emotes, right clicks on a username open ModActionScreen, and renderHover draws an outline
 * plus a tooltip. The class keeps no state of its own, so results follow whatever regions
 * InteractiveLayer holds at call time.
 */
package com.telsanix.render;

import com.telsanix.model.Platform;
import com.telsanix.screen.ModActionScreen;

import java.awt.Desktop;
import java.net.URI;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class OverlayInteraction {

    private OverlayInteraction() {}

    /**
     * Returns true whenever any region is hit, even a badge that triggers nothing, so the click is
     * consumed; an emote is copied wrapped in colons, so Kappa becomes :Kappa:.
     */
    public static boolean handleClick(double mx, double my) {
        InteractiveLayer.Region r = InteractiveLayer.findAt(mx, my);
        if (r == null) return false;
        switch (r.kind()) {
            case URL -> openUrl(r.primary());
            case USERNAME -> copyToClipboard(r.primary());
            case EMOTE -> copyToClipboard(":" + r.primary() + ":");
            default -> {}
        }
        return true;
    }

    /**
     * Only usernames react. When the region carries no message, the user id falls back to the
     * primary text and the platform to TWITCH. Returning false lets other right clicks pass on.
     */
    public static boolean handleRightClick(double mx, double my) {
        InteractiveLayer.Region r = InteractiveLayer.findAt(mx, my);
        if (r != null && r.kind() == InteractiveLayer.Kind.USERNAME) {
            Minecraft mc = Minecraft.getInstance();
            if (mc == null) return false;
            String userId = r.msg() != null ? r.msg().author().platformUserId() : r.primary();
            String msgId = r.msg() != null ? r.msg().id() : null;
            mc.gui.setScreen(new ModActionScreen(mc.gui.screen(), r.primary(), userId, msgId, r.msg(),
                    r.msg() != null ? r.msg().platform() : Platform.TWITCH, (int) mx, (int) my));
            return true;
        }
        return false;
    }

    public static void renderHover(GuiGraphicsExtractor context, int mouseX, int mouseY) {
        InteractiveLayer.Region r = InteractiveLayer.findAt(mouseX, mouseY);
        if (r == null) return;

        // The outline sits one pixel outside the region: x=10, y=20, w=30, h=8 gives a box from
        // 9,19 to 41,29, drawn as four one-pixel strips.
        int hx = r.x() - 1;
        int hy = r.y() - 1;
        int hw = r.w() + 2;
        int hh = r.h() + 2;
        int color = 0x80FFFFFF;
        context.fill(hx, hy, hx + hw, hy + 1, color);
        context.fill(hx, hy + hh - 1, hx + hw, hy + hh, color);
        context.fill(hx, hy, hx + 1, hy + hh, color);
        context.fill(hx + hw - 1, hy, hx + hw, hy + hh, color);

        String label = formatTooltip(r);
        if (label == null || label.isEmpty()) return;
        Font tr = Minecraft.getInstance().font;
        context.setComponentTooltipForNextFrame(tr, List.of(Component.literal(label)), mouseX, mouseY);
    }

    private static String formatTooltip(InteractiveLayer.Region r) {
        // The switch has no default, so it must cover every Kind constant and a new kind will not
        // compile until it is handled here; the § codes are Minecraft text formatting.
        return switch (r.kind()) {
            case URL -> "§b⚡ Abrir §f" + r.primary();
            case USERNAME -> "§3" + r.primary() + " §8(clic = copiar)";
            case EMOTE -> "§e" + r.primary() + (r.secondary() != null ? " §8(" + r.secondary() + ")" : "");
            case BADGE -> "§6" + r.primary();
        };
    }

    private static void openUrl(String url) {
        if (url == null || url.isEmpty()) return;
        // The URL is copied first so the link is still reachable when no browser is available or
        // browse throws, because that exception is swallowed below.
        copyToClipboard(url);

        try {
            if (Desktop.isDesktopSupported()
                    && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            }
        } catch (Exception e) {
            // Sin navegador disponible: la URL ya quedó en el portapapeles.
        }
    }

    private static void copyToClipboard(String text) {
        if (text == null) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.keyboardHandler == null) return;
        mc.keyboardHandler.setClipboard(text);
    }
}
