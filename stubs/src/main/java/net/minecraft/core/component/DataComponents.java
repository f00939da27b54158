// Stand-in for Minecraft's DataComponents: the vanilla item data kinds the mod uses.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.Consumable;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Identifier> TOOLTIP_STYLE = register("tooltip_style");
    public static final DataComponentType<Consumable> CONSUMABLE = register("consumable");

    private static <T> DataComponentType<T> register(String name) {
        // Built with no codec, whereas in Minecraft these three components are persistent.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), DataComponentType.<T>builder().build());
    }
}
