// Stand-in for Minecraft's MutableComponent (written from the mod's calls; not the game's code).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A literal or translatable text whose style and children can be changed. */
public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String contents() {
        if (literal != null) return literal;
        String pattern = Language.getInstance().getOrDefault(key);
        if (args.length == 0) return pattern;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            plain[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try {
            return String.format(pattern, plain);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public List<Component> getSiblings() { return siblings; }

    public MutableComponent append(Component c) {
        siblings.add(c);
        return this;
    }

    public MutableComponent setStyle(Style s) {
        this.style = s;
        return this;
    }

    public MutableComponent withColor(int rgb) {
        this.style = style.withColor(rgb);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting f) {
        this.style = style.withColor(f);
        return this;
    }

    @Override
    public String toString() { return getString(); }
}
