// Stand-in for Minecraft's GuiGraphicsExtractor (written from the mod's calls; not the game's code).
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Draws the GUI into an off-screen java.awt image, in GUI pixels, through the pose stack's
 * translate and scale.
 */
public class GuiGraphicsExtractor {
    private final BufferedImage target;
    private final Graphics2D g;
    private final TextureManager textures;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private Font tooltipFont;
    private List<Component> tooltip;
    private int tooltipX;
    private int tooltipY;

    public GuiGraphicsExtractor(BufferedImage target, TextureManager textures) {
        this.target = target;
        this.textures = textures;
        this.g = target.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setComposite(AlphaComposite.SrcOver);
    }


    public Matrix3x2fStack pose() { return pose; }

    private Graphics2D at() {
        g.setTransform(new AffineTransform(pose.m00, pose.m01, pose.m10, pose.m11, pose.m20, pose.m21));
        return g;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        if (x2 < x1) { int t = x1; x1 = x2; x2 = t; }
        if (y2 < y1) { int t = y1; y1 = y2; y2 = t; }
        Graphics2D gr = at();
        gr.setColor(new Color(color, true));
        gr.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        if (x2 < x1) { int t = x1; x1 = x2; x2 = t; }
        if (y2 < y1) { int t = y1; y1 = y2; y2 = t; }
        Graphics2D gr = at();
        gr.setPaint(new GradientPaint(0, y1, new Color(colorTop, true), 0, y2, new Color(colorBottom, true)));
        gr.fillRect(x1, y1, x2 - x1, y2 - y1);
        gr.setPaint(null);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        font.draw(at(), Component.literal(text == null ? "" : text), x, y, color, shadow);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        font.draw(at(), text, x, y, color, true);
    }

    public void centeredText(Font font, Component text, int centerX, int y, int color) {
        text(font, text, centerX - font.width(text) / 2, y, color);
    }

    /**
     * Draws the part (u, v, width, height) of {@code texture}, seen as textureWidth × textureHeight,
     * at (x, y) in the same size.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        // The pipeline argument is ignored. The texture image is scaled onto the AWT canvas under
        // the current pose with source-over blending, whereas the game draws the quad through the
        // given render pipeline.
        BufferedImage img = textures.imageFor(texture);
        double sx = (double) img.getWidth() / textureWidth;
        double sy = (double) img.getHeight() / textureHeight;
        at().drawImage(img, x, y, x + width, y + height,
                (int) Math.round(u * sx), (int) Math.round(v * sy),
                (int) Math.round((u + width) * sx), (int) Math.round((v + height) * sy), null);
    }

    /** Shows {@code lines} as a tooltip at the mouse once the frame's drawing is done. */
    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int mouseX, int mouseY) {
        this.tooltipFont = font;
        this.tooltip = new ArrayList<>(lines);
        this.tooltipX = mouseX;
        this.tooltipY = mouseY;
    }

    /** Draws the tooltip asked for during this frame, on top of everything. */
    public void drawDeferredTooltip() {
        if (tooltip == null) return;
        List<String> lines = new ArrayList<>();
        for (Component c : tooltip) lines.addAll(List.of(c.getString().split("\n")));
        Font f = tooltipFont;
        int w = 0;
        for (String s : lines) w = Math.max(w, f.width(s));
        int h = lines.size() * (f.lineHeight + 1);
        int x = tooltipX + 12;
        int y = tooltipY - 12;
        if (x + w + 4 > target.getWidth()) x = Math.max(4, tooltipX - 16 - w);
        if (y + h + 4 > target.getHeight()) y = target.getHeight() - h - 4;
        if (y < 4) y = 4;
        pose.pushMatrix().identity();
        fill(x - 3, y - 3, x + w + 3, y + h + 2, 0xF0100010);
        fill(x - 3, y - 3, x + w + 3, y - 2, 0x505000FF);
        fill(x - 3, y + h + 1, x + w + 3, y + h + 2, 0x5028007F);
        int ly = y;
        for (String s : lines) {
            text(f, s, x, ly, 0xFFFFFFFF, true);
            ly += f.lineHeight + 1;
        }
        pose.popMatrix();
        tooltip = null;
    }

    public void dispose() { g.dispose(); }
}
