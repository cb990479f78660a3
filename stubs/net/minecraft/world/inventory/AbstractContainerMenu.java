// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots of an open container.
 */
public class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }
}
