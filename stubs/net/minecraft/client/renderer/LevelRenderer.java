// Stand-in for Minecraft's world renderer: keeps the block faces outlined instead of drawing them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Collects what a world frame draws.
 */
public class LevelRenderer {
    public record Face(BlockPos pos, Direction face) {
    }

    public final List<Face> faces = new ArrayList<>();

    public void outlineFace(BlockPos pos, Direction face) {
        faces.add(new Face(pos, face));
    }
}
