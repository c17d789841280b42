// Stand-in for Brigadier's com.mojang.brigadier.arguments.ArgumentType (parses one space-free word).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Takes one word, not a StringReader as Brigadier's does.
     */
    T parse(String word) throws CommandSyntaxException;
}
