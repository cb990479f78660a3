// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

/**
 * An item type.
 */
public class Item {
    private final Identifier id;

    public Item(Identifier id) {
        this.id = id;
    }

    public String getDescriptionId() {
        return "item." + id.namespace() + "." + id.path();
    }
}
