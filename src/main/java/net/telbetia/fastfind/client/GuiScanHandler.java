/*
 * Keeps the slot-match list up to date by rescanning the open container screen on two paths: once
 * right after a screen initialises, and again at the end of every client tick while a container
 * screen is shown. Both paths call the same scan, which rebuilds the list the render handler
 * reads.
 */
package net.telbetia.fastfind.client;

import net.telbetia.fastfind.FastFindConstants;
import net.telbetia.fastfind.procedures.InventoryGuiLogic;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Client GUI Scan Handler.
 * Triggers GUI scanning on screen initialization and each client tick.
 */
@EventBusSubscriber(modid = FastFindConstants.MODID, value = Dist.CLIENT)
public class GuiScanHandler {
    
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            // The scan is handed to the client's task executor with the captured screen rather
            // than run inside the event call.
            Minecraft.getInstance().execute(() -> InventoryGuiLogic.scanCurrentGuiForItem(containerScreen));
        }
    }
    
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The per-tick rescan picks up items moving between slots and changes to the searched item
        // while the screen stays open.
        if (mc.gui.screen() instanceof AbstractContainerScreen<?> containerScreen) {
            InventoryGuiLogic.scanCurrentGuiForItem(containerScreen);
        }
    }
    
}
