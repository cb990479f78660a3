/*
 * After each container screen finishes drawing, paints a translucent green square over every slot
 * whose index is in the list kept by InventoryGuiLogic. The handler only reads that list, so the
 * highlight shows whatever the latest scan left there.
 */
package net.telbetia.fastfind.client;

import java.util.List;

import net.telbetia.fastfind.FastFindConstants;
import net.telbetia.fastfind.procedures.InventoryGuiLogic;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Client GUI Render Handler.
 * Renders slot highlighting when container screens are open.
 */
@EventBusSubscriber(modid = FastFindConstants.MODID, value = Dist.CLIENT)
public class GuiRenderHandler {

    @SubscribeEvent
    public static void onRenderGui(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?> screen) {
            GuiGraphicsExtractor guiGraphics = event.getGuiGraphics();
            List<Integer> slotsWithItem = InventoryGuiLogic.getSlotsWithItem();
            
            if (slotsWithItem == null || slotsWithItem.isEmpty()) {
                return;
            }
            
            for (int slotIndex : slotsWithItem) {
                // Indices may come from a scan of a different menu, so any index outside this
                // menu's slot list is skipped instead of causing an out-of-bounds lookup.
                if (slotIndex >= 0 && slotIndex < screen.getMenu().slots.size()) {
                    Slot slot = screen.getMenu().slots.get(slotIndex);
                    // Slot coordinates are relative to the container's top-left corner; adding
                    // leftPos/topPos gives screen pixels, e.g. leftPos 100 plus slot.x 8 gives
                    // 108.
                    int slotX = screen.leftPos + slot.x;
                    int slotY = screen.topPos + slot.y;
                    
                    // Highlight the slot with a semi-transparent green overlay
                    guiGraphics.fill(slotX, slotY, slotX + 16, slotY + 16, 0x8800FF00); // green overlay
                }
            }
        }
    }

}
