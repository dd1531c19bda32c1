// Stand-in for Brigadier's Command (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** What a command node runs; returns a result count. */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
