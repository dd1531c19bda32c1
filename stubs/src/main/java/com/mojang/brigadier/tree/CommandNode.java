// Stand-in for Brigadier's CommandNode (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

/** A node of the command tree: its children, the command it runs and who may use it. */
public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Command<S> command;
    private final Predicate<S> requirement;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    public Command<S> getCommand() { return command; }

    public boolean canUse(S source) { return requirement.test(source); }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    public CommandNode<S> getChild(String name) { return children.get(name); }

    /** Adds a child; a child with the same name is merged into the existing one. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.get(node.getName());
        if (old == null) {
            children.put(node.getName(), node);
        } else {
            for (CommandNode<S> c : node.getChildren()) old.addChild(c);
            // Brigadier instead sets the new command on the old node; this keeps an existing
            // command.
            if (node.getCommand() != null && old.getCommand() == null) {
                // keep the merged node's command: replace the old node, carrying its children over
                for (CommandNode<S> c : old.getChildren()) node.addChild(c);
                children.put(node.getName(), node);
            }
        }
    }
}
