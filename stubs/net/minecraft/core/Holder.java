// Stand-in for Minecraft's Holder.
package net.minecraft.core;

/**
 * Holds a registry value.
 */
@FunctionalInterface
public interface Holder<T> {
    T value();
}
