/*
 * The item form of a badge, hooked into the trinkets API. Right-clicking equips it into one of two
 * chest badge slots. Ticks, equips and unequips are passed to the wrapped Badge for server
 * players, and incompatible slots are refused. BadgeManager decides compatibility and conflicts
 * for a given slot id, both when the item is used and when trinkets asks canEquip. The hover text
 * warns in red about a conflict in either slot, and a custom tooltip image carries the badge's
 * sprite, name, description, modifiers and ability text.
 */
package calsanix.badges.item;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;
import eu.pb4.trinkets.api.callback.TrinketCallback;

import calsanix.badges.Badges;
import calsanix.badges.badge.Badge;
import calsanix.badges.badge.BadgeManager;
import calsanix.badges.util.BadgeSpritesData;
import calsanix.badges.util.Utils;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class BadgeItem extends Item implements TrinketCallback {
    private final Badge badge;

    public BadgeItem(Badge badge, Properties properties) {
        // Stack size 1 and the badge tooltip style are applied whatever properties the caller
        // passed.
        super(properties.stacksTo(1).component(DataComponents.TOOLTIP_STYLE, Badges.id("badge")));
        this.badge = badge;
    }

    public Identifier getBadgeId() {
        return badge.getId();
    }

    public String getBadgePath() {
        return badge.getId().getPath();
    }

    public Badge getBadge() {
        return badge;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Equipping is decided on the server; the client always gets PASS.
        if (level.isClientSide()) return InteractionResult.PASS;

        ItemStack held = player.getItemInHand(hand);
        TrinketAttachment attachment = TrinketsApi.getAttachment(player);
        if (attachment == null) return InteractionResult.PASS;

        // Crouching targets the secondary badge slot
        String targetSlotId = player.isCrouching() ? "chest/secondary_badge" : "chest/badge";
        // The conflict is looked up before the compatibility check. If the badge is incompatible
        // but no conflicting badge is reported, the item fails without a message.
        Badge conflict = BadgeManager.getConflict(getBadge(), player, targetSlotId);
        if (!BadgeManager.isCompatible(this.getBadge(), player, targetSlotId)) {
            if (conflict == null) return InteractionResult.FAIL;
            // A conflict with the same id means this badge is already worn, which has its own
            // message.
            Component message = conflict.getId().equals(getBadgeId())
                                ? Component.translatable("tooltip.badge-bonanza.incompatible_self")
                                : Component.translatable("tooltip.badge-bonanza.incompatible", conflict.getDisplayName(true));
            player.sendOverlayMessage(message
                    .copy()
                    .withStyle(ChatFormatting.RED)
            );
            return InteractionResult.FAIL;
        }
        // All equipped slots are scanned, and only the one whose id matches the target slot is
        // acted on.
        for (TrinketSlotAccess slot : attachment.equipped(s -> true, false)) {
            if (slot.slotType().getId().equals(targetSlotId)) {
                ItemStack current = slot.get();
                // A slot holding a non-badge item is left alone, and if nothing else matches the
                // method ends in PASS.
                if (current.isEmpty() || current.getItem() instanceof BadgeItem) {
                    // Swaps the items: a copy of the held badge goes into the slot and the old
                    // badge goes into the hand. For example, wearing dash and using flutter puts
                    // flutter in the slot and dash in the hand.
                    slot.set(held.copy());
                    player.setItemInHand(hand, current.isEmpty() ? ItemStack.EMPTY : current);
                    Utils.playSound(player, SoundEvents.ARMOR_EQUIP_GENERIC.value());
                    return InteractionResult.CONSUME;
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (entity instanceof ServerPlayer serverPlayerEntity) {
            this.badge.tick(serverPlayerEntity.level(), serverPlayerEntity);
        }
    }

    @Override
    public boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (entity instanceof Player player) {
            return BadgeManager.isCompatible(this.getBadge(), player, slot.slotType().getId());
        }
        // Entities that aren't players may always equip the badge.
        return true;
    }


    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag tooltipType) {
        Player player = Minecraft.getInstance().player;
        // With no local player, such as on the title screen, no conflict line is added.
        if (player == null) return;
        Badge conflict;
        // The primary slot is checked first and the secondary only if the primary has no conflict,
        // so at most one warning is shown.
        if ((conflict = BadgeManager.getConflict(getBadge(), player, "chest/badge")) == null) conflict = BadgeManager.getConflict(getBadge(), player, "chest/secondary_badge");
        if (conflict != null) {
            Component message = conflict.getId().equals(getBadgeId())
                                ? Component.translatable("tooltip.badge-bonanza.incompatible_self")
                                : Component.translatable("tooltip.badge-bonanza.incompatible", conflict.getDisplayName(true));
            builder.accept(message
                    .copy()
                    .withStyle(ChatFormatting.RED));
        }
    }

    @Override
    public void onEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (entity instanceof ServerPlayer player) {
            this.badge.onEquip(player);
        }
    }

    @Override
    public void onUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (entity instanceof ServerPlayer player) {
            this.badge.onUnequip(player);
        }
    }

    @Override
    public Component getName(ItemStack itemStack) {
        // Every badge item shares one display name; the name of the specific badge is shown in the
        // tooltip image.
        return Component.translatable("item.badge-bonanza.badge");
    }

    /**
     * Translation keys and the sprite come from the badge id's path. For a badge whose path is
     * dash, the sprite is container/tooltip/badge/dash and the description key is
     * tooltip.badge.dash.desc. The name key's namespace comes from the item's own registry id.
     */
    public Optional<TooltipComponent> getTooltipImage(ItemStack itemStack) {
        List<Identifier> badgeSprites = List.of(
                Badges.id("container/tooltip/badge/" + getBadgePath())
        );
        Component name = Component.translatable("badge." + getCreatorNamespace(getDefaultInstance()) + "." + getBadgePath());
        Component desc = Component.translatable("tooltip.badge." + getBadgePath() + ".desc");
        return Optional.of(
                new BadgeSpritesData(
                        badgeSprites,
                        name,
                        desc,
                        badge.getAttributeModifiers(),
                        badge.getCustomEffectText(),
                        badge.getAbilityKey()
                )
        );
    }
}
