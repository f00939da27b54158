// Stand-in for Minecraft's BoneMealItem: grows the bonemealable block it is used on, on the server, and uses one up.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockState state = context.getLevel().getBlockState(context.getClickedPos());
        if (!(state.getBlock() instanceof BonemealableBlock block)) { return InteractionResult.PASS; }
        if (context.getLevel() instanceof ServerLevel level) {
            // Unlike Minecraft, which first checks isValidBonemealTarget and isBonemealSuccess,
            // this stub always grows the block and uses one item.
            block.performBonemeal(level, level.getRandom(), context.getClickedPos(), state, BonemealSource.ITEM);
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
