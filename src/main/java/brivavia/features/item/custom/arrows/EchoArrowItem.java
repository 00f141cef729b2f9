/*
 * Echo arrow with a bound-5 trail whose entity impact adds an area blast. It damages every entity
 * near the arrow's block with the echo damage source, plays a sound at that position and sends a
 * particle burst centered on the struck target. Damage dealt through getDamageSource comes from
 * ModDamageSources.
 */
package brivavia.features.item.custom.arrows;

import javax.annotation.Nullable;

import brivavia.features.util.ModDamageSources;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EchoArrowItem extends AdvancedArrowItem {

    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "textures/entity/projectiles/echo_arrow.png");
    public EchoArrowItem(Item.Properties pProperties) {
        super(ParticleTypes.f_235900_, location, 5, pProperties);
    }

    @Override
    public void impactEntity(AbstractArrow pEntity, Entity pTarget) {
        // The base hook does nothing, but calling it keeps any behavior added there.
        super.impactEntity(pEntity, pTarget);
        Level level = pEntity.m_9236_();
        BlockPos pos = pEntity.m_20183_();
        // The block box at the arrow's position is 1 wide, so growing it by 3.5 on each side gives
        // an 8 by 8 by 8 search area.
        AABB area = new AABB(pos);
        for (Entity entity : level.m_45933_(pEntity, area.m_82400_(3.5))) {
            // Each entity found takes a flat 10 through the echo source, with the arrow's m_19749_
            // entity passed as the shooter.
            entity.m_6469_(this.getDamageSource(pEntity, pEntity.m_19749_()), 10);
        }
        level.m_247517_(null, pos, SoundEvents.f_215771_, SoundSource.NEUTRAL);
        // Centered on the target rather than the arrow; dist 0 keeps each burst on its offset
        // point.
        this.arrowParticle(pTarget, ParticleTypes.f_235902_, 0.25, 0.0f, 1);
    }

    @Override
    public DamageSource getDamageSource(AbstractArrow pArrow, @Nullable Entity shooter) {
        return ModDamageSources.arrowEcho(pArrow.m_9236_().m_9598_(), pArrow, shooter);
    }
}
