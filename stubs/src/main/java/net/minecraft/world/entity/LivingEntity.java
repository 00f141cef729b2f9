// Stand-in for Minecraft's LivingEntity: the members this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, Double> attributeBase = new HashMap<>();
    private float health;
    private boolean baby, fallFlying;
    public DamageSource lastHurtSource;
    public float lastArmorHurt;
    public final List<ItemStack> eaten = new ArrayList<>();
    public final List<InteractionHand> brokenInHand = new ArrayList<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    // Effects
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) { activeEffects.put(instance.m_19544_(), instance); return true; }
        return old.m_19558_(instance);
    }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }
    public boolean m_21219_() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    protected void tickEffects() {
        for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext();) if (!it.next().tickDown()) it.remove();
    }
    @Override public void m_8119_() { super.m_8119_(); tickEffects(); }

    // Equipment
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public Iterable<ItemStack> m_6168_() { return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD)); }
    public void m_21190_(InteractionHand hand) { brokenInHand.add(hand); }

    // Health, attributes and damage
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.MAX_HEALTH); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }
    public double m_21133_(Attribute attribute) { return attributeBase.getOrDefault(attribute, attribute.m_22082_()); }
    public void setBaseAttribute(Attribute attribute, double value) { attributeBase.put(attribute, value); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.ARMOR)); }
    /**
     * Only adds the amount to lastArmorHurt; the game's living entity does nothing here, and the
     * player damages its armour instead.
     */
    protected void m_6472_(DamageSource source, float amount) { lastArmorHurt += amount; }
    public float m_21161_(DamageSource source, float amount) {
        m_6472_(source, amount);
        // Armour always applies here; the game skips it for damage that bypasses armour.
        return CombatRules.m_19272_(amount, (float) m_21230_(), (float) m_21133_(Attributes.f_22285_));
    }
    public float m_6515_(DamageSource source, float amount) {
        MobEffectInstance resistance = m_21124_(net.minecraft.world.effect.MobEffects.DAMAGE_RESISTANCE);
        // Only Resistance is applied; the game also applies enchantment protection and skips both
        // for sources that bypass them.
        if (resistance != null) amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F, 0.0F);
        return amount;
    }
    @Override public boolean m_6469_(DamageSource source, float amount) {
        // No invulnerability frames, absorption, knockback or death handling, unlike the game's
        // hurt.
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        lastHurtSource = source;
        m_6475_(source, amount);
        return true;
    }
    protected void m_6475_(DamageSource source, float amount) {
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        if (amount != 0.0F) m_21153_(health - amount);
    }

    // Misc state
    public boolean m_6162_() { return baby; }
    public void m_6863_(boolean baby) { this.baby = baby; }
    public boolean m_21255_() { return fallFlying; }
    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }
    /**
     * Records a copy and always shrinks by one; the game also applies food effects and does not
     * shrink for creative players.
     */
    public ItemStack m_5584_(Level level, ItemStack food) { eaten.add(food.m_41777_()); food.m_41774_(1); return food; }
}
