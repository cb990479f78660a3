// Stand-in for Brigadier's ArgumentType; it parses one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Parses one word of input into a value.
 */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
