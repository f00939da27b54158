// Stand-in for Minecraft's BushBlock: a small plant that bone meal acts on.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block implements BonemealableBlock {
    public BushBlock(Properties properties) { super(properties); }

    /** Vanilla spreads the bush to a free neighbour; spreading is not stood in for. */
    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {}
}
