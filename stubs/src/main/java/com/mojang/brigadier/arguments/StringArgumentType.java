// Stand-in for Brigadier's StringArgumentType (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A single word, or (greedy) the whole rest of the line. */
public final class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) { this.greedy = greedy; }

    public static StringArgumentType word() { return new StringArgumentType(false); }

    public static StringArgumentType greedyString() { return new StringArgumentType(true); }

    public static String getString(CommandContext<?> ctx, String name) { return ctx.getArgument(name, String.class); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String s = greedy ? reader.readRemaining() : reader.readUnquotedString();
        if (s.isEmpty()) throw new CommandSyntaxException("Expected string");
        return s;
    }
}
