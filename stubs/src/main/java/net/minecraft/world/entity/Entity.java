// Stand-in for Minecraft's Entity: position, motion, rotation, Fabric attachments and plain settable state.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, sprinting, swimming, underWater, shiftKeyDown;
    protected boolean removed;
    public Entity vehicle;
    public boolean horizontalCollision;
    /** Fabric's name for vanilla's hurtMarked: the velocity must be sent to the client. */
    public boolean syncVelocity;
    public double fallDistance;
    public int invulnerableTime;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() { return level; }

    public EntityType<?> getType() { return type; }

    public UUID getUUID() { return uuid; }

    /**
     * Only counts down the invulnerable time; Minecraft's tick also runs baseTick, which handles
     * fire, water and portals.
     */
    public void tick() {
        if (invulnerableTime > 0) { invulnerableTime--; }
    }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public Vec3 position() { return position; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }

    /**
     * Always the type's standing size, as is getBbHeight; in Minecraft both follow the pose, so a
     * crouching or swimming player is lower.
     */
    public AABB getBoundingBox() {
        double half = type.width() / 2;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height(), getZ() + half);
    }

    public float getBbHeight() { return type.height(); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 movement) { deltaMovement = movement; }

    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    /**
     * Only adds to the motion; Minecraft's push also sets hasImpulse.
     */
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    /** The unit vector the entity looks along, from its pitch (xRot) and yaw (yRot) in degrees. */
    public Vec3 getLookAngle() {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        float cosYaw = Mth.cos(yaw);
        float sinYaw = Mth.sin(yaw);
        float cosPitch = Mth.cos(pitch);
        return new Vec3(sinYaw * cosPitch, -Mth.sin(pitch), cosYaw * cosPitch);
    }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public boolean isSwimming() { return swimming; }

    public void setSwimming(boolean swimming) { this.swimming = swimming; }

    public boolean isUnderWater() { return underWater; }

    public void setUnderWater(boolean underWater) { this.underWater = underWater; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /**
     * Just the shift key here; Minecraft checks for the crouching pose, which a flying player
     * holding shift is not in.
     */
    public boolean isCrouching() { return shiftKeyDown; }

    public boolean isPassenger() { return vehicle != null; }

    public boolean isSpectator() { return false; }

    public boolean isAlive() { return !removed; }

    public int getInvulnerableTime() { return invulnerableTime; }

    public void setInvulnerableTime(int invulnerableTime) { this.invulnerableTime = invulnerableTime; }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public <A> void setAttached(AttachmentType<A> type, A value) { attachments.put(type, value); }

    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    public <A> A getAttachedOrElse(AttachmentType<A> type, A fallback) {
        A value = getAttached(type);
        return value != null ? value : fallback;
    }
}
