// Stand-in for Minecraft's SmithingTransformRecipe: the members this mod's SmithingMixin uses, read from the recipe JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SmithingTransformRecipe {
    final Ingredient f_265949_;
    final Ingredient f_265888_;
    final Ingredient f_265907_;
    private final ItemStack result;

    public SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result) { this.f_265949_ = template; this.f_265888_ = base; this.f_265907_ = addition; this.result = result; }
    public boolean m_5818_(Container c) { return f_265949_.test(c.m_8020_(0)) && f_265888_.test(c.m_8020_(1)) && f_265907_.test(c.m_8020_(2)); }
    // Slot 0 template, 1 base, 2 addition; when all three match, the result item with the base's tag copied.
    public ItemStack m_5874_(Container c, RegistryAccess access) {
        // Gives the empty stack when the slots do not match; Minecraft's assemble copies the
        // result without checking.
        ItemStack out = m_5818_(c) ? result.m_41777_() : ItemStack.f_41583_;
        CompoundTag tag = c.m_8020_(1).m_41783_();
        if (!out.m_41619_() && tag != null) out.m_41751_(tag.m_6426_());
        return out;
    }

    // Host part: the recipe data/<ns>/recipes/<path>.json on the class path, as the game's recipe loading reads it.
    public static SmithingTransformRecipe load(ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/recipes/" + id.getPath() + ".json";
        try (InputStream in = SmithingTransformRecipe.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing recipe " + file);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"minecraft:smithing_transform".equals(json.get("type").getAsString())) throw new IllegalStateException("Not a smithing transform: " + file);
            // Only the result's item is read, so the stack holds one; Minecraft also reads a
            // result count.
            return new SmithingTransformRecipe(ingredient(json.get("template")), ingredient(json.get("base")), ingredient(json.get("addition")), new ItemStack(item(json.getAsJsonObject("result"))));
        } catch (IOException e) { throw new IllegalStateException(e); }
    }
    private static Ingredient ingredient(JsonElement e) {
        // Array entries are read as items only; Minecraft also accepts tag entries in an array.
        if (e.isJsonArray()) { List<Item> items = new ArrayList<>(); e.getAsJsonArray().forEach(x -> items.add(item(x.getAsJsonObject()))); return Ingredient.m_43929_(items.toArray(Item[]::new)); }
        JsonObject o = e.getAsJsonObject();
        return o.has("tag") ? Ingredient.m_204132_(ItemTags.create(new ResourceLocation(o.get("tag").getAsString()))) : Ingredient.m_43929_(item(o));
    }
    private static Item item(JsonObject o) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(o.get("item").getAsString()));
        if (item == null) throw new IllegalStateException("Unknown item " + o.get("item"));
        return item;
    }
}
