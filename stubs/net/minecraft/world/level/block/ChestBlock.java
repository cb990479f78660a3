// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * A chest, single or one half of a double chest.
 */
public class ChestBlock extends Block {
    public static final Property<ChestType> TYPE = new Property<>("type");
    public static final Property<Direction> FACING = new Property<>("facing");

    /** @return the side of a chest half that its other half stands on: a quarter turn clockwise from its facing for LEFT, counter-clockwise for RIGHT */
    public static Direction getConnectedDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(TYPE) == ChestType.LEFT ? facing.getClockWise() : facing.getClockWise().getOpposite();
    }

    @Override
    public BlockState defaultBlockState() {
        return super.defaultBlockState().setValue(TYPE, ChestType.SINGLE).setValue(FACING, Direction.NORTH);
    }
}
