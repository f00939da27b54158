// Stand-in for Minecraft's WalkAnimationState: the limb swing speed of a walking entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public void update(float targetSpeed, float factor, float scale) {
        speed += (targetSpeed - speed) * factor;
        position += speed * scale;
    }
}
