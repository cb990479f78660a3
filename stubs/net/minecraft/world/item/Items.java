// Stand-in for Minecraft's Items: a handful of the game's items, registered in the item registry.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

/**
 * The game's items.
 */
public class Items {
    public static final Registry<Item> REGISTRY = new Registry<>();

    public static final Item AIR = register("air");
    public static final Item DIAMOND = register("diamond");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");

    private static Item register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        return REGISTRY.register(id, new Item(id));
    }
}
