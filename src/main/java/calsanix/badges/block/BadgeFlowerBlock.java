/*
 * Makes a two-block tall flower that also carries a horizontal FACING in its block state. The
 * constructor's default is the lower half facing north.
 */
package calsanix.badges.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * The grown two-block badge flower; it keeps the facing of the seedling it grew from.
 */
public class BadgeFlowerBlock extends TallFlowerBlock {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

    public BadgeFlowerBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(HALF, DoubleBlockHalf.LOWER)
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent call must come first so HALF is registered. The constructor's
        // registerDefaultState then sets both HALF and FACING, and Minecraft throws if either
        // property is missing from the definition.
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }
}
