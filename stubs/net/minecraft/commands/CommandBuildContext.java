// Stand-in for Minecraft's CommandBuildContext: the registries that command arguments read.
package net.minecraft.commands;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

/**
 * Registry access for command arguments.
 *
 * @param items the item registry
 */
public record CommandBuildContext(Registry<Item> items) {
}
