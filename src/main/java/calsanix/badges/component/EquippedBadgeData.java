/*
 * Wraps a single badge item stack so it can be stored as a persistent data component under the
 * equipped_badge id.
 */
package calsanix.badges.component;

import com.mojang.serialization.Codec;

import calsanix.badges.Badges;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public record EquippedBadgeData(ItemStack badgeStack) {
	/**
	 * Serializes the record exactly as its stack, with no wrapping field.
	 */
	public static final Codec<EquippedBadgeData> CODEC = ItemStack.CODEC.xmap(EquippedBadgeData::new, EquippedBadgeData::badgeStack);
	public static final DataComponentType<EquippedBadgeData> EQUIPPED_BADGE =
		Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Badges.id("equipped_badge"),
			DataComponentType.<EquippedBadgeData>builder()
				.persistent(CODEC)
				.build());

	/**
	 * Calling it loads the class, which runs the registration above; it has no other effect.
	 */
	public static void init() {}
}
