// Stand-in for Minecraft's Component (written from the mod's calls; not the game's code).
package net.minecraft.network.chat;

import java.util.List;
import java.util.function.BiConsumer;

/** A piece of styled text with child parts. */
public interface Component {

    static MutableComponent literal(String s) { return new MutableComponent(s, null, null); }

    /** Text looked up by key in the lang files on the class path (the key itself when missing). */
    static MutableComponent translatable(String key) { return new MutableComponent(null, key, new Object[0]); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }

    static MutableComponent empty() { return new MutableComponent("", null, null); }

    /** Own text, without children. */
    String contents();

    Style getStyle();

    List<Component> getSiblings();

    /** Plain text of this part and all children (§ codes are kept, as the game does). */
    default String getString() {
        StringBuilder sb = new StringBuilder();
        visit((st, s) -> sb.append(s), Style.EMPTY);
        return sb.toString();
    }

    /** Calls {@code out} for each non-empty part with its resolved style, in reading order. */
    default void visit(BiConsumer<Style, String> out, Style parent) {
        Style st = getStyle().applyTo(parent);
        String c = contents();
        if (!c.isEmpty()) out.accept(st, c);
        for (Component sib : getSiblings()) sib.visit(out, st);
    }
}
