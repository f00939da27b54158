/*
 * Raises movement speed while equipped, and adds a second boost after sustained sprinting.
 * Equipping applies the base modifier. Each tick counts consecutive sprinting ticks, and on
 * reaching TICKS_TO_BOOST it adds the boost once, with a ring of particles and a sound. Stopping
 * the sprint resets the count and removes only the boost. Unequipping removes both modifiers and
 * the timer.
 */
package calsanix.badges.badge;

import com.mojang.datafixers.util.Pair;

import calsanix.badges.Badges;
import calsanix.badges.util.Utils;

import java.util.List;
import java.util.WeakHashMap;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class DashBadge extends Badge {
    public static final Identifier DASH_BASE_ID = Badges.id("dash_base");
    public static final Identifier DASH_BOOST_ID = Badges.id("dash_boost");

    private static final float BASE_DASH_AMOUNT = 0.15F;
    private static final float BOOST_ADDITION_AMOUNT = 0.15F;
    private static final int TICKS_TO_BOOST = 20;

    /**
     * Weak keys let entries for players no longer referenced elsewhere be collected.
     */
    private final WeakHashMap<Player, Integer> sprintTimers = new WeakHashMap<>();

    /**
     * ADD_MULTIPLIED_TOTAL scales the final speed by 1 + amount. The base alone gives ×1.15, and
     * with the boost the speed becomes 1.15 × 1.15 ≈ 1.32 times its value.
     */
    private static final AttributeModifier BASE_MODIFIER = new AttributeModifier(DASH_BASE_ID, BASE_DASH_AMOUNT, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    private static final AttributeModifier BOOST_MODIFIER = new AttributeModifier(DASH_BOOST_ID, BOOST_ADDITION_AMOUNT, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

    public DashBadge(Identifier id) {
        super(id);
    }

    @Override
    public void tick(ServerLevel level, Player player) {
        // Any non-sprinting tick restarts the count, so the boost needs an unbroken run of
        // sprinting.
        if (!player.isSprinting()) {
            sprintTimers.put(player, 0);

            AttributeInstance attr = player.getAttribute(Attributes.MOVEMENT_SPEED);
            if (attr != null) {
                attr.removeModifier(DASH_BOOST_ID);
            }
            return;
        }

        // The counter becomes 1 on the first sprint tick, so the boost lands on the 20th
        // consecutive sprinting tick.
        int ticks = sprintTimers.getOrDefault(player, 0) + 1;
        sprintTimers.put(player, ticks);

        if (ticks < TICKS_TO_BOOST) {
            return;
        }

        AttributeInstance attr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        // The presence check makes the ring and sound fire only once per sprint, not on every tick
        // after the threshold.
        if (attr != null && !attr.hasModifier(BOOST_MODIFIER.id())) {
            attr.addTransientModifier(BOOST_MODIFIER);
            Utils.spawnRingBehindPlayer(level, player, 5);
            Utils.playSound(player, SoundEvents.WIND_CHARGE_BURST.value(), 1f, 1F);
        }
    }

    @Override
    public void onEquip(ServerPlayer player) {
        sprintTimers.put(player, 0);
        AttributeInstance attr = player.getAttribute(Attributes.MOVEMENT_SPEED);

        // The guard keeps a single copy of the base modifier if equip runs again.
        if (attr != null && !attr.hasModifier(DASH_BASE_ID)) {
            attr.addTransientModifier(BASE_MODIFIER);
        }
    }

    @Override
    public void onUnequip(ServerPlayer player) {
        sprintTimers.remove(player);
        AttributeInstance attr = player.getAttribute(Attributes.MOVEMENT_SPEED);

        if (attr != null) {
            attr.removeModifier(DASH_BASE_ID);
            attr.removeModifier(DASH_BOOST_ID);
        }
    }

    @Override
    public List<Pair<Holder<Attribute>, AttributeModifier>> getAttributeModifiers() {
        // Reports only the base modifier, because the sprint boost is conditional.
        return List.of(Pair.of(Attributes.MOVEMENT_SPEED, BASE_MODIFIER));
    }
}
