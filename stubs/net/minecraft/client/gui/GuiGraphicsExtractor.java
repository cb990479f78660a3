// Stand-in for Minecraft's GuiGraphicsExtractor: keeps the rectangles filled instead of drawing
// them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a screen frame draws.
 */
public class GuiGraphicsExtractor {
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public final List<Fill> fills = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }
}
