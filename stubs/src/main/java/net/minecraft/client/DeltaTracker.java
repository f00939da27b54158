// Stand-in for Minecraft's DeltaTracker: the partial tick a frame is drawn at.
package net.minecraft.client;

public record DeltaTracker(float partialTick) {}
