/*
 * Draws a row of ten shield icons after the vanilla food bar, each icon worth two food points, for
 * a player wearing the hunger shield badge outside creative mode. Static fields persist between
 * frames. lastFoodLevel detects rises and drops, and foodBlinkEndTick sets how long the row
 * blinks. displayedFoodLevel holds the old value, shown as blinking ghost icons until the blink
 * ends. blinkOnCommand starts the same blink from outside the render callback.
 */
package calsanix.badges.client;

import calsanix.badges.Badges;
import calsanix.badges.badge.BadgeManager;
import calsanix.badges.index.ModBadges;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

@Environment(EnvType.CLIENT)
public class CustomHudOverlay {

    private static final Identifier ELEMENT_ID = Badges.id("hunger_hearts");

    private static final Identifier SHIELD_FULL = Badges.id("hud/heart/full");
    private static final Identifier SHIELD_FULL_BLINKING = Badges.id("hud/heart/full_blinking");
    private static final Identifier SHIELD_HALF = Badges.id("hud/heart/half");
    private static final Identifier SHIELD_HALF_BLINKING = Badges.id("hud/heart/half_blinking");

    private static final Identifier HUNGER_FULL = Badges.id("hud/heart/hunger_full");
    private static final Identifier HUNGER_FULL_BLINKING = Badges.id("hud/heart/hunger_full_blinking");
    private static final Identifier HUNGER_HALF = Badges.id("hud/heart/hunger_half");
    private static final Identifier HUNGER_HALF_BLINKING = Badges.id("hud/heart/hunger_half_blinking");

    private static final Identifier VANILLA_HEART_CONTAINER = Identifier.withDefaultNamespace("hud/heart/container");
    private static final Identifier VANILLA_HEART_CONTAINER_BLINKING = Identifier.withDefaultNamespace("hud/heart/container_blinking");

    /**
     * All three start at a full bar of 20 and are shared by every frame and call.
     */
    private static int lastFoodLevel = 20;
    private static int displayedFoodLevel = 20;
    private static int foodBlinkEndTick = 0;

    public static void register() {
        HudElementRegistry.attachElementAfter(VanillaHudElements.FOOD_BAR, ELEMENT_ID, (drawContext, tickDelta) -> {
            Minecraft mc = Minecraft.getInstance();
            Player player = mc.player;

            if (player == null || player.isCreative() || !hasBadgeEquipped(player)) {
                return;
            }

            int screenWidth = mc.getWindow().getGuiScaledWidth();
            int screenHeight = mc.getWindow().getGuiScaledHeight();

            // Icon i sits at rightX - i*8 - 9, so icon 0 is rightmost; with a scaled width of 320,
            // rightX is 251 and the icons run from x 242 down to 170.
            int rightX = screenWidth / 2 + 91;
            int topY = screenHeight - 39;

            int foodLevel = player.getFoodData().getFoodLevel();
            int tickCount = mc.gui.hud.getGuiTicks();

            // A drop blinks for 20 GUI ticks and a rise for 10; an unchanged level keeps any blink
            // already running.
            if (foodLevel < lastFoodLevel) {
                foodBlinkEndTick = tickCount + 20;
            } else if (foodLevel > lastFoodLevel) {
                foodBlinkEndTick = tickCount + 10;
            }

            // The ghost value lags behind and only catches up with the real level once the blink
            // has ended.
            if (tickCount >= foodBlinkEndTick) {
                displayedFoodLevel = foodLevel;
            }

            int oldFoodLevel = displayedFoodLevel;
            lastFoodLevel = foodLevel;

            // Toggles every 3 ticks: with 10 ticks left, 10/3 is 3, which is odd, so it is on;
            // with 20 left, 20/3 is 6, even, so it is off. Low food adds its own blink for 5 of
            // every 10 ticks.
            boolean damageBlink = foodBlinkEndTick > tickCount && (foodBlinkEndTick - tickCount) / 3 % 2 == 1;
            boolean lowFoodBlink = foodLevel <= 4 && tickCount % 10 < 5;
            boolean blinkContainer = damageBlink || lowFoodBlink;

            boolean hasHungerEffect = player.hasEffect(MobEffects.HUNGER);

            RandomSource random = RandomSource.create();

            // Seeding from the GUI tick keeps the one-pixel jitter the same across the frames of
            // one tick and changes it between ticks.
            random.setSeed(tickCount * 312871L);

            for(int i = 0; i < 10; ++i) {
                int xo = rightX - i * 8 - 9;
                int yo = topY;

                if (foodLevel <= 4) {
                    yo += random.nextInt(2);
                }

                Identifier container = blinkContainer ? VANILLA_HEART_CONTAINER_BLINKING : VANILLA_HEART_CONTAINER;
                drawContext.blitSprite(RenderPipelines.GUI_TEXTURED, container, xo, yo, 9, 9);

                // Icon i covers food points 2i and 2i+1. With food 7, icons 0 to 2 are full and
                // icon 3 is half, since 6+1 equals 7; the rest show only the container.
                int halves = i * 2;

                // Ghost icons for the old level are drawn under the live ones, so during a drop
                // the lost points show as blinking icons.
                if (damageBlink && halves < oldFoodLevel) {
                    boolean half = halves + 1 == oldFoodLevel;
                    Identifier ghost = hasHungerEffect ?
                            (half ? HUNGER_HALF_BLINKING : HUNGER_FULL_BLINKING) :
                            (half ? SHIELD_HALF_BLINKING : SHIELD_FULL_BLINKING);
                    drawContext.blitSprite(RenderPipelines.GUI_TEXTURED, ghost, xo, yo, 9, 9);
                }

                if (halves < foodLevel) {
                    boolean half = halves + 1 == foodLevel;
                    Identifier live = hasHungerEffect ?
                            (half ? HUNGER_HALF : HUNGER_FULL) :
                            (half ? SHIELD_HALF : SHIELD_FULL);
                    drawContext.blitSprite(RenderPipelines.GUI_TEXTURED, live, xo, yo, 9, 9);
                }
            }
        });
    }

    public static void blinkOnCommand() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.gui != null && mc.gui.hud != null) {
            int currentTick = mc.gui.hud.getGuiTicks();

            if (mc.player != null) {
                // Snapshotting the current level as the ghost value makes the blink show the
                // present bar, not an older one.
                displayedFoodLevel = mc.player.getFoodData().getFoodLevel();
            }

            foodBlinkEndTick = currentTick + 20;
        }
    }

    private static boolean hasBadgeEquipped(Player player) {
        return BadgeManager.hasBadgeClient(player, ModBadges.HUNGER_SHIELD);
    }
}
