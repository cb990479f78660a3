// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A block type.
 */
public class Block {
    public BlockState defaultBlockState() {
        return new BlockState(this, Map.of());
    }
}
