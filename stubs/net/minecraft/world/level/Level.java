// Stand-in for Minecraft's Level: block states and block entities by position.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A world of blocks; every position not set holds air.
 */
public class Level {
    private static final BlockState AIR = new Block().defaultBlockState();

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Unlike Minecraft, whose setBlock takes update flags and has the block make its own block
     * entity, this stub stores the given block entity and updates nothing else.
     */
    public void setBlock(BlockPos pos, BlockState state, BlockEntity blockEntity) {
        states.put(pos, state);
        if (blockEntity == null) blockEntities.remove(pos);
        else blockEntities.put(pos, blockEntity);
    }
}
