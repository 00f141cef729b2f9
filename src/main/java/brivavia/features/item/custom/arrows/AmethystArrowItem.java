/*
 * Amethyst-textured arrow that keeps the base trail logic with a bound of 2 and swaps in its own
 * damage source from ModDamageSources, built from a value from the arrow's level, the arrow itself
 * and its shooter, which may be null.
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

public class AmethystArrowItem extends AdvancedArrowItem{

    /**
     * Texture path under the functionalfeatures namespace, returned by getTextureLocation for
     * every arrow of this item.
     */
    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "textures/entity/projectiles/amethyst_arrow.png");

    public AmethystArrowItem(Item.Properties pProperties) {
        super(ParticleTypes.f_123808_, location, 2, pProperties);
    }

    @Override
    public DamageSource getDamageSource(AbstractArrow pArrow, @Nullable Entity shooter) {
        return ModDamageSources.arrowAmethyst(pArrow.m_9236_().m_9598_(), pArrow, shooter);
    }
}
