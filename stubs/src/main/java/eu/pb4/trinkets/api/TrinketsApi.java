// Stand-in for Trinkets: slots read from data/trinkets/ on the class path, slot predicates, the tick hook and the
// tooltip line for items that fit a slot.
package eu.pb4.trinkets.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class TrinketsApi {
    private static final Map<Identifier, TrinketPredicate> PREDICATES = new HashMap<>();
    private static final Map<Identifier, List<SlotType>> ENTITY_SLOTS = new HashMap<>();
    private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = new WeakHashMap<>();

    /** Reads every data/trinkets/entities/*.json and the slots it names, and adds the slot tooltip line. */
    public static void init() {
        // Slots are read once, at init; Trinkets reloads them with data packs.
        for (String file : ResourceManager.list("data/trinkets/entities")) {
            JsonObject entities = ResourceManager.readJson("data/trinkets/entities/" + file).getAsJsonObject();
            for (JsonElement entity : entities.getAsJsonArray("entities")) {
                List<SlotType> slots = ENTITY_SLOTS.computeIfAbsent(Identifier.parse(entity.getAsString()), id -> new ArrayList<>());
                for (JsonElement slot : entities.getAsJsonArray("slots")) { slots.add(readSlot(slot.getAsString())); }
            }
        }
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            Player player = Minecraft.getInstance().player;
            TrinketAttachment attachment = player == null ? null : getAttachment(player);
            if (attachment != null) {
                for (TrinketSlotAccess slot : attachment.slots) {
                    if (slot.canInsert(stack)) {
                        lines.add(Component.translatable("trinkets.tooltip.slots.single", Component.translatable("trinkets.slot." + slot.slotType().getId().replace('/', '.'))));
                    }
                }
            }
        });
    }

    private static SlotType readSlot(String id) {
        JsonElement json = ResourceManager.readJson("data/trinkets/slots/" + id + ".json");
        List<Identifier> validators = new ArrayList<>();
        if (json != null && json.getAsJsonObject().has("validator_predicates")) {
            json.getAsJsonObject().getAsJsonArray("validator_predicates").forEach(p -> validators.add(Identifier.parse(p.getAsString())));
        }
        String[] parts = id.split("/");
        return new SlotType(parts[0], parts[1], validators);
    }

    /** The entity's slots, or null for an entity that has none. */
    public static TrinketAttachment getAttachment(LivingEntity entity) {
        List<SlotType> slots = ENTITY_SLOTS.get(entity.getType().id());
        if (slots == null) { return null; }
        return ATTACHMENTS.computeIfAbsent(entity, e -> {
            TrinketAttachment attachment = new TrinketAttachment();
            slots.forEach(slot -> attachment.slots.add(new TrinketSlotAccess(slot, e)));
            return attachment;
        });
    }

    public static void registerTrinketPredicate(Identifier id, TrinketPredicate predicate) { PREDICATES.put(id, predicate); }

    static TrinketPredicate getTrinketPredicate(Identifier id) { return PREDICATES.get(id); }

    /** Trinkets' hook on the living entity tick. */
    public static void tick(LivingEntity entity) {
        TrinketAttachment attachment = getAttachment(entity);
        if (attachment != null) { attachment.slots.forEach(TrinketSlotAccess::tick); }
    }

    public interface TrinketPredicate {
        boolean test(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity);
    }
}
