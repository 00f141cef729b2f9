/*
 * Obsidian-textured arrow whose trail bound of 1 lets it emit on every eligible tick. Its damage
 * source comes from ModDamageSources, built from a value from the arrow's level, the arrow and the
 * possibly null shooter.
 */
package brivavia.features.item.custom.arrows;

import javax.annotation.Nullable;

import brivavia.features.util.ModDamageSources;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;

public class ObsidianArrowItem extends AdvancedArrowItem {
    /**
     * Texture path under the functionalfeatures namespace, returned for every arrow of this item.
     */
    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "textures/entity/projectiles/obsidian_arrow.png");

    public ObsidianArrowItem(Item.Properties pProperties) {
        super(ParticleTypes.f_123783_, location, 1, pProperties);
    }

    @Override
    public DamageSource getDamageSource(AbstractArrow pArrow, @Nullable Entity shooter) {
        return ModDamageSources.arrowObsidian(pArrow.m_9236_().m_9598_(), pArrow, shooter);
    }
}
