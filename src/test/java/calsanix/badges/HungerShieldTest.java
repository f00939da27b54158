/*
 * Checks that the hunger shield badge pays damage from food before health, that its HUD replaces
 * the food bar with shield hearts, and that equipping the meower badge kills the player. hud()
 * collects the identifiers of every sprite the HUD draws in one frame.
 */
package calsanix.badges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calsanix.badges.index.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class HungerShieldTest {
    @Test
    void damageIsPaidWithFoodFirst() {
        ServerPlayer player = TestWorld.open();
        ServerLevel level = player.level();
        TestWorld.equip(player, ModItems.HUNGER_SHIELD_BADGE);
        ServerPlayer attacker = new ServerPlayer(level);
        attacker.setPos(2, 0, 0);
        DamageSource hit = level.damageSources().mobAttack(attacker);
        level.playedSounds.clear();

        // A 3.5 hit is paid as 4 food, so food drops from 20 to 16 and health stays 20. hurtServer
        // returns false, but the hurt sound plays and the knockback pushes the player away from
        // the attacker at x=2 (negative x).
        assertFalse(player.hurtServer(level, hit, 3.5F));
        assertEquals(20, player.getHealth());
        assertEquals(16, player.getFoodData().getFoodLevel());
        assertEquals(Identifier.withDefaultNamespace("entity.player.hurt"), level.playedSounds.getFirst().sound());
        assertTrue(player.getDeltaMovement().x < 0);
        // The second immediate hit falls in the invulnerability window and takes no food.
        player.hurtServer(level, hit, 3.5F);
        assertEquals(16, player.getFoodData().getFoodLevel());

        player.setInvulnerableTime(0);
        player.getFoodData().setFoodLevel(4);
        player.setAbsorptionAmount(2);
        // A 10 hit with 4 food and 2 absorption is paid as 4 from food, then 2 from absorption,
        // then the remaining 4 from health (20 to 16).
        player.hurtServer(level, hit, 10);
        assertEquals(0, player.getFoodData().getFoodLevel());
        assertEquals(0, player.getAbsorptionAmount());
        assertEquals(16, player.getHealth());

        player.setInvulnerableTime(0);
        player.getFoodData().setFoodLevel(20);
        // Out-of-world damage bypasses the shield: health goes from 16 to 11 and food is
        // untouched.
        player.hurtServer(level, level.damageSources().fellOutOfWorld(), 5);
        assertEquals(11, player.getHealth());
        assertEquals(20, player.getFoodData().getFoodLevel());

        ServerPlayer unshielded = TestWorld.open();
        // Without the badge the same 3.5 hit comes off health (20 to 16.5) and no food is spent.
        unshielded.hurtServer(unshielded.level(), unshielded.level().damageSources().mobAttack(attacker), 3.5F);
        assertEquals(16.5F, unshielded.getHealth());
        assertEquals(20, unshielded.getFoodData().getFoodLevel());
    }

    private static List<Identifier> hud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().gui.hud.extract(graphics);
        return graphics.sprites.stream().map(GuiGraphicsExtractor.Sprite::sprite).toList();
    }

    @Test
    void hudShowsShieldHeartsInsteadOfFood() {
        ServerPlayer player = TestWorld.open();
        TestWorld.equip(player, ModItems.HUNGER_SHIELD_BADGE);
        // Food 7 is drawn as 3 full hearts and 1 half heart over 10 containers, so each heart
        // stands for 2 food points.
        player.getFoodData().setFoodLevel(7);
        List<Identifier> sprites = hud();
        assertFalse(sprites.stream().anyMatch(s -> s.getPath().startsWith("hud/food")));
        assertEquals(10, sprites.stream().filter(Identifier.withDefaultNamespace("hud/heart/container")::equals).count());
        assertEquals(3, sprites.stream().filter(Badges.id("hud/heart/full")::equals).count());
        assertEquals(1, sprites.stream().filter(Badges.id("hud/heart/half")::equals).count());

        // The Hunger effect switches the hearts to their hunger variants with the same counts.
        player.addEffect(new MobEffectInstance(MobEffects.HUNGER));
        sprites = hud();
        assertEquals(3, sprites.stream().filter(Badges.id("hud/heart/hunger_full")::equals).count());
        assertEquals(1, sprites.stream().filter(Badges.id("hud/heart/hunger_half")::equals).count());

        // Once the badge is off, the vanilla bar returns with all ten food backgrounds and no
        // heart sprites.
        TestWorld.takeOff(player);
        sprites = hud();
        assertEquals(10, sprites.stream().filter(Identifier.withDefaultNamespace("hud/food_empty")::equals).count());
        assertFalse(sprites.stream().anyMatch(s -> s.getPath().startsWith("hud/heart")));
    }

    @Test
    void meowerKillsItsWearer() {
        ServerPlayer player = TestWorld.open();
        TestWorld.equip(player, ModItems.MEOWER_BADGE);
        assertTrue(player.isDeadOrDying());
    }
}
