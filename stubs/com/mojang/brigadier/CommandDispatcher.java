// Stand-in for Brigadier's CommandDispatcher: walks the registered literal/argument tree word by
// word and runs the command of the node it ends on.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Holds the command tree and runs typed commands against it.
 */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        Map<String, Object> arguments = new HashMap<>();
        // Unlike Brigadier, which reads arguments from a StringReader so one argument can span
        // spaces and picks among every matching child, this stub hands each node exactly one word
        // and takes the first match.
        for (String word : input.trim().split(" +")) {
            node = match(nodes, word, arguments);
            nodes = node.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S> match(List<ArgumentBuilder<S>> nodes, String word, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at: " + word);
        for (ArgumentBuilder<S> node : nodes) {
            if (node.getType() == null) {
                if (node.getName().equals(word)) return node;
                continue;
            }
            try {
                arguments.put(node.getName(), node.getType().parse(word));
                return node;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
