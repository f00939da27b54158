// Stand-in for Minecraft's LivingEntity: health, attributes, effects, damage, knockback, item use and ladder movement.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Set<Holder<MobEffect>> effects = new HashSet<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health = 20.0F;
    private float absorption;
    private int useItemRemaining;
    public int hurtTime;
    public int hurtDuration;
    public float hurtDir;
    public float xxa;
    public float zza;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Only these four attributes exist, where a Minecraft player has them all; any other gives
        // null from getAttribute and fails in getAttributeValue.
        for (Holder<Attribute> attribute : List.of(Attributes.MOVEMENT_SPEED, Attributes.WATER_MOVEMENT_EFFICIENCY, Attributes.OXYGEN_BONUS, Attributes.ATTACK_KNOCKBACK)) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) { hurtTime--; }
        if (useItemRemaining > 0) { useItemRemaining--; }
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.get(attribute).getValue(); }

    public float getHealth() { return health; }

    /**
     * Fixed at 20; Minecraft reads the max health attribute.
     */
    public float getMaxHealth() { return 20.0F; }

    public void setHealth(float health) { this.health = Math.clamp(health, 0.0F, getMaxHealth()); }

    public float getAbsorptionAmount() { return absorption; }

    public void setAbsorptionAmount(float absorption) { this.absorption = Math.max(0.0F, absorption); }

    public boolean isDeadOrDying() { return health <= 0.0F; }

    @Override
    public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.contains(effect); }

    public boolean addEffect(MobEffectInstance instance) { return effects.add(instance.getEffect()); }

    /** Asks ALLOW_DAMAGE first; a hit during the first half of the invulnerable time is refused. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isDeadOrDying()) { return false; }
        for (ServerLivingEntityEvents.AllowDamage listener : ServerLivingEntityEvents.ALLOW_DAMAGE.listeners()) {
            if (!listener.allowDamage(this, source, amount)) { return false; }
        }
        // Minecraft instead lets a stronger hit deal its excess over the last one.
        if (invulnerableTime > 10) { return false; }
        invulnerableTime = 20;
        hurtTime = hurtDuration = 10;
        float absorbed = Math.min(absorption, amount);
        setAbsorptionAmount(absorption - absorbed);
        setHealth(health - (amount - absorbed));
        return true;
    }

    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        int damage = calculateFallDamage(fallDistance, multiplier);
        if (damage <= 0) { return false; }
        hurtServer((ServerLevel) level(), source, damage);
        return true;
    }

    /**
     * The 3-block safe distance is fixed; Minecraft takes it and an extra multiplier from
     * attributes.
     */
    protected int calculateFallDamage(double fallDistance, float multiplier) { return Mth.ceil((fallDistance - 3.0) * multiplier); }

    /** Pushes away from the direction (x, z), which points at the attacker. */
    public void knockback(double strength, double x, double z, DamageSource source, float amount) {
        // No knockback resistance scales the strength first, as it does in Minecraft.
        if (strength <= 0) { return; }
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2 - push.x, onGround() ? Math.min(0.4, motion.y / 2 + strength) : motion.y, motion.z / 2 - push.z);
    }

    public void indicateDamage(double x, double z) { hurtDir = (float) (Math.toDegrees(Math.atan2(z, x)) - getYRot()); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void startUsingItem(InteractionHand hand) { useItemRemaining = getItemInHand(hand).getUseDuration(this); }

    public int getUseItemRemainingTicks() { return useItemRemaining; }

    /** No ladder block is stood in for; players climb through their own rules. */
    public boolean onClimbable() { return false; }

    /** Ladder rules: the fall is slowed to 0.15 a tick, and pushing into a wall climbs at 0.2. */
    public void travel(Vec3 input) {
        // Horizontal speed is not clamped to 0.15 and sneaking does not stop the slide, as both
        // are in Minecraft.
        if (onClimbable()) {
            Vec3 motion = getDeltaMovement();
            setDeltaMovement(motion.x, horizontalCollision ? 0.2 : Math.max(motion.y, -0.15), motion.z);
        }
    }
}
