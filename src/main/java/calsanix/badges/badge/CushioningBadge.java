/*
 * Tracks, for each player wearing this badge, the greatest fall distance reached during the
 * current airborne stretch. The value resets to 0 on landing and on equip, and is dropped on
 * unequip.
 */
package calsanix.badges.badge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class CushioningBadge extends Badge {

    /**
     * Keyed by UUID because one badge instance is shared by every wearer.
     */
    private final Map<UUID, Float> maxFall = new HashMap<>();

    public CushioningBadge(Identifier id) {
        super(id);
    }

    @Override
    public void tick(ServerLevel level, Player player) {
        UUID id = player.getUUID();
        // For example, a fall distance of 3 then 5 stores 5, and touching the ground resets the
        // value to 0.
        if (!player.onGround()) {
            float current = (float) player.fallDistance;
            float prev = maxFall.getOrDefault(id, 0f);
            maxFall.put(id, Math.max(prev, current));
        } else {
            maxFall.put(id, 0f);
        }
    }

    @Override
    public void onEquip(ServerPlayer player) {
        maxFall.put(player.getUUID(), 0f);
    }

    @Override
    public void onUnequip(ServerPlayer player) {
        // Removing the entry keeps players who took the badge off from lingering in the map.
        maxFall.remove(player.getUUID());
    }

    @Override
    public Component getCustomEffectText() {
        return Component.translatable("tooltip.badge.cushioning.effects").withStyle(ChatFormatting.GOLD);
    }
}
