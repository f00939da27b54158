/*
 * Seedling plant that ages through four stages and then turns into the two-block badge flower. Its
 * block state carries an age of 0 to 3 and a facing chosen at placement. Random ticks raise the
 * age by one. At age 3 they replace the seedling with lower and upper flower halves that keep the
 * same facing, but only when the block above is air. Bonemeal runs the same growth with a chance
 * roll.
 */
package calsanix.badges.block;

import calsanix.badges.index.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BadgeFlowerSeedlingBlock extends BushBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;
    /**
     * Facing is copied onto both flower halves, so the grown flower points the same way the
     * seedling did.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

    public BadgeFlowerSeedlingBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(AGE, 0)
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE, FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Facing is the opposite of the placer's horizontal look direction, so the seedling faces
        // back toward them.
        return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.getValue(AGE);

        // Each random tick moves one stage, e.g. age 2 becomes 3; growing into the flower needs a
        // later tick after age reaches 3.
        if (age < BlockStateProperties.MAX_AGE_3) {
            level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_ALL);
            return;
        }

        // A blocked space leaves the seedling at age 3; because ticking stays on, it retries on
        // later random ticks.
        if (!level.getBlockState(pos.above()).isAir()) {
            return;
        }

        Direction currentFacing = state.getValue(FACING);

        BlockState lower = ModBlocks.BADGE_FLOWER.defaultBlockState()
                .setValue(TallFlowerBlock.HALF, DoubleBlockHalf.LOWER)
                .setValue(HorizontalDirectionalBlock.FACING, currentFacing);

        BlockState upper = ModBlocks.BADGE_FLOWER.defaultBlockState()
                .setValue(TallFlowerBlock.HALF, DoubleBlockHalf.UPPER)
                .setValue(HorizontalDirectionalBlock.FACING, currentFacing);

        // Lower half goes in first, replacing the seedling; UPDATE_ALL updates neighbours and sends
        // the change to clients.
        level.setBlock(pos, lower, Block.UPDATE_ALL);
        level.setBlock(pos.above(), upper, Block.UPDATE_ALL);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // True for every state, including age 3, so a blocked seedling keeps checking for space.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
        int age = state.getValue(AGE);

        // A roll under 0.3 advances one stage. When the roll fails, or age is already 3, control
        // falls through to the flower step. For example, age 1 with a roll of 0.5 grows straight
        // into the flower if the space above is air.
        if (age < BlockStateProperties.MAX_AGE_3 && level.getRandom().nextFloat() < 0.3f) {
            level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_ALL);
            return;
        }

        if (!level.getBlockState(pos.above()).isAir()) {
            return;
        }

        Direction currentFacing = state.getValue(FACING);

        BlockState lower = ModBlocks.BADGE_FLOWER.defaultBlockState()
                .setValue(TallFlowerBlock.HALF, DoubleBlockHalf.LOWER)
                .setValue(HorizontalDirectionalBlock.FACING, currentFacing);

        BlockState upper = ModBlocks.BADGE_FLOWER.defaultBlockState()
                .setValue(TallFlowerBlock.HALF, DoubleBlockHalf.UPPER)
                .setValue(HorizontalDirectionalBlock.FACING, currentFacing);

        // Same order as randomTick: the lower half replaces the seedling first, then the upper
        // half goes above.
        level.setBlock(pos, lower, Block.UPDATE_ALL);
        level.setBlock(pos.above(), upper, Block.UPDATE_ALL);
    }
}
