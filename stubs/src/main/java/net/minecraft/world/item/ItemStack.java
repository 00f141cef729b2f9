// Stand-in for Minecraft's ItemStack: the members this mod calls.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public ItemStack(ItemLike item, int count, CompoundTag tag) { this(item, count); this.tag = tag; }

    public static ItemStack m_41712_(CompoundTag c) {
        String id = c.m_128461_("id");
        if (id == null || id.isEmpty()) return f_41583_;
        Item item;
        try { item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); } catch (RuntimeException e) { return f_41583_; }
        if (item == null) return f_41583_;
        ItemStack s = new ItemStack(item, c.m_128451_("Count"));
        if (c.m_128425_("tag", 10)) s.tag = c.m_128469_("tag").m_6426_();
        return s;
    }
    public CompoundTag m_41739_(CompoundTag c) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        c.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // The count is written as an int, where Minecraft writes a byte.
        c.m_128405_("Count", count);
        if (tag != null) c.m_128365_("tag", tag.m_6426_());
        return c;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public ItemStack m_41777_() { if (m_41619_()) return f_41583_; ItemStack s = new ItemStack(item, count); if (tag != null) s.tag = tag.m_6426_(); return s; }
    public ItemStack m_255036_(int n) { if (m_41619_()) return f_41583_; ItemStack s = m_41777_(); s.m_41764_(n); return s; }
    public ItemStack m_41620_(int n) { int i = Math.min(n, count); ItemStack s = m_255036_(i); m_41774_(i); return s; }
    public int m_41741_() { return m_41720_().getMaxStackSize(this); }
    public boolean m_41753_() { return m_41741_() > 1 && !(m_41763_() && m_41768_()); }

    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public boolean m_204117_(TagKey<Item> t) { ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_()); return id != null && t.contains(id); }
    public static boolean m_41746_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        return a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag);
    }

    /**
     * An empty tag still counts here; Minecraft's check also needs the tag to be non-empty.
     */
    public boolean m_41782_() { return !m_41619_() && tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(CompoundTag t) { tag = t; }
    /**
     * The tag stays behind even when empty; Minecraft sets it back to null.
     */
    public void m_41749_(String key) { if (tag != null && tag.m_128441_(key)) tag.m_128473_(key); }
    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }
    public CompoundTag m_41698_(String key) {
        if (m_41784_().m_128425_(key, 10)) return tag.m_128469_(key);
        CompoundTag c = new CompoundTag(); tag.m_128365_(key, c); return c;
    }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public int m_41776_() { return m_41720_().m_41462_(); }
    public boolean m_41763_() { return !m_41619_() && m_41720_().m_41462_() > 0 && !(tag != null && tag.m_128471_("Unbreakable")); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        if (!m_41763_()) return false;
        Integer unbreaking = m_41763_() ? m_44831_().get(Enchantments.f_44986_) : null;
        if (amount > 0 && unbreaking != null && unbreaking > 0 && random != null) {
            int kept = 0;
            // Unlike Minecraft, armour gets no reduced Unbreaking chance here, and no durability
            // advancement trigger fires.
            for (int i = 0; i < amount; i++) if (random.m_188503_(unbreaking + 1) > 0) kept++;
            amount -= kept;
            if (amount <= 0) return false;
        }
        int d = m_41773_() + amount;
        m_41721_(d);
        return d >= m_41776_();
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) return;
        if (m_220157_(amount, RandomSource.m_216327_(), entity instanceof ServerPlayer sp ? sp : null)) {
            onBroken.accept(entity);
            // Unlike Minecraft, no item-broken statistic is awarded.
            m_41774_(1);
            m_41721_(0);
        }
    }

    public void m_41663_(Enchantment e, int level) {
        CompoundTag t = m_41784_();
        ListTag list = t.m_128437_("Enchantments", 10);
        CompoundTag c = new CompoundTag();
        c.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(e)));
        // The level is stored as an int, where Minecraft stores a short.
        c.m_128405_("lvl", level);
        list.add(c);
        t.m_128365_("Enchantments", list);
    }
    public ListTag m_41785_() { return tag != null ? tag.m_128437_("Enchantments", 10) : new ListTag(); }
    public boolean m_41793_() { return tag != null && !m_41785_().isEmpty(); }
    private Map<Enchantment, Integer> m_44831_() {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (Tag t : m_41785_()) {
            CompoundTag c = (CompoundTag) t;
            Enchantment e;
            try { e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(c.m_128461_("id"))); } catch (RuntimeException ex) { e = null; }
            // Levels are not clamped to 0 to 255 as Minecraft does.
            if (e != null) map.put(e, c.m_128451_("lvl"));
        }
        return map;
    }
    public Map<Enchantment, Integer> getAllEnchantments() { return m_44831_(); }

    public boolean m_41788_() { CompoundTag d = m_41737_("display"); return d != null && d.m_128425_("Name", 8); }
    public Component m_41786_() { return m_41788_() ? Component.m_237113_(m_41737_("display").m_128461_("Name")) : m_41720_().m_7626_(this); }
    public ItemStack m_41714_(Component name) {
        if (name == null) { CompoundTag d = m_41737_("display"); if (d != null) d.m_128473_("Name"); }
        else m_41698_("display").m_128359_("Name", name.getString());
        return this;
    }
    public boolean m_41790_() { return m_41720_().m_5812_(this); }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
