// Stand-in for Minecraft's EntityType: the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static final EntityType<AbstractMinecart> f_20469_ = register("minecart", AbstractMinecart::new, 0.98F, 0.7F);
    // Host part: the other vanilla types a run makes (readable names; the mod names none of them).
    public static final EntityType<AbstractMinecart> CHEST_MINECART = register("chest_minecart", AbstractMinecart::new, 0.98F, 0.7F);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", AreaEffectCloud::new, 6.0F, 0.5F);
    public static final EntityType<ThrownPotion> POTION = register("potion", ThrownPotion::new, 0.25F, 0.25F);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", FireworkRocketEntity::new, 0.25F, 0.25F);
    public static final EntityType<Horse> HORSE = register("horse", Horse::new, 1.3965F, 1.6F);
    public static final EntityType<Donkey> DONKEY = register("donkey", Donkey::new, 1.3965F, 1.5F);
    public static final EntityType<Mule> MULE = register("mule", Mule::new, 1.3965F, 1.6F);
    public static final EntityType<Llama> LLAMA = register("llama", Llama::new, 0.9F, 1.87F);
    public static final EntityType<Cow> COW = register("cow", Cow::new, 0.9F, 1.4F);
    public static final EntityType<MushroomCow> MOOSHROOM = register("mooshroom", MushroomCow::new, 0.9F, 1.4F);
    public static final EntityType<Goat> GOAT = register("goat", Goat::new, 0.9F, 1.3F);
    public static final EntityType<Piglin> PIGLIN = register("piglin", Piglin::new, 0.6F, 1.95F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EnderDragon::new, 16.0F, 8.0F);
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F);

    private final EntityFactory<T> factory;
    private final String id;
    private final float width, height;

    public EntityType(EntityFactory<T> factory, String id, float width, float height) { this.factory = factory; this.id = id; this.width = width; this.height = height; }
    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height) {
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), new EntityType<>(factory, "entity.minecraft." + name, width, height));
    }
    /**
     * Gives null when the type has no factory, as PLAYER does here; the game's create also returns
     * null for a type whose feature is not enabled in the level, a check this stub skips.
     */
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this); return key != null && tag.contains(key); }
    public String m_20675_() { return id; }
    public float width() { return width; }
    public float height() { return height; }
    @Override public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
}
