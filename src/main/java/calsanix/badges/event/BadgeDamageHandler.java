/*
 * Handles damage to server players who wear the hunger-shield badge, using Fabric's allow-damage
 * event, so that food level pays for hits before health does. Void damage, kill damage and
 * starvation pass through unchanged. For any other hit, while the player has food above zero, the
 * handler cancels vanilla damage and plays the hurt feedback itself: sound, direction indicator,
 * hurt animation, invulnerability ticks and knockback. The damage is then taken from food first,
 * then from absorption, then from health. A player with zero food takes normal damage.
 */
package calsanix.badges.event;

import calsanix.badges.badge.BadgeManager;
import calsanix.badges.index.ModBadges;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;

public class BadgeDamageHandler {
    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Non-players and players without the badge skip every branch and reach the final
            // return true, so they take normal damage.
            if (entity instanceof ServerPlayer player && hasHungerShieldBadge(player)) {
                // These sources bypass the shield, so the void, kill and starvation can still hurt
                // a badge wearer whatever their food level.
                if (source.is(DamageTypes.FELL_OUT_OF_WORLD) || source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.STARVE)) {
                    return true;
                }
                // Each absorbed hit sets 20 invulnerable ticks below. While more than 10 of them
                // remain, further hits are cancelled outright, so one burst of hits can't drain
                // food several times.
                if (player.getInvulnerableTime() > 10) {
                    return false;
                }

                FoodData foodData = player.getFoodData();
                // Food level is an int, widened to float so it can be compared with and reduced by
                // the float damage amount.
                float currentHunger = foodData.getFoodLevel();

                if (currentHunger > 0.0F) {
                    // A null player argument broadcasts the damage type's hurt sound to everyone
                    // nearby, the victim included.
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(), source.type().effects().sound(), player.getSoundSource(), 1.0F, 1.0F);
                    // The direct entity, such as a projectile, is preferred over the causing
                    // entity so that the indicator points where the hit came from.
                    Entity attacker = source.getDirectEntity() != null ? source.getDirectEntity() : source.getEntity();
                    double dX, dZ;
                    if (attacker != null) {
                        dX = attacker.getX() - player.getX();
                        dZ = attacker.getZ() - player.getZ();
                        player.indicateDamage(dX, dZ);
                    } else {
                        player.indicateDamage(0.0, 0.0);
                    }
                    // Vanilla's hurt path is cancelled by the false return, so the hurt animation
                    // fields are set by hand.
                    player.hurtTime = 10;
                    player.hurtDuration = 10;
                    player.setInvulnerableTime(20);
                    if (attacker instanceof LivingEntity livingAttacker) {
                        dX = livingAttacker.getX() - player.getX();
                        dZ = livingAttacker.getZ() - player.getZ();
                        // While attacker and player stand within 0.01 blocks horizontally (squared
                        // distance under 1.0E-4), a tiny random direction is rolled instead, so
                        // knockback never gets a zero vector.
                        while (dX * dX + dZ * dZ < 1.0E-4) {
                            dX = (Math.random() - Math.random()) * 0.01;
                            dZ = (Math.random() - Math.random()) * 0.01;
                        }
                        player.knockback(0.4F, dX, dZ, source, amount);
                        // The extra push is the attacker's knockback attribute plus 1 when
                        // sprinting. For example, a sprinting attacker with an attribute of 0
                        // gives 1, which pushes the player 0.5 along the attacker's facing and 0.1
                        // up.
                        double extraKnockback = livingAttacker.getAttributeValue(Attributes.ATTACK_KNOCKBACK);
                        if (livingAttacker.isSprinting()) {
                            ++extraKnockback;
                        }
                        if (extraKnockback > 0.0) {
                            float yawRad = livingAttacker.getYRot() * Mth.DEG_TO_RAD;
                            player.push(-Mth.sin(yawRad) * extraKnockback * 0.5, 0.1, Mth.cos(yawRad) * extraKnockback * 0.5);
                        }
                        player.syncVelocity = true;
                    }

                    // The int cast truncates. With 7 food and 2.5 damage, food becomes 4, not 4.5.
                    if (currentHunger >= amount) {
                        foodData.setFoodLevel((int) (currentHunger - amount));
                    } else {
                        // Example: 3 food, 8 damage and 2 absorption leave 5 over; food drops to
                        // 0, absorption drops to 0, and health loses the remaining 3.
                        float leftoverDamage = amount - currentHunger;
                        foodData.setFoodLevel(0);

                        float absorption = player.getAbsorptionAmount();
                        if (absorption > 0.0F) {
                            if (absorption >= leftoverDamage) {
                                player.setAbsorptionAmount(absorption - leftoverDamage);
                                leftoverDamage = 0.0F;
                            } else {
                                player.setAbsorptionAmount(0.0F);
                                leftoverDamage -= absorption;
                            }
                        }

                        if (leftoverDamage > 0.0F) {
                            player.setHealth(player.getHealth() - leftoverDamage);
                        }
                        if (player.isDeadOrDying()) player.hurtServer(player.level(), source, 0.1F);
                    }
                    // Reached whenever food was above zero, so vanilla damage never also applies
                    // on this path.
                    return false;
                }
            }
            return true;
        });
    }
    private static boolean hasHungerShieldBadge(ServerPlayer player) {
        return BadgeManager.hasBadge(player, ModBadges.HUNGER_SHIELD);
    }
}
