/*
 * Global loot modifier that strips every stack of one configured item from generated loot. Its
 * codec reads only the item id and builds instances through the protected constructor. codec()
 * returns that same memoized codec.
 */
package brivavia.features.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class RemoveItemModifier extends LootModifier {

    /**
     * Memoized, so codec() returns the registered instance. This one has no chance field, so
     * removal always happens once the conditions pass.
     */
    public static final Supplier<Codec<RemoveItemModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(ForgeRegistries.ITEMS.getCodec()
                            .fieldOf("item").forGetter(m -> m.itemToRemove)).apply(inst, RemoveItemModifier::new)));

    /**
     * Compared with == against each stack's item.
     */
    private final Item itemToRemove;

    /**
     * Protected, so code outside this package and its subclasses gets instances through CODEC.
     */
    protected RemoveItemModifier(LootItemCondition[] conditions, Item itemToRemove) {
        super(conditions);
        this.itemToRemove = itemToRemove;
    }

    /**
     * Matches by item identity, so every stack of itemToRemove goes whatever its count or tag
     * data. The same list is changed in place and returned, and loot without the item comes back
     * unchanged.
     */
    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Remove items
        generatedLoot.removeIf(itemStack -> itemStack.m_41720_() == this.itemToRemove);

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
