// Stand-in for Minecraft's ItemStack: a count of one item, its use and its tooltip.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public JsonElement encode(ItemStack stack) {
            JsonObject json = new JsonObject();
            json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
            json.addProperty("count", stack.count);
            return json;
        }

        @Override
        public ItemStack decode(JsonElement json) {
            JsonObject object = json.getAsJsonObject();
            return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(object.get("id").getAsString())), object.get("count").getAsInt());
        }
    };

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * Gives null for EMPTY in this stub, while Minecraft returns air for any empty stack.
     */
    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : (T) item.components.get(type); }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }

    public InteractionResult useOn(UseOnContext context) { return item.useOn(context); }

    public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }

    public Component getHoverName() { return item.getName(this); }

    /** The name, the item's own lines, then each ItemTooltipCallback listener in turn. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Unlike Minecraft, no component lines such as enchantments or attributes come between the
        // item's lines and the listeners.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        item.appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        for (ItemTooltipCallback listener : ItemTooltipCallback.EVENT.listeners()) { listener.getTooltip(this, context, flag, lines); }
        return lines;
    }

    public Optional<TooltipComponent> getTooltipImage() { return item.getTooltipImage(this); }
}
