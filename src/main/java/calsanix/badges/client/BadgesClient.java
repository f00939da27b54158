/*
 * Client entry point that wires up badge tooltips, input forwarding, the food bar overlay, a swim
 * HUD hook and the bloom particle. Tooltip callbacks swap the generic slot lines on badge items
 * for one chest badge line. An end-of-tick listener watches the use and jump keys. On each change
 * it stores the new state on the local player and sends it to the server as a payload.
 */
package calsanix.badges.client;

import calsanix.badges.Badges;
import calsanix.badges.badge.Badge;
import calsanix.badges.badge.BadgeManager;
import calsanix.badges.client.event.DolphinSwimHudEvent;
import calsanix.badges.client.particle.BadgeBloomParticle;
import calsanix.badges.item.BadgeItem;
import calsanix.badges.network.BadgeJumpPayload;
import calsanix.badges.network.BadgeUsePayload;
import calsanix.badges.util.BadgeSpritesData;
import calsanix.badges.util.BadgeSpritesTooltipComponent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class BadgesClient implements ClientModInitializer {

    /**
     * Key states from the previous client tick; starting at false means the first press is seen as
     * a change.
     */
    private boolean lastPressed = false;
    private boolean lastJumping = false;

    @Override
    public void onInitializeClient() {
        ClientTooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof BadgeSpritesData badgeData && !badgeData.sprites().isEmpty()) {

                // Only the first sprite in the list is shown; data with an empty list or of
                // another type gets null.
                return new BadgeSpritesTooltipComponent(badgeData.sprites().getFirst(), badgeData.name(), badgeData.description().getString(), badgeData.bind(), badgeData.attribute(), badgeData.customEffectText());
            }
            return null;
        });

        ItemTooltipCallback.EVENT.register((stack, tooltipContext, type, lines) -> {
            Item item = stack.getItem();
            if (item instanceof BadgeItem badgeItem) {
                // Slot lines are matched by translation key; plain text lines are matched by the
                // words they contain.
                lines.removeIf(component -> {
                    ComponentContents contents = component.getContents();
                    if (contents instanceof TranslatableContents translatable) {
                        String key = translatable.getKey();
                        return key.equals("trinkets.tooltip.slots.any")
                            || key.equals("trinkets.tooltip.slots.list")
                            || key.equals("trinkets.tooltip.slots.single");
                    } else {
                        return component.getString().contains("Equippable in");
                    }
                });

                Player player = Minecraft.getInstance().player;
                if (player != null) {
                    Badge conflictPrimary = BadgeManager.getConflict(badgeItem.getBadge(), player, "chest/badge");
                    Badge conflictSecondary = BadgeManager.getConflict(badgeItem.getBadge(), player, "chest/secondary_badge");
                    // The single-slot line is added back only when neither the primary nor the
                    // secondary badge slot reports a conflict for the local player; with no player
                    // loaded, no line is added.
                    if (conflictPrimary == null && conflictSecondary == null) {
                        lines.add(Component.translatable("trinkets.tooltip.slots.single", Component.translatable("trinkets.slot.chest.badge")).withStyle(ChatFormatting.GRAY));
                    }
                }
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;

            boolean pressed = client.options.keyUse.isDown();
            // Sending only on change means one payload per press and one per release, rather than
            // one every tick.
            if (pressed != lastPressed) {
                client.player.setAttached(Badges.HOLDING_USE, pressed);
                ClientPlayNetworking.send(new BadgeUsePayload(pressed));
                lastPressed = pressed;
            }

            boolean jumping = client.options.keyJump.isDown();
            if (jumping != lastJumping) {

                client.player.setAttached(Badges.HOLDING_JUMP, jumping);
                ClientPlayNetworking.send(new BadgeJumpPayload(jumping));
                lastJumping = jumping;
            }

        });

        CustomHudOverlay.register();
        DolphinSwimHudEvent.init();
        ParticleProviderRegistry.getInstance().register(Badges.BADGE_BLOOM_PARTICLE, BadgeBloomParticle.Factory::new);
    }
}
