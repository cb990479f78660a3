package net.telbetia.fastfind.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;

/**
 * Handles GUI-specific logic for slot highlighting.
 * Scans open container screens for the searched item.
 */
public class InventoryGuiLogic {

    /**
     * Client-side copy of the item last scanned for. It is null after a scan that saw no searched
     * item.
     */
    public static Item searchedItem = null;
    /**
     * The render handler reads this same list. It is rebuilt in place on each scan rather than
     * replaced.
     */
    public static final List<Integer> slotsWithItem = new ArrayList<>();

    /**
     * Get the list of slots containing the searched item.
     * 
     * @return List of slot indices
     */
    public static List<Integer> getSlotsWithItem() {
        return slotsWithItem;
    }

    /**
     * Scan the current GUI for the searched item.
     * Populates the slotsWithItem list with matching slot indices.
     * 
     * @param screen The container screen to scan
     */
    public static void scanCurrentGuiForItem(AbstractContainerScreen<?> screen) {
        Item currentSearchedItem = ScanProcedure.getSearchedItem();
        
        if (currentSearchedItem == null) {
            slotsWithItem.clear();
            searchedItem = null;
            return;
        }
        
        // Update cached item if changed
        if (currentSearchedItem != searchedItem) {
            searchedItem = currentSearchedItem;
        }
        
        // Cleared before every scan, so indices from an earlier menu never survive.
        slotsWithItem.clear();
        AbstractContainerMenu menu = screen.getMenu();
        
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.getSlot(i);
            // Compares by item identity only. Count and components are ignored, so any stack of
            // that item matches.
            if (!slot.getItem().isEmpty() && slot.getItem().getItem() == searchedItem) {
                slotsWithItem.add(i);
            }
        }
    }

}
