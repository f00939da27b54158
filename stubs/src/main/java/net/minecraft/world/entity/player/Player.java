// Stand-in for Minecraft's Player: food, game mode, overlay messages, and the climb, travel and name rules the mod hooks.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    public float experienceProgress;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public FoodData getFoodData() { return foodData; }

    /**
     * Creative players tire too here; Minecraft skips exhaustion for players whose abilities make
     * them invulnerable.
     */
    public void causeFoodExhaustion(float exhaustion) { foodData.addExhaustion(exhaustion); }

    public abstract boolean isCreative();

    /** Shown above the hotbar of the one client of the integrated world. */
    public void sendOverlayMessage(Component message) { Minecraft.getInstance().gui.setOverlayMessage(message); }

    @Override
    public boolean onClimbable() { return !isSpectator() && super.onClimbable(); }

    @Override
    public void travel(Vec3 input) { super.travel(input); }

    public boolean shouldShowName() { return !isSpectator(); }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}
