// Stand-in for Minecraft's LootTable: pools of weighted item entries read from loot table JSON, rolled with the level's random.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(null, List.of());
    private record Entry(Item item, int weight, List<JsonObject> functions) {}
    private record Pool(JsonElement rolls, List<Entry> entries) {}
    private final ResourceLocation id;
    private final List<Pool> pools;
    private LootTable(ResourceLocation id, List<Pool> pools) { this.id = id; this.pools = pools; }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) { return m_79129_(new LootContext(params, params.m_287182_().m_213780_(), id)); }

    public ObjectArrayList<ItemStack> m_79129_(LootContext context) {
        RandomSource random = context.m_230907_();
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        // Pool and entry conditions, bonus_rolls and quality are ignored, unlike Minecraft, so
        // every pool always rolls.
        for (Pool pool : pools) {
            int total = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int roll = number(pool.rolls, random); roll > 0 && total > 0; roll--) {
                int pick = random.m_188503_(total);
                for (Entry e : pool.entries) {
                    if ((pick -= e.weight) >= 0) continue;
                    // Entry types other than item (tags, nested tables, alternatives) yield
                    // nothing here, while Minecraft expands them; empty entries yield nothing in
                    // both.
                    if (e.item != null) out.add(apply(e, random));
                    break;
                }
            }
        }
        return out;
    }

    private static ItemStack apply(Entry e, RandomSource random) {
        ItemStack stack = new ItemStack(e.item);
        // Only set_count and set_potion are applied, without their conditions or the add flag;
        // Minecraft runs every listed function.
        for (JsonObject f : e.functions) {
            String fn = f.get("function").getAsString().replace("minecraft:", "");
            if (fn.equals("set_count")) stack.m_41764_(number(f.get("count"), random));
            else if (fn.equals("set_potion")) stack.m_41784_().m_128359_("Potion", f.get("id").getAsString());
        }
        return stack;
    }

    private static int number(JsonElement n, RandomSource random) {
        if (n == null) return 1;
        if (n.isJsonPrimitive()) return (int) Math.floor(n.getAsFloat());
        JsonObject o = n.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString().replace("minecraft:", "") : "uniform";
        if (type.equals("constant")) return (int) Math.floor(o.get("value").getAsFloat());
        if (type.equals("binomial")) { int c = 0, t = number(o.get("n"), random); float p = o.get("p").getAsFloat(); for (int i = 0; i < t; i++) if (random.m_188501_() < p) c++; return c; }
        int min = number(o.get("min"), random), max = number(o.get("max"), random);
        return max <= min ? min : min + random.m_188503_(max - min + 1);
    }

    static LootTable parse(ResourceLocation id, JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        for (JsonElement pe : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
            JsonObject p = pe.getAsJsonObject();
            List<Entry> entries = new ArrayList<>();
            for (JsonElement ee : p.getAsJsonArray("entries")) {
                JsonObject e = ee.getAsJsonObject();
                String type = e.get("type").getAsString().replace("minecraft:", "");
                Item item = type.equals("item") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.get("name").getAsString())) : null;
                if (type.equals("item") && item == null) throw new IllegalStateException("Unknown item " + e.get("name") + " in loot table " + id);
                List<JsonObject> fns = new ArrayList<>();
                if (e.has("functions")) for (JsonElement fe : e.getAsJsonArray("functions")) fns.add(fe.getAsJsonObject());
                entries.add(new Entry(item, e.has("weight") ? e.get("weight").getAsInt() : 1, fns));
            }
            pools.add(new Pool(p.get("rolls"), entries));
        }
        return new LootTable(id, pools);
    }
}
