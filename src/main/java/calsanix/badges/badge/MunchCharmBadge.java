/*
 * Badge whose only behaviour is supplying extra tooltip text; its tick, equip and unequip hooks
 * are empty.
 */
package calsanix.badges.badge;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class MunchCharmBadge extends Badge {

    public MunchCharmBadge(Identifier id) {
        super(id);
    }

    @Override
    public void tick(ServerLevel level, Player player) {

    }

    @Override
    public Component getCustomEffectText() {
        // The text comes from the translation key, styled gold, and is not built from any badge
        // state.
        return Component.translatable("tooltip.badge.munch_charm.effects").withStyle(ChatFormatting.GOLD);
    }

    @Override
    public void onEquip(ServerPlayer player) {

    }

    @Override
    public void onUnequip(ServerPlayer player) {

    }
}
