/*
 * Badge with empty tick, equip and unequip hooks; beyond what Badge itself does with the
 * identifier passed to its constructor, it adds no behaviour.
 */
package calsanix.badges.badge;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class SpiderBadge extends Badge {

    public SpiderBadge(Identifier id) {
        super(id);
    }

    @Override
    public void tick(ServerLevel level, Player player) {

    }

    @Override
    public void onEquip(ServerPlayer player) {

    }

    @Override
    public void onUnequip(ServerPlayer player) {

    }

}
