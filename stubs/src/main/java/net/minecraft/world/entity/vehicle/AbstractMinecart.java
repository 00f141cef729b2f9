// Stand-in for Minecraft's AbstractMinecart: the members this mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AbstractMinecart extends Entity {
    public enum Type { RIDEABLE, CHEST }
    private float damage;

    public AbstractMinecart(EntityType<?> type, Level level) { super(type, level); }
    public static AbstractMinecart m_38119_(Level level, double x, double y, double z, Type type) {
        // Returns a plain AbstractMinecart of the chosen type, where Minecraft builds the matching
        // subclass.
        AbstractMinecart cart = new AbstractMinecart(type == Type.CHEST ? EntityType.CHEST_MINECART : EntityType.f_20469_, level);
        cart.m_6034_(x, y, z);
        return cart;
    }
    public Type getMinecartType() { return m_6095_() == EntityType.CHEST_MINECART ? Type.CHEST : Type.RIDEABLE; }
    // The item named like the entity type (minecraft:minecart, minecraft:chest_minecart).
    protected Item getDropItem() { ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_()); Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id); return item != null ? item : Items.f_42449_; }

    public void m_7617_(DamageSource source) {
        m_6074_();
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
            ItemStack stack = new ItemStack(getDropItem());
            if (m_8077_()) stack.m_41714_(m_7770_());
            m_19983_(stack);
        }
    }
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_()) return true;
        damage += amount * 10.0F;
        if (source.m_7639_() instanceof Player p && p.m_150110_().f_35937_) m_146870_();
        else if (damage > 40.0F) m_7617_(source);
        return true;
    }
    public double m_7097_() { return m_20069_() ? 0.2D : 0.4D; }
    // Forge's rail-aware cap: on a rail (here or just below) the rail's 0.4 limit, else m_7097_.
    public double getMaxSpeedWithRail() {
        BlockPos pos = m_20183_();
        if (!m_9236_().m_8055_(pos).m_204336_(BlockTags.f_13034_)) pos = pos.m_7495_();
        // Every rail gives 0.4 here, where Forge asks the rail block for its own limit.
        return m_9236_().m_8055_(pos).m_204336_(BlockTags.f_13034_) ? 0.4D : m_7097_();
    }
    /**
     * Only clamps x and z to the cap and moves by them; there is no rail following and no gravity,
     * both of which Minecraft's cart tick has.
     */
    @Override public void m_8119_() {
        super.m_8119_();
        double max = getMaxSpeedWithRail();
        Vec3 v = m_20184_();
        Vec3 capped = new Vec3(Math.max(-max, Math.min(max, v.f_82479_)), v.f_82480_, Math.max(-max, Math.min(max, v.f_82481_)));
        m_20256_(capped);
        m_6034_(m_20185_() + capped.f_82479_, m_20186_(), m_20189_() + capped.f_82481_);
    }
}
