// Stand-in for Brigadier's CommandDispatcher (written from the mod's calls; not Brigadier's code).
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** The command tree; parses a command line and runs the command it names. */
public final class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // Returns the merged node in the tree; Brigadier returns the one just built.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /**
     * Parses {@code input} (without the leading slash) and runs the matching command.
     * An unknown command or a bad argument throws, and nothing runs.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> node = parse(root, new StringReader(input), source, args);
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    /** The node whose command the rest of the line names; fills {@code args}. */
    private CommandNode<S> parse(CommandNode<S> node, StringReader r, S source, Map<String, Object> args)
            throws CommandSyntaxException {
        int start = r.getCursor();
        CommandSyntaxException error = null;
        // fixed words are tried before typed arguments
        List<CommandNode<S>> children = new ArrayList<>();
        for (CommandNode<S> c : node.getChildren()) if (c instanceof LiteralCommandNode) children.add(c);
        for (CommandNode<S> c : node.getChildren()) if (!(c instanceof LiteralCommandNode)) children.add(c);
        // Unlike Brigadier, argument siblings are still tried when a matching literal fails
        // deeper; Brigadier tries only that literal.
        for (CommandNode<S> child : children) {
            if (!child.canUse(source)) continue;
            r.setCursor(start);
            Map<String, Object> a = new LinkedHashMap<>(args);
            try {
                if (child instanceof LiteralCommandNode<S> lit) {
                    if (!r.readUnquotedString().equals(lit.getLiteral())) continue;
                } else {
                    a.put(child.getName(), ((ArgumentCommandNode<S, ?>) child).getType().parse(r));
                }
                CommandNode<S> found;
                if (r.canRead()) {
                    if (r.peek() != ' ')
                        throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                    r.setCursor(r.getCursor() + 1);
                    found = parse(child, r, source, a);
                } else {
                    if (child.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
                    found = child;
                }
                args.clear();
                args.putAll(a);
                return found;
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command");
    }
}
