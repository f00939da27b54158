/*
 * Applies swim boosts while equipped. Equipping adds an oxygen bonus. Each tick adds the
 * swim-speed modifier while the player is underwater and removes it otherwise. Unequipping removes
 * both modifiers, then resets and syncs the player's DolphinSwimComponent. The ability is bound to
 * the client's use key.
 */
package calsanix.badges.badge;

import com.mojang.datafixers.util.Pair;

import calsanix.badges.Badges;
import calsanix.badges.component.DolphinSwimComponent;
import calsanix.badges.index.ModComponentInitializer;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class DolphinSwimBadge extends Badge {
    public static final Identifier SWIM_ID = Badges.id("dolphin_swim");
    /**
     * Both modifiers share SWIM_ID but sit on different attributes, so they do not collide. Swim
     * efficiency is scaled ×1.75, while oxygen bonus gets a flat +0.5.
     */
    public static final AttributeModifier SWIM_MODIFIER = new AttributeModifier(SWIM_ID, 0.75, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    public static final AttributeModifier OXYGEN_MODIFIER = new AttributeModifier(SWIM_ID, 0.5, AttributeModifier.Operation.ADD_VALUE);

    public DolphinSwimBadge(Identifier id) {
        super(id);
    }

    @Override
    public KeyMapping getAbilityKey() {
        // Reads the key from the client's options, so this override relies on a client game
        // instance.
        return Minecraft.getInstance().options.keyUse;
    }

    @Override
    public void tick(ServerLevel level, Player player) {
        AttributeInstance attr = player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY);

        if (attr == null) {
            return;
        }

        // The modifier is toggled on every tick, so leaving the water removes the speed boost on
        // the next tick.
        if (player.isUnderWater()) {
            if (!attr.hasModifier(SWIM_MODIFIER.id())) {
                attr.addTransientModifier(SWIM_MODIFIER);
            }
        } else {
            attr.removeModifier(SWIM_MODIFIER.id());
        }
    }

    @Override
    public void onEquip(ServerPlayer player) {
        AttributeInstance oxygen = player.getAttribute(Attributes.OXYGEN_BONUS);

        if (oxygen != null) {
            oxygen.addTransientModifier(OXYGEN_MODIFIER);
        }
    }

    @Override
    public void onUnequip(ServerPlayer player) {
        AttributeInstance attr = player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY);
        AttributeInstance oxygen = player.getAttribute(Attributes.OXYGEN_BONUS);

        if (attr != null) {
            attr.removeModifier(SWIM_MODIFIER.id());
        }

        if (oxygen != null) {
            oxygen.removeModifier(OXYGEN_MODIFIER.id());
        }

        // Resetting and then syncing pushes the cleared component state to clients after the badge
        // comes off.
        DolphinSwimComponent component = ModComponentInitializer.DOLPHIN_SWIM.get(player);
        component.reset();
        component.sync();
    }

    @Override
    public List<Pair<Holder<Attribute>, AttributeModifier>> getAttributeModifiers() {
        return List.of(
          Pair.of(Attributes.WATER_MOVEMENT_EFFICIENCY, SWIM_MODIFIER),
          Pair.of(Attributes.OXYGEN_BONUS, OXYGEN_MODIFIER)
        );
    }
}
