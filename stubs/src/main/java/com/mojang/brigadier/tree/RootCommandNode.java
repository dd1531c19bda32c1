// Stand-in for Brigadier's RootCommandNode (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier.tree;

/** The root of the command tree. */
public final class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }

    @Override
    public String getName() { return ""; }
}
