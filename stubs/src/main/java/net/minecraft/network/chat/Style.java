// Stand-in for Minecraft's Style (written from the mod's calls; not the game's code).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Immutable text style: colour, bold, click and hover events. Unset parts come from the parent. */
public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null);

    private final Integer color;
    private final Boolean bold;
    private final ClickEvent clickEvent;
    private final HoverEvent hoverEvent;

    private Style(Integer color, Boolean bold, ClickEvent clickEvent, HoverEvent hoverEvent) {
        this.color = color;
        this.bold = bold;
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    public Style withColor(ChatFormatting f) {
        if (f == null) return this;
        if (f.isColor()) return new Style(f.rgb(), bold, clickEvent, hoverEvent);
        if (f == ChatFormatting.BOLD) return new Style(color, true, clickEvent, hoverEvent);
        if (f == ChatFormatting.RESET) return EMPTY;
        // Italic, underline and other formats are ignored here; the game applies them.
        return this;
    }

    public Style withColor(int rgb) { return new Style(rgb & 0xFFFFFF, bold, clickEvent, hoverEvent); }

    public Style withClickEvent(ClickEvent e) { return new Style(color, bold, e, hoverEvent); }

    public Style withHoverEvent(HoverEvent e) { return new Style(color, bold, clickEvent, e); }

    /** This style with its unset parts taken from {@code parent}. */
    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                clickEvent != null ? clickEvent : parent.clickEvent, hoverEvent != null ? hoverEvent : parent.hoverEvent);
    }

    /** RGB colour or null when unset. */
    public Integer getColor() { return color; }

    public boolean isBold() { return bold != null && bold; }
}
