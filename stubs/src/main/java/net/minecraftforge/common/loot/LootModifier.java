// Stand-in for Forge's LootModifier: a global loot modifier guarded by loot conditions.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    /** Host part: the condition types the "conditions" list may name, by their "condition" id. */
    public static final Map<String, Codec<? extends LootItemCondition>> CONDITION_TYPES = new HashMap<>(Map.of(
            "forge:loot_table_id", Codec.of(json -> {
                ResourceLocation id = new ResourceLocation(json.getAsJsonObject().get("loot_table_id").getAsString());
                return (LootItemCondition) context -> id.equals(context.getQueriedLootTableId());
            })));
    public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(json -> {
        List<LootItemCondition> out = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String type = o.has("condition") ? new ResourceLocation(o.get("condition").getAsString()).toString() : null;
            Codec<? extends LootItemCondition> codec = CONDITION_TYPES.get(type);
            // Only ids listed in CONDITION_TYPES can be read, so any other condition type, or an
            // entry with no "condition" key, throws here, while Forge reads every registered loot
            // condition type.
            if (codec == null) throw new IllegalArgumentException("Unknown loot condition type " + type + " in " + o);
            out.add(codec.parse(o));
        }
        return out.toArray(new LootItemCondition[0]);
    });

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditionsIn) { conditions = conditionsIn; }

    protected static <T extends LootModifier> RecordCodecBuilder.P1<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }

    @Override public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }
    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
