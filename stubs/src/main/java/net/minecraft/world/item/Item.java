// Stand-in for Minecraft's Item (with Forge's additions): the members this mod calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant, edible;
    private String descriptionId;

    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; rarity = p.rarity; fireResistant = p.fireResistant; edible = p.edible; }

    public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public int getMaxStackSize(ItemStack stack) { return m_41459_(); }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    public boolean m_41472_() { return edible; }

    public String m_5524_() { return m_41467_(); }
    protected String m_41467_() {
        if (descriptionId == null) { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); descriptionId = "item." + (id == null ? "unregistered" : id.toString().replace(':', '.').replace('/', '.')); }
        return descriptionId;
    }
    public String m_5671_(ItemStack stack) { return m_5524_(); }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }
    public int m_6473_() { return 0; }
    public int getEnchantmentValue(ItemStack stack) { return m_6473_(); }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment e) { return e.f_44672_.m_7454_(stack.m_41720_()); }
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }
    public boolean m_142095_() { return true; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) { }

    /**
     * Unlike Minecraft, an edible item never starts being used here and hunger is not checked.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) return InteractionResultHolder.m_19096_(stack);
        return InteractionResultHolder.m_19098_(stack);
    }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_142207_(ItemStack stack, Slot slot, ClickAction action, Player player) { return false; }
    public boolean m_142305_(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) { return false; }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) { }
    /**
     * Food always takes 32 ticks here; Minecraft uses 16 for fast food.
     */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }
    public int m_142158_(ItemStack stack) { return Math.round(13.0F - (float) stack.m_41773_() * 13.0F / (float) m_41462_()); }
    /**
     * Minecraft derives this colour from hue f / 3 at full saturation and brightness, not from
     * these three values.
     */
    public int m_142159_(ItemStack stack) { float f = Math.max(0.0F, ((float) m_41462_() - stack.m_41773_()) / m_41462_()); return Mth.m_14159_(1.0F - f, f, 0.0F); }

    // Ray cast from the player's eyes, 5 blocks along the look direction, block by block.
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid mode) {
        // The eye height is fixed at 1.62, so a crouching or swimming player's lower eyes are
        // ignored, unlike Minecraft's eye position.
        double yaw = Math.toRadians(player.m_146908_()), pitch = Math.toRadians(player.m_146909_());
        Vec3 eye = new Vec3(player.m_20185_(), player.m_20186_() + 1.62, player.m_20189_());
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(5.0)), ClipContext.Block.OUTLINE, mode, player));
    }

    @Override public String toString() { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); return id == null ? super.toString() : id.toString().substring(id.toString().indexOf(':') + 1); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant, edible;
        /**
         * No durability check here; Minecraft throws when a damageable item is made stackable.
         */
        public Properties m_41487_(int n) { maxStackSize = n; return this; }
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties food() { edible = true; return this; }
    }
}
