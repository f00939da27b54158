// Stand-in for Minecraft's BlockPlaceContext: who places a block where.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class BlockPlaceContext extends UseOnContext {
    /**
     * The hand is always the main hand here.
     */
    public BlockPlaceContext(Player player, BlockPos pos) { super(player, InteractionHand.MAIN_HAND, pos); }
}
