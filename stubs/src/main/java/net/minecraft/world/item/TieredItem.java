// Stand-in for Minecraft's TieredItem: the parent of the mod's digging tools.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Properties p) { super(p.m_41499_(tier.m_6609_())); this.tier = tier; }
    @Override public int m_6473_() { return tier.m_6601_(); }
}
