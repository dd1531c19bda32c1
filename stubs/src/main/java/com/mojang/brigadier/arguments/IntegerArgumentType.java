// Stand-in for Brigadier's IntegerArgumentType (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A whole number within [min, max]. */
public final class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min;
    private final int max;

    private IntegerArgumentType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> ctx, String name) { return ctx.getArgument(name, Integer.class); }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // This stub reads up to the next space, whereas Brigadier reads only number characters and
        // leaves the rest, such as "abc" in "5abc", to the dispatcher.
        String s = reader.readUnquotedString();
        int v;
        try {
            v = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw new CommandSyntaxException(s.isEmpty() ? "Expected integer" : "Invalid integer '" + s + "'");
        }
        if (v < min) { reader.setCursor(start); throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v); }
        if (v > max) { reader.setCursor(start); throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + v); }
        return v;
    }
}
