// Stand-in for Minecraft's Items: the vanilla items the mod and its runs use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.Consumable;

public final class Items {
    public static final Item SHEARS = register("shears", new Item.Properties().stacksTo(1));
    public static final Item BREAD = register("bread", new Item.Properties().component(DataComponents.CONSUMABLE, new Consumable(1.6F)));

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
