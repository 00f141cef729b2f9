/*
 * Global loot modifier that adds one stack of a configured item to generated loot, subject to a
 * chance. CODEC reads an item id and an optional "chance" float, and sets odds to 1f when that
 * field is absent. codec() returns the same memoized codec for serialisation.
 */
package brivavia.features.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class AddItemModifier extends LootModifier {

    /**
     * Encoding always writes chance, since the getter wraps odds in Optional.of.
     */
    public static final Supplier<Codec<AddItemModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(ForgeRegistries.ITEMS.getCodec()
                    .fieldOf("item").forGetter(AddItemModifier::getItem)).and(Codec.FLOAT.optionalFieldOf("chance").forGetter(m -> Optional.of(m.odds))).apply(inst, (conditions, item, oddsOpt) -> new AddItemModifier(conditions, item, oddsOpt.orElse(1f)))));

    private final Item item;
    private final float odds;

    public AddItemModifier(LootItemCondition[] conditionsIn, Item item, float odds) {
        super(conditionsIn);
        this.item = item;
        this.odds = odds;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Any failing condition returns the loot untouched, before a random draw is made.
        for (LootItemCondition c : this.conditions) {
            if (!c.test(context)) {
                return generatedLoot;
            }
        }
        RandomSource random = context.m_230907_();
        // With odds 0.25, a draw of 0.1 adds the item and a draw of 0.4 does not.
        if (random.m_188501_() < this.odds) {
            // Existing stacks stay as they are; a new single-item stack is appended even if the
            // same item is already present.
            generatedLoot.add(new ItemStack(item));
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }

    public float getOdds() {
        return odds;
    }

    public Item getItem() {
        return item;
    }
}
