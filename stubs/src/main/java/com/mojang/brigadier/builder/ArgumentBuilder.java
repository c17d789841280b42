// Stand-in for Brigadier's com.mojang.brigadier.builder.ArgumentBuilder (the builders are the command tree's nodes).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

/**
 * Builders double as tree nodes here; Brigadier builds separate CommandNode objects with build().
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    final ArgumentType<?> type; // null for a literal
    public Command<S> command;
    public final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    // A node given again (same name) is merged into the existing one.
    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> node) {
        ArgumentBuilder<S, ?> old = children.putIfAbsent(node.name, node);
        if (old != null) {
            if (node.command != null) old.command = node.command;
            node.children.values().forEach(old::then);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) { this.command = command; return (T) this; }

    // The child taking the next word: the literal of that name, else the first argument that parses it.
    public ArgumentBuilder<S, ?> next(String word, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> literal = children.get(word);
        if (literal != null && literal.type == null) return literal;
        CommandSyntaxException error = new CommandSyntaxException(name.isEmpty() ? "Unknown command" : "Incorrect argument for command");
        for (ArgumentBuilder<S, ?> c : children.values()) {
            if (c.type != null) try {
                context.arguments.put(c.name, c.type.parse(word));
                return c;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
