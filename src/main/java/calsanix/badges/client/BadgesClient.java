package calsanix.badges.client;

import calsanix.badges.Badges;
import calsanix.badges.client.event.DolphinSwimHudEvent;
import calsanix.badges.client.particle.BadgeBloomParticle;
import calsanix.badges.network.BadgeJumpPayload;
import calsanix.badges.network.BadgeUsePayload;
import calsanix.badges.util.BadgeSpritesData;
import calsanix.badges.util.BadgeSpritesTooltipComponent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;

/**
 * Client entry point: tooltip rendering, key-state syncing, HUD overlay and the bloom particle.
 */
public class BadgesClient implements ClientModInitializer {

    /**
     * Previous key states, so a packet is sent only when a key is pressed or released, not every
     * tick.
     */
    private boolean lastPressed = false;
    private boolean lastJumping = false;

    @Override
    public void onInitializeClient() {
        ClientTooltipComponentCallback.EVENT.register(data -> {
            // Tooltips with an empty sprite list fall back to default handling because null is
            // returned.
            if (data instanceof BadgeSpritesData badgeData && !badgeData.sprites().isEmpty()) {

                return new BadgeSpritesTooltipComponent(badgeData.sprites().getFirst(), badgeData.name(), badgeData.description().getString(), badgeData.bind(), badgeData.attribute(), badgeData.customEffectText());
            }
            return null;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;

            boolean pressed = client.options.keyUse.isDown();
            if (pressed != lastPressed) {
                // The attachment is set locally as well as sent, so client code reading
                // HOLDING_USE sees the new state without waiting for the server.
                client.player.setAttached(Badges.HOLDING_USE, pressed);
                ClientPlayNetworking.send(new BadgeUsePayload(pressed));
                lastPressed = pressed;
            }

            boolean jumping = client.options.keyJump.isDown();
            if (jumping != lastJumping) {

                // FlutterBadge reads HOLDING_JUMP on the server, which relies on this packet being
                // sent whenever the key state changes.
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
