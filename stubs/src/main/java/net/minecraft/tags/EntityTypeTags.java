// Stand-in for Minecraft's EntityTypeTags: the entity type tag this mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> f_144291_ = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("minecraft", "powder_snow_walkable_mobs"));
}
