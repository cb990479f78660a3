/*
 * Draws a translucent red square over each listed slot of a container screen, placing each 16 by
 * 16 square at that slot's own x and y within the menu.
 */
package net.telbetia.fastfind.client;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

public class GuiRenderHelper {

    public static void renderHighlightSlots(AbstractContainerScreen<?> screen, List<Integer> slotsWithItem, GuiGraphicsExtractor guiGraphics) {
        if (guiGraphics == null) return;

        for (int slotIndex : slotsWithItem) {
            // Indices outside the current menu's slot list are skipped, so a stale or mismatched
            // index list cannot throw.
            if (slotIndex < 0 || slotIndex >= screen.getMenu().slots.size()) {
                continue; 
            }
            Slot slot = screen.getMenu().slots.get(slotIndex);
            int x = slot.x;
            int y = slot.y;
            int width = 16;
            int height = 16;
            // ARGB value: alpha 0x80 gives roughly half opacity over a red fill.
            int color = 0x80FF0000; 
            guiGraphics.fill(x, y, x + width, y + height, color);
        }
    }
}
