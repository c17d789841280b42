// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext.
package com.mojang.brigadier.context;

import com.google.common.primitives.Primitives;
import java.util.*;

public class CommandContext<S> {
    private final S source;
    public final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }

    public S getSource() { return source; }

    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        // A missing and a mistyped argument give one message here; Brigadier's messages differ.
        if (!Primitives.wrap(type).isInstance(value)) throw new IllegalArgumentException("No argument '" + name + "' of " + type);
        return Primitives.wrap(type).cast(value);
    }
}
