/*
 * Serves as the mod's entry point, run once at startup by the loader. It calls each index and
 * handler init, then registers the bloom particle, three trinket slot predicates, a flower patch
 * feature for flower forests, and two client-to-server payloads. Those payloads carry whether the
 * player is holding the use or jump input. The server stores that flag in the per-player
 * HOLDING_USE and HOLDING_JUMP attachments, where badge code on the server can read it.
 */
package calsanix.badges;

import eu.pb4.trinkets.api.TrinketsApi;

import calsanix.badges.component.EquippedBadgeData;
import calsanix.badges.event.BadgeDamageHandler;
import calsanix.badges.event.ModLootEvents;
import calsanix.badges.index.ModBadgeExclusiveSets;
import calsanix.badges.index.ModBadges;
import calsanix.badges.index.ModBlocks;
import calsanix.badges.index.ModItems;
import calsanix.badges.index.ModSounds;
import calsanix.badges.network.BadgeJumpPayload;
import calsanix.badges.network.BadgeUsePayload;
import calsanix.badges.trinket.ExclusiveSetPredicate;
import calsanix.badges.trinket.OnlyBadgesPredicate;
import calsanix.badges.trinket.PrimaryBadgeFilledPredicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Badges implements ModInitializer {
    /**
     * Serves as the namespace for every id built by id() and as the logger name.
     */
    public static final String MOD_ID = "badge-bonanza";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final SimpleParticleType BADGE_BLOOM_PARTICLE = FabricParticleTypes.simple();
    /**
     * Only a key: onInitialize adds whatever placed feature is registered under it to flower
     * forest vegetation.
     */
    public static final ResourceKey<PlacedFeature> PATCH_BADGE_FLOWER = ResourceKey.create(Registries.PLACED_FEATURE, id("patch_badge_flower"));

    /**
     * Per-entity charge value that starts at 0 for a player who has never had it set.
     */
    public static final AttachmentType<Float> BADGE_CHARGE = AttachmentRegistry.createDefaulted(id("badge_charge"), () -> 0f);
    /**
     * Unlike the other attachments, this one is synced, and targetOnly sends it only to the player
     * it is attached to. That lets that player's own client see the server's copy of their
     * use-held flag.
     */
    public static final AttachmentType<Boolean> HOLDING_USE = AttachmentRegistry.builder().initializer(() -> false).syncWith(ByteBufCodecs.BOOL, AttachmentSyncPredicate.targetOnly()).buildAndRegister(id("holding_use"));
    public static final AttachmentType<Boolean> CHARGING = AttachmentRegistry.createDefaulted(id("charging"), () -> false);
    /**
     * Written only by the jump payload receiver below, and not synced back to any client.
     */
    public static final AttachmentType<Boolean> HOLDING_JUMP = AttachmentRegistry.createDefaulted(id("holding_jump"), () -> false);


    /**
     * Builds a namespaced id, for example id("dash_base") gives badge-bonanza:dash_base.
     */
    public static Identifier id(String id) {
        return Identifier.fromNamespaceAndPath(MOD_ID, id);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("It's Bonanzing Time.");

        EquippedBadgeData.init();
        ModBadges.init();
        ModItems.init();
        ModBlocks.init();
        ModSounds.init();
        BadgeDamageHandler.register();
        ModLootEvents.init();

        // The same particle instance is kept in BADGE_BLOOM_PARTICLE, so code can use the field
        // directly.
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, id("badge_bloom"), BADGE_BLOOM_PARTICLE);

        ModBadgeExclusiveSets.init();
        // Each predicate is registered under a namespaced id, so trinket slot definitions can
        // refer to it by name.
        TrinketsApi.registerTrinketPredicate(id("primary_badge_filled"), new PrimaryBadgeFilledPredicate());
        TrinketsApi.registerTrinketPredicate(id("exclusive_set"), new ExclusiveSetPredicate());
        TrinketsApi.registerTrinketPredicate(id("only_badges"), new OnlyBadgesPredicate());

        // Limits the flower patch to the flower forest biome, placed during the vegetal decoration
        // step.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(Biomes.FLOWER_FOREST), GenerationStep.Decoration.VEGETAL_DECORATION, PATCH_BADGE_FLOWER);

        // Registering the codec lets the server decode BadgeUsePayload. The receiver then copies
        // payload.holding() onto the sending player, and the synced attachment echoes it back to
        // that client.
        PayloadTypeRegistry.serverboundPlay().register(BadgeUsePayload.TYPE, BadgeUsePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(BadgeUsePayload.TYPE, (payload, context) -> context.player().setAttached(HOLDING_USE, payload.holding()));

        PayloadTypeRegistry.serverboundPlay().register(BadgeJumpPayload.TYPE, BadgeJumpPayload.CODEC);
        // Stored only on the server, because HOLDING_JUMP has no sync configured.
        ServerPlayNetworking.registerGlobalReceiver(BadgeJumpPayload.TYPE, (payload, context) -> context.player().setAttached(HOLDING_JUMP, payload.holding()));
    }
}
