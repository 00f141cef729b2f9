/*
 * Base arrow item holding a trail particle, a texture location and a trail frequency, with hook
 * methods for subclasses to override. The impact hooks do nothing here. getDamageSource builds a
 * temporary Arrow only to serve as the direct cause of the returned source. trail throttles
 * emission and delegates to arrowParticle, which sends packets straight to each player in the
 * server level. Creating the arrow attaches the fired stack and, when the entity implements
 * ItemAccessor, also sets its arrow stack.
 */
package brivavia.features.item.custom.arrows;

import java.util.List;

import javax.annotation.Nullable;

import brivavia.features.mixin.AbstractArrowAccessorMixin;
import brivavia.features.util.ItemAccessor;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class AdvancedArrowItem extends ArrowItem {

    private final SimpleParticleType trail;

    private final ResourceLocation location;

    /**
     * Bound of the random draw in trail. Particles are sent only when the draw returns 0, so
     * larger values give sparser trails.
     */
    private final int probability;
    public AdvancedArrowItem(SimpleParticleType trail, ResourceLocation location, int probability, Item.Properties pProperties) {
        super(pProperties);
        this.trail = trail;
        this.location = location;
        this.probability = probability;
    }

    public ResourceLocation getTextureLocation(AbstractArrow pEntity) {
        return this.location;
    }

    public void impactBlock(AbstractArrow pEntity) {
    }

    public void impactEntity(AbstractArrow pEntity, Entity pTarget) {
    }

    public DamageSource getDamageSource(AbstractArrow pArrow, @Nullable Entity shooter) {
        Arrow tempArrow;
        // With a living shooter the temporary arrow belongs to it; otherwise it is placed at this
        // arrow's coordinates. Either way it is only passed to the damage source and never added
        // to the level.
        if (shooter instanceof LivingEntity livingEntity) {
            tempArrow = new Arrow(pArrow.m_9236_(), livingEntity);
        } else {
            tempArrow = new Arrow(pArrow.m_9236_(), pArrow.m_20185_(), pArrow.m_20186_(), pArrow.m_20189_());
        }

        return pArrow.m_269291_().m_269418_(tempArrow, shooter);
    }

    public void trail(AbstractArrow pAbstractArrow) {
        // Emits only when the level is a ServerLevel, only while the accessor reports the arrow as
        // not in ground, and only when the draw hits 0.
        if (pAbstractArrow.m_9236_() instanceof ServerLevel && !((AbstractArrowAccessorMixin) pAbstractArrow).inGround() && RandomSource.m_216327_().m_188503_(this.probability) == 0) {
            arrowParticle(pAbstractArrow, this.trail, 0.25, 0.05F, 1);
        }
    }

    // Sends particles to every player in the entity's level along the entity's motion vector
    public void arrowParticle(Entity entity, ParticleOptions particle, double spread, float dist, int count) {

        Vec3 vec3 = entity.m_20184_();
        // Stops here when the level returns no server reference, so the ServerLevel cast below is
        // not reached in that case.
        if(entity.m_9236_().m_7654_() == null) {
            return;
        }
        List<ServerPlayer> serverplayers = ((ServerLevel) entity.m_9236_()).m_6907_();
        for (ServerPlayer serverplayer : serverplayers) {

            // Four packets per player, at 0, 1, 2 and 3 times spread along the motion vector. With
            // spread 0.25 and motion (2, 0, 0) they land at x + 0, + 0.5, + 1.0 and + 1.5.
            for (int i = 0; i < 4; i++) {
                double dx2 = vec3.f_82479_ * i * spread;
                double dy2 = vec3.f_82480_ * i * spread;
                double dz2 = vec3.f_82481_ * i * spread;
                // dist is used as the spread on all three axes, with a fixed speed of 0.1 and the
                // given count per packet.
                serverplayer.f_8906_.m_9829_(new ClientboundLevelParticlesPacket(particle,true, entity.m_20185_() + dx2 , entity.m_20186_() + dy2, entity.m_20189_() + dz2, dist, dist, dist,0.1f, count));
            }
        }
    }
    @NotNull
    public AbstractArrow m_6394_(@NotNull Level pLevel, @NotNull ItemStack pStack, @NotNull LivingEntity pShooter) {
        Arrow arrow = new Arrow(pLevel, pShooter);
        // The fired stack is attached first; the accessor's stack is set only when the created
        // entity implements ItemAccessor.
        arrow.m_36878_(pStack);
        if (arrow instanceof ItemAccessor accessor) {
            accessor.setArrowStack(pStack.m_255036_(1));
        }
        return arrow;
    }
}
