// Stand-in for Minecraft's HUD: the food row, the Fabric elements attached after it, and the contextual bar.
package net.minecraft.client.gui;

import moriyashiine.strawberrylib.api.event.client.ReplaceContextualInfoEvent;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class Hud {
    private static final Identifier FOOD_EMPTY = Identifier.withDefaultNamespace("hud/food_empty");
    private static final Identifier FOOD_HALF = Identifier.withDefaultNamespace("hud/food_half");
    private static final Identifier FOOD_FULL = Identifier.withDefaultNamespace("hud/food_full");
    private static final Identifier EXPERIENCE_BACKGROUND = Identifier.withDefaultNamespace("hud/experience_bar_background");
    private static final Identifier EXPERIENCE_PROGRESS = Identifier.withDefaultNamespace("hud/experience_bar_progress");
    private int guiTicks;

    public int getGuiTicks() { return guiTicks; }

    public void tick() { guiTicks++; }

    public void extract(GuiGraphicsExtractor graphics) {
        Minecraft minecraft = Minecraft.getInstance();
        Player player = minecraft.player;
        if (player == null) { return; }
        int width = minecraft.getWindow().getGuiScaledWidth();
        int height = minecraft.getWindow().getGuiScaledHeight();
        extractFood(graphics, player, height - 39, width / 2 + 91);
        // Only elements attached after the food bar are drawn, while the game draws every layer,
        // including health and the hotbar.
        for (HudElement element : HudElementRegistry.elementsAfter(VanillaHudElements.FOOD_BAR)) {
            // The partial tick is always 0 here, while the game passes the frame's own tracker.
            element.extractRenderState(graphics, new DeltaTracker(0.0F));
        }
        extractContextualBar(graphics, player, width / 2 - 91, height - 29);
    }

    private void extractFood(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight) {
        int food = player.getFoodData().getFoodLevel();
        for (int i = 0; i < 10; i++) {
            // The row never shakes and never uses hunger sprites, while the game shakes it when
            // saturation is zero and switches sprites under the Hunger effect.
            int x = xRight - i * 8 - 9;
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, FOOD_EMPTY, x, yLineBase, 9, 9);
            if (i * 2 + 1 < food) {
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, FOOD_FULL, x, yLineBase, 9, 9);
            } else if (i * 2 + 1 == food) { graphics.blitSprite(RenderPipelines.GUI_TEXTURED, FOOD_HALF, x, yLineBase, 9, 9); }
        }
    }

    /** The experience bar, unless a ReplaceContextualInfoEvent listener gives another bar; progress cuts its fill. */
    private void extractContextualBar(GuiGraphicsExtractor graphics, Player player, int x, int y) {
        ReplaceContextualInfoEvent.ContextualInfo info = new ReplaceContextualInfoEvent.ContextualInfo(EXPERIENCE_BACKGROUND, EXPERIENCE_PROGRESS, player.experienceProgress);
        for (ReplaceContextualInfoEvent listener : ReplaceContextualInfoEvent.EVENT.listeners()) {
            ReplaceContextualInfoEvent.ContextualInfo replaced = listener.getInfo(player);
            if (replaced != null) {
                info = replaced;
                break;
            }
        }
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, info.background(), x, y, 182, 5);
        int filled = (int) (info.progress() * 183.0F);
        if (filled > 0) { graphics.blitSprite(RenderPipelines.GUI_TEXTURED, info.bar(), x, y, filled, 5); }
    }
}
