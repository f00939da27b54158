/*
 * Serves as the abstract base for every badge: an identifier, optional tooltip text, the attribute
 * modifiers it reports, an optional ability key and a set of ids it cannot be worn with.
 * Subclasses supply the server-side tick and the equip and unequip hooks. Per-player state lives
 * in the subclass, because one instance serves all players.
 */
package calsanix.badges.badge;

import com.mojang.datafixers.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

public abstract class Badge {
    private final Identifier id;
    /**
     * Never assigned here, so getAbilityKey returns null unless a subclass overrides it.
     */
    private KeyMapping ability;
    private final Set<Identifier> exclusiveSet = new HashSet<>();

    public Badge(Identifier id) {
        this.id = id;
    }

    public Identifier getId() {
        return id;
    }

    /**
     * A null result means the badge has no extra effect line.
     */
    public Component getCustomEffectText() {
        return null;
    }

    public List<Pair<Holder<Attribute>, AttributeModifier>> getAttributeModifiers() {
        return List.of();
    }

    public KeyMapping getAbilityKey() {
        return ability;
    }

    /**
     * Also adds the badge's own id. For example, A.addExclusion(B) leaves A's set as {B, A}, so a
     * second copy of A also conflicts.
     */
    public void addExclusion(Identifier id) {
        exclusiveSet.add(id);
        exclusiveSet.add(getId());
    }

    /**
     * Writes the exclusion into both badges' sets, so either side's check finds it.
     */
    public void addMutualExclusion(Badge badge) {
        addExclusion(badge.getId());
        badge.addExclusion(getId());
    }

    public Component getDisplayName(boolean italic) {
        // The translation key follows the id, for example badge-bonanza:dash gives
        // badge.badge-bonanza.dash.
        MutableComponent loc = Component.translatable("badge." + id.getNamespace() + "." + id.getPath());
        return italic ? loc.withStyle(ChatFormatting.ITALIC) : loc;
    }

    public boolean isExclusiveWith(Identifier id) {
        return exclusiveSet.contains(id);
    }

    /**
     * Receives a plain Player, while the equip hooks receive a ServerPlayer.
     */
    public abstract void tick(ServerLevel level, Player player);
    public abstract void onEquip(ServerPlayer player);
    public abstract void onUnequip(ServerPlayer player);

}
