// Stand-in for Forge's ForgeRegistries: the game registries, vanilla ones first in the game's order.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    /**
     * Each registry starts empty in this stub, unlike Forge, where the vanilla registries already
     * hold the game's own entries such as its blocks and items.
     */
    public static final IForgeRegistry<Block> BLOCKS = make("minecraft", "block");
    public static final IForgeRegistry<Fluid> FLUIDS = make("minecraft", "fluid");
    public static final IForgeRegistry<Item> ITEMS = make("minecraft", "item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("minecraft", "mob_effect");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("minecraft", "sound_event");
    public static final IForgeRegistry<Potion> POTIONS = make("minecraft", "potion");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("minecraft", "enchantment");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("minecraft", "entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("minecraft", "block_entity_type");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("minecraft", "particle_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("minecraft", "menu");

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = ResourceKey.createRegistryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }

    private static <V> ForgeRegistry<V> make(String ns, String path) {
        ForgeRegistry<V> r = new ForgeRegistry<>(new ResourceLocation(ns, path));
        ALL.put(r.getRegistryName(), r);
        return r;
    }
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> byName(ResourceLocation name) { return (ForgeRegistry<V>) ALL.computeIfAbsent(name, ForgeRegistry::new); }
    public static <V> ForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) { return byName(key.m_135782_()); }
    public static synchronized List<ForgeRegistry<?>> all() { return List.copyOf(ALL.values()); }
}
