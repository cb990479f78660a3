/*
 * Keeps a shared list of slot indices in the open container screen whose stack holds the item
 * ScanProcedure reports as searched. The list is rebuilt when a container screen finishes
 * initialising, through a task handed to the Minecraft instance. It is rebuilt again at the end of
 * every client tick while such a screen is open, so it follows items as they move between slots.
 * Callers of getSlotsWithItem receive this same mutable list.
 */
package net.telbetia.fastfind.client;

import java.util.ArrayList;
import java.util.List;

import net.telbetia.fastfind.FastFindConstants;
import net.telbetia.fastfind.procedures.ScanProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = FastFindConstants.MODID, value = Dist.CLIENT)
public class InventoryGuiDetector {
    public static Item searchedItem = null;
    /**
     * Final and cleared then refilled in place rather than replaced, so a reference obtained from
     * getSlotsWithItem sees every rebuild.
     */
    public static final List<Integer> slotsWithItem = new ArrayList<>();

    @SubscribeEvent
    public static void onGuiOpen(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            Minecraft.getInstance().execute(() -> scanCurrentGuiForItem(containerScreen));
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Post is posted once, at the end of each tick.
        Minecraft mc = Minecraft.getInstance();
        if (mc.gui.screen() instanceof AbstractContainerScreen<?> containerScreen) {
            scanCurrentGuiForItem(containerScreen);
        }
    }

    public static List<Integer> getSlotsWithItem() {
        return slotsWithItem;
    }

    public static void scanCurrentGuiForItem(AbstractContainerScreen<?> screen) {
        Item currentSearchedItem = ScanProcedure.getSearchedItem();
        // With no searched item, both the indices and the cached item are cleared, so nothing
        // remains highlighted.
        if (currentSearchedItem == null) {
            slotsWithItem.clear();
            searchedItem = null;
            return;
        }

        if (currentSearchedItem != searchedItem) {
            searchedItem = currentSearchedItem;
        }

        slotsWithItem.clear();
        AbstractContainerMenu menu = screen.getMenu();
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.getSlot(i);
            // Empty stacks are skipped first, then the Item is compared by identity, so any stack
            // of that item matches whatever its count.
            if (!slot.getItem().isEmpty() && slot.getItem().getItem() == searchedItem) {
                slotsWithItem.add(i);
            }
        }
    }
}
