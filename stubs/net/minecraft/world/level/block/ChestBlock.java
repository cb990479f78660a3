// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * A chest, single or one half of a double chest.
 */
public class ChestBlock extends Block {
    public static final Property<ChestType> TYPE = new Property<>("type");

    @Override
    public BlockState defaultBlockState() {
        return super.defaultBlockState().setValue(TYPE, ChestType.SINGLE);
    }
}
