// Stand-in for Minecraft's PiglinAi: the members this mod calls.
package net.minecraft.world.entity.monster.piglin;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class PiglinAi {
    private static final ResourceLocation BARTERING = new ResourceLocation("minecraft", "gameplay/piglin_bartering");
    private static final ResourceLocation GOLD_INGOT = new ResourceLocation("minecraft", "gold_ingot");

    public static boolean m_34808_(LivingEntity entity) {
        for (ItemStack stack : entity.m_6168_()) if (stack.m_41720_() instanceof ArmorItem armor && "gold".equals(armor.m_40401_().m_6082_())) return true;
        return false;
    }
    public static void m_34867_(Piglin piglin, boolean shouldBarter) {
        ItemStack stack = piglin.m_21120_(InteractionHand.OFF_HAND);
        piglin.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        if (stack.m_41619_()) return;
        boolean currency = GOLD_INGOT.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        // A non-currency item goes straight to kept; the game first tries to equip it.
        if (shouldBarter && currency) m_34860_(piglin, barterLoot(piglin));
        else if (!currency) piglin.kept.add(stack);
    }
    private static List<ItemStack> barterLoot(Piglin piglin) {
        MinecraftServer server = piglin.m_9236_().m_7654_();
        if (server == null || !(piglin.m_9236_() instanceof ServerLevel level)) return List.of();
        LootTable table = server.m_278653_().m_278676_(BARTERING);
        return table.m_287195_(new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, piglin).m_287235_(LootContextParamSets.f_81417_));
    }
    /**
     * Drops each stack at the piglin; the game throws them toward a nearby player or a random
     * spot.
     */
    private static void m_34860_(Piglin piglin, List<ItemStack> stacks) { for (ItemStack stack : stacks) piglin.m_19983_(stack); }
}
