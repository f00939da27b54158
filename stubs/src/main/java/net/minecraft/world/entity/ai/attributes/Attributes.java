// Stand-in for Minecraft's Attributes: the stats the mod reads and modifies, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed", 0.1);
    public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = create("water_movement_efficiency", 0.0);
    public static final Holder<Attribute> OXYGEN_BONUS = create("oxygen_bonus", 0.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = create("attack_knockback", 0.0);

    private static Holder<Attribute> create(String name, double defaultValue) {
        return Holder.direct(new Attribute("attribute.name." + name, defaultValue));
    }
}
