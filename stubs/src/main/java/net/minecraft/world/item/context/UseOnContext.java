// Stand-in for Minecraft's UseOnContext: who uses the item in which hand on which block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    /**
     * Unlike Minecraft, the level and the held item are read through the player, so the player
     * must not be null.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Level getLevel() { return player.level(); }

    public BlockPos getClickedPos() { return pos; }

    public ItemStack getItemInHand() { return player.getItemInHand(hand); }

    public Direction getHorizontalDirection() { return Direction.fromYRot(player.getYRot()); }
}
