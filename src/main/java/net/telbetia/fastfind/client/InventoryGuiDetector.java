package net.telbetia.fastfind.client;

import java.util.ArrayList;
import java.util.List;

import net.telbetia.fastfind.procedures.ScanProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Shared client state. Each scan clears slotsWithItem and refills it, so readers only ever see the
 * latest result.
 */
@Mod.EventBusSubscriber(modid = "fastfind", value = Dist.CLIENT)
public class InventoryGuiDetector {
    public static Item searchedItem = null;
    public static final List<Integer> slotsWithItem = new ArrayList<>();

    @SubscribeEvent
    public static void onGuiOpen(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            // Scans once when a container screen opens, so highlights show without waiting for a
            // tick.
            Minecraft.m_91087_().execute(() -> scanCurrentGuiForItem(containerScreen));
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both START and END phases. Scanning only at END avoids two scans
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Rescans every tick while a container screen is open, so the highlights follow moved or
        // changed stacks.
        if (mc.f_91080_ instanceof AbstractContainerScreen<?> containerScreen) {
            scanCurrentGuiForItem(containerScreen);
        }
    }

    /**
     * Returns the live list, not a copy. Its contents change on the next scan.
     */
    public static List<Integer> getSlotsWithItem() {
        return slotsWithItem;
    }

    public static void scanCurrentGuiForItem(AbstractContainerScreen<?> screen) {
        Item currentSearchedItem = ScanProcedure.getSearchedItem();
        // With no active search, clear the results so no stale highlights remain.
        if (currentSearchedItem == null) {
            slotsWithItem.clear();
            searchedItem = null;
            return;
        }

        if (currentSearchedItem != searchedItem) {
            searchedItem = currentSearchedItem;
        }

        slotsWithItem.clear();
        AbstractContainerMenu menu = screen.m_6262_();
        for (int i = 0; i < menu.f_38839_.size(); i++) {
            Slot slot = menu.m_38853_(i);
            // The item is compared by reference (==), so any stack of that item matches whatever
            // its count or data.
            if (!slot.m_7993_().m_41619_() && slot.m_7993_().m_41720_() == searchedItem) {
                slotsWithItem.add(i);
            }
        }
    }
}
