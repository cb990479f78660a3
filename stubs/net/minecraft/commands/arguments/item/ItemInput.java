// Stand-in for Minecraft's ItemInput.
package net.minecraft.commands.arguments.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

/**
 * A parsed item argument.
 *
 * @param item the item
 */
public record ItemInput(Holder<Item> item) {
}
