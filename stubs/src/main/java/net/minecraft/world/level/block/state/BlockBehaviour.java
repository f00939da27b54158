// Stand-in for Minecraft's BlockBehaviour: the overridable behaviour of a block and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /**
     * Always false here, while Minecraft returns the random-ticking flag set in the properties.
     */
    protected boolean isRandomlyTicking(BlockState state) { return false; }

    public static class Properties {
        boolean hasCollision = true;
        public ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        public Properties noCollision() {
            hasCollision = false;
            return this;
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
    }
}
