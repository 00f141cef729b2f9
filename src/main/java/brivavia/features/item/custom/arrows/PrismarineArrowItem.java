/*
 * Prismarine arrow with a bound-1 trail and its own damage source from ModDamageSources. On an
 * entity hit it deals no extra damage; it only speeds the arrow up when the target passes the
 * water check or carries the WATER_HURTS entity-type tag.
 */
package brivavia.features.item.custom.arrows;

import javax.annotation.Nullable;

import brivavia.features.util.ModDamageSources;
import brivavia.features.util.ModTags;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;

public class PrismarineArrowItem extends AdvancedArrowItem {

    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "textures/entity/projectiles/prismarine_arrow.png");
    public PrismarineArrowItem(Item.Properties pProperties) {
        super(ParticleTypes.f_123795_, location, 1, pProperties);
    }

    @Override
    public void impactEntity(AbstractArrow pEntity, Entity pTarget) {
        // The base hook is not called here. Either condition multiplies the motion by 1.5, so (2,
        // 0, 0) becomes (3, 0, 0); any other target leaves the motion unchanged.
        if (pTarget.m_20069_() || pTarget.m_6095_().m_204039_(ModTags.Entity.WATER_HURTS)) {
            pEntity.m_20256_(pEntity.m_20184_().m_82490_(1.5));
        }
    }

    @Override
    public DamageSource getDamageSource(AbstractArrow pArrow, @Nullable Entity shooter) {
        // Like the other subclasses, this passes the shooter through as given, including null.
        return ModDamageSources.arrowPrismarine(pArrow.m_9236_().m_9598_(), pArrow, shooter);
    }
}
