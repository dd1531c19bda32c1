// Stand-in for Brigadier's StringArgumentType (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The whole rest of the line (greedy). */
public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {}

    public static StringArgumentType greedyString() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> ctx, String name) { return ctx.getArgument(name, String.class); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String s = reader.readRemaining();
        // Brigadier accepts an empty rest; this stub throws.
        if (s.isEmpty()) throw new CommandSyntaxException("Expected string");
        return s;
    }
}
