// Stand-in for Minecraft's BlockStateProperties: the shared block state properties the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final int MAX_AGE_3 = 3;
    public static final IntegerProperty AGE_3 = IntegerProperty.create("age", 0, 3);
    public static final EnumProperty<Direction> HORIZONTAL_FACING = EnumProperty.create("facing", List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
    public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
}
