// Stand-in for Minecraft's Items: the vanilla items the mod and its runs use.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.Consumable;

public final class Items {
    public static final Item SHEARS = register("shears", new Item.Properties().stacksTo(1), Item::new);
    /**
     * Only a 1.6-second consumable here, while Minecraft's bread also carries a food component
     * that restores hunger.
     */
    public static final Item BREAD = register("bread", new Item.Properties().component(DataComponents.CONSUMABLE, new Consumable(1.6F)), Item::new);
    public static final Item BONE_MEAL = register("bone_meal", new Item.Properties(), BoneMealItem::new);

    private static Item register(String name, Item.Properties properties, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
