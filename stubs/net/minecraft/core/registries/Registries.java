// Stand-in for Minecraft's Registries; here the item registry itself rather than its key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * The game's registries.
 */
public class Registries {
    public static final Registry<Item> ITEM = Items.REGISTRY;
}
